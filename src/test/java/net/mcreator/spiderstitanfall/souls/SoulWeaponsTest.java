/*
 * Exercises the three soul weapons end to end on one booted game, sharing SoulKit's static game,
 * player and mob list with other tests. Each test resets and races the shared player, then unlocks
 * or grants skill nodes. It drives the weapon with the same race-action and radial messages the
 * screens send, advances ticks, and checks the race tag (soul, scar, counters), mob effects and
 * health. Client checks render a frame and inspect the recorded blits, fills and buffer draws. The
 * @AfterEach cleanup keeps one test's mobs and inventory from reaching the next, and the method
 * orderer keeps the respawn test last.
 */
package net.mcreator.spiderstitanfall.souls;

import static net.mcreator.spiderstitanfall.souls.SoulKit.*;
import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.PoseStack;

import net.mcreator.spiderstitanfall.SpidersTitanfallMod;
import net.mcreator.spiderstitanfall.init.SpidersTitanfallModTabs;
import net.mcreator.spiderstitanfall.radial.RadialWeapons;
import net.mcreator.spiderstitanfall.races.Abilities;
import net.mcreator.spiderstitanfall.races.EarthsongWeapon;
import net.mcreator.spiderstitanfall.races.RaceActionMessage;
import net.mcreator.spiderstitanfall.races.RaceData;
import net.mcreator.spiderstitanfall.races.Skills;
import net.mcreator.spiderstitanfall.races.SoulArrowEntity;
import net.mcreator.spiderstitanfall.races.SoulWeapons;
import net.mcreator.spiderstitanfall.races.SubmissionWeapon;
import net.mcreator.spiderstitanfall.races.client.RaceClient;
import net.mcreator.spiderstitanfall.races.client.SoulAegisRender;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.WitherSkeleton;
import net.minecraft.world.entity.monster.piglin.PiglinBrute;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/** Soul weapons: the Blade of Withering, the Blade of Submission and the Earthsong bow. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class SoulWeaponsTest {
    @BeforeAll
    static void boot() {
        // Boots the host before the first test; SoulKit's static game field is built from the same
        // call.
        host.Launcher.boot();
    }

    @AfterEach
    void clean() {
        // Runs after every test, pass or fail, so spawned mobs, the inventory, temp race data and
        // health are reset for the next test.
        cleanup();
    }

    /**
     * Races the player, grants the weapon's root node without doing its mission, and sends a draw.
     * It returns what m_21205_ yields afterwards, which the tests use as the conjured weapon
     * stack.
     */
    private static ItemStack drawn(String race, String root) {
        raced(race);
        grant(root);
        action(RaceActionMessage.SOUL_DRAW);
        return P.m_21205_();
    }

    @Test
    void soulItemsEffectsTabAndRadialsAreRegistered() {
        // Each row pairs the SoulWeapons.ITEMS key with the registry path. Both must give the same
        // Item instance, a fresh stack must have a radial, and the weaponry tab must list the
        // item.
        for (String[] e : new String[][] {{"withering", "blade_of_withering"}, {"submission", "blade_of_submission"}, {"earthsong", "earthsong_bow"}}) {
            Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation("spiders_titanfall", e[1]));
            assertSame(SoulWeapons.ITEMS.get(e[0]), item, e[1]);
            assertNotNull(RadialWeapons.get(new ItemStack(item)), e[1] + " has its radial");
            assertTrue(G.tabContents.get(SpidersTitanfallModTabs.SPIDERS_TITANFALL_WEAPONRY.getKey()).stream().anyMatch(s -> s.m_41720_() == item));
        }
        // The effects must be the registered instances, because later tests look them up on mobs
        // by the SoulWeapons constants.
        assertSame(SoulWeapons.WITHERING_X, ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation("spiders_titanfall", "withering_x")));
        assertSame(SoulWeapons.SOUL_SIPHONED, ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation("spiders_titanfall", "soul_siphoned")));
    }

    @Test
    void unlockingTheRootConjuresAndStowAndDrawSwapWithTheHand() {
        // Unlike grant, unlock adds 25 to KILL_HOSTILE and goes through the UNLOCK message, so the
        // mission check is covered as well.
        CompoundTag t = raced("netharian");
        unlock("soul_withering_0", "KILL_HOSTILE", 25);
        assertTrue(SoulWeapons.hasWeapon(P), "the root node conjures the blade");
        // t is the tag RaceData.get returned, and the soulStowed check on it below shows that it
        // reflects the server's changes.
        action(RaceActionMessage.SOUL_STOW);
        assertFalse(SoulWeapons.hasWeapon(P));
        assertTrue(t.m_128471_("soulStowed"));
        // A stick in slot 0 is displaced by the draw and saved under soulDisplaced; the toggle
        // then stows the blade and puts the stick back.
        P.m_150109_().m_6836_(0, new ItemStack(Items.f_42398_));
        action(RaceActionMessage.SOUL_DRAW);
        assertTrue(SoulWeapons.ownedBy(P.m_21205_(), P));
        assertEquals(Items.f_42398_, ItemStack.m_41712_(t.m_128469_("soulDisplaced")).m_41720_());
        action(RaceActionMessage.SOUL_TOGGLE);
        assertFalse(SoulWeapons.hasWeapon(P));
        assertEquals(Items.f_42398_, P.m_21205_().m_41720_(), "the displaced stick is back in its slot");
    }

    @Test
    void drawIsRefusedUntilTheRootIsUnlocked() {
        // Raced only, with no root node, so the draw message must leave the player without a
        // weapon.
        raced("netharian");
        action(RaceActionMessage.SOUL_DRAW);
        assertFalse(SoulWeapons.hasWeapon(P));
    }

    @Test
    void heldBladeDrainsSoulAndSwingsFasterWhileStowedBladeRecharges() {
        CompoundTag t = raced("netharian");
        // soul_withering_5 is granted with the root because the held blade is expected to add
        // exactly 0.1 to this attribute; base is read before the draw.
        grant("soul_withering_0", "soul_withering_5");
        double base = P.m_21051_(Attributes.f_22283_).m_22135_();
        action(RaceActionMessage.SOUL_DRAW);
        float soul = t.m_128457_("soul");
        // Over 20 ticks held, soul must fall and soulHunger in the temp tag must rise. After the
        // stow, 20 more ticks must raise soul and put the attribute back to base within 1e-6.
        G.tick(20);
        assertTrue(t.m_128457_("soul") < soul, "held: soul drains");
        assertTrue(Abilities.tmp(P).m_128457_("soulHunger") > 0);
        assertEquals(base + 0.1, P.m_21051_(Attributes.f_22283_).m_22135_(), 1e-6);
        action(RaceActionMessage.SOUL_STOW);
        soul = t.m_128457_("soul");
        G.tick(20);
        assertTrue(t.m_128457_("soul") > soul, "stowed: soul recharges");
        assertEquals(base, P.m_21051_(Attributes.f_22283_).m_22135_(), 1e-6);
    }

    @Test
    void emptySoulWhileHeldDevoursAHeart() {
        drawn("netharian", "soul_withering_0");
        CompoundTag t = RaceData.get(P);
        // Soul forced to 0. The loop ticks at most SCAR_INTERVAL + 1 times and stops at the first
        // scar, so exactly one scar of 2 must land in that window, e.g. a max health of 20 becomes
        // 18.
        t.m_128350_("soul", 0);
        float max = P.m_21233_();
        for (int i = 0; i <= SoulWeapons.SCAR_INTERVAL && t.m_128457_("scar") == 0; i++)
            G.tick(1);
        assertEquals(2f, t.m_128457_("scar"), "one heart within one scar interval");
        assertEquals(max - 2f, P.m_21233_());
    }

    @Test
    void witheringBladeHitLeavesWitheringXThatTicksForItsOwner() {
        drawn("netharian", "soul_withering_0");
        PiglinBrute brute = spawn(EntityType.f_20512_, 0, 2);
        // The player's hit must leave Withering X and store P's UUID under witherx_owner, so the
        // brute's later damage is credited to P.
        P.m_5706_(brute);
        assertTrue(brute.m_21023_(SoulWeapons.WITHERING_X));
        assertEquals(P.m_20148_(), brute.getPersistentData().m_128342_("witherx_owner"));
        float hp = brute.m_21223_();
        // 21 ticks span a full second plus one tick, so at least one pulse lands. The pulse adds
        // to WITHER_DAMAGE, and the single hit counts once in SOUL_HIT.
        G.tick(21);
        assertTrue(brute.m_21223_() < hp, "Withering X bites once a second");
        assertTrue(Skills.counter(RaceData.get(P), "WITHER_DAMAGE") > 0);
        assertEquals(1, Skills.counter(RaceData.get(P), "SOUL_HIT"));
    }

    @Test
    void submissionHitsStackSiphonRankMasteryAndKillsRechargeSoul() {
        drawn("endarian", "soul_submission_0");
        CompoundTag t = RaceData.get(P);
        // Adding exactly masteryNeeded(0) to SOUL_DAMAGE is what the rank-1 assertion below
        // expects.
        RaceData.addCounter(P, "SOUL_DAMAGE", SoulWeapons.masteryNeeded(0));
        PiglinBrute brute = spawn(EntityType.f_20512_, 0, 2);
        // 1000 max health and 1000 health keep the brute alive through both hits.
        brute.m_21051_(Attributes.f_22276_).m_22100_(1000);
        brute.m_21153_(1000);
        P.m_5706_(brute);
        // Both f_19802_ fields are zeroed between the hits; the two-stack assertion relies on the
        // second hit registering.
        P.f_19802_ = 0;
        brute.f_19802_ = 0;
        P.m_5706_(brute);
        // Expecting 1 after two hits means the first stack reads as 0.
        assertEquals(1, brute.m_21124_(SoulWeapons.SOUL_SIPHONED).m_19564_(), "two hits, two stacks");
        assertEquals(1, SoulWeapons.masteryRank(t));
        // Soul is set to 50 so the kill's refund of 10 shows as 60, within 0.5.
        t.m_128350_("soul", 50);
        WitherSkeleton skel = spawn(EntityType.f_20497_, 1, 2);
        P.m_5706_(skel);
        assertFalse(skel.m_6084_());
        assertEquals(1, Skills.counter(t, "SOUL_KILL"));
        assertEquals(60f, t.m_128457_("soul"), 0.5f, "a submission kill restores 10 soul");
    }

    @Test
    @Order(Integer.MAX_VALUE) // runs last: the respawn puts a new player in the shared player's place
    void soulBoundBladeSkipsTheDropsComesBackOnRespawnAndTossingStowsIt() {
        ItemStack blade = drawn("netharian", "soul_withering_0");
        // A stick in slot 20 is the ordinary item that must drop, in contrast to the bound blade.
        P.m_150109_().m_6836_(20, new ItemStack(Items.f_42398_));
        // 1000 damage is far beyond the player's health, so the death and drop path runs.
        P.m_6469_(P.m_269291_().m_269387_(), 1000f);
        assertFalse(P.m_6084_());
        // The scans of hostEntities must find the stick as an ItemEntity and find no ItemEntity
        // holding P's blade.
        assertTrue(G.overworld.hostEntities().stream().anyMatch(e -> e instanceof ItemEntity it && it.m_32055_().m_150930_(Items.f_42398_)), "the rest drops");
        assertTrue(G.overworld.hostEntities().stream().noneMatch(e -> e instanceof ItemEntity it && SoulWeapons.ownedBy(it.m_32055_(), P)),
                "the bound blade stays off the ground");
        // Assertions from here use np, the player hostRespawn returns, rather than the static P.
        ServerPlayer np = G.server.m_6846_().hostRespawn(P, false);
        assertTrue(SoulWeapons.hasWeapon(np), "the blade returns to its bearer");
        // Tossing a copy of the blade must yield null, and soulStowed then shows the toss stowed
        // it.
        assertNull(np.m_36176_(blade.m_41777_(), true), "a tossed blade never leaves");
        assertTrue(RaceData.get(np).m_128471_("soulStowed"));
    }

    @Test
    void skullsHuntAheadAndReapersHarvestSpendsTheRot() {
        drawn("netharian", "soul_withering_0");
        // The node is looked up by its special rather than by id, since it sits deep in the tree.
        grant(nodeWith("harvest"));
        CompoundTag t = RaceData.get(P);
        PiglinBrute brute = spawn(EntityType.f_20512_, 0, 8);
        float soul = t.m_128457_("soul");
        // Reaper's Harvest in slot 4 with nothing withering must cost nothing. The 11 ticks before
        // each later cast let the item cooldown from the previous cast run out.
        radial(4);
        assertEquals(soul, t.m_128457_("soul"), "nothing withering: nothing reaped, nothing paid");
        G.tick(11);
        radial(1); // Skull Barrage
        G.tick(30);
        assertTrue(brute.m_21223_() < brute.m_21233_(), "the skulls found the brute");
        brute.m_6027_(6500.5, 64, 4.5); // the skulls knocked it back
        // Removing and re-adding gives a known 400-tick Withering X. After the harvest at most 160
        // ticks may remain, the brute must lose health, and 40 soul is paid.
        brute.m_21195_(SoulWeapons.WITHERING_X);
        brute.m_7292_(new net.minecraft.world.effect.MobEffectInstance(SoulWeapons.WITHERING_X, 400, 0));
        float hp = brute.m_21223_();
        soul = t.m_128457_("soul");
        radial(4);
        assertTrue(brute.m_21124_(SoulWeapons.WITHERING_X).m_19557_() <= 160, "the banked rot is spent (the reaping hit marks anew)");
        assertTrue(brute.m_21223_() < hp);
        assertEquals(soul - 40, t.m_128457_("soul"), 1e-3);
    }

    private static String nodeWith(String special) {
        // Returns the id of the first soul node whose effects carry the given special as an
        // argument. orElseThrow fails the test with NoSuchElementException when no node matches.
        return Skills.soulNodes(RaceData.get(P)).stream().filter(n -> java.util.Arrays.stream(n.effects()).anyMatch(e -> e.arg().equals(special)))
                .findFirst().orElseThrow().id();
    }

    @Test
    void soulReaperFliesThroughWallsAndSiphonDrinksFoes() {
        drawn("endarian", "soul_submission_0");
        CompoundTag t = RaceData.get(P);
        // A three-block stone column at x 6500, z 3, y 64..66 stands between the player at z 0.5
        // and the brute at z 10.5.
        for (int y = 64; y < 67; y++)
            G.overworld.m_46597_(new net.minecraft.core.BlockPos(6500, y, 3), net.minecraft.world.level.block.Blocks.f_50069_.m_49966_());
        PiglinBrute brute = spawn(EntityType.f_20512_, 0, 10);
        radial(1);
        G.tick(12);
        // The brute must have lost at least REAPER_DAMAGE while the wall stood.
        assertTrue(brute.m_21223_() <= brute.m_21233_() - SubmissionWeapon.REAPER_DAMAGE, "the scythe cut through the wall");
        for (int y = 64; y < 67; y++)
            G.overworld.m_46597_(new net.minecraft.core.BlockPos(6500, y, 3), net.minecraft.world.level.block.Blocks.f_50016_.m_49966_());
        brute.m_6027_(6500.5, 64, 4.5);
        grant(nodeWith("siphon"));
        // Health 10 leaves room for the siphon's heal to show; the cast costs 20 soul.
        P.m_21153_(10);
        float hp = brute.m_21223_(), soul = t.m_128457_("soul");
        radial(3);
        assertTrue(brute.m_21223_() < hp && P.m_21223_() > 10, "drained and drunk");
        assertEquals(soul - 20, t.m_128457_("soul"), 1e-3);
    }

    @Test
    void witheringWaveRotsFoesInFrontAndLockedSlotsChargeNothing() {
        drawn("netharian", "soul_withering_0");
        CompoundTag t = RaceData.get(P);
        // One skeleton 3 blocks ahead and one 3 behind: the wave must cost 15 soul, rot and hurt
        // only the front one, and leave the back one at full health.
        WitherSkeleton front = spawn(EntityType.f_20497_, 0, 3), back = spawn(EntityType.f_20497_, 0, -3);
        float soul = t.m_128457_("soul");
        radial(0);
        assertEquals(soul - 15, t.m_128457_("soul"), 1e-3);
        assertTrue(front.m_21023_(SoulWeapons.WITHERING_X) && front.m_21223_() < front.m_21233_());
        assertEquals(back.m_21233_(), back.m_21223_());
        G.tick(11);
        soul = t.m_128457_("soul");
        radial(3); // Plague Nova needs its node
        // A locked slot is refused before payment, so soul is unchanged.
        assertEquals(soul, t.m_128457_("soul"));
    }

    @Test
    void soulCycloneHalvesFoesAndSpinsTheCasterOnTheClient() {
        drawn("endarian", "soul_submission_0");
        LocalPlayer me = G.client.f_91074_;
        PiglinBrute brute = spawn(EntityType.f_20512_, 0, 2);
        float soul = RaceData.get(P).m_128457_("soul");
        // The count of messages already sent lets the search below look only at messages from this
        // cast.
        int sent = SpidersTitanfallMod.PACKET_HANDLER.sent.size();
        radial(0);
        // The cyclone must take the brute to at most half its max health and cost 40 soul.
        assertTrue(brute.m_21223_() <= brute.m_21233_() / 2, "at least half its health");
        assertEquals(soul - 40, RaceData.get(P).m_128457_("soul"), 1e-3);
        assertTrue(SpidersTitanfallMod.PACKET_HANDLER.sent.subList(sent, SpidersTitanfallMod.PACKET_HANDLER.sent.size()).stream()
                .anyMatch(m -> m instanceof SubmissionWeapon.SpinMessage));
        // The client tick takes in the spin. Pre must push a turn onto the pose, which then
        // differs from identity, and Post must pop it, so clear returns true.
        G.client.tickHost();
        PoseStack pose = new PoseStack();
        MinecraftForge.EVENT_BUS.post(new RenderPlayerEvent.Pre(me, null, 0.5f, pose, null, 0));
        assertNotEquals(new org.joml.Matrix4f(), pose.m_85850_().m_252922_(), "the player model is turned");
        MinecraftForge.EVENT_BUS.post(new RenderPlayerEvent.Post(me, null, 0.5f, pose, null, 0));
        assertTrue(pose.clear(), "pre and post keep the pose stack balanced");
    }

    @Test
    void soulAegisOpensWithItsNodeThenCutsDamageAndShowsOnTheClient() {
        drawn("endarian", "soul_submission_0");
        CompoundTag t = RaceData.get(P);
        float soul = t.m_128457_("soul");
        // Slot 2 before its node is granted: the aegis stays inactive and no soul is charged.
        radial(2);
        assertFalse(Abilities.active(P, "soul_aegis"), "locked without its node");
        assertEquals(soul, t.m_128457_("soul"));
        grant(nodeWith("aegis"));
        G.tick(11);
        radial(2);
        assertTrue(Abilities.active(P, "soul_aegis"));
        // The client-side ACTIVE map must hold P's id for the glint to be drawn.
        assertTrue(SoulAegisRender.ACTIVE.containsKey(P.m_19879_()));
        // Third-person view makes the player model render; the finally block restores first person
        // for later tests.
        G.client.f_91066_.setCameraType(net.minecraft.client.CameraType.THIRD_PERSON_BACK);
        try {
            G.client.hostRenderFrame(0, 0, 0);
        } finally {
            G.client.f_91066_.setCameraType(net.minecraft.client.CameraType.FIRST_PERSON);
        }
        assertTrue(G.client.m_91269_().m_110104_().hostAll().stream()
                .anyMatch(d -> String.valueOf(d.type().hostTexture()).endsWith("soul_aegis_glint.png")), "the glint shell is drawn on the player");
        float hp = P.m_21223_();
        // With f_19802_ zeroed the 10-point hit lands, and the aegis lets exactly 3 through.
        P.f_19802_ = 0;
        P.m_6469_(P.m_269291_().m_269387_(), 10);
        assertEquals(hp - 3, P.m_21223_(), 1e-3);
    }

    /**
     * Starts using the held stack and holds it for 20 ticks, the full draw that the release tests
     * need before m_5810_.
     */
    private static void fullDraw() {
        P.m_21205_().m_41682_(G.overworld, P, InteractionHand.MAIN_HAND);
        G.tick(20);
    }

    @Test
    void earthsongChargedReleaseCastsItsAbilityThenShootsTheSelectedArrows() {
        ItemStack bow = drawn("terrarian", "soul_earthsong_0");
        assertSame(SoulWeapons.ITEMS.get("earthsong"), bow.m_41720_());
        CompoundTag t = RaceData.get(P);
        fullDraw();
        float soul = t.m_128457_("soul");
        P.m_5810_(); // a fresh bow's selected option is Triple Shot
        // Triple Shot costs 5 soul, and once spent the selection returns to ARROW_SLOT, so the
        // next release just shoots arrows.
        assertEquals(soul - 5, t.m_128457_("soul"), 1e-3);
        assertEquals(EarthsongWeapon.ARROW_SLOT, RadialWeapons.getSlot(bow, RadialWeapons.get(bow)), "spent: back to the arrows");
        fullDraw();
        WitherSkeleton skel = spawn(EntityType.f_20497_, 0, 6);
        // No ticks pass between the release and the check, so the diamond-tip line must hit the
        // skeleton 6 blocks ahead at once.
        P.m_5810_();
        assertTrue(skel.m_21223_() < skel.m_21233_(), "the diamond-tip line hits at once");
        radial(EarthsongWeapon.ARROW_SLOT); // the arrow slot switches the arrow type
        assertEquals(EarthsongWeapon.SOUL, EarthsongWeapon.arrowType(bow));
        fullDraw();
        soul = t.m_128457_("soul");
        P.m_5810_();
        // A release with soul arrows selected costs exactly SOUL_SHOT_COST.
        assertEquals(soul - EarthsongWeapon.SOUL_SHOT_COST, t.m_128457_("soul"), 1e-3);
    }

    @Test
    void soulArrowsFlyHitAndMendTheirArcherWhileSanctuaryHeals() {
        ItemStack bow = drawn("terrarian", "soul_earthsong_0");
        // Soul arrows are selected by writing ArrowType straight into the stack's tag.
        bow.m_41784_().m_128405_("ArrowType", EarthsongWeapon.SOUL);
        EarthsongWeapon.unequip(bow);
        // Health 10 leaves room for the lifesteal to show.
        P.m_21153_(10);
        WitherSkeleton skel = spawn(EntityType.f_20497_, 0, 8);
        fullDraw();
        P.m_5810_();
        // 6 ticks give the arrow time to cross the 8 blocks to the skeleton.
        G.tick(6);
        assertTrue(skel.m_21223_() < skel.m_21233_(), "the soul arrow struck");
        assertTrue(P.m_21223_() > 10, "and its lifesteal mended the archer");
        grant(nodeWith("sanctuary"));
        SoulKit.radial(2);
        float hp = P.m_21223_();
        // 21 ticks span a full second, so at least one heal lands.
        G.tick(21);
        assertTrue(P.m_21223_() > hp, "the sanctuary heals who stands in it");
    }

    @Test
    void homingVolleyStunsAndBarrageRainsPoisonOnlyUnderOpenSky() {
        drawn("terrarian", "soul_earthsong_0");
        grant(nodeWith("barrage"));
        // The brute stands 3 blocks to the side and 10 ahead, off the line of aim.
        PiglinBrute brute = spawn(EntityType.f_20512_, 3, 10);
        radial(1); // Homing Volley
        // 40 ticks give the homing arrows time to reach and stun it.
        G.tick(40);
        assertTrue(net.mcreator.spiderstitanfall.echo.EchoChargeDash.isStunned(brute), "the homing arrows found and stunned it");
        brute.m_21219_();
        P.m_146926_(30); // look at the ground 3 blocks ahead
        // The stone placed at m_6630_(3) from the player's block is the roof that must make the
        // barrage cast refuse and charge nothing.
        G.overworld.m_46597_(P.m_20183_().m_6630_(3), net.minecraft.world.level.block.Blocks.f_50069_.m_49966_());
        float soul = RaceData.get(P).m_128457_("soul");
        radial(3);
        assertEquals(soul, RaceData.get(P).m_128457_("soul"), "a roof overhead refuses the barrage");
        G.overworld.m_46597_(P.m_20183_().m_6630_(3), net.minecraft.world.level.block.Blocks.f_50016_.m_49966_());
        var ghast = spawn(EntityType.f_20453_, 0, 3); // a broad target under the aim point
        radial(3);
        // 80 ticks let the rain fall on the ghast below the aim point.
        G.tick(80);
        assertTrue(ghast.m_21023_(net.minecraft.world.effect.MobEffects.f_19614_), "the rain poisons what stands under it");
    }

    @Test
    void drawingTheSoulBowNarrowsTheView() {
        LocalPlayer me = G.client.f_91074_;
        // The modifier read before drawing; after a 20-tick draw it must be exactly 0.85 times
        // that, e.g. 1.0 becomes 0.85.
        float open = me.hostFovModifier();
        P.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(SoulWeapons.ITEMS.get("earthsong")));
        G.tick(1); // the bow reaches the client's hand
        G.client.f_91077_ = null;
        try {
            assertTrue(G.client.hostClick(0, 0, 1), "a right click draws it");
            G.tick(20);
            assertEquals(open * 0.85f, me.hostFovModifier(), 1e-4);
        } finally {
            // The finally block stops use on both sides and empties the hand, so no drawn bow
            // reaches later tests.
            me.m_21253_();
            P.m_21253_();
            P.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
        }
    }

    @Test
    void soulHudShowsTheDrawnBladeInItsOwnSlot() {
        drawn("netharian", "soul_withering_0");
        G.tick(1); // the server's inventory reaches the client
        // hostRenderFrame returns the recorded GuiGraphics. The HUD must blit widgets.png and fill
        // 0xFF0A1A2A for the extra slot's frame.
        GuiGraphics g = G.client.hostRenderFrame(0, 0, 0);
        assertTrue(g.hostBlits.stream().anyMatch(b -> String.valueOf(b.texture()).endsWith("textures/gui/widgets.png")));
        assertTrue(g.hostFills.stream().anyMatch(f -> f.color() == 0xFF0A1A2A), "the extra soul slot frame");
    }

    @Test
    void soulAndDiamondArrowsRenderWithTheirOwnTextures() {
        LocalPlayer me = G.client.f_91074_;
        java.util.List<SoulArrowEntity> arrows = new java.util.ArrayList<>();
        // One arrow of each type, offset along x by the list size (0, then 1) so they don't
        // overlap, 1 above and 3 ahead of the client player.
        for (var type : java.util.List.of(SoulArrowEntity.DIAMOND, SoulArrowEntity.SOUL)) {
            SoulArrowEntity a = type.m_20615_(G.overworld);
            a.m_6027_(me.m_20185_() + arrows.size(), me.m_20186_() + 1, me.m_20189_() + 3);
            G.overworld.m_7967_(a); // the client draws its copy
            arrows.add(a);
        }
        try {
            G.client.hostRenderFrame(0, 0, 0);
            java.util.Set<String> drawn = new java.util.HashSet<>();
            // Gathers the texture of every recorded draw; both arrow textures must be among them.
            for (var d : G.client.m_91269_().m_110104_().hostAll())
                drawn.add(String.valueOf(d.type().hostTexture()));
            assertTrue(drawn.contains("spiders_titanfall:textures/entities/arrows/diamond_tip_arrow.png"));
            assertTrue(drawn.contains("spiders_titanfall:textures/entities/arrows/soul_arrow.png"));
        } finally {
            // The arrows are removed even if an assertion fails.
            arrows.forEach(SoulArrowEntity::m_146870_);
        }
    }

    @Test
    void bowModelPredicatesFollowTheClientDraw() {
        Item bow = SoulWeapons.ITEMS.get("earthsong");
        ItemStack stack = new ItemStack(bow);
        // With SPECTRAL as the arrow type, the arrow_type predicate is expected to read 1.
        stack.m_41784_().m_128405_("ArrowType", EarthsongWeapon.SPECTRAL);
        LocalPlayer me = G.client.f_91074_;
        me.m_21008_(InteractionHand.MAIN_HAND, stack);
        me.m_6672_(InteractionHand.MAIN_HAND);
        try {
            // Use has just started on the client player, so pulling reads 1 while pull, at no
            // elapsed use, reads 0.
            assertEquals(1f, ItemProperties.getProperty(bow, new ResourceLocation("pulling")).call(stack, null, me, 0));
            assertEquals(0f, ItemProperties.getProperty(bow, new ResourceLocation("pull")).call(stack, null, me, 0));
            assertEquals(1f, ItemProperties.getProperty(bow, new ResourceLocation("spiders_titanfall", "arrow_type")).call(stack, null, me, 0));
        } finally {
            me.m_21253_();
            me.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
        }
    }

    @Test
    void soulSlotBesideTheInventoryDrawsAndStowsOnClick() {
        drawn("netharian", "soul_withering_0");
        assertFalse(RaceClient.data.m_128471_("soulStowed"));
        InventoryScreen screen = new InventoryScreen(G.client.f_91074_);
        G.client.m_91152_(screen);
        GuiGraphics g = G.client.hostRenderFrame(0, 0, 0);
        // The soul slot lies 24 pixels left of the GUI and 142 below its top; the click lands 8
        // pixels in, at its centre.
        int sx = screen.getGuiLeft() - 24, sy = screen.getGuiTop() + 142;
        assertTrue(g.hostFills.stream().anyMatch(f -> f.color() == 0xFF3A8FD0), "the soul slot frame is drawn");
        G.client.hostClick(sx + 8, sy + 8, 0);
        assertFalse(SoulWeapons.hasWeapon(P));
        // The stow on the server must also reach the client's copy of the race data.
        assertTrue(RaceClient.data.m_128471_("soulStowed"), "the stow synced back to the client");
    }
}
