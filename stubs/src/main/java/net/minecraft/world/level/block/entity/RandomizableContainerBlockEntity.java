// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.world.level.block.entity;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

/** A container whose contents come from a loot table the first time it is opened. */
public abstract class RandomizableContainerBlockEntity extends BlockEntity {
    protected ResourceLocation f_59605_; // lootTable
    protected long f_59606_;             // lootTableSeed
    protected final List<ItemStack> hostItems = new ArrayList<>();

    protected RandomizableContainerBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state, int size) {
        super(type, pos, state);
        for (int i = 0; i < size; i++) hostItems.add(ItemStack.f_41583_);
    }

    /** setLootTable */
    public void m_59626_(ResourceLocation table, long seed) {
        this.f_59605_ = table;
        this.f_59606_ = seed;
    }

    /** host: the loot table still to roll, or null */
    public ResourceLocation hostLootTable() { return f_59605_; }

    /** getContainerSize */
    public int m_6643_() { return hostItems.size(); }

    /** getItem */
    public ItemStack m_8020_(int slot) { return hostItems.get(slot); }

    /** setItem */
    public void m_6836_(int slot, ItemStack stack) { hostItems.set(slot, stack); m_6596_(); }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        if (f_59605_ != null) {
            tag.m_128359_("LootTable", f_59605_.toString());
            if (f_59606_ != 0L) tag.m_128356_("LootTableSeed", f_59606_);
        }
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        if (tag.m_128441_("LootTable")) {
            f_59605_ = new ResourceLocation(tag.m_128461_("LootTable"));
            f_59606_ = tag.m_128454_("LootTableSeed");
        }
    }
}
