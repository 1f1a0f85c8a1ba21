/*
 * Draws a translucent, full-bright textured sphere of radius 18.5 around each qualifying Worldroot
 * titan, once per frame. render picks titans from the client level, works out an alpha from camera
 * distance and time, shifts the pose to the sphere centre, and calls sphere. sphere emits a
 * latitude/longitude grid of quads through v. All domes share one buffer, which is flushed after
 * the loop.
 */
package net.mcreator.spiderstitanfall.worldroot;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.joml.Matrix4f;

/**
 * The Worldroot dome: a translucent emissive sphere with a slowly scrolling
 * texture, drawn around every living Worldroot titan that has an arena centre.
 */
@Mod.EventBusSubscriber(value = Dist.CLIENT)
public class WorldrootDome {
	static final ResourceLocation TEX = new ResourceLocation("spiders_titanfall", "textures/effects/worldroot_dome.png");
	static final int LAT = 24, LON = 48;

	@SubscribeEvent
	public static void render(RenderLevelStageEvent event) {
		// Only this stage draws, so each dome is drawn once per frame.
		if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_TRANSLUCENT_BLOCKS)
			return;
		Minecraft mc = Minecraft.m_91087_();
		if (mc.f_91073_ == null)
			return;
		Vec3 cam = event.getCamera().m_90583_();
		PoseStack ps = event.getPoseStack();
		MultiBufferSource.BufferSource buf = mc.m_91269_().m_110104_();
		boolean any = false;
		// Game time in seconds with sub-tick smoothing: 200 ticks plus a 0.5 partial tick give
		// 10.025.
		float time = (mc.f_91073_.m_46467_() + event.getPartialTick()) / 20f;
		// Skips anything that is not a living titan, and titans whose synced CENTER still equals
		// the default BlockPos constant, meaning no arena centre is set.
		for (Entity e : mc.f_91073_.m_104735_()) {
			if (!(e instanceof WorldrootTitan t) || !t.m_6084_()
					|| t.m_20088_().m_135370_(WorldrootTitan.CENTER).equals(BlockPos.f_121853_))
				continue;
			Vec3 c = t.sphereCentre();
			double r = 18.5;
			// Fade in as the camera nears the dome surface from either side.
			double dFromCam = cam.m_82554_(c);
			// With r 18.5, a camera 22 blocks from the centre gives 1 - 3.5/9 ≈ 0.61; 9 or more
			// blocks off the surface gives 0.
			float near = (float) Mth.m_14008_(1.0 - Math.abs(dFromCam - r) / 9.0, 0.0, 1.0);
			// Spans 0.27 to 0.93 before the phase-two boost, which is capped at 1.
			float alpha = 0.35f + 0.5f * near + 0.08f * Mth.m_14031_(time * 2.2f);
			if (t.m_20088_().m_135370_(WorldrootTitan.PHASE2))
				alpha = Math.min(1f, alpha + 0.12f);
			ps.m_85836_();
			// Rendering is camera-relative; the matching pop keeps this offset from leaking to the
			// next titan.
			ps.m_85837_(c.f_82479_ - cam.f_82479_, c.f_82480_ - cam.f_82480_, c.f_82481_ - cam.f_82481_);
			VertexConsumer vc = buf.m_6299_(RenderType.m_234338_(TEX));
			sphere(vc, ps.m_85850_().m_252922_(), (float) r, alpha, time * 0.04f);
			ps.m_85849_();
			any = true;
		}
		if (any)
			buf.m_109911_();
	}

	static void sphere(VertexConsumer vc, Matrix4f m, float r, float alpha, float scroll) {
		int a = (int) (Mth.m_14036_(alpha, 0f, 1f) * 255);
		float uSpan = 14f, vSpan = 7f;
		for (int i = 0; i < LAT; i++) {
			float t0 = (float) Math.PI * i / LAT, t1 = (float) Math.PI * (i + 1) / LAT;
			for (int j = 0; j < LON; j++) {
				float p0 = (float) (Math.PI * 2) * j / LON, p1 = (float) (Math.PI * 2) * (j + 1) / LON;
				// u repeats the texture 14 times around the sphere and shifts with scroll; v
				// repeats it 7 times from pole to pole.
				float u0 = uSpan * j / LON + scroll, u1 = uSpan * (j + 1) / LON + scroll;
				float v0 = vSpan * i / LAT, v1 = vSpan * (i + 1) / LAT;
				v(vc, m, r, t0, p0, u0, v0, a);
				v(vc, m, r, t0, p1, u1, v0, a);
				v(vc, m, r, t1, p1, u1, v1, a);
				v(vc, m, r, t1, p0, u0, v1, a);
			}
		}
	}

	static void v(VertexConsumer vc, Matrix4f m, float r, float t, float p, float u, float vv, int a) {
		// Point on the unit sphere with t as the polar angle (t 0 is the top, y 1); it is scaled
		// by r for position and reused as the outward normal.
		float x = Mth.m_14031_(t) * Mth.m_14089_(p), y = Mth.m_14089_(t), z = Mth.m_14031_(t) * Mth.m_14031_(p);
		// 15728880 is full-bright packed light.
		vc.m_252986_(m, x * r, y * r, z * r).m_6122_(255, 255, 255, a).m_7421_(u, vv)
				.m_86008_(OverlayTexture.f_118083_).m_85969_(15728880).m_5601_(x, y, z).m_5752_();
	}
}
