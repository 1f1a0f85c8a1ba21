// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/** One explosion: breaks weak blocks in a sphere and hurts and pushes entities nearby. */
public class Explosion {
    private final Level level;
    private final Entity source;
    private final double x, y, z;
    private final float radius;
    private final Level.ExplosionInteraction interaction;
    private final List<BlockPos> toBlow = new ArrayList<>();
    /** host: the damage source given to explode, or null for the default explosion source */
    net.minecraft.world.damagesource.DamageSource hostDamageSource;

    public Explosion(Level level, Entity source, double x, double y, double z, float radius, Level.ExplosionInteraction interaction) {
        this.level = level;
        this.source = source;
        this.x = x;
        this.y = y;
        this.z = z;
        this.radius = radius;
        this.interaction = interaction;
    }

    /** host: the centre */
    public Vec3 hostCenter() { return new Vec3(x, y, z); }

    /** host: the exploding entity, or null */
    public Entity hostSource() { return source; }

    void hostExplode() {
        if (level.m_5776_()) return;
        int r = (int) Math.ceil(radius);
        if (interaction != Level.ExplosionInteraction.NONE) {
            for (int dx = -r; dx <= r; dx++)
                for (int dy = -r; dy <= r; dy++)
                    for (int dz = -r; dz <= r; dz++) {
                        if (dx * dx + dy * dy + dz * dz > radius * radius) continue;
                        BlockPos p = BlockPos.m_274561_(x + dx, y + dy, z + dz);
                        BlockState st = level.m_8055_(p);
                        if (st.m_60795_()) continue;
                        if (st.m_60734_().m_7325_() < radius * 4.0f && st.m_60800_(level, p) >= 0) toBlow.add(p);
                    }
            for (BlockPos p : toBlow) level.m_7471_(p, false);
        }
        double reach = radius * 2.0;
        AABB box = new AABB(x - reach, y - reach, z - reach, x + reach, y + reach, z + reach);
        for (Entity e : level.m_6249_(source, box, en -> true)) {
            double dist = Math.sqrt(e.m_20275_(x, y, z)) / reach;
            if (dist > 1.0) continue;
            double impact = 1.0 - dist;
            float damage = (float) ((impact * impact + impact) / 2.0 * 7.0 * reach + 1.0);
            e.m_6469_(hostDamageSource != null ? hostDamageSource : level.m_269111_().m_269036_(source, source), damage);
            Vec3 push = new Vec3(e.m_20185_() - x, e.m_20186_() - y, e.m_20189_() - z);
            if (push.m_82553_() > 1.0e-4) e.m_20256_(e.m_20184_().m_82549_(push.m_82541_().m_82490_(impact)));
        }
        level.m_7106_(net.minecraft.core.particles.ParticleTypes.f_123812_, x, y, z, 1.0, 0.0, 0.0);
    }
}
