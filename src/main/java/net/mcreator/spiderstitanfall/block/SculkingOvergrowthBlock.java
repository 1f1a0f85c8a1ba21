/*
 * Defines a plain Block with map color f_283818_, sound f_222473_, 8f and 10f and BASEDRUM, fixed
 * at construction; m_7753_ always returns 15.
 */
package net.mcreator.spiderstitanfall.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.level.material.MapColor;

public class SculkingOvergrowthBlock extends Block {
	public SculkingOvergrowthBlock() {
		// No m_60999_ call here, unlike the Ore and BlockBlock classes in this package;
		// SculkingStoneBlock is the same chain without the sound call.
		super(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283818_).m_60918_(SoundType.f_222473_).m_60913_(8f, 10f)
				.m_280658_(NoteBlockInstrument.BASEDRUM));
	}

	@Override
	public int m_7753_(BlockState blockstate, BlockGetter worldIn, BlockPos pos) {
		return 15;
	}
}
