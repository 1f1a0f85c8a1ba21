// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.world;

import java.util.List;

import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.world.item.ItemStack;

public class ContainerHelper {
    /** removeItem: splits count off the stack at slot */
    public static ItemStack m_18969_(List<ItemStack> stacks, int slot, int count) {
        return slot >= 0 && slot < stacks.size() && !stacks.get(slot).m_41619_() && count > 0
                ? stacks.get(slot).m_41620_(count) : ItemStack.f_41583_;
    }

    /** takeItem */
    public static ItemStack m_18966_(List<ItemStack> stacks, int slot) {
        return slot >= 0 && slot < stacks.size() ? stacks.set(slot, ItemStack.f_41583_) : ItemStack.f_41583_;
    }

    /** saveAllItems */
    public static CompoundTag saveAllItems(CompoundTag tag, NonNullList<ItemStack> stacks) {
        return m_18976_(tag, stacks, true);
    }

    /** saveAllItems: "Items" list of compounds with a "Slot" number */
    public static CompoundTag m_18976_(CompoundTag tag, NonNullList<ItemStack> stacks, boolean saveEmpty) {
        ListTag list = new ListTag();
        for (int i = 0; i < stacks.size(); i++) {
            ItemStack s = stacks.get(i);
            if (!s.m_41619_()) {
                CompoundTag c = new CompoundTag();
                c.m_128405_("Slot", i);
                s.m_41739_(c);
                list.add(c);
            }
        }
        if (!list.isEmpty() || saveEmpty)
            tag.m_128365_("Items", list);
        return tag;
    }

    /** loadAllItems */
    public static void loadAllItems(CompoundTag tag, NonNullList<ItemStack> stacks) {
        ListTag list = tag.m_128437_("Items", 10);
        for (Tag t : list) {
            if (t instanceof CompoundTag c) {
                int slot = c.m_128451_("Slot");
                if (slot >= 0 && slot < stacks.size())
                    stacks.set(slot, ItemStack.m_41712_(c));
            }
        }
    }
}
