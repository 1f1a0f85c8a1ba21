package net.mcreator.spiderstitanfall.item;

import net.minecraft.world.item.Item;

/**
 * Tenzenite ingot; repairs the tenzenite gear.
 */
public class TenzeniteIngotItem extends Item {
	public TenzeniteIngotItem() {
		super(new Item.Properties());
	}
}
