// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;

/** A rectangle with a message that takes clicks. */
public abstract class AbstractWidget implements Renderable, GuiEventListener {
    /** width */
    protected int width;
    /** height */
    protected int height;
    private int x, y;
    private Component message;
    /** active */
    public boolean active = true;
    /** visible */
    public boolean visible = true;
    private boolean focused;
    private Tooltip tooltip;

    public AbstractWidget(int x, int y, int width, int height, Component message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    /** getX */
    public int getX() { return x; }
    /** getY */
    public int getY() { return y; }
    /** setX */
    public void setX(int x) { this.x = x; }
    /** setY */
    public void setY(int y) { this.y = y; }
    /** getWidth */
    public int getWidth() { return width; }
    /** getHeight */
    public int getHeight() { return height; }

    /** setMessage */
    public void m_93666_(Component message) {
        this.message = message;
    }

    /** getMessage */
    public Component getMessage() {
        return message;
    }

    /** setTooltip */
    public void setTooltip(Tooltip tooltip) {
        this.tooltip = tooltip;
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        if (!visible) return;
        // Every widget draws itself here as a flat box with its centred message; in the game,
        // render only tracks hover and tooltip state and leaves the drawing to each subclass's
        // renderWidget.
        graphics.m_280509_(x, y, x + width, y + height, active ? 0xFF6F6F6F : 0xFF3F3F3F);
        graphics.m_280056_(null, message.getString(), x + (width - new net.minecraft.client.gui.Font().m_92895_(message.getString())) / 2,
                y + (height - 8) / 2, active ? 0xFFFFFF : 0xA0A0A0, true);
        if (tooltip != null && isMouseOver(mouseX, mouseY)) graphics.renderTooltip(null, tooltip.hostMessage(), mouseX, mouseY);
    }

    @Override
    public boolean isMouseOver(double mouseX, double mouseY) {
        return active && visible && mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        if (!active || !visible || button != 0 || !isMouseOver(mouseX, mouseY)) return false;
        // No click sound plays here, unlike the game.
        onClick(mouseX, mouseY);
        return true;
    }

    /** onClick */
    public void onClick(double mouseX, double mouseY) {
    }

    @Override
    public void setFocused(boolean focused) {
        this.focused = focused;
    }

    @Override
    public boolean isFocused() {
        return focused;
    }

}
