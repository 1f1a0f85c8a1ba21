/*
 * Draws the flesh-eyes mob as a humanoid model with an armor layer and the wall-of-flesh texture,
 * passing one factor of 2.0 for all three axes to the pose stack before drawing.
 */
package net.mcreator.spiderstitanfall.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.mcreator.spiderstitanfall.entity.FleshEyesEntity;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.resources.ResourceLocation;

public class FleshEyesRenderer extends HumanoidMobRenderer<FleshEyesEntity, HumanoidModel<FleshEyesEntity>> {
	public FleshEyesRenderer(EntityRendererProvider.Context context) {
		// The body is baked from ModelLayers.f_171162_, and 0.5 is the shadow radius given to the
		// mob renderer.
		super(context, new HumanoidModel(context.m_174023_(ModelLayers.f_171162_)), (float) 0.5);
		// The armor layer gets two more HumanoidModel instances, each baked from its own layer,
		// plus context.m_266367_(), and is added to this renderer through m_115326_.
		this.m_115326_(new HumanoidArmorLayer(this, new HumanoidModel(context.m_174023_(ModelLayers.f_171164_)), new HumanoidModel(context.m_174023_(ModelLayers.f_171165_)), context.m_266367_()));
	}

	protected void m_7546_(FleshEyesEntity entity, PoseStack poseStack, float partialTick) {
		// Each argument sums to 2.0, so the same factor goes to every axis.
		poseStack.m_85841_(1.5f+0.5f, 1.5f+0.5f, 1.5f+0.5f);
	}

	@Override
	public ResourceLocation m_5478_(FleshEyesEntity entity) {
		return new ResourceLocation("spiders_titanfall:textures/entities/wall-of-flesh.png");
	}
}
