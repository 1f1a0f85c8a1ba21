// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.client.renderer.culling;

import net.minecraft.world.phys.AABB;

/** What the camera can see: here everything within a view distance of the camera position. */
public class Frustum {
    private double camX, camY, camZ;
    private final double viewDistance = 256.0;

    public Frustum() {
    }

    /** prepare: move to the camera */
    public void prepare(double x, double y, double z) {
        camX = x;
        camY = y;
        camZ = z;
    }

    /** isVisible */
    public boolean isVisible(AABB box) {
        double cx = Math.max(box.f_82288_, Math.min(camX, box.f_82291_));
        double cy = Math.max(box.f_82289_, Math.min(camY, box.f_82292_));
        double cz = Math.max(box.f_82290_, Math.min(camZ, box.f_82293_));
        double dx = cx - camX, dy = cy - camY, dz = cz - camZ;
        return dx * dx + dy * dy + dz * dz <= viewDistance * viewDistance;
    }
}
