// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.world.entity.projectile;

import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

/** An arrow: gravity, damage from speed, sticks in blocks, may be picked up. */
public abstract class AbstractArrow extends Projectile {
    /** inGround */
    protected boolean f_36703_;
    /** inGroundTime */
    protected int f_36704_;
    /** pickup */
    public Pickup f_36705_ = Pickup.DISALLOWED;
    /** shakeTime */
    public int f_36706_;
    private double baseDamage = 2.0;
    private int knockback;
    private boolean crit;
    private byte pierceLevel;
    private boolean shotFromCrossbow;
    private int life;

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) { super(type, level); }

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, double x, double y, double z, Level level) {
        this(type, level);
        this.m_6034_(x, y, z);
    }

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, LivingEntity shooter, Level level) {
        this(type, shooter.m_20185_(), shooter.m_20188_() - 0.1, shooter.m_20189_(), level);
        this.m_5602_(shooter);
        if (shooter instanceof Player) this.f_36705_ = Pickup.ALLOWED;
    }

    /** getPickupItem */
    protected abstract ItemStack m_7941_();

    /** setBaseDamage */
    public void m_36781_(double d) { this.baseDamage = d; }
    /** setCritArrow */
    public void m_36762_(boolean c) { this.crit = c; }
    /** setPierceLevel */
    public void m_36767_(byte p) { this.pierceLevel = p; }
    /** inGround (as the mod reads it) */
    public boolean m_36797_() { return f_36703_; }
    /** setShotFromCrossbow */
    public void m_36790_(boolean b) { this.shotFromCrossbow = b; }

    @Override
    public boolean m_6087_() { return false; }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (this.f_36706_ > 0) --this.f_36706_;
        if (this.f_36703_) {
            if (++this.life >= 1200) this.m_146870_();
            ++this.f_36704_;
            return;
        }
        this.f_36704_ = 0;
        if (!this.m_9236_().m_5776_() && this.hostTraceAndHit() && (this.m_213877_() || this.f_36703_)) return;
        Vec3 v = this.m_20184_();
        this.m_6034_(this.m_20185_() + v.f_82479_, this.m_20186_() + v.f_82480_, this.m_20189_() + v.f_82481_);
        float drag = this.m_20069_() ? 0.6F : 0.99F;
        this.m_20256_(v.m_82490_(drag));
        if (!this.m_20068_()) this.m_20256_(this.m_20184_().m_82520_(0.0, -0.05, 0.0));
        double h = this.m_20184_().m_165924_();
        this.m_146922_((float) (Math.atan2(this.m_20184_().f_82479_, this.m_20184_().f_82481_) * 57.2957763671875));
        this.m_146926_((float) (Math.atan2(this.m_20184_().f_82480_, h) * 57.2957763671875));
    }

    @Override
    protected void m_5790_(EntityHitResult r) {
        Entity target = r.m_82443_();
        double speed = this.m_20184_().m_82553_();
        int dmg = (int) Math.ceil(Math.max(0.0, speed * this.baseDamage));
        if (crit) dmg = (int) Math.min((long) this.f_19796_.m_188503_(dmg / 2 + 2) + dmg, Integer.MAX_VALUE);
        Entity owner = this.m_19749_();
        DamageSource src = this.m_269291_().m_269418_(this, owner == null ? this : owner);
        if (owner instanceof LivingEntity le) le.m_21335_(target);
        // A burning arrow does not set the target alight here, and a rejected hit only bounces
        // back, where the real arrow also drops its item or vanishes once it is nearly still.
        if (target.m_6469_(src, dmg)) {
            if (target instanceof LivingEntity le) {
                if (knockback > 0) {
                    Vec3 k = this.m_20184_().m_82542_(1.0, 0.0, 1.0).m_82541_().m_82490_(knockback * 0.6);
                    if (k.m_82556_() > 0.0) le.m_5997_(k.f_82479_, 0.1, k.f_82481_);
                }
                this.m_7761_(le);
            }
            if (pierceLevel <= 0) this.m_146870_();
        } else {
            this.m_20256_(this.m_20184_().m_82490_(-0.1));
            this.m_146922_(this.m_146908_() + 180.0F);
        }
    }
    /** doPostHurtEffects */
    protected void m_7761_(LivingEntity target) {}

    @Override
    protected void m_8060_(BlockHitResult r) {
        Vec3 at = r.m_82450_();
        this.m_6034_(at.f_82479_, at.f_82480_, at.f_82481_);
        this.m_20256_(Vec3.f_82478_);
        // Unlike the real block hit, shotFromCrossbow is not cleared and no hit sound plays.
        this.f_36703_ = true;
        this.f_36706_ = 7;
        this.m_36762_(false);
        this.m_36767_((byte) 0);
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        // The real arrow also saves life, shake and the block it sits in; without life, a stuck
        // arrow's 1200-tick despawn count restarts on reload.
        super.m_7380_(tag);
        tag.m_128379_("inGround", f_36703_);
        tag.m_128344_("pickup", (byte) f_36705_.ordinal());
        tag.m_128347_("damage", baseDamage);
        tag.m_128379_("crit", crit);
        tag.m_128344_("PierceLevel", pierceLevel);
        tag.m_128379_("ShotFromCrossbow", shotFromCrossbow);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        this.f_36703_ = tag.m_128471_("inGround");
        this.f_36705_ = Pickup.m_36808_(tag.m_128445_("pickup"));
        if (tag.m_128441_("damage")) this.baseDamage = tag.m_128459_("damage");
        this.crit = tag.m_128471_("crit");
        this.pierceLevel = tag.m_128445_("PierceLevel");
        this.shotFromCrossbow = tag.m_128471_("ShotFromCrossbow");
    }

    public enum Pickup {
        DISALLOWED, ALLOWED, CREATIVE_ONLY;

        /** byOrdinal */
        public static Pickup m_36808_(int i) { return i < 0 || i > values().length - 1 ? DISALLOWED : values()[i]; }
    }
}
