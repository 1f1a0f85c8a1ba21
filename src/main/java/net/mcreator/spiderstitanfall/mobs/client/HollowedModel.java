package net.mcreator.spiderstitanfall.mobs.client;

import net.mcreator.spiderstitanfall.mobs.HollowedEntity;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.util.Mth;

/**
 * Bone rig for the Hollowed: four root clusters crawl in alternating pairs,
 * the trunk segments lean and sway, both arms swing with the gait and slam
 * down on attack, and the canopy lamps dangle.
 */
public class HollowedModel extends JointModel<HollowedEntity> {
	/**
	 * JointModel resolves each child through its already-registered parent, so every parent must
	 * appear before its children. The bone names here must match the ones built by string
	 * concatenation below.
	 */
	static final String HIERARCHY =
			"root>trunk1 trunk1>trunk2 trunk2>trunk3 trunk3>canopy"
					+ " canopy>canopyL canopy>canopyR canopy>lampA canopy>lampB canopyL>lampC"
					+ " trunk2>armL1 armL1>armL2 armL2>armL3"
					+ " armL3>twigL0 armL3>twigL1 armL3>twigL2"
					+ " trunk2>armR1 armR1>armR2 armR2>armR3"
					+ " armR3>twigR0 armR3>twigR1 armR3>twigR2"
					+ " root>root0a root0a>root0b root0b>root0c"
					+ " root>root1a root1a>root1b root1b>root1c"
					+ " root>root2a root2a>root2b root2b>root2c"
					+ " root>root3a root3a>root3b root3b>root3c";

	public HollowedModel(ModelPart root) {
		super(root, HIERARCHY);
	}

	@Override
	public void m_6973_(HollowedEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks,
						  float netHeadYaw, float headPitch) {
		// Every rotation below is added with += or -=, so without this reset the poses would pile
		// up from frame to frame.
		reset();
		// Capped at 1 so fast movement cannot push the swing amplitudes past their tuned size.
		float g = Math.min(limbSwingAmount, 1.0F);
		float u = 0.45F; // walk phase rate
		float t = ageInTicks * 0.04F; // slow idle sway phase
		// Root crawl: clusters 0/3 and 1/2 step in opposite phase.
		for (int i = 0; i < 4; i++) {
			// Clusters 0 and 3 share a phase, and 1 and 2 are offset by pi. Diagonal pairs
			// therefore alternate, as in a trot.
			float phase = limbSwing * u + (i == 0 || i == 3 ? 0.0F : 3.1415927F);
			// Negative sine values are clamped to 0, so each cluster lifts for only half of its
			// cycle. At phase pi/2, plant equals g.
			float plant = Math.max(0.0F, Mth.m_14031_(phase)) * g;
			bone("root" + i + "a").f_104203_ -= 0.35F * plant;
			bone("root" + i + "b").f_104203_ -= 0.5F * plant + 0.2F * Mth.m_14089_(phase) * g;
			bone("root" + i + "c").f_104203_ += 0.7F * plant;
		}
		// Double the step rate, so the trunk lurches twice per gait cycle.
		float lurch = Mth.m_14031_(limbSwing * u * 2.0F) * g;
		bone("trunk1").f_104203_ += 0.08F * g + 0.03F * lurch;
		bone("trunk1").f_104205_ += 0.05F * Mth.m_14031_(limbSwing * u) * g;
		// Each trunk segment lags the one below by 0.6 rad, so the sway travels upward.
		bone("trunk2").f_104205_ += 0.06F * Mth.m_14031_(limbSwing * u - 0.6F) * g + 0.015F * Mth.m_14031_(t);
		bone("trunk3").f_104205_ += 0.07F * Mth.m_14031_(limbSwing * u - 1.2F) * g + 0.02F * Mth.m_14031_(t - 0.6F);
		// trunk3 turns with the head yaw, clamped and halved.
		bone("trunk3").f_104204_ += Mth.m_14036_(netHeadYaw, -40.0F, 40.0F) * 0.017453292F * 0.5F;
		bone("canopy").f_104205_ += 0.03F * Mth.m_14031_(t - 1.2F);
		// sin(v * pi) is 0 at v = 0 and v = 1 and peaks at 1 when v = 0.5.
		float slam = Mth.m_14031_(entity.m_21324_(ageInTicks - entity.f_19797_) * 3.1415927F);
		for (int s = 0; s < 2; s++) {
			String side = s == 0 ? "L" : "R";
			float sign = s == 0 ? 1.0F : -1.0F;
			float sway = Mth.m_14031_(limbSwing * u + s * 3.1415927F) * g;
			// Both arms swing down together on attack.
			bone("arm" + side + "1").f_104203_ += sway * 0.25F - 1.3F * slam;
			// Mirrored by sign, so the two arms roll in opposite directions.
			bone("arm" + side + "1").f_104205_ -= 0.4F * slam * sign;
			bone("arm" + side + "2").f_104203_ += sway * 0.15F - 0.6F * slam;
			bone("arm" + side + "3").f_104203_ += sway * 0.1F + 0.05F * Mth.m_14031_(ageInTicks * 0.06F + s);
			for (int k = 0; k < 3; k++) {
				// Offsetting the phase by k and s keeps the twigs from moving in lockstep.
				bone("twig" + side + k).f_104203_ += 0.06F * Mth.m_14031_(ageInTicks * 0.09F + k + s);
			}
		}
		// Lamps dangle; A and C also counter the lurch.
		bone("lampA").f_104203_ += 0.2F * Mth.m_14031_(ageInTicks * 0.07F) - 0.15F * lurch;
		bone("lampB").f_104205_ += 0.2F * Mth.m_14031_(ageInTicks * 0.08F + 1.0F);
		bone("lampC").f_104203_ += 0.2F * Mth.m_14031_(ageInTicks * 0.06F + 2.0F) - 0.15F * lurch;
	}
}
