// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;
import javax.annotation.Nullable;

/** The default attributes of an entity type. */
public class AttributeSupplier {
    private final Map<Attribute, AttributeInstance> instances;

    public AttributeSupplier(Map<Attribute, AttributeInstance> instances) {
        this.instances = Map.copyOf(instances);
    }

    private AttributeInstance getAttributeInstance(Attribute a) {
        AttributeInstance i = instances.get(a);
        if (i == null) throw new IllegalArgumentException("Can't find attribute " + a);
        return i;
    }

    /** getValue */
    public double m_22245_(Attribute a) { return getAttributeInstance(a).m_22135_(); }
    /** createInstance */
    @Nullable
    public AttributeInstance m_22250_(Consumer<AttributeInstance> onDirty, Attribute a) {
        AttributeInstance base = instances.get(a);
        if (base == null) return null;
        AttributeInstance i = new AttributeInstance(a, onDirty);
        i.m_22102_(base);
        return i;
    }
    /** hasAttribute */
    public boolean m_22258_(Attribute a) { return instances.containsKey(a); }

    /** builder */
    public static Builder m_22244_() { return new Builder(); }

    public static class Builder {
        private final Map<Attribute, AttributeInstance> builder = new HashMap<>();
        private boolean instanceFrozen;

        public Builder() {}

        /** Forge: copy of an existing supplier */
        public Builder(AttributeSupplier from) { builder.putAll(from.instances); }

        private AttributeInstance create(Attribute a) {
            AttributeInstance i = new AttributeInstance(a, x -> {
                if (instanceFrozen) throw new UnsupportedOperationException("Tried to change value for default attribute instance: " + a);
            });
            builder.put(a, i);
            return i;
        }

        /** add(attribute) */
        public Builder m_22266_(Attribute a) { create(a); return this; }
        /** add(attribute, base value) */
        public Builder m_22268_(Attribute a, double v) { create(a).m_22100_(v); return this; }
        /** host: add a Forge attribute once its registry object is bound (skipped before registration) */
        public Builder hostAddIfPresent(java.util.function.Supplier<? extends Attribute> ro) {
            try {
                Attribute a = ro.get();
                if (a != null) m_22266_(a);
            } catch (RuntimeException e) {
                // not registered yet
            }
            return this;
        }
        /** build */
        public AttributeSupplier m_22265_() {
            this.instanceFrozen = true;
            return new AttributeSupplier(builder);
        }
    }
}
