/*
 * A plain item whose only setting is its RARE rarity.
 */
package net.mcreator.spiderstitanfall.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

/**
 * Sapphire; repairs the sapphire gear.
 */
public class SapphireItem extends Item {
	public SapphireItem() {
		super(new Item.Properties().m_41497_(Rarity.RARE));
	}
}
