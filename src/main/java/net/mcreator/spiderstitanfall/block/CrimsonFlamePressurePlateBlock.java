/*
 * Declares a pressure plate with Sensitivity.EVERYTHING, so any entity presses it, not only mobs
 * or players. It returns a constant 0 from m_7753_.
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

public class CrimsonFlamePressurePlateBlock extends PressurePlateBlock {
	public CrimsonFlamePressurePlateBlock() {
		// Here the sensitivity comes first, ahead of the property chain, and
		// BlockSetType.f_271198_ comes last. PushReaction.DESTROY makes pistons break the plate
		// instead of moving it, and m_60910_ is applied as on the button.
		super(PressurePlateBlock.Sensitivity.EVERYTHING,
				BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56736_).m_60978_(3).m_60910_().m_278166_(PushReaction.DESTROY).m_280658_(NoteBlockInstrument.BASS).m_280606_(),
				BlockSetType.f_271198_);
	}

	@Override
	public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
		// Returns 0 whether or not the plate is pressed, since the state is ignored.
		return 0;
	}
}
