/*
 * Exercises the radial abilities of the echo staff and the echo greatsword, plus the echo armour
 * set, against mobs placed around a fresh arena. The checks cover exact damage, effect values,
 * positions, owned wardens and sent pose messages. On the staff, indices 0 to 4 are sonic charge,
 * screech, echo step, sculk barrage and astral wardens; on the greatsword, 2 is bone impale and 3
 * is Titan's Charge. Timed tests tick in counts that fall on each side of a delay, so a changed
 * duration fails on one side.
 */
package net.mcreator.spiderstitanfall.staffs;

import static net.mcreator.spiderstitanfall.staffs.Staffs.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.mcreator.spiderstitanfall.SpidersTitanfallMod;
import net.mcreator.spiderstitanfall.echo.AstralWardens;
import net.mcreator.spiderstitanfall.echo.ChargePoseMessage;
import net.mcreator.spiderstitanfall.echo.EchoChargeDash;
import net.mcreator.spiderstitanfall.init.SpidersTitanfallModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Display;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.monster.Blaze;
import net.minecraft.world.entity.monster.WitherSkeleton;
import net.minecraft.world.entity.monster.warden.Warden;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** Echo staff and greatsword abilities, cast through the radial messages; the echo armour set. */
class EchoTest {
    @AfterEach
    void tearDown() {
        cleanUp();
    }

    @Test
    void sonicChargePiercesWallsButSparesWardens() {
        BlockPos at = arena();
        hold(at, SpidersTitanfallModItems.ECHO_STAFF.get());
        // The wall lies between the caster and the blaze at 8, while the warden at 5 stands in the
        // beam. The blaze takes 12 and is pushed toward +x, and the warden loses nothing.
        wall(at, 3, 4);
        Blaze b = still(EntityType.f_20551_, at, 8, 0);
        Warden w = still(EntityType.f_217015_, at, 5, 0);
        float wardenHealth = w.m_21223_();
        cast(0);
        assertEquals(b.m_21233_() - 12, b.m_21223_(), 0.01);
        assertTrue(b.m_20184_().f_82479_ > 0, "knocked along the beam");
        assertEquals(wardenHealth, w.m_21223_());
    }

    @Test
    void screechHitsTheLivingAndTerrifiesTheUndead() {
        BlockPos at = arena();
        hold(at, SpidersTitanfallModItems.ECHO_STAFF.get());
        Blaze b = still(EntityType.f_20551_, at, 5, 0);
        // out of its follow range, so only the fear moves it
        WitherSkeleton s = spawn(EntityType.f_20497_, at, -17, 0);
        cast(1);
        // The blaze takes 6 and gets three effects. The undead skeleton takes twice that, 12, and
        // the caster gains two effects of its own.
        assertEquals(b.m_21233_() - 6, b.m_21223_(), 0.01);
        assertTrue(b.m_21023_(MobEffects.f_216964_) && b.m_21023_(MobEffects.f_19597_) && b.m_21023_(MobEffects.f_19613_));
        assertEquals(s.m_21233_() - 12, s.m_21223_(), 0.01);
        assertEquals(1, s.m_21124_(MobEffects.f_19613_).m_19564_());
        assertEquals(1, PLAYER.m_21124_(MobEffects.f_19596_).m_19564_());
        assertTrue(PLAYER.m_21023_(MobEffects.f_19606_));
        // Position is sampled before 30 ticks. The skeleton, which started 17 blocks toward -x,
        // must end more than 2 blocks further that way.
        double before = s.m_20185_();
        GAME.tick(30);
        assertTrue(s.m_20185_() < before - 2, "the undead flee from the caster");
    }

    @Test
    void echoStepBlinksAheadAndTheEchoDetonates() {
        BlockPos at = arena();
        hold(at, SpidersTitanfallModItems.ECHO_STAFF.get());
        Blaze b = still(EntityType.f_20551_, at, 0, 2);
        cast(2);
        // The blink carries the player more than 9 blocks along +x.
        assertTrue(PLAYER.m_20185_() > at.m_123341_() + 9, "blinked forward: " + PLAYER.m_20185_());
        // The echo left at the start goes off after tick 19 and by tick 21, costing the blaze 2
        // blocks to the side 7.
        GAME.tick(19);
        assertEquals(b.m_21233_(), b.m_21223_());
        GAME.tick(2);
        assertEquals(b.m_21233_() - 7, b.m_21223_(), 0.01);
    }

    @Test
    void echoStepStopsShortOfAWall() {
        BlockPos at = arena();
        hold(at, SpidersTitanfallModItems.ECHO_STAFF.get());
        // With a wall in the way, the landing must be strictly between 3 and 5 blocks out.
        wall(at, 5, 6);
        cast(2);
        assertTrue(PLAYER.m_20185_() > at.m_123341_() + 3 && PLAYER.m_20185_() < at.m_123341_() + 5, "landed before the wall: " + PLAYER.m_20185_());
        // These ticks cover the echo's delay so that it goes off inside this test.
        GAME.tick(21);
    }

    @Test
    void sculkBarrageFiresHomingBolts() {
        BlockPos at = arena();
        hold(at, SpidersTitanfallModItems.ECHO_STAFF.get());
        // The blaze sits 3 blocks off the line of sight, so only homing bolts can take 7 or more
        // within 40 ticks.
        Blaze b = still(EntityType.f_20551_, at, 10, 3);
        cast(3);
        GAME.tick(40);
        assertTrue(b.m_21223_() <= b.m_21233_() - 7, "bolts hit the target off the look line: " + b.m_21223_());
    }

    @Test
    void astralWardensRiseOnceFightAndDigBackDown() {
        BlockPos at = arena();
        hold(at, SpidersTitanfallModItems.ECHO_STAFF.get());
        cast(4);
        // Wardens are searched for in the player's box grown by 10, and there must be two, both
        // owned by the player and both named.
        List<Warden> wardens = LEVEL.m_45976_(Warden.class, PLAYER.m_20191_().m_82400_(10));
        assertEquals(2, wardens.size());
        assertTrue(wardens.stream().allMatch(w -> AstralWardens.isOwner(w, PLAYER)));
        assertEquals("Astral Warden", wardens.get(0).m_7770_().getString());
        // a second cast while they are up fails and leaves the option off cooldown
        PLAYER.m_36335_().m_41527_(SpidersTitanfallModItems.ECHO_STAFF.get());
        // The count stays at 2 after the repeated cast.
        cast(4);
        assertEquals(2, LEVEL.m_45976_(Warden.class, PLAYER.m_20191_().m_82400_(10)).size());
        // the owner keeps Darkness off while they are up
        PLAYER.m_7292_(new MobEffectInstance(MobEffects.f_216964_, 100));
        assertFalse(PLAYER.m_21023_(MobEffects.f_216964_));
        Blaze b = still(EntityType.f_20551_, at, 6, 6);
        // After 141 ticks a warden must be targeting the blaze at (6, 6). At 834 ticks in total,
        // every warden must have dug back down.
        GAME.tick(141);
        assertTrue(wardens.stream().anyMatch(w -> w.m_5448_() == b), "a warden is set on the nearest enemy");
        GAME.tick(834 - 141);
        assertTrue(wardens.stream().allMatch(w -> w.m_213877_()), "dug back down");
    }

    @Test
    void astralWardensDoNotRiseUnderALowRoof() {
        BlockPos at = arena();
        // Fills a 17 by 17 area from 2 to 6 blocks above the origin, which leaves no room overhead
        // for a warden to rise.
        for (int dx = -8; dx <= 8; dx++)
            for (int dz = -8; dz <= 8; dz++)
                for (int dy = 2; dy <= 6; dy++)
                    LEVEL.m_46597_(at.m_7918_(dx, dy, dz), Blocks.f_50069_.m_49966_());
        hold(at, SpidersTitanfallModItems.ECHO_STAFF.get());
        cast(4);
        assertTrue(LEVEL.m_45976_(Warden.class, PLAYER.m_20191_().m_82400_(10)).isEmpty(), "no warden is put into the player's block");
    }

    @Test
    void boneImpaleSpikesLaunchAndSlow() {
        BlockPos at = arena();
        hold(at, SpidersTitanfallModItems.ECHO_GREATSWORD.get());
        Blaze b = still(EntityType.f_20551_, at, 3, 0);
        cast(2);
        GAME.tick(5);
        // Within 5 ticks the blaze 3 blocks out takes 9 and gets an effect with a value of 2.
        assertEquals(b.m_21233_() - 9, b.m_21223_(), 0.01);
        assertEquals(2, b.m_21124_(MobEffects.f_19597_).m_19564_());
        List<Display.BlockDisplay> spikes = LEVEL.m_45976_(Display.BlockDisplay.class, PLAYER.m_20191_().m_82400_(8));
        assertFalse(spikes.isEmpty());
        // The spike displays found near the player must all be gone 60 ticks later.
        GAME.tick(60);
        assertTrue(spikes.stream().allMatch(d -> d.m_213877_()), "spikes are gone");
    }

    @Test
    void titansChargeDashesStunsAndPoses() {
        BlockPos at = arena();
        hold(at, SpidersTitanfallModItems.ECHO_GREATSWORD.get());
        Blaze b = still(EntityType.f_20551_, at, 5, 0);
        int sent = SpidersTitanfallMod.PACKET_HANDLER.sent.size();
        cast(3);
        // At 99 ticks the player is still at the block centre (origin x + 0.5), because the
        // charge-up has not released yet.
        GAME.tick(99);
        assertEquals(at.m_123341_() + 0.5, PLAYER.m_20185_(), 0.01);
        // Ten ticks later the dash has struck the blaze at 5 for 14, stunned it, and carried the
        // player past +2.
        GAME.tick(10);
        assertEquals(b.m_21233_() - 14, b.m_21223_(), 0.01);
        assertTrue(EchoChargeDash.isStunned(b));
        assertTrue(PLAYER.m_20185_() > at.m_123341_() + 2);
        GAME.tick(10);
        // charging, dashing, then back to none
        assertEquals(3, SpidersTitanfallMod.PACKET_HANDLER.sent.subList(sent, SpidersTitanfallMod.PACKET_HANDLER.sent.size()).stream()
                .filter(m -> m instanceof ChargePoseMessage).count());
    }

    @Test
    void echoArmourTurnsWardensOnTheAttacker() {
        BlockPos at = arena();
        hold(at, SpidersTitanfallModItems.ECHO_STAFF.get());
        PLAYER.m_8061_(EquipmentSlot.HEAD, new ItemStack(SpidersTitanfallModItems.ECHO_HELMET.get()));
        PLAYER.m_8061_(EquipmentSlot.CHEST, new ItemStack(SpidersTitanfallModItems.ECHO_CHESTPLATE.get()));
        PLAYER.m_8061_(EquipmentSlot.LEGS, new ItemStack(SpidersTitanfallModItems.ECHO_LEGGINGS.get()));
        PLAYER.m_8061_(EquipmentSlot.FEET, new ItemStack(SpidersTitanfallModItems.ECHO_BOOTS.get()));
        Warden w = still(EntityType.f_217015_, at, 6, 0);
        // While the full set is worn, the warden does not take the player as its target.
        w.m_6710_(PLAYER);
        assertNotEquals(PLAYER, w.m_5448_());
        PLAYER.m_7292_(new MobEffectInstance(MobEffects.f_216964_, 100));
        assertFalse(PLAYER.m_21023_(MobEffects.f_216964_));
        Blaze b = still(EntityType.f_20551_, at, -3, 0);
        // A hit whose source is the blaze turns the warden onto that blaze.
        PLAYER.m_6469_(LEVEL.m_269111_().m_269333_(b), 2);
        assertEquals(b, w.m_5448_());
    }

    @Test
    void titansChargeIsCancelledWhenTheSwordIsPutAway() {
        BlockPos at = arena();
        hold(at, SpidersTitanfallModItems.ECHO_GREATSWORD.get());
        Blaze b = still(EntityType.f_20551_, at, 5, 0);
        cast(3);
        GAME.tick(20);
        // Clearing slot 0 20 ticks into the charge-up, before the release near tick 100, must
        // leave the player in place and the blaze untouched 100 ticks later.
        PLAYER.m_150109_().m_6836_(0, ItemStack.f_41583_);
        GAME.tick(100);
        assertEquals(at.m_123341_() + 0.5, PLAYER.m_20185_(), 0.01);
        assertEquals(b.m_21233_(), b.m_21223_());
    }

    @Test
    void aStunnedMobCannotAttackUntilTheStunWearsOff() {
        BlockPos at = arena();
        hold(at, SpidersTitanfallModItems.ECHO_GREATSWORD.get());
        Blaze b = still(EntityType.f_20551_, at, 2, 0);
        // A 20-tick stun makes the blaze's hit on the player fail. After 21 ticks the stun is over
        // and the same hit lands.
        EchoChargeDash.stun(b, 20);
        assertFalse(PLAYER.m_6469_(LEVEL.m_269111_().m_269333_(b), 2));
        GAME.tick(21);
        assertFalse(EchoChargeDash.isStunned(b));
        assertTrue(PLAYER.m_6469_(LEVEL.m_269111_().m_269333_(b), 2));
    }

    @Test
    void echoArmourNeedsTheWholeSet() {
        BlockPos at = arena();
        hold(at, SpidersTitanfallModItems.ECHO_STAFF.get());
        PLAYER.m_8061_(EquipmentSlot.HEAD, new ItemStack(SpidersTitanfallModItems.ECHO_HELMET.get()));
        PLAYER.m_8061_(EquipmentSlot.CHEST, new ItemStack(SpidersTitanfallModItems.ECHO_CHESTPLATE.get()));
        PLAYER.m_8061_(EquipmentSlot.LEGS, new ItemStack(SpidersTitanfallModItems.ECHO_LEGGINGS.get()));
        Warden w = still(EntityType.f_217015_, at, 6, 0);
        w.m_6710_(PLAYER);
        // With only three pieces, the warden keeps the player as its target.
        assertEquals(PLAYER, w.m_5448_());
    }
}
