// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package com.mojang.blaze3d.vertex;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Vector3f;
import org.joml.Vector4f;

/** Receives vertices element by element; nothing is drawn here, {@link Recording} keeps them. */
public interface VertexConsumer {
    /** vertex */
    VertexConsumer vertex(double x, double y, double z);

    /** color */
    VertexConsumer m_6122_(int r, int g, int b, int a);

    /** uv */
    VertexConsumer m_7421_(float u, float v);

    /** overlayCoords */
    VertexConsumer overlayCoords(int u, int v);

    /** uv2 (light) */
    VertexConsumer uv2(int u, int v);

    /** normal */
    VertexConsumer m_5601_(float x, float y, float z);

    /** endVertex */
    void m_5752_();

    /** color from floats 0..1 */
    default VertexConsumer m_85950_(float r, float g, float b, float a) {
        return m_6122_((int) (r * 255.0F), (int) (g * 255.0F), (int) (b * 255.0F), (int) (a * 255.0F));
    }

    /** color from packed ARGB */
    default VertexConsumer color(int argb) {
        return m_6122_(argb >> 16 & 255, argb >> 8 & 255, argb & 255, argb >>> 24);
    }

    /** overlayCoords from a packed value */
    default VertexConsumer m_86008_(int packed) {
        return overlayCoords(packed & 0xFFFF, packed >> 16 & 0xFFFF);
    }

    /** uv2 from a packed light value */
    default VertexConsumer m_85969_(int packed) {
        return uv2(packed & 0xFFFF, packed >> 16 & 0xFFFF);
    }

    /** vertex through a matrix */
    default VertexConsumer m_252986_(Matrix4f m, float x, float y, float z) {
        Vector4f v = m.transform(new Vector4f(x, y, z, 1.0F));
        return vertex(v.x(), v.y(), v.z());
    }

    /** normal through a matrix */
    default VertexConsumer m_252939_(Matrix3f m, float x, float y, float z) {
        Vector3f v = m.transform(new Vector3f(x, y, z));
        return m_5601_(v.x(), v.y(), v.z());
    }

    /** Full vertex in one call (position, colour, uv, overlay, light, normal). */
    default void vertex(float x, float y, float z, float r, float g, float b, float a, float u, float v,
            int overlay, int light, float nx, float ny, float nz) {
        vertex(x, y, z);
        m_85950_(r, g, b, a);
        m_7421_(u, v);
        m_86008_(overlay);
        m_85969_(light);
        m_5601_(nx, ny, nz);
        m_5752_();
    }

    /** One finished vertex as recorded. */
    final class Vertex {
        public double x, y, z;
        public int r = 255, g = 255, b = 255, a = 255;
        public float u, v;
        public int overlay, light;
        public float nx, ny, nz;

        @Override
        public String toString() {
            return "Vertex[" + x + "," + y + "," + z + " rgba=" + r + "," + g + "," + b + "," + a + " uv=" + u + "," + v + "]";
        }
    }

    /** Host: a consumer that records every finished vertex into {@link #vertices}. */
    class Recording implements VertexConsumer {
        public final List<Vertex> vertices = new ArrayList<>();
        private Vertex current = new Vertex();

        @Override
        public VertexConsumer vertex(double x, double y, double z) {
            current.x = x;
            current.y = y;
            current.z = z;
            return this;
        }

        @Override
        public VertexConsumer m_6122_(int r, int g, int b, int a) {
            current.r = r;
            current.g = g;
            current.b = b;
            current.a = a;
            return this;
        }

        @Override
        public VertexConsumer m_7421_(float u, float v) {
            current.u = u;
            current.v = v;
            return this;
        }

        @Override
        public VertexConsumer overlayCoords(int u, int v) {
            current.overlay = u | v << 16;
            return this;
        }

        @Override
        public VertexConsumer uv2(int u, int v) {
            current.light = u | v << 16;
            return this;
        }

        @Override
        public VertexConsumer m_5601_(float x, float y, float z) {
            current.nx = x;
            current.ny = y;
            current.nz = z;
            return this;
        }

        @Override
        public void m_5752_() {
            vertices.add(current);
            current = new Vertex();
        }
    }
}
