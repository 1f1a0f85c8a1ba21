// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.world.entity.ai.navigation;

import javax.annotation.Nullable;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * Moves a mob to a place. The stand-in does no path finding: the "path" is the straight line to
 * the target, handed to the move control each tick until the mob is close enough or stops.
 */
public abstract class PathNavigation {
    protected final Mob f_26494_;
    protected final Level f_26495_;
    @Nullable
    private Vec3 target;
    @Nullable
    private Entity targetEntity;
    protected double f_26497_;
    private int stuckTicks;
    private Vec3 lastPos = Vec3.f_82478_;
    protected boolean canFloat, canOpenDoors, canPassDoors = true;

    protected PathNavigation(Mob mob, Level level) {
        this.f_26494_ = mob;
        this.f_26495_ = level;
    }

    /** moveTo(x, y, z, speed) */
    public boolean m_26519_(double x, double y, double z, double speed) {
        this.target = new Vec3(x, y, z);
        this.targetEntity = null;
        this.f_26497_ = speed;
        this.stuckTicks = 0;
        return true;
    }
    /** moveTo(entity, speed) */
    public boolean m_5624_(Entity e, double speed) {
        this.targetEntity = e;
        this.target = e.m_20182_();
        this.f_26497_ = speed;
        this.stuckTicks = 0;
        return true;
    }
    /** setSpeedModifier */
    public void m_26517_(double s) { this.f_26497_ = s; }
    /** stop */
    public void m_26573_() { this.target = null; this.targetEntity = null; }
    /** isDone */
    public boolean m_26571_() { return target == null; }
    /** isInProgress */
    public boolean m_26572_() { return target != null; }
    /** setCanFloat */
    public void m_7008_(boolean b) { this.canFloat = b; }

    /** tick: steer the move control along the straight line */
    public void m_7638_() {
        if (target == null) return;
        if (targetEntity != null) {
            if (!targetEntity.m_6084_()) { m_26573_(); return; }
            target = targetEntity.m_20182_();
        }
        Vec3 pos = f_26494_.m_20182_();
        double dx = target.f_82479_ - pos.f_82479_, dz = target.f_82481_ - pos.f_82481_, dy = target.f_82480_ - pos.f_82480_;
        double reach = Math.max(0.5, f_26494_.m_20205_() / 2.0 + 0.25);
        boolean flying = this instanceof FlyingPathNavigation;
        if (dx * dx + dz * dz < reach * reach && (!flying || Math.abs(dy) < 1.0) && (flying || Math.abs(dy) < 2.0)) {
            m_26573_();
            return;
        }
        if (pos.m_82557_(lastPos) < 1.0E-4) {
            if (++stuckTicks > 100) { m_26573_(); return; }
        } else {
            stuckTicks = 0;
        }
        lastPos = pos;
        f_26494_.m_21566_().m_6849_(target.f_82479_, target.f_82480_, target.f_82481_, f_26497_);
    }
}
