// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.world.entity;

import net.minecraft.world.phys.AABB;

/** Width and height of an entity. */
public class EntityDimensions {
    /** width */
    public final float f_20377_;
    /** height */
    public final float f_20378_;
    /** fixed */
    public final boolean f_20379_;

    public EntityDimensions(float w, float h, boolean fixed) {
        this.f_20377_ = w;
        this.f_20378_ = h;
        this.f_20379_ = fixed;
    }

    /** scalable */
    public static EntityDimensions m_20395_(float w, float h) { return new EntityDimensions(w, h, false); }

    /** makeBoundingBox(x, y, z) */
    public AABB m_20384_(double x, double y, double z) {
        float r = f_20377_ / 2.0F;
        return new AABB(x - r, y, z - r, x + r, y + f_20378_, z + r);
    }
    /** scale(factor) */
    public EntityDimensions m_20388_(float f) { return m_20390_(f, f); }
    /** scale(w, h) */
    public EntityDimensions m_20390_(float w, float h) { return !f_20379_ && (w != 1.0F || h != 1.0F) ? m_20395_(f_20377_ * w, f_20378_ * h) : this; }

    @Override
    public String toString() { return "EntityDimensions w=" + f_20377_ + ", h=" + f_20378_ + ", fixed=" + f_20379_; }
}
