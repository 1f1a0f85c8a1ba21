// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.world.entity.monster.piglin;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

/** Piglins and brutes: they zombify in the overworld unless immune. */
public abstract class AbstractPiglin extends Monster {
    private boolean immuneToZombification;
    protected int f_34649_;

    public AbstractPiglin(EntityType<? extends AbstractPiglin> type, Level level) { super(type, level); }

    /** setImmuneToZombification */
    public void m_34670_(boolean v) { this.immuneToZombification = v; }

    @Override
    protected void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        if (immuneToZombification) tag.m_128379_("IsImmuneToZombification", true);
        tag.m_128405_("TimeInOverworld", f_34649_);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        this.immuneToZombification = tag.m_128471_("IsImmuneToZombification");
        this.f_34649_ = tag.m_128451_("TimeInOverworld");
    }
}
