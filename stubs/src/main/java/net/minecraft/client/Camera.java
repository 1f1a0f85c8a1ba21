// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.client;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

/** Where the view is: set from the camera entity's eyes each frame. */
public class Camera {
    private Vec3 position = Vec3.f_82478_;
    private float xRot, yRot;
    private Entity entity;

    /** getPosition */
    public Vec3 m_90583_() {
        return position;
    }

    /** getXRot */
    public float getXRot() {
        return xRot;
    }

    /** getYRot */
    public float m_90590_() {
        return yRot;
    }

    /** getEntity */
    public Entity getEntity() {
        return entity;
    }

    /** Host: follow an entity's eyes. */
    public void hostSetup(Entity entity) {
        this.entity = entity;
        if (entity == null) return;
        this.position = entity.m_146892_();
        this.xRot = entity.m_146909_();
        this.yRot = entity.m_146908_();
    }
}
