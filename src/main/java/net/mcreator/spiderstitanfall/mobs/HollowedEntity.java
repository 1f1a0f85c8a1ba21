/*
 * A tall monster that freezes whenever a player looks at it. Each server AI step scans the
 * players' view cones, stores the result in a synced flag, and zeroes its movement before the
 * parent step runs. The attack and stroll goals, its melee hits, pushing and ambient sound all
 * check that flag. A rotation lock then caps turning at 2.5° per tick and holds its facing while
 * it is watched or still. On death it drops 1 to 3+looting darkwood branches.
 */
package net.mcreator.spiderstitanfall.mobs;

import net.mcreator.spiderstitanfall.init.SpidersTitanfallModItems;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class HollowedEntity extends Monster {

	/**
	 * Set each server AI step and read on both sides through isWatched.
	 */
	private static final EntityDataAccessor<Boolean> WATCHED = SynchedEntityData.m_135353_(HollowedEntity.class, EntityDataSerializers.f_135035_);

	public static final double VISUAL_HEIGHT = 24.0;

	/** maximum turn (deg per tick) while moving unwatched. */
	public static final float MAX_TURN = 2.5F;

	// the culling box is stretched up to the full visual height and widened
	@Override
	public AABB m_6921_() {
		// The top rises by 27 minus the hitbox height, so the box always reaches 27 blocks above
		// the feet.
		return this.m_20191_().m_82363_(0.0, VISUAL_HEIGHT - this.m_20206_() + 3.0, 0.0).m_82377_(5.0, 0.0, 5.0);
	}

	public HollowedEntity(EntityType<? extends Monster> type, Level level) {
		super(type, level);
		this.f_21364_ = 10;
	}

	public static AttributeSupplier.Builder createAttributes() {
		return Monster.m_33035_().m_22268_(Attributes.f_22276_, 120.0).m_22268_(Attributes.f_22279_, 0.28).m_22268_(Attributes.f_22281_, 14.0)
				.m_22268_(Attributes.f_22277_, 40.0).m_22268_(Attributes.f_22278_, 0.9).m_22268_(Attributes.f_22284_, 6.0);
	}

	@Override
	protected void m_8097_() {
		super.m_8097_();
		this.f_19804_.m_135372_(WATCHED, false);
	}

	public boolean isWatched() {
		return this.f_19804_.m_135370_(WATCHED);
	}

	protected Component m_5677_() {
		return Component.m_237113_("Hollowed");
	}

	@Override
	protected void m_8099_() {
		// The gate applies to starting and to continuing, so being looked at cancels an attack
		// that is already running.
		this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.0, true) {
			@Override
			public boolean m_8036_() {
				return !HollowedEntity.this.isWatched() && super.m_8036_();
			}

			@Override
			public boolean m_8045_() {
				return !HollowedEntity.this.isWatched() && super.m_8045_();
			}
		});
		// Only the start is gated. A stroll that is already running is halted because the AI step
		// stops navigation each time.
		this.f_21345_.m_25352_(7, new WaterAvoidingRandomStrollGoal(this, 0.6) {
			@Override
			public boolean m_8036_() {
				return !HollowedEntity.this.isWatched() && super.m_8036_();
			}
		});
		this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
		this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
	}

	// the freeze: if any living non-spectator player within 64 blocks looks at
	// any point from its feet up to its visual height and can see it, it is watched.
	private boolean anyoneLooking() {
		for (Player p : this.m_9236_().m_6907_()) {
			// Squared distance avoids a square root. 64² = 4096.
			if (p.m_5833_() || !p.m_6084_() || p.m_20280_(this) > 64.0 * 64.0)
				continue;
			Vec3 look = p.m_20252_(1.0F).m_82541_();
			Vec3 eye = p.m_146892_();
			// Samples 20 points, from 0.3 to 23.1 blocks above the feet.
			for (double h = 0.3; h <= VISUAL_HEIGHT; h += 1.2) {
				Vec3 to = new Vec3(this.m_20185_(), this.m_20186_() + h, this.m_20189_()).m_82546_(eye);
				double len = to.m_82553_();
				// angular tolerance: the further away, the narrower the cone
				if ((len < 0.01 || look.m_82526_(to.m_82490_(1.0 / len)) > 1.0 - 0.6 / Math.max(2.0, len) - 0.02) && p.m_142582_(this))
					return true;
			}
		}
		return false;
	}

	@Override
	public void m_8107_() {
		if (!this.m_9236_().m_5776_()) {
			boolean watched = this.anyoneLooking();
			this.f_19804_.m_135381_(WATCHED, watched);
			if (watched) {
				// Freezes navigation, horizontal velocity and both movement inputs before the
				// parent AI step, so that step moves nothing.
				this.m_21573_().m_26573_();
				this.m_20334_(0.0, this.m_20184_().f_82480_, 0.0);
				this.f_20902_ = 0.0F;
				this.f_20900_ = 0.0F;
			}
		}
		super.m_8107_();
		if (this.m_9236_().m_5776_())
			return;
		// rotation lock: while watched or standing still the body holds its
		// yaw; otherwise it turns at most MAX_TURN degrees per tick.
		double moved = this.m_20184_().m_165925_();
		float target = this.m_146908_();
		// A squared horizontal speed below 0.0004 (0.02 per tick) counts as standing still.
		if (this.isWatched() || moved < 0.0004)
			target = this.lockedYaw;
		else
			target = this.lockedYaw + Mth.m_14036_(Mth.m_14177_(target - this.lockedYaw), -MAX_TURN, MAX_TURN);
		this.lockedYaw = target;
		this.m_146922_(target);
		this.f_20883_ = target;
		// The same yaw goes to all three rotation fields so the model cannot drift from the locked
		// facing.
		this.f_20885_ = target;
	}

	// the yaw held by the rotation lock; initialised from the current yaw on the first tick
	private float lockedYaw = Float.NaN;

	@Override
	public void m_8119_() {
		// Seeded before the parent tick so the first AI step never rotates from NaN.
		if (Float.isNaN(this.lockedYaw))
			this.lockedYaw = this.m_146908_();
		super.m_8119_();
	}

	@Override
	public int m_8085_() {
		return 0;
	}

	@Override
	public int m_21529_() {
		return 1;
	}

	@Override
	public boolean m_7327_(Entity target) {
		// A watched mob deals no melee damage, even if an attack was already under way.
		return !this.isWatched() && super.m_7327_(target);
	}

	// cannot be pushed while watched
	@Override
	public boolean m_6094_() {
		return !this.isWatched();
	}

	@Override
	protected SoundEvent m_7515_() {
		// A watched mob makes no ambient sound.
		return this.isWatched() ? null : SoundEvents.f_12638_;
	}

	@Override
	protected SoundEvent m_7975_(DamageSource source) {
		return SoundEvents.f_12634_;
	}

	@Override
	protected SoundEvent m_5592_() {
		return SoundEvents.f_12630_;
	}

	@Override
	public float m_6100_() {
		return 0.5F;
	}

	@Override
	protected void m_7472_(DamageSource src, int looting, boolean recentlyHit) {
		super.m_7472_(src, looting, recentlyHit);
		// nextInt(3+looting)+1 gives 1–3 branches at looting 0 and 1–6 at looting 3.
		this.m_19983_(new ItemStack(SpidersTitanfallModItems.DARKWOOD_BRANCH.get(), 1 + this.f_19796_.m_188503_(3 + looting)));
	}
}
