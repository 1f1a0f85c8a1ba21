/*
 * Defines a plain Block with fixed properties; m_7753_ returns 15 whatever arguments it gets.
 */
package net.mcreator.spiderstitanfall.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class TenzeniteBlockBlock extends Block {
	public TenzeniteBlockBlock() {
		// Same 25f, 1200f pair as TenzeniteOreBlock, but this class also sets a SoundType and
		// omits the BASEDRUM instrument.
		super(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56743_).m_60913_(25f, 1200f).m_60999_());
	}

	@Override
	public int m_7753_(BlockState blockstate, BlockGetter worldIn, BlockPos pos) {
		return 15;
	}
}
