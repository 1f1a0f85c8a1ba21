// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

/** Navigation for flying mobs. */
public class FlyingPathNavigation extends PathNavigation {
    public FlyingPathNavigation(Mob mob, Level level) { super(mob, level); }

    /** setCanOpenDoors */
    public void m_26440_(boolean b) { this.canOpenDoors = b; }
    /** setCanPassDoors */
    public void m_26443_(boolean b) { this.canPassDoors = b; }
}
