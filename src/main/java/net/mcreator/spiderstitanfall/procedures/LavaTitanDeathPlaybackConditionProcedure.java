/*
 * Returns true when m_6084_() is false for the entity, and false for a null entity.
 */
package net.mcreator.spiderstitanfall.procedures;

import net.minecraft.world.entity.Entity;

public class LavaTitanDeathPlaybackConditionProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return !entity.m_6084_();
	}
}
