/*
 * Checks what the client shows and plays for the bosses, using the game booted once in Ground.
 * Helpers stand the player on a small pad and spawn server entities 12 blocks along z from it. A
 * client tick lets the client mirror them, then a frame is rendered and its recorded draws
 * searched for a texture path fragment. The succubus theme is looked for among the sound manager's
 * active sounds.
 */
package net.mcreator.spiderstitanfall.bosses;

import static net.mcreator.spiderstitanfall.bosses.Ground.GAME;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.mcreator.spiderstitanfall.entity.LavaTitanEntity;
import net.mcreator.spiderstitanfall.entity.SuccubusEntity;
import net.mcreator.spiderstitanfall.init.SpidersTitanfallModEntities;
import net.mcreator.spiderstitanfall.lavaqueen.LavaQueen;
import net.mcreator.spiderstitanfall.succubus.client.SuccubusClient;
import net.mcreator.spiderstitanfall.worldroot.Worldroot;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** On the client: each boss and mob is drawn by its renderer, the succubus's attacks draw their effects and her theme plays. */
class BossClientTest {
    @AfterEach
    void clean() {
        // Removes everything spawned in the boss region and resets the player, so no entity or
        // effect carries into the next test.
        Ground.clean();
    }

    /** A server entity in front of the player; the host gives the client its copy. */
    private static <T extends Entity> T near(EntityType<T> type) {
        standBefore();
        // The player stands at z 400.5, so the entity appears 12 blocks ahead at z 412.5.
        return Ground.spawn(type, 4000.5, 64, 412.5);
    }

    /** The player, and with it the client's, on a pad 12 blocks before (4000.5, 412.5). */
    private static void standBefore() {
        // Radius 1 gives a 3 by 3 pad at y 63 under the player's spot.
        Ground.floor(4000, 400, 1, Blocks.f_50069_.m_49966_());
        Ground.playerAt(4000.5, 64, 400.5);
        // Without this tick the client's player would still be at its old position when the frame
        // is drawn or sounds are checked.
        GAME.client.tickHost(); // the client's player follows
    }

    private static boolean themePlays() {
        // The theme counts as playing only while its sound is among the active ones.
        return GAME.client.m_91106_().hostActive().stream()
                .anyMatch(snd -> snd.hostLocation().equals(new ResourceLocation("spiders_titanfall_voice", "succubus.music")));
    }

    private static List<MultiBufferSource.Draw> frame() {
        MultiBufferSource.BufferSource buffers = GAME.client.m_91269_().m_110104_();
        // Clearing first leaves only this frame's draws in the list.
        buffers.hostDrawn.clear();
        GAME.client.hostRenderFrame(0.5f, 0, 0);
        return buffers.hostAll();
    }

    private static boolean drew(List<MultiBufferSource.Draw> draws, String texture) {
        // A draw counts only if it has vertices and a textured render type whose path contains the
        // fragment; the match is a substring, so "flesh" also matches a "wall-of-flesh" texture.
        return draws.stream().anyMatch(d -> !d.vertices().isEmpty() && d.type().hostTexture() != null
                && d.type().hostTexture().m_135815_().contains(texture));
    }

    @Test
    void everyBossAndMobIsDrawnWithItsTexture() {
        assertNotNull(GAME);
        // Each row pairs an entity type with a fragment of its texture path.
        Object[][] cases = {{SpidersTitanfallModEntities.SUCCUBUS.get(), "succubus-minecraft"},
                {SpidersTitanfallModEntities.LAVA_TITAN.get(), "lavatitantest"}, {SpidersTitanfallModEntities.LURKER.get(), "enderman"},
                {SpidersTitanfallModEntities.MAGMA_CREEPER.get(), "magma-creeper"}, {SpidersTitanfallModEntities.FLESH_EYES.get(), "wall-of-flesh"},
                {SpidersTitanfallModEntities.FLESH_MOUTH.get(), "flesh"}, {Worldroot.TITAN, "worldroot_titan"}, {Worldroot.NODE, "living_root"}};
        for (Object[] c : cases) {
            Entity e = near((EntityType<?>) c[0]);
            assertNotNull(GAME.client.getEntityRenderDispatcher().getRenderer(e), c[1] + " has a renderer");
            assertTrue(drew(frame(), (String) c[1]), c[1] + " drawn");
            // Removing the entity and ticking keeps it out of the next case's frame; otherwise the
            // wall-of-flesh eyes would satisfy the "flesh" check meant for the mouth.
            e.m_146870_();
            GAME.client.tickHost();
        }
    }

    @Test
    void succubusAttacksDrawEffectsAndHerThemePlays() {
        // At the origin the player is about 4000 blocks from the spawn point.
        Ground.playerAt(0.5, 64, 0.5);
        SuccubusEntity s = Ground.spawn(SpidersTitanfallModEntities.SUCCUBUS.get(), 4000.5, 64, 412.5);
        // Sets the client value keyed by her entity id to 2 before any tick; it is set back to 0
        // after she is removed.
        SuccubusClient.set(s.m_19879_(), 2);
        for (int i = 0; i < 5; i++)
            GAME.client.tickHost();
        // Five ticks this far away must not start the theme, so it depends on distance.
        assertFalse(themePlays(), "not heard from spawn");
        // Moving the player 12 blocks from her should make both the rift effect and the theme show
        // up within five ticks.
        standBefore();
        for (int i = 0; i < 5; i++)
            GAME.client.tickHost();
        assertTrue(drew(frame(), "effects/succubus/"), "rift effect drawn");
        assertTrue(themePlays(), "heard beside her");
        s.m_146870_();
        SuccubusClient.set(s.m_19879_(), 0);
        // Allows 120 ticks after removal and reset for the theme to stop.
        for (int i = 0; i < 120; i++)
            GAME.client.tickHost();
        assertFalse(themePlays(), "theme fades out");
    }

    @Test
    void worldrootDomeIsDrawnOnlyAroundAnArena() {
        net.mcreator.spiderstitanfall.worldroot.WorldrootTitan t = near(Worldroot.TITAN);
        // The titan alone, with no arena centre set, must not draw the dome.
        assertFalse(drew(frame(), "worldroot_dome"), "no arena, no dome");
        // Sets the titan's synced centre to the block under its spawn point; the tick then carries
        // that value to the client copy.
        t.m_20088_().m_135381_(net.mcreator.spiderstitanfall.worldroot.WorldrootTitan.CENTER, new net.minecraft.core.BlockPos(4000, 63, 412));
        GAME.client.tickHost();
        assertTrue(drew(frame(), "worldroot_dome"));
    }

    @Test
    void litAltarShowsItsStarAndInTheFightTheLavaDome() {
        BlockPos pos = new BlockPos(4000, 64, 420);
        // A 7 by 7 floor centred 7 blocks past the altar.
        Ground.floor(4000, 427, 3, Blocks.f_50069_.m_49966_());
        Ground.LEVEL.m_7731_(pos, LavaQueen.ALTAR.m_49966_(), 3);
        Ground.playerAt(4000.5, 64, 417.5);
        // The player holds the star item, which using the altar takes.
        GAME.player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42686_));
        Ground.use(pos);
        Ground.floor(4000, 410, 1, Blocks.f_50069_.m_49966_());
        Ground.playerAt(4000.5, 64, 410.5);
        // Clears the client's item record so the star check sees only this frame.
        GAME.client.m_91291_().hostRendered.clear();
        assertFalse(drew(frame(), "lava_dome"), "no dome during the ritual");
        assertTrue(GAME.client.m_91291_().hostRendered.stream().anyMatch(r -> r.stack().m_150930_(Items.f_42686_)), "the star is drawn");
        // 81 ticks carry the altar past its ritual into the fight, when the dome should appear.
        GAME.tick(81);
        assertTrue(drew(frame(), "lava_dome"), "the dome in the fight");
        // Takes the first lava titan within 12 blocks of the altar and deals 100000 damage; get(0)
        // throws if no titan spawned.
        Ground.LEVEL.m_6443_(LavaTitanEntity.class, new AABB(pos).m_82400_(12), e -> true).get(0).m_6469_(Ground.LEVEL.m_269111_().m_269341_(), 100000);
        GAME.tick(2);
        assertFalse(drew(frame(), "lava_dome"), "the star given back ends the fight");
        // Replaces the altar block so no lit altar is left for later tests; clean then removes the
        // rest.
        Ground.LEVEL.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
        Ground.clean();
    }
}
