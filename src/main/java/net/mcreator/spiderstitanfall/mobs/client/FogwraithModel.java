package net.mcreator.spiderstitanfall.mobs.client;

import net.mcreator.spiderstitanfall.mobs.FogwraithEntity;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.util.Mth;

// Fogwraith rig: body with head, a three-link robe ending in a wisp, and two
// two-link arms whose hands carry three two-joint fingers. Procedural motion only.
public class FogwraithModel extends JointModel<FogwraithEntity> {
	/**
	 * Each token is "parent>child". Every name read through b() below must appear here, including
	 * fingers built as side + index 0..2 + "a" or "b".
	 */
	static final String H = "root>body body>head body>robe1 robe1>robe2 robe2>robe3 robe3>wisp body>armL1 armL1>armL2 armL2>handL handL>fingerL0a fingerL0a>fingerL0b handL>fingerL1a fingerL1a>fingerL1b handL>fingerL2a fingerL2a>fingerL2b body>armR1 armR1>armR2 armR2>handR handR>fingerR0a fingerR0a>fingerR0b handR>fingerR1a fingerR1a>fingerR1b handR>fingerR2a fingerR2a>fingerR2b";

	public FogwraithModel(ModelPart root) {
		super(root, H, RenderType::m_110473_);
	}

	@Override
	public void m_6973_(FogwraithEntity e, float limb, float amt, float age, float yaw, float pitch) {
		// Every step below adds with += or -=, so the reset keeps poses from building up across
		// frames.
		reset();
		boolean hunting = e.m_5912_();
		// 0.017453292 is π/180, degrees to radians: a 45° yaw becomes about 0.785.
		b("head").f_104204_ += yaw * 0.017453292f;
		b("head").f_104203_ += pitch * 0.017453292f;
		b("head").f_104205_ += Mth.m_14031_(age * 0.05f) * 0.12f;
		b("body").f_104201_ += Mth.m_14031_(age * 0.1f) * 1.2f; // floating bob

		// Lean into motion: the body tips forward and the robe trails.
		float lean = Math.min(1f, amt * 2f) * 0.35f;
		// lean reaches its cap of 0.35 once amt is 0.5; amt 0.25 gives 0.175.
		b("body").f_104203_ += lean * 0.4f;

		// — tattered robe: three lagging links with growing sway toward the
		// tip, and the wisp streaming behind —
		b("robe1").f_104203_ += Mth.m_14031_(age * 0.15f) * 0.08f + lean * 0.3f;
		// Each robe link lags the one above by 0.8 of phase and sways more (0.08 up to 0.25 at the
		// wisp), so the motion travels down the robe.
		b("robe2").f_104203_ += Mth.m_14031_(age * 0.15f - 0.8f) * 0.12f + lean * 0.4f;
		b("robe3").f_104203_ += Mth.m_14031_(age * 0.15f - 1.6f) * 0.16f + lean * 0.5f;
		b("wisp").f_104203_ += Mth.m_14031_(age * 0.15f - 2.4f) * 0.25f + lean * 0.4f;
		b("robe3").f_104205_ += Mth.m_14031_(age * 0.11f) * 0.08f;

		// — arms: two-link chain, a hand and three two-joint fingers.
		// Hunting raises the arms and curls the fingers harder.
		for (int s = 0; s < 2; s++) {
			String side = s == 0 ? "L" : "R";
			// sx mirrors the roll so both arms splay outward. ph puts the right arm 1.7 out of
			// phase so the arms don't move in step.
			float sx = s == 0 ? 1f : -1f;
			float ph = s * 1.7f;
			float reach = hunting ? 1f : 0f;
			b("arm" + side + "1").f_104203_ += -reach * (1.25f + Mth.m_14031_(age * 0.3f + ph) * 0.2f) + Mth.m_14031_(age * 0.07f + ph) * 0.1f;
			b("arm" + side + "1").f_104205_ += sx * (0.12f + Mth.m_14031_(age * 0.09f + ph) * 0.06f);
			b("arm" + side + "2").f_104203_ += -reach * 0.35f - (0.25f + Mth.m_14031_(age * 0.12f + ph) * 0.1f);
			b("hand" + side).f_104203_ += reach * 0.2f;
			// Hunting curl swings between 0.1 and 0.9; idle curl stays between 0.1 and 0.4.
			float curl = hunting ? 0.5f + Mth.m_14031_(age * 0.5f + ph) * 0.4f : 0.25f + Mth.m_14031_(age * 0.08f + ph) * 0.15f;
			for (int i = 0; i < 3; i++) {
				b("finger" + side + i + "a").f_104203_ -= curl * 0.8f;
				b("finger" + side + i + "b").f_104203_ -= curl * 1.0f;
				// i - 1 gives -1, 0, 1, so the middle finger stays centred and the outer two fan
				// out by 0.15, mirrored per side.
				b("finger" + side + i + "a").f_104205_ += sx * (i - 1) * 0.15f;
			}
		}
	}
}
