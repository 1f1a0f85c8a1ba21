/*
 * Draws the magma creeper with the stock CreeperModel baked from ModelLayers.f_171285_ and the
 * mod's magma-creeper texture, with a 0.5 shadow radius and no extra layers or animation.
 */
package net.mcreator.spiderstitanfall.client.renderer;

import net.mcreator.spiderstitanfall.entity.MagmaCreeperEntity;
import net.minecraft.client.model.CreeperModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class MagmaCreeperRenderer extends MobRenderer<MagmaCreeperEntity, CreeperModel<MagmaCreeperEntity>> {
	public MagmaCreeperRenderer(EntityRendererProvider.Context context) {
		super(context, new CreeperModel(context.m_174023_(ModelLayers.f_171285_)), (float) 0.5);
	}

	@Override
	public ResourceLocation m_5478_(MagmaCreeperEntity entity) {
		return new ResourceLocation("spiders_titanfall:textures/entities/magma-creeper.png");
	}
}
