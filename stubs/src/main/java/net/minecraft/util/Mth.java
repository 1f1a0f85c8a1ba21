// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.util;

import net.minecraft.util.RandomSource;

/** Minecraft's math helpers. */
public final class Mth {
    private Mth() {}

    public static final float PI = (float) Math.PI;
    /** DEG_TO_RAD */
    public static final float f_14289_ = PI / 180f;

    /** sin(float) */
    public static float m_14031_(float a) { return (float) Math.sin(a); }

    /** cos(float) */
    public static float m_14089_(float a) { return (float) Math.cos(a); }

    /** clamp(float,float,float) */
    public static float m_14036_(float v, float min, float max) { return v < min ? min : Math.min(v, max); }

    /** clamp(double,double,double) */
    public static double m_14008_(double v, double min, double max) { return v < min ? min : Math.min(v, max); }

    /** atan2(y, x) */
    public static double m_14136_(double y, double x) { return Math.atan2(y, x); }

    /** lerp(float delta, float start, float end) */
    public static float m_14179_(float delta, float start, float end) { return start + delta * (end - start); }

    /** wrapDegrees(float): into [-180, 180) */
    public static float m_14177_(float deg) {
        float f = deg % 360f;
        if (f >= 180f) f -= 360f;
        if (f < -180f) f += 360f;
        return f;
    }

    /** wrapDegrees(double): into [-180, 180) */
    public static double m_14175_(double deg) {
        double d = deg % 360d;
        if (d >= 180d) d -= 360d;
        if (d < -180d) d += 360d;
        return d;
    }

    /** rotLerp(delta, start, end): lerp along the shortest turn */
    public static float m_14189_(float delta, float start, float end) {
        return start + delta * m_14177_(end - start);
    }

    /** nextInt(random, min, max): inclusive bounds */
    public static int m_216287_(RandomSource random, int min, int max) {
        return min >= max ? min : random.m_188503_(max - min + 1) + min;
    }
}
