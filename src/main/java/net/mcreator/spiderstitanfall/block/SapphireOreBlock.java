/*
 * Defines a plain Block configured only through its constructor; m_7753_ returns 15 regardless of
 * its three arguments.
 */
package net.mcreator.spiderstitanfall.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.level.material.MapColor;

public class SapphireOreBlock extends Block {
	public SapphireOreBlock() {
		// Same chain as SapphireBlockBlock minus the m_60918_ sound call, so no SoundType is
		// chosen here.
		super(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283743_).m_60913_(15f, 25f).m_60999_()
				.m_280658_(NoteBlockInstrument.HAT));
	}

	@Override
	public int m_7753_(BlockState blockstate, BlockGetter worldIn, BlockPos pos) {
		return 15;
	}
}
