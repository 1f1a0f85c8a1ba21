/*
 * Defines a ButtonBlock subclass set up only through constructor arguments, with m_7753_ returning
 * 0 for every state and position.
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

public class TwilightButtonBlock extends ButtonBlock {
	public TwilightButtonBlock() {
		// Identical to MidnightButtonBlock except the float given to m_60978_, 1.5 here against
		// 3.5 there; the set type, 30 and true match.
		super(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56736_).m_60978_(1.5f).m_60910_().m_278166_(PushReaction.DESTROY),
				BlockSetType.f_271198_, 30, true);
	}

	@Override
	public int m_7753_(BlockState blockstate, BlockGetter worldIn, BlockPos pos) {
		return 0;
	}
}
