// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.world.entity.animal.horse;

import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.Container;
import net.minecraft.world.ContainerListener;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PlayerRideableJumping;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/** A rideable horse-like animal: saddle and armour slots, temper taming, charged jumps. */
public abstract class AbstractHorse extends Animal implements ContainerListener, PlayerRideableJumping, net.minecraft.world.entity.Saddleable {
    /** inventory: slot 0 saddle, slot 1 armour */
    protected SimpleContainer f_30520_;
    private boolean tamed;
    @Nullable
    private java.util.UUID owner;
    private int temper;
    private float playerJumpPendingScale;
    private boolean isJumping;
    private int standCounter;
    private float standAnim, standAnimO;

    protected AbstractHorse(EntityType<? extends AbstractHorse> type, Level level) {
        super(type, level);
        this.f_30520_ = new SimpleContainer(2);
        this.f_30520_.m_19164_(this);
    }

    /** createBaseHorseAttributes */
    public static AttributeSupplier.Builder m_30627_() {
        return Mob.m_21552_().m_22266_(Attributes.f_22288_).m_22268_(Attributes.f_22276_, 53.0).m_22268_(Attributes.f_22279_, 0.225);
    }

    /** isTamed */
    public boolean m_30614_() { return tamed; }
    /** setTamed */
    public void m_30651_(boolean t) { this.tamed = t; }
    /** isSaddled */
    public boolean m_6254_() { return !f_30520_.m_8020_(0).m_41619_(); }
    /** isSaddleable */
    public boolean m_6741_() { return this.m_6084_() && !this.m_6162_() && this.m_30614_(); }
    /** equipSaddle */
    @Override
    public void m_5853_(@Nullable net.minecraft.sounds.SoundSource source) { this.f_30520_.m_6836_(0, new ItemStack(Items.f_42450_)); }
    /** canWearArmor */
    public boolean m_7482_() { return false; }
    /** isArmor */
    public boolean m_6010_(ItemStack stack) { return false; }
    /** updateContainerEquipment */
    protected void m_7493_() {}
    /** containerChanged */
    @Override
    public void m_5757_(Container c) { this.m_7493_(); }
    /** makeMad */
    public void m_7564_() {
        this.standCounter = 20;
        this.m_6862_(false);
    }
    /** getEatAnim(partial) */
    public float m_30663_(float pt) { return 0.0F; }
    /** getStandAnim(partial) */
    public float m_30667_(float pt) { return standAnimO + (standAnim - standAnimO) * pt; }
    /** tameWithName: the player becomes the owner */
    public boolean m_30637_(Player p) {
        // No tame-animal advancement is triggered here for a server player, unlike Minecraft.
        this.owner = p.m_20148_();
        this.m_30651_(true);
        this.m_9236_().m_7605_(this, (byte) 7);
        return true;
    }
    /** doPlayerRide */
    protected void m_6835_(Player p) {
        if (!this.m_9236_().m_5776_()) {
            p.m_146922_(this.m_146908_());
            p.m_146926_(this.m_146909_());
            p.m_20329_(this);
        }
    }
    /** mobInteract: mount when not feeding */
    @Override
    protected InteractionResult m_6071_(Player p, InteractionHand hand) {
        if (!this.m_20160_() && !this.m_6162_()) {
            ItemStack s = p.m_21120_(hand);
            if (!s.m_41619_()) {
                InteractionResult r = super.m_6071_(p, hand);
                if (r.m_19077_()) return r;
                if (this.m_30614_() && s.m_150930_(Items.f_42450_) && !this.m_6254_()) {
                    this.f_30520_.m_6836_(0, s.m_255036_(1));
                    if (!p.m_150110_().f_35937_) s.m_41774_(1);
                    return InteractionResult.m_19078_(this.m_9236_().m_5776_());
                }
            }
            this.m_6835_(p);
            return InteractionResult.m_19078_(this.m_9236_().m_5776_());
        }
        return super.m_6071_(p, hand);
    }
    /**
     * Only wheat counts as food in this stub; the real horse also accepts sugar, hay blocks,
     * apples, golden carrots and golden apples.
     */
    @Override
    public boolean m_6898_(ItemStack stack) { return stack.m_150930_(net.minecraftforge.registries.ForgeRegistries.ITEMS.getValue(new net.minecraft.resources.ResourceLocation("minecraft", "wheat"))); }
    /** getControllingPassenger: a saddled horse is steered by its player rider */
    @Nullable
    @Override
    public LivingEntity m_6688_() {
        if (this.m_6254_() && this.m_146895_() instanceof Player p) return p;
        return null;
    }
    @Override
    protected Vec3 m_274312_(Player p, Vec3 input) {
        float strafe = p.f_20900_ * 0.5F, fwd = p.f_20902_;
        if (fwd <= 0.0F) fwd *= 0.25F;
        return new Vec3(strafe, 0.0, fwd);
    }
    @Override
    protected void m_274498_(Player p, Vec3 input) {
        this.m_146922_(p.m_146908_());
        this.m_146926_(p.m_146909_() * 0.5F);
        this.f_20883_ = this.f_20885_ = this.m_146908_();
        this.f_20900_ = (float) input.f_82479_;
        this.f_20902_ = (float) input.f_82481_;
        if (this.m_20096_() && this.playerJumpPendingScale > 0.0F && !this.isJumping) {
            // The jump here is only vertical, from jump strength times the pending scale; the real
            // horse also adds jump boost and the block jump factor, and a forward push when moving
            // forward.
            double jump = this.m_21133_(Attributes.f_22288_) * this.playerJumpPendingScale;
            Vec3 v = this.m_20184_();
            this.m_20334_(v.f_82479_, jump, v.f_82481_);
            this.isJumping = true;
            this.playerJumpPendingScale = 0.0F;
        }
        if (this.m_20096_()) this.isJumping = false;
    }
    @Override
    protected float m_245547_(Player p) { return (float) this.m_21133_(Attributes.f_22279_); }
    @Override
    public void m_7888_(int power) {
        if (!this.m_6254_()) return;
        if (power < 0) power = 0;
        this.playerJumpPendingScale = power >= 90 ? 1.0F : 0.4F + 0.4F * power / 90.0F;
    }
    @Override
    public boolean m_7132_() { return this.m_6254_(); }
    /**
     * This stub just clears the stand counter; the real method makes the horse rear and plays the
     * jump sound.
     */
    @Override
    public void m_7199_(int power) { this.standCounter = 0; }
    @Override
    public void m_8012_() {}
    @Override
    public double m_6048_() { return this.m_20206_() * 0.75 - 0.25; }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (standCounter > 0) standCounter--;
        standAnimO = standAnim;
        standAnim = standCounter > 0 ? Math.min(1.0F, standAnim + 0.2F) : Math.max(0.0F, standAnim - 0.2F);
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128379_("Tame", tamed);
        tag.m_128405_("Temper", temper);
        if (owner != null) tag.m_128362_("Owner", owner);
        if (!f_30520_.m_8020_(0).m_41619_()) tag.m_128365_("SaddleItem", f_30520_.m_8020_(0).m_41739_(new CompoundTag()));
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        this.tamed = tag.m_128471_("Tame");
        this.temper = tag.m_128451_("Temper");
        this.owner = tag.m_128403_("Owner") ? tag.m_128342_("Owner") : null;
        if (tag.m_128441_("SaddleItem")) this.f_30520_.m_6836_(0, ItemStack.m_41712_(tag.m_128469_("SaddleItem")));
        // Does nothing in this stub; in Minecraft this copies the saddle slot into a synced flag
        // that isSaddled reads, whereas this stub's isSaddled reads slot 0 directly.
        this.m_7493_();
    }
}
