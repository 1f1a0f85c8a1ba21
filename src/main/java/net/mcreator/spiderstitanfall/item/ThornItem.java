package net.mcreator.spiderstitanfall.item;

import net.minecraft.world.item.Item;

/**
 * A thorn from the thorn bush.
 */
public class ThornItem extends Item {
	public ThornItem() {
		super(new Item.Properties());
	}
}
