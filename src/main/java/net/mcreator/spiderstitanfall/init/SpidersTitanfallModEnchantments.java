/*
 * Declares a deferred enchantment registry under the spiders_titanfall namespace and queues three
 * enchantment entries on it. Each supplier builds its enchantment only when Forge fires
 * registration, and that requires REGISTRY to be attached to the mod event bus somewhere else.
 */
package net.mcreator.spiderstitanfall.init;

import net.mcreator.spiderstitanfall.enchantment.LifeShearEnchantment;
import net.mcreator.spiderstitanfall.enchantment.LifeStealEnchantment;
import net.mcreator.spiderstitanfall.enchantment.WitheringEnchantment;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class SpidersTitanfallModEnchantments {
	public static final DeferredRegister<Enchantment> REGISTRY = DeferredRegister.create(ForgeRegistries.ENCHANTMENTS, "spiders_titanfall");
	/**
	 * RegistryObject.get() fails until registration has run, so read these holders only after that
	 * point.
	 */
	public static final RegistryObject<Enchantment> LIFE_STEAL = REGISTRY.register("life_steal", () -> new LifeStealEnchantment());
	public static final RegistryObject<Enchantment> WITHERING = REGISTRY.register("withering", () -> new WitheringEnchantment());
	public static final RegistryObject<Enchantment> LIFE_SHEAR = REGISTRY.register("life_shear", () -> new LifeShearEnchantment());
}
