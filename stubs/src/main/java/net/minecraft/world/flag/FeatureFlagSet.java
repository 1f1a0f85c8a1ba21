// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.world.flag;

/** A set of feature flags as a bit mask. */
public final class FeatureFlagSet {
    private final long mask;

    private FeatureFlagSet(long mask) {
        this.mask = mask;
    }

    /** Host: the set of the given flags. */
    public static FeatureFlagSet of(FeatureFlag... flags) {
        long m = 0;
        for (FeatureFlag f : flags)
            m |= f.mask;
        return new FeatureFlagSet(m);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FeatureFlagSet f && f.mask == mask;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(mask);
    }
}
