/*
 * Tests the lava titan on the shared level. titan(x, z) lays a stone floor of radius 24 and spawns
 * one titan at its centre. brain(t) pulls its LavaTitanCombatGoal out of the goal selector and
 * throws if it is missing. The tests steer the titan by setting health, target, position, facing
 * and damage between ticks. They read back health, attributes, the goal's enraged and staggered
 * flags, LavaTitanEvents.flying, nearby entities and the client animation table. Titans sit 50
 * blocks apart on x, or at z 100 for the calm-down test, so the radius-24 floors of different
 * tests never touch.
 */
package net.mcreator.spiderstitanfall.bosses;

import static net.mcreator.spiderstitanfall.bosses.Ground.GAME;
import static net.mcreator.spiderstitanfall.bosses.Ground.LEVEL;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.mcreator.spiderstitanfall.entity.LavaTitanEntity;
import net.mcreator.spiderstitanfall.init.SpidersTitanfallModEntities;
import net.mcreator.spiderstitanfall.init.SpidersTitanfallModItems;
import net.mcreator.spiderstitanfall.lavatitan.BigFireball;
import net.mcreator.spiderstitanfall.lavatitan.LavaTitanCombatGoal;
import net.mcreator.spiderstitanfall.lavatitan.LavaTitanEvents;
import net.mcreator.spiderstitanfall.lavatitan.client.TitanClientAnims;
import net.mcreator.spiderstitanfall.titanrunes.TitanRuneItem;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The lava titan: its brain, its fight on the ground and in the air, its defences, trophies and fireball. */
class LavaTitanTest {
    @BeforeEach
    void stand() {
        Ground.home();
    }

    @AfterEach
    void clean() {
        Ground.clean();
    }

    private static LavaTitanEntity titan(int x, int z) {
        Ground.floor(x, z, 24, Blocks.f_50069_.m_49966_());
        // The +0.5 puts the titan in the middle of the floor's centre block.
        return Ground.spawn(SpidersTitanfallModEntities.LAVA_TITAN.get(), x + 0.5, 64, z + 0.5);
    }

    /**
     * orElseThrow turns a missing goal into a test failure, so calling brain(t) is itself a check
     * that the goal was added.
     */
    private static LavaTitanCombatGoal brain(LavaTitanEntity t) {
        return (LavaTitanCombatGoal) t.f_21345_.getAvailableGoals().stream().map(g -> g.m_26015_())
                .filter(g -> g instanceof LavaTitanCombatGoal).findFirst().orElseThrow();
    }

    @Test
    void joinsWithItsBrainAndFightsWithActionsSentToTheClient() {
        LavaTitanEntity t = titan(4500, 10);
        Ground.playerAt(4500.5, 64, 15.5);
        GAME.tick(1);
        // One tick after spawning with a player 5 blocks south, health reads 500 and the base of
        // the attack attribute reads 30.
        assertEquals(500, t.m_21223_());
        assertEquals(30, t.m_21051_(Attributes.f_22281_).m_22115_());
        // Called only for its throw: the test fails here if the titan joined without its combat
        // goal.
        brain(t);
        boolean acted = false;
        // Polls up to 300 ticks and stops at the first tick where TitanClientAnims holds an entry
        // for the titan's network id.
        for (int i = 0; i < 300 && !acted; i++) {
            GAME.tick(1);
            acted = TitanClientAnims.get(t.m_19879_()) != null;
        }
        assertTrue(acted, "an action reached the client");
        // The client level must resolve that same id to a lava titan, so the animation entry
        // belongs to the right entity.
        assertInstanceOf(LavaTitanEntity.class, GAME.client.f_91073_.m_6815_(t.m_19879_()), "the titan's client copy has its id");
        // Base 128 while locked on, against the 16 that idleItIsNotShovedAndCalmsDown expects once
        // it has calmed.
        assertEquals(128, t.m_21051_(Attributes.f_22277_).m_22115_(), "locked-on aggro range");
    }

    @Test
    void blocksRangedHitsAndScalesMobHits() {
        LavaTitanEntity t = titan(4550, 10);
        GAME.tick(13);
        Ground.playerAt(4550.5, 64, 25.5);
        // From 15 blocks south (z 25.5 against 10.5) the player's hit of 10 returns false and
        // health stays 500.
        assertFalse(t.m_6469_(LEVEL.m_269111_().m_269075_(GAME.player), 10), "a hit from 15 blocks is guarded");
        assertEquals(500, t.m_21223_());
        Mob blaze = Ground.spawn(EntityType.f_20551_, 4553.5, 64, 10.5);
        // Clearing the recorded sounds means the check below sees only what the mob's hit
        // produced.
        LEVEL.hostSounds.clear();
        t.m_146922_(90);
        t.m_6469_(LEVEL.m_269111_().m_269104_(blaze, blaze), 10);
        // A hit of 10 from a mob leaves 496: 4 damage, which is 40% of the hit.
        assertEquals(496, t.m_21223_(), 1e-3, "a mob deals 40%");
        assertTrue(LEVEL.hostSounds.stream().anyMatch(h -> h.sound() == net.mcreator.spiderstitanfall.lavatitan.TitanSounds.HURT.sound()), "hurt voice");
        // The mob that hit it becomes its target.
        assertEquals(blaze, t.m_5448_());
        Vec3 before = t.m_20184_();
        // Knockback of strength 3 must leave the motion vector exactly as it was.
        t.m_147240_(3, 1, 0);
        assertEquals(before, t.m_20184_(), "no knockback");
    }

    @Test
    void takesFlightAtAQuarterThenEnragesAtATenth() {
        LavaTitanEntity t = titan(4600, 10);
        Ground.playerAt(4600.5, 64, 20.5);
        GAME.tick(1);
        t.m_6710_(GAME.player);
        // With the player as target, 120 of 500 health is under the quarter (125) that the test
        // name sets for flight.
        t.m_21153_(120);
        boolean fired = false;
        // Polls up to 200 ticks for any BigFireball within 40 blocks of the titan's box.
        for (int i = 0; i < 200 && !fired; i++) {
            GAME.tick(1);
            fired = !LEVEL.m_6443_(BigFireball.class, t.m_20191_().m_82400_(40), f -> true).isEmpty();
        }
        LavaTitanCombatGoal brain = brain(t);
        assertTrue(LavaTitanEvents.flying(t));
        // Above y 68 means more than 4 blocks over the y 64 it spawned at.
        assertTrue(t.m_20186_() > 68, "airborne: " + t.m_20186_());
        assertTrue(fired, "big fireballs in flight");
        // 40 of 500 is 8%, under the tenth (50). Two ticks later the goal must be enraged and
        // flight must have ended.
        t.m_21153_(40);
        GAME.tick(2);
        assertTrue(brain.isEnraged(), "enraged below 10%");
        assertFalse(LavaTitanEvents.flying(t));
    }

    @Test
    void dropsTheHeartAndARuneOnDeath() {
        LavaTitanEntity t = titan(4650, 10);
        GAME.tick(1);
        // 10000 damage kills it; the tick after gives the drops time to appear before the 4-block
        // search.
        t.m_6469_(LEVEL.m_269111_().m_269341_(), 10000);
        GAME.tick(1);
        List<ItemEntity> drops = LEVEL.m_6443_(ItemEntity.class, t.m_20191_().m_82400_(4), e -> true);
        assertTrue(drops.stream().anyMatch(d -> d.m_32055_().m_41720_() == SpidersTitanfallModItems.HEART_OF_THE_UNDERWORD.get()));
        assertTrue(drops.stream().anyMatch(d -> d.m_32055_().m_41720_() instanceof TitanRuneItem));
    }

    @Test
    void bigFireballBurnsWhatItHits() {
        LavaTitanEntity t = titan(4700, 10);
        Mob golem = Ground.spawn(EntityType.f_20460_, 4700.5, 64, 15.5);
        golem.m_21557_(true);
        GAME.tick(1);
        // Built with the titan as owner and direction (0, 0, 1), pointing south at the mob
        // standing at z 15.5, and placed at z 12.5, three blocks short of it.
        BigFireball fb = new BigFireball(LEVEL, t, 0, 0, 1);
        fb.m_6034_(4700.5, 64.5, 12.5);
        LEVEL.m_7967_(fb);
        // Ticks up to 60 times and stops early once the fireball has been removed.
        for (int i = 0; i < 60 && !fb.m_213877_(); i++) {
            GAME.tick(1);
        }
        assertTrue(fb.m_213877_());
        assertTrue(golem.m_21223_() < golem.m_21233_(), "hit for 16");
        // Burning or dead both pass, since the hit may kill the mob outright.
        assertTrue(golem.m_6060_() || !golem.m_6084_());
        assertNotNull(fb.m_20184_());
    }

    @Test
    void aGuardBrokenByThirtyDamageStaggersItIntoTakingMore() {
        LavaTitanEntity t = titan(4750, 10);
        GAME.tick(1);
        // Faces yaw 0 with the player 10 blocks south; the first hit from there returns false,
        // which the message reads as raising the guard.
        t.m_146922_(0);
        Ground.playerAt(4750.5, 64, 20.5);
        assertFalse(t.m_6469_(LEVEL.m_269111_().m_269104_(GAME.player, GAME.player), 10), "a far hit raises the guard");
        Ground.playerAt(4750.5, 64, 13.5);
        // Three more hits of 10 from 3 blocks are blocked, 30 guarded damage in all, after which
        // the goal reports a stagger.
        for (int i = 0; i < 3; i++)
            assertFalse(t.m_6469_(LEVEL.m_269111_().m_269104_(GAME.player, GAME.player), 10), "the guard blocks");
        LavaTitanCombatGoal brain = brain(t);
        assertTrue(brain.isStaggered());
        assertTrue(t.m_6469_(LEVEL.m_269111_().m_269104_(GAME.player, GAME.player), 10));
        // The next hit of 10 lands for 13.5, that is 10 × 1.35, leaving 486.5.
        assertEquals(500 - 13.5, t.m_21223_(), 1e-3, "staggered: +35%");
    }

    @Test
    void idleItIsNotShovedAndCalmsDown() {
        // Spawned at z 100, away from the other tests' titans.
        LavaTitanEntity t = titan(4800, 100);
        GAME.tick(1);
        // One tick with the player as target raises follow range to 128.
        t.m_6710_(GAME.player);
        GAME.tick(1);
        assertEquals(128, t.m_21051_(Attributes.f_22277_).m_22115_());
        // The target is cleared and the player moved about 440 blocks away (195 on x, 395 on z).
        // The target is cleared again after that tick, so the titan starts its calm wait with no
        // target.
        t.m_6710_(null);
        Ground.playerAt(4995.5, 64, 495.5);
        GAME.tick(1);
        t.m_6710_(null);
        // A push of x 1.5 and y 0.9 must come out after one tick as x at most 0.32 and y at most
        // 0.
        t.m_20334_(1.5, 0.9, 0);
        GAME.tick(1);
        assertTrue(t.m_20184_().f_82479_ <= 0.32 + 1e-9 && t.m_20184_().f_82480_ <= 0.0, "capped: " + t.m_20184_());
        // 201 more ticks without a target bring follow range back to 16.
        GAME.tick(201);
        assertEquals(16, t.m_21051_(Attributes.f_22277_).m_22115_(), "back to the detect range");
    }
}
