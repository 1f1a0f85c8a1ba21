/*
 * Calls m_20254_ with 5 on the given entity, doing nothing when it is null.
 */
package net.mcreator.spiderstitanfall.procedures;

import net.minecraft.world.entity.Entity;

public class MagnariteSwordLivingEntityIsHitWithToolProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		entity.m_20254_(5);
	}
}
