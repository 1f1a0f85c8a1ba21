/*
 * Sets a burn time of 10000 ticks for the liquid magma bucket whenever a furnace asks for a fuel's
 * burn time, and leaves every other item unchanged. The handler listens on the default Forge bus.
 */
package net.mcreator.spiderstitanfall.init;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.furnace.FurnaceFuelBurnTimeEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class SpidersTitanfallModFuels {
	@SubscribeEvent
	public static void furnaceFuelBurnTimeEvent(FurnaceFuelBurnTimeEvent event) {
		ItemStack itemstack = event.getItemStack();
		if (itemstack.m_41720_() == SpidersTitanfallModItems.LIQUID_MAGMA_BUCKET.get())
			event.setBurnTime(10000);
	}
}
