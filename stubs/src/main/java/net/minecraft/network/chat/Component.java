// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.network.chat;

import java.util.List;

import com.mojang.brigadier.Message;

import net.minecraft.util.FormattedCharSequence;

/** A piece of chat text: its own contents, a style and sibling components appended after it. */
public interface Component extends Message, FormattedText {
    /** getStyle */
    Style m_7383_();

    /** getSiblings */
    List<Component> m_7360_();

    /** Host: this component's own text, without siblings (a translation key shows as itself). */
    String hostContents();

    /** plainCopy: same contents, no style, no siblings */
    MutableComponent m_6879_();

    /** copy: contents, style and siblings */
    MutableComponent m_6881_();

    /** getVisualOrderText */
    default FormattedCharSequence m_7532_() {
        Component self = this;
        return sink -> self.hostVisit(Style.f_131099_, sink);
    }

    /** Host: feeds each code point with its effective style. */
    default boolean hostVisit(Style parent, net.minecraft.util.FormattedCharSink sink) {
        Style s = m_7383_().m_131146_(parent);
        String t = hostContents();
        for (int i = 0; i < t.length(); ) {
            int cp = t.codePointAt(i);
            if (!sink.m_6411_(i, s, cp)) return false;
            i += Character.charCount(cp);
        }
        for (Component c : m_7360_())
            if (!c.hostVisit(s, sink)) return false;
        return true;
    }

    @Override
    default String getString() {
        StringBuilder b = new StringBuilder(hostContents());
        for (Component c : m_7360_()) b.append(c.getString());
        return b.toString();
    }

    /** literal */
    static MutableComponent m_237113_(String text) { return new MutableComponent(text, false); }

    /** empty */
    static MutableComponent m_237119_() { return new MutableComponent("", false); }

    /** translatable(key): with no language files loaded the key is its own text */
    static MutableComponent m_237115_(String key) { return new MutableComponent(key, true); }
}
