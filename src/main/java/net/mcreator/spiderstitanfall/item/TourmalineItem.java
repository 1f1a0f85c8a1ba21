package net.mcreator.spiderstitanfall.item;

import net.minecraft.world.item.Item;

/**
 * Tourmaline gem; repairs the tourmaline crystal gear.
 */
public class TourmalineItem extends Item {
	public TourmalineItem() {
		super(new Item.Properties());
	}
}
