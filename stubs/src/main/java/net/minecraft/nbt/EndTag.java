// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.nbt;

import java.io.DataOutput;

public class EndTag implements Tag {
    public static final EndTag INSTANCE = new EndTag();

    private EndTag() {}

    @Override
    public byte m_7060_() { return TAG_END; }

    @Override
    public Tag m_6426_() { return this; }

    @Override
    public String m_7916_() { return "END"; }

    @Override
    public void hostWrite(DataOutput out) {}
}
