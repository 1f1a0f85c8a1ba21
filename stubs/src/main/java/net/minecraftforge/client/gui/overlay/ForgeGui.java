// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraftforge.client.gui.overlay;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.common.MinecraftForge;

/** The HUD: draws each overlay in order, firing Pre (cancelable) and Post around each. */
public class ForgeGui extends Gui {
    private List<NamedGuiOverlay> overlays = List.of();

    public ForgeGui(Minecraft minecraft) {
        super(minecraft);
    }

    public void hostSetOverlays(List<NamedGuiOverlay> overlays) {
        this.overlays = List.copyOf(overlays);
    }

    /** render: the whole HUD into the graphics */
    public void render(GuiGraphics g, float partialTick) {
        Minecraft mc = Minecraft.m_91087_();
        int w = mc.m_91268_().getGuiScaledWidth(), h = mc.m_91268_().getGuiScaledHeight();
        for (NamedGuiOverlay overlay : overlays) {
            if (MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Pre(mc.m_91268_(), g, partialTick, overlay))) continue;
            overlay.overlay().render(this, g, partialTick, w, h);
            MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Post(mc.m_91268_(), g, partialTick, overlay));
        }
    }
}
