// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.world.phys.shapes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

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

    /** host: does the point (block-local) lie inside */
    public boolean hostContains(double x, double y, double z) {
        for (double[] b : boxes)
            if (x >= b[0] && x < b[3] && y >= b[1] && y < b[4] && z >= b[2] && z < b[5]) return true;
        return false;
    }

    @Override
    public String toString() { return "VoxelShape" + boxes.size(); }
}
