// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.world.entity.ai.attributes;

import java.util.Collection;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Consumer;
import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;

/** One attribute of one entity: base value plus modifiers. */
public class AttributeInstance {
    private final Attribute attribute;
    private final Map<UUID, AttributeModifier> modifiers = new LinkedHashMap<>();
    private final Set<AttributeModifier> permanent = new HashSet<>();
    private double baseValue;
    private final Consumer<AttributeInstance> onDirty;

    public AttributeInstance(Attribute attribute, Consumer<AttributeInstance> onDirty) {
        this.attribute = attribute;
        this.onDirty = onDirty;
        this.baseValue = attribute.m_22082_();
    }

    /** getBaseValue */
    public double m_22115_() { return baseValue; }
    /** setBaseValue */
    public void m_22100_(double v) {
        if (v != baseValue) { this.baseValue = v; onDirty.accept(this); }
    }
    /** getModifiers(operation) */
    public Set<AttributeModifier> m_22104_(AttributeModifier.Operation op) {
        Set<AttributeModifier> s = new HashSet<>();
        for (AttributeModifier m : modifiers.values()) if (m.m_22217_() == op) s.add(m);
        return s;
    }
    /** getModifier(uuid) */
    @Nullable
    public AttributeModifier m_22111_(UUID id) { return modifiers.get(id); }
    /** hasModifier */
    public boolean m_22109_(AttributeModifier m) { return modifiers.containsKey(m.m_22209_()); }
    /** addTransientModifier */
    public void m_22118_(AttributeModifier m) {
        if (modifiers.putIfAbsent(m.m_22209_(), m) != null) throw new IllegalArgumentException("Modifier is already applied on this attribute!");
        onDirty.accept(this);
    }
    /** addPermanentModifier */
    public void m_22125_(AttributeModifier m) {
        this.m_22118_(m);
        permanent.add(m);
    }
    /** removeModifier(modifier) */
    public void m_22130_(AttributeModifier m) {
        if (modifiers.remove(m.m_22209_()) != null) { permanent.remove(m); onDirty.accept(this); }
    }
    /** removeModifier(uuid) */
    public void m_22120_(UUID id) {
        AttributeModifier m = modifiers.get(id);
        if (m != null) this.m_22130_(m);
    }
    /** getValue: base, plus additions, times (1 + base multipliers), times each total multiplier, sanitized */
    public double m_22135_() {
        // Recomputed on every call, while the game caches the value and recalculates only after a
        // change marks the instance dirty; the result is the same.
        double base = baseValue;
        for (AttributeModifier m : m_22104_(AttributeModifier.Operation.ADDITION)) base += m.m_22218_();
        double v = base;
        for (AttributeModifier m : m_22104_(AttributeModifier.Operation.MULTIPLY_BASE)) v += base * m.m_22218_();
        for (AttributeModifier m : m_22104_(AttributeModifier.Operation.MULTIPLY_TOTAL)) v *= 1.0 + m.m_22218_();
        return attribute.m_6740_(v);
    }
    /** replaceFrom */
    public void m_22102_(AttributeInstance other) {
        this.baseValue = other.baseValue;
        this.modifiers.clear();
        this.modifiers.putAll(other.modifiers);
        this.permanent.clear();
        this.permanent.addAll(other.permanent);
        onDirty.accept(this);
    }
    /** save */
    public CompoundTag m_22136_() {
        CompoundTag t = new CompoundTag();
        // An attribute with no registry key is saved here under its description id, while the
        // game's save reads the name straight from the attribute registry.
        var key = net.minecraftforge.registries.ForgeRegistries.ATTRIBUTES.getKey(attribute);
        t.m_128359_("Name", key == null ? attribute.m_22087_() : key.toString());
        t.m_128347_("Base", baseValue);
        if (!permanent.isEmpty()) {
            ListTag l = new ListTag();
            for (AttributeModifier m : permanent) l.add(m.m_22219_());
            t.m_128365_("Modifiers", l);
        }
        return t;
    }
    /** load */
    public void m_22113_(CompoundTag t) {
        this.baseValue = t.m_128459_("Base");
        if (t.m_128441_("Modifiers")) {
            ListTag l = t.m_128437_("Modifiers", 10);
            for (int i = 0; i < l.size(); i++) {
                AttributeModifier m = AttributeModifier.m_22212_(l.m_128728_(i));
                if (m != null) { modifiers.put(m.m_22209_(), m); permanent.add(m); }
            }
        }
        onDirty.accept(this);
    }
}
