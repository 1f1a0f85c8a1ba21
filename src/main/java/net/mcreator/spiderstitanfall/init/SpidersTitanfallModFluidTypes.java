/*
 * Registers two fluid types, liquid magma and shimmer light, on a deferred registry keyed by
 * ForgeRegistries.Keys.FLUID_TYPES rather than by a registry object. Each type is constructed only
 * when Forge runs registration.
 */
package net.mcreator.spiderstitanfall.init;

import net.mcreator.spiderstitanfall.fluid.types.LiquidMagmaFluidType;
import net.mcreator.spiderstitanfall.fluid.types.ShimmerLightFluidType;
import net.minecraftforge.fluids.FluidType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class SpidersTitanfallModFluidTypes {
	public static final DeferredRegister<FluidType> REGISTRY = DeferredRegister.create(ForgeRegistries.Keys.FLUID_TYPES, "spiders_titanfall");
	public static final RegistryObject<FluidType> LIQUID_MAGMA_TYPE = REGISTRY.register("liquid_magma", () -> new LiquidMagmaFluidType());
	public static final RegistryObject<FluidType> SHIMMER_LIGHT_TYPE = REGISTRY.register("shimmer_light", () -> new ShimmerLightFluidType());
}
