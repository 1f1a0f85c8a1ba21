package net.mcreator.spiderstitanfall.races.client;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;

/**
 * Soul Aegis: a pulsing glint overlay on affected players, plus a particle aura
 * around them when Epic Fight is loaded.
 */
public class SoulAegisRender {

	static final ResourceLocation ARMOR = new ResourceLocation("spiders_titanfall", "textures/models/armor/soul_aegis_armor.png");
	static final ResourceLocation GLINT = new ResourceLocation("spiders_titanfall", "textures/models/armor/soul_aegis_glint.png");

	/**
	 * Maps entity id to the game time at which the aegis ends. Entries are removed when the
	 * layer renders that player after expiry, and all are cleared while no level is loaded.
	 */
	public static final Map<Integer, Long> ACTIVE = new HashMap<>();

	/** Marks the entity as shielded until the given number of ticks from now. */
	public static void set(int entityId, int ticks) {
		// End times are in level game time, so nothing is recorded while no level is loaded.
		if (Minecraft.m_91087_().f_91073_ != null)
			ACTIVE.put(entityId, Minecraft.m_91087_().f_91073_.m_46467_() + ticks);
	}

	@Mod.EventBusSubscriber(value = Dist.CLIENT)
	public static class Aura {

		/**
		 * Read once when the class loads.
		 */
		static final boolean EF = ModList.get().isLoaded("epicfight");

		@SubscribeEvent
		public static void tick(TickEvent.ClientTickEvent event) {
			if (event.phase != TickEvent.Phase.END)
				return;
			Minecraft mc = Minecraft.m_91087_();
			if (mc.f_91073_ == null) {
				ACTIVE.clear();
				return;
			}
			if (!EF || mc.m_91104_())
				return;
			long now = mc.f_91073_.m_46467_();
			for (Map.Entry<Integer, Long> entry : ACTIVE.entrySet()) {
				// Expired entries are skipped but left in place. The render layer removes
				// them.
				if (entry.getValue() < now)
					continue;
				if (!(mc.f_91073_.m_6815_(entry.getKey()) instanceof Player p))
					continue;
				RandomSource random = mc.f_91073_.f_46441_;
				// Scatter a few particles around the body.
				for (int i = 0; i < 3; i++) {
					double ang = random.m_188500_() * Math.PI * 2.0;
					double height = random.m_188500_() * 1.9;
					mc.f_91073_.m_7106_(i == 0 ? ParticleTypes.f_123745_ : ParticleTypes.f_123746_,
							p.m_20185_() + Math.cos(ang) * 0.45, p.m_20186_() + height, p.m_20189_() + Math.sin(ang) * 0.45, 0.0, 0.01, 0.0);
				}
			}
		}
	}

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
	public static class Layers {
		@SubscribeEvent
		public static void add(EntityRenderersEvent.AddLayers event) {
			for (String skin : event.getSkins()) {
				LivingEntityRenderer<?, ?> r = event.getSkin(skin);
				if (r instanceof PlayerRenderer pr) {
					pr.m_115326_(new Layer(pr, new HumanoidModel<AbstractClientPlayer>(event.getEntityModels().m_171103_(ModelLayers.f_171165_))));
				}
			}
		}
	}

	/** Draws the player model slightly enlarged with a scrolling glint texture while the aegis is active. */
	static class Layer extends RenderLayer<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> {

		private final HumanoidModel<AbstractClientPlayer> armor;

		Layer(RenderLayerParent<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> parent, HumanoidModel<AbstractClientPlayer> armor) {
			super(parent);
			this.armor = armor;
		}

		@Override
		public void m_6494_(PoseStack ps, MultiBufferSource buf, int light, AbstractClientPlayer p, float limb, float amt, float pt, float age, float yaw, float pitch) {
			Long end = ACTIVE.get(p.m_19879_());
			if (end == null)
				return;
			long now = p.m_9236_().m_46467_();
			// The check is strict, so the tick equal to the end time still draws.
			if (now > end) {
				ACTIVE.remove(p.m_19879_());
				return;
			}
			PlayerModel<AbstractClientPlayer> model = this.m_117386_();
			// Fade in and out over the duration; a sine pulse gently swells alpha.
			float left = end - now - pt;
			// Fades in over the first 10 ticks, assuming a 600-tick duration, and out over the
			// last 20. When 10 ticks are left, alpha is 0.5. The floor of 0.15 and the sine pulse
			// then keep the final factor between about 0.056 and 0.53.
			float alpha = Math.min(1f, Math.min((600f - left) / 10f, left / 20f));
			alpha = Math.max(0.15f, alpha) * (0.45f + 0.08f * (float) Math.sin(age * 0.2f));
			ps.m_85836_();
			// Slightly enlarged so the glint shell sits just outside the skin instead of
			// overlapping it.
			ps.m_85841_(1.06f, 1.03f, 1.06f);
			ps.m_85837_(0, -0.02, 0);
			// Each offset is taken mod 1 so UVs stay in [0,1) however large age grows.
			float scroll = age * 0.01f;
			model.m_7695_(ps, buf.m_6299_(RenderType.m_110436_(GLINT, scroll % 1f, (scroll * 0.7f) % 1f)), 0xF000F0, OverlayTexture.f_118083_,
					0.5f * alpha + 0.2f, 0.7f * alpha + 0.2f, 1.0f * alpha, 1f);
			ps.m_85849_();
		}
	}
}
