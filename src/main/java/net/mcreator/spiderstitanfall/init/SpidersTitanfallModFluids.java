/*
 * Registers a source fluid and a flowing fluid for liquid magma and for shimmer light, and on the
 * client assigns all four to the same block render layer. Registration goes through a deferred
 * registry, so the fluid objects exist only after Forge fires it. The nested client handler reads
 * them with get() during client setup, which comes later. The nested class carries its own
 * subscriber annotation because the outer class has none.
 */
package net.mcreator.spiderstitanfall.init;

import net.mcreator.spiderstitanfall.fluid.LiquidMagmaFluid;
import net.mcreator.spiderstitanfall.fluid.ShimmerLightFluid;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.world.level.material.FlowingFluid;
import net.minecraft.world.level.material.Fluid;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class SpidersTitanfallModFluids {
	public static final DeferredRegister<Fluid> REGISTRY = DeferredRegister.create(ForgeRegistries.FLUIDS, "spiders_titanfall");
	/**
	 * The source and flowing variants are separate registry entries with distinct names, and each
	 * one needs its own render-layer call below.
	 */
	public static final RegistryObject<FlowingFluid> LIQUID_MAGMA = REGISTRY.register("liquid_magma", () -> new LiquidMagmaFluid.Source());
	public static final RegistryObject<FlowingFluid> FLOWING_LIQUID_MAGMA = REGISTRY.register("flowing_liquid_magma", () -> new LiquidMagmaFluid.Flowing());
	public static final RegistryObject<FlowingFluid> SHIMMER_LIGHT = REGISTRY.register("shimmer_light", () -> new ShimmerLightFluid.Source());
	public static final RegistryObject<FlowingFluid> FLOWING_SHIMMER_LIGHT = REGISTRY.register("flowing_shimmer_light", () -> new ShimmerLightFluid.Flowing());

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
	public static class FluidsClientSideHandler {
		@SubscribeEvent
		public static void clientSetup(FMLClientSetupEvent event) {
			// Every fluid receives the same layer, the one returned by RenderType.m_110466_().
			ItemBlockRenderTypes.setRenderLayer(LIQUID_MAGMA.get(), RenderType.m_110466_());
			ItemBlockRenderTypes.setRenderLayer(FLOWING_LIQUID_MAGMA.get(), RenderType.m_110466_());
			ItemBlockRenderTypes.setRenderLayer(SHIMMER_LIGHT.get(), RenderType.m_110466_());
			ItemBlockRenderTypes.setRenderLayer(FLOWING_SHIMMER_LIGHT.get(), RenderType.m_110466_());
		}
	}
}
