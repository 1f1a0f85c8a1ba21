/*
 * Declares a door block built from BlockSetType.f_271198_ and a fixed property chain, returning 0
 * from m_7753_ everywhere.
 */
package net.mcreator.spiderstitanfall.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;

public class EmeraldTornDoorBlock extends DoorBlock {
	public EmeraldTornDoorBlock() {
		// Same chain as CrimsonFlameDoorBlock except that 21f goes to m_60978_. The always-false
		// predicate again goes to m_60924_.
		super(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56736_).m_60978_(21f).m_60955_().m_60924_((bs, br, bp) -> false).m_280658_(NoteBlockInstrument.BASS), BlockSetType.f_271198_);
	}

	@Override
	public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
		// Returns 0 for every state, open or closed, upper or lower half.
		return 0;
	}
}
