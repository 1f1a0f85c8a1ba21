package net.mcreator.spiderstitanfall.mobs.demoneye;

import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * A flying eye that drifts toward its target, wobbling around the line of sight
 * as it approaches, and bumps into it on contact before backing off. Without a
 * target it wanders through the air.
 */
public class DemonEyeEntity extends Monster {
	private int bumpCooldown = 0;
	private Vec3 wander = Vec3.f_82478_;

	public DemonEyeEntity(EntityType<? extends Monster> type, Level level) {
		super(type, level);
		m_20242_(true);
		f_21364_ = 6;
	}

	public static AttributeSupplier.Builder createAttributes() {
		return Monster.m_33035_().m_22268_(Attributes.f_22276_, 18.0)
				.m_22268_(Attributes.f_22281_, 4.0).m_22268_(Attributes.f_22279_, 0.3)
				.m_22268_(Attributes.f_22277_, 32.0);
	}

	@Override
	protected void m_8099_() {
		this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
		this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
	}

	@Override
	public Component m_7755_() {
		// Show the custom name when named; otherwise the species name.
		return m_8077_() ? super.m_7755_() : Component.m_237113_("Demon Eye");
	}

	@Override
	protected Component m_5677_() {
		return Component.m_237113_("Demon Eye");
	}

	@Override
	public boolean m_142535_(float fallDistance, float multiplier, DamageSource source) {
		return false;
	}

	@Override
	public void m_8107_() {
		super.m_8107_();
		// Steering runs only on the server side. Client instances skip everything below, including
		// the facing update.
		if (m_9236_().f_46443_)
			return;
		if (bumpCooldown > 0)
			bumpCooldown--;

		LivingEntity target = this.m_5448_();
		Vec3 motion = this.m_20184_();

		// Creative and spectator players count as no target, so the eye wanders instead of chasing
		// them.
		if (target != null && target.m_6084_() && !(target instanceof Player p && (p.m_7500_() || p.m_5833_()))) {
			// Aim slightly below the victim's eyes.
			Vec3 want = target.m_146892_().m_82520_(0, -0.3, 0)
										.m_82546_(this.m_20182_().m_82520_(0, this.m_20206_() / 2.0f, 0));
			// Wobble around the sightline instead of flying straight at the prey.
			double orbit = Math.sin(f_19797_ * 0.25) * 0.04;
			// During the bump cooldown the approach speed drops from 0.42 to 0.08, so the eye
			// lingers after backing off. The orbit term (-z, x) is horizontal and perpendicular to
			// the sightline.
			Vec3 approach = want.m_82541_().m_82490_(bumpCooldown > 0 ? 0.08 : 0.42)
										.m_82520_(-want.f_82481_ * orbit, Math.cos(f_19797_ * 0.2) * 0.03, want.f_82479_ * orbit);
			// Keeps 90% of the current velocity and adds 8% of the gap to the desired one, so
			// speed eases in. From rest with approach 0.42, the first tick gives 0.42 * 0.08 =
			// 0.0336.
			motion = motion.m_82490_(0.9).m_82549_(approach.m_82546_(motion).m_82490_(0.08));

			// Bump the prey whenever it actually gets close enough to be shoved.
			if (bumpCooldown <= 0 && this.m_20191_().m_82400_(0.3).m_82381_(target.m_20191_())) {
				this.m_7327_(target);
				Vec3 j = want.m_82541_();
				// Replaces the motion outright rather than blending it: a recoil of 0.8 away from
				// the target plus a 0.25 lift.
				motion = j.m_82490_(-0.8).m_82520_(0, 0.25, 0);
				target.m_5997_(j.f_82479_ * 0.5, 0.2, j.f_82481_ * 0.5);
				target.f_19864_ = true;
				// The bump cooldown lasts 22 ticks and counts down once per server tick at the top
				// of this method.
				this.bumpCooldown = 22;
				this.m_5496_(SoundEvents.f_12388_, 1.2f, 0.7f);
			}
		} else {
			// No target: drift gently in a wandering bob.
			if (f_19797_ % 60 == 0 || wander == Vec3.f_82478_)
				wander = new Vec3(f_19796_.m_188583_() * 0.06, f_19796_.m_188583_() * 0.03, f_19796_.m_188583_() * 0.06);
			motion = motion.m_82490_(0.92).m_82549_(wander.m_82490_(0.15));
			// Keep it from sinking under the terrain.
			if (!m_9236_().m_8055_(this.m_20183_().m_6625_(2)).m_60795_())
				motion = motion.m_82520_(0, 0.02, 0);
		}

		// On a horizontal collision, reverses horizontal motion and damps it to 80%. Vertical
		// motion is kept.
		if (this.f_19862_)
			motion = new Vec3(-motion.f_82479_ * 0.8, motion.f_82480_, -motion.f_82481_ * 0.8);
		this.m_20256_(motion);
		// Face the direction of travel.
		if (motion.m_82556_() > 1.0E-4) {
			// atan2(z, x) measures from +x, and yaw 0 faces +z, hence the -90. Motion along +z
			// gives 90 - 90 = 0.
			float yaw = (float) (Math.atan2(motion.f_82481_, motion.f_82479_) * 180.0 / Math.PI) - 90;
			this.m_146922_(yaw);
			this.f_20883_ = this.f_20885_ = yaw;
			this.m_146926_((float) (-Math.atan2(motion.f_82480_, Math.sqrt(motion.f_82479_ * motion.f_82479_ + motion.f_82481_ * motion.f_82481_)) * 180.0 / Math.PI));
		}
	}

	@Override
	public void m_7023_(Vec3 travelVector) {
		// Pure flight: move by the accumulated momentum only, with no walking,
		// gravity or ground friction.
		this.m_6478_(MoverType.SELF, this.m_20184_());
	}

	@Override
	protected void m_7472_(DamageSource source, int looting, boolean recentlyHit) {
		// 35% chance plus 10% per Looting level, so Looting 3 gives 65%. The second drop is a flat
		// 10% that Looting does not affect.
		if (this.f_19796_.m_188501_() < 0.35f + 0.1f * looting)
			this.m_19983_(new ItemStack(Items.f_42591_));
		if (this.f_19796_.m_188501_() < 0.1f)
			this.m_19983_(new ItemStack(Items.f_42592_));
	}

	@Override
	protected SoundEvent m_7515_() {
		return SoundEvents.f_12227_;
	}

	@Override
	protected SoundEvent m_7975_(DamageSource ds) {
		return SoundEvents.f_12386_;
	}

	@Override
	protected SoundEvent m_5592_() {
		return SoundEvents.f_12385_;
	}

	@Override
	public float m_6100_() {
		return 1.4f;
	}
}
