/*
 * Block with map colour MapColor.f_283816_, SoundType.f_56743_, the 20f and 500f pair via m_60913_
 * and the m_60999_ flag, all set once in the constructor.
 */
package net.mcreator.spiderstitanfall.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.MapColor;

public class FireRubyBlockBlock extends Block {
	public FireRubyBlockBlock() {
		super(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283816_).m_60918_(SoundType.f_56743_)
				.m_60913_(20f, 500f).m_60999_());
	}

	/**
	 * Returns 15 for every state and position. The plates, slabs, stairs and trapdoors in this
	 * package return 0 instead.
	 */
	@Override
	public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
		return 15;
	}
}
