// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

/** One behaviour a mob may run; the GoalSelector starts, ticks and stops it. */
public abstract class Goal {
    private final EnumSet<Flag> flags = EnumSet.noneOf(Flag.class);

    /** canUse */
    public abstract boolean m_8036_();
    /** canContinueToUse */
    public boolean m_8045_() { return this.m_8036_(); }
    /** isInterruptable */
    public boolean m_6767_() { return true; }
    /** start */
    public void m_8056_() {}
    /** stop */
    public void m_8041_() {}
    /** requiresUpdateEveryTick */
    public boolean m_183429_() { return false; }
    /** tick */
    public void m_8037_() {}
    /** setFlags */
    public void m_7021_(EnumSet<Flag> f) {
        this.flags.clear();
        this.flags.addAll(f);
    }
    /** getFlags */
    public EnumSet<Flag> m_7684_() { return flags; }
    /** adjustedTickDelay */
    protected int m_183277_(int ticks) { return this.m_183429_() ? ticks : m_186073_(ticks); }
    /** reducedTickDelay */
    protected static int m_186073_(int ticks) { return (ticks + 1) / 2; }

    @Override
    public String toString() { return getClass().getSimpleName(); }

    public enum Flag { MOVE, LOOK, JUMP, TARGET }
}
