/*
 * Block with MapColor.f_283832_, SoundType.f_56726_, the 30f and 1200f pair via m_60913_, a
 * constant 2 from m_60953_, m_60999_ and the BASEDRUM instrument, all fixed at construction.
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
import net.minecraft.world.level.material.PushReaction;

public class MagmeriumOreBlock extends Block {
	public MagmeriumOreBlock() {
		// Uses PushReaction.IGNORE, rather than the DESTROY set on the plates, button and leaves
		// in this package.
		super(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283832_).m_60918_(SoundType.f_56726_)
				.m_60913_(30f, 1200f).m_60953_(s -> 2).m_60999_().m_278166_(PushReaction.IGNORE)
				.m_280658_(NoteBlockInstrument.BASEDRUM));
	}

	/**
	 * 15 for every argument.
	 */
	@Override
	public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
		return 15;
	}
}
