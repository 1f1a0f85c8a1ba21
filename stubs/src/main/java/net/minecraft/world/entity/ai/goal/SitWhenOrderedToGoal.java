// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;

/** Keeps a tamed animal sitting when ordered to. */
public class SitWhenOrderedToGoal extends Goal {
    private final TamableAnimal mob;

    public SitWhenOrderedToGoal(TamableAnimal mob) {
        this.mob = mob;
        this.m_7021_(EnumSet.of(Flag.JUMP, Flag.MOVE));
    }

    @Override
    public boolean m_8045_() { return mob.m_21827_(); }
    @Override
    public boolean m_8036_() {
        if (!mob.m_21824_() || mob.m_20072_() || !mob.m_20096_()) return false;
        LivingEntity o = mob.m_269323_();
        if (o == null) return true;
        return (!(mob.m_20280_(o) < 144.0) || o.m_21188_() == null) && mob.m_21827_();
    }
    @Override
    public void m_8056_() {
        mob.m_21573_().m_26573_();
        mob.m_21837_(true);
    }
    @Override
    public void m_8041_() { mob.m_21837_(false); }
}
