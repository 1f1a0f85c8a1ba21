// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.world.level.material;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/** The vanilla fluids, registered under minecraft: ids. */
public class Fluids {
    public static final Fluid f_76191_ = reg("empty", new EmptyFluid());                    // EMPTY
    public static final FlowingFluid f_76192_ = reg("flowing_water", new WaterFluid.Flowing()); // FLOWING_WATER
    public static final FlowingFluid f_76193_ = reg("water", new WaterFluid.Source());         // WATER
    public static final FlowingFluid f_76194_ = reg("flowing_lava", new LavaFluid.Flowing());   // FLOWING_LAVA
    public static final FlowingFluid f_76195_ = reg("lava", new LavaFluid.Source());           // LAVA

    static {
        net.minecraft.tags.TagKey.hostBind(net.minecraft.tags.FluidTags.f_13131_, f_76193_, f_76192_); // water tag
    }

    private static <T extends Fluid> T reg(String id, T fluid) {
        ForgeRegistries.FLUIDS.register(new ResourceLocation("minecraft", id), fluid);
        return fluid;
    }
}
