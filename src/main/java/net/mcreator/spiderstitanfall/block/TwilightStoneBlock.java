/*
 * Declares a solid block with a map colour, a two-float property call and the BASEDRUM instrument,
 * and an m_7753_ override that returns 15 for every state and position.
 */
package net.mcreator.spiderstitanfall.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.level.material.MapColor;

public class TwilightStoneBlock extends Block {

    public TwilightStoneBlock() {
        // 2f * 10f is a constant expression that evaluates to 20f, so m_60913_ receives 7f and
        // 20f.
        super(BlockBehaviour.Properties.m_284310_()
                .m_284180_(MapColor.f_283947_)
                .m_60913_(7f, 2f * 10f)
                .m_280658_(NoteBlockInstrument.BASEDRUM));
    }

    @Override
    public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
        // Constant 15, matching the two gem blocks.
        return 15;
    }
}
