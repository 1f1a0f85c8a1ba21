/*
 * Checks the crimson storm in the dark forest, the hellfire sky's effects and the hellfire
 * portal's lighting scene, all on one booted Game. The storm test drives start and stop through
 * the command dispatcher with run, ticks the level, and reads the latest StormSyncMessage with
 * lastSync. It also checks packets, lightning, client fog and sky textures. Its finally block
 * returns the player to the overworld in survival, so later checks and tests see a calm sky.
 */
package net.mcreator.spiderstitanfall.world;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import host.Game;
import host.Launcher;
import net.mcreator.spiderstitanfall.SpidersTitanfallMod;
import net.mcreator.spiderstitanfall.init.SpidersTitanfallModBlocks;
import net.mcreator.spiderstitanfall.init.SpidersTitanfallModItems;
import net.mcreator.spiderstitanfall.weather.CrimsonStorm;
import net.mcreator.spiderstitanfall.weather.StormSyncMessage;
import net.minecraft.client.renderer.DimensionSpecialEffects;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.protocol.game.ClientboundGameEventPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

/** The crimson storm of the dark forest, seen from the server and the client, and the portal lighting scene. */
class StormAndPortalTest {
    static final Game GAME = Launcher.boot();

    /**
     * Scanning from the newest message, this encodes the latest StormSyncMessage into a new buffer
     * and returns the first float written; with no such message sent it returns NaN.
     */
    static float lastSync() {
        List<Object> sent = SpidersTitanfallMod.PACKET_HANDLER.sent;
        for (int i = sent.size() - 1; i >= 0; i--)
            if (sent.get(i) instanceof StormSyncMessage m) {
                var buf = new net.minecraft.network.FriendlyByteBuf(io.netty.buffer.Unpooled.buffer());
                StormSyncMessage.buffer(m, buf);
                return buf.readFloat();
            }
        return Float.NaN;
    }

    /** The player types the command while the server's op list gives it that level. */
    static int run(String command, int op) throws CommandSyntaxException {
        // The op level is always reset to 0 in finally, even when the command throws, so no later
        // command runs with leftover rights.
        GAME.server.m_6846_().hostOp(GAME.player, op);
        try {
            return GAME.server.m_129892_().m_82094_().execute(command, GAME.player.m_20203_());
        } finally {
            GAME.server.m_6846_().hostOp(GAME.player, 0);
        }
    }

    @Test
    void crimsonStormRollsInSyncsAndClearsOnCommand() throws Exception {
        ServerLevel df = GAME.level(CrimsonStorm.DIMENSION);
        assertNotNull(df, "the dark_forest level exists");
        // Operators only.
        assertThrows(CommandSyntaxException.class, () -> run("crimsonstorm start", 0));
        // A creative player, floating: the storm's own mobs leave it be.
        GAME.player.hostSetGameMode(net.minecraft.server.level.ServerPlayer.GameType.CREATIVE);
        GAME.player.m_21153_(GAME.player.m_21233_());
        GAME.player.m_20242_(true);
        // Day time 18000 is the midnight the red-fog check relies on.
        df.hostSetDayTime(18000);
        GAME.player.m_8999_(df, 2500.5, 70, 0.5, 0f, 0f);
        assertEquals(CrimsonStorm.DIMENSION, GAME.client.f_91073_.m_46472_(), "the client follows its player into the dark forest");
        try {
            // Entering the dark forest alone must already send a sync, with intensity 0.
            assertEquals(0f, lastSync(), "entering syncs the calm intensity");
            // Clearing the sent packets leaves only those caused by the storm for the thunder
            // check.
            GAME.player.f_8906_.hostSent.clear();
            assertEquals(1, run("crimsonstorm start", 2));
            Set<LightningBolt> bolts = new HashSet<>();
            // Bolts are gathered on every one of the 900 ticks, because each exists only briefly;
            // the set counts each bolt once.
            for (int i = 0; i < 900; i++) {
                GAME.tick(1);
                for (var e : df.hostEntities())
                    if (e instanceof LightningBolt b) bolts.add(b);
            }
            assertEquals(1f, CrimsonStorm.intensity());
            assertEquals(1f, lastSync());
            assertTrue(GAME.player.f_8906_.hostSent.stream().anyMatch(p -> p instanceof ClientboundGameEventPacket g
                    && g.m_132178_() == ClientboundGameEventPacket.THUNDER_LEVEL_CHANGE && g.m_132181_() == 1f), "thunder level sent");
            assertTrue(!bolts.isEmpty() && bolts.stream().allMatch(LightningBolt::hostVisualOnly), "visual bolts: " + bolts.size());
            // Each bolt lies within 49 blocks of the player's x of 2500.5.
            assertTrue(bolts.stream().allMatch(b -> Math.abs(b.m_20185_() - 2500.5) <= 49), "near the player");
            // The client eased into the storm: short red fog, the blood moon after the sky.
            GAME.client.hostRenderFrame(0f, 0, 0);
            // Storm fog ends at about 18, against the 192 checked after leaving.
            assertEquals(18f, GAME.client.hostFog[1], 0.5f);
            assertTrue(GAME.client.hostFogColor[0] > GAME.client.hostFogColor[2] + 0.1f, "red fog at midnight");
            assertTrue(com.mojang.blaze3d.vertex.BufferUploader.hostDrawn.size() >= 2);
            assertEquals(new ResourceLocation("spiders_titanfall", "textures/environment/blood_moon.png"),
                    com.mojang.blaze3d.systems.RenderSystem.hostShaderTextures[0]);
            // Stopped, it fades out over the ramp.
            assertEquals(1, run("crimsonstorm stop", 2));
            // From 1, 300 ticks leave 0.5 and 600 leave 0; both points fit a 600-tick fade.
            GAME.tick(300);
            assertEquals(0.5f, CrimsonStorm.intensity(), 0.01f);
            GAME.tick(300);
            assertEquals(0f, CrimsonStorm.intensity(), 1e-5f);
        } finally {
            // The player goes back to the overworld, stops floating and returns to survival, and
            // the dark forest's entities are removed, even when an assertion above fails.
            GAME.player.m_8999_(GAME.overworld, 0.5, 64, 0.5, 0f, 0f);
            GAME.player.m_20242_(false);
            GAME.player.hostSetGameMode(net.minecraft.server.level.ServerPlayer.GameType.SURVIVAL);
            df.hostEntities().forEach(e -> e.m_146870_());
        }
        assertEquals(0f, lastSync(), "leaving sends a calm sky");
        // One tick plus full health let the next frame render overworld fog.
        GAME.tick(1);
        GAME.player.m_21153_(GAME.player.m_21233_());
        GAME.client.hostRenderFrame(0f, 0, 0);
        assertEquals(192f, GAME.client.hostFog[1], "vanilla fog outside the dark forest");
    }

    @Test
    void hellfireSkyIsFoggyAndAmber() throws Exception {
        // The hellfire dimension's type names these effects.
        try (var in = new java.io.InputStreamReader(StormAndPortalTest.class.getClassLoader().getResourceAsStream("data/spiders_titanfall/dimension_type/hellfire.json"))) {
            assertEquals("spiders_titanfall:hellfire", com.google.gson.JsonParser.parseReader(in).getAsJsonObject().get("effects").getAsString());
        }
        DimensionSpecialEffects fx = DimensionSpecialEffects.hostGet(new ResourceLocation("spiders_titanfall", "hellfire"));
        assertNotNull(fx);
        // The fog colour, scaled to 0..255 and rounded, must be 128, 64, 9.
        Vec3 fog = fx.m_5927_(new Vec3(0, 0, 1), 1f);
        assertEquals(128, (int) Math.round(fog.f_82479_ * 255));
        assertEquals(64, (int) Math.round(fog.f_82480_ * 255));
        assertEquals(9, (int) Math.round(fog.f_82481_ * 255));
        assertTrue(fx.m_5781_(0, 0) && fx.m_5781_(-5000, 7000));
        assertTrue(Float.isNaN(fx.getCloudHeight()) && fx.skyType() == DimensionSpecialEffects.SkyType.NONE);
    }

    @Test
    void lightingAPortalPlaysItsSceneOnlyWhenItLights() {
        ServerLevel level = GAME.overworld;
        // An obsidian frame 4 wide and 5 high around a 2 x 3 opening.
        for (int x = 2900; x <= 2903; x++)
            for (int y = 70; y <= 74; y++)
                if (x == 2900 || x == 2903 || y == 70 || y == 74)
                    level.m_7731_(new BlockPos(x, y, 800), Blocks.f_50183_.m_49966_(), 3);
        GAME.player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(SpidersTitanfallModItems.HELLFIRE.get()));
        GAME.player.m_6021_(2901.5, 71, 802.5);
        GAME.player.m_20242_(true);
        level.hostSounds.clear();
        level.hostParticles.clear();
        // The click lands on the top face of the frame's bottom edge, inside the opening's span.
        click(new BlockPos(2901, 70, 800));
        // (2902, 73) is the top-right cell of the opening, so the whole opening was filled.
        assertTrue(level.m_8055_(new BlockPos(2902, 73, 800)).m_60713_(SpidersTitanfallModBlocks.HELLFIRE_PORTAL.get()), "the igniter lit the frame");
        assertTrue(level.hostSounds.isEmpty(), "the scene waits two ticks");
        GAME.tick(2);
        // Four sounds play, their volumes falling in steps of 0.3 once rounded to one decimal.
        assertEquals(List.of(2.2f, 1.9f, 1.6f, 1.3f), level.hostSounds.stream().map(s -> Math.round(s.volume() * 10) / 10f).toList());
        // The 2 × 3 opening holds six portal blocks, each with one 6-count burst.
        assertEquals(6, level.hostParticles.stream().filter(p -> p.count() == 6).count(), "a burst on each portal block");
        // A click that lights nothing stays silent.
        level.hostSounds.clear();
        // Nothing stands at this spot, so the click lights no portal and no scene may follow.
        click(new BlockPos(2950, 70, 850));
        GAME.tick(3);
        assertTrue(level.hostSounds.isEmpty());
        GAME.player.m_150109_().m_6211_();
        GAME.player.m_6021_(0.5, 64, 0.5);
        GAME.player.m_20242_(false);
    }

    static void click(BlockPos on) {
        // The click goes through the client's game mode with a hit on the block's top face, as a
        // real use would.
        GAME.client.gameMode.m_233732_(GAME.client.f_91074_, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.m_82512_(on), Direction.UP, on, false));
    }
}
