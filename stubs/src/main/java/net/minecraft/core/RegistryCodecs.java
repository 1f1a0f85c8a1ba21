// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.core;

import com.mojang.serialization.Codec;

import net.minecraft.resources.ResourceKey;

/** Codecs over registry contents. */
public final class RegistryCodecs {
    private RegistryCodecs() {}

    /**
     * homogeneousList(registryKey): a set of a registry's entries. The stand-in builds no data-driven
     * registries, so it reads none from data: decoding reports that plainly.
     */
    public static <E> Codec<HolderSet<E>> m_206277_(ResourceKey<? extends Registry<E>> registry) {
        return Codec.of(json -> {
            throw new UnsupportedOperationException("The stand-in host reads no holder sets of " + registry + " from data: " + json);
        }, set -> {
            throw new UnsupportedOperationException("The stand-in host writes no holder sets of " + registry);
        });
    }
}
