package net.mcreator.spiderstitanfall.mobs.geo;

import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;

/**
 * Gloomstag armor mesh: the Gloomstag bones (baked into a second GloomstagModel) with every box
 * grown a little so the armor sits just outside the hide.
 */
public class GloomstagArmorGeometry {
	public static LayerDefinition createBodyLayer() {
		return GloomstagGeometry.build(new CubeDeformation(0.4F));
	}
}
