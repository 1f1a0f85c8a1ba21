/*
 * Defines the two forms of one fluid, a source and a flowing variant, which hand the same static
 * PROPERTIES to ForgeFlowingFluid. Those properties tie in the fluid type, both registered fluids,
 * the bucket and the block. Source reports a fixed amount of 8, while Flowing keeps its amount in
 * a state property.
 */
package net.mcreator.spiderstitanfall.fluid;

import net.mcreator.spiderstitanfall.init.SpidersTitanfallModBlocks;
import net.mcreator.spiderstitanfall.init.SpidersTitanfallModFluidTypes;
import net.mcreator.spiderstitanfall.init.SpidersTitanfallModFluids;
import net.mcreator.spiderstitanfall.init.SpidersTitanfallModItems;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraftforge.fluids.ForgeFlowingFluid;

/**
 * Shimmer light: spreads like water. Source and Flowing share one set of properties linking the fluid type, both fluids,
 * the bucket and the block.
 */
public abstract class ShimmerLightFluid extends ForgeFlowingFluid {
	/**
	 * Every link is a supplier, so the registry lookups and the cast to LiquidBlock run only when
	 * Forge asks for them, not when this class loads. A level decrease of 1 per block makes a flow
	 * from a source of 8 step down 7, 6, and so on to 1.
	 */
	public static final ForgeFlowingFluid.Properties PROPERTIES = new ForgeFlowingFluid.Properties(() -> SpidersTitanfallModFluidTypes.SHIMMER_LIGHT_TYPE.get(),
			() -> SpidersTitanfallModFluids.SHIMMER_LIGHT.get(), () -> SpidersTitanfallModFluids.FLOWING_SHIMMER_LIGHT.get()).explosionResistance(100f).tickRate(5)
			.levelDecreasePerBlock(1).slopeFindDistance(4).bucket(() -> SpidersTitanfallModItems.SHIMMER_LIGHT_BUCKET.get())
			.block(() -> (LiquidBlock) SpidersTitanfallModBlocks.SHIMMER_LIGHT.get());

	/**
	 * Because the constructor is private, only the nested Source and Flowing can extend this
	 * class.
	 */
	private ShimmerLightFluid() {
		super(PROPERTIES);
	}

	public static class Source extends ShimmerLightFluid {
		@Override
		public int m_7430_(FluidState state) {
			return 8;
		}

		@Override
		public boolean m_7444_(FluidState state) {
			return true;
		}
	}

	public static class Flowing extends ShimmerLightFluid {
		@Override
		protected void m_7180_(StateDefinition.Builder<Fluid, FluidState> builder) {
			super.m_7180_(builder);
			// This adds the level property that the amount override below reads; without it that
			// read fails. The super call keeps the inherited properties.
			builder.m_61104_(f_75948_);
		}

		@Override
		public int m_7430_(FluidState state) {
			return state.m_61143_(f_75948_);
		}

		@Override
		public boolean m_7444_(FluidState state) {
			return false;
		}
	}
}
