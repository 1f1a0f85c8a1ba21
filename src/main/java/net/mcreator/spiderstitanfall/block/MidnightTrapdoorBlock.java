/*
 * Defines a TrapDoorBlock subclass whose settings are fixed by its constructor and whose m_7753_
 * returns 0 for every state and position.
 */
package net.mcreator.spiderstitanfall.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.TrapDoorBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;

public class MidnightTrapdoorBlock extends TrapDoorBlock {
	public MidnightTrapdoorBlock() {
		// The predicate passed to m_60924_ returns false for any state, getter and position; the
		// whole chain matches MidnightDoorBlock.
		super(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56736_).m_60978_(21f).m_60955_().m_60924_((bs, br, bp) -> false)
				.m_278183_().m_280658_(NoteBlockInstrument.BASS), BlockSetType.f_271198_);
	}

	@Override
	public int m_7753_(BlockState blockstate, BlockGetter worldIn, BlockPos pos) {
		return 0;
	}
}
