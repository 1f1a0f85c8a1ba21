// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.network.protocol;

import net.minecraft.network.PacketListener;

/** A message between server and client. The stand-in's packets carry their data in fields; connections record them. */
public interface Packet<T extends PacketListener> {
}
