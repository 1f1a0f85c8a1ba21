/*
 * Declares a fence block whose behaviour comes from FenceBlock, with a fixed property chain and a
 * constant 0 from m_7753_.
 */
package net.mcreator.spiderstitanfall.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.FenceBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;

public class CrimsonFlameFenceBlock extends FenceBlock {
	public CrimsonFlameFenceBlock() {
		// Passes 12f and 18f to m_60913_ along with the bass note block instrument.
		super(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56736_).m_60913_(12f, 18f).m_280658_(NoteBlockInstrument.BASS).m_280606_());
	}

	@Override
	public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
		// Returns 0 for every state, so fence connections never change the value.
		return 0;
	}
}
