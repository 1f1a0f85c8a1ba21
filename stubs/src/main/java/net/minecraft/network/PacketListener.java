// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.network;

/** Something that handles packets (a connection side). */
public interface PacketListener {}
