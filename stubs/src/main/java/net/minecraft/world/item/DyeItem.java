// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.world.item;

public class DyeItem extends Item {
    public DyeItem(DyeColor color, Item.Properties properties) {
        super(properties);
    }
}
