/*
 * Builds the titanium shovel; its tier equals the tenzenite shovel's except for 2500 from m_6609_
 * and 12 from m_6601_ instead of 2000 and 15, and the titanium repair ingredient.
 */
package net.mcreator.spiderstitanfall.item;

import net.mcreator.spiderstitanfall.init.SpidersTitanfallModItems;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ShovelItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;

/**
 * Titanium shovel: tier level 4, 2500 uses, speed 9, repaired with titanium_ingot.
 */
public class TitaniumShovelItem extends ShovelItem {
	/**
	 * The anonymous tier is rebuilt with each constructor call.
	 */
	public TitaniumShovelItem() {
		super(new Tier() {
			public int m_6609_() {
				return 2500;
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
				return 12;
			}

			public Ingredient m_6282_() {
				return Ingredient.m_43929_(SpidersTitanfallModItems.TITANIUM_INGOT.get());
			}
		}, 1.5f, -3f, new Item.Properties());
	}
}
