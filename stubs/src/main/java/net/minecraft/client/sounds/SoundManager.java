// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.client.sounds;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.client.resources.sounds.TickableSoundInstance;

/** Keeps the playing sounds: plays, ticks tickable ones, drops finished and stopped ones. Nothing is heard. */
public class SoundManager {
    private final List<SoundInstance> active = new ArrayList<>();
    /** Every sound ever started, in order. */
    public final List<SoundInstance> hostPlayed = new ArrayList<>();

    /** play */
    public void m_120367_(SoundInstance sound) {
        if (sound instanceof TickableSoundInstance t && t.m_7801_()) return;
        hostPlayed.add(sound);
        if (!active.contains(sound)) active.add(sound);
    }

    /** isActive */
    public boolean m_120403_(SoundInstance sound) {
        return active.contains(sound);
    }

    /** stop(sound) */
    public void stop(SoundInstance sound) {
        active.remove(sound);
    }

    /** Host: one client tick: tick tickable sounds, drop stopped ones and finished one-shots. */
    public void hostTick() {
        for (SoundInstance s : new ArrayList<>(active)) {
            if (s instanceof TickableSoundInstance t) {
                t.m_7788_();
                if (t.m_7801_()) active.remove(s);
            } else if (!s.hostLooping()) {
                active.remove(s);
            }
        }
    }

    public List<SoundInstance> hostActive() {
        return new ArrayList<>(active);
    }
}
