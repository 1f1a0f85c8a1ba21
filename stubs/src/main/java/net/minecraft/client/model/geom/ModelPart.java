// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.client.model.geom;

import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.stream.Stream;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Quaternionf;
import org.joml.Vector3f;
import org.joml.Vector4f;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

/** A baked model part: boxes, children by name, a pose (pivot in pixels, rotation in radians, scale). */
public final class ModelPart {
    /** x */
    public float f_104200_;
    /** y */
    public float f_104201_;
    /** z */
    public float f_104202_;
    /** xRot */
    public float f_104203_;
    /** yRot */
    public float f_104204_;
    /** zRot */
    public float f_104205_;
    /** xScale */
    public float f_233553_ = 1.0F;
    /** yScale */
    public float f_233554_ = 1.0F;
    /** zScale */
    public float f_233555_ = 1.0F;
    /** visible */
    public boolean f_104207_ = true;
    private final List<Cube> cubes;
    private final Map<String, ModelPart> children;
    private PartPose initialPose = PartPose.f_171404_;

    public ModelPart(List<Cube> cubes, Map<String, ModelPart> children) {
        this.cubes = cubes;
        this.children = children;
    }

    /** storePose */
    public PartPose storePose() {
        return PartPose.m_171423_(f_104200_, f_104201_, f_104202_, f_104203_, f_104204_, f_104205_);
    }

    /** getInitialPose */
    public PartPose getInitialPose() {
        return initialPose;
    }

    /** setInitialPose */
    public void setInitialPose(PartPose pose) {
        this.initialPose = pose;
    }

    /** resetPose */
    public void m_233569_() {
        loadPose(initialPose);
    }

    /** loadPose */
    public void loadPose(PartPose pose) {
        f_104200_ = pose.x;
        f_104201_ = pose.y;
        f_104202_ = pose.z;
        f_104203_ = pose.xRot;
        f_104204_ = pose.yRot;
        f_104205_ = pose.zRot;
        f_233553_ = 1.0F;
        f_233554_ = 1.0F;
        f_233555_ = 1.0F;
    }

    /** copyFrom */
    public void m_104315_(ModelPart other) {
        f_233553_ = other.f_233553_;
        f_233554_ = other.f_233554_;
        f_233555_ = other.f_233555_;
        f_104203_ = other.f_104203_;
        f_104204_ = other.f_104204_;
        f_104205_ = other.f_104205_;
        f_104200_ = other.f_104200_;
        f_104201_ = other.f_104201_;
        f_104202_ = other.f_104202_;
    }

    /** hasChild */
    public boolean hasChild(String name) {
        return children.containsKey(name);
    }

    /** getChild */
    public ModelPart m_171324_(String name) {
        ModelPart part = children.get(name);
        if (part == null) throw new NoSuchElementException("Can't find part " + name);
        return part;
    }

    /** setPos */
    public void setPos(float x, float y, float z) {
        f_104200_ = x;
        f_104201_ = y;
        f_104202_ = z;
    }

    /** setRotation */
    public void setRotation(float xRot, float yRot, float zRot) {
        f_104203_ = xRot;
        f_104204_ = yRot;
        f_104205_ = zRot;
    }

    /** offsetPos */
    public void offsetPos(Vector3f v) {
        f_104200_ += v.x();
        f_104201_ += v.y();
        f_104202_ += v.z();
    }

    /** offsetRotation */
    public void offsetRotation(Vector3f v) {
        f_104203_ += v.x();
        f_104204_ += v.y();
        f_104205_ += v.z();
    }

    /** offsetScale */
    public void offsetScale(Vector3f v) {
        f_233553_ += v.x();
        f_233554_ += v.y();
        f_233555_ += v.z();
    }

    /** render with full colour */
    public void m_104301_(PoseStack poseStack, VertexConsumer consumer, int light, int overlay) {
        m_104306_(poseStack, consumer, light, overlay, 1.0F, 1.0F, 1.0F, 1.0F);
    }

    /** render: this part and its children, as posed, into the consumer */
    public void m_104306_(PoseStack poseStack, VertexConsumer consumer, int light, int overlay, float r, float g, float b, float a) {
        if (!f_104207_ || (cubes.isEmpty() && children.isEmpty())) return;
        poseStack.m_85836_();
        m_104299_(poseStack);
        PoseStack.Pose pose = poseStack.m_85850_();
        // This stub draws a visible part's cubes every time; the game's ModelPart also has a
        // skipDraw flag which, when set, skips the part's own cubes but still renders its
        // children.
        for (Cube cube : cubes) cube.compile(pose, consumer, light, overlay, r, g, b, a);
        for (ModelPart child : children.values()) child.m_104306_(poseStack, consumer, light, overlay, r, g, b, a);
        poseStack.m_85849_();
    }

    /** translateAndRotate: move the stack to this part's pivot and turn it (Z, then Y, then X) */
    public void m_104299_(PoseStack poseStack) {
        poseStack.m_252880_(f_104200_ / 16.0F, f_104201_ / 16.0F, f_104202_ / 16.0F);
        if (f_104203_ != 0.0F || f_104204_ != 0.0F || f_104205_ != 0.0F)
            poseStack.m_252781_(new Quaternionf().rotationZYX(f_104205_, f_104204_, f_104203_));
        if (f_233553_ != 1.0F || f_233554_ != 1.0F || f_233555_ != 1.0F)
            poseStack.m_85841_(f_233553_, f_233554_, f_233555_);
    }

    /** getAllParts: this part and every descendant */
    public Stream<ModelPart> m_171331_() {
        return Stream.concat(Stream.of(this), children.values().stream().flatMap(ModelPart::m_171331_));
    }

    /** isEmpty */
    public boolean isEmpty() {
        return cubes.isEmpty();
    }

    /** Host: the part by name anywhere below (or at) this one, else null. */
    public ModelPart hostFind(String name) {
        if (children.containsKey(name)) return children.get(name);
        for (ModelPart child : children.values()) {
            ModelPart found = child.hostFind(name);
            if (found != null) return found;
        }
        return null;
    }

    /** A box of the part: six quads with box-unwrapped texture coordinates. */
    public static class Cube {
        private final Polygon[] polygons;

        public Cube(int texU, int texV, float x, float y, float z, float w, float h, float d,
                float growX, float growY, float growZ, boolean mirror, float texW, float texH) {
            float x0 = x - growX, y0 = y - growY, z0 = z - growZ;
            float x1 = x + w + growX, y1 = y + h + growY, z1 = z + d + growZ;
            if (mirror) {
                float t = x1;
                x1 = x0;
                x0 = t;
            }
            Vertex a = new Vertex(x0, y0, z0), bq = new Vertex(x1, y0, z0), c = new Vertex(x1, y1, z0), dq = new Vertex(x0, y1, z0);
            Vertex e = new Vertex(x0, y0, z1), f = new Vertex(x1, y0, z1), gq = new Vertex(x1, y1, z1), hq = new Vertex(x0, y1, z1);
            float u0 = texU, u1 = texU + d, u2 = texU + d + w, u3 = texU + d + w + w, u4 = texU + d + w + d, u5 = texU + d + w + d + w;
            float v0 = texV, v1 = texV + d, v2 = texV + d + h;
            polygons = new Polygon[] {
                    new Polygon(new Vertex[] {f, e, a, bq}, u1, v0, u2, v1, texW, texH, mirror, 0, -1, 0),
                    new Polygon(new Vertex[] {c, dq, hq, gq}, u2, v1, u3, v0, texW, texH, mirror, 0, 1, 0),
                    new Polygon(new Vertex[] {a, e, hq, dq}, u0, v1, u1, v2, texW, texH, mirror, -1, 0, 0),
                    new Polygon(new Vertex[] {bq, a, dq, c}, u1, v1, u2, v2, texW, texH, mirror, 0, 0, -1),
                    new Polygon(new Vertex[] {f, bq, c, gq}, u2, v1, u4, v2, texW, texH, mirror, 1, 0, 0),
                    new Polygon(new Vertex[] {e, f, gq, hq}, u4, v1, u5, v2, texW, texH, mirror, 0, 0, 1)};
        }

        public void compile(PoseStack.Pose pose, VertexConsumer consumer, int light, int overlay, float r, float g, float b, float a) {
            Matrix4f m = pose.m_252922_();
            Matrix3f n = pose.m_252943_();
            for (Polygon p : polygons) {
                Vector3f normal = n.transform(new Vector3f(p.normal));
                for (Vertex v : p.vertices) {
                    Vector4f pos = m.transform(new Vector4f(v.x / 16.0F, v.y / 16.0F, v.z / 16.0F, 1.0F));
                    consumer.vertex(pos.x(), pos.y(), pos.z(), r, g, b, a, v.u, v.v, overlay, light, normal.x(), normal.y(), normal.z());
                }
            }
        }
    }

    static final class Vertex {
        final float x, y, z, u, v;

        Vertex(float x, float y, float z) {
            this(x, y, z, 0, 0);
        }

        Vertex(float x, float y, float z, float u, float v) {
            this.x = x;
            this.y = y;
            this.z = z;
            this.u = u;
            this.v = v;
        }
    }

    static final class Polygon {
        final Vertex[] vertices;
        final Vector3f normal;

        Polygon(Vertex[] corners, float u0, float v0, float u1, float v1, float texW, float texH, boolean mirror, float nx, float ny, float nz) {
            vertices = new Vertex[4];
            vertices[0] = new Vertex(corners[0].x, corners[0].y, corners[0].z, u1 / texW, v0 / texH);
            vertices[1] = new Vertex(corners[1].x, corners[1].y, corners[1].z, u0 / texW, v0 / texH);
            vertices[2] = new Vertex(corners[2].x, corners[2].y, corners[2].z, u0 / texW, v1 / texH);
            vertices[3] = new Vertex(corners[3].x, corners[3].y, corners[3].z, u1 / texW, v1 / texH);
            if (mirror) {
                Vertex t = vertices[0];
                vertices[0] = vertices[3];
                vertices[3] = t;
                t = vertices[1];
                vertices[1] = vertices[2];
                vertices[2] = t;
            }
            normal = new Vector3f(mirror ? -nx : nx, ny, nz);
        }
    }
}
