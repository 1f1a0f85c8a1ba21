// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.client.animation;

import java.util.List;
import java.util.Map;

import org.joml.Vector3f;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.util.Mth;

/** Plays a clip onto a model's parts at a time, interpolating between keyframes. */
public class KeyframeAnimations {

    /** animate: add every channel's value at {@code elapsedMs}, weighted by scale, to its part */
    public static void m_232319_(HierarchicalModel<?> model, AnimationDefinition definition, long elapsedMs, float scale, Vector3f cache) {
        float seconds = elapsedSeconds(definition, elapsedMs);
        for (Map.Entry<String, List<AnimationChannel>> entry : definition.boneAnimations().entrySet()) {
            ModelPart part = model.getAnyDescendantWithName(entry.getKey()).orElse(null);
            if (part == null) continue;
            for (AnimationChannel channel : entry.getValue()) {
                Keyframe[] keyframes = channel.keyframes();
                if (keyframes.length == 0) continue;
                int a = 0;
                for (int i = 0; i < keyframes.length; i++) {
                    if (keyframes[i].timestamp() <= seconds) a = i;
                    else break;
                }
                int b = Math.min(keyframes.length - 1, a + 1);
                Keyframe from = keyframes[a], to = keyframes[b];
                float span = to.timestamp() - from.timestamp();
                float alpha = b != a && span > 0 ? Mth.m_14036_((seconds - from.timestamp()) / span, 0, 1) : 0.0F;
                to.interpolation().apply(cache, alpha, keyframes, a, b, scale);
                channel.target().apply(part, cache);
            }
        }
    }

    private static float elapsedSeconds(AnimationDefinition definition, long ms) {
        float seconds = ms / 1000.0F;
        return definition.looping() && definition.f_232255_() > 0 ? seconds % definition.f_232255_() : seconds;
    }

    /** posVec: animation space (y up) to model space (y down) */
    public static Vector3f m_253126_(float x, float y, float z) {
        return new Vector3f(x, -y, z);
    }

    /** degreeVec: degrees to radians */
    public static Vector3f m_253186_(float x, float y, float z) {
        return new Vector3f(x * ((float) Math.PI / 180F), y * ((float) Math.PI / 180F), z * ((float) Math.PI / 180F));
    }

    /** scaleVec: a scale value is kept as the offset from 1 */
    public static Vector3f scaleVec(double x, double y, double z) {
        return new Vector3f((float) (x - 1.0), (float) (y - 1.0), (float) (z - 1.0));
    }
}
