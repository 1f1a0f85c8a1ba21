// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.world.entity.projectile;

import java.util.UUID;
import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.ProjectileImpactEvent;

/** Something shot: has an owner, flies along its motion and hits things. */
public abstract class Projectile extends Entity {
    @Nullable
    private UUID ownerUUID;
    @Nullable
    private Entity cachedOwner;
    private boolean leftOwner;

    protected Projectile(EntityType<? extends Projectile> type, Level level) {
        super(type, level);
    }

    @Override
    protected void m_8097_() {}

    /** setOwner */
    public void m_5602_(@Nullable Entity owner) {
        if (owner != null) { this.ownerUUID = owner.m_20148_(); this.cachedOwner = owner; }
    }
    /** getOwner */
    @Nullable
    public Entity m_19749_() {
        if (cachedOwner != null && !cachedOwner.m_213877_()) return cachedOwner;
        if (ownerUUID != null && this.m_9236_() instanceof ServerLevel sl) {
            this.cachedOwner = sl.m_8791_(ownerUUID);
            return cachedOwner;
        }
        return null;
    }

    /** shoot(x, y, z, velocity, inaccuracy) */
    public void m_6686_(double x, double y, double z, float velocity, float inaccuracy) {
        Vec3 v = new Vec3(x, y, z).m_82541_().m_82520_(
                this.f_19796_.m_216328_(0.0, 0.0172275 * inaccuracy),
                this.f_19796_.m_216328_(0.0, 0.0172275 * inaccuracy),
                this.f_19796_.m_216328_(0.0, 0.0172275 * inaccuracy)).m_82490_(velocity);
        this.m_20256_(v);
        double h = v.m_165924_();
        this.m_146922_((float) (Math.atan2(v.f_82479_, v.f_82481_) * 57.2957763671875));
        this.m_146926_((float) (Math.atan2(v.f_82480_, h) * 57.2957763671875));
        this.f_19859_ = this.m_146908_();
        this.f_19860_ = this.m_146909_();
    }
    /** shootFromRotation(shooter, pitch, yaw, roll, velocity, inaccuracy) */
    public void m_37251_(Entity shooter, float pitch, float yaw, float roll, float velocity, float inaccuracy) {
        float x = -(float) Math.sin(yaw * 0.017453292F) * (float) Math.cos(pitch * 0.017453292F);
        float y = -(float) Math.sin((pitch + roll) * 0.017453292F);
        float z = (float) Math.cos(yaw * 0.017453292F) * (float) Math.cos(pitch * 0.017453292F);
        this.m_6686_(x, y, z, velocity, inaccuracy);
        Vec3 sv = shooter.m_20184_();
        this.m_20256_(this.m_20184_().m_82520_(sv.f_82479_, shooter.m_20096_() ? 0.0 : sv.f_82480_, sv.f_82481_));
    }

    /** canHitEntity */
    protected boolean m_5603_(Entity e) {
        if (!e.m_5833_() && e.m_6084_() && e.m_6087_()) {
            Entity owner = this.m_19749_();
            return owner == null || leftOwner || !owner.m_20365_(e);
        }
        return false;
    }

    /** onHit: dispatches to entity or block */
    protected void m_6532_(HitResult r) {
        // The game's onHit also sends a projectile-land game event for both kinds of hit, and its
        // onHitBlock makes the struck block react; this stub only dispatches, to handlers that do
        // nothing here.
        HitResult.Type t = r.m_6662_();
        if (t == HitResult.Type.ENTITY) this.m_5790_((EntityHitResult) r);
        else if (t == HitResult.Type.BLOCK) this.m_8060_((BlockHitResult) r);
    }
    /** onHitEntity */
    protected void m_5790_(EntityHitResult r) {}
    /** onHitBlock */
    protected void m_8060_(BlockHitResult r) {}

    /** host: trace the move of this tick, post ProjectileImpactEvent and hit what is in the way; true if something was hit */
    protected boolean hostTraceAndHit() {
        Vec3 from = this.m_20182_();
        Vec3 to = from.m_82549_(this.m_20184_());
        HitResult hit = this.m_9236_().m_45547_(new ClipContext(from, to, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this));
        if (hit.m_6662_() != HitResult.Type.MISS) to = hit.m_82450_();
        EntityHitResult eh = ProjectileUtil.m_37304_(this.m_9236_(), this, from, to, this.m_20191_().m_82369_(this.m_20184_()).m_82400_(1.0), this::m_5603_);
        if (eh != null) hit = eh;
        if (hit.m_6662_() == HitResult.Type.MISS) return false;
        ProjectileImpactEvent ev = new ProjectileImpactEvent(this, hit);
        if (MinecraftForge.EVENT_BUS.post(ev)) return false;
        this.m_6532_(hit);
        this.f_19812_ = true;
        return true;
    }

    @Override
    public void m_8119_() {
        if (!leftOwner) {
            Entity owner = this.m_19749_();
            // The game treats the owner as not yet left while any entity sharing the owner's
            // vehicle is near, and it stretches the box along this tick's motion; this stub tests
            // only the owner's own box against this box grown by 1.
            leftOwner = owner == null || !owner.m_20191_().m_82381_(this.m_20191_().m_82400_(1.0));
        }
        super.m_8119_();
    }

    /**
     * The game puts the owner's entity id into the spawn packet's data; this stub's packet carries
     * no owner.
     */
    @Override
    public net.minecraft.network.protocol.Packet<net.minecraft.network.protocol.game.ClientGamePacketListener> m_5654_() { return new net.minecraft.network.protocol.game.ClientboundAddEntityPacket(this); }

    @Override
    protected void m_7380_(CompoundTag tag) {
        // The game also saves and loads a HasBeenShot flag; this stub keeps only Owner and
        // LeftOwner.
        if (ownerUUID != null) tag.m_128362_("Owner", ownerUUID);
        if (leftOwner) tag.m_128379_("LeftOwner", true);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        if (tag.m_128403_("Owner")) { this.ownerUUID = tag.m_128342_("Owner"); this.cachedOwner = null; }
        this.leftOwner = tag.m_128471_("LeftOwner");
    }
}
