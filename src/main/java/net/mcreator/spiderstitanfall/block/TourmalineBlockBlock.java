/*
 * Defines a plain Block with fixed properties; m_7753_ returns 15 without reading its arguments.
 */
package net.mcreator.spiderstitanfall.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class TourmalineBlockBlock extends Block {
	public TourmalineBlockBlock() {
		// Same chain as TopazBlockBlock, NephriteBlockBlock and TerelliumBlockBlock, so all four
		// are configured identically.
		super(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56743_).m_60913_(5f, 6f).m_60999_());
	}

	@Override
	public int m_7753_(BlockState blockstate, BlockGetter worldIn, BlockPos pos) {
		return 15;
	}
}
