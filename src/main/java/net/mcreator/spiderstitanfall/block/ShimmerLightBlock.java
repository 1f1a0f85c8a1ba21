package net.mcreator.spiderstitanfall.block;

import net.mcreator.spiderstitanfall.init.SpidersTitanfallModFluids;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.PushReaction;

/**
 * Block form of shimmer light. No item: it is placed with its bucket.
 */
public class ShimmerLightBlock extends LiquidBlock {
	public ShimmerLightBlock() {
		super(() -> SpidersTitanfallModFluids.SHIMMER_LIGHT.get(), BlockBehaviour.Properties.m_284310_().m_60978_(100f).m_60953_(s -> 12)
				.m_60910_().m_222994_().m_278788_().m_278166_(PushReaction.DESTROY).m_280170_());
	}
}
