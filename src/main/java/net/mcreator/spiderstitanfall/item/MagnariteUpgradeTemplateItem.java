/*
 * Differs from a plain Item only in its RARE rarity and the added m_41486_ setting.
 */
package net.mcreator.spiderstitanfall.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

/**
 * Smithing template for magnarite gear.
 */
public class MagnariteUpgradeTemplateItem extends Item {
	public MagnariteUpgradeTemplateItem() {
		super(new Item.Properties().m_41497_(Rarity.RARE).m_41486_());
	}
}
