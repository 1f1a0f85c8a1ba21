/*
 * Verifies, on a booted game host, that the mod's mobs drive their animation states from
 * server-side state as their client copies see it. It also checks that the Lava Titan's walk and
 * sprint conditions and its renderer follow its movement speed. The message tests check that
 * network messages get ids in class-name order and reach their handlers when sent. near builds an
 * entity beside the client player, and copyOf adds it to the world and returns the client's copy
 * after one tick. Each entity test removes its server entity in a finally block so it does not
 * linger in the shared world.
 */
package net.mcreator.spiderstitanfall.runes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

import host.Game;
import host.Launcher;
import net.mcreator.spiderstitanfall.ModNet;
import net.mcreator.spiderstitanfall.SpidersTitanfallMod;
import net.mcreator.spiderstitanfall.entity.LavaTitanEntity;
import net.mcreator.spiderstitanfall.entity.LurkerEntity;
import net.mcreator.spiderstitanfall.init.SpidersTitanfallModEntities;
import net.mcreator.spiderstitanfall.procedures.LavaTitanSprintProcedure;
import net.mcreator.spiderstitanfall.procedures.LavaTitanWalkProcedure;
import net.mcreator.spiderstitanfall.radial.RadialClientState;
import net.mcreator.spiderstitanfall.radial.RadialCooldownSync;
import net.mcreator.spiderstitanfall.radial.RadialMessage;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

/** The mob animation conditions as their entities and renderer use them, and the mod's message registration. */
class AnimationAndMessagesTest {
    /**
     * Every test in these classes works on the world, players and client that this game holds, so
     * state a test changes is still there for the next one unless it is undone.
     */
    final Game game = Launcher.boot();

    /** A new server entity of the type, beside the player. */
    <T extends net.minecraft.world.entity.Entity> T near(net.minecraft.world.entity.EntityType<T> type) {
        // Placed 4 blocks along x from the client player at the same height, but not yet added to
        // any world; the caller or copyOf adds it.
        T e = type.m_20615_(game.overworld);
        e.m_6034_(game.client.f_91074_.m_20185_() + 4, game.client.f_91074_.m_20186_(), game.client.f_91074_.m_20189_());
        return e;
    }

    /** Spawned on the server beside the player, without a mind of its own; the host's client copy of it after a tick. */
    @SuppressWarnings("unchecked")
    <T extends net.minecraft.world.entity.Mob> T copyOf(T server) {
        // Set before the mob is added, so it is already in force during the tick that follows.
        server.m_21557_(true);
        game.overworld.m_7967_(server);
        // One tick carries the spawn to the client; the copy is then looked up by the server
        // entity's numeric id, which both sides share.
        game.tick(1);
        return (T) game.client.f_91073_.m_6815_(server.m_19879_());
    }

    @Test
    void lavaTitanAnimationsFollowItsState() {
        LavaTitanEntity server = near(SpidersTitanfallModEntities.LAVA_TITAN.get());
        LavaTitanEntity titan = copyOf(server);
        try {
            assertTrue(titan.f_19797_ > 0 && titan.animationState0.m_216984_(), "the copy ages and idles while still");
            assertFalse(titan.animationState1.m_216984_() || titan.animationState2.m_216984_());
            assertFalse(server.animationState0.m_216984_(), "only the client animates");
            // Velocity and a main-hand swing are set together and one tick carries both to the
            // copy: moving must end the idle state and the swing must start the attack state.
            server.m_20256_(new Vec3(0.5, 0, 0));
            server.m_6674_(InteractionHand.MAIN_HAND);
            game.tick(1);
            assertFalse(titan.animationState0.m_216984_(), "no idle while moving");
            assertTrue(titan.animationState1.m_216984_(), "attack while swinging");
            // Health 0 makes the server mob dead, and the next tick must show the death animation
            // on the client copy.
            server.m_21153_(0);
            game.tick(1);
            assertTrue(titan.animationState2.m_216984_(), "death once dead");
        } finally {
            // Runs even when an assertion fails, so the titan is taken out of the shared world
            // either way.
            server.m_146870_();
        }
    }

    @Test
    void lurkerAnimationsFollowItsState() {
        LurkerEntity server = near(SpidersTitanfallModEntities.LURKER.get());
        LurkerEntity lurker = copyOf(server);
        try {
            assertTrue(lurker.animationState0.m_216984_());
            // For the Lurker a swing shows up as animationState2, where the Lava Titan uses
            // animationState1 for its attack.
            server.m_6674_(InteractionHand.MAIN_HAND);
            game.tick(1);
            assertTrue(lurker.animationState2.m_216984_());
        } finally {
            server.m_146870_();
        }
    }

    @Test
    void lavaTitanRendererWalksOrRunsBySpeed() {
        LavaTitanEntity server = near(SpidersTitanfallModEntities.LAVA_TITAN.get());
        // Added directly rather than through copyOf, so this titan keeps its AI.
        game.overworld.m_7967_(server);
        try {
            LavaTitanEntity titan = (LavaTitanEntity) game.client.f_91073_.m_6815_(server.m_19879_()); // its client copy
            assertTrue(LavaTitanWalkProcedure.execute(titan) && !LavaTitanSprintProcedure.execute(titan), "0.2 walks");
            // Adding 0.1 to the base 0.2 gives 0.3, which must flip both procedures from walk to
            // sprint; only the client copy gets the modifier because the procedures are called on
            // it.
            titan.m_21051_(Attributes.f_22279_).m_22118_(new AttributeModifier(UUID.randomUUID(), "test", 0.1, AttributeModifier.Operation.ADDITION));
            assertTrue(LavaTitanSprintProcedure.execute(titan) && !LavaTitanWalkProcedure.execute(titan));
            // The buffer source is fetched before the frame so the draws recorded during
            // hostRenderFrame can be read from it afterwards.
            MultiBufferSource.BufferSource buffers = game.client.m_91269_().m_110104_();
            game.client.hostRenderFrame(0, 0, 0);
            // At least one recorded draw must use the titan's test texture, which shows the
            // renderer drew this entity.
            assertTrue(buffers.hostAll().stream().anyMatch(d -> d.type().hostTexture() != null
                    && d.type().hostTexture().toString().equals("spiders_titanfall:textures/entities/lavatitantest.png")));
        } finally {
            server.m_146870_();
        }
    }

    @Test
    void messagesAreRegisteredInClassNameOrder() throws Exception {
        // QUEUE is a private static field, so it is read reflectively with a null target.
        Field queue = ModNet.class.getDeclaredField("QUEUE");
        queue.setAccessible(true);
        // A snapshot, so that after the second add below the live list's size can be compared with
        // the size before it.
        List<?> entries = List.copyOf((List<?>) queue.get(null));
        List<Class<?>> types = entries.stream().<Class<?>>map(e -> {
            try {
                // Each queue entry has a public type() method naming its message class;
                // setAccessible lets the call through even when the entry's own class is not
                // public.
                var type = e.getClass().getMethod("type");
                type.setAccessible(true);
                return (Class<?>) type.invoke(e);
            } catch (ReflectiveOperationException x) {
                throw new AssertionError(x);
            }
        }).sorted(Comparator.comparing(Class::getName)).toList();
        assertTrue(types.contains(net.mcreator.spiderstitanfall.druid.GroveVisualMessage.class));
        // Sorting by fully qualified class name and requiring idOf to equal each position means
        // ids start at 0 and follow name order without gaps; the alphabetically first message
        // class must have id 0, the next 1, and so on.
        for (int i = 0; i < types.size(); i++)
            assertEquals(i, SpidersTitanfallMod.PACKET_HANDLER.idOf(types.get(i)), types.get(i).getName());
        // a second entry for a queued class is dropped
        ModNet.add(RadialMessage.class, (m, b) -> {}, b -> null, (m, c) -> {});
        assertEquals(entries.size(), ((List<?>) queue.get(null)).size());
    }

    @Test
    void messagesReachTheirHandlerOnTheOtherSide() {
        // The cooldown sync carries one ready time per ability index, so the array {7, 9} makes
        // index 1 read back as 9 on the client.
        SpidersTitanfallMod.PACKET_HANDLER.send(net.minecraftforge.network.PacketDistributor.PLAYER.with(() -> game.player),
                new RadialCooldownSync("spiders_titanfall:test_item", new long[]{7, 9}));
        assertEquals(9, RadialClientState.readyAt("spiders_titanfall:test_item", 1));
        int before = game.player.hostMessages.size();
        // Hotbar slot 0 is selected while the cast below names slot 1; the check is only that no
        // chat message reaches the player.
        game.player.m_150109_().f_35977_ = 0;
        SpidersTitanfallMod.PACKET_HANDLER.sendToServer(new RadialMessage(RadialMessage.CAST, 1)); // nothing in hand: nothing cast
        assertEquals(before, game.player.hostMessages.size());
    }
}
