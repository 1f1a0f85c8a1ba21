// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.Predicate;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.entity.EntityTypeTest;
import net.minecraft.world.level.levelgen.WorldgenHost;

/** The server's copy of a dimension. */
public class ServerLevel extends Level implements WorldGenLevel {
    private final MinecraftServer server;
    private final StructureManager structureManager = new StructureManager();
    private final ServerChunkCache chunkSource = new ServerChunkCache();
    private long seed;

    /** Host: the players each entity is seen by, as the chunk map's tracking gives them. */
    private final java.util.Map<Entity, java.util.Set<net.minecraft.server.level.ServerPlayer>> hostSeenBy = new java.util.HashMap<>();

    /** Starts and stops tracking as players come within the type's tracking range (chunks × 16 blocks) or the entity goes. */
    @Override
    protected void hostTrack() {
        List<net.minecraft.server.level.ServerPlayer> players = m_6907_();
        for (Entity e : hostEntities()) {
            if (e instanceof net.minecraft.server.level.ServerPlayer) continue;
            java.util.Set<net.minecraft.server.level.ServerPlayer> seen = hostSeenBy.computeIfAbsent(e, k -> new java.util.HashSet<>());
            double range = e.m_6095_().m_20681_() * 16.0;
            for (net.minecraft.server.level.ServerPlayer p : players) {
                boolean in = !e.m_213877_() && !p.m_213877_() && Math.abs(p.m_20185_() - e.m_20185_()) <= range && Math.abs(p.m_20189_() - e.m_20189_()) <= range;
                if (in && seen.add(p)) e.m_6457_(p);
                else if (!in && seen.remove(p)) e.m_6452_(p);
            }
            seen.removeIf(p -> !players.contains(p) && doStop(e, p));
        }
        hostSeenBy.keySet().removeIf(e -> {
            if (!e.m_213877_()) return false;
            for (net.minecraft.server.level.ServerPlayer p : hostSeenBy.get(e)) e.m_6452_(p);
            return true;
        });
    }

    private static boolean doStop(Entity e, net.minecraft.server.level.ServerPlayer p) {
        e.m_6452_(p);
        return true;
    }

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) {
        super(dimension, false);
        this.server = server;
        this.seed = dimension.m_135782_().toString().hashCode();
        WorldgenHost.install();
    }

    @Override
    public MinecraftServer m_7654_() { return server; }

    @Override
    public ServerLevel m_6018_() { return this; }

    @Override
    public long m_7328_() { return seed; }

    /** structureManager */
    public StructureManager m_215010_() { return structureManager; }

    /** getChunkSource */
    public ServerChunkCache m_7726_() { return chunkSource; }

    /** setDayTime */
    public void m_8615_(long time) { hostSetDayTime(time); }

    /**
     * sendBlockUpdated: the client level of this dimension gets the block state (which makes its copy
     * of the block entity) and the block entity's update packet, as ClientboundBlockUpdatePacket and
     * ClientboundBlockEntityDataPacket do.
     */
    @Override
    public void m_7260_(net.minecraft.core.BlockPos pos, net.minecraft.world.level.block.state.BlockState oldState, net.minecraft.world.level.block.state.BlockState newState, int flags) {
        net.minecraft.client.multiplayer.ClientLevel client = hostClient();
        if (client == null) return;
        client.m_7731_(pos, newState, 19);
        net.minecraft.world.level.block.entity.BlockEntity be = m_7702_(pos), copy = client.m_7702_(pos);
        if (be != null && copy != null && be.m_58483_() instanceof net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket p) copy.onDataPacket(p);
    }

    /**
     * sendParticles(particle, x, y, z, count, dx, dy, dz, speed): recorded once with its count and
     * spread, the way the packet carries it; returns the number of players it was sent to.
     */
    public <T extends ParticleOptions> int m_8767_(T particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        hostParticles.add(new HostParticle(particle, x, y, z, dx, dy, dz, count, speed));
        return m_6907_().size();
    }

    /** addFreshEntity; the add-entity packet goes at once, so later messages about the entity find its client copy */
    @Override
    public boolean m_7967_(Entity entity) {
        if (!super.m_7967_(entity)) return false;
        net.minecraft.client.multiplayer.ClientLevel client = hostClient();
        if (client != null) client.hostAddCopy(entity);
        return true;
    }

    /** broadcastEntityEvent: recorded, and the entity-event packet reaches the entity's client copy (or the client's own player) */
    @Override
    public void m_7605_(Entity entity, byte event) {
        super.m_7605_(entity, event);
        Entity copy = hostClientCopy(entity);
        if (copy != null) copy.m_7822_(event);
    }

    /** Host: the client's copy of an entity of this level (the client's own player for its server self), or null. */
    public Entity hostClientCopy(Entity entity) {
        net.minecraft.client.multiplayer.ClientLevel client = hostClient();
        return client == null ? null : client.m_6815_(entity.m_19879_());
    }

    /** Host: the client's level when it shows this dimension (the packets of this level go to it), else null. */
    private net.minecraft.client.multiplayer.ClientLevel hostClient() {
        net.minecraft.client.multiplayer.ClientLevel client = net.minecraft.client.Minecraft.m_91087_().f_91073_;
        return client != null && client.m_46472_().equals(m_46472_()) ? client : null;
    }

    /** getEntity(uuid) */
    public Entity m_8791_(UUID id) { return hostEntity(id); }

    /** getAllEntities */
    public Iterable<Entity> m_8583_() { return hostEntities(); }

    /** getEntities(typeTest, predicate) */
    public <T extends Entity> List<? extends T> m_143280_(EntityTypeTest<Entity, T> test, Predicate<? super T> predicate) {
        List<T> out = new ArrayList<>();
        for (Entity e : hostEntities()) {
            T t = test.m_141992_(e);
            if (t != null && !e.m_213877_() && predicate.test(t)) out.add(t);
        }
        return out;
    }

    @Override
    @SuppressWarnings("unchecked")
    public List<net.minecraft.server.level.ServerPlayer> m_6907_() {
        List<net.minecraft.server.level.ServerPlayer> out = new ArrayList<>();
        for (Entity e : hostEntities()) if (e instanceof net.minecraft.server.level.ServerPlayer p) out.add(p);
        return out;
    }
}
