// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import javax.annotation.Nullable;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.phys.Vec3;

/** Walks to a random spot nearby now and then. */
public class RandomStrollGoal extends Goal {
    protected final PathfinderMob f_25725_;
    protected double f_25726_, f_25727_, f_25728_;
    protected final double f_25729_;
    protected int f_25730_;
    protected boolean f_25731_;

    public RandomStrollGoal(PathfinderMob mob, double speed) { this(mob, speed, 120); }

    public RandomStrollGoal(PathfinderMob mob, double speed, int interval) {
        this.f_25725_ = mob;
        this.f_25729_ = speed;
        this.f_25730_ = interval;
        this.m_7021_(EnumSet.of(Flag.MOVE));
    }

    @Override
    public boolean m_8036_() {
        if (f_25725_.m_20160_()) return false;
        if (!f_25731_ && f_25725_.m_217043_().m_188503_(m_186073_(f_25730_)) != 0) return false;
        Vec3 v = this.m_7037_();
        if (v == null) return false;
        f_25726_ = v.f_82479_; f_25727_ = v.f_82480_; f_25728_ = v.f_82481_;
        f_25731_ = false;
        return true;
    }
    /** getPosition: a random standing spot (air over a solid block) within 10 blocks across and 3 up or down */
    @Nullable
    protected Vec3 m_7037_() {
        var r = f_25725_.m_217043_();
        Vec3 p = f_25725_.m_20182_().m_82520_(r.m_188503_(21) - 10, 0, r.m_188503_(21) - 10);
        var level = f_25725_.m_9236_();
        for (int dy = 3; dy >= -3; dy--) {
            net.minecraft.core.BlockPos at = net.minecraft.core.BlockPos.m_274561_(p.f_82479_, f_25725_.m_20186_() + dy, p.f_82481_);
            if (level.m_8055_(at).m_60795_() && !level.m_8055_(at.m_7495_()).m_60795_())
                return new Vec3(p.f_82479_, at.m_123342_(), p.f_82481_);
        }
        return null;
    }
    @Override
    public boolean m_8045_() { return !f_25725_.m_21573_().m_26571_() && !f_25725_.m_20160_(); }
    @Override
    public void m_8056_() { f_25725_.m_21573_().m_26519_(f_25726_, f_25727_, f_25728_, f_25729_); }
    @Override
    public void m_8041_() { f_25725_.m_21573_().m_26573_(); }
}
