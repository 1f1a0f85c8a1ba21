package net.mcreator.spiderstitanfall.item;

import net.minecraft.world.item.Item;

/**
 * Raw gorrundium, dropped by gorrundium ore.
 */
public class RawGorrundiumItem extends Item {
	public RawGorrundiumItem() {
		super(new Item.Properties());
	}
}
