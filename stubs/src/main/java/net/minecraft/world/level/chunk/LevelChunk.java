// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.world.level.chunk;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class LevelChunk extends ChunkAccess {
    private final Level level;

    public LevelChunk(Level level) {
        this.level = level;
    }

    /** getLevel */
    public Level m_62953_() { return level; }

    @Override
    public BlockState m_8055_(BlockPos pos) { return level.m_8055_(pos); }
}
