/*
 * Trapdoor block configured in its constructor with SoundType.f_56736_, 9f via m_60978_, m_60955_,
 * the BASS instrument and BlockSetType.f_271198_. Its m_60924_ predicate returns false for every
 * state, world and position.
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

public class HellfireTrapdoorBlock extends TrapDoorBlock {
	public HellfireTrapdoorBlock() {
		super(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56736_).m_60978_(9f).m_60955_()
				.m_60924_((bs, br, bp) -> false).m_280658_(NoteBlockInstrument.BASS), BlockSetType.f_271198_);
	}

	/**
	 * Always 0.
	 */
	@Override
	public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
		return 0;
	}
}
