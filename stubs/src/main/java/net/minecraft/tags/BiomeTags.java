// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.Biome;

/**
 * Vanilla BIOME tags the mod asks about. Each field's id was worked out from where the mod uses it.
 */
public final class BiomeTags {
    private BiomeTags() {}

    /** is_jungle */
    public static final TagKey<Biome> f_207610_ = create("is_jungle");
    /** is_forest */
    public static final TagKey<Biome> f_207611_ = create("is_forest");

    /** create(ResourceLocation): the tag of that id */
    public static TagKey<Biome> create(ResourceLocation id) { return TagKey.m_203882_(Registries.BIOME, id); }

    private static TagKey<Biome> create(String path) { return create(new ResourceLocation("minecraft", path)); }
}
