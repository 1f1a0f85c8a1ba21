/*
 * Builds the magnarite sword on an anonymous Tier with the same constants as the magnarite tools.
 * It overrides the hit callback so that, once the parent has handled the hit, the struck entity is
 * handed to a procedure.
 */
package net.mcreator.spiderstitanfall.item;

import net.mcreator.spiderstitanfall.init.SpidersTitanfallModItems;
import net.mcreator.spiderstitanfall.procedures.MagnariteSwordLivingEntityIsHitWithToolProcedure;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;

/**
 * Magnarite sword (sets what it hits on fire): tier level 5, 2800 uses, speed 10, repaired with magnarite_ingot.
 */
public class MagnariteSwordItem extends SwordItem {
	public MagnariteSwordItem() {
		// The 3 and -2.4f after the Tier are SwordItem's attack damage and attack speed arguments.
		super(new Tier() {
			public int m_6609_() {
				return 2800;
			}

			public float m_6624_() {
				return 10f;
			}

			public float m_6631_() {
				return 5f;
			}

			public int m_6604_() {
				return 5;
			}

			public int m_6601_() {
				return 15;
			}

			public Ingredient m_6282_() {
				return Ingredient.m_43929_(SpidersTitanfallModItems.MAGNARITE_INGOT.get());
			}
		}, 3, -2.4f, new Item.Properties().m_41486_());
	}

	/**
	 * Runs MagnariteSwordLivingEntityIsHitWithToolProcedure on the struck entity after the normal hit.
	 */
	@Override
	public boolean m_7579_(ItemStack itemstack, LivingEntity entity, LivingEntity sourceentity) {
		// The super call runs first, so the parent's hit handling is done before the procedure,
		// and its result is returned unchanged.
		boolean retval = super.m_7579_(itemstack, entity, sourceentity);
		// Only the target goes to the procedure; the attacker and the stack are not passed.
		MagnariteSwordLivingEntityIsHitWithToolProcedure.execute(entity);
		return retval;
	}
}
