// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/** Read access to blocks. */
public interface BlockGetter extends LevelHeightAccessor {
    /** getBlockEntity */
    BlockEntity m_7702_(BlockPos pos);

    /** getBlockState */
    BlockState m_8055_(BlockPos pos);

    /** getFluidState */
    FluidState m_6425_(BlockPos pos);

    /**
     * clip: walks the ray from the context's start to its end in small steps and stops at the first
     * block whose shape (collider or outline, per the context) or fluid (per the context) holds the point.
     */
    default BlockHitResult m_45547_(ClipContext ctx) {
        Vec3 from = ctx.m_45702_(), to = ctx.m_45693_();
        Vec3 d = to.m_82546_(from);
        double len = d.m_82553_();
        if (len < 1.0e-7) {
            BlockPos p = BlockPos.m_274446_(to);
            return BlockHitResult.m_82426_(to, Direction.UP, p);
        }
        int steps = (int) Math.ceil(len / 0.05);
        Vec3 prev = from;
        for (int i = 0; i <= steps; i++) {
            Vec3 at = from.m_82549_(d.m_82490_((double) i / steps));
            BlockPos p = BlockPos.m_274446_(at);
            double lx = at.f_82479_ - p.m_123341_(), ly = at.f_82480_ - p.m_123342_(), lz = at.f_82481_ - p.m_123343_();
            BlockState st = m_8055_(p);
            VoxelShape shape = ctx.hostBlockShape(st, this, p);
            boolean hit = shape.hostContains(lx, ly, lz);
            if (!hit && ctx.hostFluidHits(m_6425_(p))) hit = true;
            if (hit) {
                Direction face = hostFace(prev, p);
                return new BlockHitResult(at, face, p, i == 0);
            }
            prev = at;
        }
        Vec3 back = from.m_82546_(to);
        return BlockHitResult.m_82426_(to, Direction.m_122366_(back.f_82479_, back.f_82480_, back.f_82481_), BlockPos.m_274446_(to));
    }

    /** host: the face of block p that a ray coming from 'prev' enters */
    private static Direction hostFace(Vec3 prev, BlockPos p) {
        double cx = p.m_123341_() + 0.5, cy = p.m_123342_() + 0.5, cz = p.m_123343_() + 0.5;
        return Direction.m_122366_(prev.f_82479_ - cx, prev.f_82480_ - cy, prev.f_82481_ - cz);
    }
}
