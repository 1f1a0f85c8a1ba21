// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.Brain;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.event.entity.living.LivingHealEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.living.LivingKnockBackEvent;
import net.minecraftforge.event.entity.living.MobEffectEvent;

/** A thing with health, attributes, effects and equipment. */
public abstract class LivingEntity extends Entity {
    private final AttributeMap attributes;
    private final Map<MobEffect, MobEffectInstance> activeEffects = new HashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private float health;
    private float absorption;
    private boolean dead;
    private float lastHurt;
    private LivingEntity lastHurtByMob;
    private int lastHurtByMobTimestamp;
    private LivingEntity lastHurtMob;
    private int lastHurtMobTimestamp;
    protected Player f_20888_;
    protected int f_20889_;
    private ItemStack useItem = ItemStack.f_41583_;
    private int useItemRemaining;
    private InteractionHand usedHand = InteractionHand.MAIN_HAND;
    private boolean fallFlying;
    private float speed;
    protected boolean f_20899_;
    private int swingTime;
    private float attackAnim, oAttackAnim;
    protected final Brain<?> brain;

    /** swinging */
    public boolean f_20911_;
    /** swingingArm */
    public InteractionHand f_20912_;
    /** hurtTime, hurtDuration */
    public int f_20916_, f_20917_;
    /** deathTime */
    public int f_20919_;
    /** yBodyRot, yBodyRotO */
    public float f_20883_, f_20884_;
    /** yHeadRot, yHeadRotO */
    public float f_20885_, f_20886_;
    /** xxa (strafe), yya, zza (forward) inputs */
    public float f_20900_, f_20901_, f_20902_;
    /** walkAnimation */
    public final WalkAnimationState f_267362_ = new WalkAnimationState();
    /** noJumpDelay */
    private int noJumpDelay;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        AttributeSupplier sup = DefaultAttributes.m_22297_(type);
        this.attributes = new AttributeMap(sup != null ? sup : m_21183_().m_22265_());
        this.health = this.m_21233_();
        this.brain = new Brain<>();
        this.f_20885_ = this.m_146908_();
        this.f_20883_ = this.m_146908_();
    }

    /** createLivingAttributes */
    public static AttributeSupplier.Builder m_21183_() {
        return AttributeSupplier.m_22244_().m_22266_(Attributes.f_22276_).m_22266_(Attributes.f_22278_).m_22266_(Attributes.f_22279_)
                .m_22266_(Attributes.f_22284_).m_22266_(Attributes.f_22285_)
                .hostAddIfPresent(net.minecraftforge.common.ForgeMod.SWIM_SPEED)
                .hostAddIfPresent(net.minecraftforge.common.ForgeMod.ENTITY_GRAVITY)
                .hostAddIfPresent(net.minecraftforge.common.ForgeMod.STEP_HEIGHT_ADDITION);
    }

    @Override
    protected void m_8097_() {}

    // ----------------------------------------------------------------- health

    /** getHealth */
    public float m_21223_() { return health; }
    /** setHealth */
    public void m_21153_(float h) { this.health = Math.max(0.0F, Math.min(h, this.m_21233_())); }
    /** getMaxHealth */
    public final float m_21233_() { return (float) this.m_21133_(Attributes.f_22276_); }
    /** heal */
    public void m_5634_(float amount) {
        LivingHealEvent ev = new LivingHealEvent(this, amount);
        if (MinecraftForge.EVENT_BUS.post(ev)) return;
        amount = ev.getAmount();
        if (amount <= 0) return;
        if (this.m_21223_() > 0.0F) this.m_21153_(this.m_21223_() + amount);
    }
    /** getAbsorptionAmount */
    public float m_6103_() { return absorption; }
    /** setAbsorptionAmount */
    public void m_7911_(float v) { this.absorption = Math.max(0.0F, v); }
    /** isDeadOrDying */
    public boolean m_21224_() { return this.m_21223_() <= 0.0F; }
    @Override
    public boolean m_6084_() { return !this.m_213877_() && this.m_21223_() > 0.0F; }
    /** getArmorValue */
    public int m_21230_() { return (int) Math.floor(this.m_21133_(Attributes.f_22284_)); }

    // ----------------------------------------------------------------- attributes

    /** getAttributes */
    public AttributeMap m_21204_() { return attributes; }
    /** getAttribute */
    @Nullable
    public AttributeInstance m_21051_(Attribute a) { return attributes.m_22146_(a); }
    /** getAttributeValue */
    public double m_21133_(Attribute a) { return attributes.m_22181_(a); }
    /** getBrain */
    public Brain<?> m_6274_() { return brain; }
    /** getMobType */
    public MobType m_6336_() { return MobType.f_21640_; }
    /** getSpeed */
    public float m_6113_() { return speed; }
    /** setSpeed */
    public void m_7910_(float s) { this.speed = s; }
    /** setXxa / setYya / setZza */
    public void m_21570_(float v) { this.f_20900_ = v; }
    public void m_21567_(float v) { this.f_20901_ = v; }
    public void m_21564_(float v) { this.f_20902_ = v; }
    /** setJumping */
    public void m_6862_(boolean j) { this.f_20899_ = j; }

    // ----------------------------------------------------------------- effects

    /** getActiveEffects */
    public Collection<MobEffectInstance> m_21220_() { return activeEffects.values(); }
    /** hasEffect */
    public boolean m_21023_(MobEffect e) { return activeEffects.containsKey(e); }
    /** getEffect */
    @Nullable
    public MobEffectInstance m_21124_(MobEffect e) { return activeEffects.get(e); }
    /** addEffect */
    public boolean m_7292_(MobEffectInstance inst) { return this.m_147207_(inst, null); }
    /** addEffect(instance, source) */
    public boolean m_147207_(MobEffectInstance inst, @Nullable Entity source) {
        if (!this.m_7301_(inst)) return false;
        MobEffectInstance old = activeEffects.get(inst.m_19544_());
        MinecraftForge.EVENT_BUS.post(new MobEffectEvent.Added(this, old, inst, source));
        if (old == null) {
            activeEffects.put(inst.m_19544_(), inst);
            this.m_142540_(inst, source);
            return true;
        } else if (old.m_19558_(inst)) {
            this.m_141973_(old, true, source);
            return true;
        }
        return false;
    }
    /** canBeAffected */
    public boolean m_7301_(MobEffectInstance inst) {
        MobEffectEvent.Applicable ev = new MobEffectEvent.Applicable(this, inst);
        MinecraftForge.EVENT_BUS.post(ev);
        if (ev.getResult() != net.minecraftforge.eventbus.api.Event.Result.DEFAULT)
            return ev.getResult() == net.minecraftforge.eventbus.api.Event.Result.ALLOW;
        if (this.m_6336_() == MobType.f_21641_) {
            MobEffect e = inst.m_19544_();
            if (e == MobEffects.f_19605_ || e == MobEffects.f_19614_) return false;
        }
        return true;
    }
    /** removeEffect */
    public boolean m_21195_(MobEffect e) {
        MobEffectInstance inst = activeEffects.get(e);
        if (inst == null) return false;
        if (MinecraftForge.EVENT_BUS.post(new MobEffectEvent.Remove(this, e, inst))) return false;
        activeEffects.remove(e);
        this.m_7285_(inst);
        return true;
    }
    /** removeAllEffects */
    public boolean m_21219_() {
        if (level().m_5776_()) return false;
        boolean any = false;
        for (MobEffect e : new ArrayList<>(activeEffects.keySet())) any |= m_21195_(e);
        return any;
    }
    private Level level() { return this.m_9236_(); }
    /** onEffectAdded */
    protected void m_142540_(MobEffectInstance inst, @Nullable Entity source) {
        if (!level().m_5776_()) inst.m_19544_().m_6385_(this, this.m_21204_(), inst.m_19564_());
    }
    /** onEffectUpdated */
    protected void m_141973_(MobEffectInstance inst, boolean reapply, @Nullable Entity source) {
        if (reapply && !level().m_5776_()) {
            MobEffect e = inst.m_19544_();
            e.m_6386_(this, this.m_21204_(), inst.m_19564_());
            e.m_6385_(this, this.m_21204_(), inst.m_19564_());
        }
    }
    /** onEffectRemoved */
    protected void m_7285_(MobEffectInstance inst) {
        if (!level().m_5776_()) inst.m_19544_().m_6386_(this, this.m_21204_(), inst.m_19564_());
    }
    /** Host: the update-mob-effect and remove-mob-effect packets: this (client) entity holds copies of the other's effects. */
    public void hostCopyEffects(LivingEntity from) {
        activeEffects.keySet().retainAll(from.activeEffects.keySet());
        from.activeEffects.forEach((e, inst) -> {
            MobEffectInstance mine = activeEffects.get(e);
            if (mine == null || mine.m_19564_() != inst.m_19564_() || mine.m_19557_() != inst.m_19557_()) activeEffects.put(e, new MobEffectInstance(inst));
        });
    }
    /** tickEffects */
    protected void m_21217_() {
        List<MobEffectInstance> expired = new ArrayList<>();
        for (MobEffect e : new ArrayList<>(activeEffects.keySet())) {
            MobEffectInstance inst = activeEffects.get(e);
            if (inst == null) continue;
            // A no-op runs where Minecraft passes a callback that calls onEffectUpdated when a
            // hidden effect takes over, so attribute modifiers are not reapplied on that switch in
            // this stub.
            if (!inst.m_19552_(this, () -> {})) {
                if (!level().m_5776_()) expired.add(inst);
            }
        }
        for (MobEffectInstance inst : expired) {
            if (activeEffects.get(inst.m_19544_()) != inst) continue;
            MinecraftForge.EVENT_BUS.post(new MobEffectEvent.Expired(this, inst));
            activeEffects.remove(inst.m_19544_());
            this.m_7285_(inst);
        }
    }

    // ----------------------------------------------------------------- equipment

    /** getItemBySlot */
    public ItemStack m_6844_(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.f_41583_); }
    /** setItemSlot */
    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        ItemStack old = this.m_6844_(slot);
        equipment.put(slot, stack == null ? ItemStack.f_41583_ : stack);
        this.hostEquipmentChanged(slot, old, stack);
    }
    /** host: keeps attribute modifiers of worn items in step. */
    protected void hostEquipmentChanged(EquipmentSlot slot, ItemStack old, ItemStack now) {
        if (old != null && !old.m_41619_())
            old.m_41638_(slot).forEach((a, m) -> { AttributeInstance i = m_21051_(a); if (i != null) i.m_22130_(m); });
        if (now != null && !now.m_41619_())
            now.m_41638_(slot).forEach((a, m) -> { AttributeInstance i = m_21051_(a); if (i != null && !i.m_22109_(m)) i.m_22118_(m); });
    }
    /** getMainHandItem */
    public ItemStack m_21205_() { return m_6844_(EquipmentSlot.MAINHAND); }
    /** getOffhandItem */
    public ItemStack m_21206_() { return m_6844_(EquipmentSlot.OFFHAND); }
    /** getItemInHand */
    public ItemStack m_21120_(InteractionHand hand) { return hand == InteractionHand.MAIN_HAND ? m_21205_() : m_21206_(); }
    /** setItemInHand */
    public void m_21008_(InteractionHand hand, ItemStack stack) {
        m_8061_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack);
    }
    /** getArmorSlots */
    public Iterable<ItemStack> m_6168_() {
        List<ItemStack> l = new ArrayList<>();
        for (EquipmentSlot s : EquipmentSlot.values()) if (s.m_20743_() == EquipmentSlot.Type.ARMOR) l.add(m_6844_(s));
        return l;
    }
    /** getEquipmentSlotForItem */
    public static EquipmentSlot m_147233_(ItemStack stack) {
        EquipmentSlot s = stack.getEquipmentSlot();
        if (s != null) return s;
        // Falls back to the main hand without asking an Equipable item, so armour, a shield or a
        // head that names no Forge slot gets MAINHAND here, where Minecraft reads the slot from
        // Equipable.
        return EquipmentSlot.MAINHAND;
    }
    /** getMainArm */
    public HumanoidArm m_5737_() { return HumanoidArm.RIGHT; }
    /** broadcastBreakEvent(slot) */
    public void m_21166_(EquipmentSlot slot) { level().m_7605_(this, (byte) 47); }
    /** broadcastBreakEvent(hand) */
    public void m_21190_(InteractionHand hand) { m_21166_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND); }

    // ----------------------------------------------------------------- using items

    /** isUsingItem */
    public boolean m_6117_() { return !useItem.m_41619_() && useItemRemaining > 0; }
    /** getUseItem */
    public ItemStack m_21211_() { return useItem; }
    /** getUseItemRemainingTicks */
    public int m_21212_() { return useItemRemaining; }
    /** getTicksUsingItem */
    public int m_21252_() { return this.m_6117_() ? useItem.m_41779_() - useItemRemaining : 0; }
    /** startUsingItem */
    public void m_6672_(InteractionHand hand) {
        ItemStack s = this.m_21120_(hand);
        if (!s.m_41619_() && !this.m_6117_()) {
            this.useItem = s;
            // No LivingEntityUseItemEvent is posted here or in releasing, ticking or finishing
            // use, so Forge listeners can neither change the duration nor cancel, as they can in
            // Forge.
            this.useItemRemaining = s.m_41779_();
            this.usedHand = hand;
        }
    }
    /** releaseUsingItem */
    public void m_5810_() {
        if (!useItem.m_41619_()) useItem.m_41674_(level(), this, useItemRemaining);
        this.m_5810_stop();
    }
    private void m_5810_stop() { this.useItem = ItemStack.f_41583_; this.useItemRemaining = 0; }
    /** stopUsingItem */
    public void m_21253_() { m_5810_stop(); }
    /** updatingUsingItem */
    protected void m_142106_() {
        if (this.m_6117_()) {
            // Use stops as soon as the hand holds another stack object; Forge first adopts the
            // held stack when its canContinueUsing accepts it, so a changed copy of the same item
            // keeps the use going there.
            if (this.m_21120_(usedHand) != useItem) { m_5810_stop(); return; }
            useItem.m_41731_(level(), this, useItemRemaining);
            if (--this.useItemRemaining == 0 && !level().m_5776_()) {
                ItemStack result = useItem.m_41671_(level(), this);
                this.m_21008_(usedHand, result);
                m_5810_stop();
            }
        }
    }
    /** isFallFlying */
    public boolean m_21255_() { return fallFlying; }
    /** isBaby */
    public boolean m_6162_() { return false; }
    /** getScale */
    public float m_6134_() { return this.m_6162_() ? 0.5F : 1.0F; }
    /** getScale (called by this name in the mod; no file shows its SRG name) */
    public float getScale() { return this.m_6134_(); }
    /**
     * randomTeleport (called by this name in the mod): moves to the first standable spot at or
     * below (x, y, z) that has no block in the way; false, staying put, when there is none.
     */
    public boolean randomTeleport(double x, double y, double z, boolean particles) {
        Level l = this.m_9236_();
        BlockPos p = BlockPos.m_274561_(x, y, z);
        while (p.m_123342_() > l.m_141937_() && l.m_8055_(p.m_7495_()).m_60795_()) p = p.m_7495_();
        if (p.m_123342_() <= l.m_141937_()) return false;
        // The drop stops on any non-air block, not only one that blocks motion, and the spot needs
        // air at feet and head; Minecraft moves first, then keeps the spot if the box collides
        // with nothing and touches no liquid. The new y is the block's whole-number height, not
        // the given y lowered by whole blocks.
        if (!l.m_8055_(p).m_60795_() || !l.m_8055_(p.m_7494_()).m_60795_()) return false;
        this.m_6021_(x, p.m_123342_(), z);
        this.hostStopNavigation();
        if (particles) l.m_7605_(this, (byte) 46);
        return true;
    }
    private void hostStopNavigation() { if (this instanceof Mob m) m.m_21573_().m_26573_(); }
    /** onClimbable */
    public boolean m_6147_() {
        if (this.m_5833_()) return false;
        BlockPos at = this.m_20183_();
        net.minecraft.world.level.block.state.BlockState feet = this.m_9236_().m_8055_(at);
        // Forge asks the block at the feet whether it is a ladder.
        return feet.m_60734_().isLadder(feet, this.m_9236_(), at, this);
    }
    /** attackable */
    public boolean m_5789_() { return true; }
    /** canAttack(target) */
    public boolean m_6779_(LivingEntity t) {
        // Minecraft ends with the target's canBeSeenAsEnemy, which refuses invulnerable,
        // spectating or dead targets; this stub asks only the target's attackable.
        return !(t instanceof Player p && level().m_46791_() == net.minecraft.world.Difficulty.PEACEFUL) && t.m_5789_();
    }
    /** canBeSeenAsEnemy */
    public boolean m_142066_() { return !this.m_20147_() && this.m_142065_(); }
    /** canBeSeenByAnyone */
    public boolean m_142065_() { return !this.m_5833_() && this.m_6084_(); }

    // ----------------------------------------------------------------- combat

    /** getVisibilityPercent: 0.7 when invisible, then scaled by Forge's LivingVisibilityEvent */
    public double m_20968_(@Nullable Entity looker) {
        // Sneaking, worn armour and mob heads leave the result untouched here; Minecraft scales by
        // 0.8 when discrete, multiplies the invisible 0.7 by the armour cover (at least 0.1), and
        // halves it when the entity wears a head of the looker's kind.
        LivingEvent.LivingVisibilityEvent ev = new LivingEvent.LivingVisibilityEvent(this, looker, this.m_20145_() ? 0.7 : 1.0);
        MinecraftForge.EVENT_BUS.post(ev);
        return ev.getVisibilityModifier();
    }

    /** getLastHurtByMob */
    @Nullable
    public LivingEntity m_21188_() { return lastHurtByMob; }
    /** getLastHurtByMobTimestamp */
    public int m_21213_() { return lastHurtByMobTimestamp; }
    /** setLastHurtByMob */
    public void m_6703_(@Nullable LivingEntity e) { this.lastHurtByMob = e; this.lastHurtByMobTimestamp = this.f_19797_; }
    /** setLastHurtByPlayer */
    public void m_6598_(@Nullable Player p) { this.f_20888_ = p; this.f_20889_ = this.f_19797_; }
    /** getLastHurtMob */
    @Nullable
    public LivingEntity m_21214_() { return lastHurtMob; }
    /** getLastHurtMobTimestamp */
    public int m_21215_() { return lastHurtMobTimestamp; }
    /** setLastHurtMob */
    public void m_21335_(Entity e) {
        if (e instanceof LivingEntity le) { this.lastHurtMob = le; } else { this.lastHurtMob = null; }
        this.lastHurtMobTimestamp = this.f_19797_;
    }
    /** getKillCredit */
    @Nullable
    public LivingEntity m_21232_() {
        if (f_20888_ != null) return f_20888_;
        return lastHurtByMob;
    }
    /** hasLineOfSight: no solid block between the eyes */
    public boolean m_142582_(Entity e) {
        if (e.m_9236_() != level()) return false;
        Vec3 a = this.m_146892_(), b = e.m_146892_();
        if (b.m_82554_(a) > 128.0) return false;
        return level().m_45547_(new ClipContext(a, b, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this)).m_6662_() == HitResult.Type.MISS;
    }
    /** swing(hand) */
    public void m_6674_(InteractionHand hand) { this.m_21011_(hand, false); }
    /** swing(hand, updateSelf) */
    public void m_21011_(InteractionHand hand, boolean update) {
        if (!this.f_20911_ || this.swingTime >= 3 || this.swingTime < 0) {
            this.swingTime = -1;
            this.f_20911_ = true;
            this.f_20912_ = hand;
            // the animate packet: the entity's trackers see the swing (its own client only when asked)
            if (level() instanceof net.minecraft.server.level.ServerLevel sl && (update || !(this instanceof Player))
                    && sl.hostClientCopy(this) instanceof LivingEntity copy) copy.m_21011_(hand, false);
        }
    }
    /** getAttackAnim(partial) */
    public float m_21324_(float pt) {
        float d = attackAnim - oAttackAnim;
        if (d < 0.0F) d++;
        return oAttackAnim + d * pt;
    }
    /** updateSwingTime */
    protected void m_21203_() {
        if (this.f_20911_) {
            // The swing always takes 6 ticks here; Minecraft shortens it by the Haste level and
            // lengthens it by the Mining Fatigue level.
            if (++this.swingTime >= 6) { this.swingTime = 0; this.f_20911_ = false; }
        } else this.swingTime = 0;
        this.oAttackAnim = this.attackAnim;
        this.attackAnim = this.swingTime / 6.0F;
    }
    /** doHurtTarget: plain melee with attack damage and knockback */
    public boolean m_7327_(Entity target) {
        this.m_21335_(target);
        return false;
    }
    /** knockback(strength, x, z) */
    public void m_147240_(double strength, double x, double z) {
        LivingKnockBackEvent ev = new LivingKnockBackEvent(this, (float) strength, x, z);
        if (MinecraftForge.EVENT_BUS.post(ev)) return;
        strength = ev.getStrength(); x = ev.getRatioX(); z = ev.getRatioZ();
        strength *= 1.0 - this.m_21133_(Attributes.f_22278_);
        if (strength > 0.0) {
            this.f_19812_ = true;
            Vec3 v = this.m_20184_();
            Vec3 k = new Vec3(x, 0.0, z).m_82541_().m_82490_(strength);
            this.m_20334_(v.f_82479_ / 2.0 - k.f_82479_, this.m_20096_() ? Math.min(0.4, v.f_82480_ / 2.0 + strength) : v.f_82480_, v.f_82481_ / 2.0 - k.f_82481_);
        }
    }

    /** hurt: Forge's attack, hurt and damage events, armour, absorption, death */
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(this, source, amount))) return false;
        if (this.m_6673_(source)) return false;
        if (level().m_5776_()) return false;
        if (this.m_21224_()) return false;
        if (source.m_269533_(net.minecraft.tags.DamageTypeTags.f_268745_) && this.m_21023_(MobEffects.f_19607_)) return false;
        // No shield blocking is checked; in Minecraft a raised shield facing the source takes the
        // hit and the damage becomes zero.
        if (amount < 0.0F) amount = 0.0F;
        boolean full = true;
        if (this.f_19802_ > 10.0F) {
            if (amount <= this.lastHurt) return false;
            this.m_6475_(source, amount - this.lastHurt);
            this.lastHurt = amount;
            full = false;
        } else {
            this.lastHurt = amount;
            this.f_19802_ = 20;
            this.m_6475_(source, amount);
            this.f_20917_ = 10;
            this.f_20916_ = this.f_20917_;
        }
        Entity attacker = source.m_7639_();
        if (attacker != null) {
            if (attacker instanceof LivingEntity le) this.m_6703_(le);
            if (attacker instanceof Player p) this.m_6598_(p);
        }
        if (full) {
            level().m_7605_(this, (byte) 2);
            this.m_5834_();
            Entity direct = source.m_7640_();
            if (attacker != null && direct != null) {
                double dx = attacker.m_20185_() - this.m_20185_(), dz = attacker.m_20189_() - this.m_20189_();
                while (dx * dx + dz * dz < 1.0E-4) { dx = (Math.random() - Math.random()) * 0.01; dz = (Math.random() - Math.random()) * 0.01; }
                this.m_147240_(0.4, dx, dz);
            }
        }
        // Death follows at once, with no check for a totem of undying in either hand as Minecraft
        // makes before calling die.
        if (this.m_21224_()) {
            this.m_6667_(source);
        } else if (full) {
            SoundEvent s = this.m_7975_(source);
            if (s != null) this.m_5496_(s, this.m_6121_(), this.m_6100_());
        }
        return true;
    }
    /** actuallyHurt */
    protected void m_6475_(DamageSource source, float amount) {
        if (this.m_6673_(source)) return;
        LivingHurtEvent hurt = new LivingHurtEvent(this, source, amount);
        if (MinecraftForge.EVENT_BUS.post(hurt)) return;
        amount = hurt.getAmount();
        if (amount <= 0) return;
        amount = this.m_21161_(source, amount);
        amount = this.m_6515_(source, amount);
        float before = amount;
        amount = Math.max(amount - this.m_6103_(), 0.0F);
        this.m_7911_(this.m_6103_() - (before - amount));
        LivingDamageEvent dmg = new LivingDamageEvent(this, source, amount);
        if (MinecraftForge.EVENT_BUS.post(dmg)) return;
        amount = dmg.getAmount();
        if (amount != 0.0F) this.m_21153_(this.m_21223_() - amount);
    }
    /** getDamageAfterArmorAbsorb */
    protected float m_21161_(DamageSource s, float amount) {
        if (bypassesArmor(s)) return amount;
        float armor = this.m_21230_(), tough = (float) this.m_21133_(Attributes.f_22285_);
        float t = 2.0F + tough / 4.0F;
        float f = Math.max(armor / 5.0F, Math.min(armor - amount / t, 20.0F));
        return amount * (1.0F - Math.min(20.0F, f) / 25.0F);
    }
    private static boolean bypassesArmor(DamageSource s) {
        return s.m_276093_(DamageTypes.f_268724_) || s.m_276093_(DamageTypes.f_286979_) || s.m_276093_(DamageTypes.f_268515_)
                || s.m_276093_(DamageTypes.f_268530_) || s.m_276093_(DamageTypes.f_268444_) || s.m_276093_(DamageTypes.f_268546_)
                || s.m_276093_(DamageTypes.f_268493_) || s.m_276093_(DamageTypes.f_268441_) || s.m_276093_(DamageTypes.f_268613_)
                || s.m_276093_(DamageTypes.f_268671_) || s.m_276093_(DamageTypes.SONIC_BOOM) || s.m_269533_(net.minecraft.tags.DamageTypeTags.f_268745_) && !s.m_276093_(DamageTypes.FIREBALL);
    }

    /** getDamageAfterMagicAbsorb */
    protected float m_6515_(DamageSource s, float amount) {
        if (s.m_276093_(DamageTypes.f_268724_) || s.m_276093_(DamageTypes.f_286979_)) return amount;
        MobEffectInstance r = this.m_21124_(MobEffects.f_19606_);
        if (r != null) {
            int k = (r.m_19564_() + 1) * 5;
            amount = Math.max(amount * (25 - k) / 25.0F, 0.0F);
        }
        // Protection enchantments on worn items do not reduce the damage here, unlike Minecraft's
        // getDamageAfterMagicAbsorb, which applies them after the effect reduction.
        return amount;
    }
    /** die */
    public void m_6667_(DamageSource source) {
        if (MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source))) return;
        if (this.m_213877_() || this.dead) return;
        Entity killer = source.m_7639_();
        LivingEntity credit = this.m_21232_();
        this.dead = true;
        if (level() instanceof ServerLevel sl) {
            if (killer == null || killer.m_5993_(sl, this)) this.m_6668_(source);
        }
        level().m_7605_(this, (byte) 3);
        this.m_20124_(Pose.DYING);
        // The credited entity only gets its last-hurt-mob record set, and only when it is not the
        // killer; Minecraft awards it the kill score instead.
        if (credit != null && credit != killer) credit.m_21335_(this);
    }
    /** isDead flag as the host keeps it */
    public boolean hostIsDead() { return dead; }
    /** dropAllDeathLoot: custom loot and equipment, then LivingDropsEvent */
    protected void m_6668_(DamageSource source) {
        Entity killer = source.m_7639_();
        int looting = killer instanceof LivingEntity le ? net.minecraft.world.item.enchantment.EnchantmentHelper.m_44930_(le) : 0;
        this.captureDrops(new ArrayList<>());
        boolean recent = this.f_19797_ - this.f_20889_ < 100 && this.f_20888_ != null;
        // Minecraft also requires the doMobLoot game rule for both loot calls, runs the custom
        // drop only with the loot table, drops experience after the equipment, and lets Forge's
        // LootingLevelEvent change looting; none of that happens here.
        if (this.m_6125_()) this.m_7625_(source, recent);
        this.m_7472_(source, looting, recent);
        this.m_5907_();
        Collection<ItemEntity> drops = this.captureDrops(null);
        if (!MinecraftForge.EVENT_BUS.post(new LivingDropsEvent(this, source, drops, looting, recent))) {
            for (ItemEntity it : drops) level().m_7967_(it);
        }
    }
    /** shouldDropLoot */
    protected boolean m_6125_() { return true; }
    /** dropFromLootTable: loot tables are not modelled */
    protected void m_7625_(DamageSource source, boolean recent) {}
    /** dropCustomDeathLoot */
    protected void m_7472_(DamageSource source, int looting, boolean recent) {}
    /** dropEquipment */
    protected void m_5907_() {}
    /** tickDeath */
    protected void m_6153_() {
        ++this.f_20919_;
        if (this.f_20919_ >= 20 && !level().m_5776_() && !this.m_213877_()) {
            level().m_7605_(this, (byte) 60);
            this.m_142687_(RemovalReason.KILLED);
        }
    }
    /** causeFallDamage */
    @Override
    public boolean m_142535_(float distance, float mult, DamageSource source) {
        LivingFallEvent ev = new LivingFallEvent(this, distance, mult);
        if (MinecraftForge.EVENT_BUS.post(ev)) return false;
        distance = ev.getDistance(); mult = ev.getDamageMultiplier();
        boolean r = super.m_142535_(distance, mult, source);
        int dmg = this.m_5639_(distance, mult);
        if (dmg > 0) {
            this.m_6469_(source, dmg);
            return true;
        }
        return r;
    }
    /** calculateFallDamage */
    protected int m_5639_(float distance, float mult) {
        MobEffectInstance jump = this.m_21124_(MobEffects.f_19603_);
        float bonus = jump == null ? 0.0F : jump.m_19564_() + 1;
        return (int) Math.ceil((distance - 3.0F - bonus) * mult);
    }

    // ----------------------------------------------------------------- sounds

    /** getHurtSound */
    @Nullable
    protected SoundEvent m_7975_(DamageSource s) { return null; }
    /** getDeathSound */
    @Nullable
    protected SoundEvent m_5592_() { return null; }
    /** getSoundVolume */
    protected float m_6121_() { return 1.0F; }
    /** getVoicePitch */
    public float m_6100_() { return this.m_6162_() ? (this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.2F + 1.5F : (this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.2F + 1.0F; }

    // ----------------------------------------------------------------- rotation

    @Override
    public float m_6080_() { return f_20885_; }
    @Override
    public void m_5616_(float v) { this.f_20885_ = v; }
    @Override
    public void m_5618_(float v) { this.f_20883_ = v; }
    @Override
    public boolean m_6087_() { return !this.m_213877_(); }
    @Override
    public boolean m_6094_() { return this.m_6084_() && !this.m_5833_() && !this.m_6147_(); }
    /** isImmobile */
    protected boolean m_6107_() { return this.m_21224_(); }

    // ----------------------------------------------------------------- ticking

    @Override
    public void m_8119_() {
        if (MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(this))) return;
        super.m_8119_();
        this.m_142106_();
        if (!level().m_5776_()) {
            if (this.f_19802_ > 0) --this.f_19802_;
        }
        if (this.f_20916_ > 0) --this.f_20916_;
        if (this.m_21224_()) this.m_6153_();
        if (!this.m_213877_()) this.m_8107_();
        double dx = this.m_20185_() - this.f_19854_, dz = this.m_20189_() - this.f_19856_;
        float moved = (float) Math.sqrt(dx * dx + dz * dz);
        if (moved > 0.0025F) this.f_20883_ = approachYaw(this.f_20883_, (float) Math.atan2(dz, dx) * 57.295776F - 90.0F, 10.0F);
        if (this.f_20911_ || this.f_20902_ != 0) this.f_20883_ = approachYaw(this.f_20883_, this.m_146908_(), 20.0F);
        this.f_267362_.m_267566_(Math.min(moved * 4.0F, 1.0F), 0.4F);
        this.f_20884_ = this.f_20883_;
        this.f_20886_ = this.f_20885_;
    }

    /** host: turns from towards to by at most max degrees (also used by Mob, LookControl and MoveControl) */
    public static float approachYaw(float from, float to, float max) {
        float d = ((to - from) % 360 + 540) % 360 - 180;
        return from + Math.max(-max, Math.min(max, d));
    }

    @Override
    public void m_6075_() {
        super.m_6075_();
        // Air supply is not tracked; Minecraft's baseTick also uses up air under water and deals
        // drowning damage when it runs out.
        if (this.m_6084_() && this.m_5830_()) this.m_6469_(this.m_269291_().m_269318_(), 1.0F);
        this.m_21217_();
        this.m_21203_();
    }

    /** aiStep: inputs, server AI, travel, pushing */
    public void m_8107_() {
        if (this.noJumpDelay > 0) --this.noJumpDelay;
        // not effective AI, not controlled here: on the client the server's packets place the entity, and the
        // stand-in's server player carries out its client's movement (LocalPlayer sends the motion it is given)
        if (level().m_5776_()) return;
        Vec3 v = this.m_20184_();
        double vx = Math.abs(v.f_82479_) < 0.003 ? 0 : v.f_82479_;
        double vy = Math.abs(v.f_82480_) < 0.003 ? 0 : v.f_82480_;
        double vz = Math.abs(v.f_82481_) < 0.003 ? 0 : v.f_82481_;
        this.m_20334_(vx, vy, vz);
        if (this.m_6107_()) {
            this.f_20899_ = false;
            this.f_20900_ = 0.0F;
            this.f_20902_ = 0.0F;
        } else if (!level().m_5776_()) {
            this.m_6140_();
        }
        if (this.f_20899_ && this.m_20096_() && this.noJumpDelay == 0) {
            this.m_6135_();
            this.noJumpDelay = 10;
        }
        this.f_20900_ *= 0.98F;
        this.f_20902_ *= 0.98F;
        Vec3 input = new Vec3(this.f_20900_, this.f_20901_, this.f_20902_);
        if (this.m_6688_() instanceof Player p && this.m_6084_()) {
            // travelRidden: the rider's input, the ridden tick, the ridden speed
            input = this.m_274312_(p, input);
            this.m_274498_(p, input);
            this.m_7910_(this.m_245547_(p));
        }
        this.m_7023_(input);
        this.m_6138_();
    }
    /** serverAiStep */
    protected void m_6140_() {}
    /** tickRidden(player, input) */
    protected void m_274498_(Player p, Vec3 input) {}
    /** getRiddenInput */
    protected Vec3 m_274312_(Player p, Vec3 input) { return input; }
    /** getRiddenSpeed */
    protected float m_245547_(Player p) { return this.m_6113_(); }
    /** jumpFromGround */
    protected void m_6135_() {
        Vec3 v = this.m_20184_();
        this.m_20334_(v.f_82479_, this.m_6118_(), v.f_82481_);
        if (this.m_20142_()) {
            float r = this.m_146908_() * 0.017453292F;
            this.m_20256_(this.m_20184_().m_82520_(-Math.sin(r) * 0.2, 0.0, Math.cos(r) * 0.2));
        }
        this.f_19812_ = true;
        MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingJumpEvent(this));
    }
    /** getJumpPower */
    protected float m_6118_() {
        MobEffectInstance j = this.m_21124_(MobEffects.f_19603_);
        // Minecraft multiplies the 0.42 by the jump factor of the block under the entity, lower on
        // honey; this stub leaves that factor out, while the 0.1 per level boost matches.
        return 0.42F + (j == null ? 0.0F : 0.1F * (j.m_19564_() + 1));
    }
    /** travel: gravity, input along the yaw, friction */
    public void m_7023_(Vec3 input) {
        double gravity = this.m_20068_() ? 0.0 : 0.08;
        MobEffectInstance slowFall = this.m_21124_(MobEffects.f_19591_);
        if (slowFall != null && this.m_20184_().f_82480_ <= 0.0) gravity = Math.min(gravity, 0.01);
        LivingEntity rider = this.m_6688_();
        float speed = this.m_6113_();
        if (speed == 0.0F && !(rider instanceof Player)) speed = (float) this.m_21133_(Attributes.f_22279_) * (this.m_20096_() ? 1.0F : 0.2F) * (input.m_82556_() > 0 ? 1.0F : 0.0F);
        float friction = this.m_20096_() ? 0.546F : 0.91F;
        // The cube uses the 0.546 ground drag, not the block friction 0.6 Minecraft passes, so on
        // plain ground a speed of 0.1 gives 0.1 × 0.216 / 0.1628 ≈ 0.133, where Minecraft gets
        // exactly 0.1.
        float move = this.m_20096_() ? speed * (0.21600002F / (friction * friction * friction)) : 0.02F;
        if (this.m_20069_()) { friction = 0.8F; move = 0.02F; gravity /= 4.0; }
        this.m_19920_(move, input);
        this.m_6478_(MoverType.SELF, this.m_20184_());
        Vec3 v = this.m_20184_();
        double vy = v.f_82480_;
        MobEffectInstance lev = this.m_21124_(MobEffects.f_19620_);
        if (lev != null) vy += (0.05 * (lev.m_19564_() + 1) - vy) * 0.2;
        else vy -= gravity;
        // Without gravity the vertical motion is damped by 0.91, where Minecraft's
        // LivingEntity.travel uses 0.98; the ground drag is fixed instead of read from the block
        // below, so ice or slime change nothing, and climbing is not handled.
        this.m_20334_(v.f_82479_ * friction, this.m_20068_() ? vy * 0.91 : vy * 0.98, v.f_82481_ * friction);
        this.m_267651_(false);
    }
    /** moveRelative(speed, input): turns the input by the yaw and adds it to the motion */
    public void m_19920_(float speed, Vec3 input) {
        double l = input.m_82556_();
        if (l < 1.0E-7) return;
        Vec3 in = (l > 1.0 ? input.m_82541_() : input).m_82490_(speed);
        float s = (float) Math.sin(this.m_146908_() * 0.017453292F), c = (float) Math.cos(this.m_146908_() * 0.017453292F);
        this.m_20256_(this.m_20184_().m_82520_(in.f_82479_ * c - in.f_82481_ * s, in.f_82480_, in.f_82481_ * c + in.f_82479_ * s));
    }
    /** calculateEntityAnimation(flying) */
    public void m_267651_(boolean flying) {}
    /** pushEntities */
    protected void m_6138_() {
        if (level().m_5776_()) return;
        for (Entity e : level().m_6249_(this, this.m_20191_(), x -> x.m_6094_())) this.m_7324_(e);
    }
    /** doPush */
    protected void m_7324_(Entity e) { e.m_7334_(this); }

    // ----------------------------------------------------------------- NBT

    @Override
    public net.minecraft.network.protocol.Packet<net.minecraft.network.protocol.game.ClientGamePacketListener> m_5654_() { return new net.minecraft.network.protocol.game.ClientboundAddEntityPacket(this); }

    @Override
    protected void m_7380_(CompoundTag tag) {
        tag.m_128350_("Health", this.m_21223_());
        tag.m_128376_("HurtTime", (short) this.f_20916_);
        tag.m_128376_("DeathTime", (short) this.f_20919_);
        tag.m_128350_("AbsorptionAmount", this.m_6103_());
        tag.m_128365_("Attributes", this.attributes.m_22180_());
        if (!activeEffects.isEmpty()) {
            ListTag l = new ListTag();
            for (MobEffectInstance i : activeEffects.values()) l.add(i.m_19555_(new CompoundTag()));
            tag.m_128365_("ActiveEffects", l);
        }
        ListTag items = new ListTag();
        for (EquipmentSlot s : EquipmentSlot.values()) {
            CompoundTag c = new CompoundTag();
            c.m_128359_("Slot", s.m_20751_());
            this.m_6844_(s).m_41739_(c);
            items.add(c);
        }
        tag.m_128365_("HostEquipment", items);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        this.m_7911_(tag.m_128457_("AbsorptionAmount"));
        if (tag.m_128441_("Attributes")) this.attributes.m_22168_(tag.m_128437_("Attributes", 10));
        if (tag.m_128441_("ActiveEffects")) {
            ListTag l = tag.m_128437_("ActiveEffects", 10);
            for (int i = 0; i < l.size(); i++) {
                MobEffectInstance inst = MobEffectInstance.m_19560_(l.m_128728_(i));
                if (inst != null) activeEffects.put(inst.m_19544_(), inst);
            }
        }
        if (tag.m_128441_("Health")) this.m_21153_(tag.m_128457_("Health"));
        this.f_20916_ = tag.m_128448_("HurtTime");
        this.f_20919_ = tag.m_128448_("DeathTime");
        if (tag.m_128441_("HostEquipment")) {
            ListTag items = tag.m_128437_("HostEquipment", 10);
            for (int i = 0; i < items.size(); i++) {
                CompoundTag c = items.m_128728_(i);
                EquipmentSlot s = EquipmentSlot.m_20747_(c.m_128461_("Slot"));
                equipment.put(s, ItemStack.m_41712_(c));
            }
        }
    }
}
