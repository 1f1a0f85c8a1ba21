/*
 * A payload-free client-to-server request that makes a ridden stag ram. It is registered at common
 * setup with its encoder, decoder and handler. On receipt the handler queues work on the server
 * thread. That work checks that the sender rides the stag as its rider before calling ram, so an
 * invalid request does nothing.
 */
package net.mcreator.spiderstitanfall.mobs;

import java.util.function.Supplier;

import net.mcreator.spiderstitanfall.ModNet;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

/** Client → server: ram with the Gloomstag the sender is riding. */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class GloomstagRamMessage {

	public GloomstagRamMessage() {
	}

	/**
	 * The decoder reads nothing, matching the empty encoder.
	 */
	public GloomstagRamMessage(FriendlyByteBuf buffer) {
	}

	public static void buffer(GloomstagRamMessage message, FriendlyByteBuf buffer) {
	}

	public static void handler(GloomstagRamMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		// Queued so the stag's state changes on the server thread, not on the network thread.
		context.enqueueWork(() -> {
			ServerPlayer p = context.getSender();
			if (p == null)
				return;
			Entity vehicle = p.m_20202_();
			// Acts only when the stag's rider, as returned by m_6688_, is the sender. Passengers
			// who are not the rider are ignored.
			if (vehicle instanceof GloomstagEntity stag && stag.m_6688_() == p)
				stag.ram(p);
		});
		// Marked handled even when the checks reject the request.
		context.setPacketHandled(true);
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		ModNet.add(GloomstagRamMessage.class, GloomstagRamMessage::buffer, GloomstagRamMessage::new, GloomstagRamMessage::handler);
	}
}
