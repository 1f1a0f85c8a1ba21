/*
 * Shows one race at a time from a list copied once from Skills.RACES. The "<" and ">" buttons, and
 * keys 263/262 or A/D, step a wrap-around index, and each step resets the scroll. Each draw pass
 * paints the current race's framed panel, optional art, coloured header, tier dots and a scrolling
 * description with its traits. That pass also records the total article height in contentH, which
 * the wheel handler uses to clamp scroll. So scrolling works from the height of the last frame
 * drawn. Choose sends the race id to the server, then calls m_7379_.
 */
package net.mcreator.spiderstitanfall.races.client;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.mcreator.spiderstitanfall.SpidersTitanfallMod;
import net.mcreator.spiderstitanfall.races.RaceActionMessage;
import net.mcreator.spiderstitanfall.races.RaceDef;
import net.mcreator.spiderstitanfall.races.Skills;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FormattedCharSequence;

public class RaceSelectScreen extends Screen {

	/**
	 * The list order follows the iteration order of Skills.RACES.values(), and index always points
	 * into this list.
	 */
	private final List<RaceDef> races = new ArrayList<>(Skills.RACES.values());
	private int index = 0;
	private float scroll = 0;
	/**
	 * Written on every draw and read by the wheel handler, so it is 0 until the first frame and
	 * scrolling stays at 0 until then.
	 */
	private int contentH = 0;

	public RaceSelectScreen() {
		super(Component.m_237113_("Choose your Race"));
	}

	/** Panel size - kept inside the window on small screens. */
	private int pw() {
		// Keeps the panel 40px clear of each side, e.g. a 300-wide window gives min(270, 220) =
		// 220, while 400 gives the full 270.
		return Math.min(270, this.f_96543_ - 80);
	}

	private int ph() {
		return Math.min(250, this.f_96544_ - 80);
	}

	@Override
	protected void m_7856_() {
		int px = this.f_96543_ / 2 - pw() / 2;
		int py = this.f_96544_ / 2 - ph() / 2 - 8;
		this.m_142416_(Button.m_253074_(Component.m_237113_("<"), b -> flip(-1)).m_252987_(px - 30, this.f_96544_ / 2 - 18, 20, 20).m_253136_());
		this.m_142416_(Button.m_253074_(Component.m_237113_(">"), b -> flip(1)).m_252987_(px + pw() + 10, this.f_96544_ / 2 - 18, 20, 20).m_253136_());
		this.m_142416_(Button.m_253074_(Component.m_237113_("Choose"), b -> {
			SpidersTitanfallMod.PACKET_HANDLER.sendToServer(new RaceActionMessage(0, races.get(index).id()));
			this.m_7379_();
		}).m_252987_(this.f_96543_ / 2 - 50, py + ph() + 8, 100, 20).m_253136_());
	}

	private void flip(int d) {
		// floorMod wraps both ways, e.g. with 4 races, index 0 and d = -1 gives 3. An empty list
		// makes floorMod throw ArithmeticException.
		index = Math.floorMod(index + d, races.size());
		scroll = 0;
	}

	/**
	 * Races with an unknown id get no flavour rows, only the Base Stats row, which is always
	 * appended last.
	 */
	private List<String[]> traits(RaceDef r) {
		List<String[]> t = new ArrayList<>();
		switch (r.id()) {
			case "terrarian" -> {
				t.add(new String[]{"Earthborn Endurance", "+20 stamina - you can sprint a lot further than the other races."});
				t.add(new String[]{"Deep Wellspring", "140 mana, the largest pool of any race."});
				t.add(new String[]{"Seven Paths", "Choose from Reptillian, Romanian, Felina, Valyrian, Druid, Pridesword and Mythbinder."});
			}
			case "netharian" -> {
				t.add(new String[]{"Hellforged Strength", "+10% damage to everything you hit in melee - even with your bare hands."});
				t.add(new String[]{"Ember Mind", "120 mana."});
				t.add(new String[]{"Soul of Decay", "Your soul weapon is the Blade of Withering, whose Withering X spares nothing."});
			}
			case "endarian" -> {
				t.add(new String[]{"Void-touched Body", "+20 max health (12 hearts) and +20 stamina."});
				t.add(new String[]{"Echoing Soul", "120 soul power."});
				t.add(new String[]{"Twin Paths", "After awakening your soul, you may master a second subclass."});
				t.add(new String[]{"Soul of Dominion", "Your soul weapon is the Blade of Submission, which feeds on every kill."});
			}
			case "souldarian" -> {
				t.add(new String[]{"Spirit-bound", "120 soul power and 120 mana."});
				t.add(new String[]{"Between Worlds", "Your bond with the dead runs deeper than any other race."});
			}
			default -> {
			}
		}
		t.add(new String[]{"Base Stats", "Health " + r.hp() + "  ·  Mana " + r.mana() + "  ·  Stamina " + r.stamina() + "  ·  Soul " + r.soul()});
		return t;
	}

	/** Cache of which race ids have bespoke art, resolved once. */
	private static final Map<String, Boolean> ART = new HashMap<>();

	@Override
	public void m_88315_(GuiGraphics g, int mx, int my, float pt) {
		this.m_280273_(g);
		RaceDef r = races.get(index);
		int w = pw();
		int h = ph();
		int px = this.f_96543_ / 2 - w / 2;
		int py = this.f_96544_ / 2 - h / 2 - 8;
		g.m_280137_(this.f_96547_, "Choose your Race", this.f_96543_ / 2, py - 14, 0xFFFFFFFF);

		// Framed panel.
		g.m_280509_(px - 4, py - 4, px + w + 4, py + h + 4, 0xFF1E1E1E);
		g.m_280509_(px - 3, py - 3, px + w + 3, py + h + 3, 0xFFE6E6E6);
		g.m_280509_(px - 1, py - 1, px + w + 1, py + h + 1, 0xFF8A8A8A);
		g.m_280509_(px, py, px + w, py + h, 0xFF555555);
		g.m_280509_(px + 3, py + 3, px + w - 3, py + h - 3, 0xFF4A4A4A);

		// Full-bleed art, cover-fitted to the panel.
		ResourceLocation art = new ResourceLocation("spiders_titanfall", "textures/gui/races/art/" + r.id() + ".png");
		// Each id is looked up once and the result is cached for as long as the class is loaded,
		// across screen instances. If the art is missing, the whole art block is skipped.
		if (ART.computeIfAbsent(r.id(), k -> Minecraft.m_91087_().m_91098_().m_213713_(art).isPresent())) {
			int iw = w - 6;
			int ih = h - 6;
			// Source texture size.
			int tw0 = 768;
			int th0 = 576;
			// Cover fit picks the larger scale so the crop fills the inner area. With a 270x250
			// panel (264x244 inner), sc = max(0.344, 0.424) = 0.424, giving a 623x576 source crop
			// centred at u = 72.5.
			float sc = Math.max(iw / (float) tw0, ih / (float) th0);
			int rw = Math.round(iw / sc);
			int rh = Math.round(ih / sc);
			RenderSystem.enableBlend();
			g.m_280246_(1f, 1f, 1f, 0.42F);
			// focusY is the fraction of spare source height skipped above the crop: 0 keeps the
			// top, 0.4 shifts the crop down.
			float focusY = switch (r.id()) {
				case "terrarian", "netharian" -> 0f;
				default -> 0.4f;
			};
			g.m_280411_(art, px + 3, py + 3, iw, ih, (tw0 - rw) / 2f, (th0 - rh) * focusY, rw, rh, tw0, th0);
			// Puts the colour back to opaque white after the 0.42-alpha art draw, before the rest
			// of the panel is drawn.
			g.m_280246_(1f, 1f, 1f, 1f);
			g.m_280024_(px + 3, py + 3 + ih / 3, px + w - 3, py + h - 3, 0x00000000, 0x99000000);
		}

		// Header bar in the race's colour.
		int bx = px + 12;
		int by = py + 10;
		int bh = 22;
		// Forces alpha to 0xFF whatever the top byte of r.color() holds.
		int gold = 0xFF000000 | r.color();
		g.m_280509_(bx + 20, by + 2, px + w - 12, by + bh - 2, 0xFF2A1C08);
		g.m_280509_(bx + 21, by + 3, px + w - 13, by + bh - 3, darken(gold, 0.85F));
		g.m_280509_(bx + 21, by + 3, px + w - 13, by + 5, lighten(gold));
		g.m_280056_(this.f_96547_, "§l" + r.name(), bx + 32, by + 7, 0xFFFFFFFF, true);
		// Row of three tier dots.
		int tier = switch (r.id()) { case "terrarian" -> 1; case "netharian" -> 2; default -> 3; };
		for (int dot = 0; dot < 3; dot++) {
			int dx = px + w - 46 + dot * 11;
			g.m_280509_(dx, by + 7, dx + 8, by + 15, 0xFF2A1C08);
			g.m_280509_(dx + 1, by + 8, dx + 7, by + 14, dot < tier ? 0xFFE8E0A0 : 0xFF7A7A7A);
		}

		// The race's badge, framed in its colour, on the left edge of the bar.
		g.m_280509_(bx - 2, by - 4, bx + 28, by + bh + 4, 0xFF2A1C08);
		g.m_280509_(bx - 1, by - 3, bx + 27, by + bh + 3, gold);
		g.m_280509_(bx + 1, by - 1, bx + 25, by + bh + 1, darken(gold, 0.6F));
		g.m_280163_(new ResourceLocation("spiders_titanfall", "textures/gui/races/" + r.id() + ".png"), bx + 1, by - 1, 0, 0, 24, 24, 24, 24);

		// Scrollable article region.
		int top = by + bh + 12;
		int bottom = py + h - 8;
		int tx = px + 16;
		int tw = w - 32;
		// The rectangle spans the article region, and every text draw below sits between this call
		// and m_280618_, so the two must stay paired.
		g.m_280588_(px + 4, top, px + w - 4, bottom);
		// Content is shifted up by the scroll amount, and rows above top fall outside the region.
		int y = top - Math.round(scroll);
		for (FormattedCharSequence line : this.f_96547_.m_92923_(Component.m_237113_(r.desc()), tw)) {
			g.m_280649_(this.f_96547_, line, tx, y, 0xFFDDDDDD, false);
			y += 11;
		}
		y += 8;
		for (String[] tr : traits(r)) {
			g.m_280614_(this.f_96547_, Component.m_237113_(tr[0]).m_130938_(s -> s.m_131162_(true)), tx - 3, y, 0xFFFFFFFF, false);
			y += 11;
			for (FormattedCharSequence line : this.f_96547_.m_92923_(Component.m_237113_(tr[1]), tw)) {
				g.m_280649_(this.f_96547_, line, tx, y, 0xFFCCCCCC, false);
				y += 11;
			}
			y += 6;
		}
		g.m_280618_();
		// Adding scroll back gives the full article height whatever the current scroll.
		contentH = y + Math.round(scroll) - top;
		if (contentH > bottom - top) {
			int track = bottom - top;
			// Thumb size is track²/content, at least 12. With track 198 and content 400, thumb =
			// 98, and at the maximum scroll of 202 the thumb ends exactly at the bottom.
			int thumb = Math.max(12, track * track / contentH);
			int ty = top + Math.round((track - thumb) * scroll / Math.max(1, contentH - track));
			g.m_280509_(px + w - 7, ty, px + w - 4, ty + thumb, 0xFFB0B0B0);
		}

		// Shows a 1-based position, e.g. "1 / 4".
		g.m_280137_(this.f_96547_, "§7" + (index + 1) + " / " + races.size(), this.f_96543_ / 2, py + h - 4 + 18 + 22, 0xFFFFFFFF);
		super.m_88315_(g, mx, my, pt);
	}

	@Override
	public boolean m_6050_(double x, double y, double d) {
		int view = ph() - 50;
		// Each wheel notch moves 12px. Scroll is clamped to 0..contentH-view, e.g. content 400
		// with view 200 allows 0..200.
		scroll = (float) Math.max(0, Math.min(Math.max(0, contentH - view), scroll - d * 12));
		return true;
	}

	@Override
	public boolean m_7933_(int key, int sc, int mods) {
		if (key == 263 || key == 'A') {
			flip(-1);
			return true;
		}
		if (key == 262 || key == 'D') {
			flip(1);
			return true;
		}
		return super.m_7933_(key, sc, mods);
	}

	@Override
	public boolean m_6913_() {
		return false;
	}

	@Override
	public boolean m_7043_() {
		return false;
	}

	private static int darken(int c, float f) {
		// Scales each channel by f and forces it opaque, e.g. 0xC08040 with 0.5 gives 0xFF602040.
		return 0xFF000000 | ((int) (((c >> 16) & 0xFF) * f) << 16) | ((int) (((c >> 8) & 0xFF) * f) << 8) | (int) ((c & 0xFF) * f);
	}

	private static int lighten(int c) {
		// Adds 60 to each channel and caps it at 255, e.g. 0xF0 becomes 0xFF.
		return 0xFF000000 | (Math.min(255, ((c >> 16) & 0xFF) + 60) << 16) | (Math.min(255, ((c >> 8) & 0xFF) + 60) << 8) | Math.min(255, (c & 0xFF) + 60);
	}
}
