/*
 * Creates the magnarite pickaxe on an anonymous Tier of fixed values, repaired with the registered
 * magnarite ingot.
 */
package net.mcreator.spiderstitanfall.item;

import net.mcreator.spiderstitanfall.init.SpidersTitanfallModItems;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;

/**
 * Magnarite pickaxe: tier level 5, 2800 uses, speed 10, repaired with magnarite_ingot.
 */
public class MagnariteToolPickaxeItem extends PickaxeItem {
	public MagnariteToolPickaxeItem() {
		// The 1 and -2.8f after the Tier are PickaxeItem's attack damage and attack speed, the
		// same pair MagnariteMultitoolItem passes. Unlike that class, this one overrides neither
		// m_8102_ nor m_8096_.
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
		}, 1, -2.8f, new Item.Properties().m_41486_());
	}
}
