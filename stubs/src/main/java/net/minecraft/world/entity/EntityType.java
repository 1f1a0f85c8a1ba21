// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.world.entity;

import java.util.function.BiFunction;
import javax.annotation.Nullable;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraft.world.entity.decoration.Painting;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Blaze;
import net.minecraft.world.entity.monster.ElderGuardian;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.monster.Ghast;
import net.minecraft.world.entity.monster.MagmaCube;
import net.minecraft.world.entity.monster.Vex;
import net.minecraft.world.entity.monster.WitherSkeleton;
import net.minecraft.world.entity.monster.piglin.PiglinBrute;
import net.minecraft.world.entity.monster.warden.Warden;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.entity.projectile.LargeFireball;
import net.minecraft.world.entity.projectile.SmallFireball;
import net.minecraft.world.entity.projectile.SpectralArrow;
import net.minecraft.world.entity.projectile.ThrownPotion;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;

/** The kind of an entity: how to make one, its size and category. */
public class EntityType<T extends Entity> implements net.minecraft.world.level.entity.EntityTypeTest<Entity, T> {
    // Vanilla types the mod and the host use, registered under minecraft: ids.
    public static final EntityType<ItemEntity> ITEM = vanilla("item", Builder.<ItemEntity>m_20704_(ItemEntity::new, MobCategory.MISC).m_20699_(0.25F, 0.25F));
    /**
     * None of these builders set the client tracking range or update interval that Minecraft gives
     * several of these types, so each keeps this builder's defaults of 5 and 3.
     */
    public static final EntityType<ExperienceOrb> EXPERIENCE_ORB = vanilla("experience_orb", Builder.<ExperienceOrb>m_20704_(ExperienceOrb::new, MobCategory.MISC).m_20699_(0.5F, 0.5F));
    public static final EntityType<AreaEffectCloud> AREA_EFFECT_CLOUD = vanilla("area_effect_cloud", Builder.<AreaEffectCloud>m_20704_(AreaEffectCloud::new, MobCategory.MISC).m_20719_().m_20699_(6.0F, 0.5F));
    /** LIGHTNING_BOLT (called by this name in the mod) */
    public static final EntityType<LightningBolt> LIGHTNING_BOLT = vanilla("lightning_bolt", Builder.<LightningBolt>m_20704_(LightningBolt::new, MobCategory.MISC).m_20699_(0.0F, 0.0F));
    /**
     * Minecraft builds the player type with noSave() and noSummon() and its own tracking range and
     * update interval; here it keeps the defaults, so it counts as saved and summonable.
     */
    public static final EntityType<Player> PLAYER = vanilla("player", Builder.<Player>m_20710_(MobCategory.MISC).m_20699_(0.6F, 1.8F));
    public static final EntityType<Arrow> ARROW = vanilla("arrow", Builder.<Arrow>m_20704_(Arrow::new, MobCategory.MISC).m_20699_(0.5F, 0.5F));
    public static final EntityType<SpectralArrow> SPECTRAL_ARROW = vanilla("spectral_arrow", Builder.<SpectralArrow>m_20704_(SpectralArrow::new, MobCategory.MISC).m_20699_(0.5F, 0.5F));
    public static final EntityType<SmallFireball> SMALL_FIREBALL = vanilla("small_fireball", Builder.<SmallFireball>m_20704_(SmallFireball::new, MobCategory.MISC).m_20699_(0.3125F, 0.3125F));
    public static final EntityType<LargeFireball> FIREBALL = vanilla("fireball", Builder.<LargeFireball>m_20704_(LargeFireball::new, MobCategory.MISC).m_20699_(1.0F, 1.0F));
    public static final EntityType<ThrownPotion> POTION = vanilla("potion", Builder.<ThrownPotion>m_20704_(ThrownPotion::new, MobCategory.MISC).m_20699_(0.25F, 0.25F));
    public static final EntityType<Painting> PAINTING = vanilla("painting", Builder.<Painting>m_20704_(Painting::new, MobCategory.MISC).m_20699_(0.5F, 0.5F));
    public static final EntityType<WitherBoss> WITHER = vanilla("wither", Builder.<WitherBoss>m_20704_(WitherBoss::new, MobCategory.MONSTER).m_20719_().m_20699_(0.9F, 3.5F));
    public static final EntityType<EnderDragon> ENDER_DRAGON = vanilla("ender_dragon", Builder.<EnderDragon>m_20704_(EnderDragon::new, MobCategory.MONSTER).m_20719_().m_20699_(16.0F, 8.0F));
    public static final EntityType<ElderGuardian> ELDER_GUARDIAN = vanilla("elder_guardian", Builder.<ElderGuardian>m_20704_(ElderGuardian::new, MobCategory.MONSTER).m_20699_(1.9975F, 1.9975F));
    /** GHAST: spawns under open sky (call site) */
    public static final EntityType<Ghast> f_20453_ = vanilla("ghast", Builder.<Ghast>m_20704_(Ghast::new, MobCategory.MONSTER).m_20719_().m_20699_(4.0F, 4.0F));
    /** IRON_GOLEM */
    public static final EntityType<IronGolem> f_20460_ = vanilla("iron_golem", Builder.<IronGolem>m_20704_(IronGolem::new, MobCategory.MISC).m_20699_(1.4F, 2.7F));
    /** MAGMA_CUBE */
    public static final EntityType<MagmaCube> f_20468_ = vanilla("magma_cube", Builder.<MagmaCube>m_20704_(MagmaCube::new, MobCategory.MONSTER).m_20719_().m_20699_(2.04F, 2.04F));
    /** VEX */
    public static final EntityType<Vex> f_20491_ = vanilla("vex", Builder.<Vex>m_20704_(Vex::new, MobCategory.MONSTER).m_20719_().m_20699_(0.4F, 0.8F));
    /** VILLAGER */
    public static final EntityType<Villager> f_20492_ = vanilla("villager", Builder.<Villager>m_20704_(Villager::new, MobCategory.MISC).m_20699_(0.6F, 1.95F));
    /** WITHER_SKELETON */
    public static final EntityType<WitherSkeleton> f_20497_ = vanilla("wither_skeleton", Builder.<WitherSkeleton>m_20704_(WitherSkeleton::new, MobCategory.MONSTER).m_20719_().m_20699_(0.7F, 2.4F));
    /** WOLF */
    public static final EntityType<Wolf> f_20499_ = vanilla("wolf", Builder.<Wolf>m_20704_(Wolf::new, MobCategory.CREATURE).m_20699_(0.6F, 0.85F));
    /** PIGLIN_BRUTE */
    public static final EntityType<PiglinBrute> f_20512_ = vanilla("piglin_brute", Builder.<PiglinBrute>m_20704_(PiglinBrute::new, MobCategory.MONSTER).m_20699_(0.6F, 1.95F));
    /** BLAZE */
    public static final EntityType<Blaze> f_20551_ = vanilla("blaze", Builder.<Blaze>m_20704_(Blaze::new, MobCategory.MONSTER).m_20719_().m_20699_(0.6F, 1.8F));
    /** ENDERMAN */
    public static final EntityType<EnderMan> f_20566_ = vanilla("enderman", Builder.<EnderMan>m_20704_(EnderMan::new, MobCategory.MONSTER).m_20699_(0.6F, 2.9F));
    /** WARDEN */
    public static final EntityType<Warden> f_217015_ = vanilla("warden", Builder.<Warden>m_20704_(Warden::new, MobCategory.MONSTER).m_20719_().m_20699_(0.9F, 2.9F));
    /** BLOCK_DISPLAY */
    public static final EntityType<Display.BlockDisplay> f_268573_ = vanilla("block_display", Builder.<Display.BlockDisplay>m_20704_(Display.BlockDisplay::new, MobCategory.MISC).m_20699_(0.0F, 0.0F));

    private final EntityFactory<T> factory;
    private final MobCategory category;
    private final EntityDimensions dimensions;
    private final boolean fireImmune;
    private final boolean serialize;
    private final int clientTrackingRange;
    private final int updateInterval;
    @Nullable
    private String descriptionId;
    private final String builtName;

    /**
     * The summon flag is taken but not stored, and the category, save flag and update interval get
     * no getter in this stub, unlike Minecraft's EntityType.
     */
    public EntityType(EntityFactory<T> factory, MobCategory category, boolean serialize, boolean summon, boolean fireImmune,
                      EntityDimensions dimensions, int trackingRange, int updateInterval, String builtName) {
        this.factory = factory;
        this.category = category;
        this.serialize = serialize;
        this.fireImmune = fireImmune;
        this.dimensions = dimensions;
        this.clientTrackingRange = trackingRange;
        this.updateInterval = updateInterval;
        this.builtName = builtName;
    }

    private static <T extends Entity> EntityType<T> vanilla(String id, Builder<T> b) {
        EntityType<T> t = b.m_20712_(id);
        ForgeRegistries.ENTITY_TYPES.register(new ResourceLocation("minecraft", id), t);
        return t;
    }

    /** getKey */
    public static ResourceLocation m_20613_(EntityType<?> type) { return ForgeRegistries.ENTITY_TYPES.getKey(type); }

    /** create(level): a fresh entity of this type, or null when it has no factory */
    @Nullable
    public T m_20615_(Level level) {
        // Minecraft also returns null when the type's feature flags are not enabled in the level;
        // this stub skips that check and goes straight to the factory.
        return factory == null ? null : factory.m_20721_(this, level);
    }

    /** getDescriptionId */
    public String m_20675_() {
        if (descriptionId == null) {
            ResourceLocation k = m_20613_(this);
            descriptionId = k != null ? "entity." + k.m_135827_() + "." + k.m_135815_().replace('/', '.') : "entity." + builtName;
        }
        return descriptionId;
    }
    /** getDescription */
    public Component m_20676_() { return Component.m_237115_(this.m_20675_()); }
    /** getDimensions */
    public EntityDimensions m_20680_() { return dimensions; }
    /** fireImmune */
    public boolean m_20672_() { return fireImmune; }
    /** clientTrackingRange */
    public int m_20681_() { return clientTrackingRange; }
    /** tryCast */
    @Nullable
    @Override
    @SuppressWarnings("unchecked")
    public T m_141992_(Entity e) { return e != null && e.m_6095_() == this ? (T) e : null; }
    /** getBaseClass */
    @Override
    public Class<? extends Entity> m_142225_() { return Entity.class; }

    @Override
    public String toString() { return m_20675_(); }

    /** Makes an entity of a type in a level. */
    @FunctionalInterface
    public interface EntityFactory<T extends Entity> {
        /** create */
        T m_20721_(EntityType<T> type, Level level);
    }

    /** Builds an entity type. */
    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private final MobCategory category;
        private boolean serialize = true;
        private boolean summon = true;
        private boolean fireImmune;
        private EntityDimensions dimensions = EntityDimensions.m_20395_(0.6F, 1.8F);
        private int trackingRange = 5;
        private int updateInterval = 3;

        private Builder(EntityFactory<T> factory, MobCategory category) {
            this.factory = factory;
            this.category = category;
        }

        /** of */
        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) { return new Builder<>(factory, category); }
        /** createNothing */
        public static <T extends Entity> Builder<T> m_20710_(MobCategory category) { return new Builder<>((t, l) -> null, category); }
        /** sized */
        public Builder<T> m_20699_(float w, float h) { this.dimensions = EntityDimensions.m_20395_(w, h); return this; }
        /** noSave */
        public Builder<T> m_20716_() { this.serialize = false; return this; }
        /** fireImmune */
        public Builder<T> m_20719_() { this.fireImmune = true; return this; }
        /** clientTrackingRange */
        public Builder<T> m_20702_(int r) { this.trackingRange = r; return this; }
        /** updateInterval */
        public Builder<T> m_20717_(int i) { this.updateInterval = i; return this; }
        /** Forge: setShouldReceiveVelocityUpdates */
        public Builder<T> setShouldReceiveVelocityUpdates(boolean v) { return this; }
        /** Forge: setTrackingRange */
        public Builder<T> setTrackingRange(int r) { this.trackingRange = r; return this; }
        /** Forge: setUpdateInterval */
        public Builder<T> setUpdateInterval(int i) { this.updateInterval = i; return this; }
        /** Forge: setCustomClientFactory (kept; the stand-in's client side builds entities with the plain factory) */
        public Builder<T> setCustomClientFactory(BiFunction<PlayMessages.SpawnEntity, Level, T> f) { return this; }
        /** build(name) */
        public EntityType<T> m_20712_(String name) {
            // The velocity-update flag and custom client factory passed to the Forge setters are
            // dropped, so the built type carries neither, unlike Forge, which keeps both.
            return new EntityType<>(factory, category, serialize, summon, fireImmune, dimensions, trackingRange, updateInterval, name);
        }
    }
}
