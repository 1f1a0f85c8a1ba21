/*
 * Defines a block whose settings are all fixed by one Properties chain in the constructor; it
 * keeps no state of its own.
 */
package net.mcreator.spiderstitanfall.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.level.material.PushReaction;

public class MagnariteOreBlock extends Block {
	public MagnariteOreBlock() {
		// The two (bs, br, bp) predicates always return true and s -> 3 ignores its argument, so
		// none of these settings depends on state or position.
		super(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56726_).m_60913_(30f, 1200f).m_60953_(s -> 3).m_60999_()
				.m_278166_(PushReaction.IGNORE).m_60982_((bs, br, bp) -> true).m_60991_((bs, br, bp) -> true).m_280658_(NoteBlockInstrument.BASEDRUM));
	}

	@Override
	public int m_7753_(BlockState blockstate, BlockGetter worldIn, BlockPos pos) {
		return 15;
	}
}
