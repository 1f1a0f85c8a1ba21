// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.world.item.crafting;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/** A kind of recipe; its name is its registry id. */
public interface RecipeType<T extends Recipe<?>> {
    /** CRAFTING */
    RecipeType<CraftingRecipe> f_44107_ = m_44119_("crafting");
    /** SMELTING */
    RecipeType<Recipe<?>> f_44108_ = m_44119_("smelting");
    /** BLASTING */
    RecipeType<Recipe<?>> f_44109_ = m_44119_("blasting");
    /** SMOKING */
    RecipeType<Recipe<?>> f_44110_ = m_44119_("smoking");
    /** CAMPFIRE_COOKING */
    RecipeType<Recipe<?>> f_44111_ = m_44119_("campfire_cooking");
    /** STONECUTTING */
    RecipeType<Recipe<?>> f_44112_ = m_44119_("stonecutting");
    /** SMITHING */
    RecipeType<Recipe<?>> f_44113_ = m_44119_("smithing");

    /** register: a vanilla type under minecraft:name */
    static <T extends Recipe<?>> RecipeType<T> m_44119_(String name) {
        RecipeType<T> type = simple(new ResourceLocation("minecraft", name));
        ForgeRegistries.RECIPE_TYPES.register(new ResourceLocation("minecraft", name), type);
        return type;
    }

    /** Forge: a type whose toString is its id. */
    static <T extends Recipe<?>> RecipeType<T> simple(ResourceLocation id) {
        String name = id.toString();
        return new RecipeType<>() {
            @Override
            public String toString() {
                return name;
            }
        };
    }
}
