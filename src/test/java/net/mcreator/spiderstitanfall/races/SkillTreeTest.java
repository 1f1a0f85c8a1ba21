/*
 * Covers skill-tree progress: mission counters fed by kills and mining, counters ignored without a
 * race, and unlocking a node by clicking it on the tree screen once its counter is met. It also
 * tests the subclass rules for ordinary races and endarians, the P key toggling the picker or
 * tree, and switching to the soul conjuring tree. Screen clicks are aimed with screenPos, which
 * rebuilds the screen's node layout from its private pan and zoom fields.
 */
package net.mcreator.spiderstitanfall.races;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Field;

import net.mcreator.spiderstitanfall.races.client.RaceClient;
import net.mcreator.spiderstitanfall.races.client.SkillTreeScreen;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.WitherSkeleton;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

/** Mission counters, unlocking a node from the tree screen, viewing the tree. */
class SkillTreeTest extends RaceTestSupport {

	@Test
	void countersCountKillsAndMining() {
		choose("terrarian");
		WitherSkeleton z = new WitherSkeleton(EntityType.f_20497_, game.overworld);
		z.m_6034_(5002.5, 64, 0.5);
		game.overworld.m_7967_(z);
		// 100 damage against a 20-health wither skeleton: the DAMAGE counter must record only the
		// 20 actually taken.
		z.m_6469_(p.m_269291_().m_269075_(p), 100f);
		assertTrue(z.m_21224_());
		CompoundTag t = RaceData.get(p);
		assertEquals(1, Skills.counter(t, "KILL_HOSTILE"));
		assertEquals(1, Skills.counter(t, "KILL_UNDEAD"));
		assertEquals(1, Skills.counter(t, "KILL_TYPE:minecraft:wither_skeleton"));
		assertEquals(20, Skills.counter(t, "DAMAGE"), 1e-6, "overkill is not counted");
		assertEquals(1, Skills.counter(t, "BIG_HIT"));
		BlockPos pos = new BlockPos(5003, 64, 0);
		game.overworld.m_46597_(pos, Blocks.f_50069_.m_49966_());
		// Breaking the block through the player's game mode counts MINE and marks the race data
		// dirty.
		p.f_8941_.m_9280_(pos);
		assertEquals(1, Skills.counter(t, "MINE"));
		assertTrue(t.m_128471_("dirty"));
	}

	@Test
	void countersIgnoreUnracedPlayers() {
		// Without a race the counter call must not even create the count compound.
		RaceData.addCounter(p, Mission.WALK, 5);
		assertFalse(RaceData.get(p).m_128441_("count"));
	}

	@Test
	void clickReadyNodeOnTreeScreenUnlocksIt() throws Exception {
		choose("terrarian");
		// 499 is one short of the 500 the root node needs, so the first click must fail. The sync
		// lets the screen see the counter.
		RaceData.addCounter(p, Mission.WALK, 499);
		RaceData.sync(p, false);
		SkillTreeScreen s = new SkillTreeScreen();
		game.client.m_91152_(s);
		SkillNode root = Skills.NODES.get("terrarian_0");
		float[] at = screenPos(s, root);
		game.client.hostClick(at[0], at[1], 0);
		// Walking one more reaches 500, so the same click on the same spot now unlocks the node.
		assertFalse(Skills.unlocked(RaceData.get(p), "terrarian_0"), "499 of 500 walked: not ready");
		RaceData.addCounter(p, Mission.WALK, 1);
		RaceData.sync(p, false);
		game.client.hostClick(at[0], at[1], 0);
		CompoundTag t = RaceData.get(p);
		assertTrue(Skills.unlocked(t, "terrarian_0"));
		assertEquals(24.0, maxHp(), 1e-6, "STAT_HP=4 applied on refresh");
		assertTrue(Skills.unlocked(RaceClient.data, "terrarian_0"), "synced back");
		// the next node's baseline is taken when it becomes available: old progress doesn't count
		assertEquals(0, Skills.progress(t, Skills.NODES.get("terrarian_1")));
	}

	@Test
	void subclassNodeSetsSubclassAndSecondIsRefusedForNonEndarians() {
		// unlockPath asserts every step, so terrarian_4 being unlocked is what makes druid_cap
		// available.
		unlockPath("terrarian", "terrarian_0", "terrarian_1", "terrarian_2", "terrarian_4");
		assertTrue(RaceData.unlock(p, "druid_cap", true));
		assertEquals("druid", Skills.subclass(RaceData.get(p)));
		assertFalse(Skills.available(RaceData.get(p), Skills.NODES.get("felina_cap")), "other subclass blocked");
		// An unknown node id is refused rather than thrown on.
		assertFalse(RaceData.unlock(p, "no_such_node", true));
	}

	@Test
	void endarianTakesSecondSubclassOnlyAfterSoulAwakening() {
		unlockPath("endarian", "endarian_0", "endarian_1", "endarian_2", "endarian_4", "endyssar_cap");
		assertEquals("endyssar", Skills.subclass(RaceData.get(p)));
		// For endarians the second subclass only opens after endarian_5, and a third cap is always
		// refused.
		assertFalse(RaceData.unlock(p, "soulbinder_cap", true), "second path closed before the soul awakens");
		assertTrue(RaceData.unlock(p, "endarian_5", true));
		assertTrue(RaceData.unlock(p, "soulbinder_cap", true));
		assertEquals("soulbinder", Skills.subclass2(RaceData.get(p)));
		assertFalse(RaceData.unlock(p, "endarium_cap", true), "no third path");
	}

	@Test
	void skillKeyOpensTreeAndClosesIt() {
		// P is pressed and released, then a tick handles the key. Without a race this opens the
		// picker instead of the tree.
		game.client.hostKey(GLFW.GLFW_KEY_P, true);
		game.client.hostKey(GLFW.GLFW_KEY_P, false);
		game.tick(1);
		assertEquals("RaceSelectScreen", game.client.f_91080_.getClass().getSimpleName(), "no race: the picker");
		game.client.m_91152_(null);
		choose("netharian");
		game.client.hostKey(GLFW.GLFW_KEY_P, true);
		game.client.hostKey(GLFW.GLFW_KEY_P, false);
		game.tick(1);
		assertInstanceOf(SkillTreeScreen.class, game.client.f_91080_);
		var g = game.client.hostRenderFrame(0, 0, 0);
		assertTrue(g.hostStrings().stream().anyMatch(x -> x.contains("Hellforged") || x.contains("Netharian")), String.valueOf(g.hostStrings()));
		// A third press while the tree is open closes it at once, without a tick.
		game.client.hostKey(GLFW.GLFW_KEY_P, true);
		game.client.hostKey(GLFW.GLFW_KEY_P, false);
		assertNull(game.client.f_91080_);
	}

	@Test
	void soulConjuringTreeOpensFromTheRaceTreeOnceAwakened() {
		choose("netharian");
		game.client.m_91152_(new SkillTreeScreen());
		// clickButton throws an AssertionError when no label matches, so assertThrows proves the
		// button is absent before soulunlock.
		assertThrows(AssertionError.class, () -> clickButton("\u00a7b\u2694 Soul Conjuring"), "closed before the soul awakens");
		command("race soulunlock");
		game.client.m_91152_(new SkillTreeScreen());
		clickButton("\u00a7b\u2694 Soul Conjuring");
		var g = game.client.hostRenderFrame(0, 0, 0);
		assertTrue(g.hostStrings().stream().anyMatch(x -> x.contains("Blade of Withering")), String.valueOf(g.hostStrings()));
		clickButton("\u25C0 Race Tree");
		assertInstanceOf(SkillTreeScreen.class, game.client.f_91080_);
		// Back on the race tree the return button is gone, so clicking it must throw.
		assertThrows(AssertionError.class, () -> clickButton("\u25C0 Race Tree"), "back on the race tree");
	}

	/**
	 * Rebuilds the screen's layout: nodes sit 30 units apart, offset by the pan and scaled by
	 * zoom, centred horizontally with the top at 70. For example, with width 400, pan 0 and zoom
	 * 1, a node at (1, 2) lands at (230, 130).
	 */
	static float[] screenPos(SkillTreeScreen s, SkillNode n) throws Exception {
		float panX = f(s, "panX"), panY = f(s, "panY"), zoom = f(s, "zoom");
		return new float[] {s.f_96543_ / 2f + (n.x() * 30 + panX) * zoom, 70 + (n.y() * 30 + panY) * zoom};
	}

	/**
	 * Reads a private float field of SkillTreeScreen by reflection, since pan and zoom have no
	 * accessors.
	 */
	private static float f(Object o, String name) throws Exception {
		Field fl = SkillTreeScreen.class.getDeclaredField(name);
		fl.setAccessible(true);
		return fl.getFloat(o);
	}
}
