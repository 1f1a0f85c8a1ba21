/*
 * A sword item built on an anonymous tier that returns fixed numbers, marked with RARE rarity.
 */
package net.mcreator.spiderstitanfall.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;

/**
 * Blood ruby scythe: a slow, heavy two-handed blade.
 */
public class BloodRubyScytheItem extends SwordItem {
	public BloodRubyScytheItem() {
		// The 6 and -3.0 after the tier are the sword's own damage and attack-speed modifiers. The
		// speed adds to a player's base 4, so 4 − 3 gives 1 swing per second.
		super(new Tier() {
			public int m_6609_() {
				return 2000;
			}

			public float m_6624_() {
				return 9f;
			}

			public float m_6631_() {
				return 5f;
			}

			public int m_6604_() {
				return 4;
			}

			public int m_6601_() {
				return 18;
			}

			public Ingredient m_6282_() {
				return Ingredient.f_43901_;
			}
		}, 6, -3.0f, new Item.Properties().m_41497_(Rarity.RARE));
	}
}
