// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.world.level.gameevent;

/** A vibration-making game event (step, swim, hit ground...). */
public class GameEvent {
    public static final GameEvent f_157785_ = new GameEvent("step", 16);
    public static final GameEvent f_157770_ = new GameEvent("hit_ground", 16);
    public static final GameEvent f_157784_ = new GameEvent("splash", 16);
    public static final GameEvent f_157786_ = new GameEvent("swim", 16);
    public static final GameEvent f_157815_ = new GameEvent("flap", 16);
    public static final GameEvent f_223705_ = new GameEvent("elytra_glide", 16);

    private final String name;
    private final int notificationRadius;

    public GameEvent(String name, int notificationRadius) {
        this.name = name;
        this.notificationRadius = notificationRadius;
    }

    /** getName */
    public String hostName() { return name; }

    @Override
    public String toString() { return "GameEvent{" + name + "}"; }
}
