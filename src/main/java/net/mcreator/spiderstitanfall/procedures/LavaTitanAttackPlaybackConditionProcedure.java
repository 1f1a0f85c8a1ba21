/*
 * Returns the boolean field f_20911_ of a LivingEntity. Null or any non-living entity yields
 * false.
 */
package net.mcreator.spiderstitanfall.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class LavaTitanAttackPlaybackConditionProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return entity instanceof LivingEntity _livEnt ? _livEnt.f_20911_ : false;
	}
}
