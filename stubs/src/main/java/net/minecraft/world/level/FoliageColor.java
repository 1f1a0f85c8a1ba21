// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.world.level;

/** Leaf and grass tints. */
public class FoliageColor {
    /** getDefaultColor */
    public static int m_46113_() { return 0x48B518; }
}
