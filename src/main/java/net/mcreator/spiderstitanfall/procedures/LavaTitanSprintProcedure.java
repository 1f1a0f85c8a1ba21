/*
 * True when the LivingEntity's Attributes.f_22279_ value exceeds 0.2. A missing attribute or
 * non-living entity counts as 0 and so yields false, as does null.
 */
package net.mcreator.spiderstitanfall.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class LavaTitanSprintProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity instanceof LivingEntity _livEnt ? _livEnt.m_21204_().m_22171_(Attributes.f_22279_) ? _livEnt.m_21051_(Attributes.f_22279_).m_22135_() : 0 : 0) > 0.2;
	}
}
