// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;

/** Read access to a level: blocks, heights, biomes, light. */
public interface LevelReader extends BlockAndTintGetter, CollisionGetter {
    /** getHeight(type, x, z): the y just above the top block passing the heightmap's test */
    int m_6924_(Heightmap.Types type, int x, int z);

    /** getBiome */
    Holder<Biome> m_204166_(BlockPos pos);

    /** isClientSide */
    boolean m_5776_();

    /** registryAccess */
    RegistryAccess m_9598_();

    /** getChunk(pos) */
    ChunkAccess m_46865_(BlockPos pos);

    /** isEmptyBlock */
    default boolean m_46859_(BlockPos pos) { return m_8055_(pos).m_60795_(); }

    /** getHeightmapPos */
    default BlockPos m_5452_(Heightmap.Types type, BlockPos pos) {
        return new BlockPos(pos.m_123341_(), m_6924_(type, pos.m_123341_(), pos.m_123343_()), pos.m_123343_());
    }

    /** canSeeSky: nothing that blocks light above */
    default boolean m_45527_(BlockPos pos) {
        for (int y = pos.m_123342_() + 1; y < m_151558_(); y++) {
            BlockPos p = new BlockPos(pos.m_123341_(), y, pos.m_123343_());
            if (m_8055_(p).m_60739_(this, p) > 0) return false;
        }
        return true;
    }

    /** getMaxLocalRawBrightness: sky light 15 under open sky (by day), else the strongest nearby block light */
    default int m_46803_(BlockPos pos) {
        int sky = m_45527_(pos) ? 15 : 0;
        return Math.max(sky, m_45517_(LightLayer.BLOCK, pos));
    }

    /** getBrightness: block light spreads from emitters, dropping one per block (searched up to 15 away) */
    @Override
    default int m_45517_(LightLayer layer, BlockPos pos) {
        if (layer == LightLayer.SKY) return m_45527_(pos) ? 15 : 0;
        int best = m_8055_(pos).m_60791_();
        for (int dx = -6; dx <= 6 && best < 15; dx++)
            for (int dy = -6; dy <= 6; dy++)
                for (int dz = -6; dz <= 6; dz++) {
                    int dist = Math.abs(dx) + Math.abs(dy) + Math.abs(dz);
                    if (dist == 0 || dist > 14) continue;
                    int e = m_8055_(pos.m_7918_(dx, dy, dz)).m_60791_();
                    if (e - dist > best) best = e - dist;
                }
        return Math.max(0, best);
    }

    /** containsAnyLiquid */
    default boolean m_46855_(AABB box) {
        int x0 = (int) Math.floor(box.f_82288_), x1 = (int) Math.ceil(box.f_82291_);
        int y0 = (int) Math.floor(box.f_82289_), y1 = (int) Math.ceil(box.f_82292_);
        int z0 = (int) Math.floor(box.f_82290_), z1 = (int) Math.ceil(box.f_82293_);
        for (int x = x0; x < x1; x++)
            for (int y = y0; y < y1; y++)
                for (int z = z0; z < z1; z++)
                    if (!m_8055_(new BlockPos(x, y, z)).m_60819_().m_76178_()) return true;
        return false;
    }
}
