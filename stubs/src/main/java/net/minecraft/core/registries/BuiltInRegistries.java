// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraftforge.registries.ForgeRegistry;

/** The built-in registries: views over the same entries as ForgeRegistries. */
public class BuiltInRegistries {
    /** PAINTING_VARIANT */
    public static final Registry<net.minecraft.world.entity.decoration.PaintingVariant> f_257051_ = ForgeRegistry.of(Registries.PAINTING_VARIANT);
}
