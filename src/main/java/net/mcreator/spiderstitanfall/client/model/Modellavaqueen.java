/*
 * Builds and draws a fixed-pose entity model. createBodyLayer describes a tree of named parts,
 * each with its cubes, texture offsets and pose, on a 192 by 192 texture. The constructor takes a
 * part tree built from that description and keeps a field for each named part, walking down the
 * same parent chains. m_7695_ draws the three parts hung directly off the root: the two legs and
 * an empty Waist group that carries head, body, arms, wings and chest pieces. m_6973_ has an empty
 * body, so the poses set in createBodyLayer are the ones drawn.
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

/**
 * Generic over any Entity subtype; the type parameter only reaches m_6973_, whose body ignores the
 * entity.
 */
public class Modellavaqueen<T extends Entity> extends EntityModel<T> {
	/**
	 * Identifies this model's layer by the namespace "spiders_titanfall", the path
	 * "modellavaqueen" and the layer name "main".
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("spiders_titanfall", "modellavaqueen"), "main");
	/**
	 * Each part field is set once in the constructor from the tree passed in; the tilted children
	 * cube_r1 to cube_r7 get no field and exist only beneath their parents.
	 */
	public final ModelPart RightLeg;
	public final ModelPart RightShin;
	public final ModelPart LeftShin;
	public final ModelPart RightForearm;
	public final ModelPart LeftForearm;
	public final ModelPart LeftLeg;
	public final ModelPart Waist;
	public final ModelPart Head;
	public final ModelPart Body;
	public final ModelPart RightArm;
	public final ModelPart bone3;
	public final ModelPart LeftArm;
	public final ModelPart wing1;
	public final ModelPart bone;
	public final ModelPart wingtip1;
	public final ModelPart wing;
	public final ModelPart bone2;
	public final ModelPart wingtip;
	public final ModelPart rightboob;
	public final ModelPart leftboob;

	/**
	 * The root passed in must hold every name used here at the same nesting createBodyLayer
	 * builds, e.g. Head under Waist, and bone3 under RightForearm under RightArm.
	 */
	public Modellavaqueen(ModelPart root) {
		this.RightLeg = root.m_171324_("RightLeg");
		this.LeftLeg = root.m_171324_("LeftLeg");
		this.Waist = root.m_171324_("Waist");
		// Children are looked up on parent fields, so each parent must be assigned first; Head and
		// Body need Waist from the line above.
		this.Head = this.Waist.m_171324_("Head");
		this.Body = this.Waist.m_171324_("Body");
		this.RightArm = this.Waist.m_171324_("RightArm");
		// Shins are fetched after the arm parts, but each lookup still follows its parent's
		// assignment, which is the only order these lines need.
		this.RightForearm = this.RightArm.m_171324_("RightForearm");
		this.bone3 = this.RightForearm.m_171324_("bone3");
		this.RightShin = this.RightLeg.m_171324_("RightShin");
		this.LeftShin = this.LeftLeg.m_171324_("LeftShin");
		this.LeftArm = this.Waist.m_171324_("LeftArm");
		this.LeftForearm = this.LeftArm.m_171324_("LeftForearm");
		this.wing1 = this.Waist.m_171324_("wing1");
		this.bone = this.wing1.m_171324_("bone");
		this.wingtip1 = this.wing1.m_171324_("wingtip1");
		this.wing = this.Waist.m_171324_("wing");
		this.bone2 = this.wing.m_171324_("bone2");
		this.wingtip = this.wing.m_171324_("wingtip");
		this.rightboob = this.Waist.m_171324_("rightboob");
		this.leftboob = this.Waist.m_171324_("leftboob");
	}

	/**
	 * Only three parts are added straight to the root (RightLeg, LeftLeg, Waist); everything else
	 * is added to one of them or to their descendants.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();
		// Each limb gets an inner cube and a second cube inflated by 0.25 that is half a unit
		// larger on every side: inner 12x18x12 from -6, outer 13x19x13 from -6.5, so the outer
		// wraps the inner.
		PartDefinition RightLeg = partdefinition.m_171599_("RightLeg",
				CubeListBuilder.m_171558_().m_171514_(0, 16).m_171488_(-6.0F, 0.0F, -6.0F, 12.0F, 18.0F, 12.0F, new CubeDeformation(0.0F)).m_171514_(0, 46).m_171488_(-6.5F, -0.5F, -6.5F, 13.0F, 19.0F, 13.0F, new CubeDeformation(0.25F)),
				PartPose.m_171419_(-4.9F, -13.0F, 0.0F));
		// Pivot offsets add down the tree: the shin sits 18 below its leg, so with the leg at y
		// -13 the shin pivot is at y 5 in root space, exactly where the 18-tall upper leg cube
		// ends.
		RightLeg.m_171599_("RightShin",
				CubeListBuilder.m_171558_().m_171514_(0, 34).m_171488_(-6.0F, 0.0F, -6.0F, 12.0F, 18.0F, 12.0F, new CubeDeformation(0.0F)).m_171514_(0, 65).m_171488_(-6.5F, 0.0F, -6.5F, 13.0F, 18.5F, 13.0F, new CubeDeformation(0.25F)),
				PartPose.m_171419_(0.0F, 18.0F, 0.0F));
		// Same cube sizes as RightLeg, but with its own texture offsets (16,48 and 45,142) and a
		// pivot at x 6.5 rather than -4.9.
		PartDefinition LeftLeg = partdefinition.m_171599_("LeftLeg",
				CubeListBuilder.m_171558_().m_171514_(16, 48).m_171488_(-6.0F, 0.0F, -6.0F, 12.0F, 18.0F, 12.0F, new CubeDeformation(0.0F)).m_171514_(45, 142).m_171488_(-6.5F, -0.5F, -6.5F, 13.0F, 19.0F, 13.0F, new CubeDeformation(0.25F)),
				PartPose.m_171419_(6.5F, -13.0F, 0.0F));
		LeftLeg.m_171599_("LeftShin",
				CubeListBuilder.m_171558_().m_171514_(16, 66).m_171488_(-6.0F, 0.0F, -6.0F, 12.0F, 18.0F, 12.0F, new CubeDeformation(0.0F)).m_171514_(45, 161).m_171488_(-6.5F, 0.0F, -6.5F, 13.0F, 18.5F, 13.0F, new CubeDeformation(0.25F)),
				PartPose.m_171419_(0.0F, 18.0F, 0.0F));
		// Waist holds no cubes; it is an empty group whose offset (0.8, -13, 0) moves every part
		// added under it together.
		PartDefinition Waist = partdefinition.m_171599_("Waist", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.8F, -13.0F, 0.0F));
		// The Head pivot lies 36 above Waist, at y -49 in root space. The first two cubes share
		// bounds, the second inflated by 1.5 so it forms an outer shell. The small 3-unit cubes at
		// z -15 and -18 stand in front of the head's front face at z -12.
		Waist.m_171599_("Head",
				CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-12.0F, -24.0F, -12.0F, 24.0F, 24.0F, 24.0F, new CubeDeformation(0.0F)).m_171514_(96, 0).m_171488_(-12.0F, -24.0F, -12.0F, 24.0F, 24.0F, 24.0F, new CubeDeformation(1.5F))
						.m_171514_(118, 180).m_171488_(6.0F, -27.0F, -15.0F, 3.0F, 6.0F, 3.0F, new CubeDeformation(0.0F)).m_171514_(111, 180).m_171488_(-9.0F, -27.0F, -15.0F, 3.0F, 6.0F, 3.0F, new CubeDeformation(0.0F)).m_171514_(114, 180)
						.m_171488_(9.0F, -27.0F, -15.0F, 3.0F, 3.0F, 3.0F, new CubeDeformation(0.0F)).m_171514_(119, 182).m_171488_(-12.0F, -27.0F, -15.0F, 3.0F, 3.0F, 3.0F, new CubeDeformation(0.0F)).m_171514_(117, 180)
						.m_171488_(9.0F, -36.0F, -15.0F, 3.0F, 3.0F, 3.0F, new CubeDeformation(0.0F)).m_171514_(117, 181).m_171488_(-12.0F, -36.0F, -15.0F, 3.0F, 3.0F, 3.0F, new CubeDeformation(0.0F)).m_171514_(117, 180)
						.m_171488_(6.0F, -39.0F, -15.0F, 3.0F, 6.0F, 3.0F, new CubeDeformation(0.0F)).m_171514_(112, 179).m_171488_(-9.0F, -39.0F, -15.0F, 3.0F, 6.0F, 3.0F, new CubeDeformation(0.0F)).m_171514_(114, 177)
						.m_171488_(3.0F, -48.0F, -15.0F, 3.0F, 12.0F, 3.0F, new CubeDeformation(0.0F)).m_171514_(114, 177).m_171488_(-6.0F, -48.0F, -15.0F, 3.0F, 12.0F, 3.0F, new CubeDeformation(0.0F)).m_171514_(116, 183)
						.m_171488_(3.0F, -48.0F, -12.0F, 3.0F, 3.0F, 3.0F, new CubeDeformation(0.0F)).m_171514_(109, 177).m_171488_(-6.0F, -48.0F, -12.0F, 3.0F, 3.0F, 3.0F, new CubeDeformation(0.0F)).m_171514_(117, 177)
						.m_171488_(9.0F, -36.0F, -18.0F, 3.0F, 12.0F, 3.0F, new CubeDeformation(0.0F)).m_171514_(114, 177).m_171488_(-12.0F, -36.0F, -18.0F, 3.0F, 12.0F, 3.0F, new CubeDeformation(0.0F)),
				PartPose.m_171419_(0.0F, -36.0F, 0.0F));
		// Several cubes have a zero size on one axis (24x0x12 at y 36, 18x9x0 at z 6, 0x9x12 at x
		// -9 and 9), so each renders as a single flat face. Body shares Head's pivot, with body
		// cubes running down from y 0 to 36 and head cubes up to -24.
		Waist.m_171599_("Body",
				CubeListBuilder.m_171558_().m_171514_(16, 16).m_171488_(-12.0F, 0.0F, -6.0F, 24.0F, 15.0F, 12.0F, new CubeDeformation(0.0F)).m_171514_(48, 72).m_171488_(-12.0F, 24.0F, -6.0F, 24.0F, 12.0F, 12.0F, new CubeDeformation(0.0F))
						.m_171514_(14, 28).m_171488_(-12.0F, 36.0F, -6.0F, 24.0F, 0.0F, 12.0F, new CubeDeformation(0.0F)).m_171514_(54, 87).m_171488_(-9.0F, 15.0F, 6.0F, 18.0F, 9.0F, 0.0F, new CubeDeformation(0.0F)).m_171514_(61, 70)
						.m_171488_(-9.0F, 15.0F, -6.0F, 18.0F, 9.0F, 2.0F, new CubeDeformation(0.0F)).m_171514_(27, 29).m_171488_(-10.5F, 21.0F, -3.0F, 3.0F, 3.0F, 6.0F, new CubeDeformation(0.0F)).m_171514_(27, 29)
						.m_171488_(7.5F, 21.0F, -3.0F, 3.0F, 3.0F, 6.0F, new CubeDeformation(0.0F)).m_171514_(27, 29).m_171488_(7.5F, 18.0F, -3.0F, 3.0F, 3.0F, 6.0F, new CubeDeformation(0.0F)).m_171514_(27, 29)
						.m_171488_(-10.5F, 18.0F, -3.0F, 3.0F, 3.0F, 6.0F, new CubeDeformation(0.0F)).m_171514_(17, 21).m_171488_(-9.0F, 15.0F, -6.0F, 0.0F, 9.0F, 12.0F, new CubeDeformation(0.0F)).m_171514_(17, 21)
						.m_171488_(9.0F, 15.0F, -6.0F, 0.0F, 9.0F, 12.0F, new CubeDeformation(0.0F)).m_171514_(33, 61).m_171488_(-12.5F, -0.5F, 5.5F, 25.0F, 22.0F, 1.0F, new CubeDeformation(0.25F)),
				PartPose.m_171419_(0.0F, -36.0F, 0.0F));
		// Arms pivot at x -15 and 15 from Waist, and their cubes start at y -6, so each joint sits
		// 6 units below the top of the upper arm.
		PartDefinition RightArm = Waist.m_171599_("RightArm",
				CubeListBuilder.m_171558_().m_171514_(40, 16).m_171488_(-6.0F, -6.0F, -6.0F, 9.0F, 18.0F, 12.0F, new CubeDeformation(0.0F)).m_171514_(122, 47).m_171488_(-6.5F, -6.5F, -6.5F, 10.0F, 19.0F, 13.0F, new CubeDeformation(0.25F)),
				PartPose.m_171419_(-15.0F, -30.0F, 0.0F));
		// The forearm pivot lies 12 below the arm pivot, where the upper arm cube (y -6 to 12)
		// ends.
		PartDefinition RightForearm = RightArm.m_171599_("RightForearm",
				CubeListBuilder.m_171558_().m_171514_(40, 34).m_171488_(-6.0F, 0.0F, -6.0F, 9.0F, 18.0F, 12.0F, new CubeDeformation(0.0F)).m_171514_(122, 66).m_171488_(-6.5F, 0.0F, -6.5F, 10.0F, 18.5F, 13.0F, new CubeDeformation(0.25F)),
				PartPose.m_171419_(0.0F, 12.0F, 0.0F));
		// This six-value pose adds a rotation of 1.5708 radians, a quarter turn, on the first
		// axis. Every cube below, cube_r children included, is laid out in that turned frame,
		// whose origin sits at (24.2, 36, 14) from the forearm pivot.
		PartDefinition bone3 = RightForearm.m_171599_("bone3",
				CubeListBuilder.m_171558_()
						.m_171514_(0, 0).m_171488_(-27.0F, -21.0F, 21.0F, 3.0F, 15.0F, 3.0F, new CubeDeformation(0.0F)).m_171514_(0, 0).m_171488_(-28.1F, -10.4F, 20.1F, 5.0F, 5.0F, 4.0F, new CubeDeformation(0.0F)).m_171514_(120, 105)
						.m_171488_(-25.5F, -123.0F, 15.0F, 0.0F, 75.0F, 12.0F, new CubeDeformation(0.0F)).m_171514_(62, 43).m_171488_(-26.6F, -69.0F, 18.0F, 2.0F, 45.0F, 9.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(24.2F, 36.0F, 14.0F, 1.5708F, 0.0F, 0.0F));
		// Each of the five cube_r children tilts a further 0.7854 radians, an eighth turn, on the
		// same axis as bone3; all sit at x -24, next to bone3's own cubes that start between x
		// -28.1 and -24.
		bone3.m_171599_("cube_r1", CubeListBuilder.m_171558_().m_171514_(117, 177).m_171488_(-3.0F, -21.0F, -2.1F, 3.0F, 9.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-24.0F, 6.0F, 39.0F, 0.7854F, 0.0F, 0.0F));
		bone3.m_171599_("cube_r2", CubeListBuilder.m_171558_().m_171514_(112, 176).m_171488_(-3.0F, -21.0F, -2.7F, 3.0F, 9.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-24.0F, -15.0F, 42.0F, 0.7854F, 0.0F, 0.0F));
		bone3.m_171599_("cube_r3", CubeListBuilder.m_171558_().m_171514_(111, 177).m_171488_(-3.0F, -21.6F, -9.0F, 3.0F, 3.0F, 9.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-24.0F, 6.0F, 36.0F, 0.7854F, 0.0F, 0.0F));
		bone3.m_171599_("cube_r4", CubeListBuilder.m_171558_().m_171514_(105, 177).m_171488_(-3.0F, -21.3F, -9.0F, 3.0F, 3.0F, 9.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-24.0F, -15.0F, 33.0F, 0.7854F, 0.0F, 0.0F));
		bone3.m_171599_("cube_r5", CubeListBuilder.m_171558_().m_171514_(56, 78).m_171488_(-2.7F, -27.0F, -9.3F, 3.0F, 9.0F, 9.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-24.0F, -12.0F, 42.0F, 0.7854F, 0.0F, 0.0F));
		// Cubes start at x -3 rather than RightArm's -6, so the 9-wide box spans -3 to 6 here and
		// -6 to 3 on the right, each extending outward.
		PartDefinition LeftArm = Waist.m_171599_("LeftArm",
				CubeListBuilder.m_171558_().m_171514_(32, 48).m_171488_(-3.0F, -6.0F, -6.0F, 9.0F, 18.0F, 12.0F, new CubeDeformation(0.0F)).m_171514_(97, 142).m_171488_(-3.5F, -6.5F, -6.5F, 10.0F, 19.0F, 13.0F, new CubeDeformation(0.25F)),
				PartPose.m_171419_(15.0F, -30.0F, 0.0F));
		LeftArm.m_171599_("LeftForearm",
				CubeListBuilder.m_171558_().m_171514_(32, 66).m_171488_(-3.0F, 0.0F, -6.0F, 9.0F, 18.0F, 12.0F, new CubeDeformation(0.0F)).m_171514_(97, 161).m_171488_(-3.5F, 0.0F, -6.5F, 10.0F, 18.5F, 13.0F, new CubeDeformation(0.25F)),
				PartPose.m_171419_(0.0F, 12.0F, 0.0F));
		// wing1 and wing mirror each other across x: pivots at 8.2 and -7.4, the same first
		// rotation -1.4342, and opposite signs on the other two (-0.5765, 0.8831 against 0.5765,
		// -0.8831). The 36x0x36 cube is a flat sheet.
		PartDefinition wing1 = Waist.m_171599_("wing1",
				CubeListBuilder.m_171558_()
						.m_171514_(16, 65).m_171480_().m_171488_(0.4F, -2.4F, -2.6F, 36.0F, 5.0F, 5.0F, new CubeDeformation(0.0F)).m_171555_(false).m_171514_(26, 156).m_171480_()
						.m_171488_(0.3965F, -0.0035F, 1.3035F, 36.0F, 0.0F, 36.0F, new CubeDeformation(0.01F)).m_171555_(false),
				PartPose.m_171423_(8.2F, -38.0F, 6.0F, -1.4342F, -0.5765F, 0.8831F));
		// bone's offset 28.6 plus its cube start 8.2 places this segment from 36.8 to 72.8 along
		// x, past the first spar (0.4 to 36.4) and ending near wingtip1's pivot at 72.15; bone2
		// mirrors it with -28.6 and -43.8.
		wing1.m_171599_("bone",
				CubeListBuilder.m_171558_()
						.m_171514_(16, 65).m_171480_().m_171488_(8.2F, -14.75F, -1.3F, 36.0F, 5.0F, 5.0F, new CubeDeformation(0.0F)).m_171555_(false).m_171514_(29, 156).m_171480_()
						.m_171488_(8.1965F, -12.3535F, 2.6035F, 36.0F, 0.0F, 36.0F, new CubeDeformation(0.01F)).m_171555_(false),
				PartPose.m_171419_(28.6F, 12.35F, -1.3F));
		// wingtip1 sits 72.15 along x from wing1's pivot, about two 36-long spans out, and bends a
		// further 0.3491 radians (about 20 degrees) on the last axis; its mirror uses -72.15 and
		// -0.3491.
		wing1.m_171599_("wingtip1",
				CubeListBuilder.m_171558_()
						.m_171514_(23, 73).m_171480_().m_171488_(0.4F, -1.7F, 0.0F, 36.0F, 3.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false).m_171514_(65, 156).m_171480_()
						.m_171488_(0.3965F, -0.0035F, 2.6035F, 36.0F, 0.0F, 36.0F, new CubeDeformation(0.01F)).m_171555_(false),
				PartPose.m_171423_(72.15F, 0.0F, -1.3F, 0.0F, 0.0F, 0.3491F));
		PartDefinition wing = Waist.m_171599_("wing",
				CubeListBuilder.m_171558_().m_171514_(17, 65).m_171488_(-36.0F, -2.4F, -2.6F, 36.0F, 5.0F, 5.0F, new CubeDeformation(0.0F)).m_171514_(24, 156).m_171488_(-36.0035F, -0.0035F, 1.3035F, 36.0F, 0.0F, 36.0F, new CubeDeformation(0.01F)),
				PartPose.m_171423_(-7.4F, -38.0F, 6.0F, -1.4342F, 0.5765F, -0.8831F));
		wing.m_171599_("bone2",
				CubeListBuilder.m_171558_().m_171514_(17, 65).m_171488_(-43.8F, -14.75F, -1.3F, 36.0F, 5.0F, 5.0F, new CubeDeformation(0.0F)).m_171514_(29, 156).m_171488_(-43.8035F, -12.3535F, 2.6035F, 36.0F, 0.0F, 36.0F, new CubeDeformation(0.01F)),
				PartPose.m_171419_(-28.6F, 12.35F, -1.3F));
		wing.m_171599_("wingtip",
				CubeListBuilder.m_171558_().m_171514_(25, 69).m_171488_(-36.0F, -1.7F, 0.0F, 36.0F, 3.0F, 3.0F, new CubeDeformation(0.0F)).m_171514_(68, 156).m_171488_(-36.0035F, -0.0035F, 2.6035F, 36.0F, 0.0F, 36.0F, new CubeDeformation(0.01F)),
				PartPose.m_171423_(-72.15F, 0.0F, -1.3F, 0.0F, 0.0F, -0.3491F));
		// Each chest group holds no cubes and no rotation; its child carries the tilt at zero
		// offset, so it turns about the group pivot (-9.82, -17.5, -6.6) from Waist. The left
		// group uses x 3.38 and negates the last two rotation values.
		PartDefinition rightboob = Waist.m_171599_("rightboob", CubeListBuilder.m_171558_(), PartPose.m_171419_(-9.82F, -17.5F, -6.6F));
		rightboob.m_171599_("cube_r6", CubeListBuilder.m_171558_().m_171514_(48, 169).m_171488_(-4.75F, -13.99F, -8.25F, 13.0F, 13.0F, 10.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, -0.5633F, 0.0702F, 0.1106F));
		PartDefinition leftboob = Waist.m_171599_("leftboob", CubeListBuilder.m_171558_(), PartPose.m_171419_(3.38F, -17.5F, -6.6F));
		leftboob.m_171599_("cube_r7", CubeListBuilder.m_171558_().m_171514_(47, 169).m_171488_(-1.45F, -13.0F, -8.25F, 13.0F, 13.0F, 10.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, -0.5633F, -0.0702F, -0.1106F));
		// All texture offsets above, up to about (119, 182) for the small head cubes, are read
		// against this 192 by 192 sheet.
		return LayerDefinition.m_171565_(meshdefinition, 192, 192);
	}

	/**
	 * Nothing in this body changes any part, so each part keeps the pose given in createBodyLayer
	 * and all six arguments go unused.
	 */
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// Only the three root parts are drawn here; every other part was added beneath one of
		// these in createBodyLayer, with Waist carrying everything above the legs.
		RightLeg.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		LeftLeg.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		Waist.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
