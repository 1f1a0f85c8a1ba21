/*
 * Builds a SwordItem from an anonymous Tier of constants, a damage argument of 2, a speed argument
 * of -1.2 and RARE rarity.
 */
package net.mcreator.spiderstitanfall.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;

/**
 * Spider's gauntlet: a fist weapon that strikes quickly for little damage.
 */
public class SpidersGauntletItem extends SwordItem {
	public SpidersGauntletItem() {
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
				return 15;
			}

			public Ingredient m_6282_() {
				// Returns the shared constant f_43901_ instead of an ingredient built from an
				// item.
				return Ingredient.f_43901_;
			}
		}, 2, -1.2f, new Item.Properties().m_41497_(Rarity.RARE));
	}
}
