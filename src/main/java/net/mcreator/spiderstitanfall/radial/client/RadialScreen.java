/*
 * Draws a full-screen radial menu with one ring sector per shown option, including hover
 * highlight, cooldown overlay and labels, and sends the clicked option's global slot to the server
 * before closing. The constructor and paged both call rebuild. rebuild filters the master list by
 * availability and current page into options, fills map from shown index to global slot, and finds
 * current from selected. Page flips from the scroll wheel or Q/R rerun rebuild and leave selected
 * unchanged. slotAt and the drawing code use the same angles from sector and start, so hit areas
 * match what is drawn. Cooldowns are read from RadialClientState by item id and global slot.
 */
package net.mcreator.spiderstitanfall.radial.client;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.BufferUploader;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;

import java.util.ArrayList;
import java.util.List;
import java.util.function.IntPredicate;
import java.util.function.IntUnaryOperator;

import net.mcreator.spiderstitanfall.SpidersTitanfallMod;
import net.mcreator.spiderstitanfall.radial.RadialClientState;
import net.mcreator.spiderstitanfall.radial.RadialMessage;
import net.mcreator.spiderstitanfall.radial.RadialOption;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.FormattedCharSequence;

import org.joml.Matrix4f;
import org.lwjgl.glfw.GLFW;

public class RadialScreen extends Screen {
	/**
	 * Ring radii in GUI pixels; labels sit at radius 73, between them.
	 */
	private static final float INNER = 34, OUTER = 104;
	/**
	 * Trimmed from both ends of every sector to leave a visible gap.
	 */
	private static final double GAP = Math.toRadians(1.5);
	/**
	 * Every arc uses SEGMENTS + 1 vertex pairs, whatever its angular span.
	 */
	private static final int SEGMENTS = 32;
	private List<RadialOption> options; // what's drawn (filtered + paged)
	private int current; // index into `options` of the active ability
	private final List<RadialOption> all; // full master list
	private final IntPredicate avail; // by global index
	/**
	 * Default puts everything on page 0; it is consulted only once pageNames is set.
	 */
	private IntUnaryOperator pageOf = i -> 0;
	private String[] pageNames;
	private int page = 0;
	private int selected; // global active slot — persists across page flips
	private final String itemId;
	/**
	 * Rebuilt together with options so that index k in options is global slot map[k].
	 */
	private int[] map; // current filtered index -> global slot

	public RadialScreen(Component title, String itemId, List<RadialOption> options, int current) {
		// A null predicate makes every option available.
		this(title, itemId, options, current, null);
	}

	public RadialScreen(Component title, String itemId, List<RadialOption> all, int current, IntPredicate avail) {
		super(title);
		this.itemId = itemId;
		this.all = all;
		this.avail = avail;
		this.selected = current;
		rebuild();
	}

	/** Enables paging when more than one page name is given. */
	public RadialScreen paged(IntUnaryOperator pageOf, String[] names) {
		// With fewer than two names paging stays off. The start page is the selected slot's page,
		// clamped so a negative result gives page 0.
		if (names != null && names.length > 1) {
			this.pageOf = pageOf;
			this.pageNames = names;
			this.page = Math.max(0, pageOf.applyAsInt(selected));
			rebuild();
		}
		return this;
	}

	/**
	 * Example: five options, avail rejects 1, pageOf puts 0 to 2 on page 0. On page 0, options
	 * holds globals 0 and 2 and map is {0,2}. selected 2 gives current 1; selected 1 gives -1, so
	 * no sector gets the active marker.
	 */
	private void rebuild() {
		List<RadialOption> shown = new ArrayList<>();
		List<Integer> idx = new ArrayList<>();
		for (int i = 0; i < all.size(); i++)
			if ((avail == null || avail.test(i)) && (pageNames == null || pageOf.applyAsInt(i) == page)) {
				shown.add(all.get(i));
				idx.add(i);
			}
		options = shown;
		map = idx.stream().mapToInt(Integer::intValue).toArray();
		current = idx.indexOf(selected); // -1 if the active one isn't shown
	}

	/** Flip page; the user's active ability slot stays put. */
	private void flip(int d) {
		if (pageNames == null)
			return;
		// floorMod wraps both ways: with three pages, page 0 minus one gives page 2.
		page = Math.floorMod(page + d, pageNames.length);
		rebuild();
		if (f_96541_ != null && f_96541_.f_91074_ != null)
			f_96541_.f_91074_.m_5496_(SoundEvents.f_12490_.m_203334_(), 0.4f, 1.3f);
	}

	@Override
	public boolean m_6050_(double mx, double my, double d) {
		if (pageNames == null)
			return super.m_6050_(mx, my, d);
		// Positive scroll steps back a page, negative steps forward.
		flip(d > 0 ? -1 : 1);
		return true;
	}

	@Override
	public boolean m_7933_(int key, int scan, int mods) {
		if (pageNames != null && (key == GLFW.GLFW_KEY_Q || key == GLFW.GLFW_KEY_R)) {
			flip(key == GLFW.GLFW_KEY_Q ? -1 : 1);
			return true;
		}
		return super.m_7933_(key, scan, mods); // Esc etc. still closes
	}

	@Override
	public boolean m_7043_() {
		return false;
	}

	private double sector() {
		// With no options this is a division by zero giving infinity; slotAt checks isEmpty first,
		// and the draw loops do not run.
		return 2 * Math.PI / options.size();
	}

	private double start(int i) {
		// Sector 0 is centred on -π/2, straight up, since GUI y grows downward. Example with 4
		// options: sector is π/2, start(0) is -3π/4 and start(1) is -π/4.
		return -Math.PI / 2 - sector() / 2 + sector() * i;
	}

	/**
	 * Reverses start. The atan2 angle is shifted by π/2 plus half a sector, wrapped into [0, 2π)
	 * and divided by the sector width. Example with 4 options: pointer straight right gives 0 +
	 * π/2 + π/4 = 3π/4, and 3π/4 / (π/2) = 1.5, so slot 1. Within 28 pixels, which is the hub
	 * radius, it returns -1. The final modulo folds a rounding result equal to the size back to 0.
	 */
	private int slotAt(double mx, double my) {
		double dx = mx - f_96543_ / 2.0, dy = my - f_96544_ / 2.0;
		double dist = Math.sqrt(dx * dx + dy * dy);
		if (dist < 28 || options.isEmpty())
			return -1; // center deadzone
		double a = Math.atan2(dy, dx) + Math.PI / 2 + sector() / 2;
		a = ((a % (2 * Math.PI)) + 2 * Math.PI) % (2 * Math.PI);
		return (int) (a / sector()) % options.size();
	}

	private float remaining(int slot) {
		if (f_96541_ == null || f_96541_.f_91073_ == null)
			return 0f;
		// map converts the shown index to the global slot that cooldowns are stored under; the
		// result is in game ticks.
		long left = RadialClientState.readyAt(itemId, map[slot]) - f_96541_.f_91073_.m_46467_();
		return left <= 0 ? 0f : left; // remaining ticks
	}

	@Override
	public void m_88315_(GuiGraphics g, int mx, int my, float partialTick) {
		g.m_280509_(0, 0, f_96543_, f_96544_, 0x88000000);
		g.m_280262_(); // flush batched GUI draws before the raw vertex rendering
		float cx = f_96543_ / 2f, cy = f_96544_ / 2f;
		int hovered = slotAt(mx, my);
		// Raw vertices are transformed by the current pose matrix so they line up with normal GUI
		// drawing.
		Matrix4f m = g.m_280168_().m_85850_().m_252922_();

		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		RenderSystem.disableCull();
		ring(m, cx, cy, INNER - 3, OUTER + 3, 0, Math.PI * 2, 0xCC0A0A0A); // backdrop

		for (int i = 0; i < options.size(); i++) {
			RadialOption o = options.get(i);
			double a0 = start(i) + GAP, a1 = start(i) + sector() - GAP;
			boolean hot = i == hovered;
			float grow = hot ? 6f : 0;
			float rem = remaining(i);
			// The tint is 0.45 while cooling down, 1 when hovered and 0.72 otherwise; it scales
			// either the texture brightness or the flat colour.
			float tint = rem > 0 ? 0.45f : (hot ? 1f : 0.72f);
			if (o.texture() != null)
				texturedSector(m, cx, cy, INNER, OUTER + grow, a0, a1,
						new ResourceLocation("spiders_titanfall",
								"textures/gui/radial/" + o.texture() + ".png"),
						tint);
			else
				ring(m, cx, cy, INNER, OUTER + grow, a0, a1, scale(o.color(), tint));
			if (rem > 0) { // dim the remaining-cooldown arc (fills back to ready)
				// The cooldown is floored at 1 so a zero cooldown cannot divide by zero. Example:
				// 30 of 60 ticks left darkens the first half of the arc from a0.
				float frac = Math.min(1f, rem / (float) Math.max(1, o.cooldown()));
				ring(m, cx, cy, INNER, OUTER + grow, a0, a0 + (a1 - a0) * frac, 0xAA000000);
			}
			// The hover border sits outside the grown sector. The thinner active border is drawn
			// only when the sector is not hovered.
			if (hot)
				ring(m, cx, cy, OUTER + grow, OUTER + grow + 3, a0, a1, o.color() | 0xFF000000); // hover
			else if (i == current)
				ring(m, cx, cy, OUTER, OUTER + 2, a0, a1, o.color() | 0xFF000000);
		}
		// The hub disc radius of 28 matches the slotAt deadzone; its rim takes the hovered
		// option's colour.
		ring(m, cx, cy, 0, 28, 0, Math.PI * 2, 0xEE101810);
		ring(m, cx, cy, 26, 28, 0, Math.PI * 2, hovered >= 0 ? (options.get(hovered).color() | 0xFF000000) : 0xFF3A5A3A);
		RenderSystem.enableCull();

		// Labels: centered, wrapped, with shadow; then a cooldown line beneath.
		for (int i = 0; i < options.size(); i++) {
			RadialOption o = options.get(i);
			double mid = start(i) + sector() / 2;
			float r = 73;
			int lx = (int) (cx + Math.cos(mid) * r), ly = (int) (cy + Math.sin(mid) * r);
			// Labels wrap at 74 pixels, and the active option gets a leading marker.
			List<FormattedCharSequence> lines = f_96547_.m_92923_(Component.m_237113_((i == current ? "\u273f " : "") + o.name()), 74);
			// The block of 10-pixel lines is centred on the label point and nudged up 4; the
			// cooldown line follows below it.
			int y = ly - lines.size() * 10 / 2 - 4;
			for (FormattedCharSequence line : lines) {
				g.m_280649_(f_96547_, line, lx - f_96547_.m_92724_(line) / 2, y, 0xFFFFFFFF, true);
				y += 10;
			}
			float rem = remaining(i);
			// Ticks become seconds at 20 per second, so 30 ticks shows "1.5s".
			String cd = rem > 0 ? String.format("%.1fs", rem / 20f) : "Ready";
			g.m_280056_(f_96547_, cd, lx - f_96547_.m_92895_(cd) / 2, y + 1, rem > 0 ? 0xFFFF7777 : 0xFF99FF99, true);
		}

		// Weapon center hub.
		ResourceLocation hub = new ResourceLocation("spiders_titanfall",
				"textures/gui/radial/center_" + itemId.substring(itemId.indexOf(':') + 1) + ".png");
		// When this lookup finds no hub texture, the screen title is centred in the hub instead.
		if (Minecraft.m_91087_().m_91098_().m_213713_(hub).isPresent()) {
			int hs = 44;
			RenderSystem.enableBlend();
			g.m_280163_(hub, (int) cx - hs / 2, (int) cy - hs / 2, 0.0F, 0.0F, hs, hs, hs, hs);
			RenderSystem.disableBlend();
		} else {
			g.m_280653_(f_96547_, this.f_96539_, (int) cx, (int) cy - 4, 0xFFFFFFFF);
		}

		if (pageNames != null) {
			// Page indicator + the scroll/Q/R hint, above the wheel.
			g.m_280137_(f_96547_, "\u00a7e" + pageNames[page] + " \u00a77(" + (page + 1) + "/" + pageNames.length + ")",
					(int) cx, (int) (cy - OUTER - 26), 0xFFFFFFFF);
			g.m_280137_(f_96547_, "\u00a78scroll or Q / R to switch", (int) cx, (int) (cy - OUTER - 15), 0xFFFFFFFF);
		}
		// Shows the hovered option's description, or a prompt when the pointer is in the hub.
		String hint = hovered >= 0 ? options.get(hovered).description() : "Move your mouse to an ability and click";
		g.m_280137_(f_96547_, hint, (int) cx, (int) (cy + OUTER + 16), hovered >= 0 ? 0xFFFFFFFF : 0xFFAAAAAA);
		super.m_88315_(g, mx, my, partialTick);
	}

	/**
	 * Multiplies each RGB channel by f and forces full alpha. Example: 0x80FF40 at 0.5 gives 0x40,
	 * 0x7F, 0x20, so 0xFF407F20.
	 */
	private static int scale(int argb, float f) {
		int r = (int) (((argb >> 16) & 0xFF) * f), g = (int) (((argb >> 8) & 0xFF) * f), b = (int) ((argb & 0xFF) * f);
		return 0xFF000000 | r << 16 | g << 8 | b;
	}

	/**
	 * The strip alternates inner and outer points along the arc, from a0 to a1. A span of 2π gives
	 * a full annulus, and r0 = 0 gives a filled disc.
	 */
	private static void ring(Matrix4f m, float cx, float cy, float r0, float r1, double a0, double a1, int argb) {
		float a = ((argb >> 24) & 0xFF) / 255f, r = ((argb >> 16) & 0xFF) / 255f,
				grn = ((argb >> 8) & 0xFF) / 255f, b = (argb & 0xFF) / 255f;
		RenderSystem.setShader(GameRenderer::m_172811_);
		BufferBuilder buf = Tesselator.m_85913_().m_85915_();
		buf.m_166779_(VertexFormat.Mode.TRIANGLE_STRIP, DefaultVertexFormat.f_85815_);
		for (int k = 0; k <= SEGMENTS; k++) {
			double ang = a0 + (a1 - a0) * k / SEGMENTS;
			float cos = (float) Math.cos(ang), sin = (float) Math.sin(ang);
			buf.m_252986_(m, cx + cos * r0, cy + sin * r0, 0).m_85950_(r, grn, b, a).m_5752_();
			buf.m_252986_(m, cx + cos * r1, cy + sin * r1, 0).m_85950_(r, grn, b, a).m_5752_();
		}
		BufferUploader.m_231202_(buf.m_231175_());
	}

	/**
	 * Renders one ring sector as a TRIANGLE_STRIP sharing a single icon that is
	 * aspect-fit over the sectors overall bounds: the shape is clipped from the
	 * ring (no square edges) and the art keeps its correct proportions with
	 * consistent scaling.
	 */
	private static void texturedSector(Matrix4f m, float cx, float cy, float r0, float r1, double a0,
			double a1, ResourceLocation tex, float tint) {
		// Bounds of this sector's corners so the true-square icon maps over a square.
		float minX = Float.MAX_VALUE, minY = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
		for (int k = 0; k <= SEGMENTS; k++) {
			double ang = a0 + (a1 - a0) * k / SEGMENTS;
			for (float rr : new float[]{r0, r1}) {
				float x = cx + (float) Math.cos(ang) * rr, y = cy + (float) Math.sin(ang) * rr;
				minX = Math.min(minX, x);
				maxX = Math.max(maxX, x);
				minY = Math.min(minY, y);
				maxY = Math.max(maxY, y);
			}
		}
		// The larger extent is used so the texture maps onto a square centred on the sector's
		// bounds. This keeps the icon's proportions, and the ring shape clips it.
		float size = Math.max(maxX - minX, maxY - minY);
		float ox = (minX + maxX) / 2 - size / 2, oy = (minY + maxY) / 2 - size / 2;

		RenderSystem.setShader(GameRenderer::m_172820_);
		RenderSystem.setShaderTexture(0, tex);
		BufferBuilder buf = Tesselator.m_85913_().m_85915_();
		buf.m_166779_(VertexFormat.Mode.TRIANGLE_STRIP, DefaultVertexFormat.f_85819_);
		for (int k = 0; k <= SEGMENTS; k++) {
			double ang = a0 + (a1 - a0) * k / SEGMENTS;
			float cos = (float) Math.cos(ang), sin = (float) Math.sin(ang);
			for (float rr : new float[]{r0, r1}) {
				float x = cx + cos * rr, y = cy + sin * rr;
				// UVs are the vertex position within that square, from 0 to 1; the tint scales RGB
				// and keeps alpha at 1.
				buf.m_252986_(m, x, y, 0).m_7421_((x - ox) / size, (y - oy) / size)
						.m_85950_(tint, tint, tint, 1f).m_5752_();
			}
		}
		BufferUploader.m_231202_(buf.m_231175_());
	}

	@Override
	public boolean m_6375_(double mx, double my, int button) {
		// Any mouse button over a sector selects it; clicks in the hub or with no options fall
		// through to the default handling.
		int slot = slotAt(mx, my);
		if (slot >= 0) {
			SpidersTitanfallMod.PACKET_HANDLER
					.sendToServer(new RadialMessage(0, map[slot])); // global slot
			// The screen closes after sending, so the new selection is not redrawn here.
			m_7379_();
			return true;
		}
		return super.m_6375_(mx, my, button);
	}
}
