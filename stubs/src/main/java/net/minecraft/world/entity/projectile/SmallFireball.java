// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

/** The blaze fireball: sets its target on fire. */
public class SmallFireball extends Fireball {
    public SmallFireball(EntityType<? extends SmallFireball> type, Level level) { super(type, level); }
    public SmallFireball(Level level, LivingEntity shooter, double dx, double dy, double dz) { super(EntityType.SMALL_FIREBALL, shooter, dx, dy, dz, level); }
    public SmallFireball(Level level, double x, double y, double z, double dx, double dy, double dz) { super(EntityType.SMALL_FIREBALL, x, y, z, dx, dy, dz, level); }

    @Override
    protected void m_5790_(EntityHitResult r) {
        super.m_5790_(r);
        if (!this.m_9236_().m_5776_()) {
            Entity e = r.m_82443_();
            Entity owner = this.m_19749_();
            int fire = e.m_20094_();
            e.m_20254_(5);
            if (!e.m_6469_(this.m_269291_().m_269453_(this, owner), 5.0F)) e.m_7311_(fire);
        }
    }

    @Override
    protected void m_6532_(HitResult r) {
        super.m_6532_(r);
        if (!this.m_9236_().m_5776_()) this.m_146870_();
    }

    @Override
    public boolean m_6087_() { return false; }
}
