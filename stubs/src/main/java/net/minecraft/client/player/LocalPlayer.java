// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.client.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;

/** The player this client controls. */
public class LocalPlayer extends AbstractClientPlayer {
    /** wasShiftKeyDown: the shift state last sent to the server */
    private boolean wasShiftKeyDown;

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

    /**
     * Host: the game's packets about this player: experience, each inventory slot that changed,
     * the selected slot and the vehicle (its copy here) follow the server's; a change of the shift
     * key goes to the server (the player command packet).
     */
    public void hostFollow(ServerPlayer sp) {
        f_36078_ = sp.f_36078_;
        f_36079_ = sp.f_36079_;
        f_36080_ = sp.f_36080_;
        for (int i = 0; i < m_150109_().m_6643_(); i++)
            if (!ItemStack.m_41728_(sp.m_150109_().m_8020_(i), m_150109_().m_8020_(i))) m_150109_().m_6836_(i, sp.m_150109_().m_8020_(i).m_41777_());
        m_150109_().f_35977_ = sp.m_150109_().f_35977_;
        Entity vehicle = sp.m_20202_() == null ? null : m_9236_().m_6815_(sp.m_20202_().m_19879_());
        if (vehicle == null && m_20159_()) m_8127_();
        else if (vehicle != null && vehicle != m_20202_()) m_7998_(vehicle, true);
        if (m_6144_() != wasShiftKeyDown) sp.m_20260_(wasShiftKeyDown = m_6144_());
    }
}
