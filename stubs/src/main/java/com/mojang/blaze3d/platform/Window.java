// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package com.mojang.blaze3d.platform;

/** The game window: a handle and its sizes (nothing is opened). */
public final class Window {
    private final long handle;
    private final int width, height;
    private final double guiScale = 1;

    public Window(long handle, int width, int height) {
        this.handle = handle;
        this.width = width;
        this.height = height;
    }

    /** getWindow (native handle) */
    public long m_85439_() { return handle; }
    /** getGuiScaledWidth */
    public int getGuiScaledWidth() { return (int) Math.ceil(width / guiScale); }
    /** getGuiScaledHeight */
    public int getGuiScaledHeight() { return (int) Math.ceil(height / guiScale); }
    /** getScreenWidth */
    public int getScreenWidth() { return width; }
    /** getScreenHeight */
    public int getScreenHeight() { return height; }
    /** getGuiScale */
    public double getGuiScale() { return guiScale; }
}
