// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.world.entity.item;

import java.util.UUID;
import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/** A dropped item stack lying in the level. */
public class ItemEntity extends Entity {
    private static final EntityDataAccessor<ItemStack> DATA_ITEM = SynchedEntityData.m_135353_(ItemEntity.class, EntityDataSerializers.f_135033_);
    private int age;
    private int pickupDelay;
    @Nullable
    private UUID thrower;
    /** Forge: lifespan in ticks */
    public int lifespan = 6000;

    public ItemEntity(EntityType<? extends ItemEntity> type, Level level) { super(type, level); }

    public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
        this(level, x, y, z, stack, level.f_46441_.m_188500_() * 0.2 - 0.1, 0.2, level.f_46441_.m_188500_() * 0.2 - 0.1);
    }

    public ItemEntity(Level level, double x, double y, double z, ItemStack stack, double dx, double dy, double dz) {
        this(EntityType.ITEM, level);
        this.m_6034_(x, y, z);
        this.m_20334_(dx, dy, dz);
        this.m_32045_(stack);
    }

    @Override
    protected void m_8097_() { this.m_20088_().m_135372_(DATA_ITEM, ItemStack.f_41583_); }

    /** getItem */
    public ItemStack m_32055_() { return this.m_20088_().m_135370_(DATA_ITEM); }
    /** setItem */
    public void m_32045_(ItemStack s) { this.m_20088_().m_135381_(DATA_ITEM, s); }
    /** setDefaultPickUpDelay */
    public void m_32060_() { this.pickupDelay = 10; }
    /** setPickUpDelay */
    public void m_32010_(int d) { this.pickupDelay = d; }
    /** setThrower */
    public void m_32052_(@Nullable UUID id) { this.thrower = id; }

    @Override
    public void m_8119_() {
        if (this.m_32055_().m_41619_()) { this.m_146870_(); return; }
        super.m_8119_();
        if (pickupDelay > 0 && pickupDelay != 32767) --pickupDelay;
        if (!this.m_20068_()) this.m_20256_(this.m_20184_().m_82520_(0.0, -0.04, 0.0));
        this.m_6478_(MoverType.SELF, this.m_20184_());
        // Ground friction is a fixed 0.6 here; Minecraft uses the friction of the block below, and
        // also merges nearby stacks and floats items in liquids, which this stub does not.
        float f = this.m_20096_() ? 0.98F * 0.6F : 0.98F;
        this.m_20256_(this.m_20184_().m_82542_(f, 0.98, f));
        if (this.m_20096_()) {
            Vec3 v = this.m_20184_();
            if (v.f_82480_ < 0.0) this.m_20256_(v.m_82542_(1.0, -0.5, 1.0));
        }
        if (age != -32768) ++age;
        // Expires directly in this stub, without the Forge expire event that can extend the
        // lifespan.
        if (!this.m_9236_().m_5776_() && age >= lifespan) this.m_146870_();
    }

    /** playerTouch: picks the stack up into the player's inventory */
    public void m_6123_(Player p) {
        // No Forge pickup event, target-player check, collect animation or pickup stat in this
        // stub, unlike Minecraft.
        if (this.m_9236_().m_5776_() || pickupDelay > 0) return;
        ItemStack s = this.m_32055_();
        int before = s.m_41613_();
        if (p.m_150109_().m_36054_(s)) {
            this.m_146870_();
        } else if (s.m_41613_() != before) {
            this.m_32045_(s);
        }
    }

    @Override
    public boolean m_6097_() { return false; }

    @Override
    public net.minecraft.network.protocol.Packet<net.minecraft.network.protocol.game.ClientGamePacketListener> m_5654_() { return new net.minecraft.network.protocol.game.ClientboundAddEntityPacket(this); }

    @Override
    protected void m_7380_(CompoundTag tag) {
        tag.m_128376_("Age", (short) age);
        tag.m_128376_("PickupDelay", (short) pickupDelay);
        tag.m_128405_("Lifespan", lifespan);
        if (thrower != null) tag.m_128362_("Thrower", thrower);
        if (!this.m_32055_().m_41619_()) tag.m_128365_("Item", this.m_32055_().m_41739_(new CompoundTag()));
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        this.age = tag.m_128448_("Age");
        if (tag.m_128441_("PickupDelay")) this.pickupDelay = tag.m_128448_("PickupDelay");
        if (tag.m_128441_("Lifespan")) this.lifespan = tag.m_128451_("Lifespan");
        if (tag.m_128403_("Thrower")) this.thrower = tag.m_128342_("Thrower");
        this.m_32045_(ItemStack.m_41712_(tag.m_128469_("Item")));
        if (this.m_32055_().m_41619_()) this.m_146870_();
    }
}
