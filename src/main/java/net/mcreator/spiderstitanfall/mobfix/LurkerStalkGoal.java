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
		this.setFlags(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
	}

	// Hook into the entity's GoalSelector when it's added to the world.
	@SubscribeEvent
	public static void onJoin(EntityJoinLevelEvent event) {
		if (event.getLevel().isClientSide)
			return;
		if (!(event.getEntity() instanceof LurkerEntity lurker))
			return;
		// The join event can fire more than once for one entity, so this check keeps a single
		// stalk goal, at priority 2.
		if (lurker.goalSelector.getAvailableGoals().stream().noneMatch(g -> g.getGoal() instanceof LurkerStalkGoal))
			lurker.goalSelector.addGoal(2, new LurkerStalkGoal(lurker));
	}

	// ── Head position used for the gaze check ───────────────────────────────
	// Height of the head above the feet (before scaling) and its radius.
	public static final double HEAD_HEIGHT = 7.85;
	public static final double HEAD_RADIUS = 0.75;

	public static Vec3 headPos(LurkerEntity lurker) {
		// With scale 1 the head is 7.85 blocks above the feet; with scale 2 it is 15.7.
		return lurker.position().add(0, HEAD_HEIGHT * lurker.getScale(), 0);
	}

	public static boolean isLookedAt(LurkerEntity lurker, Player p) {
		Vec3 eye = p.getEyePosition();
		Vec3 head = headPos(lurker);
		Vec3 toHead = head.subtract(eye);
		double dist = toHead.length();
		// Guards normalize() against a zero-length vector.
		if (dist <= 0)
			return false;
		Vec3 forward = p.getViewVector(1.0F).normalize();
		// The cone is the head's angular radius, so it narrows with distance: at 10 blocks
		// atan(0.75/10) ≈ 4.3°, which needs dot ≥ ≈0.9972.
		double ang = Math.atan(HEAD_RADIUS / dist);
		double dot = forward.dot(toHead.normalize());
		if (dot < Math.cos(ang))
			return false;
		// Only block colliders break the sight line and fluids are ignored; any block hit means
		// not looked at.
		HitResult hr = p.level().clip(new ClipContext(eye, head, ClipContext.Block.COLLIDER,
				ClipContext.Fluid.NONE, p));
		return hr.getType() == HitResult.Type.MISS;
	}

	@Override
	public boolean canUse() {
		// Only stalks when it has no aggro target.
		if (lurker.getTarget() != null)
			return false;
		// Only the nearest player within 24 blocks is considered; if that one is creative or
		// spectator, nobody is stalked.
		Player p = lurker.level().getNearestPlayer(lurker, NOTICE_RANGE);
		if (p == null || p.isCreative() || p.isSpectator())
			return false;
		// Cooldown after a stalk on this player timed out.
		if (p.getUUID().equals(lastPrey) && lurker.level().getGameTime() < cooldownUntil)
			return false;
		// prey is chosen here and used by start(); the cooldown check applies only to lastPrey, so
		// a different player can be stalked at once.
		prey = p;
		return true;
	}

	@Override
	public void start() {
		stalkTicks = 0;
		// The first teleport comes after 40–99 ticks.
		teleportIn = 40 + lurker.getRandom().nextInt(60);
		lastPrey = prey.getUUID();
		STALKING.add(lurker);
	}

	@Override
	public boolean canContinueToUse() {
		if (prey == null || !prey.isAlive() || lurker.getTarget() != null)
			return false; // target set → melee takes over
		if (stalkTicks >= STALK_TIMEOUT)
			return false; // stalk timed out
		// Lose interest at very long range.
		return lurker.distanceTo(prey) < LOSE_AGGRO_RANGE * 1.2;
	}

	@Override
	public void stop() {
		// The cooldown is set only on timeout; a stalk that ends through spotting, death or range
		// leaves none.
		if (stalkTicks >= STALK_TIMEOUT)
			cooldownUntil = lurker.level().getGameTime() + RESTALK_COOLDOWN; // ~60s before stalking you again
		// lastPrey is kept so the cooldown check in canUse still matches this player.
		prey = null;
		STALKING.remove(lurker);
		lurker.getNavigation().stop();
	}

	@Override
	public boolean requiresUpdateEveryTick() {
		// The gaze check and re-aiming must run every tick.
		return true;
	}

	@Override
	public void tick() {
		stalkTicks++;
		// Always track the prey with the head.
		lurker.getLookControl().setLookAt(prey, 30.0F, 30.0F);
		boolean watched = isLookedAt(lurker, prey);
		if (watched) {
			// Spotted: scream and attack.
			lurker.setTarget(prey);
			lurker.level().playSound(null, lurker.blockPosition(), SoundEvents.ENDERMAN_SCREAM, SoundSource.HOSTILE,
					1.5F, 0.5F);
			// The target is now set, so canContinueToUse ends the goal on the next check.
			return;
		}
		double d = lurker.distanceTo(prey);
		if (d > STALK_MAX) {
			lurker.getNavigation().moveTo(prey, 0.9);
		} else if (d < STALK_MIN) {
			// Too close: walk a step away.
			Vec3 away = lurker.position().subtract(prey.position()).normalize().scale(4.0);
			lurker.getNavigation().moveTo(lurker.getX() + away.x, lurker.getY(), lurker.getZ() + away.z, 1.0);
		} else {
			lurker.getNavigation().stop();
		}
		if (--teleportIn <= 0) {
			// Later teleports come every 60–159 ticks.
			teleportIn = 60 + lurker.getRandom().nextInt(100);
			teleportAround();
		}
	}

	private void teleportAround() {
		// Pick a position behind the prey, relative to where they're looking.
		Vec3 look = prey.getViewVector(1.0F).multiply(1.0, 0.0, 1.0).normalize();
		for (int a = 0; a < 16; a++) {
			// Centred opposite the view direction, spread ±0.7π (±126°), so the spot stays out of
			// the player's central view.
			double angle = Math.atan2(look.z, look.x) + Math.PI + (lurker.getRandom().nextDouble() - 0.5) * Math.PI * 1.4;
			// The radius falls in [STALK_MIN, STALK_MAX), so the landing sits inside the follow
			// band.
			double r = STALK_MIN + lurker.getRandom().nextDouble() * (STALK_MAX - STALK_MIN);
			double x = prey.getX() + Math.cos(angle) * r;
			double z = prey.getZ() + Math.sin(angle) * r;
			// The search starts 4 blocks above the prey's feet and steps down at most 10 blocks
			// until the block below is solid.
			BlockPos.MutableBlockPos pos = BlockPos.containing(x, prey.getY() + 4, z).mutable();
			for (int i = 0; i < 10 && !lurker.level().getBlockState(pos.below()).isSolid(); i++)
				pos.move(0, -1, 0);
			Vec3 from = lurker.position();
			// If randomTeleport rejects the spot, another angle is tried, up to 16 picks; if all
			// fail, the lurker stays put.
			if (lurker.randomTeleport(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5, false)) {
				// The goal is only added on the server (see onJoin), so the level is a
				// ServerLevel.
				ServerLevel lv = (ServerLevel) lurker.level();
				lv.sendParticles(ParticleTypes.PORTAL, from.x, from.y + 2, from.z, 30, 0.6,
						1.5, 0.6, 0.1);
				lv.sendParticles(ParticleTypes.PORTAL, lurker.getX(), lurker.getY() + 2,
						lurker.getZ(), 30, 0.6, 1.5, 0.6, 0.1);
				lv.playSound(null, from.x, from.y, from.z, SoundEvents.ENDERMAN_TELEPORT, SoundSource.HOSTILE, 0.6F,
						0.5F);
				return;
			}
		}
	}
}
