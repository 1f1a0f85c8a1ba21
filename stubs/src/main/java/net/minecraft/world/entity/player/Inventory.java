// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.world.entity.player;

import java.util.List;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.Container;
import net.minecraft.world.Nameable;
import net.minecraft.world.item.ItemStack;

/** A player's 36 slots, armour and off hand. */
public class Inventory implements Container, Nameable {
    /** items */
    public final NonNullList<ItemStack> f_35974_ = NonNullList.m_122780_(36, ItemStack.f_41583_);
    /** armor */
    public final NonNullList<ItemStack> f_35975_ = NonNullList.m_122780_(4, ItemStack.f_41583_);
    /** offhand */
    public final NonNullList<ItemStack> f_35976_ = NonNullList.m_122780_(1, ItemStack.f_41583_);
    private final List<NonNullList<ItemStack>> compartments = List.of(f_35974_, f_35975_, f_35976_);
    /** selected */
    public int f_35977_;
    /** player */
    public final Player f_35978_;

    public Inventory(Player player) { this.f_35978_ = player; }

    /** getSelected */
    public ItemStack m_36056_() { return f_35977_ >= 0 && f_35977_ < 9 ? f_35974_.get(f_35977_) : ItemStack.f_41583_; }
    /** getFreeSlot */
    public int m_36062_() {
        for (int i = 0; i < f_35974_.size(); i++) if (f_35974_.get(i).m_41619_()) return i;
        return -1;
    }
    /** add(stack): merges into matching stacks, then free slots; false if some is left */
    public boolean m_36054_(ItemStack stack) { return this.m_36040_(-1, stack); }
    /** add(slot, stack) */
    public boolean m_36040_(int slot, ItemStack stack) {
        if (stack.m_41619_()) return false;
        if (slot >= 0 && f_35974_.get(slot).m_41619_()) {
            f_35974_.set(slot, stack.m_41777_());
            stack.m_41764_(0);
            return true;
        }
        for (int i = 0; i < f_35974_.size() && !stack.m_41619_(); i++) {
            ItemStack in = f_35974_.get(i);
            if (!in.m_41619_() && ItemStack.m_150942_(in, stack) && in.m_41753_() && in.m_41613_() < in.m_41741_()) {
                int move = Math.min(stack.m_41613_(), in.m_41741_() - in.m_41613_());
                in.m_41769_(move);
                stack.m_41774_(move);
            }
        }
        while (!stack.m_41619_()) {
            int free = m_36062_();
            if (free < 0) return false;
            int move = Math.min(stack.m_41613_(), stack.m_41741_());
            ItemStack put = stack.m_41777_();
            put.m_41764_(move);
            f_35974_.set(free, put);
            stack.m_41774_(move);
        }
        return true;
    }

    /** tick: each stack's inventoryTick, then Forge's onArmorTick for each worn piece */
    public void m_36068_() {
        // Only the selected main slot gets the selected flag here; the real tick passes true for
        // whichever index equals the selected slot in every compartment, armour included.
        for (NonNullList<ItemStack> l : compartments)
            for (int i = 0; i < l.size(); i++)
                if (!l.get(i).m_41619_()) l.get(i).m_41666_(f_35978_.m_9236_(), f_35978_, i, l == f_35974_ && i == f_35977_);
        for (ItemStack s : f_35975_)
            if (!s.m_41619_()) s.m_41720_().onArmorTick(s, f_35978_.m_9236_(), f_35978_);
    }

    private NonNullList<ItemStack> listFor(int slot) {
        for (NonNullList<ItemStack> l : compartments) {
            if (slot < l.size()) return l;
            slot -= l.size();
        }
        return null;
    }
    private int indexIn(int slot) {
        for (NonNullList<ItemStack> l : compartments) {
            if (slot < l.size()) return slot;
            slot -= l.size();
        }
        return -1;
    }

    @Override
    public int m_6643_() { return f_35974_.size() + f_35975_.size() + f_35976_.size(); }
    @Override
    public boolean m_7983_() {
        for (NonNullList<ItemStack> l : compartments) for (ItemStack s : l) if (!s.m_41619_()) return false;
        return true;
    }
    @Override
    public ItemStack m_8020_(int slot) {
        NonNullList<ItemStack> l = listFor(slot);
        return l == null ? ItemStack.f_41583_ : l.get(indexIn(slot));
    }
    @Override
    public ItemStack m_7407_(int slot, int count) {
        NonNullList<ItemStack> l = listFor(slot);
        if (l == null) return ItemStack.f_41583_;
        ItemStack s = l.get(indexIn(slot));
        return s.m_41619_() ? ItemStack.f_41583_ : s.m_41620_(count);
    }
    @Override
    public ItemStack m_8016_(int slot) {
        NonNullList<ItemStack> l = listFor(slot);
        if (l == null) return ItemStack.f_41583_;
        ItemStack s = l.get(indexIn(slot));
        l.set(indexIn(slot), ItemStack.f_41583_);
        return s;
    }
    @Override
    public void m_6836_(int slot, ItemStack stack) {
        NonNullList<ItemStack> l = listFor(slot);
        if (l != null) l.set(indexIn(slot), stack);
    }
    /**
     * setChanged does nothing here; the real one counts changes.
     */
    @Override
    public void m_6596_() {}
    /**
     * Unlike the real check, this ignores distance and removal and only tests that the player is
     * the owner.
     */
    @Override
    public boolean m_6542_(Player p) { return p == f_35978_; }
    /** clearContent */
    public void m_6211_() { for (NonNullList<ItemStack> l : compartments) for (int i = 0; i < l.size(); i++) l.set(i, ItemStack.f_41583_); }
    @Override
    public Component m_7755_() { return Component.m_237115_("container.inventory"); }

    /** save */
    public ListTag m_36026_(ListTag list) {
        for (int i = 0; i < m_6643_(); i++) {
            ItemStack s = m_8020_(i);
            if (!s.m_41619_()) {
                CompoundTag t = new CompoundTag();
                // Each slot is saved as one flat int index under HostSlot, where the real game
                // writes a byte Slot with armour from 100 and off hand at 150, so tags do not
                // carry between them.
                t.m_128405_("HostSlot", i);
                s.m_41739_(t);
                list.add(t);
            }
        }
        return list;
    }
    /** load */
    public void m_36035_(ListTag list) {
        m_6211_();
        for (int i = 0; i < list.size(); i++) {
            CompoundTag t = list.m_128728_(i);
            m_6836_(t.m_128451_("HostSlot"), ItemStack.m_41712_(t));
        }
    }
}
