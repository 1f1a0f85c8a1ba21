// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.Event;

/** Two mobs breed; the child may be replaced, or cancel for none. */
public class BabyEntitySpawnEvent extends Event {
    private final Player causedByPlayer;
    private AgeableMob child;

    public BabyEntitySpawnEvent(Mob parentA, Mob parentB, AgeableMob proposedChild, Player causedByPlayer) {
        this.child = proposedChild;
        this.causedByPlayer = causedByPlayer;
    }

    public Player getCausedByPlayer() { return causedByPlayer; }

    public AgeableMob getChild() { return child; }

    @Override
    public boolean isCancelable() { return true; }
}
