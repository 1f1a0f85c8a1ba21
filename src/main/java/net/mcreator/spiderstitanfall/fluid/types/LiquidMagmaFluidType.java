package net.mcreator.spiderstitanfall.fluid.types;

import net.minecraftforge.fluids.FluidType;

/**
 * Liquid magma: hot, heavy and slow like lava, and glowing.
 */
public class LiquidMagmaFluidType extends FluidType {
	public LiquidMagmaFluidType() {
		super(FluidType.Properties.create().fallDistanceModifier(0F).canExtinguish(false).supportsBoating(false).canHydrate(false)
				.motionScale(0.0023333333333333335D).canConvertToSource(false).lightLevel(15).density(3000).viscosity(6000).temperature(1300));
	}
}
