/*
 * Builds the Fogwraith's mesh as one tree of parts rooted at a body pivoted at y 2.
 * createBodyLayer lays out the head, then a three-link robe that tapers to a wisp, then calls arm
 * once per side to hang the mirrored arms from that same body part, so the body must exist before
 * arm runs. Each child's pivot offset equals its parent's box height, which keeps every chain
 * joined end to end.
 */
package net.mcreator.spiderstitanfall.mobs.geo;

import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;

/**
 * Fogwraith mesh. Bones as FogwraithModel reads them: body > head; body > robe1 > robe2 > robe3 >
 * wisp; body > armX1 > armX2 > handX > fingerXKa > fingerXKb for X = L, R and K = 0..2.
 */
public class FogwraithGeometry {
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();
		// A single zero deformation is shared by every box here, so no box grows beyond its listed
		// size.
		CubeDeformation g = new CubeDeformation(0.0F);

		PartDefinition body = partdefinition.m_171599_("body", CubeListBuilder.m_171558_()
				.m_171514_(0, 16).m_171488_(-4.0F, 0.0F, -2.0F, 8.0F, 10.0F, 4.0F, g),
				PartPose.m_171419_(0.0F, 2.0F, 0.0F));
		body.m_171599_("head", CubeListBuilder.m_171558_()
				.m_171514_(0, 0).m_171488_(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, g),
				PartPose.m_171419_(0.0F, 0.0F, 0.0F));
		// The body box runs 0..10 below its pivot, so robe1's offset of 10 puts it at the body's
		// bottom. The chain then steps 5, 4 and 3, which places the wisp's pivot at y 2 + 10 + 5 +
		// 4 + 3 = 24.
		PartDefinition robe1 = body.m_171599_("robe1", CubeListBuilder.m_171558_()
				.m_171514_(24, 16).m_171488_(-4.5F, 0.0F, -2.5F, 9.0F, 5.0F, 5.0F, g),
				PartPose.m_171419_(0.0F, 10.0F, 0.0F));
		PartDefinition robe2 = robe1.m_171599_("robe2", CubeListBuilder.m_171558_()
				.m_171514_(24, 26).m_171488_(-4.0F, 0.0F, -2.0F, 8.0F, 4.0F, 4.0F, g),
				PartPose.m_171419_(0.0F, 5.0F, 0.0F));
		PartDefinition robe3 = robe2.m_171599_("robe3", CubeListBuilder.m_171558_()
				.m_171514_(24, 34).m_171488_(-3.0F, 0.0F, -1.5F, 6.0F, 3.0F, 3.0F, g),
				PartPose.m_171419_(0.0F, 4.0F, 0.0F));
		robe3.m_171599_("wisp", CubeListBuilder.m_171558_()
				.m_171514_(24, 40).m_171488_(-1.5F, 0.0F, -1.0F, 3.0F, 3.0F, 2.0F, g),
				PartPose.m_171419_(0.0F, 3.0F, 0.0F));

		arm(body, "L", 1.0F, g);
		arm(body, "R", -1.0F, g);
		return LayerDefinition.m_171565_(meshdefinition, 64, 64);
	}

	/** A two-link arm with a hand of three two-joint fingers; sx mirrors the right side. */
	private static void arm(PartDefinition body, String s, float sx, CubeDeformation g) {
		// Each side takes its own column of offset pairs: 48 for the left and 56 for the right.
		int u = sx > 0 ? 48 : 56;
		// The shoulder sits at x 5 times sx, one unit outside the body's half-width of 4.
		PartDefinition a1 = body.m_171599_("arm" + s + "1", CubeListBuilder.m_171558_()
				.m_171514_(u, 0).m_171488_(-1.0F, 0.0F, -1.0F, 2.0F, 6.0F, 2.0F, g),
				PartPose.m_171419_(5.0F * sx, 1.0F, 0.0F));
		PartDefinition a2 = a1.m_171599_("arm" + s + "2", CubeListBuilder.m_171558_()
				.m_171514_(u, 8).m_171488_(-1.0F, 0.0F, -1.0F, 2.0F, 5.0F, 2.0F, g),
				PartPose.m_171419_(0.0F, 6.0F, 0.0F));
		PartDefinition hand = a2.m_171599_("hand" + s, CubeListBuilder.m_171558_()
				.m_171514_(u, 16).m_171488_(-1.5F, 0.0F, -1.0F, 3.0F, 2.0F, 2.0F, g),
				PartPose.m_171419_(0.0F, 5.0F, 0.0F));
		// k = 0, 1, 2 puts the finger pivots at x -1, 0 and 1 across the hand's width of 3, at the
		// hand's bottom edge (y 2).
		for (int k = 0; k < 3; k++) {
			PartDefinition fa = hand.m_171599_("finger" + s + k + "a", CubeListBuilder.m_171558_()
					.m_171514_(u, 20).m_171488_(-0.5F, 0.0F, -0.5F, 1.0F, 2.0F, 1.0F, g),
					PartPose.m_171419_(-1.0F + k, 2.0F, 0.0F));
			// The second joint's offset of 2 equals the first joint's height, and its offset pair
			// starts 4 further along than the first joint's.
			fa.m_171599_("finger" + s + k + "b", CubeListBuilder.m_171558_()
					.m_171514_(u + 4, 20).m_171488_(-0.5F, 0.0F, -0.5F, 1.0F, 2.0F, 1.0F, g),
					PartPose.m_171419_(0.0F, 2.0F, 0.0F));
		}
	}
}
