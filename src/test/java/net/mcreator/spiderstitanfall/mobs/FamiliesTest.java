/*
 * Exercises one behaviour per remaining mob family in the shared GAME world, each test at its own
 * x between 3200 and 3320, with tidy calling MobsWorld.cleanup after each. Tests advance the world
 * with GAME.tick, mostly in loops capped at a fixed count that stop early once the awaited state
 * shows, then assert on the player's health, the mob's synced data or positions. The player field
 * is the shared GAME.player, so forward input and held items set by one test reach the next unless
 * reset; the riding tests set forward input back to 0. field reads a private field by reflection,
 * used for the prism serpent's boss bar.
 */
package net.mcreator.spiderstitanfall.mobs;

import static net.mcreator.spiderstitanfall.mobs.MobsWorld.GAME;
import static net.mcreator.spiderstitanfall.mobs.MobsWorld.spawn;
import static org.junit.jupiter.api.Assertions.*;

import net.mcreator.spiderstitanfall.init.SpidersTitanfallModEntities;
import net.mcreator.spiderstitanfall.mobs.ashcrawler.AshCrawler;
import net.mcreator.spiderstitanfall.mobs.ashcrawler.AshCrawlerEntity;
import net.mcreator.spiderstitanfall.mobs.ashenwolf.AshenWolf;
import net.mcreator.spiderstitanfall.mobs.ashenwolf.AshenWolfEntity;
import net.mcreator.spiderstitanfall.mobs.bloodbloom.Bloodbloom;
import net.mcreator.spiderstitanfall.mobs.bloodbloom.BloodbloomEntity;
import net.mcreator.spiderstitanfall.mobs.demoneye.DemonEye;
import net.mcreator.spiderstitanfall.mobs.fleshmoth.FleshMoth;
import net.mcreator.spiderstitanfall.mobs.fleshmoth.FleshMouthFlyer;
import net.mcreator.spiderstitanfall.mobs.prism.PrismSerpent;
import net.mcreator.spiderstitanfall.mobs.shardback.ShardbackBeetle;
import net.mcreator.spiderstitanfall.world.HellFlora;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** The other families: ashen wolf, ash crawler, bloodbloom, demon eye, flesh drops, prism serpent, shardback. */
class FamiliesTest {
    /**
     * JUnit builds a new instance for each test, so this is read from GAME.player again every
     * time.
     */
    private final net.minecraft.server.level.ServerPlayer player = GAME.player;

    @AfterEach
    void tidy() {
        MobsWorld.cleanup();
    }

    @Test
    void theOwnerRidesATamedAshenWolfWalksItForwardAndItLeapsOnAChargedJump() {
        MobsWorld.playerAt(3200, 10);
        // The wolf starts 1 block east of the player and gets two ticks before m_21828_ is called
        // with the player; a max health of 60 is asserted right after.
        AshenWolfEntity wolf = spawn(GAME.overworld, AshenWolf.TYPE, 3201, 64, 10);
        GAME.tick(2);
        wolf.m_21828_(player);
        assertEquals(60, wolf.m_21233_(), 1e-6);
        assertTrue(player.m_36157_(wolf, InteractionHand.MAIN_HAND).m_19077_());
        assertSame(wolf, player.m_20202_());
        assertSame(player, wolf.m_6688_());
        // Ten ticks of full forward input facing +z must carry the wolf past z 12, more than 2
        // blocks from its start at 10, with the player's z equal to the wolf's within a millionth.
        player.m_146922_(0f); // facing +z, pressing forward
        player.f_20902_ = 1f;
        GAME.tick(10);
        player.f_20902_ = 0f;
        assertTrue(wolf.m_20189_() > 12, "walked to z " + wolf.m_20189_());
        assertEquals(wolf.m_20189_(), player.m_20189_(), 1e-6, "the rider stays at its seat");
        // After m_7888_ with 90 and one tick, either an upward speed above 0.5 or a height above
        // 64.5 counts as the leap.
        wolf.m_7888_(90);
        GAME.tick(1);
        assertTrue(wolf.m_20184_().f_82480_ > 0.5 || wolf.m_20186_() > 64.5, "it leaps");
    }

    @Test
    void anIdleAshCrawlerBurrowsAndBurstsOutAtANearbyPlayer() {
        AshCrawlerEntity crawler = spawn(GAME.overworld, AshCrawler.TYPE, 3220, 64, 20);
        // Up to 8000 ticks are allowed for burrowing, the player being moved each tick to follow
        // the crawler's current x; the player then moves to 4 blocks from it along z, and one tick
        // must unburrow it and make the player its target.
        for (int i = 0; i < 8000 && !crawler.burrowed(); i++) {
            MobsWorld.playerAt(crawler.m_20185_() + 60, 20); // beyond its follow range, not so far that it despawns
            GAME.tick(1);
        }
        assertTrue(crawler.burrowed());
        MobsWorld.playerAt(crawler.m_20185_(), crawler.m_20189_() + 4);
        GAME.tick(1);
        assertFalse(crawler.burrowed());
        assertSame(player, crawler.m_5448_());
    }

    @Test
    void aBloodbloomBitesANearTargetInsteadOfTrappingIt() {
        // At 4 blocks from the plant along z, TRAPPED must still be -1 after 25 ticks while SNAP
        // is positive and the player has lost health.
        MobsWorld.playerAt(3240, 14);
        BloodbloomEntity plant = spawn(GAME.overworld, Bloodbloom.TYPE, 3240, 64, 10);
        float health = player.m_21223_();
        GAME.tick(25);
        assertEquals(-1, plant.m_20088_().m_135370_(BloodbloomEntity.TRAPPED));
        assertTrue(plant.m_20088_().m_135370_(BloodbloomEntity.SNAP) > 0, "bitten");
        assertTrue(player.m_21223_() < health);
    }

    @Test
    void aBloodbloomVinesAFartherTargetReelsItInTrapsAndChewsIt() {
        // At 15 blocks the plant must use its vine: the loops treat a negative VINE or TRAPPED as
        // unset, wait up to 40 ticks for VINE to hold the player's id, then up to 80 for TRAPPED,
        // with slowness and a pull below z 25 checked between them.
        MobsWorld.playerAt(3250, 25);
        BloodbloomEntity plant = spawn(GAME.overworld, Bloodbloom.TYPE, 3250, 64, 10);
        for (int i = 0; i < 40 && plant.m_20088_().m_135370_(BloodbloomEntity.VINE) < 0; i++)
            GAME.tick(1);
        assertEquals(player.m_19879_(), plant.m_20088_().m_135370_(BloodbloomEntity.VINE));
        assertTrue(player.m_21023_(MobEffects.f_19597_), "slowed");
        GAME.tick(5);
        assertTrue(player.m_20189_() < 25, "reeled in");
        for (int i = 0; i < 80 && plant.m_20088_().m_135370_(BloodbloomEntity.TRAPPED) < 0; i++)
            GAME.tick(1);
        assertEquals(player.m_19879_(), plant.m_20088_().m_135370_(BloodbloomEntity.TRAPPED));
        float health = player.m_21223_();
        // Twenty-five ticks in the trap must apply darkness and cost health.
        GAME.tick(25);
        assertTrue(player.m_21023_(MobEffects.f_216964_), "darkness");
        assertTrue(player.m_21223_() < health, "chewed");
    }

    @Test
    void aDemonEyeFliesAtThePlayerAndBumpsIt() {
        MobsWorld.playerAt(3260, 10);
        // The eye starts 3 blocks up and 8 along z from the player; up to 200 ticks are allowed
        // for any loss of health.
        spawn(GAME.overworld, DemonEye.TYPE, 3260, 67, 18);
        float health = player.m_21223_();
        for (int i = 0; i < 200 && player.m_21223_() >= health; i++)
            GAME.tick(1);
        assertTrue(player.m_21223_() < health);
    }

    @Test
    void aFlyingFleshMouthBitesWithItsJawEventAndDropsTeeth() {
        MobsWorld.playerAt(3270, 10);
        var mouth = spawn(GAME.overworld, FleshMoth.MOUTH, 3270, 66, 16);
        // The bite is awaited as an entry of the form entity id, colon, 4 in hostEntityEvents, for
        // up to 200 ticks; the client copy's biteTicks must then be positive and lower one tick
        // later.
        for (int i = 0; i < 200 && !GAME.overworld.hostEntityEvents.contains(mouth.m_19879_() + ":4"); i++)
            GAME.tick(1);
        assertTrue(GAME.overworld.hostEntityEvents.contains(mouth.m_19879_() + ":4"), "the bite event");
        var copy = (FleshMouthFlyer) GAME.client.f_91073_.m_6815_(mouth.m_19879_());
        int open = copy.biteTicks;
        assertTrue(open > 0, "the event opened the copy's bite pose");
        GAME.tick(1);
        assertTrue(copy.biteTicks < open, "and it counts down");
        // 1000 damage attributed to the player, after which a TOOTH item must lie within 3 blocks
        // of the mouth.
        mouth.m_6469_(player.m_269291_().m_269075_(player), 1000f);
        assertFalse(GAME.overworld.m_6443_(ItemEntity.class, mouth.m_20191_().m_82400_(3), e -> e.m_32055_().m_150930_(FleshMoth.TOOTH)).isEmpty());
    }

    @Test
    void fleshMouthsDropBloodyTeeth() {
        var mouth = spawn(GAME.overworld, SpidersTitanfallModEntities.FLESH_MOUTH.get(), 3280, 64, 10);
        // 10000 damage from a source taken from the level, then one tick; at least one TOOTH item
        // must lie within 3 blocks, and the found drops are removed.
        mouth.m_6469_(GAME.overworld.m_269111_().m_269425_(), 10000f);
        GAME.tick(1);
        var drops = GAME.overworld.m_6443_(ItemEntity.class, mouth.m_20191_().m_82400_(3), e -> e.m_32055_().m_150930_(FleshMoth.TOOTH));
        assertFalse(drops.isEmpty());
        drops.forEach(e -> e.m_146870_());
    }

    @Test
    void thePrismSerpentShowsItsBossBarAndBeamsAFarTarget() {
        MobsWorld.playerAt(3300, 2);
        // Player at z 2 and boss at z 22 puts them 20 blocks apart, which the message ties to the
        // beam; attack() stays 0 until an attack is chosen, awaited up to 60 ticks.
        PrismSerpent boss = spawn(GAME.overworld, PrismSerpent.TYPE, 3300, 64, 22);
        for (int i = 0; i < 60 && boss.attack() == 0; i++)
            GAME.tick(1);
        assertEquals(PrismSerpent.BEAM, boss.attack(), "at 20 blocks in sight: the beam");
        // The bar is private, so field reads it; the player must be in its audience while the boss
        // lives, a CoreBeam must exist within 30 blocks, and one tick after removal the player
        // must be gone from it.
        var bar = (net.minecraft.server.level.ServerBossEvent) field(boss, "bar");
        assertTrue(bar.m_8324_().contains(player));
        float hp = player.m_21223_();
        for (int i = 0; i < 70 && player.m_21223_() >= hp; i++)
            GAME.tick(1);
        assertTrue(player.m_21223_() < hp, "the beam burns");
        assertFalse(GAME.overworld.m_45976_(net.mcreator.spiderstitanfall.worldroot.CoreBeam.class, boss.m_20191_().m_82400_(30)).isEmpty());
        boss.m_146870_();
        GAME.tick(1);
        assertFalse(bar.m_8324_().contains(player));
    }

    @Test
    void jadeFlameLiliesTameAShardbackThatItsOwnerSitsRidesAndFlies() {
        MobsWorld.playerAt(3320, 10);
        ShardbackBeetle beetle = spawn(GAME.overworld, ShardbackBeetle.TYPE, 3321, 64, 10);
        ItemStack lilies = new ItemStack(HellFlora.BLOCKS.get("jade_flame_lily").m_5456_(), 64);
        player.m_21008_(InteractionHand.MAIN_HAND, lilies);
        // Taming is tried up to 60 times with 64 lilies in hand and stops at the first success.
        for (int i = 0; i < 60 && !beetle.m_21824_(); i++)
            player.m_36157_(beetle, InteractionHand.MAIN_HAND);
        assertTrue(beetle.m_21824_());
        player.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
        // With m_20260_ set to true the empty-handed interaction must make the beetle sit; with it
        // false the next one must mount the player and end the sitting.
        player.m_20260_(true);
        player.m_36157_(beetle, InteractionHand.MAIN_HAND);
        assertTrue(beetle.m_21827_(), "sits");
        player.m_20260_(false);
        player.m_36157_(beetle, InteractionHand.MAIN_HAND);
        assertSame(beetle, player.m_20202_());
        assertFalse(beetle.m_21827_());
        player.m_146926_(-30f); // looking up, pressing forward: it takes off
        player.f_20902_ = 1f;
        try {
            GAME.tick(12);
        } finally {
            // Forward input is cleared even if ticking throws, and after 12 ticks the beetle must
            // be above y 65 and flying.
            player.f_20902_ = 0f;
        }
        assertTrue(beetle.m_20186_() > 65 && beetle.isFlying(), "flying at " + beetle.m_20186_());
    }

    /**
     * Only fields declared on the object's own class are found, not inherited ones; any reflection
     * failure is rethrown as an AssertionError wrapping the cause.
     */
    static Object field(Object o, String name) {
        try {
            var f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
