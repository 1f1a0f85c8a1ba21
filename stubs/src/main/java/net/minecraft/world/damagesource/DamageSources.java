// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Fireball;
import net.minecraft.world.phys.Vec3;

/** Factory of the common damage sources of a level. */
public class DamageSources {
    private final Registry<DamageType> damageTypes;

    /**
     * Unlike Minecraft, which builds fixed sources such as onFire and fall once here and returns
     * the same object each call, this stub makes a new DamageSource per getter call.
     */
    public DamageSources(RegistryAccess access) {
        this.damageTypes = access.m_175515_(Registries.f_268580_);
        // Touching DamageTypes runs its static setup, registering the listed types; Minecraft
        // loads them from data instead.
        DamageTypes.GENERIC.hashCode(); // make sure the types are registered
    }

    /**
     * Minecraft has no such constructor.
     */
    public DamageSources() { this(RegistryAccess.HOST); }

    /** source(key) */
    public final DamageSource m_269079_(ResourceKey<DamageType> key) { return new DamageSource(holder(key)); }
    /** source(key, entity) */
    public final DamageSource m_268998_(ResourceKey<DamageType> key, @Nullable Entity e) { return new DamageSource(holder(key), e); }
    /** source(key, direct, causing) */
    public final DamageSource m_269298_(ResourceKey<DamageType> key, @Nullable Entity direct, @Nullable Entity causing) {
        return new DamageSource(holder(key), direct, causing);
    }

    private Holder<DamageType> holder(ResourceKey<DamageType> key) { return damageTypes.m_246971_(key); }

    /** onFire */
    public DamageSource m_269549_() { return m_269079_(DamageTypes.f_268468_); }
    /** lava */
    public DamageSource m_269233_() { return m_269079_(DamageTypes.f_268565_); }
    /** inWall */
    public DamageSource m_269318_() { return m_269079_(DamageTypes.f_268493_); }
    /** fall */
    public DamageSource m_268989_() { return m_269079_(DamageTypes.f_268671_); }
    /** lightningBolt */
    public DamageSource m_269548_() { return m_269079_(DamageTypes.f_268612_); }
    /** wither */
    public DamageSource m_269251_() { return m_269079_(DamageTypes.f_268444_); }
    /** magic */
    public DamageSource m_269425_() { return m_269079_(DamageTypes.f_268515_); }
    /** generic */
    public DamageSource m_269387_() { return m_269079_(DamageTypes.GENERIC); }
    /** genericKill */
    public DamageSource m_269341_() { return m_269079_(DamageTypes.f_286979_); }
    /** starve */
    public DamageSource m_269064_() { return m_269079_(DamageTypes.f_268546_); }
    /** mobAttack */
    public DamageSource m_269333_(LivingEntity mob) { return m_268998_(DamageTypes.MOB_ATTACK, mob); }
    /** playerAttack */
    public DamageSource m_269075_(Player p) { return m_268998_(DamageTypes.PLAYER_ATTACK, p); }
    /** arrow */
    public DamageSource m_269418_(AbstractArrow arrow, @Nullable Entity owner) { return m_269298_(DamageTypes.ARROW, arrow, owner); }
    /** fireball */
    public DamageSource m_269453_(Fireball fb, @Nullable Entity owner) {
        return owner == null ? m_269298_(DamageTypes.UNATTRIBUTED_FIREBALL, fb, fb) : m_269298_(DamageTypes.FIREBALL, fb, owner);
    }
    /** thrown */
    public DamageSource m_269390_(Entity thrown, @Nullable Entity owner) { return m_269298_(DamageTypes.THROWN, thrown, owner); }
    /** indirectMagic */
    public DamageSource m_269104_(Entity direct, @Nullable Entity causing) { return m_269298_(DamageTypes.f_268530_, direct, causing); }
    /** thorns */
    public DamageSource m_269374_(Entity e) { return m_268998_(DamageTypes.THORNS, e); }
    /** explosion(direct, causing) */
    public DamageSource m_269036_(@Nullable Entity direct, @Nullable Entity causing) {
        return m_269298_(causing != null && direct != null ? DamageTypes.PLAYER_EXPLOSION : DamageTypes.EXPLOSION, direct, causing);
    }
    /** sonicBoom */
    public DamageSource m_269285_(Entity e) { return m_268998_(DamageTypes.SONIC_BOOM, e); }
}
