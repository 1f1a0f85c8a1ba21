// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraftforge.registries;

import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/** A handle to an entry that is filled once its registry has been registered. */
public final class RegistryObject<T> implements Supplier<T> {
    private final ResourceLocation id;
    private final ResourceKey<? extends Registry<? super T>> registry;

    RegistryObject(ResourceLocation id, ResourceKey<? extends Registry<? super T>> registry) {
        this.id = id;
        this.registry = registry;
    }

    public static <U> RegistryObject<U> create(ResourceLocation name, IForgeRegistry<U> registry) {
        return new RegistryObject<>(name, registry.getRegistryKey());
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
        Object v = ForgeRegistry.of((ResourceKey<Registry<Object>>) (Object) registry).getValue(id);
        if (v == null)
            throw new NullPointerException("Registry Object not present: " + id);
        return (T) v;
    }

    @SuppressWarnings("unchecked")
    public boolean isPresent() {
        return ForgeRegistry.of((ResourceKey<Registry<Object>>) (Object) registry).containsKey(id);
    }

    public ResourceLocation getId() {
        return id;
    }

    @SuppressWarnings("unchecked")
    public ResourceKey<T> getKey() {
        return ResourceKey.m_135785_((ResourceKey<Registry<T>>) (Object) registry, id);
    }
}
