// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.world.entity.ai.goal;

import javax.annotation.Nullable;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.phys.Vec3;

/** Flies to random points in the air nearby. */
public class WaterAvoidingRandomFlyingGoal extends WaterAvoidingRandomStrollGoal {
    public WaterAvoidingRandomFlyingGoal(PathfinderMob mob, double speed) { super(mob, speed); }

    @Nullable
    @Override
    protected Vec3 m_7037_() {
        var r = f_25725_.m_217043_();
        Vec3 v = f_25725_.m_20182_().m_82520_(r.m_188503_(17) - 8, r.m_188503_(9) - 3, r.m_188503_(17) - 8);
        var fs = f_25725_.m_9236_().m_6425_(net.minecraft.core.BlockPos.m_274446_(v));
        return fs == null || fs.m_76178_() ? v : null;
    }
}
