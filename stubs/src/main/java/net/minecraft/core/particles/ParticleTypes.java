// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.core.particles;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * The vanilla particle types the mod names, registered into ForgeRegistries.PARTICLE_TYPES under their
 * minecraft: ids. The id of each field was worked out from the effects the mod uses it for (flames
 * round the lava titan, hearts after a heal, sweeps on hits, block dust with a block state...).
 */
public final class ParticleTypes {
    private ParticleTypes() {}

    /** flame */
    public static final SimpleParticleType f_123744_ = simple("flame", false);
    /** soul_fire_flame */
    public static final SimpleParticleType f_123745_ = simple("soul_fire_flame", false);
    /** soul */
    public static final SimpleParticleType f_123746_ = simple("soul", false);
    /** flash */
    public static final SimpleParticleType f_123747_ = simple("flash", false);
    /** happy_villager */
    public static final SimpleParticleType f_123748_ = simple("happy_villager", false);
    /** composter */
    public static final SimpleParticleType f_123749_ = simple("composter", false);
    /** heart */
    public static final SimpleParticleType f_123750_ = simple("heart", false);
    /** instant_effect */
    public static final SimpleParticleType f_123751_ = simple("instant_effect", false);
    /** large_smoke */
    public static final SimpleParticleType f_123755_ = simple("large_smoke", false);
    /** lava */
    public static final SimpleParticleType f_123756_ = simple("lava", false);
    /** poof */
    public static final SimpleParticleType f_123759_ = simple("poof", false);
    /** portal */
    public static final SimpleParticleType f_123760_ = simple("portal", false);
    /** smoke */
    public static final SimpleParticleType f_123762_ = simple("smoke", false);
    /** squid_ink */
    public static final SimpleParticleType f_123765_ = simple("squid_ink", false);
    /** sweep_attack */
    public static final SimpleParticleType f_123766_ = simple("sweep_attack", false);
    /** totem_of_undying */
    public static final SimpleParticleType f_123767_ = simple("totem_of_undying", false);
    /** witch */
    public static final SimpleParticleType f_123771_ = simple("witch", false);
    /** crimson_spore */
    public static final SimpleParticleType f_123784_ = simple("crimson_spore", false);
    /** reverse_portal */
    public static final SimpleParticleType f_123789_ = simple("reverse_portal", false);
    /** white_ash */
    public static final SimpleParticleType f_123790_ = simple("white_ash", false);
    /** block */
    public static final ParticleType<BlockParticleOption> f_123794_ = register("block", new ParticleType<BlockParticleOption>(false) {});
    /** cloud */
    public static final SimpleParticleType f_123796_ = simple("cloud", false);
    /** crit */
    public static final SimpleParticleType f_123797_ = simple("crit", false);
    /** damage_indicator */
    public static final SimpleParticleType f_123798_ = simple("damage_indicator", false);
    /** dragon_breath */
    public static final SimpleParticleType f_123799_ = simple("dragon_breath", false);
    /** dust */
    public static final ParticleType<DustParticleOptions> f_123805_ = register("dust", new ParticleType<DustParticleOptions>(false) {});
    /** enchanted_hit */
    public static final SimpleParticleType f_123808_ = simple("enchanted_hit", false);
    /** enchant */
    public static final SimpleParticleType f_123809_ = simple("enchant", false);
    /** end_rod */
    public static final SimpleParticleType f_123810_ = simple("end_rod", false);
    /** explosion_emitter */
    public static final SimpleParticleType f_123812_ = simple("explosion_emitter", false);
    /** explosion */
    public static final SimpleParticleType f_123813_ = simple("explosion", false);
    /** falling_spore_blossom */
    public static final SimpleParticleType f_175821_ = simple("falling_spore_blossom", false);
    /** dripping_dripstone_water */
    public static final SimpleParticleType f_175827_ = simple("dripping_dripstone_water", false);
    /** falling_dripstone_water */
    public static final SimpleParticleType f_175828_ = simple("falling_dripstone_water", false);
    /** glow */
    public static final SimpleParticleType f_175830_ = simple("glow", false);
    /** wax_off */
    public static final SimpleParticleType f_175832_ = simple("wax_off", false);
    /** electric_spark */
    public static final SimpleParticleType f_175833_ = simple("electric_spark", false);
    /** scrape */
    public static final SimpleParticleType f_175834_ = simple("scrape", false);
    /** sculk_soul */
    public static final SimpleParticleType f_235898_ = simple("sculk_soul", false);
    /** sculk_charge_pop */
    public static final SimpleParticleType f_235900_ = simple("sculk_charge_pop", false);
    /** sonic_boom */
    public static final SimpleParticleType f_235902_ = simple("sonic_boom", false);
    /** cherry_leaves */
    public static final SimpleParticleType f_276452_ = simple("cherry_leaves", false);

    private static SimpleParticleType simple(String name, boolean overrideLimiter) {
        return register(name, new SimpleParticleType(overrideLimiter));
    }

    private static <T extends ParticleType<?>> T register(String name, T type) {
        ForgeRegistries.PARTICLE_TYPES.register(new ResourceLocation("minecraft", name), type);
        return type;
    }
}
