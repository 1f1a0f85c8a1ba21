/*
 * Checks the client side of every mob in CoreMobsTest.MOBS: each server entity, once ticked into
 * the host's client world, must render through the dispatcher and leave something in the buffers,
 * and the fogwraith must draw nothing when far away. A second test reads each mob's biome modifier
 * JSON from the classpath and checks that it names a registered entity type with a spawn placement
 * rule. The first test restores survival mode and cleans up in a finally block, so a failing mob
 * does not leave the shared player changed.
 */
package net.mcreator.spiderstitanfall.mobs;

import static net.mcreator.spiderstitanfall.mobs.MobsWorld.GAME;
import static org.junit.jupiter.api.Assertions.*;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer.GameType;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

/** Every mob draws through its registered renderer, models and layers; natural spawns are shipped as biome modifiers. */
class ClientMobsTest {
    @Test
    void everyMobRendersThroughItsRegisteredRenderer() {
        var dispatcher = GAME.client.getEntityRenderDispatcher();
        GAME.player.hostSetGameMode(GameType.CREATIVE); // the mobs beside it can't kill it
        try {
            for (String id : CoreMobsTest.MOBS) {
                EntityType<?> type = ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation("spiders_titanfall", id));
                // Each mob stands 3 blocks east of the player (3300.5 against 3297.5); three ticks
                // pass before the client copy is fetched by the server entity's id.
                Entity server = MobsWorld.spawn(GAME.overworld, type, 3300.5, 64, 20.5);
                MobsWorld.playerAt(3297.5, 20.5);
                GAME.tick(3);
                Entity e = GAME.client.f_91073_.m_6815_(server.m_19879_()); // the host's client copy
                MultiBufferSource.BufferSource buffers = new MultiBufferSource.BufferSource();
                // A false return from hostRender fails as a missing renderer, and whatever the
                // renderer wrote must show in hostAll once the next line has run.
                assertTrue(dispatcher.hostRender(e, 0, 0, 0, 0f, 0.5f, new PoseStack(), buffers, 15728880), id + " has a renderer");
                buffers.m_109911_();
                assertFalse(buffers.hostAll().isEmpty(), id + " drew something");
                // The wraith is moved to 20 blocks from the player (3317.5 against 3297.5), the
                // client is ticked so the copy follows, and it is rendered at an x offset of 20;
                // at that distance it must draw nothing at all.
                if (id.equals("fogwraith")) {
                    server.m_6027_(3317.5, 64, 20.5);
                    GAME.client.tickHost();
                    MultiBufferSource.BufferSource far = new MultiBufferSource.BufferSource();
                    dispatcher.hostRender(e, 20, 0, 0, 0f, 0.5f, new PoseStack(), far, 15728880);
                    far.m_109911_();
                    assertTrue(far.hostAll().isEmpty(), "a far wraith has faded out");
                }
            }
        } finally {
            // Runs even when an assertion fails, so later tests get a survival player and an
            // emptied world.
            GAME.player.hostSetGameMode(GameType.SURVIVAL);
            MobsWorld.cleanup();
        }
    }

    @Test
    void naturalSpawnsAreAddedByBiomeModifiersForRegisteredTypes() throws Exception {
        assertNotNull(GAME);
        for (String id : CoreMobsTest.MOBS) {
            if (id.equals("firefly") || id.equals("fogwraith"))
                continue; // their own spawners place them
            // Each remaining mob needs a file named after its id with _spawns.json under
            // forge/biome_modifier; a missing file fails with the mob's id.
            var in = getClass().getClassLoader().getResourceAsStream("data/spiders_titanfall/forge/biome_modifier/" + id + "_spawns.json");
            assertNotNull(in, id);
            JsonObject json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            // The file must be of type forge:add_spawns, and the id in spawners.type must resolve
            // to a type; the null check short-circuits, so hostHasRule never receives null.
            assertEquals("forge:add_spawns", json.get("type").getAsString());
            EntityType<?> type = ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation(json.getAsJsonObject("spawners").get("type").getAsString()));
            assertTrue(type != null && SpawnPlacements.hostHasRule(type), id);
        }
    }
}
