/*
 * Defines a rooted plant monster that reels a target in on a vine, holds it at its mouth and chews
 * it, or bites anything close by. The server-side update in m_8119_ drives a three-state cycle:
 * idle or biting, then vine-latched (VINE holds the target's entity id), then holding (TRAPPED
 * holds the victim's id). It always checks TRAPPED before VINE. Damage handling in m_6469_ can end
 * either state early, and the four synced values let clients show the vine, the held victim, snaps
 * and the awake state.
 */
package net.mcreator.spiderstitanfall.mobs.bloodbloom;

import net.mcreator.spiderstitanfall.mobs.valkyrie.ValkyrieEntity;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class BloodbloomEntity extends Monster {

	/**
	 * VINE and TRAPPED store an entity id, or -1 for none; SNAP stores the tick count of the
	 * latest trap, chew or bite; AWAKE gates the ambient sound.
	 */
	public static final EntityDataAccessor<Integer> VINE = SynchedEntityData.m_135353_(BloodbloomEntity.class,
			EntityDataSerializers.f_135028_);
	public static final EntityDataAccessor<Boolean> AWAKE = SynchedEntityData.m_135353_(BloodbloomEntity.class,
			EntityDataSerializers.f_135035_);
	public static final EntityDataAccessor<Integer> SNAP = SynchedEntityData.m_135353_(BloodbloomEntity.class,
			EntityDataSerializers.f_135028_);
	public static final EntityDataAccessor<Integer> TRAPPED = SynchedEntityData.m_135353_(BloodbloomEntity.class,
			EntityDataSerializers.f_135028_);

	/**
	 * Damage the held victim must deal, counted after the multipliers in m_6469_, before it is
	 * spat out.
	 */
	public static final float BREAK_FREE = 12.0F;

	private float struggle = 0.0F;
	private int trapTicks = 0;
	private int vineTicks = 0;
	/**
	 * Vine and bite cooldowns count down once per update call, and only while nothing is held.
	 */
	private int vineCooldown = 40;
	private int biteCooldown = 0;
	private float damageThisLatch = 0.0F;

	public BloodbloomEntity(EntityType<? extends Monster> type, Level level) {
		super(type, level);
		this.f_21364_ = 12;
	}

	public static AttributeSupplier.Builder createAttributes() {
		return Monster.m_33035_().m_22268_(Attributes.f_22276_, 120.0D).m_22268_(Attributes.f_22281_, 7.0D)
				.m_22268_(Attributes.f_22279_, 0.0D).m_22268_(Attributes.f_22278_, 1.0D)
				.m_22268_(Attributes.f_22277_, 32.0D).m_22268_(Attributes.f_22284_, 4.0D);
	}

	@Override
	protected void m_8097_() {
		super.m_8097_();
		this.f_19804_.m_135372_(VINE, -1);
		this.f_19804_.m_135372_(AWAKE, false);
		this.f_19804_.m_135372_(SNAP, 0);
		this.f_19804_.m_135372_(TRAPPED, -1);
	}

	@Override
	protected void m_8099_() {
		// Retaliation at priority 1 is ranked ahead of player targeting at priority 2.
		this.f_21346_.m_25352_(1, new HurtByTargetGoal(this, new Class[0]));
		this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, 10, true, false, null));
	}

	@Override
	public Component m_7755_() {
		return this.m_8077_() ? super.m_7755_() : Component.m_237113_("Bloodbloom");
	}

	@Override
	protected Component m_5677_() {
		return Component.m_237113_("Bloodbloom");
	}

	@Override
	public boolean m_6094_() {
		return false;
	}

	// Rooted in place: ignores pushes.
	@Override
	public void m_5997_(double x, double y, double z) {
	}

	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		// Multipliers stack: a 10-point axe hit that also matches the tag becomes 10 × 2 × 1.5 =
		// 30.
		if (source.m_7639_() instanceof LivingEntity living && living.m_21205_().m_41720_() instanceof AxeItem) {
			amount *= 2.0F;
		}
		if (source.m_269533_(DamageTypeTags.f_268745_)) {
			amount *= 1.5F;
		}
		boolean hurt = super.m_6469_(source, amount);
		// The trapped victim fights its way out by dealing damage
		if (hurt && source.m_7639_() != null
				&& source.m_7639_().m_19879_() == this.f_19804_.m_135370_(TRAPPED)) {
			// Uses the boosted amount, so a 7-point axe hit counts as 14 and frees the victim at
			// once.
			this.struggle += amount;
			this.m_5496_(SoundEvents.f_12388_, 1.0F, 0.6F);
			if (this.struggle >= BREAK_FREE) {
				this.spitOut(true);
			}
		}
		// While latched, 8 total damage from any source snaps the vine, for example two 4-point
		// hits.
		if (hurt && this.f_19804_.m_135370_(VINE) >= 0) {
			this.damageThisLatch += amount;
			if (this.damageThisLatch >= 8.0F) {
				this.release();
			}
		}
		if (hurt) {
			this.f_19804_.m_135381_(AWAKE, true);
		}
		return hurt;
	}

	/**
	 * Clears the vine first so the hold replaces the latch, and returns early for a Valkyrie so
	 * one is never held.
	 */
	private void trap(LivingEntity victim) {
		this.f_19804_.m_135381_(VINE, -1);
		if (victim instanceof ValkyrieEntity) {
			return;
		}
		this.f_19804_.m_135381_(TRAPPED, victim.m_19879_());
		this.struggle = 0.0F;
		this.trapTicks = 0;
		// Stamps the current tick into SNAP so clients see a snap at the moment of capture.
		this.f_19804_.m_135381_(SNAP, this.f_19797_);
		this.m_5496_(SoundEvents.f_11865_, 1.5F, 0.5F);
		if (victim instanceof Player player) {
			player.m_5661_(Component.m_237113_("\u00a7cThe Bloodbloom has you! \u00a77Attack it to break free."), true);
		}
	}

	private void spitOut(boolean brokeFree) {
		int id = this.f_19804_.m_135370_(TRAPPED);
		// Clears TRAPPED before the lookup, so the victim is let go even if its id no longer
		// resolves.
		this.f_19804_.m_135381_(TRAPPED, -1);
		this.vineCooldown = 100;
		if (this.m_9236_().m_6815_(id) instanceof LivingEntity victim) {
			// Flings the victim along the plant's facing: 1.6 if it broke free, 1.1 if released,
			// with a fixed upward 0.45.
			Vec3 away = Vec3.m_82498_(0.0F, this.m_146908_()).m_82490_(brokeFree ? 1.6 : 1.1);
			victim.m_20334_(away.f_82479_, 0.45, away.f_82481_);
			victim.f_19864_ = true;
		}
		this.m_5496_(brokeFree ? SoundEvents.f_144078_ : SoundEvents.f_12387_, 1.4F, 0.6F);
	}

	@Override
	public void m_6667_(DamageSource source) {
		// A held victim is thrown clear with the broke-free strength before the base handling
		// runs.
		if (this.f_19804_.m_135370_(TRAPPED) >= 0) {
			this.spitOut(true);
		}
		super.m_6667_(source);
	}

	private void release() {
		this.f_19804_.m_135381_(VINE, -1);
		this.vineTicks = 0;
		// Gives an 80-call wait before the next vine, shorter than the 100 set after a spit-out.
		this.vineCooldown = 80;
		this.m_5496_(SoundEvents.f_144238_, 1.0F, 0.6F);
	}

	@Override
	public void m_8119_() {
		super.m_8119_();
		// Horizontal velocity is zeroed on each call, which keeps it rooted while gravity still
		// acts.
		this.m_20334_(0.0D, this.m_20184_().f_82480_, 0.0D);
		// Past this point the logic runs only when f_46443_ is false, and the ServerLevel cast
		// depends on that.
		if (this.m_9236_().f_46443_) {
			return;
		}
		ServerLevel serverLevel = (ServerLevel) this.m_9236_();
		LivingEntity target = this.m_5448_();
		// A dead target, or a player matching either flag, counts as no target for this call only;
		// the goal's target is left as it is.
		if (target != null && (!target.m_6084_() || (target instanceof Player player
				&& (player.m_7500_() || player.m_5833_())))) {
			target = null;
		}
		boolean near = target != null && this.m_20270_(target) < 28.0F;
		// Awake only follows distance on every tenth tick, while damage sets it at once.
		if (near != this.f_19804_.m_135370_(AWAKE) && this.f_19797_ % 10 == 0) {
			this.f_19804_.m_135381_(AWAKE, near);
		}
		if (target != null) {
			Vec3 d = target.m_20182_().m_82546_(this.m_20182_());
			// Yaw from the horizontal offset: a target straight along +z gives atan2(1,0) = 90°,
			// minus 90 = 0.
			float yaw = (float) (Math.atan2(d.f_82481_, d.f_82479_) * 180.0D / Math.PI) - 90.0F;
			this.m_146922_(yaw);
			this.f_20883_ = yaw;
			this.f_20885_ = yaw;
		}
		// Held victim is pinned at the mouth and chewed periodically
		int held = this.f_19804_.m_135370_(TRAPPED);
		if (held >= 0) {
			Entity entity = serverLevel.m_6815_(held);
			if (entity instanceof LivingEntity victim && victim.m_6084_()) {
				// Times out after 200 calls, spitting out on the 201st, so a hold allows at most
				// ten chews.
				if (++this.trapTicks > 200) {
					this.spitOut(false);
					return;
				}
				Vec3 look = Vec3.m_82498_(0.0F, this.m_146908_());
				// The mouth sits 3.2 blocks ahead along the facing and 6.6 up, and the victim is
				// re-placed and stilled there on every call.
				Vec3 mouth = this.m_20182_().m_82549_(look.m_82490_(3.2)).m_82520_(0.0, 6.6, 0.0);
				victim.m_6021_(mouth.f_82479_, mouth.f_82480_, mouth.f_82481_);
				victim.m_20256_(Vec3.f_82478_);
				victim.f_19789_ = 0.0F;
				victim.m_7292_(new MobEffectInstance(MobEffects.f_216964_, 40, 0, false, false));
				victim.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 10, 9, false, false));
				// Every 20 calls a chew deals 60% of the attribute value, e.g. 7 × 0.6 = 4.2, and
				// heals 1.5.
				if (this.trapTicks % 20 == 0) {
					victim.f_19802_ = 0;
					victim.m_6469_(this.m_269291_().m_269333_(this),
							(float) this.m_21133_(Attributes.f_22281_) * 0.6F);
					this.m_5634_(1.5F);
					this.f_19804_.m_135381_(SNAP, this.f_19797_);
					this.m_5496_(SoundEvents.f_11912_, 1.2F, 0.5F);
					serverLevel.m_8767_(ParticleTypes.f_123798_, mouth.f_82479_, mouth.f_82480_ + 0.5,
							mouth.f_82481_, 3, 0.3, 0.3, 0.3, 0.1);
				}
			} else {
				this.spitOut(false);
			}
			// While holding, cooldowns do not tick and no vine or bite can start.
			return;
		}
		if (this.vineCooldown > 0) {
			this.vineCooldown--;
		}
		if (this.biteCooldown > 0) {
			this.biteCooldown--;
		}
		// Vine reels the latched target up toward the mouth
		int latched = this.f_19804_.m_135370_(VINE);
		if (latched >= 0) {
			Entity entity = serverLevel.m_6815_(latched);
			// The latch drops if the entity is gone or dead, is more than 30 away, or vineTicks
			// counts down from 80 to zero.
			if (!(entity instanceof LivingEntity victim) || !victim.m_6084_() || this.m_20270_(victim) > 30.0F
					|| --this.vineTicks <= 0) {
				this.release();
				return;
			}
			Vec3 mouth = this.m_20182_().m_82520_(0.0, 9.5, 0.0);
			Vec3 pull = mouth.m_82546_(victim.m_20182_().m_82520_(0.0, victim.m_20206_() * 0.5, 0.0));
			double dist = pull.m_82553_();
			if (dist > 1.8) {
				// Keeps 60% of the current velocity and adds a pull toward the mouth sized
				// min(0.55, 0.12 + dist × 0.03): at dist 10 the pull is 0.42, and from dist 15 it
				// is capped at 0.55.
				Vec3 vel = victim.m_20184_().m_82490_(0.6)
						.m_82549_(pull.m_82541_().m_82490_(Math.min(0.55, 0.12 + dist * 0.03)));
				// Caps the fall at -0.1 before adding 0.04, so the victim drifts upward rather
				// than dropping.
				victim.m_20334_(vel.f_82479_, Math.max(vel.f_82480_, -0.1) + 0.04, vel.f_82481_);
				victim.f_19864_ = true;
				victim.f_19789_ = 0.0F;
			}
			if (this.vineTicks % 6 == 0) {
				serverLevel.m_5594_(null, victim.m_20183_(), SoundEvents.f_144086_, SoundSource.HOSTILE, 0.8F,
						0.6F);
			}
			// Within 2.4 of the mouth the latch becomes a hold, so pulling stops once dist is
			// under 1.8.
			if (dist < 2.4) {
				this.trap(victim);
			}
			return;
		}
		// Vines fire only from 7 to 24 blocks away and when m_142582_ passes; anything closer is
		// bitten instead.
		if (target != null && this.vineCooldown <= 0 && this.m_20270_(target) > 7.0F && this.m_20270_(target) < 24.0F
				&& this.m_142582_(target)) {
			// A Valkyrie still gets the sounds and the slowness, but no latch is set and the
			// cooldown restarts at 80.
			if (!(target instanceof ValkyrieEntity)) {
				this.f_19804_.m_135381_(VINE, target.m_19879_());
			} else {
				this.vineCooldown = 80;
			}
			this.vineTicks = 80;
			this.damageThisLatch = 0.0F;
			this.m_5496_(SoundEvents.f_12520_, 1.2F, 0.5F);
			serverLevel.m_5594_(null, target.m_20183_(), SoundEvents.f_144131_, SoundSource.HOSTILE, 1.2F,
					0.6F);
			target.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 40, 2));
		} else if (target != null && this.m_20270_(target) < 7.0F && this.biteCooldown <= 0) {
			this.bite(target);
		}
	}

	private void bite(LivingEntity victim) {
		// The 20-call cooldown applies both to bites from the update and to bites through m_7327_.
		this.biteCooldown = 20;
		this.f_19804_.m_135381_(SNAP, this.f_19797_);
		victim.f_19802_ = 0;
		// Full attribute damage, 7 with the base value, plus a heal of 2.
		victim.m_6469_(this.m_269291_().m_269333_(this), (float) this.m_21133_(Attributes.f_22281_));
		victim.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 30, 4));
		this.m_5634_(2.0F);
		((ServerLevel) this.m_9236_()).m_8767_(ParticleTypes.f_123798_, victim.m_20185_(),
				victim.m_20186_() + victim.m_20206_() * 0.6, victim.m_20189_(), 4, 0.2, 0.2, 0.2, 0.1);
		this.m_5496_(SoundEvents.f_11865_, 1.2F, 0.7F);
	}

	@Override
	public boolean m_7327_(Entity target) {
		// Always returns true, even when the cooldown blocks the bite.
		if (target instanceof LivingEntity living && this.biteCooldown <= 0) {
			this.bite(living);
		}
		return true;
	}

	@Override
	protected void m_7472_(DamageSource source, int looting, boolean hit) {
		this.m_19983_(
				new ItemStack(Items.f_42029_, 1 + this.f_19796_.m_188503_(3 + looting)));
		if (this.f_19796_.m_188501_() < 0.5F) {
			this.m_19983_(
					new ItemStack(Items.f_42588_, 1 + this.f_19796_.m_188503_(2)));
		}
		// The chance grows with looting: 0.15 + 0.05 × 2 = 25% at looting 2.
		if (this.f_19796_.m_188501_() < 0.15F + 0.05F * looting) {
			this.m_19983_(new ItemStack(Items.f_41954_));
		}
	}

	@Override
	protected SoundEvent m_7515_() {
		// Returning null while not awake keeps a dormant plant silent.
		return this.f_19804_.m_135370_(AWAKE) ? SoundEvents.f_271535_ : null;
	}

	@Override
	protected SoundEvent m_7975_(DamageSource source) {
		return SoundEvents.f_144078_;
	}

	@Override
	protected SoundEvent m_5592_() {
		return SoundEvents.f_144073_;
	}

	@Override
	public float m_6100_() {
		return 0.6F;
	}
}
