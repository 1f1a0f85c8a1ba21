package net.mcreator.spiderstitanfall.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

/**
 * Magmerium ingot; repairs the magmerium armour.
 */
public class MagmeriumIngotItem extends Item {
	public MagmeriumIngotItem() {
		super(new Item.Properties().m_41497_(Rarity.RARE).m_41486_());
	}
}
