/*
 * Block set up with the 3.3f and 3.237691f pair via m_60913_, the m_60999_ flag and the BASEDRUM
 * instrument. No sound type appears in its chain.
 */
package net.mcreator.spiderstitanfall.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;

public class GorrundiumOreBlock extends Block {
	public GorrundiumOreBlock() {
		super(BlockBehaviour.Properties.m_284310_().m_60913_(3.3f, 3.237691f).m_60999_()
				.m_280658_(NoteBlockInstrument.BASEDRUM));
	}

	/**
	 * Returns 15 for every state and position.
	 */
	@Override
	public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
		return 15;
	}
}
