// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;

/** A block getter that also answers light and tint questions (for colour handlers). */
public interface BlockAndTintGetter extends BlockGetter {
    /** getBrightness */
    int m_45517_(LightLayer layer, BlockPos pos);
}
