package net.mcreator.spiderstitanfall.mobs.geo;

import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;

/**
 * Gloomstag mesh. Bone names follow GloomstagModel's hierarchy: root > body; body > tail,
 * body > neck1 > neck2 > head > earL/earR, and body > legXX1 > legXX2 > legXX3 for FL, FR, HL, HR.
 * body stays a direct child of the root (the saddle layer follows it).
 */
public class GloomstagGeometry {
	public static LayerDefinition createBodyLayer() {
		return build(new CubeDeformation(0.0F));
	}

	/** The armor layer reuses the same bones with inflated boxes. */
	static LayerDefinition build(CubeDeformation g) {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// The body spans y 2..12 around its pivot, so three 4-unit leg links reach the ground at 24.
		PartDefinition body = partdefinition.m_171599_("body", CubeListBuilder.m_171558_()
				.m_171514_(0, 0).m_171488_(-5.0F, -6.0F, -10.0F, 10.0F, 10.0F, 20.0F, g),
				PartPose.m_171419_(0.0F, 8.0F, 0.0F));
		body.m_171599_("tail", CubeListBuilder.m_171558_()
				.m_171514_(40, 30).m_171488_(-1.5F, 0.0F, 0.0F, 3.0F, 5.0F, 2.0F, g),
				PartPose.m_171423_(0.0F, -5.0F, 10.0F, 0.5F, 0.0F, 0.0F));

		PartDefinition neck1 = body.m_171599_("neck1", CubeListBuilder.m_171558_()
				.m_171514_(0, 30).m_171488_(-2.5F, -6.0F, -3.0F, 5.0F, 6.0F, 5.0F, g),
				PartPose.m_171423_(0.0F, -4.0F, -9.0F, 0.5F, 0.0F, 0.0F));
		PartDefinition neck2 = neck1.m_171599_("neck2", CubeListBuilder.m_171558_()
				.m_171514_(20, 30).m_171488_(-2.0F, -6.0F, -2.5F, 4.0F, 6.0F, 4.0F, g),
				PartPose.m_171423_(0.0F, -6.0F, 0.0F, -0.3F, 0.0F, 0.0F));
		PartDefinition head = neck2.m_171599_("head", CubeListBuilder.m_171558_()
				.m_171514_(0, 41).m_171488_(-3.0F, -5.0F, -8.0F, 6.0F, 5.0F, 9.0F, g),
				PartPose.m_171423_(0.0F, -6.0F, 0.0F, -0.2F, 0.0F, 0.0F));
		head.m_171599_("earL", CubeListBuilder.m_171558_()
				.m_171514_(30, 41).m_171488_(0.0F, -1.0F, -0.5F, 4.0F, 2.0F, 1.0F, g),
				PartPose.m_171423_(3.0F, -4.0F, 0.0F, 0.0F, 0.0F, -0.4F));
		head.m_171599_("earR", CubeListBuilder.m_171558_()
				.m_171514_(30, 45).m_171488_(-4.0F, -1.0F, -0.5F, 4.0F, 2.0F, 1.0F, g),
				PartPose.m_171423_(-3.0F, -4.0F, 0.0F, 0.0F, 0.0F, 0.4F));

		leg(body, "FL", 3.5F, -8.0F, g, 0);
		leg(body, "FR", -3.5F, -8.0F, g, 1);
		leg(body, "HL", 3.5F, 8.0F, g, 2);
		leg(body, "HR", -3.5F, 8.0F, g, 3);
		return LayerDefinition.m_171565_(meshdefinition, 128, 64);
	}

	/** One three-link leg hanging from the underside of the body. */
	private static void leg(PartDefinition body, String s, float x, float z, CubeDeformation g, int i) {
		PartDefinition l1 = body.m_171599_("leg" + s + "1", CubeListBuilder.m_171558_()
				.m_171514_(60 + i * 16, 0).m_171488_(-1.5F, 0.0F, -1.5F, 3.0F, 4.0F, 3.0F, g),
				PartPose.m_171419_(x, 4.0F, z));
		PartDefinition l2 = l1.m_171599_("leg" + s + "2", CubeListBuilder.m_171558_()
				.m_171514_(60 + i * 16, 8).m_171488_(-1.0F, 0.0F, -1.0F, 2.0F, 4.0F, 2.0F, g),
				PartPose.m_171419_(0.0F, 4.0F, 0.0F));
		l2.m_171599_("leg" + s + "3", CubeListBuilder.m_171558_()
				.m_171514_(60 + i * 16, 16).m_171488_(-1.0F, 0.0F, -1.0F, 2.0F, 4.0F, 2.0F, g),
				PartPose.m_171419_(0.0F, 4.0F, 0.0F));
	}
}
