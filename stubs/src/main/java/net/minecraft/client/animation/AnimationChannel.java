// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.client.animation;

import org.joml.Vector3f;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.util.Mth;

/** What one part does over time: a target (position, rotation, scale) and its keyframes. */
public record AnimationChannel(Target target, Keyframe... keyframes) {

    public interface Target {
        /** Adds the (already weighted) value to the part. */
        void apply(ModelPart part, Vector3f value);
    }

    public interface Interpolation {
        /** Writes the value between keyframes a and b at alpha (0..1) into dest, times scale. */
        Vector3f apply(Vector3f dest, float alpha, Keyframe[] keyframes, int a, int b, float scale);
    }

    public static class Targets {
        /** POSITION */
        public static final Target f_232250_ = ModelPart::offsetPos;
        /** ROTATION */
        public static final Target f_232251_ = ModelPart::offsetRotation;
        /** SCALE */
        public static final Target SCALE = ModelPart::offsetScale;
    }

    public static class Interpolations {
        /** LINEAR */
        public static final Interpolation f_232230_ = (dest, alpha, keyframes, a, b, scale) -> {
            Vector3f from = keyframes[a].target();
            Vector3f to = keyframes[b].target();
            return from.lerp(to, alpha, dest).mul(scale);
        };
        /** CATMULLROM: smooth curve through the neighbouring keyframes */
        public static final Interpolation CATMULLROM = (dest, alpha, keyframes, a, b, scale) -> {
            Vector3f p0 = keyframes[Math.max(0, a - 1)].target();
            Vector3f p1 = keyframes[a].target();
            Vector3f p2 = keyframes[b].target();
            Vector3f p3 = keyframes[Math.min(keyframes.length - 1, b + 1)].target();
            dest.set(catmull(alpha, p0.x(), p1.x(), p2.x(), p3.x()) * scale,
                    catmull(alpha, p0.y(), p1.y(), p2.y(), p3.y()) * scale,
                    catmull(alpha, p0.z(), p1.z(), p2.z(), p3.z()) * scale);
            return dest;
        };

        private static float catmull(float t, float p0, float p1, float p2, float p3) {
            return 0.5F * (2.0F * p1 + (p2 - p0) * t + (2.0F * p0 - 5.0F * p1 + 4.0F * p2 - p3) * t * t
                    + (3.0F * p1 - p0 - 3.0F * p2 + p3) * t * t * t);
        }
    }
}
