// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraftforge.network.simple;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import io.netty.buffer.Unpooled;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

/**
 * A message channel. Messages are encoded to bytes, carried over the loopback between the integrated
 * server and the one client of this process, decoded and handed to their handler with a context.
 */
public class SimpleChannel {
    /** Host: the server player that the process's client plays as (set by the launcher). */
    public static ServerPlayer connectedPlayer;

    private record Codec<M>(int id, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
            BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {}

    private final ResourceLocation name;
    private final Map<Integer, Codec<?>> byId = new HashMap<>();
    private final Map<Class<?>, Codec<?>> byType = new HashMap<>();
    /** Host: every message sent, in order, for tests and tries to read. */
    public final List<Object> sent = new ArrayList<>();

    public SimpleChannel(ResourceLocation name) {
        this.name = name;
    }

    public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
            BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        if (byId.containsKey(index) || byType.containsKey(type))
            throw new IllegalArgumentException("Message " + type.getName() + " or id " + index + " registered twice on " + name);
        Codec<M> codec = new Codec<>(index, type, encoder, decoder, handler);
        byId.put(index, codec);
        byType.put(type, codec);
    }

    /** Host: the id a message type was registered with, or -1. */
    public int idOf(Class<?> type) {
        Codec<?> c = byType.get(type);
        return c == null ? -1 : c.id();
    }

    /** Host: the registered message types in id order. */
    public List<Class<?>> registeredTypes() {
        List<Class<?>> types = new ArrayList<>();
        byId.keySet().stream().sorted().forEach(id -> types.add(byId.get(id).type()));
        return types;
    }

    /** Client to server: handled by the server as sent by the connected player. */
    public <M> void sendToServer(M message) {
        deliver(message, new NetworkEvent.Context(NetworkDirection.PLAY_TO_SERVER, connectedPlayer));
    }

    /** Server to the clients that the target reaches; this process has one client. */
    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        if (connectedPlayer != null && target.reaches(connectedPlayer))
            deliver(message, new NetworkEvent.Context(NetworkDirection.PLAY_TO_CLIENT, null));
    }

    @SuppressWarnings("unchecked")
    private <M> void deliver(M message, NetworkEvent.Context context) {
        Codec<M> codec = (Codec<M>) byType.get(message.getClass());
        if (codec == null)
            throw new IllegalArgumentException("Unregistered message " + message.getClass().getName() + " on " + name);
        sent.add(message);
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        buf.m_130130_(codec.id());
        codec.encoder().accept(message, buf);
        Codec<M> receiver = (Codec<M>) byId.get(buf.m_130242_());
        M decoded = receiver.decoder().apply(buf);
        receiver.handler().accept(decoded, () -> context);
    }
}
