/*
 * Button block whose constructor hands ButtonBlock a properties chain with SoundType.f_56736_,
 * 1.5f via m_60978_, m_60910_ and PushReaction.DESTROY. It also passes BlockSetType.f_271198_, 30
 * and true.
 */
package net.mcreator.spiderstitanfall.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.ButtonBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.level.material.PushReaction;

public class HellfireButtonBlock extends ButtonBlock {
	public HellfireButtonBlock() {
		// In ButtonBlock's constructor the int is how many ticks a press lasts and the boolean
		// lets arrows press it. At 20 ticks per second, 30 ticks is 1.5 seconds.
		super(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56736_).m_60978_(1.5f).m_60910_()
				.m_278166_(PushReaction.DESTROY), BlockSetType.f_271198_, 30, true);
	}

	/**
	 * 0 for any input.
	 */
	@Override
	public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
		return 0;
	}
}
