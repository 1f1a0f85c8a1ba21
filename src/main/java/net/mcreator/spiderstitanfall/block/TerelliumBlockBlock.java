/*
 * Defines a plain Block with fixed properties and an m_7753_ that returns 15 for every state and
 * position.
 */
package net.mcreator.spiderstitanfall.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class TerelliumBlockBlock extends Block {
	public TerelliumBlockBlock() {
		// Identical to the NephriteBlockBlock, TopazBlockBlock and TourmalineBlockBlock chains,
		// but each class builds its own, so changing one does not change the others.
		super(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56743_).m_60913_(5f, 6f).m_60999_());
	}

	@Override
	public int m_7753_(BlockState blockstate, BlockGetter worldIn, BlockPos pos) {
		return 15;
	}
}
