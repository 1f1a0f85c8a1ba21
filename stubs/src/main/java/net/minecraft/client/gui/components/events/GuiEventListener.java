// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.client.gui.components.events;

/** Takes mouse and key input; answers true when it used it. */
public interface GuiEventListener {
    /** mouseClicked */
    default boolean m_6375_(double mouseX, double mouseY, int button) { return false; }
    /** mouseReleased */
    default boolean m_6348_(double mouseX, double mouseY, int button) { return false; }
    /** mouseDragged */
    default boolean m_7979_(double mouseX, double mouseY, int button, double dragX, double dragY) { return false; }
    /** mouseScrolled */
    default boolean m_6050_(double mouseX, double mouseY, double delta) { return false; }
    /** keyPressed */
    default boolean m_7933_(int keyCode, int scanCode, int modifiers) { return false; }
    /** charTyped */
    default boolean charTyped(char c, int modifiers) { return false; }
    /** isMouseOver */
    default boolean isMouseOver(double mouseX, double mouseY) { return false; }
    /** setFocused */
    void setFocused(boolean focused);
    /** isFocused */
    boolean isFocused();
}
