/*
 * Drives the radial ability wheel end to end on the game host. It covers the weapon registry and
 * per-player cooldown storage, opening the wheel with sneak-use and picking a sector. It also
 * covers casting, with its effects on health, durability, mana and cooldowns, the cooldown sync to
 * the client at login, item tooltips and the rebindable controls. stand resets the shared players
 * before each test, moves the player to x 7200.5 and clears both the stored ability cooldowns and
 * the staff's item cooldown; clean puts the static Controls bindings back to USE. hold, press and
 * sentSince drive the client and read outgoing packets by their index in the handler's sent list.
 */
package net.mcreator.spiderstitanfall.runes;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import host.Game;
import host.Launcher;
import net.mcreator.spiderstitanfall.SpidersTitanfallMod;
import net.mcreator.spiderstitanfall.init.SpidersTitanfallModItems;
import net.mcreator.spiderstitanfall.races.client.Controls;
import net.mcreator.spiderstitanfall.races.client.ControlsScreen;
import net.mcreator.spiderstitanfall.radial.RadialClientState;
import net.mcreator.spiderstitanfall.radial.RadialCooldownSync;
import net.mcreator.spiderstitanfall.radial.RadialMessage;
import net.mcreator.spiderstitanfall.radial.RadialWeapons;
import net.mcreator.spiderstitanfall.radial.client.RadialScreen;
import net.minecraft.client.KeyMapping;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The radial ability wheel: opening it, picking and casting abilities, cooldowns and their sync, tooltips, controls. */
class RadialMenuTest {
    /**
     * Casting it from 5 health should leave 15 and a 100-tick recharge, which chat reports as 5s
     * at 20 ticks a second.
     */
    static final int MEND = 2; // the druid staff's third option: heal 10, Saturation, 100 ticks
    final Game game = Launcher.boot();
    final ServerPlayer sp = game.player;
    final Item staff = SpidersTitanfallModItems.DRUID_STAFF.get();
    /**
     * The key under which this staff's cooldown array is stored in the player's persisted NBT and
     * in the client state.
     */
    final String staffId = "spiders_titanfall:druid_staff";

    /** The staff in the player's main hand, with the given ability selected (-1: none), as the client then sees it. */
    void hold(int ability) {
        ItemStack s = new ItemStack(staff);
        // A negative ability leaves the stack without the tag, so the weapon's default selection
        // applies.
        if (ability >= 0)
            s.m_41784_().m_128405_(RadialWeapons.TAG, ability);
        sp.m_8061_(EquipmentSlot.MAINHAND, s);
        game.tick(1);
    }

    List<Object> sentSince(int from) {
        List<Object> all = SpidersTitanfallMod.PACKET_HANDLER.sent;
        // Copied so later sends do not change the returned list; from is a size of the sent list
        // taken before the action under test.
        return List.copyOf(all.subList(from, all.size()));
    }

    void press(KeyMapping key) {
        // Held down for one tick so the client's key handling sees the press, then released so the
        // key is not still down in later ticks or tests.
        KeyMapping.hostPress(key, true);
        game.tick(1);
        KeyMapping.hostPress(key, false);
    }

    @BeforeEach
    void stand() {
        RuneTestKit.reset(game);
        sp.m_6021_(7200.5, 65, 0.5);
        // Removing the whole cooldown compound from the persisted player tag leaves every radial
        // ability ready.
        sp.getPersistentData().m_128469_(Player.PERSISTED_NBT_TAG).m_128473_("SpidersRadialCooldowns");
        sp.m_36335_().m_41527_(staff);
    }

    @AfterEach
    void clean() {
        // The Controls bindings are static and outlive a test, so a test that rebinds them relies
        // on this restore.
        Controls.weaponWheel = Controls.Button.USE;
        Controls.weaponCast = Controls.Button.USE;
    }

    @Test
    void registryKnowsTheStaffsAndKeepsCooldownsOnThePlayer() {
        for (var item : List.of(SpidersTitanfallModItems.DRUID_STAFF, SpidersTitanfallModItems.ECHO_STAFF,
                SpidersTitanfallModItems.FIRE_STAFF, SpidersTitanfallModItems.ECHO_GREATSWORD))
            assertTrue(RadialWeapons.get(new ItemStack(item.get())) != null, item.getId().toString());
        ItemStack stack = new ItemStack(staff);
        // With no tag the staff defaults to slot 1; the stored 99 lies outside its five options
        // and falls back to that same slot.
        assertEquals(1, RadialWeapons.getSlot(stack, RadialWeapons.get(stack)), "Piercing Vine by default");
        stack.m_41784_().m_128405_(RadialWeapons.TAG, 99);
        assertEquals(1, RadialWeapons.getSlot(stack, RadialWeapons.get(stack)));
        int from = SpidersTitanfallMod.PACKET_HANDLER.sent.size();
        RadialWeapons.setCooldown(sp, staff, 3, 200);
        // setCooldown stores an absolute game time, the current time plus the 200-tick duration,
        // rather than the duration.
        long readyAt = game.overworld.m_46467_() + 200;
        // One entry per option, five in all, with only index 3 set.
        assertArrayEquals(new long[]{0, 0, 0, readyAt, 0},
                sp.getPersistentData().m_128469_(Player.PERSISTED_NBT_TAG).m_128469_("SpidersRadialCooldowns").m_128467_(staffId));
        // from was taken just before setCooldown, so the first packet since is the sync that
        // setCooldown sent.
        assertInstanceOf(RadialCooldownSync.class, sentSince(from).get(0));
        assertEquals(readyAt, RadialClientState.readyAt(staffId, 3));
        // Piercing Vine at index 1 costs exactly 10 mana and Area Heal at index 0 costs 20 within
        // a float tolerance.
        assertEquals(10f, RadialWeapons.manaFor(RadialWeapons.get(stack).options().get(1)));
        assertEquals(20f, RadialWeapons.manaFor(RadialWeapons.get(stack).options().get(0)), 1e-4);
    }

    @Test
    void sneakUseOpensTheWheelAndTheItemIsNotUsed() {
        hold(-1);
        game.client.f_91074_.m_20260_(true);
        game.tick(1); // the shift state reaches the server
        assertTrue(sp.m_6144_());
        // Button 1 is a right-click; with sneak held it must be handled and open the wheel rather
        // than use the staff.
        assertTrue(game.client.hostClick(0, 0, 1));
        assertInstanceOf(RadialScreen.class, game.client.f_91080_);
        assertFalse(sp.m_21023_(MobEffects.f_19605_), "the staff's own right-click effect is suppressed");
    }

    @Test
    void clickingASectorSelectsThatAbility() {
        hold(-1);
        // A 200-tick cooldown on option 0 gives the wheel a remaining time to show next to Area
        // Heal.
        RadialWeapons.setCooldown(sp, staff, 0, 200);
        game.client.f_91074_.m_20260_(true);
        game.client.hostClick(0, 0, 1);
        RadialScreen wheel = assertInstanceOf(RadialScreen.class, game.client.f_91080_);
        game.tick(20); // the client's clock catches up with the server's
        String text = String.join(" ", game.client.hostRenderFrame(0, 0, 0).hostStrings());
        // After 20 ticks, 180 of the 200 ticks remain, drawn as 9.0s, while the other two shown
        // options read Ready.
        assertTrue(text.startsWith("Area Heal 9.0s ✿ Piercing Vine Ready Mend Ready"), text);
        // For MEND = 2: -π/2 + 4π/5 = 3π/10, about 54° below the rightward horizontal because
        // screen y grows downward, so a click at radius 70 lands about (+41, +57) from the centre.
        double angle = -Math.PI / 2 + MEND * 2 * Math.PI / 5; // sector centres run clockwise from the top
        int from = SpidersTitanfallMod.PACKET_HANDLER.sent.size();
        // A left-click on a sector sends a select message; the server stores the choice in the
        // held stack's tag, the wheel closes and chat names the ability.
        game.client.hostClick(wheel.f_96543_ / 2.0 + Math.cos(angle) * 70, wheel.f_96544_ / 2.0 + Math.sin(angle) * 70, 0);
        assertInstanceOf(RadialMessage.class, sentSince(from).get(0));
        assertEquals(MEND, sp.m_21205_().m_41783_().m_128451_(RadialWeapons.TAG));
        assertNull(game.client.f_91080_);
        assertTrue(sp.hostMessages.get(sp.hostMessages.size() - 1).getString().contains("Mend"));
    }

    @Test
    void useCastsTheSelectedAbilityThenItRecharges() {
        hold(MEND);
        // Starting at 5 health makes the heal visible: the cast must bring it to 15.
        sp.m_21153_(5);
        long now = game.overworld.m_46467_();
        // A right-click without sneak casts the selected ability instead of opening the wheel.
        game.client.hostClick(0, 0, 1);
        assertEquals(15, sp.m_21223_(), 1e-4);
        assertTrue(sp.m_21023_(MobEffects.f_19618_));
        assertEquals(2, sp.m_21205_().m_41773_(), "durability spent");
        assertEquals(now + 100, RadialClientState.readyAt(staffId, MEND), "synced to the client");
        assertTrue(sp.m_36335_().m_41519_(staff), "shared item cooldown");

        int from = SpidersTitanfallMod.PACKET_HANDLER.sent.size();
        game.client.hostClick(0, 0, 1); // blocked silently by the item cooldown
        assertTrue(sentSince(from).stream().noneMatch(m -> m instanceof RadialCooldownSync));
        // Item cooldowns are kept separately on the server player and the client player, so both
        // are cleared; the next click then meets only the ability's own cooldown.
        sp.m_36335_().m_41527_(staff);
        game.client.f_91074_.m_36335_().m_41527_(staff);
        game.client.hostClick(0, 0, 1);
        // No ticks have passed since the cast, so all 100 ticks remain and the message shows 5s.
        assertEquals("§cMend §7is recharging: §f5s", sp.hostMessages.get(sp.hostMessages.size() - 1).getString());
    }

    @Test
    void aPlayerWithARacePaysManaForACast() {
        hold(MEND);
        var race = net.mcreator.spiderstitanfall.races.RaceData.get(sp);
        // Once the player has a race, casts cost mana; 13 is one short of the 14 the refusal names
        // for Mend.
        race.m_128359_("race", "terrarian");
        race.m_128350_("mana", 13);
        try {
            game.client.hostClick(0, 0, 1);
            assertEquals("§9Not enough mana §7(14 needed)", sp.hostMessages.get(sp.hostMessages.size() - 1).getString());
            // A refused cast writes no cooldown entry for the staff.
            assertFalse(sp.getPersistentData().m_128469_(Player.PERSISTED_NBT_TAG).m_128469_("SpidersRadialCooldowns").m_128441_(staffId), "nothing cast");
            race.m_128350_("mana", 50);
            game.client.hostClick(0, 0, 1);
            // 50 minus the 14 the cast costs leaves 36.
            assertEquals(36, net.mcreator.spiderstitanfall.races.RaceData.mana(sp), 1e-3);
        } finally {
            // Removing the race tag and syncing it keeps later tests from paying mana.
            sp.getPersistentData().m_128469_(Player.PERSISTED_NBT_TAG).m_128473_(net.mcreator.spiderstitanfall.races.RaceData.KEY);
            net.mcreator.spiderstitanfall.races.RaceData.sync(sp, false);
        }
    }

    @Test
    void aCastFromAnotherHotbarSlotIsIgnored() {
        hold(MEND);
        sp.m_21153_(5);
        // After reset the selected hotbar slot is 0, so a CAST naming slot 4 is ignored and health
        // stays at 5.
        SpidersTitanfallMod.PACKET_HANDLER.sendToServer(new RadialMessage(RadialMessage.CAST, 4));
        assertEquals(5, sp.m_21223_(), 1e-4);
        // Index 9 is past the staff's last option, 4, so the stored selection stays at MEND.
        SpidersTitanfallMod.PACKET_HANDLER.sendToServer(new RadialMessage(RadialMessage.SELECT, 9));
        assertEquals(MEND, sp.m_21205_().m_41783_().m_128451_(RadialWeapons.TAG), "out-of-range picks are dropped");
    }

    @Test
    void loginSendsEveryWeaponsCooldowns() {
        RadialWeapons.setCooldown(sp, staff, 4, 60);
        // Clearing the client's array means only the login sync can bring back the ready time for
        // index 4.
        RadialClientState.set(staffId, new long[0]);
        int from = SpidersTitanfallMod.PACKET_HANDLER.sent.size();
        // Posting the login event straight on the Forge bus runs the mod's login handling without
        // reconnecting.
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(sp));
        // At least one sync per weapon is expected; the registry test lists four radial weapons.
        assertTrue(sentSince(from).stream().filter(m -> m instanceof RadialCooldownSync).count() >= 4);
        assertEquals(game.overworld.m_46467_() + 60, RadialClientState.readyAt(staffId, 4));
    }

    @Test
    void tooltipNamesTheAbilityAndTheControls() {
        ItemStack stack = new ItemStack(staff);
        List<String> lines = stack.m_41651_(sp, TooltipFlag.f_256752_).stream().map(Component::getString).toList();
        assertTrue(lines.contains("§aAbility: §fPiercing Vine"), lines::toString);
        assertTrue(lines.contains("§7Sneak + use: ability wheel"));
        assertTrue(lines.contains("§7Use: cast"));
        // Rebinding cast to ATTACK must change the tooltip's control line; clean restores the
        // binding afterwards.
        Controls.weaponCast = Controls.Button.ATTACK;
        assertTrue(stack.m_41651_(sp, TooltipFlag.f_256752_).stream().anyMatch(c -> c.getString().equals("§7Attack: cast")));
    }

    @Test
    void otherControlsOpenAndCastThroughKeysAndAttack() {
        // With the wheel on a key and cast on attack, a right-click must neither open the wheel
        // nor cast.
        Controls.weaponWheel = Controls.Button.KEY;
        Controls.weaponCast = Controls.Button.ATTACK;
        hold(MEND);
        sp.m_21153_(5);
        game.client.hostClick(0, 0, 1);
        assertNull(game.client.f_91080_, "use no longer opens or casts");
        assertEquals(5, sp.m_21223_(), 1e-4);
        // Button 0, the attack click, now casts Mend: 5 + 10 = 15.
        assertTrue(game.client.hostClick(0, 0, 0));
        assertEquals(15, sp.m_21223_(), 1e-4);
        press(Controls.WEAPON_WHEEL);
        assertInstanceOf(RadialScreen.class, game.client.f_91080_);
        // The wheel is closed first so that the CONTROLS key is pressed with no screen open.
        game.client.m_91152_(null);
        press(Controls.CONTROLS);
        assertInstanceOf(ControlsScreen.class, game.client.f_91080_);
    }
}
