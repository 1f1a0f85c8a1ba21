// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.core;

import com.mojang.serialization.Codec;

import com.google.gson.JsonArray;

/** An integer vector; BlockPos extends it. */
public class Vec3i implements Comparable<Vec3i> {
    /** ZERO */
    public static final Vec3i f_123288_ = new Vec3i(0, 0, 0);
    /** CODEC: [x, y, z] */
    public static final Codec<Vec3i> f_123287_ = Codec.of(json -> {
        // This stub reads only a JSON array and throws IllegalArgumentException unless it holds
        // three entries, whereas the game's codec reads an int stream through any DynamicOps and
        // gives a failed DataResult for a wrong length.
        JsonArray a = json.getAsJsonArray();
        if (a.size() != 3) throw new IllegalArgumentException("Vec3i needs 3 ints: " + json);
        return new Vec3i(a.get(0).getAsInt(), a.get(1).getAsInt(), a.get(2).getAsInt());
    }, v -> {
        JsonArray a = new JsonArray();
        a.add(v.m_123341_());
        a.add(v.m_123342_());
        a.add(v.m_123343_());
        return a;
    });

    private int x;
    private int y;
    private int z;

    public Vec3i(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /** offsetCodec(max): the Vec3i codec, refusing components beyond +-max */
    public static Codec<Vec3i> m_194650_(int max) {
        return f_123287_.xmap(v -> {
            // An out-of-range component throws here, where the game gives a failed DataResult.
            if (Math.abs(v.x) > max || Math.abs(v.y) > max || Math.abs(v.z) > max)
                throw new IllegalArgumentException("Position out of range, expected at most " + max + ": " + v);
            return v;
        }, v -> v);
    }

    /** getX */
    public int m_123341_() { return x; }

    /** getY */
    public int m_123342_() { return y; }

    /** getZ */
    public int m_123343_() { return z; }

    /** setX */
    protected Vec3i m_142451_(int x) { this.x = x; return this; }

    /** setY */
    protected Vec3i m_142448_(int y) { this.y = y; return this; }

    /** setZ */
    protected Vec3i m_142443_(int z) { this.z = z; return this; }

    /** offset(dx, dy, dz) */
    public Vec3i m_7918_(int dx, int dy, int dz) {
        return dx == 0 && dy == 0 && dz == 0 ? this : new Vec3i(x + dx, y + dy, z + dz);
    }

    /** above */
    public Vec3i m_7494_() { return m_6630_(1); }

    /** above(n) */
    public Vec3i m_6630_(int n) { return m_7918_(0, n, 0); }

    /** below */
    public Vec3i m_7495_() { return m_6625_(1); }

    /** below(n) */
    public Vec3i m_6625_(int n) { return m_7918_(0, -n, 0); }

    /** relative(direction, n) */
    public Vec3i m_5484_(Direction d, int n) {
        return n == 0 ? this : new Vec3i(x + d.m_122429_() * n, y + d.m_122430_() * n, z + d.m_122431_() * n);
    }

    /** distSqr(Vec3i) */
    public double m_123331_(Vec3i o) {
        double dx = x - o.x, dy = y - o.y, dz = z - o.z;
        return dx * dx + dy * dy + dz * dz;
    }

    @Override
    public boolean equals(Object o) {
        return this == o || (o instanceof Vec3i v && v.x == x && v.y == y && v.z == z);
    }

    @Override
    public int hashCode() { return (y + z * 31) * 31 + x; }

    @Override
    public int compareTo(Vec3i o) {
        if (y != o.y) return y - o.y;
        if (z != o.z) return z - o.z;
        return x - o.x;
    }

    @Override
    public String toString() { return getClass().getSimpleName() + "{x=" + x + ", y=" + y + ", z=" + z + "}"; }
}
