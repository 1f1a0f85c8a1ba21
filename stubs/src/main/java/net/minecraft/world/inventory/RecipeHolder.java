// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.world.inventory;

import net.minecraft.world.item.crafting.Recipe;

/** A container remembering the recipe that made its content. */
public interface RecipeHolder {
    /** setRecipeUsed */
    void m_6029_(Recipe<?> recipe);

    /** getRecipeUsed */
    Recipe<?> m_7928_();
}
