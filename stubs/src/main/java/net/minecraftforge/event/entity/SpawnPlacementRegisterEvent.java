// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraftforge.event.entity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.eventbus.api.Event;

/** Fired on the mod bus: register where and when entity types may spawn naturally. */
public class SpawnPlacementRegisterEvent extends Event {
    public enum Operation { AND, OR, REPLACE }

    /** One registration, in the order made. */
    public record Entry(EntityType<?> type, SpawnPlacements.Type placementType, Heightmap.Types heightmap,
            SpawnPlacements.SpawnPredicate<?> predicate, Operation operation) {}

    private final List<Entry> entries = new ArrayList<>();

    /**
     * Records the registration and stores it into SpawnPlacements right away. The stand-in treats AND
     * and OR like REPLACE (the predicate given becomes the type's rule); the entries keep the operation.
     */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    public <T extends Entity> void register(EntityType<T> entityType, SpawnPlacements.Type placementType,
            Heightmap.Types heightmap, SpawnPlacements.SpawnPredicate<T> predicate, Operation operation) {
        entries.add(new Entry(entityType, placementType, heightmap, predicate, operation));
        SpawnPlacements.m_21754_((EntityType) entityType, placementType, heightmap, (SpawnPlacements.SpawnPredicate) predicate);
    }

    /** Host: the registrations. */
    public List<Entry> getEntries() { return Collections.unmodifiableList(entries); }
}
