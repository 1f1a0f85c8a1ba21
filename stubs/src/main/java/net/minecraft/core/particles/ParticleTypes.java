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

    /** ambient_entity_effect */
    public static final SimpleParticleType f_123743_ = simple("ambient_entity_effect", false);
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
    /** item */
    public static final ParticleType<ItemParticleOption> f_123752_ = register("item", new ParticleType<ItemParticleOption>(false) {});
    /** item_slime */
    public static final SimpleParticleType f_123753_ = simple("item_slime", false);
    /** item_snowball */
    public static final SimpleParticleType f_123754_ = simple("item_snowball", false);
    /** large_smoke */
    public static final SimpleParticleType f_123755_ = simple("large_smoke", false);
    /** lava */
    public static final SimpleParticleType f_123756_ = simple("lava", false);
    /** mycelium */
    public static final SimpleParticleType f_123757_ = simple("mycelium", false);
    /** note */
    public static final SimpleParticleType f_123758_ = simple("note", false);
    /** poof */
    public static final SimpleParticleType f_123759_ = simple("poof", false);
    /** portal */
    public static final SimpleParticleType f_123760_ = simple("portal", false);
    /** rain */
    public static final SimpleParticleType f_123761_ = simple("rain", false);
    /** smoke */
    public static final SimpleParticleType f_123762_ = simple("smoke", false);
    /** sneeze */
    public static final SimpleParticleType f_123763_ = simple("sneeze", false);
    /** spit */
    public static final SimpleParticleType f_123764_ = simple("spit", false);
    /** squid_ink */
    public static final SimpleParticleType f_123765_ = simple("squid_ink", false);
    /** sweep_attack */
    public static final SimpleParticleType f_123766_ = simple("sweep_attack", false);
    /** totem_of_undying */
    public static final SimpleParticleType f_123767_ = simple("totem_of_undying", false);
    /** underwater */
    public static final SimpleParticleType f_123768_ = simple("underwater", false);
    /** splash */
    public static final SimpleParticleType f_123769_ = simple("splash", false);
    /** angry_villager */
    public static final SimpleParticleType f_123770_ = simple("angry_villager", false);
    /** witch */
    public static final SimpleParticleType f_123771_ = simple("witch", false);
    /** bubble_pop */
    public static final SimpleParticleType f_123772_ = simple("bubble_pop", false);
    /** current_down */
    public static final SimpleParticleType f_123773_ = simple("current_down", false);
    /** bubble_column_up */
    public static final SimpleParticleType f_123774_ = simple("bubble_column_up", false);
    /** nautilus */
    public static final SimpleParticleType f_123775_ = simple("nautilus", false);
    /** dolphin */
    public static final SimpleParticleType f_123776_ = simple("dolphin", false);
    /** campfire_cosy_smoke */
    public static final SimpleParticleType f_123777_ = simple("campfire_cosy_smoke", false);
    /** campfire_signal_smoke */
    public static final SimpleParticleType f_123778_ = simple("campfire_signal_smoke", false);
    /** dripping_honey */
    public static final SimpleParticleType f_123779_ = simple("dripping_honey", false);
    /** falling_honey */
    public static final SimpleParticleType f_123780_ = simple("falling_honey", false);
    /** landing_honey */
    public static final SimpleParticleType f_123781_ = simple("landing_honey", false);
    /** falling_nectar */
    public static final SimpleParticleType f_123782_ = simple("falling_nectar", false);
    /** ash */
    public static final SimpleParticleType f_123783_ = simple("ash", false);
    /** crimson_spore */
    public static final SimpleParticleType f_123784_ = simple("crimson_spore", false);
    /** warped_spore */
    public static final SimpleParticleType f_123785_ = simple("warped_spore", false);
    /** dripping_obsidian_tear */
    public static final SimpleParticleType f_123786_ = simple("dripping_obsidian_tear", false);
    /** falling_obsidian_tear */
    public static final SimpleParticleType f_123787_ = simple("falling_obsidian_tear", false);
    /** landing_obsidian_tear */
    public static final SimpleParticleType f_123788_ = simple("landing_obsidian_tear", false);
    /** reverse_portal */
    public static final SimpleParticleType f_123789_ = simple("reverse_portal", false);
    /** white_ash */
    public static final SimpleParticleType f_123790_ = simple("white_ash", false);
    /** block */
    public static final ParticleType<BlockParticleOption> f_123794_ = register("block", new ParticleType<BlockParticleOption>(false) {});
    /** bubble */
    public static final SimpleParticleType f_123795_ = simple("bubble", false);
    /** cloud */
    public static final SimpleParticleType f_123796_ = simple("cloud", false);
    /** crit */
    public static final SimpleParticleType f_123797_ = simple("crit", false);
    /** damage_indicator */
    public static final SimpleParticleType f_123798_ = simple("damage_indicator", false);
    /** dragon_breath */
    public static final SimpleParticleType f_123799_ = simple("dragon_breath", false);
    /** dripping_lava */
    public static final SimpleParticleType f_123800_ = simple("dripping_lava", false);
    /** falling_lava */
    public static final SimpleParticleType f_123801_ = simple("falling_lava", false);
    /** landing_lava */
    public static final SimpleParticleType f_123802_ = simple("landing_lava", false);
    /** dripping_water */
    public static final SimpleParticleType f_123803_ = simple("dripping_water", false);
    /** falling_water */
    public static final SimpleParticleType f_123804_ = simple("falling_water", false);
    /** dust */
    public static final ParticleType<DustParticleOptions> f_123805_ = register("dust", new ParticleType<DustParticleOptions>(false) {});
    /** effect */
    public static final SimpleParticleType f_123806_ = simple("effect", false);
    /** elder_guardian */
    public static final SimpleParticleType f_123807_ = simple("elder_guardian", false);
    /** enchanted_hit */
    public static final SimpleParticleType f_123808_ = simple("enchanted_hit", false);
    /** enchant */
    public static final SimpleParticleType f_123809_ = simple("enchant", false);
    /** end_rod */
    public static final SimpleParticleType f_123810_ = simple("end_rod", false);
    /** entity_effect */
    public static final SimpleParticleType f_123811_ = simple("entity_effect", false);
    /** explosion_emitter */
    public static final SimpleParticleType f_123812_ = simple("explosion_emitter", false);
    /** explosion */
    public static final SimpleParticleType f_123813_ = simple("explosion", false);
    /** falling_dust */
    public static final ParticleType<BlockParticleOption> f_123814_ = register("falling_dust", new ParticleType<BlockParticleOption>(false) {});
    /** firework */
    public static final SimpleParticleType f_123815_ = simple("firework", false);
    /** fishing */
    public static final SimpleParticleType f_123816_ = simple("fishing", false);
    /** falling_spore_blossom */
    public static final SimpleParticleType f_175821_ = simple("falling_spore_blossom", false);
    /** spore_blossom_air */
    public static final SimpleParticleType f_175822_ = simple("spore_blossom_air", false);
    /** small_flame */
    public static final SimpleParticleType f_175823_ = simple("small_flame", false);
    /** snowflake */
    public static final SimpleParticleType f_175824_ = simple("snowflake", false);
    /** dripping_dripstone_lava */
    public static final SimpleParticleType f_175825_ = simple("dripping_dripstone_lava", false);
    /** falling_dripstone_lava */
    public static final SimpleParticleType f_175826_ = simple("falling_dripstone_lava", false);
    /** dripping_dripstone_water */
    public static final SimpleParticleType f_175827_ = simple("dripping_dripstone_water", false);
    /** falling_dripstone_water */
    public static final SimpleParticleType f_175828_ = simple("falling_dripstone_water", false);
    /** glow_squid_ink */
    public static final SimpleParticleType f_175829_ = simple("glow_squid_ink", false);
    /** glow */
    public static final SimpleParticleType f_175830_ = simple("glow", false);
    /** wax_on */
    public static final SimpleParticleType f_175831_ = simple("wax_on", false);
    /** wax_off */
    public static final SimpleParticleType f_175832_ = simple("wax_off", false);
    /** electric_spark */
    public static final SimpleParticleType f_175833_ = simple("electric_spark", false);
    /** scrape */
    public static final SimpleParticleType f_175834_ = simple("scrape", false);
    /** block_marker */
    public static final ParticleType<BlockParticleOption> f_194652_ = register("block_marker", new ParticleType<BlockParticleOption>(false) {});
    /** sculk_soul */
    public static final SimpleParticleType f_235898_ = simple("sculk_soul", false);
    /** sculk_charge_pop */
    public static final SimpleParticleType f_235900_ = simple("sculk_charge_pop", false);
    /** sonic_boom */
    public static final SimpleParticleType f_235902_ = simple("sonic_boom", false);
    /** cherry_leaves */
    public static final SimpleParticleType f_276452_ = simple("cherry_leaves", false);

    /** The official names that some files of the mod still use (same objects). */
    public static final SimpleParticleType FLAME = f_123744_;
    public static final SimpleParticleType PORTAL = f_123760_;

    private static SimpleParticleType simple(String name, boolean overrideLimiter) {
        return register(name, new SimpleParticleType(overrideLimiter));
    }

    private static <T extends ParticleType<?>> T register(String name, T type) {
        ForgeRegistries.PARTICLE_TYPES.register(new ResourceLocation("minecraft", name), type);
        return type;
    }
}
