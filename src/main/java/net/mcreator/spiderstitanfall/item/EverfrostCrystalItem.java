/*
 * A plain item with no behaviour of its own, marked with UNCOMMON rarity.
 */
package net.mcreator.spiderstitanfall.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

/**
 * Crystal of the hollow everfrost.
 */
public class EverfrostCrystalItem extends Item {
	public EverfrostCrystalItem() {
		super(new Item.Properties().m_41497_(Rarity.UNCOMMON));
	}
}
