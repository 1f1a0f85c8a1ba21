// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

/** A one-line text field: click to focus, type to add, Backspace to delete. */
public class EditBox extends AbstractWidget {
    private final Font font;
    private String value = "";
    private int maxLength = 32;
    private Component hint;

    public EditBox(Font font, int x, int y, int width, int height, Component message) {
        super(x, y, width, height, message);
        this.font = font;
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
        if (value.length() > maxLength) value = value.substring(0, maxLength);
    }

    public void setHint(Component hint) {
        this.hint = hint;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value.length() > maxLength ? value.substring(0, maxLength) : value;
    }

    /** Host: type text as if from the keyboard. */
    public void hostType(String text) {
        for (char c : text.toCharArray()) charTyped(c, 0);
    }

    @Override
    public boolean charTyped(char c, int modifiers) {
        // The section sign is accepted, which the game's field rejects, and with no cursor every
        // character is appended at the end rather than inserted at the cursor.
        if (!isFocused() || c < 32 || c == 127) return false;
        if (value.length() < maxLength) value += c;
        return true;
    }

    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        if (!isFocused()) return false;
        if (keyCode == 259) {
            if (!value.isEmpty()) value = value.substring(0, value.length() - 1);
            return true;
        }
        return keyCode != 256 && keyCode != 257;
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        boolean over = isMouseOver(mouseX, mouseY);
        setFocused(over);
        return over;
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        if (!visible) return;
        graphics.m_280509_(getX(), getY(), getX() + width, getY() + height, 0xFF000000);
        String shown = value.isEmpty() && hint != null && !isFocused() ? hint.getString() : value;
        graphics.m_280056_(font, shown, getX() + 4, getY() + (height - 8) / 2, 0xE0E0E0, true);
    }
}
