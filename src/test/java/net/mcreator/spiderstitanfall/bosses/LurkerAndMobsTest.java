/*
 * Checks that a lurker stalks the player, turns on a player who looks at its head or hits it, and
 * drops a target that gets too far away. Also checks that natural magma creeper spawns are held
 * back when others are near. LurkerStalkGoal.STALKING is a shared collection the tests read to
 * learn whether a lurker is stalking. clean() empties it before Ground.clean(), so a lurker from
 * one test cannot appear as stalking in the next. Spawn limits are tested by posting FinalizeSpawn
 * events straight to the Forge event bus and reading whether a handler cancelled them.
 */
package net.mcreator.spiderstitanfall.bosses;

import static net.mcreator.spiderstitanfall.bosses.Ground.GAME;
import static net.mcreator.spiderstitanfall.bosses.Ground.LEVEL;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.mcreator.spiderstitanfall.entity.LurkerEntity;
import net.mcreator.spiderstitanfall.entity.MagmaCreeperEntity;
import net.mcreator.spiderstitanfall.init.SpidersTitanfallModEntities;
import net.mcreator.spiderstitanfall.mobfix.LurkerStalkGoal;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.MobSpawnEvent;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The lurker stalks, turns on whoever looks at its head or hits it, and drops far targets; magma creepers are kept rare. */
class LurkerAndMobsTest {
    @BeforeEach
    void stand() {
        Ground.home();
    }

    @AfterEach
    void clean() {
        LurkerStalkGoal.STALKING.clear();
        Ground.clean();
    }

    @Test
    void stalksThePlayerAndAttacksWhenItsHeadIsLookedAt() {
        // Stone floor of radius 30; the lurker spawns 15 blocks south of the player.
        Ground.floor(4020, 200, 30, Blocks.f_50069_.m_49966_());
        Ground.playerAt(4020.5, 64, 200.5);
        LurkerEntity lurker = Ground.spawn(SpidersTitanfallModEntities.LURKER.get(), 4020.5, 64, 215.5);
        // Max health 50.
        assertEquals(50, lurker.m_21233_());
        boolean stalking = false;
        for (int i = 0; i < 400 && !stalking; i++) { // a stroll that won the first tick runs its course first
            GAME.tick(1);
            stalking = LurkerStalkGoal.STALKING.contains(lurker);
        }
        assertTrue(stalking);
        // Stalking alone does not give it a target.
        assertNull(lurker.m_5448_());
        // Each tick the player is aimed at the lurker's head. Yaw is atan2(dz, dx) in degrees
        // minus 90, and pitch is the negated elevation angle, so a head 3 up and 4 away gives a
        // pitch of about -36.9. The loop stops once a target is set or after 40 ticks.
        for (int i = 0; i < 40 && lurker.m_5448_() == null; i++) {
            Vec3 to = LurkerStalkGoal.headPos(lurker).m_82546_(GAME.player.m_146892_());
            GAME.player.m_146922_((float) (Math.atan2(to.f_82481_, to.f_82479_) * 180 / Math.PI) - 90);
            GAME.player.m_146926_((float) -(Math.atan2(to.f_82480_, Math.sqrt(to.f_82479_ * to.f_82479_ + to.f_82481_ * to.f_82481_)) * 180 / Math.PI));
            GAME.tick(1);
        }
        assertEquals(GAME.player, lurker.m_5448_(), "looking at its head turns it on the player");
        // Pitch is reset and the player moved about 75 blocks from where the lurker started, past
        // the 40-block limit; 21 ticks later its target must be gone.
        GAME.player.m_146926_(0);
        Ground.playerAt(4020.5, 64, 290.5);
        GAME.tick(21);
        assertNull(lurker.m_5448_(), "a target beyond 40 blocks is dropped");
    }

    @Test
    void turnsOnItsAttackerAndShrugsOffArrows() {
        Ground.floor(4080, 200, 10, Blocks.f_50069_.m_49966_());
        Ground.playerAt(4080.5, 64, 195.5);
        LurkerEntity lurker = Ground.spawn(SpidersTitanfallModEntities.LURKER.get(), 4080.5, 64, 205.5);
        GAME.tick(1);
        // Serves only as the direct source of an arrow damage owned by the player; it is never
        // added to the level.
        Arrow arrow = new Arrow(net.minecraft.world.entity.EntityType.ARROW, LEVEL);
        // An arrow hit of 5 returns false, while a plain player hit of 2 lands, makes the player
        // its target and takes the lurker out of STALKING.
        assertFalse(lurker.m_6469_(LEVEL.m_269111_().m_269418_(arrow, GAME.player), 5), "arrows do nothing");
        assertTrue(lurker.m_6469_(LEVEL.m_269111_().m_269075_(GAME.player), 2));
        assertEquals(GAME.player, lurker.m_5448_());
        assertFalse(LurkerStalkGoal.STALKING.contains(lurker));
    }

    @Test
    void magmaCreepersSpawnNaturallyOnlyWhenFewAreNear() {
        // Two creepers 2 blocks apart are spawned, and a third is built 4 blocks from the first
        // without being added to the level.
        Ground.floor(4150, 200, 6, Blocks.f_50069_.m_49966_());
        Ground.spawn(SpidersTitanfallModEntities.MAGMA_CREEPER.get(), 4150.5, 64, 200.5);
        Ground.spawn(SpidersTitanfallModEntities.MAGMA_CREEPER.get(), 4152.5, 64, 200.5);
        MagmaCreeperEntity third = SpidersTitanfallModEntities.MAGMA_CREEPER.get().m_20615_(LEVEL);
        third.m_6034_(4154.5, 64, 200.5);
        // Posted as a NATURAL spawn with two creepers within 48 blocks, the event must come back
        // cancelled.
        MobSpawnEvent.FinalizeSpawn natural = new MobSpawnEvent.FinalizeSpawn(third, LEVEL, 4154.5, 64, 200.5, MobSpawnType.NATURAL);
        MinecraftForge.EVENT_BUS.post(natural);
        assertTrue(natural.isSpawnCancelled(), "two within 48 blocks stop a third");
        // The same creeper posted as a SPAWN_EGG spawn is not cancelled, so the limit applies to
        // natural spawns and not to eggs.
        MobSpawnEvent.FinalizeSpawn egg = new MobSpawnEvent.FinalizeSpawn(third, LEVEL, 4154.5, 64, 200.5, MobSpawnType.SPAWN_EGG);
        MinecraftForge.EVENT_BUS.post(egg);
        assertFalse(egg.isSpawnCancelled());
    }
}
