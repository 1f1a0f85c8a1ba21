/*
 * Pressure plate block with EVERYTHING sensitivity, so any entity can press it. Its properties
 * chain has SoundType.f_56736_, 1.5f via m_60978_, m_60910_, the BASS instrument, m_280606_ and
 * PushReaction.DESTROY, so a piston breaks it rather than moving it. The block set is
 * BlockSetType.f_271198_.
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

public class HellfirePressurePlateBlock extends PressurePlateBlock {
	public HellfirePressurePlateBlock() {
		super(PressurePlateBlock.Sensitivity.EVERYTHING,
				BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56736_).m_60978_(1.5f).m_60910_()
						.m_278166_(PushReaction.DESTROY).m_280658_(NoteBlockInstrument.BASS).m_280606_(),
				BlockSetType.f_271198_);
	}

	/**
	 * Constant 0, whatever the state or position.
	 */
	@Override
	public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
		return 0;
	}
}
