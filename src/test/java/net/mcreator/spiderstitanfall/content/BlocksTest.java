/*
 * Checks the mod's blocks by acting as the player would, through the shared Content helpers. Each
 * test takes fresh sites 12 blocks apart and builds ground or an obsidian frame there with set. It
 * then sends the player's server-side clicks and breaks and reads back the blocks, drops,
 * experience and dimension that result. GAME, LEVEL and PLAYER are static and shared by every
 * test, so the @AfterEach cleanUp must run between tests. Any drops or orbs a test finds are
 * passed to track, so that cleanUp discards them along with everything spawned.
 */
package net.mcreator.spiderstitanfall.content;

import static net.mcreator.spiderstitanfall.content.Content.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.mcreator.spiderstitanfall.block.ModPortalBlock;
import net.mcreator.spiderstitanfall.init.SpidersTitanfallModBlocks;
import net.mcreator.spiderstitanfall.init.SpidersTitanfallModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Blocks: wood sets, ores, plants and their ground, the sapling's tree, colours and portals, placed and used as a player would. */
class BlocksTest {
    /**
     * Reading GAME runs Content's static initialiser, which boots the game through
     * Launcher.boot(), so a failed boot shows up here before any test runs.
     */
    @BeforeAll
    static void boot() {
        assertNotNull(GAME);
    }

    /**
     * The player and level are shared, so without this reset a test's dimension, held stack,
     * effects, cooldown key and tracked entities would leak into the next test.
     */
    @AfterEach
    void tearDown() {
        cleanUp();
    }

    /**
     * For each of five wood names, every one of twelve parts must be registered as both a block
     * and an item, and the stripped log and stripped wood must exist as blocks.
     */
    @Test
    void eachWoodSetHasItsPartsAndLogsTakeTheClickedAxis() {
        for (String wood : List.of("hellfire", "twilight", "midnight", "crimson_flame", "emerald_torn")) {
            for (String part : List.of("log", "wood", "planks", "leaves", "stairs", "slab", "fence", "fence_gate", "door", "trapdoor", "pressure_plate",
                    "button")) {
                ResourceLocation id = new ResourceLocation("spiders_titanfall", wood + "_" + part);
                assertNotNull(ForgeRegistries.BLOCKS.getValue(id), id + " block");
                assertNotNull(ForgeRegistries.ITEMS.getValue(id), id + " item");
            }
            for (String part : List.of("log", "wood"))
                assertNotNull(ForgeRegistries.BLOCKS.getValue(new ResourceLocation("spiders_titanfall", "stripped_" + wood + "_" + part)));
            // The log item is used on the EAST face of a block on a fresh site, so the new log
            // lands in the neighbouring cell that the face points to; clicking that face must give
            // the log the X axis.
            BlockPos pos = site();
            set(pos, Blocks.f_50069_);
            Item log = ForgeRegistries.ITEMS.getValue(new ResourceLocation("spiders_titanfall", wood + "_log"));
            assertTrue(useOn(log, InteractionHand.MAIN_HAND, pos, Direction.EAST).m_19077_());
            BlockState placed = LEVEL.m_8055_(pos.m_122029_());
            assertEquals(ForgeRegistries.BLOCKS.getValue(new ResourceLocation("spiders_titanfall", wood + "_log")), placed.m_60734_());
            assertEquals(Direction.Axis.X, placed.m_61143_(BlockStateProperties.f_61365_));
            assertTrue(PLAYER.m_21205_().m_41619_(), "the placed log is used up");
        }
    }

    /**
     * The magnarite ore must read 30 for hardness and 3 for light, and must pass the tool-rule
     * check; the other blocks are checked for a single value each.
     */
    @Test
    void oresAndStoneKeepTheirHardnessLightAndToolRule() {
        BlockState magnarite = SpidersTitanfallModBlocks.MAGNARITE_ORE.get().m_49966_();
        assertEquals(30f, magnarite.m_60800_(LEVEL, BlockPos.f_121853_));
        assertEquals(3, magnarite.m_60791_());
        assertTrue(magnarite.m_60834_());
        assertEquals(10, SpidersTitanfallModBlocks.TERELLIUM_ORE.get().m_49966_().m_60791_());
        assertEquals(5, SpidersTitanfallModBlocks.MAGMERIUM_BLOCK.get().m_49966_().m_60791_());
        assertEquals(30f, SpidersTitanfallModBlocks.TWILIGHT_BASALT.get().m_49966_().m_60800_(LEVEL, BlockPos.f_121853_));
        // Each of these five blocks must place from its own item onto the top of a base block;
        // at() compares only the block, not its state.
        for (RegistryObject<Block> b : List.of(SpidersTitanfallModBlocks.ABBYSAL_BLOCK, SpidersTitanfallModBlocks.HELLFIRE_NETHERRACK,
                SpidersTitanfallModBlocks.MUDDY_MIDNIGHT_GRASS, SpidersTitanfallModBlocks.STARLIGHT_BLOCK, SpidersTitanfallModBlocks.TITANIUM_ORE_DEEPSLATE)) {
            BlockPos pos = site();
            set(pos, Blocks.f_50069_);
            useOn(b.get().m_5456_(), InteractionHand.MAIN_HAND, pos, Direction.UP);
            assertEquals(b.get(), at(pos.m_7494_()), b.getId() + " placed from its item");
        }
    }

    @Test
    void grassStaysOnlyOnItsOwnNetherrack() {
        // Supplier is the common type of the pairs because both members are RegistryObjects; index
        // 0 is the grass and index 1 is its own netherrack.
        List<List<Supplier<Block>>> pairs = List.of(List.of(SpidersTitanfallModBlocks.HELLFIRE_GRASS, SpidersTitanfallModBlocks.HELLFIRE_NETHERRACK),
                List.of(SpidersTitanfallModBlocks.CRIMSONFIRE_GRASS, SpidersTitanfallModBlocks.CRIMSONFIRE_NETHERRACK));
        for (List<Supplier<Block>> pair : pairs) {
            Block grass = pair.get(0).get();
            // The first site's base is the block the message calls dirt; placing on it must fail
            // and must leave the cell above empty.
            BlockPos wrong = site();
            set(wrong, Blocks.f_50291_);
            assertFalse(useOn(grass.m_5456_(), InteractionHand.MAIN_HAND, wrong, Direction.UP).m_19077_());
            assertTrue(LEVEL.m_8055_(wrong.m_7494_()).m_60795_(), "not on dirt");
            // Replacing the netherrack with set and then checking at once, with no tick between,
            // means the grass must be removed as soon as its neighbour changes.
            BlockPos ground = site();
            set(ground, pair.get(1).get());
            assertTrue(useOn(grass.m_5456_(), InteractionHand.MAIN_HAND, ground, Direction.UP).m_19077_());
            assertEquals(grass, at(ground.m_7494_()));
            set(ground, Blocks.f_50291_);
            assertTrue(LEVEL.m_8055_(ground.m_7494_()).m_60795_(), "breaks once its netherrack is gone");
        }
    }

    /**
     * Twelve fresh placements and breaks with a bare hand; each break must give at most one
     * experience, and across the trials the test needs at least one drop and at least one trial
     * with none.
     */
    @Test
    void emeraldLongrassIsTwoTallOnEmeraldNetherrackAndDropsUpToOneExperience() {
        Block grass = SpidersTitanfallModBlocks.EMERALD_LONGRASS.get();
        int xp = 0;
        boolean none = false;
        for (int i = 0; i < 12; i++) {
            BlockPos ground = site();
            set(ground, SpidersTitanfallModBlocks.EMERALD_NETHERRACK.get());
            assertTrue(useOn(grass.m_5456_(), InteractionHand.MAIN_HAND, ground, Direction.UP).m_19077_());
            // A placement one cell above the ground must fill that cell with the LOWER half and
            // the cell two above with the UPPER half.
            assertEquals(DoubleBlockHalf.LOWER, LEVEL.m_8055_(ground.m_7494_()).m_61143_(BlockStateProperties.f_61401_));
            assertEquals(DoubleBlockHalf.UPPER, LEVEL.m_8055_(ground.m_6630_(2)).m_61143_(BlockStateProperties.f_61401_));
            // The main hand is emptied so the break goes through with no tool.
            PLAYER.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
            // The lower half is broken through the player's game mode, as a survival break would
            // be.
            assertTrue(PLAYER.f_8941_.m_9280_(ground.m_7494_()));
            assertTrue(LEVEL.m_8055_(ground.m_6630_(2)).m_60795_(), "the upper half goes with the lower");
            // Only orbs standing in the lower half's exact block cell are counted, and each is
            // tracked so cleanUp removes it; for example, one orb worth 1 gives here = 1, and no
            // orb gives 0.
            int here = LEVEL.hostEntities().stream().filter(e -> e instanceof ExperienceOrb && e.m_20183_().equals(ground.m_7494_()))
                    .peek(Content::track).mapToInt(e -> ((ExperienceOrb) e).m_20801_()).sum();
            assertTrue(here <= 1);
            xp += here;
            // none turns true on any empty trial and xp grows on any paying trial, so the final
            // check needs both outcomes to have happened.
            none |= here == 0;
        }
        assertTrue(xp > 0 && none, "0 or 1 experience each time, both seen");
    }

    /**
     * The pickaxe must break the ore at 8 against the bare hand's 1, and only the pickaxe may drop
     * the ore. A door must drop one door item whichever half is broken, and creative breaks must
     * drop nothing.
     */
    @Test
    void aSurvivalBreakDropsTheBlockWithTheRightToolAndACreativeOneNothing() {
        Block ore = SpidersTitanfallModBlocks.NEPHRITE_ORE.get();
        Item pickaxe = SpidersTitanfallModItems.NEPHRITE_PICKAXE.get();
        assertEquals(8f, pickaxe.m_8102_(new ItemStack(pickaxe), ore.m_49966_()), "the tier's speed");
        assertEquals(1f, Items.f_41852_.m_8102_(ItemStack.f_41583_, ore.m_49966_()), "the hand's");
        assertEquals(List.of(ore.m_5456_()), breakPlaced(ore, pickaxe, 0));
        assertEquals(List.of(), breakPlaced(ore, Items.f_41852_, 0), "not without a pickaxe");
        Block door = SpidersTitanfallModBlocks.HELLFIRE_DOOR.get();
        assertEquals(List.of(door.m_5456_()), breakPlaced(door, Items.f_41852_, 0), "lower half");
        assertEquals(List.of(door.m_5456_()), breakPlaced(door, Items.f_41852_, 1), "upper half");
        // cleanUp does not reset the game mode, so the finally block puts survival back even when
        // an assertion fails; otherwise later tests would run in creative.
        PLAYER.hostSetGameMode(ServerPlayer.GameType.CREATIVE);
        try {
            assertEquals(List.of(), breakPlaced(ore, pickaxe, 0));
            assertEquals(List.of(), breakPlaced(door, Items.f_41852_, 1));
        } finally {
            PLAYER.hostSetGameMode(ServerPlayer.GameType.SURVIVAL);
        }
    }

    /** Places block from its item on fresh stone, breaks the cell dy above it holding tool, and returns the items dropped at the site. */
    private static List<Item> breakPlaced(Block block, Item tool, int dy) {
        // The block is placed on stone on a fresh site, so no drops from earlier sites share its x
        // column.
        BlockPos ground = site();
        set(ground, Blocks.f_50069_);
        useOn(block.m_5456_(), InteractionHand.MAIN_HAND, ground, Direction.UP);
        // hold resets the selected slot and puts the tool in the hand after placing has used up
        // the block item.
        hold(tool, InteractionHand.MAIN_HAND);
        // dy 0 breaks the placed block itself, and dy 1 breaks the cell above it, which for a door
        // is its upper half.
        PLAYER.f_8941_.m_9280_(ground.m_6630_(1 + dy));
        // Both cells above the ground must end up empty; for a door this proves the other half
        // went as well, while for a one-block ore the upper cell was empty all along.
        assertTrue(LEVEL.m_8055_(ground.m_7494_()).m_60795_() && LEVEL.m_8055_(ground.m_6630_(2)).m_60795_(), "broken");
        // Drops are matched on their block x alone because they can scatter in y and z; each is
        // tracked for cleanUp and turned into its item.
        return LEVEL.hostEntities().stream().filter(e -> e instanceof ItemEntity && e.m_20183_().m_123341_() == ground.m_123341_())
                .peek(Content::track).map(e -> ((ItemEntity) e).m_32055_().m_41720_()).toList();
    }

    @Test
    void otherPlantsArePlaceableOnTheirGround() {
        // Maps each plant to the ground it needs; only seven of the ten plants below have an
        // entry.
        Map<RegistryObject<Block>, RegistryObject<Block>> grounds = Map.of(SpidersTitanfallModBlocks.THORN_BUSH, SpidersTitanfallModBlocks.HELLFIRE_NETHERRACK,
                SpidersTitanfallModBlocks.FIRE_LILLY, SpidersTitanfallModBlocks.CRIMSONFIRE_NETHERRACK, SpidersTitanfallModBlocks.CRIMSON_CANE,
                SpidersTitanfallModBlocks.CRIMSONFIRE_NETHERRACK, SpidersTitanfallModBlocks.EMERALD_TORN_FLOWER, SpidersTitanfallModBlocks.EMERALD_NETHERRACK,
                SpidersTitanfallModBlocks.FIRE_FIG, SpidersTitanfallModBlocks.HELLFIRE_NETHERRACK, SpidersTitanfallModBlocks.CRIMSON_WART,
                SpidersTitanfallModBlocks.CRIMSONFIRE_NETHERRACK, SpidersTitanfallModBlocks.EMERALD_GRASS, SpidersTitanfallModBlocks.EMERALD_NETHERRACK);
        for (RegistryObject<Block> plant : List.of(SpidersTitanfallModBlocks.MOON_FLOWER, SpidersTitanfallModBlocks.THORN_BUSH, SpidersTitanfallModBlocks.FIRE_LILLY,
                SpidersTitanfallModBlocks.CRIMSON_CANE, SpidersTitanfallModBlocks.EMERALD_TORN_FLOWER, SpidersTitanfallModBlocks.TWILIGHT_GRASS_SHORT,
                SpidersTitanfallModBlocks.TWILIGHT_GRASS, SpidersTitanfallModBlocks.FIRE_FIG, SpidersTitanfallModBlocks.CRIMSON_WART,
                SpidersTitanfallModBlocks.EMERALD_GRASS)) {
            // Plants with no entry in the map, the moon flower and the two twilight grasses, are
            // given Blocks.f_50440_ as their ground instead.
            BlockPos ground = site();
            set(ground, grounds.containsKey(plant) ? grounds.get(plant).get() : Blocks.f_50440_);
            assertTrue(useOn(plant.get().m_5456_(), InteractionHand.MAIN_HAND, ground, Direction.UP).m_19077_(), plant.getId().toString());
            assertEquals(plant.get(), at(ground.m_7494_()), plant.getId().toString());
        }
    }

    /**
     * The sapling is placed on hellfire netherrack and random-ticked until it changes, then the
     * trunk height and the leaves at its top are checked.
     */
    @Test
    void hellfireSaplingGrowsAHellfireTree() {
        BlockPos ground = site();
        set(ground, SpidersTitanfallModBlocks.HELLFIRE_NETHERRACK.get());
        useOn(SpidersTitanfallModItems.HELLFIRE_SAPLING.get(), InteractionHand.MAIN_HAND, ground, Direction.UP);
        BlockPos sapling = ground.m_7494_();
        assertEquals(SpidersTitanfallModBlocks.HELLFIRE_SAPLING.get(), at(sapling));
        // The loop ends as soon as the sapling cell holds something else, and gives up after 400
        // random ticks, so a sapling that never grows fails the next assertion instead of hanging.
        for (int i = 0; i < 400 && at(sapling) == SpidersTitanfallModBlocks.HELLFIRE_SAPLING.get(); i++)
            LEVEL.hostRandomTick(sapling);
        assertEquals(SpidersTitanfallModBlocks.HELLFIRE_LOG.get(), at(sapling), "the sapling turned into a trunk");
        int height = 0;
        // Counts the unbroken run of logs upward from the sapling cell; for example, logs at
        // offsets 0 to 5 give height 6 and put top at offset 5.
        while (at(sapling.m_6630_(height)) == SpidersTitanfallModBlocks.HELLFIRE_LOG.get())
            height++;
        assertTrue(height >= 5, "trunk " + height);
        BlockPos top = sapling.m_6630_(height - 1);
        // Leaves must sit beside the top log on two of its horizontal sides.
        assertEquals(SpidersTitanfallModBlocks.HELLFIRE_LEAVES.get(), at(top.m_122029_()));
        assertEquals(SpidersTitanfallModBlocks.HELLFIRE_LEAVES.get(), at(top.m_122012_()));
    }

    /**
     * Each of these six plants needs a handler in the client's block colours, and for tint index 0
     * at a fresh site it must return a colour other than -1.
     */
    @Test
    void grassLikePlantsGetABiomeTint() {
        for (RegistryObject<Block> b : List.of(SpidersTitanfallModBlocks.HELLFIRE_GRASS, SpidersTitanfallModBlocks.CRIMSONFIRE_GRASS,
                SpidersTitanfallModBlocks.TWILIGHT_GRASS, SpidersTitanfallModBlocks.TWILIGHT_GRASS_SHORT, SpidersTitanfallModBlocks.FIRE_LILLY,
                SpidersTitanfallModBlocks.CRIMSON_CANE)) {
            assertNotNull(GAME.client.getBlockColors().hostGet(b.get()), b.getId() + " has a colour handler");
            int tint = GAME.client.getBlockColors().getColor(b.get().m_49966_(), GAME.client.f_91073_, site(), 0);
            assertNotEquals(-1, tint, b.getId().toString());
        }
    }

    @Test
    void eachIgniterLightsItsPortalWhichTakesThePlayerToItsDimension() {
        // The lists are typed Supplier<? extends Object> because each one pairs an item with a
        // block; the loop casts index 0 to Item and index 1 to ModPortalBlock.
        List<List<Supplier<? extends Object>>> sets = List.of(List.of(SpidersTitanfallModItems.HELLFIRE, SpidersTitanfallModBlocks.HELLFIRE_PORTAL),
                List.of(SpidersTitanfallModItems.DARK_FOREST, SpidersTitanfallModBlocks.DARK_FOREST_PORTAL),
                List.of(SpidersTitanfallModItems.DEEP_DARK, SpidersTitanfallModBlocks.DEEP_DARK_PORTAL),
                List.of(SpidersTitanfallModItems.HOLLOW_EVERFROST, SpidersTitanfallModBlocks.HOLLOW_EVERFROST_PORTAL),
                List.of(SpidersTitanfallModItems.THE_ABYSS, SpidersTitanfallModBlocks.THE_ABYSS_PORTAL));
        for (List<Supplier<? extends Object>> set : sets) {
            Item igniter = (Item) set.get(0).get();
            ModPortalBlock portal = (ModPortalBlock) set.get(1).get();
            // frame() leaves a 2 x 3 opening above base, and using the igniter on base's top face
            // must fill all six cells (dx 0..1, dy 1..3) with the portal.
            BlockPos base = frame();
            assertEquals(InteractionResult.SUCCESS, useOn(igniter, InteractionHand.MAIN_HAND, base, Direction.UP));
            for (int dx = 0; dx < 2; dx++)
                for (int dy = 1; dy <= 3; dy++)
                    assertEquals(portal, at(base.m_7918_(dx, dy, 0)));
            assertEquals(1, PLAYER.m_21205_().m_41773_(), "the igniter wears by one");
            // The dimension key reuses the igniter's registry path in the spiders_titanfall
            // namespace, so each igniter's id must equal the id of the level it leads to.
            ResourceKey<Level> dim = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("spiders_titanfall",
                    ForgeRegistries.ITEMS.getKey(igniter).m_135815_()));
            assertNotNull(GAME.level(dim), dim + " has a level");
            // The player is set inside the lit opening at z 0.5; after one tick they must be in
            // the target level's entity list and gone from the overworld's.
            PLAYER.m_6021_(base.m_123341_() + 0.5, base.m_123342_() + 1, 0.5);
            GAME.tick(1);
            assertEquals(dim, PLAYER.m_9236_().m_46472_());
            assertTrue(GAME.level(dim).hostEntities().contains(PLAYER));
            assertFalse(LEVEL.hostEntities().contains(PLAYER));
            // cleanUp inside the loop brings the player back to the overworld and removes the
            // portal cooldown key, so the next set's portal is not held back by this set's
            // arrival.
            cleanUp();
        }
    }

    /**
     * A single obsidian block is no frame, so the igniter must FAIL, leave the cell above empty
     * and take no wear.
     */
    @Test
    void anIgniterOutsideAFrameLightsNothing() {
        BlockPos pos = site();
        set(pos, Blocks.f_50183_);
        assertEquals(InteractionResult.FAIL, useOn(SpidersTitanfallModItems.HELLFIRE.get(), InteractionHand.MAIN_HAND, pos, Direction.UP));
        assertTrue(LEVEL.m_8055_(pos.m_7494_()).m_60795_());
        assertEquals(0, PLAYER.m_21205_().m_41773_());
    }

    /**
     * Setting Blocks.f_50016_ into the left frame column at dy 2 opens the frame, and every one of
     * the six portal cells must be empty right afterwards.
     */
    @Test
    void aPortalCollapsesWhenItsFrameOpens() {
        BlockPos base = frame();
        useOn(SpidersTitanfallModItems.DEEP_DARK.get(), InteractionHand.MAIN_HAND, base, Direction.UP);
        set(base.m_7918_(-1, 2, 0), Blocks.f_50016_);
        for (int dx = 0; dx < 2; dx++)
            for (int dy = 1; dy <= 3; dy++)
                assertTrue(LEVEL.m_8055_(base.m_7918_(dx, dy, 0)).m_60795_());
    }

    /**
     * After travelling into hollow everfrost, a portal block is set by hand at x 1900, inside this
     * area's x range, and the player is moved into it twice.
     */
    @Test
    void aPortalInItsDimensionLeadsBackAndTheCooldownHoldsTheArrival() {
        BlockPos base = frame();
        useOn(SpidersTitanfallModItems.HOLLOW_EVERFROST.get(), InteractionHand.MAIN_HAND, base, Direction.UP);
        PLAYER.m_6021_(base.m_123341_() + 0.5, base.m_123342_() + 1, 0.5);
        GAME.tick(1);
        Level everfrost = PLAYER.m_9236_();
        ModPortalBlock portal = (ModPortalBlock) SpidersTitanfallModBlocks.HOLLOW_EVERFROST_PORTAL.get();
        assertEquals(new ResourceLocation("spiders_titanfall", "hollow_everfrost"), everfrost.m_46472_().m_135782_());
        BlockPos there = new BlockPos(1900, 10, 5);
        // The first step, a tick after arriving, must leave the player in everfrost.
        everfrost.m_46597_(there, portal.m_49966_());
        PLAYER.m_6021_(1900.5, 10, 5.5);
        GAME.tick(1);
        assertEquals(everfrost, PLAYER.m_9236_(), "within 100 ticks of arriving the portal does nothing");
        // a cooldown saved by a server that had run an hour longer before it restarted
        PLAYER.getPersistentData().m_128405_("spiders_titanfall:portal_cooldown", GAME.server.m_129921_() + 72_000);
        PLAYER.m_6021_(1900.5, 10, 5.5);
        GAME.tick(1);
        assertEquals(Level.f_46428_, PLAYER.m_9236_().m_46472_(), "a portal in its own dimension leads to the overworld");
        // cleanUp only touches the overworld, so the portal block set in everfrost is removed here
        // by hand.
        everfrost.m_46597_(there, Blocks.f_50016_.m_49966_());
    }

    @Test
    void aFrameTooSmallOrAnOpeningHeldByPortalIsNotLit() {
        // Builds a frame 3 wide and 4 tall: rows dy 0 and 3 full, with columns dx -1 and 1 between
        // them. That leaves only (0,1) and (0,2) open, a 1 x 2 opening that is smaller than the 2
        // x 3 a portal needs.
        BlockPos base = site();
        for (int dy = 0; dy <= 3; dy++)
            for (int dx = -1; dx <= 1; dx++)
                if (dy == 0 || dy == 3 || dx != 0)
                    set(base.m_7918_(dx, dy, 0), Blocks.f_50183_);
        assertEquals(InteractionResult.FAIL, useOn(SpidersTitanfallModItems.THE_ABYSS.get(), InteractionHand.MAIN_HAND, base, Direction.UP));
        assertTrue(LEVEL.m_8055_(base.m_7494_()).m_60795_(), "a 1 x 2 opening stays empty");
    }

    /**
     * The sapling must take the Blocks.f_50440_ ground as well as netherrack, but placing it on
     * stone must fail and leave the cell above empty.
     */
    @Test
    void theSaplingAlsoTakesOrdinaryGroundButNotStone() {
        BlockPos grass = site();
        set(grass, Blocks.f_50440_);
        assertTrue(useOn(SpidersTitanfallModItems.HELLFIRE_SAPLING.get(), InteractionHand.MAIN_HAND, grass, Direction.UP).m_19077_());
        BlockPos stone = site();
        set(stone, Blocks.f_50069_);
        assertFalse(useOn(SpidersTitanfallModItems.HELLFIRE_SAPLING.get(), InteractionHand.MAIN_HAND, stone, Direction.UP).m_19077_());
        assertTrue(LEVEL.m_8055_(stone.m_7494_()).m_60795_());
    }

    /** An obsidian frame in the X plane around a 2 x 3 opening; returns the bottom frame block under the opening's left column. */
    private static BlockPos frame() {
        // The frame spans dx -1..2 and dy 0..4, with the top and bottom rows full and the two side
        // columns in between. That leaves the opening at dx 0..1 and dy 1..3, which the portal
        // tests check cell by cell.
        BlockPos base = site();
        for (int dx = -1; dx <= 2; dx++) {
            set(base.m_7918_(dx, 0, 0), Blocks.f_50183_);
            set(base.m_7918_(dx, 4, 0), Blocks.f_50183_);
        }
        for (int dy = 1; dy <= 3; dy++) {
            set(base.m_7918_(-1, dy, 0), Blocks.f_50183_);
            set(base.m_7918_(2, dy, 0), Blocks.f_50183_);
        }
        return base;
    }
}
