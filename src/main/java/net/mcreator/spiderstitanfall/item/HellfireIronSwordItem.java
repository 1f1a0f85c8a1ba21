/*
 * Creates the hellfire iron sword from an anonymous Tier of fixed values, repaired with the
 * registered hellfire iron ingot.
 */
package net.mcreator.spiderstitanfall.item;

import net.mcreator.spiderstitanfall.init.SpidersTitanfallModItems;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;

/**
 * HellfireIron sword: tier level 3, 1500 uses, speed 8.5, repaired with hellfire_iron_ingot.
 */
public class HellfireIronSwordItem extends SwordItem {
	public HellfireIronSwordItem() {
		// The 3 and -2.4f after the Tier are SwordItem's attack damage and attack speed. This Tier
		// is a separate copy, not shared with the other hellfire iron tools.
		super(new Tier() {
			public int m_6609_() {
				return 1500;
			}

			public float m_6624_() {
				return 8.5f;
			}

			public float m_6631_() {
				return 3.5f;
			}

			public int m_6604_() {
				return 3;
			}

			public int m_6601_() {
				return 12;
			}

			public Ingredient m_6282_() {
				return Ingredient.m_43929_(SpidersTitanfallModItems.HELLFIRE_IRON_INGOT.get());
			}
		}, 3, -2.4f, new Item.Properties().m_41486_());
	}
}
