// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public class ShortTag extends NumericTag {
    private final short data;

    ShortTag(short data) { this.data = data; }

    /** valueOf */
    public static ShortTag m_129258_(short v) { return new ShortTag(v); }

    @Override
    public Number m_8103_() { return data; }

    @Override
    public byte m_7060_() { return 2; }

    @Override
    public Tag m_6426_() { return this; }

    @Override
    public void hostWrite(DataOutput out) throws IOException { out.writeShort(data); }

    @Override
    public String toString() { return data + "s"; }
}
