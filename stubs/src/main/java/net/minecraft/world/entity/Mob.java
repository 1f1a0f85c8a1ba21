// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.world.entity;

import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.JumpControl;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingChangeTargetEvent;

/** A living entity with goals, targets, navigation and controls. */
public abstract class Mob extends LivingEntity {
    /** lookControl */
    protected LookControl f_21365_;
    /** moveControl */
    protected MoveControl f_21342_;
    /** jumpControl */
    protected JumpControl f_21343_;
    /** navigation */
    protected PathNavigation f_21344_;
    /** goalSelector */
    public final GoalSelector f_21345_;
    /** targetSelector */
    public final GoalSelector f_21346_;
    /** xpReward */
    protected int f_21364_;
    private LivingEntity target;
    private boolean persistenceRequired;
    private boolean noAi;
    private boolean aggressive;
    private boolean leftHanded;
    private final java.util.Map<EquipmentSlot, Float> dropChances = new java.util.EnumMap<>(EquipmentSlot.class);
    private final java.util.Map<BlockPathTypes, Float> pathMalus = new java.util.HashMap<>();
    /** ambientSoundTime */
    public int f_21363_;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        this.f_21345_ = new GoalSelector();
        this.f_21346_ = new GoalSelector();
        this.f_21365_ = new LookControl(this);
        this.f_21342_ = new MoveControl(this);
        this.f_21343_ = new JumpControl(this);
        this.f_21344_ = this.m_6037_(level);
        if (level != null && !level.m_5776_()) this.m_8099_();
    }

    /** createMobAttributes */
    public static AttributeSupplier.Builder m_21552_() {
        return LivingEntity.m_21183_().m_22268_(Attributes.f_22277_, 16.0).m_22266_(Attributes.f_22282_);
    }

    /** checkMobSpawnRules */
    public static boolean m_217057_(EntityType<? extends Mob> type, LevelAccessor level, MobSpawnType reason, BlockPos pos, RandomSource random) {
        BlockPos below = pos.m_7495_();
        // In this stub, any block below that is not air allows the spawn, unlike the game, which
        // asks the block's state whether this entity type may spawn on it.
        return reason == MobSpawnType.SPAWNER || !level.m_8055_(below).m_60795_();
    }

    /** registerGoals */
    protected void m_8099_() {}

    /** createNavigation */
    protected PathNavigation m_6037_(Level level) { return new GroundPathNavigation(this, level); }

    /** getLookControl */
    public LookControl m_21563_() { return f_21365_; }
    /** getMoveControl */
    public MoveControl m_21566_() { return f_21342_; }
    /** getJumpControl */
    public JumpControl m_21569_() { return f_21343_; }
    /** getNavigation */
    public PathNavigation m_21573_() { return f_21344_; }

    /** getTarget */
    @Nullable
    public LivingEntity m_5448_() { return target; }
    /** setTarget: posts LivingChangeTargetEvent */
    public void m_6710_(@Nullable LivingEntity t) {
        LivingChangeTargetEvent ev = new LivingChangeTargetEvent(this, t, LivingChangeTargetEvent.LivingTargetType.MOB_TARGET);
        if (MinecraftForge.EVENT_BUS.post(ev)) return;
        this.target = ev.getNewTarget();
    }
    /** canAttackType */
    public boolean m_6549_(EntityType<?> type) { return true; }
    /** isAggressive */
    public boolean m_5912_() { return aggressive; }
    /** setAggressive */
    public void m_21561_(boolean a) { this.aggressive = a; }
    /** setPersistenceRequired */
    public void m_21530_() { this.persistenceRequired = true; }
    /** isPersistenceRequired */
    public boolean m_21532_() { return persistenceRequired; }
    /** requiresCustomPersistence */
    public boolean m_8023_() { return this.m_20159_(); }
    /** removeWhenFarAway */
    public boolean m_6785_(double distSqr) { return true; }
    /** setNoAi */
    public void m_21557_(boolean v) { this.noAi = v; }
    /** setLeftHanded */
    public void m_21559_(boolean v) { this.leftHanded = v; }
    @Override
    public HumanoidArm m_5737_() { return leftHanded ? HumanoidArm.LEFT : HumanoidArm.RIGHT; }
    /** setDropChance */
    public void m_21409_(EquipmentSlot slot, float chance) { dropChances.put(slot, chance); }
    /** getEquipmentDropChance */
    protected float m_21519_(EquipmentSlot slot) { return dropChances.getOrDefault(slot, 0.085F); }
    /** setPathfindingMalus */
    public void m_21441_(BlockPathTypes t, float malus) { pathMalus.put(t, malus); }
    /** getMaxHeadXRot */
    public int m_8132_() { return 40; }
    /** getMaxHeadYRot */
    public int m_8085_() { return 75; }
    /** getHeadRotSpeed */
    public int m_21529_() { return 10; }
    /** getAmbientSound */
    @Nullable
    protected SoundEvent m_7515_() { return null; }
    /** getAmbientSoundInterval */
    public int m_8100_() { return 80; }
    /** playAmbientSound */
    public void m_8032_() {
        SoundEvent s = this.m_7515_();
        if (s != null) this.m_5496_(s, this.m_6121_(), this.m_6100_());
    }
    /** canBeLeashed */
    public boolean m_6573_(Player p) { return true; }
    /** lookAt(entity, maxYaw, maxPitch) */
    public void m_21391_(Entity e, float maxYaw, float maxPitch) {
        double dx = e.m_20185_() - this.m_20185_(), dz = e.m_20189_() - this.m_20189_();
        double dy = (e instanceof LivingEntity le ? le.m_20188_() : (e.m_20191_().f_82289_ + e.m_20191_().f_82292_) / 2.0) - this.m_20188_();
        double h = Math.sqrt(dx * dx + dz * dz);
        float yaw = (float) (Math.atan2(dz, dx) * 57.2957763671875) - 90.0F;
        float pitch = (float) -(Math.atan2(dy, h) * 57.2957763671875);
        this.m_146926_(approachYaw(this.m_146909_(), pitch, maxPitch));
        this.m_146922_(approachYaw(this.m_146908_(), yaw, maxYaw));
    }

    /** finalizeSpawn */
    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason, @Nullable SpawnGroupData data, @Nullable CompoundTag tag) {
        // Only handedness is rolled here; the game's finalizeSpawn also adds a random follow-range
        // bonus modifier.
        this.m_21559_(this.f_19796_.m_188501_() < 0.05F);
        return data;
    }

    /** doHurtTarget: attack damage and knockback from attributes */
    @Override
    public boolean m_7327_(Entity target) {
        // This stub uses only the two attributes, unlike the game, which adds enchantment damage
        // and knockback bonuses, fire aspect and shield disabling.
        float dmg = (float) this.m_21133_(Attributes.f_22281_);
        float kb = (float) this.m_21133_(Attributes.f_22282_);
        boolean hit = target.m_6469_(this.m_269291_().m_269333_(this), dmg);
        if (hit) {
            if (kb > 0.0F && target instanceof LivingEntity le) {
                le.m_147240_(kb * 0.5F, Math.sin(this.m_146908_() * 0.017453292F), -Math.cos(this.m_146908_() * 0.017453292F));
                this.m_20256_(this.m_20184_().m_82542_(0.6, 1.0, 0.6));
            }
            this.m_21335_(target);
        }
        return hit;
    }

    /** interact: Entity's interact hands over to mobInteract */
    @Override
    public InteractionResult m_6096_(Player p, InteractionHand hand) {
        // Hands over straight to mobInteract, unlike the game, which first handles leash and other
        // built-in interactions.
        if (!this.m_6084_()) return InteractionResult.PASS;
        return this.m_6071_(p, hand);
    }
    /** mobInteract */
    protected InteractionResult m_6071_(Player p, InteractionHand hand) { return InteractionResult.PASS; }

    /** serverAiStep: target goals, goals, navigation, custom step, controls */
    @Override
    protected final void m_6140_() {
        if (this.noAi) return;
        // Goal selectors get a full tick on every call here, unlike the game, which on alternate
        // ticks only updates running goals and also ticks sensing and idle time.
        this.f_21346_.m_25373_();
        this.f_21345_.m_25373_();
        this.f_21344_.m_7638_();
        this.m_8024_();
        this.f_21342_.m_8126_();
        this.f_21365_.m_8128_();
        this.f_21343_.m_8124_();
    }
    /** customServerAiStep */
    protected void m_8024_() {}

    @Override
    public void m_8107_() {
        super.m_8107_();
        if (!this.m_9236_().m_5776_() && this.m_6084_() && this.f_19796_.m_188503_(1000) < this.f_21363_++) {
            this.f_21363_ = -this.m_8100_();
            this.m_8032_();
        }
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (!this.m_9236_().m_5776_() && this.f_19797_ % 5 == 0) this.m_6043_();
    }
    /** checkDespawn */
    public void m_6043_() {
        // This stub checks only the far-distance despawn, unlike the game, which also despawns at
        // random beyond a nearer range after long inactivity, and in peaceful difficulty.
        if (this.persistenceRequired || this.m_8023_()) return;
        net.minecraft.world.entity.player.Player p = this.m_9236_().m_45930_(this, -1.0);
        if (p != null && this.m_6785_(p.m_20280_(this)) && p.m_20280_(this) > 128 * 128) this.m_146870_();
    }

    @Override
    protected void m_5907_() {
        // Only slots whose chance exceeds 1 drop here, unlike the game, which also drops other
        // equipment at random by chance when the mob was recently hit.
        for (EquipmentSlot s : EquipmentSlot.values()) {
            var st = this.m_6844_(s);
            float c = this.m_21519_(s);
            if (!st.m_41619_() && c > 1.0F) {
                this.m_19983_(st);
                this.m_8061_(s, net.minecraft.world.item.ItemStack.f_41583_);
            }
        }
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128379_("PersistenceRequired", persistenceRequired);
        tag.m_128379_("LeftHanded", leftHanded);
        if (noAi) tag.m_128379_("NoAI", true);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // Only these three flags are kept, unlike the game, which also saves equipment, drop
        // chances, loot pickup and leash data.
        this.persistenceRequired = tag.m_128471_("PersistenceRequired");
        this.leftHanded = tag.m_128471_("LeftHanded");
        this.noAi = tag.m_128471_("NoAI");
    }
}
