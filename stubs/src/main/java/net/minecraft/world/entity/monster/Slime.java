// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.world.entity.monster;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

/** A slime: its size sets its health, damage and box. */
public class Slime extends Mob implements Enemy {
    private int size = 1;

    public Slime(EntityType<? extends Slime> type, Level level) { super(type, level); }

    /** setSize(size, resetHealth) */
    public void m_7839_(int size, boolean resetHealth) {
        int s = Math.max(1, Math.min(size, 127));
        this.size = s;
        this.m_6210_();
        var hp = this.m_21051_(Attributes.f_22276_);
        if (hp != null) hp.m_22100_(s * s);
        var sp = this.m_21051_(Attributes.f_22279_);
        if (sp != null) sp.m_22100_(0.2F + 0.1F * s);
        var atk = this.m_21051_(Attributes.f_22281_);
        if (atk != null) atk.m_22100_(s);
        if (resetHealth) this.m_21153_(this.m_21233_());
    }

    @Override
    public EntityDimensions m_6972_(Pose p) { return super.m_6972_(p).m_20388_(0.255F * size); }

    @Override
    protected void m_7380_(CompoundTag tag) { super.m_7380_(tag); tag.m_128405_("Size", size - 1); }

    @Override
    protected void m_7378_(CompoundTag tag) { super.m_7378_(tag); this.m_7839_(tag.m_128451_("Size") + 1, false); }
}
