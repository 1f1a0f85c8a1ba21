/*
 * Plain item with no behaviour of its own, set to Rarity.RARE.
 */
package net.mcreator.spiderstitanfall.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

/**
 * Titan coin.
 */
public class TitanCoinItem extends Item {
	public TitanCoinItem() {
		super(new Item.Properties().m_41497_(Rarity.RARE));
	}
}
