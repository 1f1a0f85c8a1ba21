// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.world.entity.projectile;

import java.util.Optional;
import java.util.function.Predicate;
import javax.annotation.Nullable;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

/** Ray tests against entities. */
public final class ProjectileUtil {
    private ProjectileUtil() {}

    /** getEntityHitResult(level, shooter, from, to, box, filter): the nearest entity the segment passes through */
    @Nullable
    public static EntityHitResult m_37304_(Level level, Entity shooter, Vec3 from, Vec3 to, AABB box, Predicate<Entity> filter) {
        return m_150175_(level, shooter, from, to, box, filter, 0.3F);
    }

    /** getEntityHitResult with margin */
    @Nullable
    public static EntityHitResult m_150175_(Level level, Entity shooter, Vec3 from, Vec3 to, AABB box, Predicate<Entity> filter, float margin) {
        double best = Double.MAX_VALUE;
        Entity hit = null;
        Vec3 at = null;
        for (Entity e : level.m_6249_(shooter, box, filter)) {
            AABB b = e.m_20191_().m_82400_(margin);
            if (b.m_82390_(from)) {
                if (best >= 0) { hit = e; at = from; best = 0; }
                continue;
            }
            Optional<Vec3> o = b.m_82371_(from, to);
            if (o.isPresent()) {
                double d = from.m_82557_(o.get());
                if (d < best) { best = d; hit = e; at = o.get(); }
            }
        }
        return hit == null ? null : new EntityHitResult(hit, at);
    }
}
