// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;

/** The renderer providers registered for each entity / block entity type (RegisterRenderers fills them). */
public class EntityRenderers {
    private static final Map<EntityType<?>, EntityRendererProvider<?>> PROVIDERS = new LinkedHashMap<>();
    private static final Map<BlockEntityType<?>, BlockEntityRendererProvider<?>> BLOCK_PROVIDERS = new LinkedHashMap<>();

    public static synchronized <T extends Entity> void hostRegister(EntityType<? extends T> type, EntityRendererProvider<T> provider) {
        PROVIDERS.put(type, provider);
    }

    public static synchronized <T extends BlockEntity> void hostRegisterBlock(BlockEntityType<? extends T> type, BlockEntityRendererProvider<T> provider) {
        BLOCK_PROVIDERS.put(type, provider);
    }

    /** Host: one renderer per registered type, each made from the context. */
    public static synchronized Map<EntityType<?>, EntityRenderer<?>> hostCreate(EntityRendererProvider.Context context) {
        Map<EntityType<?>, EntityRenderer<?>> out = new HashMap<>();
        PROVIDERS.forEach((type, provider) -> out.put(type, provider.create(context)));
        return out;
    }

    public static synchronized Map<BlockEntityType<?>, BlockEntityRenderer<?>> hostCreateBlock(BlockEntityRendererProvider.Context context) {
        Map<BlockEntityType<?>, BlockEntityRenderer<?>> out = new HashMap<>();
        BLOCK_PROVIDERS.forEach((type, provider) -> out.put(type, provider.create(context)));
        return out;
    }
}
