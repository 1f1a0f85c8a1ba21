// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.world.entity.ai.targeting;

import java.util.function.Predicate;
import javax.annotation.Nullable;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

/** Rules for picking a target: range, line of sight, combat checks and a filter. */
public class TargetingConditions {
    private final boolean isCombat;
    private double range = -1.0;
    private boolean checkLineOfSight = true;
    private boolean testInvisible = true;
    @Nullable
    private Predicate<LivingEntity> selector;

    private TargetingConditions(boolean combat) { this.isCombat = combat; }

    /** forCombat */
    public static TargetingConditions m_148352_() { return new TargetingConditions(true); }
    /** range */
    public TargetingConditions m_26883_(double r) { this.range = r; return this; }
    /** ignoreLineOfSight */
    public TargetingConditions m_148355_() { this.checkLineOfSight = false; return this; }
    /** ignoreInvisibilityTesting */
    public TargetingConditions m_148356_() { this.testInvisible = false; return this; }
    /** selector */
    public TargetingConditions m_26888_(@Nullable Predicate<LivingEntity> p) { this.selector = p; return this; }

    /** test(looker, target) */
    public boolean m_26885_(@Nullable LivingEntity looker, LivingEntity target) {
        if (looker == target) return false;
        if (!target.m_142065_()) return false;
        if (selector != null && !selector.test(target)) return false;
        if (looker == null) {
            return !isCombat || target.m_142066_() && target.m_9236_().m_46791_() != Difficulty.PEACEFUL;
        }
        if (isCombat && (!looker.m_6779_(target) || looker.m_7307_(target))) return false;
        if (range > 0.0) {
            double r = Math.max(range * (testInvisible ? target.m_20968_(looker) : 1.0), 2.0);
            if (looker.m_20275_(target.m_20185_(), target.m_20186_(), target.m_20189_()) > r * r) return false;
        }
        if (checkLineOfSight && looker instanceof Mob m && !m.m_142582_(target)) return false;
        return true;
    }
}
