/*
 * Tests the worldroot titan: summoning at its altar, its fight, its loot, the arena as both a
 * structure and a configured feature, root spikes, boulders, the core's beam and the heart's
 * tooltip. The summoning test runs as one story. The heart summons, a second use is refused while
 * the titan lives, the kill drops a core, a core marked SUMMON_SPENT is refused, and the fresh
 * core summons again. summoned(altar) checks placement after each summon, and lastMessage() reads
 * the newest message sent to the player. clean() empties the hand so a stack from one test is not
 * carried into the next.
 */
package net.mcreator.spiderstitanfall.bosses;

import static net.mcreator.spiderstitanfall.bosses.Ground.GAME;
import static net.mcreator.spiderstitanfall.bosses.Ground.LEVEL;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.mcreator.spiderstitanfall.init.SpidersTitanfallModItems;
import net.mcreator.spiderstitanfall.worldroot.Boulder;
import net.mcreator.spiderstitanfall.worldroot.RootNode;
import net.mcreator.spiderstitanfall.worldroot.RootSpike;
import net.mcreator.spiderstitanfall.worldroot.Worldroot;
import net.mcreator.spiderstitanfall.worldroot.WorldrootTitan;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureStart;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.registries.ForgeRegistry;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The worldroot titan: the heart at its altar summons it, it fights with roots and boulders, and its arena generates. */
class WorldrootTest {
    @BeforeEach
    void stand() {
        Ground.home();
    }

    @AfterEach
    void clean() {
        GAME.player.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
        Ground.clean();
    }

    @Test
    void heartAndUnspentCoreSummonTheTitanWhileASpentCoreOrANearTitanRefuse() {
        // Grass floor of radius 30 around the altar. The player stands 7 blocks south of it at yaw
        // 180, facing north toward it.
        BlockPos altar = new BlockPos(4960, 64, 60);
        Ground.floor(4960, 60, 30, Blocks.f_50440_.m_49966_());
        LEVEL.m_7731_(altar, Worldroot.ALTAR.m_49966_(), 3);
        Ground.playerAt(4960.5, 64, 67.5);
        GAME.player.m_146922_(180);
        ItemStack heart = new ItemStack(SpidersTitanfallModItems.HEART_OF_THE_UNDERWORD.get());
        GAME.player.m_21008_(InteractionHand.MAIN_HAND, heart);
        // The heart summons a titan that summoned() finds 7 blocks north of the altar, and it
        // opens with the RISE attack.
        Ground.use(altar);
        WorldrootTitan titan = summoned(altar);
        assertEquals(WorldrootTitan.RISE, titan.attack());
        assertEquals(altar.m_7495_(), titan.center());
        // A second use while the titan lives leaves the heart's WorldrootUses at 1, and the newest
        // message says a titan already walks here.
        Ground.use(altar);
        assertEquals(1, heart.m_41783_().m_128451_("WorldrootUses"), "the titan nearby refuses a second summon at no charge");
        assertTrue(lastMessage().contains("already walks here"));

        boolean used = false;
        // Up to 600 ticks until any RootSpike, Boulder or RootNode is within 60 blocks of the
        // titan.
        for (int i = 0; i < 600 && !used; i++) {
            GAME.tick(1);
            used = !LEVEL.m_6249_(titan, titan.m_20191_().m_82400_(60),
                    e -> e instanceof RootSpike || e instanceof Boulder || e instanceof RootNode).isEmpty();
        }
        assertTrue(used, "roots, spikes or boulders came into the fight");
        // 1e6 damage kills it. One tick later the loot within 6 blocks must hold a core and bark,
        // and 25 more ticks pass before the next use.
        titan.m_6469_(LEVEL.m_269111_().m_269341_(), 1e6f);
        GAME.tick(1);
        List<ItemEntity> loot = LEVEL.m_6443_(ItemEntity.class, titan.m_20191_().m_82400_(6), i -> true);
        ItemStack core = loot.stream().map(ItemEntity::m_32055_).filter(i -> i.m_150930_(Worldroot.CORE)).findFirst().orElseThrow();
        assertTrue(loot.stream().anyMatch(i -> i.m_32055_().m_150930_(Worldroot.BARK)), "bark drops");
        GAME.tick(25);

        // A copy of the dropped core marked SUMMON_SPENT is refused with a message mentioning
        // spent, stays in hand, and leaves no titan within 20 blocks.
        ItemStack spent = core.m_41777_();
        spent.m_41784_().m_128379_(Worldroot.SUMMON_SPENT, true);
        GAME.player.m_21008_(InteractionHand.MAIN_HAND, spent);
        Ground.use(altar);
        assertTrue(lastMessage().contains("spent") && !spent.m_41619_());
        assertTrue(LEVEL.m_45976_(WorldrootTitan.class, new AABB(altar).m_82400_(20)).isEmpty(), "a spent core summons nothing");
        // The original, unmarked core summons again and is used up. The altar block is then
        // overwritten here, since clean() does not touch it.
        GAME.player.m_21008_(InteractionHand.MAIN_HAND, core);
        Ground.use(altar);
        summoned(altar);
        assertTrue(core.m_41619_(), "the core is used up");
        LEVEL.m_7731_(altar, Blocks.f_50016_.m_49966_(), 3);
    }

    /** The one live titan at the altar: 7 blocks past it along the player's look (north), facing back south to the player. */
    private static WorldrootTitan summoned(BlockPos altar) {
        // Only living titans count, so the one killed earlier in the same test is not matched if
        // it is still present.
        List<WorldrootTitan> titans = LEVEL.m_6443_(WorldrootTitan.class, new AABB(altar).m_82400_(20), t -> t.m_6084_());
        assertEquals(1, titans.size());
        WorldrootTitan t = titans.get(0);
        // Same x centre as the altar, z 7 less (north of it) and yaw 0.
        assertEquals(altar.m_123341_() + 0.5, t.m_20185_(), 1e-3);
        assertEquals(altar.m_123343_() + 0.5 - 7, t.m_20189_(), 1e-3);
        assertEquals(0, t.m_146908_(), 1e-3);
        return t;
    }

    private static String lastMessage() {
        // Throws if no message was sent, which fails the test.
        return GAME.player.hostMessages.get(GAME.player.hostMessages.size() - 1).getString();
    }

    @Test
    void arenaGeneratesAsStructureAndAsFeature() {
        // Grass floor of radius 24 centred on (4904, 8), the middle of chunk (306, 0): 306 × 16 =
        // 4896, plus 8.
        Ground.floor(4904, 8, 24, Blocks.f_50440_.m_49966_());
        ResourceLocation id = new ResourceLocation("spiders_titanfall", "worldroot_arena");
        Structure arena = ForgeRegistry.of(Registries.f_256944_).getValue(id);
        StructureStart start = arena.hostGenerate(LEVEL, ResourceKey.m_135785_(Registries.f_256944_, id), new ChunkPos(306, 0), 42L);
        assertTrue(start.m_73603_(), "the structure placed a piece on flat ground");
        boolean altar = false;
        // Looks for the altar within 3 blocks sideways of the centre and from y 64 to 67.
        for (int dx = -3; dx <= 3; dx++)
            for (int dz = -3; dz <= 3; dz++)
                for (int dy = 0; dy <= 3; dy++)
                    altar |= LEVEL.m_8055_(new BlockPos(4904 + dx, 64 + dy, 8 + dz)).m_60713_(Worldroot.ALTAR);
        assertTrue(altar, "the altar stands at the centre");
        assertFalse(LEVEL.m_8055_(new BlockPos(4904 + 12, 70, 8)).m_60713_(Blocks.f_50440_));

        // A second floor at z 460, apart from the first, for the configured feature registered
        // under the same id. Placing it at (4904, 64, 460) with random seed 1 must return true and
        // put an altar in the same search box.
        Ground.floor(4904, 460, 24, Blocks.f_50440_.m_49966_());
        net.minecraft.world.level.levelgen.feature.ConfiguredFeature<?, ?> feature = ForgeRegistry.of(Registries.f_256911_).getValue(id);
        assertTrue(feature.m_224953_(LEVEL, net.minecraft.world.level.chunk.ChunkGenerator.hostOf(LEVEL),
                net.minecraft.util.RandomSource.m_216335_(1L), new BlockPos(4904, 64, 460)), "the feature places the same arena");
        boolean featureAltar = false;
        for (int dx = -3; dx <= 3; dx++)
            for (int dz = -3; dz <= 3; dz++)
                for (int dy = 0; dy <= 3; dy++)
                    featureAltar |= LEVEL.m_8055_(new BlockPos(4904 + dx, 64 + dy, 460 + dz)).m_60713_(Worldroot.ALTAR);
        assertTrue(featureAltar);
    }

    @Test
    void rootSpikesEruptUnderFoesAndBouldersCrushThem() {
        Ground.floor(4940, 140, 8, Blocks.f_50069_.m_49966_());
        net.minecraft.world.entity.Mob golem = Ground.spawn(net.minecraft.world.entity.EntityType.f_20460_, 4940.5, 64, 140.5);
        golem.m_21557_(true);
        // A root node stands one block east of the mob.
        RootNode root = Ground.spawn(Worldroot.NODE, 4941.5, 64, 140.5);
        GAME.tick(1);
        // The spike is made at the mob's position. After WARN - 1 ticks the mob is still at 100,
        // and two more ticks take it to 88, a loss of 12.
        RootSpike spike = RootSpike.at(LEVEL, 4940.5, 64, 140.5, 12, 1);
        GAME.tick(RootSpike.WARN - 1);
        assertEquals(100, golem.m_21223_(), "nothing before the warning ends");
        GAME.tick(2);
        assertEquals(88, golem.m_21223_(), 1e-3);
        // The node one block away keeps its 70.
        assertEquals(70, root.m_21223_(), "living roots are spared");
        // LIFE more ticks and the spike has been removed.
        GAME.tick(RootSpike.LIFE);
        assertTrue(spike.m_213877_());

        GAME.tick(20);
        // The boulder starts 4 blocks above the mob, falling at 0.5 per tick. Within 40 ticks it
        // must be gone, having dealt 16 once, 88 to 72.
        Boulder boulder = new Boulder(Worldroot.BOULDER, LEVEL);
        boulder.m_6034_(4940.5, 68, 140.5);
        boulder.m_20334_(0, -0.5, 0);
        LEVEL.m_7967_(boulder);
        for (int i = 0; i < 40 && !boulder.m_213877_(); i++)
            GAME.tick(1);
        assertTrue(boulder.m_213877_());
        assertEquals(88 - 16, golem.m_21223_(), 1e-3, "the boulder strikes once");
    }

    @Test
    void coreBeamChargesThenBurnsAlongTheLook() {
        Ground.floor(4940, 180, 10, Blocks.f_50069_.m_49966_());
        // The mob stands 8 blocks south of the player, who faces yaw 0 and pitch 0.
        net.minecraft.world.entity.Mob golem = Ground.spawn(net.minecraft.world.entity.EntityType.f_20460_, 4940.5, 64, 188.5);
        golem.m_21557_(true);
        Ground.playerAt(4940.5, 64, 180.5);
        GAME.player.m_146922_(0);
        GAME.player.m_146926_(0);
        ItemStack core = new ItemStack(Worldroot.CORE);
        GAME.player.m_21008_(InteractionHand.MAIN_HAND, core);
        // Using the core puts it on cooldown. After 45 ticks the mob is untouched, and after 30
        // more it has lost health.
        GAME.player.f_8941_.m_6261_(GAME.player, LEVEL, core, InteractionHand.MAIN_HAND);
        assertTrue(GAME.player.m_36335_().m_41519_(Worldroot.CORE), "on cooldown");
        GAME.tick(45);
        assertEquals(100, golem.m_21223_(), "still charging");
        GAME.tick(30);
        assertTrue(golem.m_21223_() < 100, "the beam hit");
    }

    @Test
    void heartTooltipShowsTheChargesLeft() {
        ItemStack heart = new ItemStack(SpidersTitanfallModItems.HEART_OF_THE_UNDERWORD.get());
        // WorldrootUses 1 shows as (2/3) in the tooltip: 3 charges minus 1 used.
        heart.m_41784_().m_128405_("WorldrootUses", 1);
        assertTrue(heart.m_41651_(GAME.player, net.minecraft.world.item.TooltipFlag.f_256752_).stream()
                .anyMatch(c -> c.getString().contains("(2/3)")));
    }
}
