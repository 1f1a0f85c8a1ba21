package net.mcreator.spiderstitanfall.item;

import net.minecraft.world.item.Item;

/**
 * Fire ruby; repairs the fire ruby gear.
 */
public class FireRubyItem extends Item {
	public FireRubyItem() {
		super(new Item.Properties().m_41486_());
	}
}
