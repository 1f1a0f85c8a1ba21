package net.mcreator.spiderstitanfall.mobfix;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;
import java.util.UUID;
import java.util.WeakHashMap;

import net.mcreator.spiderstitanfall.entity.LurkerEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

// Stalking for the Lurker:
//  - Runs only while the Lurker has no attack target.
//  - When a player enters NOTICE_RANGE it follows at a distance: closer than
//    STALK_MIN it backs off, farther than STALK_MAX it moves in.
//  - Every few seconds it teleports to a spot behind the player.
//  - If the player looks at its head with a clear line of sight, it targets
//    the player and the stalk ends.
//  - After STALK_TIMEOUT ticks without that happening it gives up and won't
//    stalk the same player again for RESTALK_COOLDOWN ticks.
@Mod.EventBusSubscriber
public class LurkerStalkGoal extends Goal {
	// Lurkers that are currently stalking.
	public static final Set<LurkerEntity> STALKING = Collections
			.newSetFromMap(new WeakHashMap<>());

	public static final double NOTICE_RANGE = 24.0; // begin stalking
	public static final double STALK_MIN = 7.0; // don't get closer than this
	public static final double STALK_MAX = 13.0; // don't fall back beyond this
	public static final int STALK_TIMEOUT = 600; // 30 seconds
	public static final int RESTALK_COOLDOWN = 1200; // 60 seconds
	public static final double LOSE_AGGRO_RANGE = 40.0;
	private final LurkerEntity lurker;
	private Player prey;
	private int stalkTicks = 0;
	private int teleportIn = 0;
	private UUID lastPrey;
	private long cooldownUntil = 0L;

	public LurkerStalkGoal(LurkerEntity lurker) {
		this.lurker = lurker;
		// Claims MOVE and LOOK so this goal alone drives movement and head aim
		// while it runs.
		this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
	}

	// Hook into the entity's GoalSelector when it's added to the world.
	@SubscribeEvent
	public static void onJoin(EntityJoinLevelEvent event) {
		if (event.getLevel().f_46443_)
			return;
		if (!(event.getEntity() instanceof LurkerEntity lurker))
			return;
		// The join event can fire more than once for one entity, so this check keeps a single
		// stalk goal, at priority 2.
		if (lurker.f_21345_.getAvailableGoals().stream().noneMatch(g -> g.getGoal() instanceof LurkerStalkGoal))
			lurker.f_21345_.m_25352_(2, new LurkerStalkGoal(lurker));
	}

	// ── Head position used for the gaze check ───────────────────────────────
	// Height of the head above the feet (before scaling) and its radius.
	public static final double HEAD_HEIGHT = 7.85;
	public static final double HEAD_RADIUS = 0.75;

	public static Vec3 headPos(LurkerEntity lurker) {
		// With scale 1 the head is 7.85 blocks above the feet; with scale 2 it is 15.7.
		return lurker.m_20182_().m_82520_(0, HEAD_HEIGHT * lurker.getScale(), 0);
	}

	public static boolean isLookedAt(LurkerEntity lurker, Player p) {
		Vec3 eye = p.m_146892_();
		Vec3 head = headPos(lurker);
		Vec3 toHead = head.m_82546_(eye);
		double dist = toHead.m_82553_();
		// Guards normalize() against a zero-length vector.
		if (dist <= 0)
			return false;
		Vec3 forward = p.m_20252_(1.0F).m_82541_();
		// The cone is the head's angular radius, so it narrows with distance: at 10 blocks
		// atan(0.75/10) ≈ 4.3°, which needs dot ≥ ≈0.9972.
		double ang = Math.atan(HEAD_RADIUS / dist);
		double dot = forward.m_82526_(toHead.m_82541_());
		if (dot < Math.cos(ang))
			return false;
		// Only block colliders break the sight line and fluids are ignored; any block hit means
		// not looked at.
		HitResult hr = p.m_9236_().m_45547_(new ClipContext(eye, head, ClipContext.Block.COLLIDER,
				ClipContext.Fluid.NONE, p));
		return hr.m_6662_() == HitResult.Type.MISS;
	}

	@Override
	public boolean m_8036_() {
		// Only stalks when it has no aggro target.
		if (lurker.m_5448_() != null)
			return false;
		// Only the nearest player within 24 blocks is considered; if that one is creative or
		// spectator, nobody is stalked.
		Player p = lurker.m_9236_().m_45930_(lurker, NOTICE_RANGE);
		if (p == null || p.m_7500_() || p.m_5833_())
			return false;
		// Cooldown after a stalk on this player timed out.
		if (p.m_20148_().equals(lastPrey) && lurker.m_9236_().m_46467_() < cooldownUntil)
			return false;
		// prey is chosen here and used by start(); the cooldown check applies only to lastPrey, so
		// a different player can be stalked at once.
		prey = p;
		return true;
	}

	@Override
	public void m_8056_() {
		stalkTicks = 0;
		// The first teleport comes after 40–99 ticks.
		teleportIn = 40 + lurker.m_217043_().m_188503_(60);
		lastPrey = prey.m_20148_();
		STALKING.add(lurker);
	}

	@Override
	public boolean m_8045_() {
		if (prey == null || !prey.m_6084_() || lurker.m_5448_() != null)
			return false; // target set → melee takes over
		if (stalkTicks >= STALK_TIMEOUT)
			return false; // stalk timed out
		// Lose interest at very long range.
		return lurker.m_20270_(prey) < LOSE_AGGRO_RANGE * 1.2;
	}

	@Override
	public void m_8041_() {
		// The cooldown is set only on timeout; a stalk that ends through spotting, death or range
		// leaves none.
		if (stalkTicks >= STALK_TIMEOUT)
			cooldownUntil = lurker.m_9236_().m_46467_() + RESTALK_COOLDOWN; // ~60s before stalking you again
		// lastPrey is kept so the cooldown check in canUse still matches this player.
		prey = null;
		STALKING.remove(lurker);
		lurker.m_21573_().m_26573_();
	}

	@Override
	public boolean m_183429_() {
		// The gaze check and re-aiming must run every tick.
		return true;
	}

	@Override
	public void m_8037_() {
		stalkTicks++;
		// Always track the prey with the head.
		lurker.m_21563_().m_24960_(prey, 30.0F, 30.0F);
		boolean watched = isLookedAt(lurker, prey);
		if (watched) {
			// Spotted: scream and attack.
			lurker.m_6710_(prey);
			lurker.m_9236_().m_5594_(null, lurker.m_20183_(), SoundEvents.ENDERMAN_SCREAM, SoundSource.HOSTILE,
					1.5F, 0.5F);
			// The target is now set, so canContinueToUse ends the goal on the next check.
			return;
		}
		double d = lurker.m_20270_(prey);
		if (d > STALK_MAX) {
			lurker.m_21573_().m_5624_(prey, 0.9);
		} else if (d < STALK_MIN) {
			// Too close: walk a step away.
			Vec3 away = lurker.m_20182_().m_82546_(prey.m_20182_()).m_82541_().m_82490_(4.0);
			lurker.m_21573_().m_26519_(lurker.m_20185_() + away.f_82479_, lurker.m_20186_(), lurker.m_20189_() + away.f_82481_, 1.0);
		} else {
			lurker.m_21573_().m_26573_();
		}
		if (--teleportIn <= 0) {
			// Later teleports come every 60–159 ticks.
			teleportIn = 60 + lurker.m_217043_().m_188503_(100);
			teleportAround();
		}
	}

	private void teleportAround() {
		// Pick a position behind the prey, relative to where they're looking.
		Vec3 look = prey.m_20252_(1.0F).m_82542_(1.0, 0.0, 1.0).m_82541_();
		for (int a = 0; a < 16; a++) {
			// Centred opposite the view direction, spread ±0.7π (±126°), so the spot stays out of
			// the player's central view.
			double angle = Math.atan2(look.f_82481_, look.f_82479_) + Math.PI + (lurker.m_217043_().m_188500_() - 0.5) * Math.PI * 1.4;
			// The radius falls in [STALK_MIN, STALK_MAX), so the landing sits inside the follow
			// band.
			double r = STALK_MIN + lurker.m_217043_().m_188500_() * (STALK_MAX - STALK_MIN);
			double x = prey.m_20185_() + Math.cos(angle) * r;
			double z = prey.m_20189_() + Math.sin(angle) * r;
			// The search starts 4 blocks above the prey's feet and steps down at most 10 blocks
			// until the block below is solid.
			BlockPos.MutableBlockPos pos = BlockPos.m_274561_(x, prey.m_20186_() + 4, z).m_122032_();
			for (int i = 0; i < 10 && !lurker.m_9236_().m_8055_(pos.m_7495_()).m_280296_(); i++)
				pos.m_122184_(0, -1, 0);
			Vec3 from = lurker.m_20182_();
			// If randomTeleport rejects the spot, another angle is tried, up to 16 picks; if all
			// fail, the lurker stays put.
			if (lurker.randomTeleport(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5, false)) {
				// The goal is only added on the server (see onJoin), so the level is a
				// ServerLevel.
				ServerLevel lv = (ServerLevel) lurker.m_9236_();
				lv.m_8767_(ParticleTypes.f_123760_, from.f_82479_, from.f_82480_ + 2, from.f_82481_, 30, 0.6,
						1.5, 0.6, 0.1);
				lv.m_8767_(ParticleTypes.f_123760_, lurker.m_20185_(), lurker.m_20186_() + 2,
						lurker.m_20189_(), 30, 0.6, 1.5, 0.6, 0.1);
				lv.m_6263_(null, from.f_82479_, from.f_82480_, from.f_82481_, SoundEvents.f_11852_, SoundSource.HOSTILE, 0.6F,
						0.5F);
				return;
			}
		}
	}
}
