// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public class LongTag extends NumericTag {
    private final long data;

    LongTag(long data) { this.data = data; }

    /** valueOf */
    public static LongTag m_128882_(long v) { return new LongTag(v); }

    @Override
    public Number m_8103_() { return data; }

    @Override
    public byte m_7060_() { return 4; }

    @Override
    public Tag m_6426_() { return this; }

    @Override
    public void hostWrite(DataOutput out) throws IOException { out.writeLong(data); }

    @Override
    public String toString() { return data + "L"; }
}
