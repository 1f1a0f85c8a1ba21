// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/** Collision questions against block shapes. */
public interface CollisionGetter extends BlockGetter {
    /** noCollision(entity, box): no block collision box overlaps the box */
    default boolean m_45756_(Entity entity, AABB box) {
        CollisionContext ctx = entity == null ? CollisionContext.m_82749_() : CollisionContext.m_82750_(entity);
        int x0 = (int) Math.floor(box.f_82288_), x1 = (int) Math.floor(box.f_82291_ - 1.0e-7);
        int y0 = (int) Math.floor(box.f_82289_), y1 = (int) Math.floor(box.f_82292_ - 1.0e-7);
        int z0 = (int) Math.floor(box.f_82290_), z1 = (int) Math.floor(box.f_82293_ - 1.0e-7);
        for (int x = x0; x <= x1; x++)
            for (int y = y0; y <= y1; y++)
                for (int z = z0; z <= z1; z++) {
                    BlockPos p = new BlockPos(x, y, z);
                    BlockState st = m_8055_(p);
                    if (st.m_60795_()) continue;
                    VoxelShape s = st.m_60742_(this, p, ctx);
                    for (double[] b : s.hostBoxes()) {
                        if (b[0] + x < box.f_82291_ && b[3] + x > box.f_82288_ && b[1] + y < box.f_82292_ && b[4] + y > box.f_82289_
                                && b[2] + z < box.f_82293_ && b[5] + z > box.f_82290_) return false;
                    }
                }
        return true;
    }

    /** noCollision(box) */
    default boolean m_45772_(AABB box) { return m_45756_(null, box); }
}
