// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.world.entity;

import java.util.UUID;
import javax.annotation.Nullable;

/** An entity with an owner. */
public interface OwnableEntity {
    /** getOwnerUUID */
    @Nullable
    UUID m_21805_();

    /** getOwner */
    @Nullable
    Entity m_269323_();
}
