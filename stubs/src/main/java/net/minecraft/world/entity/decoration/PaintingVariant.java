// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.world.entity.decoration;

/** The size of a painting motive, in pixels. */
public class PaintingVariant {
    private final int width, height;

    public PaintingVariant(int width, int height) { this.width = width; this.height = height; }
}
