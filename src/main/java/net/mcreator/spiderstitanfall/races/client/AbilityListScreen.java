/*
 * Lists the spells or abilities the player knows, read from RaceClient.data, as a scrollable panel
 * of rows with a type color strip, icon, name, cost line, a check mark on the row already in the
 * box, and a hover tooltip. Rendering, clicking and scrolling share the same row geometry and the
 * scroll offset, so a row's drawn position and its click target always agree. Clicking a row or
 * the empty button sends the box and id to the server and returns to the parent screen.
 */
package net.mcreator.spiderstitanfall.races.client;

import java.util.List;

import net.mcreator.spiderstitanfall.races.Abilities;
import net.mcreator.spiderstitanfall.races.AbilityTypes;
import net.mcreator.spiderstitanfall.races.SkillNode;
import net.mcreator.spiderstitanfall.races.Skills;
import net.mcreator.spiderstitanfall.races.Spells;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;

/**
 * Vertical list of every spell or ability you know. Picking a row fills the
 * box the list is for; the "Empty box" button clears it.
 */
public class AbilityListScreen extends Screen {

	/**
	 * Row pitch in pixels; each row is drawn ROW - 2 tall, which leaves a 2 pixel gap between
	 * rows.
	 */
	private static final int ROW = 24;
	private static final int FRAME = 0xFF1A1410;
	private static final int GOLD = 0xFFB08A3E;
	private final boolean spells;
	private final Screen parent;
	/**
	 * Either 0 (spells) or 3 (abilities); it prefixes the sent value and is also the key for
	 * RaceClient.type, icon, displayName and bar.
	 */
	private final int box; // wire box this list fills
	/**
	 * Pixel offset of the list; m_6050_ keeps it between 0 and the content height minus the
	 * visible height.
	 */
	private float scroll = 0f;

	private List<String> list() {
		return spells ? Spells.known(RaceClient.data) : Skills.abilities(RaceClient.data);
	}

	public AbilityListScreen(boolean spells, Screen parent) {
		super(Component.m_237113_(spells ? "Spells" : "Abilities"));
		this.spells = spells;
		this.parent = parent;
		this.box = spells ? 0 : 3;
	}

	private int lx() {
		return f_96543_ / 2 - 110;
	}

	private int top() {
		return 44;
	}

	private int bottom() {
		return f_96544_ - 34;
	}

	@Override
	protected void m_7856_() {
		m_142416_(Button.m_253074_(Component.m_237113_("Empty box"), b -> pick(""))
				.m_252987_(f_96543_ / 2 - 110, f_96544_ - 28, 106, 20).m_253136_());
		m_142416_(Button.m_253074_(Component.m_237113_("Back"), b -> m_7379_())
				.m_252987_(f_96543_ / 2 + 4, f_96544_ - 28, 106, 20).m_253136_());
	}

	private void pick(String id) {
		// Action 4 carries "box|id", so "Empty box" on the abilities list sends "3|" with an empty
		// id.
		RaceClient.send(4, box + "|" + id);
		Minecraft.m_91087_().f_91074_.m_5496_(SoundEvents.f_11675_, 0.6f, 1.4f);
		m_7379_();
	}

	@Override
	public void m_88315_(GuiGraphics g, int mx, int my, float pt) {
		m_280273_(g);
		g.m_280137_(f_96547_, "\u00a7l" + (spells ? "Spells" : "Abilities"), f_96543_ / 2, 12, 0xFFE8D8B0);
		// legend: what the plate colors mean
		int lgx = f_96543_ / 2 - 110;
		for (AbilityTypes.Type t : AbilityTypes.Type.values()) {
			if (spells && t == AbilityTypes.Type.ULTIMATE)
				continue; // spells have no ultimates
			g.m_280509_(lgx, 27, lgx + 8, 35, t.color);
			g.m_280056_(f_96547_, t.label, lgx + 11, 27, 0xFFCCCCCC, false);
			lgx += 80;
		}

		int x = lx();
		int w = 220;
		int top = top();
		int bot = bottom();
		g.m_280509_(x - 3, top - 3, x + w + 3, bot + 3, FRAME);
		g.m_280509_(x - 2, top - 2, x + w + 2, bot + 2, GOLD);
		g.m_280509_(x - 1, top - 1, x + w + 1, bot + 1, 0xF0100C0A);
		List<String> l = list();
		String current = RaceClient.bar(box);
		// Clips rows to the panel interior; it must stay paired with m_280618_ below, before the
		// scrollbar and buttons are drawn.
		g.m_280588_(x, top, x + w, bot);
		int y = top + 2 - Math.round(scroll);
		for (String id : l) {
			AbilityTypes.Type t = RaceClient.type(box, id);
			// Hover also requires the cursor inside the panel, so a row scrolled partly out of
			// view cannot light up through the frame.
			boolean hov = mx >= x && mx < x + w && my >= y && my < y + ROW - 2 && my >= top && my < bot;
			boolean sel = id.equals(current);
			g.m_280509_(x + 2, y, x + w - 2, y + ROW - 2, hov ? 0xFF000000 | (t.dark & 0xFFFFFF) : 0xC0241C16);
			g.m_280509_(x + 2, y, x + 5, y + ROW - 2, t.color);
			ResourceLocation ic = RaceClient.icon(box, id);
			if (ic != null)
				g.m_280163_(ic, x + 8, y + 2, 0, 0, 18, 18, 18, 18);
			g.m_280056_(f_96547_, RaceClient.displayName(box, id) + (sel ? " \u00a7e\u2714" : ""), x + 30, y + 3, t.color, true);
			String info;
			if (spells) {
				Spells.Spell sp = Spells.ALL.get(id);
				// Spell cooldown is in ticks and shown with one decimal, so 30 ticks reads "1.5s";
				// mana is scaled by the player's mana multiplier.
				info = sp != null ? Math.round(sp.mana() * Skills.manaMult(RaceClient.data)) + " mana \u00b7 "
						+ String.format("%.1f", sp.cooldown() / 20f) + "s"
						+ (sp.charge() > 0 ? " \u00b7 hold to charge" : "") : "";
			} else {
				Abilities.Ability a = Abilities.ALL.get(id);
				// Ultimates show only their daily limit; the ability cooldown uses integer
				// division, so 30 ticks reads "1s".
				info = t == AbilityTypes.Type.ULTIMATE ? "once per day"
						: a != null ? Math.round(a.mana() * Skills.manaMult(RaceClient.data)) + " mana \u00b7 "
								+ (a.cooldown() / 20) + "s" : "";
			}
			g.m_280056_(f_96547_, info, x + 30, y + 12, 0xFF9A8E78, false);
			y += ROW;
		}
		if (l.isEmpty())
			g.m_280137_(f_96547_, "\u00a77Nothing yet - unlock abilities in your skill tree (P).", x + w / 2,
					top + 10, 0xFFFFFFFF);
		g.m_280618_();
		int content = l.size() * ROW + 4;
		if (content > bot - top) { // position-only scrollbar thumb
			int track = bot - top;
			// Thumb height is the visible share of the track, e.g. a 200 px track over 400 px of
			// content gives 100 px, never under 12.
			int thumb = Math.max(12, track * track / content);
			// With scroll at its maximum (content - track) the thumb sits flush with the bottom.
			int ty = top + Math.round((track - thumb) * scroll / Math.max(1, content - track));
			g.m_280509_(x + w - 4, ty, x + w - 1, ty + thumb, GOLD);
		}
		super.m_88315_(g, mx, my, pt);
		if (mx >= x && mx < x + w && my >= top && my < bot) {
			// Inverse of the row layout: with top 44, scroll 0 and the cursor at y 100, (100 - 44
			// - 2) / 24 gives row 2; a click in the gap counts as the row above.
			int idx = (int) ((my - top - 2 + scroll) / ROW);
			if (idx >= 0 && idx < l.size()) {
				String desc = spells ? (Spells.ALL.get(l.get(idx)) != null ? Spells.ALL.get(l.get(idx)).desc() : "")
						: (Skills.nodeForAbility(l.get(idx)) != null ? Skills.nodeForAbility(l.get(idx)).desc() : "");
				if (!desc.isEmpty())
					g.m_280245_(f_96547_, f_96547_.m_92923_(Component.m_237113_(desc), 200), mx, my);
			}
		}
	}

	@Override
	public boolean m_6375_(double mx, double my, int b) {
		int x = lx();
		// 220 must match the panel width w used when drawing.
		if (mx >= x && mx < x + 220 && my >= top() && my < bottom()) {
			int idx = (int) ((my - top() - 2 + scroll) / ROW);
			List<String> l = list();
			if (idx >= 0 && idx < l.size()) {
				pick(l.get(idx));
				return true;
			}
		}
		return super.m_6375_(mx, my, b);
	}

	@Override
	public boolean m_6050_(double mx, double my, double d) {
		int view = bottom() - top();
		// A positive wheel delta scrolls up by 14 pixels per notch; when the list fits, the upper
		// bound is 0 and scroll stays 0.
		scroll = (float) Math.max(0, Math.min(Math.max(0, list().size() * ROW + 4 - view), scroll - d * 14));
		return true;
	}

	@Override
	public void m_7379_() {
		// Returns to the screen that opened this list.
		Minecraft.m_91087_().m_91152_(parent);
	}

	@Override
	public boolean m_7043_() {
		return false;
	}
}
