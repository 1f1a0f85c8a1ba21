// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.world.inventory;

import net.minecraft.world.item.ItemStack;

/** Told of each slot and data change a menu broadcasts. */
public interface ContainerListener {
    /** slotChanged */
    void m_7934_(AbstractContainerMenu menu, int slot, ItemStack stack);

    /** dataChanged */
    void m_142153_(AbstractContainerMenu menu, int index, int value);
}
