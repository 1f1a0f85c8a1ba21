// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;

/** A mob spawner: while a player is within 16 blocks it spawns up to 4 of its type now and then. */
public class SpawnerBlockEntity extends BlockEntity {
    private EntityType<?> entityType;
    private int spawnDelay = 20;

    public SpawnerBlockEntity(BlockPos pos, BlockState state) { super(BlockEntityType.SPAWNER, pos, state); }

    /** setEntityId */
    public void m_252803_(EntityType<?> type, RandomSource random) {
        this.entityType = type;
        m_6596_();
    }

    /** host: the spawned type */
    public EntityType<?> hostEntityType() { return entityType; }

    /** host: one server tick */
    public void hostServerTick(ServerLevel level, BlockPos pos) {
        if (entityType == null) return;
        if (level.m_45924_(pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, 16.0, false) == null) return;
        if (--spawnDelay > 0) return;
        RandomSource r = level.m_213780_();
        int count = 1 + r.m_188503_(4);
        for (int i = 0; i < count; i++) {
            Entity e = entityType.m_20615_(level);
            if (e == null) continue;
            double x = pos.m_123341_() + 0.5 + (r.m_188500_() - r.m_188500_()) * 4.0;
            double y = pos.m_123342_() + r.m_188503_(3) - 1;
            double z = pos.m_123343_() + 0.5 + (r.m_188500_() - r.m_188500_()) * 4.0;
            e.m_7678_(x, y, z, r.m_188501_() * 360.0f, 0.0f);
            level.m_7967_(e);
        }
        spawnDelay = 200 + r.m_188503_(600);
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        ResourceLocation id = entityType == null ? null : ForgeRegistries.ENTITY_TYPES.getKey(entityType);
        if (id != null) tag.m_128359_("EntityId", id.toString());
        tag.m_128405_("Delay", spawnDelay);
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        if (tag.m_128441_("EntityId")) entityType = ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation(tag.m_128461_("EntityId")));
        spawnDelay = tag.m_128451_("Delay");
    }
}
