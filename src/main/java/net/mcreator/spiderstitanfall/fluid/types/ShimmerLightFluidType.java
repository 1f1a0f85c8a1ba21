package net.mcreator.spiderstitanfall.fluid.types;

import net.minecraftforge.fluids.FluidType;

/**
 * Shimmer light: a glowing, water-like fluid that can be swum in.
 */
public class ShimmerLightFluidType extends FluidType {
	public ShimmerLightFluidType() {
		super(FluidType.Properties.create().fallDistanceModifier(0F).canExtinguish(true).supportsBoating(true).canHydrate(true)
				.motionScale(0.014D).canConvertToSource(true).canSwim(true).canDrown(true).lightLevel(12).density(1000).viscosity(1000));
	}
}
