// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraftforge.common;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraftforge.event.furnace.FurnaceFuelBurnTimeEvent;

/** Forge's hooks the game calls; here only what a furnace asks of a fuel. */
public final class ForgeHooks {
    private ForgeHooks() {
    }

    /**
     * The ticks a stack burns as fuel: what FurnaceFuelBurnTimeEvent settles on, starting from
     * nothing (the stand-in carries no table of vanilla fuels).
     */
    public static int getBurnTime(ItemStack stack, RecipeType<?> recipeType) {
        if (stack.m_41619_())
            return 0;
        FurnaceFuelBurnTimeEvent event = new FurnaceFuelBurnTimeEvent(stack, 0, recipeType);
        MinecraftForge.EVENT_BUS.post(event);
        return event.getBurnTime();
    }
}
