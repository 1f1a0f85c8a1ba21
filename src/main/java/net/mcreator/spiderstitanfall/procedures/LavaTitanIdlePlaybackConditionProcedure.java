/*
 * True only when the x and z parts of m_20184_() have zero combined length and m_6084_() is true.
 * Null yields false.
 */
package net.mcreator.spiderstitanfall.procedures;

import net.minecraft.world.entity.Entity;

public class LavaTitanIdlePlaybackConditionProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return Math.hypot(entity.m_20184_().m_7096_(), entity.m_20184_().m_7094_()) == 0 && entity.m_6084_();
	}
}
