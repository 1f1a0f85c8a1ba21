/*
 * On client setup, queues onto the main thread the binding of the DADASDSA menu type to its screen
 * constructor. It also declares a callback interface through which code can push a named element's
 * state into a screen.
 */
package net.mcreator.spiderstitanfall.init;

import net.mcreator.spiderstitanfall.client.gui.DadasdsaScreen;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class SpidersTitanfallModScreens {
	@SubscribeEvent
	public static void clientLoad(FMLClientSetupEvent event) {
		event.enqueueWork(() -> {
			MenuScreens.m_96206_(SpidersTitanfallModMenus.DADASDSA.get(), DadasdsaScreen::new);
		});
	}

	public interface ScreenAccessor {
		void updateMenuState(int elementType, String name, Object elementState);
	}
}
