package net.mcreator.spiderstitanfall.item;

import net.minecraft.world.item.Item;

/**
 * Titanium ingot; repairs the titanium gear.
 */
public class TitaniumIngotItem extends Item {
	public TitaniumIngotItem() {
		super(new Item.Properties());
	}
}
