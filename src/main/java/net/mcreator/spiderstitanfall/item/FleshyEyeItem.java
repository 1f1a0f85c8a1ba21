package net.mcreator.spiderstitanfall.item;

import net.minecraft.world.item.Item;

/**
 * Dropped by the pillar eye and the flesh moth.
 */
public class FleshyEyeItem extends Item {
	public FleshyEyeItem() {
		super(new Item.Properties());
	}
}
