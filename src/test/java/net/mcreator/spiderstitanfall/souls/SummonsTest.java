/*
 * Drives the summoner staffs end to end inside a booted game. Each test builds a Terrarian or
 * Endarian through the SoulKit helpers, picks radial entries on the held staff, and then inspects
 * the summons it finds by scanning the overworld's entities. All tests share one player and one
 * world, so the after-each hook sends away every summon before the kit's own cleanup runs. Only
 * the subclass test depends on method order: it is pinned last because respawning replaces the
 * shared player.
 */
package net.mcreator.spiderstitanfall.souls;

import static net.mcreator.spiderstitanfall.souls.SoulKit.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import net.mcreator.spiderstitanfall.SpidersTitanfallMod;
import net.mcreator.spiderstitanfall.druid.GroveVisualMessage;
import net.mcreator.spiderstitanfall.init.SpidersTitanfallModTabs;
import net.mcreator.spiderstitanfall.radial.RadialWeapons;
import net.mcreator.spiderstitanfall.races.Abilities;
import net.mcreator.spiderstitanfall.races.RaceData;
import net.mcreator.spiderstitanfall.races.summon.StaffBinding;
import net.mcreator.spiderstitanfall.races.summon.SummonEntity;
import net.mcreator.spiderstitanfall.races.summon.SummonKind;
import net.mcreator.spiderstitanfall.races.summon.Summons;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.WitherSkeleton;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/** Summoner staffs and their creatures. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class SummonsTest {
    /**
     * Runs once before any test, because every test below needs the registries, the overworld and
     * the client already started.
     */
    @BeforeAll
    static void boot() {
        host.Launcher.boot();
    }

    @AfterEach
    void clean() {
        // Any SummonEntity, or any entity counted as a summon of the shared player, is sent away
        // here. Otherwise one test's creatures would still be in the world and would be counted by
        // summons() in the next test.
        for (Entity e : G.overworld.m_142646_().m_142273_())
            if (e instanceof SummonEntity || Abilities.isSummonOf(e, P))
                e.m_146870_();
        cleanup();
    }

    /** A Terrarian who took the Mythbinder path from the skill tree, holding the staff it was given. */
    private static ItemStack mythbinder() {
        raced("terrarian");
        grant("terrarian_0", "terrarian_1", "terrarian_2", "terrarian_3", "terrarian_4");
        unlock("mythbinder_cap", "TAME", 3);
        // The returned stack is whatever the player holds once the unlock has run, so the tests
        // see the staff the subclass handed out.
        return P.m_21205_();
    }

    private static List<SummonEntity> summons() {
        // Keeps only entities that pass the m_6084_ check and belong to the shared player. An
        // empty list therefore means no such creature is left, even if other entities remain.
        List<SummonEntity> out = new ArrayList<>();
        for (Entity e : G.overworld.m_142646_().m_142273_())
            if (e instanceof SummonEntity s && s.m_6084_() && Abilities.isSummonOf(s, P))
                out.add(s);
        return out;
    }

    @Test
    void summonTypesAndStaffsAreRegisteredWithTheirRadialsAndAttributes() {
        // For every kind, the registry entry under summon_ plus the kind's id must be the very
        // object held in Summons.TYPES. A freshly created entity must also report kind.hp within
        // 0.001.
        for (SummonKind k : SummonKind.values()) {
            EntityType<?> type = ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation("spiders_titanfall", "summon_" + k.id));
            assertSame(Summons.TYPES.get(k), type);
            assertEquals(k.hp, ((SummonEntity) type.m_20615_(G.overworld)).m_21233_(), 1e-3, k.id);
        }
        assertSame(Summons.WILD_SYNDICATE, ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation("spiders_titanfall", "syndicate")));
        // Each of the four staffs must be the registered item, must have a radial layout, and must
        // appear in the weaponry creative tab's contents.
        for (String id : List.of("grove_staff", "infernal_staff", "abyssal_staff", "lantern_staff")) {
            var staff = ForgeRegistries.ITEMS.getValue(new ResourceLocation("spiders_titanfall", id));
            assertSame(Summons.STAFFS.get(id), staff);
            assertNotNull(RadialWeapons.get(new ItemStack(staff)), id);
            assertTrue(G.tabContents.get(SpidersTitanfallModTabs.SPIDERS_TITANFALL_WEAPONRY.getKey()).stream().anyMatch(s -> s.m_41720_() == staff));
        }
    }

    @Test
    @Order(Integer.MAX_VALUE) // runs last: the respawn puts a new player in the shared player's place
    void takingTheSubclassGrantsABoundStaffThatNeverDrops() {
        ItemStack staff = mythbinder();
        CompoundTag t = RaceData.get(P);
        assertEquals("mythbinder", t.m_128461_("sub"));
        assertSame(Summons.STAFFS.get("grove_staff"), staff.m_41720_());
        assertTrue(StaffBinding.boundTo(staff, P));
        // A 1000-point hit is far above anything the player can take, so the player dies and the
        // drops are produced before the check below.
        P.m_6469_(P.m_269291_().m_269387_(), 1000f);
        assertTrue(G.overworld.hostEntities().stream().noneMatch(e -> e instanceof ItemEntity it && StaffBinding.boundTo(it.m_32055_(), P)),
                "a bound staff is kept from the drops");
        // Respawn returns a new ServerPlayer. After ten ticks, its slot 0 must hold a staff bound
        // to that new player rather than to the old one.
        ServerPlayer np = G.server.m_6846_().hostRespawn(P, false);
        G.tick(10);
        assertTrue(StaffBinding.boundTo(np.m_150109_().m_8020_(0), np), "and handed back");
    }

    @Test
    void staffRadialSummonsBoundCreaturesAndDismissSendsThemAway() {
        mythbinder();
        // Mana and the packet count are sampled first, so the checks below only see what this one
        // radial pick changed.
        float mana = RaceData.mana(P);
        int sent = SpidersTitanfallMod.PACKET_HANDLER.sent.size();
        radial(0);
        List<SummonEntity> mine = summons();
        // Entry 0 must produce exactly three creatures, all of them sapling ents.
        assertEquals(3, mine.size());
        assertTrue(mine.stream().allMatch(s -> s.kind == SummonKind.SAPLING_ENT));
        assertTrue(RaceData.mana(P) < mana, "the summon costs mana");
        assertTrue(SpidersTitanfallMod.PACKET_HANDLER.sent.subList(sent, SpidersTitanfallMod.PACKET_HANDLER.sent.size()).stream()
                .anyMatch(m -> m instanceof GroveVisualMessage), "the ritual circle is shown");
        G.tick(11);
        radial(3); // Dismiss
        assertTrue(summons().isEmpty());
    }

    @Test
    void staffRefusesTheWrongSubclassAndLockedEntries() {
        mythbinder();
        G.tick(11);
        radial(1); // two Ents need five mythbinder nodes
        assertTrue(summons().isEmpty());
        // The infernal staff is put in the hand without ever being bound to this player, so
        // picking its entry 0 must summon nothing.
        P.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Summons.STAFFS.get("infernal_staff")));
        G.tick(11);
        radial(0); // not bound to this player
        // The world still holds entities, so the empty summons() result below is not just an empty
        // world.
        assertTrue(G.overworld.m_142646_().m_142273_().iterator().hasNext());
        assertTrue(summons().isEmpty());
    }

    @Test
    void summonsDefendTheirOwnerAndFadeWhenTheirTimeRunsOut() {
        mythbinder();
        radial(0);
        WitherSkeleton skel = spawn(EntityType.f_20497_, 0, 4);
        // The skeleton stands 4 blocks away. The owner's own 1-point hit marks it as the foe the
        // summons should join in on.
        skel.m_6469_(P.m_269291_().m_269075_(P), 1); // the owner strikes: the summons join in
        G.tick(60);
        // The check passes if the skeleton lost more than the owner's single point or is no longer
        // alive.
        assertTrue(skel.m_21223_() < skel.m_21233_() - 1 || !skel.m_6084_(), "the summons attacked the owner's foe");
        // Setting race_expire to the current game time makes every summon due at once, and after
        // 21 more ticks none may remain.
        for (SummonEntity s : summons())
            s.getPersistentData().m_128356_("race_expire", G.overworld.m_46467_());
        G.tick(21);
        assertTrue(summons().isEmpty(), "expired summons are gone");
    }

    @Test
    void summonLeftFarBehindReturnsToItsOwnerAndKeepsItsLevelWhenSaved() {
        mythbinder();
        radial(0);
        SummonEntity s = summons().get(0);
        // Moving the summon thousands of blocks away puts it far past the 30-block range; five
        // ticks later it must be within 5 blocks of its owner.
        s.m_6027_(6525.5, 64, -18.5);
        G.tick(5);
        assertTrue(s.m_20270_(P) < 5, "a summon over 30 blocks away teleports to its owner");
        // The summon is written to NBT and loaded into a fresh entity of the same type, and its
        // level has to survive that round trip.
        CompoundTag saved = s.m_20240_(new CompoundTag());
        SummonEntity loaded = Summons.TYPES.get(SummonKind.SAPLING_ENT).m_20615_(G.overworld);
        loaded.m_20258_(saved);
        assertEquals(s.summonLevel(), loaded.summonLevel());
    }

    @Test
    void theVoidDragonTakesItsOrdersFromTheStaffsCommandPage() {
        raced("endarian");
        // The cap plus the seven grants gives eight endyssar nodes, and 500 mana is set so that
        // mana does not limit the dragon summon.
        grant("endarian_0", "endarian_1", "endarian_2", "endarian_3", "endarian_4");
        unlock("endyssar_cap", "KILL_DIM", 30);
        grant("endyssar_1", "endyssar_2", "endyssar_3", "endyssar_4", "endyssar_5", "endyssar_6", "endyssar_7");
        RaceData.get(P).m_128350_("mana", 500);
        radial(2); // the command page before any dragon is out
        // The refusal is read from the last message the player received.
        assertTrue(P.hostMessages.get(P.hostMessages.size() - 1).getString().contains("Summon your Void Dragon first"));
        radial(1);
        SummonEntity dragon = summons().stream().filter(s -> s.kind == SummonKind.VOID_DRAGON).findFirst().orElseThrow();
        // With integer division, 8 nodes give 1 + (8 - 1) / 2 = 1 + 3 = 4.
        assertEquals(4, dragon.summonLevel(), "level 1 + (8 endyssar nodes - 1) / 2");
        // A mob is placed 20 blocks away before the order, so the ordered move has something to
        // act on.
        spawn(EntityType.f_20512_, 0, 20);
        G.tick(11);
        radial(2); // Void Breath
        assertTrue(dragon.busy(), "the dragon starts the ordered move");
        assertFalse(dragon.ready(1), "and the move goes on cooldown");
    }

    @Test
    void aWildSyndicateShowsItsEmbersOnTheClient() {
        // The wild one is created with no owner and placed 6 blocks along x from the player. Only
        // particles logged after the count taken as before are searched, for one of the checked
        // type within 2 blocks of its x.
        SummonEntity wild = Summons.WILD_SYNDICATE.m_20615_(G.overworld);
        wild.m_6027_(P.m_20185_() + 6, P.m_20186_(), P.m_20189_());
        int before = G.client.f_91073_.hostParticles.size();
        G.overworld.m_7967_(wild);
        G.tick(2);
        assertTrue(G.client.f_91073_.hostParticles.subList(before, G.client.f_91073_.hostParticles.size()).stream()
                .anyMatch(pt -> pt.particle() == ParticleTypes.f_123744_ && Math.abs(pt.x() - wild.m_20185_()) < 2), "its flames on the client");
    }

    @Test
    void summonRendersWithItsKindTextureAndGlow() {
        // The ent is placed 4 blocks along z from the client's player so that it falls inside the
        // rendered frame, and both its body and glow textures must receive vertices.
        SummonEntity ent = Summons.TYPES.get(SummonKind.SAPLING_ENT).m_20615_(G.overworld);
        var me = G.client.f_91074_;
        ent.m_6027_(me.m_20185_(), me.m_20186_(), me.m_20189_() + 4);
        G.overworld.m_7967_(ent); // the client draws its copy
        try {
            G.client.hostRenderFrame(0, 0, 0);
            MultiBufferSource.BufferSource buf = G.client.m_91269_().m_110104_();
            boolean body = false, glow = false;
            for (var d : buf.hostAll()) {
                String tex = String.valueOf(d.type().hostTexture());
                body |= tex.equals("spiders_titanfall:textures/entities/summons/ent.png") && !d.vertices().isEmpty();
                glow |= tex.equals("spiders_titanfall:textures/entities/summons/ent_glow.png") && !d.vertices().isEmpty();
            }
            assertTrue(body && glow);
        } finally {
            // The ent is removed even when the assertion fails, before clean() runs.
            ent.m_146870_();
        }
    }
}
