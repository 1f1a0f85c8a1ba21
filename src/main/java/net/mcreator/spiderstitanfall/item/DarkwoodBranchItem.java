package net.mcreator.spiderstitanfall.item;

import net.minecraft.world.item.Item;

/**
 * Dropped by the Hollowed (HollowedEntity).
 */
public class DarkwoodBranchItem extends Item {
	public DarkwoodBranchItem() {
		super(new Item.Properties());
	}
}
