// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.world.entity.animal;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.level.Level;

/** The iron golem. */
public class IronGolem extends AbstractGolem {
    private boolean playerCreated;

    public IronGolem(EntityType<? extends IronGolem> type, Level level) {
        super(type, level);
        this.m_274367_(1.0F);
    }

    @Override
    protected void m_8099_() {
        // Vanilla adds village goals and targets hostile mobs except creepers, as well as angry
        // players; here the golem only fights back against attackers.
        this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.0, true));
        this.f_21345_.m_25352_(6, new WaterAvoidingRandomStrollGoal(this, 0.6));
        this.f_21345_.m_25352_(8, new RandomLookAroundGoal(this));
        this.f_21346_.m_25352_(2, new HurtByTargetGoal(this));
    }

    /** setPlayerCreated */
    public void m_28887_(boolean v) { this.playerCreated = v; }

    @Override
    protected void m_7380_(CompoundTag tag) { super.m_7380_(tag); tag.m_128379_("PlayerCreated", playerCreated); }

    @Override
    protected void m_7378_(CompoundTag tag) { super.m_7378_(tag); this.playerCreated = tag.m_128471_("PlayerCreated"); }
}
