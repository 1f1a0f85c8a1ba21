package net.mcreator.spiderstitanfall.races.client;

import com.mojang.blaze3d.platform.InputConstants;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;

import java.util.List;

import net.mcreator.spiderstitanfall.SpidersTitanfallMod;
import net.mcreator.spiderstitanfall.races.Abilities;
import net.mcreator.spiderstitanfall.races.RaceActionMessage;
import net.mcreator.spiderstitanfall.races.SkillNode;
import net.mcreator.spiderstitanfall.races.Skills;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;

import org.joml.Matrix4f;

/**
 * Radial chooser showing the known abilities four at a time. It stays open
 * while the cycle key is held; releasing the key or clicking casts whatever is
 * under the cursor sector. Scrolling or Q/E flips pages.
 */
public class AbilityWheelScreen extends Screen {

	public static final int SLOTS = 4;
	/** Which set of four the wheel shows; Q/E and scrolling flip sets. Survives re-opening. */
	private static int page = 0;
	private int hovered = -1;

	public AbilityWheelScreen() {
		super(Component.m_237113_("Abilities"));
	}

	private List<String> list() {
		return Skills.abilities(RaceClient.data);
	}

	private int pages() {
		// Ceiling division with a minimum of one page: 0 abilities give 1 page, and 5 give 2.
		return Math.max(1, (list().size() + SLOTS - 1) / SLOTS);
	}

	private String at(int slot) {
		List<String> l = list();
		int i = page * SLOTS + slot;
		// Slots past the end of the list return null, so the last page can show empty sectors.
		return i < l.size() ? l.get(i) : null;
	}

	@Override
	public void m_86600_() {
		// The wheel lives exactly as long as the cycle key is held; letting go
		// casts the highlighted slot and closes it.
		long win = Minecraft.m_91087_().m_91268_().m_85439_();
		// The key's live state is polled every tick instead of waiting for a release event.
		if (!InputConstants.m_84830_(win, Controls.CYCLE.getKey().m_84873_())) {
			castHovered();
			m_7379_();
		}
	}

	private void castHovered() {
		String id = hovered >= 0 ? at(hovered) : null;
		if (id != null)
			SpidersTitanfallMod.PACKET_HANDLER
					.sendToServer(new RaceActionMessage(2, id));
		// Cleared after sending so the same hover can't be sent again before the next frame
		// recomputes it.
		hovered = -1;
	}

	private void flip(int dir) {
		// floorMod wraps both ways: going back from page 0 lands on the last page.
		page = Math.floorMod(page + dir, pages());
		Minecraft.m_91087_().f_91074_.m_5496_(SoundEvents.f_12490_.m_203334_(), 0.3f, 1.4f);
	}

	@Override
	public void m_88315_(GuiGraphics g, int mx, int my, float pt) {
		// page is static and the list can shrink between openings, so it is clamped before any
		// slot lookup.
		page = Math.min(page, pages() - 1);
		int cx = f_96543_ / 2;
		int cy = f_96544_ / 2;
		float rIn = 34, rOut = 92; // ring band the sectors occupy

		CompoundTag t = RaceClient.data;
		long now = Minecraft.m_91087_().f_91073_.m_46467_();
		long day = Minecraft.m_91087_().f_91073_.m_46468_() / 24000L;

		// Sector under the cursor (nothing when it sits on the dead zone). Sector i
		// always starts at the same four-cardinal angle: the layout never drifts.
		double dx = mx - cx, dy = my - cy;
		hovered = -1;
		// Within 18 of the centre is the dead zone. Nothing is hovered there, so releasing casts
		// nothing.
		if (dx * dx + dy * dy > 18 * 18) {
			// atan2 is 0 at screen right, with y pointing down. Adding PI/2 moves 0 to the top,
			// 2PI keeps the value positive, and PI/4 centres each sector on its direction.
			// Straight up gives PI/4, which is sector 0. Right gives 3PI/4, sector 1. Down gives
			// 5PI/4, sector 2.
			double ang = (Math.atan2(dy, dx) + Math.PI / 2 + Math.PI * 2 + Math.PI / SLOTS) % (Math.PI * 2);
			hovered = (int) (ang / (Math.PI * 2 / SLOTS)) % SLOTS;
		}

		// ── Rings

		for (int s = 0; s < SLOTS; s++) {
			String id = at(s);
			SkillNode node = id != null ? Skills.nodeForAbility(id) : null;
			int base = node != null ? node.color() : 0x303038;
			boolean sel = s == hovered && id != null;
			// plate per sector: the sub-type's color, lifted on hover
			int col = sel ? lighten(base, 1.35f) : darken(base, 0.55f);
			// Sector s spans the quarter that starts at -3PI/4 + s * PI/2, so sector 0 is centred
			// straight up, matching the hover math. Trimming 0.035 from each side leaves the gap
			// between sectors.
			double a0 = -Math.PI * 3 / 4 + s * (Math.PI / 2) + 0.035, a1 = a0 + Math.PI / 2 - 0.07;
			wedge(g, cx, cy, rIn - 2, rOut + 2, a0 - 0.01, a1 + 0.01, 0xE0000000); // split reads as a drawn divider
			wedge(g, cx, cy, rIn, sel ? rOut + 6 : rOut, a0, a1, 0xD0000000 | col); // near-opaque: stays legible over terrain
			wedge(g, cx, cy, rIn, rIn + 3, a0, a1, 0xFF000000 | lighten(base, 1.6f)); // crisp inner rim in the sub-type's color
		}
		// Dead-zone hub: a dark disc under the center readout.
		wedge(g, cx, cy, 0, rIn - 4, 0, Math.PI * 2, 0xE0101016);

		// ── Icons, names and cooldowns for the current page

		for (int s = 0; s < SLOTS; s++) {
			String id = at(s);
			if (id == null)
				continue;
			Abilities.Ability a = Abilities.ALL.get(id);
			SkillNode node = Skills.nodeForAbility(id);
			// Each icon sits on its sector's centre angle, halfway across the ring band.
			double mid = -Math.PI / 2 + s * (Math.PI / 2);
			float r = (rIn + rOut) / 2 + (s == hovered ? 3 : 0);
			int x = cx + (int) (Math.cos(mid) * r);
			int y = cy + (int) (Math.sin(mid) * r);
			boolean ult = a != null && a.kind() != Abilities.Kind.ACTIVE;
			CompoundTag cd = t.m_128469_("cd");
			float frac = 0;
			boolean unusable;
			if (ult) {
				unusable = cd.m_128454_("day_" + id) == day + 1; // one use per in-game day
			} else {
				long ready = cd.m_128454_(id);
				// An active ability is greyed out while cooling down or while mana is below its
				// base cost.
				unusable = now < ready || (a != null && t.m_128457_("mana") < a.mana());
				if (now < ready && a != null)
					frac = Mth.m_14036_((ready - now) / (float) Math.max(1, a.cooldown()), 0, 1);
			}
			int sz = 28;
			if (ult) // gold frame marks an ultimate
				g.m_280509_(x - sz / 2 - 2, y - sz / 2 - 2, x + sz / 2 + 2, y + sz / 2 + 2, 0xFFE8C860);
			g.m_280509_(x - sz / 2 - 1, y - sz / 2 - 1, x + sz / 2 + 1, y + sz / 2 + 1, 0xFF000000);
			if (node != null) {
				if (unusable)
					g.m_280246_(0.4F, 0.4F, 0.45F, 1F);
				g.m_280163_(new ResourceLocation("spiders_titanfall", "textures/gui/skills/" + node.id() + ".png"),
						x - sz / 2, y - sz / 2, 0, 0, sz, sz, sz, sz);
				g.m_280246_(1F, 1F, 1F, 1F);
			}
			if (frac > 0)
				g.m_280509_(x - sz / 2, y + sz / 2 - Math.round(sz * frac), x + sz / 2, y + sz / 2, 0x90000000);
			// names sit outside; the hovered one is bright
			String label = a != null ? a.name() : id;
			int lw = f_96547_.m_92895_(label);
			int ly = s == 2 ? y + sz / 2 + 3 : y - sz / 2 - 11; // bottom slot labels below: no clamp onto the icon
			g.m_280056_(f_96547_, label, x - lw / 2, ly, s == hovered ? 0xFFFFFFFF : 0xFFBBBBBB, true);
		}

		// ── Center readout: the selection's status, else your mana

		String hid = hovered >= 0 ? at(hovered) : null;
		Abilities.Ability ha = hid != null ? Abilities.ALL.get(hid) : null;
		if (ha != null) {
			String info;
			if (ha.kind() != Abilities.Kind.ACTIVE) {
				info = t.m_128469_("cd").m_128454_("day_" + ha.id()) == day + 1 ? "\u00a78used today"
						: "\u00a76ultimate";
			} else {
				long left = t.m_128469_("cd").m_128454_(ha.id()) - now;
				// Remaining ticks are rounded up to seconds, so a single tick left still shows 1s.
				info = left > 0 ? "\u00a7c" + (long) Math.ceil(left / 20.0) + "s" : "\u00a79" + ha.mana() + " mana";
			}
			g.m_280137_(f_96547_, info, cx, cy - 4, 0xFFFFFFFF);
		} else if (list().isEmpty()) {
			g.m_280137_(f_96547_, "\u00a77none yet", cx, cy - 4, 0xFFFFFFFF);
		} else {
			g.m_280137_(f_96547_, "\u00a79" + Math.round(t.m_128457_("mana")), cx, cy - 8, 0xFFFFFFFF);
			g.m_280137_(f_96547_, "\u00a77mana", cx, cy + 2, 0xFFFFFFFF);
		}
		// page dots, the current one lit (only shown when there is more than one page)
		int pages = pages();
		if (pages > 1) {
			for (int i = 0; i < pages; i++) {
				// Dots are 12 apart and centred on cx. Three pages give offsets of -12, 0 and +12.
				int px = cx - (pages - 1) * 6 + i * 12;
				g.m_280509_(px - 3, cy + (int) rOut + 14, px + 3, cy + (int) rOut + 20, i == page ? 0xFFFFE070 : 0xFF505058);
			}
			g.m_280137_(f_96547_, "\u00a77[Q] \u00a7fpage " + (page + 1) + "/" + pages + " \u00a77[E] \u00b7 scroll",
					cx, cy + (int) rOut + 24, 0xFFFFFFFF);
		} else if (list().isEmpty())
			g.m_280137_(f_96547_, "\u00a77Unlock abilities in your skill tree (P)", cx, cy + (int) rOut + 16,
					0xFFFFFFFF);
	}

	// ── Geometry

	private static void wedge(GuiGraphics g, int cx, int cy, float r0, float r1, double a0, double a1, int argb) {
		Matrix4f m = g.m_280168_().m_85850_().m_252922_();
		// Unpacks 0xAARRGGBB into channels from 0 to 1.
		float a = (argb >> 24 & 255) / 255f, r = (argb >> 16 & 255) / 255f, gr = (argb >> 8 & 255) / 255f, b = (argb & 255) / 255f;
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		RenderSystem.setShader(GameRenderer::m_172811_);
		BufferBuilder bb = Tesselator.m_85913_().m_85915_();
		bb.m_166779_(VertexFormat.Mode.TRIANGLE_STRIP, DefaultVertexFormat.f_85815_);
		// Uses about 24 segments per radian, with at least 8. A sector of about 1.5 rad gets 36,
		// and the full hub gets 150.
		int steps = Math.max(8, (int) ((a1 - a0) * 24));
		for (int i = 0; i <= steps; i++) {
			double ang = a0 + (a1 - a0) * i / steps;
			float c = (float) Math.cos(ang), s = (float) Math.sin(ang);
			// Each step adds an outer vertex and then an inner one, and the triangle strip fills
			// the band between them. With r0 of 0 the band becomes a filled disc.
			bb.m_252986_(m, cx + c * r1, cy + s * r1, 0).m_85950_(r, gr, b, a).m_5752_();
			bb.m_252986_(m, cx + c * r0, cy + s * r0, 0).m_85950_(r, gr, b, a).m_5752_();
		}
		Tesselator.m_85913_().m_85914_();
		RenderSystem.disableBlend();
	}

	private static int darken(int c, float f) {
		// Scales each channel and drops alpha. Callers add their own alpha byte.
		return ((int) ((c >> 16 & 255) * f)) << 16 | ((int) ((c >> 8 & 255) * f)) << 8 | (int) ((c & 255) * f);
	}

	private static int lighten(int c, float f) {
		// Each channel is capped at 255, so a large factor saturates instead of spilling into the
		// next channel.
		return Math.min(255, (int) ((c >> 16 & 255) * f)) << 16 | Math.min(255, (int) ((c >> 8 & 255) * f)) << 8 | Math.min(255, (int) ((c & 255) * f));
	}

	// ── Input — activation happens on key release (tick); here: clicks cast too

	@Override
	public boolean m_6050_(double mx, double my, double delta) {
		// With a single page, scrolling does nothing but is still consumed.
		if (pages() > 1)
			flip(delta > 0 ? -1 : 1);
		return true;
	}

	@Override
	public boolean m_7933_(int key, int scan, int mods) {
		if (key == 81) { // Q
			flip(-1);
			return true;
		}
		if (key == 69) { // E
			flip(1);
			return true;
		}
		return super.m_7933_(key, scan, mods);
	}

	@Override
	public boolean m_6375_(double mx, double my, int b) {
		// The wheel closes straight away, so the release check in the tick can't cast a second
		// time.
		castHovered(); // click = instant cast of the sector under the cursor
		m_7379_();
		return true;
	}

	@Override
	public boolean m_7043_() {
		return false;
	}
}
