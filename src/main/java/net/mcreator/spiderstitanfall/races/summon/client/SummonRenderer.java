/*
 * Draws each summon kind with one renderer class keyed by its SummonKind. The kind chooses the
 * model layer and part paths handed to SummonModel, the shadow radius, the base and glow texture
 * names, the render scale and the block light. An added render layer draws the same posed model a
 * second time with the glow texture, tinted by a pulsing brightness.
 */
package net.mcreator.spiderstitanfall.races.summon.client;

import com.mojang.blaze3d.vertex.PoseStack;

import net.mcreator.spiderstitanfall.races.summon.SummonEntity;
import net.mcreator.spiderstitanfall.races.summon.SummonKind;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;

public class SummonRenderer extends MobRenderer<SummonEntity, SummonModel> {
	private final ResourceLocation tex;
	private final ResourceLocation glow;
	private final SummonKind kind;

	public SummonRenderer(EntityRendererProvider.Context ctx, SummonKind kind) {
		// The shadow radius is 60% of the kind's w.
		super(ctx, new SummonModel(ctx.m_174023_(SummonClient.layer(kind)), kind, SummonClient.paths(kind)),
				kind.w * 0.6f);
		this.kind = kind;
		this.tex = new ResourceLocation("spiders_titanfall",
				"textures/entities/summons/" + kind.look() + ".png");
		this.glow = new ResourceLocation("spiders_titanfall",
				"textures/entities/summons/" + kind.look() + "_glow.png");

		// unlit always-on glow pass with a slow brightness pulse
		this.m_115326_(new RenderLayer<SummonEntity, SummonModel>(this) {
			@Override
			public void m_6494_(PoseStack ps, MultiBufferSource buf, int light, SummonEntity e,
					float ls, float la, float pt, float age, float yaw, float pitch) {
				// Sin runs from -1 to 1, so the tint swings between 0.6 and 1.0; at sin = 0 it is
				// 0.8.
				float pulse = 0.8f + 0.2f * (float) Math.sin(age * 0.15f);
				var model = this.m_117386_();
				model.m_7695_(ps, buf.m_6299_(RenderType.m_110488_(glow)), 15728880, OverlayTexture.f_118083_,
						pulse, pulse, pulse, 1f);
			}
		});
	}

	@Override
	protected void m_7546_(SummonEntity e, PoseStack ps, float pt) {
		float s = kind.scale();
		// A scale of exactly 1 would change nothing, so the stack is left untouched.
		if (s != 1f) ps.m_85841_(s, s, s);
	}

	@Override
	public ResourceLocation m_5478_(SummonEntity pEntity) {
		return tex;
	}

	// syndicate and flame golem render at full block light; the rest use the normal light
	@Override
	protected int m_6086_(SummonEntity e, BlockPos pos) {
		// 15 is the highest block light level, so these two kinds look lit even in darkness.
		return (kind == SummonKind.SYNDICATE || kind == SummonKind.FLAME_GOLEM) ? 15 : super.m_6086_(e, pos);
	}
}
