package net.mcreator.spiderstitanfall.druid;

import java.util.function.Supplier;

import net.mcreator.spiderstitanfall.druid.client.GroveCircleRenderer;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

/**
 * Server → client: draws a grove circle (or, for kind 4, a beam) at x/y/z with the given radius
 * for duration ticks. {@code sac} packs the look and the followed entity as
 * GroveCircleRenderer.add reads it: kind in the low 4 bits, entity id + 1 above them (0 = none).
 * Registered through ModNet.
 */
public class GroveVisualMessage {
	final double x, y, z;
	final float radius;
	final int duration, sac;

	/** A fixed kind-0 circle that follows nothing. */
	public GroveVisualMessage(double x, double y, double z, float radius, int duration) {
		this(x, y, z, radius, duration, 0);
	}

	public GroveVisualMessage(double x, double y, double z, float radius, int duration, int sac) {
		this.x = x;
		this.y = y;
		this.z = z;
		this.radius = radius;
		this.duration = duration;
		this.sac = sac;
	}

	/**
	 * Read order must match buffer. sac is a full int, since it carries an entity id.
	 */
	public GroveVisualMessage(FriendlyByteBuf buf) {
		this(buf.readDouble(), buf.readDouble(), buf.readDouble(), buf.readFloat(), buf.m_130242_(), buf.readInt());
	}

	public static void buffer(GroveVisualMessage msg, FriendlyByteBuf buf) {
		buf.writeDouble(msg.x);
		buf.writeDouble(msg.y);
		buf.writeDouble(msg.z);
		buf.writeFloat(msg.radius);
		buf.m_130130_(msg.duration);
		buf.writeInt(msg.sac);
	}

	public static void handler(GroveVisualMessage msg, Supplier<NetworkEvent.Context> ctx) {
		// Queued onto the main thread: the renderer's lists are read while drawing.
		ctx.get().enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT,
				() -> () -> GroveCircleRenderer.add(msg.x, msg.y, msg.z, msg.radius, msg.duration, msg.sac)));
		ctx.get().setPacketHandled(true);
	}
}
