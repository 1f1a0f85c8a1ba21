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
    /** player */
    public ServerPlayer f_9743_;
    /** Host: every packet sent, oldest first. */
    public final List<Packet<?>> hostSent = new ArrayList<>();

    public ServerGamePacketListenerImpl(MinecraftServer server, ServerPlayer player) {
        this.f_9743_ = player;
    }

    /** send */
    public void m_9829_(Packet<?> packet) {
        hostSent.add(packet);
        hostDeliver(packet);
    }

    /** Host: the packets the process's client acts on when it plays as this connection's player. */
    private void hostDeliver(Packet<?> packet) {
        net.minecraft.client.Minecraft mc;
        try {
            mc = net.minecraft.client.Minecraft.m_91087_();
        } catch (RuntimeException | LinkageError e) {
            return; // no client side in this process
        }
        net.minecraft.client.player.LocalPlayer lp = mc.f_91074_;
        if (lp == null || f_9743_ == null || !lp.m_20148_().equals(f_9743_.m_20148_()))
            return;
        if (packet instanceof net.minecraft.network.protocol.game.ClientboundContainerSetSlotPacket p) {
            // handleContainerSetSlot: the slot of the open menu with that id
            if (lp.f_36096_ != null && lp.f_36096_.f_38840_ == p.m_131982_())
                lp.f_36096_.m_182406_(p.m_131983_(), p.m_182716_(), p.m_131984_());
        } else if (packet instanceof net.minecraft.network.protocol.game.ClientboundUpdateRecipesPacket p && mc.f_91073_ != null) {
            // handleUpdateRecipes: through the wire form, into the client level's recipe manager
            net.minecraft.network.FriendlyByteBuf buf = new net.minecraft.network.FriendlyByteBuf(io.netty.buffer.Unpooled.buffer());
            p.m_5779_(buf);
            mc.f_91073_.m_7465_().m_44024_(new net.minecraft.network.protocol.game.ClientboundUpdateRecipesPacket(buf).m_133644_());
        }
    }
}
