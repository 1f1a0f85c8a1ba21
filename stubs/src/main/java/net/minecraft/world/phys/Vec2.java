// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.world.phys;

/** Immutable 2-vector of floats. */
public class Vec2 {
    public static final Vec2 f_82462_ = new Vec2(0, 0);
    /** x */
    public final float f_82470_;
    /** y */
    public final float f_82471_;

    public Vec2(float x, float y) { this.f_82470_ = x; this.f_82471_ = y; }
}
