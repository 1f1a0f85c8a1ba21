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

    private final Entity entity;
    private final int permission;

    /** Host: feedback sent with sendSuccess, oldest first. */
    public final List<Component> hostSuccess;
    /** Host: feedback sent with sendFailure, oldest first. */
    public final List<Component> hostFailure;

    public CommandSourceStack(MinecraftServer server, ServerLevel level, Entity entity, Vec3 position, int permission,
            String textName, Component displayName) {
        this.entity = entity;
        this.permission = permission;
        this.hostSuccess = new ArrayList<>();
        this.hostFailure = new ArrayList<>();
    }

    /** hasPermission */
    public boolean m_6761_(int level) { return permission >= level; }

    /** getPlayerOrException */
    public ServerPlayer m_81375_() throws CommandSyntaxException {
        if (entity instanceof ServerPlayer p) return p;
        throw ERROR_NOT_PLAYER.create();
    }

    /** sendSuccess(message supplier, broadcastToOps) */
    public void m_288197_(Supplier<Component> message, boolean broadcastToOps) { hostSuccess.add(message.get()); }

    /** sendFailure */
    public void m_81352_(Component message) { hostFailure.add(message); }
}
