// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraftforge.event.entity.player;

import java.util.Collections;
import java.util.List;

import net.minecraft.core.NonNullList;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.FishingHook;
import net.minecraft.world.item.ItemStack;

/** A player reels in a catch; cancel to catch nothing. */
public class ItemFishedEvent extends PlayerEvent {
    private final NonNullList<ItemStack> stacks = NonNullList.m_122779_();

    public ItemFishedEvent(List<ItemStack> stacks, int rodDamage, FishingHook hook, Player angler) {
        super(angler);
        this.stacks.addAll(stacks);
    }

    public List<ItemStack> getDrops() { return Collections.unmodifiableList(stacks); }

    @Override
    public boolean isCancelable() { return true; }
}
