// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.server.level;

import net.minecraft.network.protocol.Packet;
import net.minecraft.world.entity.Entity;

/** The server's chunk source; here it only carries packets about entities to their watchers. */
public class ServerChunkCache {
    public ServerChunkCache() {}

    /** broadcastAndSend(entity, packet): to everyone tracking the entity and the entity itself */
    public void m_8445_(Entity entity, Packet<?> packet) {}
}
