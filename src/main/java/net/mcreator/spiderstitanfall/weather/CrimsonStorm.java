/*
 * Runs a clear and storm cycle for the dark_forest dimension on the server. Each end-of-tick
 * counts a timer down, flips the state and draws a new random length when it runs out, and eases
 * intensity toward 0 or 1 by 1/600 per tick. Every 10 game ticks intensity is pushed to each
 * player there, and above 0.6 visual-only lightning spawns near players at random. The state is
 * static, so force (used by the storm command) and the tick handler write the same fields, and a
 * player changing dimension gets a fresh sync or a zero.
 */
package net.mcreator.spiderstitanfall.weather;

import net.mcreator.spiderstitanfall.SpidersTitanfallMod;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundGameEventPacket;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.PacketDistributor;

/**
 * The dark forest dimension cycles clear skies with Crimson Storms. Intensity ramps
 * between 0 and 1 and is sent to players as vanilla rain and thunder levels as well
 * as through the mod's own sync message.
 */
@Mod.EventBusSubscriber
public class CrimsonStorm {

	public static final ResourceKey<Level> DIMENSION = ResourceKey.m_135785_(Registries.f_256858_,
			new ResourceLocation("spiders_titanfall", "dark_forest"));

	// Clear spells run 6-12 minutes; storms run 3-6 minutes.
	public static final int CLEAR_MIN = 20 * 60 * 6;
	public static final int CLEAR_MAX = 20 * 60 * 12;
	public static final int STORM_MIN = 20 * 60 * 3;
	public static final int STORM_MAX = 20 * 60 * 6;
	public static final int RAMP = 600; // 30s ease in/out

	/**
	 * Per player per tick a strike happens when a roll of 90 comes up zero, only while intensity
	 * is above 0.6; at 20 ticks a second that averages one every 4.5 seconds.
	 */
	public static final int LIGHTNING_INTERVAL = 90;

	/**
	 * Starts as a clear spell of CLEAR_MIN ticks with intensity 0 when the class loads; nothing
	 * here stores it.
	 */
	private static boolean storming = false;
	private static int timer = CLEAR_MIN;
	private static float intensity = 0f;

	public static float intensity() {
		return intensity;
	}

	/** Forces a storm on or off now. */
	public static void force(boolean on) {
		// Sets the state directly and gives a full STORM_MAX or CLEAR_MIN timer; intensity is left
		// as it is and still ramps over RAMP ticks.
		storming = on;
		timer = on ? STORM_MAX : CLEAR_MIN;
	}

	@SubscribeEvent
	public static void onTick(TickEvent.LevelTickEvent event) {
		// Only the END phase on server levels, so the cycle advances once per tick and never on
		// the client.
		if (event.phase != TickEvent.Phase.END || !(event.level instanceof ServerLevel level))
			return;
		// The timer only advances on ticks of this dimension, so the cycle stands still while that
		// level isn't ticking.
		if (level.m_46472_() != DIMENSION)
			return;

		RandomSource rnd = level.m_213780_();
		// Pre-decrement, so the state flips on the tick the count reaches 0; the new length is
		// that state's minimum plus rnd.m_188503_ of the gap between its max and min.
		if (--timer <= 0) {
			storming = !storming;
			timer = storming
					? STORM_MIN + rnd.m_188503_(STORM_MAX - STORM_MIN)
					: CLEAR_MIN + rnd.m_188503_(CLEAR_MAX - CLEAR_MIN);
		}

		float target = storming ? 1f : 0f;
		float step = 1f / RAMP;
		// Moves at most 1/600 per tick and clamps at the target, so a full swing from 0 to 1 takes
		// 600 ticks, and a flip mid-ramp simply reverses direction.
		intensity = intensity < target ? Math.min(target, intensity + step) : Math.max(target, intensity - step);

		// Throttles syncing to ticks where m_46467_ is a multiple of 10.
		if (level.m_46467_() % 10L == 0L) {
			for (ServerPlayer p : level.m_6907_()) {
				sync(p);
			}
		}

		// Visual-only lightning strikes near players while the storm is strong.
		if (intensity > 0.6f) {
			for (ServerPlayer p : level.m_6907_()) {
				if (rnd.m_188503_(LIGHTNING_INTERVAL) != 0)
					continue;
				// The offset on each axis is m_188503_(97) - 48 from the player's block position;
				// y comes from the MOTION_BLOCKING heightmap at that column, and +0.5 centres the
				// bolt in the block.
				int dx = p.m_146903_() + rnd.m_188503_(97) - 48;
				int dz = p.m_146907_() + rnd.m_188503_(97) - 48;
				BlockPos pos = level.m_5452_(Heightmap.Types.MOTION_BLOCKING, new BlockPos(dx, 0, dz));
				LightningBolt bolt = EntityType.LIGHTNING_BOLT.m_20615_(level);
				if (bolt != null) {
					bolt.m_6027_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5);
					bolt.setVisualOnly(true);
					level.m_7967_(bolt);
				}
			}
		}
	}

	/**
	 * Sends the same intensity as both the vanilla rain and thunder levels plus the mod message,
	 * so vanilla weather and the mod's renderer stay in step.
	 */
	private static void sync(ServerPlayer player) {
		player.f_8906_.m_9829_(new ClientboundGameEventPacket(ClientboundGameEventPacket.RAIN_LEVEL_CHANGE, intensity));
		player.f_8906_.m_9829_(new ClientboundGameEventPacket(ClientboundGameEventPacket.THUNDER_LEVEL_CHANGE, intensity));
		SpidersTitanfallMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> player), new StormSyncMessage(intensity));
	}

	@SubscribeEvent
	public static void onChangeDim(PlayerEvent.PlayerChangedDimensionEvent event) {
		if (!(event.getEntity() instanceof ServerPlayer player))
			return;
		// Arriving in the dimension gets the current value at once instead of waiting up to 10
		// ticks; moving to any other dimension sends only the mod message with 0.
		if (event.getTo() == DIMENSION) {
			sync(player);
		} else {
			SpidersTitanfallMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> player), new StormSyncMessage(0f));
		}
	}
}
