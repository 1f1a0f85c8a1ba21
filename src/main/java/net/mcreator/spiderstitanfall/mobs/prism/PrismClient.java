/*
 * Registers, on the client side of the mod event bus, a mesh built in code for the prism serpent
 * and a renderer for PrismSerpent.TYPE. layers() hands mesh() over under LAYER, and renderers()
 * bakes that same LAYER into a Model. The part names that mesh() creates ("head", "jaw", "seg0" to
 * "seg9") must therefore match the names the Model constructor looks up. On each pose call,
 * Model.m_6973_ reads entity.animStart and entity.attack(), and the added layer redraws the posed
 * model with GLOW.
 */
package net.mcreator.spiderstitanfall.mobs.prism;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.HierarchicalModel;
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
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * <p>Segmented model, glow layer and renderer for the Prism Serpent. The model is a head with a
 * jaw plus ten segments in a parented chain; {@link Model#m_6973_} sways the chain like a wave
 * and applies the three attack poses, and the glowing parts come from a second fullbright
 * render layer.</p>
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class PrismClient {

	/**
	 * This is the shared key: layers() registers under it and the renderer bakes from it, so both
	 * must use the same location.
	 */
	static final ModelLayerLocation LAYER = new ModelLayerLocation(new ResourceLocation("spiders_titanfall", "prism_serpent"), "main");
	static final ResourceLocation TEX = new ResourceLocation("spiders_titanfall", "textures/entities/prism_serpent.png");
	/**
	 * GLOW is drawn with the same mesh UVs as TEX, so both textures must share one layout.
	 */
	static final ResourceLocation GLOW = new ResourceLocation("spiders_titanfall", "textures/entities/prism_serpent_glow.png");

	@SubscribeEvent
	public static void layers(EntityRenderersEvent.RegisterLayerDefinitions event) {
		event.registerLayerDefinition(LAYER, PrismClient::mesh);
	}

	@SubscribeEvent
	public static void renderers(EntityRenderersEvent.RegisterRenderers event) {
		event.registerEntityRenderer(PrismSerpent.TYPE, ctx -> {
			// The Model is built from the part tree that ctx.m_174023_ bakes for LAYER.
			MobRenderer<PrismSerpent, Model> renderer = new MobRenderer<>(ctx, new Model(ctx.m_174023_(LAYER)), 1.4F) {
				@Override
				public ResourceLocation m_5478_(PrismSerpent e) {
					return TEX;
				}

				@Override
				protected void m_7546_(PrismSerpent e, PoseStack pose, float partialTick) {
					pose.m_85841_(1.6F, 1.6F, 1.6F);
				}
			};
			// glowing parts — second pass over the same model with the emissive texture
			renderer.m_115326_(new RenderLayer<PrismSerpent, Model>(renderer) {
				@Override
				public void m_6494_(PoseStack pose, MultiBufferSource buf, int light, PrismSerpent e, float ls, float lsa, float pt,
						float age, float yaw, float pitch) {
					// Draws the parent renderer's model instance a second time into a GLOW buffer,
					// so the glowing parts take the pose already set for this frame. The constant
					// 15728880 is passed in place of the light argument, so the local light level
					// does not affect this pass.
					this.m_117386_().m_7695_(pose, buf.m_6299_(RenderType.m_110488_(GLOW)),
							15728880, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
				}
			});
			return renderer;
		});
	}

	/** Builds the serpent mesh in code (texture is 128x128). */
	static LayerDefinition mesh() {
		MeshDefinition m = new MeshDefinition();
		PartDefinition root = m.m_171576_();

		// The skull box spans z from -9 to 0 around the pivot (0, 17, 0), so the head points
		// toward negative z. seg0 shares the same pivot and extends from z 0 to 7, so the two meet
		// at that point.
		PartDefinition head = root.m_171599_("head", CubeListBuilder.m_171558_()
				.m_171514_(0, 0).m_171488_(-4.0F, -4.0F, -9.0F, 8.0F, 6.0F, 9.0F, new CubeDeformation(0.0F, 0.0F, 0.0F))          // skull
				.m_171514_(34, 0).m_171488_(-1.0F, -8.0F, -6.0F, 2.0F, 4.0F, 2.0F, new CubeDeformation(0.0F, 0.0F, 0.0F))         // dorsal prism
				.m_171514_(42, 0).m_171488_(2.0F, -7.0F, -4.0F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F, 0.0F, 0.0F))          // side prisms
				.m_171514_(46, 0).m_171488_(-3.0F, -7.0F, -4.0F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F, 0.0F, 0.0F))
				.m_171514_(50, 0).m_171488_(-4.5F, -3.0F, -8.0F, 1.0F, 2.0F, 2.0F, new CubeDeformation(0.0F, 0.0F, 0.0F))      // eye prisms
				.m_171514_(56, 0).m_171488_(3.5F, -3.0F, -8.0F, 1.0F, 2.0F, 2.0F, new CubeDeformation(0.0F, 0.0F, 0.0F)),
				PartPose.m_171423_(0.0F, 17.0F, 0.0F, 0.0F, 0.0F, 0.0F));
		// The jaw is a child of the head, offset by 2 on y and -1 on z, so it inherits every head
		// offset and rotation that m_6973_ sets.
		head.m_171599_("jaw", CubeListBuilder.m_171558_()
				.m_171514_(62, 0).m_171488_(-3.5F, 0.0F, -8.0F, 7.0F, 2.0F, 8.0F, new CubeDeformation(0.0F, 0.0F, 0.0F))
				.m_171514_(92, 0).m_171488_(-3.0F, -2.0F, -8.0F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.0F, 0.0F, 0.0F))         // lower fangs
				.m_171514_(96, 0).m_171488_(2.0F, -2.0F, -8.0F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.0F, 0.0F, 0.0F)),
				PartPose.m_171423_(0.0F, 2.0F, -1.0F, 0.0F, 0.0F, 0.0F));

		// segmented body: each segment is a child of the previous one so the sway propagates
		PartDefinition seg0 = root.m_171599_("seg0", CubeListBuilder.m_171558_()
				.m_171514_(0, 15).m_171488_(-4.0F, -3.5F, 0.0F, 8.0F, 7.0F, 7.0F, new CubeDeformation(0.0F, 0.0F, 0.0F))
				.m_171514_(30, 15).m_171488_(-0.5F, -6.5F, 2.0F, 1.0F, 3.0F, 2.0F, new CubeDeformation(0.0F, 0.0F, 0.0F))   // dorsal prism ridge
				.m_171514_(36, 15).m_171488_(-3.5F, 3.0F, 0.5F, 7.0F, 1.0F, 6.0F, new CubeDeformation(0.0F, 0.0F, 0.0F)),   // belly
				PartPose.m_171423_(0.0F, 17.0F, 0.0F, 0.0F, 0.0F, 0.0F));
		// Each segment's pivot sits at z 7 in its parent's space, exactly the parent box's depth,
		// so it joins at the parent's rear face. Rotations compound down the chain, and seg9's
		// pivot ends 63 units behind seg0's.
		PartDefinition seg1 = seg0.m_171599_("seg1", CubeListBuilder.m_171558_()
				.m_171514_(62, 15).m_171488_(-3.775F, -3.275F, 0.0F, 8.0F, 7.0F, 7.0F, new CubeDeformation(-0.225F, -0.225F, 0.0F))
				.m_171514_(92, 15).m_171488_(-0.5F, -6.275F, 2.0F, 1.0F, 3.0F, 2.0F, new CubeDeformation(0.0F, 0.0F, 0.0F))
				.m_171514_(98, 15).m_171488_(-3.275F, 2.775F, 0.5F, 7.0F, 1.0F, 6.0F, new CubeDeformation(-0.225F, 0.0F, 0.0F)),
				PartPose.m_171423_(0.0F, 0.0F, 7.0F, 0.0F, 0.0F, 0.0F));
		// Box widths run 8, 8, 8, 7, 7, 6, 6, 5, 5, 4 from seg0 to seg9. The negative
		// CubeDeformation values on x and y shrink the drawn boxes by further fractions, while z
		// stays 0, which keeps every depth at 7 for the joints.
		PartDefinition seg2 = seg1.m_171599_("seg2", CubeListBuilder.m_171558_()
				.m_171514_(0, 29).m_171488_(-3.55F, -3.05F, 0.0F, 8.0F, 7.0F, 7.0F, new CubeDeformation(-0.45F, -0.45F, 0.0F))
				.m_171514_(30, 29).m_171488_(-0.5F, -6.05F, 2.0F, 1.0F, 3.0F, 2.0F, new CubeDeformation(0.0F, 0.0F, 0.0F))
				.m_171514_(36, 29).m_171488_(-3.05F, 2.55F, 0.5F, 7.0F, 1.0F, 6.0F, new CubeDeformation(-0.45F, 0.0F, 0.0F)),
				PartPose.m_171423_(0.0F, 0.0F, 7.0F, 0.0F, 0.0F, 0.0F));
		PartDefinition seg3 = seg2.m_171599_("seg3", CubeListBuilder.m_171558_()
				.m_171514_(62, 29).m_171488_(-3.325F, -2.825F, 0.0F, 7.0F, 6.0F, 7.0F, new CubeDeformation(-0.175F, -0.175F, 0.0F))
				.m_171514_(90, 29).m_171488_(-0.5F, -5.825F, 2.0F, 1.0F, 3.0F, 2.0F, new CubeDeformation(0.0F, 0.0F, 0.0F))
				.m_171514_(96, 29).m_171488_(-2.825F, 2.325F, 0.5F, 6.0F, 1.0F, 6.0F, new CubeDeformation(-0.175F, 0.0F, 0.0F)),
				PartPose.m_171423_(0.0F, 0.0F, 7.0F, 0.0F, 0.0F, 0.0F));
		PartDefinition seg4 = seg3.m_171599_("seg4", CubeListBuilder.m_171558_()
				.m_171514_(0, 43).m_171488_(-3.1F, -2.6F, 0.0F, 7.0F, 6.0F, 7.0F, new CubeDeformation(-0.4F, -0.4F, 0.0F))
				.m_171514_(28, 43).m_171488_(-0.5F, -5.6F, 2.0F, 1.0F, 3.0F, 2.0F, new CubeDeformation(0.0F, 0.0F, 0.0F))
				.m_171514_(34, 43).m_171488_(-2.6F, 2.1F, 0.5F, 6.0F, 1.0F, 6.0F, new CubeDeformation(-0.4F, 0.0F, 0.0F)),
				PartPose.m_171423_(0.0F, 0.0F, 7.0F, 0.0F, 0.0F, 0.0F));
		PartDefinition seg5 = seg4.m_171599_("seg5", CubeListBuilder.m_171558_()
				.m_171514_(58, 43).m_171488_(-2.875F, -2.375F, 0.0F, 6.0F, 5.0F, 7.0F, new CubeDeformation(-0.125F, -0.125F, 0.0F))
				.m_171514_(84, 43).m_171488_(-0.5F, -5.375F, 2.0F, 1.0F, 3.0F, 2.0F, new CubeDeformation(0.0F, 0.0F, 0.0F))
				.m_171514_(90, 43).m_171488_(-2.375F, 1.875F, 0.5F, 5.0F, 1.0F, 6.0F, new CubeDeformation(-0.125F, 0.0F, 0.0F)),
				PartPose.m_171423_(0.0F, 0.0F, 7.0F, 0.0F, 0.0F, 0.0F));
		PartDefinition seg6 = seg5.m_171599_("seg6", CubeListBuilder.m_171558_()
				.m_171514_(0, 56).m_171488_(-2.65F, -2.15F, 0.0F, 6.0F, 5.0F, 7.0F, new CubeDeformation(-0.35F, -0.35F, 0.0F))
				.m_171514_(26, 56).m_171488_(-0.5F, -5.15F, 2.0F, 1.0F, 3.0F, 2.0F, new CubeDeformation(0.0F, 0.0F, 0.0F))
				.m_171514_(32, 56).m_171488_(-2.15F, 1.65F, 0.5F, 5.0F, 1.0F, 6.0F, new CubeDeformation(-0.35F, 0.0F, 0.0F)),
				PartPose.m_171423_(0.0F, 0.0F, 7.0F, 0.0F, 0.0F, 0.0F));
		PartDefinition seg7 = seg6.m_171599_("seg7", CubeListBuilder.m_171558_()
				.m_171514_(54, 56).m_171488_(-2.425F, -1.925F, 0.0F, 5.0F, 4.0F, 7.0F, new CubeDeformation(-0.075F, -0.075F, 0.0F))
				.m_171514_(78, 56).m_171488_(-0.5F, -4.925F, 2.0F, 1.0F, 3.0F, 2.0F, new CubeDeformation(0.0F, 0.0F, 0.0F))
				.m_171514_(84, 56).m_171488_(-1.925F, 1.425F, 0.5F, 4.0F, 1.0F, 6.0F, new CubeDeformation(-0.075F, 0.0F, 0.0F)),
				PartPose.m_171423_(0.0F, 0.0F, 7.0F, 0.0F, 0.0F, 0.0F));
		PartDefinition seg8 = seg7.m_171599_("seg8", CubeListBuilder.m_171558_()
				.m_171514_(104, 56).m_171488_(-2.2F, -1.7F, 0.0F, 5.0F, 4.0F, 7.0F, new CubeDeformation(-0.3F, -0.3F, 0.0F))
				.m_171514_(0, 68).m_171488_(-0.5F, -4.7F, 2.0F, 1.0F, 3.0F, 2.0F, new CubeDeformation(0.0F, 0.0F, 0.0F))
				.m_171514_(6, 68).m_171488_(-1.7F, 1.2F, 0.5F, 4.0F, 1.0F, 6.0F, new CubeDeformation(-0.3F, 0.0F, 0.0F)),
				PartPose.m_171423_(0.0F, 0.0F, 7.0F, 0.0F, 0.0F, 0.0F));
		// tapering tail segment
		seg8.m_171599_("seg9", CubeListBuilder.m_171558_()
				.m_171514_(26, 68).m_171488_(-1.975F, -1.475F, 0.0F, 4.0F, 3.0F, 7.0F, new CubeDeformation(-0.025F, -0.025F, 0.0F))
				.m_171514_(48, 68).m_171488_(-0.5F, -4.475F, 2.0F, 1.0F, 3.0F, 2.0F, new CubeDeformation(0.0F, 0.0F, 0.0F))
				.m_171514_(54, 68).m_171488_(-1.475F, 0.975F, 0.5F, 3.0F, 1.0F, 6.0F, new CubeDeformation(-0.025F, 0.0F, 0.0F)),
				PartPose.m_171423_(0.0F, 0.0F, 7.0F, 0.0F, 0.0F, 0.0F));
		return LayerDefinition.m_171565_(m, 128, 128);
	}

	/** The serpent model — hierarchical so the whole chain can be queried/animated by part. */
	public static class Model extends HierarchicalModel<PrismSerpent> {
		final ModelPart root;
		final ModelPart head, jaw;
		final ModelPart[] seg = new ModelPart[10];

		public Model(ModelPart root) {
			this.root = root;
			this.head = root.m_171324_("head");
			this.jaw = head.m_171324_("jaw");
			ModelPart p = root;
			// Walks down the parent chain, looking up each segN on the previous part, because only
			// seg0 is a direct child of root; a lookup of seg1 on root would not find it.
			for (int i = 0; i < 10; i++) {
				p = p.m_171324_("seg" + i);
				seg[i] = p;
			}
		}

		@Override
		public ModelPart m_142109_() {
			return root;
		}

		@Override
		public void m_6973_(PrismSerpent entity, float walkPos, float walkSpeed, float age, float yaw, float pitch) {
			// m_233569_ runs on every part first. The -= and += adjustments below modify values
			// rather than assign them, so they depend on each call starting from the same part
			// state.
			m_142109_().m_171331_().forEach(ModelPart::m_233569_);
			// t is the time since entity.animStart, in age's units, and each attack pose is phased
			// on it. Attack values 1, 2 and 3 pick a pose; any other value leaves only the idle
			// motion.
			float t = age - entity.animStart;
			int a = entity.attack();
			// Sway amplitude: a walkSpeed of 0 gives 0.12, and 0.4 gives 0.12 + 0.6 × 0.22 =
			// 0.252. From about 0.667 upward, the min caps it at 0.34.
			float speed = 0.12F + Math.min(1.0F, walkSpeed * 1.5F) * 0.22F;

			// undulating locomotion wave — each segment lags the one in front (serpent S-curve)
			for (int i = 0; i < 10; i++)
				seg[i].f_104204_ = Mth.m_14031_(age * 0.22F + walkPos * 0.5F - i * 0.75F) * speed;
			// 0.017453292 is π/180; after that scaling the head takes 60% of the yaw and 50% of
			// the pitch.
			head.f_104204_ = yaw * 0.017453292F * 0.6F;
			head.f_104203_ = pitch * 0.017453292F * 0.5F;
			jaw.f_104203_ = 0.08F + Mth.m_14031_(age * 0.1F) * 0.04F;

			// ---- attack poses ----
			if (a == 1) {
				// rear back over the first 12 ticks
				float rear = Math.min(1.0F, t / 12.0F);
				// rear ramps linearly up to 1 by t = 12. At t = 6 it is 0.5, which lowers
				// head.f_104201_ by 3 and adds -0.125 to the head pitch.
				head.f_104201_ -= 6.0F * rear;
				head.f_104203_ -= 0.25F * rear;
				// Until t passes 25 the jaw follows 0.3 × rear (0.15 at t = 6); after that it
				// snaps to 0.7 without easing.
				jaw.f_104203_ = t > 25 ? 0.7F : 0.3F * rear; // gape wide after tick 25
				seg[0].f_104203_ = -0.35F * rear;
				// seg[1] is a child of seg[0], so at full rear its net pitch relative to the root
				// is -0.35 + 0.2 = -0.15.
				seg[1].f_104203_ = 0.2F * rear;
			} else if (a == 2) {
				// sweep the body to one side, then whip it back the other way
				float dash = t < 12 ? (t / 12.0F) : Math.max(0.0F, 1.0F - (t - 12) / 10.0F);
				for (int i = 0; i < 10; i++)
					seg[i].f_104204_ += (t < 12 ? -0.35F : 0.6F) * dash;
			} else if (a == 3) {
				// alternating side-sweeps along the body
				float lash = t < 12 ? Math.min(1.0F, t / 8.0F) : 0.0F;
				for (int i = 0; i < 10; i++)
					seg[i].f_104204_ += (i % 2 == 0 ? 0.55F : -0.55F) * lash;
				// The jaw opens for 10 < t < 20, which outlasts the lash itself, since lash is
				// already 0 from t = 12; outside that window the idle jaw value is kept.
				jaw.f_104203_ = (t > 10 && t < 20) ? 0.8F : jaw.f_104203_; // hiss-open during the lash
			}
		}
	}
}
