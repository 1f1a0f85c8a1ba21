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
    /** The motion last taken from the server; any other the client gives this player goes to the server. */
    private net.minecraft.world.phys.Vec3 syncedMotion;
    /** The game mode the server last sent (game-event packet). */
    private ServerPlayer.GameType gameType = ServerPlayer.GameType.SURVIVAL;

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

    @Override
    public boolean m_5833_() { return gameType == ServerPlayer.GameType.SPECTATOR; }

    /** Host: the move packet: motion the client gave this player since it last followed the server moves the server player. */
    private void hostSendMovement() {
        ServerPlayer sp = hostServerPlayer();
        if (sp == null || syncedMotion == null || m_20184_() == syncedMotion) return;
        sp.m_20256_(m_20184_());
        sp.f_19812_ = true;
        syncedMotion = m_20184_();
    }

    /**
     * Host: the game's packets about this player: its place, rotation and motion, attributes, health,
     * effects, game mode and abilities, experience, each inventory slot that changed, the selected
     * slot and the vehicle (its copy here) follow the server's; motion the client gave it and a
     * change of the shift key go to the server first (the move and player command packets).
     */
    public void hostFollow(ServerPlayer sp) {
        hostSendMovement();
        // move and teleport: the player stands where the server put it
        m_146867_();
        m_6034_(sp.m_20185_(), sp.m_20186_(), sp.m_20189_());
        m_146922_(sp.m_146908_());
        m_146926_(sp.m_146909_());
        m_6853_(sp.m_20096_());
        m_20256_(syncedMotion = sp.m_20184_());
        // update-attributes, set-health, update-mob-effect / remove-mob-effect, game-event and player-abilities
        m_21204_().hostCopyFrom(sp.m_21204_());
        m_21153_(sp.m_21223_());
        m_7911_(sp.m_6103_());
        hostCopyEffects(sp);
        gameType = sp.hostGameType();
        m_150110_().f_35934_ = sp.m_150110_().f_35934_;
        m_150110_().f_35935_ = sp.m_150110_().f_35935_;
        m_150110_().f_35936_ = sp.m_150110_().f_35936_;
        m_150110_().f_35937_ = sp.m_150110_().f_35937_;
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
