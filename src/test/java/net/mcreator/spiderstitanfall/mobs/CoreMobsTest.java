/*
 * Covers registration and behaviour of the mobs in MOBS: each must have an entity type, default
 * attributes, a spawn placement rule and a spawn egg listed in the main tab. The behaviour tests
 * drive the shared GAME world tick by tick between x 3100 and 3190, each placing the player and
 * spawning its own mobs, and tidy calls MobsWorld.cleanup after every test. Two tests replace
 * blocks and write them back at the end, and the ghostfly spawn test forces night and restores the
 * day time in a finally block.
 */
package net.mcreator.spiderstitanfall.mobs;

import static net.mcreator.spiderstitanfall.mobs.MobsWorld.GAME;
import static net.mcreator.spiderstitanfall.mobs.MobsWorld.spawn;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.mcreator.spiderstitanfall.entity.LurkerEntity;
import net.mcreator.spiderstitanfall.init.SpidersTitanfallModEntities;
import net.mcreator.spiderstitanfall.init.SpidersTitanfallModTabs;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** Registration of every family, the soul raven, the hollowed and the ghostflies. */
class CoreMobsTest {
    /**
     * ClientMobsTest iterates this list too, rendering each id and, for all but firefly and
     * fogwraith, expecting a biome modifier file, so adding a mob here adds it to those checks.
     */
    static final List<String> MOBS = List.of("gloomstag", "soul_raven", "fogwraith", "hollowed", "firefly", "ashen_wolf", "ash_crawler", "bloodbloom",
            "demon_eye", "flesh_moth", "flying_flesh_mouth", "prism_serpent", "shardback_beetle");

    @AfterEach
    void tidy() {
        MobsWorld.cleanup();
    }

    @Test
    void everyFamilyRegistersTypeAttributesPlacementEggAndTabEntry() {
        List<ItemStack> tab = GAME.tabContents.get(SpidersTitanfallModTabs.SPIDERS_TITANFALL.getKey());
        for (String id : MOBS) {
            EntityType<?> type = ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation("spiders_titanfall", id));
            assertNotNull(type, id);
            assertTrue(DefaultAttributes.m_22301_(type), id + " has attributes");
            assertTrue(SpawnPlacements.hostHasRule(type), id + " has a spawn rule");
            Item egg = ForgeRegistries.ITEMS.getValue(new ResourceLocation("spiders_titanfall", id + "_spawn_egg"));
            // The cast fails unless the egg item is a ForgeSpawnEggItem, and the type it reports
            // must be the same instance as the registered type.
            assertSame(type, ((ForgeSpawnEggItem) egg).m_43228_(null), id + " egg");
            assertTrue(tab.stream().anyMatch(s -> s.m_41720_() == egg), id + " egg in the tab");
        }
        // The valkyrie only has to be registered; it needs no egg or tab entry.
        assertNotNull(ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation("spiders_titanfall", "valkyrie")));
        List<ItemStack> weaponry = GAME.tabContents.get(SpidersTitanfallModTabs.SPIDERS_TITANFALL_WEAPONRY.getKey());
        // Items are matched by the path of their registry id alone, so their namespace is not
        // checked.
        for (String id : List.of("valkyrie_sigil", "starlight_gloomstag_armor", "twilight_gloomstag_armor"))
            assertTrue(weaponry.stream().anyMatch(s -> ForgeRegistries.ITEMS.getKey(s.m_41720_()).m_135815_().equals(id)), id);
        for (String id : List.of("raven_feather", "bloody_tooth", "crystal_fang"))
            assertTrue(tab.stream().anyMatch(s -> ForgeRegistries.ITEMS.getKey(s.m_41720_()).m_135815_().equals(id)), id);
    }

    @Test
    void aStalkingLurkerSetsOffTheRavensAlarmAndItFliesUp() {
        MobsWorld.playerAt(3100, 10);
        assertTrue(GAME.player.m_6084_() && !GAME.player.m_7500_());
        // The raven is 4 blocks from the player and gets 10 ticks alone first, so its alarm can
        // only come from the lurker placed 12 blocks from the player along z.
        SoulRavenEntity raven = spawn(GAME.overworld, ModMobs.SOUL_RAVEN, 3104, 64, 10);
        GAME.tick(10);
        assertFalse(raven.isAlarmed(), "calm without a lurker");
        LurkerEntity lurker = spawn(GAME.overworld, SpidersTitanfallModEntities.LURKER.get(), 3100, 64, 22);
        // Height is sampled once the lurker exists; within 25 ticks the raven must be alarmed and
        // more than one block higher.
        double y = raven.m_20186_();
        GAME.tick(25);
        assertTrue(raven.isAlarmed(), "alarmed");
        assertTrue(raven.m_20186_() > y + 1, "flies up");
        lurker.m_146870_();
    }

    @Test
    void theHollowedFreezesWhileWatchedAndStalksOtherwise() {
        MobsWorld.playerAt(3120, 10);
        var player = GAME.player;
        player.m_146922_(0f); // looking toward +z, at the hollowed
        HollowedEntity hollowed = spawn(GAME.overworld, ModMobs.HOLLOWED, 3120, 64, 22);
        GAME.tick(20);
        assertTrue(hollowed.isWatched());
        // Z is compared to a millionth, so any step while watched fails; after the turn, 40 ticks
        // must bring it below z 21.
        assertEquals(22, hollowed.m_20189_(), 1e-6, "frozen");
        assertFalse(hollowed.m_7327_(player), "no hits while watched");
        player.m_146922_(180f); // turned away
        GAME.tick(40);
        assertFalse(hollowed.isWatched());
        assertTrue(hollowed.m_20189_() < 21, "it closes in");
    }

    @Test
    void atNightGhostfliesSpawnOverNearbyWaterAndHover() {
        // A 40 by 40 patch at y 63 around the player, 1600 blocks, is replaced, and one block
        // straight under the player is then set back, so flies cannot appear under the player's
        // feet on that block.
        for (int x = 3140; x < 3180; x++)
            for (int z = 0; z < 40; z++)
                GAME.overworld.m_46597_(new BlockPos(x, 63, z), Blocks.f_49990_.m_49966_());
        GAME.overworld.m_46597_(new BlockPos(3160, 63, 20), Blocks.f_50069_.m_49966_());
        MobsWorld.playerAt(3160, 20);
        long day = GAME.overworld.m_46468_();
        // Day time 18000 is forced and the old value restored in finally even if ticking throws;
        // the loop stops at the first tick with a firefly in range, capped at 400 ticks.
        GAME.overworld.hostSetDayTime(18000);
        try {
            for (int i = 0; i < 400 && count() == 0; i++)
                GAME.tick(1);
        } finally {
            GAME.overworld.hostSetDayTime(day);
        }
        List<FireflyEntity> flies = GAME.overworld.m_142425_(ModMobs.FIREFLY, GAME.player.m_20191_().m_82400_(40), e -> true);
        // This query and count use the same box, the player's box grown by 40, and one swarm must
        // hold 1 to 3 flies.
        assertTrue(flies.size() >= 1 && flies.size() <= 3, "one swarm of 1-3");
        FireflyEntity fly = flies.get(0);
        // The squared distance from 3160, 64, 20 must be at least 8 * 8 - 16 = 48, about 6.9
        // blocks.
        assertTrue(fly.m_20275_(3160, 64, 20) >= 8 * 8 - 16, "not on top of the player");
        GAME.tick(100);
        // After 100 more ticks the first fly must sit between y 63.5 and 68, above the replaced
        // layer at 63.
        assertTrue(fly.m_20186_() > 63.5 && fly.m_20186_() < 68, "hovers over the water: " + fly.m_20186_());
        flies.forEach(f -> f.m_146870_());
        // Writes the 1600 blocks over again once the assertions have passed.
        for (int x = 3140; x < 3180; x++)
            for (int z = 0; z < 40; z++)
                GAME.overworld.m_46597_(new BlockPos(x, 63, z), Blocks.f_50069_.m_49966_());
    }

    /**
     * The box is rebuilt on every call, so the spawn loop sees flies that arrived on the latest
     * tick.
     */
    private static int count() {
        return GAME.overworld.m_142425_(ModMobs.FIREFLY, GAME.player.m_20191_().m_82400_(40), e -> true).size();
    }

    @Test
    void ghostfliesMaySpawnOnlyAboveWaterAndNaturallyOnlyInTheDark() {
        BlockPos air = new BlockPos(3190, 66, 30);
        GAME.overworld.m_46597_(air.m_6625_(2), Blocks.f_49990_.m_49966_());
        // The same spot must pass for a spawn egg and fail for natural spawning, whose message
        // cites sky light 15 against 7; the shifted third position must fail for having no water
        // below.
        assertTrue(FireflyEntity.canSpawn(ModMobs.FIREFLY, GAME.overworld, MobSpawnType.SPAWN_EGG, air, null));
        assertFalse(FireflyEntity.canSpawn(ModMobs.FIREFLY, GAME.overworld, MobSpawnType.NATURAL, air, null), "sky light 15 > 7");
        assertFalse(FireflyEntity.canSpawn(ModMobs.FIREFLY, GAME.overworld, MobSpawnType.SPAWN_EGG, air.m_6625_(5).m_122030_(3), null), "no water below");
        // Puts back the block placed at the start of the test.
        GAME.overworld.m_46597_(air.m_6625_(2), Blocks.f_50069_.m_49966_());
    }
}
