// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.world.flag;

public interface FeatureElement {
    /** requiredFeatures */
    FeatureFlagSet m_245183_();
}
