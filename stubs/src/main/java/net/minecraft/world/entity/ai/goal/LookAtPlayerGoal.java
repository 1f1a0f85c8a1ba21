// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import javax.annotation.Nullable;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;

/** Looks at the nearest entity of a class within range. */
public class LookAtPlayerGoal extends Goal {
    protected final Mob f_25512_;
    @Nullable
    protected Entity f_25513_;
    protected final float f_25514_;
    private int lookTime;
    protected final float f_25516_;
    protected final Class<? extends LivingEntity> f_25517_;

    public LookAtPlayerGoal(Mob mob, Class<? extends LivingEntity> cls, float range) { this(mob, cls, range, 0.02F); }

    public LookAtPlayerGoal(Mob mob, Class<? extends LivingEntity> cls, float range, float probability) {
        this.f_25512_ = mob;
        this.f_25517_ = cls;
        this.f_25514_ = range;
        this.f_25516_ = probability;
        this.m_7021_(EnumSet.of(Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        if (f_25512_.m_217043_().m_188501_() >= f_25516_) return false;
        if (f_25512_.m_5448_() != null) f_25513_ = f_25512_.m_5448_();
        Entity best = null;
        double bd = Double.MAX_VALUE;
        for (LivingEntity e : f_25512_.m_9236_().m_6443_(f_25517_, f_25512_.m_20191_().m_82377_(f_25514_, 3.0, f_25514_), x -> x != f_25512_ && x.m_6084_())) {
            double d = e.m_20280_(f_25512_);
            if (d < bd) { bd = d; best = e; }
        }
        // This keeps the attack target if one is set, whereas the game always replaces it with the
        // nearest entity of the class.
        if (f_25513_ == null) f_25513_ = best;
        return f_25513_ != null;
    }
    @Override
    public boolean m_8045_() {
        return f_25513_ != null && f_25513_.m_6084_() && f_25512_.m_20280_(f_25513_) <= f_25514_ * f_25514_ && lookTime > 0;
    }
    /**
     * The game halves this time through adjustedTickDelay, since this goal is not ticked every
     * tick.
     */
    @Override
    public void m_8056_() { lookTime = 40 + f_25512_.m_217043_().m_188503_(40); }
    @Override
    public void m_8041_() { f_25513_ = null; }
    @Override
    public void m_8037_() {
        if (f_25513_ != null && f_25513_.m_6084_()) {
            f_25512_.m_21563_().m_24946_(f_25513_.m_20185_(), f_25513_.m_20188_(), f_25513_.m_20189_());
            --lookTime;
        }
    }
}
