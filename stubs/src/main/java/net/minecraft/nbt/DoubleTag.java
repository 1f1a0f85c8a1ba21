// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public class DoubleTag extends NumericTag {
    private final double data;

    DoubleTag(double data) { this.data = data; }

    /** valueOf */
    public static DoubleTag m_128500_(double v) { return new DoubleTag(v); }

    @Override
    public Number m_8103_() { return data; }

    @Override
    public byte m_7060_() { return 6; }

    @Override
    public Tag m_6426_() { return this; }

    @Override
    public void hostWrite(DataOutput out) throws IOException { out.writeDouble(data); }

    @Override
    public String toString() { return data + "d"; }
}
