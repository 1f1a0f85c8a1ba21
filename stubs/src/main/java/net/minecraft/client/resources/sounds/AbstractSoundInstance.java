// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.client.resources.sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;

public abstract class AbstractSoundInstance implements SoundInstance {
    protected final ResourceLocation location;
    protected final SoundSource source;
    protected final RandomSource random;
    /** volume */
    protected float f_119573_ = 1.0F;
    /** pitch */
    protected float pitch = 1.0F;
    /** x */
    protected double x;
    /** y */
    protected double y;
    /** z */
    protected double z;
    /** looping */
    protected boolean f_119578_;
    /** delay */
    protected int f_119579_;
    /** attenuation */
    protected SoundInstance.Attenuation f_119580_ = SoundInstance.Attenuation.LINEAR;
    /** relative */
    protected boolean f_119582_;

    protected AbstractSoundInstance(SoundEvent sound, SoundSource source, RandomSource random) {
        this(sound.m_11660_(), source, random);
    }

    protected AbstractSoundInstance(ResourceLocation location, SoundSource source, RandomSource random) {
        this.location = location;
        this.source = source;
        this.random = random;
    }

    @Override public ResourceLocation hostLocation() { return location; }
    @Override public SoundSource hostSource() { return source; }
    /**
     * The raw fields are returned here, while the game's volume and pitch getters multiply them by
     * values sampled from the resolved sound definition.
     */
    @Override public float hostVolume() { return f_119573_; }
    @Override public float hostPitch() { return pitch; }
    @Override public boolean hostLooping() { return f_119578_; }

    @Override
    public String toString() {
        return "SoundInstance[" + location + "]";
    }
}
