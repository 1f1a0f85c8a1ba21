// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.world.item.trading;

import net.minecraft.world.item.ItemStack;

/** One villager trade: what the buyer pays and what they get. */
public class MerchantOffer {
    private final ItemStack costA;
    private final ItemStack result;

    public MerchantOffer(ItemStack costA, ItemStack result) {
        this.costA = costA;
        this.result = result;
    }
}
