/*
 * Client-side rendering for the succubus entity: two baked meshes (a 64x64 body and a 128x128
 * sword) are registered as layer definitions, and a scaled MobRenderer draws the body while
 * SwordLayer draws the sword attached to the right forearm. The per-entity animation state is the
 * ACT map, which set() fills with an action number and the tick it began, and which action() and
 * time() read back. Model.m_6973_ resets every part, builds an idle walk pose and then overrides
 * it according to the current action and the ticks since it started. SwordLayer reads the sword
 * angles the model stored in that same pass, so the model must be posed before the layer draws.
 */
package net.mcreator.spiderstitanfall.succubus.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.HashMap;
import java.util.Map;

import net.mcreator.spiderstitanfall.entity.SuccubusEntity;
import net.mcreator.spiderstitanfall.init.SpidersTitanfallModEntities;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.joml.Quaternionf;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class SuccubusClient {

	/**
	 * SKIN is the body texture the renderer returns, SWORD_TEX textures both sword passes, and
	 * SWIRL is the scrolling overlay drawn on the core.
	 */
	static final ResourceLocation SKIN = new ResourceLocation("spiders_titanfall", "textures/entities/succubus-minecraft.png");
	static final ResourceLocation SWORD_TEX = new ResourceLocation("spiders_titanfall", "textures/entities/portal_sword.png");
	static final ResourceLocation SWIRL = new ResourceLocation("spiders_titanfall", "textures/entities/portal_swirl.png");

	/**
	 * Each location is bound to its mesh supplier in layers() and baked in renderers() under the
	 * same key, so the two uses must stay identical.
	 */
	static final ModelLayerLocation SWORD = new ModelLayerLocation(new ResourceLocation("spiders_titanfall", "portal_sword"), "main");
	static final ModelLayerLocation BODY = new ModelLayerLocation(new ResourceLocation("spiders_titanfall", "succubus_boss"), "main");

	// entity id -> {action, tick the action started}
	static final Map<Integer, int[]> ACT = new HashMap<>();
	static final float GRIP = 6.5F;

	public static void set(int id, int action) {
		// When the client has no level, or the id matches no entity there, the start tick is
		// recorded as 0.
		Entity e = Minecraft.m_91087_().f_91073_ == null ? null : Minecraft.m_91087_().f_91073_.m_6815_(id);
		// Replaces any earlier entry for the id, so starting a new action (or the same one again)
		// restarts its clock.
		ACT.put(id, new int[] {action, e == null ? 0 : e.f_19797_});
	}

	public static int action(Entity e) {
		// An id with no entry reports action 0, which Model.m_6973_ treats as the idle pose.
		int[] d = ACT.get(e.m_19879_());
		return d == null ? 0 : d[0];
	}

	public static float time(Entity e, float pt) {
		int[] d = ACT.get(e.m_19879_());
		// Elapsed ticks plus the partial tick; for example, a start tick of 100, f_19797_ at 112
		// and pt 0.5 give 12.5. It returns 0 when the entity has no entry.
		return d == null ? 0 : (float) e.f_19797_ - d[1] + pt;
	}

	// the sword model, drawn in the right hand by SwordLayer
	static LayerDefinition swordMesh() {
		// Builds one "sword" part at the origin that holds every blade, guard and grip cube, with
		// the horn pieces and the core as its children. The texture offsets index into the 128x128
		// sheet declared at the end.
		MeshDefinition mesh = new MeshDefinition();
		PartDefinition root = mesh.m_171576_();
		PartDefinition p = root.m_171599_("sword", CubeListBuilder.m_171558_().m_171514_(0, 0)
				.m_171481_(-1.5F, -14.0F, -1.5F, 3.0F, 3.0F, 3.0F).m_171514_(13, 0)
				.m_171481_(-0.5F, -15.0F, -0.5F, 1.0F, 1.0F, 1.0F).m_171514_(18, 0)
				.m_171481_(-1.0F, -11.0F, -1.0F, 2.0F, 1.0F, 2.0F).m_171514_(27, 0)
				.m_171488_(-1.0F, -10.0F, -1.0F, 2.0F, 9.0F, 2.0F, new CubeDeformation(-0.25F, 0.0F, -0.25F)).m_171514_(36, 0)
				.m_171481_(-1.5F, -1.0F, -1.5F, 3.0F, 1.0F, 3.0F).m_171514_(49, 0)
				.m_171488_(-4.0F, -0.25F, -1.0F, 8.0F, 2.0F, 2.0F, new CubeDeformation(0.0F, -0.25F, 0.0F)).m_171514_(70, 0)
				.m_171488_(-4.0F, 5.75F, -1.0F, 8.0F, 2.0F, 2.0F, new CubeDeformation(0.0F, -0.25F, 0.0F)).m_171514_(91, 0)
				.m_171488_(-4.25F, 1.75F, -1.0F, 2.0F, 4.0F, 2.0F, new CubeDeformation(-0.25F, 0.25F, 0.0F)).m_171514_(100, 0)
				.m_171488_(2.25F, 1.75F, -1.0F, 2.0F, 4.0F, 2.0F, new CubeDeformation(-0.25F, 0.25F, 0.0F)).m_171514_(109, 0)
				.m_171488_(-5.0F, 1.75F, -1.0F, 1.0F, 4.0F, 2.0F, new CubeDeformation(0.0F, -0.25F, -0.25F)).m_171514_(116, 0)
				.m_171488_(4.0F, 1.75F, -1.0F, 1.0F, 4.0F, 2.0F, new CubeDeformation(0.0F, -0.25F, -0.25F)).m_171514_(123, 0)
				.m_171481_(-7.0F, 1.0F, -0.5F, 1.0F, 6.0F, 1.0F).m_171514_(0, 12)
				.m_171481_(6.0F, 1.0F, -0.5F, 1.0F, 6.0F, 1.0F).m_171514_(5, 12)
				.m_171481_(-7.5F, 3.0F, -0.5F, 2.0F, 1.0F, 1.0F).m_171514_(12, 12)
				.m_171481_(5.5F, 3.0F, -0.5F, 2.0F, 1.0F, 1.0F).m_171514_(19, 12)
				.m_171488_(-6.0F, 6.0F, -1.0F, 1.0F, 2.0F, 2.0F, new CubeDeformation(0.0F, 0.0F, -0.25F)).m_171514_(26, 12)
				.m_171488_(5.0F, 6.0F, -1.0F, 1.0F, 2.0F, 2.0F, new CubeDeformation(0.0F, 0.0F, -0.25F)).m_171514_(33, 12)
				.m_171488_(-3.0F, 7.25F, -1.0F, 6.0F, 2.0F, 2.0F, new CubeDeformation(0.0F, -0.25F, 0.1F)).m_171514_(50, 12)
				.m_171488_(-2.5F, 8.75F, -1.0F, 5.0F, 2.0F, 2.0F, new CubeDeformation(0.0F, -0.25F, 0.1F)).m_171514_(65, 12)
				.m_171488_(-3.5F, 10.5F, -1.0F, 7.0F, 3.0F, 2.0F, new CubeDeformation(0.0F, 0.0F, 0.2F)).m_171514_(84, 12)
				.m_171488_(-2.5F, 13.25F, -1.0F, 5.0F, 2.0F, 2.0F, new CubeDeformation(0.0F, -0.25F, 0.2F)).m_171514_(99, 12)
				.m_171488_(-0.5F, 9.75F, -1.7F, 1.0F, 6.0F, 1.0F, new CubeDeformation(0.0F, -0.25F, -0.3F)).m_171514_(104, 12)
				.m_171488_(-2.0F, 11.5F, -1.7F, 4.0F, 1.0F, 1.0F, new CubeDeformation(-0.2F, 0.0F, -0.3F)).m_171514_(115, 12)
				.m_171488_(-3.5F, 15.0F, -1.0F, 1.0F, 26.0F, 2.0F, new CubeDeformation(0.0F, 0.0F, -0.1F)).m_171514_(122, 12)
				.m_171488_(2.5F, 15.0F, -1.0F, 1.0F, 26.0F, 2.0F, new CubeDeformation(0.0F, 0.0F, -0.1F)).m_171514_(0, 41)
				.m_171488_(-4.35F, 18.0F, -0.5F, 1.0F, 3.0F, 1.0F, new CubeDeformation(-0.15F, 0.0F, 0.2F)).m_171514_(5, 41)
				.m_171488_(3.35F, 18.0F, -0.5F, 1.0F, 3.0F, 1.0F, new CubeDeformation(-0.15F, 0.0F, 0.2F)).m_171514_(10, 41)
				.m_171488_(-4.35F, 27.0F, -0.5F, 1.0F, 3.0F, 1.0F, new CubeDeformation(-0.15F, 0.0F, 0.2F)).m_171514_(15, 41)
				.m_171488_(3.35F, 27.0F, -0.5F, 1.0F, 3.0F, 1.0F, new CubeDeformation(-0.15F, 0.0F, 0.2F)).m_171514_(20, 41)
				.m_171488_(-4.35F, 36.0F, -0.5F, 1.0F, 3.0F, 1.0F, new CubeDeformation(-0.15F, 0.0F, 0.2F)).m_171514_(25, 41)
				.m_171488_(3.35F, 36.0F, -0.5F, 1.0F, 3.0F, 1.0F, new CubeDeformation(-0.15F, 0.0F, 0.2F)).m_171514_(30, 41)
				.m_171488_(-3.0F, 41.0F, -1.0F, 6.0F, 2.0F, 2.0F, new CubeDeformation(0.0F, 0.0F, -0.1F)).m_171514_(47, 41)
				.m_171488_(-2.0F, 43.0F, -1.0F, 4.0F, 2.0F, 2.0F, new CubeDeformation(0.0F, 0.0F, -0.2F)).m_171514_(60, 41)
				.m_171488_(-1.0F, 45.0F, -0.5F, 2.0F, 2.0F, 1.0F, new CubeDeformation(0.0F, 0.0F, 0.2F)).m_171514_(67, 41)
				.m_171488_(-0.5F, 46.75F, -0.5F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.0F, -0.25F, 0.0F)),
				PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F));
		// The "horns" part has no cubes and only groups nothing; the four horn parts that follow
		// hang directly off "sword".
		p.m_171599_("horns", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F));
		// Each horn pair mirrors the other: the left piece sits at x 4.0 (or 6.5) and tilts by a
		// negative Z angle, the right at -4.0 (or -6.5) with the same angle positive.
		p.m_171599_("horn_l1", CubeListBuilder.m_171558_().m_171514_(72, 41).m_171488_(-0.4F, -5.0F, -0.5F, 1.0F, 5.0F, 1.0F, new CubeDeformation(0.1F, 0.0F, 0.0F)).m_171514_(77, 41)
				.m_171488_(-0.25F, -7.0F, -0.5F, 1.0F, 2.0F, 1.0F, new CubeDeformation(-0.05F, 0.0F, -0.1F)), PartPose.m_171423_(4.0F, 0.5F, 0.0F, 0.0F, 0.0F, -0.35F));
		p.m_171599_("horn_r1", CubeListBuilder.m_171558_().m_171514_(82, 41).m_171488_(-0.6F, -5.0F, -0.5F, 1.0F, 5.0F, 1.0F, new CubeDeformation(0.1F, 0.0F, 0.0F)).m_171514_(87, 41)
				.m_171488_(-0.75F, -7.0F, -0.5F, 1.0F, 2.0F, 1.0F, new CubeDeformation(-0.05F, 0.0F, -0.1F)), PartPose.m_171423_(-4.0F, 0.5F, 0.0F, 0.0F, 0.0F, 0.35F));
		p.m_171599_("horn_l2", CubeListBuilder.m_171558_().m_171514_(92, 41).m_171488_(-0.45F, -4.0F, -0.5F, 1.0F, 4.0F, 1.0F, new CubeDeformation(0.05F, 0.0F, 0.0F)).m_171514_(97, 41)
				.m_171488_(-0.4F, -5.75F, -0.5F, 1.0F, 2.0F, 1.0F, new CubeDeformation(-0.1F, -0.25F, -0.1F)), PartPose.m_171423_(6.5F, 1.0F, 0.0F, 0.0F, 0.0F, -0.6F));
		p.m_171599_("horn_r2", CubeListBuilder.m_171558_().m_171514_(102, 41).m_171488_(-0.55F, -4.0F, -0.5F, 1.0F, 4.0F, 1.0F, new CubeDeformation(0.05F, 0.0F, 0.0F)).m_171514_(107, 41)
				.m_171488_(-0.6F, -5.75F, -0.5F, 1.0F, 2.0F, 1.0F, new CubeDeformation(-0.1F, -0.25F, -0.1F)), PartPose.m_171423_(-6.5F, 1.0F, 0.0F, 0.0F, 0.0F, 0.6F));
		// The core is a separate child so SwordLayer can hide it during the main pass and draw it
		// again with full-bright light and the swirl overlay.
		p.m_171599_("core", CubeListBuilder.m_171558_().m_171514_(112, 41).m_171488_(-1.0F, 2.0F, -0.5F, 2.0F, 2.0F, 1.0F, new CubeDeformation(0.0F, 0.0F, 0.1F)).m_171514_(119, 41)
				.m_171488_(-0.5F, 1.5F, -0.5F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F, 0.0F, 0.15F)).m_171514_(0, 48)
				.m_171488_(-1.5F, 2.5F, -0.5F, 3.0F, 1.0F, 1.0F, new CubeDeformation(0.0F, 0.0F, 0.15F)).m_171514_(9, 48)
				.m_171488_(-2.5F, 14.75F, -0.5F, 5.0F, 26.0F, 1.0F, new CubeDeformation(0.0F, 0.25F, -0.2F)).m_171514_(22, 48)
				.m_171488_(-2.0F, 41.0F, -0.5F, 4.0F, 2.0F, 1.0F, new CubeDeformation(0.0F, 0.0F, -0.2F)).m_171514_(33, 48)
				.m_171488_(-1.0F, 43.0F, -0.5F, 2.0F, 2.0F, 1.0F, new CubeDeformation(0.0F, 0.0F, -0.2F)),
				PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F));
		return LayerDefinition.m_171565_(mesh, 128, 128);
	}

	/**
	 * Lays out the body as a Waist part carrying head, torso and arms, with the two legs attached
	 * to the root instead. Turning or lowering the Waist therefore moves the upper body while the
	 * legs stay put, and each arm and leg ends in a lower segment hung from its end.
	 */
	static LayerDefinition bodyMesh() {
		MeshDefinition mesh = new MeshDefinition();
		PartDefinition root = mesh.m_171576_();
		// The Waist pivots at y 12, the same height as the leg pivots, and Head and Body are
		// offset by -12 to cancel that. This keeps their cubes where they would be on the root
		// while they still turn about the hip.
		PartDefinition w = root.m_171599_("Waist", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 12.0F, 0.0F));
		w.m_171599_("Head", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, new CubeDeformation(0.0F)).m_171514_(32, 0)
				.m_171488_(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, new CubeDeformation(0.5F)).m_171514_(60, 42)
				.m_171488_(2.0F, -7.0F, -5.0F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)).m_171514_(60, 42)
				.m_171488_(-3.0F, -7.0F, -5.0F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)).m_171514_(60, 42)
				.m_171488_(3.0F, -7.0F, -5.0F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)).m_171514_(60, 42)
				.m_171488_(-4.0F, -7.0F, -5.0F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)).m_171514_(60, 42)
				.m_171488_(3.0F, -10.0F, -5.0F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)).m_171514_(60, 42)
				.m_171488_(-4.0F, -10.0F, -5.0F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)).m_171514_(60, 42)
				.m_171488_(2.0F, -11.0F, -5.0F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)).m_171514_(60, 42)
				.m_171488_(-3.0F, -11.0F, -5.0F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)).m_171514_(58, 43)
				.m_171488_(1.0F, -11.0F, -5.0F, 1.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)).m_171514_(58, 43)
				.m_171488_(-2.0F, -11.0F, -5.0F, 1.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)).m_171514_(59, 44)
				.m_171488_(1.0F, -11.0F, -3.0F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)).m_171514_(59, 44)
				.m_171488_(1.0F, -11.0F, -3.0F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)).m_171514_(59, 44)
				.m_171488_(-2.0F, -11.0F, -3.0F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)).m_171514_(60, 42)
				.m_171488_(3.0F, -10.0F, -6.0F, 1.0F, 4.0F, 1.0F, new CubeDeformation(0.0F)).m_171514_(60, 42)
				.m_171488_(-4.0F, -10.0F, -6.0F, 1.0F, 4.0F, 1.0F, new CubeDeformation(0.0F)),
				PartPose.m_171419_(0.0F, -12.0F, 0.0F));
		// The torso cubes, including the zero-thickness panels, share this one part, so they all
		// move with the Waist.
		PartDefinition body = w.m_171599_("Body", CubeListBuilder.m_171558_().m_171514_(16, 16).m_171488_(-4.0F, 0.0F, -2.0F, 8.0F, 6.0F, 4.0F, new CubeDeformation(0.0F)).m_171514_(16, 24)
				.m_171488_(-4.0F, 8.0F, -2.0F, 8.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)).m_171514_(14, 28).m_171488_(-4.0F, 12.0F, -2.0F, 8.0F, 0.0F, 4.0F, new CubeDeformation(0.0F))
				.m_171514_(21, 25).m_171488_(-3.0F, 5.0F, 2.0F, 6.0F, 3.0F, 0.0F, new CubeDeformation(0.0F)).m_171514_(21, 25).m_171488_(-3.0F, 5.0F, -2.0F, 6.0F, 3.0F, 0.0F, new CubeDeformation(0.0F))
				.m_171514_(27, 29).m_171488_(-3.5F, 7.0F, -1.0F, 1.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)).m_171514_(27, 29).m_171488_(2.5F, 7.0F, -1.0F, 1.0F, 1.0F, 2.0F, new CubeDeformation(0.0F))
				.m_171514_(27, 29).m_171488_(2.5F, 6.0F, -1.0F, 1.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)).m_171514_(27, 29).m_171488_(-3.5F, 6.0F, -1.0F, 1.0F, 1.0F, 2.0F, new CubeDeformation(0.0F))
				.m_171514_(17, 21).m_171488_(-3.0F, 5.0F, -2.0F, 0.0F, 3.0F, 4.0F, new CubeDeformation(0.0F)).m_171514_(17, 21).m_171488_(3.0F, 5.0F, -2.0F, 0.0F, 3.0F, 4.0F, new CubeDeformation(0.0F))
				.m_171514_(24, 37).m_171488_(-4.0F, 0.0F, 2.0F, 8.0F, 7.0F, 0.0F, new CubeDeformation(0.25F)),
				PartPose.m_171419_(0.0F, -12.0F, 0.0F));
		// cube_r1 and cube_r2 are mirror images: the same X tilt, with the Y and Z angles negated
		// between them.
		body.m_171599_("cube_r1", CubeListBuilder.m_171558_().m_171514_(29, 21).m_171488_(-0.5F, 0.0F, -2.5F, 4.0F, 0.0F, 3.0F, new CubeDeformation(0.0F)).m_171514_(21, 18)
				.m_171488_(-0.5F, -4.0F, -2.5F, 4.0F, 4.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.0F, 6.0F, -2.0F, -0.5633F, -0.0702F, -0.1106F));
		body.m_171599_("cube_r2", CubeListBuilder.m_171558_().m_171514_(29, 21).m_171488_(-1.5F, -0.3F, -2.5F, 4.0F, 0.0F, 3.0F, new CubeDeformation(0.0F)).m_171514_(17, 18)
				.m_171488_(-1.5F, -4.3F, -2.5F, 4.0F, 4.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-3.0F, 6.0F, -2.0F, -0.5633F, 0.0702F, 0.1106F));
		// Each arm and leg pairs a base cube with a copy inflated by 0.25 from a second texture
		// region. Both the forearm and the shin pivot at the far end of their parent, 4 and 6
		// units down respectively.
		PartDefinition ra = w.m_171599_("RightArm", CubeListBuilder.m_171558_().m_171514_(40, 16).m_171481_(-2.0F, -2.0F, -2.0F, 3.0F, 6.0F, 4.0F).m_171514_(40, 32)
				.m_171488_(-2.0F, -2.0F, -2.0F, 3.0F, 6.0F, 4.0F, new CubeDeformation(0.25F)), PartPose.m_171419_(-5.0F, -10.0F, 0.0F));
		ra.m_171599_("RightFore", CubeListBuilder.m_171558_().m_171514_(40, 22).m_171481_(-2.0F, 0.0F, -2.0F, 3.0F, 6.0F, 4.0F).m_171514_(40, 38)
				.m_171488_(-2.0F, 0.0F, -2.0F, 3.0F, 6.0F, 4.0F, new CubeDeformation(0.25F)), PartPose.m_171419_(0.0F, 4.0F, 0.0F));
		PartDefinition la = w.m_171599_("LeftArm", CubeListBuilder.m_171558_().m_171514_(32, 48).m_171481_(-1.0F, -2.0F, -2.0F, 3.0F, 6.0F, 4.0F).m_171514_(48, 48)
				.m_171488_(-1.0F, -2.0F, -2.0F, 3.0F, 6.0F, 4.0F, new CubeDeformation(0.25F)), PartPose.m_171419_(5.0F, -10.0F, 0.0F));
		la.m_171599_("LeftFore", CubeListBuilder.m_171558_().m_171514_(32, 54).m_171481_(-1.0F, 0.0F, -2.0F, 3.0F, 6.0F, 4.0F).m_171514_(48, 54)
				.m_171488_(-1.0F, 0.0F, -2.0F, 3.0F, 6.0F, 4.0F, new CubeDeformation(0.25F)), PartPose.m_171419_(0.0F, 4.0F, 0.0F));
		PartDefinition rl = root.m_171599_("RightLeg", CubeListBuilder.m_171558_().m_171514_(0, 16).m_171481_(-2.0F, 0.0F, -2.0F, 4.0F, 6.0F, 4.0F).m_171514_(0, 32)
				.m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 6.0F, 4.0F, new CubeDeformation(0.25F)), PartPose.m_171419_(-1.9F, 12.0F, 0.0F));
		rl.m_171599_("RightShin", CubeListBuilder.m_171558_().m_171514_(0, 22).m_171481_(-2.0F, 0.0F, -2.0F, 4.0F, 6.0F, 4.0F).m_171514_(0, 38)
				.m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 6.0F, 4.0F, new CubeDeformation(0.25F)), PartPose.m_171419_(0.0F, 6.0F, 0.0F));
		PartDefinition ll = root.m_171599_("LeftLeg", CubeListBuilder.m_171558_().m_171514_(16, 48).m_171481_(-2.0F, 0.0F, -2.0F, 4.0F, 6.0F, 4.0F).m_171514_(0, 48)
				.m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 6.0F, 4.0F, new CubeDeformation(0.25F)), PartPose.m_171419_(1.9F, 12.0F, 0.0F));
		ll.m_171599_("LeftShin", CubeListBuilder.m_171558_().m_171514_(16, 54).m_171481_(-2.0F, 0.0F, -2.0F, 4.0F, 6.0F, 4.0F).m_171514_(0, 54)
				.m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 6.0F, 4.0F, new CubeDeformation(0.25F)), PartPose.m_171419_(0.0F, 6.0F, 0.0F));
		// The body uses a 64x64 texture, half the size of the sword sheet.
		return LayerDefinition.m_171565_(mesh, 64, 64);
	}

	/**
	 * Supplies both mesh builders under the locations the renderer later bakes.
	 */
	@SubscribeEvent
	public static void layers(EntityRenderersEvent.RegisterLayerDefinitions event) {
		event.registerLayerDefinition(SWORD, SuccubusClient::swordMesh);
		event.registerLayerDefinition(BODY, SuccubusClient::bodyMesh);
	}

	/**
	 * The lowest priority runs this handler after other subscribers to the same event.
	 */
	@SubscribeEvent(priority = EventPriority.LOWEST)
	public static void renderers(EntityRenderersEvent.RegisterRenderers event) {
		// The baked BODY layer is wrapped in Model, and 3.5f is the shadow radius.
		event.registerEntityRenderer(SpidersTitanfallModEntities.SUCCUBUS.get(), ctx -> new MobRenderer<SuccubusEntity, Model>(ctx, new Model(ctx.m_174023_(BODY)), 3.5f) {
			{
				// Added in the instance initializer, after the renderer is built, so the layer
				// gets this renderer as its parent and can reach the posed Model.
				this.m_115326_(new SwordLayer(this, ctx.m_174023_(SWORD)));
			}

			// Every succubus uses the single SKIN texture.
			@Override
			public ResourceLocation m_5478_(SuccubusEntity entity) {
				return SKIN;
			}

			// Scales the whole pose uniformly by 7.6, which is 3.8 doubled, before the body and
			// sword layer are drawn.
			@Override
			protected void m_7546_(SuccubusEntity entity, PoseStack ps, float pt) {
				ps.m_85841_(3.8f * 2f, 3.8f * 2f, 3.8f * 2f);
			}

			// Runs the standard setup first, then adds a vertical lift only for action 7.
			@Override
			protected void m_7523_(SuccubusEntity entity, PoseStack ps, float bob, float bodyYaw, float pt) {
				super.m_7523_(entity, ps, bob, bodyYaw, pt);
				int a = action(entity);
				float t = time(entity, pt);
				// During the first 30 ticks of action 7, the lift rises linearly to 0.8 over 12
				// ticks (0.4 at t = 6) plus a ±0.04 sine bob. From tick 30 on, the lift stops at
				// once. The 12-tick ramp matches the ease(t / 12f) of the arm spread in case 7.
				if (a == 7 && t < 30f)
					ps.m_85837_(0.0, Math.min(1f, t / 12f) * 0.8 + Mth.m_14031_(t * 0.5f) * 0.04, 0.0);
			}
		});
	}

	/**
	 * Draws the sword in the right hand by replaying the parent model's part transforms. It then
	 * applies the grip offset, scale and the swordX/Y/Z angles that Model.m_6973_ stored for this
	 * frame.
	 */
	static class SwordLayer extends RenderLayer<SuccubusEntity, Model> {

		final ModelPart sword;
		final ModelPart core;

		SwordLayer(RenderLayerParent<SuccubusEntity, Model> p, ModelPart root) {
			super(p);
			// These child names must match the ones created in swordMesh.
			this.sword = root.m_171324_("sword");
			this.core = this.sword.m_171324_("core");
		}

		/**
		 * Each push in this method has a matching pop: the outer one at the end, and an inner one
		 * around the core pass.
		 */
		@Override
		public void m_6494_(PoseStack ps, MultiBufferSource buffer, int light, SuccubusEntity entity, float limbSwing, float limbSwingAmount, float partialTick, float bob, float headYaw,
				float headPitch) {
			Model m = m_117386_();
			ps.m_85836_();
			// The parent-to-child order Waist, RightArm, RightFore matches the body hierarchy, so
			// the stack ends in the forearm's space. Skipping or reordering a step would detach
			// the sword from the hand.
			m.waist.m_104299_(ps);
			m.rightArm.m_104299_(ps);
			m.rightFore.m_104299_(ps);

			// follow the hand to the palm and tip the blade forward
			ps.m_85837_(-0.03125, 0.325, 0.0);
			// The sword is shrunk to 0.62 before rotating, so the later shift along the blade is
			// scaled too.
			ps.m_85841_(0.62f, 0.62f, 0.62f);
			// The arguments are passed Z, Y, X as rotationZYX expects, so swordX, swordY and
			// swordZ each land on the axis they name.
			ps.m_252781_(new Quaternionf().rotationZYX(m.swordZ, m.swordY, m.swordX));
			// The shift of 0.40625 equals 6.5 model units of 1/16 and moves along the already
			// rotated axis.
			ps.m_252880_(0.0F, 0.40625F, 0.0F);

			// draw the blade without its core, then the core on its own
			sword.f_104203_ = sword.f_104204_ = sword.f_104205_ = 0;
			// Clearing the sword part's own angles leaves its orientation entirely to swordX/Y/Z.
			// Hiding the core keeps it out of this textured pass; it is made visible again right
			// after so the separate pass can draw it.
			core.f_104207_ = false;
			sword.m_104301_(ps, buffer.m_6299_(RenderType.m_110458_(SWORD_TEX)), light, OverlayTexture.f_118083_);
			core.f_104207_ = true;

			// The core is a child of the sword, so drawing it alone first needs the sword part's
			// transform pushed by hand.
			ps.m_85836_();
			sword.m_104299_(ps);
			// the core shell, drawn full-bright
			core.m_104301_(ps, buffer.m_6299_(RenderType.m_234338_(SWORD_TEX)), 0xF000F0, OverlayTexture.f_118083_);
			// the swirl texture scrolling over it
			float sc = bob * 0.02f;
			// The scroll offset comes from bob: at bob 100, sc is 2, giving u 0 and v 3.4 % 1 =
			// 0.4. The overlay is tinted 0.7 red, 0.35 green, full blue and full alpha, at
			// full-bright light.
			core.m_104306_(ps, buffer.m_6299_(RenderType.m_110436_(SWIRL, sc % 1.0f, (sc * 1.7f) % 1.0f)), 0xF000F0, OverlayTexture.f_118083_, 0.7f, 0.35f, 1.0f, 1.0f);
			ps.m_85849_();

			ps.m_85849_();
		}
	}

	/**
	 * Holds the named body parts together with the sword angles. m_6973_ writes both, and
	 * SwordLayer reads the parts and angles in the same frame.
	 */
	public static class Model extends EntityModel<SuccubusEntity> {

		final ModelPart root;
		final ModelPart waist;
		final ModelPart head;
		final ModelPart body;
		final ModelPart rightArm;
		final ModelPart leftArm;
		final ModelPart rightFore;
		final ModelPart leftFore;
		final ModelPart rightLeg;
		final ModelPart leftLeg;
		final ModelPart rightShin;
		final ModelPart leftShin;
		/**
		 * The sword angles are in radians and feed SwordLayer's rotationZYX call.
		 */
		float swordX;
		float swordY;
		float swordZ;

		/**
		 * These lookups must match the part names in bodyMesh, including their nesting: forearms
		 * under arms and shins under legs.
		 */
		Model(ModelPart root) {
			this.root = root;
			this.waist = root.m_171324_("Waist");
			this.head = waist.m_171324_("Head");
			this.body = waist.m_171324_("Body");
			this.rightArm = waist.m_171324_("RightArm");
			this.leftArm = waist.m_171324_("LeftArm");
			this.rightFore = rightArm.m_171324_("RightFore");
			this.leftFore = leftArm.m_171324_("LeftFore");
			this.rightLeg = root.m_171324_("RightLeg");
			this.leftLeg = root.m_171324_("LeftLeg");
			this.rightShin = rightLeg.m_171324_("RightShin");
			this.leftShin = leftLeg.m_171324_("LeftShin");
		}

		@Override
		public void m_7695_(PoseStack ps, VertexConsumer vc, int light, int overlay, float r, float g, float b, float a) {
			// the sword is drawn by SwordLayer
			waist.m_104306_(ps, vc, light, overlay, r, g, b, a);
			// Waist, RightLeg and LeftLeg are the root's only direct children, so these three
			// calls cover the whole body, with head, torso and arms drawn through Waist.
			rightLeg.m_104306_(ps, vc, light, overlay, r, g, b, a);
			leftLeg.m_104306_(ps, vc, light, overlay, r, g, b, a);
		}

		private static float lerp(float a, float b, float t) {
			// Clamping t holds the end value rather than overshooting, so a phase whose timer runs
			// past its span freezes at its target. For example, lerp(-0.25, -2.4, 0.5) gives
			// -1.325.
			return a + (b - a) * Mth.m_14036_(t, 0f, 1f);
		}

		private static float ease(float t) {
			// This smoothstep curve is slow at both ends: t 0.25 gives 0.15625 and t 0.5 gives
			// 0.5.
			t = Mth.m_14036_(t, 0f, 1f);
			return t * t * (3f - 2f * t);
		}

		// ease-out: fast start, soft stop
		private static float snap(float t) {
			// For example, t 0.5 gives 1 - 0.125 = 0.875, so most of the motion happens in the
			// first half of the phase.
			t = Mth.m_14036_(t, 0f, 1f);
			return 1f - (1f - t) * (1f - t) * (1f - t);
		}

		// a fighting stance: front leg forward, back leg trailing, body lowered
		private void stance(float d) {
			// Every change is added to the current values, so repeated calls stack. The idle
			// stance(0.35) followed by case 1's stance(0.65) gives a full stance of 1.0, which
			// lowers the waist by 1.2.
			rightLeg.f_104203_ += -0.35f * d;
			leftLeg.f_104203_ += 0.25f * d;
			rightLeg.f_104205_ += 0.1f * d;
			leftLeg.f_104205_ += -0.1f * d;
			rightShin.f_104203_ += 0.55f * d;
			leftShin.f_104203_ += 0.35f * d;
			waist.f_104201_ += 1.2f * d;
			rightLeg.f_104201_ += 1.0f * d;
			leftLeg.f_104201_ += 1.0f * d;
		}

		@Override
		public void m_6973_(SuccubusEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
			// Every part returns to its baked pose first, so the += offsets from stance and the
			// walk bob start fresh each frame instead of piling up.
			root.m_171331_().forEach(ModelPart::m_233569_);
			// Degrees are converted to radians, and head turns are damped to 80% of the look
			// angles.
			head.f_104204_ = netHeadYaw * 0.017453292F * 0.8f;
			head.f_104203_ = headPitch * 0.017453292F * 0.8f;
			float breath = Mth.m_14031_(ageInTicks * 0.06f);
			// walk cycle: legs swing, and the weight rides the planted leg
			float w = Mth.m_14089_(limbSwing * 0.5f), s = Mth.m_14031_(limbSwing * 0.5f);
			// The legs swing in opposite phase, scaled by limbSwingAmount so they stand still when
			// it is 0.
			rightLeg.f_104203_ = w * 0.75f * limbSwingAmount;
			leftLeg.f_104203_ = -w * 0.75f * limbSwingAmount;
			// Each shin bends only in the half of the cycle where its term is positive, on top of
			// a constant 0.08 bend.
			rightShin.f_104203_ = Math.max(0f, -w) * 0.9f * limbSwingAmount + 0.08f;
			leftShin.f_104203_ = Math.max(0f, w) * 0.9f * limbSwingAmount + 0.08f;
			// abs(s) peaks twice per stride, so the waist dips once per step.
			waist.f_104201_ += Math.abs(s) * 0.7f * limbSwingAmount;
			waist.f_104204_ = w * 0.12f * limbSwingAmount;
			waist.f_104203_ = 0.08f + breath * 0.015f + limbSwingAmount * 0.1f;

			// the off arm settles close to the body
			leftArm.f_104203_ = -w * 0.45f * limbSwingAmount - 0.10f;
			// The breath sine nudges the arms and waist so the idle pose never holds completely
			// still.
			leftArm.f_104205_ = -0.12f - breath * 0.02f;
			leftFore.f_104203_ = -0.35f - limbSwingAmount * 0.2f;
			rightArm.f_104203_ = -0.25f + w * 0.08f * limbSwingAmount;
			rightArm.f_104205_ = 0.32f + breath * 0.015f;
			rightFore.f_104203_ = -0.55f;
			// idle: the sword hangs alongside the arm, angled down
			swordX = -0.25f;
			// swordY stays 0 in every branch below; only swordX and swordZ are animated.
			swordY = 0f;
			swordZ = 1.15f + breath * 0.02f;
			// Every action starts from this light stance, and the cases add their own on top.
			stance(0.35f);

			int a = action(entity);
			// This gives the same elapsed ticks as time(), measured from ageInTicks. A missing
			// entry yields raw ageInTicks, but the action is then 0 and t goes unused.
			float t = ageInTicks - (ACT.containsKey(entity.m_19879_()) ? ACT.get(entity.m_19879_())[1] : 0);
			// Each case overwrites only the values it assigns; every other part keeps the idle
			// pose set above.
			switch (a) {
			// The phases end at ticks 6, 10, 14, 18, 24 and 27, and the resolve finishes at 34;
			// after that the clamped curves hold the final pose. At t = 8, snap(2/3) is about
			// 0.963, putting rightArm's X angle near -1.05.
			case 1 -> { // a chain of four slashes, then recovery
				stance(0.65f);
				swordX = -1.45f;
				swordZ = 0f;
				if (t < 6) { // wind up: long diagonal to the shoulder
					float k = ease(t / 6f);
					rightArm.f_104203_ = lerp(-0.25f, -2.4f, k);
					rightArm.f_104204_ = lerp(0f, 0.9f, k);
					rightFore.f_104203_ = lerp(-0.55f, -1.0f, k);
					waist.f_104204_ = lerp(0f, 0.55f, k);
				} else if (t < 10) { // slash 1: high sweep across
					// The slash finishes in 3 ticks while its branch lasts 4, so the arm holds at
					// the end of the sweep for the last tick.
					float k = snap((t - 6f) / 3f);
					rightArm.f_104203_ = lerp(-2.4f, -1.0f, k);
					rightArm.f_104204_ = lerp(0.9f, -1.1f, k);
					rightFore.f_104203_ = lerp(-1.0f, -0.1f, k);
					waist.f_104204_ = lerp(0.55f, -0.6f, k);
				} else if (t < 14) { // raise for the vertical
					float k = ease((t - 10f) / 4f);
					rightArm.f_104203_ = lerp(-1.0f, -1.9f, k);
					rightArm.f_104204_ = lerp(-1.1f, -1.3f, k);
					rightFore.f_104203_ = lerp(-0.1f, -0.9f, k);
					waist.f_104204_ = -0.6f;
				} else if (t < 18) { // slash 2: snap back across the body
					float k = snap((t - 14f) / 3f);
					rightArm.f_104203_ = lerp(-1.9f, -0.9f, k);
					rightArm.f_104204_ = lerp(-1.3f, 1.0f, k);
					rightFore.f_104203_ = lerp(-0.9f, -0.1f, k);
					waist.f_104204_ = lerp(-0.6f, 0.6f, k);
				} else if (t < 24) { // both arms up overhead
					float k = ease((t - 18f) / 6f);
					rightArm.f_104203_ = lerp(-0.9f, -3.0f, k);
					rightArm.f_104204_ = lerp(1.0f, 0.15f, k);
					rightFore.f_104203_ = lerp(-0.1f, -0.6f, k);
					leftArm.f_104203_ = lerp(-0.1f, -2.8f, k);
					leftArm.f_104204_ = lerp(0f, -0.4f, k);
					leftFore.f_104203_ = -0.6f;
					waist.f_104203_ = lerp(0.1f, -0.2f, k);
					waist.f_104204_ = lerp(0.6f, 0f, k);
				} else if (t < 27) { // final downward cut
					float k = snap((t - 24f) / 2.5f);
					rightArm.f_104203_ = lerp(-3.0f, -0.8f, k);
					leftArm.f_104203_ = lerp(-2.8f, -0.8f, k);
					leftArm.f_104204_ = -0.4f;
					rightFore.f_104203_ = lerp(-0.6f, 0f, k);
					leftFore.f_104203_ = lerp(-0.6f, 0f, k);
					waist.f_104203_ = lerp(-0.2f, 0.7f, k);
					// This adds to the 1.0 already applied, giving a stance of 1.6 for the
					// downward cut.
					stance(0.6f);
				} else { // resolve
					float k = ease((t - 27f) / 7f);
					rightArm.f_104203_ = lerp(-0.8f, -0.4f, k);
					leftArm.f_104203_ = lerp(-0.8f, -0.2f, k);
					waist.f_104203_ = lerp(0.7f, 0.15f, k);
					// The extra stance fades from 0.6 to 0 over the 7-tick resolve.
					stance(0.6f * (1f - k));
				}
			}
			case 2 -> { // crouch and coil, then a rising diagonal cut
				// The coil eases over 6 ticks but its branch lasts 10, so the crouched pose is
				// held for ticks 6 to 10 before the cut.
				if (t < 10) {
					float k = ease(t / 6f);
					stance(1.2f * k);
					waist.f_104203_ = lerp(0.1f, 0.5f, k);
					rightArm.f_104203_ = lerp(-0.25f, 0.7f, k);
					rightArm.f_104205_ = 0.5f;
					rightFore.f_104203_ = -0.2f;
					swordX = lerp(-0.25f, 0.9f, k);
					swordZ = lerp(1.15f, 0.4f, k);
					leftArm.f_104203_ = -1.0f;
					leftArm.f_104205_ = -0.5f;
				} else {
					// The cut sweeps over 5 ticks and then holds its final pose for as long as
					// action 2 stays set.
					float k = snap((t - 10f) / 5f);
					stance(0.9f);
					// the arm sweeps up and across as the waist turns
					rightArm.f_104203_ = lerp(0.7f, -2.6f, k);
					rightArm.f_104204_ = lerp(0.9f, -0.8f, k);
					rightFore.f_104203_ = lerp(-0.2f, -0.05f, k);
					swordX = -1.45f;
					swordZ = 0f;
					waist.f_104204_ = lerp(0.6f, -0.5f, k);
					waist.f_104203_ = lerp(0.5f, 0f, k);
					// a long step in
					rightLeg.f_104203_ = -0.9f;
					rightShin.f_104203_ = 0.8f;
					leftLeg.f_104203_ = 0.6f;
				}
			}
			case 3 -> { // raise the sword overhead, then bring it down with a stomp
				// The raise completes by tick 9 and is held until tick 24. A swordX of -3.14 turns
				// the blade about half a turn so it points up.
				if (t < 24) {
					float k = ease(t / 9f);
					rightArm.f_104203_ = lerp(-0.25f, -3.05f, k);
					rightArm.f_104205_ = lerp(0.32f, 0.1f, k);
					rightFore.f_104203_ = lerp(-0.55f, -0.1f, k);
					swordX = lerp(-0.25f, -3.14f, k);
					swordZ = lerp(1.15f, 0f, k);
					leftArm.f_104203_ = -1.1f;
					leftArm.f_104205_ = -0.9f;
					leftFore.f_104203_ = -0.8f;
					head.f_104203_ = -0.45f;
					waist.f_104203_ = -0.15f;
				} else {
					// The stomp snaps down in 3 ticks; stance(1.3) plus the idle 0.35 lowers the
					// body further than any other action.
					float k = snap((t - 24f) / 3f);
					rightArm.f_104203_ = lerp(-3.05f, -1.2f, k);
					rightFore.f_104203_ = lerp(-0.1f, -0.5f, k);
					swordX = lerp(-3.14f, -0.35f, k);
					swordZ = 0f;
					waist.f_104203_ = lerp(-0.15f, 0.55f, k);
					leftArm.f_104205_ = -1.2f;
					stance(1.3f);
					// These leg angles replace the rotations stance just added, while the stance's
					// height offsets remain.
					leftLeg.f_104203_ = 0.9f; // step into the stomp
					leftShin.f_104203_ = 1.2f;
				}
			}
			case 4 -> { // two-handed overhead, then the downward swing
				swordZ = 0f;
				// Both arms rise over 12 ticks and hold until tick 18, while the stance grows from
				// 0.5 to 0.9 on top of the idle 0.35.
				if (t < 18) {
					float k = ease(t / 12f);
					rightArm.f_104203_ = lerp(-0.25f, -2.95f, k);
					leftArm.f_104203_ = lerp(-0.1f, -2.85f, k);
					leftArm.f_104204_ = lerp(0f, -0.45f, k);
					rightFore.f_104203_ = lerp(-0.55f, -0.7f, k);
					leftFore.f_104203_ = -0.7f;
					swordX = lerp(-0.25f, -0.4f, k);
					waist.f_104203_ = lerp(0.1f, -0.3f, k);
					stance(0.5f + k * 0.4f);
				} else {
					// The swing takes 3 ticks and drops both arms to -0.7 together, since the left
					// hand shares the grip.
					float k = snap((t - 18f) / 3f);
					rightArm.f_104203_ = lerp(-2.95f, -0.7f, k);
					leftArm.f_104203_ = lerp(-2.85f, -0.7f, k);
					leftArm.f_104204_ = -0.45f;
					rightFore.f_104203_ = lerp(-0.7f, 0f, k);
					leftFore.f_104203_ = lerp(-0.7f, 0f, k);
					swordX = lerp(-0.4f, -1.7f, k);
					waist.f_104203_ = lerp(-0.3f, 0.75f, k);
					stance(1.3f);
				}
			}
			case 5 -> { // left arm raised overhead, looking up
				// The tremor follows ageInTicks rather than t, so its phase does not depend on
				// when the action began.
				leftArm.f_104203_ = -2.9f + Mth.m_14031_(ageInTicks * 0.5f) * 0.06f;
				leftArm.f_104205_ = -0.25f;
				leftFore.f_104203_ = -0.15f;
				head.f_104203_ = -0.75f;
				waist.f_104203_ = -0.1f;
			}
			case 6 -> { // left arm thrust forward
				// This tremor also runs on ageInTicks, at three times the rate and a smaller
				// amplitude than case 5.
				leftArm.f_104203_ = -1.5f + Mth.m_14031_(ageInTicks * 1.5f) * 0.04f;
				leftArm.f_104204_ = 0.2f;
				leftFore.f_104203_ = -0.15f;
				waist.f_104203_ = -0.08f;
				head.f_104203_ = 0.1f;
				stance(0.6f);
			}
			case 7 -> { // arms spread out to the sides, head tipped back, the sword held level
				// It uses the same 12-tick ease as the renderer's lift in m_7523_, so the spread
				// and the rise finish together.
				float k = ease(t / 12f);
				rightArm.f_104205_ = lerp(0.32f, 1.45f, k);
				leftArm.f_104205_ = lerp(-0.12f, -1.45f, k);
				rightArm.f_104203_ = -0.2f;
				leftArm.f_104203_ = -0.2f;
				rightFore.f_104203_ = lerp(-0.55f, -0.1f, k);
				leftFore.f_104203_ = lerp(-0.35f, -0.1f, k);
				swordX = 0f;
				swordZ = lerp(1.15f, 0.2f, k);
				head.f_104203_ = lerp(0f, -0.7f, k);
				waist.f_104203_ = lerp(0.1f, -0.22f, k);
				// Assigning the leg rotations outright discards the stance rotations, but the
				// stance's height offsets stay in effect.
				rightLeg.f_104203_ = 0.15f;
				leftLeg.f_104203_ = 0.3f;
				rightShin.f_104203_ = 0.35f;
				leftShin.f_104203_ = 0.5f;
			}
			// Action 0 and any other number keep the idle pose unchanged.
			default -> {
			}
			}
		}
	}
}
