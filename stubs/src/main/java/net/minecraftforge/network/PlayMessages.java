// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraftforge.network;

/** The entity spawn message a custom client factory builds its entity from. */
public class PlayMessages {
    public static class SpawnEntity {
    }
}
