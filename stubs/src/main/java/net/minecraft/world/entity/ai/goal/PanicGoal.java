// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.phys.Vec3;

/** Runs off when hurt or burning. */
public class PanicGoal extends Goal {
    protected final PathfinderMob f_25684_;
    protected final double f_25685_;
    protected double f_25686_, f_25687_, f_25688_;
    protected boolean f_25689_;

    public PanicGoal(PathfinderMob mob, double speed) {
        this.f_25684_ = mob;
        this.f_25685_ = speed;
        this.m_7021_(EnumSet.of(Flag.MOVE));
    }

    /** shouldPanic */
    protected boolean m_202729_() { return f_25684_.m_21188_() != null || f_25684_.m_6060_(); }

    @Override
    public boolean m_8036_() {
        if (!this.m_202729_()) return false;
        if (f_25684_.m_21188_() != null && f_25684_.f_19797_ - f_25684_.m_21213_() > 100) return false;
        // The game first seeks water when burning and otherwise takes only a random spot it finds
        // valid, but this stub takes any offset.
        var r = f_25684_.m_217043_();
        Vec3 v = f_25684_.m_20182_().m_82520_(r.m_188503_(11) - 5, r.m_188503_(9) - 4, r.m_188503_(11) - 5);
        f_25686_ = v.f_82479_; f_25687_ = v.f_82480_; f_25688_ = v.f_82481_;
        return true;
    }
    @Override
    public void m_8056_() {
        f_25684_.m_21573_().m_26519_(f_25686_, f_25687_, f_25688_, f_25685_);
        f_25689_ = true;
    }
    @Override
    public void m_8041_() { f_25689_ = false; }
    @Override
    public boolean m_8045_() { return !f_25684_.m_21573_().m_26571_(); }
}
