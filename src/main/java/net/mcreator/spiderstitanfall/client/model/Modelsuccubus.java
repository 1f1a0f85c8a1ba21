/*
 * Builds a horned, winged, tailed humanoid and animates it procedurally. createBodyLayer puts six
 * parts on the root and hangs both wings and the tail under Body. The constructor fetches the root
 * parts first, then takes the three extras from Body. Each frame, m_6973_ overwrites head, limb,
 * wing and tail rotations. m_7695_ then draws the six root parts, and the wings and tail come
 * along as Body's children.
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
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;

/**
 * The Succubus as a plain humanoid with horns, wings and a tail, on a 64 × 64 sheet
 * (succubus-minecraft.png). Used by SuccubusRenderer; succubus/client/SuccubusClient registers its
 * own boss model later and takes over the rendering.
 */
public class Modelsuccubus<T extends Entity> extends EntityModel<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("spiders_titanfall", "modelsuccubus"), "main");
	public final ModelPart Head;
	public final ModelPart Body;
	public final ModelPart RightArm;
	public final ModelPart LeftArm;
	public final ModelPart RightLeg;
	public final ModelPart LeftLeg;
	public final ModelPart RightWing;
	public final ModelPart LeftWing;
	public final ModelPart Tail;

	/**
	 * Wings and tail hang under Body, so they follow its pose; the other parts are root children.
	 */
	public Modelsuccubus(ModelPart root) {
		this.Head = root.m_171324_("Head");
		this.Body = root.m_171324_("Body");
		this.RightArm = root.m_171324_("RightArm");
		this.LeftArm = root.m_171324_("LeftArm");
		this.RightLeg = root.m_171324_("RightLeg");
		this.LeftLeg = root.m_171324_("LeftLeg");
		// These names are looked up on Body, not the root, because createBodyLayer adds them to
		// Body; the root has no child by these names.
		this.RightWing = this.Body.m_171324_("RightWing");
		this.LeftWing = this.Body.m_171324_("LeftWing");
		this.Tail = this.Body.m_171324_("Tail");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();
		// Head with the hair layer just outside it, and two horns curling back from the brow.
		partdefinition.m_171599_("Head",
				CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, new CubeDeformation(0.0F)).m_171514_(32, 0)
						.m_171488_(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, new CubeDeformation(0.5F)).m_171514_(56, 0).m_171488_(-4.5F, -11.0F, -2.0F, 1.0F, 4.0F, 1.0F, new CubeDeformation(0.0F))
						.m_171514_(56, 0).m_171480_().m_171488_(3.5F, -11.0F, -2.0F, 1.0F, 4.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171419_(0.0F, 0.0F, 0.0F));
		// Body is kept as a variable only so the wings and tail can be attached to it in the next
		// steps.
		PartDefinition Body = partdefinition.m_171599_("Body", CubeListBuilder.m_171558_().m_171514_(16, 16).m_171488_(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)),
				PartPose.m_171419_(0.0F, 0.0F, 0.0F));
		// The wings are flat sheets (zero depth) on the upper back, opened 25 degrees outward.
		Body.m_171599_("RightWing", CubeListBuilder.m_171558_().m_171514_(0, 48).m_171488_(-12.0F, -6.0F, 0.0F, 12.0F, 14.0F, 0.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(-1.0F, 3.0F, 2.0F, 0.0F, 0.4363F, 0.0F));
		// The mirrored wing box runs from the pivot toward +x and turns by -0.4363 rad, the exact
		// opposite of the right wing.
		Body.m_171599_("LeftWing", CubeListBuilder.m_171558_().m_171514_(0, 48).m_171480_().m_171488_(0.0F, -6.0F, 0.0F, 12.0F, 14.0F, 0.0F, new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171423_(1.0F, 3.0F, 2.0F, 0.0F, -0.4363F, 0.0F));
		// The tail is a 10-pixel rod starting at the lower back (y 10). It is placed at z 2, the
		// back face of the 4-deep body, and tilted 35 degrees (0.6109 rad) about x.
		Body.m_171599_("Tail", CubeListBuilder.m_171558_().m_171514_(24, 48).m_171488_(-0.5F, 0.0F, 0.0F, 1.0F, 1.0F, 10.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(0.0F, 10.0F, 2.0F, -0.6109F, 0.0F, 0.0F));
		// The arms are 3 wide (x -2 to 1 here, -1 to 2 on the left), so each keeps its inner edge
		// next to the body.
		partdefinition.m_171599_("RightArm", CubeListBuilder.m_171558_().m_171514_(40, 16).m_171488_(-2.0F, -2.0F, -2.0F, 3.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)),
				PartPose.m_171419_(-5.0F, 2.0F, 0.0F));
		partdefinition.m_171599_("LeftArm", CubeListBuilder.m_171558_().m_171514_(40, 16).m_171480_().m_171488_(-1.0F, -2.0F, -2.0F, 3.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171419_(5.0F, 2.0F, 0.0F));
		partdefinition.m_171599_("RightLeg", CubeListBuilder.m_171558_().m_171514_(0, 16).m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)),
				PartPose.m_171419_(-1.9F, 12.0F, 0.0F));
		partdefinition.m_171599_("LeftLeg", CubeListBuilder.m_171558_().m_171514_(0, 16).m_171480_().m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171419_(1.9F, 12.0F, 0.0F));
		return LayerDefinition.m_171565_(meshdefinition, 64, 64);
	}

	/**
	 * Head look, a humanoid walk (limbs swing in opposition with the limb swing), and a slow wing
	 * beat and tail sway on the tick clock.
	 */
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Converts degrees to radians; for example, a yaw of 45 gives 45 / 57.3 ≈ 0.785.
		this.Head.f_104204_ = netHeadYaw / (180F / (float) Math.PI);
		this.Head.f_104203_ = headPitch / (180F / (float) Math.PI);
		// With limbSwingAmount at 0 every limb angle below is 0, so a standing succubus has
		// straight limbs.
		float swing = Mth.m_14089_(limbSwing * 0.6662F);
		// The legs swing 1.4 times as far as the arms. With swing 1 and amount 0.5, the right leg
		// gets 0.7 rad and the left leg -0.7.
		this.RightLeg.f_104203_ = swing * 1.4F * limbSwingAmount;
		this.LeftLeg.f_104203_ = -swing * 1.4F * limbSwingAmount;
		// Each arm takes the opposite sign of the leg on its side, giving the counter-swing.
		this.RightArm.f_104203_ = -swing * limbSwingAmount;
		this.LeftArm.f_104203_ = swing * limbSwingAmount;
		// The beat period is 2π / 0.15 ≈ 42 ticks (about 2 s), with an amplitude of ±0.25 rad.
		float beat = Mth.m_14031_(ageInTicks * 0.15F) * 0.25F;
		// Setting yaw replaces the built 0.4363 pose, so the base has to be restated here. The
		// right wing then moves between 0.186 and 0.686 rad. Dropping the base would snap both
		// wings flat against the back.
		this.RightWing.f_104204_ = 0.4363F + beat;
		this.LeftWing.f_104204_ = -0.4363F - beat;
		// Only the tail's yaw is set, so its built 35-degree tilt stays. The sway runs ±0.3 rad
		// over about 63 ticks.
		this.Tail.f_104204_ = Mth.m_14031_(ageInTicks * 0.1F) * 0.3F;
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		Head.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		// Drawing Body also draws the wings and tail under it. Rendering those fields here as well
		// would draw them twice.
		Body.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		RightArm.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		LeftArm.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		RightLeg.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		LeftLeg.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
