/*
 * Exercises each of the fire staff's five radial options, 0 to 4, on the shared server player.
 * Every test lays a fresh arena, puts the staff in hand with hold, places mobs at offsets along
 * the +x look line, and calls cast to send the select and cast messages. It then reads the outcome
 * off the mobs after GAME.tick advances the server.
 */
package net.mcreator.spiderstitanfall.staffs;

import static net.mcreator.spiderstitanfall.staffs.Staffs.*;
import static org.junit.jupiter.api.Assertions.*;

import net.mcreator.spiderstitanfall.SpidersTitanfallMod;
import net.mcreator.spiderstitanfall.druid.GroveVisualMessage;
import net.mcreator.spiderstitanfall.init.SpidersTitanfallModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.piglin.PiglinBrute;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** Fire staff abilities, cast through the radial messages. */
class FireStaffTest {
    /**
     * The last test sets f_35937_ so its second cast goes through; the player is shared, so
     * leaving it set would carry into later tests.
     */
    @AfterEach
    void tearDown() {
        cleanUp();
        PLAYER.m_150110_().f_35937_ = false;
    }

    @Test
    void fireBoltHitsTheNearestOnTheLineAndStopsAtWalls() {
        BlockPos at = arena();
        hold(at, SpidersTitanfallModItems.FIRE_STAFF.get());
        // Both villagers stand on the look line, the near one at 5 blocks and the far one at 9, so
        // a bolt that stops at its first hit can only reach the near one.
        Villager near = still(EntityType.f_20492_, at, 5, 0);
        Villager far = still(EntityType.f_20492_, at, 9, 0);
        cast(0);
        assertEquals(near.m_21233_() - 9, near.m_21223_(), 0.01);
        assertTrue(near.m_6060_());
        assertEquals(far.m_21233_(), far.m_21223_());
        // With the near villager gone, only the wall built next stands between the caster and the
        // far villager.
        near.m_146870_();
        wall(at, 6, 3);
        // This repeats the reset hold makes for the staff, and 41 ticks pass before the second
        // cast.
        PLAYER.m_36335_().m_41527_(SpidersTitanfallModItems.FIRE_STAFF.get());
        GAME.tick(41);
        cast(0);
        assertEquals(far.m_21233_(), far.m_21223_(), "the wall stops the bolt");
    }

    @Test
    void flameWaveBurnsAndHurlsHostilesInTheCone() {
        BlockPos at = arena();
        hold(at, SpidersTitanfallModItems.FIRE_STAFF.get());
        // Only the brute ahead should be hit: the other brute is behind the caster, and the
        // villager stands in the cone but is no hostile.
        PiglinBrute ahead = still(EntityType.f_20512_, at, 4, 1);
        PiglinBrute behind = still(EntityType.f_20512_, at, -4, 0);
        Villager bystander = still(EntityType.f_20492_, at, 4, -1);
        cast(1);
        assertEquals(ahead.m_21233_() - 7, ahead.m_21223_(), 0.01);
        assertTrue(ahead.m_6060_());
        assertTrue(ahead.m_20184_().f_82479_ > 0.5, "hurled away");
        assertEquals(behind.m_21233_(), behind.m_21223_());
        assertEquals(bystander.m_21233_(), bystander.m_21223_());
    }

    @Test
    void meteorFallsWhereTheCasterLooksWithoutBreakingBlocks() {
        BlockPos at = arena();
        hold(at, SpidersTitanfallModItems.FIRE_STAFF.get());
        // Turning the look 45 degrees downward puts the spot the caster looks at on the floor near
        // dx 2, where the target stands.
        PLAYER.m_146926_(45);
        PiglinBrute target = still(EntityType.f_20512_, at, 2, 0);
        cast(2);
        // Untouched after 29 ticks and hit after 31, so the meteor lands in ticks 30 to 31.
        GAME.tick(29);
        assertEquals(target.m_21233_(), target.m_21223_());
        GAME.tick(2);
        assertTrue(target.m_21223_() <= target.m_21233_() - 16, "hit by the meteor: " + target.m_21223_());
        assertTrue(target.m_6060_());
        // The floor block under the target is still the one arena laid.
        assertEquals(Blocks.f_50069_, LEVEL.m_8055_(at.m_7918_(2, -1, 0)).m_60734_());
    }

    @Test
    void infernoRingPulsesAroundTheCaster() {
        BlockPos at = arena();
        hold(at, SpidersTitanfallModItems.FIRE_STAFF.get());
        PiglinBrute brute = still(EntityType.f_20512_, at, 2, 0);
        // The list's size before the cast marks where this cast's messages start.
        int sent = SpidersTitanfallMod.PACKET_HANDLER.sent.size();
        cast(3);
        assertTrue(PLAYER.m_21023_(MobEffects.f_19607_));
        assertTrue(SpidersTitanfallMod.PACKET_HANDLER.sent.subList(sent, SpidersTitanfallMod.PACKET_HANDLER.sent.size()).stream()
                .anyMatch(m -> m instanceof GroveVisualMessage));
        GAME.tick(30);
        // Thirty ticks give three pulses of 3 each, so the brute's m_21223_ ends 9 below m_21233_.
        assertEquals(brute.m_21233_() - 9, brute.m_21223_(), 0.01, "three pulses of 3");
        assertTrue(brute.m_6060_());
        GAME.tick(140);
        brute.m_20095_();
        // By now 170 ticks have passed, beyond the 160 ticks of 8 s, so the 20 further ticks must
        // leave this baseline unchanged.
        float left = brute.m_21223_();
        GAME.tick(20);
        assertEquals(left, brute.m_21223_(), "the ring is gone after 8 s");
    }

    @Test
    void hellfireEruptionNeedsTheSunfallPassiveOrCreative() {
        BlockPos at = arena();
        hold(at, SpidersTitanfallModItems.FIRE_STAFF.get());
        PiglinBrute brute = still(EntityType.f_20512_, at, 5, 0);
        cast(4);
        GAME.tick(30);
        // Without the passive or the flag, the cast does nothing even after 30 ticks, and m_41519_
        // still reports false for the staff.
        assertEquals(brute.m_21233_(), brute.m_21223_(), "locked without the passive");
        assertFalse(PLAYER.m_36335_().m_41519_(SpidersTitanfallModItems.FIRE_STAFF.get()));
        PLAYER.m_150110_().f_35937_ = true;
        cast(4);
        GAME.tick(10);
        // the brute stands where two pillars overlap
        assertEquals(brute.m_21233_() - 24, brute.m_21223_(), 0.01);
        // Either an upward push above 0.5 or a height above 64.5 counts as launched, since the
        // brute stood at y 64.
        assertTrue(brute.m_20184_().f_82480_ > 0.5 || brute.m_20186_() > 64.5, "launched");
    }
}
