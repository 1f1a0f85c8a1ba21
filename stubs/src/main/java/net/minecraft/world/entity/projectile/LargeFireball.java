// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

/** The ghast fireball: explodes on impact. */
public class LargeFireball extends Fireball {
    private int explosionPower = 1;

    public LargeFireball(EntityType<? extends LargeFireball> type, Level level) { super(type, level); }

    public LargeFireball(Level level, LivingEntity shooter, double dx, double dy, double dz, int power) {
        super(EntityType.FIREBALL, shooter, dx, dy, dz, level);
        this.explosionPower = power;
    }

    @Override
    protected void m_6532_(HitResult r) {
        super.m_6532_(r);
        if (!this.m_9236_().m_5776_()) {
            this.m_9236_().m_255391_(this, this.m_20185_(), this.m_20186_(), this.m_20189_(), explosionPower, true, Level.ExplosionInteraction.MOB);
            this.m_146870_();
        }
    }

    @Override
    protected void m_5790_(EntityHitResult r) {
        if (!this.m_9236_().m_5776_()) {
            Entity e = r.m_82443_();
            e.m_6469_(this.m_269291_().m_269453_(this, this.m_19749_()), 6.0F);
        }
    }
}
