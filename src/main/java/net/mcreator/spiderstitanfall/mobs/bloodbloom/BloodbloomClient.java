/*
 * Client-side rendering for the Bloodbloom: a mesh layer, a hierarchical model animated from the
 * entity's synced data, and a renderer that can also draw a vine to another entity. The model
 * resolves named parts once from the SummonMeshes path lists. Each frame it resets them, then adds
 * stem sway and jaw and head angles driven by AWAKE, TRAPPED, SNAP and VINE. The renderer draws
 * the model at four times its size and, when VINE holds the id of a loaded entity, adds a sagging,
 * wiggling ribbon from above the base to that entity.
 */
package net.mcreator.spiderstitanfall.mobs.bloodbloom;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.HashMap;
import java.util.Map;

import net.mcreator.spiderstitanfall.races.summon.SummonMeshes;
import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class BloodbloomClient {

	static final ModelLayerLocation LAYER = new ModelLayerLocation(new ResourceLocation("spiders_titanfall", "bloodbloom"), "main");
	static final ResourceLocation TEX = new ResourceLocation("spiders_titanfall", "textures/entities/summons/bloodbloom.png");
	static final ResourceLocation VINE = new ResourceLocation("spiders_titanfall", "textures/entities/summons/bloodbloom_vine.png");

	@SubscribeEvent
	public static void layers(EntityRenderersEvent.RegisterLayerDefinitions event) {
		event.registerLayerDefinition(LAYER, SummonMeshes::bloodbloom);
	}

	@SubscribeEvent(priority = EventPriority.LOWEST)
	public static void renderers(EntityRenderersEvent.RegisterRenderers event) {
		event.registerEntityRenderer(Bloodbloom.TYPE, Renderer::new);
	}

	public static class Model extends HierarchicalModel<BloodbloomEntity> {
		private final ModelPart root;
		/**
		 * Maps each key of SummonMeshes.BLOODBLOOM_PATHS to the part reached by following its path
		 * from the root.
		 */
		private final Map<String, ModelPart> parts = new HashMap<>();

		Model(ModelPart root) {
			this.root = root;
			for (var e : SummonMeshes.BLOODBLOOM_PATHS.entrySet()) {
				ModelPart part = root;
				// Any exception while walking a path drops that key, so rx and rz silently skip it
				// instead of failing each frame.
				try {
					for (String segment : e.getValue())
						part = part.m_171324_(segment);
					parts.put(e.getKey(), part);
				} catch (Exception ignored) {
				}
			}
		}

		@Override
		public ModelPart m_142109_() {
			return root;
		}

		/**
		 * Adds to the part's current angle rather than setting it, so several calls on one part in
		 * a frame stack up.
		 */
		private void rx(String key, float a) {
			ModelPart p = parts.get(key);
			if (p != null)
				p.f_104203_ += a;
		}

		private void rz(String key, float a) {
			ModelPart p = parts.get(key);
			if (p != null)
				p.f_104205_ += a;
		}

		@Override
		public void m_6973_(BloodbloomEntity e, float ws, float wa, float tick, float yaw, float pitch) {
			// Resets every part first; because rx and rz only add, angles would otherwise build up
			// across frames.
			root.m_171331_().forEach(ModelPart::m_233569_);
			boolean awake = e.m_20088_().m_135370_(BloodbloomEntity.AWAKE);
			// VINE holds an entity id, and any negative value means no vine is out.
			boolean reeling = e.m_20088_().m_135370_(BloodbloomEntity.VINE) >= 0;
			float sway = Mth.m_14031_(tick * 0.05f);

			// Slow stem bend, with heavier movement higher up
			rz("stem0", sway * 0.04f);
			rz("stem1", sway * 0.06f);
			rx("stem2", Mth.m_14031_(tick * 0.07f) * 0.05f);

			// Jaws: clamped and chomping while holding something, open when awake, shut otherwise.
			boolean holding = e.m_20088_().m_135370_(BloodbloomEntity.TRAPPED) >= 0;
			// Holding clamps the jaw near -0.42 with a 0.05 chomp, awake opens it near 0.55 with a
			// 0.08 breath, and otherwise it stays shut at -0.45.
			float jaw = holding ? -0.42f + Mth.m_14031_(tick * 0.9f) * 0.05f : (awake ? 0.55f + Mth.m_14031_(tick * 0.2f) * 0.08f : -0.45f);
			// Ticks since the last snap; for eight ticks this overrides the state above. For
			// example, at snapAge 0 the jaw is -0.5 and at 7 it is -0.5 + 0.875 = 0.375. A
			// negative age skips the override.
			float snapAge = e.f_19797_ - e.m_20088_().m_135370_(BloodbloomEntity.SNAP);
			if (snapAge >= 0 && snapAge < 8)
				jaw = -0.5f + (snapAge / 8f) * 1.0f;
			// The jaws rotate in opposite directions, the lower one at 35% of the upper's swing.
			rx("upper_jaw", -jaw);
			rx("lower_jaw", jaw * 0.35f);
			rx("head", awake ? -0.15f : 0.35f);

			// Stem shakes while holding something
			if (holding) {
				// These add to the earlier sway on the same parts, so holding shakes on top of the
				// slow bend.
				rz("stem1", Mth.m_14031_(tick * 0.8f) * 0.08f);
				rx("stem2", Mth.m_14031_(tick * 0.6f) * 0.1f);
			}
			// Leans back while reeling the vine in
			if (reeling) {
				// Reeling adds its lean after the holding shake, so both apply when both states
				// are set.
				rx("stem2", 0.25f + Mth.m_14031_(tick * 0.6f) * 0.06f);
				rx("stem1", -0.15f);
			}
			// Tendril sway
			for (int k = 0; k < 3; k++)
				rx("tendril" + k, Mth.m_14031_(tick * 0.09f + k * 2) * 0.12f);
		}
	}

	public static class Renderer extends MobRenderer<BloodbloomEntity, Model> {
		Renderer(EntityRendererProvider.Context ctx) {
			// The third argument is the shadow radius.
			super(ctx, new Model(ctx.m_174023_(LAYER)), 2.4f);
		}

		@Override
		protected void m_7546_(BloodbloomEntity e, PoseStack ps, float pt) {
			ps.m_85841_(4f, 4f, 4f);
		}

		@Override
		public ResourceLocation m_5478_(BloodbloomEntity e) {
			return TEX;
		}

		@Override
		public void m_7392_(BloodbloomEntity e, float yaw, float pt, PoseStack ps, MultiBufferSource buf, int light) {
			super.m_7392_(e, yaw, pt, ps, buf, light);
			int lash = e.m_20088_().m_135370_(BloodbloomEntity.VINE);
			if (lash < 0)
				return;
			// Returns null when the id is not a loaded entity on this client, in which case no
			// vine is drawn.
			Entity victim = e.m_9236_().m_6815_(lash);
			if (victim == null)
				return;

			// The vine starts 6.4 blocks above the base and ends just above the victim's middle.
			Vec3 eye = e.m_20318_(pt);
			Vec3 tip = new Vec3(0, 6.4, 0);
			// Subtracting the interpolated base position puts the end point in the same
			// entity-relative frame as the tip.
			Vec3 end = victim.m_20318_(pt).m_82520_(0, victim.m_20206_() * 0.55, 0).m_82546_(eye);

			VertexConsumer vb = buf.m_6299_(RenderType.m_110458_(BloodbloomClient.VINE));
			Matrix4f pose = ps.m_85850_().m_252922_();
			Matrix3f nrm = ps.m_85850_().m_252943_();
			int segs = 16;
			// The straight tip-to-end length caps how far the vine sags in point.
			double len = end.m_82546_(tip).m_82553_();
			float age = e.f_19797_ + pt;

			for (int s = 0; s < segs; s++) {
				// Each segment takes its ends from consecutive t values, so neighbouring segments
				// share an endpoint and the ribbon stays unbroken.
				Vec3 a = point(tip, end, (double) s / segs, len, age);
				Vec3 b = point(tip, end, (double) (s + 1) / segs, len, age);
				Vec3 dir = b.m_82546_(a).m_82541_();
				Vec3 side = dir.m_82537_(new Vec3(0, 1, 0));
				// The cross product vanishes when a segment points straight up or down, so a fixed
				// horizontal axis is used instead.
				if (side.m_82556_() < 1e-4)
					side = new Vec3(1, 0, 0);
				side = side.m_82541_().m_82490_(0.20);
				// A second ribbon at right angles to the first lets the vine keep visible width
				// from any viewing angle; each is 0.4 blocks wide.
				Vec3 up = dir.m_82537_(side).m_82541_().m_82490_(0.20);

				// Each segment maps the whole texture height, so the texture repeats 16 times
				// along the vine.
				float v0 = 0f, v1 = 1f;
				quad(vb, pose, nrm, a.m_82549_(side), a.m_82546_(side), b.m_82546_(side), b.m_82549_(side), v0, v1, light);
				quad(vb, pose, nrm, a.m_82549_(up), a.m_82546_(up), b.m_82546_(up), b.m_82549_(up), v0, v1, light);
			}
		}

		private static Vec3 point(Vec3 a, Vec3 b, double t, double len, float age) {
			Vec3 p = a.m_82549_(b.m_82546_(a).m_82490_(t));
			// The sine is zero at both ends and peaks mid-vine, with a sag of len times 0.06
			// capped at 1.2. A 10-block vine sags 0.6 at its middle, and any vine of 20 blocks or
			// more sags the full 1.2.
			double droop = Math.sin(t * Math.PI) * Math.min(1.2, len * 0.06);
			// The wiggle travels along the vine over time, reaches at most 0.06, tapers to zero at
			// both ends and shifts x and z together.
			double wiggle = Math.sin(t * 9 + age * 0.4) * 0.06 * Math.sin(t * Math.PI);
			return p.m_82520_(wiggle, -droop, wiggle);
		}

		/**
		 * Corners go a0, a1, b1, b0 with u values 0, 1, 1, 0, spanning one segment's width and
		 * length.
		 */
		private static void quad(VertexConsumer vb, Matrix4f pose, Matrix3f nrm, Vec3 a0, Vec3 a1, Vec3 b1, Vec3 b0, float v0, float v1, int light) {
			vertex(vb, pose, nrm, a0, 0, v0, light);
			vertex(vb, pose, nrm, a1, 1, v0, light);
			vertex(vb, pose, nrm, b1, 1, v1, light);
			vertex(vb, pose, nrm, b0, 0, v1, light);
		}

		private static void vertex(VertexConsumer vb, Matrix4f pose, Matrix3f nrm, Vec3 p, float u, float v, int light) {
			// Every vertex is full white and opaque with the plain overlay and a fixed upward
			// normal, so the vine's shading does not follow its direction.
			vb.m_252986_(pose, (float) p.f_82479_, (float) p.f_82480_, (float) p.f_82481_).m_6122_(255, 255, 255, 255).m_7421_(u, v).m_86008_(OverlayTexture.f_118083_).m_85969_(light).m_252939_(nrm, 0, 1, 0)
					.m_5752_();
		}

		@Override
		protected float m_6441_(BloodbloomEntity e) {
			return 0f;
		}
	}
}
