// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.world.level.block.state.properties;

public enum DoorHingeSide {
    LEFT,RIGHT;

    /** getSerializedName */
    public String m_7912_() { return name().toLowerCase(java.util.Locale.ROOT); }
}
