package net.mcreator.spiderstitanfall.echo;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.monster.warden.Warden;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.living.LivingChangeTargetEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingExperienceDropEvent;
import net.minecraftforge.event.entity.living.MobEffectEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Summons two Astral Wardens, one on each flank of the player. They are vanilla
 * Wardens tagged with their owner's UUID.
 *
 * While alive they fight for the player: every half-second each Warden is
 * pointed at the mob that last hurt the player, the mob the player last hit,
 * or the nearest Enemy nearby, and its own Warden AI does the fighting.
 * After 30 seconds of fighting they dig back down and despawn.
 */
@Mod.EventBusSubscriber
public class AstralWardens {
	public static final int EMERGE_TICKS = 134;
	public static final int FIGHT_TICKS = 600;
	public static final int DIG_TICKS = 100;
	public static final double GUARD_RANGE = 24.0;

	private static final String TAG = "SpidersAstralWarden";
	private static final List<Summon> ACTIVE = new ArrayList<>();

	private static class Summon {
		final Warden warden;
		final UUID owner;
		final ServerLevel level;
		int age = 0;
		boolean digging = false;

		Summon(Warden warden, UUID owner, ServerLevel level) {
			this.warden = warden;
			this.owner = owner;
			this.level = level;
		}
	}

	/**
	 * A warden counts as astral only by carrying the tag, so the mark survives in the entity's
	 * persistent data rather than only in ACTIVE.
	 */
	public static boolean isAstral(Entity e) {
		return e instanceof Warden && e.getPersistentData().m_128441_(TAG);
	}

	/** True when {@code player} is the summoner that owns this warden. */
	public static boolean isOwner(Entity warden, Entity player) {
		// isAstral is checked first so the tag is known to exist before its UUID is read and
		// compared.
		return isAstral(warden) && player != null && warden.getPersistentData().m_128342_(TAG).equals(player.m_20148_());
	}

	private static boolean hasActive(Player p) {
		return ACTIVE.stream().anyMatch(s -> s.owner.equals(p.m_20148_()));
	}

	public static boolean summon(ServerLevel level, ServerPlayer player) {
		// Dead wardens are pruned first, so a player whose wardens were killed can summon again at
		// once.
		ACTIVE.removeIf(s -> !s.warden.m_6084_());
		if (hasActive(player)) {
			player.m_5661_(Component.m_237113_("Your Astral Wardens are already here").m_130940_(ChatFormatting.LIGHT_PURPLE), true);
			return false;
		}

		int spawned = 0;
		List<BlockPos> taken = new ArrayList<>();
		// -1 and 1 pick the two flanks, 90 degrees either side of the player's facing.
		for (int side : new int[]{-1, 1}) {
			BlockPos pos = findSpot(level, player, side, taken);
			if (pos == null)
				continue;
			// The spot is recorded even if creation below fails, so the second flank's search
			// still keeps clear of it.
			taken.add(pos);
			Warden w = EntityType.f_217015_.m_20615_(level);
			if (w == null)
				continue;
			w.m_7678_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5, player.m_146908_(), 0.0F);
			// The owner tag is written before the warden goes to level.m_7967_, so isAstral
			// already holds the first time events see it.
			w.m_6518_(level, level.m_6436_(pos), MobSpawnType.TRIGGERED, null, null);
			w.getPersistentData().m_128362_(TAG, player.m_20148_());
			w.m_6593_(Component.m_237113_("Astral Warden").m_130940_(ChatFormatting.LIGHT_PURPLE));
			w.m_20340_(false);
			// Lasts the whole lifetime: 134 + 600 + 100 = 834 ticks, hidden particles and icon.
			w.m_7292_(new MobEffectInstance(MobEffects.f_19619_, EMERGE_TICKS + FIGHT_TICKS + DIG_TICKS, 0, false, false));
			level.m_7967_(w);
			ACTIVE.add(new Summon(w, player.m_20148_(), level));
			spawned++;
		}

		if (spawned == 0) {
			player.m_5661_(Component.m_237113_("There's no room for the Wardens to rise here").m_130940_(ChatFormatting.GRAY), true);
			return false;
		}
		level.m_5594_(null, player.m_20183_(), SoundEvents.f_215781_, SoundSource.HOSTILE, 2.0F, 0.9F);
		level.m_5594_(null, player.m_20183_(), SoundEvents.f_215750_, SoundSource.PLAYERS, 1.5F, 0.6F);
		return true;
	}

	// a solid-floored spot on one flank, trying angles around the flank and
	// scanning outward/downward so the warden never spawns inside a wall, and
	// each spot clear of the other one.
	private static BlockPos findSpot(ServerLevel level, ServerPlayer player, int side, List<BlockPos> taken) {
		EntityType<Warden> type = EntityType.f_217015_;
		// Distances run nearest-to-2.5 first, so the spot stays close to the flank when there is
		// room.
		for (double dist : new double[]{2.5, 2, 3.5, 1.5, 4.5, 6}) {
			for (int k = 0; k < 12; k++) {
				// Offsets for k = 0..11 are 0, -30, +30, -60, +60 ... +150, -180 degrees, widening
				// alternately around the flank.
				double deg = player.m_146908_() + side * 90 + (k % 2 == 0 ? 1 : -1) * ((k + 1) / 2) * 30;
				double a = Math.toRadians(deg);
				BlockPos col = BlockPos.m_274561_(player.m_20185_() - Math.sin(a) * dist, player.m_20186_(), player.m_20189_() + Math.cos(a) * dist);
				// Eight heights per column, highest first, from 3 above to 4 below the player's
				// block.
				for (int dy = 3; dy >= -4; dy--) {
					BlockPos p = col.m_6630_(dy);
					if (taken.stream().anyMatch(t -> t.m_123331_(p) < 1.5))
						continue;
					BlockPos below = p.m_7495_();
					BlockState ground = level.m_8055_(below);
					if (ground.m_60812_(level, below).m_83281_())
						continue;
					if (!ground.m_60819_().m_76178_() && ground.m_60812_(level, below).m_83281_())
						continue;
					// The box is the warden's own size, placed centred on the block as it will be
					// spawned.
					AABB box = type.m_20680_().m_20384_(p.m_123341_() + 0.5, p.m_123342_(), p.m_123343_() + 0.5);
					if (level.m_45772_(box) && !level.m_46855_(box))
						return p;
				}
			}
		}
		return null; // no free spot on this flank
	}

	@SubscribeEvent
	public static void onServerTick(TickEvent.ServerTickEvent event) {
		// Only the END phase runs, so each summon ages exactly once per server tick.
		if (event.phase != TickEvent.Phase.END || ACTIVE.isEmpty())
			return;
		ACTIVE.removeIf(s -> {
			if (!s.warden.m_6084_())
				return true;
			s.age++;
			Warden w = s.warden;
			// The owner is looked up in the summon's own level; null once they leave it, which
			// starts the dig below.
			Player owner = s.level.m_46003_(s.owner);
			if (owner != null)
				w.m_219428_(owner);
			if (s.age % 4 == 0)
				s.level.m_8767_(ParticleTypes.f_235898_, w.m_20185_(), w.m_20186_() + 1.5, w.m_20189_(), 1, 0.5, 0.8, 0.5, 0.01);
			// after emerging, re-pick a target every half-second until the fight ends
			int fightEnd = EMERGE_TICKS + FIGHT_TICKS;
			// With EMERGE_TICKS 134 the first pick lands at age 140, then every 10 ticks until
			// 730.
			if (!s.digging && s.age >= EMERGE_TICKS && s.age < fightEnd && s.age % 10 == 0)
				pickTarget(s, w, owner);
			if (!s.digging && (s.age >= fightEnd || owner == null)) {
				s.digging = true;
				// If the owner leaves at age 300, age jumps to 734, so the dig still runs the full
				// 100 ticks and despawn comes at 834.
				s.age = Math.max(s.age, fightEnd); // sequence the dig off the fight end, whichever path got us here
				w.m_6274_().m_21936_(MemoryModuleType.f_26372_); // clear its combat memory so it stops fighting while it buries
				w.m_6710_(null);
				w.m_21573_().m_26573_();
				w.m_21557_(true);
				w.m_20124_(Pose.DIGGING);
				s.level.m_5594_(null, w.m_20183_(), SoundEvents.f_215780_, SoundSource.HOSTILE, 2.0F, 1.0F);
			}
			// Removing from ACTIVE here is what ends the summon; the removeIf callback returning
			// true drops it.
			if (s.digging && s.age >= fightEnd + DIG_TICKS) {
				w.m_146870_();
				return true;
			}
			return false;
		});
	}

	private static void pickTarget(Summon s, Warden w, Player owner) {
		if (owner == null)
			return;
		LivingEntity target = owner.m_21188_(); // last mob that hurt the player
		if (!valid(target, owner))
			target = owner.m_21214_(); // else the last mob the player hit
		if (!valid(target, owner)) { // else nearest live Enemy in guard range
			AABB box = owner.m_20191_().m_82400_(GUARD_RANGE);
			// Nearest is measured from the warden, not the player; the search box is the owner's
			// box grown by GUARD_RANGE.
			target = s.level.m_6443_(Mob.class, box, m -> m instanceof Enemy && valid(m, owner)).stream().min((a, b) -> Double.compare(a.m_20280_(w), b.m_20280_(w))).orElse(null);
		}
		// Anger is only raised when the target changes, not again every half-second on the same
		// mob.
		if (target != null && w.m_5448_() != target) {
			// raise its anger and set the target; the Warden's own AI does the fighting
			w.m_219387_(target, 150, false);
			w.m_219459_(target);
		} else if (target == null && w.m_20280_(owner) > 100) {
			w.m_21573_().m_5624_(owner, 1.0); // nothing to fight — keep pace with the player
		}
	}

	private static boolean valid(LivingEntity t, Player owner) {
		// Wardens are never targets, so the two astral wardens never turn on each other; 2304 is
		// 48 * 48.
		return t != null && t.m_6084_() && t != owner && !(t instanceof Warden) && t.m_20280_(owner) < 2304.0;
	}

	@SubscribeEvent
	public static void onTarget(LivingChangeTargetEvent event) {
		// An astral warden may never switch onto its own owner.
		if (isAstral(event.getEntity()) && event.getNewTarget() != null && isOwner(event.getEntity(), event.getNewTarget()))
			event.setCanceled(true);
	}

	@SubscribeEvent
	public static void onEffect(MobEffectEvent.Applicable event) {
		// While a summon is active its owner is spared this effect, armor or not.
		if (event.getEffectInstance().m_19544_() == MobEffects.f_216964_ && event.getEntity() instanceof Player p && hasActive(p))
			event.setResult(Event.Result.DENY);
	}

	@SubscribeEvent
	public static void onJoin(EntityJoinLevelEvent event) {
		// A tagged warden loaded back from disk is tracked again and goes straight into its dig.
		if (event.loadedFromDisk() && isAstral(event.getEntity()) && event.getLevel() instanceof ServerLevel sl && ACTIVE.stream().noneMatch(s -> s.warden == event.getEntity())) {
			Summon s = new Summon((Warden) event.getEntity(), event.getEntity().getPersistentData().m_128342_(TAG), sl);
			s.age = EMERGE_TICKS + FIGHT_TICKS;
			ACTIVE.add(s);
		}
	}

	// summoned wardens leave no loot behind
	@SubscribeEvent
	public static void onDrops(LivingDropsEvent event) {
		if (isAstral(event.getEntity()))
			event.setCanceled(true);
	}

	@SubscribeEvent
	public static void onXp(LivingExperienceDropEvent event) {
		// Summoned wardens give no experience either.
		if (isAstral(event.getEntity()))
			event.setCanceled(true);
	}
}
