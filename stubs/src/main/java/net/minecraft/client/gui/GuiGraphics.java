// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix4f;
import org.joml.Vector4f;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.world.item.ItemStack;

/**
 * Nothing is drawn: every call is recorded in the public lists below, at the screen position the
 * pose stack gives it, so tests can read what a screen or overlay drew.
 */
public class GuiGraphics {
    public record Fill(int x1, int y1, int x2, int y2, int color, int color2) {
    }

    public record Text(String text, int x, int y, int color, boolean shadow) {
    }

    public record Blit(ResourceLocation texture, int x, int y, int width, int height, float u, float v, int texWidth, int texHeight, float[] color) {
    }

    public record Item(ItemStack stack, int x, int y) {
    }

    public final List<Fill> hostFills = new ArrayList<>();
    public final List<Text> hostTexts = new ArrayList<>();
    public final List<Blit> hostBlits = new ArrayList<>();
    public final List<Item> hostItems = new ArrayList<>();
    /** Tooltips drawn, each as its lines of plain text. */
    public final List<List<String>> hostTooltips = new ArrayList<>();
    private final PoseStack pose = new PoseStack();
    private final MultiBufferSource.BufferSource bufferSource;
    private final float[] color = {1f, 1f, 1f, 1f};
    private final List<int[]> scissors = new ArrayList<>();

    public GuiGraphics(Minecraft minecraft, MultiBufferSource.BufferSource bufferSource) {
        this.bufferSource = bufferSource;
    }

    /** pose */
    public PoseStack m_280168_() {
        return pose;
    }

    /** flush */
    public void m_280262_() {
        bufferSource.m_109911_();
    }

    private int[] at(int x, int y) {
        Matrix4f m = pose.m_85850_().m_252922_();
        Vector4f v = m.transform(new Vector4f(x, y, 0, 1));
        return new int[] {Math.round(v.x()), Math.round(v.y())};
    }

    /** fill */
    public void m_280509_(int x1, int y1, int x2, int y2, int color) {
        int[] a = at(Math.min(x1, x2), Math.min(y1, y2)), b = at(Math.max(x1, x2), Math.max(y1, y2));
        hostFills.add(new Fill(a[0], a[1], b[0], b[1], color, color));
    }

    /** fillGradient (top colour to bottom colour) */
    public void m_280024_(int x1, int y1, int x2, int y2, int colorTop, int colorBottom) {
        int[] a = at(x1, y1), b = at(x2, y2);
        hostFills.add(new Fill(a[0], a[1], b[0], b[1], colorTop, colorBottom));
    }

    private int text(String s, int x, int y, int color, boolean shadow) {
        int[] p = at(x, y);
        hostTexts.add(new Text(s, p[0], p[1], color, shadow));
        // Every public draw method ends here, so its font argument is never used: width comes from
        // a new Font with the fixed stub metric, whereas the game measures with the font it was
        // given.
        return x + new Font().m_92895_(s) + (shadow ? 1 : 0);
    }

    /** drawString(String) */
    public int m_280056_(Font font, String text, int x, int y, int color, boolean shadow) {
        return text == null ? 0 : text(text, x, y, color, shadow);
    }

    /** drawString(Component) */
    public int m_280614_(Font font, Component text, int x, int y, int color, boolean shadow) {
        return text(text.getString(), x, y, color, shadow);
    }

    /** drawString(FormattedCharSequence) */
    public int m_280649_(Font font, FormattedCharSequence text, int x, int y, int color, boolean shadow) {
        return text(text.hostString(), x, y, color, shadow);
    }

    /** drawCenteredString(String) */
    public void m_280137_(Font font, String text, int x, int y, int color) {
        text(text, x - font.m_92895_(text) / 2, y, color, true);
    }

    /** drawCenteredString(Component) */
    public void m_280653_(Font font, Component text, int x, int y, int color) {
        m_280137_(font, text.getString(), x, y, color);
    }

    /** blit(texture, x, y, u, v, width, height, texWidth, texHeight) */
    public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int texWidth, int texHeight) {
        int[] p = at(x, y);
        hostBlits.add(new Blit(texture, p[0], p[1], width, height, u, v, texWidth, texHeight, color.clone()));
    }

    /** blit(texture, x, y, width, height, u, v, uWidth, vHeight, texWidth, texHeight) */
    public void m_280411_(ResourceLocation texture, int x, int y, int width, int height, float u, float v, int uWidth, int vHeight, int texWidth, int texHeight) {
        int[] p = at(x, y);
        // uWidth and vHeight are dropped, so the record cannot show how the game stretches that
        // texture region over width by height.
        hostBlits.add(new Blit(texture, p[0], p[1], width, height, u, v, texWidth, texHeight, color.clone()));
    }

    /** setColor */
    public void m_280246_(float r, float g, float b, float a) {
        color[0] = r;
        color[1] = g;
        color[2] = b;
        color[3] = a;
    }

    /** renderItem */
    public void m_280480_(ItemStack stack, int x, int y) {
        if (stack.m_41619_()) return;
        int[] p = at(x, y);
        hostItems.add(new Item(stack, p[0], p[1]));
    }

    /** renderItemDecorations: the stack count, when above one */
    public void m_280370_(Font font, ItemStack stack, int x, int y) {
        // Only the count is drawn; the game also draws the durability bar and the cooldown overlay
        // here.
        if (stack.m_41619_() || stack.m_41613_() == 1) return;
        String count = String.valueOf(stack.m_41613_());
        text(count, x + 19 - 2 - font.m_92895_(count), y + 6 + 3, 0xFFFFFF, true);
    }

    /** renderTooltip(ItemStack): the stack's hover name */
    public void m_280153_(Font font, ItemStack stack, int x, int y) {
        // Only the hover name is recorded, whereas the game's item tooltip shows all of the
        // stack's tooltip lines.
        hostTooltips.add(List.of(stack.m_41786_().getString()));
    }

    /** renderComponentTooltip */
    public void m_280666_(Font font, List<Component> lines, int x, int y) {
        List<String> out = new ArrayList<>();
        for (Component c : lines) out.add(c.getString());
        hostTooltips.add(out);
    }

    /** renderTooltip(List of FormattedCharSequence) */
    public void m_280245_(Font font, List<? extends FormattedCharSequence> lines, int x, int y) {
        List<String> out = new ArrayList<>();
        for (FormattedCharSequence s : lines) out.add(s.hostString());
        hostTooltips.add(out);
    }

    /** renderTooltip(Component) */
    public void renderTooltip(Font font, Component text, int x, int y) {
        hostTooltips.add(List.of(text.getString()));
    }

    /** enableScissor */
    public void m_280588_(int x1, int y1, int x2, int y2) {
        // The rectangle is only stored and nothing drawn afterwards is clipped, whereas the game
        // intersects it with the enclosing scissor and clips to that.
        scissors.add(new int[] {x1, y1, x2, y2});
    }

    /** disableScissor */
    public void m_280618_() {
        if (scissors.isEmpty()) throw new IllegalStateException("Scissor stack underflow");
        scissors.remove(scissors.size() - 1);
    }

    /** Host: all recorded text, in draw order. */
    public List<String> hostStrings() {
        List<String> out = new ArrayList<>();
        for (Text t : hostTexts) out.add(t.text());
        return out;
    }
}
