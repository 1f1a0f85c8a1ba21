// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package com.mojang.blaze3d.vertex;

import java.util.List;

/** Collects vertices between begin and end; nothing is uploaded. */
public class BufferBuilder extends VertexConsumer.Recording {
    private boolean building;
    private VertexFormat.Mode mode;
    private VertexFormat format;

    public BufferBuilder(int capacity) {
    }

    /** begin */
    public void m_166779_(VertexFormat.Mode mode, VertexFormat format) {
        if (building) throw new IllegalStateException("Already building!");
        building = true;
        this.mode = mode;
        this.format = format;
        vertices.clear();
    }

    /** building */
    public boolean building() {
        return building;
    }

    /** end */
    public RenderedBuffer m_231175_() {
        if (!building) throw new IllegalStateException("Not building!");
        building = false;
        RenderedBuffer out = new RenderedBuffer(mode, format, List.copyOf(vertices));
        vertices.clear();
        return out;
    }

    /** What one begin..end produced. */
    public static class RenderedBuffer {
        public final VertexFormat.Mode mode;
        public final VertexFormat format;
        public final List<VertexConsumer.Vertex> vertices;

        RenderedBuffer(VertexFormat.Mode mode, VertexFormat format, List<VertexConsumer.Vertex> vertices) {
            this.mode = mode;
            this.format = format;
            this.vertices = vertices;
        }
    }
}
