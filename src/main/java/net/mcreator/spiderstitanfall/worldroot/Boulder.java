/*
 * Defines a thrown projectile with a slow fall. All of its behaviour is in the impact handler,
 * which runs only on the server. It spawns particles and a sound at the boulder's position, then
 * hits every nearby living entity that passes the filter, using the shared damage value.
 */
package net.mcreator.spiderstitanfall.worldroot;

import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.HitResult;

/**
 * Thrown boulder: on impact it damages and knocks back every living entity
 * nearby except the worldroot titan and its root nodes, then disappears.
 */
public class Boulder extends ThrowableItemProjectile {
	/**
	 * Damage dealt to each victim. It is package-visible, so other worldroot classes can set it
	 * before impact.
	 */
	float damage = 16;

	public Boulder(EntityType<? extends ThrowableItemProjectile> t, Level l) {
		super(t, l);
	}

	@Override
	protected Item m_7881_() {
		return Items.f_41998_;
	}

	@Override
	protected float m_7139_() {
		// Slow tumble, not free fall
		return 0.05f;
	}

	@Override
	protected void m_6532_(HitResult result) {
		super.m_6532_(result);
		if (!(m_9236_() instanceof ServerLevel sl))
			return; // only the server applies the impact
		sl.m_8767_(new BlockParticleOption(ParticleTypes.f_123794_, Blocks.f_50079_.m_49966_()), m_20185_(), m_20186_(), m_20189_(), 60, 1, 0.6, 1, 0.3);
		sl.m_8767_(ParticleTypes.f_123813_, m_20185_(), m_20186_(), m_20189_(), 2, 0.5, 0.3, 0.5, 0.0);
		sl.m_6263_(null, m_20185_(), m_20186_(), m_20189_(), SoundEvents.f_11913_, SoundSource.HOSTILE, 1.2f, 0.7f);
		// The search area is the boulder's own box grown by 3.2 on each side. The filter also
		// skips entities that are no longer alive.
		for (LivingEntity v : sl.m_6443_(LivingEntity.class, m_20191_().m_82400_(3.2), e -> !(e instanceof WorldrootTitan) && !(e instanceof RootNode) && e.m_6084_())) {
			v.m_6469_(m_269291_().m_269390_(this, m_19749_()), damage);
			// The direction passed is boulder minus victim on x and z; for example, a boulder at
			// x=10 and a victim at x=12 gives -2.
			v.m_147240_(1.2, m_20185_() - v.m_20185_(), m_20189_() - v.m_20189_());
			v.f_19864_ = true;
		}
		// Removal comes last so the effects and damage above still read this entity's position and
		// owner.
		m_146870_();
	}
}
