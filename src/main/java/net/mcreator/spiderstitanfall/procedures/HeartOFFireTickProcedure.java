/*
 * On a LivingEntity whose level reports m_5776_() as false, adds a MobEffectInstance of
 * MobEffects.f_19607_ with duration 300 and amplifier 1. Null and non-living entities are ignored.
 */
package net.mcreator.spiderstitanfall.procedures;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class HeartOFFireTickProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof LivingEntity _livEnt && !_livEnt.m_9236_().m_5776_())
			_livEnt.m_7292_(new MobEffectInstance(MobEffects.f_19607_, 300, 1));
	}
}
