/*
 * A plain Block with sound f_56740_ and a single m_60978_(0.6f), the same value
 * MidnightLeavesBlock passes. It has no state properties.
 */
package net.mcreator.spiderstitanfall.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Top layer of the floating sky islands (FloatingIslandFeature).
 */
public class MuddyMidnightGrassBlock extends Block {
	public MuddyMidnightGrassBlock() {
		super(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56740_).m_60978_(0.6f));
	}

	/**
	 * Returns 15 for every state and position, as the Midnight planks do.
	 */
	@Override
	public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
		return 15;
	}
}
