// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraftforge.event.entity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraftforge.eventbus.api.Event;

/**
 * Fired on the mod bus after creation: add or change attributes of existing entity types. The host
 * applies the collected values (NaN = the attribute's default) over each type's attributes.
 */
public class EntityAttributeModificationEvent extends Event {
    private final Map<EntityType<? extends LivingEntity>, Map<Attribute, Double>> changes = new LinkedHashMap<>();
    private final List<EntityType<? extends LivingEntity>> types;

    public EntityAttributeModificationEvent() { this(List.of()); }

    public EntityAttributeModificationEvent(List<EntityType<? extends LivingEntity>> types) { this.types = new ArrayList<>(types); }

    public void add(EntityType<? extends LivingEntity> type, Attribute attribute, double value) {
        changes.computeIfAbsent(type, k -> new LinkedHashMap<>()).put(attribute, value);
    }

    public void add(EntityType<? extends LivingEntity> type, Attribute attribute) { add(type, attribute, Double.NaN); }

    public boolean has(EntityType<? extends LivingEntity> type, Attribute attribute) {
        Map<Attribute, Double> m = changes.get(type);
        return m != null && m.containsKey(attribute);
    }

    /** Host: the values added, by type. */
    public Map<EntityType<? extends LivingEntity>, Map<Attribute, Double>> hostChanges() { return changes; }
}
