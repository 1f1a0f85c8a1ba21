/*
 * Defines a hostile humanoid that targets players, chases and strikes them within a reach scaled
 * by its own width, wanders and looks around when idle, and turns on whatever hurts it. Target
 * goals and action goals go into two separate selectors, and in each a lower number wins when
 * goals compete. Stats come from createAttributes, which only returns a builder for registration
 * to consume.
 */
package net.mcreator.spiderstitanfall.entity;

import net.mcreator.spiderstitanfall.init.SpidersTitanfallModEntities;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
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
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;

/**
 * A wall of flesh studded with eyes: a slow, sturdy humanoid that sees far (follow range 32).
 * Drawn by FleshEyesRenderer as a humanoid at twice the size.
 */
public class FleshEyesEntity extends Monster {
	/**
	 * Client path for Forge's spawn message: nothing is read from the packet, and the entity is
	 * built from the registered FLESH_EYES type.
	 */
	public FleshEyesEntity(PlayMessages.SpawnEntity packet, Level world) {
		this(SpidersTitanfallModEntities.FLESH_EYES.get(), world);
	}

	public FleshEyesEntity(EntityType<FleshEyesEntity> type, Level world) {
		super(type, world);
		m_274367_(0.6F);
		f_21364_ = 8;
		m_21557_(false);
	}

	@Override
	public Packet<ClientGamePacketListener> m_5654_() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	@Override
	protected void m_8099_() {
		super.m_8099_();
		// Players are hunted without a sight check (false); the reach is width² plus the
		// target's width.
		this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal(this, Player.class, false, false));
		// Worked reach: with its own width at 1.2 against a 0.6-wide player, 1.2 × 1.2 + 0.6 =
		// 2.04 is the squared hit distance. The 1.2 passed to the goal is the chase speed
		// multiplier.
		this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.2, false) {
			@Override
			protected double m_6639_(LivingEntity entity) {
				return (double) (this.f_25540_.m_20205_() * this.f_25540_.m_20205_() + entity.m_20205_());
			}
		});
		this.f_21345_.m_25352_(3, new RandomStrollGoal(this, 1));
		// Ranked below the player hunt at 1, so retaliation does not displace a player target
		// chosen by that goal.
		this.f_21346_.m_25352_(4, new HurtByTargetGoal(this));
		this.f_21345_.m_25352_(5, new RandomLookAroundGoal(this));
		this.f_21345_.m_25352_(6, new FloatGoal(this));
	}

	@Override
	public MobType m_6336_() {
		return MobType.f_21640_;
	}

	public static void init() {}

	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Mob.m_21552_();
		builder = builder.m_22268_(Attributes.f_22279_, 0.23);
		builder = builder.m_22268_(Attributes.f_22276_, 40);
		builder = builder.m_22268_(Attributes.f_22284_, 4);
		builder = builder.m_22268_(Attributes.f_22281_, 6);
		builder = builder.m_22268_(Attributes.f_22277_, 32);
		return builder;
	}
}
