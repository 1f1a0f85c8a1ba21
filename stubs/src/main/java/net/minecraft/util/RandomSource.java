// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.util;

import java.util.Random;

/** A seeded random source (the same linear congruential generator as java.util.Random). */
public interface RandomSource {
    /** create(): seeded from the clock */
    static RandomSource m_216327_() { return new Host(System.nanoTime() ^ 0x5DEECE66DL * System.identityHashCode(new Object())); }

    /** create(seed) */
    static RandomSource m_216335_(long seed) { return new Host(seed); }

    /** fork */
    RandomSource m_213769_();

    /** setSeed */
    void m_188584_(long seed);

    /** nextInt() */
    int m_188502_();

    /** nextInt(bound) */
    int m_188503_(int bound);

    /** nextLong */
    long m_188505_();

    /** nextBoolean */
    boolean m_188499_();

    /** nextFloat */
    float m_188501_();

    /** nextDouble */
    double m_188500_();

    /** nextGaussian */
    double m_188583_();

    /** triangle(mean, deviation) */
    default double m_216328_(double mean, double dev) { return mean + dev * (m_188500_() - m_188500_()); }

    /** The host's implementation. */
    final class Host implements RandomSource {
        private final Random random;

        public Host(long seed) { this.random = new Random(seed); }

        @Override public RandomSource m_213769_() { return new Host(random.nextLong()); }
        @Override public void m_188584_(long seed) { random.setSeed(seed); }
        @Override public int m_188502_() { return random.nextInt(); }
        @Override public int m_188503_(int bound) { return random.nextInt(bound); }
        @Override public long m_188505_() { return random.nextLong(); }
        @Override public boolean m_188499_() { return random.nextBoolean(); }
        @Override public float m_188501_() { return random.nextFloat(); }
        @Override public double m_188500_() { return random.nextDouble(); }
        @Override public double m_188583_() { return random.nextGaussian(); }
    }
}
