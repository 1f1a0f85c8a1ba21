/*
 * Plain item with default properties and no behaviour of its own.
 */
package net.mcreator.spiderstitanfall.item;

import net.minecraft.world.item.Item;

/**
 * Topaz gem.
 */
public class TopazItem extends Item {
	public TopazItem() {
		super(new Item.Properties());
	}
}
