// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;

/** A thrown splash potion (the stand-in breaks it without effects). */
public class ThrownPotion extends ThrowableItemProjectile {
    public ThrownPotion(EntityType<? extends ThrownPotion> type, Level level) { super(type, level); }
    public ThrownPotion(Level level, LivingEntity shooter) { super(EntityType.POTION, shooter, level); }

    @Override
    protected Item m_7881_() { return Items.f_41852_; }

    @Override
    protected float m_7139_() { return 0.05F; }

    @Override
    protected void m_6532_(HitResult r) {
        super.m_6532_(r);
        if (!this.m_9236_().m_5776_()) this.m_146870_();
    }
}
