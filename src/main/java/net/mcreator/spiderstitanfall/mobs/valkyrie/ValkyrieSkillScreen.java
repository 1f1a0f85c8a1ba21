/*
 * Client screen that draws the Valkyrie skill tree from the tag last delivered to receive, and
 * sends an unlock request when a learnable node is clicked. The static data tag is shared by every
 * instance and replaced on each sync, so an open screen shows new values on its next frame. Node
 * boxes sit on a column/row grid computed by nx and ny, and the same bounds test drives both hover
 * tooltips and clicks. Checks here only decide what to draw and whether to send; the server
 * repeats them before unlocking anything.
 */
package net.mcreator.spiderstitanfall.mobs.valkyrie;

import java.util.ArrayList;
import java.util.List;

import net.mcreator.spiderstitanfall.SpidersTitanfallMod;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;

public class ValkyrieSkillScreen extends Screen {
    /**
     * Read for n_<id> flags plus level, points, xp and need; starts empty, so before the first
     * sync every node shows unowned with 0 points.
     */
    static CompoundTag data = new CompoundTag();

    public ValkyrieSkillScreen() { super(Component.m_237113_("Valkyrie Skill Tree")); }

    /**
     * Called from the Sync handler; with open false only the data is swapped, which is how an
     * already open screen refreshes after an unlock.
     */
    static void receive(CompoundTag t, boolean open) {
        data = t;
        if (open) Minecraft.m_91087_().m_91152_(new ValkyrieSkillScreen());
    }

    private boolean has(String id) { return data.m_128471_("n_" + id); }

    /**
     * A node is available when it is not owned and every id in its comma-separated req is owned;
     * an empty req splits to one empty string, which the isEmpty test skips, so root nodes are
     * available from the start.
     */
    private boolean available(ValkyrieSkills.Node n) {
        if (has(n.id())) return false;
        for (String r : n.req().split(",")) if (!r.isEmpty() && !has(r)) return false;
        return true;
    }

    static final int NW = 92, NH = 34;

    /**
     * Columns start 160 left of centre and step 116; column 2 begins at centre+72 and its 92-wide
     * box ends at centre+164, inside the panel's 176 half-width.
     */
    private int nx(ValkyrieSkills.Node n) { return f_96543_ / 2 - 160 + n.col() * 116; }

    /**
     * Rows step 46 from 78 above centre; row 3 starts at centre+60 and its 34-high box ends at
     * +94, above the panel bottom at +118.
     */
    private int ny(ValkyrieSkills.Node n) { return f_96544_ / 2 - 78 + n.row() * 46; }

    @Override
    public void m_88315_(GuiGraphics g, int mx, int my, float pt) {
        m_280273_(g);
        int cx = f_96543_ / 2;
        g.m_280509_(cx - 176, f_96544_ / 2 - 122, cx + 176, f_96544_ / 2 + 118, 0xE01A0E10);
        g.m_280509_(cx - 176, f_96544_ / 2 - 122, cx + 176, f_96544_ / 2 - 120, 0xFFE9B04A);
        g.m_280137_(f_96547_, "\u00A76Valkyrie of Cinders \u00A77- Skill Tree", cx, f_96544_ / 2 - 114, 0xFFFFFFFF);

        // need is clamped to at least 1 because it divides the bar width below.
        int lvl = data.m_128451_("level"), pts = data.m_128451_("points"), xp = data.m_128451_("xp"),
                need = Math.max(1, data.m_128451_("need"));
        g.m_280137_(f_96547_, "\u00A7eLevel " + lvl + "   \u00A7fPoints: \u00A7a" + pts, cx, f_96544_ / 2 - 102,
                0xFFFFFFFF);
        // xp bar
        g.m_280509_(cx - 80, f_96544_ / 2 - 90, cx + 80, f_96544_ / 2 - 86, 0xFF3A2A20);
        // Fill width is 160*min(xp,need)/need in integer math, e.g. xp 40 of need 140 gives 45 px;
        // capping xp at need keeps the fill inside its track.
        g.m_280509_(cx - 80, f_96544_ / 2 - 90, cx - 80 + 160 * Math.min(xp, need) / need, f_96544_ / 2 - 86,
                0xFFE98A2A);

        // column headers
        for (int c = 0; c < 3; c++)
            g.m_280137_(f_96547_, "\u00A7l" + ValkyrieSkills.COLUMNS[c], cx - 160 + c * 116 + NW / 2,
                    f_96544_ / 2 - 92 + 2 + 0, 0);

        // connector lines (prereq -> node)
        for (ValkyrieSkills.Node n : ValkyrieSkills.NODES) {
            // An empty req gives node("") == null, which is skipped, so root nodes get no lines.
            for (String r : n.req().split(",")) {
                ValkyrieSkills.Node q = ValkyrieSkills.node(r);
                if (q == null) continue;
                // Gold when the prerequisite is owned, grey otherwise.
                int col = has(r) ? 0xFFE9B04A : 0xFF555050;
                // Lines run from the prerequisite box's bottom centre to the child box's top
                // centre.
                int x1 = nx(q) + NW / 2, y1 = ny(q) + NH, x2 = nx(n) + NW / 2, y2 = ny(n);
                // Three one-pixel segments form a stepped path: across at the midpoint height,
                // down from the prerequisite to that height, then down to the child.
                g.m_280509_(Math.min(x1, x2), (y1 + y2) / 2, Math.max(x1, x2) + 1, (y1 + y2) / 2 + 1, col);
                g.m_280509_(x1, y1, x1 + 1, (y1 + y2) / 2, col);
                g.m_280509_(x2, (y1 + y2) / 2, x2 + 1, y2, col);
            }
        }

        ValkyrieSkills.Node hover = null;
        for (ValkyrieSkills.Node n : ValkyrieSkills.NODES) {
            int x = nx(n), y = ny(n);
            boolean own = has(n.id()), av = available(n), afford = av && pts >= n.cost();
            // Border priority: owned gold, then available and affordable green, available but
            // short of points brown, otherwise grey.
            int border = own ? 0xFFF2C14E : afford ? 0xFF7FD06A : av ? 0xFFB07A3A : 0xFF4A4444;
            int fill = own ? 0xFF5A3A12 : 0xFF241A1A;
            g.m_280509_(x - 1, y - 1, x + NW + 1, y + NH + 1, border);
            g.m_280509_(x, y, x + NW, y + NH, fill);
            g.m_280056_(f_96547_, (own ? "\u00A76" : av ? "\u00A7f" : "\u00A78") + n.name(), x + 4, y + 5, 0xFFFFFFFF,
                    false);
            g.m_280056_(f_96547_, own ? "\u00A7aLearned" : "\u00A77Cost: " + n.cost(), x + 4, y + 19, 0xFFFFFFFF,
                    false);
            // Hover is found in the drawing pass, so the tooltip uses exactly the drawn bounds.
            if (mx >= x && mx < x + NW && my >= y && my < y + NH) hover = n;
        }
        super.m_88315_(g, mx, my, pt);

        // Drawn after super renders so the tooltip stays above everything else.
        if (hover != null) {
            List<Component> tip = new ArrayList<>();
            tip.add(Component.m_237113_("\u00A76" + hover.name()));
            for (String line : wrap(hover.desc())) tip.add(Component.m_237113_("\u00A77" + line));
            if (!hover.req().isEmpty())
                tip.add(Component.m_237113_("\u00A78Requires: " + names(hover.req())));
            // Status line follows the same order as the border colours: learned, then affordable,
            // then short of points, then locked.
            tip.add(Component.m_237113_(has(hover.id()) ? "\u00A7aLearned"
                    : available(hover) ? (data.m_128451_("points") >= hover.cost() ? "\u00A7eClick to learn" : "\u00A7cNot enough points") : "\u00A7cLocked"));
            g.m_280666_(f_96547_, tip, mx, my);
        }
    }

    private String names(String req) {
        StringBuilder b = new StringBuilder();
        for (String r : req.split(",")) {
            ValkyrieSkills.Node n = ValkyrieSkills.node(r);
            if (n != null) b.append(b.length() > 0 ? ", " : "").append(n.name());
        }
        return b.toString();
    }

    /**
     * Greedy wrap: a word starts a new line when the current length plus the word exceeds 34; the
     * joining space is not counted.
     */
    private List<String> wrap(String s) {
        List<String> out = new ArrayList<>();
        StringBuilder line = new StringBuilder();
        for (String w : s.split(" ")) {
            if (line.length() + w.length() > 34) { out.add(line.toString()); line = new StringBuilder(); }
            line.append(line.length() > 0 ? " " : "").append(w);
        }
        if (line.length() > 0) out.add(line.toString());
        return out;
    }

    @Override
    public boolean m_6375_(double mx, double my, int b) {
        for (ValkyrieSkills.Node n : ValkyrieSkills.NODES) {
            int x = nx(n), y = ny(n);
            // Uses the synced tag only to avoid sending requests that cannot succeed; nothing
            // changes locally, the screen updates when the server's Sync arrives, and returning
            // true keeps super from handling the click.
            if (mx >= x && mx < x + NW && my >= y && my < y + NH && available(n) && data.m_128451_("points") >= n.cost()) {
                SpidersTitanfallMod.PACKET_HANDLER.sendToServer(new ValkyrieSkills.Unlock(n.id()));
                return true;
            }
        }
        return super.m_6375_(mx, my, b);
    }

    @Override
    public boolean m_7043_() { return false; }
}
