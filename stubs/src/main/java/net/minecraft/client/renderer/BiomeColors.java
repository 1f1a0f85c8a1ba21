// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.client.renderer;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockAndTintGetter;
import net.minecraft.world.level.FoliageColor;

/** Biome tints; the stand-in keeps no per-biome colours, so the default foliage colour is the answer, as with absent biome data. */
public class BiomeColors {
    /** getAverageFoliageColor */
    public static int m_108804_(BlockAndTintGetter level, BlockPos pos) {
        return FoliageColor.m_46113_();
    }
}
