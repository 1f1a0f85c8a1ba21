/*
 * Configures the EmeraldTorn log; RotatedPillarBlock does the axis work, and this class adds only
 * properties and a constant.
 */
package net.mcreator.spiderstitanfall.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;

/**
 * Log of the EmeraldTorn wood set. Placed along the axis of the clicked face (RotatedPillarBlock).
 */
public class EmeraldTornLogBlock extends RotatedPillarBlock {
	public EmeraldTornLogBlock() {
		// 14f and 21f must match the wood block and fence gate of the EmeraldTorn set.
		super(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56736_).m_60913_(14f, 21f)
				.m_280658_(NoteBlockInstrument.BASS));
	}

	@Override
	public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
		// Constant 15 for every state, unlike this set's fence gate at 0.
		return 15;
	}
}
