/*
 * Pairs SaplingBlock with HellfireSaplingTreeGrower and widens the accepted ground by one block;
 * growth itself stays with the parent class and the grower.
 */
package net.mcreator.spiderstitanfall.block;

import net.mcreator.spiderstitanfall.block.grower.HellfireSaplingTreeGrower;
import net.mcreator.spiderstitanfall.init.SpidersTitanfallModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.SaplingBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;
import net.minecraftforge.common.PlantType;

/**
 * Grows the configured feature spiders_titanfall:hellfire_tree (HellfireSaplingTreeGrower) on random
 * ticks or bone meal.
 */
public class HellfireSaplingBlock extends SaplingBlock {
	public HellfireSaplingBlock() {
		// The chain adds m_60977_, which none of the FlowerBlock plants in this package call, and
		// sets no m_60913_ strength pair.
		super(new HellfireSaplingTreeGrower(), BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283915_).m_60977_().m_60910_().m_60966_()
				.m_60918_(SoundType.f_56740_).m_278166_(PushReaction.DESTROY));
	}

	/**
	 * HELLFIRE_NETHERRACK, or whatever ground an ordinary sapling accepts.
	 */
	@Override
	public boolean m_6266_(BlockState groundState, BlockGetter worldIn, BlockPos pos) {
		// The mod block is tested first; only when it fails does the parent rule decide. So the
		// accepted set is the parent's set plus hellfire netherrack, and crimsonfire or emerald
		// netherrack still depend on the parent.
		return groundState.m_60713_(SpidersTitanfallModBlocks.HELLFIRE_NETHERRACK.get()) || super.m_6266_(groundState, worldIn, pos);
	}

	@Override
	public PlantType getPlantType(BlockGetter world, BlockPos pos) {
		// NETHER, matching the flowers of this package.
		return PlantType.NETHER;
	}
}
