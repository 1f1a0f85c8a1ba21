// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.world.phys.shapes;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.Direction;

public final class Shapes {
    private static final VoxelShape BLOCK = new VoxelShape(List.of(new double[] {0, 0, 0, 1, 1, 1}));
    private static final VoxelShape EMPTY = new VoxelShape(List.of());

    private Shapes() { }

    /** block: the full cube */
    public static VoxelShape m_83144_() { return BLOCK; }

    /** empty */
    public static VoxelShape m_83040_() { return EMPTY; }

    /** create(box) */
    public static VoxelShape m_83048_(double x1, double y1, double z1, double x2, double y2, double z2) {
        if (x1 > x2 || y1 > y2 || z1 > z2) throw new IllegalArgumentException("The min values need to be smaller or equals to the max values");
        if (x1 == x2 || y1 == y2 || z1 == z2) return EMPTY;
        return new VoxelShape(List.of(new double[] {x1, y1, z1, x2, y2, z2}));
    }

    /** or(a, b) */
    public static VoxelShape m_83110_(VoxelShape a, VoxelShape b) {
        List<double[]> l = new ArrayList<>(a.boxes);
        l.addAll(b.boxes);
        return new VoxelShape(l);
    }

    /** or(first, others...) */
    public static VoxelShape m_83124_(VoxelShape first, VoxelShape... others) {
        VoxelShape s = first;
        for (VoxelShape o : others) s = m_83110_(s, o);
        return s;
    }

    /** host: does the shape fill the whole unit cube (checked on a 4x4x4 sample grid) */
    public static boolean hostIsFullBlock(VoxelShape s) {
        if (s.m_83281_()) return false;
        for (int i = 0; i < 4; i++) for (int j = 0; j < 4; j++) for (int k = 0; k < 4; k++)
            if (!s.hostContains((i + 0.5) / 4, (j + 0.5) / 4, (k + 0.5) / 4)) return false;
        return true;
    }

    /** host: does the shape cover the whole face on the given side */
    public static boolean hostCoversFace(VoxelShape s, Direction side) {
        if (s.m_83281_()) return false;
        for (int i = 0; i < 4; i++) for (int j = 0; j < 4; j++) {
            double a = (i + 0.5) / 4, b = (j + 0.5) / 4;
            double x, y, z;
            switch (side) {
                case DOWN -> { x = a; y = 0.001; z = b; }
                case UP -> { x = a; y = 0.999; z = b; }
                case NORTH -> { x = a; y = b; z = 0.001; }
                case SOUTH -> { x = a; y = b; z = 0.999; }
                case WEST -> { x = 0.001; y = a; z = b; }
                default -> { x = 0.999; y = a; z = b; }
            }
            if (!s.hostContains(x, y, z)) return false;
        }
        return true;
    }
}
