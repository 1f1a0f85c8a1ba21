// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.world.entity.ai.goal.target;

import javax.annotation.Nullable;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;

/** Base of goals that pick the mob's target. */
public abstract class TargetGoal extends Goal {
    /** mob */
    protected final Mob f_26135_;
    /** mustSee */
    protected final boolean f_26136_;
    private final boolean mustReach;
    /** targetMob */
    @Nullable
    protected LivingEntity f_26137_;
    /** unseenMemoryTicks */
    protected int f_26138_ = 60;
    private int unseenTicks;

    public TargetGoal(Mob mob, boolean mustSee) { this(mob, mustSee, false); }

    public TargetGoal(Mob mob, boolean mustSee, boolean mustReach) {
        this.f_26135_ = mob;
        this.f_26136_ = mustSee;
        this.mustReach = mustReach;
    }

    @Override
    public boolean m_8045_() {
        LivingEntity t = f_26135_.m_5448_();
        if (t == null) t = f_26137_;
        // Vanilla also gives up when the mob and target share a team; this stub does not.
        if (t == null || !f_26135_.m_6779_(t) || !t.m_6084_()) return false;
        if (f_26135_.m_20280_(t) > this.m_7623_() * this.m_7623_()) return false;
        if (f_26136_) {
            if (f_26135_.m_142582_(t)) unseenTicks = 0;
            else if (++unseenTicks > m_186073_(f_26138_)) return false;
        }
        f_26135_.m_6710_(t);
        return true;
    }
    /** getFollowDistance */
    protected double m_7623_() { return f_26135_.m_21133_(Attributes.f_22277_); }
    @Override
    public void m_8056_() { unseenTicks = 0; }
    @Override
    public void m_8041_() {
        f_26135_.m_6710_(null);
        f_26137_ = null;
    }
    /** canAttack(target, conditions) */
    protected boolean m_26150_(@Nullable LivingEntity t, TargetingConditions c) {
        // Vanilla also checks the home restriction here, and path reach when mustReach is set;
        // this stub ignores mustReach.
        if (t == null || !c.m_26885_(f_26135_, t)) return false;
        return f_26135_.m_6549_(t.m_6095_());
    }
}
