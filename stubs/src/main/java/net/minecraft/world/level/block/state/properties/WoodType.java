// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.world.level.block.state.properties;

/** A wood family (fence gates, signs). */
public record WoodType(String name, BlockSetType setType) {
    public static final WoodType f_61830_ = new WoodType("oak", BlockSetType.f_271198_); // OAK
}
