// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.world.entity.ai.goal.target;

import java.util.EnumSet;
import java.util.function.Predicate;
import javax.annotation.Nullable;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.phys.AABB;

/** Targets the nearest entity of a class that passes the conditions. */
public class NearestAttackableTargetGoal<T extends LivingEntity> extends TargetGoal {
    protected final Class<T> f_26048_;
    protected final int f_26049_;
    @Nullable
    protected LivingEntity f_26050_;
    protected TargetingConditions f_26051_;

    public NearestAttackableTargetGoal(Mob mob, Class<T> cls, boolean mustSee) { this(mob, cls, 10, mustSee, false, null); }

    public NearestAttackableTargetGoal(Mob mob, Class<T> cls, boolean mustSee, Predicate<LivingEntity> filter) { this(mob, cls, 10, mustSee, false, filter); }

    public NearestAttackableTargetGoal(Mob mob, Class<T> cls, boolean mustSee, boolean mustReach) { this(mob, cls, 10, mustSee, mustReach, null); }

    public NearestAttackableTargetGoal(Mob mob, Class<T> cls, int interval, boolean mustSee, boolean mustReach, @Nullable Predicate<LivingEntity> filter) {
        super(mob, mustSee, mustReach);
        this.f_26048_ = cls;
        this.f_26049_ = m_186073_(interval);
        this.m_7021_(EnumSet.of(Flag.TARGET));
        this.f_26051_ = TargetingConditions.m_148352_().m_26883_(this.m_7623_()).m_26888_(filter);
        if (!mustSee) this.f_26051_.m_148355_();
    }

    @Override
    public boolean m_8036_() {
        if (f_26049_ > 0 && f_26135_.m_217043_().m_188503_(f_26049_) != 0) return false;
        this.m_26073_();
        return f_26050_ != null;
    }
    /** getTargetSearchArea */
    protected AABB m_7255_(double d) { return f_26135_.m_20191_().m_82377_(d, 4.0, d); }
    /** findTarget */
    protected void m_26073_() {
        this.f_26051_.m_26883_(this.m_7623_());
        LivingEntity best = null;
        double bd = Double.MAX_VALUE;
        // Vanilla picks the nearest by distance from the mob's eye height, and finds players
        // through the level's nearest-player search rather than this box; this stub measures
        // between feet positions.
        for (T e : f_26135_.m_9236_().m_6443_(f_26048_, this.m_7255_(this.m_7623_()), x -> true)) {
            if (!f_26051_.m_26885_(f_26135_, e)) continue;
            double d = e.m_20280_(f_26135_);
            if (d < bd) { bd = d; best = e; }
        }
        this.f_26050_ = best;
    }
    @Override
    public void m_8056_() {
        f_26135_.m_6710_(f_26050_);
        super.m_8056_();
    }
}
