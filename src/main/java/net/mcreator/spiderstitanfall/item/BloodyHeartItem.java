/*
 * A plain item with no behaviour of its own, shown at UNCOMMON rarity.
 */
package net.mcreator.spiderstitanfall.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

/**
 * A bloody heart.
 */
public class BloodyHeartItem extends Item {
	public BloodyHeartItem() {
		super(new Item.Properties().m_41497_(Rarity.UNCOMMON));
	}
}
