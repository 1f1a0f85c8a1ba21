// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.world.entity.decoration;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/** Something hung on a block face. */
public abstract class HangingEntity extends Entity {
    protected BlockPos f_31698_ = BlockPos.f_121853_;
    protected Direction f_31699_ = Direction.SOUTH;

    protected HangingEntity(EntityType<? extends HangingEntity> type, Level level) { super(type, level); }

    protected HangingEntity(EntityType<? extends HangingEntity> type, Level level, BlockPos pos) {
        this(type, level);
        this.f_31698_ = pos;
    }

    /** setDirection */
    protected void m_6022_(Direction d) {
        // Any direction is accepted in this stub, where Minecraft rejects non-horizontal ones, and
        // no bounding box is fitted to the motive size.
        this.f_31699_ = d;
        this.m_146922_(d.m_122416_() * 90);
        this.m_6034_(f_31698_.m_123341_() + 0.5 - d.m_122429_() * 0.46875, f_31698_.m_123342_() + 0.5, f_31698_.m_123343_() + 0.5 - d.m_122431_() * 0.46875);
    }

    @Override
    protected void m_8097_() {}

    @Override
    protected void m_7380_(CompoundTag tag) {
        tag.m_128405_("TileX", f_31698_.m_123341_());
        tag.m_128405_("TileY", f_31698_.m_123342_());
        tag.m_128405_("TileZ", f_31698_.m_123343_());
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        this.f_31698_ = new BlockPos(tag.m_128451_("TileX"), tag.m_128451_("TileY"), tag.m_128451_("TileZ"));
    }
}
