// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraftforge.network;

import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.chunk.LevelChunk;

/** Who a server-to-client message goes to: a test on each connected player. */
public class PacketDistributor<T> {
    public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>((p, to) -> p.get() == to);
    public static final PacketDistributor<Void> ALL = new PacketDistributor<>((v, to) -> true);
    public static final PacketDistributor<Entity> TRACKING_ENTITY = new PacketDistributor<>((e, to) -> e.get() != to && e.get().m_9236_() == to.m_9236_());
    public static final PacketDistributor<Entity> TRACKING_ENTITY_AND_SELF = new PacketDistributor<>((e, to) -> e.get().m_9236_() == to.m_9236_());
    public static final PacketDistributor<LevelChunk> TRACKING_CHUNK = new PacketDistributor<>((c, to) -> c.get().m_62953_() == to.m_9236_());

    private interface Rule<T> {
        boolean reaches(Supplier<T> arg, ServerPlayer to);
    }

    private final Rule<T> rule;

    private PacketDistributor(Rule<T> rule) {
        this.rule = rule;
    }

    public PacketTarget with(Supplier<T> arg) {
        return new PacketTarget(to -> rule.reaches(arg, to));
    }

    public PacketTarget noArg() {
        return new PacketTarget(to -> rule.reaches(() -> null, to));
    }

    public static class PacketTarget {
        private final Predicate<ServerPlayer> reaches;

        PacketTarget(Predicate<ServerPlayer> reaches) {
            this.reaches = reaches;
        }

        /** Host: whether this target includes the player. */
        public boolean reaches(ServerPlayer player) {
            return reaches.test(player);
        }
    }
}
