/*
 * Gives a living entity MobEffects.f_19614_ for 100 ticks at amplifier 2; nothing happens for a
 * null or non-living entity, or when m_5776_ returns true.
 */
package net.mcreator.spiderstitanfall.procedures;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class DruidStaffLivingEntityIsHitWithToolProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
			_entity.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 100, 2));
	}
}
