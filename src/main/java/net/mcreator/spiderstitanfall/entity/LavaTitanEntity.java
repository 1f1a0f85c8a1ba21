/*
 * Defines a hostile boss mob with AI goals that target players and attack in melee, a damage
 * filter that discards several kinds of hits, an extra item drop and base attribute values. A
 * single ServerBossEvent is shared by the boss-bar methods: m_6457_ adds a ServerPlayer to it,
 * m_6452_ removes one, and m_8024_ refreshes its progress from the entity's own values. On the
 * client side of m_8119_, three AnimationStates are updated each tick from playback-condition
 * procedures.
 */
package net.mcreator.spiderstitanfall.entity;

import net.mcreator.spiderstitanfall.init.SpidersTitanfallModEntities;
import net.mcreator.spiderstitanfall.init.SpidersTitanfallModItems;
import net.mcreator.spiderstitanfall.procedures.LavaTitanAttackPlaybackConditionProcedure;
import net.mcreator.spiderstitanfall.procedures.LavaTitanDeathPlaybackConditionProcedure;
import net.mcreator.spiderstitanfall.procedures.LavaTitanIdlePlaybackConditionProcedure;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.BossEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;

public class LavaTitanEntity extends Monster {
	public final AnimationState animationState0 = new AnimationState();
	public final AnimationState animationState1 = new AnimationState();
	public final AnimationState animationState2 = new AnimationState();
	/**
	 * Red bar with a PROGRESS overlay; its title is taken once from m_5446_ as the field
	 * initialises, after the Monster constructor has run.
	 */
	private final ServerBossEvent bossInfo = new ServerBossEvent(this.m_5446_(), BossEvent.BossBarColor.RED, BossEvent.BossBarOverlay.PROGRESS);

	public LavaTitanEntity(PlayMessages.SpawnEntity packet, Level world) {
		// The packet is not read; the entity type is fetched from the registry object and the
		// world is passed on.
		this(SpidersTitanfallModEntities.LAVA_TITAN.get(), world);
	}

	public LavaTitanEntity(EntityType<LavaTitanEntity> type, Level world) {
		super(type, world);
		m_274367_(1.0F);
		f_21364_ = 70;
		m_21557_(false);
		m_21530_();
	}

	@Override
	public Packet<ClientGamePacketListener> m_5654_() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	@Override
	protected void m_8099_() {
		super.m_8099_();
		// Both target goals pass false and true, so targets need not be visible but must be
		// reachable; lower priority numbers are tried first.
		this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal(this, Player.class, false, true));
		this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal(this, ServerPlayer.class, false, true));
		// Speed multiplier 2, and true so the goal keeps pursuing a target even after losing sight
		// of it.
		this.f_21345_.m_25352_(3, new MeleeAttackGoal(this, 2, true) {
			@Override
			protected double m_6639_(LivingEntity entity) {
				// Reach is the mob's m_20205_ squared plus the target's m_20205_, e.g. values 2
				// and 0.6 give 4.6.
				return (double) (this.f_25540_.m_20205_() * this.f_25540_.m_20205_() + entity.m_20205_());
			}
		});
		this.f_21345_.m_25352_(4, new RandomStrollGoal(this, 1));
		this.f_21346_.m_25352_(5, new HurtByTargetGoal(this));
		this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this));
		this.f_21345_.m_25352_(7, new FloatGoal(this));
	}

	@Override
	public MobType m_6336_() {
		return MobType.f_21640_;
	}

	@Override
	protected void m_7472_(DamageSource source, int looting, boolean recentlyHitIn) {
		super.m_7472_(source, looting, recentlyHitIn);
		// Added after super's drops on every death, independent of looting and recentlyHitIn.
		this.m_19983_(new ItemStack(SpidersTitanfallModItems.HEART_OF_THE_UNDERWORD.get()));
	}

	@Override
	public SoundEvent m_7975_(DamageSource ds) {
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.hurt"));
	}

	@Override
	public SoundEvent m_5592_() {
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.death"));
	}

	@Override
	public boolean m_6469_(DamageSource damagesource, float amount) {
		// Each rejected source returns false before super is reached, so the hit is dropped
		// entirely; only sources passing all four checks fall through.
		if (damagesource.m_276093_(DamageTypes.f_268631_))
			return false;
		// Checks the entity from m_7640_, so any arrow subclass is covered regardless of the
		// damage type it carries.
		if (damagesource.m_7640_() instanceof AbstractArrow)
			return false;
		if (damagesource.m_276093_(DamageTypes.f_268565_) || damagesource.m_276093_(DamageTypes.f_268448_))
			return false;
		if (damagesource.m_276093_(DamageTypes.f_268493_) || damagesource.m_276093_(DamageTypes.f_268641_))
			return false;
		return super.m_6469_(damagesource, amount);
	}

	@Override
	public boolean m_6128_() {
		return true;
	}

	@Override
	public void m_8119_() {
		super.m_8119_();
		// Runs only when m_5776_ is true; each state receives its procedure's boolean and f_19797_
		// through m_246184_.
		if (this.m_9236_().m_5776_()) {
			this.animationState0.m_246184_(LavaTitanIdlePlaybackConditionProcedure.execute(this), this.f_19797_);
			this.animationState1.m_246184_(LavaTitanAttackPlaybackConditionProcedure.execute(this), this.f_19797_);
			this.animationState2.m_246184_(LavaTitanDeathPlaybackConditionProcedure.execute(this), this.f_19797_);
		}
	}

	@Override
	public boolean m_6072_() {
		return false;
	}

	@Override
	public boolean m_6785_(double distanceToClosestPlayer) {
		// Ignores the distance and returns false in every case.
		return false;
	}

	// Boss bar tracking
	@Override
	public void m_6457_(ServerPlayer serverPlayer) {
		super.m_6457_(serverPlayer);
		this.bossInfo.m_6543_(serverPlayer);
	}

	@Override
	public void m_6452_(ServerPlayer serverPlayer) {
		super.m_6452_(serverPlayer);
		this.bossInfo.m_6539_(serverPlayer);
	}

	@Override
	public void m_8024_() {
		super.m_8024_();
		// Progress is the ratio m_21223_ / m_21233_, e.g. 250 of 500 gives 0.5; it is recomputed
		// on each m_8024_ call after super.
		this.bossInfo.m_142711_(this.m_21223_() / this.m_21233_());
	}

	/**
	 * Empty, unlike LurkerEntity.init, so no spawn placement is registered here.
	 */
	public static void init() {}

	public static AttributeSupplier.Builder createAttributes() {
		// Starts from Mob.m_21552_() and sets seven attribute values; each m_22268_ call returns
		// the builder, which is reassigned each time.
		AttributeSupplier.Builder builder = Mob.m_21552_();
		builder = builder.m_22268_(Attributes.f_22279_, 0.2);
		builder = builder.m_22268_(Attributes.f_22276_, 500);
		builder = builder.m_22268_(Attributes.f_22284_, 15);
		builder = builder.m_22268_(Attributes.f_22281_, 12);
		builder = builder.m_22268_(Attributes.f_22277_, 16);
		builder = builder.m_22268_(Attributes.f_22278_, 100);
		builder = builder.m_22268_(Attributes.f_22282_, 3);
		return builder;
	}
}
