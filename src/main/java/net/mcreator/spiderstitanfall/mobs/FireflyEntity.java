/*
 * Ambient flying creature that drifts over water and pulses a light. The constructor gives each
 * fly its own blink phase and speed, which glow combines with the tick counter to get a brightness
 * for each frame. On the server, m_8024_ keeps a home position found over water by findWater,
 * picks drift points around it and steers velocity toward them. canSpawn only accepts positions
 * that have water one to four blocks below.
 */
package net.mcreator.spiderstitanfall.mobs;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ambient.AmbientCreature;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.Vec3;

// Ghostfly: an ambient wanderer that hovers over water and pulses its tail light.
public class FireflyEntity extends AmbientCreature {
	/**
	 * Empty block just above a water block, refreshed every 200 ticks; it stays null until
	 * findWater first succeeds.
	 */
	private BlockPos home;
	/**
	 * Current drift point; null means a new one is picked on the next AI step.
	 */
	private Vec3 target;

	public final float blinkPhase;
	public final float blinkSpeed;

	public FireflyEntity(EntityType<? extends AmbientCreature> type, Level level) {
		super(type, level);
		this.m_20242_(true);
		// A phase of up to 100 and a speed of 0.08 up to 0.15 (for a unit draw) keep nearby flies
		// out of sync.
		this.blinkPhase = f_19796_.m_188501_() * 100f;
		this.blinkSpeed = 0.08f + f_19796_.m_188501_() * 0.07f;
	}

	public static AttributeSupplier.Builder createAttributes() {
		return Mob.m_21552_().m_22268_(Attributes.f_22276_, 1.0D);
	}

	@Override
	protected Component m_5677_() {
		return Component.m_237113_("Ghostfly");
	}

	/** Tail-light intensity 0.15..1 - each fly pulses at its own rhythm. */
	public float glow(float partialTick) {
		float f = (f_19797_ + partialTick) * blinkSpeed + blinkPhase;
		float blink = 0.5f + 0.5f * Mth.m_14031_(f);
		// Cubing keeps blink in 0..1 but pulls middle values down, so the light spends longer dim:
		// blink 0.5 gives 0.125, a glow of about 0.256.
		return 0.15f + 0.85f * blink * blink * blink;
	}

	@Override
	public boolean m_6094_() {
		return false;
	}

	@Override
	protected void m_7324_(Entity entity) {
	}

	@Override
	protected void m_6138_() {
	}

	@Override
	public boolean m_142535_(float fallDistance, float multiplier, DamageSource source) {
		return false;
	}

	@Override
	protected void m_7840_(double y, boolean onGround, BlockState state, BlockPos pos) {
	}

	@Override
	public boolean m_6090_() {
		return true;
	}

	@Override
	protected float m_6121_() {
		return 0f;
	}

	private BlockPos findWater(BlockPos from) {
		for (int i = 0; i < 40; i++) {
			// Offsets are -8..8 horizontally and -6..2 vertically (if m_188503_(n) yields 0..n-1),
			// so the search leans toward water below the fly.
			BlockPos p = from.m_7918_(f_19796_.m_188503_(17) - 8, f_19796_.m_188503_(9) - 6, f_19796_.m_188503_(17) - 8);
			// A hit is water with an empty block above; that upper block is returned, and null
			// comes back after 40 misses.
			if (m_9236_().m_6425_(p).m_192917_(Fluids.f_76193_) && m_9236_().m_8055_(p.m_7494_()).m_60795_())
				return p.m_7494_();
		}
		return null;
	}

	@Override
	protected void m_8024_() {
		super.m_8024_();
		// The search starts from the old home when there is one, so the home can creep across
		// connected water; a failed search keeps the old home.
		if (home == null || f_19797_ % 200 == 0) {
			BlockPos w = findWater(home != null ? home : m_20183_());
			if (w != null)
				home = w;
		}
		// pick a fresh lazy drift target over the water
		if (target == null || f_19796_.m_188503_(40) == 0 || m_20182_().m_82557_(target) < 0.3) {
			// With no home yet, targets are spread around the fly's own block.
			BlockPos base = home != null ? home : m_20183_();
			// The target lies within 4 blocks of the base centre horizontally and 0.3 to 2.5 above
			// it.
			target = new Vec3(base.m_123341_() + 0.5 + (f_19796_.m_188500_() - 0.5) * 8,
					base.m_123342_() + 0.3 + f_19796_.m_188500_() * 2.2,
					base.m_123343_() + 0.5 + (f_19796_.m_188500_() - 0.5) * 8);
			// drop targets that land inside a block
			if (!m_9236_().m_8055_(BlockPos.m_274446_(target)).m_60795_())
				target = null;
		}
		if (target != null) {
			Vec3 pull = target.m_82546_(m_20182_());
			// Each tick adds a 0.012 nudge toward the target plus small random jitter to the
			// current velocity, so turns are gradual.
			Vec3 v = m_20184_().m_82549_(pull.m_82541_().m_82490_(0.012))
					.m_82520_((f_19796_.m_188500_() - 0.5) * 0.01, (f_19796_.m_188500_() - 0.5) * 0.008, (f_19796_.m_188500_() - 0.5) * 0.01);
			// Speed is capped at 0.09; for example a velocity of length 0.12 is rescaled to 0.09
			// with its direction kept.
			if (v.m_82553_() > 0.09)
				v = v.m_82541_().m_82490_(0.09);
			m_20256_(v);
			// The heading comes from the horizontal velocity converted to degrees, offset by 90,
			// and the body rotation is set to match.
			m_146922_((float) (Mth.m_14136_(v.f_82481_, v.f_82479_) * 57.2957763671875) - 90f);
			f_20883_ = m_146908_();
		}
		// Inside water the fly gets a 0.03 upward push each tick until it is out.
		if (m_9236_().m_6425_(m_20183_()).m_192917_(Fluids.f_76193_))
			m_20256_(m_20184_().m_82520_(0, 0.03, 0));
	}

	public static boolean canSpawn(EntityType<FireflyEntity> type, ServerLevelAccessor level, MobSpawnType reason,
			BlockPos pos, RandomSource random) {
		// The light limit applies only to NATURAL spawns; other spawn reasons skip it.
		if (level.m_46803_(pos) > 7 && reason == MobSpawnType.NATURAL)
			return false;
		// must hover above actual water
		for (int d = 1; d <= 4; d++) {
			// The first water found one to four blocks down decides the result: the spawn position
			// itself must be empty.
			if (level.m_6425_(pos.m_6625_(d)).m_192917_(Fluids.f_76193_))
				return level.m_8055_(pos).m_60795_();
		}
		return false;
	}

	@Override
	public boolean m_6785_(double distance) {
		// Compared against 4096 (64*64).
		return distance > 64 * 64;
	}
}
