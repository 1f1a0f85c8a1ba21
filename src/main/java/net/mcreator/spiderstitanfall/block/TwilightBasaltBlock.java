/*
 * Defines a plain Block with map color f_283818_, sound f_56718_, 30f, 1000f and BASEDRUM, all
 * fixed at construction; m_7753_ returns 15.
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

public class TwilightBasaltBlock extends Block {
	public TwilightBasaltBlock() {
		// No m_60999_ call appears here, as in the two Sculking blocks that share this map color.
		super(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283818_).m_60918_(SoundType.f_56718_).m_60913_(30f, 1000f)
				.m_280658_(NoteBlockInstrument.BASEDRUM));
	}

	@Override
	public int m_7753_(BlockState blockstate, BlockGetter worldIn, BlockPos pos) {
		return 15;
	}
}
