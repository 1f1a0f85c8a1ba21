// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public class ByteTag extends NumericTag {
    private final byte data;

    ByteTag(byte data) { this.data = data; }

    public static final ByteTag ZERO = new ByteTag((byte) 0);
    public static final ByteTag ONE = new ByteTag((byte) 1);

    /** valueOf(boolean) */
    public static ByteTag m_128273_(boolean b) { return b ? ONE : ZERO; }

    /** valueOf */
    public static ByteTag m_128266_(byte v) { return new ByteTag(v); }

    @Override
    public Number m_8103_() { return data; }

    @Override
    public byte m_7060_() { return 1; }

    @Override
    public Tag m_6426_() { return this; }

    @Override
    public void hostWrite(DataOutput out) throws IOException { out.writeByte(data); }

    @Override
    public String toString() { return data + "b"; }
}
