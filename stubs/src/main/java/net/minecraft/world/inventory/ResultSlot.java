// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.world.inventory;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeType;

/** The output slot of a crafting grid: taking from it uses up one of each grid stack (leaving remainders). */
public class ResultSlot extends Slot {
    private final CraftingContainer craftSlots;
    private final Player player;
    private int removeCount;

    public ResultSlot(Player player, CraftingContainer craftSlots, Container result, int slot, int x, int y) {
        super(result, slot, x, y);
        this.player = player;
        this.craftSlots = craftSlots;
    }

    @Override
    public boolean m_5857_(ItemStack stack) {
        return false;
    }

    @Override
    public ItemStack m_6201_(int amount) {
        if (m_6657_())
            removeCount += Math.min(amount, m_7993_().m_41613_());
        return super.m_6201_(amount);
    }

    @Override
    protected void m_7169_(ItemStack stack, int amount) {
        removeCount += amount;
        m_5845_(stack);
    }

    @Override
    protected void m_6405_(int amount) {
        removeCount += amount;
    }

    @Override
    protected void m_5845_(ItemStack stack) {
        // Unlike the real slot, this awards the player no used recipes and fires no Forge crafted
        // event. It only runs the stack's crafted hook with the count gathered so far.
        if (removeCount > 0)
            stack.m_41678_(player.m_9236_(), player, removeCount);
        removeCount = 0;
    }

    @Override
    public void m_142406_(Player taker, ItemStack stack) {
        m_5845_(stack);
        NonNullList<ItemStack> remainders = taker.m_9236_().m_7465_().m_44069_(RecipeType.f_44107_, craftSlots, taker.m_9236_());
        for (int i = 0; i < remainders.size(); i++) {
            ItemStack current = craftSlots.m_8020_(i);
            ItemStack left = remainders.get(i);
            if (!current.m_41619_()) {
                craftSlots.m_7407_(i, 1);
                current = craftSlots.m_8020_(i);
            }
            if (!left.m_41619_()) {
                if (current.m_41619_())
                    craftSlots.m_6836_(i, left);
                else if (ItemStack.m_150942_(current, left)) {
                    left.m_41769_(current.m_41613_());
                    craftSlots.m_6836_(i, left);
                } else if (!taker.m_150109_().m_36054_(left))
                    taker.m_36176_(left, false);
            }
        }
    }
}
