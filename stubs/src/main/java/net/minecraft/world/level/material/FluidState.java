// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.world.level.material;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateHolder;
import net.minecraft.world.level.block.state.properties.Property;

public class FluidState extends StateHolder<Fluid, FluidState> {
    public FluidState(Fluid owner, Map<Property<?>, Comparable<?>> values) {
        super(owner, values);
    }

    /** getType */
    public Fluid m_76152_() { return f_61112_; }

    /** isSource */
    public boolean m_76170_() { return f_61112_.m_7444_(this); }

    /** isEmpty */
    public boolean m_76178_() { return f_61112_.m_6759_(); }

    /** getAmount */
    public int m_76186_() { return f_61112_.m_7430_(this); }

    /** createLegacyBlock */
    public BlockState m_76188_() { return f_61112_.m_5804_(this); }

    /** is(fluid) */
    public boolean m_192917_(Fluid fluid) { return f_61112_ == fluid; }

    /** is(tag) */
    public boolean m_205070_(TagKey<Fluid> tag) { return hostTagged(f_61112_, tag); }

    static boolean hostTagged(Fluid f, TagKey<Fluid> tag) { return tag.hostContains(f); }
}
