// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.client.resources.model;

/** Baked block and item models; the stand-in bakes none, so it only carries identity. */
public class ModelManager {
    public ModelManager() {
    }
}
