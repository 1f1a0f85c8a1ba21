/*
 * Defines a DemonEyeEntity subclass with higher attribute values than FleshMothEntity (20 and 5 in
 * place of 14 and 3), a "Flesh Mouth" name, its own sounds and a tooth drop. Its attack override
 * broadcasts event byte 4 through the level. m_7822_ turns that byte into an 8-tick biteTicks
 * count, and m_8119_ counts it down after the inherited tick, so biteTicks is the state these
 * three methods share.
 */
package net.mcreator.spiderstitanfall.mobs.fleshmoth;

import net.mcreator.spiderstitanfall.mobs.demoneye.DemonEyeEntity;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * <p>The Flesh Mouth: extends {@link DemonEyeEntity} for the flight behaviour and adds a bite
 * melee attack with its own bite animation.</p>
 */
public class FleshMouthFlyer extends DemonEyeEntity {

	/** Ticks left of the bite pose; set when entity event 4 arrives and counted down each tick. */
	public int biteTicks;

	public FleshMouthFlyer(EntityType<? extends Monster> type, Level level) {
		super(type, level);
		this.f_21364_ = 7;
	}

	public static AttributeSupplier.Builder createAttributes() {
		return Monster.m_33035_().m_22268_(Attributes.f_22276_, 20.0).m_22268_(Attributes.f_22281_, 5.0)
				.m_22268_(Attributes.f_22279_, 0.3).m_22268_(Attributes.f_22277_, 32.0);
	}

	@Override
	public Component m_7755_() {
		return this.m_8077_() ? super.m_7755_() : Component.m_237113_("Flesh Mouth");
	}

	@Override
	protected Component m_5677_() {
		return Component.m_237113_("Flesh Mouth");
	}

	@Override
	public boolean m_7327_(Entity target) {
		// client bite animation, driven by an entity event
		this.m_9236_().m_7605_(this, (byte) 4);
		this.m_5496_(SoundEvents.f_11865_, 0.8F, 1.3F);
		return super.m_7327_(target);
	}

	@Override
	public void m_7822_(byte id) {
		if (id == (byte) 4) {
			this.biteTicks = 8;
		} else {
			// Any other id goes to the superclass, so the inherited event handling keeps working.
			super.m_7822_(id);
		}
	}

	@Override
	public void m_8119_() {
		super.m_8119_();
		if (this.biteTicks > 0)
			this.biteTicks--;
	}

	@Override
	protected void m_7472_(DamageSource source, int looting, boolean hitByPlayer) {
		// At least one tooth always drops. The bound passed to m_188503_ is 2 + looting, so
		// looting 1 passes 3; unlike FleshMothEntity's drops, there is no chance roll.
		this.m_19983_(new ItemStack(FleshMoth.TOOTH, 1 + this.f_19796_.m_188503_(2 + looting)));
	}

	@Override
	protected SoundEvent m_7515_() {
		return SoundEvents.f_11956_;
	}

	@Override
	protected SoundEvent m_7975_(DamageSource source) {
		return SoundEvents.f_12386_;
	}

	@Override
	protected SoundEvent m_5592_() {
		return SoundEvents.f_12385_;
	}

	@Override
	public float m_6100_() {
		return 1.5F;
	}
}
