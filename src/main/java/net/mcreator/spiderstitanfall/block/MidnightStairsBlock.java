/*
 * A StairBlock with the Midnight property chain. Every override here returns a constant, so none
 * of them reads the state or position it receives.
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

public class MidnightStairsBlock extends StairBlock {
	public MidnightStairsBlock() {
		// The base state is the default state of Blocks.f_50016_, fetched through a supplier when
		// the parent asks for it, not a Midnight planks state.
		super(() -> Blocks.f_50016_.m_49966_(),
				BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56736_).m_60913_(14f, 21f)
						.m_280658_(NoteBlockInstrument.BASS));
	}

	/**
	 * Repeats the resistance passed to m_60913_ above.
	 */
	@Override
	public float m_7325_() {
		// Change this together with the 21f in the constructor, or the two values disagree.
		return 21;
	}

	/**
	 * Returns false for every state.
	 */
	@Override
	public boolean m_6724_(BlockState state) {
		return false;
	}

	/**
	 * Returns 0 for every state, matching the Midnight fence and slab.
	 */
	@Override
	public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
		return 0;
	}
}
