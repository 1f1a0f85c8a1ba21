/*
 * Defines a PressurePlateBlock subclass with EVERYTHING sensitivity, set type f_271198_ and a
 * Properties chain, all fixed at construction; m_7753_ returns 0 for any arguments.
 */
package net.mcreator.spiderstitanfall.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.PressurePlateBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.level.material.PushReaction;

public class MidnightPressurePlateBlock extends PressurePlateBlock {
	public MidnightPressurePlateBlock() {
		// The properties combine MidnightButtonBlock's 3.5f and DESTROY push reaction with the
		// door's m_278183_ and BASS instrument, and add m_280606_, which no other block here
		// calls.
		super(PressurePlateBlock.Sensitivity.EVERYTHING,
				BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56736_).m_60978_(3.5f).m_60910_().m_278166_(PushReaction.DESTROY)
						.m_278183_().m_280658_(NoteBlockInstrument.BASS).m_280606_(),
				BlockSetType.f_271198_);
	}

	@Override
	public int m_7753_(BlockState blockstate, BlockGetter worldIn, BlockPos pos) {
		return 0;
	}
}
