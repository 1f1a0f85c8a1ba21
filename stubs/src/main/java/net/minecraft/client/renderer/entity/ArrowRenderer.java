// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.client.renderer.entity;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.entity.projectile.AbstractArrow;

/** Draws an arrow as crossed textured quads along its flight direction. */
public abstract class ArrowRenderer<T extends AbstractArrow> extends EntityRenderer<T> {
    public ArrowRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    /**
     * Unlike Minecraft's arrow renderer, this stub turns by the passed yaw and the current pitch
     * rather than values lerped by partial tick, adds no shake wobble after a hit, and draws only
     * the four side quads, not the two tail-end quads.
     */
    @Override
    public void m_7392_(T entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource buffers, int packedLight) {
        poseStack.m_85836_();
        poseStack.m_252781_(Axis.f_252436_.m_252977_(entityYaw - 90.0F));
        poseStack.m_252781_(Axis.f_252403_.m_252977_(entity.m_146909_()));
        poseStack.m_252781_(Axis.f_252529_.m_252977_(45.0F));
        poseStack.m_85841_(0.05625F, 0.05625F, 0.05625F);
        poseStack.m_252880_(-4.0F, 0.0F, 0.0F);
        VertexConsumer vc = buffers.m_6299_(RenderType.m_110458_(m_5478_(entity)));
        Matrix4f m = poseStack.m_85850_().m_252922_();
        Matrix3f n = poseStack.m_85850_().m_252943_();
        for (int i = 0; i < 4; i++) {
            poseStack.m_252781_(Axis.f_252529_.m_252977_(90.0F));
            m = poseStack.m_85850_().m_252922_();
            n = poseStack.m_85850_().m_252943_();
            vertex(m, n, vc, -8, -2, 0, 0.0F, 0.0F, packedLight);
            vertex(m, n, vc, 8, -2, 0, 0.5F, 0.0F, packedLight);
            vertex(m, n, vc, 8, 2, 0, 0.5F, 0.15625F, packedLight);
            vertex(m, n, vc, -8, 2, 0, 0.0F, 0.15625F, packedLight);
        }
        poseStack.m_85849_();
        super.m_7392_(entity, entityYaw, partialTick, poseStack, buffers, packedLight);
    }

    private static void vertex(Matrix4f m, Matrix3f n, VertexConsumer vc, int x, int y, int z, float u, float v, int light) {
        vc.m_252986_(m, x, y, z).m_6122_(255, 255, 255, 255).m_7421_(u, v).m_86008_(OverlayTexture.f_118083_).m_85969_(light)
                .m_252939_(n, 0, 1, 0).m_5752_();
    }
}
