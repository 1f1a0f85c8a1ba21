/*
 * Defines a plain Block with a map color, sound, two-float setting, m_60999_ and HAT instrument,
 * all fixed at construction; m_7753_ returns 15 for any input.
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

public class SapphireBlockBlock extends Block {
	public SapphireBlockBlock() {
		// Matches SapphireOreBlock except for the added m_60918_ sound call; both use
		// MapColor.f_283743_ and 15f, 25f.
		super(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283743_).m_60918_(SoundType.f_56743_).m_60913_(15f, 25f).m_60999_()
				.m_280658_(NoteBlockInstrument.HAT));
	}

	@Override
	public int m_7753_(BlockState blockstate, BlockGetter worldIn, BlockPos pos) {
		return 15;
	}
}
