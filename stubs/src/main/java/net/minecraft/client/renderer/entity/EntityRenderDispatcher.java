// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Camera;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

/** Finds the renderer for an entity and draws it at a camera-relative position. */
public class EntityRenderDispatcher {
    private Map<EntityType<?>, EntityRenderer<?>> renderers = new HashMap<>();
    private final Map<String, PlayerRenderer> playerRenderers = new LinkedHashMap<>();
    private Camera camera = new Camera();

    public EntityRenderDispatcher() {
    }

    public void hostSetRenderers(Map<EntityType<?>, EntityRenderer<?>> renderers) {
        this.renderers = new HashMap<>(renderers);
    }

    public Map<String, PlayerRenderer> hostPlayerRenderers() {
        return playerRenderers;
    }

    public void hostSetCamera(Camera camera) {
        this.camera = camera;
    }

    public Camera hostCamera() {
        return camera;
    }

    /** getRenderer */
    @SuppressWarnings("unchecked")
    public <T extends Entity> EntityRenderer<? super T> getRenderer(T entity) {
        if (entity instanceof AbstractClientPlayer && !playerRenderers.isEmpty()) {
            PlayerRenderer r = playerRenderers.get("default");
            return (EntityRenderer<? super T>) (Object) (r != null ? r : playerRenderers.values().iterator().next());
        }
        return (EntityRenderer<? super T>) renderers.get(entity.m_6095_());
    }

    /** Host: draw one entity at (x, y, z) relative to the camera; false when it has no renderer. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public boolean hostRender(Entity entity, double x, double y, double z, float yaw, float partialTick, PoseStack poseStack,
            MultiBufferSource buffers, int light) {
        EntityRenderer renderer = getRenderer(entity);
        if (renderer == null) return false;
        poseStack.m_85836_();
        poseStack.m_85837_(x, y, z);
        renderer.m_7392_(entity, yaw, partialTick, poseStack, buffers, light);
        poseStack.m_85849_();
        return true;
    }
}
