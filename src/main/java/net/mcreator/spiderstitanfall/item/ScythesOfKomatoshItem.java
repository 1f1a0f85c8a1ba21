/*
 * Builds a SwordItem from an anonymous Tier of constants, a damage argument of 6, a speed argument
 * of -2.6, EPIC rarity and the m_41486_ setting.
 */
package net.mcreator.spiderstitanfall.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;

/**
 * Scythes of Komatosh: paired scythes, faster than the blood ruby scythe.
 */
public class ScythesOfKomatoshItem extends SwordItem {
	public ScythesOfKomatoshItem() {
		super(new Tier() {
			public int m_6609_() {
				return 3000;
			}

			public float m_6624_() {
				return 10f;
			}

			public float m_6631_() {
				return 6f;
			}

			public int m_6604_() {
				return 5;
			}

			public int m_6601_() {
				return 20;
			}

			public Ingredient m_6282_() {
				// Returns the shared constant f_43901_ instead of an ingredient built from an
				// item.
				return Ingredient.f_43901_;
			}
		}, 6, -2.6f, new Item.Properties().m_41497_(Rarity.EPIC).m_41486_());
	}
}
