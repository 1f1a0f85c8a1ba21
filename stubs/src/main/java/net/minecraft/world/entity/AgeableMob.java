// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.world.entity;

import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

/** A mob with an age: babies grow up, adults wait after breeding. */
public abstract class AgeableMob extends PathfinderMob {
    protected int f_146733_;
    protected AgeableMob(EntityType<? extends AgeableMob> type, Level level) {
        super(type, level);
    }

    /** getBreedOffspring */
    @Nullable
    public abstract AgeableMob m_142606_(ServerLevel level, AgeableMob other);

    /** getAge */
    public int m_146764_() { return f_146733_; }
    /** setAge */
    public void m_146762_(int age) {
        boolean wasBaby = this.m_6162_();
        this.f_146733_ = age;
        if (wasBaby != this.m_6162_()) this.m_6210_();
    }
    /** setBaby */
    public void m_6863_(boolean baby) { this.m_146762_(baby ? -24000 : 0); }
    /** ageUp */
    public void m_146758_(int seconds) {
        int a = this.f_146733_ + seconds * 20;
        this.m_146762_(this.f_146733_ < 0 ? Math.min(a, 0) : a);
    }
    @Override
    public boolean m_6162_() { return f_146733_ < 0; }

    @Override
    public void m_8107_() {
        super.m_8107_();
        if (!this.m_9236_().m_5776_() && this.m_6084_()) {
            if (f_146733_ < 0) this.m_146762_(f_146733_ + 1);
            else if (f_146733_ > 0) this.m_146762_(f_146733_ - 1);
        }
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128405_("Age", f_146733_);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        this.m_146762_(tag.m_128451_("Age"));
    }
}
