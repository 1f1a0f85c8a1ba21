/*
 * Declares a plain Block with a fixed property chain and a constant 15 from m_7753_.
 */
package net.mcreator.spiderstitanfall.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;

public class EmeraldTornPlanksBlock extends Block {
	public EmeraldTornPlanksBlock() {
		// Passes 14f and 14.229829f to m_60913_ along with the bass note block instrument.
		super(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56736_).m_60913_(14f, 14.229829f).m_280658_(NoteBlockInstrument.BASS));
	}

	@Override
	public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
		// Returns 15 at every state and position, matching CrimsonFlamePlanksBlock.
		return 15;
	}
}
