/*
 * Renders the firefly mob at half size in two passes: the base texture through the normal mob
 * renderer, then an extra layer that redraws the same model with a glow texture whose brightness
 * follows the entity's glow value for the partial tick. createLayer builds the mesh the model is
 * baked from, and Model animates the wings, body and butt from the age value each frame.
 */
package net.mcreator.spiderstitanfall.mobs.client;

import com.mojang.blaze3d.vertex.PoseStack;

import net.mcreator.spiderstitanfall.mobs.FireflyEntity;
import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

public class FireflyRenderer extends MobRenderer<FireflyEntity, FireflyRenderer.Model> {
	static final ResourceLocation TEX = new ResourceLocation("spiders_titanfall", "textures/entities/mobs/firefly.png");
	static final ResourceLocation GLOW = new ResourceLocation("spiders_titanfall", "textures/entities/mobs/firefly_glow.png");

	public FireflyRenderer(EntityRendererProvider.Context c) {
		// The model is baked from the layer registered as MobRenderers.FIREFLY, which must match
		// the mesh from createLayer because Model looks its parts up by name; the 0 shadow radius
		// means no shadow is drawn.
		super(c, new Model(c.m_174023_(MobRenderers.FIREFLY)), 0f);
		m_115326_(new RenderLayer<>(this) {
			@Override
			public void m_6494_(PoseStack ps, MultiBufferSource buf, int light, FireflyEntity e, float limb, float amt, float pt, float age, float yaw, float pitch) {
				// The glow value is used for red, green and blue alike, so 0 leaves the glow pass
				// black and 1 draws the glow texture at full strength.
				float g = e.glow(pt);
				// A fixed light value is passed instead of the incoming light, so the glow does
				// not dim in the dark.
				m_117386_().m_7695_(ps, buf.m_6299_(RenderType.m_110488_(GLOW)), 15728880, OverlayTexture.f_118083_, g, g, g, 1f);
			}
		});
	}

	@Override
	protected void m_7546_(FireflyEntity e, PoseStack ps, float pt) {
		// Halves the model on every axis before it is drawn.
		ps.m_85841_(0.5f, 0.5f, 0.5f);
	}

	@Override
	public ResourceLocation m_5478_(FireflyEntity e) {
		return TEX;
	}

	public static LayerDefinition createLayer() {
		MeshDefinition mesh = new MeshDefinition();
		PartDefinition body = mesh.m_171576_().m_171599_("body", CubeListBuilder.m_171558_()
				.m_171514_(0, 0).m_171481_(-1f, -1f, -2f, 2f, 2f, 3f),
				PartPose.m_171419_(0f, 20f, 0f));
		body.m_171599_("head", CubeListBuilder.m_171558_()
				.m_171514_(10, 0).m_171488_(-1f, -1f, -1.5f, 2f, 2f, 1.5f, new CubeDeformation(-0.1f)),
				PartPose.m_171419_(0f, 0f, -2f));
		body.m_171599_("butt", CubeListBuilder.m_171558_()
				.m_171514_(0, 6).m_171488_(-1f, -1f, 0f, 2f, 2f, 3f, new CubeDeformation(0.1f)),
				PartPose.m_171423_(0f, 0.2f, 1f, -0.2f, 0f, 0f));
		body.m_171599_("wingL", CubeListBuilder.m_171558_()
				.m_171514_(0, 12).m_171481_(0f, 0f, -1f, 3f, 0f, 4f),
				PartPose.m_171419_(0.5f, -1f, -0.5f));
		body.m_171599_("wingR", CubeListBuilder.m_171558_()
				.m_171514_(8, 12).m_171481_(-3f, 0f, -1f, 3f, 0f, 4f),
				PartPose.m_171419_(-0.5f, -1f, -0.5f));
		body.m_171599_("antL", CubeListBuilder.m_171558_()
				.m_171514_(12, 6).m_171481_(0f, -2f, 0f, 0f, 2f, 1f),
				PartPose.m_171423_(0.5f, -0.8f, -3.2f, -0.6f, 0f, 0.3f));
		body.m_171599_("antR", CubeListBuilder.m_171558_()
				.m_171514_(14, 6).m_171481_(0f, -2f, 0f, 0f, 2f, 1f),
				PartPose.m_171423_(-0.5f, -0.8f, -3.2f, -0.6f, 0f, -0.3f));
		// The texture offsets above assume a 16 by 16 texture.
		return LayerDefinition.m_171565_(mesh, 16, 16);
	}

	// Body with head, butt, wings and antennae; the wings flap and the butt sways.
	public static class Model extends HierarchicalModel<FireflyEntity> {
		private final ModelPart root, body, wingL, wingR, butt;

		public Model(ModelPart root) {
			super(RenderType::m_110473_);
			this.root = root;
			this.body = root.m_171324_("body");
			this.wingL = body.m_171324_("wingL");
			this.wingR = body.m_171324_("wingR");
			this.butt = body.m_171324_("butt");
		}

		@Override
		public ModelPart m_142109_() {
			return root;
		}

		@Override
		public void m_6973_(FireflyEntity e, float limb, float amt, float age, float yaw, float pitch) {
			// Every part goes back to its baked pose first; without this, the += on body and butt
			// below would add up from frame to frame.
			root.m_171331_().forEach(ModelPart::m_233569_);
			// The sine keeps flap between -0.9 and 0.9, so wingL's roll runs from -1.2 to 0.6 and
			// wingR mirrors it from 1.2 to -0.6.
			float flap = Mth.m_14031_(age * 2.6f) * 0.9f;
			wingL.f_104205_ = -0.3f + flap;
			wingR.f_104205_ = 0.3f - flap;
			wingL.f_104204_ = 0.35f;
			wingR.f_104204_ = -0.35f;
			body.f_104203_ = -0.15f + Mth.m_14031_(age * 0.2f) * 0.08f; // hovering tilt
			body.f_104201_ += Mth.m_14031_(age * 0.3f) * 0.4f; // gentle bob
			butt.f_104203_ += Mth.m_14031_(age * 0.25f) * 0.1f;
		}
	}
}
