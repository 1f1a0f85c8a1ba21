/*
 * Registers baked layer definitions for twelve armor and creature models when the client fires the
 * layer-definition event. Each call pairs a model's static LAYER_LOCATION with a reference to its
 * createBodyLayer factory, and Forge invokes that factory later to build the layer. The handler
 * subscribes on the mod bus for the client distribution only, so these model classes stay out of
 * server runs.
 */
package net.mcreator.spiderstitanfall.init;

import net.mcreator.spiderstitanfall.client.model.ModelMagnarite_armor;
import net.mcreator.spiderstitanfall.client.model.Modeldruid_boots;
import net.mcreator.spiderstitanfall.client.model.Modeldruid_helmet_body;
import net.mcreator.spiderstitanfall.client.model.Modeldruid_leggings;
import net.mcreator.spiderstitanfall.client.model.Modelecho_boots;
import net.mcreator.spiderstitanfall.client.model.Modelecho_chestplate;
import net.mcreator.spiderstitanfall.client.model.Modelecho_helmet;
import net.mcreator.spiderstitanfall.client.model.Modelecho_leggings;
import net.mcreator.spiderstitanfall.client.model.Modellavaqueen;
import net.mcreator.spiderstitanfall.client.model.Modellurker;
import net.mcreator.spiderstitanfall.client.model.Modelmagnarite_boots;
import net.mcreator.spiderstitanfall.client.model.Modelsuccubus;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class SpidersTitanfallModModels {
	@SubscribeEvent
	public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
		// A model that looks up a layer location missing from this list has no definition to bake
		// from, so each new model class needs its own line here.
		event.registerLayerDefinition(Modeldruid_leggings.LAYER_LOCATION, Modeldruid_leggings::createBodyLayer);
		event.registerLayerDefinition(Modeldruid_boots.LAYER_LOCATION, Modeldruid_boots::createBodyLayer);
		event.registerLayerDefinition(Modeldruid_helmet_body.LAYER_LOCATION, Modeldruid_helmet_body::createBodyLayer);
		event.registerLayerDefinition(Modelecho_chestplate.LAYER_LOCATION, Modelecho_chestplate::createBodyLayer);
		event.registerLayerDefinition(Modelecho_helmet.LAYER_LOCATION, Modelecho_helmet::createBodyLayer);
		// The order of these calls carries no meaning, because each registration is keyed by its
		// own layer location.
		event.registerLayerDefinition(ModelMagnarite_armor.LAYER_LOCATION, ModelMagnarite_armor::createBodyLayer);
		event.registerLayerDefinition(Modellavaqueen.LAYER_LOCATION, Modellavaqueen::createBodyLayer);
		event.registerLayerDefinition(Modellurker.LAYER_LOCATION, Modellurker::createBodyLayer);
		event.registerLayerDefinition(Modelsuccubus.LAYER_LOCATION, Modelsuccubus::createBodyLayer);
		event.registerLayerDefinition(Modelmagnarite_boots.LAYER_LOCATION, Modelmagnarite_boots::createBodyLayer);
		event.registerLayerDefinition(Modelecho_leggings.LAYER_LOCATION, Modelecho_leggings::createBodyLayer);
		event.registerLayerDefinition(Modelecho_boots.LAYER_LOCATION, Modelecho_boots::createBodyLayer);
	}
}
