// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.core.particles;

/** What a particle spawn call passes: a type plus its parameters. */
public interface ParticleOptions {
    /** getType */
    ParticleType<?> m_6012_();
}
