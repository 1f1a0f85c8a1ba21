// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.world.entity;

/** Limb-swing state of a living entity. */
public class WalkAnimationState {
    private float speedOld, speed, position;

    /** update(targetSpeed, factor) */
    public void m_267566_(float target, float factor) {
        this.speedOld = this.speed;
        this.speed += (target - this.speed) * factor;
        this.position += this.speed;
    }
    /** speed(partial) */
    public float m_267711_(float pt) { return speedOld + (speed - speedOld) * pt; }
    /** position(partial) */
    public float m_267590_(float pt) { return position - speed * (1.0F - pt); }
}
