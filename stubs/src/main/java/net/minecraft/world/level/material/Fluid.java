// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.world.level.material;

import java.util.function.Supplier;
import net.minecraft.core.BlockPos;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraftforge.fluids.FluidType;

/** A fluid kind (empty, water, lava, or a mod's fluid); its states carry amount/falling. */
public abstract class Fluid {
    protected final StateDefinition<Fluid, FluidState> f_76104_; // stateDefinition
    private FluidState defaultFluidState;

    protected Fluid() {
        StateDefinition.Builder<Fluid, FluidState> builder = new StateDefinition.Builder<>(this);
        this.m_7180_(builder);
        this.f_76104_ = builder.hostCreate(FluidState::new);
        this.m_76142_(this.f_76104_.m_61090_());
    }

    /** createFluidStateDefinition */
    protected void m_7180_(StateDefinition.Builder<Fluid, FluidState> builder) { }

    /** registerDefaultState */
    protected final void m_76142_(FluidState state) { this.defaultFluidState = state; }

    /** defaultFluidState */
    public final FluidState m_76145_() { return defaultFluidState; }

    /** getStateDefinition */
    public StateDefinition<Fluid, FluidState> m_76144_() { return f_76104_; }

    /** isSource */
    public abstract boolean m_7444_(FluidState state);

    /** getAmount (1..8) */
    public abstract int m_7430_(FluidState state);

    /** createLegacyBlock: the block state that holds this fluid state */
    protected abstract BlockState m_5804_(FluidState state);

    /** getBucket */
    public Item m_6859_() { return hostItem("air"); }

    /** host: a vanilla item by its minecraft: id */
    protected static Item hostItem(String id) {
        return net.minecraftforge.registries.ForgeRegistries.ITEMS.getValue(new net.minecraft.resources.ResourceLocation("minecraft", id));
    }

    /** isSame */
    public boolean m_6212_(Fluid other) { return other == this; }

    /** getTickDelay */
    public int m_6718_(net.minecraft.world.level.LevelReader level) { return 5; }

    /** tick: host fluids do not spread */
    public void m_75995_(Level level, BlockPos pos, FluidState state) { }

    /** isEmpty */
    public boolean m_6759_() { return false; }

    /** Forge: the fluid type */
    public FluidType getFluidType() { return FluidType.hostEmpty(); }

    /** host: tag membership, empty unless filled */
    public boolean hostIsInTag(TagKey<Fluid> tag) { return FluidState.hostTagged(this, tag); }
}
