// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.world.level.block.state;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.world.level.block.state.properties.Property;

/** A set of property values of one owner; states of an owner are interned by their values. */
public abstract class StateHolder<O, S> {
    protected final O f_61112_; // owner
    private final Map<Property<?>, Comparable<?>> values;
    Map<Map<Property<?>, Comparable<?>>, S> table;

    protected StateHolder(O owner, Map<Property<?>, Comparable<?>> values) {
        this.f_61112_ = owner;
        this.values = Collections.unmodifiableMap(new LinkedHashMap<>(values));
    }

    /** getValue */
    public <T extends Comparable<T>> T m_61143_(Property<T> property) {
        Comparable<?> v = values.get(property);
        if (v == null) throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + f_61112_);
        return property.m_61709_().cast(v);
    }

    /** setValue */
    public <T extends Comparable<T>, V extends T> S m_61124_(Property<T> property, V value) {
        if (!values.containsKey(property)) throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + f_61112_);
        if (!property.m_6908_().contains(value)) throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + f_61112_);
        Map<Property<?>, Comparable<?>> m = new LinkedHashMap<>(values);
        m.put(property, value);
        S s = table.get(m);
        if (s == null) throw new IllegalStateException("no state for " + m);
        return s;
    }

    /** trySetValue: sets it if the state has the property, else returns this state unchanged */
    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>, V extends T> S m_263224_(Property<T> property, V value) {
        return values.containsKey(property) ? m_61124_(property, value) : (S) this;
    }

    /** cycle */
    public <T extends Comparable<T>> S m_61122_(Property<T> property) {
        T cur = m_61143_(property);
        Iterator<T> it = property.m_6908_().iterator();
        T first = null;
        while (it.hasNext()) {
            T t = it.next();
            if (first == null) first = t;
            if (t.equals(cur)) return m_61124_(property, it.hasNext() ? it.next() : first);
        }
        return m_61124_(property, first);
    }

    /** hasProperty */
    public boolean m_61138_(Property<?> property) { return values.containsKey(property); }

    /** getValues */
    public Map<Property<?>, Comparable<?>> m_61148_() { return values; }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(String.valueOf(f_61112_));
        if (!values.isEmpty()) {
            sb.append('[');
            boolean first = true;
            for (Map.Entry<Property<?>, Comparable<?>> e : values.entrySet()) {
                if (!first) sb.append(',');
                first = false;
                // Appends the value's toString, whereas the game writes the property's serialized
                // name for the value, so enum values such as AttachFace print here in upper case
                // (FLOOR rather than floor).
                sb.append(e.getKey().m_61708_()).append('=').append(e.getValue());
            }
            sb.append(']');
        }
        return sb.toString();
    }
}
