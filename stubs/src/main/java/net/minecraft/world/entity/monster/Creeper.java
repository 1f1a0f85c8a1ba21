// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.world.entity.monster;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

/** The creeper: swells near its target and explodes. */
public class Creeper extends Monster {
    private static final EntityDataAccessor<Integer> DATA_SWELL_DIR = SynchedEntityData.m_135353_(Creeper.class, EntityDataSerializers.f_135028_);
    private int swell;
    /** maxSwell */
    protected int f_32272_ = 30;
    /** explosionRadius */
    protected int f_32273_ = 3;

    public Creeper(EntityType<? extends Creeper> type, Level level) { super(type, level); }

    /** createAttributes */
    public static AttributeSupplier.Builder m_32318_() { return Monster.m_33035_().m_22268_(Attributes.f_22279_, 0.25); }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(DATA_SWELL_DIR, -1);
    }

    /** getSwellDir */
    public int m_32310_() { return this.f_19804_.m_135370_(DATA_SWELL_DIR); }
    /** setSwellDir */
    public void m_32283_(int d) { this.f_19804_.m_135381_(DATA_SWELL_DIR, d); }

    @Override
    public void m_8119_() {
        if (this.m_6084_()) {
            LivingEntity t = this.m_5448_();
            // Set each server tick from distance alone here; Minecraft uses an AI goal that also
            // needs line of sight and stops swelling only past 7 blocks.
            if (!this.m_9236_().m_5776_()) this.m_32283_(t != null && this.m_20280_(t) < 9.0 ? 1 : -1);
            this.swell = Math.max(0, this.swell + this.m_32310_());
            if (this.swell >= this.f_32272_) {
                this.swell = this.f_32272_;
                this.m_32315_();
            }
        }
        super.m_8119_();
    }

    /** explodeCreeper */
    protected void m_32315_() {
        if (!this.m_9236_().m_5776_()) {
            // The radius is not doubled for a charged creeper and no lingering effect cloud
            // follows, unlike Minecraft.
            this.m_9236_().m_255391_(this, this.m_20185_(), this.m_20186_(), this.m_20189_(), this.f_32273_, false, Level.ExplosionInteraction.MOB);
            this.m_146870_();
        }
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128376_("Fuse", (short) f_32272_);
        tag.m_128344_("ExplosionRadius", (byte) f_32273_);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        if (tag.m_128441_("Fuse")) this.f_32272_ = tag.m_128448_("Fuse");
        if (tag.m_128441_("ExplosionRadius")) this.f_32273_ = tag.m_128445_("ExplosionRadius");
    }
}
