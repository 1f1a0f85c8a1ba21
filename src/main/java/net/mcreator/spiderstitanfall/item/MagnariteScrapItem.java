package net.mcreator.spiderstitanfall.item;

import net.minecraft.world.item.Item;

/**
 * Magnarite scrap, smelted from magnarite ore.
 */
public class MagnariteScrapItem extends Item {
	public MagnariteScrapItem() {
		super(new Item.Properties().m_41486_());
	}
}
