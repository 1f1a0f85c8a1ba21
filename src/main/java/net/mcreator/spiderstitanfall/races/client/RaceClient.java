package net.mcreator.spiderstitanfall.races.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.mcreator.spiderstitanfall.races.SkillNode;
import net.mcreator.spiderstitanfall.races.Skills;
import net.minecraft.client.KeyMapping;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.lwjgl.glfw.GLFW;

/**
 * Client side of the race system: synced race data, the ability bar
 * modes, the skill-tree key and the race-pick screen.
 */
public final class RaceClient {
	private RaceClient() {
	}

	/** Last data snapshot received from the server. */
	public static CompoundTag data = new CompoundTag();

	public static final KeyMapping SKILLS = new KeyMapping("key.spiders_titanfall.skills", InputConstants.Type.KEYSYM, GLFW.GLFW_KEY_P, "key.categories.spiders_titanfall");


	/** True when a bar slot (0 = spell, 3 = ability) is selected and
	 *  holds something castable. */
	public static boolean abilityInHand() {
		return (mode == 0 || mode == 3) && hasRace() && !bar(mode).isEmpty();
	}

	/** Slot 0 = spell bar (spells you know), slot 3 = ability bar
	 *  (skills). */
	public static String bar(int slot) {
		if (slot == 0) {
			String b = data.m_128461_("bar0");
			// Spells no longer known read as empty, so a stale bar0 id is never cast or shown.
			return net.mcreator.spiderstitanfall.races.Spells.known(data).contains(b) ? b : "";
		}
		if (slot == 3) {
			// An empty bar3 falls back to the equipped ability.
			String b = data.m_128461_("bar3");
			if (b.isEmpty())
				b = data.m_128461_("equipped");
			return Skills.abilities(data).contains(b) ? b : "";
		}
		return "";
	}

	/** Item stored in the given ability-bar box. */
	public static ItemStack boxItem(int slot) {
		return net.mcreator.spiderstitanfall.races.AbilityBar.get(data, slot);
	}

	/** Whether the given bar slot has something to select; boxes 1/2
	 *  also count as filled while selected. */
	private static boolean filled(int mode) {
		// Boxes 1/2 are judged by their item.
		if (mode == 1 || mode == 2) {
			// Counting a selected box as filled stops the tick check from dropping the mode when
			// that box's item goes empty.
			return !boxItem(mode).m_41619_() || RaceClient.mode == mode;
		}
		return !bar(mode).isEmpty();
	}

	/** Id of the selected spell/ability, or empty if none. */
	public static String inHand() {
		return abilityInHand() ? bar(mode) : "";
	}

	/** Sends a race action to the server. */
	static void send(int kind, String payload) {
		net.mcreator.spiderstitanfall.SpidersTitanfallMod.PACKET_HANDLER.sendToServer(new net.mcreator.spiderstitanfall.races.RaceActionMessage(kind, payload));
	}

	/** -1 none; 0 spell bar; 1/2 item boxes; 3 ability bar. */
	public static int mode = -1;

	/** Hotbar slot when the mode was chosen; changing it drops the mode. */
	private static int modeHotbar = -1;

	/** Switches the selected bar slot; item boxes are announced to the
	 *  server, and leaving one is too. */
	static void setMode(int m) {
		net.minecraft.client.Minecraft mc = net.minecraft.client.Minecraft.m_91087_();
		boolean wasItem = mode == 1 || mode == 2;
		mode = m;
		if (m == 1 || m == 2) {
			// Moving straight from box 1 to box 2 sends only the new box. "-1" goes out only when
			// leaving the boxes for another mode.
			send(11, String.valueOf(m));
		} else if (wasItem) {
			send(11, "-1");
		}
		if (mc.f_91074_ != null)
			modeHotbar = mc.f_91074_.m_150109_().f_35977_;
	}

	/** Charged spells: hold the cast button, fire on release once fully
	 *  charged; releasing early aborts. */
	public static long chargeStart = -1; // game time when the hold began; -1 = not charging
	public static int chargeNeed = 0;

	public static float chargeFrac(float partial) {
		net.minecraft.client.Minecraft c = net.minecraft.client.Minecraft.m_91087_();
		if (chargeStart < 0 || c.f_91073_ == null || chargeNeed <= 0)
			return 0f;
		// Elapsed ticks plus the partial tick, over the required ticks, capped at 1. Start 100,
		// now 105, partial 0.5 and need 20 give 5.5 / 20 = 0.275.
		return Math.min(1f, (c.f_91073_.m_46467_() - chargeStart + partial) / chargeNeed);
	}

	static void startCharge(net.mcreator.spiderstitanfall.races.Spells.Spell sp) {
		net.minecraft.client.Minecraft c = net.minecraft.client.Minecraft.m_91087_();
		// A charge in progress is never restarted, so a held button does not reset chargeStart.
		if (chargeStart >= 0)
			return;
		long now = c.f_91073_.m_46467_();
		// Cooldowns are stored as the game time they end, under "spell_" plus the spell id.
		if (now < data.m_128469_("cd").m_128454_("spell_" + sp.id())) {
			castInHand(); // on cooldown: cast normally instead of charging
			return;
		}
		if (!c.f_91074_.m_7500_() && data.m_128457_("mana") < sp.mana()) {
			castInHand(); // not enough mana: cast normally instead of charging
			return;
		}
		chargeStart = now;
		chargeNeed = sp.charge();
		c.f_91074_.m_5496_(net.minecraft.sounds.SoundEvents.f_11736_, 0.4F, 1.8F);
	}

	/** Per-tick charge handling: particles while charging, cast on
	 *  release once full. */
	static void tickCharge(net.minecraft.client.Minecraft c) {
		if (chargeStart < 0)
			return;
		// Leaving the spell bar or opening a screen drops the charge silently, without the abort
		// sound.
		if (mode != 0 || c.f_91080_ != null) {
			chargeStart = -1;
			return;
		}
		// The hold is read from whichever button casts, so releasing the other one does not fire
		// or abort.
		boolean held = (net.mcreator.spiderstitanfall.races.client.Controls.abilityCast == net.mcreator.spiderstitanfall.races.client.Controls.Button.ATTACK ? c.f_91066_.f_92096_ : c.f_91066_.f_92095_).m_90857_();
		float f = chargeFrac(0f);
		// Sparks at the hand while charging, more once ready.
		net.minecraft.util.RandomSource rr = c.f_91073_.f_46441_;
		net.minecraft.world.phys.Vec3 hand = c.f_91074_.m_146892_().m_82549_(c.f_91074_.m_20154_().m_82490_(0.8))
				.m_82549_(c.f_91074_.m_20154_().m_82537_(new net.minecraft.world.phys.Vec3(0, 1, 0)).m_82541_().m_82490_(0.35))
				.m_82520_(0, -0.3, 0);
		boolean fire = "fireball".equals(bar(0));
		for (int i = 0; i < (f >= 1f ? 3 : 1); i++)
			c.f_91073_.m_7106_(fire ? net.minecraft.core.particles.ParticleTypes.f_123744_ : net.minecraft.core.particles.ParticleTypes.f_175830_,
					hand.f_82479_ + (rr.m_188500_() - 0.5) * 0.3, hand.f_82480_ + (rr.m_188500_() - 0.5) * 0.3, hand.f_82481_ + (rr.m_188500_() - 0.5) * 0.3, 0, 0.01, 0);
		// This needs exact tick equality because f stays at 1 on every later tick. The equality
		// keeps the sound to one play.
		if (f >= 1f && c.f_91073_.m_46467_() == chargeStart + chargeNeed) {
			// Ready sound plays once, on the tick the charge completes.
			c.f_91074_.m_5496_(net.minecraft.sounds.SoundEvents.f_11871_, 0.5F, 1.5F);
		}
		if (!held) {
			if (f >= 1f) {
				castInHand();
				c.f_91074_.m_6674_(net.minecraft.world.InteractionHand.MAIN_HAND);
			} else
				c.f_91074_.m_5496_(net.minecraft.sounds.SoundEvents.f_11937_, 0.3F, 1.6F);
			chargeStart = -1;
		}
	}

	/** Casts the selected bar entry: action 9 for spells, 2 for
	 *  abilities. */
	static void castInHand() {
		String id = inHand();
		if (!id.isEmpty()) {
			// id is non-empty only when abilityInHand() holds, so mode is 0 or 3 here.
			send(mode == 0 ? 9 : 2, id);
		}
	}

	public static void receive(CompoundTag newData, boolean firstJoin) {
		// The snapshot replaces the previous one whole; nothing is merged.
		data = newData;
		// Open the race picker if requested and no race is chosen yet.
		net.minecraft.client.Minecraft mc = net.minecraft.client.Minecraft.m_91087_();
		if (firstJoin && Skills.race(newData).isEmpty() && !(mc.f_91080_ instanceof RaceSelectScreen))
			mc.m_91152_(new RaceSelectScreen());
	}

	public static boolean hasRace() {
		return !Skills.race(data).isEmpty();
	}

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
	public static class ModEvents {
		@SubscribeEvent
		public static void keys(RegisterKeyMappingsEvent e) {
			e.register(SKILLS);
			e.register(Controls.CYCLE);
			e.register(Controls.WEAPON_CAST);
			e.register(Controls.WEAPON_WHEEL);
			e.register(Controls.CONTROLS);
			// Load the saved control settings.
			Controls.load();
		}

		/** Draws the race HUD above the vanilla hotbar. */
		@SubscribeEvent
		public static void overlays(RegisterGuiOverlaysEvent e) {
			e.registerAbove(VanillaGuiOverlay.HOTBAR.id(), "race_bars", (gui, g, partial, w, h) -> {
				RaceHud.draw(g, w, h, partial);
			});
		}
	}

	@Mod.EventBusSubscriber(Dist.CLIENT)
	public static class ForgeEvents {
		@SubscribeEvent
		public static void tick(TickEvent.ClientTickEvent e) {
			if (e.phase != TickEvent.Phase.END)
				return;
			net.minecraft.client.Minecraft mc = net.minecraft.client.Minecraft.m_91087_();
			if (mc.f_91074_ == null)
				return;
			// Double jump: armed by releasing jump in mid-air, usable once
			// per airtime.
			if (mc.f_91074_.m_20096_() || mc.f_91074_.m_20069_() || mc.f_91074_.m_150110_().f_35935_) {
				djUsed = false;
				djArmed = false;
			} else if (!mc.f_91066_.f_92089_.m_90857_()) {
				// Arming needs jump released in the air, so the press that left the ground cannot
				// also fire the double jump.
				djArmed = true;
			} else if (djArmed && !djUsed && hasRace() && Skills.hasPassive(data, "double_jump") && mc.f_91080_ == null && !mc.f_91074_.m_20159_()) {
				djUsed = true;
				net.minecraft.world.phys.Vec3 v = mc.f_91074_.m_20184_();
				// Horizontal speed is scaled by 1.2, and vertical speed is set to 0.55 rather than
				// added to.
				mc.f_91074_.m_20334_(v.f_82479_ * 1.2, 0.55, v.f_82481_ * 1.2);
				net.mcreator.spiderstitanfall.SpidersTitanfallMod.PACKET_HANDLER.sendToServer(new net.mcreator.spiderstitanfall.races.RaceActionMessage(8, ""));
			}
			// The skill key opens the skill tree, or the race picker
			// without a race.
			while (SKILLS.m_90859_()) {
				if (mc.f_91080_ == null)
					mc.m_91152_(hasRace() ? new SkillTreeScreen() : new RaceSelectScreen());
			}
			// Tap X to cycle, hold it to summon the soul slot. Clicks are
			// drained; the held state drives everything.
			while (Controls.CYCLE.m_90859_()) {
			}
			boolean xDown = Controls.CYCLE.m_90857_() && mc.f_91080_ == null && hasRace();
			if (xDown) {
				// The first pressed tick sets 0 and later ticks count up; a consumed hold at
				// MIN_VALUE stays there until release.
				if (xHeld == -1) {
					xHeld = 0;
				} else if (xHeld >= 0) {
					xHeld++;
				}
				// Held long enough: switch to the soul slot.
				if (xHeld == SOUL_HOLD && net.mcreator.spiderstitanfall.races.client.SoulSlotUI.active()) {
					setMode(-1);
					send(5, "");
					// Leaving xHeld negative makes the release branch skip cycle(), so a finished
					// hold never also counts as a tap.
					xHeld = Integer.MIN_VALUE; // swallow to key release
				} else if (xHeld == SOUL_HOLD) {
					// Otherwise the hold opens the ability wheel, which lives until the key is let go.
					xHeld = Integer.MIN_VALUE;
					mc.m_91152_(new AbilityWheelScreen());
				}
			} else {
				// Any release with a count of 0 or more cycles; a hold that reached SOUL_HOLD was
				// taken by the soul slot or the wheel.
				if (xHeld >= 0 && mc.f_91080_ == null && hasRace())
					cycle();
				xHeld = -1;
			}
			tickCharge(mc);

			// Drop the mode when the hotbar slot changes or the selection
			// is no longer filled.
			if (mode >= 0 && (mc.f_91074_.m_150109_().f_35977_ != modeHotbar || !hasRace() || !filled(mode)))
				setMode(-1);
			// Fatigue: sprinting stops when stamina runs out.
			if (hasRace() && data.m_128457_("stamina") <= 0.5F && !mc.f_91074_.m_7500_() && mc.f_91074_.m_20142_())
				mc.f_91074_.m_6858_(false);
		}

		private static boolean djArmed, djUsed;
	}

	/** Ticks the cycle key has been held; -1 = released,
	 *  Integer.MIN_VALUE = hold already consumed. */
	static int xHeld = -1;

	/** One X tap: step to the next filled bar slot, or back to none. */
	static void cycle() {
		net.minecraft.client.Minecraft mc = net.minecraft.client.Minecraft.m_91087_();
		int next = mode;
		for (int step = 0; step < 5; step++) {
			next = next >= 3 ? -1 : next + 1;
			// filled() reports a selected box as filled, so the next != mode test keeps a tap from
			// landing back on the current box. Five steps reach -1 from any start (from -1: 0, 1,
			// 2, 3, -1), so the loop always ends on a filled slot or on none.
			if (next < 0 || filled(next) && next != mode)
				break;
		}
		setMode(next);
		if (next == 0 || next == 3) {
			String id = bar(next);
			String nm = displayName(next, id);
			String style = net.mcreator.spiderstitanfall.races.client.Controls.abilityCast == net.mcreator.spiderstitanfall.races.client.Controls.Button.USE ? "use" : "attack";
			mc.f_91074_.m_5661_(Component.m_237113_("§f" + nm + " §7- " + style + " to cast · X to cycle"), true);
			mc.f_91074_.m_5496_(SoundEvents.f_144243_, 0.5F, 1.6F);
		} else if (next < 0) {
			// Hint when nothing at all is set up.
			boolean any = false;
			// This runs after setMode(-1), so a box counts here only if it holds an item.
			for (int i = 0; i < 4; i++)
				any |= filled(i);
			if (!any)
				mc.f_91074_.m_5661_(Component.m_237113_("§7Your bar is empty - set it up in your inventory (E), next to the inventory."), true);
			mc.f_91074_.m_5496_(net.minecraft.sounds.SoundEvents.f_12490_.m_203334_(), 0.3F, 1.2F);
		}
	}

	public static String displayName(int mode, String id) {
		if (mode == 0) {
			net.mcreator.spiderstitanfall.races.Spells.Spell sp = net.mcreator.spiderstitanfall.races.Spells.ALL.get(id);
			return sp != null ? sp.name() : id;
		}
		net.mcreator.spiderstitanfall.races.Abilities.Ability a = net.mcreator.spiderstitanfall.races.Abilities.ALL.get(id);
		return a != null ? a.name() : id;
	}

	/** Icon resolver: spells by their id, abilities via their skill node;
	 *  null when no node exists. */
	public static ResourceLocation icon(int mode, String id) {
		if (mode == 0)
			return new ResourceLocation("spiders_titanfall", "textures/gui/spells/" + id + ".png");
		SkillNode n = Skills.nodeForAbility(id);
		return n == null ? null : new ResourceLocation("spiders_titanfall", "textures/gui/skills/" + n.id() + ".png");
	}

	public static net.mcreator.spiderstitanfall.races.AbilityTypes.Type type(int mode, String id) {
		if (mode == 0) {
			net.mcreator.spiderstitanfall.races.Spells.Spell sp = net.mcreator.spiderstitanfall.races.Spells.ALL.get(id);
			// Known spells without the power flag are effects; everything
			// else counts as power.
			return sp != null && !sp.power() ? net.mcreator.spiderstitanfall.races.AbilityTypes.Type.EFFECT : net.mcreator.spiderstitanfall.races.AbilityTypes.Type.POWER;
		}
		return net.mcreator.spiderstitanfall.races.AbilityTypes.of(id);
	}


	/** Ticks X must be held to summon the soul slot. */
	static final int SOUL_HOLD = 12;

	/** Soul-slot hold progress [0,1] for HUD feedback. */
	public static float soulHoldFrac() {
		// Counts of 3 or less show nothing, so plain taps draw no progress; a count of 6 gives 6 /
		// 12 = 0.5.
		return xHeld > 3 && net.mcreator.spiderstitanfall.races.client.SoulSlotUI.active() ? Math.min(1f, xHeld / (float) SOUL_HOLD) : 0f;
	}
}
