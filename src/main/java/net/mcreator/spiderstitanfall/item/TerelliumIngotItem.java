/*
 * Plain ingot item; its only setting is Rarity.UNCOMMON on otherwise default properties.
 */
package net.mcreator.spiderstitanfall.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

/**
 * Terellium ingot.
 */
public class TerelliumIngotItem extends Item {
	public TerelliumIngotItem() {
		super(new Item.Properties().m_41497_(Rarity.UNCOMMON));
	}
}
