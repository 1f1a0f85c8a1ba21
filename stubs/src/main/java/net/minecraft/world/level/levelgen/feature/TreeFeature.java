// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.world.level.levelgen.feature;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import com.mojang.serialization.Codec;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;
import net.minecraft.world.level.levelgen.feature.treedecorators.TreeDecorator;

/** The stand-in's tree: a straight trunk, a blob of leaves on top, then the decorators. */
public class TreeFeature extends Feature<TreeConfiguration> {
    public TreeFeature() { super(Codec.unit(() -> null)); }

    @Override
    public boolean m_142674_(FeaturePlaceContext<TreeConfiguration> ctx) {
        TreeConfiguration c = ctx.m_159778_();
        WorldGenLevel level = ctx.m_159774_();
        RandomSource random = ctx.m_225041_();
        BlockPos origin = ctx.m_159777_();
        if (origin.m_123342_() + c.height + 2 >= level.m_151558_()) return false;
        for (int y = 0; y < c.height; y++) {
            BlockState here = level.m_8055_(origin.m_6630_(y));
            if (!(here.m_247087_() || (y == 0 && !here.m_60795_() && here.m_60734_() != c.trunk.m_60734_()
                    && here.m_60734_() instanceof net.minecraft.world.level.block.SaplingBlock)))
                return false;
        }
        Set<BlockPos> logs = new HashSet<>();
        List<BlockPos> logList = new ArrayList<>();
        for (int y = 0; y < c.height; y++) {
            BlockPos p = origin.m_6630_(y);
            level.m_7731_(p, c.trunk, 19);
            logs.add(p);
            logList.add(p);
        }
        BlockPos top = origin.m_6630_(c.height - 1);
        int r = c.foliageRadius;
        for (int dx = -r; dx <= r; dx++)
            for (int dy = -1; dy <= 2; dy++)
                for (int dz = -r; dz <= r; dz++) {
                    int rr = dy >= 1 ? r - 1 : r;
                    if (dx * dx + dz * dz > rr * rr + 1) continue;
                    BlockPos p = top.m_7918_(dx, dy, dz);
                    if (logs.contains(p)) continue;
                    BlockState here = level.m_8055_(p);
                    if (!here.m_247087_()) continue;
                    BlockState leaf = c.foliage;
                    // The game sets each leaf's distance by searching outward from the placed
                    // logs, up to 7; this stub uses the Manhattan offset from the trunk top plus
                    // any upward step, clamped to 1..7, so dx=2, dz=1, dy=1 gives 4.
                    if (leaf.m_61138_(LeavesBlock.f_54418_)) leaf = leaf.m_61124_(LeavesBlock.f_54418_, Math.min(7, Math.max(1, Math.abs(dx) + Math.abs(dz) + Math.max(0, dy))));
                    level.m_7731_(p, leaf, 19);
                }
        if (!c.decorators.isEmpty()) {
            TreeDecorator.Context dc = new TreeDecorator.Context(level, (p, s) -> level.m_7731_(p, s, 19), random, logList);
            for (TreeDecorator d : c.decorators) d.m_214187_(dc);
        }
        return true;
    }
}
