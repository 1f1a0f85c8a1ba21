// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.world.level.material;

import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

/** A fluid with a source form and a flowing form; the flowing form has LEVEL 1..8. */
public abstract class FlowingFluid extends Fluid {
    public static final BooleanProperty f_75947_ = BlockStateProperties.FALLING; // FALLING
    public static final IntegerProperty f_75948_ = BlockStateProperties.LEVEL_FLOWING; // LEVEL

    protected FlowingFluid() {
        super();
        m_76142_(m_76145_().m_263224_(f_75947_, false));
    }

    /** getFlowing */
    public abstract Fluid m_5613_();

    /** getSource */
    public abstract Fluid m_5615_();

    /** getFlowing(amount, falling) */
    public FluidState m_75953_(int amount, boolean falling) {
        return m_5613_().m_76145_().m_61124_(f_75948_, amount).m_61124_(f_75947_, falling);
    }

    /** getSource(falling) */
    public FluidState m_76068_(boolean falling) {
        return m_5615_().m_76145_().m_61124_(f_75947_, falling);
    }

    @Override
    public boolean m_6212_(Fluid other) { return other == m_5615_() || other == m_5613_(); }

    /** host: the LiquidBlock's LEVEL for a fluid state (0 = source, 8.. falling) */
    public static int hostLegacyLevel(FluidState state) {
        if (state.m_76170_()) return 0;
        return 8 - Math.min(state.m_76186_(), 8) + (state.m_61143_(f_75947_) ? 8 : 0);
    }
}
