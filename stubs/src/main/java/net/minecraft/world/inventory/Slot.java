// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.world.inventory;

import java.util.Optional;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/** One cell of a menu, showing a slot of a container at a screen position. */
public class Slot {
    /** slot: the index in the container */
    private final int f_40217_;
    /** container */
    public final Container f_40218_;
    /** index: the index in the menu */
    public int f_40219_;
    /** x */
    public final int f_40220_;
    /** y */
    public final int f_40221_;

    public Slot(Container container, int slot, int x, int y) {
        this.f_40218_ = container;
        this.f_40217_ = slot;
        this.f_40220_ = x;
        this.f_40221_ = y;
    }

    /** onQuickCraft: the part of the stack moved by a shift-click craft */
    public void m_40234_(ItemStack moved, ItemStack original) {
        int n = original.m_41613_() - moved.m_41613_();
        if (n > 0)
            m_7169_(original, n);
    }

    /** onQuickCraft with an amount */
    protected void m_7169_(ItemStack stack, int amount) {
    }

    /** onSwapCraft */
    protected void m_6405_(int amount) {
    }

    /** checkTakeAchievements */
    protected void m_5845_(ItemStack stack) {
    }

    /** onTake */
    public void m_142406_(Player player, ItemStack stack) {
        m_6654_();
    }

    /** mayPlace */
    public boolean m_5857_(ItemStack stack) {
        return true;
    }

    /** getItem */
    public ItemStack m_7993_() {
        return f_40218_.m_8020_(f_40217_);
    }

    /** hasItem */
    public boolean m_6657_() {
        return !m_7993_().m_41619_();
    }

    /** setByPlayer */
    public void m_269060_(ItemStack stack) {
        m_5852_(stack);
    }

    /** set */
    public void m_5852_(ItemStack stack) {
        f_40218_.m_6836_(f_40217_, stack);
        m_6654_();
    }

    /** setChanged */
    public void m_6654_() {
        f_40218_.m_6596_();
    }

    /** getMaxStackSize */
    public int m_6641_() {
        return f_40218_.m_6893_();
    }

    /** getMaxStackSize for a stack */
    public int m_5866_(ItemStack stack) {
        return Math.min(m_6641_(), stack.m_41741_());
    }

    /** remove */
    public ItemStack m_6201_(int amount) {
        return f_40218_.m_7407_(f_40217_, amount);
    }

    /** mayPickup */
    public boolean m_8010_(Player player) {
        return true;
    }

    /** isActive */
    public boolean m_6659_() {
        return true;
    }

    /** tryRemove: takes up to count (at most max) if the player may */
    public Optional<ItemStack> m_150641_(int count, int max, Player player) {
        if (!m_8010_(player))
            return Optional.empty();
        if (!m_150654_(player) && max < m_7993_().m_41613_())
            return Optional.empty();
        count = Math.min(count, max);
        ItemStack taken = m_6201_(count);
        if (taken.m_41619_())
            return Optional.empty();
        if (m_7993_().m_41619_())
            m_269060_(ItemStack.f_41583_);
        return Optional.of(taken);
    }

    /** safeTake */
    public ItemStack m_150647_(int count, int max, Player player) {
        Optional<ItemStack> taken = m_150641_(count, max, player);
        taken.ifPresent(s -> m_142406_(player, s));
        return taken.orElse(ItemStack.f_41583_);
    }

    /** safeInsert up to an amount: returns what is left */
    public ItemStack m_150656_(ItemStack stack, int amount) {
        if (stack.m_41619_() || !m_5857_(stack))
            return stack;
        ItemStack here = m_7993_();
        int n = Math.min(Math.min(amount, stack.m_41613_()), m_5866_(stack) - here.m_41613_());
        if (n <= 0)
            return stack;
        if (here.m_41619_()) {
            m_269060_(stack.m_41620_(n));
        } else if (ItemStack.m_150942_(here, stack)) {
            stack.m_41774_(n);
            here.m_41769_(n);
            m_269060_(here);
        }
        return stack;
    }

    /** allowModification */
    public boolean m_150654_(Player player) {
        return m_8010_(player) && m_5857_(m_7993_());
    }

    /** Forge: the sprite shown in an empty slot. */
    public Slot setBackground(ResourceLocation atlas, ResourceLocation sprite) {
        return this;
    }
}
