/*
 * A rideable, tameable stag. Untamed, it flees and spooks from sprinting players, and a moon
 * flower tames it one time in four. Server ticks drive a synced ram countdown that strikes once
 * per ram, idle and fleeing hops, and a slowing effect on monsters while a player rides. Client
 * ticks only ease the lying animation and spawn particles. Armor lives in inventory slot 1 and is
 * mirrored into the chest slot with attribute modifiers. That sync re-runs after every container
 * change and after loading.
 */
package net.mcreator.spiderstitanfall.mobs;

import java.util.UUID;

import net.mcreator.spiderstitanfall.init.SpidersTitanfallModItems;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.Container;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * Gloomstag — a skittish, rideable giant stag. It avoids sprinting players
 * and is tamed with moon flowers.
 */
public class GloomstagEntity extends AbstractHorse {

	/**
	 * Taming succeeds when a random float in [0,1) is below this, so about one moon flower in four
	 * works.
	 */
	public static final float TAME_CHANCE = 0.25F;

	/**
	 * Ticks until an untamed stag next checks for a sprinting player. At 0 it checks every tick,
	 * and after a spook it waits 100 ticks.
	 */
	private int spookCooldown = 0;
	/**
	 * Ticks until the next hop decision. It only counts down while the stag is unridden, standing,
	 * on ground and out of water.
	 */
	private int hopCooldown = 20;

	public GloomstagEntity(EntityType<? extends AbstractHorse> type, Level level) {
		super(type, level);
	}

	public static AttributeSupplier.Builder createAttributes() {
		return AbstractHorse.m_30627_().m_22268_(Attributes.f_22276_, 36.0).m_22268_(Attributes.f_22279_, 0.26).m_22268_(Attributes.f_22288_, 1.18)
				.m_22268_(Attributes.f_22277_, 24.0).m_22268_(Attributes.f_22285_, 0.0);
	}

	protected Component m_5677_() {
		return Component.m_237113_("Gloomstag");
	}

	@Override
	protected void m_8099_() {
		super.m_8099_();
		// Flees players within 14 blocks at speed 1.5 or 2.0, but only while the player is
		// sprinting and the stag is untamed.
		this.f_21345_.m_25352_(1, new AvoidEntityGoal<>(this, Player.class, 14.0F, 1.5, 2.0, e -> ((Player) e).m_20142_() && !this.m_30614_()));
	}

	/**
	 * Shared by the food check below and by the taming branch of the interaction handler.
	 */
	public static boolean isMoonFlower(ItemStack stack) {
		return stack.m_150930_(SpidersTitanfallModItems.MOON_FLOWER.get());
	}

	@Override
	public boolean m_6898_(ItemStack stack) {
		return isMoonFlower(stack);
	}

	// -- ram ------------------------------------------------------------------

	private static final EntityDataAccessor<Boolean> LYING = SynchedEntityData.m_135353_(GloomstagEntity.class, EntityDataSerializers.f_135035_);
	/**
	 * Synced count of remaining ram ticks; 0 means no ram is running.
	 */
	private static final EntityDataAccessor<Integer> RAM = SynchedEntityData.m_135353_(GloomstagEntity.class, EntityDataSerializers.f_135028_);
	public static final int RAM_TICKS = 12;
	/**
	 * The strike lands when RAM_TICKS - ticks equals this, at ticks == 7. That is the sixth call
	 * of tickRam after ram() sets 12.
	 */
	public static final int RAM_HIT = 5;
	/**
	 * Starts together with the 12-tick ram, so a new ram is possible 16 ticks after the last one
	 * began, 4 ticks after it ends.
	 */
	public static final int RAM_COOLDOWN = 16;
	public static final float RAM_DAMAGE = 9.0F;
	public static final double RAM_REACH = 3.2;

	private int ramCooldown = 0;
	/**
	 * Rider of the last ram. It is credited with the damage and is never hit by it, and it stays
	 * set after the ram ends.
	 */
	private Player ramRider;

	public int ramTicks() {
		return this.f_19804_.m_135370_(RAM);
	}

	/**
	 * Called on the server by GloomstagRamMessage. It refuses while the cooldown runs, during a
	 * ram, or while lying.
	 */
	public void ram(Player rider) {
		if (this.ramCooldown > 0 || this.ramTicks() > 0 || this.isLying())
			return;
		this.ramRider = rider;
		this.f_19804_.m_135381_(RAM, RAM_TICKS);
		this.ramCooldown = RAM_COOLDOWN;
		this.m_9236_().m_5594_(null, this.m_20183_(), SoundEvents.f_11972_, SoundSource.NEUTRAL, 0.8F, 1.3F);
	}

	/**
	 * Runs only from the server branch of the tick. The cooldown counts down every tick, even when
	 * no ram is active.
	 */
	private void tickRam() {
		if (this.ramCooldown > 0)
			this.ramCooldown--;
		int ticks = this.ramTicks();
		if (ticks <= 0)
			return;
		this.f_19804_.m_135381_(RAM, ticks - 1);
		// Exactly one tick per ram reaches this, so one ram deals damage at most once per target.
		if (RAM_TICKS - ticks == RAM_HIT) {
			float yaw = this.m_146908_() * ((float) Math.PI / 180F);
			// Horizontal unit vector the stag faces: yaw 0 gives (0,0,1) and yaw 90 gives
			// (-1,0,0).
			Vec3 fwd = new Vec3(-Mth.m_14031_(yaw), 0.0, Mth.m_14089_(yaw));
			// Lunges the stag forward by 0.45 on the strike tick.
			this.m_20256_(this.m_20184_().m_82549_(fwd.m_82490_(0.45)));
			Vec3 center = this.m_20182_().m_82549_(fwd.m_82490_(RAM_REACH)).m_82520_(0.0, 1.4, 0.0);
			// The hit box is centred 3.2 blocks ahead and 1.4 up. It is grown 1.4 on each side and
			// then extended 1.6 along the ram direction.
			AABB box = new AABB(center, center).m_82377_(1.4, 1.4, 1.4).m_82369_(fwd.m_82490_(1.6));
			// Damage counts as the rider's attack when a rider started the ram. Otherwise it
			// counts as the stag's own.
			DamageSource src = this.ramRider != null ? this.m_269291_().m_269075_(this.ramRider) : this.m_269291_().m_269333_(this);
			boolean hitAny = false;
			for (LivingEntity v : this.m_9236_().m_6443_(LivingEntity.class, box, q -> q != this && q != this.ramRider && q.m_6084_() && !this.m_20365_(q))) {
				// Knockback and lift only follow when the hurt call reports that the damage
				// landed, and only then is the hit counted.
				if (v.m_6469_(src, RAM_DAMAGE)) {
					// knock the rammed target away along the ram direction and lift it
					v.m_147240_(1.4, -fwd.f_82479_, -fwd.f_82481_);
					v.m_20256_(v.m_20184_().m_82520_(0.0, 0.3, 0.0));
					hitAny = true;
				}
			}
			// A different sound plays for a hit and for a miss.
			this.m_9236_().m_5594_(null, this.m_20183_(), hitAny ? SoundEvents.f_12314_ : SoundEvents.f_12317_, SoundSource.NEUTRAL, 1.0F, 0.8F);
			if (hitAny)
				((ServerLevel) this.m_9236_()).m_8767_(ParticleTypes.f_175827_, center.f_82479_, center.f_82480_, center.f_82481_, 10, 0.5, 0.5, 0.5, 0.05);
		}
	}

	/**
	 * Fixed ids let the armor sync remove the previous modifier before adding a new one, so
	 * modifiers never stack.
	 */
	private static final UUID ARMOR_ID = UUID.fromString("8a1c6f3e-5b2d-4d3a-9f1e-7c2b3a4d5e6f");
	private static final UUID TOUGH_ID = UUID.fromString("8a1c6f3e-5b2d-4d3a-9f1e-7c2b3a4d5e70");
	/**
	 * Client-only lying animation progress, from 0 to 1. lieAnimO keeps the previous tick's value.
	 */
	public float lieAnim;
	public float lieAnimO;

	@Override
	public boolean m_7482_() {
		return true;
	}

	// only Gloomstag armor fits the armor slot
	@Override
	public boolean m_6010_(ItemStack stack) {
		return stack.m_41720_() instanceof GloomstagArmorItem;
	}

	/**
	 * On the server this mirrors inventory slot 1, which holds the real armor.
	 */
	public ItemStack getStagArmor() {
		return this.m_6844_(EquipmentSlot.CHEST);
	}

	@Override
	protected void m_7493_() {
		super.m_7493_();
		if (this.m_9236_().m_5776_())
			return;
		ItemStack armorStack = this.f_30520_.m_8020_(1);
		// A copy, so the chest slot never shares a stack with the inventory.
		this.m_8061_(EquipmentSlot.CHEST, armorStack.m_41777_());
		// the chest slot only mirrors the inventory armor; it must not drop a second copy
		this.m_21409_(EquipmentSlot.CHEST, 0.0F);
		AttributeInstance armor = this.m_21051_(Attributes.f_22284_);
		AttributeInstance tough = this.m_21051_(Attributes.f_22285_);
		if (armor != null) {
			// Removing by id first makes repeated calls idempotent.
			armor.m_22120_(ARMOR_ID);
			if (armorStack.m_41720_() instanceof GloomstagArmorItem g)
				armor.m_22118_(new AttributeModifier(ARMOR_ID, "Gloomstag armor", g.protection, AttributeModifier.Operation.ADDITION));
		}
		if (tough != null) {
			tough.m_22120_(TOUGH_ID);
			if (armorStack.m_41720_() instanceof GloomstagArmorItem g && g.toughness > 0f)
				tough.m_22118_(new AttributeModifier(TOUGH_ID, "Gloomstag armor toughness", g.toughness, AttributeModifier.Operation.ADDITION));
		}
	}

	@Override
	public void m_5757_(Container container) {
		super.m_5757_(container);
		// Re-syncs after every container change so the modifiers track armor that is put in or
		// taken out.
		this.m_7493_();
	}

	@Override
	protected void m_8097_() {
		super.m_8097_();
		this.f_19804_.m_135372_(LYING, false);
		// Synced defaults: not lying, no ram.
		this.f_19804_.m_135372_(RAM, 0);
	}

	public boolean isLying() {
		return this.f_19804_.m_135370_(LYING);
	}

	public void setLying(boolean lying) {
		this.f_19804_.m_135381_(LYING, lying);
		if (lying) {
			// stop navigation and any horizontal momentum
			this.m_21573_().m_26573_();
			// Keeps vertical speed only, so (0.2,-0.1,0.3) becomes (0,-0.1,0).
			this.m_20334_(0.0, this.m_20184_().f_82480_, 0.0);
		}
	}

	@Override
	public void m_7380_(CompoundTag tag) {
		super.m_7380_(tag);
		// The armor is written only when slot 1 holds something. The lying flag is always written.
		if (!this.f_30520_.m_8020_(1).m_41619_())
			tag.m_128365_("StagArmor", this.f_30520_.m_8020_(1).m_41739_(new CompoundTag()));
		tag.m_128379_("Lying", this.isLying());
	}

	@Override
	public void m_7378_(CompoundTag tag) {
		super.m_7378_(tag);
		// A tag without "Lying" reads false, so older saves load standing.
		this.setLying(tag.m_128471_("Lying"));
		if (tag.m_128441_("StagArmor")) {
			ItemStack armorStack = ItemStack.m_41712_(tag.m_128469_("StagArmor"));
			// A stored stack that is not stag armor is dropped silently.
			if (this.m_6010_(armorStack))
				this.f_30520_.m_6836_(1, armorStack);
		}
		// Re-syncs after loading so the chest slot and modifiers match the restored armor.
		this.m_7493_();
	}

	@Override
	public boolean m_6107_() {
		// a lying stag stays put
		return super.m_6107_() || this.isLying();
	}

	@Override
	public InteractionResult m_6071_(Player player, InteractionHand hand) {
		ItemStack stack = player.m_21120_(hand);
		if (!this.m_30614_() && isMoonFlower(stack)) {
			// The item and the roll are consumed only on the server. Both sides still return the
			// same success result below.
			if (!this.m_9236_().m_5776_()) {
				if (!player.m_150110_().f_35937_)
					stack.m_41774_(1);
				// TAME_CHANCE to tame; otherwise a failed-taming effect
				if (this.f_19796_.m_188501_() < TAME_CHANCE) {
					this.m_30637_(player);
					this.m_9236_().m_7605_(this, (byte) 7);
				} else {
					this.m_9236_().m_7605_(this, (byte) 6);
					this.m_7564_();
				}
			}
			return InteractionResult.m_19078_(this.m_9236_().m_5776_());
		}
		// once tamed, sneak-use toggles lying down (not with food or this item,
		// and not while ridden). A lying stag ignores all other use.
		if (this.m_30614_() && player.m_36341_() && !this.m_6898_(stack) && !stack.m_150930_(Items.f_42450_) && !this.m_20160_()) {
			if (!this.m_9236_().m_5776_())
				this.setLying(!this.isLying());
			return InteractionResult.m_19078_(this.m_9236_().m_5776_());
		}
		// A lying stag lets only food stacks fall through to the checks below.
		if (this.isLying() && !this.m_6898_(stack))
			return InteractionResult.PASS;
		// put Gloomstag armor into the empty armor slot
		if (this.m_30614_() && !this.m_6162_() && this.m_6010_(stack) && this.f_30520_.m_8020_(1).m_41619_()) {
			if (!this.m_9236_().m_5776_()) {
				// Inserts a one-item copy, then takes one from the player's stack.
				this.f_30520_.m_6836_(1, stack.m_255036_(1));
				if (!player.m_150110_().f_35937_)
					stack.m_41774_(1);
			}
			return InteractionResult.m_19078_(this.m_9236_().m_5776_());
		}
		if (this.m_30614_() && !this.m_6162_() && !this.m_6254_() && !this.m_6898_(stack))
			return InteractionResult.PASS;
		return super.m_6071_(player, hand);
	}

	@Override
	public void m_8119_() {
		super.m_8119_();
		if (this.m_9236_().m_5776_()) {
			this.lieAnimO = this.lieAnim;
			// Rises 0.08 per tick while lying and falls 0.1 otherwise. From 0 it reaches 1 in 13
			// ticks, and it drops from 1 to 0 in 10 ticks.
			this.lieAnim = Math.max(0.0F, Math.min(1.0F, this.lieAnim + (this.isLying() ? 0.08F : -0.1F)));
			return;
		}
		this.tickRam();
		if (this.isLying()) {
			this.m_21573_().m_26573_(); // keep a laid stag completely still
		}
		// idle hopping while unridden on dry ground: counts down every tick,
		// hops at zero; fleeing hops are higher and farther.
		if (!this.isLying() && !this.m_20160_() && this.m_20096_() && !this.m_20069_() && --this.hopCooldown <= 0) {
			double spd = this.m_20184_().m_165924_();
			// Fleeing needs speed above 0.12 and moving above 0.03, both with the navigation check
			// passing. So 0.2 counts as fleeing and 0.05 as moving.
			boolean fleeing = this.m_21573_().m_26572_() && spd > 0.12;
			boolean moving = this.m_21573_().m_26572_() && spd > 0.03;
			// fleeing always hops; moving hops one check in 3, idle one in 400
			boolean amble = !fleeing && moving && this.f_19796_.m_188503_(3) == 0;
			boolean bored = !fleeing && !moving && this.f_19796_.m_188503_(400) == 0;
			if (!fleeing && !amble && !bored) {
				// No hop this time, so the next roll comes in 5 ticks.
				this.hopCooldown = 5;
			} else {
				float yaw = this.m_146908_() * ((float) Math.PI / 180F);
				double fwd = fleeing ? 0.55 : moving ? 0.3 : 0.05;
				// At yaw 0 a fleeing hop sets velocity (0,0.5,0.55). An idle hop sets
				// (0,0.4,0.05).
				this.m_20334_(-Mth.m_14031_(yaw) * fwd, fleeing ? 0.5 : 0.4, Mth.m_14089_(yaw) * fwd);
				this.f_19812_ = true;
				// The next hop comes 4–6 ticks later when fleeing and 14–43 ticks later otherwise.
				this.hopCooldown = fleeing ? 4 + this.f_19796_.m_188503_(3) : 14 + this.f_19796_.m_188503_(30);
			}
		}
		if (!this.m_30614_() && --this.spookCooldown <= 0) {
			// Looks only at the nearest player within 9 blocks.
			Player p = this.m_9236_().m_45930_(this, 9.0);
			if (p != null && p.m_20142_() && !p.m_7500_()) {
				this.m_7564_();
				this.spookCooldown = 100;
			}
		}
		// while a player rides, nearby monsters get a short effect every second
		if (this.m_6688_() instanceof Player && this.f_19797_ % 20 == 0) {
			// Hits every living Enemy within 24 blocks of the bounding box. The 30-tick effect
			// outlasts the 20-tick interval, so it stays on while the stag is ridden.
			for (Mob m : this.m_9236_().m_6443_(Mob.class, this.m_20191_().m_82400_(24.0), candidate -> candidate instanceof Enemy && candidate.m_6084_()))
				m.m_7292_(new MobEffectInstance(MobEffects.f_19619_, 30, 0, false, false));
		}
	}

	@Override
	public boolean m_142535_(float dist, float mult, DamageSource src) {
		// Subtracts 7 from the distance, so 10 counts as 3 and anything up to 7 counts as 0.
		return super.m_142535_(Math.max(0.0F, dist - 7.0F), mult, src);
	}

	public double m_6048_() {
		return 1.95;
	}

	@Override
	public AgeableMob m_142606_(ServerLevel level, AgeableMob other) {
		// The offspring is always a fresh stag, whatever the other parent is.
		return ModMobs.GLOOMSTAG.m_20615_(level);
	}

	protected SoundEvent m_7515_() {
		return SoundEvents.f_11974_;
	}

	protected SoundEvent m_7975_(DamageSource source) {
		return SoundEvents.f_11978_;
	}

	protected SoundEvent m_5592_() {
		return SoundEvents.f_11975_;
	}

	@Override
	public float m_6100_() {
		// Pitch ranges from 1.30 to 1.40.
		return 1.35F + (this.f_19796_.m_188501_() - 0.5F) * 0.1F;
	}

	@Override
	public void m_8107_() {
		super.m_8107_();
		// client-side ambient particles drifting above the stag
		if (this.m_9236_().m_5776_() && this.f_19796_.m_188503_(12) == 0)
			this.m_9236_().m_7106_(ParticleTypes.f_175827_, this.m_20185_() + (this.f_19796_.m_188500_() - 0.5), this.m_20186_() + 1.6 * 2.0 + this.f_19796_.m_188500_() * 0.6, this.m_20189_() + (this.f_19796_.m_188500_() - 0.5),
					0.0, 0.01, 0.0);
	}
}
