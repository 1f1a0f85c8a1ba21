package net.mcreator.spiderstitanfall.races.summon.client;

import java.util.HashMap;
import java.util.Map;

import net.mcreator.spiderstitanfall.races.summon.SummonEntity;
import net.mcreator.spiderstitanfall.races.summon.SummonKind;
import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.util.Mth;

/**
 * One HierarchicalModel shape-shifter for all summon looks: each
 * SummonKind hands it a name->path map (resolved against the baked hierarchy
 * at construction, so any mismatch falls back to unposed parts instead of
 * crashing). Motion is pure procedural animation of the hierarchy.
 */
public class SummonModel extends HierarchicalModel<SummonEntity> {
	private final ModelPart root;
	private final SummonKind kind;
	private final Map<String, ModelPart> parts = new HashMap<>();

	/**
	 * Each path is walked from the root child by child once here, so every lookup during animation
	 * is a single map read.
	 */
	public SummonModel(ModelPart root, SummonKind kind, Map<String, String[]> paths) {
		super(RenderType::m_110473_);
		this.root = root;
		this.kind = kind;
		for (Map.Entry<String, String[]> e : paths.entrySet()) {
			ModelPart p = root;
			try {
				for (String s : e.getValue())
					p = p.m_171324_(s);
				// Stored only after the whole path resolves; a throw midway drops the entry, so no
				// name points at an intermediate part. An empty path maps the name to the root
				// itself.
				parts.put(e.getKey(), p);
			} catch (Exception ignored) {
				// missing part: leave it out, it stays unposed
			}
		}
	}

	@Override
	public ModelPart m_142109_() {
		return root;
	}

	/**
	 * Null for names that did not resolve. Every helper below skips those, so one pose list works
	 * for kinds that lack some parts.
	 */
	private ModelPart p(String n) {
		return parts.get(n);
	}

	/**
	 * These add to the current value rather than set it, so calls on one part stack. This relies
	 * on the reset at the start of each frame.
	 */
	private void rx(String n, float v) {
		ModelPart m = p(n);
		if (m != null)
			m.f_104203_ += v;
	}

	private void ry(String n, float v) {
		ModelPart m = p(n);
		if (m != null)
			m.f_104204_ += v;
	}

	private void rz(String n, float v) {
		ModelPart m = p(n);
		if (m != null)
			m.f_104205_ += v;
	}

	private void dy(String n, float v) {
		ModelPart m = p(n);
		if (m != null)
			m.f_104201_ += v;
	}

	/** smoothstep window 0..1 for attack timelines. */
	private static float ramp(float t, float a, float b) {
		// Callers must pass b greater than a. Example: t=5, a=0, b=10 gives v=0.5, then
		// 0.5*0.5*(3-1)=0.5. A t outside a..b clamps to 0 or 1.
		float v = Mth.m_14036_((t - a) / (b - a), 0f, 1f);
		return v * v * (3f - 2f * v);
	}

	/**
	 * Rises over a..b, holds 1 until c, then falls to 0 by d. Expects a<b<=c<d. Example:
	 * env(t,0,10,46,56) is 0.5 at t=5, 1 from 10 to 46 and 0 from 56 on.
	 */
	private static float env(float t, float a, float b, float c, float d) {
		return ramp(t, a, b) * (1f - ramp(t, c, d));
	}

	// ===== VOID_DRAGON: flight, idle breathing, 4 attacks timed by
	//       clientAtk/clientAtkStart =====

	private void dragon(SummonEntity e, float ls, float la, float age, float y, float x) {
		// Fractional part of age, added to the tick difference so timelines advance smoothly
		// between ticks.
		float pt = age - (int) age;
		int atk = e.clientAtk;                                // 0 idle, 1 breath, 2 slam, 3 tail lash, 4 stomp
		// ticks since the current attack started
		float t = atk != 0 ? e.f_19797_ - e.clientAtkStart + pt : 999f;
		float breath = Mth.m_14031_(age * 0.06f);

		// idle breathing, floating body, calm tail sway
		dy("body", breath * 0.4f);
		// All four neck segments get the same angle, so the total bend is four times the
		// per-segment value. The attack loops below work the same way.
		for (int k = 0; k < 4; k++) rx("neck" + k, breath * 0.02f);
		for (int k = 0; k < 6; k++) ry("tail" + k, Mth.m_14031_(age * 0.05f - k * 0.6f) * 0.08f);

		// ----- wings: spread wide and level while gliding; spar angles fan the feathers out
		float fold = 0f;                      // 0 = spread, 1 = folded close
		rx("neck0", -0.25f);                  // lift the gliding head
		rx("head", -0.15f);
		// attack-phase tuck: fold in → strike → spread out
		float F = 1f;
		// F is 1 outside attacks. A slam or stomp drives it to 0, cancelling every F-scaled wing
		// term so the wings sit in their rest pose. A breath only drops it to 0.65.
		if (atk == 2) F = 1f - env(t, 0, 10, 46, 56);        // slam, tight
		else if (atk == 4) F = 1f - env(t, 6, 11, 24, 34);  // stomp, quick
		else if (atk == 1) F = 1f - 0.35f * env(t, 10, 16, 38, 46); // breath: partial tuck
		for (int side = 0; side < 2; side++) {
			String n = side == 0 ? "right" : "left";
			// sx mirrors every wing term, so both sides share one set of constants.
			float sx = side == 0 ? -1f : 1f;
			// wing spread outward, slightly cupped, with a small breathing shimmy
			ry(n + "_wing", sx * (float) (-2.15f * F));
			rz(n + "_wing", sx * (float) (-0.15f * F + 0.03f * breath));
			ry(n + "_wing2", sx * (float) (-0.25f * F));      // middle flight-feather arm
			rz(n + "_wing2", sx * (float) (0.75f * F));
			// feathers droop progressively toward the tip
			float[] ang = {0.2f, 0.6f, 1.0f, 1.45f, 1.85f};
			// The tip spar gets 1.85*0.85, about 1.57 rad, against 0.17 for the innermost.
			for (int k = 0; k < 5; k++) rz(n + "_spar" + k, -sx * (float) (ang[k] * 0.85f * F));
		}
		// legs: slow walk beat
		float w = Mth.m_14089_(ls * 0.45f) * 0.55f * la;
		rx("right_front_leg", w);   rx("left_hind_leg", w);           // beats track its own walk
		rx("left_front_leg", -w);   rx("right_hind_leg", -w);
		// Each shin bends only while its own leg's angle is negative and stays straight otherwise.
		rx("right_front_shin", Math.max(0, -w) * 0.6f);               // shin only bends back
		rx("left_front_shin", Math.max(0, w) * 0.6f);
		// head follows the look yaw/pitch
		ry("neck2", y * 0.25f); ry("neck3", y * 0.25f); ry("head", y * 0.3f); rx("head", x * 0.4f);

		// The idle pose above always applies; attack motion is added on top of it.
		if (atk == 0) return;
		switch (atk) {
			// ---- breath: rear back, then jaw open for the roar ----
			case 1 -> {
				// back fades over 12..16 while out rises over the same span, handing the rear-back
				// straight into the roar.
				float back = env(t, 0, 10, 12, 16), out = env(t, 12, 16, 38, 46);
				for (int k = 0; k < 4; k++) rx("neck" + k, -0.25f * back + 0.12f * out);
				rx("head", -0.3f * back + 0.25f * out + Mth.m_14031_(t * 1.3f) * 0.03f * out);
				rx("jaw", 0.25f * back + 0.85f * out);
				rx("body", -0.08f * back + 0.06f * out); // let the chest inflate
				rz("right_wing", 0.35f * out); rz("left_wing", -0.35f * out);
			}
			// ---- slam: crouch, spread, held slam pose, recover ----
			case 2 -> {
				float up = env(t, 2, 14, 46, 56);
				rx("body", -0.55f * up);
				rx("right_front_leg", -0.9f * up); rx("left_front_leg", -0.7f * up); // paws reach forward
				rx("right_front_shin", 0.6f * up); rx("left_front_shin", 0.8f * up); // knees fold under
				rx("right_hind_leg", 0.5f * up); rx("left_hind_leg", 0.5f * up);     // haunches settle
				for (int k = 0; k < 4; k++) rx("neck" + k, -0.12f * up);
				rx("head", -0.35f * up);
				// jaw: three snaps peaking around 16, 28 and 40
				rx("jaw", 0.9f * env(t, 10, 16, 20, 26) + 0.6f * env(t, 26, 28, 32, 36)
						+ 0.6f * env(t, 38, 40, 44, 48));
				// Wobbles by up to 15% around the held spread.
				float spread = up * (1f + 0.15f * Mth.m_14031_(t * 0.8f));
				// fold is 0, so only the spread term acts
				rz("right_wing", (float) (fold * 0.9f * spread + 0.4f * spread));
				rz("left_wing", (float) (-fold * 0.9f * spread - 0.4f * spread));
				rz("right_wing2", (float) (-fold * 0.9f * spread + 0.3f * spread));
				rz("left_wing2", (float) (fold * 0.9f * spread - 0.3f * spread));
				ry("right_wing", -0.3f * spread); ry("left_wing", 0.3f * spread);
				// three wingbeats during the hold
				float beat = env(t, 15, 17, 18, 22) + env(t, 27, 29, 30, 34) + env(t, 39, 41, 42, 46);
				rz("right_wing", -0.5f * beat); rz("left_wing", 0.5f * beat);
			}
			// ---- tail lash: big spine whip, tail lashes late, wings cup ----
			case 3 -> {
				float coil = env(t, 0, 8, 9, 12), lash = env(t, 9, 12, 16, 26);
				ry("body", 0.35f * coil - 0.55f * lash);
				for (int k = 0; k < 6; k++) {
					// Each segment starts 0.6 ticks later and holds k ticks longer. Segment 5
					// rises over 12..15 and releases at 21, so the tip trails the body.
					float lag = env(t, 9 + k * 0.6f, 12 + k * 0.6f, 16 + k, 26);
					ry("tail" + k, 0.25f * coil - 0.55f * lag); // tip lags the body whip
				}
				ry("neck1", -0.3f * coil + 0.4f * lash); ry("head", -0.2f * coil + 0.3f * lash);
				rx("right_hind_leg", 0.25f * lash); rx("left_front_leg", -0.25f * lash); // plant on the follow-through
				rz("right_wing", (float) (-0.3f * coil + 0.3f * lash));
				rz("left_wing", (float) (0.3f * coil - 0.3f * lash));
			}
			// ---- stomp: lurch forward, rear up, slam down, concussive hold ----
			case 4 -> {
				// slam starts rising at 18 while air is still held, so the landing blends out of
				// the leap instead of cutting.
				float crouch = env(t, 0, 9, 10, 12), air = env(t, 10, 13, 20, 26), slam = env(t, 18, 21, 26, 40);
				// Model Y grows downward, so crouch and slam lower the body by up to 4 and 2.5
				// units and air lifts it by 1.
				dy("body", 4f * crouch - 1f * air + 2.5f * slam);
				rx("body", 0.12f * crouch - 0.25f * air + 0.18f * slam);
				// front paws come UP (reaching slightly forward), legs compress on landing
				for (String l : new String[]{"right_front", "left_front"}) {
					rx(l + "_leg", 0.5f * crouch - 1.1f * air + 0.4f * slam);
					rx(l + "_shin", -0.6f * crouch + 0.4f * air - 0.3f * slam);
				}
				for (String l : new String[]{"right_hind", "left_hind"}) {
					rx(l + "_leg", 0.5f * crouch + 0.7f * air);
					rx(l + "_shin", -0.5f * crouch + 0.3f * air);
				}
				rz("right_wing", (float) (fold * 0.9f + 0.2f) * air); rz("left_wing", (float) -(fold * 0.9f + 0.2f) * air);
				rz("right_wing2", -fold * 0.7f * air); rz("left_wing2", fold * 0.7f * air);
				for (int k = 0; k < 4; k++) rx("neck" + k, 0.1f * crouch - 0.08f * air + 0.12f * slam);
				rx("head", 0.2f * slam);
				rx("jaw", 0.7f * air + 0.4f * slam); // snarling throughout the stomp
				for (int k = 0; k < 6; k++) rx("tail" + k, -0.1f * air + 0.05f * slam);
			}
		}
	}

	@Override
	public void m_6973_(SummonEntity e, float ls, float la, float age, float yaw, float pitch) {
		// Every helper adds, so without this reset each frame would compound onto the last.
		root.m_171331_().forEach(ModelPart::m_233569_); // reset last frame's poses
		float y = yaw * ((float) Math.PI / 180f);
		float x = pitch * ((float) Math.PI / 180f);
		float atk = this.f_102608_;                 // vanilla attack-swing progress 0..1
		// 0 at the start and end of a swing, 1 at its midpoint.
		float swing = Mth.m_14031_(atk * (float) Math.PI);

		switch (kind) {
			case ENT, SAPLING_ENT -> {
				float w = Mth.m_14089_(ls * 0.35f) * 0.55f * la;
				rx("right_leg", w);
				rx("left_leg", -w);
				rx("right_shin", Math.max(0, -w) * 0.8f);   // knees only bend back
				rx("left_shin", Math.max(0, w) * 0.8f);
				boolean lash = e.m_20088_().m_135370_(SummonEntity.CHARGING);
				rx("right_arm", -w * 0.6f - swing * 1.6f - (lash ? 1.5f : 0)); // raised in a lash
				rx("left_arm", w * 0.6f - swing * 1.6f);
				if (lash) {                                 // reared back, fingers splayed
					rx("right_forearm", -0.2f);
					// Fingers fan symmetrically at -0.375, -0.125, 0.125 and 0.375.
					for (int i = 0; i < 4; i++) rz("right_finger" + i, (i - 1.5f) * 0.25f);
				}
				for (int i = 0; i < 4; i++) {
					rx("right_finger" + i, -swing * 0.5f);
					rx("left_finger" + i, -swing * 0.5f);
				}
				ry("head", y * 0.6f); rx("head", x * 0.5f);
				for (String s : new String[]{"r", "l"})
					for (int k = 0; k < 3; k++)
						rz("branch_" + s + k, Mth.m_14031_(age * 0.04f + k * 1.7f) * 0.04f);
				rz("body", Mth.m_14031_(ls * 0.175f) * 0.05f * la);
			}
			case SYNDICATE -> {
				float bob = Mth.m_14031_(age * 0.09f) * 1.6f;
				dy("body", bob);
				float flap = Mth.m_14031_(age * 0.22f);
				ry("right_wing", flap * 0.35f); ry("left_wing", -flap * 0.35f);
				rz("right_wing", flap * 0.25f); rz("left_wing", -flap * 0.25f);
				rz("right_wing2", flap * 0.3f); rz("left_wing2", -flap * 0.3f);
				rx("tail1", Mth.m_14031_(age * 0.12f) * 0.15f);
				rz("tail2", Mth.m_14031_(age * 0.15f + 1) * 0.25f);
				rz("tail3", Mth.m_14031_(age * 0.18f + 2) * 0.35f);
				boolean flame = e.m_20088_().m_135370_(SummonEntity.CHARGING);
				// calm hands + sway; on a flame strike: lean in, arms snap out
				rx("right_arm", Mth.m_14031_(age * 0.07f) * 0.08f - swing * 1.8f - (flame ? 1.3f : 0));
				rx("left_arm", -Mth.m_14031_(age * 0.07f) * 0.08f - swing * 1.4f - (flame ? 1.3f : 0));
				if (flame) {
					rx("body", 0.25f); rx("head", 0.2f + Mth.m_14031_(age * 1.1f) * 0.05f);
				}
				for (int k = 0; k < 6; k++) rz("crown" + k, Mth.m_14031_(age * 0.3f + k) * 0.08f);
				ry("head", y * 0.7f); rx("head", x * 0.6f);
			}
			case FLAME_GOLEM -> {
				float w = Mth.m_14089_(ls * 0.4f) * 0.6f * la;
				rx("right_leg", w); rx("left_leg", -w);
				// Peaks at atk 0.3125 and reaches 0 again by 0.625, staying there for the rest of
				// the swing.
				float up = Mth.m_14031_(Mth.m_14036_(atk * 1.6f, 0f, 1f) * (float) Math.PI); // overhead lift on attack
				rx("right_arm", -w * 0.5f - up * 2.7f); rx("left_arm", w * 0.5f - up * 2.7f);
				rz("right_arm", up * 0.35f); rz("left_arm", -up * 0.35f); // wide threatening stance
				rx("right_forearm", up * 0.4f); rx("left_forearm", up * 0.4f);
				rx("body", up * 0.15f);                          // lean into the swing
				rx("right_chain", Mth.m_14031_(age * 0.1f) * 0.15f + w * 0.3f);
				rx("left_chain", -Mth.m_14031_(age * 0.1f) * 0.15f - w * 0.3f);
				ry("head", y * 0.5f); rx("head", x * 0.4f);
				rz("body", Mth.m_14031_(ls * 0.2f) * 0.04f * la);     // weighty sway
			}
			case DRAGONATE -> {
				float w = Mth.m_14089_(ls * 0.5f) * 0.7f * la;
				rx("right_front_leg", w); rx("left_hind_leg", w); rx("left_front_leg", -w); rx("right_hind_leg", -w);
				boolean ram = e.m_20088_().m_135370_(SummonEntity.CHARGING);
				// While ramming, these two ignore pitch entirely.
				rx("neck0", ram ? 0.55f : x * 0.3f); rx("head", ram ? 0.35f : x * 0.3f); // head down while ramming
				ry("neck1", y * 0.4f); ry("head", y * 0.4f);
				ry("tail0", Mth.m_14031_(age * 0.08f) * 0.12f);   // reptile tail chain sway
				ry("tail1", Mth.m_14031_(age * 0.08f + 0.8f) * 0.18f);
				ry("tail2", Mth.m_14031_(age * 0.08f + 1.6f) * 0.25f);
				// Adds to the walk beat already on this leg instead of replacing it.
				rx("right_front_leg", -swing * 0.9f);
				dy("body", Mth.m_14031_(age * 0.05f) * 0.3f);
			}
			case VOID_STALKER -> {
				float w = Mth.m_14089_(ls * 0.5f) * 0.8f * la;
				rx("right_leg", w); rx("left_leg", -w);
				rx("right_arm", -w * 0.4f + Mth.m_14031_(age * 0.05f) * 0.06f - swing * 1.8f); // uncoil on the swipe
				rx("left_arm", w * 0.4f - Mth.m_14031_(age * 0.05f) * 0.06f - swing * 1.2f);
				ry("head", y); rx("head", x);
			}
			case VOID_DRAGON -> dragon(e, ls, la, age, y, x);
			case LANTERN_WRAITH -> {
				dy("body", Mth.m_14031_(age * 0.1f) * 1.4f);      // unsettling float
				rx("right_arm", -0.5f + Mth.m_14031_(age * 0.08f) * 0.1f);
				rx("left_arm", Mth.m_14031_(age * 0.08f + 1) * 0.15f - swing * 1.5f);
				rx("lantern", 0.5f - Mth.m_14031_(age * 0.08f) * 0.1f);
				rz("tail", Mth.m_14031_(age * 0.12f) * 0.25f);
				ry("body", y * 0.3f);
			}
		}
	}
}
