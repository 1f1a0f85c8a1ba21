/*
 * Defines a DemonEyeEntity subclass that keeps the inherited behaviour and changes its attribute
 * values, its fixed "Flesh Moth" name, its three sounds, the m_6100_ value and its drops. The drop
 * method makes two independent random rolls, so a kill can yield both items, either one, or
 * neither.
 */
package net.mcreator.spiderstitanfall.mobs.fleshmoth;

import net.mcreator.spiderstitanfall.mobs.demoneye.DemonEyeEntity;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

/** The Flesh Moth, a flying mob built on the demon eye's flight behaviour. */
public class FleshMothEntity extends DemonEyeEntity {

	public FleshMothEntity(EntityType<? extends Monster> type, Level level) {
		super(type, level);
		this.f_21364_ = 5;
	}

	public static AttributeSupplier.Builder createAttributes() {
		return Monster.m_33035_().m_22268_(Attributes.f_22276_, 14.0).m_22268_(Attributes.f_22281_, 3.0)
				.m_22268_(Attributes.f_22279_, 0.3).m_22268_(Attributes.f_22277_, 32.0);
	}

	@Override
	public Component m_7755_() {
		return this.m_8077_() ? super.m_7755_() : Component.m_237113_("Flesh Moth");
	}

	@Override
	protected Component m_5677_() {
		return Component.m_237113_("Flesh Moth");
	}

	@Override
	protected void m_7472_(DamageSource source, int looting, boolean hitByPlayer) {
		// The threshold grows by 0.1 per looting level, so looting 0 gives 0.6 and looting 3 gives
		// 0.9; the stack size is 1 + m_188503_(2).
		if (this.f_19796_.m_188501_() < 0.6F + 0.1F * looting)
			this.m_19983_(new ItemStack(Items.f_42583_, 1 + this.f_19796_.m_188503_(2)));
		// This roll is separate from the first, with a threshold of 0.15 plus 0.05 per level, so
		// looting 3 gives 0.30.
		if (this.f_19796_.m_188501_() < 0.15F + 0.05F * looting)
			this.m_19983_(new ItemStack(FleshMoth.TOOTH));
	}

	@Override
	protected SoundEvent m_7515_() {
		return SoundEvents.f_11731_;
	}

	@Override
	protected SoundEvent m_7975_(DamageSource source) {
		return SoundEvents.f_12468_;
	}

	@Override
	protected SoundEvent m_5592_() {
		return SoundEvents.f_12467_;
	}

	@Override
	public float m_6100_() {
		return 0.8F;
	}
}
