// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraftforge.event;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.eventbus.api.Event;

/** Fired on the mod bus to fill a creative tab; the entries are collected in order. */
public class BuildCreativeModeTabContentsEvent extends Event implements CreativeModeTab.Output {
    private final CreativeModeTab tab;
    private final ResourceKey<CreativeModeTab> tabKey;
    private final List<ItemStack> entries = new ArrayList<>();

    public BuildCreativeModeTabContentsEvent(ResourceKey<CreativeModeTab> tabKey) { this(null, tabKey); }

    public BuildCreativeModeTabContentsEvent(CreativeModeTab tab, ResourceKey<CreativeModeTab> tabKey) {
        this.tab = tab;
        this.tabKey = tabKey;
    }

    public ResourceKey<CreativeModeTab> getTabKey() { return tabKey; }

    /** accept(stack, visibility) */
    @Override
    public void m_246267_(ItemStack stack, CreativeModeTab.TabVisibility visibility) {
        if (stack.m_41619_()) throw new IllegalArgumentException("The stack count must be greater than 0");
        entries.add(stack);
    }

    public void accept(ItemStack stack) { m_246342_(stack); }

    public void accept(ItemLike item) { m_246326_(item); }

    public void accept(Supplier<? extends ItemLike> item) { m_246326_(item.get()); }

    /** Host: what was added, in order. */
    public List<ItemStack> hostEntries() { return Collections.unmodifiableList(entries); }

    /** Host: same as hostEntries. */
    public List<ItemStack> getEntries() { return hostEntries(); }
}
