// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public class FloatTag extends NumericTag {
    private final float data;

    FloatTag(float data) { this.data = data; }

    /** valueOf */
    public static FloatTag m_128566_(float v) { return new FloatTag(v); }

    @Override
    public Number m_8103_() { return data; }

    @Override
    public byte m_7060_() { return 5; }

    @Override
    public Tag m_6426_() { return this; }

    @Override
    public void hostWrite(DataOutput out) throws IOException { out.writeFloat(data); }

    @Override
    public String toString() { return data + "f"; }
}
