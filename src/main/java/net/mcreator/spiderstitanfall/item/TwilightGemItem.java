package net.mcreator.spiderstitanfall.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

/**
 * Twilight gem; repairs the twilight gem gear.
 */
public class TwilightGemItem extends Item {
	public TwilightGemItem() {
		super(new Item.Properties().m_41497_(Rarity.RARE));
	}
}
