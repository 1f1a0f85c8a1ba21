// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.world;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** Drops container contents into the level as item entities. */
public class Containers {
    /** dropContents at a block */
    public static void m_19002_(Level level, BlockPos pos, Container container) {
        dropAll(level, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), container);
    }

    /** dropContents at an entity */
    public static void m_18998_(Level level, Entity entity, Container container) {
        dropAll(level, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), container);
    }

    private static void dropAll(Level level, double x, double y, double z, Container container) {
        for (int i = 0; i < container.m_6643_(); i++)
            m_18992_(level, x, y, z, container.m_8020_(i));
    }

    /** dropContents of a list at a block */
    public static void m_19010_(Level level, BlockPos pos, NonNullList<ItemStack> stacks) {
        for (ItemStack s : stacks)
            m_18992_(level, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), s);
    }

    /** dropItemStack: spawns the stack as an item entity in the middle of the cell */
    public static void m_18992_(Level level, double x, double y, double z, ItemStack stack) {
        if (stack.m_41619_())
            return;
        ItemEntity entity = new ItemEntity(level, Math.floor(x) + 0.5, Math.floor(y) + 0.5, Math.floor(z) + 0.5, stack.m_41777_());
        stack.m_41764_(0);
        level.m_7967_(entity);
    }
}
