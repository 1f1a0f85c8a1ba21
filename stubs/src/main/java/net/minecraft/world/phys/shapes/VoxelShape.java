// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.world.phys.shapes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import net.minecraft.world.phys.AABB;

/** A shape as a union of boxes in block-local coordinates (0..1 for a full block). */
public class VoxelShape {
    /** each box is {minX, minY, minZ, maxX, maxY, maxZ} */
    final List<double[]> boxes;

    VoxelShape(List<double[]> boxes) {
        this.boxes = Collections.unmodifiableList(new ArrayList<>(boxes));
    }

    /** host: the boxes of this shape */
    public List<double[]> hostBoxes() { return boxes; }

    /** isEmpty */
    public boolean m_83281_() { return boxes.isEmpty(); }

    /** move */
    public VoxelShape m_83216_(double dx, double dy, double dz) {
        List<double[]> l = new ArrayList<>();
        for (double[] b : boxes) l.add(new double[] {b[0] + dx, b[1] + dy, b[2] + dz, b[3] + dx, b[4] + dy, b[5] + dz});
        return new VoxelShape(l);
    }

    /** min along an axis */
    public double hostMin(int axis) {
        double m = Double.POSITIVE_INFINITY;
        for (double[] b : boxes) m = Math.min(m, b[axis]);
        return m;
    }

    /** max along an axis */
    public double hostMax(int axis) {
        double m = Double.NEGATIVE_INFINITY;
        for (double[] b : boxes) m = Math.max(m, b[axis + 3]);
        return m;
    }

    /** bounds */
    public AABB m_83215_() {
        if (m_83281_()) throw new UnsupportedOperationException("No bounds for empty shape.");
        return new AABB(hostMin(0), hostMin(1), hostMin(2), hostMax(0), hostMax(1), hostMax(2));
    }

    /** toAabbs */
    public List<AABB> m_83299_() {
        List<AABB> l = new ArrayList<>();
        for (double[] b : boxes) l.add(new AABB(b[0], b[1], b[2], b[3], b[4], b[5]));
        return l;
    }

    /** host: does the point (block-local) lie inside */
    public boolean hostContains(double x, double y, double z) {
        for (double[] b : boxes)
            if (x >= b[0] && x < b[3] && y >= b[1] && y < b[4] && z >= b[2] && z < b[5]) return true;
        return false;
    }

    @Override
    public String toString() { return "VoxelShape" + boxes.size(); }
}
