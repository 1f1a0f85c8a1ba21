// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.client.color.block;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockAndTintGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

/** Tint handlers by block. */
public class BlockColors {
    private final Map<Block, BlockColor> colors = new HashMap<>();

    /** register */
    public void m_92589_(BlockColor color, Block... blocks) {
        for (Block b : blocks) colors.put(b, color);
    }

    /** getColor: the tint, or -1 when the block has no handler */
    public int getColor(BlockState state, BlockAndTintGetter level, BlockPos pos, int tintIndex) {
        BlockColor c = colors.get(state.m_60734_());
        return c == null ? -1 : c.getColor(state, level, pos, tintIndex);
    }

    public BlockColor hostGet(Block block) {
        return colors.get(block);
    }
}
