// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.util;

import net.minecraft.network.chat.Style;

/** A line of styled characters, as handed to the font for drawing. */
@FunctionalInterface
public interface FormattedCharSequence {
    /** accept: feeds every code point to the sink; false if the sink stopped early */
    boolean m_13731_(FormattedCharSink sink);

    /** forward(text, style) */
    static FormattedCharSequence m_13714_(String text, Style style) {
        return sink -> {
            for (int i = 0; i < text.length(); ) {
                int cp = text.codePointAt(i);
                if (!sink.m_6411_(i, style, cp)) return false;
                i += Character.charCount(cp);
            }
            return true;
        };
    }

    /** Host: the plain characters. */
    default String hostString() {
        StringBuilder b = new StringBuilder();
        m_13731_((i, s, cp) -> { b.appendCodePoint(cp); return true; });
        return b.toString();
    }
}
