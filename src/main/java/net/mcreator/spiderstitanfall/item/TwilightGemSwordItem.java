/*
 * Builds the twilight gem sword from an inline tier, 3 and -2.4f, and default properties.
 */
package net.mcreator.spiderstitanfall.item;

import net.mcreator.spiderstitanfall.init.SpidersTitanfallModItems;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;

/**
 * TwilightGem sword: tier level 4, 1900 uses, speed 9, repaired with twilight_gem.
 */
public class TwilightGemSwordItem extends SwordItem {
	/**
	 * The tier values equal those of the other twilight gem tools (1900, 9f, 4f, 4, 22, with the
	 * twilight gem as repair ingredient); they are repeated rather than shared.
	 */
	public TwilightGemSwordItem() {
		super(new Tier() {
			public int m_6609_() {
				return 1900;
			}

			public float m_6624_() {
				return 9f;
			}

			public float m_6631_() {
				return 4f;
			}

			public int m_6604_() {
				return 4;
			}

			public int m_6601_() {
				return 22;
			}

			public Ingredient m_6282_() {
				return Ingredient.m_43929_(SpidersTitanfallModItems.TWILIGHT_GEM.get());
			}
		}, 3, -2.4f, new Item.Properties());
	}
}
