/*
 * Declares a slab block using SlabBlock with a fixed property chain and a constant 0 from m_7753_.
 */
package net.mcreator.spiderstitanfall.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;

public class CrimsonFlameSlabBlock extends SlabBlock {
	public CrimsonFlameSlabBlock() {
		// Passes the same 12f and 18f pair to m_60913_ as the fence and stairs, with the bass
		// instrument.
		super(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56736_).m_60913_(12f, 18f).m_280658_(NoteBlockInstrument.BASS));
	}

	@Override
	public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
		// Returns 0 for single and double slabs alike, since the state is ignored.
		return 0;
	}
}
