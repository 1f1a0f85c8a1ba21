// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.client.color.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

/** Tint handlers by item. */
public class ItemColors {
    private final Map<Item, ItemColor> colors = new HashMap<>();

    /** register */
    public void register(ItemColor color, ItemLike... items) {
        for (ItemLike i : items) colors.put(i.m_5456_(), color);
    }

    /** getColor: the tint, or -1 */
    public int getColor(ItemStack stack, int tintIndex) {
        ItemColor c = colors.get(stack.m_41720_());
        return c == null ? -1 : c.getColor(stack, tintIndex);
    }
}
