// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package com.mojang.math;

import org.joml.Quaternionf;
import org.joml.Vector3f;

/** A rotation axis that makes quaternions. */
@FunctionalInterface
public interface Axis {
    /** XN */
    Axis XN = r -> new Quaternionf().rotationX(-r);
    /** XP */
    Axis f_252529_ = r -> new Quaternionf().rotationX(r);
    /** YN */
    Axis YN = r -> new Quaternionf().rotationY(-r);
    /** YP */
    Axis f_252436_ = r -> new Quaternionf().rotationY(r);
    /** ZN */
    Axis ZN = r -> new Quaternionf().rotationZ(-r);
    /** ZP */
    Axis f_252403_ = r -> new Quaternionf().rotationZ(r);

    /** rotation (radians) */
    Quaternionf m_252961_(float radians);

    /** rotationDegrees */
    default Quaternionf m_252977_(float degrees) {
        return m_252961_(degrees * ((float) Math.PI / 180F));
    }
}
