// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraftforge.event;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.eventbus.api.Event;

/** Fired when the game emits a game event (vibration) in a level; cancel to stop it. */
public class VanillaGameEvent extends Event {
    private final Level level;
    private final GameEvent vanillaEvent;
    private final Entity cause;

    public VanillaGameEvent(Level level, GameEvent vanillaEvent, Vec3 position, Entity cause) {
        this.level = level;
        this.vanillaEvent = vanillaEvent;
        this.cause = cause;
    }

    public Level getLevel() { return level; }

    public GameEvent getVanillaEvent() { return vanillaEvent; }

    /** The entity that caused it, or null. */
    public Entity getCause() { return cause; }

    @Override
    public boolean isCancelable() { return true; }
}
