// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.client.sounds;

import net.minecraft.client.resources.sounds.SoundInstance;

/** The background music track, if any, played through the sound manager. */
public class MusicManager {
    private final SoundManager soundManager;
    private SoundInstance currentMusic;

    public MusicManager(SoundManager soundManager) {
        this.soundManager = soundManager;
    }

    /** stopPlaying */
    public void m_120186_() {
        if (currentMusic != null) {
            soundManager.stop(currentMusic);
            currentMusic = null;
        }
    }

    public void hostStart(SoundInstance music) {
        m_120186_();
        currentMusic = music;
        soundManager.m_120367_(music);
    }

    public SoundInstance hostCurrent() {
        return currentMusic;
    }
}
