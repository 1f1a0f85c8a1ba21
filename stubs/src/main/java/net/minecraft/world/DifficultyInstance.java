// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.world;

/** The local difficulty at a place: the level's difficulty scaled by time played and moon. */
public class DifficultyInstance {
    private final Difficulty base;
    private final float effectiveDifficulty;

    public DifficultyInstance(Difficulty base, long levelTime, long chunkInhabitedTime, float moonBrightness) {
        this.base = base;
        this.effectiveDifficulty = calculate(base, levelTime, chunkInhabitedTime, moonBrightness);
    }

    private static float calculate(Difficulty d, long levelTime, long inhabited, float moon) {
        if (d == Difficulty.PEACEFUL)
            return 0f;
        boolean hard = d == Difficulty.HARD;
        float f = 0.75f;
        float t = Math.max(0f, Math.min(1f, (levelTime - 72000f) / 1440000f)) * 0.25f;
        f += t;
        float c = Math.max(0f, Math.min(1f, inhabited / 3600000f)) * (hard ? 1f : 0.75f);
        c += Math.max(0f, Math.min(t, moon * 0.25f));
        if (d == Difficulty.EASY)
            c *= 0.5f;
        f += c;
        return d.m_19028_() * f;
    }
}
