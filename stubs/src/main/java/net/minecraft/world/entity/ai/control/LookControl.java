// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

/** Turns a mob's head toward a point. */
public class LookControl implements Control {
    protected final Mob f_24937_;
    protected float f_24938_, f_24939_;
    protected int f_186068_;
    protected double f_24941_, f_24942_, f_24943_;

    public LookControl(Mob mob) { this.f_24937_ = mob; }

    /** setLookAt(entity, yMax, xMax) */
    public void m_24960_(Entity e, float yMax, float xMax) { this.m_24950_(e.m_20185_(), wantedY(e), e.m_20189_(), yMax, xMax); }
    /** setLookAt(x, y, z) */
    public void m_24946_(double x, double y, double z) { this.m_24950_(x, y, z, f_24937_.m_21529_(), f_24937_.m_8132_()); }
    /** setLookAt(x, y, z, yMax, xMax) */
    public void m_24950_(double x, double y, double z, float yMax, float xMax) {
        this.f_24941_ = x; this.f_24942_ = y; this.f_24943_ = z;
        this.f_24938_ = yMax; this.f_24939_ = xMax;
        this.f_186068_ = 2;
    }
    private static double wantedY(Entity e) { return e instanceof LivingEntity ? e.m_20188_() : (e.m_20191_().f_82289_ + e.m_20191_().f_82292_) / 2.0; }

    /** tick */
    public void m_8128_() {
        // Unlike the game's look control, this tick does not first reset pitch to zero, and it
        // never clamps head yaw toward the body yaw while the mob is navigating.
        if (this.f_186068_ > 0) {
            --this.f_186068_;
            double dx = f_24941_ - f_24937_.m_20185_(), dy = f_24942_ - f_24937_.m_20188_(), dz = f_24943_ - f_24937_.m_20189_();
            double h = Math.sqrt(dx * dx + dz * dz);
            if (Math.abs(dy) > 1.0E-5 || Math.abs(h) > 1.0E-5) {
                float yaw = (float) (Math.atan2(dz, dx) * 57.2957763671875) - 90.0F;
                float pitch = (float) -(Math.atan2(dy, h) * 57.2957763671875);
                f_24937_.f_20885_ = this.m_24956_(f_24937_.f_20885_, yaw, this.f_24938_);
                f_24937_.m_146926_(this.m_24956_(f_24937_.m_146909_(), pitch, this.f_24939_));
            }
        } else {
            f_24937_.f_20885_ = this.m_24956_(f_24937_.f_20885_, f_24937_.f_20883_, 10.0F);
        }
    }
    /** rotateTowards */
    protected float m_24956_(float from, float to, float max) {
        return LivingEntity.approachYaw(from, to, max);
    }
}
