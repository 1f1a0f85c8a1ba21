package net.mcreator.spiderstitanfall.item;

import net.minecraft.world.item.Item;

/**
 * Nephrite gem; repairs the nephrite gear.
 */
public class NephriteItem extends Item {
	public NephriteItem() {
		super(new Item.Properties());
	}
}
