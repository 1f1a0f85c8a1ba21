package net.mcreator.spiderstitanfall.races.client;

import net.mcreator.spiderstitanfall.races.Abilities;
import net.mcreator.spiderstitanfall.races.Skills;
import net.mcreator.spiderstitanfall.races.SoulWeapons;
import net.mcreator.spiderstitanfall.races.Spells;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Race HUD: portrait with resource bars, the soul weapon slot beside the
 * hotbar and the ability cross.
 */
@Mod.EventBusSubscriber(value = Dist.CLIENT)
public final class RaceHud {
	private RaceHud() {
	}

	/** Frame outline, gold rim and highlighted gold. */
	private static final int FRAME = 0xFF1A1410, GOLD = 0xFFB08A3E, GOLD_HI = 0xFFE8C877;

	@SubscribeEvent
	public static void hideHearts(RenderGuiOverlayEvent.Pre e) {
		// Vanilla hearts are hidden only when the portrait draws its own health bar, which also
		// needs a race.
		if (e.getOverlay() == VanillaGuiOverlay.PLAYER_HEALTH.type() && Controls.portraitHud && RaceClient.hasRace())
			e.setCanceled(true);
	}

	static void draw(GuiGraphics g, int w, int h, float pt) {
		var mc = Minecraft.m_91087_();
		// All later drawing reads mc.f_91074_ without a null check, so this return must come
		// first.
		if (!RaceClient.hasRace() || mc.f_91066_.f_92062_ || mc.f_91074_ == null || mc.f_91074_.m_5833_())
			return;
		portrait(g, mc);
		soulHotbar(g, mc, w, h);
		cross(g, mc, 60, h - 58);
	}

	/** The soul weapon slot beside the vanilla hotbar, while the weapon is drawn. */
	private static void soulHotbar(GuiGraphics g, Minecraft mc, int w, int h) {
		if (!SoulSlotUI.active() || SoulSlotUI.stowed())
			return;
		int sel = -1;
		var inv = mc.f_91074_.m_150109_();
		// Only the nine hotbar slots are searched, and the first soul item wins. With none there,
		// nothing is drawn.
		for (int i = 0; i < 9; i++)
			if (inv.m_8020_(i).m_41720_() instanceof SoulWeapons.SoulItem) {
				sel = i;
				break;
			}
		if (sel < 0)
			return;
		int hx = w / 2 - 91, hy = h - 22;
		boolean held = inv.f_35977_ == sel;
		g.m_280168_().m_85836_();
		g.m_280168_().m_252880_(0.0F, 0.0F, 200.0F); // over the held item, not under it
		// vanilla slot background over the hotbar slot hosting the soul weapon
		var WIDGETS = new ResourceLocation("textures/gui/widgets.png");
		int sx = hx + sel * 20;
		// The texture column u = sel * 20 matches the slot position. For example, sel 3 covers hx
		// + 60 with the strip at u 60.
		g.m_280163_(WIDGETS, sx, hy, sel * 20, 0.0F, 22, 22, 256, 256);
		// the item the soul weapon displaced, shown in its slot
		var d = RaceClient.data;
		// The displaced item is shown only when its recorded slot is the one holding the soul
		// weapon.
		if (d.m_128441_("soulDisplaced") && d.m_128451_("soulDisplacedSlot") == sel) {
			var back = ItemStack.m_41712_(d.m_128469_("soulDisplaced"));
			g.m_280480_(back, sx + 3, hy + 3);
			g.m_280370_(mc.f_91062_, back, sx + 3, hy + 3);
		}
		// extra slot right of the hotbar; for a left main hand it moves to
		// the left, past the off-hand slot when that holds an item
		int x = hx + 182 + 6, y = hy + 1;
		if (mc.f_91066_.m_232107_().m_231551_() == HumanoidArm.LEFT)
			x = hx - 6 - 20 - (mc.f_91074_.m_21206_().m_41619_() ? 0 : 29);
		// frame, brighter when the soul weapon is selected, plus a white
		// selection ring
		g.m_280509_(x - 1, y - 1, x + 21, y + 21, 0xFF0A1A2A);
		g.m_280509_(x, y, x + 20, y + 20, held ? 0xFF8FF5EA : 0xFF3A8FD0);
		g.m_280509_(x + 1, y + 1, x + 19, y + 19, 0xFF0F2C48);
		g.m_280509_(x + 2, y + 2, x + 18, y + 18, 0xFF1B4E7A);
		g.m_280480_(inv.m_8020_(sel), x + 2, y + 2);
		g.m_280370_(mc.f_91062_, inv.m_8020_(sel), x + 2, y + 2);
		if (held) {
			g.m_280509_(x - 2, y - 2, x + 22, y - 1, 0xFFFFFFFF);
			g.m_280509_(x - 2, y + 21, x + 22, y + 22, 0xFFFFFFFF);
			g.m_280509_(x - 2, y - 2, x - 1, y + 22, 0xFFFFFFFF);
			g.m_280509_(x + 21, y - 2, x + 22, y + 22, 0xFFFFFFFF);
		}
		// This pops the pose pushed at the top of the method. No return may sit between the push
		// and this pop.
		g.m_280168_().m_85849_();
	}

	private static void portrait(GuiGraphics g, Minecraft mc) {
		var d = RaceClient.data;
		int x = 6, y = 6, ps = 34;
		// the face portrait and health bar are optional; the other bars
		// move up when they are off
		boolean face = Controls.portraitHud;
		int bx = face ? x + ps + 5 : x + 10;
		if (face) {
			g.m_280509_(x - 2, y - 2, x + ps + 2, y + ps + 2, FRAME);
			g.m_280509_(x - 1, y - 1, x + ps + 1, y + ps + 1, GOLD);
			g.m_280509_(x, y, x + ps, y + ps, 0xFF0C0A08);
			g.m_280509_(x + 1, y + 1, x + ps - 1, y + ps - 1, 0xFF2A241C);
			var skin = mc.f_91074_.m_108560_();
			g.m_280411_(skin, x + 1, y + 1, 32, 32, 8.0F, 8.0F, 8, 8, 64, 64);   // face
			// The hat layer is drawn after the face so that it overlays it.
			g.m_280411_(skin, x + 1, y + 1, 32, 32, 40.0F, 8.0F, 8, 8, 64, 64);  // hat layer
			var race = Skills.RACES.get(Skills.race(d));
			if (race != null) { // race badge, bottom-right, outlined
				g.m_280509_(x + ps - 11, y + ps - 11, x + ps + 3, y + ps + 3, FRAME);
				g.m_280509_(x + ps - 10, y + ps - 10, x + ps + 2, y + ps + 2, 0xFF000000 | race.color());
				g.m_280163_(new ResourceLocation("spiders_titanfall",
						"textures/gui/races/" + race.id() + ".png"), x + ps - 10, y + ps - 10, 0, 0, 12, 12, 12, 12);
			}
			// health bar to the right of the portrait
			float hp = mc.f_91074_.m_21223_(), max = mc.f_91074_.m_21233_(), abs = mc.f_91074_.m_6103_();
			boolean poison = mc.f_91074_.m_21023_(MobEffects.f_19614_), wither = mc.f_91074_.m_21023_(MobEffects.f_19615_);
			// Wither takes precedence over poison for the bar colour.
			int col = wither ? 0xFF3A3A3A : poison ? 0xFF6E9A1E : 0xFFB0161E;
			int hi = wither ? 0xFF707070 : poison ? 0xFFB6E05A : 0xFFFF5A50;
			bar(g, mc, bx, y + 1, 112, 7, hp, max, col, hi, "health", abs);
		}
		// mana, stamina and soul bars, below health when the portrait is shown
		int by = face ? y + 12 : y;
		bar(g, mc, bx, by, 96, 5, d.m_128457_("mana"), Skills.maxMana(d), 0xFF2A64E0, 0xFF7FB4FF, "mana", 0);
		bar(g, mc, bx, by + 8, 84, 5, d.m_128457_("stamina"), Skills.maxStamina(d), 0xFF3E9A2E, 0xFF9FE07A, "stamina", 0);
		bar(g, mc, bx, by + 16, 78, 5, d.m_128457_("soul"), Skills.maxSoul(d), 0xFF19A7A0, 0xFF8FF5EA, "soul", 0);
	}

	/** One resource bar: icon, track, fill, extra overlay and the exact number. */
	private static void bar(GuiGraphics g, Minecraft mc, int x, int y, int w, int hgt, float v, float max, int col, int hi, String icon, float extra) {
		g.m_280163_(new ResourceLocation("spiders_titanfall", "textures/gui/hud/" + icon + ".png"),
				x - 1, y + hgt / 2 - 4, 0, 0, 9, 9, 9, 9);
		int bx = x + 10;
		g.m_280509_(bx - 2, y - 2, bx + w + 2, y + hgt + 2, FRAME);
		g.m_280509_(bx - 1, y - 1, bx + w + 1, y + hgt + 1, 0xFF5A4A2E);
		g.m_280509_(bx, y, bx + w, y + hgt, 0xE0100C0A);
		// An empty bar when max is zero or negative avoids a division by zero, and the clamp keeps
		// over- or under-full values inside the track. For example, mana 30 of 120 on a 96-wide
		// bar gives frac 0.25 and a 24-pixel fill.
		float frac = max <= 0 ? 0 : Math.max(0, Math.min(1, v / max));
		int fw = Math.round(w * frac);
		g.m_280509_(bx, y, bx + fw, y + hgt, col);
		g.m_280509_(bx, y, bx + fw, y + 1, hi);
		g.m_280509_(bx, y + hgt - 1, bx + fw, y + hgt, 0x50000000);
		// The extra strip is capped at full width and divides by at least 1. For example, 4 extra
		// on 20 max health over 112 pixels gives 22 pixels.
		if (extra > 0)
			g.m_280509_(bx, y, bx + Math.round(w * Math.min(1, extra / Math.max(1, max))), y + 2, 0xFFFFD24A);
		String num = Math.round(v) + (extra > 0 ? "+" + Math.round(extra) : "") + " / " + Math.round(max);
		g.m_280168_().m_85836_();
		// The number is drawn at half scale, so the coordinates on the next line are doubled to
		// land in unscaled screen space.
		g.m_280168_().m_85841_(0.5F, 0.5F, 1);
		g.m_280056_(mc.f_91062_, num, (bx + w + 4) * 2, (y + hgt / 2) * 2 - 3, 0xFFDDD2B8, true);
		g.m_280168_().m_85849_();
	}

	/** Cross order: 0 up, 1 right, 2 down, 3 left. */
	private static final int[][] POS = {{0, -1}, {1, 0}, {0, 1}, {-1, 0}};

	private static void cross(GuiGraphics g, Minecraft mc, int cx, int cy) {
		int sz = 20, gap = 23;
		// cycle key glyph in the centre
		g.m_280509_(cx - 5, cy - 5, cx + 5, cy + 5, FRAME);
		// A negative mode means no box is selected.
		g.m_280509_(cx - 4, cy - 4, cx + 4, cy + 4, RaceClient.mode >= 0 ? GOLD_HI : 0xFF3A3024);
		String k = Controls.CYCLE.m_90863_().getString();
		g.m_280168_().m_85836_();
		g.m_280168_().m_85841_(0.5F, 0.5F, 1);
		g.m_280056_(mc.f_91062_, k, cx * 2 - mc.f_91062_.m_92895_(k) / 2, cy * 2 - 3,
				RaceClient.mode >= 0 ? 0xFF000000 : 0xFFE8D8B0, false);
		g.m_280168_().m_85849_();
		// the four boxes around the centre
		for (int i = 0; i < 4; i++) {
			// This centres a 20-pixel box on a point 23 pixels from the centre. For example, box 1
			// starts at cx + 13, cy - 10.
			int x = cx + POS[i][0] * gap - sz / 2, y = cy + POS[i][1] * gap - sz / 2;
			box(g, mc, x, y, sz, i, RaceClient.mode == i);
		}
		// soul slot, bottom-right of the cross
		if (SoulSlotUI.active()) {
			// The soul slot sits on the diagonal, at both offsets of the cross.
			int x = cx + gap - sz / 2, y = cy + gap - sz / 2;
			var w = Skills.weaponOf(RaceClient.data);
			boolean out = !SoulSlotUI.stowed();
			g.m_280509_(x - 2, y - 2, x + sz + 2, y + sz + 2, 0xFF0A1A2A);
			g.m_280509_(x - 1, y - 1, x + sz + 1, y + sz + 1, out ? 0xFF8FF5EA : 0xFF3A8FD0);
			g.m_280509_(x, y, x + sz, y + sz, 0xF00F2C48);
			if (w != null) {
				if (out)
					g.m_280246_(0.45F, 0.55F, 0.65F, 1);
				g.m_280480_(new ItemStack(
						SoulWeapons.ITEMS.get(w.id())), x + (sz - 16) / 2, y + (sz - 16) / 2);
				// The tint must be reset, or every later draw would stay dimmed. The same holds at
				// the other colour resets.
				g.m_280246_(1, 1, 1, 1);
			}
			// hold progress fills the slot from the bottom
			float hold = RaceClient.soulHoldFrac();
			if (hold > 0)
				g.m_280509_(x, y + sz - Math.round(sz * hold), x + sz, y + sz, 0x6060E0FF);
		}
		// name of the selected entry, right of the cross
		if (RaceClient.mode >= 0) {
			int right = cx + gap + sz / 2 + 6;
			// Boxes 1 and 2 name the main-hand item. Boxes 0 and 3 name their bar entry.
			String n = RaceClient.mode == 1 || RaceClient.mode == 2
					? mc.f_91074_.m_21205_().m_41786_().getString()
					: RaceClient.displayName(RaceClient.mode, RaceClient.bar(RaceClient.mode));
			int col = (RaceClient.mode == 1 || RaceClient.mode == 2) ? 0xFFE8D8B0
					: RaceClient.type(RaceClient.mode, RaceClient.bar(RaceClient.mode)).color;
			g.m_280056_(mc.f_91062_, n, right, cy - 4, col, true);
		}
	}

	/** One cross box; slots 1 and 2 show an item, the held one when selected. */
	public static void box(GuiGraphics g, Minecraft mc, int x, int y, int sz, int i, boolean sel) {
		if (i == 1 || i == 2) {
			var st = sel ? mc.f_91074_.m_21205_() : RaceClient.boxItem(i);
			frame(g, x, y, sz, sel ? 0xFFFFFFFF : GOLD, 0xC0141010, sel);
			int o = sel ? -2 : 0, s = sel ? sz + 4 : sz; // centered when grown
			if (!st.m_41619_()) {
				g.m_280480_(st, x + o + (s - 16) / 2, y + o + (s - 16) / 2);
				g.m_280370_(mc.f_91062_, st, x + o + (s - 16) / 2, y + o + (s - 16) / 2);
			}
			return;
		}
		box(g, mc, x, y, sz, i, RaceClient.bar(i), sel);
	}

	/** A frame: outline, rim and fill, grown when selected. */
	private static void frame(GuiGraphics g, int x, int y, int sz, int rim, int fill, boolean sel) {
		if (sel) {
			// The frame grows by 2 on each side, so the selected frame stays centred on the same
			// spot.
			x -= 2;
			y -= 2;
			sz += 4;
		}
		g.m_280509_(x - 2, y - 2, x + sz + 2, y + sz + 2, FRAME);
		g.m_280509_(x - 1, y - 1, x + sz + 1, y + sz + 1, rim);
		g.m_280509_(x, y, x + sz, y + sz, fill);
	}

	private static void box(GuiGraphics g, Minecraft mc, int x, int y, int sz, int slot, String id, boolean sel) {
		var type = id.isEmpty() ? null : RaceClient.type(slot, id);
		int rim = sel ? 0xFFFFFFFF : (type != null ? type.color : 0xFF5A4A2E);
		// This is the same 2-pixel growth as frame(), kept in step so spell, ability and item
		// boxes line up.
		int o = sel ? -2 : 0, s = sel ? sz + 4 : sz;
		g.m_280509_(x + o - 2, y + o - 2, x + o + s + 2, y + o + s + 2, FRAME);
		g.m_280509_(x + o - 1, y + o - 1, x + o + s + 1, y + o + s + 1, rim);
		// fill tinted with the type's dark colour
		g.m_280509_(x + o, y + o, x + o + s, y + o + s, type != null ? (0xF0000000 | (type.dark & 0xFFFFFF)) : 0xC0141010);
		g.m_280509_(x + o + 1, y + o + 1, x + o + s - 1, y + o + s - 1, 0xE0141010);
		// An empty slot shows only a placeholder glyph and skips the icon and cooldown.
		if (id.isEmpty()) {
			g.m_280137_(mc.f_91062_, slot == 0 ? "§8✦" : "§8⚔", x + o + s / 2, y + o + s / 2 - 4, 0xFFFFFFFF);
			return;
		}
		if (slot == 0) { // spells: icon, cooldown sweep, charge bar
			var sp = Spells.ALL.get(id);
			// The mana cost is scaled by the race's multiplier before comparing.
			boolean poor = sp != null && RaceClient.data.m_128457_("mana") < sp.mana() * Skills.manaMult(RaceClient.data) && !mc.f_91074_.m_7500_();
			int is = s - 4;
			if (poor)
				g.m_280246_(0.4F, 0.4F, 0.45F, 1);
			g.m_280163_(RaceClient.icon(0, id), x + o + 2, y + o + 2, 0, 0, is, is, is, is);
			g.m_280246_(1, 1, 1, 1);
			// cooldown sweep, same as the ability boxes
			long left = RaceClient.data.m_128469_("cd").m_128454_("spell_" + id) - mc.f_91073_.m_46467_();
			if (sp != null && left > 0) {
				// The sweep height is the share of the cooldown left, capped at the full icon. A
				// cooldown of 0 is treated as 1. For example, with a 16-pixel icon, 50 of 100
				// ticks left covers 8 pixels.
				int hg = Math.round(is * Math.min(1, (float) left / Math.max(1, sp.cooldown())));
				g.m_280509_(x + o + 2, y + o + 2 + is - hg, x + o + 2 + is, y + o + 2 + is, 0x90000000);
			}
			// charge bar under the box while selected
			float ch = RaceClient.chargeFrac(mc.m_91296_());
			if (sel && ch > 0) {
				g.m_280509_(x + o - 1, y + o + s + 3, x + o + s + 1, y + o + s + 7, FRAME);
				// The bar turns yellow once the charge is full.
				g.m_280509_(x + o, y + o + s + 4, x + o + Math.round(s * ch), y + o + s + 6, ch >= 1 ? 0xFFFFE070 : 0xFFFF8A2A);
			}
			return;
		}
		// abilities: icon + cooldown overlay
		var node = Skills.nodeForAbility(id);
		var a = Abilities.ALL.get(id);
		var d = RaceClient.data;
		var cd = d.m_128469_("cd");
		long now = mc.f_91073_.m_46467_(), day = mc.f_91073_.m_46468_() / 24000L;
		// Anything not ACTIVE counts as day-limited and is never dimmed for mana.
		boolean ult = a != null && a.kind() != Abilities.Kind.ACTIVE;
		// Non-active abilities are limited by day. They count as used when the stored "day_" value
		// equals the current day index (day time / 24000) plus one. Active ones compare the tick
		// with their stored ready time.
		boolean used = ult ? cd.m_128454_("day_" + id) == day + 1 : now < cd.m_128454_(id);
		boolean poor = !ult && a != null && d.m_128457_("mana") < a.mana() * Skills.manaMult(d) && !mc.f_91074_.m_7500_();
		int is = s - 4;
		if (node != null) {
			if (used || poor)
				g.m_280246_(0.4F, 0.4F, 0.45F, 1);
			g.m_280163_(new ResourceLocation("spiders_titanfall", "textures/gui/skills/" + node.id() + ".png"),
					x + o + 2, y + o + 2, 0, 0, is, is, is, is);
			g.m_280246_(1, 1, 1, 1);
		}
		if (!ult && used && a != null) {
			long left = cd.m_128454_(id) - now;
			int hgt = Math.round(is * Math.min(1, (float) left / Math.max(1, a.cooldown())));
			g.m_280509_(x + o + 2, y + o + 2 + is - hgt, x + o + 2 + is, y + o + 2 + is, 0x90000000);
			// This rounds ticks up to whole seconds (20 ticks each), so 21 ticks show 2, 20 show
			// 1, and any remaining tick shows at least 1, never 0.
			String sec = String.valueOf((left + 19) / 20);
			g.m_280056_(mc.f_91062_, sec, x + o + s / 2 - mc.f_91062_.m_92895_(sec) / 2, y + o + s / 2 - 4, 0xFFFFFFFF, true);
		} else if (ult && used) {
			g.m_280509_(x + o + 2, y + o + 2, x + o + 2 + is, y + o + 2 + is, 0x90000000);
		}
	}
}
