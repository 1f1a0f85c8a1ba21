/*
 * Builds the Hollowed's mesh from two kinds of chains. One is a trunk of three links topped by a
 * canopy that carries lamps and two side wings; the other is four roots that hang from the mesh
 * root itself rather than from the trunk. The trunk links grow upward by offsets of -8 each, so
 * their pivots fall at y 18, 10 and 2, with the canopy's at -6. arm hangs the mirrored branch arms
 * from trunk2, so trunk1 and trunk2 must exist before it runs.
 */
package net.mcreator.spiderstitanfall.mobs.geo;

import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;

/**
 * Hollowed mesh. Bones as HollowedModel names them: trunk1 > trunk2 > trunk3 > canopy >
 * {canopyL > lampC, canopyR, lampA, lampB}; trunk2 > armX1 > armX2 > armX3 > twigX0..2 (X = L, R);
 * rootKa > rootKb > rootKc for K = 0..3, all hanging from the mesh root.
 */
public class HollowedGeometry {
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();
		CubeDeformation g = new CubeDeformation(0.0F);

		// The trunk grows upward (negative y) from its pivot at 18; the roots reach the ground.
		PartDefinition trunk1 = partdefinition.m_171599_("trunk1", CubeListBuilder.m_171558_()
				.m_171514_(0, 0).m_171488_(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, g),
				PartPose.m_171419_(0.0F, 18.0F, 0.0F));
		// Each offset of -8 equals the height of the box below it, so every link starts where the
		// last one ends while the widths shrink 8, 7, 6.
		PartDefinition trunk2 = trunk1.m_171599_("trunk2", CubeListBuilder.m_171558_()
				.m_171514_(0, 16).m_171488_(-3.5F, -8.0F, -3.5F, 7.0F, 8.0F, 7.0F, g),
				PartPose.m_171419_(0.0F, -8.0F, 0.0F));
		PartDefinition trunk3 = trunk2.m_171599_("trunk3", CubeListBuilder.m_171558_()
				.m_171514_(0, 32).m_171488_(-3.0F, -8.0F, -3.0F, 6.0F, 8.0F, 6.0F, g),
				PartPose.m_171419_(0.0F, -8.0F, 0.0F));
		PartDefinition canopy = trunk3.m_171599_("canopy", CubeListBuilder.m_171558_()
				.m_171514_(32, 0).m_171488_(-8.0F, -6.0F, -8.0F, 16.0F, 6.0F, 16.0F, g),
				PartPose.m_171419_(0.0F, -8.0F, 0.0F));
		// canopyL's box runs 0..6 from a pivot at x 7, reaching x 13, past the canopy's half-width
		// of 8. canopyR mirrors it with a box of -6..0 at x -7.
		PartDefinition canopyL = canopy.m_171599_("canopyL", CubeListBuilder.m_171558_()
				.m_171514_(32, 22).m_171488_(0.0F, -4.0F, -5.0F, 6.0F, 5.0F, 10.0F, g),
				PartPose.m_171419_(7.0F, -2.0F, 0.0F));
		canopy.m_171599_("canopyR", CubeListBuilder.m_171558_()
				.m_171514_(64, 22).m_171488_(-6.0F, -4.0F, -5.0F, 6.0F, 5.0F, 10.0F, g),
				PartPose.m_171419_(-7.0F, -2.0F, 0.0F));
		// lampA and lampB sit at the opposite corners (5, 5) and (-5, -5), with boxes reaching
		// down from the canopy's bottom. lampC hangs from canopyL instead, so it moves with that
		// wing.
		canopy.m_171599_("lampA", CubeListBuilder.m_171558_()
				.m_171514_(96, 0).m_171488_(-1.0F, 0.0F, -1.0F, 2.0F, 3.0F, 2.0F, g),
				PartPose.m_171419_(5.0F, 0.0F, 5.0F));
		canopy.m_171599_("lampB", CubeListBuilder.m_171558_()
				.m_171514_(104, 0).m_171488_(-1.0F, 0.0F, -1.0F, 2.0F, 3.0F, 2.0F, g),
				PartPose.m_171419_(-5.0F, 0.0F, -5.0F));
		canopyL.m_171599_("lampC", CubeListBuilder.m_171558_()
				.m_171514_(112, 0).m_171488_(-1.0F, 0.0F, -1.0F, 2.0F, 3.0F, 2.0F, g),
				PartPose.m_171419_(4.0F, 1.0F, 0.0F));

		arm(trunk2, "L", 1.0F, g);
		arm(trunk2, "R", -1.0F, g);

		// Four root clusters splay out diagonally, each three links long (3 + 2 + 1 to y 24).
		for (int k = 0; k < 4; k++) {
			// k picks a corner: 0 gives (3, 3), 1 gives (-3, 3), 2 gives (3, -3) and 3 gives (-3,
			// -3). The tilt signs then follow z and x, so opposite corners get opposite tilts.
			float x = (k % 2 == 0 ? 3.0F : -3.0F), z = (k < 2 ? 3.0F : -3.0F);
			// The roots share trunk1's pivot height of 18 but hang from the mesh root, so a pose
			// on the trunk does not carry them along.
			PartDefinition a = partdefinition.m_171599_("root" + k + "a", CubeListBuilder.m_171558_()
					.m_171514_(0, 48).m_171488_(-1.0F, 0.0F, -1.0F, 2.0F, 3.0F, 2.0F, g),
					PartPose.m_171423_(x, 18.0F, z, z > 0 ? 0.3F : -0.3F, 0.0F, x > 0 ? -0.3F : 0.3F));
			PartDefinition b = a.m_171599_("root" + k + "b", CubeListBuilder.m_171558_()
					.m_171514_(8, 48).m_171488_(-1.0F, 0.0F, -1.0F, 2.0F, 2.0F, 2.0F, g),
					PartPose.m_171419_(0.0F, 3.0F, 0.0F));
			b.m_171599_("root" + k + "c", CubeListBuilder.m_171558_()
					.m_171514_(16, 48).m_171488_(-0.5F, 0.0F, -0.5F, 1.0F, 1.0F, 1.0F, g),
					PartPose.m_171419_(0.0F, 2.0F, 0.0F));
		}
		return LayerDefinition.m_171565_(meshdefinition, 128, 64);
	}

	/** A three-link branch arm ending in three twigs; sx mirrors the right side. */
	private static void arm(PartDefinition trunk2, String s, float sx, CubeDeformation g) {
		// The 5-long box starts at 0 on the left and at -5 on the right, so on both sides it
		// extends away from the trunk.
		float x0 = sx > 0 ? 0.0F : -5.0F;
		// The shoulder sits at x 3.5 times sx, trunk2's half-width, and 6 up from trunk2's pivot.
		PartDefinition a1 = trunk2.m_171599_("arm" + s + "1", CubeListBuilder.m_171558_()
				.m_171514_(64, 40).m_171488_(x0, -1.0F, -1.0F, 5.0F, 2.0F, 2.0F, g),
				PartPose.m_171419_(3.5F * sx, -6.0F, 0.0F));
		// Each next pivot lies 5 times sx along, the length of the box before it. arm3 is 4 long,
		// so the twigs attach at 4 times sx.
		PartDefinition a2 = a1.m_171599_("arm" + s + "2", CubeListBuilder.m_171558_()
				.m_171514_(64, 44).m_171488_(x0, -1.0F, -1.0F, 5.0F, 2.0F, 2.0F, g),
				PartPose.m_171419_(5.0F * sx, 0.0F, 0.0F));
		PartDefinition a3 = a2.m_171599_("arm" + s + "3", CubeListBuilder.m_171558_()
				.m_171514_(64, 48).m_171488_(sx > 0 ? 0.0F : -4.0F, -1.0F, -1.0F, 4.0F, 2.0F, 2.0F, g),
				PartPose.m_171419_(5.0F * sx, 0.0F, 0.0F));
		// i = 0, 1, 2 spreads the twigs over z -1, 0 and 1 with yaws of 0.4, 0 and -0.4, fanning
		// them out from the arm's tip.
		for (int i = 0; i < 3; i++)
			a3.m_171599_("twig" + s + i, CubeListBuilder.m_171558_()
					.m_171514_(80, 40 + i * 2).m_171488_(sx > 0 ? 0.0F : -3.0F, -0.5F, -0.5F, 3.0F, 1.0F, 1.0F, g),
					PartPose.m_171423_(4.0F * sx, 0.0F, -1.0F + i, 0.0F, (1 - i) * 0.4F, 0.0F));
	}
}
