// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.data.worldgen.features;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;

public class FeatureUtils {
    /** createKey */
    public static ResourceKey<ConfiguredFeature<?, ?>> m_255087_(String name) {
        return ResourceKey.m_135785_(Registries.f_256911_, new ResourceLocation(name));
    }
}
