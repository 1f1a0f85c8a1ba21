package net.mcreator.spiderstitanfall.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

/**
 * Starlight ingot; repairs the starlight gear.
 */
public class StarlightIngotItem extends Item {
	public StarlightIngotItem() {
		super(new Item.Properties().m_41497_(Rarity.EPIC));
	}
}
