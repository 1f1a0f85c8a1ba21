// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraftforge.event.entity.player;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

/** Decides whether a player's hit is critical (ALLOW forces, DENY refuses) and its multiplier. */
public class CriticalHitEvent extends PlayerEvent {
    private final Entity target;
    private final boolean vanillaCritical;

    public CriticalHitEvent(Player player, Entity target, float damageModifier, boolean vanillaCritical) {
        super(player);
        this.target = target;
        this.vanillaCritical = vanillaCritical;
    }

    public Entity getTarget() { return target; }

    public boolean isVanillaCritical() { return vanillaCritical; }

    @Override
    public boolean hasResult() { return true; }
}
