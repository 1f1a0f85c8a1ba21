/*
 * Exercises the druid staff's five radial abilities and the druid armour set, using the shared
 * test player in a fresh arena. The checks cover exact health, effect values, sent messages and
 * recorded game events. Each test builds its arena, gives the player the staff, places mobs at
 * offsets from the arena origin, casts by radial index 0 to 4, and then ticks and asserts.
 * tearDown runs the kit's cleanup so the next test starts empty.
 */
package net.mcreator.spiderstitanfall.staffs;

import static net.mcreator.spiderstitanfall.staffs.Staffs.*;
import static org.junit.jupiter.api.Assertions.*;

import net.mcreator.spiderstitanfall.SpidersTitanfallMod;
import net.mcreator.spiderstitanfall.druid.GroveVisualMessage;
import net.mcreator.spiderstitanfall.druid.MuffleOfTheWild;
import net.mcreator.spiderstitanfall.init.SpidersTitanfallModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.monster.Blaze;
import net.minecraft.world.entity.monster.WitherSkeleton;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** Druid staff abilities, cast through the radial messages; the druid armour's Muffle of the Wild. */
class DruidStaffTest {
    @AfterEach
    void tearDown() {
        cleanUp();
    }

    @Test
    void areaHealMendsPlayersButNotOtherMobs() {
        BlockPos at = arena();
        hold(at, SpidersTitanfallModItems.DRUID_STAFF.get());
        // The player goes from 4 to 9, so the heal gives 5. The villager two blocks away stays at
        // 5 because only players are mended.
        PLAYER.m_21153_(4);
        Villager v = still(EntityType.f_20492_, at, 2, 0);
        v.m_21153_(5);
        cast(0);
        assertEquals(9, PLAYER.m_21223_(), 0.01);
        assertEquals(5, v.m_21223_(), 0.01);
    }

    @Test
    void piercingVineGrowsThroughWallsHittingEachOnce() {
        BlockPos at = arena();
        hold(at, SpidersTitanfallModItems.DRUID_STAFF.get());
        // A wall is built before the near blaze at 6, and the vine must still reach it.
        wall(at, 3, 3);
        Blaze b = still(EntityType.f_20551_, at, 6, 0);
        // After 3 ticks only the blaze at 6 is hit; the one at 18 is reached only later, within
        // the 30 further ticks.
        Blaze far = still(EntityType.f_20551_, at, 18, 0);
        cast(1);
        GAME.tick(3);
        assertEquals(b.m_21233_() - 5, b.m_21223_(), 0.01);
        assertEquals(far.m_21233_(), far.m_21223_());
        // This field is reset so that a second hit would show. The near blaze must still be
        // exactly 5 down after 30 more ticks.
        b.f_19802_ = 0;
        GAME.tick(30);
        assertEquals(b.m_21233_() - 5, b.m_21223_(), 0.01, "hit once only");
        assertEquals(far.m_21233_() - 5, far.m_21223_(), 0.01);
        // The effect left on the blaze by the vine must report a value of 1.
        assertEquals(1, b.m_21124_(MobEffects.f_19597_).m_19564_());
    }

    @Test
    void mendHealsTheCasterAndFeedsThem() {
        BlockPos at = arena();
        hold(at, SpidersTitanfallModItems.DRUID_STAFF.get());
        PLAYER.m_21153_(4);
        cast(2);
        // Going from 4 to 14 means the mend restores 10.
        assertEquals(14, PLAYER.m_21223_(), 0.01);
        assertTrue(PLAYER.m_21023_(MobEffects.f_19618_));
    }

    @Test
    void verdantSanctuaryHealsCleansesAndRootsThenFades() {
        BlockPos at = arena();
        hold(at, SpidersTitanfallModItems.DRUID_STAFF.get());
        Blaze b = still(EntityType.f_20551_, at, 2, 2);
        // The packet count is sampled before the cast so that only messages from this cast are
        // searched.
        int sent = SpidersTitanfallMod.PACKET_HANDLER.sent.size();
        cast(3);
        assertTrue(SpidersTitanfallMod.PACKET_HANDLER.sent.subList(sent, SpidersTitanfallMod.PACKET_HANDLER.sent.size()).stream()
                .anyMatch(m -> m instanceof GroveVisualMessage));
        // Health and the effect are set after the cast. Twenty ticks inside the grove must add 2
        // and remove that effect.
        PLAYER.m_21153_(10);
        PLAYER.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 424));
        GAME.tick(20);
        assertEquals(12, PLAYER.m_21223_(), 0.01);
        assertFalse(PLAYER.m_21023_(MobEffects.f_19614_));
        // The blaze 2 blocks out on each axis must carry the effect with a value of 3.
        assertEquals(3, b.m_21124_(MobEffects.f_19597_).m_19564_());
        GAME.tick(140);
        // After 160 ticks (20 + 140), health is reset to 10 and must not change over the next 40
        // ticks.
        PLAYER.m_21153_(10);
        GAME.tick(40);
        assertEquals(10, PLAYER.m_21223_(), 0.01, "the grove is gone after 160 ticks");
    }

    @Test
    void healingBeamHealsTheLivingAndBurnsTheUndeadWhileHeld() {
        BlockPos at = arena();
        hold(at, SpidersTitanfallModItems.DRUID_STAFF.get());
        PLAYER.m_6021_(PLAYER.m_20185_(), 64, PLAYER.m_20189_());
        Villager v = still(EntityType.f_20492_, at, 5, 0);
        v.m_21153_(10);
        cast(4);
        GAME.tick(1);
        // One tick of the beam takes the villager 5 blocks away from 10 to 12.
        assertEquals(12, v.m_21223_(), 0.01);
        v.m_146870_();
        // The villager is removed and a wither skeleton put in its place. Ten ticks of the same
        // channel must leave it 3 below its maximum.
        WitherSkeleton s = still(EntityType.f_20497_, at, 5, 0);
        GAME.tick(10);
        assertEquals(s.m_21233_() - 3, s.m_21223_(), 0.01);
        // Clearing slot 0 takes the staff out of the player's hand. With the same field reset as
        // above, 20 more ticks must change nothing.
        PLAYER.m_150109_().m_6836_(0, ItemStack.f_41583_);
        s.f_19802_ = 0;
        GAME.tick(20);
        assertEquals(s.m_21233_() - 3, s.m_21223_(), 0.01, "the channel ends when the staff is put away");
    }

    @Test
    void druidSetMufflesTheWearer() {
        BlockPos at = arena();
        hold(at, SpidersTitanfallModItems.DRUID_STAFF.get());
        PLAYER.m_8061_(EquipmentSlot.HEAD, new ItemStack(SpidersTitanfallModItems.DRUID_HELMET.get()));
        PLAYER.m_8061_(EquipmentSlot.CHEST, new ItemStack(SpidersTitanfallModItems.DRUID_CHESTPLATE.get()));
        PLAYER.m_8061_(EquipmentSlot.LEGS, new ItemStack(SpidersTitanfallModItems.DRUID_LEGGINGS.get()));
        PLAYER.m_8061_(EquipmentSlot.FEET, new ItemStack(SpidersTitanfallModItems.DRUID_BOOTS.get()));
        GAME.tick(20);
        // After 20 ticks in all four pieces, the registry must return this same effect object and
        // the player must have it.
        assertSame(MuffleOfTheWild.EFFECT, net.minecraftforge.registries.ForgeRegistries.MOB_EFFECTS.getValue(MuffleOfTheWild.ID));
        assertTrue(PLAYER.m_21023_(MuffleOfTheWild.EFFECT));
        // With the full set, m_20968_(null) must read 0.5.
        assertEquals(0.5, PLAYER.m_20968_(null), 1e-9);
        int heard = LEVEL.hostGameEvents.size();
        // An event sent through the level from the wearer must not be recorded.
        LEVEL.hostGameEvent(net.minecraft.world.level.gameevent.GameEvent.f_157785_, PLAYER.m_20182_(), PLAYER);
        assertEquals(heard, LEVEL.hostGameEvents.size(), "footsteps are muffled");
    }

    @Test
    void withoutTheWholeSetFootstepsCarry() {
        BlockPos at = arena();
        hold(at, SpidersTitanfallModItems.DRUID_STAFF.get());
        PLAYER.m_8061_(EquipmentSlot.HEAD, new ItemStack(SpidersTitanfallModItems.DRUID_HELMET.get()));
        PLAYER.m_8061_(EquipmentSlot.CHEST, new ItemStack(SpidersTitanfallModItems.DRUID_CHESTPLATE.get()));
        PLAYER.m_8061_(EquipmentSlot.LEGS, new ItemStack(SpidersTitanfallModItems.DRUID_LEGGINGS.get()));
        // Three pieces and 40 ticks, twice the wait of the full-set test, still give no effect and
        // a value of 1.0, and the same event is recorded once.
        GAME.tick(40);
        assertFalse(PLAYER.m_21023_(MuffleOfTheWild.EFFECT));
        assertEquals(1.0, PLAYER.m_20968_(null), 1e-9);
        int heard = LEVEL.hostGameEvents.size();
        LEVEL.hostGameEvent(net.minecraft.world.level.gameevent.GameEvent.f_157785_, PLAYER.m_20182_(), PLAYER);
        assertEquals(heard + 1, LEVEL.hostGameEvents.size());
    }
}
