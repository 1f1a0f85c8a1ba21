package net.mcreator.spiderstitanfall.item;

import net.minecraft.world.item.Item;

/**
 * Magnarite ingot; repairs the magnarite gear.
 */
public class MagnariteIngotItem extends Item {
	public MagnariteIngotItem() {
		super(new Item.Properties().m_41486_());
	}
}
