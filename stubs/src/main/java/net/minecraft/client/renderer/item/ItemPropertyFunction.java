// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.client.renderer.item;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

/** An item model property computed from the stack and who holds it. */
public interface ItemPropertyFunction {
    /** call */
    float call(ItemStack stack, ClientLevel level, LivingEntity entity, int seed);
}
