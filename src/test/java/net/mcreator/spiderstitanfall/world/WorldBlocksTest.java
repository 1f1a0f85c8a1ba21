/*
 * Exercises the mod's blocks, items and the Watcher entity through one booted game, acting as its
 * single player in the overworld. Tests build scenery with set, which writes a block straight into
 * LEVEL, or with use, which goes through the client the way a click does. GAME and LEVEL are
 * static, so every test shares one world and one player. reset runs after each test to undo player
 * changes, and each test works at its own coordinates so leftover blocks don't meet. Tests that
 * spawn entities or drops remove them again, which keeps later scans over the level's entities
 * meaningful.
 */
package net.mcreator.spiderstitanfall.world;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import host.Game;
import host.Launcher;
import net.mcreator.spiderstitanfall.hellcastle.HellCastle;
import net.mcreator.spiderstitanfall.init.SpidersTitanfallModItems;
import net.mcreator.spiderstitanfall.init.SpidersTitanfallModTabs;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.server.level.ServerPlayer.GameType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** The world's blocks, items and the Watcher, used by a player in the overworld (x 2000..2999). */
class WorldBlocksTest {
    /**
     * Launcher.boot() runs once, when the class loads; anything a test leaves behind stays visible
     * to the tests after it.
     */
    static final Game GAME = Launcher.boot();
    static final ServerLevel LEVEL = GAME.overworld;

    /**
     * Needed because the player outlives each test: creativePlayersKeepTheirKey switches to
     * creative and the Watcher test sets the m_20242_ flag without clearing it, so either would
     * leak into the next test.
     */
    @AfterEach
    void reset() {
        GAME.player.m_150109_().m_6211_();
        GAME.player.hostSetGameMode(GameType.SURVIVAL);
        // Cleared so the keyhole test can read its hint as message 0.
        GAME.player.hostMessages.clear();
        GAME.player.m_6021_(0.5, 64, 0.5);
        GAME.player.m_21153_(GAME.player.m_21233_());
        GAME.player.m_20242_(false);
    }

    /**
     * Writes b.m_49966_() at p with flag 3 directly in the level, with no player involved; tests
     * use it for floors, roofs and gates and to cut blocks away.
     */
    static void set(BlockPos p, Block b) {
        LEVEL.m_7731_(p, b.m_49966_(), 3);
    }

    /** The player right-clicks the given face of a block holding the stack, as the client sends it. */
    static void use(BlockPos on, Direction face, ItemStack held) {
        GAME.player.m_21008_(InteractionHand.MAIN_HAND, held);
        // The order matters: the stack is set on the host player first, and the click must wait
        // for that tick or the client would act with its old hand.
        GAME.client.tickHost(); // the held stack reaches the client
        // Moves the player one block up and two blocks along +z from the target so it is within
        // reach; for on = (2010, 70, 500) the player stands at 2010.5, 71, 502.5.
        GAME.player.m_6021_(on.m_123341_() + 0.5, on.m_123342_() + 1, on.m_123343_() + 2.5);
        GAME.client.gameMode.m_233732_(GAME.client.f_91074_, InteractionHand.MAIN_HAND,
                new BlockHitResult(Vec3.m_82512_(on), face, on, false));
    }

    @Test
    void worldItemsShowInTheModTab() {
        // Maps each stack in the mod tab to its item so membership can be checked with contains.
        List<Item> tab = GAME.tabContents.get(SpidersTitanfallModTabs.SPIDERS_TITANFALL.getKey()).stream().map(ItemStack::m_41720_).toList();
        // Covers both crystal blocks, both flesh items, two hell flora blocks, the castle key and
        // the gate; each one must be in the tab on its own.
        for (Item i : List.of(EmeraldCrystalBlocks.OUTER.m_5456_(), EmeraldCrystalBlocks.INNER.m_5456_(), FleshBlocks.FLESH_ITEM, FleshBlocks.HANGING_ITEM,
                HellFlora.BLOCKS.get("ash_block").m_5456_(), HellFlora.BLOCKS.get("cinder_bush").m_5456_(), HellCastle.KEY, HellCastle.GATE.m_5456_()))
            assertTrue(tab.contains(i), i + " in the tab");
    }

    @Test
    void emeraldCrystalsArePlacedAndGlow() {
        BlockPos floor = new BlockPos(2010, 70, 500);
        set(floor, Blocks.f_50069_);
        // Clicking the top face of the stone floor should fill the position that floor.m_7494_()
        // names.
        use(floor, Direction.UP, new ItemStack(EmeraldCrystalBlocks.INNER.m_5456_()));
        BlockState placed = LEVEL.m_8055_(floor.m_7494_());
        assertTrue(placed.m_60713_(EmeraldCrystalBlocks.INNER));
        // The two crystal blocks differ: the placed inner one reports 10 and the outer one 3.
        assertEquals(10, placed.m_60791_());
        assertEquals(3, EmeraldCrystalBlocks.OUTER.m_49966_().m_60791_());
    }

    @Test
    void hangingFleshHangsGrowsItsTipAndFallsWhenCut() {
        BlockPos roof = new BlockPos(2012, 90, 500);
        set(roof, FleshBlocks.FLESH);
        // Two links come from two clicks: first the underside of the flesh roof, then the
        // underside of the new link. A stack of 3 ensures the second click still holds an item.
        use(roof, Direction.DOWN, new ItemStack(FleshBlocks.HANGING_ITEM, 3));
        use(roof.m_7495_(), Direction.DOWN, new ItemStack(FleshBlocks.HANGING_ITEM, 3));
        BlockState upper = LEVEL.m_8055_(roof.m_6625_(1)), lower = LEVEL.m_8055_(roof.m_6625_(2));
        assertTrue(upper.m_60713_(FleshBlocks.HANGING) && lower.m_60713_(FleshBlocks.HANGING));
        // The TIP property moves to the newest link, so only the lower link stays a tip.
        assertFalse(upper.m_61143_(FleshBlocks.HangingFlesh.TIP), "the upper link is no longer the tip");
        assertTrue(lower.m_61143_(FleshBlocks.HangingFlesh.TIP));
        // A strand only hangs under a sturdy face.
        assertFalse(FleshBlocks.HANGING.m_49966_().m_60710_(LEVEL, roof.m_7918_(5, -1, 0)));
        // Climbable: a mob inside a link is on a ladder.
        GAME.player.m_6021_(roof.m_123341_() + 0.5, roof.m_123342_() - 2, roof.m_123343_() + 0.5);
        // With the roof at y 90, the player is put at y 88, inside the lower link.
        assertTrue(GAME.player.m_6147_());
        // Tips drip on the client, now and then: its display tick asks the blocks around its player.
        var client = GAME.client.f_91073_;
        // Only particles added after this count are examined, so drips from earlier tests can't
        // match.
        int before = client.hostParticles.size();
        GAME.player.m_20242_(true);
        // Drips are random, so 300 ticks give enough display ticks for at least one.
        GAME.tick(300);
        GAME.player.m_20242_(false);
        var drips = client.hostParticles.subList(before, client.hostParticles.size()).stream()
                .filter(d -> d.particle() instanceof net.minecraft.core.particles.DustParticleOptions).toList();
        assertFalse(drips.isEmpty(), "the tip drips");
        // A drip from the tip starts at 90 − 1.95 = 88.05, near the bottom of the lower link at y
        // 88; a drip from the upper link would sit at 89.05 and fail this check.
        assertTrue(drips.stream().allMatch(d -> Math.abs(d.y() - (roof.m_123342_() - 1.95)) < 1e-6), "only the tip drips");
        // Cut the roof: the whole strand falls apart.
        set(roof, Blocks.f_50016_);
        // Removing the roof leaves the upper link unsupported, and its removal in turn takes the
        // lower link, so both positions end up empty.
        assertTrue(LEVEL.m_8055_(roof.m_6625_(1)).m_60795_() && LEVEL.m_8055_(roof.m_6625_(2)).m_60795_());
    }

    @Test
    void watcherStaysPutFacesItsWayAndDropsEyes() {
        BlockPos at = new BlockPos(2020, 80, 520);
        GAME.player.m_21153_(GAME.player.m_21233_());
        GAME.player.m_20242_(true);
        PillarEye eye = PillarEye.TYPE.m_20615_(LEVEL);
        eye.m_6034_(at.m_123341_() + 0.5, at.m_123342_(), at.m_123343_() + 0.5);
        // attach(90f) fixes the eye's facing at yaw 90; the save and load check further on expects
        // the same value back.
        eye.attach(90f);
        LEVEL.m_7967_(eye);
        // The eye faces west (yaw 90); the player stands west and a little south of it.
        GAME.player.m_6021_(at.m_123341_() - 5.5, at.m_123342_(), at.m_123343_() + 3.5);
        // A velocity and a knockback are both pushed onto the eye before 20 ticks; it must end
        // exactly where it was put.
        eye.m_20256_(new Vec3(1, 1, 1));
        eye.m_147240_(2, 1, 1);
        GAME.tick(20);
        assertEquals(new Vec3(at.m_123341_() + 0.5, at.m_123342_(), at.m_123343_() + 0.5), eye.m_20182_(), "no gravity, no knockback");
        assertEquals(90f, eye.m_146908_(), 0.001f);
        assertEquals(12f, eye.m_21233_());
        // From the eye the player is 6 blocks west and 3 south, which is tan⁻¹(3/6) ≈ 26.6° off
        // the west-facing line; 90 − 26.6 ≈ 63.4, with 2° of slack.
        assertEquals(63.4f, eye.m_6080_(), 2f, "the eye's head turns to the player");
        assertFalse(eye.m_6785_(1000) || eye.m_6094_());
        // Saved and loaded with its face.
        CompoundTag tag = new CompoundTag();
        // The state is written into a tag and read into a new entity; the copy is never added to
        // the level.
        eye.m_20240_(tag);
        PillarEye copy = PillarEye.TYPE.m_20615_(LEVEL);
        copy.m_20258_(tag);
        assertEquals(90f, copy.m_146908_(), 0.001f);
        // Killed, most eyes drop a fleshy eye.
        int eyes = 0;
        // Twenty eyes in one row along z at x 2030.5 each take 100 damage, and one tick lets their
        // drops appear.
        for (int i = 0; i < 20; i++) {
            PillarEye e = PillarEye.TYPE.m_20615_(LEVEL);
            e.m_6034_(2030.5, 80, 520.5 + i);
            LEVEL.m_7967_(e);
            e.m_6469_(LEVEL.m_269111_().m_269425_(), 100f);
        }
        GAME.tick(1);
        for (Entity e : LEVEL.hostEntities())
            if (e instanceof ItemEntity item && item.m_32055_().m_150930_(SpidersTitanfallModItems.FLESHY_EYE.get()) && e.m_20182_().f_82479_ > 2029 && e.m_20182_().f_82479_ < 2032) {
                eyes++;
                e.m_146870_();
            }
        // Drops are random, so "most" of 20 is checked as a loose band of 6 to 18.
        assertTrue(eyes >= 6 && eyes <= 18, "eyes " + eyes);
        // The attached eye is removed so later scans of the level's entities don't find it.
        eye.m_146870_();
    }

    @Test
    void ashFallsAndHellPlantsNeedASturdyTop() {
        BlockPos floor = new BlockPos(2040, 70, 500);
        set(floor, Blocks.f_50069_);
        Block ash = HellFlora.BLOCKS.get("ash_block");
        set(floor.m_6630_(6), ash);
        GAME.tick(4);
        // Within 4 ticks the ash must have fallen 5 blocks onto the floor, leaving its start
        // empty.
        assertTrue(LEVEL.m_8055_(floor.m_7494_()).m_60713_(ash), "ash lands on the floor");
        assertTrue(LEVEL.m_8055_(floor.m_6630_(6)).m_60795_());
        Block bush = HellFlora.BLOCKS.get("cinder_bush");
        // floor + 2 has the fallen ash under it, while floor + 5 has only air under it.
        assertTrue(bush.m_49966_().m_60710_(LEVEL, floor.m_6630_(2)), "stands on ash");
        assertFalse(bush.m_49966_().m_60710_(LEVEL, floor.m_6630_(5)), "not on air");
        assertEquals(9, HellFlora.BLOCKS.get("crimson_bulb").m_49966_().m_60791_());
        // The claw is looked up by registry name, so this test passes only if that name is
        // registered.
        Item claw = net.minecraftforge.registries.ForgeRegistries.ITEMS.getValue(new net.minecraft.resources.ResourceLocation("spiders_titanfall", "syndicate_claw"));
        assertNotNull(claw);
        assertTrue(claw.m_41475_());
    }

    @Test
    void keyholeOpensTheGateWithAKey() {
        BlockPos keyhole = new BlockPos(2060, 70, 500);
        set(keyhole, HellCastle.KEYHOLE);
        // Builds a gate wall 3 wide and 8 tall in the keyhole's row, beside it along +x.
        for (int dx = 1; dx <= 3; dx++)
            for (int dy = 0; dy < 8; dy++)
                set(keyhole.m_7918_(dx, dy, 0), HellCastle.GATE);
        // Without a key: a hint, nothing opens.
        use(keyhole, Direction.NORTH, new ItemStack(Blocks.f_50069_.m_5456_()));
        // The hint names the key, and the top corner of the gate is still there.
        assertTrue(GAME.player.hostMessages.get(0).getString().contains("Hellcastle Key"));
        assertTrue(LEVEL.m_8055_(keyhole.m_7918_(1, 7, 0)).m_60713_(HellCastle.GATE));
        // With a key: the whole connected gate (beyond 3 blocks too) opens and the key is used.
        LEVEL.hostSounds.clear();
        use(keyhole, Direction.NORTH, new ItemStack(HellCastle.KEY, 2));
        for (int dx = 1; dx <= 3; dx++)
            for (int dy = 0; dy < 8; dy++)
                assertTrue(LEVEL.m_8055_(keyhole.m_7918_(dx, dy, 0)).m_60795_());
        // One key of the 2 is spent, and opening the gate makes 3 sounds.
        assertEquals(1, GAME.player.m_21205_().m_41613_());
        assertEquals(3, LEVEL.hostSounds.size());
        // Once open, the key is kept and the player is told.
        use(keyhole, Direction.NORTH, new ItemStack(HellCastle.KEY, 2));
        assertEquals(2, GAME.player.m_21205_().m_41613_());
        assertTrue(GAME.player.hostMessages.get(GAME.player.hostMessages.size() - 1).getString().contains("already open"));
    }

    @Test
    void watcherIsDrawnWithItsModelOnTheClient() {
        // Spawned on the host only; the client draws its own copy.
        PillarEye eye = PillarEye.TYPE.m_20615_(LEVEL); // the host gives the client its copy
        eye.m_6034_(2.5, 64, 4.5);
        LEVEL.m_7967_(eye);
        var buffers = GAME.client.m_91269_().m_110104_();
        // Earlier draws are dropped so only this frame's vertices are counted.
        buffers.hostDrawn.clear();
        GAME.client.hostRenderFrame(0, 0, 0);
        // Removed right after the frame; the counts below read what was already drawn.
        eye.m_146870_();
        ResourceLocation tex = new ResourceLocation("spiders_titanfall", "textures/entities/pillar_eye.png");
        // Two cubes (eye and socket), six faces of four vertices each.
        assertEquals(48, buffers.hostAll().stream().filter(d -> tex.equals(d.type().hostTexture())).mapToInt(d -> d.vertices().size()).sum());
    }

    @Test
    void creativePlayersKeepTheirKey() {
        BlockPos keyhole = new BlockPos(2070, 70, 520);
        set(keyhole, HellCastle.KEYHOLE);
        set(keyhole.m_7918_(0, 3, 0), HellCastle.GATE);
        set(keyhole.m_7918_(0, 4, 0), HellCastle.GATE);
        // In creative the key is not used up; reset puts survival back afterwards.
        GAME.player.hostSetGameMode(GameType.CREATIVE);
        use(keyhole, Direction.NORTH, new ItemStack(HellCastle.KEY));
        assertTrue(LEVEL.m_8055_(keyhole.m_7918_(0, 4, 0)).m_60795_(), "the gate chain from 3 blocks away opens");
        assertEquals(1, GAME.player.m_21205_().m_41613_());
    }
}
