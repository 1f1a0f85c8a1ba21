/*
 * Places an arena only where the ground is fairly level. It samples the surface height at eight
 * points, 45 degrees apart, on a ring of radius 12 around the origin. If the highest and lowest
 * samples differ by no more than 7, it builds at the origin column's surface height.
 */
package net.mcreator.spiderstitanfall.worldroot;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

/** Naturally generates a Worldroot arena on flat enough ground. */
public class WorldrootArenaFeature extends Feature<NoneFeatureConfiguration> {

    public WorldrootArenaFeature() { super(NoneFeatureConfiguration.f_67815_); }

    @Override
    public boolean m_142674_(FeaturePlaceContext<NoneFeatureConfiguration> ctx) {
        WorldGenLevel level = ctx.m_159774_();
        ctx.m_225041_();
        BlockPos origin = ctx.m_159777_();
        // Reject messy spots: arena needs flat ground.
        int y = level.m_6924_(Heightmap.Types.WORLD_SURFACE_WG, origin.m_123341_(), origin.m_123343_());
        int minY = 999, maxY = -999;
        for (int i = 0; i < 8; i++) {
            double a = i * Math.PI / 4;
            // Casting to int truncates toward zero, so the diagonal sample at 45 degrees lands at
            // offset (8, 8).
            int sy = level.m_6924_(Heightmap.Types.WORLD_SURFACE_WG, origin.m_123341_() + (int) (Math.cos(a) * 12), origin.m_123343_() + (int) (Math.sin(a) * 12));
            minY = Math.min(minY, sy); maxY = Math.max(maxY, sy);
        }
        // Heights from 64 to 71 pass; one at 72 rejects the spot.
        if (maxY - minY > 7) return false; // too uneven
        // The centre height y comes from the origin column, which is not among the ring samples
        // and so is not checked.
        ArenaBuilder.build(level, new BlockPos(origin.m_123341_(), y, origin.m_123343_()), null);
        return true;
    }
}
