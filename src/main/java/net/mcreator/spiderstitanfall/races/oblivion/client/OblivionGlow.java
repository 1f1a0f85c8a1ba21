/*
 * Adds a render layer to every player renderer that redraws each worn Oblivion piece at full light
 * with a tint and pulsing alpha, and sometimes spawns particles near that piece. add builds one
 * outer and one inner humanoid model per renderer, and the layer reuses them for every player that
 * renderer draws. For each worn piece the layer copies the parent model's pose into the chosen
 * model, hides all parts, shows only the parts that piece covers, draws it slightly enlarged
 * inside a push/pop, then rolls for particles.
 */
package net.mcreator.spiderstitanfall.races.oblivion.client;

import com.mojang.blaze3d.vertex.PoseStack;

import net.mcreator.spiderstitanfall.races.oblivion.OblivionArmor;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Player render layer that draws worn Oblivion pieces as a fullbright,
 * pulsing overlay showing only the parts of each worn piece, with occasional
 * particles rising from the wearer.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class OblivionGlow {
	/**
	 * Same paths Piece.getArmorTexture returns, so the glow uses the regular armour textures.
	 */
	static final ResourceLocation L1 = new ResourceLocation("spiders_titanfall", "textures/models/armor/oblivion_layer_1.png");
	static final ResourceLocation L2 = new ResourceLocation("spiders_titanfall", "textures/models/armor/oblivion_layer_2.png");

	@SubscribeEvent
	public static void add(EntityRenderersEvent.AddLayers event) {
		// Each skin variant has its own player renderer, and each gets its own layer and model
		// pair.
		for (String skin : event.getSkins()) {
			if (event.getSkin(skin) instanceof PlayerRenderer renderer) {
				renderer.m_115326_(new Layer(renderer, new HumanoidModel<>(event.getEntityModels().m_171103_(ModelLayers.f_171165_)),
						new HumanoidModel<>(event.getEntityModels().m_171103_(ModelLayers.f_171164_))));
			}
		}
	}

	static class Layer extends RenderLayer<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> {
		final HumanoidModel<AbstractClientPlayer> outer, inner; // layer-1 pieces / layer-2 leggings

		Layer(RenderLayerParent<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> parent,
				HumanoidModel<AbstractClientPlayer> outer, HumanoidModel<AbstractClientPlayer> inner) {
			super(parent);
			this.outer = outer;
			this.inner = inner;
		}

		@Override
		public void m_6494_(PoseStack pose, MultiBufferSource buffer, int light, AbstractClientPlayer player,
				float limb, float amt, float pt, float age, float yaw, float pitch) {
			// Alpha swings between 0.30 and 0.80 with age; e.g. sin = 1 gives 0.55 + 0.25 = 0.80.
			float pulse = 0.55f + 0.25f * (float) Math.sin(age * 0.12f);
			for (EquipmentSlot slot : new EquipmentSlot[]{EquipmentSlot.HEAD, EquipmentSlot.CHEST,
					EquipmentSlot.LEGS, EquipmentSlot.FEET}) {
				ItemStack stack = player.m_6844_(slot);
				if (!OblivionArmor.isPiece(stack))
					continue;
				// Leggings use the inner model and the layer-2 texture, matching the split in
				// Piece.getArmorTexture.
				HumanoidModel<AbstractClientPlayer> model = slot == EquipmentSlot.LEGS ? inner : outer;
				// Align the overlay model to the real pose, then show just its parts.
				this.m_117386_().m_102872_(model);
				// The models are shared across pieces and players, so every part is hidden first;
				// otherwise parts shown for an earlier piece would stay visible.
				model.m_8009_(false);
				switch (slot) {
					case HEAD -> {
						model.f_102808_.f_104207_ = true;
						model.f_102809_.f_104207_ = true;
					}
					case CHEST -> {
						model.f_102810_.f_104207_ = true;
						model.f_102811_.f_104207_ = true;
						model.f_102812_.f_104207_ = true;
					}
					case LEGS -> {
						model.f_102810_.f_104207_ = true;
						model.f_102813_.f_104207_ = true;
						model.f_102814_.f_104207_ = true;
					}
					default -> { // FEET
						model.f_102813_.f_104207_ = true;
						model.f_102814_.f_104207_ = true;
					}
				}
				ResourceLocation tex = slot == EquipmentSlot.LEGS ? L2 : L1;
				// Push/pop keeps the enlarging scale from reaching later layers or the next piece.
				pose.m_85836_();
				pose.m_85841_(1.002f, 1.002f, 1.002f); // sit just over the player model
				// The fixed light value ignores the light passed in, and RGB 1, 0.75, 0.70 gives a
				// warm tint.
				model.m_7695_(pose, buffer.m_6299_(RenderType.m_234338_(tex)), 0xF000F0, OverlayTexture.f_118083_,
						1f, 0.75f, 0.70f, pulse); // tinted, with pulsing alpha
				pose.m_85849_();

				// About one frame in ten per worn piece, skipped while paused; since this runs
				// every render frame, the particle rate rises with frame rate.
				if (player.m_217043_().m_188503_(10) == 0 && !Minecraft.m_91087_().m_91104_()) {
					// Height above the feet is 1.7 for the head piece, 1.2 for the chest and 0.5
					// for legs and feet; horizontal spread is within 0.3 blocks each way, drifting
					// upward at 0.02.
					double fy = slot == EquipmentSlot.HEAD ? 1.7 : slot == EquipmentSlot.CHEST ? 1.2 : 0.5;
					player.m_9236_().m_7106_(
							player.m_217043_().m_188499_() ? ParticleTypes.f_175834_ : ParticleTypes.f_123744_,
							player.m_20185_() + (player.m_217043_().m_188500_() - 0.5) * 0.6, player.m_20186_() + fy,
							player.m_20189_() + (player.m_217043_().m_188500_() - 0.5) * 0.6, 0, 0.02, 0);
				}
			}
		}
	}
}
