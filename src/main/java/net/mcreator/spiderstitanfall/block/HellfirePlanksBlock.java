/*
 * Block set up with SoundType.f_56736_, the 6f and 7.224674f pair via m_60913_ and the BASS
 * instrument. It overrides one method with a constant.
 */
package net.mcreator.spiderstitanfall.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;

public class HellfirePlanksBlock extends Block {
	public HellfirePlanksBlock() {
		super(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56736_).m_60913_(6f, 7.224674f)
				.m_280658_(NoteBlockInstrument.BASS));
	}

	/**
	 * 15 for every state. The slab, stairs, fence, door, trapdoor, button and pressure plate
	 * variants return 0 instead.
	 */
	@Override
	public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
		return 15;
	}
}
