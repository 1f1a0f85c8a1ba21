/*
 * Binds each of the six entity types from the entity init class to its renderer constructor when
 * the client fires the renderer-registration event. The handler subscribes on the mod bus for the
 * client distribution only, so a dedicated server never loads the renderer classes. It calls get()
 * on the entity holders, so entity registration must already have completed.
 */
package net.mcreator.spiderstitanfall.init;

import net.mcreator.spiderstitanfall.client.renderer.FleshEyesRenderer;
import net.mcreator.spiderstitanfall.client.renderer.FleshMouthRenderer;
import net.mcreator.spiderstitanfall.client.renderer.LavaTitanRenderer;
import net.mcreator.spiderstitanfall.client.renderer.LurkerRenderer;
import net.mcreator.spiderstitanfall.client.renderer.MagmaCreeperRenderer;
import net.mcreator.spiderstitanfall.client.renderer.SuccubusRenderer;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class SpidersTitanfallModEntityRenderers {
	@SubscribeEvent
	public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
		// Each renderer constructor is passed as a method reference, so Forge creates the renderer
		// later and hands it its own context.
		event.registerEntityRenderer(SpidersTitanfallModEntities.LURKER.get(), LurkerRenderer::new);
		event.registerEntityRenderer(SpidersTitanfallModEntities.MAGMA_CREEPER.get(), MagmaCreeperRenderer::new);
		event.registerEntityRenderer(SpidersTitanfallModEntities.FLESH_EYES.get(), FleshEyesRenderer::new);
		event.registerEntityRenderer(SpidersTitanfallModEntities.FLESH_MOUTH.get(), FleshMouthRenderer::new);
		event.registerEntityRenderer(SpidersTitanfallModEntities.LAVA_TITAN.get(), LavaTitanRenderer::new);
		event.registerEntityRenderer(SpidersTitanfallModEntities.SUCCUBUS.get(), SuccubusRenderer::new);
	}
}
