/*
 * Carries a pose state for one entity from the server to clients, where ChargePoses records it
 * against the entity's network id. The server calls send, buffer encodes the two ints, the
 * FriendlyByteBuf constructor decodes them on arrival, and handler applies them on the client's
 * main thread.
 */
package net.mcreator.spiderstitanfall.echo;

import java.util.function.Supplier;

import net.mcreator.spiderstitanfall.ModNet;
import net.mcreator.spiderstitanfall.SpidersTitanfallMod;
import net.mcreator.spiderstitanfall.echo.client.ChargePoses;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class ChargePoseMessage {
	final int entityId;
	final int state;

	public ChargePoseMessage(int entityId, int state) {
		this.entityId = entityId;
		this.state = state;
	}

	/**
	 * Reads entityId then state, matching the write order in buffer; changing either order alone
	 * would swap the two values.
	 */
	public ChargePoseMessage(FriendlyByteBuf buf) {
		this(buf.m_130242_(), buf.m_130242_());
	}

	public static void buffer(ChargePoseMessage message, FriendlyByteBuf buffer) {
		buffer.m_130130_(message.entityId);
		buffer.m_130130_(message.state);
	}

	public static void handler(ChargePoseMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		// The update is queued for the main thread and runs only on the client dist.
		context.enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> ChargePoses.set(message.entityId, message.state)));
		context.setPacketHandled(true);
	}

	public static void send(Entity entity, int state) {
		// Reaches every client tracking the entity, plus the entity itself when it is a player.
		SpidersTitanfallMod.PACKET_HANDLER.send(PacketDistributor.TRACKING_ENTITY_AND_SELF.with(() -> entity), new ChargePoseMessage(entity.m_19879_(), state));
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		ModNet.add(ChargePoseMessage.class, ChargePoseMessage::buffer, ChargePoseMessage::new, ChargePoseMessage::handler);
	}
}
