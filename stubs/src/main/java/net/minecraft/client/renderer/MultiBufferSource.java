// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.mojang.blaze3d.vertex.VertexConsumer;

/** Hands out a vertex consumer per render type. */
public interface MultiBufferSource {
    /** getBuffer */
    VertexConsumer m_6299_(RenderType type);

    /** One batch of vertices drawn with one render type. */
    record Draw(RenderType type, List<VertexConsumer.Vertex> vertices) {
    }

    /** Records what was drawn: open batches per type, and {@link #hostDrawn} once a batch is ended. */
    class BufferSource implements MultiBufferSource {
        private final Map<RenderType, VertexConsumer.Recording> open = new LinkedHashMap<>();
        public final List<Draw> hostDrawn = new ArrayList<>();

        public BufferSource() {
        }

        @Override
        public VertexConsumer m_6299_(RenderType type) {
            return open.computeIfAbsent(type, t -> new VertexConsumer.Recording());
        }

        /** endBatch: every open batch */
        public void m_109911_() {
            for (Map.Entry<RenderType, VertexConsumer.Recording> e : open.entrySet())
                if (!e.getValue().vertices.isEmpty()) hostDrawn.add(new Draw(e.getKey(), List.copyOf(e.getValue().vertices)));
            open.clear();
        }

        /** endBatch of one type */
        public void m_109912_(RenderType type) {
            VertexConsumer.Recording rec = open.remove(type);
            if (rec != null && !rec.vertices.isEmpty()) hostDrawn.add(new Draw(type, List.copyOf(rec.vertices)));
        }

        /** Host: everything drawn so far, ended or not. */
        public List<Draw> hostAll() {
            List<Draw> all = new ArrayList<>(hostDrawn);
            open.forEach((t, r) -> all.add(new Draw(t, List.copyOf(r.vertices))));
            return all;
        }

        /** Host: vertices drawn with a type of this name (e.g. "eyes"). */
        public int hostVertexCount(String typeName) {
            int n = 0;
            for (Draw d : hostAll()) if (d.type().hostName().equals(typeName)) n += d.vertices().size();
            return n;
        }
    }
}
