package net.mcreator.spiderstitanfall.item;

import net.mcreator.spiderstitanfall.init.SpidersTitanfallModFluids;
import net.minecraft.world.item.BucketItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

/**
 * Bucket of shimmer light. Empties to an ordinary bucket.
 */
public class ShimmerLightItem extends BucketItem {
	public ShimmerLightItem() {
		super(SpidersTitanfallModFluids.SHIMMER_LIGHT, new Item.Properties().m_41495_(Items.f_42446_).m_41487_(1));
	}
}
