/*
 * Draws the Succubus attack effects each frame after translucent blocks. Each Succubus whose
 * SuccubusClient action is nonzero gets the pose stack moved to its interpolated position relative
 * to the camera. A switch on the action then combines spinning ground rings, camera-facing
 * portals, a sky rift or a drain beam, each scaled by a fade() envelope over the action time t.
 * Every effect writes quads through quad() into one shared buffer source, which is flushed once
 * after the loop.
 */
package net.mcreator.spiderstitanfall.succubus.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.mcreator.spiderstitanfall.entity.SuccubusEntity;
import net.mcreator.spiderstitanfall.succubus.SuccubusCombatGoal;
import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.joml.Matrix4f;

/**
 * Succubus attack effects, drawn as flat emissive quads (camera facing portals, beams) and spinning ground rings.
 */
@Mod.EventBusSubscriber(Dist.CLIENT)
public class SuccubusFx {
	static ResourceLocation tex(String n) {
		return new ResourceLocation("spiders_titanfall", "textures/effects/succubus/" + n + ".png");
	}
	static final ResourceLocation RIFT = tex("rift_circle");
	static final ResourceLocation SKY = tex("sky_rift");
	static final ResourceLocation RING = tex("hellfire_ring");
	static final ResourceLocation PORTAL = tex("rift_portal");
	static final ResourceLocation BEAM = tex("drain_beam");

	/**
	 * Scales the summon-rift offset, so each of the three rifts sits 3.5 * 3.2 = 11.2 blocks from
	 * the Succubus.
	 */
	static final double K = 3.2;

	@SubscribeEvent
	public static void render(RenderLevelStageEvent e) {
		if (e.getStage() != RenderLevelStageEvent.Stage.AFTER_TRANSLUCENT_BLOCKS)
			return;
		Minecraft mc = Minecraft.m_91087_();
		if (mc.f_91073_ == null)
			return;
		float pt = e.getPartialTick();
		Camera cam = e.getCamera();
		Vec3 cp = cam.m_90583_();
		PoseStack ps = e.getPoseStack();
		MultiBufferSource.BufferSource buf = mc.m_91269_().m_110104_();
		// Set once any Succubus is drawn, so the buffer flush is skipped on frames where none is
		// active.
		boolean any = false;
		for (Entity en : mc.f_91073_.m_104735_()) {
			if (!(en instanceof SuccubusEntity s))
				continue;
			int action = SuccubusClient.action(s);
			if (action == 0)
				continue;
			float t = SuccubusClient.time(s, pt);
			Vec3 pos = s.m_20318_(pt);
			ps.m_85836_();
			// Offsets by the camera position because this stage's pose stack is camera-relative;
			// the level opened just above is closed at the end of the loop body.
			ps.m_85837_(pos.f_82479_ - cp.f_82479_, pos.f_82480_ - cp.f_82480_, pos.f_82481_ - cp.f_82481_);
			any = true;
			// Adding the partial tick keeps rotation smooth between ticks; each case multiplies
			// spin for its own speed and direction.
			float spin = (s.f_19797_ + pt) * 1.2f;
			switch (action) {
				case 2 -> {
					// Two envelopes joined by max give two pulses, and both are zero at exactly
					// t=10: the first gives 1 - (10-7)/3 = 0 and the second gives (10-10)/1 = 0,
					// so the portal briefly vanishes between them.
					float f = Math.max(fade(t, 0, 2, 7, 10), fade(t, 10, 11, 16, 22));
					portal(ps, buf, cam, 3.5f, 14f, f);
					ground(ps, buf, RIFT, 4.5f, spin * 3, 0.06f, f);
				}
				case 3 -> {
					float f = fade(t, 0, 6, 38, 44);
					ground(ps, buf, RIFT, 9.5f, spin, 0.06f, f);
					// The three small rifts appear only after t 16, spaced by
					// SuccubusCombatGoal.summonAngle using the entity id and index i.
					if (t > 16) {
						for (int i = 0; i < 3; i++) {
							double ang = SuccubusCombatGoal.summonAngle(s.m_19879_(), i);
							ps.m_85836_();
							ps.m_85837_(Math.cos(ang) * 3.5 * K, 0, Math.sin(ang) * 3.5 * K);
							ground(ps, buf, RIFT, 3.2f, -spin * 2, 0.08f, fade(t, 16, 22, 38, 44));
							portal(ps, buf, cam, 1.6f, 4.2f, fade(t, 20, 24, 36, 44));
							ps.m_85849_();
						}
					}
				}
				case 4 -> {
					// 0-18 the rift charges; from 18 a hellfire ring sweeps outward and fades out by 54
					if (t < 18) {
						ground(ps, buf, RIFT, 5f, spin * 2, 0.06f, fade(t, 0, 4, 16, 18));
					} else {
						// The radius grows 0.7 per tick from 1.3 at t=18 and caps at 26.5 once t
						// reaches 54, when the ring's fade also reaches zero.
						float r = (float) Math.min(26.0, 0.8 + (t - 18) * 0.7) + 0.5f;
						ground(ps, buf, RING, r, spin * 0.3f, 0.10f, fade(t, 18, 19, 46, 54));
						if (s.getPersistentData() != null && t < 56) {
							// An inner ring 3.3 smaller, at 45% strength, is never drawn with a
							// radius below 0.5.
							ground(ps, buf, RING, Math.max(0.5f, r - 3.3f), -spin * 0.2f, 0.12f,
									0.45f * fade(t, 22, 24, 46, 54));
						}
					}
				}
				case 5 -> {
					// sky rift above the nearest player
					Player p = nearest(mc, s);
					if (p != null) {
						Vec3 pp = p.m_20318_(pt);
						ps.m_85836_();
						// The pose is already at the Succubus, so the player-minus-Succubus
						// difference places the sky rift 14 blocks above the player.
						ps.m_85837_(pp.f_82479_ - pos.f_82479_, pp.f_82480_ - pos.f_82480_ + 14, pp.f_82481_ - pos.f_82481_);
						ground(ps, buf, SKY, 6.5f, spin * 1.5f, 0f, fade(t, 0, 8, 38, 44));
						ps.m_85849_();
					}
					ground(ps, buf, RIFT, 5f, spin, 0.06f, fade(t, 0, 6, 38, 44));
				}
				case 6 -> {
					Player p = nearest(mc, s);
					if (p != null && t >= 8) {
						// The beam starts 9.5 above the Succubus and ends at 60% of the player's
						// height, both relative to pos.
						Vec3 from = new Vec3(0, 9.5, 0);
						Vec3 to = p.m_20318_(pt).m_82520_(0, p.m_20206_() * 0.6, 0).m_82546_(pos);
						beam(ps, buf, cam, pos, from, to, (s.f_19797_ + pt) * 0.05f, fade(t, 8, 12, 54, 60));
					}
					ground(ps, buf, RIFT, 4f, -spin, 0.06f, fade(t, 0, 6, 54, 60));
				}
				case 7 -> {
					ground(ps, buf, RIFT, 15f, spin * 0.6f, 0.06f, fade(t, 0, 8, 42, 50));
					ps.m_85836_();
					// Lifts the sky rift 22 above the large ground rift, inside its own pose
					// level.
					ps.m_252880_(0f, 22f, 0f);
					ground(ps, buf, SKY, 12f, -spin, 0f, fade(t, 4, 12, 40, 50));
					ps.m_85849_();
				}
			}
			ps.m_85849_();
		}
		if (any) buf.m_109911_();
	}

	static Player nearest(Minecraft mc, Entity s) {
		Player best = null;
		// Only players whose p.m_20280_(s) value is below 1156 and who pass m_6084_ qualify; on
		// equal values the first found is kept, and the result is null if none qualifies.
		double bd = 1156;
		for (Player p : mc.f_91073_.m_6907_()) {
			double d = p.m_20280_(s);
			if (d < bd && p.m_6084_()) { bd = d; best = p; }
		}
		return best;
	}

	/**
	 * Trapezoid envelope: it ramps from 0 to 1 between inStart and inEnd, holds at 1, then falls
	 * to 0 by outEnd. For example, fade(40, 0, 6, 38, 44) gives 1 - 2/6 ≈ 0.67. The 0.01 floor
	 * keeps a zero-length ramp from dividing by zero.
	 */
	static float fade(float t, float inStart, float inEnd, float outStart, float outEnd) {
		if (t < inStart || t > outEnd)
			return 0f;
		if (t < inEnd)
			return (t - inStart) / Math.max(0.01f, inEnd - inStart);
		if (t > outStart)
			return 1f - (t - outStart) / Math.max(0.01f, outEnd - outStart);
		return 1f;
	}

	static void quad(VertexConsumer vc, Matrix4f m, float ax, float ay, float az, float bx, float by, float bz,
			float cx, float cy, float cz, float dx, float dy, float dz, float u0, float v0, float u1, float v1, float a) {
		// Alpha is clamped to 0..1 before scaling to 0..255. The packed light 0xF000F0 is full
		// brightness, which is what makes the quads look emissive.
		int alpha = (int) (Mth.m_14036_(a, 0, 1) * 255);
		vc.m_252986_(m, ax, ay, az).m_6122_(255, 255, 255, alpha).m_7421_(u0, v0).m_86008_(OverlayTexture.f_118083_).m_85969_(0xF000F0).m_5601_(0, 1, 0).m_5752_();
		vc.m_252986_(m, bx, by, bz).m_6122_(255, 255, 255, alpha).m_7421_(u1, v0).m_86008_(OverlayTexture.f_118083_).m_85969_(0xF000F0).m_5601_(0, 1, 0).m_5752_();
		vc.m_252986_(m, cx, cy, cz).m_6122_(255, 255, 255, alpha).m_7421_(u1, v1).m_86008_(OverlayTexture.f_118083_).m_85969_(0xF000F0).m_5601_(0, 1, 0).m_5752_();
		vc.m_252986_(m, dx, dy, dz).m_6122_(255, 255, 255, alpha).m_7421_(u0, v1).m_86008_(OverlayTexture.f_118083_).m_85969_(0xF000F0).m_5601_(0, 1, 0).m_5752_();
	}

	/**
	 * Draws a flat square of half-size r, lifted by lift and turned by spin. Alphas of 0.01 or
	 * less draw nothing.
	 */
	static void ground(PoseStack ps, MultiBufferSource buf, ResourceLocation tex, float r, float spin, float lift, float alpha) {
		if (alpha <= 0.01f)
			return;
		ps.m_85836_();
		ps.m_252880_(0f, lift, 0f);
		ps.m_252781_(Axis.f_252436_.m_252977_(spin));
		Matrix4f m = ps.m_85850_().m_252922_();
		VertexConsumer vc = buf.m_6299_(RenderType.m_234338_(tex));
		quad(vc, m, -r, 0, -r, r, 0, -r, r, 0, r, -r, 0, r, 0, 0, 1, 1, alpha);
		// The same square with reversed vertex order and flipped v, so the ring shows from above
		// and below.
		quad(vc, m, -r, 0, r, r, 0, r, r, 0, -r, -r, 0, -r, 0, 1, 1, 0, alpha);
		ps.m_85849_();
	}

	/**
	 * Upright quad of width w and height h rising from the pose origin, turned by the negated
	 * cam.m_90590_() angle so it tracks the camera.
	 */
	static void portal(PoseStack ps, MultiBufferSource buf, Camera cam, float w, float h, float alpha) {
		if (alpha <= 0.01f)
			return;
		ps.m_85836_();
		ps.m_252781_(Axis.f_252436_.m_252977_(-cam.m_90590_()));
		Matrix4f m = ps.m_85850_().m_252922_();
		VertexConsumer vc = buf.m_6299_(RenderType.m_234338_(PORTAL));
		float hw = w / 2;
		quad(vc, m, -hw, h, 0, hw, h, 0, hw, 0, 0, -hw, 0, 0, 0, 0, 1, 1, alpha);
		// Reversed winding with u mirrored so the back face shows the texture the same way round.
		quad(vc, m, hw, h, 0, -hw, h, 0, -hw, 0, 0, hw, 0, 0, 1, 0, 0, 1, alpha);
		ps.m_85849_();
	}

	static void beam(PoseStack ps, MultiBufferSource buf, Camera cam, Vec3 origin, Vec3 from, Vec3 to, float scroll, float alpha) {
		if (alpha <= 0.01f)
			return;
		Vec3 dir = to.m_82546_(from);
		// Measures toward the camera from the beam's midpoint in world terms, since from and to
		// are relative to origin.
		Vec3 toCam = cam.m_90583_().m_82546_(origin.m_82549_(from.m_82549_(to).m_82490_(0.5)));
		// side, derived from dir and toCam and scaled by 0.7, sets how far each edge of the strip
		// lies from the beam's centre line.
		Vec3 side = dir.m_82537_(toCam).m_82541_().m_82490_(0.7);
		Matrix4f m = ps.m_85850_().m_252922_();
		VertexConsumer vc = buf.m_6299_(RenderType.m_234338_(BEAM));
		// The u span is dir.m_82553_() / 4, so the texture tiles along the beam. Taking scroll % 1
		// keeps the start offset within one tile as it animates.
		float len = (float) dir.m_82553_() / 4f;
		float u0 = -scroll % 1f, u1 = u0 + len;
		quad(vc, m, (float) (from.f_82479_ - side.f_82479_), (float) (from.f_82480_ - side.f_82480_), (float) (from.f_82481_ - side.f_82481_),
				(float) (to.f_82479_ - side.f_82479_), (float) (to.f_82480_ - side.f_82480_), (float) (to.f_82481_ - side.f_82481_),
				(float) (to.f_82479_ + side.f_82479_), (float) (to.f_82480_ + side.f_82480_), (float) (to.f_82481_ + side.f_82481_),
				(float) (from.f_82479_ + side.f_82479_), (float) (from.f_82480_ + side.f_82480_), (float) (from.f_82481_ + side.f_82481_),
				u0, 0, u1, 1, alpha);
		// Opposite winding with v flipped, so the strip is visible from both sides.
		quad(vc, m, (float) (from.f_82479_ + side.f_82479_), (float) (from.f_82480_ + side.f_82480_), (float) (from.f_82481_ + side.f_82481_),
				(float) (to.f_82479_ + side.f_82479_), (float) (to.f_82480_ + side.f_82480_), (float) (to.f_82481_ + side.f_82481_),
				(float) (to.f_82479_ - side.f_82479_), (float) (to.f_82480_ - side.f_82480_), (float) (to.f_82481_ - side.f_82481_),
				(float) (from.f_82479_ - side.f_82479_), (float) (from.f_82480_ - side.f_82480_), (float) (from.f_82481_ - side.f_82481_),
				u0, 1, u1, 0, alpha);
	}
}
