// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.world.entity.decoration;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistry;

/** The vanilla painting motives the mod names, registered under minecraft: ids. */
public class PaintingVariants {
    /** KEBAB */
    public static final ResourceKey<PaintingVariant> f_218914_ = register("kebab", 16, 16);
    /** AZTEC */
    public static final ResourceKey<PaintingVariant> f_218915_ = register("aztec", 16, 16);
    /** ALBAN */
    public static final ResourceKey<PaintingVariant> f_218916_ = register("alban", 16, 16);
    /** AZTEC2 */
    public static final ResourceKey<PaintingVariant> f_218917_ = register("aztec2", 16, 16);
    /** BOMB */
    public static final ResourceKey<PaintingVariant> f_218918_ = register("bomb", 16, 16);
    /** PLANT */
    public static final ResourceKey<PaintingVariant> f_218919_ = register("plant", 16, 16);
    /** WASTELAND */
    public static final ResourceKey<PaintingVariant> f_218920_ = register("wasteland", 16, 16);

    private static ResourceKey<PaintingVariant> register(String id, int w, int h) {
        ResourceLocation rl = new ResourceLocation("minecraft", id);
        ForgeRegistry.of(Registries.PAINTING_VARIANT).register(rl, new PaintingVariant(w, h));
        return ResourceKey.m_135785_(Registries.PAINTING_VARIANT, rl);
    }
}
