/*
 * Draws a CoreBeam as three nested square tubes running from the entity's interpolated position to
 * its synced end point. The render method reads the synced WIDTH and LIFE values to size and fade
 * the tubes. It then passes each tube to tube, which builds a frame around the beam axis and emits
 * four quads through bv.
 */
package net.mcreator.spiderstitanfall.worldroot;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.phys.Vec3;

import org.joml.Matrix4f;

public class CoreBeamRenderer extends EntityRenderer<CoreBeam> {

    public CoreBeamRenderer(EntityRendererProvider.Context ctx) {
        super(ctx);
    }

    @Override
    public boolean m_5523_(CoreBeam e, Frustum f, double x, double y, double z) {
        // Always passes the visibility test, so a long beam still draws when its starting point is
        // off screen.
        return true;
    }

    static final ResourceLocation BEACON =
            new ResourceLocation("minecraft", "textures/entity/beacon_beam.png");

    static final ResourceLocation TEX = new ResourceLocation("spiders_titanfall", "textures/effects/core_beam.png");

    @Override
    public void m_7392_(CoreBeam beam, float yaw, float pt, PoseStack pose, MultiBufferSource buf, int light) {
        Vec3 from = beam.m_20318_(pt);
        Vec3 to = beam.end();
        // Skips a beam shorter than 0.1 blocks; the squared length is compared against 0.01.
        if (to.m_82546_(from).m_82556_() < 0.01D) return;
        // Dividing by 0.55 makes the channelled beam's width give a scale of 1, while the default
        // width of 1 gives about 1.82.
        float wScale = beam.m_20088_().m_135370_(CoreBeam.WIDTH) / 0.55F;
        double time = beam.f_19797_ + pt;
        int life = beam.m_20088_().m_135370_(CoreBeam.LIFE);
        // Ramps up over the first 4 ticks and down over the last 6 ticks of LIFE, capped at 1. At
        // time 2 fade is 0.5, and with 3 ticks left it is also 0.5.
        float fade = (float) Math.min(1.0D, Math.min(time / 4.0D, (life - pt) / 6.0D)); // quick in, gentle out
        // Swings between 0.7 and 1.0, with one cycle about every 10.5 ticks.
        float flicker = 0.85f + 0.15f * (float) Math.sin(time * 0.6D);

        // Beacon-style layered tubes drawn with the beacon beam texture.
        pose.m_85836_();
        Vec3 s = beam.m_20318_(pt);
        // One beacon pillar: a bright core wrapped in two auras.
        VertexConsumer pillar = buf.m_6299_(RenderType.m_234338_(BEACON));
        Vec3 o = Vec3.f_82478_;
        // Vertices are relative to the pose origin, so the tube starts at zero and runs along the
        // offset to the end point.
        Vec3 len = to.m_82546_(s);
        // Texture scroll offset along the beam.
        float travel = (float) (-time * 0.08 % 1.0D);
        // Radii grow outward while alpha drops (230, 110, 45), and the outer layers scroll slower.
        tube(pillar, pose, o, len, 0.05f * wScale, travel, 230, 255, 225, (int) (230 * fade)); // hot core
        tube(pillar, pose, o, len, 0.16f * wScale * flicker, travel * 0.6F, 90, 255, 140, (int) (110 * fade));
        tube(pillar, pose, o, len, 0.30f * wScale * flicker, travel * 0.4F, 60, 220, 110, (int) (45 * fade));
        pose.m_85849_();
    }

    /**
     * A four-sided open tube from a to b, with real V advance per block so the texture scrolls.
     */
    static void tube(VertexConsumer vc, PoseStack pose, Vec3 a, Vec3 b, float r, float v0,
                     int red, int green, int blue, int alpha) {
        Vec3 along = b.m_82546_(a);
        double len = along.m_82553_();
        if (len < 0.01D) return;
        Vec3 axis = along.m_82490_(1.0D / len);
        // Crossing with the Y axis breaks down when the beam is nearly vertical, so the X axis is
        // used as the reference then.
        Vec3 ref = Math.abs(axis.f_82480_) > 0.95D ? new Vec3(1, 0, 0) : new Vec3(0, 1, 0);
        // side and up are perpendicular to the axis and to each other, each of length r.
        Vec3 side = axis.m_82537_(ref).m_82541_().m_82490_(r);
        Vec3 up = axis.m_82537_(side).m_82541_().m_82490_(r);
        // The four corners go round a square in order, so consecutive pairs bound one face.
        Vec3[] offs = new Vec3[]{side.m_82549_(up), side.m_82546_(up),
                side.m_82490_(-1.0D).m_82546_(up), up.m_82546_(side)};
        org.joml.Matrix4f m = pose.m_85850_().m_252922_();
        // A 10-block beam starting at v0 = 0 ends at vEnd = 5.
        float vEnd = v0 + (float) len * 0.5F; // 1 texture unit = 2 blocks
        // Each face is a quad, with u going 0 to 1 across it and v going from v0 to vEnd along it.
        for (int i = 0; i < 4; i++) {
            Vec3 o1 = offs[i], o2 = offs[(i + 1) % 4];
            bv(vc, m, a.m_82549_(o1), 0, v0, red, green, blue, alpha);
            bv(vc, m, b.m_82549_(o1), 0, vEnd, red, green, blue, alpha);
            bv(vc, m, b.m_82549_(o2), 1, vEnd, red, green, blue, alpha);
            bv(vc, m, a.m_82549_(o2), 1, v0, red, green, blue, alpha);
        }
    }

    /**
     * Every vertex gets full-bright light 0xF000F0 and the same upward normal, so the beam ignores
     * world lighting.
     */
    static void bv(VertexConsumer vc, org.joml.Matrix4f m, Vec3 p, float u, float v, int red, int green, int blue, int alpha) {
        vc.m_252986_(m, (float) p.f_82479_, (float) p.f_82480_, (float) p.f_82481_)
                .m_6122_(red, green, blue, alpha).m_7421_(u, v)
                .m_86008_(OverlayTexture.f_118083_)
                .m_85969_(0xF000F0).m_5601_(0f, 1f, 0f).m_5752_();
    }

    @Override
    public ResourceLocation m_5478_(CoreBeam e) {
        // The quads are drawn with BEACON; this texture is only what the method reports.
        return TEX;
    }
}
