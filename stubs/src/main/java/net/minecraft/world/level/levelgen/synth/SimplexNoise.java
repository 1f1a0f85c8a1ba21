// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.world.level.levelgen.synth;

import net.minecraft.util.RandomSource;

/** 2D/3D simplex noise over a permutation table shuffled by the given random. */
public class SimplexNoise {
    private static final int[][] GRADIENT = {{1, 1, 0}, {-1, 1, 0}, {1, -1, 0}, {-1, -1, 0}, {1, 0, 1}, {-1, 0, 1}, {1, 0, -1}, {-1, 0, -1},
            {0, 1, 1}, {0, -1, 1}, {0, 1, -1}, {0, -1, -1}, {1, 1, 0}, {0, -1, 1}, {-1, 1, 0}, {0, -1, -1}};
    private static final double SQRT_3 = Math.sqrt(3.0);
    private static final double F2 = 0.5 * (SQRT_3 - 1.0);
    private static final double G2 = (3.0 - SQRT_3) / 6.0;
    private final int[] p = new int[512];
    public final double xo;
    public final double yo;
    public final double zo;

    public SimplexNoise(RandomSource random) {
        this.xo = random.m_188500_() * 256.0;
        this.yo = random.m_188500_() * 256.0;
        this.zo = random.m_188500_() * 256.0;
        for (int i = 0; i < 256; i++) p[i] = i;
        for (int i = 0; i < 256; i++) {
            int j = random.m_188503_(256 - i);
            int t = p[i];
            p[i] = p[j + i];
            p[j + i] = t;
        }
        for (int i = 0; i < 256; i++) p[i + 256] = p[i];
    }

    private int perm(int i) { return p[i & 255]; }

    private static double dot(int[] g, double x, double y, double z) { return g[0] * x + g[1] * y + g[2] * z; }

    private double corner(int gi, double x, double y, double z, double max) {
        double t = max - x * x - y * y - z * z;
        if (t < 0) return 0;
        t *= t;
        return t * t * dot(GRADIENT[gi], x, y, z);
    }

    /** getValue(x, y): about -1..1 */
    public double m_75464_(double x, double y) {
        // Only this 2D value exists in the stub; Minecraft's SimplexNoise also offers a 3D
        // getValue(x, y, z).
        double s = (x + y) * F2;
        int i = (int) Math.floor(x + s), j = (int) Math.floor(y + s);
        double t = (i + j) * G2;
        double x0 = x - (i - t), y0 = y - (j - t);
        int i1 = x0 > y0 ? 1 : 0, j1 = x0 > y0 ? 0 : 1;
        double x1 = x0 - i1 + G2, y1 = y0 - j1 + G2;
        double x2 = x0 - 1.0 + 2.0 * G2, y2 = y0 - 1.0 + 2.0 * G2;
        int ii = i & 255, jj = j & 255;
        int g0 = perm(ii + perm(jj)) % 12;
        int g1 = perm(ii + i1 + perm(jj + j1)) % 12;
        int g2 = perm(ii + 1 + perm(jj + 1)) % 12;
        return 70.0 * (corner(g0, x0, y0, 0, 0.5) + corner(g1, x1, y1, 0, 0.5) + corner(g2, x2, y2, 0, 0.5));
    }
}
