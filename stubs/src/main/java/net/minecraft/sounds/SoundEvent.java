// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

/** A registered sound: its id and how far it carries. */
public class SoundEvent {
    private static final float DEFAULT_RANGE = 16.0f;

    private final ResourceLocation location;
    private final float range;
    private final boolean newSystem;

    private SoundEvent(ResourceLocation location, float range, boolean newSystem) {
        this.location = location;
        this.range = range;
        this.newSystem = newSystem;
    }

    /** createVariableRangeEvent: heard further the louder it is played */
    public static SoundEvent m_262824_(ResourceLocation location) { return new SoundEvent(location, DEFAULT_RANGE, false); }

    /** createFixedRangeEvent */
    public static SoundEvent m_262856_(ResourceLocation location, float range) { return new SoundEvent(location, range, true); }

    /** getLocation */
    public ResourceLocation m_11660_() { return location; }

    /** getRange(volume) */
    public float m_215668_(float volume) {
        if (newSystem) return range;
        return volume > 1.0f ? DEFAULT_RANGE * volume : DEFAULT_RANGE;
    }

    @Override
    public String toString() { return "SoundEvent[" + location + "]"; }
}
