/*
 * Defines a plain Block configured once in its constructor; its m_7753_ override ignores its
 * arguments and returns 15.
 */
package net.mcreator.spiderstitanfall.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;

public class TenzeniteOreBlock extends Block {
	public TenzeniteOreBlock() {
		// Its 25f, 1200f pair also appears in TenzeniteBlockBlock, and the second value equals
		// MagnariteOreBlock's.
		super(BlockBehaviour.Properties.m_284310_().m_60913_(25f, 1200f).m_60999_().m_280658_(NoteBlockInstrument.BASEDRUM));
	}

	@Override
	public int m_7753_(BlockState blockstate, BlockGetter worldIn, BlockPos pos) {
		return 15;
	}
}
