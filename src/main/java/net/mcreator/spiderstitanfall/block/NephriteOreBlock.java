/*
 * Defines a plain Block configured once in its constructor; its m_7753_ override returns the
 * constant 15.
 */
package net.mcreator.spiderstitanfall.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;

public class NephriteOreBlock extends Block {
	public NephriteOreBlock() {
		// Unlike NephriteBlockBlock, no SoundType is set and BASEDRUM is the instrument; the
		// m_60913_ values here are 12f and 9.094299f against 5f and 6f there.
		super(BlockBehaviour.Properties.m_284310_().m_60913_(12f, 9.094299f).m_60999_().m_280658_(NoteBlockInstrument.BASEDRUM));
	}

	@Override
	public int m_7753_(BlockState blockstate, BlockGetter worldIn, BlockPos pos) {
		return 15;
	}
}
