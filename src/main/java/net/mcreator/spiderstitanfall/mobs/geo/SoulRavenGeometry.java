/*
 * Builds the soul raven's mesh around a body pivoted at y 14: a neck and head in front and a tail
 * with a fan of feathers behind. side is called once per side and adds a three-link wing and a leg
 * chain to that same body. side mirrors only x: sx of 1 or -1 flips the pivots, and each box start
 * is swapped so the boxes always extend away from the body. Several feather boxes have a zero
 * dimension, which makes them flat planes.
 */
package net.mcreator.spiderstitanfall.mobs.geo;

import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;

/**
 * Soul raven mesh. Bones as SoulRavenModel reads them: body > neck > head > tuft/beakL;
 * body > tail > tail0..4; body > wingX1 > wingX2 > wingX3 > wingX3p0..3; body > legX1 > legX2 >
 * footX > toeX0..2, for X = L and R. Drawn at half scale by its renderer.
 */
public class SoulRavenGeometry {
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();
		CubeDeformation g = new CubeDeformation(0.0F);

		// The body box spans z -5..5 and y -3..3 around its pivot. The neck attaches at its front
		// top (z -5, y -2) and the tail at its back (z 5).
		PartDefinition body = partdefinition.m_171599_("body", CubeListBuilder.m_171558_()
				.m_171514_(0, 0).m_171488_(-3.0F, -3.0F, -5.0F, 6.0F, 6.0F, 10.0F, g),
				PartPose.m_171419_(0.0F, 14.0F, 0.0F));
		PartDefinition neck = body.m_171599_("neck", CubeListBuilder.m_171558_()
				.m_171514_(0, 16).m_171488_(-1.5F, -2.0F, -3.0F, 3.0F, 3.0F, 3.0F, g),
				PartPose.m_171419_(0.0F, -2.0F, -5.0F));
		PartDefinition head = neck.m_171599_("head", CubeListBuilder.m_171558_()
				.m_171514_(12, 16).m_171488_(-2.0F, -3.0F, -4.0F, 4.0F, 4.0F, 4.0F, g),
				PartPose.m_171419_(0.0F, -1.0F, -2.0F));
		head.m_171599_("tuft", CubeListBuilder.m_171558_()
				.m_171514_(28, 16).m_171488_(-0.5F, -2.0F, 0.0F, 1.0F, 2.0F, 2.0F, g),
				PartPose.m_171419_(0.0F, -3.0F, -2.0F));
		head.m_171599_("beakL", CubeListBuilder.m_171558_()
				.m_171514_(28, 20).m_171488_(-1.0F, 0.0F, -3.0F, 2.0F, 1.0F, 3.0F, g),
				PartPose.m_171419_(0.0F, 0.0F, -4.0F));

		PartDefinition tail = body.m_171599_("tail", CubeListBuilder.m_171558_()
				.m_171514_(0, 24).m_171488_(-2.0F, 0.0F, 0.0F, 4.0F, 1.0F, 2.0F, g),
				PartPose.m_171423_(0.0F, -1.0F, 5.0F, -0.2F, 0.0F, 0.0F));
		// i = 0..4 places the feathers at x -2..2 with yaws of (i - 2) * 0.15, that is -0.3 up to
		// 0.3. The outer feathers splay the most and the middle one has no yaw.
		for (int i = 0; i < 5; i++)
			tail.m_171599_("tail" + i, CubeListBuilder.m_171558_()
					.m_171514_(12 + i * 2, 24).m_171488_(-0.5F, 0.0F, 0.0F, 1.0F, 0.0F, 6.0F, g),
					PartPose.m_171423_(-2.0F + i, 0.5F, 2.0F, 0.0F, (i - 2) * 0.15F, 0.0F));

		side(body, "L", 1.0F, g);
		side(body, "R", -1.0F, g);
		return LayerDefinition.m_171565_(meshdefinition, 64, 64);
	}

	/** One wing chain and one leg chain; sx mirrors the x offsets for the right side. */
	private static void side(PartDefinition body, String s, float sx, CubeDeformation g) {
		// The wing root sits at x 3 times sx, the body's half-width. Its box starts at 0 on the
		// left and at -5 on the right.
		PartDefinition w1 = body.m_171599_("wing" + s + "1", CubeListBuilder.m_171558_()
				.m_171514_(0, 32).m_171488_(sx > 0 ? 0.0F : -5.0F, 0.0F, -2.0F, 5.0F, 1.0F, 6.0F, g),
				PartPose.m_171419_(3.0F * sx, -2.0F, -2.0F));
		// Each link's pivot lies 5 along from its parent's, the parent's box length. The last link
		// is 4 long, so the four flat tips sit at 4 times sx, spread over z -1.5..1.5.
		PartDefinition w2 = w1.m_171599_("wing" + s + "2", CubeListBuilder.m_171558_()
				.m_171514_(0, 40).m_171488_(sx > 0 ? 0.0F : -5.0F, 0.0F, -2.0F, 5.0F, 1.0F, 5.0F, g),
				PartPose.m_171419_(5.0F * sx, 0.0F, 0.0F));
		PartDefinition w3 = w2.m_171599_("wing" + s + "3", CubeListBuilder.m_171558_()
				.m_171514_(0, 48).m_171488_(sx > 0 ? 0.0F : -4.0F, 0.0F, -2.0F, 4.0F, 1.0F, 4.0F, g),
				PartPose.m_171419_(5.0F * sx, 0.0F, 0.0F));
		for (int i = 0; i < 4; i++)
			w3.m_171599_("wing" + s + "3p" + i, CubeListBuilder.m_171558_()
					.m_171514_(24, 32 + i * 2).m_171488_(sx > 0 ? 0.0F : -4.0F, 0.0F, 0.0F, 4.0F, 0.0F, 1.0F, g),
					PartPose.m_171419_(4.0F * sx, 0.5F, -1.5F + i));

		// The leg hangs from the body's underside (y 3 is the box bottom) at x 1.5 times sx. Each
		// later offset of 3 equals the height of the link above it.
		PartDefinition l1 = body.m_171599_("leg" + s + "1", CubeListBuilder.m_171558_()
				.m_171514_(40, 0).m_171488_(-0.5F, 0.0F, -0.5F, 1.0F, 3.0F, 1.0F, g),
				PartPose.m_171419_(1.5F * sx, 3.0F, 1.0F));
		PartDefinition l2 = l1.m_171599_("leg" + s + "2", CubeListBuilder.m_171558_()
				.m_171514_(44, 0).m_171488_(-0.5F, 0.0F, -0.5F, 1.0F, 3.0F, 1.0F, g),
				PartPose.m_171419_(0.0F, 3.0F, 0.0F));
		PartDefinition foot = l2.m_171599_("foot" + s, CubeListBuilder.m_171558_()
				.m_171514_(48, 0).m_171488_(-1.0F, 0.0F, -1.0F, 2.0F, 1.0F, 2.0F, g),
				PartPose.m_171419_(0.0F, 3.0F, 0.0F));
		// The three toes spread over x -1..1 with yaws of 0.3, 0 and -0.3. Their boxes reach 2
		// toward negative z, the side the head faces.
		for (int i = 0; i < 3; i++)
			foot.m_171599_("toe" + s + i, CubeListBuilder.m_171558_()
					.m_171514_(40, 4 + i * 2).m_171488_(-0.5F, 0.0F, -2.0F, 1.0F, 1.0F, 2.0F, g),
					PartPose.m_171423_(-1.0F + i, 0.0F, -1.0F, 0.0F, (1 - i) * 0.3F, 0.0F));
	}
}
