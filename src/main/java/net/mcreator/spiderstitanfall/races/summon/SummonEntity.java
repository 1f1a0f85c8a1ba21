/*
 * Runs one mob class shared by every summon kind: the SummonKind passed to the constructor selects
 * stats, sounds, on-hit effects, particles and one special ability, which the server part of
 * m_8119_ runs each tick. Three synced values carry the level, a charging flag and the current
 * scripted attack number to clients, where m_7350_ records when an attack started and clientFx
 * draws ambient particles. Ownership is a UUID stored in persistent data under race_owner, and
 * friend uses it so that the owner and summons of the same owner are neither hurt nor targeted.
 * Entities of type Summons.WILD_SYNDICATE act as a hostile mob with their own goals, drops and
 * despawning, while the others follow and guard their owner. The VOID_DRAGON kind either picks one
 * of four timed attacks itself or runs one given through command, with each cooldown also copied
 * onto the owner's staff.
 */
package net.mcreator.spiderstitanfall.races.summon;

import java.util.EnumSet;
import java.util.List;
import java.util.UUID;

import net.mcreator.spiderstitanfall.radial.RadialWeapons;
import net.mcreator.spiderstitanfall.world.HellFlora;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.FlyingMoveControl;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomFlyingGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.goal.target.TargetGoal;
import net.minecraft.world.entity.ai.navigation.FlyingPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.SmallFireball;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.phys.Vec3;

import org.joml.Vector3f;

public class SummonEntity extends PathfinderMob {

	/**
	 * LEVEL defaults to 1 in m_8097_. CHARGING is set while a root lash, flame stream or ram dash
	 * is active, and it latches the dragon's landing slam. ATTACK is 0 when idle and otherwise
	 * holds the running dragon attack number, from 1 to 4.
	 */
	public static final EntityDataAccessor<Integer> LEVEL = SynchedEntityData.m_135353_(SummonEntity.class, EntityDataSerializers.f_135028_);
	public static final EntityDataAccessor<Boolean> CHARGING = SynchedEntityData.m_135353_(SummonEntity.class, EntityDataSerializers.f_135035_);
	public static final EntityDataAccessor<Integer> ATTACK = SynchedEntityData.m_135353_(SummonEntity.class, EntityDataSerializers.f_135028_);

	/**
	 * Indexed by attack number, with index 0 unused. For attack 4, the landing slam moves the tick
	 * counter up to 28, so at most 12 ticks of the 40 remain after landing.
	 */
	public static final int[] ATTACK_LEN = { 0, 46, 56, 26, 40 };
	/**
	 * atkT counts ticks since command reset it to 0. atkTarget is the entity that command chose
	 * for the current dragon attack.
	 */
	private int atkT = 0;
	private LivingEntity atkTarget;
	/**
	 * Client-only copies, written in m_7350_ when ATTACK changes. They hold the attack number and
	 * the tickCount at which it arrived.
	 */
	public int clientAtkStart = -100, clientAtk = 0;

	public final SummonKind kind;
	/**
	 * Shared ability cooldown, lowered by one each server tick. Each kind fires its ability only
	 * at 0 and then sets a new value. Starting at 40 blocks any ability for the first 40 ticks.
	 */
	private int special = 40;
	/**
	 * Remaining ticks of a root-lash lockout or a ram dash.
	 */
	private int chargeTicks = 0;
	/**
	 * Remaining ticks of the Syndicate flame stream. While it is above 0, the tick handler returns
	 * before any other ability can start.
	 */
	private int flameT = 0;

	/**
	 * Non-wild summons get f_21364_ set to 0 here. The wild path sets it to 30 when goals are
	 * registered.
	 */
	public SummonEntity(EntityType<? extends SummonEntity> type, Level level, SummonKind kind) {
		super(type, level);
		this.kind = kind;
		if (!wild())
			this.f_21364_ = 0;
		if (kind.flying) {
			this.f_21342_ = new FlyingMoveControl(this, 20, true);
			this.m_20242_(true);
		}
		// Lava gets 0 for FLAME_GOLEM and SYNDICATE and -1 for every other kind. Both fire path
		// types get 0 for all kinds.
		this.m_21441_(BlockPathTypes.LAVA, kind == SummonKind.FLAME_GOLEM || kind == SummonKind.SYNDICATE ? 0.0F : -1.0F);
		this.m_21441_(BlockPathTypes.DANGER_FIRE, 0.0F);
		this.m_21441_(BlockPathTypes.DAMAGE_FIRE, 0.0F);
	}

	/**
	 * Base values come from the kind's hp, dmg and speed, plus 32 for f_22277_. Three further
	 * attributes are fixed per kind, with heavier kinds getting higher values.
	 */
	public static AttributeSupplier.Builder attributes(SummonKind k) {
		AttributeSupplier.Builder b = Mob.m_21552_().m_22268_(Attributes.f_22276_, k.hp).m_22268_(Attributes.f_22281_, k.dmg)
				.m_22268_(Attributes.f_22279_, k.speed).m_22268_(Attributes.f_22277_, 32)
				.m_22268_(Attributes.f_22278_, k == SummonKind.ENT || k == SummonKind.FLAME_GOLEM || k == SummonKind.DRAGONATE || k == SummonKind.VOID_DRAGON
						? 1.0 : 0.3)
				.m_22268_(Attributes.f_22284_,
						k == SummonKind.VOID_DRAGON ? 18.0 : k == SummonKind.DRAGONATE || k == SummonKind.FLAME_GOLEM ? 10.0 : 4.0)
				.m_22268_(Attributes.f_22282_, k == SummonKind.ENT || k == SummonKind.FLAME_GOLEM ? 1.5 : 0.4);
		// Flying kinds also get f_22280_ at 1.6 times their speed; for example, speed 0.3 gives
		// 0.48.
		if (k.flying)
			b.m_22268_(Attributes.f_22280_, k.speed * 1.6);
		return b;
	}

	@Override
	protected void m_8097_() {
		super.m_8097_();
		this.f_19804_.m_135372_(LEVEL, 1);
		this.f_19804_.m_135372_(CHARGING, false);
		this.f_19804_.m_135372_(ATTACK, 0);
	}

	public int summonLevel() {
		return this.f_19804_.m_135370_(LEVEL);
	}

	/**
	 * Health scales by 25% and damage by 20% for each level above 1. For example, level 3 gives
	 * 1.5 times the kind's hp and 1.4 times its dmg, and level 1 leaves both unchanged. Health is
	 * then set to the new maximum, so the summon starts full.
	 */
	public void setup(int lvl) {
		this.f_19804_.m_135381_(LEVEL, lvl);
		this.m_21051_(Attributes.f_22276_).m_22100_(kind.hp * (1.0 + 0.25 * (lvl - 1)));
		this.m_21051_(Attributes.f_22281_).m_22100_(kind.dmg * (1.0 + 0.2 * (lvl - 1)));
		this.m_21153_(this.m_21233_());
	}

	@Override
	public Component m_7755_() {
		if (wild())
			return this.m_8077_() ? super.m_7755_() : Component.m_237113_(kind.title);
		return Component.m_237113_(kind.title + " \u00A77(Lv " + summonLevel() + ")");
	}

	@Override
	protected Component m_5677_() {
		return Component.m_237113_(kind.title);
	}

	@Override
	protected PathNavigation m_6037_(Level l) {
		SummonKind k = Summons.kindOf(this.m_6095_());
		if (k != null && k.flying) {
			FlyingPathNavigation n = new FlyingPathNavigation(this, l);
			n.m_26440_(false);
			n.m_7008_(true);
			n.m_26443_(true);
			return n;
		}
		return super.m_6037_(l);
	}

	/**
	 * Looks up the player by the stored UUID in this level only. Returns null when the tag is
	 * missing or that player is not present.
	 */
	public Player owner() {
		CompoundTag t = this.getPersistentData();
		return t.m_128403_("race_owner") ? this.m_9236_().m_46003_(t.m_128342_("race_owner")) : null;
	}

	/**
	 * Returns true for the owner, matched by object or by UUID. It also returns true for any
	 * entity tagged spider_race_summon whose race_owner equals this one's. Because the second
	 * check compares UUIDs directly, summons of the same owner stay friendly while the owner is
	 * offline. Both entities must carry race_owner for that match.
	 */
	private boolean friend(Entity e) {
		if (e == null)
			return false;
		Player o = owner();
		if (o != null && (e == o || o.m_20148_().equals(e.m_20148_())))
			return true;
		return e.m_19880_().contains("spider_race_summon") && e.getPersistentData().m_128403_("race_owner") && this.getPersistentData().m_128403_("race_owner")
				&& e.getPersistentData().m_128342_("race_owner").equals(this.getPersistentData().m_128342_("race_owner"));
	}

	@Override
	public boolean m_7307_(Entity e) {
		return friend(e) || super.m_7307_(e);
	}

	@Override
	public boolean m_6469_(DamageSource s, float amt) {
		if (friend(s.m_7639_()))
			return false;
		return super.m_6469_(s, amt);
	}

	@Override
	public boolean m_142535_(float d, float m, DamageSource s) {
		return kind.flying || kind == SummonKind.ENT ? false : super.m_142535_(d, m, s);
	}

	public boolean wild() {
		return this.m_6095_() == Summons.WILD_SYNDICATE;
	}

	@Override
	protected void m_8099_() {
		if (this.m_6095_() == Summons.WILD_SYNDICATE) {
			this.f_21345_.m_25352_(0, new FloatGoal(this));
			this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.4, true));
			this.f_21345_.m_25352_(5, new WaterAvoidingRandomFlyingGoal(this, 0.8));
			this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 16));
			this.f_21345_.m_25352_(7, new RandomLookAroundGoal(this));
			this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
			this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
			this.f_21364_ = 30;
			return;
		}
		SummonKind k = Summons.kindOf(this.m_6095_());
		this.f_21345_.m_25352_(0, new FloatGoal(this));
		// Lower numbers run first, so melee (2) outranks following (3) and looking (5, 6). Flying
		// kinds close in faster, at 1.4 against 1.25.
		this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, k != null && k.flying ? 1.4 : 1.25, true));
		this.f_21345_.m_25352_(3, new FollowOwner());
		this.f_21345_.m_25352_(5, new LookAtPlayerGoal(this, Player.class, 10));
		this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this));
		// Retaliation is skipped when the last attacker is a friend. Stray hits from the owner or
		// from sibling summons therefore do not turn summons on each other.
		this.f_21346_.m_25352_(0, new HurtByTargetGoal(this) {
			@Override
			public boolean m_8036_() {
				return super.m_8036_() && !friend(SummonEntity.this.m_21188_());
			}
		});
		this.f_21346_.m_25352_(1, new GuardOwner());
	}

	@Override
	protected void m_7472_(DamageSource s, int l, boolean h) {
		if (!wild())
			return;
		this.m_19983_(new ItemStack(Items.f_42585_, 1 + this.f_19796_.m_188503_(2 + l)));
		this.m_19983_(new ItemStack(HellFlora.SYNDICATE_CLAW, 1 + (this.f_19796_.m_188501_() < 0.4f + 0.15f * l ? 1 : 0)));
		this.m_19983_(new ItemStack(Items.f_42542_, this.f_19796_.m_188503_(3 + l)));
		if (this.f_19796_.m_188501_() < 0.08f + 0.03f * l)
			this.m_19983_(new ItemStack(Items.f_42586_));
	}

	@Override
	public boolean m_6785_(double d) {
		return wild() && d > 16384;
	}

	@Override
	protected boolean m_6125_() {
		return wild();
	}

	@Override
	protected SoundEvent m_7515_() {
		return switch (kind) {
		case ENT, SAPLING_ENT -> SoundEvents.f_12638_;
		case SYNDICATE -> SoundEvents.f_11701_;
		case FLAME_GOLEM -> SoundEvents.f_12112_;
		case DRAGONATE -> SoundEvents.f_12356_;
		case VOID_DRAGON -> SoundEvents.f_11894_;
		case VOID_STALKER -> SoundEvents.f_11899_;
		case LANTERN_WRAITH -> SoundEvents.f_12404_;
		};
	}

	@Override
	protected SoundEvent m_7975_(DamageSource s) {
		return switch (kind) {
		case ENT, SAPLING_ENT -> SoundEvents.f_12630_;
		case SYNDICATE -> SoundEvents.f_11704_;
		case FLAME_GOLEM -> SoundEvents.f_12008_;
		case DRAGONATE -> SoundEvents.f_12360_;
		case VOID_DRAGON -> SoundEvents.f_11895_;
		case VOID_STALKER -> SoundEvents.f_11849_;
		case LANTERN_WRAITH -> SoundEvents.f_12502_;
		};
	}

	@Override
	protected SoundEvent m_5592_() {
		return switch (kind) {
		case ENT, SAPLING_ENT -> SoundEvents.f_12630_;
		case SYNDICATE -> SoundEvents.f_11703_;
		case FLAME_GOLEM -> SoundEvents.f_12059_;
		case DRAGONATE -> SoundEvents.f_12359_;
		case VOID_DRAGON -> SoundEvents.f_11891_;
		case VOID_STALKER -> SoundEvents.f_11900_;
		case LANTERN_WRAITH -> SoundEvents.f_12501_;
		};
	}

	@Override
	public float m_6100_() {
		return kind == SummonKind.ENT || kind == SummonKind.FLAME_GOLEM ? 0.5f : 0.8f;
	}

	@Override
	public boolean m_7327_(Entity t) {
		boolean hit = super.m_7327_(t);
		if (hit && t instanceof LivingEntity v) {
			switch (kind) {
			case ENT, SAPLING_ENT -> v.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 60, 3));
			case SYNDICATE -> v.m_20254_(5);
			case FLAME_GOLEM -> {
				v.m_20254_(6);
				v.m_5997_(0.0, 0.9, 0.0);
				v.f_19864_ = true;
			}
			case VOID_STALKER -> v.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 40, 0));
			case LANTERN_WRAITH -> v.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 60, 0));
			default -> {
			}
			}
			if (kind == SummonKind.ENT || kind == SummonKind.FLAME_GOLEM)
				this.m_5496_(SoundEvents.f_12057_, 1.2f, 0.6f);
		}
		return hit;
	}

	@Override
	public void m_8119_() {
		// The superclass tick runs first. The client side then only draws particles, so every
		// ServerLevel cast below runs only on the server.
		super.m_8119_();
		if (this.m_9236_().f_46443_) {
			clientFx();
			return;
		}
		// A flying summon with no target that is not already falling faster than 0.05 sinks by
		// 0.02 per tick while the block three below is air. It is pushed up by 0.06 when the block
		// directly under it passes m_280296_. Together these keep an idle flyer hovering low.
		if (kind.flying) {
			LivingEntity tg = this.m_5448_();
			if (tg == null && this.m_20184_().f_82480_ > -0.05 && this.m_9236_().m_8055_(this.m_20183_().m_6625_(3)).m_60795_())
				this.m_20256_(this.m_20184_().m_82520_(0, -0.02, 0));
			if (this.m_9236_().m_8055_(this.m_20183_().m_7495_()).m_280296_())
				this.m_20256_(this.m_20184_().m_82520_(0, 0.06, 0));
		}

		if (special > 0)
			special--;
		// fade out during the last 50 ticks before expiry
		long left = this.getPersistentData().m_128454_("race_expire") - this.m_9236_().m_46467_();
		if (this.getPersistentData().m_128441_("race_expire") && left < 50 && left > 0)
			fade((ServerLevel) this.m_9236_(), 1f - left / 50f);

		LivingEntity tg = this.m_5448_();
		switch (kind) {
		case ENT, SAPLING_ENT -> {
			rootLash(tg);
		}
		case SYNDICATE -> {
			// special keeps counting down during the 40-tick stream. The 120-tick cooldown set at
			// its start therefore leaves 80 ticks after the stream ends.
			if (flameT > 0) {
				flameT--;
				this.f_19804_.m_135381_(CHARGING, flameT > 0);
				if (tg != null)
					this.m_21563_().m_24960_(tg, 30, 30);
				// Without a target, the stream follows the summon's own view direction.
				Vec3 look = tg != null ? tg.m_146892_().m_82546_(this.m_146892_()).m_82541_() : this.m_20154_();
				Vec3 mouth = this.m_146892_().m_82549_(look.m_82490_(1.6 + 0.0));
				ServerLevel sl = (ServerLevel) this.m_9236_();
				for (int k = 0; k < 14; k++) {
					Vec3 v = look.m_82520_((this.f_19796_.m_188500_() - .5) * 0.28, (this.f_19796_.m_188500_() - .5) * 0.28, (this.f_19796_.m_188500_() - .5) * 0.28)
							.m_82541_().m_82490_(0.6 + this.f_19796_.m_188500_() * 0.7);
					sl.m_8767_(k % 4 == 0 ? ParticleTypes.f_123756_ : ParticleTypes.f_123744_, mouth.f_82479_, mouth.f_82480_, mouth.f_82481_, 0, v.f_82479_, v.f_82480_, v.f_82481_, 1.0);
				}
				// The stream damages on ticks where flameT is 36, 32, …, 0, which is ten pulses.
				// With a damage attribute of 10, each pulse deals 3.5. Only Enemy mobs or the
				// current target take damage, within 12 blocks and a cone of dot product above
				// 0.85 (about 32 degrees). f_19802_ is zeroed first so that rapid repeated hits
				// register.
				if (flameT % 4 == 0)
					for (LivingEntity v : this.m_9236_().m_6443_(LivingEntity.class, this.m_20191_().m_82400_(12),
							q -> q != this && !friend(q) && q.m_6084_())) {
						Vec3 to = v.m_146892_().m_82546_(mouth);
						if (to.m_82553_() < 12 && to.m_82541_().m_82526_(look) > 0.85 && (v instanceof Enemy || v == tg)) {
							v.f_19802_ = 0;
							v.m_6469_(this.m_269291_().m_269549_(), dmg(0.35f));
							v.m_20254_(6);
						}
					}
				if (flameT % 8 == 0)
					this.m_5496_(SoundEvents.f_11705_, 1.2f, 0.5f);
				return;
			}
			// The flame starts only within 9 blocks with line of sight. Because this branch
			// returns, the bolt burst below fires in practice only from 9 up to 22 blocks.
			if (tg != null && special <= 0 && this.m_20270_(tg) < 9 && this.m_142582_(tg)) {
				flameT = 40;
				special = 120;
				this.m_5496_(SoundEvents.f_11874_, 2f, 0.6f);
				return;
			}
			if (tg != null && special <= 0 && this.m_20270_(tg) > 3 && this.m_20270_(tg) < 22 && this.m_142582_(tg)) {
				// triple fire-bolt burst
				for (int i = -1; i <= 1; i++) {
					Vec3 d = tg.m_146892_().m_82546_(this.m_146892_()).m_82541_();
					SmallFireball f = new SmallFireball(this.m_9236_(), this, d.f_82479_ + i * 0.08, d.f_82480_, d.f_82481_ - i * 0.08);
					f.m_6034_(this.m_20185_() + d.f_82479_ * 2.0, this.m_20188_() - 0.4, this.m_20189_() + d.f_82481_ * 2.0);
					this.m_9236_().m_7967_(f);
				}
				this.m_5496_(SoundEvents.f_11705_, 1.4f, 0.7f);
				special = 50;
			}
		}
		case FLAME_GOLEM -> {
			// passive ember ring: burns and damages nearby foes
			if (this.f_19797_ % 20 == 0)
				for (LivingEntity v : this.m_9236_().m_6443_(LivingEntity.class, this.m_20191_().m_82400_(2.5),
						q -> q != this && !friend(q) && (q instanceof Enemy || q == this.m_5448_()))) {
					v.m_20254_(3);
					v.m_6469_(this.m_269291_().m_269549_(), 2.0f * (1.0f + 0.2f * (summonLevel() - 1)));
				}
		}
		case DRAGONATE -> tickRam(tg);
		case VOID_DRAGON -> tickDragon();
		case VOID_STALKER -> {
			// blink behind target
			if (tg != null && special <= 0 && this.m_20270_(tg) > 6 && this.m_20270_(tg) < 28) {
				Vec3 behind = tg.m_20182_()
						.m_82549_(tg.m_20154_().m_82490_(-1.5).m_82542_(1, 0, 1));
				((ServerLevel) this.m_9236_()).m_8767_(ParticleTypes.f_123789_, this.m_20185_(), this.m_20186_() + 1.2, this.m_20189_(), 30, 0.3, 0.8, 0.3, 0.05);
				this.m_6021_(behind.f_82479_, tg.m_20186_(), behind.f_82481_);
				this.m_5496_(SoundEvents.f_11852_, 1f, 0.8f);
				special = 80;
			}
		}
		case LANTERN_WRAITH -> {
			// soul-tether beam to target
			if (tg != null && special <= 0 && this.m_20270_(tg) < 18 && this.m_142582_(tg)) {
				// The beam samples 20 points from k = 0 to 0.95. The floating-point modulo
				// switches to the first particle type about every third point. Damage is
				// attributed to the owner when the owner is online.
				Vec3 a = this.m_146892_(), b = tg.m_146892_().m_82520_(0, -0.3, 0), d = b.m_82546_(a);
				for (double k = 0; k < 1; k += 0.05) {
					Vec3 q = a.m_82549_(d.m_82490_(k));
					((ServerLevel) this.m_9236_()).m_8767_(k % 0.15 < 0.05 ? ParticleTypes.f_123745_ : ParticleTypes.f_123746_, q.f_82479_, q.f_82480_, q.f_82481_, 1, 0,
							0, 0, 0);
				}
				tg.m_6469_(this.m_269291_().m_269104_(this, owner() != null ? owner() : this),
						(float) this.m_21133_(Attributes.f_22281_) * 0.8f);
				this.m_5496_(SoundEvents.f_12404_, 1.2f, 1.4f);
				special = 30;
			}
		}
		}
	}

	// ───── attack animation sync ─────
	@Override
	public void m_7350_(EntityDataAccessor<?> key) {
		super.m_7350_(key);
		if (key == ATTACK && this.m_9236_().f_46443_) {
			clientAtk = this.f_19804_.m_135370_(ATTACK);
			clientAtkStart = this.f_19797_;
		}
	}

	/**
	 * Returns true from the moment command sets an attack until tickDragon clears it.
	 */
	public boolean busy() {
		return this.f_19804_.m_135370_(ATTACK) != 0;
	}

	/**
	 * Game time at which each attack number is usable again. Index 0 is unused, so the size 5
	 * matches attack numbers 1 to 4.
	 */
	private final long[] dragonReady = new long[5];

	public boolean ready(int a) {
		return this.m_9236_().m_46467_() >= dragonReady[a];
	}

	/**
	 * The cooldown comes from column 3 of the command's row in DRAGON_CMDS. It is copied to the
	 * abyssal staff's cooldown index 2 + (a - 1), so attack 1 uses index 2 and attack 4 uses index
	 * 5, and only while the owner is an online ServerPlayer.
	 */
	private void spend(int a) {
		int cd = (int) SummonStaffWeapon.DRAGON_CMDS[a - 1][3];
		dragonReady[a] = this.m_9236_().m_46467_() + cd;
		if (owner() instanceof ServerPlayer sp && Summons.STAFFS.containsKey("abyssal_staff"))
			RadialWeapons.setCooldown(sp, Summons.STAFFS.get("abyssal_staff"), 2 + (a - 1), cd);
	}

	/**
	 * Decides every 10 ticks, in strict priority order. For example, a target 20 blocks away while
	 * the dragon stands on the ground gives the leap, even if breath is also ready, unless three
	 * or more foes are within 36 blocks.
	 */
	private void thinkDragon() {
		LivingEntity t = this.m_5448_();
		if (t == null || !t.m_6084_() || this.f_19797_ % 10 != 0)
			return;
		double d = this.m_20270_(t);
		int a = 0;
		if (ready(2) && foes(36).size() >= 3)
			a = 2; // swarmed
		else if (ready(4) && d > 14 && d < 40 && this.m_20096_())
			a = 4; // leap toward a distant target
		else if (ready(1) && d > 6 && d < 28 && this.m_142582_(t))
			a = 1; // breath at mid range
		else if (ready(3) && (d < 12 || foes(16).size() >= 2))
			a = 3; // sweep when close or crowded
		if (a != 0)
			command(a, t, true);
	}

	public void command(int a, LivingEntity aim) {
		command(a, aim, false);
	}

	/**
	 * Neither a ready check nor a check for a running attack happens here. The cooldown is always
	 * reset, and any attack in progress restarts from tick 0, so autonomous use relies on
	 * thinkDragon checking ready first. A null or friendly aim falls back to the current target.
	 */
	public void command(int a, LivingEntity aim, boolean auto) {
		spend(a);
		atkTarget = aim != null && !friend(aim) ? aim : this.m_5448_();
		if (atkTarget != null)
			this.m_6710_(atkTarget);
		atkT = 0;
		this.f_19804_.m_135381_(ATTACK, a);
		this.m_21573_().m_26573_();
		this.m_5496_(SoundEvents.f_11894_, 2.5f, a == 2 ? 0.7f : 1.0f);
	}

	private float dmg(float mult) {
		return (float) this.m_21133_(Attributes.f_22281_) * mult;
	}

	/**
	 * Yaw is atan2(dz, dx) in degrees minus 90. A target straight along +z gives 0, and one along
	 * +x gives -90. Body and head yaw are set to the same value so that the whole model turns at
	 * once.
	 */
	private void face(LivingEntity t) {
		if (t == null)
			return;
		Vec3 d = t.m_20182_().m_82546_(this.m_20182_());
		float yaw = (float) (Math.atan2(d.f_82481_, d.f_82479_) * 180 / Math.PI) - 90;
		this.m_146922_(yaw);
		this.f_20883_ = yaw;
		this.f_20885_ = yaw;
	}

	/**
	 * The box is inflated by r, and the r + 1 distance check then trims its corners. Besides Enemy
	 * mobs, the current target and atkTarget, this counts a non-creative player whose m_21214_ is
	 * the owner.
	 */
	private List<LivingEntity> foes(double r) {
		return this.m_9236_().m_6443_(LivingEntity.class, this.m_20191_().m_82400_(r),
				q -> q != this && q.m_6084_() && !friend(q) && q.m_20270_(this) <= r + 1
						&& (q instanceof Enemy || q == this.m_5448_() || q == atkTarget
								|| (q instanceof Player pl && (!pl.m_7500_() && this.owner() != null && pl.m_21214_() == this.owner()))));
	}

	/**
	 * While an attack runs, navigation is stopped every tick so that the dragon stands still. A
	 * dead or missing atkTarget falls back to the current target. That target may be null, which
	 * face and the leap handle.
	 */
	private void tickDragon() {
		int a = this.f_19804_.m_135370_(ATTACK);
		if (a == 0) {
			thinkDragon();
			return;
		}
		ServerLevel l = (ServerLevel) this.m_9236_();
		LivingEntity t = atkTarget != null && atkTarget.m_6084_() ? atkTarget : this.m_5448_();
		atkT++;
		this.m_21573_().m_26573_();
		switch (a) {
		case 1 -> { // breath cone in front
			face(t);
			// Breath lasts from tick 12 to tick 40 of 46. It is aimed 10 degrees below the yaw
			// from a mouth 11 up and 9.5 ahead, and damages every 4 ticks, eight pulses in all.
			// Vertical offset is halved before the 0.7 cone test, so foes below the mouth still
			// count.
			if (atkT >= 12 && atkT <= 40) {
				Vec3 look = Vec3.m_82498_(10, this.m_146908_());
				Vec3 mouth = this.m_20182_().m_82520_(0, 11, 0).m_82549_(look.m_82490_(9.5));
				for (int k = 0; k < 24; k++) {
					double sp = 0.25 + this.f_19796_.m_188500_() * 0.6;
					Vec3 v = look.m_82520_((this.f_19796_.m_188500_() - .5) * 0.5, -0.35 + (this.f_19796_.m_188500_() - .5) * 0.3, (this.f_19796_.m_188500_() - .5) * 0.5)
							.m_82541_().m_82490_(sp * 2.2);
					l.m_8767_(k % 3 == 0 ? ParticleTypes.f_123799_ : k % 3 == 1 ? ParticleTypes.f_123789_ : ParticleTypes.f_123771_, mouth.f_82479_,
							mouth.f_82480_, mouth.f_82481_, 0, v.f_82479_, v.f_82480_, v.f_82481_, 1.0);
				}
				if (atkT % 4 == 0)
					for (LivingEntity v : foes(30)) {
						Vec3 to = v.m_20182_().m_82520_(0, 1, 0).m_82546_(mouth).m_82542_(1, 0.5, 1).m_82541_();
						if (to.m_82526_(look) > 0.7 && v.m_20270_(this) < 30) {
							v.f_19802_ = 0;
							v.m_6469_(this.m_269291_().m_269104_(this, owner() != null ? owner() : this), dmg(0.45f));
							v.m_7292_(new MobEffectInstance(MobEffects.f_19615_, 60, 1));
						}
					}
				if (atkT % 6 == 0)
					this.m_5496_(SoundEvents.f_11896_, 1.6f, 0.8f);
			}
		}
		case 2 -> { // bolts strike nearby foes from above
			if (atkT == 14)
				this.m_5496_(SoundEvents.f_11894_, 3.0f, 0.6f);
			// Three strikes land at ticks 16, 28 and 40, each hitting at most ten foes. With no
			// foe in range, three bolts land at random spots within 20 blocks on each axis, for
			// show only.
			if (atkT == 16 || atkT == 28 || atkT == 40) {
				int n = 0;
				for (LivingEntity v : foes(36)) {
					if (n++ >= 10)
						break;
					bolt(l, v.m_20182_());
					v.f_19802_ = 0;
					v.m_6469_(this.m_269291_().m_269104_(this, owner() != null ? owner() : this), dmg(0.7f));
					v.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 60, 2));
				}
				if (n == 0) // no foe: strike random spots nearby
					for (int k = 0; k < 3; k++)
						bolt(l, this.m_20182_().m_82520_((this.f_19796_.m_188500_() - .5) * 40, 0, (this.f_19796_.m_188500_() - .5) * 40));
				l.m_5594_(null, this.m_20183_(), SoundEvents.f_12090_, SoundSource.HOSTILE, 1.5f, 1.6f);
			}
		}
		case 3 -> { // shockwave sweep around itself
			// A single hit at tick 11 pushes foes out horizontally by 2.2 and up by 0.6. The two
			// rings have 40 points, 9 degrees apart, at radii 14 and 12.
			if (atkT == 11) {
				for (LivingEntity v : foes(18)) {
					v.f_19802_ = 0;
					v.m_6469_(this.m_269291_().m_269333_(this), dmg(1.1f));
					Vec3 push = v.m_20182_().m_82546_(this.m_20182_()).m_82542_(1, 0, 1).m_82541_();
					v.m_5997_(push.f_82479_ * 2.2, 0.6, push.f_82481_ * 2.2);
					v.f_19864_ = true;
				}
				for (int k = 0; k < 40; k++) {
					double ang = k * Math.PI * 2 / 40;
					l.m_8767_(ParticleTypes.f_123766_, this.m_20185_() + Math.cos(ang) * 14, this.m_20186_() + 1.5, this.m_20189_() + Math.sin(ang) * 14, 1, 0, 0, 0,
							0);
					l.m_8767_(ParticleTypes.f_123789_, this.m_20185_() + Math.cos(ang) * 12, this.m_20186_() + 0.5, this.m_20189_() + Math.sin(ang) * 12, 4, 0.6, 0.2, 0.6,
							0.05);
				}
				this.m_5496_(SoundEvents.f_12317_, 2.5f, 0.4f);
			}
		}
		case 4 -> { // leap toward target, slam on landing
			face(t);
			// Horizontal launch speed is the flat distance, capped at 40, times 0.11. A target 20
			// blocks away gives 2.2, and with no target the dragon jumps 8 blocks ahead for 0.88.
			if (atkT == 10) {
				Vec3 to = t != null ? t.m_20182_().m_82546_(this.m_20182_()) : Vec3.m_82498_(0, this.m_146908_()).m_82490_(8);
				Vec3 h = to.m_82542_(1, 0, 1);
				double dist = Math.min(40, h.m_82553_());
				Vec3 dir = h.m_82541_();
				this.m_20334_(dir.f_82479_ * dist * 0.11, 0.9, dir.f_82481_ * dist * 0.11);
				this.f_19812_ = true;
				this.m_5496_(SoundEvents.f_11893_, 3.0f, 0.6f);
			}
			// CHARGING acts as a one-time latch, so the slam fires only once per leap. If the
			// dragon never lands after tick 14, the attack runs out at 40 with no slam.
			if (atkT > 14 && this.m_20096_() && !this.f_19804_.m_135370_(CHARGING)) {
				this.f_19804_.m_135381_(CHARGING, true);
				for (LivingEntity v : foes(12)) {
					v.f_19802_ = 0;
					v.m_6469_(this.m_269291_().m_269333_(this), dmg(1.6f));
					v.m_5997_(0.0, 0.9, 0.0);
					v.f_19864_ = true;
				}
				l.m_8767_(ParticleTypes.f_123812_, this.m_20185_(), this.m_20186_(), this.m_20189_(), 1, 0, 0, 0, 0);
				for (int k = 0; k < 60; k++) {
					double ang = k * Math.PI * 2 / 60;
					l.m_8767_(new BlockParticleOption(ParticleTypes.f_123794_, this.m_9236_().m_8055_(this.m_20183_().m_7495_())),
							this.m_20185_() + Math.cos(ang) * 9, this.m_20186_() + 0.2, this.m_20189_() + Math.sin(ang) * 9, 6, 0.6, 0.4, 0.6, 0.25);
				}
				l.m_5594_(null, this.m_20183_(), SoundEvents.f_11913_, SoundSource.HOSTILE, 1.5f, 0.6f);
				atkT = Math.max(atkT, ATTACK_LEN[4] - 12); // shorten the recovery after landing
			}
		}
		}
		// Clearing ATTACK ends the attack and lets thinkDragon pick again.
		if (atkT >= ATTACK_LEN[a]) {
			this.f_19804_.m_135381_(ATTACK, 0);
			this.f_19804_.m_135381_(CHARGING, false);
		}
	}

	/**
	 * The bolt zigzags down from 18 blocks above in 1.2-block steps, with up to 0.8 of sideways
	 * jitter, which makes about 15 segments. Each segment is drawn at four points.
	 */
	private void bolt(ServerLevel l, Vec3 at) {
		Vec3 p = at.m_82520_(0, 18, 0);
		while (p.f_82480_ > at.f_82480_) {
			Vec3 n = new Vec3(p.f_82479_ + (this.f_19796_.m_188500_() - .5) * 1.6, p.f_82480_ - 1.2, p.f_82481_ + (this.f_19796_.m_188500_() - .5) * 1.6);
			for (double k = 0; k < 1; k += 0.25) {
				Vec3 q = p.m_82549_(n.m_82546_(p).m_82490_(k));
				l.m_8767_(ParticleTypes.f_123810_, q.f_82479_, q.f_82480_, q.f_82481_, 1, 0, 0, 0, 0);
				l.m_8767_(new DustParticleOptions(new Vector3f(0.75f, 0.3f, 1f), 1.8f), q.f_82479_, q.f_82480_, q.f_82481_, 1, 0.05, 0.05, 0.05, 0);
			}
			p = n;
		}
		l.m_8767_(ParticleTypes.f_123789_, at.f_82479_, at.f_82480_ + 0.2, at.f_82481_, 40, 0.6, 0.2, 0.6, 0.15);
		l.m_8767_(ParticleTypes.f_123747_, at.f_82479_, at.f_82480_ + 1, at.f_82481_, 1, 0, 0, 0, 0);
	}

	/**
	 * Reach scales with kind.scale(): at scale 1 it is 2 to 10 blocks, and at scale 0.5 it is 1 to
	 * 5. The 16-tick lockout runs while special keeps counting down, so ENT waits 70 ticks in
	 * total and the other kinds 90.
	 */
	private void rootLash(LivingEntity tg) {
		float s = kind.scale();
		if (chargeTicks > 0) {
			chargeTicks--;
			if (chargeTicks == 0)
				this.f_19804_.m_135381_(CHARGING, false);
			return;
		}
		if (tg == null || special > 0 || !this.m_142582_(tg))
			return;
		double d = this.m_20270_(tg);
		// reach scales with the summon's size
		if (d < 2f * s || d > 10f * s)
			return;
		ServerLevel l = (ServerLevel) this.m_9236_();
		this.f_19804_.m_135381_(CHARGING, true);
		chargeTicks = 16;
		special = kind == SummonKind.ENT ? 70 : 90;
		Vec3 from = this.m_20182_();
		Vec3 to = tg.m_20182_();
		Vec3 dir = to.m_82546_(from);

		// root line from us to the foe + a burst at their feet
		BlockParticleOption root = new BlockParticleOption(ParticleTypes.f_123794_, Blocks.f_152549_.m_49966_());
		BlockParticleOption wood = new BlockParticleOption(ParticleTypes.f_123794_, Blocks.f_50004_.m_49966_());
		// About 23 points run along the line. Those past 85% of the way also burst wood particles
		// around the foe.
		for (double k = 0.1; k <= 1.0; k += 0.04) {
			Vec3 q = from.m_82549_(dir.m_82490_(k));
			l.m_8767_(root, q.f_82479_, q.f_82480_ + 0.2, q.f_82481_, 3, 0.15, 0.1, 0.15, 0);
			if (k > 0.85)
				l.m_8767_(wood, q.f_82479_, q.f_82480_ + 0.6, q.f_82481_, 4, 0.3, 0.6, 0.3, 0.05);
		}
		tg.f_19802_ = 0;
		tg.m_6469_(this.m_269291_().m_269333_(this), dmg(0.8f));
		tg.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 60, 5));
		// This replaces the target's motion instead of adding to it, so any earlier momentum is
		// dropped.
		tg.m_20256_(dir.m_82541_().m_82490_(-0.4).m_82520_(0, 0.3, 0)); // yanked toward us, snare-bumped
		tg.f_19864_ = true;
		l.m_5594_(null, tg.m_20183_(), SoundEvents.f_144206_, SoundSource.HOSTILE, 2.0f, 0.6f);
		l.m_5594_(null, this.m_20183_(), SoundEvents.f_12630_, SoundSource.HOSTILE, 1.5f, 0.5f);
	}

	/**
	 * The particle count grows as expiry nears. For example, t = 0.5 at scale 1 gives 13 main
	 * particles and 6 of the second kind.
	 */
	void fade(ServerLevel l, float t) {
		SimpleParticleType p = switch (kind) {
		case ENT -> ParticleTypes.f_175832_;
		case SYNDICATE, FLAME_GOLEM -> ParticleTypes.f_123744_;
		case DRAGONATE -> ParticleTypes.f_123755_;
		case VOID_DRAGON, VOID_STALKER -> ParticleTypes.f_123789_;
		case LANTERN_WRAITH -> ParticleTypes.f_123746_;
		case SAPLING_ENT -> ParticleTypes.f_175832_;
		};
		int n = (int) (4 + t * 18 * kind.scale());
		l.m_8767_(p, this.m_20185_(), this.m_20186_() + this.m_20206_() * 0.5, this.m_20189_(), n, this.m_20205_() * 0.4, this.m_20206_() * 0.4,
				this.m_20205_() * 0.4, 0.02);
		l.m_8767_(ParticleTypes.f_123762_, this.m_20185_(), this.m_20186_() + this.m_20206_() * 0.5, this.m_20189_(), n / 2, this.m_20205_() * 0.4,
				this.m_20206_() * 0.4, this.m_20205_() * 0.4, 0.01);
	}

	// Dragonate — short ground ram
	private void tickRam(LivingEntity tg) {
		if (chargeTicks > 0) {
			chargeTicks--;
			Vec3 d = this.m_20184_().m_82542_(1, 0, 1).m_82541_();
			// Restores the dash speed along the current heading every tick, so the dash holds its line for 14 ticks.
			this.m_20334_(d.f_82479_ * 1.5, this.m_20184_().f_82480_, d.f_82481_ * 1.5); // straight line
			if (tg != null && this.m_20191_().m_82400_(0.8).m_82381_(tg.m_20191_())) {
				tg.m_6469_(this.m_269291_().m_269333_(this), (float) this.m_21133_(Attributes.f_22281_) * 1.8f);
				Vec3 push = tg.m_20182_().m_82546_(this.m_20182_()).m_82542_(1, 0, 1).m_82541_();
				tg.m_5997_(push.f_82479_ * 1.8, 0.55, push.f_82481_ * 1.8);
				tg.f_19864_ = true;
				((ServerLevel) this.m_9236_()).m_8767_(ParticleTypes.f_123813_, tg.m_20185_(), tg.m_20186_() + 1, tg.m_20189_(), 2, 0.2, 0.2, 0.2, 0);
				this.m_5496_(SoundEvents.f_12357_, 1.6f, 0.7f);
				chargeTicks = 0;
			}
			if (chargeTicks == 0)
				this.f_19804_.m_135381_(CHARGING, false);
			return;
		}
		// A dash starts only on the ground, 4 to 15 blocks from a visible target. It faces the
		// target, sets speed 1.5 with a 0.15 lift, and puts special at 100.
		if (tg != null && special <= 0 && this.m_20096_() && this.m_20270_(tg) > 4 && this.m_20270_(tg) < 15 && this.m_142582_(tg)) {
			Vec3 d = tg.m_20182_().m_82546_(this.m_20182_()).m_82542_(1, 0, 1).m_82541_();
			this.m_146922_((float) (Math.atan2(d.f_82481_, d.f_82479_) * 180 / Math.PI) - 90);
			this.m_20334_(d.f_82479_ * 1.5, 0.15, d.f_82481_ * 1.5);
			chargeTicks = 14;
			special = 100;
			this.f_19804_.m_135381_(CHARGING, true);
			this.m_5496_(SoundEvents.f_12363_, 1.4f, 1.1f);
		}
	}

	// ───── client-side ambience ─────
	private void clientFx() {
		RandomSource r = this.f_19796_;
		switch (kind) {
		case ENT -> {
			if (r.m_188503_(25) == 0)
				this.m_9236_()
						.m_7106_(ParticleTypes.f_175832_, this.m_20185_() + (r.m_188500_() - .5) * 2, this.m_20186_() + 4,
								this.m_20189_() + (r.m_188500_() - .5) * 2, 0, 0, 0);
		}
		case SYNDICATE -> {
			this.m_9236_().m_7106_(ParticleTypes.f_123744_, this.m_20185_() + (r.m_188500_() - .5) * 0.6, this.m_20186_() + r.m_188500_() * 0.6,
					this.m_20189_() + (r.m_188500_() - .5) * 0.6, 0, -0.05, 0);
			if (r.m_188503_(3) == 0)
				this.m_9236_().m_7106_(ParticleTypes.f_123756_, this.m_20185_(), this.m_20186_() + 2.6, this.m_20189_(), 0, 0, 0);
		}
		case FLAME_GOLEM -> {
			if (r.m_188503_(2) == 0)
				this.m_9236_().m_7106_(ParticleTypes.f_123744_, this.m_20185_() + (r.m_188500_() - .5) * 1.6, this.m_20186_() + 2.6 + r.m_188500_() * 0.6,
						this.m_20189_() + (r.m_188500_() - .5) * 1.6, 0, 0.04, 0);
			if (r.m_188503_(6) == 0)
				this.m_9236_().m_7106_(ParticleTypes.f_123762_, this.m_20185_(), this.m_20186_() + 3.2, this.m_20189_(), 0, 0.05, 0);
		}
		case DRAGONATE -> {
			if (this.f_19804_.m_135370_(CHARGING))
				this.m_9236_().m_7106_(ParticleTypes.f_123796_, this.m_20185_(), this.m_20186_() + 0.2, this.m_20189_(), 0, 0.05, 0);
		}
		case VOID_DRAGON -> {
			if (r.m_188503_(2) == 0)
				this.m_9236_().m_7106_(ParticleTypes.f_123789_, this.m_20185_() + (r.m_188500_() - .5) * 2.5, this.m_20186_() + 1 + r.m_188500_() * 2,
						this.m_20189_() + (r.m_188500_() - .5) * 2.5, 0, 0.02, 0);
			if (r.m_188503_(8) == 0)
				this.m_9236_().m_7106_(ParticleTypes.f_175830_, this.m_20185_() + (r.m_188500_() - .5) * 2, this.m_20186_() + 0.5,
						this.m_20189_() + (r.m_188500_() - .5) * 2, 0, 0, 0);
		}
		case VOID_STALKER -> {
			if (r.m_188503_(4) == 0)
				this.m_9236_().m_7106_(ParticleTypes.f_123760_, this.m_20185_() + (r.m_188500_() - .5), this.m_20186_() + r.m_188500_() * 2.4,
						this.m_20189_() + (r.m_188500_() - .5), 0, 0, 0);
		}
		case LANTERN_WRAITH -> {
			if (r.m_188503_(3) == 0)
				this.m_9236_().m_7106_(ParticleTypes.f_123745_, this.m_20185_() + (r.m_188500_() - .5) * 0.4, this.m_20186_() + 0.2, this.m_20189_() + (r.m_188500_() - .5) * 0.4, 0,
						-0.02, 0);
		}
		default -> {
		}
		}
	}

	// ───── FOLLOWING YOU ─────
	class FollowOwner extends Goal {
		/**
		 * Takes only the MOVE flag, so it can run alongside look goals that do not claim movement.
		 */
		FollowOwner() {
			this.m_7021_(EnumSet.of(Flag.MOVE));
		}

		@Override
		public boolean m_8036_() {
			Player o = owner();
			// m_20280_ is a squared distance, so following starts beyond 8 blocks, and only when
			// the owner is online and no target is set.
			return o != null && SummonEntity.this.m_5448_() == null && SummonEntity.this.m_20280_(o) > 64;
		}

		@Override
		public void m_8037_() {
			Player o = owner();
			if (o == null)
				return;
			// Beyond 30 blocks (900 squared) the summon teleports to a random spot within 2 blocks
			// of the owner, 2 blocks up for flyers. Otherwise it paths toward the owner at speed
			// 1.2.
			if (SummonEntity.this.m_20280_(o) > 900) {
				BlockPos p = o.m_20183_().m_7918_(SummonEntity.this.f_19796_.m_188503_(5) - 2, kind.flying ? 2 : 0, SummonEntity.this.f_19796_.m_188503_(5) - 2);
				SummonEntity.this.m_6021_(p.m_123341_() + 0.5, p.m_123342_(), p.m_123343_() + 0.5);
				SummonEntity.this.m_21573_().m_26573_();
			} else {
				SummonEntity.this.m_21573_().m_26519_(o.m_20185_(), o.m_20186_() + (kind.flying ? 2 : 0), o.m_20189_(), 1.2);
			}
		}
	}

	// ───── GUARDING YOU ─────
	class GuardOwner extends TargetGoal {
		private LivingEntity pick;

		GuardOwner() {
			super(SummonEntity.this, false);
		}

		@Override
		public boolean m_8036_() {
			// Runs every 10 ticks. pick is cleared each time so that an old choice never carries
			// over.
			if (SummonEntity.this.f_19797_ % 10 != 0)
				return false;
			Player o = owner();
			pick = null;
			if (o != null) {
				LivingEntity a = o.m_21188_(), b = o.m_21214_();
				// Prefers the owner's m_21188_ while within 200 ticks of m_21213_, then the
				// owner's m_21214_ within 200 ticks of m_21215_. Friends are skipped in both
				// cases.
				if (a != null && a.m_6084_() && !friend(a) && o.f_19797_ - o.m_21213_() < 200)
					pick = a;
				else if (b != null && b.m_6084_() && !friend(b) && o.f_19797_ - o.m_21215_() < 200)
					pick = b;
			}
			if (pick == null) {
				// As a fallback, takes the nearest live Enemy mob within 14 blocks of the owner,
				// or of the summon if there is no owner. Nearness is measured from the summon's
				// own position.
				Entity centre = o != null ? o : SummonEntity.this;
				pick = SummonEntity.this.m_9236_()
						.m_45982_(
								SummonEntity.this.m_9236_().m_6443_(Mob.class, centre.m_20191_().m_82400_(14),
										q -> q instanceof Enemy && q.m_6084_() && !friend(q)),
								TargetingConditions.m_148352_(), SummonEntity.this, SummonEntity.this.m_20185_(), SummonEntity.this.m_20186_(), SummonEntity.this.m_20189_());
			}
			// Returns false when the pick is already the target, so the goal does not restart for
			// the same entity.
			return pick != null && pick != SummonEntity.this.m_5448_();
		}

		@Override
		public void m_8056_() {
			SummonEntity.this.m_6710_(pick);
			super.m_8056_();
		}
	}

	/**
	 * Reads the same UUID as owner() without looking up a player, so it still works while the
	 * owner is offline.
	 */
	public UUID ownerId() {
		return this.getPersistentData().m_128403_("race_owner") ? this.getPersistentData().m_128342_("race_owner") : null;
	}

	@Override
	public void m_7380_(CompoundTag t) {
		super.m_7380_(t);
		t.m_128405_("SummonLevel", summonLevel());
	}

	@Override
	public void m_7378_(CompoundTag t) {
		super.m_7378_(t);
		// A tag without SummonLevel reads as 0, and the clamp turns that into level 1. Only the
		// synced level is restored here; setup is not re-run.
		this.f_19804_.m_135381_(LEVEL, Math.max(1, t.m_128451_("SummonLevel")));
	}
}
