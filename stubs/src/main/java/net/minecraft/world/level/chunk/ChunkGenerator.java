// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.world.level.chunk;

import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.RandomState;

/**
 * The generator a structure asks for ground heights. The stand-in does not generate terrain: it
 * answers from the level it stands for (its height map) or, over empty columns, with a flat surface.
 */
public class ChunkGenerator {
    private final net.minecraft.world.level.Level level;
    private final int flatSurface;
    private final int seaLevel;

    public ChunkGenerator(net.minecraft.world.level.Level level, int flatSurface, int seaLevel) {
        this.level = level;
        this.flatSurface = flatSurface;
        this.seaLevel = seaLevel;
    }

    /** host: a generator reading the given level, flat at y=64 over empty columns */
    public static ChunkGenerator hostOf(net.minecraft.world.level.Level level) { return new ChunkGenerator(level, 64, 63); }

    /** getBaseHeight(x, z, type, heightAccessor, randomState) */
    public int m_223235_(int x, int z, Heightmap.Types type, LevelHeightAccessor heights, RandomState random) {
        if (level != null) {
            int h = level.m_6924_(type, x, z);
            if (h > level.m_141937_()) return h;
        }
        return flatSurface;
    }

    /** getSeaLevel */
    public int m_6337_() { return seaLevel; }
}
