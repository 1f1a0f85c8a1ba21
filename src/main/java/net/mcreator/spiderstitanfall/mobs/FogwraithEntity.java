/*
 * Hostile floating monster that hunts players unless they carry a light item. Goal priorities make
 * fleeing from a light holder outrank melee, and targeting skips light holders. Each tick adjusts
 * vertical motion. On the client it only spawns trail particles; on the server it takes damage
 * from strong block light and removes itself once CrimsonStorm.intensity drops low. Hits drain the
 * player's food, and deaths can drop two rune types.
 */
package net.mcreator.spiderstitanfall.mobs;

import net.mcreator.spiderstitanfall.titanrunes.RuneType;
import net.mcreator.spiderstitanfall.titanrunes.TitanRunes;
import net.mcreator.spiderstitanfall.weather.CrimsonStorm;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

// The Fogwraith - a ghost that drifts out of the crimson storm and attacks players.
// A light source held in hand keeps it at bay, strong block light at its eyes burns it,
// and it fades away once the storm dies down.
public class FogwraithEntity extends Monster {
	public FogwraithEntity(EntityType<? extends Monster> type, Level level) {
		super(type, level);
		this.m_20242_(true);
		this.f_21364_ = 8;
	}

	public static AttributeSupplier.Builder createAttributes() {
		return Monster.m_33035_()
				.m_22268_(Attributes.f_22276_, 24)
				.m_22268_(Attributes.f_22279_, 0.24)
				.m_22268_(Attributes.f_22281_, 3)
				.m_22268_(Attributes.f_22277_, 32)
				.m_22268_(Attributes.f_22280_, 0.4);
	}

	@Override
	protected Component m_5677_() {
		return Component.m_237113_("Fogwraith");
	}

	/**
	 * Checks both of the player's held stacks, so a light in either one counts.
	 */
	public static boolean holdsLight(Player player) {
		return isLight(player.m_21205_()) || isLight(player.m_21206_());
	}

	/**
	 * A stack counts as a light if it is any one of the ten listed items.
	 */
	public static boolean isLight(ItemStack stack) {
		return stack.m_150930_(Items.f_42000_) || stack.m_150930_(Items.f_42053_) || stack.m_150930_(Items.f_42778_)
				|| stack.m_150930_(Items.f_42779_) || stack.m_150930_(Items.f_42054_) || stack.m_150930_(Items.f_42783_)
				|| stack.m_150930_(Items.f_42251_) || stack.m_150930_(Items.f_42055_) || stack.m_150930_(Items.f_151079_)
				|| stack.m_150930_(Items.f_41978_);
	}

	@Override
	protected void m_8099_() {
		// a held light is a dispel - flee fast
		this.f_21345_.m_25352_(1, new AvoidEntityGoal<>(this, Player.class, 10f, 1.2, 1.6,
				e -> e instanceof Player player && holdsLight(player)));
		this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.1, true));
		this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this));
		this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
		// The same predicate inverted means a light holder is never picked as a new target, though
		// HurtByTargetGoal can still retaliate.
		this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, 10, true, false,
				e -> !(e instanceof Player player && holdsLight(player))));
	}

	@Override
	public boolean m_7327_(Entity target) {
		boolean hit = super.m_7327_(target);
		if (hit && target instanceof Player player) {
			// it drains food and saturation and leaves hunger behind
			player.m_36324_().m_38705_(Math.max(0, player.m_36324_().m_38702_() - 2));
			player.m_36324_().m_38717_(Math.max(0, player.m_36324_().m_38722_() - 4f));
			// Lasts 100 ticks at amplifier 1.
			player.m_7292_(new MobEffectInstance(MobEffects.f_19612_, 100, 1));
		}
		return hit;
	}

	@Override
	public void m_8119_() {
		super.m_8119_();
		// bob in the storm
		Vec3 m = m_20184_();
		if (m_5448_() != null && m_5448_().m_6084_()) {
			// Aims 0.6 below the target's eye height with a pull of 2% of the gap, clamped to
			// ±0.04 per tick; for example a gap of 3 gives 0.06, clamped to 0.04.
			double dy = m_5448_().m_20188_() - 0.6 - m_20186_();
			m = m.m_82520_(0, Mth_clamp(dy * 0.02, -0.04, 0.04), 0);
		} else {
			m = m.m_82520_(0, Math.sin(f_19797_ * 0.08) * 0.004, 0);
		}
		// Vertical speed is damped to 90% each tick, so the bob does not build up.
		m_20256_(m.m_82542_(1, 0.9, 1));
		if (m_9236_().m_5776_()) {
			// wispy trail
			if (f_19796_.m_188503_(3) == 0)
				m_9236_().m_7106_(ParticleTypes.f_123790_, m_20208_(0.8),
						m_20186_() + f_19796_.m_188500_() * 2, m_20262_(0.8),
						0, -0.01, 0);
			// The early return keeps the damage and despawn logic on the server, which the
			// ServerLevel casts below rely on.
			return;
		}
		// the curse of LIGHT: a fixed light source at its eyes burns it (not a held one).
		// Block light only - sky/ambient light at the surface must not ignite it.
		if (f_19797_ % 20 == 0
				&& m_9236_().m_45517_(LightLayer.BLOCK,
						BlockPos.m_274446_(m_146892_())) >= 10) {
			// Checked once every 20 ticks, so a wraith in block light of 10 or more takes 3 damage
			// per second.
			this.m_6469_(m_269291_().m_269425_(), 3.0f);
			((ServerLevel) m_9236_())
					.m_8767_(ParticleTypes.f_123762_, m_20185_(), m_20186_() + 1.2, m_20189_(), 8,
							0.3, 0.5, 0.3, 0.02);
		}
		// and the storm that birthed it takes it back
		if (f_19797_ > 40 && CrimsonStorm.intensity() < 0.2f) {
			((ServerLevel) m_9236_())
					.m_8767_(ParticleTypes.f_123796_, m_20185_(), m_20186_() + 1.2, m_20189_(), 20,
							0.4, 0.8, 0.4, 0.01);
			m_146870_();
		}
	}

	private static double Mth_clamp(double v, double lo, double hi) {
		// A NaN input fails both comparisons and is returned unchanged.
		return v < lo ? lo : v > hi ? hi : v;
	}

	@Override
	public boolean m_142535_(float fallDistance, float multiplier, DamageSource source) {
		return false; // it floats: no fall damage
	}

	@Override
	protected void m_7840_(double y, boolean onGround, BlockState state, BlockPos pos) {
	}

	@Override
	public boolean m_6785_(double distance) {
		// Ignores the distance, so the wraith can always be removed as far away.
		return true;
	}

	@Override
	protected SoundEvent m_7515_() {
		return SoundEvents.f_12499_;
	}

	@Override
	protected SoundEvent m_7975_(DamageSource src) {
		return SoundEvents.f_12502_;
	}

	@Override
	protected SoundEvent m_5592_() {
		return SoundEvents.f_12501_;
	}

	@Override
	public float m_6100_() {
		return 0.55f;
	}

	@Override
	protected void m_7472_(DamageSource source, int looting, boolean recentlyHit) {
		super.m_7472_(source, looting, recentlyHit);
		// ghost touch - the runes that still answer its wisps
		if (f_19796_.m_188501_() < 0.12f + 0.02f * looting)
			this.m_19983_(new ItemStack(TitanRunes
					.rune(RuneType.ECHO, 1)));
		if (f_19796_.m_188501_() < 0.12f + 0.02f * looting)
			this.m_19983_(new ItemStack(TitanRunes
					.rune(RuneType.ICE, 1)));
	}
}
