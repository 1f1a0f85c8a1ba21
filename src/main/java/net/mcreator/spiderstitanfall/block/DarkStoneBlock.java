/*
 * Declares a plain Block with map colour MapColor.f_283947_, the base drum instrument, and a
 * constant 15 from m_7753_.
 */
package net.mcreator.spiderstitanfall.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.level.material.MapColor;

public class DarkStoneBlock extends Block {
	public DarkStoneBlock() {
		// Passes 5f and 20f to m_60913_. Unlike the planks, no SoundType is set, so the Properties
		// default sound applies.
		super(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283947_).m_60913_(5f, 20f).m_280658_(NoteBlockInstrument.BASEDRUM));
	}

	@Override
	public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
		// Returns 15 at every state and position.
		return 15;
	}
}
