/*
 * Defines a plain Block set up once in its constructor, with an m_7753_ override that always
 * returns 15.
 */
package net.mcreator.spiderstitanfall.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;

public class TourmalineOreBlock extends Block {
	public TourmalineOreBlock() {
		// 9f and 7.224674f differ from TourmalineBlockBlock's 5f and 6f, and no SoundType is set
		// here.
		super(BlockBehaviour.Properties.m_284310_().m_60913_(9f, 7.224674f).m_60999_().m_280658_(NoteBlockInstrument.BASEDRUM));
	}

	@Override
	public int m_7753_(BlockState blockstate, BlockGetter worldIn, BlockPos pos) {
		return 15;
	}
}
