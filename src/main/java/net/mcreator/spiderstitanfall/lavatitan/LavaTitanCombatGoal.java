/*
 * Runs a boss fight as a state machine: one TitanAction plays at a time, t counts ticks into it,
 * and start() switches actions, resets t and hitDone and sends the new pose to clients through
 * TitanAnimMessage. Each tick m_8037_ lowers every cooldown and checks health. At 25% health the
 * titan enters phase2 and flightTick loops takeoff, orbit, dive and a grounded window. At 10% it
 * lands in phase3 with halved cooldowns and a wide annihilate blast; otherwise it circles, walks
 * and chooses swipe, slam, leap, chain, repulse, dodge or guard. onIncomingAttack separately
 * decides which hits to negate and can switch the action to guard, dodge or stagger, while an
 * AltarPos entry in persistent data moves the orbit centre, dive target and dive radius.
 */
package net.mcreator.spiderstitanfall.lavatitan;

import java.util.EnumSet;

import net.mcreator.spiderstitanfall.echo.EchoChargeDash;
import net.mcreator.spiderstitanfall.entity.LavaTitanEntity;
import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * Lava Titan close-combat controller.
 * <p>
 * One attack action at a time, pulsed to clients by TitanAnimMessage.
 * Ranged hits are blocked at onIncomingAttack. Behaviours: GUARD melee + gradual
 * armour break → stagger, parry/dodge, crowd repulse, flight and enraged phases.
 */
public class LavaTitanCombatGoal extends Goal {
	// ── tunables ────────────────────────────────────────────────────────────
	public static final float SWIPE_REACH = 4.5f;
	/**
	 * Tick within a swipe on which its single damage pass runs; the titan keeps turning toward the
	 * target only before this tick.
	 */
	public static final int SWIPE_HIT_TICK = 12;
	public static final float SLAM_DAMAGE = 34f;
	/**
	 * Slam hits land within the slam radius plus 0.5 of a point two blocks ahead of the titan; in
	 * phase3 slamRadius() swaps in ENRAGED_SLAM_RADIUS.
	 */
	public static final double SLAM_RADIUS = 4.5;
	public static final int SLAM_HIT_TICK = 16;
	public static final float GUARD_BREAK = 30f; // accumulated block dmg → stagger
	public static final float STAGGER_DAMAGE_BONUS = 1.35f; // staggered = +35%
	public static final double WALK_SPEED = 0.75;
	/**
	 * onIncomingAttack treats any Projectile as the direct source, or an attacker farther than
	 * this, as a ranged hit.
	 */
	public static final double RANGED_BLOCK_DISTANCE = 6.0;
	/**
	 * A leap is only chosen when the target is between these distances and the titan is on the
	 * ground.
	 */
	public static final double LEAP_MIN = 6, LEAP_MAX = 28;
	public static final float LEAP_DAMAGE = 24f;
	public static final int LEAP_TAKEOFF_TICK = 12;
	public static final double LEAP_UP_SPEED = 1.35;
	public static final double CROWD_RADIUS = 2.6;
	public static final double REPULSE_RADIUS = 4.5;
	public static final float REPULSE_DAMAGE = 10f;
	public static final int REPULSE_BURST_TICK = 9;
	/**
	 * Fractions of maximum health; with 400 max health, for example, phase2 starts at 100 and
	 * phase3 at 40.
	 */
	public static final float PHASE2_HEALTH = 0.25f;
	/**
	 * Flight orbit around the target; when an altar is stored, flightTick uses radius 10 and
	 * height 11 instead.
	 */
	public static final double ORBIT_RADIUS = 9, ORBIT_HEIGHT = 7;
	public static final float DIVE_DAMAGE = 44f;
	public static final double DIVE_RADIUS = 6;
	public static final int DIVE_TELEGRAPH = 15;
	public static final int FIREBALL_INTERVAL = 40;
	public static final float BIG_FIREBALL_DAMAGE = 16f;
	public static final float PHASE3_HEALTH = 0.10f;
	public static final double ANNIHILATE_RADIUS = 20;
	public static final int ANNIHILATE_HIT_TICK = 22;
	/**
	 * Ticks between annihilate blasts; the phase3 switch also resets the cooldown to this value.
	 */
	public static final int ANNIHILATE_INTERVAL = 400;
	public static final float ANNIHILATE_PLAYER_DAMAGE = 8f;
	public static final int ANNIHILATE_PLAYER_BURN = 5, ANNIHILATE_PLAYER_STUN = 40;
	public static final double ENRAGED_SLAM_RADIUS = 10.0;
	public static final float ENRAGED_DAMAGE_MULT = 2.0f;
	public static final double MELEE_DAMAGE = 30;
	/**
	 * Values written into the titan's attribute by updateAggroRange: 16 while searching, 128 while
	 * it holds a live target.
	 */
	public static final double DETECT_RANGE = 16, LOCKED_ON_RANGE = 128;
	public static final int CALM_DOWN_TICKS = 200;
	/**
	 * Chain pull needs the target 8 to 20 blocks away; the throw only connects at CHAIN_THROW_TICK
	 * if the target is still visible and within 22 blocks.
	 */
	public static final double CHAIN_MIN = 8, CHAIN_RANGE = 20;
	public static final int CHAIN_THROW_TICK = 10;
	public static final float CHAIN_HIT_DAMAGE = 22f;
	public static final int CHAIN_STUN_TICKS = 40;
	public static final int CHAIN_COOLDOWN = 80;
	public static final int CHAIN_FLEE_TICKS = 12;
	/**
	 * Per-tick chance to throw a chain at a target beyond 10 blocks even when it is not
	 * retreating.
	 */
	public static final float CHAIN_RANDOM_CHANCE = 0.03f;
	final LavaTitanEntity titan;
	TitanAction action = TitanAction.NONE;
	int t = 0; // ticks into the current action
	/**
	 * Cooldowns in ticks: m_8037_ lowers each one every tick, and they may go negative, since
	 * checks treat any value at or below zero as ready. The starting values hold off the first
	 * slam, guard, dodge, leap and repulse.
	 */
	int swipeCd = 0, slamCd = 60, guardCd = 40, dodgeCd = 40, leapCd = 60, repulseCd = 40, crowdTicks = 0;
	/**
	 * airborne marks a leap between launch and landing; phase2 is the flying phase and phase3 the
	 * enraged one, and the code never has both set at once.
	 */
	boolean airborne = false, phase2 = false, phase3 = false;
	/**
	 * fleeTicks measures how long the target has kept moving away; annihilateCd starts at 400, so
	 * the first idle, grounded annihilate can come after that many ticks.
	 */
	int noTargetTicks = 0, chainCd = 100, fleeTicks = 0, annihilateCd = 400;
	/**
	 * Target distance on the previous tick, compared each tick to detect retreat.
	 */
	double lastDist = 0;
	/**
	 * Set when the chain throw connects; cleared once the target is reeled in, once t passes 40,
	 * or by the next CHAIN start.
	 */
	boolean chained = false;
	int diveCd = 160;
	/**
	 * Advances 0.03 radians per flying tick, so one lap takes about 209 ticks.
	 */
	double orbitAngle = 0;
	/**
	 * Unit direction locked once at the end of the dive telegraph and then held for the whole
	 * plunge.
	 */
	Vec3 diveDir = Vec3.f_82478_;
	/**
	 * Damage absorbed during the current guard; start(GUARD) resets it and it is compared with
	 * GUARD_BREAK.
	 */
	float blocked = 0f;
	/**
	 * Ticks of circling left; strafeSide and strafeFwd are the sideways and forward inputs given
	 * to the move control while it lasts.
	 */
	int strafeTime = 0;
	float strafeSide = 0.7f, strafeFwd = 0f;
	/**
	 * Makes each attack's damage pass run once per action; start() clears it.
	 */
	boolean hitDone = false;

	public LavaTitanCombatGoal(LavaTitanEntity titan) {
		this.titan = titan;
		// Claims MOVE and LOOK, so other goals needing those flags don't run alongside this one.
		this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
	}

	public void updateAggroRange() { // detect at 16 blocks, locked-on to 128
		// Each call counts as one tick toward calm-down: the range falls back only after more than
		// CALM_DOWN_TICKS consecutive calls without a live target, and a value is written only
		// when it differs from the current one.
		AttributeInstance attr = titan.m_21051_(Attributes.f_22277_);
		if (attr == null)
			return;
		if (titan.m_5448_() != null && titan.m_5448_().m_6084_()) {
			noTargetTicks = 0;
			if (attr.m_22115_() != LOCKED_ON_RANGE)
				attr.m_22100_(LOCKED_ON_RANGE); // locked on - hunt anywhere
		} else if (++noTargetTicks > CALM_DOWN_TICKS && attr.m_22115_() != DETECT_RANGE) {
			attr.m_22100_(DETECT_RANGE); // lost the player - drop back to short range
		}
	}

	/**
	 * Ready only while the titan has a target that passes m_6084_.
	 */
	@Override
	public boolean m_8036_() {
		LivingEntity target = titan.m_5448_();
		return target != null && target.m_6084_();
	}

	/**
	 * Also stays active while an action is still playing or phase2 is set, so a flight sequence
	 * can continue with no target; flightTick then only holds the titan and slows it.
	 */
	@Override
	public boolean m_8045_() {
		return m_8036_() || action != TitanAction.NONE || phase2;
	}

	@Override
	public boolean m_183429_() {
		return true;
	}

	/**
	 * Clears the action, which also ends any guard pose on clients, and stops navigation.
	 */
	@Override
	public void m_8041_() {
		start(TitanAction.NONE);
		titan.m_21573_().m_26573_();
	}

	/**
	 * Every action change passes through here. It ends circling for real actions and sends NONE
	 * when leaving GUARD so clients drop the looping pose. It resets t and hitDone, clears the
	 * block tally on entering GUARD, and sends the new action unless it is NONE.
	 */
	void start(TitanAction next) {
		if (next != TitanAction.NONE)
			strafeTime = 0; // a committed attack ends any circle duty
		if (action == TitanAction.GUARD && next != TitanAction.GUARD)
			TitanAnimMessage.send(titan, TitanAction.NONE); // stop the hold loop
		action = next;
		t = 0;
		hitDone = false;
		if (next == TitanAction.GUARD)
			blocked = 0f;
		if (next != TitanAction.NONE)
			TitanAnimMessage.send(titan, next);
	}

	public boolean isGuarding() {
		return action == TitanAction.GUARD;
	}

	/**
	 * Only the first 8 ticks of a dodge negate hits.
	 */
	public boolean isDodging() {
		return action == TitanAction.DODGE && t < 8;
	}

	public boolean isStaggered() {
		return action == TitanAction.STAGGER;
	}

	/**
	 * GROUNDED is not counted as flying, which is what opens the damage window in phase2.
	 */
	public boolean isFlying() {
		return action == TitanAction.FLY || action == TitanAction.TAKEOFF || action == TitanAction.DIVE;
	}

	/** True = negate the damage. */
	public boolean onIncomingAttack(Entity attacker, Entity direct, float amount) {
		// Flying: only ranged hits connect; grounded after the dive = normal again.
		boolean isRanged = direct instanceof Projectile
				|| (attacker != null && attacker.m_20270_(titan) > RANGED_BLOCK_DISTANCE);
		// In phase2, GROUNDED takes every hit and flying actions take only ranged ones; any other
		// action falls through to the ground rules below.
		if (phase2) {
			if (action == TitanAction.GROUNDED)
				return false; // ground window: normal damage
			if (isFlying())
				return !isRanged; // melee negated; arrows/spells still count
		}
		if (isDodging())
			return true; // i-frames: swipes and shots whiff
		// Ranged: auto-raise the shield and block the shot.
		boolean ranged = direct instanceof Projectile
				|| (attacker != null && attacker.m_20270_(titan) > RANGED_BLOCK_DISTANCE);
		// While staggered the titan takes ranged hits. Otherwise every ranged hit is negated, and
		// an idle titan raises its guard with t set so that the guard ends 15 ticks later,
		// whatever its full length.
		if (ranged && action != TitanAction.STAGGER) {
			ServerLevel level = (ServerLevel) titan.m_9236_();
			level.m_5594_(null, titan.m_20183_(), SoundEvents.f_12346_, SoundSource.HOSTILE, 1.5f, 0.7f);
			level.m_8767_(ParticleTypes.f_123744_, titan.m_20185_(), titan.m_20186_() + 2.5, titan.m_20189_(), 10, 0.8,
					0.6, 0.8, 0.02);
			if (action == TitanAction.NONE) {
				start(TitanAction.GUARD);
				t = TitanAction.GUARD.length - 15;
			}
			return true;
		}
		// Frontal means the attacker lies inside the guard arc; with no attacker, a hit is never
		// treated as frontal.
		boolean front = attacker != null && inFront(attacker);
		if (isGuarding() && front) {
			// Blocked damage adds up across one guard; hits of 12, 10 and 9 reach 31, which passes
			// GUARD_BREAK on the third hit, starts STAGGER and holds guard off for 200 ticks.
			blocked += amount;
			ServerLevel level = (ServerLevel) titan.m_9236_();
			level.m_5594_(null, titan.m_20183_(), SoundEvents.f_12346_, SoundSource.HOSTILE, 1.5f, 0.6f);
			level.m_8767_(ParticleTypes.f_123756_, titan.m_20185_(), titan.m_20186_() + 2.2, titan.m_20189_(), 6, 0.6,
					0.4, 0.6, 0.1);
			// the shield knocks back close melee attackers
			if (attacker instanceof LivingEntity living && living.m_20270_(titan) < 4f) {
				// Attackers closer than 4 blocks are pushed straight away at 0.6 horizontally with
				// a 0.1 lift.
				Vec3 push = living.m_20182_().m_82546_(titan.m_20182_()).m_82541_();
				living.m_5997_(push.f_82479_ * 0.6, 0.1, push.f_82481_ * 0.6);
				living.f_19864_ = true;
			}
			if (blocked >= GUARD_BREAK) { // gradual armour break → stagger
				level.m_5594_(null, titan.m_20183_(), SoundEvents.f_12347_, SoundSource.HOSTILE, 2f, 0.5f);
				level.m_8767_(ParticleTypes.f_123813_, titan.m_20185_(), titan.m_20186_() + 2.0, titan.m_20189_(), 2,
						0.5, 0.5, 0.5, 0);
				start(TitanAction.STAGGER);
				guardCd = 200;
			}
			return true;
		}
		// Not guarding: react to a close hit — dodge or auto-guard
		if (action == TitanAction.NONE && attacker != null && attacker.m_20270_(titan) < 7f) {
			// An idle titan reacts only to attackers within 7 blocks: a 30% roll dodges and
			// negates this hit; otherwise a frontal attacker gets a separate 30% roll to start
			// guarding.
			if (dodgeCd <= 0 && titan.m_217043_().m_188501_() < 0.3f) {
				start(TitanAction.DODGE);
				dodgeCd = 70;
				doDodge(attacker);
				return true;
			}
			if (guardCd <= 0 && front && titan.m_217043_().m_188501_() < 0.3f) {
				start(TitanAction.GUARD);
				guardCd = 160;
				// Re-entering with GUARD active sends this same hit through the guard branch, so
				// it is negated and counted toward the break; front is already true, so the
				// recursion ends there.
				return onIncomingAttack(attacker, direct, amount);
			}
		}
		return false;
	}

	private boolean inFront(Entity e) {
		// Takes the dot product of look with the flattened unit direction to e; above 0.2 passes,
		// which for unit vectors means within about 78 degrees of look on either side.
		Vec3 look = Vec3.m_82498_(0, titan.m_146908_());
		Vec3 to = e.m_20182_().m_82546_(titan.m_20182_()).m_82542_(1, 0, 1).m_82541_();
		return look.m_82526_(to) > 0.2; // guard protects the front arc
	}

	private void doDodge(Entity from) {
		// Starts from the flat unit vector pointing away from the attacker and adds its
		// perpendicular (−z, 0, x) scaled by ±0.8 at random. The result points about 39 degrees
		// off straight away and is launched at 1.3 horizontal and 0.3 vertical.
		Vec3 away = titan.m_20182_().m_82546_(from.m_20182_()).m_82542_(1, 0, 1).m_82541_();
		double side = titan.m_217043_().m_188499_() ? 0.8 : -0.8;
		Vec3 dir = away.m_82549_(new Vec3(-away.f_82481_, 0, away.f_82479_).m_82490_(side)).m_82541_();
		titan.m_20334_(dir.f_82479_ * 1.3, 0.3, dir.f_82481_ * 1.3);
		titan.f_19864_ = true;
		ServerLevel level = (ServerLevel) titan.m_9236_();
		level.m_8767_(ParticleTypes.f_123755_, titan.m_20185_(), titan.m_20186_() + 0.5, titan.m_20189_(), 15, 0.6,
				0.2, 0.6, 0.02);
		level.m_5594_(null, titan.m_20183_(), SoundEvents.f_11874_, SoundSource.HOSTILE, 1.0f, 0.6f);
	}

	/**
	 * Drives phase2 as the loop TAKEOFF → FLY → DIVE → GROUNDED → TAKEOFF, and any other action is
	 * replaced by TAKEOFF. Navigation stops and f_19789_ is zeroed every tick. With no live
	 * target, m_20242_ gets true except while GROUNDED, and velocity shrinks to 80% per tick.
	 */
	private void flightTick(LivingEntity target) {
		ServerLevel level = (ServerLevel) titan.m_9236_();
		titan.m_21573_().m_26573_();
		titan.f_19789_ = 0;
		if (target == null || !target.m_6084_()) {
			titan.m_20242_(action != TitanAction.GROUNDED);
			titan.m_20256_(titan.m_20184_().m_82490_(0.8));
			return;
		}
		switch (action) {
		case TAKEOFF -> {
			titan.m_20242_(true);
			// Rises at 0.55 per tick while halving horizontal speed, then switches to FLY after
			// action.length ticks.
			titan.m_20334_(titan.m_20184_().f_82479_ * 0.5, 0.55, titan.m_20184_().f_82481_ * 0.5);
			if (t == 1)
				level.m_5594_(null, titan.m_20183_(), SoundEvents.f_11893_, SoundSource.HOSTILE, 3f, 0.7f);
			if (t >= action.length)
				start(TitanAction.FLY);
		}
		case FLY -> {
			titan.m_20242_(true);
			diveCd--;
			orbitAngle += 0.03;
			// orbit the altar instead of the target when one is set
			Vec3 altar = altarCentre();
			// Orbit centre is the altar (radius 10, height 11) when one is stored, else the target
			// with ORBIT_RADIUS and ORBIT_HEIGHT; the height bobs by ±1.2 as t advances.
			double orR = altar != null ? 10 : ORBIT_RADIUS, orH = altar != null ? 11 : ORBIT_HEIGHT;
			Vec3 want = (altar != null ? altar : target.m_20182_()).m_82520_(Math.cos(orbitAngle) * orR,
					orH + Math.sin(t * 0.05) * 1.2, Math.sin(orbitAngle) * orR);
			// Steers at 8% of the remaining gap per tick, capped at 0.55; a 10 block gap gives
			// 0.8, cut to 0.55, while a 4 block gap gives 0.32.
			Vec3 vel = want.m_82546_(titan.m_20182_()).m_82490_(0.08);
			if (vel.m_82553_() > 0.55)
				vel = vel.m_82541_().m_82490_(0.55);
			titan.m_20256_(vel);
			face(target);
			if (t % 16 == 0)
				level.m_5594_(null, titan.m_20183_(), SoundEvents.f_11893_, SoundSource.HOSTILE, 1.6f, 0.8f);
			// Big fireball: leads the target
			if (t % FIREBALL_INTERVAL == 0) {
				// Aims at the target's mid-height plus 12 ticks of its horizontal velocity; a
				// target moving 0.2 per tick along x shifts the aim 2.4 blocks ahead. The shot
				// spawns 3 blocks above the titan every 40 FLY ticks.
				Vec3 aim = target.m_20182_().m_82520_(0, target.m_20206_() * 0.5, 0)
						.m_82549_(target.m_20184_().m_82542_(1, 0, 1).m_82490_(12));
				Vec3 dir = aim.m_82546_(titan.m_20182_().m_82520_(0, 3, 0));
				BigFireball fb = new BigFireball(level, titan, dir.f_82479_, dir.f_82480_, dir.f_82481_);
				fb.m_6034_(titan.m_20185_(), titan.m_20186_() + 3, titan.m_20189_());
				level.m_7967_(fb);
				level.m_5594_(null, titan.m_20183_(), SoundEvents.f_11705_, SoundSource.HOSTILE, 1.5f, 0.6f);
			}
			// diveCd only falls during FLY, so the dive comes after that many flying ticks.
			if (diveCd <= 0)
				start(TitanAction.DIVE);
		}
		case DIVE -> {
			titan.m_20242_(true);
			// During the telegraph the titan halves its speed each tick and faces the target. With
			// an altar stored, a ring at diveRadius() is drawn around the altar every third tick.
			if (t < DIVE_TELEGRAPH) {
				titan.m_20256_(titan.m_20184_().m_82490_(0.5));
				face(target);
				if (t == 1)
					TitanSounds.play(titan, TitanSounds.DIVE, 3f);
				level.m_8767_(ParticleTypes.f_123744_, titan.m_20185_(), titan.m_20186_() + 2, titan.m_20189_(), 6,
						0.8, 0.8, 0.8, 0.02);
				Vec3 altar = altarCentre();
				if (altar != null && t % 3 == 0)
					for (int i = 0; i < 48; i++) {
						double a = Math.PI * 2 * i / 48;
						level.m_8767_(ParticleTypes.f_123756_, altar.f_82479_ + Math.cos(a) * diveRadius(),
								altar.f_82480_ + 0.3, altar.f_82481_ + Math.sin(a) * diveRadius(), 1, 0, 0, 0, 0);
					}
			} else if (t == DIVE_TELEGRAPH) {
				// At tick 15 the dive locks toward the altar, or toward where the target would be
				// after 4 more ticks at its current velocity.
				diveDir = (altarCentre() != null ? altarCentre()
						: target.m_20182_().m_82549_(target.m_20184_().m_82490_(4)))
						.m_82546_(titan.m_20182_()).m_82541_();
			}
			if (t >= DIVE_TELEGRAPH) {
				titan.m_20256_(diveDir.m_82490_(1.5));
				level.m_8767_(ParticleTypes.f_123755_, titan.m_20185_(), titan.m_20186_() + 1.5, titan.m_20189_(), 3,
						0.5, 0.5, 0.5, 0);
				// Impact comes on ground contact, on a horizontal collision, or within 5 ticks of
				// the action's end, so the plunge cannot outlast its length.
				if (titan.m_20096_() || titan.f_19862_ || t > action.length - 5) {
					titan.m_20242_(false);
					titan.m_20256_(Vec3.f_82478_);
					level.m_5594_(null, titan.m_20183_(), SoundEvents.f_11913_, SoundSource.HOSTILE, 2.5f, 0.6f);
					level.m_8767_(ParticleTypes.f_123812_, titan.m_20185_(), titan.m_20186_() + 0.5,
							titan.m_20189_(), 1, 0, 0, 0, 0);
					for (int i = 0; i < 60; i++) {
						double a = Math.PI * 2 * i / 60;
						level.m_8767_(ParticleTypes.f_123744_, titan.m_20185_() + Math.cos(a) * diveRadius(),
								titan.m_20186_() + 0.2, titan.m_20189_() + Math.sin(a) * diveRadius(), 2, 0.1, 0.1,
								0.1, 0.02);
					}
					double radius = diveRadius();
					// Hits every living entity within diveRadius() plus half its own width, in a
					// box extended 2 blocks vertically, then shoves it outward at 1.0 with a 0.7
					// lift.
					for (LivingEntity e : level.m_6443_(LivingEntity.class,
							titan.m_20191_().m_82377_(radius, 2, radius),
							e -> e != titan && e.m_6084_() && e.m_20270_(titan) <= radius + e.m_20205_() / 2)) {
						e.m_6469_(level.m_269111_().m_269333_(titan), DIVE_DAMAGE);
						e.m_20254_(4);
						Vec3 push = e.m_20182_().m_82546_(titan.m_20182_()).m_82541_();
						e.m_20334_(push.f_82479_ * 1.0, 0.7, push.f_82481_ * 1.0);
						e.f_19864_ = true;
					}
					// GROUNDED is the phase2 window in which onIncomingAttack lets every hit
					// through.
					start(TitanAction.GROUNDED);
				}
			}
		}
		case GROUNDED -> {
			titan.m_20242_(false);
			// Keeps vertical velocity but zeroes horizontal motion, so the titan settles in place.
			titan.m_20334_(0, titan.m_20184_().f_82480_, 0);
			if (t % 10 == 0)
				level.m_8767_(ParticleTypes.f_123762_, titan.m_20185_(), titan.m_20186_() + 2.5, titan.m_20189_(), 4,
						0.5, 0.3, 0.5, 0.01);
			if (t >= action.length) {
				// The next dive comes after 160 to 259 flying ticks.
				diveCd = 160 + titan.m_217043_().m_188503_(100);
				start(TitanAction.TAKEOFF);
			}
		}
		default -> start(TitanAction.TAKEOFF);
		}
	}

	public boolean isEnraged() {
		return phase3;
	}

	private double slamRadius() {
		return phase3 ? ENRAGED_SLAM_RADIUS : SLAM_RADIUS;
	}

	private int rate(int ticks) { // enraged attacks come twice as often
		// Integer division rounds down: 25 becomes 12 and 150 becomes 75.
		return phase3 ? ticks / 2 : ticks;
	}

	/**
	 * Aims the head through the look control and sets yaw from the flat offset as atan2(dz, dx) in
	 * degrees minus 90. A target along +x gives −90 and one along +z gives 0; the same yaw goes to
	 * m_146922_, m_5618_ and m_5616_.
	 */
	private void face(LivingEntity target) {
		titan.m_21563_().m_24960_(target, 30f, 30f);
		double dx = target.m_20185_() - titan.m_20185_(), dz = target.m_20189_() - titan.m_20189_();
		float yaw = (float) (Math.atan2(dz, dx) * (180.0 / Math.PI)) - 90.0f;
		titan.m_146922_(yaw);
		titan.m_5618_(yaw);
		titan.m_5616_(yaw);
	}

	/**
	 * Order matters: cooldowns and t advance first, then the phase checks, which can hand the
	 * whole tick to flightTick before crowd repulse, chain, annihilate or ground actions run.
	 */
	@Override
	public void m_8037_() {
		LivingEntity target = titan.m_5448_();
		swipeCd--;
		slamCd--;
		guardCd--;
		dodgeCd--;
		leapCd--;
		repulseCd--;
		chainCd--;
		annihilateCd--;
		t++;
		// 25% health takes flight, 10% enrages
		if (!phase2 && !phase3 && titan.m_21223_() <= titan.m_21233_() * PHASE2_HEALTH && action != TitanAction.LEAP) {
			phase2 = true;
			ServerLevel world = (ServerLevel) titan.m_9236_();
			TitanSounds.play(titan, TitanSounds.BATTLECRY, 3f);
			world.m_8767_(ParticleTypes.f_123756_, titan.m_20185_(), titan.m_20186_() + 2, titan.m_20189_(), 40, 1.5,
					1.0, 1.5, 0);
			start(TitanAction.TAKEOFF);
		}
		// While flying above the phase3 line, flightTick holds full control; dropping to 10%
		// health falls through to the enrage below.
		if (phase2 && titan.m_21223_() > titan.m_21233_() * PHASE3_HEALTH) {
			flightTick(target);
			return;
		}
		// Crowd repulse: other combatants clustered too close for too long
		// → periodic blast clears the area.
		int close = titan.m_9236_().m_6443_(LivingEntity.class,
				titan.m_20191_().m_82377_(CROWD_RADIUS, 1, CROWD_RADIUS), e -> e != titan && e.m_6084_()).size();
		// Rises by 1 on each tick with someone within CROWD_RADIUS and falls by 2 otherwise. A
		// lone close attacker triggers a repulse after 41 ticks; two or more trigger it at once,
		// provided the titan is idle and repulseCd is ready.
		crowdTicks = (close > 0) ? crowdTicks + 1 : Math.max(0, crowdTicks - 2);
		if (action == TitanAction.NONE && repulseCd <= 0 && (close >= 2 || crowdTicks > 40)) {
			start(TitanAction.REPULSE);
			repulseCd = 160;
			crowdTicks = 0;
		}
		// Enrage calls m_20242_(false), sets a −1.2 downward velocity and clears phase2 so flight
		// stops. It opens with ANNIHILATE whether or not the titan has landed.
		if (!phase3 && titan.m_21223_() <= titan.m_21233_() * PHASE3_HEALTH) {
			phase3 = true;
			phase2 = false;
			titan.m_20242_(false);
			titan.m_20334_(0, -1.2, 0);
			ServerLevel world = (ServerLevel) titan.m_9236_();
			// Enraged: attack cooldowns are halved for the rest of the fight
			TitanSounds.play(titan, TitanSounds.BATTLECRY, 4f);
			annihilateCd = ANNIHILATE_INTERVAL;
			start(TitanAction.ANNIHILATE); // Annihilate intro (1st use)
		}
		if (phase2) { // still airborne after the cinematic
			flightTick(target);
			return;
		}
		// Without a live target, the current action runs to its length and is then cleared;
		// nothing else advances.
		if (target == null || !target.m_6084_()) {
			if (action != TitanAction.NONE && t >= action.length)
				start(TitanAction.NONE);
			return;
		}
		double dist = titan.m_20270_(target);
		ServerLevel level = (ServerLevel) titan.m_9236_();
		// Track how long the target has been backing away (feeds the chain pull)
		boolean retreating = dist > CHAIN_MIN && dist > lastDist + 0.02;
		fleeTicks = retreating ? fleeTicks + 1 : Math.max(0, fleeTicks - 1);
		lastDist = dist;
		// The chain needs an idle titan, a ready cooldown and a Player target 8 to 20 blocks away
		// that m_142582_ accepts. It also needs one trigger: sustained retreat, m_6117_ being
		// true, or a 3% roll beyond 10 blocks.
		if (action == TitanAction.NONE && chainCd <= 0 && target instanceof Player && dist >= CHAIN_MIN
				&& dist <= CHAIN_RANGE
				&& (fleeTicks > CHAIN_FLEE_TICKS || (target.m_6117_() && dist > 6)
						|| (dist > 10 && titan.m_217043_().m_188501_() < CHAIN_RANDOM_CHANCE))
				&& titan.m_142582_(target)) {
			start(TitanAction.CHAIN);
			// Set at the throw: 80 ticks, or 40 in phase3.
			chainCd = rate(CHAIN_COOLDOWN);
			fleeTicks = 0;
			chained = false;
		}
		// Annihilate: repeats on its cooldown while grounded
		if (action == TitanAction.NONE && annihilateCd <= 0 && titan.m_20096_()) {
			annihilateCd = ANNIHILATE_INTERVAL;
			TitanSounds.play(titan, TitanSounds.BATTLECRY, 3f);
			start(TitanAction.ANNIHILATE);
		}
		switch (action) {
		case NONE -> {
			titan.m_21563_().m_24960_(target, 30, 30);
			titan.m_21391_(target, 30, 30);
			// Close circling at medium distance, with only a small chance to
			// actually charge in for an attack.
			if (strafeTime <= 0 && dist < 8 && dist > 3 && titan.m_217043_().m_188501_() < 0.012f) {
				strafeTime = 40 + titan.m_217043_().m_188503_(40);
				strafeSide = (titan.m_217043_().m_188499_() ? 1 : -1) * 0.32f;
				strafeFwd = dist < 4 ? -0.15f : 0f;
			}
			if (strafeTime > 0) {
				strafeTime--;
				titan.m_21573_().m_26573_(); // moveControl drives the circle
				titan.m_21566_().m_24988_(strafeFwd, strafeSide);
				if (titan.f_19862_)
					strafeSide = -strafeSide; // came to a wall - flip side
			} else if (dist >= LEAP_MIN && dist <= LEAP_MAX && leapCd <= 0 && titan.m_20096_()) {
				start(TitanAction.LEAP);
				leapCd = 140 + titan.m_217043_().m_188503_(80); // 7-11 s
			} else if (dist > 3.2) {
				titan.m_21573_().m_5624_(target, WALK_SPEED);
			} else {
				titan.m_21573_().m_26573_();
			}
			// Attack rolls — infrequent so the approach reads as cautious
			boolean attackReady = strafeTime <= 0 || titan.m_217043_().m_188501_() < 0.03f;
			if (!attackReady)
				break;
			// Priority goes to a swipe when in reach and ready. Next is a slam roll, 4% per tick
			// within 7 blocks or 15% within 9 in phase3. Last is a 15% dodge roll against a player
			// within 4 blocks whose f_20911_ is set.
			if (dist <= SWIPE_REACH && swipeCd <= 0) {
				start(TitanAction.SWIPE);
			} else if (dist <= (phase3 ? 9 : 7) && slamCd <= 0
					&& titan.m_217043_().m_188501_() < (phase3 ? 0.15f : 0.04f)) {
				start(TitanAction.SLAM);
			} else if (target instanceof Player p && p.f_20911_ && dist < 4 && dodgeCd <= 0
					&& titan.m_217043_().m_188501_() < 0.15f) {
				start(TitanAction.DODGE);
				dodgeCd = 70;
				doDodge(target);
			}
		}
		case SWIPE -> {
			titan.m_21573_().m_26573_();
			if (t < SWIPE_HIT_TICK)
				titan.m_21563_().m_24960_(target, 30, 30);
			// t climbs by one per tick, so this equality holds on a single tick; hitDone blocks a
			// repeat if t is moved.
			if (t == SWIPE_HIT_TICK && !hitDone) {
				hitDone = true;
				level.m_5594_(null, titan.m_20183_(), SoundEvents.f_12317_, SoundSource.HOSTILE, 2f, 0.5f);
				TitanSounds.play(titan, TitanSounds.ATTACK, 1.8f);
				// Hits entities in the front arc within SWIPE_REACH + 1; each one takes the
				// titan's own m_7327_ attack instead of a fixed damage.
				var box = titan.m_20191_().m_82377_(SWIPE_REACH, 1, SWIPE_REACH);
				for (LivingEntity e : level.m_6443_(LivingEntity.class, box,
						e -> e != titan && e.m_6084_() && inFront(e) && e.m_20270_(titan) <= SWIPE_REACH + 1)) {
					titan.m_7327_(e);
				}
				level.m_8767_(ParticleTypes.f_123766_, titan.m_20185_() + titan.m_20154_().f_82479_ * 2.5,
						titan.m_20186_() + 1.5, titan.m_20189_() + titan.m_20154_().f_82481_ * 2.5, 3, 1.0, 0.2, 1.0,
						0);
			}
			if (t >= action.length) {
				// Swipe cooldown is 25 to 44 ticks, halved in phase3, and is set when the swipe
				// ends.
				swipeCd = rate(25 + titan.m_217043_().m_188503_(20));
				start(TitanAction.NONE);
			}
		}
		case SLAM -> {
			titan.m_21573_().m_26573_();
			// Tracking stops 4 ticks before impact, leaving a short window to step aside.
			if (t < SLAM_HIT_TICK - 4)
				titan.m_21563_().m_24960_(target, 30, 30);
			if (t == SLAM_HIT_TICK && !hitDone) {
				hitDone = true;
				// Impact centre is 2 blocks ahead along the flat look direction.
				Vec3 centre = titan.m_20182_().m_82549_(titan.m_20154_().m_82542_(1, 0, 1).m_82541_().m_82490_(2));
				TitanSounds.play(titan, TitanSounds.ATTACK, 2.2f);
				level.m_5594_(null, titan.m_20183_(), SoundEvents.f_11913_, SoundSource.HOSTILE, 2f, 0.6f);
				level.m_5594_(null, titan.m_20183_(), SoundEvents.f_12031_, SoundSource.HOSTILE, 2f, 0.5f);
				for (int i = 0; i < 40; i++) { // expanding ground-crack ring
					double a = Math.PI * 2 * i / 40;
					level.m_8767_(ParticleTypes.f_123744_, centre.f_82479_ + Math.cos(a) * slamRadius(),
							centre.f_82480_ + 0.2, centre.f_82481_ + Math.sin(a) * slamRadius(), 2, 0.1, 0.1, 0.1,
							0.02);
				}
				level.m_8767_(ParticleTypes.f_123756_, centre.f_82479_, centre.f_82480_ + 0.3, centre.f_82481_, 30, 2,
						0.2, 2, 0);
				level.m_8767_(ParticleTypes.f_123813_, centre.f_82479_, centre.f_82480_ + 0.5, centre.f_82481_, 3, 1,
						0.2, 1, 0);
				// Affects entities within slamRadius() + 0.5 of the centre in a box 2.5 blocks
				// tall: 5 blocks normally, 10.5 in phase3.
				for (LivingEntity e : level.m_6443_(LivingEntity.class,
						new AABB(centre, centre).m_82377_(slamRadius(), 2.5, slamRadius()),
						e -> e != titan && e.m_6084_() && e.m_20182_().m_82554_(centre) <= slamRadius() + 0.5)) {
					e.m_6469_(level.m_269111_().m_269333_(titan), SLAM_DAMAGE);
					e.m_20254_(4);
					Vec3 push = e.m_20182_().m_82546_(centre).m_82541_();
					e.m_20334_(push.f_82479_ * 0.9, 0.8, push.f_82481_ * 0.9);
					e.f_19864_ = true;
				}
			}
			if (t >= action.length) {
				// Slam cooldown is 120 to 179 ticks; a roll of 150 becomes 75 in phase3.
				slamCd = rate(120 + titan.m_217043_().m_188503_(60));
				start(TitanAction.NONE);
			}
		}
		case GUARD -> {
			titan.m_21573_().m_26573_();
			titan.m_21563_().m_24960_(target, 30, 30);
			// A guard that runs its full length ends in a swipe when the target is within reach.
			if (t >= action.length)
				start(dist <= SWIPE_REACH ? TitanAction.SWIPE : TitanAction.NONE);
		}
		case LEAP -> {
			// Windup: the titan stands still and faces the target until LEAP_TAKEOFF_TICK.
			if (t < LEAP_TAKEOFF_TICK) {
				titan.m_21573_().m_26573_();
				titan.m_21563_().m_24960_(target, 30, 30);
				titan.m_21391_(target, 30, 30);
			} else if (t == LEAP_TAKEOFF_TICK) {
				// Solve the launch speed so horizontal drag brings the titan to rest
				// just short of the target.
				Vec3 to = target.m_20182_().m_82546_(titan.m_20182_());
				Vec3 flat = to.m_82542_(1, 0, 1);
				double gap = Math.max(0, flat.m_82553_() - 2.5);
				int flight = 36;
				double drag = 0.91;
				// Horizontal travel over 36 ticks with speed kept at 0.91 per tick is
				// v0(1−0.91^36)/(1−0.91). A 20 block flat gap minus 2.5 leaves 17.5; with 0.91^36
				// ≈ 0.034 this gives v0 ≈ 17.5 × 0.09 / 0.966 ≈ 1.63.
				double v0 = gap * (1 - drag) / (1 - Math.pow(drag, flight));
				Vec3 horiz = flat.m_82541_().m_82490_(v0);
				// Upward speed grows for higher targets: 5 blocks up gives 1.35 + 0.2 = 1.55, and
				// lower targets add nothing.
				titan.m_20334_(horiz.f_82479_, LEAP_UP_SPEED + Math.max(0, to.f_82480_) * 0.04, horiz.f_82481_);
				titan.f_19864_ = true;
				airborne = true;
				TitanSounds.play(titan, TitanSounds.LEAP, 2f);
				level.m_8767_(ParticleTypes.f_123756_, titan.m_20185_(), titan.m_20186_() + 0.2, titan.m_20189_(), 15,
						1.0, 0.1, 1.0, 0);
			} else if (airborne && t > LEAP_TAKEOFF_TICK + 3 && titan.m_20096_()) {
				// Landing only counts from 4 ticks after launch, so ground contact at takeoff is
				// not taken as touchdown. LEAP_DAMAGE then hits everything within 3 blocks of the
				// titan's box and shoves it out at 0.8 with a 0.5 lift.
				airborne = false;
				level.m_5594_(null, titan.m_20183_(), SoundEvents.f_11913_, SoundSource.HOSTILE, 1.4f, 0.8f);
				level.m_8767_(ParticleTypes.f_123813_, titan.m_20185_(), titan.m_20186_() + 0.3, titan.m_20189_(), 2,
						1.0, 0.1, 1.0, 0);
				level.m_8767_(ParticleTypes.f_123744_, titan.m_20185_(), titan.m_20186_() + 0.2, titan.m_20189_(), 40,
						2.5, 0.1, 2.5, 0.02);
				for (LivingEntity e : level.m_6443_(LivingEntity.class, titan.m_20191_().m_82377_(3, 1, 3),
						e -> e != titan && e.m_6084_())) {
					e.m_6469_(level.m_269111_().m_269333_(titan), LEAP_DAMAGE);
					Vec3 push = e.m_20182_().m_82546_(titan.m_20182_()).m_82541_();
					e.m_20334_(push.f_82479_ * 0.8, 0.5, push.f_82481_ * 0.8);
					e.f_19864_ = true;
				}
				t = Math.max(t, action.length - 10); // skip the recovery frames
			}
			// After landing, the leap ends at its length in a swipe or idle; if the titan never
			// lands, the limit at length + 40 ends it anyway.
			if (t >= action.length && !airborne)
				start(dist <= SWIPE_REACH ? TitanAction.SWIPE : TitanAction.NONE);
			else if (t >= action.length + 40)
				start(TitanAction.NONE); // safety: never stuck airborne
		}
		case ANNIHILATE -> {
			titan.m_21573_().m_26573_();
			ServerLevel world = (ServerLevel) titan.m_9236_();
			// Charge-up lasts 22 ticks with a pitch of 0.4 + 0.03t every 4 ticks, for example 0.52
			// at t = 4 and 1.0 at t = 20.
			if (t < ANNIHILATE_HIT_TICK) {
				titan.m_21563_().m_24960_(target, 30, 30);
				// charge: growing heat buildup the player can see developing
				world.m_8767_(ParticleTypes.f_123756_, titan.m_20185_(), titan.m_20186_() + 3.0, titan.m_20189_(), 4,
						1.2, 1.5, 1.2, 0);
				if (t % 4 == 0)
					world.m_5594_(null, titan.m_20183_(), SoundEvents.f_11874_, SoundSource.HOSTILE, 2f,
							0.4f + t * 0.03f);
			}
			if (t == ANNIHILATE_HIT_TICK) {
				Vec3 c = titan.m_20182_();
				world.m_5594_(null, titan.m_20183_(), SoundEvents.f_12317_, SoundSource.HOSTILE, 4f, 0.3f);
				TitanSounds.play(titan, TitanSounds.BATTLECRY, 4f);
				world.m_5594_(null, titan.m_20183_(), SoundEvents.f_11913_, SoundSource.HOSTILE, 4f, 0.5f);
				// expanding ring of magma
				for (int ring = 1; ring <= 10; ring++) {
					double r = ring * 2.0;
					for (int i = 0; i < 12 * ring; i++) {
						double ang = Math.PI * 2 * i / (12 * ring);
						world.m_8767_(ParticleTypes.f_123744_, c.f_82479_ + Math.cos(ang) * r, c.f_82480_ + 1.2,
								c.f_82481_ + Math.sin(ang) * r, 1, 0, 0.05, 0, 0.01);
					}
				}
				world.m_8767_(ParticleTypes.f_123766_, c.f_82479_, c.f_82480_ + 1.5, c.f_82481_, 30, 6, 0.3, 6, 0);
				// Non-player living entities within ANNIHILATE_RADIUS take Float.MAX_VALUE damage.
				for (LivingEntity e : world.m_6443_(LivingEntity.class,
						titan.m_20191_().m_82377_(ANNIHILATE_RADIUS, 6, ANNIHILATE_RADIUS),
						e -> e != titan && e.m_6084_() && !(e instanceof Player)
								&& e.m_20270_(titan) <= ANNIHILATE_RADIUS)) {
					world.m_8767_(ParticleTypes.f_123756_, e.m_20185_(), e.m_20186_() + 1, e.m_20189_(), 10, 0.3, 0.5,
							0.3, 0);
					e.m_6469_(world.m_269111_().m_269341_(), Float.MAX_VALUE);
				}
				// Players count only if m_6084_ is true and both m_7500_ and m_5833_ are false.
				// They take ANNIHILATE_PLAYER_DAMAGE and m_20254_ with ANNIHILATE_PLAYER_BURN,
				// plus a 40 tick stun through EchoChargeDash.stun.
				for (Player pl : world.m_6443_(Player.class,
						titan.m_20191_().m_82377_(ANNIHILATE_RADIUS, 6, ANNIHILATE_RADIUS),
						p -> p.m_6084_() && !p.m_7500_() && !p.m_5833_() && p.m_20270_(titan) <= ANNIHILATE_RADIUS)) {
					pl.m_6469_(world.m_269111_().m_269425_(), ANNIHILATE_PLAYER_DAMAGE);
					pl.m_20254_(ANNIHILATE_PLAYER_BURN);
					EchoChargeDash.stun(pl, ANNIHILATE_PLAYER_STUN);
					world.m_8767_(ParticleTypes.f_123744_, pl.m_20185_(), pl.m_20186_() + 1, pl.m_20189_(), 15, 0.3,
							0.6, 0.3, 0.02);
				}
			}
			if (t >= action.length)
				start(TitanAction.NONE);
		}
		case CHAIN -> {
			titan.m_21573_().m_26573_();
			titan.m_21563_().m_24960_(target, 30, 30);
			// The chain starts 2.6 blocks up and 1.5 blocks ahead along the flat look direction.
			Vec3 hand = titan.m_20182_().m_82520_(0, 2.6, 0)
					.m_82549_(titan.m_20154_().m_82542_(1, 0, 1).m_82541_().m_82490_(1.5));
			if (t == CHAIN_THROW_TICK) {
				level.m_5594_(null, titan.m_20183_(), SoundEvents.f_11745_, SoundSource.HOSTILE, 2.5f, 0.5f);
				TitanSounds.play(titan, TitanSounds.CHAIN, 2f);
				// If the target is out of sight or beyond 22 blocks at tick 10, chained stays
				// false and the action just plays out.
				if (titan.m_142582_(target) && dist <= 22.0) {
					chained = true;
					level.m_5594_(null, target.m_20183_(), SoundEvents.f_11744_, SoundSource.HOSTILE, 2.5f, 0.6f);
					if (target instanceof Player p)
						p.m_5661_(Component.m_237113_("Chained!").m_130940_(ChatFormatting.GOLD), true);
				}
			}
			if (chained && t >= CHAIN_THROW_TICK) {
				// visible chain line, steadily dragging the target in
				Vec3 to = target.m_20182_().m_82520_(0, target.m_20206_() * 0.5, 0);
				Vec3 line = to.m_82546_(hand);
				double len = line.m_82553_();
				for (double s = 0; s < len; s += 0.5) {
					Vec3 pt = hand.m_82549_(line.m_82490_(s / len));
					// Particles sit every 0.5 blocks along the line; (int)(s*2) counts the steps,
					// so the two types alternate.
					level.m_8767_((int) (s * 2) % 2 == 0 ? ParticleTypes.f_123762_ : ParticleTypes.f_123744_,
							pt.f_82479_, pt.f_82480_, pt.f_82481_, 1, 0, 0, 0, 0);
				}
				// Beyond 3 blocks, the target's velocity is replaced every tick with 1.1 toward
				// the titan horizontally and at least 0.25 upward, and f_19789_ is zeroed. This
				// repeats until the target is within 3 blocks or t passes 40.
				if (dist > 3.0) { // reel the player in
					Vec3 pull = titan.m_20182_().m_82546_(target.m_20182_()).m_82541_();
					target.m_20334_(pull.f_82479_ * 1.1, 0.25 + Math.max(0, pull.f_82480_) * 0.5,
							pull.f_82481_ * 1.1);
					target.f_19864_ = true;
					target.f_19789_ = 0;
				} else { // caught: burst of heat + stun window
					chained = false;
					level.m_5594_(null, titan.m_20183_(), SoundEvents.f_12316_, SoundSource.HOSTILE, 2f, 0.5f);
					level.m_8767_(ParticleTypes.f_123813_, target.m_20185_(), target.m_20186_() + 1,
							target.m_20189_(), 1, 0, 0, 0, 0);
					// The catch deals CHAIN_HIT_DAMAGE and a CHAIN_STUN_TICKS stun, then moves t
					// to at most 8 ticks before the end.
					target.m_6469_(level.m_269111_().m_269333_(titan), CHAIN_HIT_DAMAGE);
					EchoChargeDash.stun(target, CHAIN_STUN_TICKS);
					t = Math.max(t, action.length - 8); // skip the recovery frames
				}
				if (t > 40)
					chained = false; // safety cap on the roll-in
			}
			// While the chain is still pulling, the action can run past its length.
			if (t >= action.length && !chained)
				start(dist <= SWIPE_REACH ? TitanAction.SWIPE : TitanAction.NONE);
		}
		case REPULSE -> {
			titan.m_21573_().m_26573_();
			ServerLevel world = (ServerLevel) titan.m_9236_();
			// Buildup particles appear every other tick until REPULSE_BURST_TICK.
			if (t < REPULSE_BURST_TICK && t % 2 == 0)
				world.m_8767_(ParticleTypes.f_123744_, titan.m_20185_(), titan.m_20186_() + 2.5, titan.m_20189_(), 8,
						0.4, 0.8, 0.4, 0.01);
			if (t == REPULSE_BURST_TICK) {
				Vec3 c = titan.m_20182_();
				world.m_5594_(null, titan.m_20183_(), SoundEvents.f_11705_, SoundSource.HOSTILE, 2f, 0.5f);
				TitanSounds.play(titan, TitanSounds.ATTACK, 2f);
				world.m_5594_(null, titan.m_20183_(), SoundEvents.f_11913_, SoundSource.HOSTILE, 1f, 1.4f);
				for (int i = 0; i < 48; i++) {
					double a = Math.PI * 2 * i / 48;
					// With a count of 0, the three offsets act as a direction scaled by 0.45, so
					// the 48 particles fly outward in a flat ring.
					world.m_8767_(ParticleTypes.f_123744_, c.f_82479_, c.f_82480_ + 1.5, c.f_82481_, 0, Math.cos(a),
							0.05, Math.sin(a), 0.45);
				}
				world.m_8767_(ParticleTypes.f_123813_, c.f_82479_, c.f_82480_ + 1.5, c.f_82481_, 1, 0, 0, 0, 0);
				for (LivingEntity e : world.m_6443_(LivingEntity.class,
						titan.m_20191_().m_82377_(REPULSE_RADIUS, 2, REPULSE_RADIUS), e -> e != titan && e.m_6084_())) {
					// Uses the flat direction away from the titan; an entity exactly on its centre
					// is pushed along +x instead of by a zero vector.
					Vec3 push = e.m_20182_().m_82546_(c).m_82542_(1, 0, 1);
					push = (push.m_82556_() < 1e-4) ? new Vec3(1, 0, 0) : push.m_82541_();
					// Knockback shrinks as the attribute value grows: 0 keeps the full push, 0.5
					// gives 0.7 and 1 gives 0.4.
					double kb = 1.0 - (e.m_21133_(Attributes.f_22278_) * 0.6);
					e.m_6469_(world.m_269111_().m_269333_(titan), REPULSE_DAMAGE);
					e.m_20334_(push.f_82479_ * 1.2 * kb, 0.45, push.f_82481_ * 1.2 * kb);
					e.f_19864_ = true;
					e.m_20254_(2);
				}
			}
			if (t >= action.length)
				start(TitanAction.NONE);
		}
		case DODGE -> {
			// After a dodge, a coin flip decides whether to follow up with a swipe when the target
			// is within SWIPE_REACH + 1.
			if (t >= action.length)
				start(dist <= SWIPE_REACH + 1 && titan.m_217043_().m_188499_() ? TitanAction.SWIPE
						: TitanAction.NONE);
		}
		case STAGGER -> {
			// The titan stands still for the full stagger, and onIncomingAttack does not block
			// ranged hits during it.
			titan.m_21573_().m_26573_();
			if (t % 5 == 0)
				level.m_8767_(ParticleTypes.f_123762_, titan.m_20185_(), titan.m_20186_() + 2.5, titan.m_20189_(), 4,
						0.4, 0.3, 0.4, 0.01);
			if (t >= action.length)
				start(TitanAction.NONE);
		}
		default -> {
		}
		}
	}

	Vec3 altarCentre() {
		// Reads AltarPos from persistent data on every call as a packed block position and returns
		// a Vec3 built from it, or null when the key is absent.
		if (!titan.getPersistentData().m_128441_("AltarPos"))
			return null;
		return Vec3.m_82539_(BlockPos.m_122022_(titan.getPersistentData().m_128454_("AltarPos"))).m_82520_(0, 0, 0);
	}

	/** Dive impact radius: wider when diving onto the altar. */
	double diveRadius() {
		// 10.5 blocks when diving onto an altar, otherwise DIVE_RADIUS (6).
		return altarCentre() != null ? 10.5 : DIVE_RADIUS;
	}
}
