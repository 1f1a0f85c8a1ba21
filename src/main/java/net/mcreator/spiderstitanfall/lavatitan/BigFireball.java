/*
 * Fireball that accelerates at a fixed rate along the given direction. On impact it damages and
 * ignites any entity it hits other than its owner, then bursts in an explosion that breaks no
 * blocks and removes itself.
 */
package net.mcreator.spiderstitanfall.lavatitan;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.LargeFireball;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

/** Large fireball with a fixed acceleration that hits hard and sets its target on fire. */
public class BigFireball extends LargeFireball {
    public BigFireball(Level level, LivingEntity shooter, double dx, double dy, double dz) {
        super(level, shooter, dx, dy, dz, 0);
        // Scales the unit direction by 0.22 so the acceleration is the same whatever the input
        // length. For example, dx=3, dz=4 gives len 5, so 0.132 and 0.176. A zero vector skips
        // this and keeps the values set by super.
        double len = Math.sqrt(dx * dx + dy * dy + dz * dz);
        if (len > 0) {
            f_36813_ = dx / len * 0.22;
            f_36814_ = dy / len * 0.22;
            f_36815_ = dz / len * 0.22;
        }
    }

    @Override
    protected void m_5790_(EntityHitResult pResult) {
        Entity hit = pResult.m_82443_();
        if (!m_9236_().f_46443_ && hit != this.m_19749_()) {
            hit.m_6469_(m_269291_().m_269453_(this, this.m_19749_()), 16);
            hit.m_20254_(6);
        }
    }

    @Override
    protected void m_6532_(HitResult pResult) {
        // Entity damage is applied before the explosion. Super is not called, so vanilla impact
        // handling is replaced.
        if (pResult.m_6662_() == HitResult.Type.ENTITY)
            this.m_5790_((EntityHitResult) pResult);
        if (!m_9236_().f_46443_) {
            m_9236_().m_255391_(this, m_20185_(), m_20186_(), m_20189_(), 2.2f, false, Level.ExplosionInteraction.NONE);
            this.m_146870_();
        }
    }
}
