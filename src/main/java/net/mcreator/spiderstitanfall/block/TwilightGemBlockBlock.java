/*
 * Declares a plain solid block built from a short properties chain, with m_7753_ overridden to
 * return 15 at every position and state.
 */
package net.mcreator.spiderstitanfall.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class TwilightGemBlockBlock extends Block {

    public TwilightGemBlockBlock() {
        // m_60913_ receives two floats here, 5f and 6f, where the door blocks call the
        // single-float m_60978_ instead.
        super(BlockBehaviour.Properties.m_284310_()
                .m_60918_(SoundType.f_56743_)
                .m_60913_(5f, 6f)
                .m_60999_());
    }

    @Override
    public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
        // Always 15, whatever state, worldIn and pos are.
        return 15;
    }
}
