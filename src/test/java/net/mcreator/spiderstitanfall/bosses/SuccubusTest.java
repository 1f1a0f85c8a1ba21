/*
 * Tests the Succubus boss on the shared level. succubus(x, z, r) lays a stone floor of radius r
 * and spawns her at its centre. boss(name) reads a static map keyed by entity out of SuccubusBoss
 * through reflection, which lets the tests see her entries in BARS and BRAINS appear and go away.
 * The long fights run in bounded loops that heal the player to full, put either of them back when
 * they fall below y 63 or stray too far, and tick until the wanted event shows up. Hitting the
 * bound fails the test rather than hanging it.
 */
package net.mcreator.spiderstitanfall.bosses;

import static net.mcreator.spiderstitanfall.bosses.Ground.GAME;
import static net.mcreator.spiderstitanfall.bosses.Ground.LEVEL;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.util.Map;

import net.mcreator.spiderstitanfall.SpidersTitanfallMod;
import net.mcreator.spiderstitanfall.entity.SuccubusEntity;
import net.mcreator.spiderstitanfall.init.SpidersTitanfallModEntities;
import net.mcreator.spiderstitanfall.succubus.SuccubusAnimMessage;
import net.mcreator.spiderstitanfall.succubus.SuccubusBoss;
import net.mcreator.spiderstitanfall.succubus.SuccubusCombatGoal;
import net.mcreator.spiderstitanfall.succubus.client.SuccubusClient;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.MobSpawnEvent;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The Succubus boss: stats, size, brain, bar, her effect on the ground and water, her defences and her fight. */
class SuccubusTest {
    @BeforeEach
    void stand() {
        Ground.home();
    }

    @AfterEach
    void clean() {
        Ground.clean();
    }

    private static SuccubusEntity succubus(int x, int z, int r) {
        Ground.floor(x, z, r, Blocks.f_50069_.m_49966_());
        return Ground.spawn(SpidersTitanfallModEntities.SUCCUBUS.get(), x + 0.5, 64, z + 0.5);
    }

    @SuppressWarnings("unchecked")
    private static <V> Map<SuccubusEntity, V> boss(String map) throws Exception {
        Field f = SuccubusBoss.class.getDeclaredField(map);
        f.setAccessible(true);
        return (Map<SuccubusEntity, V>) f.get(null);
    }

    @Test
    void joinsWithBossStatsGiantBoxBrainAndBarAndLeavesThemWhenKilled() throws Exception {
        SuccubusEntity s = succubus(4010, 10, 30);
        Ground.playerAt(4010.5, 64, 30.5);
        // After 10 ticks: 750 of 750 health, the two attributes read 14 and 16, and a box 4.2 wide
        // and 16 tall.
        GAME.tick(10);
        assertEquals(750, s.m_21233_());
        assertEquals(750, s.m_21223_());
        assertEquals(14, s.m_21133_(Attributes.f_22281_));
        assertEquals(16, s.m_21133_(Attributes.f_22284_));
        assertEquals(4.2f, s.m_20205_(), 1e-4);
        assertEquals(16f, s.m_20206_(), 1e-4);
        assertTrue(s.f_21345_.getAvailableGoals().stream().anyMatch(g -> g.m_26015_() instanceof SuccubusCombatGoal));
        // Her bar from BARS must list the player, who stands 20 blocks away, inside the 48 the
        // message gives.
        ServerBossEvent bar = SuccubusTest.<ServerBossEvent>boss("BARS").get(s);
        assertTrue(bar.m_8324_().contains(GAME.player), "player within 48 is on her bar");
        // At 375 of 750 health the bar reads 0.5, and the player moved 80 blocks off (z 90.5
        // against 10.5), beyond 64, is dropped from it.
        s.m_21153_(375);
        Ground.playerAt(4010.5, 64, 90.5);
        GAME.tick(10);
        assertEquals(0.5f, bar.m_142717_(), 1e-4);
        assertFalse(bar.m_8324_().contains(GAME.player), "player beyond 64 is dropped");
        Ground.playerAt(4010.5, 64, 30.5);
        GAME.tick(10);
        // With the player back at 20 blocks, 1000 damage plus 21 ticks must empty her bar's player
        // list and remove her from both maps.
        s.m_6469_(LEVEL.m_269111_().m_269341_(), 1000);
        GAME.tick(21);
        assertTrue(bar.m_8324_().isEmpty() && !boss("BARS").containsKey(s) && !boss("BRAINS").containsKey(s), "dead, she leaves her brain and bar");
    }

    @Test
    void neverSpawnsNaturally() {
        // Built but not added to the level; only the spawn event handlers see her.
        SuccubusEntity s = SpidersTitanfallModEntities.SUCCUBUS.get().m_20615_(LEVEL);
        MobSpawnEvent.FinalizeSpawn natural = new MobSpawnEvent.FinalizeSpawn(s, LEVEL, 4000, 64, 0, MobSpawnType.NATURAL);
        MinecraftForge.EVENT_BUS.post(natural);
        assertTrue(natural.isSpawnCancelled());
        MobSpawnEvent.FinalizeSpawn egg = new MobSpawnEvent.FinalizeSpawn(s, LEVEL, 4000, 64, 0, MobSpawnType.SPAWN_EGG);
        MinecraftForge.EVENT_BUS.post(egg);
        assertFalse(egg.isSpawnCancelled());
    }

    @Test
    void corruptsTheGroundAndBoilsWater() {
        int x = 4100, z = 10;
        // Grass floor of radius 12, with a 9 × 8 patch of water south of her at dz 5 to 12.
        Ground.floor(x, z, 12, Blocks.f_50440_.m_49966_());
        for (int dx = -4; dx <= 4; dx++)
            for (int dz = 5; dz <= 12; dz++)
                LEVEL.m_7731_(new BlockPos(x + dx, 63, z + dz), Blocks.f_49990_.m_49966_(), 3);
        SuccubusEntity s = Ground.spawn(SpidersTitanfallModEntities.SUCCUBUS.get(), x + 0.5, 64, z + 0.5);
        GAME.tick(100);
        long grass = 0, lava = 0;
        // Counts grass in the 13 × 11 area north of the water, 143 blocks. Fewer than 123 left
        // means more than 20 changed in the 100 ticks.
        for (int dx = -6; dx <= 6; dx++)
            for (int dz = -6; dz <= 4; dz++)
                if (LEVEL.m_8055_(new BlockPos(x + dx, 63, z + dz)).m_60713_(Blocks.f_50440_)) grass++;
        for (int dx = -4; dx <= 4; dx++)
            for (int dz = 5; dz <= 12; dz++)
                if (LEVEL.m_8055_(new BlockPos(x + dx, 63, z + dz)).m_60713_(Blocks.f_49991_)) lava++;
        assertTrue(grass < 13 * 11 - 20, "grass left around her: " + grass);
        assertTrue(lava > 0, "water sources turned to lava");
        assertTrue(s.m_6084_());
    }

    @Test
    void shrugsOffFireCapsHitsAndSparesHerMinions() {
        SuccubusEntity s = succubus(4200, 10, 30);
        GAME.tick(1);
        assertFalse(s.m_6469_(LEVEL.m_269111_().m_269233_(), 5), "fire is ignored");
        Mob zombie = Ground.spawn(EntityType.f_20551_, 4205.5, 64, 10.5);
        // Tagging the mob's persistent data with her UUID under MINION marks it as hers. Her
        // hitting it, it hitting her, and two tagged mobs hitting each other all return false.
        zombie.getPersistentData().m_128362_(SuccubusBoss.MINION, s.m_20148_());
        assertFalse(s.m_6469_(LEVEL.m_269111_().m_269333_(zombie), 5), "her minion can't hurt her");
        assertFalse(zombie.m_6469_(LEVEL.m_269111_().m_269333_(s), 5), "she can't hurt her minion");
        Mob other = Ground.spawn(EntityType.f_20551_, 4195.5, 64, 10.5);
        other.getPersistentData().m_128362_(SuccubusBoss.MINION, s.m_20148_());
        assertFalse(zombie.m_6469_(LEVEL.m_269111_().m_269333_(other), 5), "her minions spare each other");
        // 300 damage from the player must cost her at most 45 of her 750.
        s.m_6469_(LEVEL.m_269111_().m_269075_(GAME.player), 300);
        assertTrue(s.m_21223_() >= 750 - 45, "one hit is capped at 45 before armour");
        GAME.tick(11);
        // Killed with 1000 damage; one tick after her death the tagged mob must be removed.
        s.m_6469_(LEVEL.m_269111_().m_269341_(), 1000);
        assertFalse(s.m_6084_());
        GAME.tick(1);
        assertTrue(zombie.m_213877_(), "her minions vanish with her");
    }

    @Test
    void fightsWithActionsSentToTheClient() {
        SuccubusEntity s = succubus(4300, 10, 30);
        Ground.playerAt(4300.5, 64, 22.5);
        // The packet handler's sent list is cleared so the check below sees only messages from
        // this fight.
        SpidersTitanfallMod.PACKET_HANDLER.sent.clear();
        boolean acted = false;
        // Up to 400 ticks until SuccubusClient reports a nonzero action for her.
        for (int i = 0; i < 400 && !acted; i++) {
            GAME.tick(1);
            acted = SuccubusClient.action(s) != 0;
        }
        assertTrue(acted, "an action started and reached the client");
        assertTrue(SpidersTitanfallMod.PACKET_HANDLER.sent.stream().anyMatch(m -> m instanceof SuccubusAnimMessage));
        assertEquals(GAME.player, s.m_5448_());
    }

    @Test
    void summonsMinionsOnHerTarget() {
        SuccubusEntity s = succubus(4400, 10, 50);
        Ground.playerAt(4400.5, 64, 40.5);
        s.m_6710_(GAME.player);
        Mob minion = null;
        // Up to 2000 ticks. The player is healed each tick and either of them is put back on the
        // floor below y 63. A mob within 40 blocks is taken as a minion if its MINION tag equals
        // her UUID; untagged mobs compare against null and never match.
        for (int i = 0; i < 2000 && minion == null; i++) {
            GAME.player.m_21153_(GAME.player.m_21233_());
            if (GAME.player.m_20186_() < 63) Ground.playerAt(4400.5, 64, 40.5);
            if (s.m_20186_() < 63) s.m_6021_(4400.5, 64, 10.5);
            GAME.tick(1);
            minion = LEVEL.m_6443_(Mob.class, s.m_20191_().m_82400_(40), m -> s.m_20148_().equals(
                    m.getPersistentData().m_128403_(SuccubusBoss.MINION) ? m.getPersistentData().m_128342_(SuccubusBoss.MINION) : null))
                    .stream().findFirst().orElse(null);
        }
        assertTrue(minion != null, "a minion was summoned");
        assertEquals(GAME.player, minion.m_5448_());
        assertTrue(minion.m_21532_());
    }

    @Test
    void secondPhaseCanCallALesserLavaQueenWithHerOwnStats() {
        // Radius-60 floor. Her health is set to 300 of 750 (40%) before the loop and again on
        // every tick, holding her at the level the test treats as her second phase.
        SuccubusEntity s = succubus(4600, 300, 60);
        Ground.playerAt(4600.5, 64, 318.5);
        GAME.tick(1);
        s.m_21153_(300);
        net.mcreator.spiderstitanfall.entity.LavaTitanEntity queen = null;
        int i = 0;
        for (; i < 20000 && queen == null; i++) {
            GAME.player.m_21153_(GAME.player.m_21233_());
            // Squared distances: the player is put back beyond 20 blocks (400) of its spot and she
            // beyond 30 blocks (900) of hers.
            if (GAME.player.m_20186_() < 63 || GAME.player.m_20275_(4600.5, 64, 318.5) > 400) Ground.playerAt(4600.5, 64, 318.5);
            if (s.m_20186_() < 63 || s.m_20275_(4600.5, 64, 300.5) > 900) s.m_6021_(4600.5, 64, 300.5);
            s.m_21153_(300);
            GAME.tick(1);
            // Every tagged minion that is not a lava titan is discarded each tick, so only lava
            // titan summons stay around.
            LEVEL.m_6443_(Mob.class, s.m_20191_().m_82400_(60), m -> m.getPersistentData().m_128403_(SuccubusBoss.MINION)
                    && !(m instanceof net.mcreator.spiderstitanfall.entity.LavaTitanEntity)).forEach(Mob::m_146870_);
            // A lesser queen is a lava titan whose persistent data has LesserQueen set to true.
            queen = LEVEL.m_6443_(net.mcreator.spiderstitanfall.entity.LavaTitanEntity.class, s.m_20191_().m_82400_(60),
                    q -> q.getPersistentData().m_128471_("LesserQueen")).stream().findFirst().orElse(null);
        }
        assertTrue(queen != null, "a lesser queen was called");
        // Max health 220 and attack base 8, where a lava titan's attack is 30 in LavaTitanTest.
        assertEquals(220, queen.m_21233_());
        assertEquals(8, queen.m_21051_(Attributes.f_22281_).m_22115_(), "her own attack, not the titan's 30");
    }

    @Test
    void castsFireStaffSpellsThroughAProxy() {
        SuccubusEntity s = succubus(4700, 300, 30);
        Ground.playerAt(4700.5, 64, 318.5);
        // Forge's FakePlayerFactory returns the same fake player for the same profile. Building
        // the profile from a UUID derived from her own UUID, with the name Succubus, therefore
        // fetches the proxy she casts through.
        net.minecraftforge.common.util.FakePlayer proxy = net.minecraftforge.common.util.FakePlayerFactory.get(LEVEL,
                new com.mojang.authlib.GameProfile(java.util.UUID.nameUUIDFromBytes(("succubus_caster_" + s.m_20148_()).getBytes()), "Succubus"));
        // Up to 3000 ticks until the proxy's main hand holds something. The player is healed each
        // tick and put back when below y 63 or more than about 14 blocks (squared 200) from its
        // spot.
        for (int i = 0; i < 3000 && proxy.m_21205_().m_41619_(); i++) {
            GAME.player.m_21153_(GAME.player.m_21233_());
            if (GAME.player.m_20186_() < 63 || GAME.player.m_20275_(4700.5, 64, 318.5) > 200) Ground.playerAt(4700.5, 64, 318.5);
            if (s.m_20186_() < 63) s.m_6021_(4700.5, 64, 300.5);
            GAME.tick(1);
        }
        assertTrue(proxy.m_21205_().m_150930_(net.mcreator.spiderstitanfall.init.SpidersTitanfallModItems.FIRE_STAFF.get()), "her proxy cast with the fire staff");
        // The proxy must be within 12 blocks of her, and a hit of 10 with the proxy as source
        // returns false.
        assertTrue(proxy.m_20270_(s) < 12, "from where she stands");
        assertFalse(s.m_6469_(LEVEL.m_269111_().m_269104_(proxy, proxy), 10), "her own spells never hurt her");
    }
}
