/*
 * Exercises the sigil-bound Valkyrie, driving her mostly through the packet handler as the client
 * would. The wheel helper sends a radial SELECT for a slot and, for slot 0 only, a CAST as well;
 * summoned selects slot 0 and looks her up by owner with Valkyrie.find. Each test holds a new
 * sigil at its own x on the stone floor, then checks summoning and stance, rekindling after death,
 * her menu and name, damage rules, recall, combat, healing, loot carrying, the skill tree, emotes
 * and the HUD. tidy removes every Valkyrie in the overworld, closes the client container, strips
 * the Valkyrie keys and the sigil cooldown, and clears the inventory before MobsWorld.cleanup, so
 * no follower data carries into the next test.
 */
package net.mcreator.spiderstitanfall.mobs;

import static net.mcreator.spiderstitanfall.mobs.MobsWorld.GAME;
import static net.mcreator.spiderstitanfall.mobs.MobsWorld.spawn;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.mcreator.spiderstitanfall.SpidersTitanfallMod;
import net.mcreator.spiderstitanfall.mobs.fleshmoth.FleshMoth;
import net.mcreator.spiderstitanfall.mobs.fleshmoth.FleshMouthFlyer;
import net.mcreator.spiderstitanfall.mobs.valkyrie.Valkyrie;
import net.mcreator.spiderstitanfall.mobs.valkyrie.ValkyrieEntity;
import net.mcreator.spiderstitanfall.mobs.valkyrie.ValkyrieMenu;
import net.mcreator.spiderstitanfall.mobs.valkyrie.ValkyrieScreen;
import net.mcreator.spiderstitanfall.mobs.valkyrie.ValkyrieSkillScreen;
import net.mcreator.spiderstitanfall.mobs.valkyrie.ValkyrieSkills;
import net.mcreator.spiderstitanfall.radial.RadialMessage;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** The Valkyrie of Cinders: the sigil wheel, combat, loot and XP, emotes, her menu, the HUD. */
class ValkyrieTest {
    private final ServerPlayer player = GAME.player;

    @AfterEach
    void tidy() {
        // The filter accepts every entity of Valkyrie.TYPE, because summons are not made through
        // MobsWorld.spawn and cleanup would not reach them.
        for (ValkyrieEntity v : GAME.overworld.m_143280_(Valkyrie.TYPE, v -> true))
            v.m_146870_();
        GAME.client.f_91074_.hostCloseContainer();
        // Some keys sit directly in the persistent data and others under Player.PERSISTED_NBT_TAG;
        // both sets are cleared, including the wheel's cooldowns, so no option is still cooling
        // down in the next test.
        CompoundTag data = player.getPersistentData();
        for (String k : List.of("valkyrieRekindle", "valkyrieMode"))
            data.m_128473_(k);
        data.m_128469_(Player.PERSISTED_NBT_TAG).m_128473_("ValkyrieInventory");
        data.m_128469_(Player.PERSISTED_NBT_TAG).m_128473_("ValkyrieName");
        data.m_128469_(Player.PERSISTED_NBT_TAG).m_128473_("ValkyrieSkills");
        data.m_128469_(Player.PERSISTED_NBT_TAG).m_128473_("SigilEpoch");
        data.m_128469_(Player.PERSISTED_NBT_TAG).m_128473_("SpidersRadialCooldowns"); // the wheel's per-option cooldowns
        player.m_36335_().m_41527_(Valkyrie.SIGIL);
        player.m_150109_().m_6211_();
        MobsWorld.cleanup();
    }

    /**
     * Returns the stack read back from the main hand, so later checks of its tag see what the
     * player actually holds.
     */
    private ItemStack holdSigil(double x) {
        MobsWorld.playerAt(x, 10);
        ItemStack sigil = new ItemStack(Valkyrie.SIGIL);
        player.m_21008_(InteractionHand.MAIN_HAND, sigil);
        return player.m_21205_();
    }

    private static void wheel(int slot) {
        SpidersTitanfallMod.PACKET_HANDLER.sendToServer(new RadialMessage(RadialMessage.SELECT, slot));
        if (slot == 0)
            SpidersTitanfallMod.PACKET_HANDLER.sendToServer(new RadialMessage(RadialMessage.CAST, 0));
    }

    private ValkyrieEntity summoned() {
        wheel(0);
        // The lookup follows the messages with no tick in between, so the summon must happen while
        // the packets are handled.
        ValkyrieEntity v = Valkyrie.find(GAME.overworld, player);
        assertNotNull(v, "summoned");
        return v;
    }

    @Test
    void theSigilWheelSummonsCallsSetsStanceAndReturnsHer() {
        ItemStack sigil = holdSigil(3410);
        ValkyrieEntity v = summoned();
        assertEquals(player.m_20148_(), sigil.m_41783_().m_128342_("FollowerBound"), "the sigil binds");
        // The player stands at z 10, so z 12 is two blocks ahead.
        assertEquals(12, v.m_20189_(), 1e-6, "two blocks ahead");
        wheel(3);
        assertEquals(ValkyrieEntity.PASSIVE, v.mode());
        // Moves the player 20 blocks along both x and z, so calling her must bring her back to
        // within 2.5 blocks.
        player.m_6027_(3430, 64, 30);
        GAME.tick(41); // the summon option's cooldown
        wheel(0);
        assertSame(v, Valkyrie.find(GAME.overworld, player), "called, not a second one");
        assertTrue(v.m_20270_(player) < 2.5, "at the player's side");
        wheel(4);
        assertTrue(v.m_213877_(), "returned to the sigil");
        GAME.tick(41);
        // A new summon after the return gives the same class, and her stance is back to AGGRESSIVE
        // although it was set to PASSIVE before.
        assertSame(v.getClass(), summoned().getClass());
        assertEquals(ValkyrieEntity.AGGRESSIVE, Valkyrie.find(GAME.overworld, player).mode(), "return resets the stance");
    }

    @Test
    void herDeathRekindlesTheSigilBeforeANewSummon() {
        holdSigil(3440);
        ValkyrieEntity v = summoned();
        // A 1000 hit leaves her dead at once.
        v.m_6469_(GAME.overworld.m_269111_().m_269341_(), 1000f);
        assertFalse(v.m_6084_());
        GAME.tick(25);
        assertTrue(player.m_36335_().m_41519_(Valkyrie.SIGIL), "the sigil cools down");
        // The cooldown is cleared by hand, so only the rekindling state can explain why the next
        // summon is refused.
        player.m_36335_().m_41527_(Valkyrie.SIGIL);
        wheel(0);
        assertNull(Valkyrie.find(GAME.overworld, player), "refused while rekindling");
    }

    @Test
    void herMenuKeepsHerGearAndNamesHerOnce() {
        holdSigil(3460);
        ValkyrieEntity v = summoned();
        // Slot 5 opens her inventory screen on the client.
        wheel(5);
        assertTrue(GAME.client.f_91080_ instanceof ValkyrieScreen, "her inventory screen");
        ValkyrieMenu menu = (ValkyrieMenu) player.f_36096_;
        ItemStack helmet = new ItemStack(net.mcreator.spiderstitanfall.init.SpidersTitanfallModItems.ECHO_HELMET.get());
        // Slot 1 rejects the helmet while slot 0 accepts it, so slot 0 of her menu takes head
        // gear.
        assertFalse(menu.f_38839_.get(1).m_5857_(helmet), "a helmet is not a chestplate");
        assertTrue(menu.f_38839_.get(0).m_5857_(helmet));
        menu.f_38839_.get(0).m_5852_(helmet);
        ValkyrieScreen screen = (ValkyrieScreen) GAME.client.f_91080_;
        // The name box and the Set button are found by type and label among the screen's children.
        EditBox box = (EditBox) screen.children().stream().filter(w -> w instanceof EditBox).findFirst().orElseThrow();
        box.setValue("Brunhild");
        Button set = (Button) screen.children().stream().filter(w -> w instanceof Button b && b.getMessage().getString().equals("Set")).findFirst().orElseThrow();
        set.onPress();
        // The helmet must be worn once the container closes.
        GAME.client.f_91074_.hostCloseContainer();
        assertSame(helmet.m_41720_(), v.m_6844_(EquipmentSlot.HEAD).m_41720_(), "worn on close");
        assertEquals("Brunhild", v.m_7755_().getString());
        // A second rename sent straight as a packet must leave the first name in place.
        SpidersTitanfallMod.PACKET_HANDLER.sendToServer(new ValkyrieMenu.Rename("Other"));
        assertEquals("Brunhild", v.m_7755_().getString(), "named only once");
        // ValkyrieMenu.load reads her stored inventory from the player, so slot 0 persists apart
        // from her.
        assertSame(helmet.m_41720_(), ValkyrieMenu.load(player).m_8020_(0).m_41720_(), "kept with the player");
    }

    @Test
    void theOwnerCannotHurtHerAndNoHitTakesMoreThanSixty() {
        holdSigil(3450);
        ValkyrieEntity v = summoned();
        assertFalse(v.m_6469_(player.m_269291_().m_269075_(player), 20f));
        float hp = v.m_21223_();
        v.m_6469_(GAME.overworld.m_269111_().m_269425_(), 500f);
        // A 500 hit costs exactly 60 health, the per-hit cap in the test name.
        assertEquals(hp - 60, v.m_21223_(), 1e-3);
    }

    @Test
    void theRecallButtonMintsANewSigilAndTheOldOneCrumbles() {
        ItemStack old = holdSigil(3480);
        // Her entity is removed at once, so the recall runs with no follower present.
        summoned().m_146870_();
        player.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
        // Opened directly, since the hand has just been emptied and the wheel is not used.
        ValkyrieMenu.open(player);
        ValkyrieScreen screen = (ValkyrieScreen) GAME.client.f_91080_;
        Button recall = (Button) screen.children().stream().filter(w -> w instanceof Button b && b.getMessage().getString().contains("Recall")).findFirst().orElseThrow();
        recall.onPress();
        ItemStack fresh = player.m_150109_().f_35974_.stream().filter(s -> s.m_150930_(Valkyrie.SIGIL)).findFirst().orElseThrow();
        // The minted sigil carries SigilEpoch 1; the old stack, held again, must no longer summon.
        assertEquals(1, fresh.m_41783_().m_128451_("SigilEpoch"));
        player.m_21008_(InteractionHand.MAIN_HAND, old);
        wheel(0);
        assertNull(Valkyrie.find(GAME.overworld, player), "the old sigil no longer summons");
    }

    @Test
    void anAggressiveValkyrieTakesOnAMonsterNearHerOwner() {
        holdSigil(3500);
        ValkyrieEntity v = summoned();
        // The DemonEye appears 4 blocks off along both x and z from the player, at y 65.
        var eye = spawn(GAME.overworld, net.mcreator.spiderstitanfall.mobs.demoneye.DemonEye.TYPE, 3504, 65, 14);
        float hp = eye.m_21223_();
        // Ticks up to 200 times, stopping once the eye is dead or below its starting health.
        for (int i = 0; i < 200 && eye.m_6084_() && eye.m_21223_() >= hp; i++)
            GAME.tick(1);
        assertTrue(!eye.m_6084_() || eye.m_21223_() < hp, "she fights it");
        wheel(3); // passive: she drops the fight
        // One tick after switching to passive is enough for her target to be cleared.
        GAME.tick(1);
        assertNull(v.m_5448_());
    }

    @Test
    void withADruidStaffInHandSheHealsHerHurtOwner() {
        // Her stored inventory is edited before the summon, so she comes out holding the staff.
        var box = ValkyrieMenu.load(player);
        box.m_6836_(ValkyrieMenu.WEAPON, new ItemStack(net.mcreator.spiderstitanfall.init.SpidersTitanfallModItems.DRUID_STAFF.get()));
        ValkyrieMenu.save(player, box);
        holdSigil(3490);
        ValkyrieEntity v = summoned();
        assertSame(net.mcreator.spiderstitanfall.init.SpidersTitanfallModItems.DRUID_STAFF.get(), v.m_21205_().m_41720_(), "armed from her inventory");
        // Health 8; six ticks later it must be 18, a heal of 10, along with the effect the message
        // calls saturation.
        player.m_21153_(8f);
        GAME.tick(6);
        assertEquals(18f, player.m_21223_(), 1e-3, "healed by 10");
        assertTrue(player.m_21023_(net.minecraft.world.effect.MobEffects.f_19618_), "saturation");
    }

    /** A flesh mouth beside her at x that she kills, so she carries its loot. */
    private static FleshMouthFlyer killedBy(ValkyrieEntity v, double x) {
        // The mouth appears at y 65, z 14; a 1000 hit sourced from her kills it at once, so she is
        // the killer.
        FleshMouthFlyer mouth = spawn(GAME.overworld, FleshMoth.MOUTH, x, 65, 14);
        mouth.m_6469_(v.m_269291_().m_269333_(v), 1000f);
        assertTrue(v.carrying(), "she carries its loot");
        return mouth;
    }

    @Test
    void herKillsLootIsCarriedToTheOwnerAndEarnsHerXp() {
        holdSigil(3510);
        ValkyrieEntity v = summoned();
        FleshMouthFlyer mouth = killedBy(v, 3512);
        assertTrue(GAME.overworld.m_6443_(net.minecraft.world.entity.item.ItemEntity.class, mouth.m_20191_().m_82400_(4), e -> true).isEmpty(), "nothing dropped");
        // XP earned is the mouth's max health times 0.6, truncated: a max health of 10 would give
        // 6.
        assertEquals((int) (mouth.m_21233_() * 0.6f), ValkyrieSkills.data(player).m_128451_("xp"));
        player.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
        // An empty-hand interaction by the owner makes her hand the carried loot over.
        player.m_36157_(v, InteractionHand.MAIN_HAND);
        assertFalse(v.carrying());
        assertTrue(player.m_150109_().f_35974_.stream().anyMatch(s -> s.m_150930_(FleshMoth.TOOTH)), "handed over");
    }

    @Test
    void leftWithoutHerOwnerSheDropsWhatSheCarriesBeforeSheFades() {
        holdSigil(3580);
        ValkyrieEntity v = summoned();
        killedBy(v, 3582);
        player.m_20242_(true); // it waits in the air of the nether
        // Sends the player to the nether at y 80, leaving her alone in the overworld.
        player.m_8999_(GAME.server.m_129880_(net.minecraft.world.level.Level.f_46429_), 3580.5, 80, 10.5, 0f, 0f);
        try {
            // 202 ticks apart; the finally block brings the player back even if ticking throws.
            GAME.tick(202);
        } finally {
            player.m_8999_(GAME.overworld, 3580.5, 64, 10.5, 0f, 0f);
            player.m_20242_(false);
        }
        assertTrue(v.m_213877_(), "she fades");
        // Looks within 2 blocks of where she stood for teeth and removes them before asserting, so
        // they are gone whatever the result.
        var dropped = GAME.overworld.m_6443_(net.minecraft.world.entity.item.ItemEntity.class, v.m_20191_().m_82400_(2), e -> e.m_32055_().m_150930_(FleshMoth.TOOTH));
        dropped.forEach(e -> e.m_146870_());
        assertFalse(dropped.isEmpty(), "the loot lies where she stood");
    }

    @Test
    void theSkillTreeOpensAndUnlocksANodeWithItsPoint() {
        holdSigil(3520);
        ValkyrieEntity v = summoned();
        // Max health before any unlock, so the +50 can be checked.
        float hp = v.m_21233_();
        wheel(6);
        assertTrue(GAME.client.f_91080_ instanceof ValkyrieSkillScreen);
        var screen = GAME.client.f_91080_;
        // Vitality I: column 1, row 0 of the grid the screen lays out
        GAME.client.hostClick(screen.f_96543_ / 2 - 160 + 116 + 46, screen.f_96544_ / 2 - 78 + 17, 0);
        assertTrue(ValkyrieSkills.has(player, "vit1"));
        assertEquals(hp + 50, v.m_21233_(), 1e-3);
        // The single point is spent, so the swift unlock sent next must be refused.
        assertEquals(0, ValkyrieSkills.points(player));
        SpidersTitanfallMod.PACKET_HANDLER.sendToServer(new ValkyrieSkills.Unlock("swift"));
        assertFalse(ValkyrieSkills.has(player, "swift"), "no points left");
    }

    @Test
    void theOwnerSneakUseSitsHerDown() {
        holdSigil(3540);
        ValkyrieEntity v = summoned();
        player.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
        player.m_20260_(true);
        // Sneak use by the owner sets the floor emote; it still holds after five ticks, and a
        // second use brings the emote back to 0.
        player.m_36157_(v, InteractionHand.MAIN_HAND);
        assertEquals(ValkyrieEntity.FLOOR, v.emote());
        GAME.tick(5);
        assertEquals(ValkyrieEntity.FLOOR, v.emote(), "she stays seated");
        player.m_36157_(v, InteractionHand.MAIN_HAND);
        assertEquals(0, v.emote());
    }

    @Test
    void besideAStillOwnerSheSitsAndLaterComesForAPat() {
        holdSigil(3560);
        ValkyrieEntity v = summoned();
        java.util.Set<Integer> seen = new java.util.HashSet<>();
        // Up to 3000 ticks, recording every emote seen, until a pat appears.
        for (int i = 0; i < 3000 && !seen.contains(ValkyrieEntity.PAT); i++) {
            // Fires at ticks 549, 1099, 1649, 2199 and 2749; each 0.2-block shift ends the owner's
            // stillness while no floor sit has yet been seen.
            if (i % 550 == 549 && !seen.contains(ValkyrieEntity.FLOOR)) // no sit rolled yet: the owner shifts, so the pat waits
                player.m_6027_(player.m_20185_() + 0.2, 64, player.m_20189_());
            GAME.tick(1);
            seen.add(v.emote());
        }
        assertTrue(seen.contains(ValkyrieEntity.FLOOR), "a floor sit, with no seat near");
        assertTrue(seen.contains(ValkyrieEntity.PAT), "a pat after 30 still seconds");
        GAME.tick(6); // past the pat's grace
        // Moving the player 10 blocks along x must end her emote within one tick.
        player.m_6027_(3570, 64, 10);
        GAME.tick(1);
        assertEquals(0, v.emote(), "the owner moved");
    }

    @Test
    void aValkyrieSummonedOnTheServerIsDrawnAndNamedOnTheClientHud() {
        holdSigil(0.5); // beside the client's player at the spawn
        ValkyrieEntity v = summoned();
        // One client frame; the returned record holds the HUD texts and the level renderer's
        // buffers hold the draws.
        var g = GAME.client.hostRenderFrame(0f, 0, 0);
        assertTrue(g.hostTexts.stream().anyMatch(t -> t.text().contains("Valkyrie of Cinders")), "her name on the HUD");
        // Her health shows as rounded max over rounded max, e.g. 100.4 would read "100 / 100".
        assertTrue(g.hostTexts.stream().anyMatch(t -> t.text().contains(Math.round(v.m_21233_()) + " / " + Math.round(v.m_21233_()))));
        assertTrue(GAME.client.m_91269_().m_110104_().hostAll().stream()
                .anyMatch(d -> String.valueOf(d.type().hostTexture()).endsWith("textures/entities/valkyrie.png")), "she is drawn");
    }
}
