/*
 * A LeavesBlock for the Midnight set, configured entirely in its constructor. Its one override
 * returns a constant that sits between the 0 of the Midnight fence, slab and stairs and the 15 of
 * its logs and planks.
 */
package net.mcreator.spiderstitanfall.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.PushReaction;

public class MidnightLeavesBlock extends LeavesBlock {
	/**
	 * The 0.6f passed to m_60978_ is the same single value MuddyMidnightGrassBlock passes.
	 */
	public MidnightLeavesBlock() {
		// As the Hellfire leaves: no occlusion, never suffocating or blocking vision, broken by a
		// piston.
		super(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56740_).m_60978_(0.6f).m_60955_()
				.m_278166_(PushReaction.DESTROY).m_60924_((bs, br, bp) -> false)
				.m_60960_((bs, br, bp) -> false).m_60971_((bs, br, bp) -> false));
	}

	/**
	 * Returns 1 for every state and position, so this value ignores the leaves' own state
	 * properties.
	 */
	@Override
	public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
		return 1;
	}
}
