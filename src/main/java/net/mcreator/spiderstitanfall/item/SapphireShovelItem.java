/*
 * Builds the sapphire shovel by passing ShovelItem an anonymous Tier of constant values with
 * sapphire as repair material, plus a damage argument of 1.5 and a speed argument of -3.
 */
package net.mcreator.spiderstitanfall.item;

import net.mcreator.spiderstitanfall.init.SpidersTitanfallModItems;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ShovelItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;

/**
 * Sapphire shovel: tier level 4, 1800 uses, speed 9, repaired with sapphire.
 */
public class SapphireShovelItem extends ShovelItem {
	public SapphireShovelItem() {
		super(new Tier() {
			public int m_6609_() {
				return 1800;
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
				return 16;
			}

			public Ingredient m_6282_() {
				return Ingredient.m_43929_(SpidersTitanfallModItems.SAPPHIRE.get());
			}
		}, 1.5f, -3f, new Item.Properties());
	}
}
