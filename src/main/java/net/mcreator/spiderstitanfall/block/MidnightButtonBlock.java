/*
 * Defines a ButtonBlock subclass configured only through its constructor arguments; it holds no
 * state of its own.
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

public class MidnightButtonBlock extends ButtonBlock {
	public MidnightButtonBlock() {
		// Same chain, set type, 30 and true as TwilightButtonBlock; only the float given to
		// m_60978_ differs, 3.5 here against 1.5 there.
		super(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56736_).m_60978_(3.5f).m_60910_().m_278166_(PushReaction.DESTROY),
				BlockSetType.f_271198_, 30, true);
	}

	@Override
	public int m_7753_(BlockState blockstate, BlockGetter worldIn, BlockPos pos) {
		return 0;
	}
}
