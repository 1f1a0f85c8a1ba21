/*
 * Carries a snapshot of a player's race data tag and an open-picker flag from server to client.
 * The byte-buffer constructor reads the tag and then the boolean, in the same order buffer writes
 * them. The handler queues RaceClient.receive onto the game thread and runs it only on the client.
 * The message is registered during common setup.
 */
package net.mcreator.spiderstitanfall.races;

import java.util.function.Supplier;

import net.mcreator.spiderstitanfall.ModNet;
import net.mcreator.spiderstitanfall.races.client.RaceClient;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class RaceSyncMessage {
	final CompoundTag tag;
	final boolean openPicker;

	public RaceSyncMessage(CompoundTag tag, boolean openPicker) {
		this.tag = tag;
		this.openPicker = openPicker;
	}

	public RaceSyncMessage(FriendlyByteBuf buf) {
		// Reads must mirror buffer's write order, tag first, or the boolean is read from the wrong
		// bytes.
		this(buf.m_130260_(), buf.readBoolean());
	}

	public static void buffer(RaceSyncMessage m, FriendlyByteBuf buf) {
		buf.m_130079_(m.tag);
		buf.writeBoolean(m.openPicker);
	}

	public static void handler(RaceSyncMessage m, Supplier<NetworkEvent.Context> ctx) {
		NetworkEvent.Context c = ctx.get();
		// DistExecutor keeps the client-only RaceClient call from running on a dedicated server.
		c.enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> RaceClient.receive(m.tag, m.openPicker)));
		c.setPacketHandled(true);
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		ModNet.add(RaceSyncMessage.class, RaceSyncMessage::buffer, RaceSyncMessage::new, RaceSyncMessage::handler);
	}
}
