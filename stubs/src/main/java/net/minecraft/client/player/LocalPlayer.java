// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.client.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

/** The player this client controls. */
public class LocalPlayer extends AbstractClientPlayer {
    public LocalPlayer(ClientLevel level, GameProfile profile) {
        super(level, profile);
    }

    /** Host: the server's player with this player's UUID, or null. */
    public ServerPlayer hostServerPlayer() {
        MinecraftServer server = MinecraftServer.current();
        return server == null ? null : server.m_6846_().m_11259_(m_20148_());
    }

    /** Host: close the open container on both sides, as closing a container screen does. */
    public void hostCloseContainer() {
        ServerPlayer sp = hostServerPlayer();
        if (sp != null && sp.f_36096_ != sp.f_36095_) {
            sp.f_36096_.m_6877_(sp);
            sp.f_36096_ = sp.f_36095_;
        }
        if (f_36096_ != f_36095_) {
            f_36096_.m_6877_(this);
            f_36096_ = f_36095_;
        }
    }
}
