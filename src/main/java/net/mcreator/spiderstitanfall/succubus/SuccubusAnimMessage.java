/*
 * Carries an entity id and an animation action from server to client. send builds the message from
 * an entity and routes it to every player tracking that entity. buffer writes the two ints, and
 * the buffer constructor reads them back in the same order. handler queues SuccubusClient.set for
 * the receiving side, and register adds the encoder, decoder and handler to ModNet during common
 * setup.
 */
package net.mcreator.spiderstitanfall.succubus;

import java.util.function.Supplier;

import net.mcreator.spiderstitanfall.ModNet;
import net.mcreator.spiderstitanfall.SpidersTitanfallMod;
import net.mcreator.spiderstitanfall.succubus.client.SuccubusClient;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

/** Server → client: plays animation {@code action} on the client copy of the
 *  Succubus with entity id {@code id}. */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class SuccubusAnimMessage {
	final int id, action;

	public SuccubusAnimMessage(int id, int action) { this.id = id; this.action = action; }
	/**
	 * Reads id first, then action; this must mirror the write order in buffer, or the two values
	 * arrive swapped.
	 */
	public SuccubusAnimMessage(FriendlyByteBuf buf) { this(buf.m_130242_(), buf.m_130242_()); }

	public static void buffer(SuccubusAnimMessage msg, FriendlyByteBuf buf) {
		buf.m_130130_(msg.id);
		buf.m_130130_(msg.action);
	}

	public static void handler(SuccubusAnimMessage msg, Supplier<NetworkEvent.Context> ctx) {
		// enqueueWork moves the update onto the main thread, and DistExecutor keeps the
		// client-only SuccubusClient reference from loading on a dedicated server.
		ctx.get().enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT,
				() -> () -> SuccubusClient.set(msg.id, msg.action)));
		ctx.get().setPacketHandled(true);
	}

	/** Broadcast {@code action} for {@code e} to everyone tracking it. */
	public static void send(Entity e, int action) {
		// The entity's numeric id is sent rather than the object, so the client looks up its own
		// copy by that id.
		SpidersTitanfallMod.PACKET_HANDLER.send(PacketDistributor.TRACKING_ENTITY.with(() -> e),
				new SuccubusAnimMessage(e.m_19879_(), action));
	}

	@SubscribeEvent
	public static void register(FMLCommonSetupEvent e) {
		ModNet.add(SuccubusAnimMessage.class, SuccubusAnimMessage::buffer, SuccubusAnimMessage::new,
				SuccubusAnimMessage::handler);
	}
}
