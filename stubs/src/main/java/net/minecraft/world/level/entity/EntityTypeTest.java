// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.world.level.entity;

import net.minecraft.world.entity.Entity;

/** A test that casts an entity to a type when it is of that type. */
public interface EntityTypeTest<B, T extends B> {
    /** tryCast */
    T m_141992_(B value);

    /** getBaseClass */
    Class<? extends B> m_142225_();

    /** forClass */
    static <B, T extends B> EntityTypeTest<B, T> m_156916_(Class<T> cls) {
        return new EntityTypeTest<>() {
            @Override public T m_141992_(B value) { return cls.isInstance(value) ? cls.cast(value) : null; }
            @Override public Class<? extends B> m_142225_() { return cls; }
        };
    }
}
