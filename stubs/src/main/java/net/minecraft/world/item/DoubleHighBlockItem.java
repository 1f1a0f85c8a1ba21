// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;

/** Places a two-cell block: the lower half where clicked, the upper half above it. */
public class DoubleHighBlockItem extends BlockItem {
    public DoubleHighBlockItem(Block block, Item.Properties properties) {
        super(block, properties);
    }

    @Override
    protected boolean m_40610_(BlockPlaceContext context, BlockState state) {
        BlockPos above = context.m_8083_().m_7494_();
        return super.m_40610_(context, state) && context.m_43725_().m_8055_(above).m_60795_();
    }

    @Override
    protected boolean m_7429_(BlockPlaceContext context, BlockState state) {
        Level level = context.m_43725_();
        BlockPos pos = context.m_8083_();
        BlockPos above = pos.m_7494_();
        boolean halves = state.m_61138_(BlockStateProperties.f_61401_);
        BlockState lower = halves ? state.m_61124_(BlockStateProperties.f_61401_, DoubleBlockHalf.LOWER) : state;
        if (!level.m_7731_(pos, lower, 11))
            return false;
        if (halves)
            level.m_7731_(above, state.m_61124_(BlockStateProperties.f_61401_, DoubleBlockHalf.UPPER), 3);
        return true;
    }
}
