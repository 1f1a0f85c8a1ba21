// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.world.inventory;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Recipe;

/** The one-slot output of a crafting menu. */
public class ResultContainer implements Container, RecipeHolder {
    private final NonNullList<ItemStack> itemStacks = NonNullList.m_122780_(1, ItemStack.f_41583_);
    private Recipe<?> recipeUsed;

    @Override
    public int m_6643_() {
        return 1;
    }

    @Override
    public boolean m_7983_() {
        return itemStacks.get(0).m_41619_();
    }

    @Override
    public ItemStack m_8020_(int slot) {
        return itemStacks.get(0);
    }

    @Override
    public ItemStack m_7407_(int slot, int count) {
        return ContainerHelper.m_18966_(itemStacks, 0);
    }

    @Override
    public ItemStack m_8016_(int slot) {
        return ContainerHelper.m_18966_(itemStacks, 0);
    }

    @Override
    public void m_6836_(int slot, ItemStack stack) {
        itemStacks.set(0, stack);
    }

    @Override
    public void m_6596_() {
    }

    @Override
    public boolean m_6542_(Player player) {
        return true;
    }

    @Override
    public void m_6211_() {
        itemStacks.clear();
    }

    @Override
    public void m_6029_(Recipe<?> recipe) {
        this.recipeUsed = recipe;
    }

    @Override
    public Recipe<?> m_7928_() {
        return recipeUsed;
    }
}
