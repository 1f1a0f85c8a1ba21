// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.world.entity.ai.attributes;

/** An attribute clamped to a range. */
public class RangedAttribute extends Attribute {
    private final double minValue, maxValue;

    public RangedAttribute(String id, double def, double min, double max) {
        super(id, def);
        this.minValue = min;
        this.maxValue = max;
    }

    @Override
    public double m_6740_(double v) { return Double.isNaN(v) ? minValue : Math.max(minValue, Math.min(maxValue, v)); }
}
