package net.mcreator.spiderstitanfall.item;

import net.minecraft.world.item.Item;

/**
 * Hellfire iron ingot; repairs the hellfire iron gear.
 */
public class HellfireIronIngotItem extends Item {
	public HellfireIronIngotItem() {
		super(new Item.Properties().m_41486_());
	}
}
