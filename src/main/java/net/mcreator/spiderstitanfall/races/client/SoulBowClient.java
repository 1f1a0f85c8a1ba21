/*
 * Registers the Earthsong bow's item-model properties during client setup, and narrows the field
 * of view while a SoulBowItem is being used. The registration is queued with enqueueWork so it
 * runs as part of the setup work queue.
 */
package net.mcreator.spiderstitanfall.races.client;

import net.mcreator.spiderstitanfall.races.EarthsongWeapon;
import net.mcreator.spiderstitanfall.races.SoulBowItem;
import net.mcreator.spiderstitanfall.races.SoulWeapons;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ComputeFovModifierEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

/** Client hooks for the soul bows: Earthsong model predicates and draw zoom. */
public class SoulBowClient {

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
	public static class Setup {
		@SubscribeEvent
		public static void setup(FMLClientSetupEvent event) {
			event.enqueueWork(() -> {
				Item bow = SoulWeapons.ITEMS.get("earthsong");
				// If no "earthsong" item is registered, no properties are registered.
				if (bow == null)
					return;
				ItemProperties.register(bow, new ResourceLocation("pull"),
						(stack, level, ent, seed) -> ent == null ? 0f : ent.m_21211_() == stack ? (stack.m_41779_() - ent.m_21212_()) / 20.0f : 0f);
				ItemProperties.register(bow, new ResourceLocation("spiders_titanfall", "arrow_type"),
						(stack, level, ent, seed) -> EarthsongWeapon.arrowType(stack) / 2.0f);
				ItemProperties.register(bow, new ResourceLocation("pulling"),
						(stack, level, ent, seed) -> ent != null && ent.m_6117_() && ent.m_21211_() == stack ? 1.0f : 0.0f);
			});
		}
	}

	/** Tightens the FOV the longer a soul bow is drawn. */
	@Mod.EventBusSubscriber(value = Dist.CLIENT)
	public static class Fov {
		@SubscribeEvent
		public static void fov(ComputeFovModifierEvent event) {
			Player player = event.getPlayer();
			if (player.m_6117_() && player.m_21211_().m_41720_() instanceof SoulBowItem) {
				// t reaches 1 after 20 ticks. The modifier then scales by 1 - t²·0.15: 10 ticks
				// gives 0.9625 and full draw gives 0.85.
				float t = Math.min(1f, player.m_21252_() / 20f);
				event.setNewFovModifier(event.getFovModifier() * (1f - t * t * 0.15f));
			}
		}
	}
}
