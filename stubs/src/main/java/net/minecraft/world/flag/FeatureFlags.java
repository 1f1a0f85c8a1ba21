// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.world.flag;

public class FeatureFlags {
    /** VANILLA */
    public static final FeatureFlag f_244571_ = new FeatureFlag("minecraft:vanilla", 0);
    /** VANILLA_SET */
    public static final FeatureFlagSet f_244377_ = FeatureFlagSet.of(f_244571_);
    /** DEFAULT_FLAGS */
    public static final FeatureFlagSet f_244332_ = f_244377_;
}
