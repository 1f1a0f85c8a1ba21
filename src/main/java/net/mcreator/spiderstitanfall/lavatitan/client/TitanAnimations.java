/*
 * Builds a fixed set of keyframed body animations for one mob model as public static
 * AnimationDefinition constants, each created once when the class initializes. Four private
 * helpers turn plain numbers into Keyframe and AnimationChannel objects, and each constant chains
 * an AnimationDefinition.Builder: m_232275_ receives the clip length in seconds, m_232279_
 * attaches one channel to a part name, and m_232282_ produces the finished definition. WALK, RUN,
 * STRAFE and FLY also call m_232274_ straight after the builder is created, and each of these
 * starts and ends every channel on the same values, so repeated playback meets at the seam without
 * a jump. The other clips start their channels at zero, except GROUNDED, which opens in its
 * crouch. Most of them return every channel to zero at the final time, while GUARD and DIVE end on
 * their held pose. Part names are plain strings such as "Waist" or "wing1", so a renamed model
 * part needs every matching string here changed by hand.
 */
package net.mcreator.spiderstitanfall.lavatitan.client;

import net.minecraft.client.animation.AnimationChannel;
import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.animation.Keyframe;
import net.minecraft.client.animation.KeyframeAnimations;

/**
 * Mob animations.
 *
 * Part names used: Head, Waist, RightArm, RightForearm, LeftArm, LeftForearm,
 * RightLeg, RightShin, LeftLeg, LeftShin, wing, wing1.
 */
public class TitanAnimations {
	/**
	 * Creates one rotation sample at the given time, passing the three angle values unchanged to
	 * KeyframeAnimations.m_253186_. It always uses the interpolation constant f_232230_, and every
	 * rotation keyframe in the class is made here, so changing that constant changes how every
	 * clip blends between its rotation samples. The time is in seconds on the same scale as the
	 * clip length given to m_232275_. For example, WALK's RightLeg keyframe at 1F is the halfway
	 * point of its 2.0F clip.
	 */
	private static Keyframe rotationKeyframe(float seconds, float pitch, float yaw, float roll) {
		// The seconds value is passed through as given. Callers keep it within 0 and the clip
		// length: RUN's samples at 0.3F, 0.6F and 0.9F all fall inside its 1.2F length, and its
		// last sample sits exactly on 1.2F.
		return new Keyframe(seconds, KeyframeAnimations.m_253186_(pitch, yaw, roll), AnimationChannel.Interpolations.f_232230_);
	}

	/**
	 * Creates one translation sample at the given time, passing x, y and z to
	 * KeyframeAnimations.m_253126_ with the same interpolation constant f_232230_ that
	 * rotationKeyframe uses. In every call in this class x and z are 0F and only y changes. For
	 * example, SLAM moves y from 0 up to 1.5 at 0.65s, drops to -7 at 0.8s, holds -7 until 1.2s
	 * and returns to 0 at 1.6s.
	 */
	private static Keyframe positionKeyframe(float seconds, float x, float y, float z) {
		// Because both keyframe helpers share this one interpolation constant, a rotation channel
		// and a position channel on the same part, such as Waist in SLAM, blend the same way
		// between matching times.
		return new Keyframe(seconds, KeyframeAnimations.m_253126_(x, y, z), AnimationChannel.Interpolations.f_232230_);
	}

	/**
	 * Groups rotation keyframes into one channel for the target constant f_232251_. Each call in
	 * this class passes its keyframes in increasing time order and starts at 0F. A part gets at
	 * most one rot channel per clip, and when it also moves, it gets a separate pos channel
	 * through a second m_232279_ call with the same name. This is why "Waist" appears twice in
	 * WALK, once with rot and once with pos.
	 */
	private static AnimationChannel rot(Keyframe... keyframes) {
		// The varargs array goes straight to the channel, so the caller's argument list order is
		// the stored order. A two-keyframe list such as FLY's RightForearm, with the same values
		// at 0F and 1F, makes a channel that holds one pose for the whole clip.
		return new AnimationChannel(AnimationChannel.Targets.f_232251_, keyframes);
	}

	/**
	 * Groups translation keyframes into one channel for the target constant f_232250_, the
	 * counterpart of rot. In each clip that moves Waist by position, RightLeg and LeftLeg get
	 * identical position keyframes, so all three shift by the same y at the same moments. For
	 * example, GUARD lowers all three to y = -4 by 0.2s and holds them there until 3s. Editing
	 * only one of the three lists would move that part by a different amount from the others.
	 */
	private static AnimationChannel pos(Keyframe... keyframes) {
		// REPULSE, DIVE, CHAIN and DODGE call only rot, so their parts change angle but never
		// position. In GROUNDED, by contrast, pos drops Waist and both legs to -12 at the start
		// and brings them back to 0 only in the last half second, between 4.5s and 5s.
		return new AnimationChannel(AnimationChannel.Targets.f_232250_, keyframes);
	}

	// WALK: looping stride. Legs swing in opposition with the arms counter-swinging,
	// shins bend on each leg's recovery, the waist sways and bobs.
	public static final AnimationDefinition WALK = AnimationDefinition.Builder.m_232275_(2.0F)
		.m_232274_()
		.m_232279_("RightLeg", rot(rotationKeyframe(0F, -24F, 0F, 3F), rotationKeyframe(0.5F, -2F, 0F, 1F), rotationKeyframe(1F, 20F, 0F, -2F), rotationKeyframe(1.5F, -10F, 0F, 1F), rotationKeyframe(2F, -24F, 0F, 3F)))
		.m_232279_("RightShin", rot(rotationKeyframe(0F, 6F, 0F, 0F), rotationKeyframe(0.5F, 4F, 0F, 0F), rotationKeyframe(1F, 10F, 0F, 0F), rotationKeyframe(1.5F, 38F, 0F, 0F), rotationKeyframe(2F, 6F, 0F, 0F)))
		.m_232279_("LeftLeg", rot(rotationKeyframe(0F, 20F, 0F, 2F), rotationKeyframe(0.5F, -10F, 0F, -1F), rotationKeyframe(1F, -24F, 0F, -3F), rotationKeyframe(1.5F, -2F, 0F, -1F), rotationKeyframe(2F, 20F, 0F, 2F)))
		.m_232279_("LeftShin", rot(rotationKeyframe(0F, 10F, 0F, 0F), rotationKeyframe(0.5F, 38F, 0F, 0F), rotationKeyframe(1F, 6F, 0F, 0F), rotationKeyframe(1.5F, 4F, 0F, 0F), rotationKeyframe(2F, 10F, 0F, 0F)))
		.m_232279_("Waist", rot(rotationKeyframe(0F, 0F, -7F, 5F), rotationKeyframe(0.5F, 2F, 0F, 0F), rotationKeyframe(1F, 0F, 7F, -5F), rotationKeyframe(1.5F, 2F, 0F, 0F), rotationKeyframe(2F, 0F, -7F, 5F)))
		.m_232279_("Waist", pos(positionKeyframe(0F, 0F, 0F, 0F), liftKeyframe(0.5F), positionKeyframe(1F, 0F, 0F, 0F), liftKeyframe(1.5F), positionKeyframe(2F, 0F, 0F, 0F)))
		.m_232279_("RightLeg", pos(positionKeyframe(0F, 0F, 0F, 0F), liftKeyframe(0.5F), positionKeyframe(1F, 0F, 0F, 0F), liftKeyframe(1.5F), positionKeyframe(2F, 0F, 0F, 0F)))
		.m_232279_("LeftLeg", pos(positionKeyframe(0F, 0F, 0F, 0F), liftKeyframe(0.5F), positionKeyframe(1F, 0F, 0F, 0F), liftKeyframe(1.5F), positionKeyframe(2F, 0F, 0F, 0F)))
		.m_232279_("Head", rot(rotationKeyframe(0F, 0F, 5F, -4F), rotationKeyframe(1F, 0F, -5F, 4F), rotationKeyframe(2F, 0F, 5F, -4F)))
		.m_232279_("RightArm", rot(rotationKeyframe(0F, 14F, 0F, 10F), rotationKeyframe(1F, -14F, 0F, 6F), rotationKeyframe(2F, 14F, 0F, 10F)))
		.m_232279_("RightForearm", rot(rotationKeyframe(0F, -8F, 0F, 0F), rotationKeyframe(1F, -28F, 0F, 0F), rotationKeyframe(2F, -8F, 0F, 0F)))
		.m_232279_("LeftArm", rot(rotationKeyframe(0F, -14F, 0F, -6F), rotationKeyframe(1F, 14F, 0F, -10F), rotationKeyframe(2F, -14F, 0F, -6F)))
		.m_232279_("LeftForearm", rot(rotationKeyframe(0F, -28F, 0F, 0F), rotationKeyframe(1F, -8F, 0F, 0F), rotationKeyframe(2F, -28F, 0F, 0F)))
		.m_232279_("wing", rot(rotationKeyframe(0F, 0F, 4F, 0F), rotationKeyframe(1F, 0F, -4F, 0F), rotationKeyframe(2F, 0F, 4F, 0F)))
		.m_232279_("wing1", rot(rotationKeyframe(0F, 0F, -4F, 0F), rotationKeyframe(1F, 0F, 4F, 0F), rotationKeyframe(2F, 0F, -4F, 0F)))
		.m_232282_();

	/**
	 * A one-unit upward offset in y, used by WALK for the Waist and leg position channels at 0.5s and 1.5s.
	 * The waist therefore rises twice per 2-second cycle, once for each stride, and sits back at 0
	 * at 0s, 1s and 2s. This is a static method, so WALK can call it from its field initializer
	 * even though it is declared after WALK.
	 */
	private static Keyframe liftKeyframe(float seconds) {
		// Only x and z are fixed at 0 here, so each lift moves purely in y. Within a 2-second WALK
		// cycle the y value goes 0, 1, 0, 1, 0 at 0s, 0.5s, 1s, 1.5s and 2s, which gives two rises
		// per cycle. Only WALK calls this helper. RUN writes its bob inline with positionKeyframe
		// instead, swinging between -2 and 0.5, so changing the lift height here does not affect
		// RUN or any other clip.
		return positionKeyframe(seconds, 0F, 1F, 0F);
	}

	// RUN: same stride on a shorter cycle with bigger amplitudes, body leaning forward.
	public static final AnimationDefinition RUN = AnimationDefinition.Builder.m_232275_(1.2F)
		.m_232274_()
		.m_232279_("RightLeg", rot(rotationKeyframe(0F, -45F, 0F, 3F), rotationKeyframe(0.3F, -5F, 0F, 1F), rotationKeyframe(0.6F, 35F, 0F, -2F), rotationKeyframe(0.9F, -20F, 0F, 1F), rotationKeyframe(1.2F, -45F, 0F, 3F)))
		.m_232279_("RightShin", rot(rotationKeyframe(0F, 20F, 0F, 0F), rotationKeyframe(0.3F, 10F, 0F, 0F), rotationKeyframe(0.6F, 25F, 0F, 0F), rotationKeyframe(0.9F, 85F, 0F, 0F), rotationKeyframe(1.2F, 20F, 0F, 0F)))
		.m_232279_("LeftLeg", rot(rotationKeyframe(0F, 35F, 0F, 2F), rotationKeyframe(0.3F, -20F, 0F, -1F), rotationKeyframe(0.6F, -45F, 0F, -3F), rotationKeyframe(0.9F, -5F, 0F, -1F), rotationKeyframe(1.2F, 35F, 0F, 2F)))
		.m_232279_("LeftShin", rot(rotationKeyframe(0F, 25F, 0F, 0F), rotationKeyframe(0.3F, 85F, 0F, 0F), rotationKeyframe(0.6F, 20F, 0F, 0F), rotationKeyframe(0.9F, 10F, 0F, 0F), rotationKeyframe(1.2F, 25F, 0F, 0F)))
		.m_232279_("Waist", rot(rotationKeyframe(0F, 14F, -6F, 4F), rotationKeyframe(0.3F, 16F, 0F, 0F), rotationKeyframe(0.6F, 14F, 6F, -4F), rotationKeyframe(0.9F, 16F, 0F, 0F), rotationKeyframe(1.2F, 14F, -6F, 4F)))
		.m_232279_("Waist", pos(positionKeyframe(0F, 0F, -2F, 0F), positionKeyframe(0.3F, 0F, 0.5F, 0F), positionKeyframe(0.6F, 0F, -2F, 0F), positionKeyframe(0.9F, 0F, 0.5F, 0F), positionKeyframe(1.2F, 0F, -2F, 0F)))
		.m_232279_("RightLeg", pos(positionKeyframe(0F, 0F, -2F, 0F), positionKeyframe(0.3F, 0F, 0.5F, 0F), positionKeyframe(0.6F, 0F, -2F, 0F), positionKeyframe(0.9F, 0F, 0.5F, 0F), positionKeyframe(1.2F, 0F, -2F, 0F)))
		.m_232279_("LeftLeg", pos(positionKeyframe(0F, 0F, -2F, 0F), positionKeyframe(0.3F, 0F, 0.5F, 0F), positionKeyframe(0.6F, 0F, -2F, 0F), positionKeyframe(0.9F, 0F, 0.5F, 0F), positionKeyframe(1.2F, 0F, -2F, 0F)))
		.m_232279_("Head", rot(rotationKeyframe(0F, -10F, 4F, -3F), rotationKeyframe(0.6F, -10F, -4F, 3F), rotationKeyframe(1.2F, -10F, 4F, -3F)))
		.m_232279_("RightArm", rot(rotationKeyframe(0F, 35F, 0F, 12F), rotationKeyframe(0.6F, -40F, 0F, 8F), rotationKeyframe(1.2F, 35F, 0F, 12F)))
		.m_232279_("RightForearm", rot(rotationKeyframe(0F, -45F, 0F, 0F), rotationKeyframe(0.6F, -75F, 0F, 0F), rotationKeyframe(1.2F, -45F, 0F, 0F)))
		.m_232279_("LeftArm", rot(rotationKeyframe(0F, -40F, 0F, -8F), rotationKeyframe(0.6F, 35F, 0F, -12F), rotationKeyframe(1.2F, -40F, 0F, -8F)))
		.m_232279_("LeftForearm", rot(rotationKeyframe(0F, -75F, 0F, 0F), rotationKeyframe(0.6F, -45F, 0F, 0F), rotationKeyframe(1.2F, -75F, 0F, 0F)))
		.m_232279_("wing", rot(rotationKeyframe(0F, 0F, 12F, 0F), rotationKeyframe(0.6F, 0F, 3F, 0F), rotationKeyframe(1.2F, 0F, 12F, 0F)))
		.m_232279_("wing1", rot(rotationKeyframe(0F, 0F, -12F, 0F), rotationKeyframe(0.6F, 0F, -3F, 0F), rotationKeyframe(1.2F, 0F, -12F, 0F)))
		.m_232282_();

	// STRAFE: lowered stance with a small bob; legs step with alternating roll while
	// the arms stay held forward and the torso cants from side to side.
	public static final AnimationDefinition STRAFE = AnimationDefinition.Builder.m_232275_(1.6F)
		.m_232274_()
		.m_232279_("Waist", pos(positionKeyframe(0F, 0F, -1.5F, 0F), positionKeyframe(0.4F, 0F, -1F, 0F), positionKeyframe(0.8F, 0F, -1.5F, 0F), positionKeyframe(1.2F, 0F, -1F, 0F), positionKeyframe(1.6F, 0F, -1.5F, 0F)))
		.m_232279_("RightLeg", pos(positionKeyframe(0F, 0F, -1.5F, 0F), positionKeyframe(0.4F, 0F, -1F, 0F), positionKeyframe(0.8F, 0F, -1.5F, 0F), positionKeyframe(1.2F, 0F, -1F, 0F), positionKeyframe(1.6F, 0F, -1.5F, 0F)))
		.m_232279_("LeftLeg", pos(positionKeyframe(0F, 0F, -1.5F, 0F), positionKeyframe(0.4F, 0F, -1F, 0F), positionKeyframe(0.8F, 0F, -1.5F, 0F), positionKeyframe(1.2F, 0F, -1F, 0F), positionKeyframe(1.6F, 0F, -1.5F, 0F)))
		.m_232279_("RightLeg", rot(rotationKeyframe(0F, -10F, 0F, 12F), rotationKeyframe(0.4F, -16F, 0F, 4F), rotationKeyframe(0.8F, -10F, 0F, 2F), rotationKeyframe(1.2F, -8F, 0F, 7F), rotationKeyframe(1.6F, -10F, 0F, 12F)))
		.m_232279_("RightShin", rot(rotationKeyframe(0F, 18F, 0F, -5F), rotationKeyframe(0.4F, 28F, 0F, -2F), rotationKeyframe(0.8F, 18F, 0F, -1F), rotationKeyframe(1.2F, 15F, 0F, -3F), rotationKeyframe(1.6F, 18F, 0F, -5F)))
		.m_232279_("LeftLeg", rot(rotationKeyframe(0F, -10F, 0F, -2F), rotationKeyframe(0.4F, -8F, 0F, -7F), rotationKeyframe(0.8F, -10F, 0F, -12F), rotationKeyframe(1.2F, -16F, 0F, -4F), rotationKeyframe(1.6F, -10F, 0F, -2F)))
		.m_232279_("LeftShin", rot(rotationKeyframe(0F, 18F, 0F, 1F), rotationKeyframe(0.4F, 15F, 0F, 3F), rotationKeyframe(0.8F, 18F, 0F, 5F), rotationKeyframe(1.2F, 28F, 0F, 2F), rotationKeyframe(1.6F, 18F, 0F, 1F)))
		.m_232279_("Waist", rot(rotationKeyframe(0F, 6F, 5F, -3F), rotationKeyframe(0.8F, 6F, 5F, 3F), rotationKeyframe(1.6F, 6F, 5F, -3F)))
		.m_232279_("Head", rot(rotationKeyframe(0F, -5F, -4F, 2F), rotationKeyframe(0.8F, -5F, -4F, -2F), rotationKeyframe(1.6F, -5F, -4F, 2F)))
		.m_232279_("RightArm", rot(rotationKeyframe(0F, -14F, 6F, 12F), rotationKeyframe(0.8F, -18F, 6F, 14F), rotationKeyframe(1.6F, -14F, 6F, 12F)))
		.m_232279_("RightForearm", rot(rotationKeyframe(0F, -22F, 0F, 0F), rotationKeyframe(0.8F, -26F, 0F, 0F), rotationKeyframe(1.6F, -22F, 0F, 0F)))
		.m_232279_("LeftArm", rot(rotationKeyframe(0F, -18F, -6F, -14F), rotationKeyframe(0.8F, -14F, -6F, -12F), rotationKeyframe(1.6F, -18F, -6F, -14F)))
		.m_232279_("LeftForearm", rot(rotationKeyframe(0F, -26F, 0F, 0F), rotationKeyframe(0.8F, -22F, 0F, 0F), rotationKeyframe(1.6F, -26F, 0F, 0F)))
		.m_232279_("wing", rot(rotationKeyframe(0F, 0F, 6F, 0F), rotationKeyframe(0.8F, 0F, 3F, 0F), rotationKeyframe(1.6F, 0F, 6F, 0F)))
		.m_232279_("wing1", rot(rotationKeyframe(0F, 0F, -6F, 0F), rotationKeyframe(0.8F, 0F, -3F, 0F), rotationKeyframe(1.6F, 0F, -6F, 0F)))
		.m_232282_();

	// GUARD: braced stance - arms raised and folded in front, body crouched and
	// leaning forward, held for the rest of the clip.
	public static final AnimationDefinition GUARD = AnimationDefinition.Builder.m_232275_(3.0F)
		.m_232279_("RightArm", rot(rotationKeyframe(0F, 0F, 0F, 0F), rotationKeyframe(0.2F, -70F, -30F, 15F), rotationKeyframe(3F, -70F, -30F, 15F)))
		.m_232279_("RightForearm", rot(rotationKeyframe(0F, 0F, 0F, 0F), rotationKeyframe(0.2F, -80F, 0F, 0F), rotationKeyframe(3F, -80F, 0F, 0F)))
		.m_232279_("LeftArm", rot(rotationKeyframe(0F, 0F, 0F, 0F), rotationKeyframe(0.2F, -70F, 30F, -15F), rotationKeyframe(3F, -70F, 30F, -15F)))
		.m_232279_("LeftForearm", rot(rotationKeyframe(0F, 0F, 0F, 0F), rotationKeyframe(0.2F, -80F, 0F, 0F), rotationKeyframe(3F, -80F, 0F, 0F)))
		.m_232279_("Waist", rot(rotationKeyframe(0F, 0F, 0F, 0F), rotationKeyframe(0.2F, 14F, 0F, 0F), rotationKeyframe(3F, 14F, 0F, 0F)))
		.m_232279_("Waist", pos(positionKeyframe(0F, 0F, 0F, 0F), positionKeyframe(0.2F, 0F, -4F, 0F), positionKeyframe(3F, 0F, -4F, 0F)))
		.m_232279_("RightLeg", pos(positionKeyframe(0F, 0F, 0F, 0F), positionKeyframe(0.2F, 0F, -4F, 0F), positionKeyframe(3F, 0F, -4F, 0F)))
		.m_232279_("LeftLeg", pos(positionKeyframe(0F, 0F, 0F, 0F), positionKeyframe(0.2F, 0F, -4F, 0F), positionKeyframe(3F, 0F, -4F, 0F)))
		.m_232279_("Head", rot(rotationKeyframe(0F, 0F, 0F, 0F), rotationKeyframe(0.2F, 15F, 0F, 0F), rotationKeyframe(3F, 15F, 0F, 0F)))
		.m_232279_("RightLeg", rot(rotationKeyframe(0F, 0F, 0F, 0F), rotationKeyframe(0.2F, -32F, 0F, 8F), rotationKeyframe(3F, -32F, 0F, 8F)))
		.m_232279_("RightShin", rot(rotationKeyframe(0F, 0F, 0F, 0F), rotationKeyframe(0.2F, 48F, 0F, 0F), rotationKeyframe(3F, 48F, 0F, 0F)))
		.m_232279_("LeftLeg", rot(rotationKeyframe(0F, 0F, 0F, 0F), rotationKeyframe(0.2F, -10F, 0F, -8F), rotationKeyframe(3F, -10F, 0F, -8F)))
		.m_232279_("LeftShin", rot(rotationKeyframe(0F, 0F, 0F, 0F), rotationKeyframe(0.2F, 30F, 0F, 0F), rotationKeyframe(3F, 30F, 0F, 0F)))
		.m_232282_();

	// LEAP: anticipation crouch -> leap with arms thrown up -> legs tucked in the air
	// -> landing crouch -> back to neutral.
	public static final AnimationDefinition LEAP = AnimationDefinition.Builder.m_232275_(3.0F)
		.m_232279_("Waist", pos(positionKeyframe(0F, 0F, 0F, 0F), positionKeyframe(0.55F, 0F, -8F, 0F), positionKeyframe(0.7F, 0F, 1F, 0F), positionKeyframe(2.2F, 0F, 0F, 0F), positionKeyframe(2.5F, 0F, -8F, 0F), positionKeyframe(3F, 0F, 0F, 0F)))
		.m_232279_("RightLeg", pos(positionKeyframe(0F, 0F, 0F, 0F), positionKeyframe(0.55F, 0F, -8F, 0F), positionKeyframe(0.7F, 0F, 1F, 0F), positionKeyframe(2.2F, 0F, 0F, 0F), positionKeyframe(2.5F, 0F, -8F, 0F), positionKeyframe(3F, 0F, 0F, 0F)))
		.m_232279_("LeftLeg", pos(positionKeyframe(0F, 0F, 0F, 0F), positionKeyframe(0.55F, 0F, -8F, 0F), positionKeyframe(0.7F, 0F, 1F, 0F), positionKeyframe(2.2F, 0F, 0F, 0F), positionKeyframe(2.5F, 0F, -8F, 0F), positionKeyframe(3F, 0F, 0F, 0F)))
		.m_232279_("Waist", rot(rotationKeyframe(0F, 0F, 0F, 0F), rotationKeyframe(0.55F, 30F, 0F, 0F), rotationKeyframe(0.7F, -10F, 0F, 0F), rotationKeyframe(2.2F, 15F, 0F, 0F), rotationKeyframe(2.5F, 30F, 0F, 0F), rotationKeyframe(3F, 0F, 0F, 0F)))
		.m_232279_("RightLeg", rot(rotationKeyframe(0F, 0F, 0F, 0F), rotationKeyframe(0.55F, -50F, 0F, 10F), rotationKeyframe(0.7F, 15F, 0F, 4F), rotationKeyframe(1.6F, -70F, 0F, 6F), rotationKeyframe(2.2F, -40F, 0F, 6F), rotationKeyframe(2.5F, -50F, 0F, 10F), rotationKeyframe(3F, 0F, 0F, 0F)))
		.m_232279_("RightShin", rot(rotationKeyframe(0F, 0F, 0F, 0F), rotationKeyframe(0.55F, 80F, 0F, 0F), rotationKeyframe(0.7F, 5F, 0F, 0F), rotationKeyframe(1.6F, 100F, 0F, 0F), rotationKeyframe(2.2F, 40F, 0F, 0F), rotationKeyframe(2.5F, 80F, 0F, 0F), rotationKeyframe(3F, 0F, 0F, 0F)))
		.m_232279_("LeftLeg", rot(rotationKeyframe(0F, 0F, 0F, 0F), rotationKeyframe(0.55F, -45F, 0F, -10F), rotationKeyframe(0.7F, 20F, 0F, -4F), rotationKeyframe(1.6F, -60F, 0F, -6F), rotationKeyframe(2.2F, -35F, 0F, -6F), rotationKeyframe(2.5F, -45F, 0F, -10F), rotationKeyframe(3F, 0F, 0F, 0F)))
		.m_232279_("LeftShin", rot(rotationKeyframe(0F, 0F, 0F, 0F), rotationKeyframe(0.55F, 75F, 0F, 0F), rotationKeyframe(0.7F, 5F, 0F, 0F), rotationKeyframe(1.6F, 95F, 0F, 0F), rotationKeyframe(2.2F, 40F, 0F, 0F), rotationKeyframe(2.5F, 75F, 0F, 0F), rotationKeyframe(3F, 0F, 0F, 0F)))
		.m_232279_("RightArm", rot(rotationKeyframe(0F, 0F, 0F, 0F), rotationKeyframe(0.55F, 40F, 0F, 20F), rotationKeyframe(0.7F, -150F, 0F, 20F), rotationKeyframe(2.2F, -120F, 0F, 25F), rotationKeyframe(2.5F, -40F, 0F, 20F), rotationKeyframe(3F, 0F, 0F, 0F)))
		.m_232279_("RightForearm", rot(rotationKeyframe(0F, 0F, 0F, 0F), rotationKeyframe(0.55F, -30F, 0F, 0F), rotationKeyframe(0.7F, -10F, 0F, 0F), rotationKeyframe(2.2F, -40F, 0F, 0F), rotationKeyframe(2.5F, -20F, 0F, 0F), rotationKeyframe(3F, 0F, 0F, 0F)))
		.m_232279_("LeftArm", rot(rotationKeyframe(0F, 0F, 0F, 0F), rotationKeyframe(0.55F, 40F, 0F, -20F), rotationKeyframe(0.7F, -150F, 0F, -20F), rotationKeyframe(2.2F, -120F, 0F, -25F), rotationKeyframe(2.5F, -40F, 0F, -20F), rotationKeyframe(3F, 0F, 0F, 0F)))
		.m_232279_("LeftForearm", rot(rotationKeyframe(0F, 0F, 0F, 0F), rotationKeyframe(0.55F, -30F, 0F, 0F), rotationKeyframe(0.7F, -10F, 0F, 0F), rotationKeyframe(2.2F, -40F, 0F, 0F), rotationKeyframe(2.5F, -20F, 0F, 0F), rotationKeyframe(3F, 0F, 0F, 0F)))
		.m_232279_("wing", rot(rotationKeyframe(0F, 0F, 0F, 0F), rotationKeyframe(0.7F, 0F, 30F, 0F), rotationKeyframe(2.2F, 0F, 25F, 0F), rotationKeyframe(3F, 0F, 0F, 0F)))
		.m_232279_("wing1", rot(rotationKeyframe(0F, 0F, 0F, 0F), rotationKeyframe(0.7F, 0F, -30F, 0F), rotationKeyframe(2.2F, 0F, -25F, 0F), rotationKeyframe(3F, 0F, 0F, 0F)))
		.m_232282_();

	// REPULSE: arms draw in, then fling out wide while the torso and head snap back
	// and the wings flare.
	public static final AnimationDefinition REPULSE = AnimationDefinition.Builder.m_232275_(1.3F)
		.m_232279_("RightArm", rot(rotationKeyframe(0F, 0F, 0F, 0F), rotationKeyframe(0.4F, -60F, -40F, -10F), rotationKeyframe(0.5F, -80F, 30F, 70F), rotationKeyframe(0.9F, -70F, 25F, 60F), rotationKeyframe(1.3F, 0F, 0F, 0F)))
		.m_232279_("RightForearm", rot(rotationKeyframe(0F, 0F, 0F, 0F), rotationKeyframe(0.4F, -90F, 0F, 0F), rotationKeyframe(0.5F, -5F, 0F, 0F), rotationKeyframe(1.3F, 0F, 0F, 0F)))
		.m_232279_("LeftArm", rot(rotationKeyframe(0F, 0F, 0F, 0F), rotationKeyframe(0.4F, -60F, 40F, 10F), rotationKeyframe(0.5F, -80F, -30F, -70F), rotationKeyframe(0.9F, -70F, -25F, -60F), rotationKeyframe(1.3F, 0F, 0F, 0F)))
		.m_232279_("LeftForearm", rot(rotationKeyframe(0F, 0F, 0F, 0F), rotationKeyframe(0.4F, -90F, 0F, 0F), rotationKeyframe(0.5F, -5F, 0F, 0F), rotationKeyframe(1.3F, 0F, 0F, 0F)))
		.m_232279_("Waist", rot(rotationKeyframe(0F, 0F, 0F, 0F), rotationKeyframe(0.4F, 15F, 0F, 0F), rotationKeyframe(0.5F, -14F, 0F, 0F), rotationKeyframe(0.9F, -10F, 0F, 0F), rotationKeyframe(1.3F, 0F, 0F, 0F)))
		.m_232279_("Head", rot(rotationKeyframe(0F, 0F, 0F, 0F), rotationKeyframe(0.4F, 15F, 0F, 0F), rotationKeyframe(0.5F, -20F, 0F, 0F), rotationKeyframe(1.3F, 0F, 0F, 0F)))
		.m_232279_("RightShin", rot(rotationKeyframe(0F, 0F, 0F, 0F), rotationKeyframe(0.4F, 25F, 0F, 0F), rotationKeyframe(0.5F, 5F, 0F, 0F), rotationKeyframe(1.3F, 0F, 0F, 0F)))
		.m_232279_("LeftShin", rot(rotationKeyframe(0F, 0F, 0F, 0F), rotationKeyframe(0.4F, 25F, 0F, 0F), rotationKeyframe(0.5F, 5F, 0F, 0F), rotationKeyframe(1.3F, 0F, 0F, 0F)))
		.m_232279_("wing", rot(rotationKeyframe(0F, 0F, 0F, 0F), rotationKeyframe(0.4F, 0F, -15F, 0F), rotationKeyframe(0.5F, 0F, 45F, 0F), rotationKeyframe(0.9F, 0F, 40F, 0F), rotationKeyframe(1.3F, 0F, 0F, 0F)))
		.m_232279_("wing1", rot(rotationKeyframe(0F, 0F, 0F, 0F), rotationKeyframe(0.4F, 0F, 15F, 0F), rotationKeyframe(0.5F, 0F, -45F, 0F), rotationKeyframe(0.9F, 0F, -40F, 0F), rotationKeyframe(1.3F, 0F, 0F, 0F)))
		.m_232282_();

	// FLY: looping airborne pose - wing flap with a gentle bob; limbs hang below the
	// body.
	public static final AnimationDefinition FLY = AnimationDefinition.Builder.m_232275_(1.0F)
		.m_232274_()
		.m_232279_("wing", rot(rotationKeyframe(0F, 0F, 45F, 0F), rotationKeyframe(0.5F, 0F, -25F, 0F), rotationKeyframe(1F, 0F, 45F, 0F)))
		.m_232279_("wing1", rot(rotationKeyframe(0F, 0F, -45F, 0F), rotationKeyframe(0.5F, 0F, 25F, 0F), rotationKeyframe(1F, 0F, -45F, 0F)))
		.m_232279_("Waist", rot(rotationKeyframe(0F, 12F, 0F, 0F), rotationKeyframe(0.5F, 8F, 0F, 0F), rotationKeyframe(1F, 12F, 0F, 0F)))
		.m_232279_("Waist", pos(positionKeyframe(0F, 0F, 0F, 0F), positionKeyframe(0.5F, 0F, 1.5F, 0F), positionKeyframe(1F, 0F, 0F, 0F)))
		.m_232279_("RightLeg", pos(positionKeyframe(0F, 0F, 0F, 0F), positionKeyframe(0.5F, 0F, 1.5F, 0F), positionKeyframe(1F, 0F, 0F, 0F)))
		.m_232279_("LeftLeg", pos(positionKeyframe(0F, 0F, 0F, 0F), positionKeyframe(0.5F, 0F, 1.5F, 0F), positionKeyframe(1F, 0F, 0F, 0F)))
		.m_232279_("RightLeg", rot(rotationKeyframe(0F, 18F, 0F, 6F), rotationKeyframe(0.5F, 24F, 0F, 8F), rotationKeyframe(1F, 18F, 0F, 6F)))
		.m_232279_("RightShin", rot(rotationKeyframe(0F, 30F, 0F, 0F), rotationKeyframe(0.5F, 38F, 0F, 0F), rotationKeyframe(1F, 30F, 0F, 0F)))
		.m_232279_("LeftLeg", rot(rotationKeyframe(0F, 10F, 0F, -6F), rotationKeyframe(0.5F, 16F, 0F, -8F), rotationKeyframe(1F, 10F, 0F, -6F)))
		.m_232279_("LeftShin", rot(rotationKeyframe(0F, 40F, 0F, 0F), rotationKeyframe(0.5F, 48F, 0F, 0F), rotationKeyframe(1F, 40F, 0F, 0F)))
		.m_232279_("RightArm", rot(rotationKeyframe(0F, -20F, 0F, 40F), rotationKeyframe(0.5F, -15F, 0F, 30F), rotationKeyframe(1F, -20F, 0F, 40F)))
		.m_232279_("RightForearm", rot(rotationKeyframe(0F, -20F, 0F, 0F), rotationKeyframe(1F, -20F, 0F, 0F)))
		.m_232279_("LeftArm", rot(rotationKeyframe(0F, -20F, 0F, -40F), rotationKeyframe(0.5F, -15F, 0F, -30F), rotationKeyframe(1F, -20F, 0F, -40F)))
		.m_232279_("LeftForearm", rot(rotationKeyframe(0F, -20F, 0F, 0F), rotationKeyframe(1F, -20F, 0F, 0F)))
		.m_232282_();

	// DIVE: short wind-up, then the body pitches forward with the arms stretched
	// overhead and the wings swept back; the pose is held to the end of the clip.
	public static final AnimationDefinition DIVE = AnimationDefinition.Builder.m_232275_(4.0F)
		.m_232279_("Waist", rot(rotationKeyframe(0F, 0F, 0F, 0F), rotationKeyframe(0.6F, -25F, 0F, 0F), rotationKeyframe(0.8F, 55F, 0F, 0F), rotationKeyframe(4F, 55F, 0F, 0F)))
		.m_232279_("Head", rot(rotationKeyframe(0F, 0F, 0F, 0F), rotationKeyframe(0.6F, -35F, 0F, 0F), rotationKeyframe(0.8F, -30F, 0F, 0F), rotationKeyframe(4F, -30F, 0F, 0F)))
		.m_232279_("RightArm", rot(rotationKeyframe(0F, 0F, 0F, 0F), rotationKeyframe(0.6F, -150F, 0F, 30F), rotationKeyframe(0.8F, -165F, 0F, 10F), rotationKeyframe(4F, -165F, 0F, 10F)))
		.m_232279_("LeftArm", rot(rotationKeyframe(0F, 0F, 0F, 0F), rotationKeyframe(0.6F, -150F, 0F, -30F), rotationKeyframe(0.8F, -165F, 0F, -10F), rotationKeyframe(4F, -165F, 0F, -10F)))
		.m_232279_("RightLeg", rot(rotationKeyframe(0F, 0F, 0F, 0F), rotationKeyframe(0.8F, 35F, 0F, 4F), rotationKeyframe(4F, 35F, 0F, 4F)))
		.m_232279_("LeftLeg", rot(rotationKeyframe(0F, 0F, 0F, 0F), rotationKeyframe(0.8F, 35F, 0F, -4F), rotationKeyframe(4F, 35F, 0F, -4F)))
		.m_232279_("RightShin", rot(rotationKeyframe(0F, 0F, 0F, 0F), rotationKeyframe(0.8F, 15F, 0F, 0F), rotationKeyframe(4F, 15F, 0F, 0F)))
		.m_232279_("LeftShin", rot(rotationKeyframe(0F, 0F, 0F, 0F), rotationKeyframe(0.8F, 15F, 0F, 0F), rotationKeyframe(4F, 15F, 0F, 0F)))
		.m_232279_("wing", rot(rotationKeyframe(0F, 0F, 0F, 0F), rotationKeyframe(0.6F, 0F, 60F, 0F), rotationKeyframe(0.8F, 0F, -50F, 0F), rotationKeyframe(4F, 0F, -50F, 0F)))
		.m_232279_("wing1", rot(rotationKeyframe(0F, 0F, 0F, 0F), rotationKeyframe(0.6F, 0F, -60F, 0F), rotationKeyframe(0.8F, 0F, 50F, 0F), rotationKeyframe(4F, 0F, 50F, 0F)))
		.m_232282_();

	// GROUNDED: starts in a deep crouch - one knee down, body hunched forward, arms
	// splayed, wings drooping, head bowed - and recovers to neutral over the last
	// half second.
	public static final AnimationDefinition GROUNDED = AnimationDefinition.Builder.m_232275_(5.0F)
		.m_232279_("Waist", pos(positionKeyframe(0F, 0F, -12F, 0F), positionKeyframe(4.5F, 0F, -11F, 0F), positionKeyframe(5F, 0F, 0F, 0F)))
		.m_232279_("RightLeg", pos(positionKeyframe(0F, 0F, -12F, 0F), positionKeyframe(4.5F, 0F, -11F, 0F), positionKeyframe(5F, 0F, 0F, 0F)))
		.m_232279_("LeftLeg", pos(positionKeyframe(0F, 0F, -12F, 0F), positionKeyframe(4.5F, 0F, -11F, 0F), positionKeyframe(5F, 0F, 0F, 0F)))
		.m_232279_("RightLeg", rot(rotationKeyframe(0F, -80F, 0F, 6F), rotationKeyframe(4.5F, -78F, 0F, 6F), rotationKeyframe(5F, 0F, 0F, 0F)))
		.m_232279_("RightShin", rot(rotationKeyframe(0F, 90F, 0F, 0F), rotationKeyframe(4.5F, 88F, 0F, 0F), rotationKeyframe(5F, 0F, 0F, 0F)))
		.m_232279_("LeftLeg", rot(rotationKeyframe(0F, 5F, 0F, -6F), rotationKeyframe(4.5F, 5F, 0F, -6F), rotationKeyframe(5F, 0F, 0F, 0F)))
		.m_232279_("LeftShin", rot(rotationKeyframe(0F, 85F, 0F, 0F), rotationKeyframe(4.5F, 85F, 0F, 0F), rotationKeyframe(5F, 0F, 0F, 0F)))
		.m_232279_("Waist", rot(rotationKeyframe(0F, 35F, 0F, 4F), rotationKeyframe(2.5F, 30F, 0F, -3F), rotationKeyframe(4.5F, 33F, 0F, 3F), rotationKeyframe(5F, 0F, 0F, 0F)))
		.m_232279_("Head", rot(rotationKeyframe(0F, 20F, 0F, 0F), rotationKeyframe(2.5F, 10F, 10F, 0F), rotationKeyframe(4.5F, 20F, -5F, 0F), rotationKeyframe(5F, 0F, 0F, 0F)))
		.m_232279_("RightArm", rot(rotationKeyframe(0F, 15F, 0F, 12F), rotationKeyframe(4.5F, 12F, 0F, 10F), rotationKeyframe(5F, 0F, 0F, 0F)))
		.m_232279_("RightForearm", rot(rotationKeyframe(0F, -15F, 0F, 0F), rotationKeyframe(5F, 0F, 0F, 0F)))
		.m_232279_("LeftArm", rot(rotationKeyframe(0F, -40F, 0F, -10F), rotationKeyframe(4.5F, -38F, 0F, -10F), rotationKeyframe(5F, 0F, 0F, 0F)))
		.m_232279_("LeftForearm", rot(rotationKeyframe(0F, -50F, 0F, 0F), rotationKeyframe(4.5F, -48F, 0F, 0F), rotationKeyframe(5F, 0F, 0F, 0F)))
		.m_232279_("wing", rot(rotationKeyframe(0F, 0F, -30F, 0F), rotationKeyframe(4.5F, 0F, -28F, 0F), rotationKeyframe(5F, 0F, 0F, 0F)))
		.m_232279_("wing1", rot(rotationKeyframe(0F, 0F, 30F, 0F), rotationKeyframe(4.5F, 0F, 28F, 0F), rotationKeyframe(5F, 0F, 0F, 0F)))
		.m_232282_();

	// ANNIHILATE: right arm raised overhead, then swept out level as the waist spins
	// a full turn while the body crouches.
	public static final AnimationDefinition ANNIHILATE = AnimationDefinition.Builder.m_232275_(2.2F)
		.m_232279_("RightArm", rot(rotationKeyframe(0F, 0F, 0F, 0F), rotationKeyframe(0.9F, -175F, 0F, 20F), rotationKeyframe(1.1F, -95F, 0F, 85F), rotationKeyframe(1.5F, -90F, 0F, 80F), rotationKeyframe(2.2F, 0F, 0F, 0F)))
		.m_232279_("RightForearm", rot(rotationKeyframe(0F, 0F, 0F, 0F), rotationKeyframe(0.9F, -20F, 0F, 0F), rotationKeyframe(1.1F, 0F, 0F, 0F), rotationKeyframe(2.2F, 0F, 0F, 0F)))
		.m_232279_("LeftArm", rot(rotationKeyframe(0F, 0F, 0F, 0F), rotationKeyframe(0.9F, -60F, 0F, -40F), rotationKeyframe(1.1F, -30F, 0F, -60F), rotationKeyframe(2.2F, 0F, 0F, 0F)))
		.m_232279_("Waist", rot(rotationKeyframe(0F, 0F, 0F, 0F), rotationKeyframe(0.9F, -10F, 40F, 0F), rotationKeyframe(1.1F, 10F, -140F, 0F), rotationKeyframe(1.3F, 10F, -330F, 0F), rotationKeyframe(1.5F, 5F, -360F, 0F), rotationKeyframe(2.2F, 0F, -360F, 0F)))
		.m_232279_("Waist", pos(positionKeyframe(0F, 0F, 0F, 0F), positionKeyframe(0.9F, 0F, -3F, 0F), positionKeyframe(1.1F, 0F, -6F, 0F), positionKeyframe(1.5F, 0F, -5F, 0F), positionKeyframe(2.2F, 0F, 0F, 0F)))
		.m_232279_("RightLeg", pos(positionKeyframe(0F, 0F, 0F, 0F), positionKeyframe(0.9F, 0F, -3F, 0F), positionKeyframe(1.1F, 0F, -6F, 0F), positionKeyframe(1.5F, 0F, -5F, 0F), positionKeyframe(2.2F, 0F, 0F, 0F)))
		.m_232279_("LeftLeg", pos(positionKeyframe(0F, 0F, 0F, 0F), positionKeyframe(0.9F, 0F, -3F, 0F), positionKeyframe(1.1F, 0F, -6F, 0F), positionKeyframe(1.5F, 0F, -5F, 0F), positionKeyframe(2.2F, 0F, 0F, 0F)))
		.m_232279_("RightLeg", rot(rotationKeyframe(0F, 0F, 0F, 0F), rotationKeyframe(1.1F, -30F, 0F, 14F), rotationKeyframe(1.5F, -28F, 0F, 12F), rotationKeyframe(2.2F, 0F, 0F, 0F)))
		.m_232279_("RightShin", rot(rotationKeyframe(0F, 0F, 0F, 0F), rotationKeyframe(1.1F, 45F, 0F, 0F), rotationKeyframe(1.5F, 40F, 0F, 0F), rotationKeyframe(2.2F, 0F, 0F, 0F)))
		.m_232279_("LeftLeg", rot(rotationKeyframe(0F, 0F, 0F, 0F), rotationKeyframe(1.1F, -20F, 0F, -14F), rotationKeyframe(1.5F, -18F, 0F, -12F), rotationKeyframe(2.2F, 0F, 0F, 0F)))
		.m_232279_("LeftShin", rot(rotationKeyframe(0F, 0F, 0F, 0F), rotationKeyframe(1.1F, 40F, 0F, 0F), rotationKeyframe(1.5F, 35F, 0F, 0F), rotationKeyframe(2.2F, 0F, 0F, 0F)))
		.m_232279_("wing", rot(rotationKeyframe(0F, 0F, 0F, 0F), rotationKeyframe(0.9F, 0F, 40F, 0F), rotationKeyframe(1.1F, 0F, -30F, 0F), rotationKeyframe(2.2F, 0F, 0F, 0F)))
		.m_232279_("wing1", rot(rotationKeyframe(0F, 0F, 0F, 0F), rotationKeyframe(0.9F, 0F, -40F, 0F), rotationKeyframe(1.1F, 0F, 30F, 0F), rotationKeyframe(2.2F, 0F, 0F, 0F)))
		.m_232282_();

	// CHAIN: right arm winds up and throws forward, then stays raised with the forearm
	// bent back as if pulling, while the torso twists and the legs brace.
	public static final AnimationDefinition CHAIN = AnimationDefinition.Builder.m_232275_(2.5F)
		.m_232279_("RightArm", rot(rotationKeyframe(0F, 0F, 0F, 0F), rotationKeyframe(0.35F, -40F, 0F, 30F), rotationKeyframe(0.5F, -100F, 0F, 5F), rotationKeyframe(0.9F, -70F, 0F, 10F), rotationKeyframe(1.6F, -60F, 0F, 15F), rotationKeyframe(2.5F, 0F, 0F, 0F)))
		.m_232279_("RightForearm", rot(rotationKeyframe(0F, 0F, 0F, 0F), rotationKeyframe(0.35F, -60F, 0F, 0F), rotationKeyframe(0.5F, 0F, 0F, 0F), rotationKeyframe(0.9F, -80F, 0F, 0F), rotationKeyframe(1.6F, -90F, 0F, 0F), rotationKeyframe(2.5F, 0F, 0F, 0F)))
		.m_232279_("LeftArm", rot(rotationKeyframe(0F, 0F, 0F, 0F), rotationKeyframe(0.5F, 20F, 0F, -20F), rotationKeyframe(1.6F, 15F, 0F, -15F), rotationKeyframe(2.5F, 0F, 0F, 0F)))
		.m_232279_("Waist", rot(rotationKeyframe(0F, 0F, 0F, 0F), rotationKeyframe(0.35F, -8F, 25F, 0F), rotationKeyframe(0.5F, 15F, -20F, 0F), rotationKeyframe(0.9F, -14F, 10F, 0F), rotationKeyframe(1.6F, -12F, 8F, 0F), rotationKeyframe(2.5F, 0F, 0F, 0F)))
		.m_232279_("RightLeg", rot(rotationKeyframe(0F, 0F, 0F, 0F), rotationKeyframe(0.9F, -25F, 0F, 6F), rotationKeyframe(1.6F, -25F, 0F, 6F), rotationKeyframe(2.5F, 0F, 0F, 0F)))
		.m_232279_("RightShin", rot(rotationKeyframe(0F, 0F, 0F, 0F), rotationKeyframe(0.9F, 30F, 0F, 0F), rotationKeyframe(1.6F, 30F, 0F, 0F), rotationKeyframe(2.5F, 0F, 0F, 0F)))
		.m_232279_("LeftLeg", rot(rotationKeyframe(0F, 0F, 0F, 0F), rotationKeyframe(0.9F, 15F, 0F, -6F), rotationKeyframe(1.6F, 15F, 0F, -6F), rotationKeyframe(2.5F, 0F, 0F, 0F)))
		.m_232279_("LeftShin", rot(rotationKeyframe(0F, 0F, 0F, 0F), rotationKeyframe(0.9F, 20F, 0F, 0F), rotationKeyframe(1.6F, 20F, 0F, 0F), rotationKeyframe(2.5F, 0F, 0F, 0F)))
		.m_232282_();

	// DODGE: quick sideways lean and crouch, then back to neutral.
	public static final AnimationDefinition DODGE = AnimationDefinition.Builder.m_232275_(0.5F)
		.m_232279_("Waist", rot(rotationKeyframe(0F, 0F, 0F, 0F), rotationKeyframe(0.1F, -18F, 20F, 0F), rotationKeyframe(0.5F, 0F, 0F, 0F)))
		.m_232279_("RightLeg", rot(rotationKeyframe(0F, 0F, 0F, 0F), rotationKeyframe(0.1F, -40F, 0F, 14F), rotationKeyframe(0.5F, 0F, 0F, 0F)))
		.m_232279_("RightShin", rot(rotationKeyframe(0F, 0F, 0F, 0F), rotationKeyframe(0.1F, 70F, 0F, 0F), rotationKeyframe(0.5F, 0F, 0F, 0F)))
		.m_232279_("LeftLeg", rot(rotationKeyframe(0F, 0F, 0F, 0F), rotationKeyframe(0.1F, -20F, 0F, -14F), rotationKeyframe(0.5F, 0F, 0F, 0F)))
		.m_232279_("LeftShin", rot(rotationKeyframe(0F, 0F, 0F, 0F), rotationKeyframe(0.1F, 55F, 0F, 0F), rotationKeyframe(0.5F, 0F, 0F, 0F)))
		.m_232279_("RightArm", rot(rotationKeyframe(0F, 0F, 0F, 0F), rotationKeyframe(0.1F, 20F, 0F, 30F), rotationKeyframe(0.5F, 0F, 0F, 0F)))
		.m_232279_("RightForearm", rot(rotationKeyframe(0F, 0F, 0F, 0F), rotationKeyframe(0.1F, -40F, 0F, 0F), rotationKeyframe(0.5F, 0F, 0F, 0F)))
		.m_232279_("LeftArm", rot(rotationKeyframe(0F, 0F, 0F, 0F), rotationKeyframe(0.1F, 20F, 0F, -30F), rotationKeyframe(0.5F, 0F, 0F, 0F)))
		.m_232279_("LeftForearm", rot(rotationKeyframe(0F, 0F, 0F, 0F), rotationKeyframe(0.1F, -40F, 0F, 0F), rotationKeyframe(0.5F, 0F, 0F, 0F)))
		.m_232282_();

	// SLAM: both arms raised overhead while the body rises, then brought down as the
	// body drops into a deep crouch; held briefly before recovering.
	public static final AnimationDefinition SLAM = AnimationDefinition.Builder.m_232275_(1.6F)
		.m_232279_("RightArm", rot(rotationKeyframe(0F, 0F, 0F, 0F), rotationKeyframe(0.65F, -170F, 0F, 15F), rotationKeyframe(0.8F, -45F, 0F, 5F), rotationKeyframe(1.2F, -45F, 0F, 5F), rotationKeyframe(1.6F, 0F, 0F, 0F)))
		.m_232279_("RightForearm", rot(rotationKeyframe(0F, 0F, 0F, 0F), rotationKeyframe(0.65F, -35F, 0F, 0F), rotationKeyframe(0.8F, 0F, 0F, 0F), rotationKeyframe(1.6F, 0F, 0F, 0F)))
		.m_232279_("LeftArm", rot(rotationKeyframe(0F, 0F, 0F, 0F), rotationKeyframe(0.65F, -170F, 0F, -15F), rotationKeyframe(0.8F, -45F, 0F, -5F), rotationKeyframe(1.2F, -45F, 0F, -5F), rotationKeyframe(1.6F, 0F, 0F, 0F)))
		.m_232279_("LeftForearm", rot(rotationKeyframe(0F, 0F, 0F, 0F), rotationKeyframe(0.65F, -35F, 0F, 0F), rotationKeyframe(0.8F, 0F, 0F, 0F), rotationKeyframe(1.6F, 0F, 0F, 0F)))
		.m_232279_("Waist", rot(rotationKeyframe(0F, 0F, 0F, 0F), rotationKeyframe(0.65F, -15F, 0F, 0F), rotationKeyframe(0.8F, 32F, 0F, 0F), rotationKeyframe(1.2F, 32F, 0F, 0F), rotationKeyframe(1.6F, 0F, 0F, 0F)))
		.m_232279_("Waist", pos(positionKeyframe(0F, 0F, 0F, 0F), positionKeyframe(0.65F, 0F, 1.5F, 0F), positionKeyframe(0.8F, 0F, -7F, 0F), positionKeyframe(1.2F, 0F, -7F, 0F), positionKeyframe(1.6F, 0F, 0F, 0F)))
		.m_232279_("RightLeg", pos(positionKeyframe(0F, 0F, 0F, 0F), positionKeyframe(0.65F, 0F, 1.5F, 0F), positionKeyframe(0.8F, 0F, -7F, 0F), positionKeyframe(1.2F, 0F, -7F, 0F), positionKeyframe(1.6F, 0F, 0F, 0F)))
		.m_232279_("LeftLeg", pos(positionKeyframe(0F, 0F, 0F, 0F), positionKeyframe(0.65F, 0F, 1.5F, 0F), positionKeyframe(0.8F, 0F, -7F, 0F), positionKeyframe(1.2F, 0F, -7F, 0F), positionKeyframe(1.6F, 0F, 0F, 0F)))
		.m_232279_("Head", rot(rotationKeyframe(0F, 0F, 0F, 0F), rotationKeyframe(0.65F, -20F, 0F, 0F), rotationKeyframe(0.8F, 10F, 0F, 0F), rotationKeyframe(1.6F, 0F, 0F, 0F)))
		.m_232279_("RightLeg", rot(rotationKeyframe(0F, 0F, 0F, 0F), rotationKeyframe(0.8F, -45F, 0F, 10F), rotationKeyframe(1.2F, -45F, 0F, 10F), rotationKeyframe(1.6F, 0F, 0F, 0F)))
		.m_232279_("RightShin", rot(rotationKeyframe(0F, 0F, 0F, 0F), rotationKeyframe(0.8F, 70F, 0F, 0F), rotationKeyframe(1.2F, 70F, 0F, 0F), rotationKeyframe(1.6F, 0F, 0F, 0F)))
		.m_232279_("LeftLeg", rot(rotationKeyframe(0F, 0F, 0F, 0F), rotationKeyframe(0.8F, -30F, 0F, -10F), rotationKeyframe(1.2F, -30F, 0F, -10F), rotationKeyframe(1.6F, 0F, 0F, 0F)))
		.m_232279_("LeftShin", rot(rotationKeyframe(0F, 0F, 0F, 0F), rotationKeyframe(0.8F, 60F, 0F, 0F), rotationKeyframe(1.2F, 60F, 0F, 0F), rotationKeyframe(1.6F, 0F, 0F, 0F)))
		.m_232282_();

	// STAGGER: flinch - the body rocks back and sags, head turned aside, arms thrown
	// out, then a slow recovery to neutral.
	public static final AnimationDefinition STAGGER = AnimationDefinition.Builder.m_232275_(2F)
		.m_232279_("Waist", rot(rotationKeyframe(0F, 0F, 0F, 0F), rotationKeyframe(0.25F, -25F, 0F, 8F), rotationKeyframe(1.6F, -15F ,0F, 5F), rotationKeyframe(2F, 0F, 0F, 0F)))
		.m_232279_("Waist", pos(positionKeyframe(0F, 0F, 0F, 0F), positionKeyframe(0.25F, 0F, -3F, 0F), positionKeyframe(1.6F, 0F, -2F, 0F), positionKeyframe(2F, 0F, 0F, 0F)))
		.m_232279_("RightLeg", pos(positionKeyframe(0F, 0F, 0F, 0F), positionKeyframe(0.25F, 0F, -3F, 0F), positionKeyframe(1.6F, 0F, -2F, 0F), positionKeyframe(2F, 0F, 0F, 0F)))
		.m_232279_("LeftLeg", pos(positionKeyframe(0F, 0F, 0F, 0F), positionKeyframe(0.25F, 0F, -3F, 0F), positionKeyframe(1.6F, 0F, -2F, 0F), positionKeyframe(2F, 0F, 0F, 0F)))
		.m_232279_("RightShin", rot(rotationKeyframe(0F, 0F, 0F, 0F), rotationKeyframe(0.25F, 35F, 0F, 0F), rotationKeyframe(1.6F, 25F, 0F, 0F), rotationKeyframe(2F, 0F, 0F, 0F)))
		.m_232279_("LeftShin", rot(rotationKeyframe(0F, 0F, 0F, 0F), rotationKeyframe(0.25F, 45F, 0F, 0F), rotationKeyframe(1.6F, 30F, 0F, 0F), rotationKeyframe(2F, 0F, 0F, 0F)))
		.m_232279_("RightLeg", rot(rotationKeyframe(0F, 0F, 0F, 0F), rotationKeyframe(0.25F, -20F, 0F, 6F), rotationKeyframe(1.6F, -14F, 0F, 4F), rotationKeyframe(2F, 0F, 0F, 0F)))
		.m_232279_("LeftLeg", rot(rotationKeyframe(0F, 0F, 0F, 0F), rotationKeyframe(0.25F, -28F, 0F, -6F), rotationKeyframe(1.6F, -18F, 0F, -4F), rotationKeyframe(2F, 0F, 0F, 0F)))
		.m_232279_("Head", rot(rotationKeyframe(0F, 0F, 0F, 0F), rotationKeyframe(0.25F, -30F, 15F, 0F), rotationKeyframe(1.6F, -10F, 10F, 0F), rotationKeyframe(2F, 0F, 0F, 0F)))
		.m_232279_("RightArm", rot(rotationKeyframe(0F, 0F, 0F, 0F), rotationKeyframe(0.25F, 25F, 0F, 40F), rotationKeyframe(1.6F, 15F ,0F, 25F), rotationKeyframe(2F, 0F, 0F, 0F)))
		.m_232279_("RightForearm", rot(rotationKeyframe(0F, 0F, 0F, 0F), rotationKeyframe(0.25F, -20F, 0F, 0F), rotationKeyframe(2F, 0F, 0F, 0F)))
		.m_232279_("LeftArm", rot(rotationKeyframe(0F, 0F, 0F, 0F), rotationKeyframe(0.25F, 25F, 0F, -40F), rotationKeyframe(1.6F, 15F, 0F, -25F), rotationKeyframe(2F, 0F, 0F, 0F)))
		.m_232279_("LeftForearm", rot(rotationKeyframe(0F, 0F, 0F, 0F), rotationKeyframe(0.25F, -20F, 0F, 0F), rotationKeyframe(2F, 0F, 0F, 0F)))
		.m_232282_();
}
