/*
 * Adds a second render pass over the titan's model using the entity glint texture, tinted red,
 * scrolling and pulsing. It draws nothing unless the early check passes.
 */
package net.mcreator.spiderstitanfall.lavatitan.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.mcreator.spiderstitanfall.client.model.Modellavaqueen;
import net.mcreator.spiderstitanfall.entity.LavaTitanEntity;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

public class EnragedGlintLayer extends RenderLayer<LavaTitanEntity, Modellavaqueen<LavaTitanEntity>> {

    private static final ResourceLocation GLINT = new ResourceLocation("minecraft:textures/misc/enchanted_glint_entity.png");

    public EnragedGlintLayer(RenderLayerParent<LavaTitanEntity, Modellavaqueen<LavaTitanEntity>> parent) {
        super(parent);
    }

    @Override
    public void m_6494_(PoseStack pose, MultiBufferSource buffers, int light, LavaTitanEntity titan,
            float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks,
            float netHeadYaw, float headPitch) {
        // only glows while alive and at or below 10% health
        if (!titan.m_6084_() || titan.m_21223_() > titan.m_21233_() * 0.10F) return;
        // The offsets advance 0.008 per tick and wrap with % 1, so the U offset repeats every 125
        // ticks. The V offset, at 0.6 times that rate, repeats about every 208 ticks.
        float scroll = ageInTicks * 0.008F;
        // Brightness swings between 0.5 and 1.0, with one full pulse about every 25 ticks (2π /
        // 0.25).
        float pulse = 0.75F + 0.25F * (float) Math.sin(ageInTicks * 0.25F);
        VertexConsumer vc = buffers.m_6299_(RenderType.m_110436_(GLINT, scroll % 1, (scroll * 0.6F) % 1));
        // Green and blue are 8% and 5% of the red channel, which keeps the tint red as it pulses.
        // The packed full-bright light value makes the glint ignore world light.
        this.m_117386_().m_7695_(pose, vc, 0xF000F0, OverlayTexture.f_118083_,
                pulse, 0.08F * pulse, 0.05F * pulse, 1F);
    }
}
