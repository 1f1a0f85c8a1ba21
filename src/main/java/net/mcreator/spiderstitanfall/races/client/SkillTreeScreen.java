/*
 * Draws either the race skill tree or the soul-weapon tree as a graph of hex nodes on a canvas
 * that can be panned and zoomed, and turns clicks into messages to the server. Pan and zoom live
 * in instance fields. The constructor seeds them from static arrays indexed by mode, and m_7861_
 * writes them back, so each tree reopens where it was left. Each frame, every node's state is
 * recomputed from RaceClient.data through Skills, and the node under the mouse is recorded so the
 * header and tooltip can be drawn over it. Press, drag and release share the dragging and dragDist
 * fields, so a short click can unlock or equip a node while a longer drag only pans. Drawing and
 * hit tests both map node coordinates through sx, sy and half, so they stay aligned at every zoom.
 */
package net.mcreator.spiderstitanfall.races.client;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.ArrayList;
import java.util.List;

import net.mcreator.spiderstitanfall.SpidersTitanfallMod;
import net.mcreator.spiderstitanfall.races.Abilities;
import net.mcreator.spiderstitanfall.races.RaceActionMessage;
import net.mcreator.spiderstitanfall.races.RaceDef;
import net.mcreator.spiderstitanfall.races.SkillNode;
import net.mcreator.spiderstitanfall.races.Skills;
import net.mcreator.spiderstitanfall.races.SoulWeaponDef;
import net.mcreator.spiderstitanfall.races.SoulWeapons;
import net.mcreator.spiderstitanfall.races.SubclassDef;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.util.Mth;
import net.minecraft.world.item.ItemStack;

/**
 * Skill tree screen. Renders the active race's nodes (or the soul weapon's nodes)
 * as a pannable, zoomable graph of hex nodes joined by lines, colour-coded by state.
 * Available nodes show mission progress and flash when ready to unlock. Left-click a
 * ready node to unlock it, hover for details, or click an already-unlocked ability
 * to equip it.
 */
public class SkillTreeScreen extends Screen {
    /**
     * Node coordinates are multiplied by this before pan and zoom are applied. For example, a node
     * at x=2 with panX 0 and zoom 0.75 sits 45 px right of the screen centre.
     */
    private static final int GRID = 30; // pixels per node-space unit at zoom 1
    /**
     * Indexed by mode (0 race, 1 soul). A new screen instance is built whenever the player
     * switches trees, so instance fields alone could not carry the view between them.
     */
    private static final float[] PAN_X = new float[2], PAN_Y = new float[2], ZOOM = {1f, 1f};
    /**
     * Marks which modes have already received their default view, so the defaults are applied only
     * once per mode.
     */
    private static final boolean[] CENTRED = new boolean[2];

    /**
     * Pan is in unzoomed pixel units (node space times GRID), and zoom scales the node offset and
     * the pan together.
     */
    private float panX, panY, zoom;
    private final boolean soul;
    /**
     * Same information as soul, kept as an int so it can index the static view arrays.
     */
    private final int mode; // 0=race tree, 1=soul-weapon tree
    private boolean dragging = false;
    /**
     * Sum of absolute mouse motion since the last press. A release with less than 4 counts as a
     * click rather than a drag.
     */
    private double dragDist = 0;

    public SkillTreeScreen() { this(false); }
    public SkillTreeScreen(boolean soul) {
        super(Component.m_237113_(soul ? "Soul Conjuring" : "Skill Tree"));
        this.soul = soul;
        this.mode = soul ? 1 : 0;
        // Only the first screen of each mode sets defaults. The race tree starts zoomed out to
        // 0.75 with panY 540, and a positive panY moves the whole graph down the screen.
        if (!CENTRED[mode]) {
            // Centre the graph on each mode's first open.
            ZOOM[mode] = soul ? 1.05f : 0.75f;
            PAN_X[mode] = 0f;
            PAN_Y[mode] = soul ? 45f : 540f;
            CENTRED[mode] = true;
        }
        // The working copies change during drags and scrolls and are stored back into the arrays
        // in m_7861_.
        panX = PAN_X[mode]; panY = PAN_Y[mode]; zoom = ZOOM[mode];
    }

    /**
     * The buttons sit 26 px above the bottom edge. The two conditions for the right-hand slot
     * exclude each other, so the Soul Conjuring and Race Tree buttons never appear together.
     */
    @Override
    protected void m_7856_() {
        m_142416_(Button.m_253074_(Component.m_237113_("Controls"),
                b -> Minecraft.m_91087_().m_91152_(new ControlsScreen(this)))
            .m_252987_(6, this.f_96544_ - 26, 60, 20).m_253136_());
        // The race tree offers the soul tree only once Skills reports it unlocked for the current
        // data.
        if (!soul && Skills.soulUnlocked(data())) {
            m_142416_(Button.m_253074_(Component.m_237113_("\u00a7b\u2694 Soul Conjuring"),
                    b -> Minecraft.m_91087_().m_91152_(new SkillTreeScreen(true)))
                .m_252987_(this.f_96543_ - 126, this.f_96544_ - 26, 120, 20).m_253136_());
        }
        if (soul) {
            m_142416_(Button.m_253074_(Component.m_237113_("\u25C0 Race Tree"),
                    b -> Minecraft.m_91087_().m_91152_(new SkillTreeScreen(false)))
                .m_252987_(this.f_96543_ - 126, this.f_96544_ - 26, 120, 20).m_253136_());
            // Sends action 3 with an empty argument. The button sits one slot to the left of the
            // Race Tree button.
            m_142416_(Button.m_253074_(Component.m_237113_("\u00a73Draw Soul Weapon"),
                    b -> SpidersTitanfallMod.PACKET_HANDLER.sendToServer(new RaceActionMessage(3, "")))
                .m_252987_(this.f_96543_ - 252, this.f_96544_ - 26, 120, 20).m_253136_());
        }
    }

    @Override public void m_7861_() {
        // Stores the view back into the static arrays so the next instance of this mode resumes
        // here.
        PAN_X[mode] = panX; PAN_Y[mode] = panY; ZOOM[mode] = zoom; // remember view
        super.m_7861_();
    }

    /**
     * Every query rereads the shared client tag, so node states follow the latest data each frame
     * without caching.
     */
    private CompoundTag data() { return RaceClient.data; }
    private List<SkillNode> nodes() { return soul ? Skills.soulNodes(data()) : Skills.nodesOfRace(Skills.race(data())); }
    private String bgKey() {
        SoulWeaponDef w = Skills.weaponOf(data());
        // One key picks both the background texture name and its bounds. The soul tree uses
        // "soul_" plus the weapon id, or "soul_none" when no weapon is set, and the race tree uses
        // the race id.
        return soul ? (w != null ? "soul_" + w.id() : "soul_none") : Skills.race(data());
    }

    /**
     * Screen x = centre + (gx*GRID + panX)*zoom. For example, width 400, gx 2, panX 0 and zoom
     * 0.75 give 200 + 45 = 245.
     */
    private float sx(float gx) { return f_96543_ / 2f + (gx * GRID + panX) * zoom; }
    /**
     * Rows start 70 px down, below the 40 px header. For example, gy 1, panY 540 and zoom 0.75
     * give 70 + 570*0.75 = 497.5.
     */
    private float sy(float gy) { return 70 + (gy * GRID + panY) * zoom; }
    /**
     * Half-size of a node's hex and hit box: 14 for big nodes or 11 otherwise, scaled by zoom and
     * never below 3. At the minimum zoom of 0.12, 11 scales to 1.32, so the floor of 3 applies.
     */
    private int half(SkillNode n) { return Math.max(3, Math.round((n.big() ? 14 : 11) * zoom)); }

    private enum State { UNLOCKED, READY, AVAILABLE, LOCKED, BLOCKED }

    /**
     * The checks run in order. An unlocked node shows UNLOCKED even on a forbidden subclass path,
     * and BLOCKED applies only to nodes whose tree is a subclass id. An available node becomes
     * READY once its progress reaches its amount.
     */
    private State state(SkillNode n) {
        CompoundTag t = data();
        if (Skills.unlocked(t, n.id())) return State.UNLOCKED;
        if (Skills.SUBCLASSES.containsKey(n.tree()) && !Skills.subclassAllowed(t, n.tree()))
            return State.BLOCKED;   // the other subclass's path
        if (Skills.available(t, n))
            return Skills.progress(t, n) >= n.amount() ? State.READY : State.AVAILABLE;
        return State.LOCKED;
    }

    @Override
    public void m_88315_(GuiGraphics g, int mx, int my, float pt) {
        g.m_280024_(0, 0, f_96543_, f_96544_, 0xF0080A14, 0xF01A1420); // dark backdrop

        // Faint dot grid that follows pan and zoom.
        int step = Math.max(8, Math.round(GRID * zoom));
        int ox = Math.floorMod(Math.round(f_96543_ / 2f + panX * zoom), step);
        int oy = Math.floorMod(Math.round(70 + panY * zoom), step);
        for (int x = ox; x < f_96543_; x += step)
            for (int y = oy; y < f_96544_; y += step)
                g.m_280509_(x, y, x + 1, y + 1, 0x18FFFFFF);

        List<SkillNode> all = nodes();
        // World game time drives the blinking rings. It is 0 when no level is loaded, which
        // freezes the blink.
        long time = Minecraft.m_91087_().f_91073_ != null ? Minecraft.m_91087_().f_91073_.m_46467_() : 0;

        // Background image for the active mode/race/weapon, stretched over its bounds in tree space.
        float[] bg = Skills.background(bgKey());
        ResourceLocation bgTex = new ResourceLocation("spiders_titanfall", "textures/gui/skills/bg_" + bgKey() + ".png");
        // The image is drawn only when the resource exists. Without it, only the backdrop and grid
        // show.
        if (Minecraft.m_91087_().m_91098_().m_213713_(bgTex).isPresent()) {
            int x0 = Math.round(sx(bg[0])), y0 = Math.round(sy(bg[1]));
            int x1 = Math.round(sx(bg[2])), y1 = Math.round(sy(bg[3]));
            RenderSystem.enableBlend();
            // Width and height come from the projected corners, so the image scales and pans with
            // the graph. Blending is enabled only around this draw.
            g.m_280411_(bgTex, x0, y0, x1 - x0, y1 - y0, 0f, 0f, 1, 1, 1, 1);
            RenderSystem.disableBlend();
        }

        // Edges first so nodes draw over them. Bright once both endpoints unlocked.
        for (SkillNode n : all) {
            // Each child draws one connector per parent. A parent id missing from Skills.NODES is
            // skipped, and a parent may lie outside the current node list.
            for (String pid : n.parents()) {
                SkillNode p = Skills.NODES.get(pid);
                if (p == null) continue;
                // lit needs both ends unlocked. open needs the parent unlocked and the child not
                // BLOCKED. Anything else gets the dim colour.
                boolean lit = Skills.unlocked(data(), pid) && Skills.unlocked(data(), n.id());
                boolean open = Skills.unlocked(data(), pid) && state(n) != State.BLOCKED;
                // Solid connector: node colour when lit, muted when the
                // route is open but unclaimed, dim when locked/blocked.
                int col = lit ? 0xFF000000 | n.color() : open ? 0xFFB0A070 : 0xFF3A3640;
                // Connector width is 2*zoom rounded, never below 1.
                line(g, sx(p.x()), sy(p.y()), sx(n.x()), sy(n.y()), Math.max(1, Math.round(2 * zoom)), col);
            }
        }

        // Subclass path names below each subclass root.
        for (SubclassDef s : Skills.SUBCLASSES.values()) {
            // Labels show only in the race tree and only for subclasses of the current race. The
            // root node is found as the subclass id plus "_cap".
            if (soul || !s.race().equals(Skills.race(data()))) continue;
            SkillNode root = Skills.NODES.get(s.id() + "_cap");
            if (root == null) continue;
            // A subclass counts as chosen if it fills either subclass slot. It is then gold and
            // bold, a blocked one is grey, and otherwise it is white and bold.
            boolean chosen = s.id().equals(Skills.subclass(data())) || s.id().equals(Skills.subclass2(data()));
            boolean blocked = !Skills.subclassAllowed(data(), s.id());
            String label = (chosen ? "\u00a76\u00a7l" : blocked ? "\u00a78" : "\u00a7f\u00a7l") + s.name()
                    + " \u00a77- " + s.archetype();
            g.m_280168_().m_85836_();
            // Text never scales below 0.6, so labels stay legible when zoomed out. It is placed
            // 6*sc px below the root's bottom edge, inside a push/pop so the transform does not
            // leak.
            float sc = Math.max(0.6f, zoom);
            g.m_280168_().m_252880_(sx(root.x()), sy(root.y()) + half(root) + 6f * sc, 0);
            g.m_280168_().m_85841_(sc, sc, 1f);
            g.m_280137_(f_96547_, label, 0, 0, -1);
            g.m_280168_().m_85849_();
        }

        // Each later node in the list overwrites an earlier match, so the last overlapping node
        // wins the hover.
        SkillNode hover = null;
        for (SkillNode n : all) {
            int cx = Math.round(sx(n.x())), cy = Math.round(sy(n.y()));
            int h = half(n);
            // Nodes more than 40 px past any edge are skipped for both drawing and hover.
            if (cx < -40 || cx > f_96543_ + 40 || cy < -40 || cy > f_96544_ + 40) continue; // off-screen cull

            State st = state(n);
            int col = 0xFF000000 | n.color();
            int ring = switch (st) {
                case UNLOCKED -> 0xFFE8C860;
                // A READY ring alternates between white and green every 10 ticks.
                case READY -> (time / 10) % 2 == 0 ? 0xFFFFFFFF : 0xFF7CFC7C;
                case AVAILABLE -> 0xFFB0A070;
                default -> 0xFF34303A;
            };

            // Frames appear only when half is at least 7. Small nodes lose them below roughly zoom
            // 0.59, and big nodes below roughly 0.46.
            boolean framed = h >= 7;
            if (framed) {
                // Hex frame + dark fill, drawn with stacked horizontal spans.
                hex(g, cx, cy, h + 3, 0xFF000000);
                hex(g, cx, cy, h + 2, ring);
                hex(g, cx, cy, h, st == State.UNLOCKED ? darken(col, 0.45f) : 0xFF1C1A22);

                // Equipped ability = animated ring, so you can see what's on the bar.
                String abn = abilityOf(n);
                // The ring shows only if the node's ability id equals the "equipped" string in the
                // tag and the node is unlocked. It alternates colour every 6 ticks between radii
                // h+3 and h+5.
                if (abn != null && abn.equals(data().m_128461_("equipped")) && st == State.UNLOCKED) {
                    int c2 = (time / 6) % 2 == 0 ? 0xFF7FE8FF : 0xFF3FA8D0;
                    hexRing(g, cx, cy, h + 5, h + 3, c2);
                }
            }

            // The icon's 16 px texture is scaled to about 1.55*h when framed, so it fits inside
            // the hex, or 2.4*h when unframed. For example, h=11 framed gives a scale of about
            // 1.07, or roughly 17 px.
            float icon = framed ? h * 1.55f / 16f : h * 2.4f / 16f;
            // Locked and blocked icons are tinted dark and available ones slightly dimmed. The
            // colour is reset to white afterwards so later draws are not tinted.
            if (st == State.LOCKED || st == State.BLOCKED) g.m_280246_(0.32f, 0.32f, 0.36f, 1f);
            else if (st == State.AVAILABLE) g.m_280246_(0.75f, 0.75f, 0.75f, 1f);
            g.m_280168_().m_85836_();
            // Shifting by 8*icon before scaling centres the 16x16 texture on cx, cy.
            g.m_280168_().m_252880_(cx - 8f * icon, cy - 8f * icon, 0);
            g.m_280168_().m_85841_(icon, icon, 1f);
            g.m_280163_(new ResourceLocation("spiders_titanfall", "textures/gui/skills/" + n.id() + ".png"),
                    0, 0, 0f, 0f, 16, 16, 16, 16);
            g.m_280168_().m_85849_();
            g.m_280246_(1f, 1f, 1f, 1f);

            // Mission progress bar along the bottom of available nodes.
            if (st == State.AVAILABLE && framed) {
                // The fraction is capped at 1. The bar is up to h px wide, starting at cx - h/2,
                // and sits 2 to 3 px above the node's bottom edge.
                float f = (float) Math.min(1.0, Skills.progress(data(), n) / n.amount());
                g.m_280509_(cx - h / 2, cy + h - 3, cx - h / 2 + Math.round(h * f), cy + h - 2, 0xFF7CFC7C);
            }

            // The hit box is a square of side 2h+1, not the hex shape. The release handler uses
            // the same test.
            if (mx >= cx - h && mx <= cx + h && my >= cy - h && my <= cy + h) hover = n;
        }

        // The header and tooltip are drawn after the nodes so they sit on top. The super call
        // afterwards draws the buttons.
        drawHeader(g);
        if (hover != null) drawTooltip(g, hover, mx, my);

        g.m_280056_(f_96547_, "\u00a78Drag to pan \u00b7 Scroll to zoom \u00b7 Click a glowing node to unlock"
                + " \u00b7 Click an unlocked ability to equip it on V", 6, f_96544_ - 12, 0xFF888888, false);
        super.m_88315_(g, mx, my, pt);
    }

    // ---------------- graph-drawing helpers ----------------

    /** Line drawn by stamping w-by-w squares along it. */
    private void line(GuiGraphics g, float x1, float y1, float x2, float y2, int w, int c) {
        // Using one step per pixel of length leaves no gaps. A zero-length line still gets one
        // step and stamps its point twice.
        float len = (float) Math.hypot(x2 - x1, y2 - y1);
        int steps = Math.max(1, Math.round(len));
        for (int i = 0; i <= steps; i++) {
            int x = Math.round(x1 + (x2 - x1) * i / steps);
            int y = Math.round(y1 + (y2 - y1) * i / steps);
            g.m_280509_(x - w / 2, y - w / 2, x - w / 2 + w, y - w / 2 + w, c);
        }
    }

    /** Hexagon with vertical extent {r} (spans ±r), drawn as one-pixel rows. */
    private static void hex(GuiGraphics g, int cx, int cy, int r, int col) {
        int halfH = r;
        for (int dy = -halfH; dy <= halfH; dy++) {
            // Rows within half the height keep the full width of 0.87r, and wider rows taper
            // linearly to 0. For r=10, dy 0 to 4 give w 9, dy 7 gives 5, and dy 10 gives 0.
            float f = Math.abs(dy) / (float) halfH;
            int w = Math.round(r * 0.87f * (f < 0.5f ? 1f : 2f * (1f - f)));
            // The +1 on the right bound makes each row symmetric around the centre column.
            g.m_280509_(cx - w, cy + dy, cx + w + 1, cy + dy + 1, col);
        }
    }

    /** A hex ring between a hexagon of extent {outer} and an inner hole of extent {inner}. */
    private static void hexRing(GuiGraphics g, int cx, int cy, int outer, int inner, int col) {
        for (int dy = -outer; dy <= outer; dy++) {
            float fo = Math.abs(dy) / (float) outer;
            int wo = Math.round(outer * 0.87f * (fo < 0.5f ? 1f : 2f * (1f - fo)));
            // -1 marks rows above or below the hole, which are filled fully. Other rows get two
            // spans that leave a hole 2*wi+1 px wide.
            int wi = -1;
            if (Math.abs(dy) <= inner) {
                float fi = Math.abs(dy) / (float) inner;
                wi = Math.round(inner * 0.87f * (fi < 0.5f ? 1f : 2f * (1f - fi)));
            }
            if (wi < 0) g.m_280509_(cx - wo, cy + dy, cx + wo + 1, cy + dy + 1, col);
            else {
                g.m_280509_(cx - wo, cy + dy, cx - wi, cy + dy + 1, col);
                g.m_280509_(cx + wi + 1, cy + dy, cx + wo + 1, cy + dy + 1, col);
            }
        }
    }

    /** Ability id the node grants, or null if it grants none. */
    private static String abilityOf(SkillNode n) {
        // Returns the argument of the first ABILITY, ULT or RACE_ULT effect. Any later ones are
        // ignored.
        for (SkillNode.Effect e : n.effects())
            if (e.type() == SkillNode.EffectType.ABILITY || e.type() == SkillNode.EffectType.ULT
                    || e.type() == SkillNode.EffectType.RACE_ULT) return e.arg();
        return null;
    }

    // axis-aligned line helpers
    private void vline(GuiGraphics g, float x, float y1, float y2, int w, int c) {
        int a = Math.round(Math.min(y1, y2)), b = Math.round(Math.max(y1, y2));
        g.m_280509_(Math.round(x) - w / 2, a, Math.round(x) - w / 2 + w, b + w, c);
    }

    private void hline(GuiGraphics g, float x1, float x2, float y, int w, int c) {
        int a = Math.round(Math.min(x1, x2)), b = Math.round(Math.max(x1, x2));
        g.m_280509_(a, Math.round(y) - w / 2, b + w, Math.round(y) - w / 2 + w, c);
    }

    private static int darken(int c, float f) {
        // Each RGB channel is scaled and truncated, and alpha is forced opaque. For example, a
        // channel of 0x80 at 0.45 becomes 57.
        int r = (int) (((c >> 16) & 0xFF) * f), gg = (int) (((c >> 8) & 0xFF) * f), b = (int) ((c & 0xFF) * f);
        return 0xFF000000 | (r << 16) | (gg << 8) | b;
    }

    private void drawHeader(GuiGraphics g) {
        CompoundTag t = data();
        RaceDef r = Skills.raceDef(t);
        // Without a race definition, no header is drawn in either tree.
        if (r == null) return;
        if (soul) {
            SoulWeaponDef w = Skills.weaponOf(t);
            g.m_280509_(0, 0, f_96543_, 40, 0xE0080810);
            g.m_280509_(0, 40, f_96543_, 41, 0xFF19A7A0);
            // With no weapon set, only the title and a centred notice are drawn, and the rest of
            // the soul header is skipped.
            if (w == null) {
                g.m_280056_(f_96547_, "\u00a7b\u00a7lSoul Conjuring", 10, 8, -1, true);
                g.m_280137_(f_96547_, "\u00a77The " + r.name() + " soul weapon has not been revealed yet.", f_96543_ / 2, f_96544_ / 2, -1);
                return;
            }
            g.m_280480_(new ItemStack(SoulWeapons.ITEMS.get(w.id())), 12, 12);
            g.m_280056_(f_96547_, "\u00a7l" + w.name(), 36, 7, 0xFF000000 | w.color(), true);
            int unlocked = 0;
            for (SkillNode n : nodes()) if (Skills.unlocked(t, n.id())) unlocked++;
            // The forged count is shown out of a fixed 30. Drain is capped at 0.8, so it never
            // reads above 80%.
            String info = String.format(
                    "\u00a77%d/30 forged  \u00a7b\u262F %d/%d soul  \u00a7c+%d damage  \u00a7e+%.1f speed  \u00a7a-%d%% drain",
                    unlocked, Math.round(t.m_128457_("soul")), Math.round(Skills.maxSoul(t)),
                    Math.round(Skills.swSum(t, SkillNode.EffectType.SW_DAMAGE)),
                    Skills.swSum(t, SkillNode.EffectType.SW_SPEED),
                    Math.round(Math.min(0.8f,
                            Skills.swSum(t, SkillNode.EffectType.SW_DRAIN)) * 100));
            // Soul mastery rank and progress toward the next rank.
            int rank = SoulWeapons.masteryRank(t);
            // Progress is capped at the amount needed, so the 200 px bar never overflows. For
            // example, need 500 and progress 250 fill 100 px. The damage bonus is shown as
            // rank*1.5.
            float need = SoulWeapons.masteryNeeded(rank);
            float prog = Math.min(need, SoulWeapons.masteryProgress(t));
            String mastery = String.format("\u00a7bSoul Mastery %d \u00a77(+%.1f dmg) - next rank: deal \u00a7f%d/%d\u00a77 soul weapon damage",
                    rank, rank * 1.5f, Math.round(prog), Math.round(need));
            g.m_280056_(f_96547_, mastery, 6, f_96544_ - 40, -1, true);
            g.m_280509_(6, f_96544_ - 30, 206, f_96544_ - 27, 0xFF203038);
            g.m_280509_(6, f_96544_ - 30, 6 + Math.round(200f * prog / need), f_96544_ - 27, 0xFF5FE0F0);
            // Hunger is listed only above 1.05. The scar value is halved and rounded to give a
            // number of hearts.
            if (t.m_128457_("hunger") > 1.05f)
                info += String.format("  \u00a76hunger x%.1f", t.m_128457_("hunger"));
            if (t.m_128457_("scar") > 0)
                info += String.format("  \u00a74%d hearts devoured", Math.round(t.m_128457_("scar") / 2f));
            g.m_280056_(f_96547_, info, 36, 21, -1, true);
            return;
        }
        g.m_280509_(0, 0, f_96543_, 40, 0xE0080810);
        g.m_280509_(0, 40, f_96543_, 41, 0xFF000000 | r.color());
        g.m_280163_(new ResourceLocation("spiders_titanfall", "textures/gui/races/" + r.id() + ".png"),
                6, 4, 0f, 0f, 32, 32, 32, 32);
        SubclassDef sub = Skills.SUBCLASSES.get(Skills.subclass(t));
        g.m_280056_(f_96547_, "\u00a7l" + r.name() + (sub != null
                        ? " \u00a7r\u00a77\u00b7 \u00a7e" + sub.name() + " \u00a77(" + sub.archetype() + ")"
                        : " \u00a7r\u00a77\u00b7 choose a subclass on your race line"),
                44, 7, 0xFF000000 | r.color(), true);
        // Health is rounded first and then multiplied by 5. For example, a bonus of 4 shows 24*5 =
        // 120. Power 1.25 shows +25%, and a cooldown multiplier of 0.8 shows -20%.
        String stats = String.format(
                "\u00a7c\u2764 %d  \u00a79\u2726 %d mana  \u00a7e\u26A1 %d stamina  \u00a7b\u262F %d soul  \u00a7d+%d%% power  \u00a7a-%d%% cooldowns  \u00a76Ult %d",
                Math.round(20 + Skills.bonusHealth(t)) * 5, Math.round(Skills.maxMana(t)),
                Math.round(Skills.maxStamina(t)), Math.round(Skills.maxSoul(t)),
                Math.round((Skills.abilityPower(t) - 1f) * 100),
                Math.round((1f - Skills.cooldownMult(t)) * 100), Skills.ultLevel(t));
        g.m_280056_(f_96547_, stats, 44, 21, -1, true);
        if (r.melee() > 0)
            g.m_280056_(f_96547_, "\u00a7c+" + r.melee() + "% melee", f_96543_ - 70, 7, -1, true);
        // A race with no nodes gets a centred placeholder line.
        if (Skills.nodesOfRace(r.id()).isEmpty())
            g.m_280137_(f_96547_, "\u00a77The " + r.name() + " skill tree is coming soon.", f_96543_ / 2, f_96544_ / 2, -1);
    }

    private void drawTooltip(GuiGraphics g, SkillNode n, int mx, int my) {
        List<FormattedCharSequence> lines = new ArrayList<>();
        // The title takes the node's colour, and the description wraps at 220 px.
        lines.add(Component.m_237113_("\u00a7l" + n.name()).m_130938_(s -> s.m_178520_(n.color())).m_7532_());
        for (FormattedCharSequence l : f_96547_.m_92923_(Component.m_237113_("\u00a77" + n.desc()), 220)) lines.add(l);
        for (SkillNode.Effect e : n.effects()) {
            if (e.type() == SkillNode.EffectType.ABILITY || e.type() == SkillNode.EffectType.ULT
                    || e.type() == SkillNode.EffectType.RACE_ULT) {
                Abilities.Ability a = Abilities.ALL.get(e.arg());
                // Active abilities show mana and cooldown, with the cooldown divided by 20 to give
                // seconds. Any other kind shows the once-per-day text.
                if (a != null) lines.add(Component.m_237113_(a.kind() == Abilities.Kind.ACTIVE
                        ? "\u00a79" + a.mana() + " mana \u00a78\u00b7 \u00a77" + a.cooldown() / 20 + "s cooldown"
                        : "\u00a76Once per day \u00b7 resets at dawn").m_7532_());
            }
        }
        // An empty line separates the description from the status block.
        lines.add(Component.m_237119_().m_7532_());

        State s = state(n);
        switch (s) {
            case UNLOCKED -> {
                lines.add(Component.m_237113_("\u00a7a\u2714 Unlocked").m_7532_());
                String ab = abilityOf(n);
                if (ab != null) lines.add(Component.m_237113_(ab.equals(data().m_128461_("equipped"))
                        ? "\u00a7b\u00a7l\u25C6 On your ability bar \u00a77- X to ready it"
                        : "\u00a7bClick to put in your ability box (left box)").m_7532_());
            }
            case READY -> {
                lines.add(Component.m_237113_("\u00a7a" + n.missionText() + " \u00a72(done)").m_7532_());
                lines.add(Component.m_237113_("\u00a7e\u00a7lClick to unlock!").m_7532_());
            }
            case AVAILABLE -> {
                int prog = (int) Math.floor(Skills.progress(data(), n));
                lines.add(Component.m_237113_("\u00a7eMission: \u00a7f" + n.missionText()).m_7532_());
                lines.add(Component.m_237113_("\u00a77Progress: \u00a7f" + Math.min(prog, n.amount()) + " / " + n.amount()).m_7532_());
            }
            case BLOCKED -> lines.add(Component.m_237113_("\u00a78You walk a different path.").m_7532_());
            case LOCKED -> {
                lines.add(Component.m_237113_("\u00a7cLocked \u00a77- unlock the node before it first.").m_7532_());
                // The extra requirement is listed only when one is set and still locked. If the id
                // is not in NODES, the raw id is shown instead of a name.
                if (!n.requiresNode().isEmpty() && !Skills.unlocked(data(), n.requiresNode())) {
                    SkillNode req = Skills.NODES.get(n.requiresNode());
                    lines.add(Component.m_237113_("\u00a77Also requires \u00a7f" +
                            (req != null ? req.name() : n.requiresNode())).m_7532_());
                }
                lines.add(Component.m_237113_("\u00a78Mission: " + n.missionText()).m_7532_());
            }
        }
        g.m_280245_(f_96547_, lines, mx, my);
    }

    // ---------------- interaction ----------------

    @Override
    public boolean m_6375_(double mx, double my, int button) {
        // Every press resets the drag tracking. The press still goes to super, so the buttons keep
        // working.
        dragging = true; dragDist = 0;
        return super.m_6375_(mx, my, button);
    }

    @Override
    public boolean m_7979_(double mx, double my, int button, double dx, double dy) {
        if (dragging) {
            // Dividing by zoom makes the graph follow the cursor one-to-one at any zoom. Returning
            // true consumes every drag.
            panX += dx / zoom;
            panY += dy / zoom;
            dragDist += Math.abs(dx) + Math.abs(dy);
        }
        return true;
    }

    @Override
    public boolean m_6348_(double mx, double my, int button) {
        dragging = false;
        // Only a left-button release with less than 4 px of motion acts. A READY node sends action
        // 1 with its id, and an unlocked ability node sends action 4 and plays a local sound.
        if (dragDist < 4 && button == 0) {
            for (SkillNode n : nodes()) {
                int cx = Math.round(sx(n.x())), cy = Math.round(sy(n.y())), h = half(n);
                if (mx >= cx - h && mx <= cx + h && my >= cy - h && my <= cy + h) {
                    if (state(n) == State.READY) {
                        SpidersTitanfallMod.PACKET_HANDLER.sendToServer(new RaceActionMessage(1, n.id()));
                        return true;
                    }
                    String ab = abilityOf(n);
                    if (state(n) == State.UNLOCKED && ab != null) {
                        // Equip into the left ability box.
                        SpidersTitanfallMod.PACKET_HANDLER.sendToServer(new RaceActionMessage(4, ab));
                        Minecraft.m_91087_().f_91074_.m_5496_(
                                SoundEvents.f_11675_, 0.6f, 1.4f);
                        return true;
                    }
                }
            }
        }
        return super.m_6348_(mx, my, button);
    }

    @Override
    public boolean m_6050_(double mx, double my, double delta) {
        float old = zoom;
        // Each scroll step multiplies or divides zoom by 1.15, clamped to the range 0.12 to 2.4.
        zoom = Mth.m_14036_(zoom * (delta > 0 ? 1.15f : 1f / 1.15f), 0.12f, 2.4f);
        // Keeps the graph point under the cursor fixed. With d = mx minus the screen centre, pan
        // shifts by d/new - d/old. For example, d=100 going from zoom 1 to 1.15 shifts pan by
        // about -13.
        panX += (float) ((mx - f_96543_ / 2f) / zoom - (mx - f_96543_ / 2f) / old);
        panY += (float) ((my - 70) / zoom - (my - 70) / old);
        return true;
    }

    @Override
    public boolean m_7933_(int key, int scan, int mods) {
        // The key that opens this screen also closes it. Other keys go to super.
        if (RaceClient.SKILLS.m_90832_(key, scan)) { m_7379_(); return true; }
        return super.m_7933_(key, scan, mods);
    }

    @Override
    public boolean m_7043_() { return false; }
}
