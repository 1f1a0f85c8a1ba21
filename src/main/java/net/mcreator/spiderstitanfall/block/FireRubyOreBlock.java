/*
 * Block configured with the 20f and 500f pair via m_60913_, the m_60999_ flag and the BASEDRUM
 * note-block instrument. No sound type or map colour is set in its chain.
 */
package net.mcreator.spiderstitanfall.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;

public class FireRubyOreBlock extends Block {
	public FireRubyOreBlock() {
		super(BlockBehaviour.Properties.m_284310_().m_60913_(20f, 500f).m_60999_()
				.m_280658_(NoteBlockInstrument.BASEDRUM));
	}

	/**
	 * Always 15, whatever the state, world or position.
	 */
	@Override
	public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
		return 15;
	}
}
