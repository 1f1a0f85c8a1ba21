// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.world.entity.ai.goal.target;

import java.util.EnumSet;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;

/** Targets whoever last hurt the mob, and may alert others of its kind. */
public class HurtByTargetGoal extends TargetGoal {
    private static final TargetingConditions HURT_BY_TARGETING = TargetingConditions.m_148352_().m_148355_().m_148356_();
    private boolean alertSameType;
    private int timestamp;
    private final Class<?>[] toIgnoreDamage;
    private Class<?>[] toIgnoreAlert;

    public HurtByTargetGoal(PathfinderMob mob, Class<?>... ignore) {
        super(mob, true);
        this.toIgnoreDamage = ignore;
        this.m_7021_(EnumSet.of(Flag.TARGET));
    }

    @Override
    public boolean m_8036_() {
        int t = f_26135_.m_21213_();
        LivingEntity by = f_26135_.m_21188_();
        // Vanilla also refuses a player attacker when the universal-anger game rule is on; this
        // stub has no such check.
        if (t == this.timestamp || by == null) return false;
        for (Class<?> c : toIgnoreDamage) if (c.isAssignableFrom(by.getClass())) return false;
        return this.m_26150_(by, HURT_BY_TARGETING);
    }
    /** setAlertOthers */
    public HurtByTargetGoal m_26044_(Class<?>... ignore) {
        this.alertSameType = true;
        this.toIgnoreAlert = ignore;
        return this;
    }
    @Override
    public void m_8056_() {
        f_26135_.m_6710_(f_26135_.m_21188_());
        this.f_26137_ = f_26135_.m_5448_();
        this.timestamp = f_26135_.m_21213_();
        this.f_26138_ = 300;
        if (alertSameType) this.m_26047_();
        super.m_8056_();
    }
    /** alertOthers */
    protected void m_26047_() {
        double d = this.m_7623_();
        for (Mob m : f_26135_.m_9236_().m_6443_(f_26135_.getClass(), f_26135_.m_20191_().m_82377_(d, 10.0, d), x -> true)) {
            // Vanilla skips, for a tamable mob, any ally with a different owner; here every such
            // mob is alerted.
            if (m != f_26135_ && m.m_5448_() == null && !m.m_7307_(f_26135_.m_21188_())) {
                boolean skip = false;
                if (toIgnoreAlert != null) for (Class<?> c : toIgnoreAlert) if (m.getClass() == c) skip = true;
                if (!skip) m.m_6710_(f_26135_.m_21188_());
            }
        }
    }
}
