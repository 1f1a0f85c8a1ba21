/*
 * Draws a second Gloomstag model over the stag when its armor slot holds a GloomstagArmorItem. It
 * draws it first with the item's texture under the entity's light, then with a matching glow
 * texture at a fixed light and a pulsing brightness.
 */
package net.mcreator.spiderstitanfall.mobs.client;

import com.mojang.blaze3d.vertex.PoseStack;

import net.mcreator.spiderstitanfall.mobs.GloomstagArmorItem;
import net.mcreator.spiderstitanfall.mobs.GloomstagEntity;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

// Draws the stag's equipped armor over the model, plus a pulsing glow texture.
public class GloomstagArmorLayer extends RenderLayer<GloomstagEntity, GloomstagModel> {
	private final GloomstagModel armor;

	public GloomstagArmorLayer(RenderLayerParent<GloomstagEntity, GloomstagModel> parent, GloomstagModel armor) {
		super(parent);
		this.armor = armor;
	}

	@Override
	public void m_6494_(PoseStack ps, MultiBufferSource buf, int light, GloomstagEntity e, float limb, float limbS, float pt, float age, float yaw, float pitch) {
		// Nothing is drawn when the slot holds any other item or when e.m_20145_() is true.
		if (!(e.getStagArmor().m_41720_() instanceof GloomstagArmorItem item) || e.m_20145_())
			return;
		// The armor model is posed with the same inputs as the stag, so it follows the stag's
		// animation.
		armor.m_6839_(e, limb, limbS, pt);
		armor.m_6973_(e, limb, limbS, age, yaw, pitch);
		int overlay = LivingEntityRenderer.m_115338_(e, 0f);
		armor.m_7695_(ps, buf.m_6299_(RenderType.m_110458_(item.texture)), light, overlay, 1f, 1f, 1f, 1f);
		// The glow texture sits next to the base texture with a _glow suffix and pulses slowly.
		float pulse = 0.75f + 0.25f * Mth.m_14031_(age * 0.12f);
		// A texture path ending in armor.png gives a glow path ending in armor_glow.png, in the
		// same namespace.
		ResourceLocation glow = new ResourceLocation(item.texture.m_135827_(),
				item.texture.m_135815_().replace(".png", "_glow.png"));
		armor.m_7695_(ps, buf.m_6299_(RenderType.m_110488_(glow)), 15728880, overlay, pulse, pulse, pulse, 1f);
	}
}
