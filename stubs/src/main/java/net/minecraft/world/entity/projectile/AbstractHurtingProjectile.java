// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.world.entity.projectile;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/** A projectile pushed by a constant power (fireballs, skulls). */
public abstract class AbstractHurtingProjectile extends Projectile {
    /** xPower, yPower, zPower */
    public double f_36813_, f_36814_, f_36815_;

    protected AbstractHurtingProjectile(EntityType<? extends AbstractHurtingProjectile> type, Level level) { super(type, level); }

    public AbstractHurtingProjectile(EntityType<? extends AbstractHurtingProjectile> type, double x, double y, double z, double dx, double dy, double dz, Level level) {
        this(type, level);
        this.m_7678_(x, y, z, this.m_146908_(), this.m_146909_());
        this.m_6034_(x, y, z);
        double d = Math.sqrt(dx * dx + dy * dy + dz * dz);
        if (d != 0.0) {
            this.f_36813_ = dx / d * 0.1;
            this.f_36814_ = dy / d * 0.1;
            this.f_36815_ = dz / d * 0.1;
        }
    }

    public AbstractHurtingProjectile(EntityType<? extends AbstractHurtingProjectile> type, LivingEntity shooter, double dx, double dy, double dz, Level level) {
        this(type, shooter.m_20185_(), shooter.m_20186_(), shooter.m_20189_(), dx, dy, dz, level);
        this.m_5602_(shooter);
        this.m_19915_(shooter.m_146908_(), shooter.m_146909_());
    }

    /** setRot */
    protected void m_19915_(float yaw, float pitch) { this.m_146922_(yaw % 360.0F); this.m_146926_(pitch % 360.0F); }
    /** getInertia */
    protected float m_6884_() { return 0.95F; }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (this.m_213877_()) return;
        if (!this.m_9236_().m_5776_() && this.hostTraceAndHit() && this.m_213877_()) return;
        Vec3 v = this.m_20184_();
        this.m_6034_(this.m_20185_() + v.f_82479_, this.m_20186_() + v.f_82480_, this.m_20189_() + v.f_82481_);
        float inertia = this.m_20069_() ? 0.8F : this.m_6884_();
        this.m_20256_(v.m_82520_(f_36813_, f_36814_, f_36815_).m_82490_(inertia));
        // This 1200-tick limit is the stub's own; the real projectile is discarded when its owner
        // is removed or its chunk is unloaded.
        if (this.f_19797_ > 1200) this.m_146870_();
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        // Saved as power_x, power_y and power_z; the real class writes a power list of three
        // doubles.
        tag.m_128347_("power_x", f_36813_);
        tag.m_128347_("power_y", f_36814_);
        tag.m_128347_("power_z", f_36815_);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        f_36813_ = tag.m_128459_("power_x");
        f_36814_ = tag.m_128459_("power_y");
        f_36815_ = tag.m_128459_("power_z");
    }
}
