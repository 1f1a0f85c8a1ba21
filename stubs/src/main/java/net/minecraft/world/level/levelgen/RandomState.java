// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.world.level.levelgen;

/** The noise state of a level's generator (here: just its seed). */
public final class RandomState {
    private final long seed;

    public RandomState(long seed) { this.seed = seed; }

    /** host: the seed */
    public long hostSeed() { return seed; }
}
