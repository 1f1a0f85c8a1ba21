// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.material.Fluid;

/**
 * Vanilla FLUID tags the mod asks about. Each field's id was worked out from where the mod uses it.
 */
public final class FluidTags {
    private FluidTags() {}

    /** water */
    public static final TagKey<Fluid> f_13131_ = create("water");
    /** create(ResourceLocation): the tag of that id */
    public static TagKey<Fluid> create(ResourceLocation id) { return TagKey.m_203882_(Registries.FLUID, id); }

    private static TagKey<Fluid> create(String path) { return create(new ResourceLocation("minecraft", path)); }
}
