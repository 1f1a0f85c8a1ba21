// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package com.mojang.blaze3d.vertex;

import java.util.ArrayList;
import java.util.List;

/** Keeps every buffer it is asked to draw in {@link #hostDrawn}. */
public class BufferUploader {
    public static final List<BufferBuilder.RenderedBuffer> hostDrawn = new ArrayList<>();

    /** drawWithShader */
    public static void m_231202_(BufferBuilder.RenderedBuffer buffer) {
        hostDrawn.add(buffer);
    }
}
