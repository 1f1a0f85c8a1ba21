/*
 * Adds two world-generation features, registered during RegisterEvent: a cluster of hexagonal
 * emerald crystals and a tree that picks one of four shapes. Both check the spot with ground()
 * first and write every block through put(), which only overwrites air or replaceable or tagged
 * blocks, so existing terrain is kept. Crystals builds tilted prisms from
 * EmeraldCrystalBlocks.OUTER and INNER and scatters shards. Trees builds trunks, limbs, roots and
 * ellipsoid leaf blobs from the mod's emerald-torn blocks.
 */
package net.mcreator.spiderstitanfall.world;

import net.mcreator.spiderstitanfall.init.SpidersTitanfallModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.RegisterEvent;

@Mod.EventBusSubscriber(bus=Mod.EventBusSubscriber.Bus.MOD)
public final class EmeraldFeatures {
    public static Feature<NoneFeatureConfiguration> CRYSTALS;
    public static Feature<NoneFeatureConfiguration> TREES;

    private EmeraldFeatures() {
    }

    @SubscribeEvent
    public static void register(RegisterEvent event) {
        event.register(Registries.f_256833_, helper -> {
            CRYSTALS = new Crystals();
            TREES = new Trees();
            helper.register(new ResourceLocation("spiders_titanfall", "emerald_crystal_cluster"), CRYSTALS);
            helper.register(new ResourceLocation("spiders_titanfall", "emerald_torn_tree_varied"), TREES);
        });
    }

    /**
     * Requires a block below that passes m_60804_ and a replaceable block at the origin, so
     * features do not start in mid-air or inside terrain.
     */
    static boolean ground(WorldGenLevel level, BlockPos origin) {
        BlockState below = level.m_8055_(origin.m_7495_());
        return below.m_60804_(level, origin.m_7495_()) && level.m_8055_(origin).m_247087_();
    }

    /**
     * Only air, replaceable blocks or blocks in BlockTags.f_13035_ are overwritten, using flag 2.
     * Overlapping shapes therefore never replace blocks that something else has already made
     * solid.
     */
    static void put(WorldGenLevel level, BlockPos pos, BlockState state) {
        BlockState current = level.m_8055_(pos);
        if (current.m_60795_() || current.m_247087_() || current.m_204336_(BlockTags.f_13035_)) {
            level.m_7731_(pos, state, 2);
        }
    }

    static class Crystals
    extends Feature<NoneFeatureConfiguration> {
        Crystals() {
            super(NoneFeatureConfiguration.f_67815_);
        }

        public boolean m_142674_(FeaturePlaceContext<NoneFeatureConfiguration> context) {
            WorldGenLevel level = context.m_159774_();
            RandomSource random = context.m_225041_();
            BlockPos origin = context.m_159777_();
            if (!ground(level, origin)) {
                return false;
            }
            // The central prism is vertical (lean 0), 14 to 29 blocks long, with a radius of 2.6
            // to 3.8.
            this.prism(level, origin, 0.0, 0.0, 14 + random.m_188503_(16), 2.6 + random.m_188500_() * 1.2, random);
            int count = 3 + random.m_188503_(4);
            for (int i = 0; i < count; ++i) {
                double angle = random.m_188500_() * 3.141592653589793 * 2.0;
                double lean = 0.35 + random.m_188500_() * 0.45;
                // Each of 3 to 6 side prisms starts about 2 blocks from the centre in the
                // direction of its angle. It tilts 0.35 to 0.8 rad outward, is 6 to 15 long, and
                // has a radius of 1.1 to 2.2.
                this.prism(level, origin.m_7918_((int)Math.round(Math.cos(angle) * 2.0), 0, (int)Math.round(Math.sin(angle) * 2.0)), angle, lean, 6 + random.m_188503_(10), 1.1 + random.m_188500_() * 1.1, random);
            }
            for (int i = 0; i < 14; ++i) {
                // 14 tries within a ±5 square, each dropped onto the generation surface height.
                // Spots that fail ground() are skipped. About 80% get an emerald shard cluster
                // from HellFlora and the rest an INNER block.
                BlockPos pos = origin.m_7918_(random.m_188503_(11) - 5, 0, random.m_188503_(11) - 5);
                if (!ground(level, pos = level.m_5452_(Heightmap.Types.WORLD_SURFACE_WG, pos))) continue;
                EmeraldFeatures.put(level, pos, random.m_188501_() < 0.8f ? HellFlora.BLOCKS.get("emerald_shard_cluster").m_49966_() : EmeraldCrystalBlocks.INNER.m_49966_());
            }
            return true;
        }

        /**
         * Fills a tapered hexagonal prism by stepping 0.5 along the axis and testing a cube of
         * offsets around each step centre.
         */
        void prism(WorldGenLevel level, BlockPos base, double angle, double lean, int length, double radius, RandomSource random) {
            // angle is the compass direction and lean the tilt from vertical; lean 0 gives a
            // straight up axis whatever the angle.
            Vec3 axis = new Vec3(Math.cos(angle) * Math.sin(lean), Math.cos(lean), Math.sin(angle) * Math.sin(lean)).m_82541_();
            // Starts 2 blocks below the base so the crystal comes out of the ground rather than
            // sitting on it.
            Vec3 origin = Vec3.m_82539_(base).m_82520_(0.0, -2.0, 0.0);
            for (double depth = 0.0; depth <= (double)length; depth += 0.5) {
                // The radius stays full for the first 70% of the length and then narrows linearly
                // to 0. With length 20, at depth 17 it is radius × (1 − 3/6), half the full
                // radius.
                double r = depth > (double)length * 0.7 ? radius * (1.0 - (depth - (double)length * 0.7) / ((double)length * 0.3)) : radius;
                Vec3 center = origin.m_82549_(axis.m_82490_(depth));
                int reach = (int)Math.ceil(r);
                for (int dx = -reach; dx <= reach; ++dx) {
                    for (int dy = -reach; dy <= reach; ++dy) {
                        for (int dz = -reach; dz <= reach; ++dz) {
                            double hex;
                            Vec3 local = new Vec3((double)dx, (double)dy, (double)dz);
                            // Only the part of the offset at right angles to the axis counts, so
                            // the cross-section stays the same along a tilted prism.
                            Vec3 perpendicular = local.m_82546_(axis.m_82490_(local.m_82526_(axis)));
                            double ax = Math.abs(perpendicular.f_82479_);
                            double az = Math.abs(perpendicular.f_82481_);
                            double ay = Math.abs(perpendicular.f_82480_);
                            // The 0.866/0.5 weights approximate a hexagon instead of a circle;
                            // offsets outside it are skipped.
                            if ((hex = Math.max(ax * 0.866 + az * 0.5, Math.max(az, ay))) > r) continue;
                            BlockPos pos = BlockPos.m_274446_(center.m_82549_(local));
                            // The outermost 0.9 of each cross-section becomes OUTER and the core
                            // INNER.
                            BlockState state = hex > r - 0.9 ? EmeraldCrystalBlocks.OUTER.m_49966_() : EmeraldCrystalBlocks.INNER.m_49966_();
                            // The last 1.2 blocks are all OUTER, so the tip has no INNER core.
                            if (depth >= (double)length - 1.2) {
                                state = EmeraldCrystalBlocks.OUTER.m_49966_();
                            }
                            EmeraldFeatures.put(level, pos, state);
                        }
                    }
                }
            }
        }
    }

    static class Trees
    extends Feature<NoneFeatureConfiguration> {
        Trees() {
            super(NoneFeatureConfiguration.f_67815_);
        }

        BlockState log(Direction.Axis axis) {
            return (BlockState)((Block)SpidersTitanfallModBlocks.EMERALD_TORN_LOG.get()).m_49966_().m_263224_(BlockStateProperties.f_61365_, axis);
        }

        BlockState wood() {
            return ((Block)SpidersTitanfallModBlocks.EMERALD_TORN_WOOD.get()).m_49966_();
        }

        BlockState leaf() {
            BlockState state = ((Block)SpidersTitanfallModBlocks.EMERALD_TORN_LEAVES.get()).m_49966_();
            // The boolean property f_61447_ is set to true only when the leaf state has it, so
            // this also works for leaf blocks without it.
            return state.m_61138_(BlockStateProperties.f_61447_) ? (BlockState)state.m_61124_(BlockStateProperties.f_61447_, Boolean.TRUE) : state;
        }

        public boolean m_142674_(FeaturePlaceContext<NoneFeatureConfiguration> context) {
            WorldGenLevel level = context.m_159774_();
            RandomSource random = context.m_225041_();
            BlockPos origin = context.m_159777_();
            if (!EmeraldFeatures.ground(level, origin)) {
                return false;
            }
            // Each of the four shapes has an equal chance, 1 in 4.
            switch (random.m_188503_(4)) {
                case 0: {
                    this.twisted(level, origin, random);
                    break;
                }
                case 1: {
                    this.umbrella(level, origin, random);
                    break;
                }
                case 2: {
                    this.weeping(level, origin, random);
                    break;
                }
                default: {
                    this.crooked(level, origin, random);
                }
            }
            return true;
        }

        /**
         * Fills an ellipsoid with radius rx on x and z and ry on y, using normalized distance d.
         * Cells with d below 0.75 are always leaves. Cells from 0.75 to 1 get leaves with a 0.6
         * chance, which gives a ragged edge.
         */
        void blob(WorldGenLevel level, BlockPos center, double rx, double ry, RandomSource random) {
            int ory = (int)Math.ceil(ry);
            int orx = (int)Math.ceil(rx);
            for (int dx = -orx; dx <= orx; ++dx) {
                for (int dy = -ory; dy <= ory; ++dy) {
                    for (int dz = -orx; dz <= orx; ++dz) {
                        double d = (double)(dx * dx) / (rx * rx) + (double)(dy * dy) / (ry * ry) + (double)(dz * dz) / (rx * rx);
                        if (d > 1.0 || !(d < 0.75) && !(random.m_188501_() < 0.6f)) continue;
                        EmeraldFeatures.put(level, center.m_7918_(dx, dy, dz), this.leaf());
                    }
                }
            }
        }

        void roots(WorldGenLevel level, BlockPos origin, RandomSource random) {
            // Each horizontal side has a 70% chance of getting wood next to the trunk and a root
            // block one below it.
            for (Direction side : Direction.Plane.HORIZONTAL) {
                if (!(random.m_188501_() < 0.7f)) continue;
                EmeraldFeatures.put(level, origin.m_121945_(side), this.wood());
                EmeraldFeatures.put(level, origin.m_121945_(side).m_7495_(), ((Block)SpidersTitanfallModBlocks.EMERALD_TORN_ROOTS.get()).m_49966_());
            }
        }

        void twisted(WorldGenLevel level, BlockPos origin, RandomSource random) {
            // The trunk spirals with radius 1.6, turning 0.45 rad per block over 12 to 19 blocks,
            // from a random starting phase.
            int height = 12 + random.m_188503_(8);
            double turn = random.m_188500_() * 6.0;
            BlockPos top = origin;
            for (int y = 0; y < height; ++y) {
                BlockPos p = origin.m_7918_((int)Math.round(Math.sin((double)y * 0.45 + turn) * 1.6), y, (int)Math.round(Math.cos((double)y * 0.45 + turn) * 1.6));
                EmeraldFeatures.put(level, p, this.log(Direction.Axis.Y));
                // A second log one block higher keeps the trunk connected when the spiral moves
                // sideways between levels.
                EmeraldFeatures.put(level, p.m_7494_(), this.log(Direction.Axis.Y));
                // Side leaf blobs grow at y = 8, 12 and 16 where the height reaches them.
                if (y > 5 && y % 4 == 0) {
                    this.blob(level, p.m_7918_(random.m_188503_(3) - 1, 0, random.m_188503_(3) - 1), 2.0, 1.2, random);
                }
                top = p;
            }
            this.blob(level, top.m_7494_(), 3.2, 2.4, random);
            this.roots(level, origin, random);
        }

        void umbrella(WorldGenLevel level, BlockPos origin, RandomSource random) {
            int stem = 7 + random.m_188503_(4);
            for (int y = 0; y < stem; ++y) {
                EmeraldFeatures.put(level, origin.m_6630_(y), this.log(Direction.Axis.Y));
                // Only the first two levels get wood on all four sides, which flares the base.
                if (y >= 2) continue;
                for (Direction side : Direction.Plane.HORIZONTAL) {
                    EmeraldFeatures.put(level, origin.m_121945_(side).m_6630_(y), this.wood());
                }
            }
            for (Direction side : Direction.Plane.HORIZONTAL) {
                int limb = 2 + random.m_188503_(3);
                for (int i = 1; i <= limb; ++i) {
                    // Integer i/2 raises each limb gradually. For a 4-block limb, i = 1 sits at
                    // stem−1, i = 2 and 3 at stem, and i = 4 at stem+1. Logs are turned along the
                    // limb's direction.
                    EmeraldFeatures.put(level, origin.m_6630_(stem - 1 + i / 2).m_5484_(side, i), this.log(side.m_122434_()));
                }
            }
            // A flat, wide canopy, 5.5 to 7 across and 1.6 high, sits just above the limbs.
            this.blob(level, origin.m_6630_(stem + 1), 5.5 + random.m_188500_() * 1.5, 1.6, random);
        }

        void weeping(WorldGenLevel level, BlockPos origin, RandomSource random) {
            int height = 8 + random.m_188503_(4);
            for (int y = 0; y < height; ++y) {
                EmeraldFeatures.put(level, origin.m_6630_(y), this.log(Direction.Axis.Y));
            }
            BlockPos top = origin.m_6630_(height);
            this.blob(level, top, 3.0, 2.0, random);
            for (int s = 0; s < 6; ++s) {
                // Six branches 60° apart, each turned a little (up to 0.4 rad) at random.
                double angle = (double)s * 3.141592653589793 / 3.0 + random.m_188500_() * 0.4;
                for (int i = 1; i <= 4; ++i) {
                    // -(i·i)/5 uses integer division, so the branch drops 0, 0, 1 and 3 blocks for
                    // i = 1 to 4, curving downward.
                    BlockPos branch = top.m_7918_((int)Math.round(Math.cos(angle) * (double)i), -(i * i) / 5, (int)Math.round(Math.sin(angle) * (double)i));
                    EmeraldFeatures.put(level, branch, this.wood());
                    // From the second step on, each branch point hangs a strand of 2 to 6 leaves
                    // below it.
                    if (i < 2) continue;
                    int drop = 2 + random.m_188503_(5);
                    for (int d = 1; d <= drop; ++d) {
                        EmeraldFeatures.put(level, branch.m_6625_(d), this.leaf());
                    }
                }
            }
            this.roots(level, origin, random);
        }

        void crooked(WorldGenLevel level, BlockPos origin, RandomSource random) {
            Direction lean = Direction.Plane.HORIZONTAL.m_235690_(random);
            int height = 5 + random.m_188503_(4);
            BlockPos p = origin;
            for (int y = 0; y < height; ++y) {
                EmeraldFeatures.put(level, p, this.log(Direction.Axis.Y));
                p = p.m_7494_();
                // After the first two levels, each step has a 45% chance to shift the trunk one
                // block toward `lean`.
                if (y <= 1 || !(random.m_188501_() < 0.45f)) continue;
                p = p.m_121945_(lean);
            }
            // After the loop, p is one block above the last log, so the main blob sits on top of
            // the trunk.
            this.blob(level, p, 2.6, 1.8, random);
            // A smaller second blob sits 2 blocks toward lean.m_122427_() and one block lower,
            // which makes the crown lopsided.
            this.blob(level, p.m_5484_(lean.m_122427_(), 2).m_7495_(), 1.8, 1.2, random);
        }
    }
}
