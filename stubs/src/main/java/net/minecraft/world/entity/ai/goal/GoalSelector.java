// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

/** Runs a mob's goals by priority, one goal per flag at a time. */
public class GoalSelector {
    private final Map<Goal.Flag, WrappedGoal> lockedFlags = new EnumMap<>(Goal.Flag.class);
    private final Set<WrappedGoal> availableGoals = new LinkedHashSet<>();
    private final EnumSet<Goal.Flag> disabledFlags = EnumSet.noneOf(Goal.Flag.class);
    private int tickCount;

    public GoalSelector() {}

    /** addGoal */
    public void m_25352_(int priority, Goal goal) { availableGoals.add(new WrappedGoal(priority, goal)); }
    /** removeAllGoals(filter) */
    public void m_262460_(Predicate<Goal> filter) {
        for (WrappedGoal w : new ArrayList<>(availableGoals)) {
            if (filter.test(w.m_26015_())) {
                if (w.m_7620_()) w.m_8041_();
                availableGoals.remove(w);
            }
        }
        lockedFlags.values().removeIf(w -> !availableGoals.contains(w));
    }
    /** getAvailableGoals (called by this name in the mod; no file shows its SRG name) */
    public Set<WrappedGoal> getAvailableGoals() { return availableGoals; }

    private boolean flagsBlocked(WrappedGoal w) {
        for (Goal.Flag f : w.m_7684_()) if (disabledFlags.contains(f)) return true;
        return false;
    }

    /** tick: stop goals that can't go on, start usable ones that may take their flags, tick the running ones */
    public void m_25373_() {
        tickCount++;
        for (WrappedGoal w : new ArrayList<>(availableGoals)) {
            if (w.m_7620_() && (flagsBlocked(w) || !w.m_8045_())) w.m_8041_();
        }
        lockedFlags.entrySet().removeIf(e -> !e.getValue().m_7620_());
        List<WrappedGoal> sorted = new ArrayList<>(availableGoals);
        sorted.sort((a, b) -> Integer.compare(a.m_26012_(), b.m_26012_()));
        for (WrappedGoal w : sorted) {
            if (w.m_7620_() || flagsBlocked(w)) continue;
            boolean free = true;
            for (Goal.Flag f : w.m_7684_()) {
                WrappedGoal holder = lockedFlags.get(f);
                if (holder != null && !holder.m_26002_(w)) { free = false; break; }
            }
            if (!free || !w.m_8036_()) continue;
            for (Goal.Flag f : w.m_7684_()) {
                WrappedGoal holder = lockedFlags.get(f);
                if (holder != null) holder.m_8041_();
                lockedFlags.put(f, w);
            }
            w.m_8056_();
        }
        for (WrappedGoal w : new ArrayList<>(availableGoals)) {
            if (w.m_7620_()) w.m_8037_();
        }
    }
}
