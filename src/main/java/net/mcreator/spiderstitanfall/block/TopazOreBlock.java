/*
 * Defines a plain Block configured once in its constructor; its m_7753_ override returns 15.
 */
package net.mcreator.spiderstitanfall.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;

public class TopazOreBlock extends Block {
	public TopazOreBlock() {
		// The 30f matches the titanium ores, but the second value, 18.92872f, appears in no other
		// block here.
		super(BlockBehaviour.Properties.m_284310_().m_60913_(30f, 18.92872f).m_60999_().m_280658_(NoteBlockInstrument.BASEDRUM));
	}

	@Override
	public int m_7753_(BlockState blockstate, BlockGetter worldIn, BlockPos pos) {
		return 15;
	}
}
