// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.world.entity.ai.memory;

import net.minecraft.world.entity.LivingEntity;

/** A kind of memory a brain can hold. */
public class MemoryModuleType<U> {
    /** ATTACK_TARGET */
    public static final MemoryModuleType<LivingEntity> f_26372_ = new MemoryModuleType<>("attack_target");
    /** ROAR_TARGET */
    public static final MemoryModuleType<LivingEntity> f_217775_ = new MemoryModuleType<>("roar_target");

    private final String name;

    public MemoryModuleType(String name) { this.name = name; }

    @Override
    public String toString() { return name; }
}
