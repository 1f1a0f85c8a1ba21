// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.world.flag;

/** One feature flag (a bit in a set). */
public class FeatureFlag {
    final String name;
    final long mask;

    FeatureFlag(String name, int bit) {
        this.name = name;
        this.mask = 1L << bit;
    }

    @Override
    public String toString() {
        return name;
    }
}
