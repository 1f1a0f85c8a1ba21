// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.world.level;

import java.util.List;
import java.util.UUID;
import java.util.function.Predicate;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;

/** Entity queries. */
public interface EntityGetter {
    /** getEntities(except, box, predicate) */
    List<Entity> m_6249_(Entity except, AABB box, Predicate<? super Entity> predicate);

    /** getEntitiesOfClass(class, box, predicate) */
    <T extends Entity> List<T> m_6443_(Class<T> cls, AABB box, Predicate<? super T> predicate);

    /** players */
    List<? extends Player> m_6907_();

    /** getEntitiesOfClass(class, box) */
    default <T extends Entity> List<T> m_45976_(Class<T> cls, AABB box) { return m_6443_(cls, box, e -> true); }

    /** getNearestPlayer(x, y, z, maxDistance, predicate) */
    default Player m_5788_(double x, double y, double z, double maxDist, Predicate<Entity> predicate) {
        Player best = null;
        double bestD = -1;
        for (Player p : m_6907_()) {
            if (predicate != null && !predicate.test(p)) continue;
            double d = p.m_20275_(x, y, z);
            if ((maxDist < 0 || d < maxDist * maxDist) && (best == null || d < bestD)) {
                best = p;
                bestD = d;
            }
        }
        return best;
    }

    /** getNearestPlayer(x, y, z, maxDistance, creativeToo=false skips creative/spectator) */
    default Player m_45924_(double x, double y, double z, double maxDist, boolean creativeToo) {
        return m_5788_(x, y, z, maxDist, e -> creativeToo || !(e instanceof Player p && (p.m_5833_() || p.m_7500_())));
    }

    /** getNearestPlayer(entity, maxDistance) */
    default Player m_45930_(Entity entity, double maxDist) {
        return m_5788_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), maxDist, e -> e != entity && !((Player) e).m_5833_());
    }

    /** getPlayerByUUID */
    default Player m_46003_(UUID id) {
        for (Player p : m_6907_()) if (p.m_20148_().equals(id)) return p;
        return null;
    }

    /** getNearestEntity(candidates, conditions, looker, x, y, z): the closest candidate the conditions accept */
    default <T extends net.minecraft.world.entity.LivingEntity> T m_45982_(List<? extends T> candidates,
            net.minecraft.world.entity.ai.targeting.TargetingConditions conditions, net.minecraft.world.entity.LivingEntity looker, double x, double y, double z) {
        T best = null;
        double bestD = -1;
        for (T t : candidates) {
            if (!conditions.m_26885_(looker, t)) continue;
            double d = t.m_20275_(x, y, z);
            if (best == null || d < bestD) {
                best = t;
                bestD = d;
            }
        }
        return best;
    }
}
