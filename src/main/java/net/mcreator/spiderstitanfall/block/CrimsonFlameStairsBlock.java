/*
 * Declares a stairs block whose base state comes lazily from Blocks.f_50016_, and which overrides
 * three inherited methods with constants.
 */
package net.mcreator.spiderstitanfall.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;

public class CrimsonFlameStairsBlock extends StairBlock {
	public CrimsonFlameStairsBlock() {
		// The supplier defers reading the base block state until StairBlock asks for it, instead
		// of doing so at construction.
		super(() -> Blocks.f_50016_.m_49966_(), BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56736_).m_60913_(12f, 18f).m_280658_(NoteBlockInstrument.BASS));
	}

	@Override
	public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
		return 0;
	}

	@Override
	public boolean m_6724_(BlockState state) {
		// Returns false for every state.
		return false;
	}

	@Override
	public float m_7325_() {
		// Returns 18f, the same number passed as the second value to m_60913_ in the constructor.
		// Keeping the two equal means editing both places.
		return 18f;
	}
}
