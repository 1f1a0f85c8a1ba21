// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/** A plain container of a fixed number of stacks, telling its listeners of every change. */
public class SimpleContainer implements Container {
    private final int size;
    public final NonNullList<ItemStack> f_19147_;
    private List<ContainerListener> listeners;

    public SimpleContainer(int size) {
        this.size = size;
        this.f_19147_ = NonNullList.m_122780_(size, ItemStack.f_41583_);
    }

    public SimpleContainer(ItemStack... stacks) {
        this.size = stacks.length;
        this.f_19147_ = NonNullList.m_122780_(stacks.length, ItemStack.f_41583_);
        for (int i = 0; i < stacks.length; i++)
            f_19147_.set(i, stacks[i]);
    }

    /** addListener */
    public void m_19164_(ContainerListener listener) {
        if (listeners == null)
            listeners = new ArrayList<>();
        listeners.add(listener);
    }

    /** removeListener */
    public void m_19181_(ContainerListener listener) {
        if (listeners != null)
            listeners.remove(listener);
    }

    @Override
    public ItemStack m_8020_(int slot) {
        return slot >= 0 && slot < f_19147_.size() ? f_19147_.get(slot) : ItemStack.f_41583_;
    }

    /** removeAllItems */
    public List<ItemStack> m_19195_() {
        List<ItemStack> out = f_19147_.stream().filter(s -> !s.m_41619_()).collect(Collectors.toList());
        m_6211_();
        return out;
    }

    @Override
    public ItemStack m_7407_(int slot, int count) {
        ItemStack out = ContainerHelper.m_18969_(f_19147_, slot, count);
        if (!out.m_41619_())
            m_6596_();
        return out;
    }

    /** removeItemType: takes up to count of the item out of the container */
    public ItemStack m_19170_(Item item, int count) {
        ItemStack out = new ItemStack(item, 0);
        for (int i = size - 1; i >= 0; i--) {
            ItemStack s = m_8020_(i);
            if (s.m_41720_() == item) {
                int take = Math.min(count - out.m_41613_(), s.m_41613_());
                s.m_41774_(take);
                out.m_41769_(take);
                if (out.m_41613_() == count)
                    break;
            }
        }
        if (!out.m_41619_())
            m_6596_();
        return out;
    }

    /** addItem: returns what did not fit */
    public ItemStack m_19173_(ItemStack stack) {
        if (stack.m_41619_())
            return ItemStack.f_41583_;
        ItemStack rest = stack.m_41777_();
        for (int i = 0; i < size && !rest.m_41619_(); i++) {
            ItemStack s = m_8020_(i);
            if (ItemStack.m_150942_(s, rest)) {
                int room = Math.min(m_6893_(), s.m_41741_()) - s.m_41613_();
                int move = Math.min(room, rest.m_41613_());
                if (move > 0) {
                    s.m_41769_(move);
                    rest.m_41774_(move);
                    m_6596_();
                }
            }
        }
        for (int i = 0; i < size && !rest.m_41619_(); i++) {
            if (m_8020_(i).m_41619_()) {
                m_6836_(i, rest.m_41777_());
                rest.m_41764_(0);
            }
        }
        return rest.m_41619_() ? ItemStack.f_41583_ : rest;
    }

    /** canAddItem */
    public boolean m_19183_(ItemStack stack) {
        for (ItemStack s : f_19147_) {
            if (s.m_41619_() || (ItemStack.m_150942_(s, stack) && s.m_41613_() < s.m_41741_()))
                return true;
        }
        return false;
    }

    @Override
    public ItemStack m_8016_(int slot) {
        ItemStack s = f_19147_.get(slot);
        if (s.m_41619_())
            return ItemStack.f_41583_;
        f_19147_.set(slot, ItemStack.f_41583_);
        return s;
    }

    @Override
    public void m_6836_(int slot, ItemStack stack) {
        f_19147_.set(slot, stack);
        if (!stack.m_41619_() && stack.m_41613_() > m_6893_())
            stack.m_41764_(m_6893_());
        m_6596_();
    }

    @Override
    public int m_6643_() {
        return size;
    }

    @Override
    public boolean m_7983_() {
        for (ItemStack s : f_19147_)
            if (!s.m_41619_())
                return false;
        return true;
    }

    @Override
    public void m_6596_() {
        if (listeners != null)
            for (ContainerListener l : new ArrayList<>(listeners))
                l.m_5757_(this);
    }

    @Override
    public boolean m_6542_(Player player) {
        return true;
    }

    @Override
    public void m_6211_() {
        f_19147_.clear();
        m_6596_();
    }

    /** fromTag: reads stacks from a list of item compounds */
    public void m_7797_(ListTag list) {
        m_6211_();
        for (Tag t : list) {
            if (t instanceof CompoundTag c) {
                ItemStack s = ItemStack.m_41712_(c);
                if (!s.m_41619_())
                    m_19173_(s);
            }
        }
    }

    /** createTag */
    public ListTag m_7927_() {
        ListTag list = new ListTag();
        for (ItemStack s : f_19147_)
            if (!s.m_41619_())
                list.add(s.m_41739_(new CompoundTag()));
        return list;
    }

    /** Plain accessor for the stacks (getItems). */
    public NonNullList<ItemStack> getItemsHost() {
        return f_19147_;
    }

    @Override
    public String toString() {
        return f_19147_.stream().filter(s -> !s.m_41619_()).collect(Collectors.toList()).toString();
    }
}
