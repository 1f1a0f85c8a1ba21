// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.world.entity.ai.attributes;

import java.util.Objects;
import java.util.UUID;
import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;

/** A change to an attribute, keyed by UUID. */
public class AttributeModifier {
    private final double amount;
    private final Operation operation;
    private final String name;
    private final UUID id;

    public AttributeModifier(String name, double amount, Operation op) {
        // The id is derived from the name here, so two modifiers made with the same name share an
        // id and adding the second to one instance throws; the game gives each such modifier a
        // random id.
        this(UUID.nameUUIDFromBytes(name.getBytes()), name, amount, op);
    }

    public AttributeModifier(UUID id, String name, double amount, Operation op) {
        this.id = id;
        this.name = name;
        this.amount = amount;
        this.operation = op;
    }

    /** getId */
    public UUID m_22209_() { return id; }
    /** getOperation */
    public Operation m_22217_() { return operation; }
    /** getAmount */
    public double m_22218_() { return amount; }

    /** save */
    public CompoundTag m_22219_() {
        CompoundTag t = new CompoundTag();
        t.m_128359_("Name", name);
        t.m_128347_("Amount", amount);
        t.m_128405_("Operation", operation.m_22235_());
        t.m_128362_("UUID", id);
        return t;
    }

    /** load */
    @Nullable
    public static AttributeModifier m_22212_(CompoundTag t) {
        try {
            return new AttributeModifier(t.m_128342_("UUID"), t.m_128461_("Name"), t.m_128459_("Amount"), Operation.m_22236_(t.m_128451_("Operation")));
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public boolean equals(Object o) { return o instanceof AttributeModifier m && Objects.equals(id, m.id); }

    @Override
    public int hashCode() { return id.hashCode(); }

    @Override
    public String toString() { return "AttributeModifier{amount=" + amount + ", operation=" + operation + ", name='" + name + "', id=" + id + "}"; }

    public enum Operation {
        ADDITION(0), MULTIPLY_BASE(1), MULTIPLY_TOTAL(2);

        private final int value;

        Operation(int v) { this.value = v; }

        /** toValue */
        public int m_22235_() { return value; }

        /** fromValue */
        public static Operation m_22236_(int v) {
            for (Operation o : values()) if (o.value == v) return o;
            throw new IllegalArgumentException("No operation with value " + v);
        }
    }
}
