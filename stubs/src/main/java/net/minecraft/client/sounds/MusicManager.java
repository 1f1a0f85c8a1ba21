// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.client.sounds;

/** The background music: no track is ever started here, so there is never one to stop. */
public class MusicManager {
    public MusicManager(SoundManager soundManager) {
    }

    /** stopPlaying */
    public void m_120186_() {
    }
}
