/*
 * Draws the succubus with the mod's Modelsuccubus geometry, baked from its LAYER_LOCATION, and the
 * succubus-minecraft texture, with a 0.5 shadow radius and no extra layers.
 */
package net.mcreator.spiderstitanfall.client.renderer;

import net.mcreator.spiderstitanfall.client.model.Modelsuccubus;
import net.mcreator.spiderstitanfall.entity.SuccubusEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class SuccubusRenderer extends MobRenderer<SuccubusEntity, Modelsuccubus<SuccubusEntity>> {
	public SuccubusRenderer(EntityRendererProvider.Context context) {
		super(context, new Modelsuccubus(context.m_174023_(Modelsuccubus.LAYER_LOCATION)), (float) 0.5);
	}

	@Override
	public ResourceLocation m_5478_(SuccubusEntity entity) {
		return new ResourceLocation("spiders_titanfall:textures/entities/succubus-minecraft.png");
	}
}
