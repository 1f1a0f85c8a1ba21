// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;

/** Follows the owner; teleports beside it when far. */
public class FollowOwnerGoal extends Goal {
    private final TamableAnimal tamable;
    private LivingEntity owner;
    private final double speedModifier;
    private final float stopDistance, startDistance;
    private final boolean canFly;
    private int timeToRecalcPath;

    public FollowOwnerGoal(TamableAnimal mob, double speed, float start, float stop, boolean canFly) {
        this.tamable = mob;
        this.speedModifier = speed;
        this.startDistance = start;
        this.stopDistance = stop;
        this.canFly = canFly;
        this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        LivingEntity o = tamable.m_269323_();
        // Only sitting stops following here, whereas the game also refuses while the pet is a
        // passenger or leashed.
        if (o == null || o.m_5833_() || tamable.m_21827_()) return false;
        if (tamable.m_20280_(o) < startDistance * startDistance) return false;
        this.owner = o;
        return true;
    }
    @Override
    public boolean m_8045_() {
        return !tamable.m_21573_().m_26571_() && !tamable.m_21827_() && tamable.m_20280_(owner) > stopDistance * stopDistance;
    }
    @Override
    public void m_8056_() { this.timeToRecalcPath = 0; }
    @Override
    public void m_8041_() { this.owner = null; tamable.m_21573_().m_26573_(); }
    @Override
    public void m_8037_() {
        tamable.m_21563_().m_24960_(owner, 10.0F, tamable.m_8132_());
        if (--timeToRecalcPath <= 0) {
            timeToRecalcPath = m_183277_(10);
            if (tamable.m_20280_(owner) >= 144.0) {
                // This lands on the owner's exact spot, whereas the game tries safe random spots
                // near the owner instead.
                tamable.m_7678_(owner.m_20185_(), owner.m_20186_(), owner.m_20189_(), tamable.m_146908_(), tamable.m_146909_());
                tamable.m_21573_().m_26573_();
            } else {
                tamable.m_21573_().m_5624_(owner, speedModifier);
            }
        }
    }
}
