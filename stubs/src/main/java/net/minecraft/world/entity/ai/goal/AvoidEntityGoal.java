// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import java.util.function.Predicate;
import javax.annotation.Nullable;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.phys.Vec3;

/** Runs away from nearby entities of a class that pass a filter. */
public class AvoidEntityGoal<T extends LivingEntity> extends Goal {
    protected final PathfinderMob f_25015_;
    private final double walkSpeedModifier, sprintSpeedModifier;
    @Nullable
    protected T f_25016_;
    protected final float f_25017_;
    protected final Class<T> f_25018_;
    protected final Predicate<LivingEntity> f_25019_;
    private Vec3 flee;

    /**
     * By default the game leaves out creative and spectator players, but this stub avoids every
     * entity of the class.
     */
    public AvoidEntityGoal(PathfinderMob mob, Class<T> cls, float dist, double walk, double sprint) {
        this(mob, cls, e -> true, dist, walk, sprint, e -> true);
    }

    public AvoidEntityGoal(PathfinderMob mob, Class<T> cls, float dist, double walk, double sprint, Predicate<LivingEntity> filter) {
        this(mob, cls, filter, dist, walk, sprint, e -> true);
    }

    public AvoidEntityGoal(PathfinderMob mob, Class<T> cls, Predicate<LivingEntity> avoid, float dist, double walk, double sprint, Predicate<LivingEntity> filter) {
        this.f_25015_ = mob;
        this.f_25018_ = cls;
        this.f_25019_ = avoid.and(filter);
        this.f_25017_ = dist;
        this.walkSpeedModifier = walk;
        this.sprintSpeedModifier = sprint;
        this.m_7021_(EnumSet.of(Flag.MOVE));
    }

    @Override
    public boolean m_8036_() {
        T best = null;
        double bd = Double.MAX_VALUE;
        for (T e : f_25015_.m_9236_().m_6443_(f_25018_, f_25015_.m_20191_().m_82377_(f_25017_, 3.0, f_25017_), x -> x != f_25015_ && x.m_6084_() && f_25019_.test(x))) {
            double d = e.m_20280_(f_25015_);
            if (d < bd) { bd = d; best = e; }
        }
        f_25016_ = best;
        if (best == null) return false;
        // This flees 8 blocks straight away from the nearest one, whereas the game picks a random
        // spot away and starts only if it can path there.
        Vec3 away = f_25015_.m_20182_().m_82546_(best.m_20182_());
        if (away.m_82556_() < 1.0E-4) away = new Vec3(1, 0, 0);
        flee = f_25015_.m_20182_().m_82549_(away.m_82541_().m_82490_(8.0));
        return true;
    }
    @Override
    public boolean m_8045_() { return !f_25015_.m_21573_().m_26571_(); }
    @Override
    public void m_8056_() { f_25015_.m_21573_().m_26519_(flee.f_82479_, flee.f_82480_, flee.f_82481_, walkSpeedModifier); }
    @Override
    public void m_8041_() { f_25016_ = null; }
    @Override
    public void m_8037_() {
        if (f_25016_ != null) f_25015_.m_21573_().m_26517_(f_25015_.m_20280_(f_25016_) < 49.0 ? sprintSpeedModifier : walkSpeedModifier);
    }
}
