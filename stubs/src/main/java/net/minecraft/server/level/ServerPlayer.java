// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.server.level;

import java.util.OptionalInt;
import javax.annotation.Nullable;
import com.mojang.authlib.GameProfile;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;

/** The server's side of a connected player. */
public class ServerPlayer extends Player {
    /** server */
    public final MinecraftServer f_8924_;
    /** connection */
    public ServerGamePacketListenerImpl f_8906_;
    /** gameMode: carries out the player's right clicks */
    public final ServerPlayerGameMode f_8941_ = new ServerPlayerGameMode(this);
    private GameType gameType = GameType.SURVIVAL;
    private int containerCounter;

    public ServerPlayer(MinecraftServer server, ServerLevel level, GameProfile profile) {
        super(level, BlockPos.f_121853_, 0.0F, profile);
        this.f_8924_ = server;
        this.f_8906_ = new ServerGamePacketListenerImpl(server, this);
    }

    private Component tabListDisplayName;

    /** Forge: refreshTabListName, posts PlayerEvent.TabListNameFormat */
    public void refreshTabListName() {
        var ev = new net.minecraftforge.event.entity.player.PlayerEvent.TabListNameFormat(this);
        net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(ev);
        this.tabListDisplayName = ev.getDisplayName();
    }
    /** getTabListDisplayName */
    @Nullable
    public Component m_8957_() { return tabListDisplayName; }

    /** serverLevel */
    public ServerLevel m_284548_() { return (ServerLevel) this.m_9236_(); }
    @Override
    public boolean m_5833_() { return gameType == GameType.SPECTATOR; }
    @Override
    public boolean m_7500_() { return gameType == GameType.CREATIVE; }
    /** Game modes as the stand-in keeps them. */
    public enum GameType { SURVIVAL, CREATIVE, ADVENTURE, SPECTATOR }

    /** host: setGameMode */
    public boolean hostSetGameMode(GameType t) {
        if (t == gameType) return false;
        this.gameType = t;
        this.m_150110_().f_35937_ = t == GameType.CREATIVE;
        this.m_150110_().f_35936_ = t == GameType.CREATIVE || t == GameType.SPECTATOR;
        this.m_150110_().f_35934_ = this.m_150110_().f_35936_;
        return true;
    }
    /** host: the game mode */
    public GameType hostGameType() { return gameType; }
    @Override
    public boolean m_20310_(int level) { return f_8924_.m_6846_().hostPermission(this) >= level; }
    /** createCommandSourceStack: the player's commands run with the permission level the server gives it */
    public net.minecraft.commands.CommandSourceStack m_20203_() {
        return new net.minecraft.commands.CommandSourceStack(f_8924_, m_284548_(), this, m_20182_(), f_8924_.m_6846_().hostPermission(this), m_36316_().getName(), m_7755_());
    }
    /** nextContainerCounter */
    public void m_9217_() { this.containerCounter = this.containerCounter % 100 + 1; }
    @Override
    public OptionalInt m_5893_(@Nullable MenuProvider p) {
        if (p == null) return OptionalInt.empty();
        int id = this.hostOpenMenu(p, new net.minecraft.network.FriendlyByteBuf(io.netty.buffer.Unpooled.buffer()));
        return id < 0 ? OptionalInt.empty() : OptionalInt.of(id);
    }
    /**
     * host: opens a menu on both halves. Server: next container id, the provider's menu becomes the
     * container menu. Client: the client's screen for that menu type opens with the extra data.
     * Returns the container id, or -1 when the provider made no menu.
     */
    public int hostOpenMenu(MenuProvider p, net.minecraft.network.FriendlyByteBuf extra) {
        if (this.f_36096_ != this.f_36095_) this.m_6915_();
        this.m_9217_();
        AbstractContainerMenu menu = p.m_7208_(this.containerCounter, this.m_150109_(), this);
        if (menu == null) return -1;
        this.f_36096_ = menu;
        if (!(this instanceof net.minecraftforge.common.util.FakePlayer)) {
            try {
                net.minecraft.client.Minecraft.m_91087_().hostOpenMenu(menu.m_6772_(), this.containerCounter, p.m_5446_(), extra);
                menu.m_150416_(new HostMenuSync());
            } catch (RuntimeException | LinkageError e) {
                // no client side in this process
            }
        }
        return this.containerCounter;
    }
    @Override
    public void m_6915_() {
        AbstractContainerMenu old = this.f_36096_;
        if (old != null && old != this.f_36095_) {
            old.m_6877_(this);
        }
        super.m_6915_();
    }
    /** tick: the living tick, then the open menu sends its changes to the client (broadcastChanges) */
    @Override
    public void m_8119_() {
        super.m_8119_();
        if (this.f_36096_ != null) this.f_36096_.m_38946_();
    }

    /** host: the connection's menu sync: what the server menu sends reaches this player's client menu of the same id */
    private final class HostMenuSync implements net.minecraft.world.inventory.ContainerSynchronizer {
        private AbstractContainerMenu client(AbstractContainerMenu menu) {
            net.minecraft.client.player.LocalPlayer lp = net.minecraft.client.Minecraft.m_91087_().f_91074_;
            if (lp == null || !lp.m_20148_().equals(ServerPlayer.this.m_20148_()) || lp.f_36096_ == null) return null;
            return lp.f_36096_.f_38840_ == menu.f_38840_ ? lp.f_36096_ : null;
        }
        @Override public void m_142589_(AbstractContainerMenu menu, net.minecraft.core.NonNullList<net.minecraft.world.item.ItemStack> items, net.minecraft.world.item.ItemStack carried, int[] data) {
            AbstractContainerMenu c = client(menu);
            if (c == null) return;
            java.util.List<net.minecraft.world.item.ItemStack> copies = new java.util.ArrayList<>();
            for (net.minecraft.world.item.ItemStack it : items) copies.add(it.m_41777_());
            c.m_182410_(0, copies, carried.m_41777_());
            for (int i = 0; i < data.length; i++) c.m_7511_(i, data[i]);
        }
        @Override public void m_142074_(AbstractContainerMenu menu, int slot, net.minecraft.world.item.ItemStack stack) {
            AbstractContainerMenu c = client(menu);
            if (c != null) c.m_182406_(slot, 0, stack.m_41777_());
        }
        @Override public void m_142529_(AbstractContainerMenu menu, net.minecraft.world.item.ItemStack stack) {
            AbstractContainerMenu c = client(menu);
            if (c != null) c.m_142503_(stack.m_41777_());
        }
        @Override public void m_142145_(AbstractContainerMenu menu, int index, int value) {
            AbstractContainerMenu c = client(menu);
            if (c != null) c.m_7511_(index, value);
        }
    }
    /**
     * host: restoreFrom(old, keepEverything), as respawn does it. Keeping everything (leaving the End) carries the
     * inventory, health, food and experience over; after a death only Forge's "PlayerPersisted" part of the
     * persistent data goes over. Then Forge's PlayerEvent.Clone is posted.
     */
    public void hostRestoreFrom(ServerPlayer that, boolean keepEverything) {
        if (keepEverything) {
            net.minecraft.world.entity.player.Inventory from = that.m_150109_(), to = this.m_150109_();
            for (int i = 0; i < from.m_6643_(); i++) to.m_6836_(i, from.m_8020_(i).m_41777_());
            to.f_35977_ = from.f_35977_;
            this.m_21153_(that.m_21223_());
            this.f_36097_ = that.f_36097_;
            this.f_36078_ = that.f_36078_;
            this.f_36079_ = that.f_36079_;
            this.f_36080_ = that.f_36080_;
        }
        this.hostSetGameMode(that.hostGameType());
        net.minecraft.nbt.CompoundTag old = that.getPersistentData();
        if (old.m_128441_(PERSISTED_NBT_TAG)) this.getPersistentData().m_128365_(PERSISTED_NBT_TAG, old.m_128423_(PERSISTED_NBT_TAG).m_6426_());
        net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.entity.player.PlayerEvent.Clone(this, that, !keepEverything));
    }
    /** teleportTo(level, x, y, z, yaw, pitch) */
    public void m_8999_(ServerLevel level, double x, double y, double z, float yaw, float pitch) {
        this.m_7678_(x, y, z, yaw, pitch);
        if (level != this.m_9236_()) {
            net.minecraft.resources.ResourceKey<net.minecraft.world.level.Level> from = this.m_9236_().m_46472_();
            this.m_9236_().hostRemoveEntity(this);
            level.m_7967_(this);
            net.minecraft.client.Minecraft.m_91087_().hostFollowServer(); // the respawn packet goes before the event
            net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.entity.player.PlayerEvent.PlayerChangedDimensionEvent(this, from, level.m_46472_()));
        }
    }
}
