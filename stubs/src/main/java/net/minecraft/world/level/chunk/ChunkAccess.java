// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.world.level.chunk;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

/** A chunk of a level: a 16x16 view on the level's blocks. */
public abstract class ChunkAccess {
    /** getBlockState */
    public abstract BlockState m_8055_(BlockPos pos);

    /** markPosForPostprocessing */
    public void m_8113_(BlockPos pos) { }
}
