// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/** The attribute instances of one entity, made on demand from its type's supplier. */
public class AttributeMap {
    private final Map<Attribute, AttributeInstance> attributes = new HashMap<>();
    private final AttributeSupplier supplier;

    public AttributeMap(AttributeSupplier supplier) { this.supplier = supplier; }

    /** getInstance */
    @Nullable
    public AttributeInstance m_22146_(Attribute a) {
        return attributes.computeIfAbsent(a, x -> supplier.m_22250_(i -> {}, x));
    }
    /** hasAttribute */
    public boolean m_22171_(Attribute a) { return attributes.get(a) != null || supplier.m_22258_(a); }
    /** getValue */
    public double m_22181_(Attribute a) {
        AttributeInstance i = attributes.get(a);
        return i != null ? i.m_22135_() : supplier.m_22258_(a) ? supplier.m_22245_(a) : a.m_22082_();
    }
    /** Host: the update-attributes packet: each instance the other map holds replaces this map's one (replaceFrom). */
    public void hostCopyFrom(AttributeMap from) {
        from.attributes.forEach((a, i) -> { if (i != null) this.m_22146_(a).m_22102_(i); });
    }
    /** save */
    public ListTag m_22180_() {
        ListTag l = new ListTag();
        for (AttributeInstance i : attributes.values()) if (i != null) l.add(i.m_22136_());
        return l;
    }
    /** load */
    public void m_22168_(ListTag l) {
        for (int n = 0; n < l.size(); n++) {
            CompoundTag t = l.m_128728_(n);
            Attribute a = ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation(t.m_128461_("Name")));
            if (a != null) {
                AttributeInstance i = this.m_22146_(a);
                if (i != null) i.m_22113_(t);
            }
        }
    }
}
