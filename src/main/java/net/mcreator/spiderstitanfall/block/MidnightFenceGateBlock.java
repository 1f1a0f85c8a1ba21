/*
 * A FenceGateBlock whose property chain must stay in step with MidnightFenceBlock's for fence and
 * gate to match. The gate adds WoodType.f_61830_ as a second constructor argument, and its m_7753_
 * returns a constant.
 */
package net.mcreator.spiderstitanfall.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.FenceGateBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.level.block.state.properties.WoodType;

/**
 * Same strength and sound as the Midnight fence; opens and closes with the oak wood type's sounds.
 */
public class MidnightFenceGateBlock extends FenceGateBlock {
	public MidnightFenceGateBlock() {
		// If 14f or 21f is changed here but not in MidnightFenceBlock, the gate and its fence no
		// longer share values.
		super(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56736_).m_60913_(14f, 21f)
				.m_280658_(NoteBlockInstrument.BASS).m_280606_(), WoodType.f_61830_);
	}

	/**
	 * Fixed at 0 whatever the state, so opening or closing the gate never changes the result.
	 */
	@Override
	public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
		return 0;
	}
}
