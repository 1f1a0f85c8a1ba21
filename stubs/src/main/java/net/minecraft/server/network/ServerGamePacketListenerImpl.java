// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.server.network;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.PacketListener;
import net.minecraft.network.protocol.Packet;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

/** A player's play connection on the server. The stand-in has no socket: sent packets are recorded in order. */
public class ServerGamePacketListenerImpl implements PacketListener {
    private final MinecraftServer server;
    /** player */
    public ServerPlayer f_9743_;
    /** Host: every packet sent, oldest first. */
    public final List<Packet<?>> hostSent = new ArrayList<>();

    public ServerGamePacketListenerImpl(MinecraftServer server, ServerPlayer player) {
        this.server = server;
        this.f_9743_ = player;
    }

    /** send */
    public void m_9829_(Packet<?> packet) { hostSent.add(packet); }

    public MinecraftServer hostServer() { return server; }
}
