// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.world.phys.shapes;

import net.minecraft.world.entity.Entity;

/** Who is asking for a shape (an entity or nobody). */
public interface CollisionContext {
    /** host: the entity, or null */
    Entity hostEntity();

    /** empty */
    static CollisionContext m_82749_() { return () -> null; }

    /** of(entity) */
    static CollisionContext m_82750_(Entity entity) { return () -> entity; }
}
