// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.commands.Commands;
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

    /** getPlayerList */
    public PlayerList m_6846_() { return playerList; }

    /** getCommands */
    public Commands m_129892_() { return commands; }

    /** getTickCount */
    public int m_129921_() { return tickCount; }

    /** Host: one server tick: ServerTickEvent START, every level's tick, ServerTickEvent END. */
    public void tickHost() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START, () -> true, this));
        for (ServerLevel l : new ArrayList<>(levels.values())) l.tickHost();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END, () -> true, this));
        tickCount++;
    }
}
