// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.client.renderer;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.material.Fluid;

/** Which render layer a block or fluid is drawn in (solid when unset). */
public class ItemBlockRenderTypes {
    private static final Map<Block, RenderType> BLOCKS = new HashMap<>();
    private static final Map<Fluid, RenderType> FLUIDS = new HashMap<>();

    public static void setRenderLayer(Block block, RenderType type) {
        synchronized (BLOCKS) {
            BLOCKS.put(block, type);
        }
    }

    public static void setRenderLayer(Fluid fluid, RenderType type) {
        synchronized (FLUIDS) {
            FLUIDS.put(fluid, type);
        }
    }

    public static RenderType hostLayer(Block block) {
        synchronized (BLOCKS) {
            return BLOCKS.getOrDefault(block, RenderType.solid());
        }
    }

    public static RenderType hostLayer(Fluid fluid) {
        synchronized (FLUIDS) {
            return FLUIDS.getOrDefault(fluid, RenderType.solid());
        }
    }
}
