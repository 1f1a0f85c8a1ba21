/*
 * Builds the nephrite sword by passing SwordItem an anonymous Tier of constant values with
 * nephrite as repair material, plus a damage argument of 3 and a speed argument of -2.4.
 */
package net.mcreator.spiderstitanfall.item;

import net.mcreator.spiderstitanfall.init.SpidersTitanfallModItems;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;

/**
 * Nephrite sword: tier level 3, 1300 uses, speed 8, repaired with nephrite.
 */
public class NephriteSwordItem extends SwordItem {
	public NephriteSwordItem() {
		super(new Tier() {
			public int m_6609_() {
				return 1300;
			}

			public float m_6624_() {
				return 8f;
			}

			public float m_6631_() {
				return 3f;
			}

			public int m_6604_() {
				return 3;
			}

			public int m_6601_() {
				return 14;
			}

			public Ingredient m_6282_() {
				return Ingredient.m_43929_(SpidersTitanfallModItems.NEPHRITE.get());
			}
		}, 3, -2.4f, new Item.Properties());
	}
}
