/*
 * A sword built on an anonymous tier that returns fixed numbers and takes the fire ruby as its
 * ingredient.
 */
package net.mcreator.spiderstitanfall.item;

import net.mcreator.spiderstitanfall.init.SpidersTitanfallModItems;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;

/**
 * FireRuby sword: tier level 4, 2100 uses, speed 9.5, repaired with fire_ruby.
 */
public class FireRubySwordItem extends SwordItem {
	public FireRubySwordItem() {
		// After the tier come the sword's own damage 3 and speed -2.4. The speed adds to a
		// player's base 4, so 4 − 2.4 gives 1.6 swings per second.
		super(new Tier() {
			public int m_6609_() {
				return 2100;
			}

			public float m_6624_() {
				return 9.5f;
			}

			public float m_6631_() {
				return 4.5f;
			}

			public int m_6604_() {
				return 4;
			}

			public int m_6601_() {
				return 18;
			}

			public Ingredient m_6282_() {
				// The FIRE_RUBY lookup is deferred until the tier is queried.
				return Ingredient.m_43929_(SpidersTitanfallModItems.FIRE_RUBY.get());
			}
		}, 3, -2.4f, new Item.Properties().m_41486_());
	}
}
