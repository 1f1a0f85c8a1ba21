/*
 * Defines a flying animal that wanders, panics when hurt, and raises an alarm when a stalking
 * lurker is nearby. On the server, each tick the raven checks for lurkers, counts down an 80-tick
 * alarm, and pushes itself up and away from the nearest player while the alarm is active. The
 * alarm state is copied into a synced data flag each tick so isAlarmed() reads the same value on
 * both sides. It cannot breed, accepts no food items, and drops one or more raven feathers when
 * killed.
 */
package net.mcreator.spiderstitanfall.mobs;

import net.mcreator.spiderstitanfall.entity.LurkerEntity;
import net.mcreator.spiderstitanfall.mobfix.LurkerStalkGoal;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.FlyingMoveControl;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomFlyingGoal;
import net.minecraft.world.entity.ai.navigation.FlyingPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.FlyingAnimal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.phys.Vec3;

public class SoulRavenEntity extends Animal implements FlyingAnimal {

	/**
	 * Synced flag mirrored from alarmTicks at the end of each server tick; registered with false
	 * in m_8097_.
	 */
	private static final EntityDataAccessor<Boolean> ALARMED = SynchedEntityData.m_135353_(SoulRavenEntity.class, EntityDataSerializers.f_135035_);
	/**
	 * Server-only countdown: 0 means calm, and it is set to 80 when the alarm fires.
	 */
	private int alarmTicks = 0;

	public SoulRavenEntity(EntityType<? extends Animal> type, Level level) {
		super(type, level);
		this.f_21342_ = new FlyingMoveControl(this, 12, false);
		// Gives both fire-danger and water path types a value of -1 for this mob.
		this.m_21441_(BlockPathTypes.DANGER_FIRE, -1.0f);
		this.m_21441_(BlockPathTypes.WATER, -1.0f);
	}

	public static AttributeSupplier.Builder createAttributes() {
		return Mob.m_21552_().m_22268_(Attributes.f_22276_, 6)
				.m_22268_(Attributes.f_22280_, 0.7).m_22268_(Attributes.f_22279_, 0.25);
	}

	@Override
	protected void m_8097_() {
		super.m_8097_();
		this.f_19804_.m_135372_(ALARMED, false);
	}

	public boolean isAlarmed() {
		return this.f_19804_.m_135370_(ALARMED);
	}

	@Override
	protected Component m_5677_() {
		return Component.m_237113_("Soul Raven");
	}

	@Override
	protected PathNavigation m_6037_(Level level) {
		// The navigator is built with three boolean settings before it is returned.
		FlyingPathNavigation nav = new FlyingPathNavigation(this, level);
		nav.m_26440_(false);
		nav.m_7008_(true);
		nav.m_26443_(true);
		return nav;
	}

	@Override
	protected void m_8099_() {
		this.f_21345_.m_25352_(0, new FloatGoal(this));
		this.f_21345_.m_25352_(1, new PanicGoal(this, 1.4));
		this.f_21345_.m_25352_(3, new WaterAvoidingRandomFlyingGoal(this, 1.0));
		this.f_21345_.m_25352_(4, new LookAtPlayerGoal(this, Player.class, 8));
		this.f_21345_.m_25352_(5, new RandomLookAroundGoal(this));
	}

	@Override
	public void m_8119_() {
		super.m_8119_();
		// Everything below casts the level to ServerLevel, so only the server side may get past
		// this guard.
		if (this.m_9236_().m_5776_())
			return;
		// A stalking lurker nearby sets off the alarm: cry out, then fly up and away from the nearest player
		if (this.f_19797_ % 10 == 0 && alarmTicks <= 0) {
			// Scans a box grown by 24 blocks, and counts a lurker only if it is in
			// LurkerStalkGoal.STALKING.
			boolean lurkerNear = !this.m_9236_().m_6443_(LurkerEntity.class, this.m_20191_().m_82400_(24), LurkerStalkGoal.STALKING::contains).isEmpty();
			if (lurkerNear) {
				// The countdown block below runs in this same tick, so the first decrement gives
				// 79. Cries then fall at 60, 40, 20 and 0, and rescans resume on the next tick
				// that is a multiple of 10.
				alarmTicks = 80;
				this.m_9236_().m_5594_(null, this.m_20183_(), SoundEvents.f_12192_, SoundSource.NEUTRAL, 1.6f, 0.45f);
				((ServerLevel) this.m_9236_()).m_8767_(ParticleTypes.f_235898_, this.m_20185_(), this.m_20186_() + 0.3, this.m_20189_(), 4, 0.2, 0.2, 0.2, 0.02);
			}
		}
		if (alarmTicks > 0) {
			alarmTicks--;
			Player nearest = this.m_9236_().m_45930_(this, 32);
			// The horizontal unit vector points from the player toward the raven. With no player
			// within 32 blocks it is zero, so the raven only rises.
			Vec3 away = nearest != null ? this.m_20182_().m_82546_(nearest.m_20182_()).m_82542_(1, 0, 1).m_82541_() : Vec3.f_82478_;
			// Velocity becomes 0.8 times the old value, plus 0.08 times the away vector, plus 0.09
			// upward. Repeated, this step alone settles at 5 times the added terms, e.g. (0.4,
			// 0.45, 0) when fleeing along +x.
			this.m_20256_(this.m_20184_().m_82490_(0.8).m_82549_(away.m_82490_(0.08)).m_82520_(0, 0.09, 0));
			if (alarmTicks % 20 == 0)
				this.m_9236_().m_5594_(null, this.m_20183_(), SoundEvents.f_12188_, SoundSource.NEUTRAL, 1.2f, 0.5f);
		}
		this.f_19804_.m_135381_(ALARMED, alarmTicks > 0);
	}

	@Override
	public boolean m_29443_() {
		return !this.m_20096_();
	}

	@Override
	public boolean m_142535_(float dist, float mult, DamageSource src) {
		return false;
	}

	@Override
	protected void m_7840_(double y, boolean onGround, BlockState state, BlockPos pos) {
	}

	@Override
	public boolean m_6898_(ItemStack stack) {
		return false;
	}

	@Override
	public AgeableMob m_142606_(ServerLevel level, AgeableMob other) {
		return null;
	}

	@Override
	protected SoundEvent m_7515_() {
		return SoundEvents.f_12188_;
	}

	@Override
	protected SoundEvent m_7975_(DamageSource source) {
		return SoundEvents.f_12192_;
	}

	@Override
	protected SoundEvent m_5592_() {
		return SoundEvents.f_12189_;
	}

	@Override
	public float m_6100_() {
		// With a random float r in [0, 1), this gives 0.5 + (r - 0.5) * 0.1, a value in [0.45,
		// 0.55).
		return 0.5f + (this.f_19796_.m_188501_() - 0.5f) * 0.1f;
	}

	@Override
	protected void m_7472_(DamageSource src, int looting, boolean recentlyHit) {
		super.m_7472_(src, looting, recentlyHit);
		// Drops 1 plus nextInt(2 + looting) feathers: 1 or 2 without looting, and 1 to 5 at
		// looting 3.
		this.m_19983_(new ItemStack(ModMobs.RAVEN_FEATHER, 1 + this.f_19796_.m_188503_(2 + looting)));
	}

}
