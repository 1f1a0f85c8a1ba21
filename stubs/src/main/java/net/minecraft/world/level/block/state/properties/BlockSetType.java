// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.world.level.block.state.properties;

/** A family of door/trapdoor/button/plate behaviour (sounds, who can open it by hand). */
public record BlockSetType(String name, boolean canOpenByHand) {
    public static final BlockSetType f_271198_ = new BlockSetType("oak", true); // OAK
    public static final BlockSetType IRON = new BlockSetType("iron", false);
    public static final BlockSetType STONE = new BlockSetType("stone", true);
}
