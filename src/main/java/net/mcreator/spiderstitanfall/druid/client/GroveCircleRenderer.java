package net.mcreator.spiderstitanfall.druid.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

// Client-side grove circles and beams. Circles are flat world-space quads at
// (x,y,z), optionally following an entity; kind 4 is a beam cast from an entity's view.
@Mod.EventBusSubscriber(Dist.CLIENT)
public class GroveCircleRenderer {
	/** Circle textures, indexed by kind. Index 4 is never drawn as a circle,
	 *  since kind 4 is handled as a beam. */
	private static final ResourceLocation[] TEXTURES = {
			new ResourceLocation("spiders_titanfall", "textures/effects/verdant_circle.png"),
			new ResourceLocation("spiders_titanfall", "textures/effects/echo_circle.png"),
			new ResourceLocation("spiders_titanfall", "textures/effects/bloom_circle.png"),
			new ResourceLocation("spiders_titanfall", "textures/effects/inferno_circle.png"),
			new ResourceLocation("spiders_titanfall", "textures/effects/verdant_circle.png"),
			new ResourceLocation("spiders_titanfall", "textures/effects/summon_ent_circle.png"),
			new ResourceLocation("spiders_titanfall", "textures/effects/summon_syndicate_circle.png"),
			new ResourceLocation("spiders_titanfall", "textures/effects/summon_golem_circle.png"),
			new ResourceLocation("spiders_titanfall", "textures/effects/summon_dragonate_circle.png"),
			new ResourceLocation("spiders_titanfall", "textures/effects/summon_stalker_circle.png"),
			new ResourceLocation("spiders_titanfall", "textures/effects/summon_wraith_circle.png"),
	};
	/** Degrees/sec per kind; 0 = static. */
	private static final float[] SPIN = {12, 90, 8, -40, 0, 10, -30, 20, -15, 45, 25};
	
	private static final float SPIN_SPEED = 12f;
	/** Ticks over which each circle fades in and out. */
	private static final int FADE = 10;
	private static final List<Circle> CIRCLES = new ArrayList<>();
	/** Active beams, each following an entity; updated every frame until they expire. */
	private static final List<Circle> BEAMS = new ArrayList<>();
	private static final net.minecraft.resources.ResourceLocation BEAM_TEX =
			new net.minecraft.resources.ResourceLocation("minecraft", "textures/entity/beacon_beam.png");
	/**
	 * Circles and beams share this record. For a beam, radius is the reach of the cast and x/y/z
	 * are zero. follow is an entity id, or -1 for none.
	 */
	private record Circle(double x, double y, double z, float radius, long start, int duration, int kind,
						  int follow) {}
	/**
	 * Fixed circle of kind 0 that follows no entity.
	 */
	public static void add(double x, double y, double z, float radius, int duration) {
		add(x, y, z, radius, duration, 0);
	}
	public static void add(double x, double y, double z, float radius, int duration, int sac) {
		Minecraft mc = Minecraft.m_91087_();
		// sac packs two fields, the kind in the low 4 bits and the follow id plus one above them.
		// For example, sac 0x53 gives follow 4 and kind 3, and sac 0 gives no follow and kind 0.
		int follow = (sac >> 4) - 1; // -1 none, 0.. = entity id this circle trails
		int kind = sac & 0xF;
		if (kind == 4) {
			// Beam, not a circle quad: its x/y/z are unused.
			if (mc.f_91073_ != null) {
				// Each followed entity keeps at most one beam, so a new beam for the same id
				// replaces the old one.
				BEAMS.removeIf(b -> b.follow() == follow);
				BEAMS.add(new Circle(0, 0, 0, radius, mc.f_91073_.m_46467_(), duration, 4, follow));
			}
			return;
		}
		if (mc.f_91073_ != null)
			CIRCLES.add(new Circle(x, y, z, radius, mc.f_91073_.m_46467_(), duration,
					Math.max(0, Math.min(TEXTURES.length - 1, kind)), follow));
	}
	@SubscribeEvent
	public static void onRender(RenderLevelStageEvent event) {
		if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_TRANSLUCENT_BLOCKS)
			return;
		// Beams draw before the empty-circle check, so they still render when there are no
		// circles.
		if (!BEAMS.isEmpty()) renderBeams(event);
		if (CIRCLES.isEmpty())
			return;
		Minecraft mc = Minecraft.m_91087_();
		// With no level loaded, leftover circles are dropped rather than kept for the next world.
		if (mc.f_91073_ == null) {
			CIRCLES.clear();
			return;
		}
		float pt = event.getPartialTick();
		double now = mc.f_91073_.m_46467_() + pt;
		Vec3 cam = event.getCamera().m_90583_();
		PoseStack pose = event.getPoseStack();
		MultiBufferSource.BufferSource buffers = mc.m_91269_().m_110104_();
		Iterator<Circle> it = CIRCLES.iterator();
		while (it.hasNext()) {
			Circle c = it.next();
			double age = now - c.start();
			// Expired circles are removed while iterating, through the iterator itself.
			if (age >= c.duration()) {
				it.remove();
				continue;
			}
			// Fade in, hold, then fade out.
			float alpha = (float) Math.min(1, Math.min(age / FADE, (c.duration() - age) / FADE));
			// Breathing opacity.
			alpha *= 0.85f + 0.15f * (float) Math.sin(age * 0.15);
			RenderType type = RenderType.m_234338_(TEXTURES[c.kind()]);
			// Kind 1 grows in from a quarter of its size; the others settle in from 85%.
			float scale = c.kind() == 1
					? c.radius() * (0.25f + 0.75f * (float) Math.min(1, age / (FADE + 2)))
					: c.radius() * (0.85f + 0.15f * (float) Math.min(1, age / FADE));
			pose.m_85836_();
			// Circles with a follow id track that entity's interpolated position;
			// otherwise the fixed coordinates are used.
			double cx = c.x(), cy = c.y(), cz = c.z();
			if (c.follow() >= 0) {
				Entity fe = mc.f_91073_.m_6815_(c.follow());
				if (fe != null) {
					Vec3 fp = fe.m_20318_(pt);
					cx = fp.f_82479_; cy = fp.f_82480_; cz = fp.f_82481_;
				}
			}
			// Positions are made camera-relative. The 0.03 lift keeps the quad just above the
			// surface beneath it.
			pose.m_85837_(cx - cam.f_82479_, cy - cam.f_82480_ + 0.03, cz - cam.f_82481_);
			// Age is in ticks, so dividing by 20 gives seconds, and SPIN is in degrees per second.
			// Kind 3 at age 40 has turned -80 degrees.
			pose.m_252781_(Axis.f_252436_.m_252977_((float) (age / 20.0 * SPIN[c.kind()])));
			Matrix4f m = pose.m_85850_().m_252922_();
			Matrix3f n = pose.m_85850_().m_252943_();
			VertexConsumer vc = buffers.m_6299_(type);
			int a = (int) (alpha * 255);
			vertex(vc, m, n, -scale, -scale, 0, 0, a);
			vertex(vc, m, n, -scale, scale, 0, 1, a);
			vertex(vc, m, n, scale, scale, 1, 1, a);
			vertex(vc, m, n, scale, -scale, 1, 0, a);
			pose.m_85849_();
			buffers.m_109912_(type);
		}
	}
	/** Render the live beams from each followed entity to the block it looks at,
	 *  removing beams that have expired or whose entity is gone or dead. */
	private static void renderBeams(RenderLevelStageEvent event) {
		Minecraft mc = Minecraft.m_91087_();
		if (mc.f_91073_ == null) {
			BEAMS.clear();
			return;
		}
		float pt = event.getPartialTick();
		double now = mc.f_91073_.m_46467_() + pt;
		Vec3 cam = event.getCamera().m_90583_();
		PoseStack pose = event.getPoseStack();
		MultiBufferSource.BufferSource buffers = mc.m_91269_().m_110104_();
		RenderType type = RenderType.m_234338_(BEAM_TEX);
		Iterator<Circle> it = BEAMS.iterator();
		while (it.hasNext()) {
			Circle b = it.next();
			double age = now - b.start();
			Entity e = mc.f_91073_.m_6815_(b.follow());
			// A beam is removed once it expires or its followed entity is missing or no longer
			// alive.
			if (age >= b.duration() || e == null || !e.m_6084_()) {
				it.remove();
				continue;
			}
			Vec3 eye = e.m_20299_(pt);
			Vec3 dir = e.m_20252_(pt);
			// Cast to the actual hit point so the beam passes over fluids and
			// ends at the first block, not at a fixed reach.
			Vec3 end = eye.m_82549_(dir.m_82490_(b.radius()));
			BlockHitResult hit = mc.f_91073_.m_45547_(new ClipContext(
					eye, end, ClipContext.Block.COLLIDER,
					ClipContext.Fluid.NONE, e));
			end = hit.m_82450_();
			// The beam starts from an anchor to the right of and below the eyes,
			// slightly ahead of them; closer in for the local player in first person.
			Vec3 right = dir.m_82537_(new Vec3(0, 1, 0)).m_82541_();
			boolean fp = e == mc.f_91074_ && mc.f_91066_.m_92176_().m_90612_();
			Vec3 start = eye.m_82549_(right.m_82490_(fp ? 0.25 : 0.38))
					.m_82520_(0, fp ? -0.25 : -0.45, 0)
					.m_82549_(dir.m_82490_(fp ? 0.5 : 0.35));
			// Fade in over 4 ticks, a brief afterglow on release.
			float fade = (float) Math.min(1, Math.min(age / 4.0, (b.duration() - age) / 6.0));
			float pulse = 0.85f + 0.15f * (float) Math.sin(age * 0.6); // living flicker
			pose.m_85836_();
			pose.m_85837_(-cam.f_82479_, -cam.f_82480_, -cam.f_82481_);
			VertexConsumer vc = buffers.m_6299_(type);
			// Three layers from the beacon texture: a bright white core,
			// a saturated green sheath and a wide faint glow.
			float scroll = (float) (-age * 0.08 % 1.0);
			tube(vc, pose, start, end, 0.05f, scroll, 230, 255, 225, (int) (230 * fade));
			tube(vc, pose, start, end, 0.16f * pulse, scroll * 0.6f, 90, 255, 140, (int) (110 * fade));
			tube(vc, pose, start, end, 0.30f * pulse, scroll * 0.4f, 60, 220, 110, (int) (45 * fade));
			pose.m_85849_();
			buffers.m_109912_(type);
			// Motes floating up at the landing point.
			if (mc.f_91073_.f_46441_.m_188503_(2) == 0)
				mc.f_91073_.m_7106_(ParticleTypes.f_123748_,
						end.f_82479_, end.f_82480_, end.f_82481_, 0.0, 0.02, 0.0);
		}
	}
	/** A square-section beam between two world points, built as four quads
	 *  around the ray so it reads as a solid shaft from every angle. */
	private static void tube(VertexConsumer vc, PoseStack pose, Vec3 a, Vec3 b,
			float w, float v0, int r, int g, int bl, int alpha) {
		Vec3 d = b.m_82546_(a);
		double len = d.m_82553_();
		// Rays shorter than 0.01 are skipped, which also avoids dividing by a near-zero length.
		if (len < 0.01) return;
		Vec3 n = d.m_82490_(1.0 / len);
		// basis perpendicular to the ray
		Vec3 up = Math.abs(n.f_82480_) > 0.95 ? new Vec3(1, 0, 0) : new Vec3(0, 1, 0);
		Vec3 u = n.m_82537_(up).m_82541_().m_82490_(w);
		Vec3 v = n.m_82537_(u).m_82541_().m_82490_(w);
		// Corners are ordered around the ray as (u+v, u-v, -u-v, v-u), so each neighbouring pair
		// forms one side.
		Vec3[] c = {u.m_82549_(v), u.m_82546_(v), u.m_82490_(-1).m_82546_(v), v.m_82546_(u)};
		Matrix4f m = pose.m_85850_().m_252922_();
		Matrix3f nm = pose.m_85850_().m_252943_();
		// Example: a 10-block beam spans V from v0 to v0+5, repeating the texture every 2 blocks.
		float vl = v0 + (float) len * 0.5f; // texture V scales with beam length
		for (int i = 0; i < 4; i++) {
			Vec3 p = c[i], q = c[(i + 1) % 4];
			beamVert(vc, m, nm, a.m_82549_(p), 0, v0, r, g, bl, alpha);
			beamVert(vc, m, nm, b.m_82549_(p), 0, vl, r, g, bl, alpha);
			beamVert(vc, m, nm, b.m_82549_(q), 1, vl, r, g, bl, alpha);
			beamVert(vc, m, nm, a.m_82549_(q), 1, v0, r, g, bl, alpha);
		}
	}
	private static void beamVert(VertexConsumer vc, Matrix4f m, Matrix3f n, Vec3 p,
			float u, float v, int r, int g, int b, int a) {
		vc.m_252986_(m, (float) p.f_82479_, (float) p.f_82480_, (float) p.f_82481_).m_6122_(r, g, b, a).m_7421_(u, v)
				.m_86008_(OverlayTexture.f_118083_)
				.m_85969_(0xF000F0).m_252939_(n, 0, 1, 0).m_5752_();
	}
	/**
	 * Vertex on the circle's local y=0 plane, in full white with the given alpha.
	 */
	private static void vertex(VertexConsumer vc, Matrix4f m, Matrix3f n, float x, float z, float u, float v,
			int alpha) {
		vc.m_252986_(m, x, 0, z).m_6122_(255, 255, 255, alpha).m_7421_(u, v)
				.m_86008_(OverlayTexture.f_118083_)
				.m_85969_(0xF000F0).m_252939_(n, 0, 1, 0).m_5752_();
	}
}
