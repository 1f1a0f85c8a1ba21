/*
 * Builds and draws a client-side model made of two leg parts. createBodyLayer describes each leg
 * as a list of boxes on a 64 by 64 layer and registers them under the names "RightLeg" and
 * "LeftLeg". The constructor then looks those same names up in the baked root part, so the strings
 * in both places must match. m_7695_ draws both legs with the caller's pose stack, vertex
 * consumer, light, overlay and colour. m_6973_ does nothing, so the legs keep whatever pose they
 * already have.
 */
package net.mcreator.spiderstitanfall.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public class Modelecho_boots<T extends Entity> extends EntityModel<T> {
	/**
	 * Identifies this model's layer as "modelecho_boots" in the spiders_titanfall namespace with
	 * the layer name "main", and the layer registration and model construction refer to it.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("spiders_titanfall", "modelecho_boots"), "main");
	public final ModelPart RightLeg;
	public final ModelPart LeftLeg;

	/**
	 * root must contain children named exactly "RightLeg" and "LeftLeg", as created in
	 * createBodyLayer; a renamed part there breaks these lookups.
	 */
	public Modelecho_boots(ModelPart root) {
		this.RightLeg = root.m_171324_("RightLeg");
		this.LeftLeg = root.m_171324_("LeftLeg");
	}

	/**
	 * Both legs are children of the mesh root and are built independently, so each box list and
	 * pose can be edited without affecting the other leg.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// The right leg has 23 entries, each an m_171514_ call with two integers followed by an
		// m_171488_ call with six floats and a CubeDeformation. Only the first entry uses 0.0F
		// deformation and every later one uses 0.1F. One entry passes 0.0F as its fourth float.
		// The part pose places it at x -1.9, y 12, z 0.
		partdefinition.m_171599_("RightLeg", CubeListBuilder.m_171558_()
				.m_171514_(0, 24).m_171488_(-2.0F, 7.0F, -2.0F, 4.0F, 5.0F, 4.0F, new CubeDeformation(0.0F))
				.m_171514_(48, 1).m_171488_(-2.0F, 11.0F, -2.0F, 4.0F, 1.0F, 4.0F, new CubeDeformation(0.1F))
				.m_171514_(51, 4).m_171488_(-2.0F, 8.0F, -2.0F, 4.0F, 3.0F, 1.0F, new CubeDeformation(0.1F))
				.m_171514_(48, 1).m_171488_(-3.0F, 11.0F, -2.0F, 4.0F, 1.0F, 4.0F, new CubeDeformation(0.1F))
				.m_171514_(45, 1).m_171488_(-3.0F, 8.0F, -3.0F, 1.0F, 1.0F, 5.0F, new CubeDeformation(0.1F))
				.m_171514_(46, 2).m_171488_(1.0F, 8.0F, -2.0F, 1.0F, 1.0F, 4.0F, new CubeDeformation(0.1F))
				.m_171514_(49, 5).m_171488_(-3.0F, 9.0F, 0.0F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.1F))
				.m_171514_(49, 5).m_171488_(-3.0F, 6.0F, 0.0F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.1F))
				.m_171514_(49, 5).m_171488_(-2.0F, 6.0F, -2.0F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.1F))
				.m_171514_(49, 5).m_171488_(0.0F, 6.0F, -2.0F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.1F))
				.m_171514_(49, 5).m_171488_(-2.0F, 5.0F, 2.0F, 1.0F, 7.0F, 1.0F, new CubeDeformation(0.1F))
				.m_171514_(58, 18).m_171488_(-1.0F, 5.0F, 3.0F, 0.0F, 7.0F, 3.0F, new CubeDeformation(0.1F))
				.m_171514_(49, 5).m_171488_(0.0F, 5.0F, 2.0F, 1.0F, 7.0F, 1.0F, new CubeDeformation(0.1F))
				.m_171514_(48, 8).m_171488_(1.0F, 8.0F, -4.0F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.1F))
				.m_171514_(57, 4).m_171488_(-1.0F, 8.0F, -4.0F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.1F))
				.m_171514_(49, 5).m_171488_(-3.0F, 8.0F, -4.0F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.1F))
				.m_171514_(48, 8).m_171488_(1.0F, 10.0F, -5.0F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.1F))
				.m_171514_(57, 4).m_171488_(-1.0F, 10.0F, -5.0F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.1F))
				.m_171514_(49, 5).m_171488_(-3.0F, 10.0F, -5.0F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.1F))
				.m_171514_(49, 5).m_171488_(1.0F, 8.0F, 2.0F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.1F))
				.m_171514_(49, 5).m_171488_(-1.0F, 8.0F, 2.0F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.1F))
				.m_171514_(49, 5).m_171488_(-1.0F, 8.0F, -3.0F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.1F))
				.m_171514_(49, 5).m_171488_(1.0F, 8.0F, -3.0F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.1F)),
				PartPose.m_171419_(-1.9F, 12.0F, 0.0F));

		// The left leg also has 23 entries and is posed at x 1.9, mirroring the right leg's -1.9
		// about x = 0. Most of its first floats are the right leg's values plus 0.2, for example
		// -1.8 against -2.0 in the first entry. Its first entry starts from the integers 16, 56
		// instead of 0, 24.
		partdefinition.m_171599_("LeftLeg", CubeListBuilder.m_171558_()
				.m_171514_(16, 56).m_171488_(-1.8F, 7.0F, -2.0F, 4.0F, 5.0F, 4.0F, new CubeDeformation(0.0F))
				.m_171514_(48, 1).m_171488_(-1.8F, 11.0F, -2.0F, 4.0F, 1.0F, 4.0F, new CubeDeformation(0.1F))
				.m_171514_(49, 5).m_171488_(-0.8F, 5.0F, 2.0F, 1.0F, 7.0F, 1.0F, new CubeDeformation(0.1F))
				.m_171514_(49, 5).m_171488_(1.2F, 5.0F, 2.0F, 1.0F, 7.0F, 1.0F, new CubeDeformation(0.1F))
				.m_171514_(49, 5).m_171488_(-1.8F, 8.0F, -4.0F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.1F))
				.m_171514_(41, 7).m_171488_(0.2F, 8.0F, -4.0F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.1F))
				.m_171514_(52, 6).m_171488_(2.2F, 8.0F, -4.0F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.1F))
				.m_171514_(52, 6).m_171488_(2.2F, 10.0F, -5.0F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.1F))
				.m_171514_(41, 7).m_171488_(0.2F, 10.0F, -5.0F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.1F))
				.m_171514_(49, 5).m_171488_(-1.8F, 10.0F, -5.0F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.1F))
				.m_171514_(49, 5).m_171488_(0.2F, 8.0F, 2.0F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.1F))
				.m_171514_(49, 5).m_171488_(-1.8F, 8.0F, 2.0F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.1F))
				.m_171514_(49, 5).m_171488_(-1.8F, 8.0F, -3.0F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.1F))
				.m_171514_(49, 5).m_171488_(0.2F, 8.0F, -3.0F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.1F))
				.m_171514_(45, 1).m_171488_(2.2F, 8.0F, -3.0F, 1.0F, 1.0F, 5.0F, new CubeDeformation(0.1F))
				.m_171514_(46, 2).m_171488_(-1.8F, 8.0F, -2.0F, 1.0F, 1.0F, 4.0F, new CubeDeformation(0.1F))
				.m_171514_(49, 5).m_171488_(2.2F, 9.0F, 0.0F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.1F))
				.m_171514_(49, 5).m_171488_(2.2F, 6.0F, 0.0F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.1F))
				.m_171514_(49, 5).m_171488_(-0.8F, 6.0F, -2.0F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.1F))
				.m_171514_(49, 5).m_171488_(1.2F, 6.0F, -2.0F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.1F))
				.m_171514_(45, 1).m_171488_(-0.8F, 11.0F, -2.0F, 4.0F, 1.0F, 4.0F, new CubeDeformation(0.1F))
				.m_171514_(45, 5).m_171488_(-1.8F, 8.0F, -2.0F, 4.0F, 3.0F, 1.0F, new CubeDeformation(0.1F))
				.m_171514_(58, 18).m_171488_(1.2F, 5.0F, 3.0F, 0.0F, 7.0F, 3.0F, new CubeDeformation(0.1F)),
				PartPose.m_171419_(1.9F, 12.0F, 0.0F));
		// The integer arguments across both legs reach at most 58 and 56, which stays below the
		// 64, 64 passed here.
		return LayerDefinition.m_171565_(meshdefinition, 64, 64);
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// The right leg is drawn before the left, and both receive identical colour and alpha, so
		// neither part can be tinted separately through this method.
		RightLeg.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		LeftLeg.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	/**
	 * The body is empty, so entity, limb swing, age and head angles never change either leg part.
	 */
	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}
}
