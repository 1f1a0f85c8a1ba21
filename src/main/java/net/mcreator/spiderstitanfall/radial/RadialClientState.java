package net.mcreator.spiderstitanfall.radial;

import java.util.HashMap;
import java.util.Map;

/** Client-side cache mirroring the player's per-option cooldown ready-times. */
public class RadialClientState {
    private static final Map<String, long[]> READY = new HashMap<>();

    public static void set(String itemId, long[] readyTimes) {
        // Replaces the item's whole array; the array reference is stored as given, not copied.
        READY.put(itemId, readyTimes);
    }

    /** Tick at which the option of the given item unlocks, or 0 if nothing was synced for it. */
    public static long readyAt(String itemId, int slot) {
        long[] r = READY.get(itemId);
        // The slot must not be negative. A slot past the synced array reads as 0, the same as an
        // item that was never synced.
        return (r != null && slot < r.length) ? r[slot] : 0;
    }
}
