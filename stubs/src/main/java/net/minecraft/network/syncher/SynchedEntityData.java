// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.network.syncher;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import org.joml.Vector3f;

/** The synced values of one entity. A client copy takes the server entity's values each tick (hostCopyFrom). */
public class SynchedEntityData {
    private static final Map<Class<?>, Integer> ENTITY_ID_POOL = new HashMap<>();
    private final Entity entity;
    private final Map<Integer, DataItem<?>> itemsById = new HashMap<>();

    public SynchedEntityData(Entity entity) { this.entity = entity; }

    /** defineId: the next id after those of the class's superclasses */
    public static <T> EntityDataAccessor<T> m_135353_(Class<? extends Entity> clazz, EntityDataSerializer<T> serializer) {
        synchronized (ENTITY_ID_POOL) {
            int id;
            if (ENTITY_ID_POOL.containsKey(clazz)) {
                id = ENTITY_ID_POOL.get(clazz) + 1;
            } else {
                int max = 0;
                Class<?> c = clazz;
                while (c != Entity.class && c != null) {
                    c = c.getSuperclass();
                    if (ENTITY_ID_POOL.containsKey(c)) { max = ENTITY_ID_POOL.get(c) + 1; break; }
                }
                id = max;
            }
            if (id > 254) throw new IllegalArgumentException("Data value id is too big with " + id + "! (Max is 254)");
            ENTITY_ID_POOL.put(clazz, id);
            return serializer.m_135021_(id);
        }
    }

    /** define */
    public <T> void m_135372_(EntityDataAccessor<T> key, T value) {
        int id = key.m_135015_();
        if (itemsById.containsKey(id)) throw new IllegalArgumentException("Duplicate id value for " + id + "!");
        itemsById.put(id, new DataItem<>(key, value));
    }

    @SuppressWarnings("unchecked")
    private <T> DataItem<T> getItem(EntityDataAccessor<T> key) {
        DataItem<T> item = (DataItem<T>) itemsById.get(key.m_135015_());
        if (item == null) throw new IllegalArgumentException("Unknown data id " + key.m_135015_() + " in " + entity.getClass().getSimpleName());
        return item;
    }

    /** get */
    public <T> T m_135370_(EntityDataAccessor<T> key) { return getItem(key).value; }

    /** set */
    public <T> void m_135381_(EntityDataAccessor<T> key, T value) { this.m_276349_(key, value, false); }

    /** set(key, value, force) */
    public <T> void m_276349_(EntityDataAccessor<T> key, T value, boolean force) {
        DataItem<T> item = getItem(key);
        if (force || !java.util.Objects.equals(value, item.value)) {
            item.value = value;
            entity.m_7350_(key);
        }
    }

    /**
     * Host: the set-entity-data packet: this (client) entity takes the server entity's values, and
     * each one that changed is reported to it (onSyncedDataUpdated), as the client does.
     */
    @SuppressWarnings("unchecked")
    public void hostCopyFrom(SynchedEntityData from) {
        from.itemsById.forEach((id, item) -> {
            DataItem<Object> mine = (DataItem<Object>) itemsById.get(id);
            Object v = item.value instanceof ItemStack s ? s.m_41777_() : item.value instanceof Vector3f f ? new Vector3f(f) : item.value;
            if (mine == null || (v instanceof ItemStack s ? ItemStack.m_41728_(s, (ItemStack) mine.value) : java.util.Objects.equals(v, mine.value))) return;
            mine.value = v;
            entity.m_7350_(mine.key);
        });
    }

    private static final class DataItem<T> {
        final EntityDataAccessor<T> key;
        T value;

        DataItem(EntityDataAccessor<T> key, T v) { this.key = key; this.value = v; }
    }
}
