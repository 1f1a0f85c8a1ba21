// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.core;

import java.util.Arrays;
import java.util.Iterator;
import java.util.function.Predicate;
import java.util.stream.Stream;

import net.minecraft.util.RandomSource;
import net.minecraft.util.StringRepresentable;

/** The six block faces. */
public enum Direction implements StringRepresentable {
    DOWN(0, 1, -1, "down", AxisDirection.NEGATIVE, Axis.Y, 0, -1, 0),
    UP(1, 0, -1, "up", AxisDirection.POSITIVE, Axis.Y, 0, 1, 0),
    NORTH(2, 3, 2, "north", AxisDirection.NEGATIVE, Axis.Z, 0, 0, -1),
    SOUTH(3, 2, 0, "south", AxisDirection.POSITIVE, Axis.Z, 0, 0, 1),
    WEST(4, 5, 1, "west", AxisDirection.NEGATIVE, Axis.X, -1, 0, 0),
    EAST(5, 4, 3, "east", AxisDirection.POSITIVE, Axis.X, 1, 0, 0);

    private static final Direction[] BY_3D = { DOWN, UP, NORTH, SOUTH, WEST, EAST };
    private static final Direction[] BY_2D = { SOUTH, WEST, NORTH, EAST };

    private final int data3d;
    private final int oppositeIndex;
    private final int data2d;
    private final String name;
    private final Axis axis;
    private final AxisDirection axisDirection;
    private final Vec3i normal;

    Direction(int data3d, int opposite, int data2d, String name, AxisDirection ad, Axis axis, int x, int y, int z) {
        this.data3d = data3d;
        this.oppositeIndex = opposite;
        this.data2d = data2d;
        this.name = name;
        this.axis = axis;
        this.axisDirection = ad;
        this.normal = new Vec3i(x, y, z);
    }

    /** get2DDataValue */
    public int m_122416_() { return data2d; }

    /** getAxisDirection */
    public AxisDirection m_122421_() { return axisDirection; }

    /** getOpposite */
    public Direction m_122424_() { return BY_3D[oppositeIndex]; }

    /** getClockWise (seen from above) */
    public Direction m_122427_() {
        switch (this) {
            case NORTH: return EAST;
            case EAST: return SOUTH;
            case SOUTH: return WEST;
            case WEST: return NORTH;
            default: throw new IllegalStateException("Unable to get Y-rotated facing of " + this);
        }
    }

    /** getStepX */
    public int m_122429_() { return normal.m_123341_(); }

    /** getStepY */
    public int m_122430_() { return normal.m_123342_(); }

    /** getStepZ */
    public int m_122431_() { return normal.m_123343_(); }

    /** getAxis */
    public Axis m_122434_() { return axis; }

    /** toYRot */
    public float m_122435_() { return (float) ((data2d & 3) * 90); }

    @Override
    public String m_7912_() { return name; }

    /** from2DDataValue */
    public static Direction m_122407_(int v) { return BY_2D[Math.abs(v % BY_2D.length)]; }

    /** getNearest(double, double, double): the face whose normal points most along the vector */
    public static Direction m_122366_(double x, double y, double z) { return m_122372_((float) x, (float) y, (float) z); }

    /** getNearest(float, float, float) */
    public static Direction m_122372_(float x, float y, float z) {
        Direction best = NORTH;
        float max = Float.MIN_VALUE;
        for (Direction d : values()) {
            float dot = x * d.normal.m_123341_() + y * d.normal.m_123342_() + z * d.normal.m_123343_();
            if (dot > max) {
                max = dot;
                best = d;
            }
        }
        return best;
    }

    /** fromDelta(dx, dy, dz): the face with exactly that normal, or null */
    public static Direction m_122378_(int x, int y, int z) {
        for (Direction d : values())
            if (d.normal.m_123341_() == x && d.normal.m_123342_() == y && d.normal.m_123343_() == z) return d;
        return null;
    }

    @Override
    public String toString() { return name; }

    public enum Axis implements StringRepresentable, Predicate<Direction> {
        X("x"), Y("y"), Z("z");

        private final String name;

        Axis(String name) { this.name = name; }

        /** getPlane */
        public Plane m_122480_() { return this == Y ? Plane.VERTICAL : Plane.HORIZONTAL; }

        @Override
        public boolean test(Direction d) { return d != null && d.m_122434_() == this; }

        @Override
        public String m_7912_() { return name; }

        @Override
        public String toString() { return name; }
    }

    public enum AxisDirection {
        POSITIVE(1, "Towards positive"), NEGATIVE(-1, "Towards negative");

        private final int step;
        private final String name;

        AxisDirection(int step, String name) {
            this.step = step;
            this.name = name;
        }

        @Override
        public String toString() { return name; }
    }

    public enum Plane implements Iterable<Direction>, Predicate<Direction> {
        HORIZONTAL(new Direction[] { NORTH, EAST, SOUTH, WEST }, new Axis[] { Axis.X, Axis.Z }),
        VERTICAL(new Direction[] { UP, DOWN }, new Axis[] { Axis.Y });

        private final Direction[] faces;
        private final Axis[] axes;

        Plane(Direction[] faces, Axis[] axes) {
            this.faces = faces;
            this.axes = axes;
        }

        /** getRandomDirection */
        public Direction m_235690_(RandomSource r) { return faces[r.m_188503_(faces.length)]; }

        @Override
        public boolean test(Direction d) { return d != null && d.m_122434_().m_122480_() == this; }

        @Override
        public Iterator<Direction> iterator() { return Arrays.asList(faces).iterator(); }

        public Stream<Direction> stream() { return Arrays.stream(faces); }
    }
}
