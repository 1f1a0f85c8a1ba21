/*
 * Defines a plain Block configured in its constructor; m_7753_ returns 15 for any state, getter
 * and position.
 */
package net.mcreator.spiderstitanfall.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;

public class TitaniumOreDeepslateBlock extends Block {
	public TitaniumOreDeepslateBlock() {
		// Same chain as TitaniumOreBlock; nothing in this class differs from that one except its
		// name.
		super(BlockBehaviour.Properties.m_284310_().m_60913_(30f, 300f).m_60999_().m_280658_(NoteBlockInstrument.BASEDRUM));
	}

	@Override
	public int m_7753_(BlockState blockstate, BlockGetter worldIn, BlockPos pos) {
		return 15;
	}
}
