/*
 * Exercises client-facing race features against the shared booted game: casting a staff from the
 * off hand against the mana pool, the Oblivion armour set's creative-tab registration and damage
 * bonus, the race HUD bars, the ability viewmodel drawn in place of the hand, and the controls
 * screen with its properties file. Each test picks a race through the same message path the picker
 * uses. It then drives the server or client through the harness, and puts back any equipment or
 * settings it changed in a finally block so later tests start clean.
 */
package net.mcreator.spiderstitanfall.races;

import static org.junit.jupiter.api.Assertions.*;

import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Properties;

import net.mcreator.spiderstitanfall.init.SpidersTitanfallModItems;
import net.mcreator.spiderstitanfall.races.client.Controls;
import net.mcreator.spiderstitanfall.races.client.ControlsScreen;
import net.mcreator.spiderstitanfall.races.client.RaceClient;
import net.mcreator.spiderstitanfall.races.client.SkillTreeScreen;
import net.mcreator.spiderstitanfall.races.oblivion.OblivionArmor;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.monster.WitherSkeleton;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.loading.FMLPaths;
import org.junit.jupiter.api.Test;

/** Staff mana, the Oblivion set, the race HUD, the ability viewmodel, the controls file and key bindings. */
class RaceClientPartsTest extends RaceTestSupport {

	@Test
	void offHandStaffCostsManaAndRefusesWhenShort() {
		// Netharian starts at 120 mana, so one cast at 12 mana should leave 108 and bump the
		// STAFF_CAST mission counter once.
		choose("netharian");
		p.m_21008_(InteractionHand.OFF_HAND, new ItemStack(SpidersTitanfallModItems.FIRE_STAFF.get()));
		try {
			p.f_8941_.m_6261_(p, game.overworld, p.m_21206_(), InteractionHand.OFF_HAND);
			assertEquals(120 - 12, RaceData.mana(p), 1e-3);
			assertEquals(1, Skills.counter(RaceData.get(p), "STAFF_CAST"));
			// Dropping mana to 5 puts it below the 12-mana cost, so the second cast must be
			// refused and leave the pool untouched.
			RaceData.get(p).m_128350_("mana", 5);
			// Clears the staff's item cooldown left by the first cast, so the second use reaches
			// the mana check and is not stopped earlier.
			p.m_36335_().m_41527_(p.m_21206_().m_41720_());
			p.f_8941_.m_6261_(p, game.overworld, p.m_21206_(), InteractionHand.OFF_HAND);
			assertEquals(5, RaceData.mana(p), 1e-3);
			// The refusal is checked through the last message the player received, which must
			// mention the shortfall.
			assertTrue(p.hostMessages.get(p.hostMessages.size() - 1).getString().contains("Not enough mana"));
		} finally {
			// Empties the off hand even when an assertion fails, since the player object is shared
			// by every test.
			p.m_21008_(InteractionHand.OFF_HAND, ItemStack.f_41583_);
		}
	}

	@Test
	void oblivionSetRegisteredInCombatTabAndBoostsOwnStaffHits() {
		// Posting a combat-tab contents event on the mod bus lets the test collect, through
		// hostEntries, every stack the mod adds to that tab.
		var tab = new net.minecraftforge.event.BuildCreativeModeTabContentsEvent(CreativeModeTabs.f_256797_);
		game.modBus.post(tab);
		List<ItemStack> combat = tab.hostEntries();
		for (String id : new String[] {"oblivion_hood", "oblivion_robe", "oblivion_leggings", "oblivion_boots"}) {
			var item = net.minecraftforge.registries.ForgeRegistries.ITEMS.getValue(new ResourceLocation("spiders_titanfall", id));
			assertTrue(OblivionArmor.isPiece(new ItemStack(item)), id);
			assertTrue(combat.stream().anyMatch(s -> s.m_41720_() == item), id + " in the combat tab");
		}
		choose("netharian");
		// Completing missions makes every node ready, so each unlock in the chain below can take
		// and the last one sets the oblivirate subclass.
		command("race completemissions");
		for (String id : new String[] {"netharian_0", "netharian_1", "netharian_2", "netharian_4", "oblivirate_cap"})
			RaceData.unlock(p, id, true);
		assertEquals("oblivirate", Skills.subclass(RaceData.get(p)));
		p.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(SpidersTitanfallModItems.FIRE_STAFF.get()));
		// Each Oblivion piece goes into the slot its ArmorItem declares, so all four are worn at
		// once.
		for (var piece : OblivionArmor.ITEMS.values())
			p.m_8061_(((net.minecraft.world.item.ArmorItem) piece).m_40402_(), new ItemStack(piece));
		WitherSkeleton w = new WitherSkeleton(EntityType.f_20497_, game.overworld);
		// Two blocks from the player at 5000.5, inside this area's X 5000-5999 region and over the
		// stone floor.
		w.m_6034_(5002.5, 64, 0.5);
		game.overworld.m_7967_(w);
		try {
			w.m_6469_(p.m_269291_().m_269075_(p), 5f);
			// set works out to 0.20 + 0.04 + 0.20 + 0.10 = 0.54. The expected health is then 20 -
			// 5 * 1.1 * 1.54 = 20 - 8.47 = 11.53.
			float set = 0.20f + 0.04f * 1 + 0.05f * 4 + 0.10f;
			assertEquals(20f - 5f * 1.1f * (1 + set), w.m_21223_(), 1e-3, "netharian melee and the full set");
		} finally {
			w.m_146870_();
			for (EquipmentSlot slot : EquipmentSlot.values())
				p.m_8061_(slot, ItemStack.f_41583_);
		}
	}

	@Test
	void raceHudDrawsPoolsOnlyWithRace() {
		// With the race cleared, no frame text may show a pool reading such as 140 / 140.
		assertFalse(game.client.hostRenderFrame(0, 0, 0).hostStrings().contains("140 / 140"));
		choose("terrarian");
		// Terrarian has a 140 mana and 120 stamina pool, and both bars print current / max.
		List<String> drawn = game.client.hostRenderFrame(0, 0, 0).hostStrings();
		assertTrue(drawn.contains("140 / 140"), "mana bar " + drawn);
		assertTrue(drawn.contains("120 / 120"), "stamina bar");
		// hurt and poisoned on the server: the client's bar shows it in the poison colour, and clears when cured
		p.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 200));
		// A tick after each change lets the server sync the effect and health to the client before
		// the frame is drawn.
		game.tick(1);
		p.m_21153_(15);
		game.tick(1);
		var frame = game.client.hostRenderFrame(0, 0, 0);
		assertTrue(frame.hostStrings().contains("15 / " + Math.round(p.m_21233_())), "health bar " + frame.hostStrings());
		assertTrue(frame.hostFills.stream().anyMatch(f -> f.color() == 0xFF6E9A1E), "poison colour");
		p.m_21195_(MobEffects.f_19614_);
		game.tick(1);
		frame = game.client.hostRenderFrame(0, 0, 0);
		// After the cure the poison fill must be gone and the normal health fill colour drawn
		// instead.
		assertTrue(frame.hostFills.stream().noneMatch(f -> f.color() == 0xFF6E9A1E) && frame.hostFills.stream().anyMatch(f -> f.color() == 0xFFB0161E));
	}

	@Test
	void abilityViewmodelReplacesTheHand() {
		choose("terrarian");
		for (String id : new String[] {"terrarian_0", "terrarian_1", "terrarian_2"})
			RaceData.unlock(p, id, true);
		// The equip argument pairs 3 with stoneskin separated by a pipe. stoneskin comes from the
		// terrarian_2 node, hence the three unlocks above.
		RaceClient_send(RaceActionMessage.EQUIP, "3|stoneskin");
		AbilitiesTest.tapX();
		assertEquals("stoneskin", RaceClient.inHand());
		MultiBufferSource.BufferSource buf = game.client.m_91269_().m_110104_();
		// Vertex counts are read before and after one frame, so other buffer contents don't
		// matter. Four added vertices are exactly one quad.
		int before = buf.hostVertexCount("entity_translucent_emissive");
		game.client.hostRenderFrame(0, 0, 0);
		assertEquals(before + 4, buf.hostVertexCount("entity_translucent_emissive"), "the aura quad");
		assertTrue(buf.hostAll().stream().anyMatch(d -> d.type().hostTexture() != null
				&& d.type().hostTexture().m_135815_().equals("textures/gui/skills/terrarian_2.png")), "the icon plate");
	}

	@Test
	void controlsScreenSavesTheSettingsFileAndKeysAreBound() throws Exception {
		// Collects the registered key mapping names, so every mod binding, including the one named
		// by a translation key, must be present.
		var names = java.util.Arrays.stream(game.client.f_91066_.keyMappings).map(k -> k.getName()).toList();
		assertTrue(names.containsAll(List.of("key.spiders_titanfall.skills", "Cycle Abilities (bottom-left)", "Cast Weapon Ability",
				"Open Weapon Ability Wheel", "Spider's Titanfall Controls")));
		Path file = FMLPaths.CONFIGDIR.get().resolve("spiders_titanfall-controls.properties");
		choose("terrarian");
		game.client.m_91152_(new SkillTreeScreen());
		clickButton("Controls");
		assertInstanceOf(ControlsScreen.class, game.client.f_91080_);
		try {
			// Matched by prefix rather than the full label, unlike clickButton; the click must
			// switch abilityCast from USE to ATTACK.
			clickStarting("Race ability in hand");
			assertEquals(Controls.Button.ATTACK, Controls.abilityCast);
			clickButton("Done");
			assertInstanceOf(SkillTreeScreen.class, game.client.f_91080_, "back to the parent");
			Properties props = new Properties();
			try (Reader r = Files.newBufferedReader(file)) {
				props.load(r);
			}
			assertEquals("ATTACK", props.getProperty("abilityCast"));
			// Overwriting the field in memory and then loading shows the value comes back from the
			// file, not from the field.
			Controls.abilityCast = Controls.Button.USE;
			Controls.load();
			assertEquals(Controls.Button.ATTACK, Controls.abilityCast, "loaded back from the file");
		} finally {
			// Restores the USE setting and writes it out, so the shared config file doesn't carry
			// ATTACK into later runs.
			Controls.abilityCast = Controls.Button.USE;
			Controls.save();
		}
	}

	/**
	 * Like clickButton but matches the first widget whose label starts with prefix and clicks one
	 * pixel inside its top-left corner. It throws an AssertionError carrying the prefix when no
	 * widget matches.
	 */
	static void clickStarting(String prefix) {
		for (var l : game.client.f_91080_.children())
			if (l instanceof AbstractWidget w && w.getMessage().getString().startsWith(prefix)) {
				game.client.hostClick(w.getX() + 1, w.getY() + 1, 0);
				return;
			}
		throw new AssertionError(prefix);
	}
}
