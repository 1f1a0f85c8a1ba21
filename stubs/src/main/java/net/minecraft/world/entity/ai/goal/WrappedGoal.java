// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

/** A goal with its priority and running state. */
public class WrappedGoal extends Goal {
    private final Goal goal;
    private final int priority;
    private boolean isRunning;

    public WrappedGoal(int priority, Goal goal) {
        this.priority = priority;
        this.goal = goal;
    }

    /** canBeReplacedBy */
    public boolean m_26002_(WrappedGoal other) { return this.m_6767_() && other.m_26012_() < this.m_26012_(); }
    @Override
    public boolean m_8036_() { return goal.m_8036_(); }
    @Override
    public boolean m_8045_() { return goal.m_8045_(); }
    @Override
    public boolean m_6767_() { return goal.m_6767_(); }
    @Override
    public void m_8056_() {
        if (!isRunning) { isRunning = true; goal.m_8056_(); }
    }
    @Override
    public void m_8041_() {
        if (isRunning) { isRunning = false; goal.m_8041_(); }
    }
    @Override
    public boolean m_183429_() { return goal.m_183429_(); }
    @Override
    public void m_8037_() { goal.m_8037_(); }
    @Override
    public void m_7021_(EnumSet<Flag> f) { goal.m_7021_(f); }
    @Override
    public EnumSet<Flag> m_7684_() { return goal.m_7684_(); }
    /** isRunning */
    public boolean m_7620_() { return isRunning; }
    /** getPriority */
    public int m_26012_() { return priority; }
    /** getGoal */
    public Goal m_26015_() { return goal; }
    /** getGoal (called by this name in the mod; no file shows its SRG name) */
    public Goal getGoal() { return goal; }

    @Override
    public boolean equals(Object o) { return o instanceof WrappedGoal w && w.goal.equals(goal); }
    @Override
    public int hashCode() { return goal.hashCode(); }
}
