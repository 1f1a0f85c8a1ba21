// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.world.damagesource;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.tags.TagKey;
import net.minecraftforge.registries.ForgeRegistry;

/**
 * The vanilla damage type keys. Each is registered with its DamageType into the damage_type
 * registry and bound into the vanilla damage tags as the game's data does. The ids of the keys
 * the mod names are worked out from the mod's call sites.
 */
public interface DamageTypes {
    /** IN_FIRE */
    ResourceKey<DamageType> f_268631_ = Boot.key("in_fire", "inFire", 0.1F, DamageTypeTags.f_268745_);
    /** ON_FIRE */
    ResourceKey<DamageType> f_268468_ = Boot.key("on_fire", "onFire", 0.0F, DamageTypeTags.f_268745_);
    /** LAVA */
    ResourceKey<DamageType> f_268565_ = Boot.key("lava", "lava", 0.1F, DamageTypeTags.f_268745_);
    /** HOT_FLOOR */
    ResourceKey<DamageType> f_268448_ = Boot.key("hot_floor", "hotFloor", 0.1F, DamageTypeTags.f_268745_);
    /** IN_WALL */
    ResourceKey<DamageType> f_268493_ = Boot.key("in_wall", "inWall", 0.0F, null);
    /** CRAMMING */
    ResourceKey<DamageType> f_268641_ = Boot.key("cramming", "cramming", 0.0F, null);
    /** FALL */
    ResourceKey<DamageType> f_268671_ = Boot.key("fall", "fall", 0.0F, DamageTypeTags.f_268549_);
    /** DROWN */
    ResourceKey<DamageType> f_268441_ = Boot.key("drown", "drown", 0.0F, null);
    /** STARVE */
    ResourceKey<DamageType> f_268546_ = Boot.key("starve", "starve", 0.0F, null);
    /** LIGHTNING_BOLT */
    ResourceKey<DamageType> f_268612_ = Boot.key("lightning_bolt", "lightningBolt", 0.1F, null);
    /** FREEZE */
    ResourceKey<DamageType> f_268613_ = Boot.key("freeze", "freeze", 0.0F, null);
    /** SWEET_BERRY_BUSH */
    ResourceKey<DamageType> f_268469_ = Boot.key("sweet_berry_bush", "sweetBerryBush", 0.1F, null);
    /** WITHER */
    ResourceKey<DamageType> f_268444_ = Boot.key("wither", "wither", 0.0F, null);
    /** MAGIC */
    ResourceKey<DamageType> f_268515_ = Boot.key("magic", "magic", 0.0F, null);
    /** INDIRECT_MAGIC */
    ResourceKey<DamageType> f_268530_ = Boot.key("indirect_magic", "indirectMagic", 0.0F, null);
    /** FELL_OUT_OF_WORLD */
    ResourceKey<DamageType> f_268724_ = Boot.key("fell_out_of_world", "outOfWorld", 0.0F, null);
    /** GENERIC_KILL */
    ResourceKey<DamageType> f_286979_ = Boot.key("generic_kill", "genericKill", 0.0F, null);
    // Keys the host's own damage sources use.
    ResourceKey<DamageType> GENERIC = Boot.key("generic", "generic", 0.0F, null);
    ResourceKey<DamageType> MOB_ATTACK = Boot.key("mob_attack", "mob", 0.1F, null);
    ResourceKey<DamageType> PLAYER_ATTACK = Boot.key("player_attack", "player", 0.1F, null);
    ResourceKey<DamageType> ARROW = Boot.key("arrow", "arrow", 0.1F, DamageTypeTags.f_268524_);
    ResourceKey<DamageType> TRIDENT = Boot.key("trident", "trident", 0.1F, DamageTypeTags.f_268524_);
    ResourceKey<DamageType> MOB_PROJECTILE = Boot.key("mob_projectile", "mob", 0.1F, DamageTypeTags.f_268524_);
    ResourceKey<DamageType> THROWN = Boot.key("thrown", "thrown", 0.1F, DamageTypeTags.f_268524_);
    ResourceKey<DamageType> FIREBALL = Boot.key("fireball", "fireball", 0.1F, DamageTypeTags.f_268745_, DamageTypeTags.f_268524_);
    ResourceKey<DamageType> UNATTRIBUTED_FIREBALL = Boot.key("unattributed_fireball", "onFire", 0.1F, DamageTypeTags.f_268745_, DamageTypeTags.f_268524_);
    ResourceKey<DamageType> EXPLOSION = Boot.key("explosion", "explosion", 0.1F, DamageTypeTags.f_268415_);
    ResourceKey<DamageType> PLAYER_EXPLOSION = Boot.key("player_explosion", "explosion.player", 0.1F, DamageTypeTags.f_268415_);
    ResourceKey<DamageType> THORNS = Boot.key("thorns", "thorns", 0.1F, null);
    ResourceKey<DamageType> SONIC_BOOM = Boot.key("sonic_boom", "sonic_boom", 0.0F, null);
    ResourceKey<DamageType> FLY_INTO_WALL = Boot.key("fly_into_wall", "flyIntoWall", 0.0F, null);
    ResourceKey<DamageType> CACTUS = Boot.key("cactus", "cactus", 0.1F, null);
    ResourceKey<DamageType> FALLING_BLOCK = Boot.key("falling_block", "fallingBlock", 0.1F, null);
    ResourceKey<DamageType> DRAGON_BREATH = Boot.key("dragon_breath", "dragonBreath", 0.0F, null);

    /** Registers the damage types. */
    final class Boot {
        private Boot() {}

        @SafeVarargs
        static ResourceKey<DamageType> key(String id, String msg, float exhaustion, TagKey<DamageType>... tags) {
            ResourceLocation rl = new ResourceLocation("minecraft", id);
            ResourceKey<DamageType> k = ResourceKey.m_135785_(Registries.f_268580_, rl);
            DamageType t = new DamageType(msg, exhaustion);
            ForgeRegistry.of(Registries.f_268580_).register(rl, t);
            if (tags != null) for (TagKey<DamageType> tag : tags) if (tag != null) TagKey.hostBind(tag, t);
            return k;
        }
    }
}
