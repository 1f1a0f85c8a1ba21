// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.world.level.biome;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/** Keys of vanilla biomes the mod names. */
public class Biomes {
    public static final ResourceKey<Biome> PLAINS = key("plains");
    public static final ResourceKey<Biome> f_220594_ = key("deep_dark"); // DEEP_DARK

    private static ResourceKey<Biome> key(String id) {
        return ResourceKey.m_135785_(Registries.BIOME, new ResourceLocation("minecraft", id));
    }
}
