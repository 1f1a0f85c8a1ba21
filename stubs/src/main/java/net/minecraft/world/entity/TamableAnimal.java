// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.world.entity;

import java.util.UUID;
import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/** An animal a player can tame, own and order to sit. */
public abstract class TamableAnimal extends Animal implements OwnableEntity {
    private boolean tame;
    private boolean orderedToSit;
    private boolean inSittingPose;
    @Nullable
    private UUID owner;

    protected TamableAnimal(EntityType<? extends TamableAnimal> type, Level level) {
        super(type, level);
    }

    /** isTame */
    public boolean m_21824_() { return tame; }
    /** setTame */
    public void m_7105_(boolean t) { this.tame = t; }
    /** getOwnerUUID */
    @Nullable
    @Override
    public UUID m_21805_() { return owner; }
    /** setOwnerUUID */
    public void m_21816_(@Nullable UUID id) { this.owner = id; }
    /** getOwner */
    @Nullable
    @Override
    public LivingEntity m_269323_() {
        if (owner == null) return null;
        Player p = this.m_9236_().m_46003_(owner);
        return p;
    }
    /** isOwnedBy */
    public boolean m_21830_(LivingEntity e) { return e != null && e.m_20148_().equals(owner); }
    /** tame(player): posts no event here; AnimalTameEvent is the taming item's caller's */
    public void m_21828_(Player p) {
        this.m_7105_(true);
        this.m_21816_(p.m_20148_());
    }
    /** isOrderedToSit */
    public boolean m_21827_() { return orderedToSit; }
    /** setOrderedToSit */
    public void m_21839_(boolean s) { this.orderedToSit = s; }
    /** isInSittingPose */
    public boolean m_21825_() { return inSittingPose; }
    /** setInSittingPose */
    public void m_21837_(boolean s) { this.inSittingPose = s; }
    @Override
    public boolean m_7307_(Entity e) {
        if (this.m_21824_()) {
            LivingEntity o = this.m_269323_();
            if (e == o) return true;
            if (o != null) return o.m_7307_(e);
        }
        return super.m_7307_(e);
    }
    @Override
    protected boolean m_6107_() { return super.m_6107_() || this.m_21825_(); }

    @Override
    protected void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        if (owner != null) tag.m_128362_("Owner", owner);
        tag.m_128379_("Sitting", orderedToSit);
        tag.m_128379_("HostTame", tame);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        if (tag.m_128403_("Owner")) { this.owner = tag.m_128342_("Owner"); }
        this.tame = tag.m_128471_("HostTame") || owner != null;
        this.orderedToSit = tag.m_128471_("Sitting");
        this.inSittingPose = orderedToSit;
    }
}
