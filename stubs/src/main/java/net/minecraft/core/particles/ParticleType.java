// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.core.particles;

/** A registered kind of particle. */
public abstract class ParticleType<T extends ParticleOptions> {
    private final boolean overrideLimiter;

    protected ParticleType(boolean overrideLimiter) { this.overrideLimiter = overrideLimiter; }

    @Override
    public String toString() {
        Object id = net.minecraftforge.registries.ForgeRegistries.PARTICLE_TYPES.getKey(this);
        return id == null ? super.toString() : id.toString();
    }
}
