// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.level.Level;

/** A lingering cloud that applies effects to those inside. */
public class AreaEffectCloud extends Entity {
    private final List<MobEffectInstance> effects = new ArrayList<>();
    private int duration = 600;
    private float radius = 3.0F;

    public AreaEffectCloud(EntityType<? extends AreaEffectCloud> type, Level level) { super(type, level); this.f_19794_ = true; }

    public AreaEffectCloud(Level level, double x, double y, double z) {
        this(EntityType.AREA_EFFECT_CLOUD, level);
        this.m_6034_(x, y, z);
    }

    @Override
    protected void m_8097_() {}

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (this.m_9236_().m_5776_()) return;
        if (this.f_19797_ >= duration) { this.m_146870_(); return; }
        if (this.f_19797_ % 5 == 0) {
            for (LivingEntity le : this.m_9236_().m_6443_(LivingEntity.class, this.m_20191_().m_82377_(radius, 0.5, radius), x -> true)) {
                // Unlike Minecraft, there is no start delay, no per-entity reapplication delay and
                // no circular radius check, so every living entity in the box gets every effect
                // again on each fifth tick.
                for (MobEffectInstance i : effects) le.m_147207_(new MobEffectInstance(i.m_19544_(), i.m_19557_() / 4, i.m_19564_()), this);
            }
        }
    }

    @Override
    public net.minecraft.network.protocol.Packet<net.minecraft.network.protocol.game.ClientGamePacketListener> m_5654_() { return new net.minecraft.network.protocol.game.ClientboundAddEntityPacket(this); }

    @Override
    protected void m_7380_(CompoundTag tag) { tag.m_128405_("Duration", duration); tag.m_128350_("Radius", radius); }

    @Override
    protected void m_7378_(CompoundTag tag) { this.duration = tag.m_128451_("Duration"); this.radius = tag.m_128457_("Radius"); }
}
