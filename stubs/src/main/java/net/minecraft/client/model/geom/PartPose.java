// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.client.model.geom;

/** Position (pivot, in model pixels) and rotation (radians) of a part. */
public class PartPose {
    /** ZERO */
    public static final PartPose f_171404_ = new PartPose(0, 0, 0, 0, 0, 0);
    /** x */
    public final float x;
    /** y */
    public final float y;
    /** z */
    public final float z;
    /** xRot */
    public final float xRot;
    /** yRot */
    public final float yRot;
    /** zRot */
    public final float zRot;

    private PartPose(float x, float y, float z, float xRot, float yRot, float zRot) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.xRot = xRot;
        this.yRot = yRot;
        this.zRot = zRot;
    }

    /** offset */
    public static PartPose m_171419_(float x, float y, float z) {
        return m_171423_(x, y, z, 0, 0, 0);
    }

    /** rotation */
    public static PartPose rotation(float xRot, float yRot, float zRot) {
        return m_171423_(0, 0, 0, xRot, yRot, zRot);
    }

    /** offsetAndRotation */
    public static PartPose m_171423_(float x, float y, float z, float xRot, float yRot, float zRot) {
        return new PartPose(x, y, z, xRot, yRot, zRot);
    }

    @Override
    public String toString() {
        return "PartPose[" + x + "," + y + "," + z + " rot " + xRot + "," + yRot + "," + zRot + "]";
    }
}
