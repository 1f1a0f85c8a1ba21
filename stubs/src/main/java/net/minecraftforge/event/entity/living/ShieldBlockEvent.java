// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;

/** A shield blocks damage; the blocked amount may be changed, or cancel to not block. */
public class ShieldBlockEvent extends LivingEvent {
    private boolean shieldTakesDamage = true;

    public ShieldBlockEvent(LivingEntity blocker, DamageSource source, float blocked) {
        super(blocker);
    }

    public boolean shieldTakesDamage() { return shieldTakesDamage; }

    @Override
    public boolean isCancelable() { return true; }
}
