package net.mcreator.spiderstitanfall.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

/**
 * Gorrundium ingot; repairs the gorrundium gear.
 */
public class GorrundiumIngotItem extends Item {
	public GorrundiumIngotItem() {
		super(new Item.Properties().m_41497_(Rarity.RARE));
	}
}
