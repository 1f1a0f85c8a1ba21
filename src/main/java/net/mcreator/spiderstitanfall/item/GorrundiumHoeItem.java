/*
 * Creates the gorrundium hoe from an anonymous Tier holding the same fixed values as the other
 * gorrundium tools, though each file keeps its own copy.
 */
package net.mcreator.spiderstitanfall.item;

import net.mcreator.spiderstitanfall.init.SpidersTitanfallModItems;
import net.minecraft.world.item.HoeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;

/**
 * Gorrundium hoe: tier level 5, 3000 uses, speed 11, repaired with gorrundium_ingot.
 */
public class GorrundiumHoeItem extends HoeItem {
	public GorrundiumHoeItem() {
		// The 0 and -1f after the Tier are HoeItem's attack damage and attack speed arguments.
		super(new Tier() {
			public int m_6609_() {
				return 3000;
			}

			public float m_6624_() {
				return 11f;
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
				// The ingot is fetched through the registry supplier on every call, not when the
				// Tier is built.
				return Ingredient.m_43929_(SpidersTitanfallModItems.GORRUNDIUM_INGOT.get());
			}
		}, 0, -1f, new Item.Properties());
	}
}
