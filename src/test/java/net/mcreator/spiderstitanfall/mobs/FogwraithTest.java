/*
 * Checks the crimson storm's wraiths inside the shared mobs world. The class-level hooks tick the
 * storm's own dimension until CrimsonStorm reports an intensity of at least 0.75, then wind it
 * back to zero, so every test runs under a raised storm. One test puts a separate visitor in the
 * storm's dimension to watch the spawner and its per-player cap. The other two spawn a wraith
 * beside GAME.player in the overworld to check hunting, food drain, retreat from a held light,
 * block-light damage and vanishing once the storm fades. MobsWorld.cleanup after each test removes
 * registered spawns and resets the player.
 */
package net.mcreator.spiderstitanfall.mobs;

import static net.mcreator.spiderstitanfall.mobs.MobsWorld.GAME;
import static net.mcreator.spiderstitanfall.mobs.MobsWorld.spawn;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import com.mojang.authlib.GameProfile;
import net.mcreator.spiderstitanfall.weather.CrimsonStorm;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The crimson storm's fogwraiths: the spawner in the storm's dimension and the wraith itself. */
class FogwraithTest {
    /**
     * The storm's dimension level, held so both static hooks and the tests tick the same level;
     * every loop below relies on ticking it to move the storm's intensity.
     */
    private static ServerLevel forest;

    /** Raises the storm by ticking its own dimension until it is strong enough. */
    @BeforeAll
    static void storm() {
        forest = GAME.level(CrimsonStorm.DIMENSION);
        CrimsonStorm.force(true);
        while (CrimsonStorm.intensity() < 0.75f)
            forest.tickHost();
    }

    @AfterAll
    static void calm() {
        // Winds the storm fully down to intensity 0, so whatever runs after this class does not
        // inherit a raised storm.
        CrimsonStorm.force(false);
        while (CrimsonStorm.intensity() > 0f)
            forest.tickHost();
    }

    @AfterEach
    void tidy() {
        MobsWorld.cleanup();
    }

    @Test
    void theStormSpawnsUpToThreeWraithsAroundAPlayerInItsDimension() {
        // Lays stone under x 3400..3999, z 0..39 in the storm's dimension, since MobsWorld.spawn
        // only floors the overworld.
        MobsWorld.floor(forest, 3400);
        // The visitor is a separate server player, not GAME.player, so the finally block must
        // remove it or it stays in the level for later tests.
        ServerPlayer visitor = new ServerPlayer(GAME.server, forest, new GameProfile(java.util.UUID.randomUUID(), "Visitor"));
        visitor.m_6027_(3600, 64, 20);
        visitor.m_150110_().f_35937_ = true; // creative: wraiths leave it alone
        forest.m_7967_(visitor);
        try {
            List<FogwraithEntity> near = List.of();
            // Ticks up to 3000 times, stopping on the first tick where any wraith lies within 48
            // blocks of the visitor.
            for (int i = 0; i < 3000 && near.isEmpty(); i++) {
                forest.tickHost();
                near = forest.m_45976_(FogwraithEntity.class, visitor.m_20191_().m_82400_(48));
            }
            // Exactly one, because the loop stops on the first non-empty search; two arrivals in
            // that same tick would fail here.
            assertEquals(1, near.size(), "a wraith comes out of the storm");
            // Horizontal distance from the visitor at x 3600, z 20; the check allows 15..34, a
            // block or two either side of the 16..32 in the message.
            double d = Math.hypot(near.get(0).m_20185_() - 3600, near.get(0).m_20189_() - 20);
            assertTrue(d >= 15 && d <= 34, "16-32 blocks out: " + d);
            // GAME.player stands in the overworld, so this confirms no wraith was made around a
            // player outside the storm's dimension.
            assertTrue(GAME.overworld.m_45976_(FogwraithEntity.class, GAME.player.m_20191_().m_82400_(48)).isEmpty(), "none outside the storm's dimension");
            // Two wraiths placed by hand, plus the spawned one, bring the count near the visitor
            // to three before the spawner runs 1000 more ticks.
            for (int i = 0; i < 2; i++) {
                FogwraithEntity w = ModMobs.FOGWRAITH.m_20615_(forest);
                w.m_6027_(3600 + i, 65, 22);
                forest.m_7967_(w);
            }
            for (int i = 0; i < 1000; i++)
                forest.tickHost();
            assertTrue(forest.m_45976_(FogwraithEntity.class, visitor.m_20191_().m_82400_(48)).size() <= FogwraithSpawner.MAX_PER_PLAYER, "capped at three");
            // Searches 64 blocks, wider than the 48 used for counting, because these wraiths were
            // never registered through MobsWorld.spawn and cleanup would not remove them.
            forest.m_45976_(FogwraithEntity.class, visitor.m_20191_().m_82400_(64)).forEach(w -> w.m_146870_());
        } finally {
            visitor.m_146870_();
        }
    }

    @Test
    void aWraithHuntsTheUnlitDrainsFoodAndFleesAHeldLight() {
        // The player stands at z 10 and the wraith spawns 6 blocks away at z 16, with the player's
        // hand left empty by playerAt.
        MobsWorld.playerAt(3350, 10);
        GAME.player.m_36324_().m_38705_(20);
        FogwraithEntity wraith = spawn(GAME.overworld, ModMobs.FOGWRAITH, 3350, 64, 16);
        // Up to 200 single ticks, stopping as soon as the player carries the effect the next
        // assertion calls hunger.
        for (int i = 0; i < 200 && !GAME.player.m_21023_(MobEffects.f_19612_); i++)
            GAME.tick(1);
        assertSame(GAME.player, wraith.m_5448_());
        assertTrue(GAME.player.m_21023_(MobEffects.f_19612_), "hunger");
        // Food was set to 20 above, so 18 or less means at least two points were drained.
        assertTrue(GAME.player.m_36324_().m_38702_() <= 18, "food drained");
        GAME.player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42000_));
        wraith.m_6710_(null);
        // Distance taken before the 30 ticks, so backing off is measured against it.
        double d = wraith.m_20270_(GAME.player);
        GAME.tick(30);
        assertNull(wraith.m_5448_(), "no target while a light is held");
        assertTrue(wraith.m_20270_(GAME.player) > d, "it backs off");
    }

    @Test
    void blockLightBurnsAWraithAndACalmSkyUnmakesIt() {
        // The held item is what the later comment calls a light, so the wraith does not hunt and
        // its health changes come only from the block placed beside it.
        MobsWorld.playerAt(3350, 30);
        GAME.player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42000_)); // held light: it is not hunted
        FogwraithEntity wraith = spawn(GAME.overworld, ModMobs.FOGWRAITH, 3380, 64, 30);
        // The block sits one block from the wraith at 3380, 64, 30; after 21 ticks at least 3
        // health must be gone.
        GAME.overworld.m_46597_(new net.minecraft.core.BlockPos(3381, 65, 30), Blocks.f_50681_.m_49966_());
        float health = wraith.m_21223_();
        GAME.tick(21);
        assertTrue(wraith.m_21223_() <= health - 3, "burnt");
        // The block is replaced so burning stops before the storm part, and the wraith must still
        // be present at that point.
        GAME.overworld.m_46597_(new net.minecraft.core.BlockPos(3381, 65, 30), Blocks.f_50016_.m_49966_());
        assertFalse(wraith.m_213877_());
        // Dropping the storm below 0.2 mid-class is undone in the finally block by calling storm()
        // again, so later tests start at 0.75 or more.
        CrimsonStorm.force(false);
        while (CrimsonStorm.intensity() >= 0.2f)
            forest.tickHost();
        try {
            GAME.tick(25); // past its first 40 ticks
            assertTrue(wraith.m_213877_(), "gone with the storm");
        } finally {
            storm();
        }
    }
}
