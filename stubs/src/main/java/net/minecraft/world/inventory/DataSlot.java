// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.world.inventory;

/** One synced int of a menu. */
public abstract class DataSlot {
    private int prevValue;

    /** get */
    public abstract int m_6501_();

    /** set */
    public abstract void m_6422_(int value);

    /** checkAndClearUpdateFlag */
    public boolean m_39409_() {
        int v = m_6501_();
        boolean changed = v != prevValue;
        prevValue = v;
        return changed;
    }
}
