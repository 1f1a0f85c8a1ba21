/*
 * Registers the mod's single menu type, "dadasdsa", under the "spiders_titanfall" namespace.
 * REGISTRY must be attached to the mod event bus before DADASDSA can be resolved.
 */
package net.mcreator.spiderstitanfall.init;

import net.mcreator.spiderstitanfall.world.inventory.DadasdsaMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * The mod's menu types; SpidersTitanfallModScreens binds each to its screen on the client.
 */
public class SpidersTitanfallModMenus {
	public static final DeferredRegister<MenuType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.MENU_TYPES, "spiders_titanfall");
	/**
	 * IForgeMenuType.create takes a factory of window id, player inventory and extra data buffer,
	 * so DadasdsaMenu needs a constructor of that shape.
	 */
	public static final RegistryObject<MenuType<DadasdsaMenu>> DADASDSA = REGISTRY.register("dadasdsa", () -> IForgeMenuType.create(DadasdsaMenu::new));
}
