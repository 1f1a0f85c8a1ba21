/*
 * Network message carrying one float, the storm intensity, from the server to clients. buffer
 * writes it and the FriendlyByteBuf constructor reads it back in the same order, and the handler
 * passes it to StormRenderer.setTarget on the network context's work queue, only on the client
 * dist. registerMessage adds the encoder, decoder and handler to ModNet during common setup.
 */
package net.mcreator.spiderstitanfall.weather;

import java.util.function.Supplier;

import net.mcreator.spiderstitanfall.ModNet;
import net.mcreator.spiderstitanfall.weather.client.StormRenderer;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class StormSyncMessage {

	final float intensity;

	public StormSyncMessage(float intensity) {
		this.intensity = intensity;
	}

	public StormSyncMessage(FriendlyByteBuf buffer) {
		this(buffer.readFloat());
	}

	public static void buffer(StormSyncMessage message, FriendlyByteBuf buffer) {
		buffer.writeFloat(message.intensity);
	}

	public static void handler(StormSyncMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		// DistExecutor keeps the client-only StormRenderer reference from being touched on a
		// dedicated server.
		context.enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> StormRenderer.setTarget(message.intensity)));
		context.setPacketHandled(true);
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		ModNet.add(StormSyncMessage.class, StormSyncMessage::buffer, StormSyncMessage::new, StormSyncMessage::handler);
	}
}
