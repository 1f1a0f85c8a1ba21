package net.mcreator.spiderstitanfall.item;

import net.mcreator.spiderstitanfall.init.SpidersTitanfallModFluids;
import net.minecraft.world.item.BucketItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

/**
 * Bucket of liquid magma; also furnace fuel (SpidersTitanfallModFuels). Empties to an ordinary bucket.
 */
public class LiquidMagmaItem extends BucketItem {
	public LiquidMagmaItem() {
		super(SpidersTitanfallModFluids.LIQUID_MAGMA, new Item.Properties().m_41495_(Items.f_42446_).m_41487_(1));
	}
}
