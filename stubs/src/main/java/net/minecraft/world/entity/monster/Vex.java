// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/** The vex: flies through walls and dies after its limited life. */
public class Vex extends Monster {
    private boolean hasLimitedLife;
    private int limitedLifeTicks;

    public Vex(EntityType<? extends Vex> type, Level level) {
        super(type, level);
        this.f_19794_ = true;
        this.m_20242_(true);
    }

    /** setLimitedLife */
    public void m_33987_(int ticks) {
        this.hasLimitedLife = true;
        this.limitedLifeTicks = ticks;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (hasLimitedLife && --limitedLifeTicks <= 0 && !this.m_9236_().m_5776_()) {
            this.limitedLifeTicks = 20;
            this.m_6469_(this.m_269291_().m_269064_(), 1.0F);
        }
    }
}
