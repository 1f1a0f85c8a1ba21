// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.world.level.material;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;

/**
 * Vanilla water also overrides tick delay, slope distance, drop-off and particles, but this stub
 * overrides only the fluid, bucket and block links.
 */
public abstract class WaterFluid extends FlowingFluid {
    @Override public Fluid m_5613_() { return Fluids.f_76192_; }
    @Override public Fluid m_5615_() { return Fluids.f_76193_; }
    @Override public Item m_6859_() { return hostItem("water_bucket"); }
    @Override protected BlockState m_5804_(FluidState state) {
        return Blocks.f_49990_.m_49966_().m_61124_(LiquidBlock.LEVEL, hostLegacyLevel(state));
    }

    public static class Flowing extends WaterFluid {
        @Override protected void m_7180_(StateDefinition.Builder<Fluid, FluidState> b) { b.m_61104_(f_75947_, f_75948_); }
        @Override public int m_7430_(FluidState s) { return s.m_61143_(f_75948_); }
        @Override public boolean m_7444_(FluidState s) { return false; }
    }

    public static class Source extends WaterFluid {
        @Override protected void m_7180_(StateDefinition.Builder<Fluid, FluidState> b) { b.m_61104_(f_75947_); }
        @Override public int m_7430_(FluidState s) { return 8; }
        @Override public boolean m_7444_(FluidState s) { return true; }
    }
}
