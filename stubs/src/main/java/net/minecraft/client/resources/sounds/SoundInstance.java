// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.client.resources.sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;

/** A sound to play: what, where, how loud. */
public interface SoundInstance {
    /** createUnseededRandom */
    static RandomSource m_235150_() {
        return RandomSource.m_216327_();
    }

    ResourceLocation hostLocation();

    SoundSource hostSource();

    float hostVolume();

    float hostPitch();

    boolean hostLooping();

    enum Attenuation {
        NONE, LINEAR
    }
}
