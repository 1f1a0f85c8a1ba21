/*
 * Tests race abilities end to end on RaceTestSupport's shared game. Some cases send
 * RaceActionMessage actions straight through RaceClient_send; others go through client input:
 * keys, clicks on the skill tree, inventory boxes and the ability wheel. Most checks read the race
 * tag from RaceData.get, with its mana and stamina floats, bar slots, the cd compound of
 * per-ability expiry times and day counts, and Skills counters. now reads a time value from the
 * overworld that cooldown expiries are compared with. Tests cover equipping and cycling, cost and
 * cooldown refusals, a once-per-day ultimate, recipe steps, passives, riposte and mana shield,
 * regeneration and stamina, spell lockout and charging, item boxes, double jump and the wheel.
 */
package net.mcreator.spiderstitanfall.races;

import static org.junit.jupiter.api.Assertions.*;

import net.mcreator.spiderstitanfall.races.client.AbilityWheelScreen;
import net.mcreator.spiderstitanfall.races.client.RaceClient;
import net.mcreator.spiderstitanfall.races.client.SkillTreeScreen;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

/** Abilities, ultimates, spells, the ability bar, double jump and the ability wheel. */
class AbilitiesTest extends RaceTestSupport {

	/**
	 * A tap is a press and a release, each followed by one tick so the client sees both edges; a
	 * hold of 14 ticks opens the wheel instead, as the later tests show.
	 */
	static void tapX() {
		game.client.hostKey(GLFW.GLFW_KEY_X, true);
		game.tick(1);
		game.client.hostKey(GLFW.GLFW_KEY_X, false);
		game.tick(1);
	}

	static long now() {
		return game.overworld.m_46467_();
	}

	@Test
	void equipFromTreeCycleWithXAndCastWithUse() throws Exception {
		choose("terrarian");
		// Unlocking the first three terrarian nodes makes terrarian_2 an unlocked ability node
		// that can be clicked.
		for (String id : new String[] {"terrarian_0", "terrarian_1", "terrarian_2"})
			RaceData.unlock(p, id, true);
		SkillTreeScreen s = new SkillTreeScreen();
		game.client.m_91152_(s);
		// SkillTreeTest's layout helper gives where terrarian_2 is drawn, so the click hits that
		// node.
		float[] at = SkillTreeTest.screenPos(s, Skills.NODES.get("terrarian_2"));
		game.client.hostClick(at[0], at[1], 0);
		assertEquals("stoneskin", RaceData.get(p).m_128461_("bar3"), "clicking an unlocked ability node equips it");
		game.client.m_91152_(null);
		// With the screen closed, one tap moves RaceClient.mode to 3, the bar slot just filled.
		tapX();
		assertEquals(3, RaceClient.mode, "X steps to the filled ability slot");
		game.client.hostClick(0, 0, 1);
		CompoundTag t = RaceData.get(p);
		assertNotNull(p.m_21124_(MobEffects.f_19606_), "stoneskin resistance");
		assertTrue(Abilities.active(p, "stoneskin"));
		// Mana here starts at 140 and stoneskin costs 25, leaving 115; the cooldown expiry is now
		// plus 900.
		assertEquals(140 - 25, t.m_128457_("mana"), 1e-3);
		assertEquals(now() + 900, t.m_128469_("cd").m_128454_("stoneskin"));
		assertEquals(1, Skills.counter(t, "ABILITY_CAST"));
		// A second right click during the cooldown must leave mana at 115 and send a message
		// containing "recharging".
		game.client.hostClick(0, 0, 1);
		assertEquals(140 - 25, t.m_128457_("mana"), 1e-3, "recharging: no second cast");
		assertTrue(p.hostMessages.get(p.hostMessages.size() - 1).getString().contains("recharging"));
		// timed flag: stoneskin stops knockback
		p.m_20256_(Vec3.f_82478_);
		p.m_147240_(1.0, 1, 0);
		assertEquals(0, p.m_20184_().m_82553_(), 1e-9);
	}

	@Test
	void castRefusedWithoutManaOrOwnership() {
		choose("terrarian");
		// Sent before any node is unlocked, so no cd compound is written at all.
		RaceClient_send(RaceActionMessage.CAST, "stoneskin");
		assertFalse(RaceData.get(p).m_128441_("cd"), "not owned");
		RaceData.unlock(p, "terrarian_0", true);
		RaceData.unlock(p, "terrarian_1", true);
		RaceData.unlock(p, "terrarian_2", true);
		// 10 mana is below stoneskin's 25, so the cast fails without writing a cooldown.
		RaceData.get(p).m_128350_("mana", 10);
		RaceClient_send(RaceActionMessage.CAST, "stoneskin");
		assertEquals(0, RaceData.get(p).m_128469_("cd").m_128454_("stoneskin"));
		assertTrue(p.hostMessages.get(p.hostMessages.size() - 1).getString().contains("Not enough mana"));
	}

	@Test
	void ultimateOncePerDay() {
		choose("terrarian");
		command("race unlockall");
		// The first cast at 1000 records day 1 under day_avatar_of_earth; a second cast that same
		// day is refused.
		game.overworld.m_8615_(1000);
		RaceClient_send(RaceActionMessage.CAST, "avatar_of_earth");
		CompoundTag cd = RaceData.get(p).m_128469_("cd");
		assertEquals(1, cd.m_128454_("day_avatar_of_earth"));
		assertEquals(1, Skills.counter(RaceData.get(p), "ULT_CAST"));
		RaceClient_send(RaceActionMessage.CAST, "avatar_of_earth");
		assertTrue(p.hostMessages.get(p.hostMessages.size() - 1).getString().contains("spent until the next dawn"));
		// Moving from 1000 to 25000, a step of 24000, reaches day 2, so the ultimate casts again
		// and records 2.
		game.overworld.m_8615_(25000);
		RaceClient_send(RaceActionMessage.CAST, "avatar_of_earth");
		assertEquals(2, RaceData.get(p).m_128469_("cd").m_128454_("day_avatar_of_earth"));
		game.tick(2); // the channel ticks without error
	}

	@Test
	void recipeAbilityRunsItsSteps() {
		choose("souldarian");
		RaceData.unlock(p, "souldarian_0", true);
		RaceData.unlock(p, "souldarian_1", true);
		// Health 8 and an effect added beforehand, so the heal and cleanse steps each have
		// something to change.
		p.m_21153_(8f);
		p.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 200, 0));
		RaceClient_send(RaceActionMessage.CAST, "spirit_mend");
		assertTrue(p.m_21223_() > 8f, "heal step");
		assertNull(p.m_21124_(MobEffects.f_19614_), "cleanse step");
		// Mana here starts at 120 and the recipe costs 25.
		assertEquals(120 - 25, RaceData.get(p).m_128457_("mana"), 1e-3);
	}

	@Test
	void passivesPoisonImmunityAndNineLives() {
		choose("terrarian");
		command("race unlockall");
		p.m_21195_(MobEffects.f_19614_);
		// The effect is removed first, so the result shows whether the new one was accepted.
		assertFalse(p.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 100, 0)), "poison_immune denies poison");
		p.m_21153_(10f);
		p.f_19802_ = 0;
		// 50 damage against 10 health would kill; Nine Lives must leave 4 instead.
		p.m_6469_(p.m_269291_().m_269341_(), 50f);
		assertEquals(4f, p.m_21223_(), 1e-4, "Nine Lives leaves 4 health");
		assertFalse(p.m_21224_());
	}

	@Test
	void riposteParriesAndManaShieldAbsorbs() {
		unlockPath("terrarian", "terrarian_0", "terrarian_1", "terrarian_2", "terrarian_4", "pridesword_cap", "pridesword_1", "pridesword_2");
		var w = new net.minecraft.world.entity.monster.WitherSkeleton(net.minecraft.world.entity.EntityType.f_20497_, game.overworld);
		// Spawned directly, not through MobsWorld, so the finally block removes it.
		w.m_6034_(5002.5, 64, 0.5);
		game.overworld.m_7967_(w);
		try {
			RaceClient_send(RaceActionMessage.CAST, "riposte");
			float hp = p.m_21223_();
			assertFalse(p.m_6469_(p.m_269291_().m_269333_(w), 6f), "parried");
			assertEquals(hp, p.m_21223_());
			// The wither skeleton starts at 20; a strike of 10 scaled by 1.1 for Pride leaves 20 -
			// 11 = 9.
			assertEquals(20f - 10f * 1.1f, w.m_21223_(), 1e-4, "struck back for 10, with Pride");
			assertFalse(Abilities.active(p, "riposte"), "one parry");
		} finally {
			w.m_146870_();
		}
		// Reset before building the second path, for mana shield.
		clearRace();
		unlockPath("terrarian", "terrarian_0", "terrarian_1", "terrarian_2", "terrarian_4", "romanian_cap", "romanian_1", "romanian_2", "romanian_4", "romanian_5");
		RaceClient_send(RaceActionMessage.CAST, "mana_shield");
		float hp = p.m_21223_(), mana = RaceData.mana(p);
		p.f_19802_ = 0;
		p.m_6469_(p.m_269291_().m_269341_(), 4f);
		assertEquals(hp, p.m_21223_(), 1e-4, "mana took the hit");
		// A 4 damage hit costs 8 mana and no health, two mana per point of damage.
		assertEquals(mana - 8f, RaceData.mana(p), 1e-3);
	}

	@Test
	void manaRegenAndSprintDrainStamina() {
		choose("terrarian");
		CompoundTag t = RaceData.get(p);
		game.tick(45); // regen waits 40 ticks after the last mana use
		t.m_128350_("mana", 0);
		game.tick(30);
		// Mana is zeroed after the wait, so 30 ticks give 30 × MANA_REGEN, within 0.2.
		assertEquals(30 * RaceEvents.MANA_REGEN, t.m_128457_("mana"), 0.2);
		p.m_6858_(true);
		game.tick(10);
		// Stamina starts at 120; 10 sprinting ticks drain 10 × STAMINA_DRAIN, within 0.5.
		assertEquals(120 - 10 * RaceEvents.STAMINA_DRAIN, t.m_128457_("stamina"), 0.5);
		p.m_6858_(false);
		// 0.1 stamina is emptied by one tick of sprinting, which must end the sprint.
		t.m_128350_("stamina", 0.1f);
		p.m_6858_(true);
		game.tick(1);
		assertFalse(p.m_20142_(), "out of stamina stops the sprint");
	}

	@Test
	void passiveTickingStepHeightAndSurvivedDays() {
		choose("terrarian");
		command("race unlockall");
		game.overworld.m_8615_(1000);
		game.tick(1);
		var step = p.m_21051_(net.minecraftforge.common.ForgeMod.STEP_HEIGHT_ADDITION.get());
		// After a tick with every node unlocked, the step height attribute must hold
		// RaceEvents.STEP_UUID's modifier.
		assertNotNull(step.m_22111_(RaceEvents.STEP_UUID), "Sure-Footed step height");
		double days = Skills.counter(RaceData.get(p), "DAYS");
		// Two full days of 24000 ahead must add exactly 2 to the DAYS counter within one tick.
		game.overworld.m_8615_(1000 + 2 * 24000);
		game.tick(1);
		assertEquals(days + 2, Skills.counter(RaceData.get(p), "DAYS"), 1e-6);
	}

	@Test
	void spellFromSpellBarWithUse() {
		choose("netharian");
		// "0|healing" puts healing in bar0; an unknown id in the same form leaves bar0 unchanged.
		RaceClient_send(RaceActionMessage.EQUIP, "0|healing");
		assertEquals("healing", RaceData.get(p).m_128461_("bar0"));
		RaceClient_send(RaceActionMessage.EQUIP, "0|unknown_spell");
		assertEquals("healing", RaceData.get(p).m_128461_("bar0"), "unknown spells are refused");
		p.m_21153_(8f);
		// The tap sets mode 0, the spell slot, and a right click casts healing from it.
		tapX();
		assertEquals(0, RaceClient.mode);
		game.client.hostClick(0, 0, 1);
		assertTrue(p.m_21223_() > 8f);
		CompoundTag t = RaceData.get(p);
		assertTrue(t.m_128457_("mana") < 120);
		assertTrue(t.m_128469_("cd").m_128454_("spell_healing") > now());
	}

	@Test
	void inventoryBarBoxesOpenPickersThatEquip() {
		choose("terrarian");
		for (String id : new String[] {"terrarian_0", "terrarian_1", "terrarian_2"})
			RaceData.unlock(p, id, true);
		var inv = new net.minecraft.client.gui.screens.inventory.InventoryScreen(game.client.f_91074_);
		game.client.m_91152_(inv);
		// The three boxes sit around (cx, cy): the ability box 23 to the left, the spell box 23
		// above, item box 1 23 to the right.
		int cx = inv.getGuiLeft() - 39, cy = inv.getGuiTop() + 125;
		game.client.hostClick(cx - 23, cy, 0); // left box: ability
		var list = game.client.f_91080_;
		assertInstanceOf(net.mcreator.spiderstitanfall.races.client.AbilityListScreen.class, list);
		// Rows in the picker start at y 44 + 2 and are 24 apart; +12 clicks a row's middle, so
		// this picks the first entry.
		game.client.hostClick(list.f_96543_ / 2 - 100, 44 + 2 + 12, 0);
		assertEquals("stoneskin", RaceData.get(p).m_128461_("bar3"));
		assertSame(inv, game.client.f_91080_, "back to the inventory");
		var g = game.client.hostRenderFrame(0, cx - 23, cy);
		assertTrue(g.hostTooltips.contains(java.util.List.of("\u00a7eAbility: \u00a7fStoneskin", "\u00a77Click to choose an ability")), String.valueOf(g.hostTooltips));
		game.client.hostClick(cx, cy - 23, 0); // top box: spell
		// One row lower, +24, picks the second known spell, which must land in bar0.
		game.client.hostClick(list.f_96543_ / 2 - 100, 44 + 2 + 24 + 12, 0); // second known spell
		assertEquals(Spells.known(RaceData.get(p)).get(1), RaceData.get(p).m_128461_("bar0"));
	}

	@Test
	void equipRejectsBadSlotsAndEmptyIdClears() {
		choose("terrarian");
		for (String id : new String[] {"terrarian_0", "terrarian_1", "terrarian_2"})
			RaceData.unlock(p, id, true);
		// A bare id fills slot 3 and "equipped"; "x" as a slot and slot 2 are both refused,
		// leaving bar2 absent and bar0 empty; "3|" with no id clears slot 3 and "equipped".
		RaceClient_send(RaceActionMessage.EQUIP, "stoneskin");
		assertEquals("stoneskin", RaceData.get(p).m_128461_("equipped"), "a bare id goes to slot 3");
		RaceClient_send(RaceActionMessage.EQUIP, "x|healing");
		RaceClient_send(RaceActionMessage.EQUIP, "2|healing");
		assertFalse(RaceData.get(p).m_128441_("bar2"));
		assertEquals("", RaceData.get(p).m_128461_("bar0"));
		RaceClient_send(RaceActionMessage.EQUIP, "3|");
		assertEquals("", RaceData.get(p).m_128461_("bar3"));
		assertEquals("", RaceData.get(p).m_128461_("equipped"));
	}

	@Test
	void spellLockoutBlocksTheNextSpellSilently() {
		choose("netharian");
		// Healing at full health is refused and mana stays at 120.
		RaceClient_send(RaceActionMessage.SPELL, "healing");
		assertEquals(120, RaceData.mana(p), 1e-3, "healing at full health refuses and costs nothing");
		p.m_21153_(10f);
		// A real heal at 10 health starts the lockout: an ice spike straight after writes no
		// cooldown and adds no message.
		RaceClient_send(RaceActionMessage.SPELL, "healing");
		int said = p.hostMessages.size();
		RaceClient_send(RaceActionMessage.SPELL, "ice_spike");
		assertEquals(0, RaceData.get(p).m_128469_("cd").m_128454_("spell_ice_spike"));
		assertEquals(said, p.hostMessages.size());
		// After 9 ticks the lockout is over and the ice spike goes through.
		game.tick(9);
		RaceClient_send(RaceActionMessage.SPELL, "ice_spike");
		assertTrue(RaceData.get(p).m_128469_("cd").m_128454_("spell_ice_spike") > now());
	}

	@Test
	void chargedSpellFiresOnlyWhenReleasedFullyCharged() {
		choose("netharian");
		RaceClient_send(RaceActionMessage.EQUIP, "0|fireball");
		tapX();
		var use = game.client.f_91066_.f_92095_;
		net.minecraft.client.KeyMapping.hostPress(use, true);
		// Held 5 ticks then released costs nothing; a 21-tick hold costs about 20, taking 120 to
		// 100 within 1.5, and leaves a small fireball.
		game.client.hostClick(0, 0, 1);
		game.tick(5);
		net.minecraft.client.KeyMapping.hostPress(use, false);
		game.tick(1);
		assertEquals(120, RaceData.mana(p), 1e-3, "released early: aborted");
		net.minecraft.client.KeyMapping.hostPress(use, true);
		game.client.hostClick(0, 0, 1);
		game.tick(21);
		net.minecraft.client.KeyMapping.hostPress(use, false);
		game.tick(1);
		assertEquals(100, RaceData.mana(p), 1.5, "fireball cast on release");
		assertTrue(game.overworld.hostEntities().stream().anyMatch(e -> e instanceof net.minecraft.world.entity.projectile.SmallFireball));
		// Fireballs are removed so they do not reach later tests.
		game.overworld.hostEntities().stream().filter(e -> e instanceof net.minecraft.world.entity.projectile.SmallFireball).forEach(e -> e.m_146870_());
	}

	@Test
	void itemBoxStashAndHold() {
		choose("terrarian");
		var stick = new net.minecraft.world.item.ItemStack(net.minecraft.world.item.Items.f_42398_);
		p.f_36096_.m_142503_(stick);
		var inv = new net.minecraft.client.gui.screens.inventory.InventoryScreen(game.client.f_91074_);
		game.client.m_91152_(inv);
		// Clicking the right box moves the stick off the cursor into item box 1.
		game.client.hostClick(inv.getGuiLeft() - 39 + 23, inv.getGuiTop() + 125, 0); // the right box: item box 1
		game.client.m_91152_(null);
		assertTrue(p.f_36096_.m_142621_().m_41619_());
		assertTrue(AbilityBar.get(RaceData.get(p), 1).m_150930_(net.minecraft.world.item.Items.f_42398_));
		// The slot read here is where the first tap lends the box's stick and the second tap
		// clears it.
		int slot = p.m_150109_().f_35977_;
		tapX();
		assertEquals(1, RaceClient.mode, "X selects the filled box");
		assertTrue(p.m_150109_().m_8020_(slot).m_150930_(net.minecraft.world.item.Items.f_42398_), "box item lent to the hand");
		tapX();
		assertEquals(-1, RaceClient.mode);
		assertTrue(p.m_150109_().m_8020_(slot).m_41619_(), "leaving the box returns it");
		assertTrue(AbilityBar.get(RaceData.get(p), 1).m_150930_(net.minecraft.world.item.Items.f_42398_));
	}

	/** Space up for a tick, then down for one, as a player tapping jump. */
	private void jump() {
		// Key up and a tick first, so the following press is a fresh edge even if space was left
		// down.
		game.client.hostKey(GLFW.GLFW_KEY_SPACE, false);
		game.tick(1);
		game.client.hostKey(GLFW.GLFW_KEY_SPACE, true);
		game.tick(1);
		game.client.hostKey(GLFW.GLFW_KEY_SPACE, false);
	}

	@Test
	void doubleJumpInAirWithPassive() {
		choose("terrarian");
		command("race unlockall");
		game.tick(2);
		jump();
		assertFalse(Abilities.tmp(p).m_128471_("djFall"), "no double jump from the ground");
		// Y 70 puts the player in the air, so the next jump counts as a double jump.
		p.m_6021_(p.m_20185_(), 70, p.m_20189_());
		jump();
		assertTrue(Abilities.tmp(p).m_128471_("djFall"), "server marks the double jump");
		double y = p.m_20186_();
		game.tick(3);
		assertTrue(p.m_20186_() > y, "the client's jump lifts the server player");
		float hp = p.m_21223_();
		// A 9-block fall, given in the message as 6 damage, costs half of that, 3, after a double
		// jump, and landing clears djFall.
		p.m_142535_(9f, 1f, p.m_269291_().m_268989_());
		assertEquals(hp - 3f, p.m_21223_(), 1e-4, "the landing takes half of 6");
		assertFalse(Abilities.tmp(p).m_128471_("djFall"));
	}

	@Test
	void holdingXOpensWheelAndReleasingCastsHovered() {
		choose("endarian");
		RaceData.unlock(p, "endarian_0", true);
		RaceData.unlock(p, "endarian_1", true);
		// Held for 14 ticks, X opens the wheel instead of cycling.
		game.client.hostKey(GLFW.GLFW_KEY_X, true);
		game.tick(14);
		assertInstanceOf(AbilityWheelScreen.class, game.client.f_91080_);
		var s = game.client.f_91080_;
		// Renders once with the mouse 60 pixels above the centre, so that sector is hovered before
		// release.
		game.client.hostRenderFrame(0, s.f_96543_ / 2, s.f_96544_ / 2 - 60);
		Vec3 before = p.m_20182_();
		// Releasing casts the hovered void_step, closes the wheel and leaves mode at -1.
		game.client.hostKey(GLFW.GLFW_KEY_X, false);
		game.tick(1);
		assertNull(game.client.f_91080_);
		assertTrue(RaceData.get(p).m_128469_("cd").m_128454_("void_step") > 0, "void step cast from the wheel");
		assertEquals(-1, RaceClient.mode, "a hold doesn't also cycle");
	}

	@Test
	void wheelPagesWithEAndClickCastsTheSectorOnThatPage() {
		choose("terrarian");
		// Nine unlocks give six abilities; with four per page the second page holds indices 4 and
		// 5.
		for (String id : new String[] {"terrarian_0", "terrarian_1", "terrarian_2", "terrarian_4", "romanian_cap", "romanian_1", "romanian_2", "romanian_4", "romanian_5"})
			RaceData.unlock(p, id, true);
		var list = Skills.abilities(RaceData.get(p));
		assertEquals(6, list.size(), "two pages of four");
		game.client.m_91152_(new AbilityWheelScreen());
		var s = game.client.f_91080_;
		// E turns to the second page, so clicking 60 pixels above centre casts list.get(4), the
		// first sector there.
		game.client.hostKey(GLFW.GLFW_KEY_E, true);
		game.client.hostKey(GLFW.GLFW_KEY_E, false);
		var sent = net.mcreator.spiderstitanfall.SpidersTitanfallMod.PACKET_HANDLER.sent;
		int from = sent.size();
		game.client.hostRenderFrame(0, s.f_96543_ / 2, s.f_96544_ / 2 - 60);
		game.client.hostClick(s.f_96543_ / 2, s.f_96544_ / 2 - 60, 0);
		assertTrue(sent.subList(from, sent.size()).stream().anyMatch(m -> m instanceof RaceActionMessage a && a.action == RaceActionMessage.CAST && a.arg.equals(list.get(4))));
		assertNull(game.client.f_91080_);
		game.client.m_91152_(new AbilityWheelScreen());
		game.client.hostKey(GLFW.GLFW_KEY_Q, true); // back to the first page for later openings
		game.client.hostKey(GLFW.GLFW_KEY_Q, false);
	}

	@Test
	void holdingXWithTheSoulSlotTogglesTheSoulWeaponInstead() {
		choose("netharian");
		command("race unlockall");
		var sent = net.mcreator.spiderstitanfall.SpidersTitanfallMod.PACKET_HANDLER.sent;
		int from = sent.size();
		// With every netharian node unlocked, the same 14-tick hold sends SOUL_TOGGLE and opens no
		// wheel.
		game.client.hostKey(GLFW.GLFW_KEY_X, true);
		game.tick(14);
		game.client.hostKey(GLFW.GLFW_KEY_X, false);
		game.tick(1);
		assertNull(game.client.f_91080_, "no wheel");
		assertTrue(sent.subList(from, sent.size()).stream().anyMatch(m -> m instanceof RaceActionMessage a && a.action == RaceActionMessage.SOUL_TOGGLE));
	}
}
