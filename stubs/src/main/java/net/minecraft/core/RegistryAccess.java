// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;
import net.minecraftforge.registries.ForgeRegistry;

/** The game's registries, built-in and data-driven, looked up by registry key. */
public class RegistryAccess {
    /** Host: the one set of registries of this process. */
    public static final RegistryAccess HOST = new RegistryAccess();

    /** registryOrThrow */
    public <E> Registry<E> m_175515_(ResourceKey<? extends Registry<? extends E>> key) {
        @SuppressWarnings("unchecked")
        ResourceKey<? extends Registry<E>> k = (ResourceKey<? extends Registry<E>>) key;
        return ForgeRegistry.of(k);
    }
}
