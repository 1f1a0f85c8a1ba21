/*
 * Draws the altar's client-side visuals from the synced star and ritual state. Without a star it
 * draws nothing; with one, a star bobs and spins above the pedestal, and during the fight a
 * translucent textured dome covers the arena. Time is the game tick plus the partial tick, so
 * motion stays smooth between ticks.
 */
package net.mcreator.spiderstitanfall.lavaqueen;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.joml.Matrix4f;

/** The star hovering over a fuelled pedestal, plus the arena-wide dome during the boss fight. */
public class InfernalAltarRenderer implements BlockEntityRenderer<InfernalAltarEntity> {
	static final ItemStack STAR = new ItemStack(Items.f_42686_);

	@Override
	public void m_6922_(InfernalAltarEntity be, float pt, PoseStack stack, MultiBufferSource buf, int light, int overlay) {
		if (!be.hasStar() || be.m_58904_() == null)
			return;
		float t = be.m_58904_().m_46467_() + pt;
		if (be.fighting())
			dome(stack, buf, t);
		stack.m_85836_();
		// The star bobs 0.08 blocks around a point 1.45 above the block base, turns 1.5° per tick
		// and is drawn at full brightness.
		stack.m_85837_(0.5, 1.45 + Math.sin(t * 0.06) * 0.08, 0.5);
		stack.m_252781_(Axis.f_252436_.m_252977_(t * 1.5f));
		stack.m_85841_(0.9f, 0.9f, 0.9f);
		Minecraft.m_91087_().m_91291_().m_269128_(STAR, ItemDisplayContext.GROUND, 0xF000F0, OverlayTexture.f_118083_, stack, buf, be.m_58904_(), 0);
		stack.m_85849_();
	}

	static final ResourceLocation DOME = new ResourceLocation("spiders_titanfall", "textures/effects/lava_dome.png");

	/**
	 * Builds a half-sphere of 12 × 48 quads with radius 15.5, centred one block below the pedestal
	 * block and squashed to 0.85 in height. The texture repeats 14 times around and 4 times up,
	 * scrolling with t, and the alpha pulses between roughly 109 and 170.
	 */
	static void dome(PoseStack stack, MultiBufferSource buf, float t) {
		stack.m_85836_();
		stack.m_85837_(0.5, -1.0, 0.5);
		Matrix4f m = stack.m_85850_().m_252922_();
		VertexConsumer vc = buf.m_6299_(net.minecraft.client.renderer.RenderType.m_234338_(DOME));
		float r = 15.5f;
		float sc = t * 0.004f;
		int a = (int) (255 * (0.55f + 0.12f * Mth.m_14031_(t * 0.1f)));
		int LAT = 12, LON = 48;
		for (int i = 0; i < LAT; i++) {
			float la0 = (float) (Math.PI / 2 * i / LAT), la1 = (float) (Math.PI / 2 * (i + 1) / LAT);
			for (int j = 0; j < LON; j++) {
				float lo0 = (float) (Math.PI * 2 * j / LON), lo1 = (float) (Math.PI * 2 * (j + 1) / LON);
				float u0 = j * 14f / LON + sc, u1 = (j + 1) * 14f / LON + sc;
				float v0 = i * 4f / LAT - sc, v1 = (i + 1) * 4f / LAT - sc;
				vertex(vc, m, r, la0, lo0, u0, v0, a);
				vertex(vc, m, r, la0, lo1, u1, v0, a);
				vertex(vc, m, r, la1, lo1, u1, v1, a);
				vertex(vc, m, r, la1, lo0, u0, v1, a);
			}
		}
		stack.m_85849_();
	}

	static void vertex(VertexConsumer vc, Matrix4f m, float r, float la, float lo, float u, float v, int a) {
		// Latitude is measured from the top, so la 0 is the pole and π/2 the rim; the normal is
		// the unscaled unit vector.
		float x = Mth.m_14031_(la) * Mth.m_14089_(lo), y = Mth.m_14089_(la), z = Mth.m_14031_(la) * Mth.m_14031_(lo);
		vc.m_252986_(m, x * r, y * r * 0.85f, z * r).m_6122_(255, 255, 255, a).m_7421_(u, v).m_86008_(OverlayTexture.f_118083_)
				.m_85969_(0xF000F0).m_5601_(x, y, z).m_5752_();
	}

	@Override
	public int m_142163_() {
		return 160;
	}

	@Override
	public boolean m_5932_(InfernalAltarEntity be) {
		return true;
	}
}
