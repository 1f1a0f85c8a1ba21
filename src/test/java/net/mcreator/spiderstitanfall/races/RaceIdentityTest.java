/*
 * Checks choosing a race and what follows from it: the picker screen and its wrap-around, refusal
 * of unknown or repeated choices, pools and max health set from the race, the name emblem, the PvP
 * counter bonus, pool refills on respawn and waking, and the race admin commands. Method order is
 * only pinned for the respawn test, which is forced last because it replaces the shared player.
 * Every other test relies on the base class clearing race data around it.
 */
package net.mcreator.spiderstitanfall.races;

import static org.junit.jupiter.api.Assertions.*;

import java.util.UUID;

import com.mojang.authlib.GameProfile;
import net.mcreator.spiderstitanfall.races.client.RaceClient;
import net.mcreator.spiderstitanfall.races.client.RaceSelectScreen;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerWakeUpEvent;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/** Race identity and data. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class RaceIdentityTest extends RaceTestSupport {

	@Test
	void chooseButtonOnPickerSetsRaceFillsPoolsAndSyncs() {
		game.client.m_91152_(new RaceSelectScreen());
		clickButton(">"); // terrarian -> netharian -> endarian
		clickButton(">");
		clickButton("Choose");
		CompoundTag t = RaceData.get(p);
		assertEquals("endarian", t.m_128461_("race"));
		// Max health is the base 20 plus endarian's +4, giving 24, and current health is filled to
		// that max.
		assertEquals(24.0, maxHp(), 1e-6, "endarian hp 120 -> +4 max health");
		assertEquals(24.0f, p.m_21223_(), 1e-6);
		// Endarian pools are filled on choice: 100 mana, 120 stamina and 120 soul.
		assertEquals(100f, t.m_128457_("mana"));
		assertEquals(120f, t.m_128457_("stamina"));
		assertEquals(120f, t.m_128457_("soul"));
		assertNull(game.client.f_91080_, "picker closes");
		assertEquals("endarian", RaceClient.data.m_128461_("race"), "synced to the client");
		// The last message to the player names the chosen race.
		assertTrue(p.hostMessages.get(p.hostMessages.size() - 1).getString().contains("Endarian"));
		// a second choice is ignored
		choose("netharian");
		assertEquals("endarian", RaceData.get(p).m_128461_("race"));
	}

	@Test
	void pickerFlipsBackwardsWrappingToTheLastRace() {
		game.client.m_91152_(new RaceSelectScreen());
		// Stepping back from the first race wraps to the end of the list, which is souldarian.
		clickButton("<");
		clickButton("Choose");
		assertEquals("souldarian", RaceData.get(p).m_128461_("race"));
	}

	@Test
	void unknownRaceIsRefused() {
		choose("dwarf");
		assertFalse(RaceData.hasRace(p));
	}

	@Test
	void pickerOpensOnJoinOnlyWithoutRace() {
		// Removing and re-adding the player runs the join path, which opens the picker only while
		// no race is set.
		game.server.m_6846_().removePlayer(p);
		game.server.m_6846_().addPlayer(p);
		assertInstanceOf(RaceSelectScreen.class, game.client.f_91080_);
		game.client.m_91152_(null);
		choose("terrarian");
		game.server.m_6846_().removePlayer(p);
		game.server.m_6846_().addPlayer(p);
		assertNull(game.client.f_91080_);
	}

	@Test
	void emblemOnNameTagAndTabListEverywhere() {
		choose("netharian");
		// The emblem prefix must appear in the display name, the tab-list name and the client's
		// name tag, each built from the plain name.
		assertEquals("netharian", RaceTags.CLIENT.get(p.m_20148_()), "RaceTags.Msg reached the client");
		assertEquals("\uE101 " + p.m_7755_().getString(), p.m_5446_().getString());
		assertEquals("\uE101 " + p.m_7755_().getString(), p.m_8957_().getString(), "tab list");
		assertEquals("\uE101 " + p.m_7755_().getString(), game.client.f_91074_.m_5446_().getString(), "name tag on the client");
		command("race reset");
		assertNull(RaceTags.CLIENT.get(p.m_20148_()), "reset drops the emblem");
		assertEquals(p.m_7755_().getString(), p.m_5446_().getString());
		// After reset the tab-list name is null again, not just the bare name.
		assertNull(p.m_8957_());
	}

	@Test
	void pvpCounterBonusOnlyForTheCounteringRace() {
		choose("terrarian");
		ServerPlayer other = new ServerPlayer(game.server, game.overworld, new GameProfile(UUID.randomUUID(), "Rival"));
		other.m_6034_(5001.5, 64, 0.5);
		game.overworld.m_7967_(other);
		try {
			RaceData.chooseRace(other, "souldarian");
			float before = other.m_21223_();
			other.m_6469_(p.m_269291_().m_269075_(p), 4f);
			// Terrarian against souldarian: 4 damage * 1.1 gives 4.4 taken.
			assertEquals(before - 4.4f, other.m_21223_(), 1e-4, "terrarian counters souldarian: +10%");
			float mine = p.m_21223_();
			p.m_6469_(p.m_269291_().m_269075_(other), 4f);
			// Souldarian hitting terrarian gets no bonus, so the counter applies in one direction
			// only.
			assertEquals(mine - 4f, p.m_21223_(), 1e-4, "the reverse gets no bonus");
		} finally {
			other.m_146870_();
		}
	}

	@Test
	void refreshCapsPoolsAndHealthAfterScars() {
		choose("endarian");
		CompoundTag t = RaceData.get(p);
		// Mana is pushed far above the endarian max of 100 and a scar of 6 is set, so refresh must
		// clamp the pool and lower max health.
		t.m_128350_("mana", 999);
		t.m_128350_("scar", 6);
		RaceData.refresh(p);
		assertEquals(100f, t.m_128457_("mana"), "pool clamped to max");
		// 20 base + 4 race - 6 scar = 18 max health, and current health is brought down to it.
		assertEquals(18.0, maxHp(), 1e-6, "+4 race health - 6 scar");
		assertEquals(18f, p.m_21223_(), 1e-6);
	}

	@Test
	@Order(Integer.MAX_VALUE) // runs last: the respawn puts a new player in the shared player's place
	void respawnRefillsAndWakeRefills() {
		choose("terrarian");
		CompoundTag t = RaceData.get(p);
		t.m_128350_("mana", 1);
		t.m_128350_("stamina", 2);
		// A normal respawn returns a new player whose pools refill to the terrarian maxima of 140
		// mana and 120 stamina.
		ServerPlayer np = game.server.m_6846_().hostRespawn(p, false);
		t = RaceData.get(np);
		assertEquals(140f, t.m_128457_("mana"));
		assertEquals(120f, t.m_128457_("stamina"));
		Abilities.tmp(np).m_128379_("djFall", true);
		t.m_128350_("mana", 1);
		// The true flag takes the path the message below calls leaving the End, which keeps mana
		// at 1 rather than refilling it.
		np = game.server.m_6846_().hostRespawn(np, true);
		t = RaceData.get(np);
		assertEquals(1f, t.m_128457_("mana"), "leaving the End keeps the pools");
		MinecraftForge.EVENT_BUS.post(new PlayerWakeUpEvent(np, false, true));
		assertEquals(140f, t.m_128457_("mana"));
		// Waking refills mana on the server and syncs the same value to the client copy.
		assertEquals(140f, RaceClient.data.m_128457_("mana"));
	}

	@Test
	void adminCommands() {
		// Commands report 0 when they fail: here unlockall with no race, and soulunlock at op
		// level 0.
		assertEquals(0, command("race unlockall"), "needs a race first");
		assertEquals(0, command("race soulunlock", 0), "operators only");
		choose("netharian");
		command("race completemissions");
		// completemissions sets the WALK counter to 100000.
		assertEquals(100_000, Skills.counter(RaceData.get(p), "WALK"), 1e-6);
		command("race soulunlock");
		assertTrue(Skills.soulUnlocked(RaceData.get(p)));
		RaceData.get(p).m_128469_("cd").m_128356_("x", 99);
		RaceData.get(p).m_128350_("mana", 0);
		command("race resetcooldowns");
		// resetcooldowns leaves the cd compound empty and refills mana to the current maximum.
		assertTrue(RaceData.get(p).m_128469_("cd").m_128456_());
		assertEquals(Skills.maxMana(RaceData.get(p)), RaceData.get(p).m_128457_("mana"));
		RaceData.get(p).m_128350_("soul", 0);
		command("soulenergyfill");
		assertEquals(Skills.maxSoul(RaceData.get(p)), RaceData.get(p).m_128457_("soul"));
		command("race unlockall");
		CompoundTag t = RaceData.get(p);
		assertTrue(Skills.unlocked(t, "netharian_0"));
		assertTrue(Skills.unlocked(t, "soul_withering_0"));
		assertFalse(Skills.subclass(t).isEmpty());
		assertTrue(SoulWeapons.hasWeapon(p), "the soul weapon is conjured");
		t.m_128359_("bar0", "healing");
		command("race reset");
		assertFalse(RaceData.hasRace(p));
		// Reset drops the race and its nodes and puts max health back to 20, but the spell bar
		// entry survives.
		assertEquals("healing", RaceData.get(p).m_128461_("bar0"), "reset keeps the spell bar");
		assertFalse(RaceData.get(p).m_128441_("nodes"));
		assertEquals(20.0, maxHp(), 1e-6);
		assertInstanceOf(RaceSelectScreen.class, game.client.f_91080_, "reset opens the picker");
	}
}
