/*
 * Defines a plain Block whose properties are fixed in its constructor and whose m_7753_ returns
 * the constant 15.
 */
package net.mcreator.spiderstitanfall.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.level.material.MapColor;

public class StarlightOreBlock extends Block {
	public StarlightOreBlock() {
		// Its map color, f_283811_, appears in no other block here; the two m_60913_ values are
		// 25f and 500f.
		super(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283811_).m_60913_(25f, 500f).m_60999_().m_280658_(NoteBlockInstrument.BASEDRUM));
	}

	@Override
	public int m_7753_(BlockState blockstate, BlockGetter worldIn, BlockPos pos) {
		return 15;
	}
}
