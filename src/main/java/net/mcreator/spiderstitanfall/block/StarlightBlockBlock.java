/*
 * A plain Block with sound f_56743_ and m_60913_(25, 1200). It is the only block in this set whose
 * chain calls m_60999_.
 */
package net.mcreator.spiderstitanfall.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Storage block of starlight, as strong as the starlight ore (25) with TenzeniteBlockBlock's resistance.
 */
public class StarlightBlockBlock extends Block {
	public StarlightBlockBlock() {
		super(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56743_).m_60913_(25f, 1200f).m_60999_());
	}

	/**
	 * Returns 15 for any state or position.
	 */
	@Override
	public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
		return 15;
	}
}
