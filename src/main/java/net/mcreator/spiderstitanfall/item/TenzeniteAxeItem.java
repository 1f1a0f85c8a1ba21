/*
 * Builds the tenzenite axe by passing AxeItem an anonymous Tier of constant values with the
 * tenzenite ingot as repair material, plus a damage argument of 5 and a speed argument of -3.
 */
package net.mcreator.spiderstitanfall.item;

import net.mcreator.spiderstitanfall.init.SpidersTitanfallModItems;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;

/**
 * Tenzenite axe: tier level 4, 2000 uses, speed 9, repaired with tenzenite_ingot.
 */
public class TenzeniteAxeItem extends AxeItem {
	public TenzeniteAxeItem() {
		super(new Tier() {
			public int m_6609_() {
				return 2000;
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
				return 15;
			}

			public Ingredient m_6282_() {
				return Ingredient.m_43929_(SpidersTitanfallModItems.TENZENITE_INGOT.get());
			}
		}, 5f, -3f, new Item.Properties());
	}
}
