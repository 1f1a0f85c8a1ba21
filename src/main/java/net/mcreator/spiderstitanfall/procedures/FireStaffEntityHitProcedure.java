/*
 * Given a non-null entity, calls m_6469_ with a DamageSource taken from the level's damage-type
 * registry (DamageTypes.f_268468_) and an amount of 5, then calls m_20254_ with 10.
 */
package net.mcreator.spiderstitanfall.procedures;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class FireStaffEntityHitProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		entity.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268468_)), (float) 5);
		entity.m_20254_(10);
	}
}
