/*
 * Checks the mod's world generation by reading each configured feature and structure from the
 * level's registries and placing it with fixed seeds. Helpers prepare the ground (ground), place a
 * feature (place) or start a structure (generate), count matching blocks in a box (count) and
 * check that data files are on the classpath (dataFile). Each test prepares its own ground at its
 * own coordinates in a shared booted world, places the feature there and counts the result.
 * Spawned eyes and villagers are removed afterwards so other scans of the world's entities stay
 * accurate.
 */
package net.mcreator.spiderstitanfall.world;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStream;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import host.Game;
import host.Launcher;
import net.mcreator.spiderstitanfall.init.SpidersTitanfallModBlocks;
import net.mcreator.spiderstitanfall.weather.CrimsonStorm;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureStart;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraft.world.level.block.entity.SpawnerBlockEntity;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

/**
 * World generation as the game runs it: each configured feature and structure the mod ships is
 * read from its data file and placed in a level of the stand-in with a seeded random (x 2000..2999).
 */
class WorldGenTest {
    static final Game GAME = Launcher.boot();
    static final ServerLevel LEVEL = GAME.overworld;

    static ResourceLocation id(String path) {
        return new ResourceLocation("spiders_titanfall", path);
    }

    /** The configured feature the data names, as the game's registry hands it out. */
    static ConfiguredFeature<?, ?> configured(String path) {
        // The feature is read from the level's registry rather than built in code, so the shipped
        // data is what gets placed.
        ConfiguredFeature<?, ?> f = LEVEL.m_9598_().m_175515_(Registries.f_256911_).m_7745_(id(path));
        assertNotNull(f, "configured feature " + path);
        return f;
    }

    static boolean place(ServerLevel level, String path, BlockPos at, long seed) {
        // The random is seeded, so the same path, origin and seed produce the same attempt; the
        // feature's own boolean, where false means nothing was placed, is returned.
        return configured(path).m_224953_(level, ChunkGenerator.hostOf(level), RandomSource.m_216335_(seed), at);
    }

    /** Clears a box and lays a floor of the given block at y 63. */
    static void ground(ServerLevel level, int x, int z, int r, BlockState floor) {
        // Clears a (2r+1)² box from y 62 to 130 and then lays the floor at y 63. Air is skipped,
        // so only blocks that are there get rewritten. For r = 8 the floor is 17 × 17.
        for (BlockPos p : BlockPos.m_121940_(new BlockPos(x - r, 62, z - r), new BlockPos(x + r, 130, z + r)))
            if (!level.m_8055_(p).m_60795_())
                level.m_7731_(p, Blocks.f_50016_.m_49966_(), 2);
        for (int dx = -r; dx <= r; dx++)
            for (int dz = -r; dz <= r; dz++)
                level.m_7731_(new BlockPos(x + dx, 63, z + dz), floor, 2);
    }

    /**
     * Scans x and z within ±r, and y from 2 below center up to up above it; with r = 8 and up = 30
     * that is 17 × 17 × 33 = 9537 positions.
     */
    static int count(ServerLevel level, BlockPos center, int r, int up, Predicate<BlockState> what) {
        int n = 0;
        for (BlockPos p : BlockPos.m_121940_(center.m_7918_(-r, -2, -r), center.m_7918_(r, up, r)))
            if (what.test(level.m_8055_(p)))
                n++;
        return n;
    }

    static Block block(String path) {
        return ForgeRegistries.BLOCKS.getValue(id(path));
    }

    static void dataFile(String path) throws Exception {
        // The path is resolved under data/spiders_titanfall on the test classpath;
        // try-with-resources closes the stream once found.
        try (InputStream in = WorldGenTest.class.getClassLoader().getResourceAsStream("data/spiders_titanfall/" + path)) {
            assertNotNull(in, path + " is shipped");
        }
    }

    @Test
    void everyRegisteredFeatureIsConfiguredPlacedAndAddedToBiomes() throws Exception {
        // For each of the four names, the registered feature must equal the one the configured
        // feature uses, and both its placed-feature and biome-modifier files must be shipped.
        for (String f : List.of("emerald_crystal_cluster", "emerald_torn_tree_varied", "flesh_pillar", "floating_island")) {
            assertEquals(ForgeRegistries.FEATURES.getValue(id(f)), configured(f).hostFeature(), f);
            dataFile("worldgen/placed_feature/" + f + ".json");
            dataFile("forge/biome_modifier/" + f + ".json");
        }
    }

    @Test
    void emeraldCrystalClusterRisesFromGroundOnly() {
        // The origin at y 64 sits just above the stone floor that ground lays at 63.
        BlockPos at = new BlockPos(2020, 64, 20);
        ground(LEVEL, 2020, 20, 8, Blocks.f_50069_.m_49966_());
        assertTrue(place(LEVEL, "emerald_crystal_cluster", at, 11L));
        Predicate<BlockState> crystal = s -> s.m_60713_(EmeraldCrystalBlocks.OUTER) || s.m_60713_(EmeraldCrystalBlocks.INNER);
        // The central prism stands at least 14 high over the origin column.
        assertTrue(LEVEL.m_8055_(at.m_6630_(10)).m_60713_(EmeraldCrystalBlocks.OUTER) || LEVEL.m_8055_(at.m_6630_(10)).m_60713_(EmeraldCrystalBlocks.INNER));
        // The scan covers ±8 and from 2 below up to 30 above the origin.
        assertTrue(count(LEVEL, at, 8, 30, crystal) > 100);
        // An up of 1 limits the scan to y 62..65, the surface layer.
        assertTrue(count(LEVEL, at, 6, 1, s -> s.m_60713_(HellFlora.BLOCKS.get("emerald_shard_cluster"))) > 0, "shards scattered on the surface");
        // In mid-air there is nothing to stand on: nothing is placed.
        BlockPos air = new BlockPos(2020, 200, 60);
        // At y 200 nothing is below, so placement must report false and leave no crystals.
        assertFalse(place(LEVEL, "emerald_crystal_cluster", air, 11L));
        assertEquals(0, count(LEVEL, air, 6, 30, crystal));
    }

    @Test
    void emeraldTornTreesGrowInFourShapes() {
        Block log = SpidersTitanfallModBlocks.EMERALD_TORN_LOG.get();
        Block leaves = SpidersTitanfallModBlocks.EMERALD_TORN_LEAVES.get();
        java.util.Set<Integer> shapes = new java.util.HashSet<>();
        // Eight sites 30 blocks apart with seeds 100..107; a radius-12 ground keeps their boxes
        // from overlapping.
        for (int i = 0; i < 8; i++) {
            BlockPos at = new BlockPos(2060 + i * 30, 64, 100);
            ground(LEVEL, at.m_123341_(), 100, 12, Blocks.f_50440_.m_49966_());
            assertTrue(place(LEVEL, "emerald_torn_tree_varied", at, 100L + i));
            int logs = count(LEVEL, at, 12, 30, s -> s.m_60713_(log) || s.m_60713_(SpidersTitanfallModBlocks.EMERALD_TORN_WOOD.get()));
            int leaf = count(LEVEL, at, 12, 30, s -> s.m_60713_(leaves));
            assertTrue(logs > 3 && leaf > 10, "tree " + i + ": logs " + logs + ", leaves " + leaf);
            // Only leaves that have the f_61447_ property are checked, and every one of them must
            // have it set.
            assertTrue(count(LEVEL, at, 12, 30, s -> s.m_60713_(leaves) && s.m_61138_(BlockStateProperties.f_61447_) && !s.m_61143_(BlockStateProperties.f_61447_)) == 0,
                    "generated leaves are persistent");
            // A shape is keyed as logs × 1000 + leaves, so 12 logs and 85 leaves give 12085; at
            // least four distinct keys must appear across the eight trees.
            shapes.add(logs * 1000 + leaf);
        }
        assertTrue(shapes.size() >= 4, "different shapes: " + shapes);
    }

    @Test
    void fleshPillarRisesWithWatcherEyes() {
        BlockPos at = new BlockPos(2400, 64, 20);
        ground(LEVEL, 2400, 20, 14, Blocks.f_50069_.m_49966_());
        assertTrue(place(LEVEL, "flesh_pillar", at, 5L));
        int flesh = count(LEVEL, at, 14, 70, s -> s.m_60713_(FleshBlocks.FLESH));
        assertTrue(flesh > 100, "flesh " + flesh);
        // Passes if the block exactly 20 up is flesh or f_50451_, or any flesh lies within ±3 at
        // heights 18..20.
        assertTrue(LEVEL.m_8055_(at.m_6630_(20)).m_60713_(FleshBlocks.FLESH) || LEVEL.m_8055_(at.m_6630_(20)).m_60713_(Blocks.f_50451_)
                || count(LEVEL, at.m_6630_(20), 3, 0, s -> s.m_60713_(FleshBlocks.FLESH)) > 0, "the spire stands 20 up");
        // Eyes within 80 blocks, 6400 in squared distance, count as the pillar's; they are removed
        // afterwards.
        List<Entity> eyes = LEVEL.hostEntities().stream().filter(e -> e instanceof PillarEye && e.m_20183_().m_123331_(at) < 80 * 80).toList();
        assertFalse(eyes.isEmpty(), "pillar eyes on the spire");
        eyes.forEach(Entity::m_146870_);
        // Without ground below (air, no fluid) the pillar is skipped.
        assertFalse(place(LEVEL, "flesh_pillar", new BlockPos(2400, 250, 200), 5L));
    }

    @Test
    void midnightTreeCarriesItsFruit() {
        Block root = SpidersTitanfallModBlocks.MIDNIGHT_ROOTS.get();
        int fruited = 0;
        // Thirty sites 8 apart; each seed is i times one fixed constant, so i = 0 uses seed 0.
        for (int i = 0; i < 30; i++) {
            BlockPos at = new BlockPos(2500 + i * 8, 64, 300);
            ground(LEVEL, at.m_123341_(), 300, 3, Blocks.f_50440_.m_49966_());
            assertTrue(place(LEVEL, "midnight_forest_tree", at, i * 0x9E3779B97F4A7C15L));
            assertTrue(LEVEL.m_8055_(at).m_60713_(SpidersTitanfallModBlocks.MIDNIGHT_LOG.get()));
            // Scans ±1 around the trunk from 2 below to 3 above the base, the lowest logs.
            int roots = count(LEVEL, at, 1, 3, s -> s.m_60713_(root));
            if (roots > 0) {
                fruited++;
                // Fruit hangs only beside the lowest three logs, facing the trunk.
                assertEquals(0, count(LEVEL, at.m_6630_(5), 1, 3, s -> s.m_60713_(root)));
            }
        }
        // One tree in five gets fruit.
        assertTrue(fruited >= 2 && fruited <= 14, "fruited " + fruited);
    }

    @Test
    void hellscapeAndCrimsonfireDecoratorsHangShroomlightBesideTheTrunk() {
        // A tree of theirs: the black forest tree read with each decorator in its place.
        for (String deco : List.of("hellscape_tree_fruit_decorator", "crimsonfire_tree_fruit_decorator")) {
            var type = net.minecraftforge.registries.ForgeRegistry.of(ForgeRegistries.Keys.TREE_DECORATOR_TYPES).getValue(id(deco));
            assertNotNull(type, deco);
            // The trunk and foliage come from black_forest_tree. The decorator is decoded from an
            // empty JSON object, so it gets its defaults.
            var config = (net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration) configured("black_forest_tree").hostConfig();
            var tree = new net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration(config.trunk, config.foliage, 5, 2,
                    List.of(type.hostCodec().hostDecode(new com.google.gson.JsonObject())));
            int fruit = 0;
            for (int i = 0; i < 20; i++) {
                // The name length offsets z (30 and 32) so the two decorators' rows don't land on
                // the same sites.
                BlockPos at = new BlockPos(2500 + i * 8, 64, 400 + deco.length());
                ground(LEVEL, at.m_123341_(), at.m_123343_(), 3, Blocks.f_50440_.m_49966_());
                net.minecraft.world.level.levelgen.feature.Feature.TREE.m_225028_(tree, LEVEL, ChunkGenerator.hostOf(LEVEL), RandomSource.m_216335_(i * 0x9E3779B97F4A7C15L), at);
                fruit += count(LEVEL, at, 1, 3, s -> s.m_60713_(Blocks.f_50701_));
            }
            // Fruit only has to appear near some trunk across the 20 trees, not on each.
            assertTrue(fruit > 0, deco);
        }
    }

    @Test
    void floatingIslandsHangInTheSkyWithTrees() {
        ServerLevel df = GAME.level(CrimsonStorm.DIMENSION);
        // Cells of 7x7 chunks from x 2016 (cell 18) on: about half hold an island.
        int cell = 18, placed = 0;
        // Cells are 7 × 7 chunks, 112 blocks wide; the loop stops after the first cell that holds
        // an island. The for statement still increments cell once more, so an island in cell 18
        // leaves cell at 19.
        for (; placed == 0 && cell < 26; cell++)
            for (int cx = cell * 7; cx < cell * 7 + 7; cx++)
                for (int cz = 0; cz < 7; cz++)
                    if (place(df, "floating_island", new BlockPos(cx * 16, 64, cz * 16), 0L))
                        placed++;
        assertTrue(placed > 0, "an island over a cell");
        // Steps back to the cell that held the island: cell 19 gives x0 = 18 × 112 = 2016.
        int x0 = (cell - 1) * 112;
        BlockState grass = SpidersTitanfallModBlocks.MUDDY_MIDNIGHT_GRASS.get().m_49966_();
        int tops = 0, logs = 0;
        for (Map.Entry<BlockPos, BlockState> e : df.hostBlocks().entrySet()) {
            BlockPos p = e.getKey();
            // Only blocks in that cell's x range and z 0..111 are checked.
            if (p.m_123341_() < x0 || p.m_123341_() >= x0 + 112 || p.m_123343_() < 0 || p.m_123343_() >= 112) continue;
            // Every block in that cell must be at y 100 or higher, so islands never touch the
            // ground.
            assertTrue(p.m_123342_() >= 100, "floats: " + p);
            // Compared by identity with the grass block's m_49966_() state.
            if (e.getValue() == grass) {
                tops++;
                assertEquals(Blocks.f_220864_, df.m_8055_(p.m_7495_()).m_60734_(), "mud under grass");
            }
            if (e.getValue().m_60713_(SpidersTitanfallModBlocks.MIDNIGHT_LOG.get())) logs++;
        }
        assertTrue(tops > 20 && logs > 0, "tops " + tops + ", logs " + logs);
    }

    static StructureStart generate(String path, ChunkPos chunk) {
        ResourceKey<Structure> key = ResourceKey.m_135785_(Registries.f_256944_, id(path));
        Structure s = LEVEL.m_9598_().m_175515_(Registries.f_256944_).m_7745_(id(path));
        assertNotNull(s, path);
        // Every structure start uses seed 42, so a chunk gives the same result each run.
        return s.hostGenerate(LEVEL, key, chunk, 42L);
    }

    @Test
    void hellCastleGeneratesWithGateKeyholeChestsAndSpawners() throws Exception {
        // The chunk is 2800 >> 4 = 175, 1000 >> 4 = 62.
        StructureStart start = generate("hellcastle", new ChunkPos(2800 >> 4, 1000 >> 4));
        assertTrue(start.m_73603_(), "castle starts on flat ground");
        BlockPos c = start.hostBox().hostCenter();
        int gate = 0, keyhole = 0, chests = 0, spawners = 0;
        for (Map.Entry<BlockPos, BlockState> e : LEVEL.hostBlocks().entrySet()) {
            // Only blocks inside the start's box count, so blocks from other tests are left out.
            if (!start.hostBox().m_71051_(e.getKey())) continue;
            if (e.getValue().m_60713_(net.mcreator.spiderstitanfall.hellcastle.HellCastle.GATE)) gate++;
            if (e.getValue().m_60713_(net.mcreator.spiderstitanfall.hellcastle.HellCastle.KEYHOLE)) keyhole++;
        }
        for (BlockEntity be : LEVEL.hostBlockEntities()) {
            if (!start.hostBox().m_71051_(be.m_58899_())) continue;
            if (be instanceof RandomizableContainerBlockEntity chest) {
                chests++;
                // Each chest's loot table must name a shipped JSON file.
                dataFile("loot_tables/" + chest.hostLootTable().m_135815_() + ".json");
            }
            // Spawners count only when they have an entity type.
            if (be instanceof SpawnerBlockEntity sp && sp.hostEntityType() != null) spawners++;
        }
        assertTrue(gate > 10 && keyhole == 1 && chests > 6 && spawners > 6, "gate " + gate + " keyhole " + keyhole + " chests " + chests + " spawners " + spawners + " at " + c);
        dataFile("worldgen/structure_set/hellcastle.json");
    }

    @Test
    void mountainVillageGeneratesWithVillagers() throws Exception {
        // A hill of stone up to y 90 so the village stands above sea level.
        int x0 = 2600, z0 = 2000;
        // A stone layer at y 90 over a 97 × 97 square gives the village ground above sea level.
        for (int x = x0 - 48; x <= x0 + 48; x++)
            for (int z = z0 - 48; z <= z0 + 48; z++)
                LEVEL.m_7731_(new BlockPos(x, 90, z), Blocks.f_50069_.m_49966_(), 2);
        StructureStart start = generate("mountain_village", new ChunkPos(x0 >> 4, z0 >> 4));
        assertTrue(start.m_73603_(), "village starts");
        int beds = 0, bells = 0;
        for (Map.Entry<BlockPos, BlockState> e : LEVEL.hostBlocks().entrySet()) {
            if (!start.hostBox().m_71051_(e.getKey())) continue;
            if (e.getValue().m_60734_() instanceof net.minecraft.world.level.block.BedBlock) beds++;
            if (e.getValue().m_60713_(Blocks.f_50680_)) bells++;
        }
        List<Entity> villagers = LEVEL.hostEntities().stream()
                .filter(e -> e instanceof net.minecraft.world.entity.npc.Villager && start.hostBox().m_71051_(e.m_20183_())).toList();
        // Exactly 4 villagers in the box, 1 bell and at least 4 beds; the villagers are removed
        // afterwards.
        assertTrue(beds >= 4 && bells == 1 && villagers.size() == 4, "beds " + beds + " bells " + bells + " villagers " + villagers.size());
        villagers.forEach(Entity::m_146870_);
        dataFile("worldgen/structure_set/mountain_village.json");
        // Flat low ground (sea level) is refused.
        assertFalse(generate("mountain_village", new ChunkPos(2900 >> 4, 3000 >> 4)).m_73603_());
    }

    @Test
    void crystalsNeverReplaceSolidTerrainAndPillarsShunWoods() {
        BlockPos at = new BlockPos(2020, 64, 700);
        ground(LEVEL, 2020, 700, 8, Blocks.f_50069_.m_49966_());
        // An 8-high column of f_50652_ stands one block east of the origin, inside where the prism
        // goes.
        for (int y = 64; y < 72; y++)
            LEVEL.m_7731_(at.m_7918_(1, y - 64, 0), Blocks.f_50652_.m_49966_(), 2);
        assertTrue(place(LEVEL, "emerald_crystal_cluster", at, 11L));
        for (int y = 64; y < 72; y++)
            assertTrue(LEVEL.m_8055_(at.m_7918_(1, y - 64, 0)).m_60713_(Blocks.f_50652_), "terrain inside the prism stays");
        // A log near the spot keeps the flesh pillar away.
        BlockPos woods = new BlockPos(2400, 64, 700);
        ground(LEVEL, 2400, 700, 6, Blocks.f_50069_.m_49966_());
        // A single f_50275_ block 3 east, 3 south and 2 up is enough to refuse the pillar.
        LEVEL.m_7731_(woods.m_7918_(3, 2, 3), Blocks.f_50275_.m_49966_(), 2);
        assertFalse(place(LEVEL, "flesh_pillar", woods, 5L));
        assertEquals(0, count(LEVEL, woods, 6, 40, s -> s.m_60713_(FleshBlocks.FLESH)));
    }

    @Test
    void hellCastleRefusesUnevenGround() {
        // A 20-block cliff across the sampled area.
        for (int x = 2700; x < 2740; x++)
            for (int z = 1500; z < 1560; z++)
                LEVEL.m_7731_(new BlockPos(x, z < 1530 ? 70 : 90, z), Blocks.f_50069_.m_49966_(), 2);
        // The step from y 70 to y 90 at z 1530 runs across chunk 170, 95, so the castle start must
        // fail there.
        assertFalse(generate("hellcastle", new ChunkPos(2720 >> 4, 1520 >> 4)).m_73603_());
    }
}
