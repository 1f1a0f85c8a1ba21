package net.mcreator.spiderstitanfall.mobs.ashenwolf;

import javax.annotation.Nullable;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PlayerRideableJumping;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DyeItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * The Ashen Wolf — a wolf its owner can ride.
 *
 * <p><b>Movement.</b> It implements {@link PlayerRideableJumping}: the owner of a tamed wolf can
 * mount and steer it like a horse, and charge-and-release to leap forward
 * ({@link #m_7888_} stores the charge, {@link #m_274498_} spends it). Unridden, the vanilla
 * wolf behaviour applies.</p>
 */
public class AshenWolfEntity extends Wolf implements PlayerRideableJumping {

	// --- jump charge, set by m_7888_ and consumed in m_274498_ ---
	private float jumpPower = 0.0F;
	/** Rise speed of a full-power leap (see the jump block in {@link #m_274498_}). */
	static final double JUMP = 0.95;

	public AshenWolfEntity(EntityType<? extends Wolf> type, Level level) {
		super(type, level);
		this.m_274367_(1.0F); // full-block step-up
	}

	/**
	 * Wolf attributes with re-tuned health, attack damage, movement speed and knockback
	 * resistance.
	 */
	public static AttributeSupplier.Builder m_30425_() {
		// These base values of 30 health and 6 damage must match the untamed values in m_7105_,
		// which overwrites them on every call.
		return Wolf.m_30425_().m_22268_(Attributes.f_22276_, 30.0)
		  .m_22268_(Attributes.f_22281_, 6.0)
		  .m_22268_(Attributes.f_22279_, 0.34)
		  .m_22268_(Attributes.f_22278_, 0.30);
	}

	// --- name (a custom name still takes precedence) ---

	@Override
	public Component m_7755_() {
		return m_8077_() ? super.m_7755_() : Component.m_237113_("Ashen Wolf");
	}

	@Override
	protected Component m_5677_() {
		return Component.m_237113_("Ashen Wolf");
	}

	// --- taming ---

	@Override
	public void m_7105_(boolean tamed) {
		// Setting the base values on every call means untaming goes back to 30/6. Taming only
		// raises the maximum health.
		super.m_7105_(tamed);
		// Stronger once tamed: more health and attack damage.
		m_21051_(Attributes.f_22276_).m_22100_(tamed ? 60.0 : 30.0);
		m_21051_(Attributes.f_22281_).m_22100_(tamed ? 8.0 : 6.0);
		// The heal to the new maximum happens only on taming. Untaming leaves current health as it
		// is.
		if (tamed) m_21153_(m_21233_());
	}

	/**
	 * The owner right-clicking a tamed, adult, unridden wolf (not sneaking, not holding food
	 * or the other wolf-interaction items) mounts it. Anything else falls through to the
	 * vanilla wolf interaction.
	 */
	@Override
	public InteractionResult m_6071_(Player player, InteractionHand hand) {
		ItemStack stack = player.m_21120_(hand);
		// Food, the Items.f_42500_ item, dyes, sneaking, babies and a wolf that already has a
		// passenger all fall through. This keeps the vanilla feeding, dyeing and sitting clicks
		// working for the owner.
		if (m_21824_() && m_21830_(player)
		  && !player.m_36341_()
		  && !m_6898_(stack) && !stack.m_150930_(Items.f_42500_) && !(stack.m_41720_() instanceof DyeItem)
		  && !m_6162_() && !m_20160_()) {
			// Stand up and seat the player facing the wolf's way.
			if (!this.m_9236_().f_46443_) {
				this.m_21839_(false);
				player.m_146922_(m_146908_());
				player.m_146926_(m_146909_());
				player.m_20329_(this);
			}
			return InteractionResult.m_19078_(this.m_9236_().f_46443_);
		}
		return super.m_6071_(player, hand);
	}

	/**
	 * Only the owner riding a tamed wolf controls it.
	 */
	@Nullable
	@Override
	public LivingEntity m_6688_() {
		// A non-owner passenger, or any rider of an untamed wolf, gets null here and cannot steer.
		return m_21824_() && m_146895_() instanceof Player player && m_21830_(player) ? player : null;
	}

	/**
	 * Horse-style travel: the wolf turns with its rider and, when on the ground, spends a
	 * stored jump charge on a forward leap.
	 */
	@Override
	protected void m_274498_(Player player, Vec3 input) {
		// super runs first, then the wolf's rotation is overwritten to follow the rider. Only half
		// the rider's pitch is applied.
		super.m_274498_(player, input);
		this.m_146922_(player.m_146908_());
		this.f_19859_ = this.m_146908_();
		this.m_146926_(player.m_146909_() * 0.5f);
		this.f_20883_ = this.m_146908_();
		this.f_20885_ = this.m_146908_();
		this.m_6710_(null);

		// The charge is spent only on the ground. A charge stored in mid-air waits for the next
		// landing. At full power (1.0) the rise is 0.95 and 0.6 is added forward; at 0.4 the rise
		// is 0.38 and 0.24 is added forward.
		if (this.m_20096_()) {
			if (jumpPower > 0.0f) {
				final double j = JUMP * jumpPower;
				Vec3 look = Vec3.m_82498_(0.0f, this.m_146908_());
				this.m_20334_(
				  this.m_20184_().m_82549_(look.m_82490_(0.6 * jumpPower)).f_82479_,
				  j,
				  this.m_20184_().m_82549_(look.m_82490_(0.6 * jumpPower)).f_82481_);
				f_19812_ = true;
				// Clearing the charge makes one release give one leap.
				jumpPower = 0.0f;
				m_5496_(SoundEvents.f_12619_, 0.8f, 1.2f);
			}
		}
	}

	/**
	 * WSAD → movement: strafing is halved and backpedalling is slowed further.
	 */
	@Override
	protected Vec3 m_274312_(Player player, Vec3 input) {
		// A strafe input of 1 becomes 0.5. A backward input of -1 becomes -0.3. Zero stays zero.
		float strafe = player.f_20900_ * 0.5f;
		float fwd = player.f_20902_;
		if (fwd <= 0.0f) fwd *= 0.3f;
		return new Vec3(strafe, 0.0, fwd);
	}

	/** Movement speed attribute, boosted while the rider sprints. */
	@Override
	protected float m_245547_(Player player) {
		// At 0.34 speed, sprinting gives 0.34 × 1.35 = 0.459.
		return (float) m_21133_(Attributes.f_22279_) * (player.m_20142_() ? 1.35f : 1.0f);
	}

	/** Seats the rider at 82% of the wolf's height. */
	@Override
	public double m_6048_() {
		// With the 2.04-tall hitbox, the seat is about 1.67 up.
		return m_20206_() * 0.82;
	}

	/** Falls are cushioned: four blocks shorter and half the damage multiplier. */
	@Override
	public boolean m_142535_(float fallDistance, float multiplier, DamageSource source) {
		// A 10-block fall counts as 6. Falls under 4 blocks reach super as a negative distance.
		return super.m_142535_(fallDistance - 4.0f, multiplier * 0.5f, source);
	}

	// --- charge-and-release jump (PlayerRideableJumping) ---

	@Override
	public void m_7888_(int power) {
		// A charge of 90 or more is a full-strength leap.
		jumpPower = (power >= 90) ? 1.0f : 0.4f + 0.6f * power / 90.0f;
	}

	@Override
	public boolean m_7132_() {
		// This always returns true, so the rider can charge a jump at any time.
		return true;
	}

	@Override
	public void m_7199_(int power) {
	}

	@Override
	public void m_8012_() {
	}

	@Override
	public void m_8107_() {
		super.m_8107_();
		// Occasional ambient particles on the client.
		if (this.m_9236_().f_46443_ && this.f_19796_.m_188503_(14) == 0)
			this.m_9236_().m_7106_(this.f_19796_.m_188499_() ? ParticleTypes.f_123790_ : ParticleTypes.f_175834_,
			  this.m_20185_() + (this.f_19796_.m_188500_() - 0.5) * 0.8,
			  this.m_20186_() + 0.9,
			  this.m_20189_() + (this.f_19796_.m_188500_() - 0.5) * 0.8,
			  0.0, 0.01, 0.0);
	}

	@Nullable
	@Override
	public Wolf m_142606_(ServerLevel level, AgeableMob partner) {
		// Pups of a tamed parent take its owner and start tamed.
		final AshenWolfEntity pup = (AshenWolfEntity) AshenWolf.TYPE.m_20615_(level);
		if (pup != null && this.m_21824_()) {
			pup.m_21816_(this.m_21805_());
			// Calling m_7105_(true) also gives the pup the tamed health and damage and heals it to
			// full.
			pup.m_7105_(true);
		}
		return pup;
	}

	@Override
	public boolean m_7848_(Animal partner) {
		// Breeding only works with another Ashen Wolf.
		return partner instanceof AshenWolfEntity && super.m_7848_(partner);
	}

	@Override
	public boolean m_6094_() {
		// This is false while something rides the wolf.
		return !this.m_20160_();
	}
}
