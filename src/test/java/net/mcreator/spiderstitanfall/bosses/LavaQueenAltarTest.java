/*
 * Runs the infernal altar through a full boss cycle on the shared test level. One test generates
 * the arena structure, finds its altar and the rune blocks around it, and feeds the altar a nether
 * star. It then ticks until the queen fights, floods the runes, is pulled back toward the centre
 * and dies, and checks that the runes and the star return. A second test discards the queen and
 * times the grace period. A third shows that another item is refused. Each test begins with
 * Ground.home(), and clean() empties the hand and overwrites both altar positions before
 * Ground.clean(), so a leftover altar or held stack cannot reach the next test.
 */
package net.mcreator.spiderstitanfall.bosses;

import static net.mcreator.spiderstitanfall.bosses.Ground.GAME;
import static net.mcreator.spiderstitanfall.bosses.Ground.LEVEL;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import net.mcreator.spiderstitanfall.entity.LavaTitanEntity;
import net.mcreator.spiderstitanfall.lavaqueen.InfernalAltarEntity;
import net.mcreator.spiderstitanfall.lavaqueen.LavaQueen;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The infernal altar in its generated arena: a nether star starts the ritual that summons the lava queen, who floods the runes; her death resets the arena and gives the star back. */
class LavaQueenAltarTest {
    /**
     * Altar spot for the two hand-placed tests; its x and z match the floor centre (4850, 10) they
     * pass to Ground.floor, and y 64 is the height every test stands at.
     */
    private static final BlockPos ALTAR = new BlockPos(4850, 64, 10);

    @BeforeEach
    void stand() {
        Ground.home();
    }

    @AfterEach
    void clean() {
        GAME.player.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
        // Both altar positions are overwritten here rather than at the end of each test, so a
        // failed assertion mid-test still leaves no altar standing for the next one.
        LEVEL.m_7731_(ALTAR, Blocks.f_50016_.m_49966_(), 3);
        LEVEL.m_7731_(new BlockPos(4968, 64, 328), Blocks.f_50016_.m_49966_(), 3);
        Ground.clean();
    }

    @Test
    void netherStarRitualInTheGeneratedArenaSummonsTheQueenFloodsTheRunesAndResets() {
        // The arena centre (4968, 328) is the middle of chunk (310, 20): 310 × 16 = 4960 and 20 ×
        // 16 = 320, plus 8 each. That is why generation below is asked for that chunk on a floor
        // of radius 30 laid first.
        Ground.floor(4968, 328, 30, Blocks.f_50440_.m_49966_());
        ResourceLocation id = new ResourceLocation("spiders_titanfall", "lava_queen_arena");
        Structure arena = ForgeRegistry.of(Registries.f_256944_).getValue(id);
        // Generation with seed 7 must succeed, otherwise there is no altar or rune ring for the
        // rest of the test to inspect.
        assertTrue(arena.hostGenerate(LEVEL, ResourceKey.m_135785_(Registries.f_256944_, id), new ChunkPos(310, 20), 7L).m_73603_());
        BlockPos altarPos = new BlockPos(4968, 64, 328);
        BlockState state = LEVEL.m_8055_(altarPos);
        assertTrue(state.m_60713_(LavaQueen.ALTAR), "the arena has its altar at the centre");
        List<BlockPos> runes = new ArrayList<>();
        // Scans the 27 × 27 square one layer below the altar for rune blocks and skips the middle
        // where dx² + dz² ≤ 6. For example dx = 2, dz = 1 gives 5 and is skipped, while dx = 2, dz
        // = 2 gives 8 and is checked.
        for (int dx = -13; dx <= 13; dx++)
            for (int dz = -13; dz <= 13; dz++)
                if (dx * dx + dz * dz > 6 && LEVEL.m_8055_(new BlockPos(4968 + dx, 63, 328 + dz)).m_60713_(Blocks.f_50450_))
                    runes.add(new BlockPos(4968 + dx, 63, 328 + dz));
        // An empty list would let both allMatch checks further down pass with nothing tested, so
        // at least one rune has to be found.
        assertFalse(runes.isEmpty());

        InfernalAltarEntity altar = (InfernalAltarEntity) LEVEL.m_7702_(altarPos);
        // The player stands 5.5 blocks south of the altar (z 322.5 against 328.5) to use it.
        Ground.playerAt(4968.5, 64, 322.5);
        GAME.player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42686_));
        // A star yields SUCCESS, in contrast with the CONSUME a refused item gets in
        // refusesAnythingButANetherStar.
        assertEquals(InteractionResult.SUCCESS, Ground.use(altarPos));
        assertTrue(GAME.player.m_21205_().m_41619_(), "the star is taken");
        // After 81 ticks the altar must report a fight; the discard test waits the same 81 ticks
        // before removing the queen.
        GAME.tick(81);
        assertTrue(altar.fighting());
        // Exactly one lava titan within 12 blocks of the altar means the ritual summoned a single
        // queen.
        List<LavaTitanEntity> queens = LEVEL.m_6443_(LavaTitanEntity.class, new AABB(altarPos).m_82400_(12), e -> true);
        assertEquals(1, queens.size());
        LavaTitanEntity queen = queens.get(0);
        // She reports 1000 here, where a plain lava titan spawns with 500 in LavaTitanTest.
        assertEquals(1000, queen.m_21233_());
        // An anonymous altar built at the same spot loads the live altar's saved data in its
        // initializer; if the fight state were not written and read back, the copy would report
        // false.
        assertTrue(new InfernalAltarEntity(altarPos, state) {{ m_142466_(altar.m_187482_()); }}.fighting(), "state survives save and load");

        // Her health is dropped to 450 of 1000 (45%), and the next 100 ticks must turn every rune
        // found above into lava.
        queen.m_21153_(450);
        GAME.tick(100);
        assertTrue(runes.stream().allMatch(p -> LEVEL.m_8055_(p).m_60713_(Blocks.f_49991_)), "the runes flood with lava");
        // Moves her 40 blocks south of the altar (368.5 against 328.5); one tick later she must be
        // within 16 blocks, compared as a squared distance against 256.
        queen.m_6021_(4968.5, 64, 368.5);
        GAME.tick(1);
        assertTrue(queen.m_20238_(Vec3.m_82512_(altarPos)) < 16 * 16, "she is kept on the arena");

        // 100000 damage kills her whatever her health; the two ticks let the death play out before
        // the altar, runes and star are checked.
        queen.m_6469_(LEVEL.m_269111_().m_269341_(), 100000);
        GAME.tick(2);
        assertFalse(altar.fighting());
        assertTrue(runes.stream().allMatch(p -> LEVEL.m_8055_(p).m_60713_(Blocks.f_50450_)), "the runes are restored");
        // Exactly one star item within 4 blocks, so a star dropped twice would also fail.
        assertEquals(1, LEVEL.m_6443_(ItemEntity.class, new AABB(altarPos).m_82400_(4), i -> i.m_32055_().m_150930_(Items.f_42686_)).size(),
                "the star comes back");
    }

    @Test
    void waitsTwoHundredTicksForADiscardedQueenBeforeGivingTheStarBack() {
        // Altar placed by hand on a radius-14 floor, without the generated arena.
        Ground.floor(4850, 10, 14, Blocks.f_50069_.m_49966_());
        LEVEL.m_7731_(ALTAR, LavaQueen.ALTAR.m_49966_(), 3);
        GAME.player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42686_));
        Ground.use(ALTAR);
        GAME.tick(81);
        InfernalAltarEntity altar = (InfernalAltarEntity) LEVEL.m_7702_(ALTAR);
        // Every queen in range is discarded instead of killed, so the altar cannot end the fight
        // through a death and has to notice that she is missing.
        LEVEL.m_6443_(LavaTitanEntity.class, new AABB(ALTAR).m_82400_(12), e -> true).forEach(LavaTitanEntity::m_146870_);
        // 199 ticks after the discard the fight still stands and the 200th tick ends it, which
        // pins the grace period at 200 ticks.
        GAME.tick(199);
        assertTrue(altar.fighting(), "a missing queen gets a grace period");
        GAME.tick(1);
        assertFalse(altar.fighting());
    }

    @Test
    void refusesAnythingButANetherStar() {
        Ground.floor(4850, 10, 3, Blocks.f_50069_.m_49966_());
        BlockState state = LavaQueen.ALTAR.m_49966_();
        LEVEL.m_7731_(ALTAR, state, 3);
        GAME.player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42415_));
        // CONSUME with the single item still in hand shows the altar took the interaction without
        // using the item.
        assertEquals(InteractionResult.CONSUME, Ground.use(ALTAR));
        assertEquals(1, GAME.player.m_21205_().m_41613_());
        // 90 ticks is longer than the 81 a real ritual needs, so a delayed start would also be
        // caught.
        GAME.tick(90);
        assertFalse(((InfernalAltarEntity) LEVEL.m_7702_(ALTAR)).fighting());
    }
}
