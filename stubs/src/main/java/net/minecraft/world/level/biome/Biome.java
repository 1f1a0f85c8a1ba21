// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.world.level.biome;

import net.minecraft.core.BlockPos;

/** A biome: here only its climate. */
public class Biome {
    private final float temperature;
    private final float downfall;

    public Biome(float temperature, float downfall) {
        this.temperature = temperature;
        this.downfall = downfall;
    }

    /** coldEnoughToSnow: temperature below 0.15, colder with height above sea level */
    public boolean m_198904_(BlockPos pos) {
        float t = temperature;
        if (pos.m_123342_() > 80) t -= (pos.m_123342_() - 80) * 0.05f / 40.0f;
        return t < 0.15f;
    }
}
