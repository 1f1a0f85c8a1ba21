/*
 * Drives gloomstags through GAME.player's interactions, each stag spawned by MobsWorld.spawn at
 * its own x between 3010 and 3060 on z 10 so tests do not meet. The use helper puts a stack in the
 * main hand and interacts with the stag, returning the result the assertions read; tamed spawns a
 * stag and sets the flag the breeding, lying, barding and riding tests begin from. Tests cover
 * rearing near a sprinting player, taming and breeding with moon flowers, the lying toggle and its
 * save round trip, barding seen on the server and on the host's client copy, a glow given to
 * nearby monsters under a rider, and the ram sent from the client's attack key.
 */
package net.mcreator.spiderstitanfall.mobs;

import static net.mcreator.spiderstitanfall.mobs.MobsWorld.GAME;
import static net.mcreator.spiderstitanfall.mobs.MobsWorld.spawn;
import static org.junit.jupiter.api.Assertions.*;

import net.mcreator.spiderstitanfall.SpidersTitanfallMod;
import net.mcreator.spiderstitanfall.init.SpidersTitanfallModItems;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.WitherSkeleton;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** Gloomstag: spook, taming and breeding with moon flowers, lying down, barding, riding and the ram. */
class GloomstagTest {
    /**
     * Every test shares the booted game's single server player, which is why cleanup after each
     * test must reset its hand, position and state.
     */
    private final net.minecraft.server.level.ServerPlayer player = GAME.player;

    @AfterEach
    void tidy() {
        MobsWorld.cleanup();
    }

    private GloomstagEntity tamed(double x) {
        GloomstagEntity stag = spawn(GAME.overworld, ModMobs.GLOOMSTAG, x, 64, 10);
        stag.m_30651_(true);
        return stag;
    }

    /**
     * The stack passed in is the one the assertions read afterwards, so tests can count how many
     * items an interaction used.
     */
    private InteractionResult use(GloomstagEntity stag, ItemStack held) {
        player.m_21008_(InteractionHand.MAIN_HAND, held);
        return player.m_36157_(stag, InteractionHand.MAIN_HAND);
    }

    @Test
    void sprintingPlayerNearbyMakesAWildStagRear() {
        // The stag stands 4 blocks from the player along x, both on z 10.
        GloomstagEntity stag = spawn(GAME.overworld, ModMobs.GLOOMSTAG, 3010, 64, 10);
        MobsWorld.playerAt(3014, 10);
        player.m_6858_(true);
        GAME.tick(3);
        // Three ticks after sprinting begins, the value read at partial tick 1 must be above zero.
        assertTrue(stag.m_30667_(1f) > 0f, "the stag rears");
    }

    @Test
    void moonFlowersTameAtACostOfOneEach() {
        GloomstagEntity stag = spawn(GAME.overworld, ModMobs.GLOOMSTAG, 3012, 64, 10);
        MobsWorld.playerAt(3013, 12);
        ItemStack flowers = new ItemStack(SpidersTitanfallModItems.MOON_FLOWER.get(), 64);
        // Counts interactions until the stag reports tamed, capped at 64 so the loop cannot run
        // past the stack.
        int tries = 0;
        while (!stag.m_30614_() && tries < 64) {
            assertTrue(use(stag, flowers).m_19077_());
            tries++;
        }
        assertTrue(stag.m_30614_(), "tamed within 64 flowers");
        // Each try uses exactly one flower: after n tries 64 - n remain, e.g. 5 tries leave 59.
        assertEquals(64 - tries, flowers.m_41613_());
        assertFalse(player.m_20159_(), "taming does not mount");
    }

    @Test
    void fedTamedAdultsBreedAGloomstagFoal() {
        GloomstagEntity a = tamed(3020), b = tamed(3021);
        MobsWorld.playerAt(3020, 12);
        // Both stags are fed before any tick, so both must already be in love before the two ticks
        // that let them breed.
        use(a, new ItemStack(SpidersTitanfallModItems.MOON_FLOWER.get(), 4));
        use(b, new ItemStack(SpidersTitanfallModItems.MOON_FLOWER.get(), 4));
        assertTrue(a.m_27593_() && b.m_27593_(), "both in love");
        GAME.tick(2);
        // Exactly one stag within 6 blocks of a must pass the filter two ticks later.
        long foals = GAME.overworld.m_6443_(GloomstagEntity.class, a.m_20191_().m_82400_(6), GloomstagEntity::m_6162_).size();
        assertEquals(1, foals);
    }

    @Test
    void sneakUseTogglesLyingWhichFreezesRefusesAndIsSaved() {
        GloomstagEntity stag = tamed(3026);
        MobsWorld.playerAt(3026, 12);
        // Sneaking with an empty hand toggles lying; the same gesture at the end of the test
        // toggles it back.
        player.m_20260_(true);
        assertTrue(use(stag, ItemStack.f_41583_).m_19077_());
        assertTrue(stag.isLying());
        // A navigation goal 10 blocks away along x, yet after 10 ticks x must still be 3026 within
        // 1e-6.
        stag.m_21573_().m_26519_(3036, 64, 10, 1.0);
        GAME.tick(10);
        assertEquals(3026, stag.m_20185_(), 1e-6, "a lying stag stays put");
        // Sneaking is turned off first, so this use is not taken as another lying toggle.
        player.m_20260_(false);
        assertEquals(InteractionResult.PASS, use(stag, new ItemStack(ModMobs.TWILIGHT_STAG_ARMOR)), "barding is refused while lying");
        // A fresh stag loaded from the saved tag must come back lying, which proves the state
        // passes through the save and load round trip.
        GloomstagEntity copy = ModMobs.GLOOMSTAG.m_20615_(GAME.overworld);
        copy.m_7378_(saved(stag));
        assertTrue(copy.isLying());
        player.m_20260_(true);
        use(stag, ItemStack.f_41583_);
        assertFalse(stag.isLying());
    }

    /**
     * Writes the entity into a new tag; loading that tag into a fresh copy forms the round trip
     * checked above.
     */
    private static CompoundTag saved(GloomstagEntity e) {
        CompoundTag tag = new CompoundTag();
        e.m_7380_(tag);
        return tag;
    }

    @Test
    void bardingGoesIntoTheArmorSlotAndAddsItsProtection() {
        GloomstagEntity stag = tamed(3032);
        MobsWorld.playerAt(3032, 12);
        // Armor read before barding, so the expected value after is base + 15.
        double base = stag.m_21133_(Attributes.f_22284_);
        // A stack of two, so the check can see exactly one taken into the slot.
        ItemStack armor = new ItemStack(ModMobs.STARLIGHT_STAG_ARMOR, 2);
        assertTrue(use(stag, armor).m_19077_());
        assertEquals(1, armor.m_41613_());
        assertSame(ModMobs.STARLIGHT_STAG_ARMOR, stag.getStagArmor().m_41720_());
        assertEquals(base + 15, stag.m_21133_(Attributes.f_22284_), 1e-6);
        assertEquals(3, stag.m_21133_(Attributes.f_22285_), 1e-6);
        // One tick lets the host's client copy of the stag receive the barding before the client
        // side is checked.
        GAME.tick(1);
        GloomstagEntity copy = (GloomstagEntity) GAME.client.f_91073_.m_6815_(stag.m_19879_()); // the host's client copy
        assertSame(ModMobs.STARLIGHT_STAG_ARMOR, copy.m_6844_(EquipmentSlot.CHEST).m_41720_());
        var buffers = new net.minecraft.client.renderer.MultiBufferSource.BufferSource();
        // Renders the client copy into a fresh buffer set; after the flush, at least one draw must
        // use the armor item's texture.
        GAME.client.getEntityRenderDispatcher().hostRender(copy, 0, 0, 0, 0f, 0.5f, new com.mojang.blaze3d.vertex.PoseStack(), buffers, 15728880);
        buffers.m_109911_();
        assertTrue(buffers.hostAll().stream().anyMatch(d -> ((GloomstagArmorItem) ModMobs.STARLIGHT_STAG_ARMOR).texture.equals(d.type().hostTexture())), "the copy is drawn wearing it");
        // A second barding is refused with PASS while the slot is occupied.
        assertEquals(InteractionResult.PASS, use(stag, new ItemStack(ModMobs.TWILIGHT_STAG_ARMOR)), "the slot is taken");
    }

    @Test
    void aRiderOnASaddledStagMakesNearbyMonstersGlow() {
        GloomstagEntity stag = tamed(3040);
        MobsWorld.playerAt(3040, 12);
        // The item given here must leave the stag saddled; the following empty-hand use mounts the
        // player.
        use(stag, new ItemStack(Items.f_42450_));
        assertTrue(stag.m_6254_(), "saddled");
        use(stag, ItemStack.f_41583_);
        assertSame(stag, player.m_20202_());
        assertSame(player, stag.m_6688_());
        // Two monsters 10 and 30 blocks ahead along x; after 21 ticks only the near one has the
        // effect, so the reach lies between those distances.
        WitherSkeleton near = spawn(GAME.overworld, EntityType.f_20497_, 3050, 64, 10);
        WitherSkeleton far = spawn(GAME.overworld, EntityType.f_20497_, 3070, 64, 10);
        GAME.tick(21);
        assertTrue(near.m_21023_(MobEffects.f_19619_));
        assertFalse(far.m_21023_(MobEffects.f_19619_));
    }

    @Test
    void theAttackKeyOnAStagSendsARamThatHitsAhead() {
        GloomstagEntity stag = tamed(3060);
        stag.m_146922_(0f); // facing +z
        MobsWorld.playerAt(3060, 10);
        use(stag, new ItemStack(Items.f_42450_));
        use(stag, ItemStack.f_41583_);
        GAME.tick(1); // the client's player rides the stag's client copy
        // The target stands 3.5 blocks ahead along +z, in the stag's facing.
        WitherSkeleton target = spawn(GAME.overworld, EntityType.f_20497_, 3060, 64, 13.5);
        float before = target.m_21223_();
        // Packet count before the click, so only messages caused by it are inspected.
        int sent = SpidersTitanfallMod.PACKET_HANDLER.sent.size();
        // A true return from hostClick is read as the client cancelling the normal attack.
        assertTrue(GAME.client.hostClick(0, 0, 0), "the attack is cancelled");
        assertTrue(SpidersTitanfallMod.PACKET_HANDLER.sent.subList(sent, SpidersTitanfallMod.PACKET_HANDLER.sent.size()).stream()
                .anyMatch(m -> m instanceof GloomstagRamMessage));
        // The ram starts at RAM_TICKS; seven ticks later the target must have lost exactly
        // RAM_DAMAGE and gained +z velocity.
        assertEquals(GloomstagEntity.RAM_TICKS, stag.ramTicks());
        GAME.tick(7);
        assertEquals(before - GloomstagEntity.RAM_DAMAGE, target.m_21223_(), 1e-3);
        assertTrue(target.m_20184_().f_82481_ > 0, "knocked forward");
        // A second ram while ramTicks is RAM_TICKS - 7 must not restart it, so the count stays
        // where the seven ticks left it.
        stag.ram(player);
        assertEquals(GloomstagEntity.RAM_TICKS - 7, stag.ramTicks(), "no new ram during the cooldown");
    }
}
