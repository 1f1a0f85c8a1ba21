package net.mcreator.spiderstitanfall.procedures;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

/**
 * Gives a living entity MobEffects.f_19605_ for 600 ticks at amplifier 1; nothing happens for a
 * null or non-living entity, or when m_5776_ returns true.
 */
public class DruidStaffRightclickedProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
			_entity.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 600, 1));
	}
}
