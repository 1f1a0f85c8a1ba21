// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.commands;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

/** Who runs a command: server, level, entity, position and permission level. Feedback is recorded. */
public class CommandSourceStack {
    private static final SimpleCommandExceptionType ERROR_NOT_PLAYER =
            new SimpleCommandExceptionType(new LiteralMessage("A player is required to run this command here"));

    private final MinecraftServer server;
    private final ServerLevel level;
    private final Entity entity;
    private final Vec3 position;
    private final int permission;
    private final String textName;
    private final Component displayName;

    /** Host: feedback sent with sendSuccess, oldest first. */
    public final List<Component> hostSuccess;
    /** Host: feedback sent with sendFailure, oldest first. */
    public final List<Component> hostFailure;

    public CommandSourceStack(MinecraftServer server, ServerLevel level, Entity entity, Vec3 position, int permission,
            String textName, Component displayName) {
        this(server, level, entity, position, permission, textName, displayName, new ArrayList<>(), new ArrayList<>());
    }

    private CommandSourceStack(MinecraftServer server, ServerLevel level, Entity entity, Vec3 position, int permission,
            String textName, Component displayName, List<Component> ok, List<Component> fail) {
        this.server = server;
        this.level = level;
        this.entity = entity;
        this.position = position;
        this.permission = permission;
        this.textName = textName;
        this.displayName = displayName;
        this.hostSuccess = ok;
        this.hostFailure = fail;
    }

    /** Host: the source of a player's typed command. */
    public static CommandSourceStack hostForPlayer(ServerPlayer p, int permission) {
        return new CommandSourceStack(p.f_8924_, (ServerLevel) p.m_9236_(), p, p.m_20182_(), permission,
                p.m_36316_().getName(), p.m_7755_());
    }

    /** hasPermission */
    public boolean m_6761_(int level) { return permission >= level; }

    /** withPermission */
    public CommandSourceStack m_81325_(int level) {
        return new CommandSourceStack(server, this.level, entity, position, level, textName, displayName, hostSuccess, hostFailure);
    }

    /** getServer */
    public MinecraftServer m_81377_() { return server; }

    /** getLevel */
    public ServerLevel m_81372_() { return level; }

    /** getEntity */
    public Entity m_81373_() { return entity; }

    /** getPosition */
    public Vec3 m_81371_() { return position; }

    /** getTextName */
    public String m_81368_() { return textName; }

    /** getDisplayName */
    public Component m_81357_() { return displayName; }

    /** getPlayer: the player running it, or null */
    public ServerPlayer m_230896_() { return entity instanceof ServerPlayer p ? p : null; }

    /** isPlayer */
    public boolean m_230897_() { return entity instanceof ServerPlayer; }

    /** getPlayerOrException */
    public ServerPlayer m_81375_() throws CommandSyntaxException {
        if (entity instanceof ServerPlayer p) return p;
        throw ERROR_NOT_PLAYER.create();
    }

    /** getEntityOrException */
    public Entity m_81374_() throws CommandSyntaxException {
        if (entity != null) return entity;
        throw new SimpleCommandExceptionType(new LiteralMessage("An entity is required to run this command here")).create();
    }

    /** sendSuccess(message supplier, broadcastToOps) */
    public void m_288197_(Supplier<Component> message, boolean broadcastToOps) { hostSuccess.add(message.get()); }

    /** sendFailure */
    public void m_81352_(Component message) { hostFailure.add(message); }
}
