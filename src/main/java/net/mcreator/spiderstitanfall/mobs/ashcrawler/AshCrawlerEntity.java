/*
 * Implements the Ash Crawler as a Monster whose hiding state is a synced burrowed flag. On the
 * server the AI step counts ticks spent on the ground with no target and almost no motion; past
 * 100 such ticks, each tick has a 1 in 40 chance to set the flag. While burrowed, navigation is
 * stopped and horizontal motion zeroed every tick until a nearby player passes the checks or
 * damage arrives, and either one calls emerge to clear the flag, restart the counter and play
 * particles and sounds. Melee hits and death drops add their own random rolls.
 */
package net.mcreator.spiderstitanfall.mobs.ashcrawler;

import net.mcreator.spiderstitanfall.world.HellFlora;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LeapAtTargetGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

/**
 * Ash Crawler — small burrowing mob. Burrows when idle and emerges when a player comes near
 * or when it is hurt. Drops ash blocks; bites can set the target ablaze.
 */
public class AshCrawlerEntity extends Monster
{
	/**
	 * Kept in synced entity data so the client renderer can read burrowed() and sink the model; it
	 * starts as false in the define step below.
	 */
	public static final EntityDataAccessor<Boolean> BURROWED =
			SynchedEntityData.m_135353_(AshCrawlerEntity.class, EntityDataSerializers.f_135035_);

	/**
	 * Server-side count of consecutive still, targetless, grounded ticks; any other tick resets it
	 * to 0.
	 */
	private int idle = 0;

	public AshCrawlerEntity(EntityType<? extends Monster> type, Level level)
	{
		super(type, level);
		this.f_21364_ = 5;
	}

	public static AttributeSupplier.Builder createAttributes()
	{
		return Monster.m_33035_()
				.m_22268_(Attributes.f_22276_, 14.0D)
				.m_22268_(Attributes.f_22281_, 4.0D)
				.m_22268_(Attributes.f_22279_, 0.36D)
				.m_22268_(Attributes.f_22277_, 24.0D)
				.m_22268_(Attributes.f_22284_, 2.0D);
	}

	@Override
	protected void m_8097_()
	{
		super.m_8097_();
		this.f_19804_.m_135372_(BURROWED, false);
	}

	public boolean burrowed()
	{
		return this.f_19804_.m_135370_(BURROWED);
	}

	@Override
	protected void m_8099_()
	{
		// Goals with lower priority numbers are preferred when they compete.
		this.f_21345_.m_25352_(0, new FloatGoal(this));
		this.f_21345_.m_25352_(2, new LeapAtTargetGoal(this, 0.35f));
		this.f_21345_.m_25352_(3, new MeleeAttackGoal(this, 1.25d, true));
		this.f_21345_.m_25352_(6, new WaterAvoidingRandomStrollGoal(this, 0.8d));
		this.f_21345_.m_25352_(7, new RandomLookAroundGoal(this));
		this.f_21346_.m_25352_(1, new HurtByTargetGoal(this).m_26044_());
		this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
	}

	@Override
	public Component m_7755_()
	{
		// A custom name takes precedence; without one the literal "Ash Crawler" is shown.
		return this.m_8077_() ? super.m_7755_() : Component.m_237113_("Ash Crawler");
	}

	@Override
	protected Component m_5677_()
	{
		return Component.m_237113_("Ash Crawler");
	}

	@Override
	public boolean m_20145_()
	{
		return false;
	}

	@Override
	public boolean m_6469_(DamageSource source, float amount)
	{
		// The flag is cleared before the base damage handling runs, so a hit always unburrows even
		// if that handling rejects the damage.
		if (this.burrowed())
			this.emerge();
		return super.m_6469_(source, amount);
	}

	private void emerge()
	{
		this.f_19804_.m_135381_(BURROWED, false);
		// Restarting the count means the full 100-tick idle stretch must pass again before
		// reburrowing.
		this.idle = 0;
		if (this.m_9236_() instanceof ServerLevel sl)
		{
			// The particles take their look from the block state directly below the crawler's
			// position.
			sl.m_8767_(new BlockParticleOption(ParticleTypes.f_123794_,
							this.m_9236_().m_8055_(this.m_20183_().m_7495_())),
					this.m_20185_(), this.m_20186_() + 0.3, this.m_20189_(), 30, 0.4, 0.2, 0.4, 0.1);
			sl.m_8767_(ParticleTypes.f_123790_, this.m_20185_(), this.m_20186_() + 0.5, this.m_20189_(), 30, 0.5, 0.5, 0.5, 0.02);
		}
		this.m_5496_(SoundEvents.f_12331_, 1.2f, 0.7f);
		this.m_5496_(SoundEvents.f_12419_, 1.2f, 0.6f);
	}

	@Override
	public void m_8107_()
	{
		// Only the server runs the burrowed branch; on the client the code falls through to the
		// base step and then returns.
		if (!this.m_9236_().f_46443_ && this.burrowed())
		{
			this.m_21573_().m_26573_();
			// The vertical component is kept, so only horizontal movement is held at zero.
			this.m_20334_(0, this.m_20184_().f_82480_, 0);
			// Emerge when a player comes near.
			Player p = this.m_9236_().m_45930_(this, 6.0D);
			if (p != null && !p.m_7500_() && !p.m_5833_())
			{
				this.emerge();
				this.m_6710_(p);
				// Adds 0.45 upward velocity so the crawler pops out as it targets the player.
				this.m_20256_(this.m_20184_().m_82520_(0, 0.45, 0));
			}
			// The base step still runs while burrowed, but the early return skips idle counting,
			// so the count stays where it was until emerge resets it.
			super.m_8107_();
			return;
		}
		super.m_8107_();
		if (this.m_9236_().f_46443_)
			return;

		LivingEntity t = this.m_5448_();
		if (t == null && this.m_20096_() && this.m_20184_().m_165925_() < 0.001d)
			this.idle++;
		else
			this.idle = 0;
		// Idle long enough, maybe go back underground.
		if (this.idle > 100 && this.f_19796_.m_188503_(40) == 0)
		{
			this.f_19804_.m_135381_(BURROWED, true);
			((ServerLevel) this.m_9236_()).m_8767_(ParticleTypes.f_123790_, this.m_20185_(), this.m_20186_() + 0.3,
					this.m_20189_(), 20, 0.4, 0.2, 0.4, 0.01);
			this.m_5496_(SoundEvents.f_12335_, 1.0f, 0.6f);
		}
	}

	@Override
	public boolean m_7327_(Entity target)
	{
		boolean hit = super.m_7327_(target);
		// Only a landed hit on a living target rolls the 35% chance.
		if (hit && target instanceof LivingEntity le && this.f_19796_.m_188501_() < 0.35f)
			le.m_20254_(3);
		return hit;
	}

	@Override
	protected void m_7472_(DamageSource source, int looting, boolean recentlyHit)
	{
		// Looting adds 0.1 per level: level 0 gives 50%, level 3 gives 80%, and level 5 or more
		// always drops.
		if (this.f_19796_.m_188501_() < 0.5f + 0.1f * looting)
			this.m_19983_(new ItemStack(Items.f_42542_));
		// A separate 40% roll drops 1 or 2 ash blocks, since the bounded random gives 0 or 1.
		if (this.f_19796_.m_188501_() < 0.4f)
			this.m_19983_(new ItemStack(HellFlora.BLOCKS
					.get("ash_block"), 1 + this.f_19796_.m_188503_(2)));
	}

	@Override
	protected SoundEvent m_7515_()
	{
		// Returns no sound while burrowed, so a hidden crawler stays silent.
		return this.burrowed() ? null : SoundEvents.f_12419_;
	}

	@Override
	protected SoundEvent m_7975_(DamageSource source)
	{
		return SoundEvents.f_12421_;
	}

	@Override
	protected SoundEvent m_5592_()
	{
		return SoundEvents.f_12420_;
	}

	@Override
	public float m_6100_()
	{
		return 0.55f;
	}
}
