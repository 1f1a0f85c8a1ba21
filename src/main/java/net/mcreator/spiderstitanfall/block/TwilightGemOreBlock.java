/*
 * Declares a solid block with a two-float property call and the BASEDRUM instrument, whose m_7753_
 * returns 15 for every state and position.
 */
package net.mcreator.spiderstitanfall.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;

public class TwilightGemOreBlock extends Block {

    public TwilightGemOreBlock() {
        // The long second literal is a float, so only about seven significant digits of
        // 7.224674374404824 survive; unlike TwilightGemBlockBlock, no sound type is set.
        super(BlockBehaviour.Properties.m_284310_()
                .m_60913_(9f, 7.224674374404824f)
                .m_60999_()
                .m_280658_(NoteBlockInstrument.BASEDRUM));
    }

    @Override
    public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
        // Constant 15, the same value TwilightGemBlockBlock and TwilightStoneBlock return.
        return 15;
    }
}
