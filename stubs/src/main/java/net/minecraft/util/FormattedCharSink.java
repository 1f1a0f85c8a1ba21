// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.util;

import net.minecraft.network.chat.Style;

/** Receives the characters of a formatted text one code point at a time. */
@FunctionalInterface
public interface FormattedCharSink {
    /** accept: returns false to stop */
    boolean m_6411_(int index, Style style, int codePoint);
}
