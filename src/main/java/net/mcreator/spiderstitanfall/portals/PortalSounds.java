package net.mcreator.spiderstitanfall.portals;

import java.util.ArrayList;
import java.util.List;

import net.mcreator.spiderstitanfall.init.SpidersTitanfallModBlocks;
import net.mcreator.spiderstitanfall.init.SpidersTitanfallModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Layered "portal activating" sound scene for each of this mod's dimension
 * portals. When a portal actually lights up, several sounds are played at
 * once and particles burst from every portal block nearby.
 *
 * <h3>How it detects the lighting</h3>
 * Nothing in general-purpose code runs when a portal is lit, so the portal
 * blocks are counted <em>before</em> and <em>after</em> a short tick delay
 * — if the count grew, a portal actually lit, and only then does the scene
 * play (a frame that never lit stays quiet, and all five dimensions are
 * covered without touching their blocks).
 */
@Mod.EventBusSubscriber
public final class PortalSounds {

	/** Per-dimension igniter item, portal block, layered sounds with their
	 *  pitches, and the particle used for the finale. */
	record Kind(Item igniter, Block portal, SoundEvent[] sounds, float[] pitch, ParticleOptions fx) {}

	/**
	 * Built on first use rather than at class load, so the registry get() calls run only after
	 * items and blocks are registered.
	 */
	static List<Kind> kinds;

	/**
	 * The delay is a one-element array because record fields are final; the tick handler counts it
	 * down in place. before is the portal-block count taken at click time.
	 */
	record Pending(ServerLevel level, BlockPos at, Kind kind, int before, int[] delay) {}

	/**
	 * Touched only from the server-side click handler and the server tick handler.
	 */
	static final List<Pending> PENDING = new ArrayList<>();

	private PortalSounds() {}

	/**
	 * The first Kind whose igniter matches wins, so no two entries should share an igniter item.
	 * Each pitch array must be at least as long as its sounds array.
	 */
	static List<Kind> kinds() {
		if (kinds == null) {
			kinds = List.of(
			new Kind((Item) SpidersTitanfallModItems.HELLFIRE.get(), (Block) SpidersTitanfallModBlocks.HELLFIRE_PORTAL.get(),
					new SoundEvent[] { SoundEvents.f_11874_, SoundEvents.f_11705_, SoundEvents.f_12288_, SoundEvents.f_11924_ },
					new float[] { 0.6F, 0.5F, 0.5F, 0.4F }, ParticleTypes.f_123744_),
			new Kind((Item) SpidersTitanfallModItems.DARK_FOREST.get(), (Block) SpidersTitanfallModBlocks.DARK_FOREST_PORTAL.get(),
					new SoundEvent[] { SoundEvents.f_144206_, SoundEvents.f_276532_, SoundEvents.f_12288_, SoundEvents.f_12630_ },
					new float[] { 0.5F, 0.6F, 0.8F, 0.4F }, ParticleTypes.f_175833_),
			new Kind((Item) SpidersTitanfallModItems.DEEP_DARK.get(), (Block) SpidersTitanfallModBlocks.DEEP_DARK_PORTAL.get(),
					new SoundEvent[] { SoundEvents.f_215750_, SoundEvents.f_215772_, SoundEvents.f_12288_, SoundEvents.f_215740_ },
					new float[] { 0.7F, 0.8F, 0.6F, 0.5F }, ParticleTypes.f_235898_),
			new Kind((Item) SpidersTitanfallModItems.HOLLOW_EVERFROST.get(), (Block) SpidersTitanfallModBlocks.HOLLOW_EVERFROST_PORTAL.get(),
					new SoundEvent[] { SoundEvents.f_11983_, SoundEvents.f_144050_, SoundEvents.f_12288_, SoundEvents.f_144200_ },
					new float[] { 0.6F, 1.4F, 1.2F, 0.5F }, ParticleTypes.f_175821_),
			new Kind((Item) SpidersTitanfallModItems.THE_ABYSS.get(), (Block) SpidersTitanfallModBlocks.THE_ABYSS_PORTAL.get(),
					new SoundEvent[] { SoundEvents.f_11860_, SoundEvents.f_11850_, SoundEvents.f_12288_, SoundEvents.f_12376_ },
					new float[] { 0.7F, 0.5F, 0.4F, 0.6F }, ParticleTypes.f_123789_));
		}
		return kinds;
	}

	/** Portal blocks within a cube of 12 blocks around the given point —
	 *  the before/after probe that separates a real ignition from a frame
	 *  that was never lit. */
	static int count(ServerLevel level, BlockPos center, Block portal) {
		int count = 0;
		// Corners sit 12 blocks off on every axis, so the box spans about 25 blocks per side
		// (about 15,625 positions). Every one is read, once at click time and once when the delay
		// runs out.
		for (BlockPos pos : BlockPos.m_121940_(center.m_7918_(-12, -12, -12), center.m_7918_(12, 12, 12))) {
			if (level.m_8055_(pos).m_60713_(portal))
				count++;
		}
		return count;
	}

	@SubscribeEvent
	public static void onUse(PlayerInteractEvent.RightClickBlock event) {
		// Client-side clicks are ignored, so each ignition attempt is queued once, by the server.
		if (!(event.getLevel() instanceof ServerLevel sl))
			return;
		for (Kind kind : kinds()) {
			// Only one attempt is queued per click; the return stops any later Kind from matching.
			if (event.getItemStack().m_150930_(kind.igniter())) {
				// The block next to the clicked face, or above it if no face is given.
				BlockPos at = event.getPos().m_121945_(event.getFace() != null ? event.getFace() : Direction.UP);
				// A delay of 2 means the recount happens on the second server tick end after the
				// click.
				PENDING.add(new Pending(sl, at, kind, count(sl, at, kind.portal()), new int[] { 2 }));
				return;
			}
		}
	}

	@SubscribeEvent
	public static void tick(TickEvent.ServerTickEvent event) {
		// Only the END phase counts down, so each entry loses exactly one per server tick.
		if (event.phase != TickEvent.Phase.END || PENDING.isEmpty())
			return;
		// Walking backwards lets remove(i) drop an entry without shifting the ones not yet
		// visited.
		for (int i = PENDING.size() - 1; i >= 0; i--) {
			Pending p = PENDING.get(i);
			// Pre-decrement: 2 becomes 1 and waits, then 0 and is handled, so delays above 2 wait
			// one tick more each.
			if (--p.delay()[0] > 0)
				continue;
			PENDING.remove(i);
			// The portal only counts as lit if its blocks really
			// appeared: silence is the "not quite" feedback otherwise.
			if (count(p.level(), p.at(), p.kind().portal()) > p.before())
				lightUp(p.level(), p.at(), p.kind());
		}
	}

	/** Plays all layers at once with an even volume ramp — loudest first,
	 *  each following one quieter — then bursts particles from every
	 *  portal block nearby. */
	static void lightUp(ServerLevel level, BlockPos at, Kind kind) {
		// With four layers the volumes are 2.2, 1.9, 1.6 and 1.3. A seventh layer or beyond would
		// get a volume of zero or less.
		for (int i = 0; i < kind.sounds().length; i++)
			level.m_5594_(null, at, kind.sounds()[i], SoundSource.BLOCKS, 2.2F - i * 0.3F, kind.pitch()[i]);
		for (BlockPos pos : BlockPos.m_121940_(at.m_7918_(-12, -12, -12), at.m_7918_(12, 12, 12))) {
			if (level.m_8055_(pos).m_60713_(kind.portal())) {
				// The +0.5 offsets centre each burst in its portal block instead of on the block's
				// corner.
				level.m_8767_(kind.fx(), pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, 6, 0.4, 0.4, 0.4, 0.05);
			}
		}
	}
}
