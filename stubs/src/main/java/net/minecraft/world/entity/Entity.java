// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.DoubleTag;
import net.minecraft.nbt.FloatTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/** Base of every thing in a level: position, motion, rotation, tags, synced data, riding, NBT. */
public abstract class Entity {
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);

    private final EntityType<?> type;
    private Level level;
    private int id = NEXT_ID.getAndIncrement();
    protected UUID f_19820_ = UUID.randomUUID();
    private Vec3 position = Vec3.f_82478_;
    private BlockPos blockPosition = BlockPos.f_121853_;
    private Vec3 deltaMovement = Vec3.f_82478_;
    private float yRot, xRot;
    private AABB bb = new AABB(0, 0, 0, 0, 0, 0);
    private EntityDimensions dimensions;
    private float eyeHeight;
    private boolean onGround;
    private boolean noGravity, invulnerable, silent, glowing, invisible, sprinting, shiftDown, customNameVisible;
    private RemovalReason removalReason;
    private int remainingFireTicks;
    private int ticksFrozen;
    private Pose pose = Pose.STANDING;
    private Component customName;
    private Entity vehicle;
    private final List<Entity> passengers = new ArrayList<>();
    private final Set<String> tags = new HashSet<>();
    private CompoundTag persistentData;
    private float maxUpStep = 0.6F;

    /** random */
    protected final RandomSource f_19796_ = RandomSource.m_216327_();
    /** entityData */
    protected final SynchedEntityData f_19804_;
    /** tickCount */
    public int f_19797_;
    /** fallDistance */
    public float f_19789_;
    /** invulnerableTime */
    public int f_19802_;
    /** hasImpulse */
    public boolean f_19812_;
    /** hurtMarked */
    public boolean f_19864_;
    /** noPhysics */
    public boolean f_19794_;
    /** horizontalCollision */
    public boolean f_19862_;
    /** verticalCollision */
    public boolean f_19863_;
    /** xo, yo, zo: position at the start of the tick */
    public double f_19854_, f_19855_, f_19856_;
    /** xOld, yOld, zOld */
    public double f_19790_, f_19791_, f_19792_;
    /** yRotO, xRotO */
    public float f_19859_, f_19860_;
    /** wasTouchingWater */
    protected boolean f_19798_;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        this.dimensions = type == null ? EntityDimensions.m_20395_(0.6F, 1.8F) : type.m_20680_();
        this.f_19804_ = new SynchedEntityData(this);
        this.m_8097_();
        this.eyeHeight = this.getEyeHeightForHost(Pose.STANDING, this.dimensions);
        hostSizeEvent(Pose.STANDING);
        this.m_6034_(0, 0, 0);
    }

    /** Forge's size event: listeners may change the size and the eye height. */
    private void hostSizeEvent(Pose pose) {
        net.minecraftforge.event.entity.EntityEvent.Size e = new net.minecraftforge.event.entity.EntityEvent.Size(this, pose, this.dimensions, this.eyeHeight);
        net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(e);
        this.dimensions = e.getNewSize();
        this.eyeHeight = e.hostUpdateEyeHeight() ? this.getEyeHeightForHost(pose, this.dimensions) : e.getNewEyeHeight();
    }

    float getEyeHeightForHost(Pose pose, EntityDimensions d) {
        return this.m_6380_(pose, d);
    }

    // ----------------------------------------------------------------- abstract hooks

    /** defineSynchedData */
    protected abstract void m_8097_();

    /** readAdditionalSaveData */
    protected abstract void m_7378_(CompoundTag tag);

    /** addAdditionalSaveData */
    protected abstract void m_7380_(CompoundTag tag);

    /** onSyncedDataUpdated */
    public void m_7350_(EntityDataAccessor<?> key) {}

    // ----------------------------------------------------------------- identity

    /** getType */
    public EntityType<?> m_6095_() { return type; }
    /** getId */
    public int m_19879_() { return id; }
    /** setId */
    public void m_20234_(int id) { this.id = id; }
    /** getUUID */
    public UUID m_20148_() { return f_19820_; }
    /** setUUID */
    public void m_20084_(UUID id) { this.f_19820_ = id; }
    /** level */
    public Level m_9236_() { return level; }
    /** host: move the entity into another level */
    public void hostSetLevel(Level level) { this.level = level; }
    /** getEntityData */
    public SynchedEntityData m_20088_() { return f_19804_; }
    /** getRandom */
    public RandomSource m_217043_() { return f_19796_; }
    /** Forge: the entity's own persistent tag, saved as "ForgeData". */
    public CompoundTag getPersistentData() {
        if (persistentData == null) persistentData = new CompoundTag();
        return persistentData;
    }
    /** getTags */
    public Set<String> m_19880_() { return tags; }
    /** addTag */
    public boolean m_20049_(String tag) { return tags.size() < 1024 && tags.add(tag); }
    /** removeTag */
    public boolean m_20137_(String tag) { return tags.remove(tag); }

    // ----------------------------------------------------------------- names

    /** getTypeName */
    protected Component m_5677_() { return type == null ? Component.m_237113_("entity") : type.m_20676_(); }
    /** getName */
    public Component m_7755_() { return customName != null ? customName : this.m_5677_(); }
    /** getDisplayName */
    public Component m_5446_() { return this.m_7755_(); }
    /** getCustomName */
    @Nullable
    public Component m_7770_() { return customName; }
    /** hasCustomName */
    public boolean m_8077_() { return customName != null; }
    /** setCustomName */
    public void m_6593_(@Nullable Component name) { this.customName = name; }
    /** setCustomNameVisible */
    public void m_20340_(boolean v) { this.customNameVisible = v; }
    /** getScoreboardName */
    public String m_6302_() { return f_19820_.toString(); }

    // ----------------------------------------------------------------- position

    /** getX */
    public final double m_20185_() { return position.f_82479_; }
    /** getY */
    public final double m_20186_() { return position.f_82480_; }
    /** getZ */
    public final double m_20189_() { return position.f_82481_; }
    /** getRandomX(spread) */
    public double m_20208_(double spread) { return m_20185_() + m_20205_() * (2.0 * f_19796_.m_188500_() - 1.0) * spread; }
    /** getRandomZ(spread) */
    public double m_20262_(double spread) { return m_20189_() + m_20205_() * (2.0 * f_19796_.m_188500_() - 1.0) * spread; }
    /** position */
    public final Vec3 m_20182_() { return position; }
    /** blockPosition */
    public BlockPos m_20183_() { return blockPosition; }
    /** getBlockX */
    public int m_146903_() { return blockPosition.m_123341_(); }
    /** getBlockY */
    public int m_146904_() { return blockPosition.m_123342_(); }
    /** getBlockZ */
    public int m_146907_() { return blockPosition.m_123343_(); }
    /** getOnPos: the block under the feet */
    public BlockPos m_20097_() { return BlockPos.m_274561_(m_20185_(), m_20186_() - 0.2, m_20189_()); }

    /** setPosRaw */
    public final void m_20343_(double x, double y, double z) {
        this.position = new Vec3(x, y, z);
        this.blockPosition = BlockPos.m_274561_(x, y, z);
    }
    /** setPos(x, y, z): moves and refits the bounding box */
    public void m_6034_(double x, double y, double z) {
        this.m_20343_(x, y, z);
        this.m_20011_(this.dimensions.m_20384_(x, y, z));
    }
    /** setOldPosAndRot */
    public void m_146867_() {
        f_19854_ = f_19790_ = m_20185_(); f_19855_ = f_19791_ = m_20186_(); f_19856_ = f_19792_ = m_20189_();
        f_19859_ = yRot; f_19860_ = xRot;
    }
    /** absMoveTo(x, y, z, yaw, pitch) */
    public void m_19890_(double x, double y, double z, float yaw, float pitch) {
        this.m_146922_(yaw % 360.0F);
        this.m_146926_(Math.max(-90.0F, Math.min(90.0F, pitch)) % 360.0F);
        this.m_6034_(x, y, z);
        this.m_146867_();
    }
    /** moveTo(x, y, z, yaw, pitch) */
    public void m_7678_(double x, double y, double z, float yaw, float pitch) {
        // Minecraft's moveTo sets yaw and pitch as given. Routing through absMoveTo here also
        // wraps the yaw and clamps the pitch to -90..90.
        this.m_19890_(x, y, z, yaw, pitch);
    }
    /** moveTo(x, y, z) */
    public void m_6027_(double x, double y, double z) { this.m_7678_(x, y, z, yRot, xRot); }
    /** teleportTo(x, y, z) */
    public void m_6021_(double x, double y, double z) {
        this.m_7678_(x, y, z, yRot, xRot);
        for (Entity p : new ArrayList<>(passengers)) this.m_19956_(p, Entity::m_6034_);
    }

    // ----------------------------------------------------------------- motion

    /** getDeltaMovement */
    public Vec3 m_20184_() { return deltaMovement; }
    /** setDeltaMovement(Vec3) */
    public void m_20256_(Vec3 v) { this.deltaMovement = v; }
    /** setDeltaMovement(x, y, z) */
    public void m_20334_(double x, double y, double z) { this.m_20256_(new Vec3(x, y, z)); }
    /** push(x, y, z) */
    public void m_5997_(double x, double y, double z) {
        this.m_20256_(this.deltaMovement.m_82520_(x, y, z));
        this.f_19812_ = true;
    }
    /** push(entity): separates two touching entities */
    public void m_7334_(Entity other) {
        if (this.m_20365_(other) || other.f_19794_ || this.f_19794_) return;
        double dx = other.m_20185_() - m_20185_(), dz = other.m_20189_() - m_20189_();
        double d = Math.max(Math.abs(dx), Math.abs(dz));
        if (d >= 0.01) {
            d = Math.sqrt(d);
            dx /= d; dz /= d;
            double f = Math.min(1.0, 1.0 / d) * 0.05;
            dx *= f; dz *= f;
            if (!this.m_20160_() && this.m_6094_()) this.m_5997_(-dx, 0, -dz);
            if (!other.m_20160_() && other.m_6094_()) other.m_5997_(dx, 0, dz);
        }
    }
    /** move(type, delta): plain movement with a ground check against solid blocks below */
    public void m_6478_(MoverType type, Vec3 delta) {
        // Unlike Minecraft's swept collision against block shapes, this tests only the block at
        // the new feet position as a wall and the block just under it as ground. It never checks
        // above the entity and never steps up, so the max step height has no effect here.
        if (this.f_19794_) {
            this.m_6034_(m_20185_() + delta.f_82479_, m_20186_() + delta.f_82480_, m_20189_() + delta.f_82481_);
            return;
        }
        double nx = m_20185_() + delta.f_82479_, ny = m_20186_() + delta.f_82480_, nz = m_20189_() + delta.f_82481_;
        boolean ground = false;
        this.f_19862_ = false;
        this.f_19863_ = false;
        if (level != null) {
            BlockPos head = BlockPos.m_274561_(nx, m_20186_() + 0.01, nz);
            if (solid(head)) {
                this.f_19862_ = true;
                nx = m_20185_(); nz = m_20189_();
            }
            if (delta.f_82480_ <= 0) {
                BlockPos below = BlockPos.m_274561_(nx, ny - 1.0E-4, nz);
                if (solid(below) && ny < below.m_123342_() + 1) {
                    ny = below.m_123342_() + 1;
                    ground = true;
                    this.f_19863_ = true;
                }
            }
        }
        double fell = m_20186_() - ny;
        this.m_6034_(nx, ny, nz);
        this.onGround = ground;
        if (ground) {
            this.m_20334_(this.deltaMovement.f_82479_, 0, this.deltaMovement.f_82481_);
        }
        this.m_7840_(fell > 0 ? -fell : delta.f_82480_, ground, level == null ? null : level.m_8055_(m_20097_()), m_20097_());
    }

    private boolean solid(BlockPos p) {
        BlockState s = level.m_8055_(p);
        return s != null && !s.m_60795_() && s.m_280296_();
    }

    /** checkFallDamage(dy, onGround, state, pos) */
    protected void m_7840_(double dy, boolean onGround, BlockState state, BlockPos pos) {
        if (onGround) {
            // Calls causeFallDamage directly with multiplier 1. Minecraft goes through the
            // landed-on block's fallOn, so blocks that soften or cancel a fall make no difference
            // here.
            if (this.f_19789_ > 0.0F) this.m_142535_(this.f_19789_, 1.0F, this.m_269291_().m_268989_());
            this.m_183634_();
        } else if (dy < 0.0) {
            this.f_19789_ -= (float) dy;
        }
    }
    /** causeFallDamage(distance, multiplier, source) */
    public boolean m_142535_(float distance, float multiplier, DamageSource source) {
        for (Entity p : passengers) p.m_142535_(distance, multiplier, source);
        return false;
    }
    /** resetFallDistance */
    public void m_183634_() { this.f_19789_ = 0.0F; }

    // ----------------------------------------------------------------- rotation

    /** getYRot */
    public float m_146908_() { return yRot; }
    /** setYRot */
    public void m_146922_(float v) { if (Float.isFinite(v)) this.yRot = v; }
    /** getXRot */
    public float m_146909_() { return xRot; }
    /** setXRot */
    public void m_146926_(float v) { if (Float.isFinite(v)) this.xRot = v; }
    /** getYHeadRot */
    public float m_6080_() { return 0.0F; }
    /** setYHeadRot */
    public void m_5616_(float v) {}
    /** setYBodyRot */
    public void m_5618_(float v) {}
    /** getViewYRot(partial) */
    public float m_5675_(float pt) { return pt == 1.0F ? yRot : f_19859_ + (yRot - f_19859_) * pt; }
    /** getViewXRot(partial) */
    public float m_5686_(float pt) { return pt == 1.0F ? xRot : f_19860_ + (xRot - f_19860_) * pt; }
    /** getViewVector(partial) */
    public Vec3 m_20252_(float pt) { return this.m_20171_(this.m_5686_(pt), this.m_5675_(pt)); }
    /** getLookAngle */
    public Vec3 m_20154_() { return this.m_20252_(1.0F); }
    /** calculateViewVector(pitch, yaw) */
    protected final Vec3 m_20171_(float pitch, float yaw) { return Vec3.m_82498_(pitch, yaw); }

    // ----------------------------------------------------------------- size

    /** getDimensions(pose) */
    public EntityDimensions m_6972_(Pose pose) { return type == null ? dimensions : type.m_20680_(); }
    /** getEyeHeight(pose, dimensions) */
    protected float m_6380_(Pose pose, EntityDimensions d) { return d.f_20378_ * 0.85F; }
    /** refreshDimensions */
    public void m_6210_() {
        // Minecraft also moves an entity that has grown to a nearby free spot so it does not end
        // up inside blocks; here the box is only refitted in place.
        EntityDimensions d = this.m_6972_(this.pose);
        this.dimensions = d;
        this.eyeHeight = this.m_6380_(this.pose, d);
        hostSizeEvent(this.pose);
        d = this.dimensions;
        this.m_20011_(d.m_20384_(m_20185_(), m_20186_(), m_20189_()));
    }
    /** getBbWidth */
    public float m_20205_() { return dimensions.f_20377_; }
    /** getBbHeight */
    public float m_20206_() { return dimensions.f_20378_; }
    /** getBoundingBox */
    public final AABB m_20191_() { return bb; }
    /** setBoundingBox */
    public final void m_20011_(AABB box) { this.bb = box; }
    /** getBoundingBoxForCulling */
    public AABB m_6921_() { return bb; }
    /** getEyeHeight */
    public final float m_20192_() { return eyeHeight; }
    /** getEyeY */
    public final double m_20188_() { return m_20186_() + eyeHeight; }
    /** getEyePosition */
    public final Vec3 m_146892_() { return new Vec3(m_20185_(), m_20188_(), m_20189_()); }
    /** getEyePosition(partial) */
    public final Vec3 m_20299_(float pt) {
        double x = f_19854_ + (m_20185_() - f_19854_) * pt;
        double y = f_19855_ + (m_20186_() - f_19855_) * pt + eyeHeight;
        double z = f_19856_ + (m_20189_() - f_19856_) * pt;
        return new Vec3(x, y, z);
    }
    /** getPosition(partial) */
    public Vec3 m_20318_(float pt) {
        return new Vec3(f_19854_ + (m_20185_() - f_19854_) * pt, f_19855_ + (m_20186_() - f_19855_) * pt, f_19856_ + (m_20189_() - f_19856_) * pt);
    }
    /** setPose */
    public void m_20124_(Pose p) { this.pose = p; }
    /** maxUpStep */
    public float m_274421_() { return maxUpStep; }
    /** setMaxUpStep */
    public void m_274367_(float v) { this.maxUpStep = v; }

    // ----------------------------------------------------------------- distance

    /** distanceTo */
    public float m_20270_(Entity e) {
        double dx = m_20185_() - e.m_20185_(), dy = m_20186_() - e.m_20186_(), dz = m_20189_() - e.m_20189_();
        return (float) Math.sqrt(dx * dx + dy * dy + dz * dz);
    }
    /** distanceToSqr(entity) */
    public double m_20280_(Entity e) { return m_20238_(e.m_20182_()); }
    /** distanceToSqr(Vec3) */
    public double m_20238_(Vec3 v) { return m_20275_(v.f_82479_, v.f_82480_, v.f_82481_); }
    /** distanceToSqr(x, y, z) */
    public double m_20275_(double x, double y, double z) {
        double dx = m_20185_() - x, dy = m_20186_() - y, dz = m_20189_() - z;
        return dx * dx + dy * dy + dz * dz;
    }
    /** shouldRenderAtSqrDistance */
    public boolean m_6783_(double dist) {
        double s = bb.m_82309_();
        if (Double.isNaN(s)) s = 1.0;
        s *= 64.0;
        return dist < s * s;
    }

    // ----------------------------------------------------------------- state flags

    /** isAlive */
    public boolean m_6084_() { return !this.m_213877_(); }
    /** isRemoved */
    public boolean m_213877_() { return removalReason != null; }
    /** remove(reason): the entity leaves its level at once (the level's callback) */
    public void m_142687_(RemovalReason reason) {
        if (this.removalReason == null) this.removalReason = reason;
        // Minecraft stops this entity's own riding only when the reason destroys it, and always
        // unmounts its passengers. This stub does the reverse: it ejects passengers only on
        // destroy and always leaves its vehicle.
        if (reason.m_146965_()) this.m_20153_();
        this.m_8127_();
        this.invalidateCaps();
        if (level != null) level.hostRemoveEntity(this);
    }
    /** Forge: drop the capabilities (nothing to drop here). */
    public void invalidateCaps() {}
    /** discard */
    public void m_146870_() { this.m_142687_(RemovalReason.DISCARDED); }
    /** onGround */
    public boolean m_20096_() { return onGround; }
    /** setOnGround */
    public void m_6853_(boolean v) { this.onGround = v; }
    /** isNoGravity */
    public boolean m_20068_() { return noGravity; }
    /** setNoGravity */
    public void m_20242_(boolean v) { this.noGravity = v; }
    /** isInvulnerable */
    public boolean m_20147_() { return invulnerable; }
    /** setSilent */
    public void m_20225_(boolean v) { this.silent = v; }
    /** isSilent */
    public boolean m_20067_() { return silent; }
    /** isInvulnerableTo(source) */
    public boolean m_6673_(DamageSource s) {
        return this.m_213877_() || this.invulnerable && !s.m_276093_(net.minecraft.world.damagesource.DamageTypes.f_268724_) && !s.m_276093_(net.minecraft.world.damagesource.DamageTypes.f_286979_)
                || s.m_269533_(net.minecraft.tags.DamageTypeTags.f_268745_) && this.m_5825_();
    }
    /** setGlowingTag */
    public void m_146915_(boolean v) { this.glowing = v; }
    /** isInvisible */
    public boolean m_20145_() { return invisible; }
    /** isSprinting */
    public boolean m_20142_() { return sprinting; }
    /** setSprinting */
    public void m_6858_(boolean v) { this.sprinting = v; }
    /** isShiftKeyDown */
    public boolean m_6144_() { return shiftDown; }
    /** setShiftKeyDown */
    public void m_20260_(boolean v) { this.shiftDown = v; }
    /** isCrouching */
    public boolean m_6047_() { return this.pose == Pose.CROUCHING || this.shiftDown; }
    /** isSwimming */
    public boolean m_6069_() { return this.pose == Pose.SWIMMING; }
    /** isSpectator */
    public boolean m_5833_() { return false; }
    /** fireImmune */
    public boolean m_5825_() { return type != null && type.m_20672_(); }
    /** isOnFire */
    public boolean m_6060_() { return remainingFireTicks > 0 && !this.m_5825_(); }
    /** getRemainingFireTicks */
    public int m_20094_() { return remainingFireTicks; }
    /** setRemainingFireTicks */
    public void m_7311_(int t) { this.remainingFireTicks = t; }
    /** setSecondsOnFire */
    public void m_20254_(int seconds) {
        // Minecraft first shortens the time by the fire protection on a living entity's armour;
        // this stub does not.
        int t = seconds * 20;
        if (this.remainingFireTicks < t) this.m_7311_(t);
    }
    /** clearFire */
    public void m_20095_() { this.m_7311_(0); }
    /** getTicksFrozen */
    public int m_146888_() { return ticksFrozen; }
    /** setTicksFrozen */
    public void m_146917_(int t) { this.ticksFrozen = t; }
    /** getTicksRequiredToFreeze */
    public int m_146891_() { return 140; }
    /** isInWater */
    public boolean m_20069_() { return f_19798_; }
    /** isInWaterOrBubble */
    public boolean m_20072_() { return f_19798_; }
    /** isInLava */
    public boolean m_20077_() { return fluidAt(m_20186_() + 0.1, "lava"); }
    /** isInWall: the eye is inside a solid block */
    public boolean m_5830_() {
        if (this.f_19794_ || level == null) return false;
        return solid(BlockPos.m_274561_(m_20185_(), m_20188_(), m_20189_()));
    }
    private boolean fluidAt(double y, String name) {
        if (level == null) return false;
        var fs = level.m_6425_(BlockPos.m_274561_(m_20185_(), y, m_20189_()));
        if (fs == null || fs.m_76178_()) return false;
        // Lava or water is decided by whether the fluid's registry path contains the word, checked
        // at one point just above the feet. Minecraft uses fluid tags and fluid heights over the
        // whole box.
        var key = net.minecraftforge.registries.ForgeRegistries.FLUIDS.getKey(fs.m_76152_());
        return key != null && key.m_135815_().contains(name);
    }
    /** updateInWaterStateAndDoFluidPushing */
    protected boolean m_20073_() {
        // Minecraft also pushes the entity along the current and puts out its fire when it touches
        // water; here only the flag is set and the fall distance reset.
        this.f_19798_ = fluidAt(m_20186_() + 0.1, "water");
        if (f_19798_) this.m_183634_();
        return f_19798_;
    }
    /** isPickable */
    public boolean m_6087_() { return false; }
    /** isPushable */
    public boolean m_6094_() { return false; }
    /** isAttackable */
    public boolean m_6097_() { return true; }
    /** isIgnoringBlockTriggers */
    public boolean m_6090_() { return false; }
    /** ignoreExplosion */
    public boolean m_6128_() { return false; }
    /** canFreeze */
    public boolean m_142079_() { return true; }
    /** shouldBeSaved */
    public boolean m_142391_() { return this.removalReason == null || this.removalReason.m_146966_(); }
    /** canChangeDimensions */
    public boolean m_6072_() { return true; }
    /** isAlliedTo(entity) */
    public boolean m_7307_(Entity e) { return false; }
    /** hasPermissions(level) */
    public boolean m_20310_(int lvl) { return false; }

    // ----------------------------------------------------------------- damage and sound

    /** damageSources */
    public DamageSources m_269291_() { return level.m_269111_(); }
    /** hurt: a plain entity only marks itself hurt */
    public boolean m_6469_(DamageSource source, float amount) {
        if (this.m_6673_(source)) return false;
        this.m_5834_();
        return false;
    }
    /** markHurt */
    protected void m_5834_() { this.f_19864_ = true; }
    /** getSoundSource */
    public SoundSource m_5720_() { return SoundSource.NEUTRAL; }
    /** playSound(sound, volume, pitch) */
    public void m_5496_(SoundEvent s, float volume, float pitch) {
        if (!this.m_20067_() && s != null) level.m_6263_(null, m_20185_(), m_20186_(), m_20189_(), s, this.m_5720_(), volume, pitch);
    }
    /** playStepSound */
    protected void m_7355_(BlockPos pos, BlockState state) {}
    /** handleEntityEvent(id) */
    public void m_7822_(byte id) {}
    /** thunderHit */
    public void m_8038_(ServerLevel l, LightningBolt bolt) {
        this.m_7311_(this.remainingFireTicks + 1);
        if (this.remainingFireTicks == 0) this.m_20254_(8);
        this.m_6469_(this.m_269291_().m_269548_(), 5.0F);
    }
    /** killedEntity */
    public boolean m_5993_(ServerLevel l, LivingEntity killed) { return true; }
    /** lavaHurt */
    public void m_20093_() {
        if (!this.m_5825_()) {
            this.m_20254_(15);
            // Minecraft plays a burn sound when this hurt succeeds; this stub plays none.
            this.m_6469_(this.m_269291_().m_269233_(), 4.0F);
        }
    }

    // ----------------------------------------------------------------- drops

    /** spawnAtLocation(stack) */
    @Nullable
    public ItemEntity m_19983_(ItemStack stack) { return this.m_5552_(stack, 0.0F); }
    /** spawnAtLocation(stack, yOffset) */
    @Nullable
    public ItemEntity m_5552_(ItemStack stack, float yOffset) {
        if (stack.m_41619_() || level.m_5776_()) return null;
        ItemEntity it = new ItemEntity(level, m_20185_(), m_20186_() + yOffset, m_20189_(), stack);
        it.m_32060_();
        if (this.captureDrops != null) this.captureDrops.add(it);
        else level.m_7967_(it);
        return it;
    }
    /** Forge: drops captured during death, handed to LivingDropsEvent. */
    protected java.util.Collection<ItemEntity> captureDrops;
    public java.util.Collection<ItemEntity> captureDrops() { return captureDrops; }
    public java.util.Collection<ItemEntity> captureDrops(java.util.Collection<ItemEntity> value) {
        java.util.Collection<ItemEntity> old = this.captureDrops;
        this.captureDrops = value;
        return old;
    }

    // ----------------------------------------------------------------- interaction

    /** interact(player, hand) */
    public InteractionResult m_6096_(Player player, InteractionHand hand) { return InteractionResult.PASS; }
    /** skipAttackInteraction */
    public boolean m_7313_(Entity attacker) { return false; }
    /** pick(distance, partial, fluids): ray along the view vector through the level's blocks */
    public HitResult m_19907_(double distance, float pt, boolean fluids) {
        Vec3 from = this.m_20299_(pt);
        Vec3 dir = this.m_20252_(pt);
        Vec3 to = from.m_82520_(dir.f_82479_ * distance, dir.f_82480_ * distance, dir.f_82481_ * distance);
        return level.m_45547_(new net.minecraft.world.level.ClipContext(from, to, net.minecraft.world.level.ClipContext.Block.OUTLINE,
                fluids ? net.minecraft.world.level.ClipContext.Fluid.ANY : net.minecraft.world.level.ClipContext.Fluid.NONE, this));
    }
    /** startSeenByPlayer */
    public void m_6457_(net.minecraft.server.level.ServerPlayer p) {}
    /** stopSeenByPlayer */
    public void m_6452_(net.minecraft.server.level.ServerPlayer p) {}
    /** getAddEntityPacket */
    public abstract Packet<ClientGamePacketListener> m_5654_();

    // ----------------------------------------------------------------- riding

    /** getVehicle */
    @Nullable
    public Entity m_20202_() { return vehicle; }
    /** getRootVehicle */
    public Entity m_20201_() {
        Entity e = this;
        while (e.m_20159_()) e = e.m_20202_();
        return e;
    }
    /** isPassenger */
    public boolean m_20159_() { return vehicle != null; }
    /** isVehicle */
    public boolean m_20160_() { return !passengers.isEmpty(); }
    /** getFirstPassenger */
    @Nullable
    public Entity m_146895_() { return passengers.isEmpty() ? null : passengers.get(0); }
    /** hasPassenger(entity) */
    public boolean m_20363_(Entity e) { return passengers.contains(e); }
    /** hasIndirectPassenger */
    public boolean m_20367_(Entity e) {
        for (Entity p : passengers) if (p == e || p.m_20367_(e)) return true;
        return false;
    }
    /** isPassengerOfSameVehicle */
    public boolean m_20365_(Entity e) { return this.m_20201_() == e.m_20201_(); }
    /** getControllingPassenger */
    @Nullable
    public LivingEntity m_6688_() { return null; }
    /** startRiding(vehicle) */
    public boolean m_20329_(Entity v) { return this.m_7998_(v, false); }
    /** startRiding(vehicle, force) */
    public boolean m_7998_(Entity v, boolean force) {
        if (v == this.vehicle || v == this) return false;
        for (Entity e = v; e.vehicle != null; e = e.vehicle) if (e.vehicle == this) return false;
        // Minecraft also refuses a rider that is sneaking or still in its boarding cooldown, and
        // Forge posts a mount event that can cancel the ride. Here only the vehicle's
        // canAddPassenger is asked.
        if (!force && !v.m_7310_(this)) return false;
        if (this.m_20159_()) this.m_8127_();
        this.m_20124_(Pose.STANDING);
        this.vehicle = v;
        v.m_20348_(this);
        return true;
    }
    /** canAddPassenger */
    protected boolean m_7310_(Entity p) { return passengers.isEmpty(); }
    /** addPassenger */
    protected void m_20348_(Entity p) {
        if (p.m_20202_() != this) throw new IllegalStateException("Use x.startRiding(y), not y.addPassenger(x)");
        // Always appends the passenger. On the server, Minecraft puts a player at the front when
        // the first passenger is not a player.
        passengers.add(p);
    }
    /** removePassenger */
    protected void m_20351_(Entity p) {
        if (p.m_20202_() == this) throw new IllegalStateException("Use x.stopRiding(y), not y.removePassenger(x)");
        // Minecraft also gives the leaving passenger a 60-tick boarding cooldown; this stub sets
        // none.
        passengers.remove(p);
    }
    /** removeVehicle */
    public void m_6038_() {
        if (this.vehicle != null) {
            Entity v = this.vehicle;
            this.vehicle = null;
            v.m_20351_(this);
        }
    }
    /** stopRiding */
    public void m_8127_() { this.m_6038_(); }
    /** ejectPassengers */
    public void m_20153_() {
        for (Entity p : new ArrayList<>(passengers)) p.m_8127_();
    }
    /** positionRider(passenger, move function) */
    protected void m_19956_(Entity p, MoveFunction fn) {
        if (this.m_20363_(p)) {
            double y = this.m_20186_() + this.m_6048_() + p.m_6049_();
            fn.m_20372_(p, this.m_20185_(), y, this.m_20189_());
        }
    }
    /** host: the passengers tick after their vehicle (rideTick): no motion of their own, then each sits at its seat */
    public void hostTickPassengers() {
        for (Entity p : new ArrayList<>(passengers)) {
            if (p.m_213877_()) continue;
            p.m_20256_(Vec3.f_82478_);
            p.m_8119_();
            if (p.vehicle == this) this.m_19956_(p, Entity::m_6034_);
            p.hostTickPassengers();
        }
    }
    /** getPassengersRidingOffset */
    public double m_6048_() { return this.m_20206_() * 0.75; }
    /** getMyRidingOffset */
    public double m_6049_() { return 0.0; }

    // ----------------------------------------------------------------- ticking

    /** tick: base work of every entity */
    public void m_8119_() { this.m_6075_(); }

    /** baseTick */
    public void m_6075_() {
        this.f_19854_ = m_20185_(); this.f_19855_ = m_20186_(); this.f_19856_ = m_20189_();
        this.f_19859_ = yRot; this.f_19860_ = xRot;
        if (this.vehicle != null && this.vehicle.m_213877_()) this.m_8127_();
        this.m_20073_();
        if (!level.m_5776_()) {
            if (this.remainingFireTicks > 0) {
                if (this.m_5825_()) {
                    this.m_7311_(this.remainingFireTicks - 4 < 0 ? 0 : this.remainingFireTicks - 4);
                } else {
                    if (this.remainingFireTicks % 20 == 0 && !this.m_20077_()) this.m_6469_(this.m_269291_().m_269549_(), 1.0F);
                    this.m_7311_(this.remainingFireTicks - 1);
                }
            }
            // Minecraft also halves the fall distance after lava hurts the entity; this stub does
            // not.
            if (this.m_20077_()) this.m_20093_();
        }
        if (this.m_20186_() < level.m_141937_() - 64) this.m_6088_();
        // Minecraft raises the tick count in the level before calling tick. Here it rises at the
        // end of baseTick, so code that runs before baseTick sees a value one lower than in
        // Minecraft.
        this.f_19797_++;
    }
    /** onBelowWorld */
    protected void m_6088_() { this.m_146870_(); }

    // ----------------------------------------------------------------- NBT

    /** saveWithoutId: writes the base fields, the Forge data and the subclass data */
    public CompoundTag m_20240_(CompoundTag tag) {
        // Minecraft also saves air supply, portal cooldown and visual fire; this stub writes only
        // the keys below.
        tag.m_128365_("Pos", doubles(m_20185_(), m_20186_(), m_20189_()));
        tag.m_128365_("Motion", doubles(deltaMovement.f_82479_, deltaMovement.f_82480_, deltaMovement.f_82481_));
        ListTag rot = new ListTag();
        rot.add(FloatTag.m_128566_(yRot));
        rot.add(FloatTag.m_128566_(xRot));
        tag.m_128365_("Rotation", rot);
        tag.m_128350_("FallDistance", f_19789_);
        tag.m_128376_("Fire", (short) remainingFireTicks);
        tag.m_128379_("OnGround", onGround);
        tag.m_128379_("Invulnerable", invulnerable);
        tag.m_128362_("UUID", f_19820_);
        // The name is written as plain text and load reads it back as a literal, while Minecraft
        // stores it as JSON, so styling is lost.
        if (customName != null) tag.m_128359_("CustomName", customName.getString());
        if (customNameVisible) tag.m_128379_("CustomNameVisible", true);
        if (silent) tag.m_128379_("Silent", true);
        if (noGravity) tag.m_128379_("NoGravity", true);
        if (glowing) tag.m_128379_("Glowing", true);
        if (ticksFrozen > 0) tag.m_128405_("TicksFrozen", ticksFrozen);
        if (!tags.isEmpty()) {
            ListTag l = new ListTag();
            for (String s : tags) l.add(net.minecraft.nbt.StringTag.m_129297_(s));
            tag.m_128365_("Tags", l);
        }
        if (persistentData != null) tag.m_128365_("ForgeData", persistentData.m_6426_());
        this.m_7380_(tag);
        return tag;
    }
    /** load: reads what saveWithoutId wrote */
    public void m_20258_(CompoundTag tag) {
        if (tag.m_128441_("Pos")) {
            ListTag p = tag.m_128437_("Pos", 6);
            // Minecraft clamps the loaded position to the world limits; this stub uses the stored
            // values as they are.
            if (p.size() == 3) this.m_6034_(p.m_128772_(0), p.m_128772_(1), p.m_128772_(2));
            this.m_146867_();
        }
        if (tag.m_128441_("Motion")) {
            ListTag m = tag.m_128437_("Motion", 6);
            // Minecraft replaces any loaded motion component above 10 in size with 0; here the
            // stored motion is kept.
            if (m.size() == 3) this.m_20334_(m.m_128772_(0), m.m_128772_(1), m.m_128772_(2));
        }
        if (tag.m_128441_("Rotation")) {
            ListTag r = tag.m_128437_("Rotation", 5);
            if (r.size() == 2) { this.m_146922_(r.m_128775_(0)); this.m_146926_(r.m_128775_(1)); }
        }
        this.f_19789_ = tag.m_128457_("FallDistance");
        this.remainingFireTicks = tag.m_128448_("Fire");
        this.onGround = tag.m_128471_("OnGround");
        this.invulnerable = tag.m_128471_("Invulnerable");
        if (tag.m_128403_("UUID")) this.f_19820_ = tag.m_128342_("UUID");
        if (tag.m_128441_("CustomName")) this.customName = Component.m_237113_(tag.m_128461_("CustomName"));
        this.customNameVisible = tag.m_128471_("CustomNameVisible");
        this.silent = tag.m_128471_("Silent");
        this.noGravity = tag.m_128471_("NoGravity");
        this.glowing = tag.m_128471_("Glowing");
        this.ticksFrozen = tag.m_128451_("TicksFrozen");
        if (tag.m_128441_("Tags")) {
            tags.clear();
            ListTag l = tag.m_128437_("Tags", 8);
            // Minecraft reads at most 1024 tags, matching addTag's limit; this loop takes every
            // entry.
            for (int i = 0; i < l.size(); i++) tags.add(l.m_128778_(i));
        }
        if (tag.m_128441_("ForgeData")) this.persistentData = tag.m_128469_("ForgeData").m_6426_();
        this.m_7378_(tag);
    }

    private static ListTag doubles(double... v) {
        ListTag l = new ListTag();
        for (double d : v) l.add(DoubleTag.m_128500_(d));
        return l;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "['" + m_7755_().getString() + "'/" + id + ", x=" + m_20185_() + ", y=" + m_20186_() + ", z=" + m_20189_() + "]";
    }

    /** Why an entity left its level. */
    public enum RemovalReason {
        KILLED(true, false),
        DISCARDED(true, false),
        UNLOADED_TO_CHUNK(false, true),
        UNLOADED_WITH_PLAYER(false, false),
        CHANGED_DIMENSION(false, false);

        private final boolean destroy, save;

        RemovalReason(boolean destroy, boolean save) { this.destroy = destroy; this.save = save; }

        /** shouldDestroy */
        public boolean m_146965_() { return destroy; }
        /** shouldSave */
        public boolean m_146966_() { return save; }
    }

    /** Places a passenger. */
    @FunctionalInterface
    public interface MoveFunction {
        /** accept */
        void m_20372_(Entity e, double x, double y, double z);
    }
}
