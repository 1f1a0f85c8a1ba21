/*
 * Defines a plain solid block whose behaviour comes entirely from the property chain passed to
 * Block and one overridden constant.
 */
package net.mcreator.spiderstitanfall.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.level.material.MapColor;

/**
 * A block from the abyss; its item is EPIC and fire resistant (SpidersTitanfallModItems).
 */
public class AbbysalBlockBlock extends Block {
	public AbbysalBlockBlock() {
		// The pair 50f and 1200f is far above the 0.4f and 0.4f used by the three netherrack
		// ground blocks.
		super(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283947_).m_60913_(50f, 1200f).m_60999_().m_280658_(NoteBlockInstrument.BASEDRUM));
	}

	@Override
	public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
		// Fixed at 15 whatever the state, world or position.
		return 15;
	}
}
