// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.world.level.entity;

import java.util.UUID;
import java.util.function.Consumer;

/** Entity lookup by id, UUID and type. */
public interface LevelEntityGetter<T> {
    /** get(id) */
    T m_142597_(int id);

    /** get(uuid) */
    T m_142694_(UUID id);

    /** getAll */
    Iterable<T> m_142273_();

    /** get(typeTest, consumer) */
    <U extends T> void m_142137_(EntityTypeTest<T, U> test, Consumer<U> consumer);
}
