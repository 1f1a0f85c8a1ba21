// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.client.model.geom;

import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;

/** The vanilla layers this mod names. Their meshes are registered by EntityModelSet.hostVanilla. */
public class ModelLayers {
    private static final Set<ModelLayerLocation> ALL = new LinkedHashSet<>();

    /** PLAYER */
    public static final ModelLayerLocation f_171162_ = register("player", "main");
    /** PLAYER_INNER_ARMOR */
    public static final ModelLayerLocation f_171164_ = register("player", "inner_armor");
    /** PLAYER_OUTER_ARMOR */
    public static final ModelLayerLocation f_171165_ = register("player", "outer_armor");
    /** CREEPER */
    public static final ModelLayerLocation f_171285_ = register("creeper", "main");
    /** PLAYER_SLIM (host-side use only) */
    public static final ModelLayerLocation PLAYER_SLIM = register("player_slim", "main");
    /** WOLF (host-side use only) */
    public static final ModelLayerLocation WOLF = register("wolf", "main");

    private static ModelLayerLocation register(String path, String layer) {
        ModelLayerLocation loc = new ModelLayerLocation(new ResourceLocation("minecraft", path), layer);
        ALL.add(loc);
        return loc;
    }

    public static Set<ModelLayerLocation> hostAll() {
        return ALL;
    }
}
