// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

/** The players on the server. */
public class PlayerList {
    private final MinecraftServer server;
    private final List<ServerPlayer> players = new ArrayList<>();
    /** The op list: each op's profile id and permission level. */
    private final java.util.Map<UUID, Integer> ops = new java.util.HashMap<>();

    public PlayerList(MinecraftServer server) { this.server = server; }

    /** Host: a player joins; PlayerLoggedInEvent is posted, as Forge does on join. */
    public void addPlayer(ServerPlayer p) {
        if (players.contains(p)) return;
        players.add(p);
        // placeNewPlayer: the server's recipes go to the joining client
        if (p.f_8906_ != null)
            p.f_8906_.m_9829_(new net.minecraft.network.protocol.game.ClientboundUpdateRecipesPacket(p.m_9236_().m_7465_().m_44051_()));
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(p));
    }

    /** Host: a player leaves; PlayerLoggedOutEvent is posted. */
    public void removePlayer(ServerPlayer p) {
        if (players.remove(p)) MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(p));
    }

    /**
     * Host: respawn(old, keepEverything). A new player for the same profile and entity id at the overworld's spawn
     * (the launcher's platform), restored from the old one (PlayerEvent.Clone), takes the old one's place in the
     * level, the list and the connection; then PlayerEvent.PlayerRespawnEvent is posted. Returns the new player.
     */
    public ServerPlayer hostRespawn(ServerPlayer old, boolean keepEverything) {
        players.remove(old);
        old.m_9236_().hostRemoveEntity(old);
        old.m_142687_(net.minecraft.world.entity.Entity.RemovalReason.DISCARDED);
        net.minecraft.server.level.ServerLevel level = server.m_129783_();
        ServerPlayer p = new ServerPlayer(server, level, old.m_36316_());
        p.f_8906_ = old.f_8906_;
        p.f_8906_.f_9743_ = p;
        p.m_20234_(old.m_19879_());
        p.hostRestoreFrom(old, keepEverything);
        p.m_6034_(0.5, 64, 0.5);
        level.m_7967_(p);
        players.add(p);
        if (net.minecraftforge.network.simple.SimpleChannel.connectedPlayer == old) {
            net.minecraftforge.network.simple.SimpleChannel.connectedPlayer = p;
            try {
                // the respawn packet: the client's player takes the new entity id
                net.minecraft.client.player.LocalPlayer lp = net.minecraft.client.Minecraft.m_91087_().f_91074_;
                if (lp != null) lp.m_20234_(p.m_19879_());
            } catch (RuntimeException | LinkageError e) {
                // no client side in this process
            }
        }
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(p, keepEverything));
        return p;
    }

    /** Host: puts the player's profile on the op list with a permission level (as /op does; 0 takes it off). */
    public void hostOp(ServerPlayer p, int level) { ops.put(p.m_20148_(), level); }

    /** Host: the permission level the server gives the player's profile (getProfilePermissions): its op level, else 0. */
    public int hostPermission(ServerPlayer p) { return ops.getOrDefault(p.m_20148_(), 0); }

    /** getPlayers */
    public List<ServerPlayer> m_11314_() { return Collections.unmodifiableList(players); }

    /** getPlayer(uuid) */
    public ServerPlayer m_11259_(UUID id) {
        for (ServerPlayer p : players)
            if (p.m_20148_().equals(id)) return p;
        return null;
    }
}
