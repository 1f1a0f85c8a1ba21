/*
 * Draws a saddle over the gloomstag's body through a render layer. createLayer describes the
 * saddle mesh, and the renderer bakes that into the part passed to the constructor. On each frame
 * the render method copies the parent model's root and body transforms, so the saddle follows the
 * body's animation. It then draws the saddle child with this file's texture.
 */
package net.mcreator.spiderstitanfall.mobs.client;

import com.mojang.blaze3d.vertex.PoseStack;

import net.mcreator.spiderstitanfall.mobs.GloomstagEntity;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;

/**
 * Draws the saddle on the gloomstag, attached to the parent model's body bone.
 */
public class GloomstagSaddleLayer extends RenderLayer<GloomstagEntity, GloomstagModel> {
    static final ResourceLocation TEX = new ResourceLocation("spiders_titanfall",
            "textures/entities/mobs/gloomstag_saddle.png");

    private final ModelPart saddle;

    /**
     * The saddle part must contain a child named saddle, as built by createLayer, because render
     * looks it up by that name every frame.
     */
    public GloomstagSaddleLayer(RenderLayerParent<GloomstagEntity, GloomstagModel> parent, ModelPart saddle) {
        super(parent);
        this.saddle = saddle;
    }

    public static LayerDefinition createLayer() {
        MeshDefinition mesh = new MeshDefinition();
        // The eight cubes are offset from the body bone's pivot, because render applies the body
        // transform before drawing them.
        mesh.m_171576_().m_171599_("saddle",
                CubeListBuilder.m_171558_()
                        .m_171514_(0, 0).m_171481_(-5.5F, -6.2F, -5.0F, 11.0F, 2.0F, 10.0F)
                        .m_171514_(0, 14).m_171481_(-1.5F, -8.0F, -5.5F, 3.0F, 2.0F, 2.0F)
                        .m_171514_(12, 14).m_171481_(-4.0F, -7.8F, 3.5F, 8.0F, 2.0F, 2.0F)
                        .m_171514_(0, 20).m_171481_(5.0F, -5.0F, -3.0F, 1.0F, 7.0F, 7.0F)
                        .m_171514_(16, 20).m_171481_(-6.0F, -5.0F, -3.0F, 1.0F, 7.0F, 7.0F)
                        .m_171514_(32, 20).m_171481_(-5.3F, -5.0F, -0.5F, 10.6F, 11.3F, 1.4F)
                        .m_171514_(0, 48).m_171481_(6.0F, 2.0F, 0.0F, 1.0F, 3.0F, 2.0F)
                        .m_171514_(8, 48).m_171481_(-7.0F, 2.0F, 0.0F, 1.0F, 3.0F, 2.0F),
                PartPose.f_171404_);
        // The 64x64 texture size holds all the UV offsets above, which reach at most row 48.
        return LayerDefinition.m_171565_(mesh, 64, 64);
    }

    @Override
    public void m_6494_(PoseStack stack, MultiBufferSource buffers, int light, GloomstagEntity entity,
            float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks,
            float netHeadYaw, float headPitch) {
        // The return comes before the push, so the pose stack is only pushed when it will also be
        // popped.
        if (!entity.m_6254_() || entity.m_20145_()) return;
        stack.m_85836_();
        // Follow the parent model's root and body transforms so the saddle moves with the body.
        m_117386_().m_142109_().m_104299_(stack);
        // Transforms build up on the stack, so the root pose has to be applied before the body's.
        m_117386_().bone("body").m_104299_(stack);
        // The overlay comes from the same helper the living renderer uses, with 0 as its second
        // argument.
        saddle.m_171324_("saddle").m_104301_(stack, buffers.m_6299_(RenderType.m_110458_(TEX)), light,
                LivingEntityRenderer.m_115338_(entity, 0.0F));
        // The pop matches the push, so later layers get the pose stack back unchanged.
        stack.m_85849_();
    }
}
