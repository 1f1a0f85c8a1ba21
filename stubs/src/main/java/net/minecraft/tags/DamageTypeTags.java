// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageType;

/**
 * Vanilla DAMAGE_TYPE tags the mod asks about. Each field's id was worked out from where the mod uses it.
 */
public final class DamageTypeTags {
    private DamageTypeTags() {}

    /** is_fire */
    public static final TagKey<DamageType> f_268745_ = create("is_fire");
    /** is_fall */
    public static final TagKey<DamageType> f_268549_ = create("is_fall");
    /** is_projectile */
    public static final TagKey<DamageType> f_268524_ = create("is_projectile");
    /** is_explosion */
    public static final TagKey<DamageType> f_268415_ = create("is_explosion");

    /** create(ResourceLocation): the tag of that id */
    public static TagKey<DamageType> create(ResourceLocation id) { return TagKey.m_203882_(Registries.f_268580_, id); }

    private static TagKey<DamageType> create(String path) { return create(new ResourceLocation("minecraft", path)); }
}
