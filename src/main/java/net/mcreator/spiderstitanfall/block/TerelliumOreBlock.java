/*
 * Defines a plain Block whose settings, including map color f_283916_ and 20f, 1000f, are fixed in
 * the constructor; m_7753_ returns 15.
 */
package net.mcreator.spiderstitanfall.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.level.material.MapColor;

public class TerelliumOreBlock extends Block {
	public TerelliumOreBlock() {
		// s -> 10 ignores its state, so this setting is the same for every state;
		// MagnariteOreBlock passes s -> 3 to the same call.
		super(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283916_).m_60913_(20f, 1000f).m_60953_(s -> 10).m_60999_()
				.m_280658_(NoteBlockInstrument.BASEDRUM));
	}

	@Override
	public int m_7753_(BlockState blockstate, BlockGetter worldIn, BlockPos pos) {
		return 15;
	}
}
