package net.mcreator.spiderstitanfall.mobs.client;

import net.mcreator.spiderstitanfall.mobs.GloomstagEntity;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.util.Mth;

// Rig: body > two-link neck > head with ears, a tail, and a three-segment chain
// per leg. Legs move in trot pairs so it reads as a gait rather than all four
// legs twitching alike.
public class GloomstagModel extends JointModel<GloomstagEntity> {
	static final String H = "root>body body>tail body>neck1 neck1>neck2 neck2>head head>earL head>earR body>legFL1 legFL1>legFL2 legFL2>legFL3 body>legFR1 legFR1>legFR2 legFR2>legFR3 body>legHL1 legHL1>legHL2 legHL2>legHL3 body>legHR1 legHR1>legHR2 legHR2>legHR3";

	public GloomstagModel(ModelPart root) {
		super(root, H);
	}

	@Override
	public void m_6973_(GloomstagEntity e, float limb, float amt, float age, float yaw, float pitch) {
		reset();
		// This assumes age is that counter plus the partial tick; the fraction left over
		// interpolates lie, eat and stand.
		float pt = age - e.f_19797_; // back to a smooth partial tick
		boolean ridden = e.m_20160_();
		// This blends the old and new values: lieAnimO 0, lieAnim 1 and pt 0.25 give 0.25.
		float lie = e.lieAnimO + (e.lieAnim - e.lieAnimO) * pt;
		// Eating fades out as the stag lies down.
		float eat = e.m_30663_(pt) * (1f - lie * 0.8f);
		// Rearing only shows while not ridden.
		float stand = ridden ? 0f : e.m_30667_(pt);

		// Mounted, the head faces straight ahead.
		if (ridden) {
			yaw = 0f;
			pitch = 0f;
		}
		amt = Math.min(amt, 1f); // cap the stride amount
		if (!e.m_20160_() && !e.m_20096_())
			amt *= 0.2f; // airborne and unridden: damp the stride

		// — the gait: trot pairs (FL+HR swing together, FR+HL the other way) —
		float speed = 0.55f;
		// Adding π puts FR and HL half a cycle behind FL and HR, so the diagonal pairs always
		// swing opposite.
		leg("FL", limb * speed, amt, false);
		leg("HR", limb * speed, amt, true);
		leg("FR", limb * speed + 3.1415927f, amt, false);
		leg("HL", limb * speed + 3.1415927f, amt, true);

		// — the bob: the body dips and rolls with each stride —
		b("body").f_104201_ += Math.abs(Mth.m_14031_(limb * speed)) * -0.8f * amt;
		b("body").f_104205_ += Mth.m_14031_(limb * speed) * 0.03f * amt;

		// — look: clamp the yaw and spread it down the neck —
		float y = Mth.m_14036_(yaw, -60f, 60f) * 0.017453292f;
		float p = pitch * 0.017453292f;
		b("neck1").f_104204_ += y * 0.3f;
		b("neck2").f_104204_ += y * 0.3f;
		b("head").f_104204_ += y * 0.4f;
		b("head").f_104203_ += p * 0.6f;
		b("neck1").f_104203_ += Mth.m_14089_(limb * speed * 2f) * 0.05f * amt;
		// Mounted, the neck is carried lower and forward.
		if (ridden) {
			b("neck1").f_104203_ += 0.35f;
			b("neck2").f_104203_ += 0.15f;
			b("head").f_104203_ += 0.1f;
			// Ridden and airborne: front legs tuck, hind legs stretch back.
			if (!e.m_20096_()) {
				b("neck1").f_104203_ += 0.15f;
				for (String s : new String[] {"FL", "FR"}) {
					b("leg" + s + "1").f_104203_ -= 0.6f;
					b("leg" + s + "2").f_104203_ += 1.1f;
				}
				for (String s : new String[] {"HL", "HR"}) {
					b("leg" + s + "1").f_104203_ += 0.6f;
					b("leg" + s + "2").f_104203_ -= 0.7f;
				}
			}
		}

		// Unridden jump: the body pitches with vertical speed and the legs tuck.
		if (!ridden && !e.m_20096_() && !e.m_20069_() && lie == 0) {
			float vy = (float) e.m_20184_().f_82480_;
			// vy 0.2 gives arc 0.5 and a body pitch of -0.125; arc is saturated once |vy| reaches
			// 0.4.
			float arc = Mth.m_14036_(vy * 2.5f, -1f, 1f);
			b("body").f_104203_ -= arc * 0.25f;
			for (String s : new String[] {"FL", "FR"}) {
				b("leg" + s + "1").f_104203_ -= 0.7f;
				b("leg" + s + "2").f_104203_ += 1.3f;
				b("leg" + s + "3").f_104203_ -= 0.3f;
			}
			for (String s : new String[] {"HL", "HR"}) {
				b("leg" + s + "1").f_104203_ += 0.75f;
				b("leg" + s + "2").f_104203_ -= 0.3f;
				b("leg" + s + "3").f_104203_ += 0.4f;
			}
			b("neck1").f_104203_ -= arc * 0.2f;
			b("tail").f_104203_ -= 0.5f;
		}

		// The ram over 12 ticks: a wind-up, a thrust, then the recovery.
		int rt = e.ramTicks();
		if (rt > 0) {
			// t runs from 0 to 1 over the 12 ticks: rt 12 gives 0 and rt 6 gives 0.5. The clamp
			// keeps rt above 12 at the start.
			float t = Mth.m_14036_((12 - rt + pt) / 12f, 0f, 1f);
			// wind rises to 1 by t = 0.35 and falls to 0 by 0.47. thrust starts at 0.35, peaks at
			// 1 at 0.5 and fades to 0 at 1.0, so the wind-up releases as the thrust builds.
			float wind = t < 0.35f
					? t / 0.35f
					: Math.max(0f, 1f - (t - 0.35f) / 0.12f);
			float thrust = t < 0.35f ? 0f
					: t < 0.5f ? (t - 0.35f) / 0.15f
					: Math.max(0f, 1f - (t - 0.5f) / 0.5f);
			b("neck1").f_104203_ += -wind * 0.45f + thrust * 0.75f;
			b("neck2").f_104203_ += -wind * 0.2f + thrust * 0.35f;
			b("head").f_104203_ += -wind * 0.25f + thrust * 0.6f;
			b("body").f_104203_ += thrust * 0.12f;
			b("legFL1").f_104203_ -= thrust * 0.4f;
			b("legFR1").f_104203_ -= thrust * 0.4f;
			b("legHL1").f_104203_ += thrust * 0.35f;
			b("legHR1").f_104203_ += thrust * 0.35f;
		}

		// Eating drops the neck toward the ground and the head bites.
		b("neck1").f_104203_ += eat * 1.5f;
		b("neck2").f_104203_ += eat * 0.5f;
		b("head").f_104203_ += eat * (0.3f + Mth.m_14031_(age * 0.9f) * 0.1f);
		// stand is forced to 0 when ridden, so rearing never shows under a rider.
		if (stand > 0) { // rearing: body tips back onto the hinds, front legs paw
			b("body").f_104203_ -= stand * 0.9f;
			b("neck1").f_104203_ -= stand * 0.4f;
			for (String s : new String[] {"HL", "HR"}) {
				b("leg" + s + "1").f_104203_ += stand * 0.9f;
			}
			float paw = Mth.m_14031_(age * 0.6f);
			b("legFL1").f_104203_ -= stand * (0.6f + paw * 0.3f);
			b("legFL2").f_104203_ += stand * (1.3f + paw * 0.3f);
			// paw enters the left and right legs with opposite signs, so the front legs paw
			// alternately.
			b("legFR1").f_104203_ -= stand * (0.6f - paw * 0.3f);
			b("legFR2").f_104203_ += stand * (1.3f - paw * 0.3f);
		}

		// Lying down: body lowered, legs folded, neck laid down.
		if (lie > 0) {
			// At lie = 1 the body drops a full 17 units.
			b("body").f_104201_ += lie * 17f; // lower the body to the ground
			for (String s : new String[] {"FL", "FR"}) {
				b("leg" + s + "1").f_104203_ -= lie * 1.45f;
				b("leg" + s + "2").f_104203_ += lie * 2.7f;
				b("leg" + s + "3").f_104203_ -= lie * 0.4f;
			}
			for (String s : new String[] {"HL", "HR"}) {
				b("leg" + s + "1").f_104203_ += lie * 1.5f;
				b("leg" + s + "2").f_104203_ -= lie * 2.6f;
				b("leg" + s + "3").f_104203_ += lie * 0.9f;
			}
			b("legHL1").f_104205_ += lie * 0.25f;
			b("legHR1").f_104205_ -= lie * 0.25f;
			b("neck1").f_104203_ += lie * 0.35f;
			b("neck2").f_104203_ -= lie * 0.2f;
			b("tail").f_104203_ -= lie * 0.3f;
		}

		// — idle life: occasional ear flick, slow tail sway —
		float flick = Mth.m_14031_(age * 0.11f) > 0.93f ? Mth.m_14031_(age * 1.7f) * 0.4f : 0f;
		b("earL").f_104205_ += flick;
		b("earR").f_104205_ -= Mth.m_14031_(age * 0.09f + 2f) > 0.95f ? Mth.m_14031_(age * 1.9f) * 0.4f : 0f;
		b("tail").f_104203_ += Mth.m_14031_(age * 0.2f) * 0.1f + amt * 0.3f; // sways, lifts while moving
		b("tail").f_104204_ += Mth.m_14031_(age * 0.33f) * 0.15f;
		b("body").f_104201_ += Mth.m_14031_(age * 0.08f) * 0.15f; // breathing
	}

	// One leg: the hip swings fore and aft, the lower joints bend during the
	// forward swing (front and hind legs bend opposite ways).
	private void leg(String n, float ph, float amt, boolean hind) {
		// The hip follows cos while the knee follows the positive half of sin, so the knee bends a
		// quarter cycle after the hip. Hind legs bend with the opposite signs.
		float swing = Mth.m_14089_(ph);
		float lift = Math.max(0f, Mth.m_14031_(ph)); // knee only bends in the forward swing
		b("leg" + n + "1").f_104203_ += swing * 0.65f * amt;
		if (hind) {
			b("leg" + n + "2").f_104203_ -= lift * 0.85f * amt;
			b("leg" + n + "3").f_104203_ += lift * 0.7f * amt;
		} else {
			b("leg" + n + "2").f_104203_ += lift * 1.05f * amt;
			b("leg" + n + "3").f_104203_ -= lift * 0.45f * amt;
		}
	}
}
