/*
 * Builds the starlight axe by passing AxeItem an anonymous Tier of constant values with the
 * starlight ingot as repair material, plus a damage argument of 5 and a speed argument of -3.
 */
package net.mcreator.spiderstitanfall.item;

import net.mcreator.spiderstitanfall.init.SpidersTitanfallModItems;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;

/**
 * Starlight axe: tier level 4, 2300 uses, speed 10, repaired with starlight_ingot.
 */
public class StarlightAxeItem extends AxeItem {
	public StarlightAxeItem() {
		super(new Tier() {
			public int m_6609_() {
				return 2300;
			}

			public float m_6624_() {
				return 10f;
			}

			public float m_6631_() {
				return 4.5f;
			}

			public int m_6604_() {
				return 4;
			}

			public int m_6601_() {
				return 20;
			}

			public Ingredient m_6282_() {
				return Ingredient.m_43929_(SpidersTitanfallModItems.STARLIGHT_INGOT.get());
			}
		}, 5f, -3f, new Item.Properties());
	}
}
