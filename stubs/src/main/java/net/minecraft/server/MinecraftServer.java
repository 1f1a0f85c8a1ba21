// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

/**
 * The integrated server: its levels by dimension, its players and commands, and its tick. Building
 * its Commands posts RegisterCommandsEvent, as Forge does, so build it after the mod's subscribers are on the bus.
 */
public class MinecraftServer {
    private static volatile MinecraftServer current;

    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private final PlayerList playerList;
    private final Commands commands;
    private int tickCount;
    private boolean running = true;

    public MinecraftServer() {
        current = this;
        this.playerList = new PlayerList(this);
        this.commands = new Commands(Commands.CommandSelection.INTEGRATED);
    }

    /** Host: the server last built, or null. */
    public static MinecraftServer current() { return current; }

    /** Host: adds a level under its dimension. */
    public void addLevel(ServerLevel level) { levels.put(level.m_46472_(), level); }

    /** getLevel(dimension) */
    public ServerLevel m_129880_(ResourceKey<Level> dimension) { return levels.get(dimension); }

    /** overworld */
    public ServerLevel m_129783_() {
        ServerLevel l = levels.get(Level.f_46428_);
        if (l == null && !levels.isEmpty()) l = levels.values().iterator().next();
        return l;
    }

    /** getAllLevels */
    public Iterable<ServerLevel> m_129785_() { return new ArrayList<>(levels.values()); }

    /** levelKeys */
    public java.util.Set<ResourceKey<Level>> m_129784_() { return levels.keySet(); }

    /** getPlayerList */
    public PlayerList m_6846_() { return playerList; }

    /** getCommands */
    public Commands m_129892_() { return commands; }

    /** getTickCount */
    public int m_129921_() { return tickCount; }

    /** isRunning */
    public boolean m_130010_() { return running; }

    /** isDedicatedServer */
    public boolean m_6982_() { return false; }

    /** getPlayerCount */
    public int m_7416_() { return playerList.m_11309_(); }

    /** createCommandSourceStack: the console, permission level 4 */
    public CommandSourceStack m_129893_() {
        ServerLevel o = m_129783_();
        return new CommandSourceStack(this, o, null, null, 4, "Server", Component.m_237113_("Server"));
    }

    /** Host: one server tick: ServerTickEvent START, every level's tick, ServerTickEvent END. */
    public void tickHost() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START, () -> true, this));
        for (ServerLevel l : new ArrayList<>(levels.values())) l.tickHost();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END, () -> true, this));
        tickCount++;
    }

    /** Host: stops the server (fires ServerStoppingEvent). */
    public void hostStop() {
        if (!running) return;
        MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.server.ServerStoppingEvent(this));
        running = false;
        MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.server.ServerStoppedEvent(this));
    }

    /** Host: the levels in the order they were added. */
    public List<ServerLevel> hostLevels() { return new ArrayList<>(levels.values()); }
}
