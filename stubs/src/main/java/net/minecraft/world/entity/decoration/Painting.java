// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.world.entity.decoration;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/** A painting on a wall. */
public class Painting extends HangingEntity {
    private Holder<PaintingVariant> variant;

    public Painting(EntityType<? extends Painting> type, Level level) { super(type, level); }

    public Painting(Level level, BlockPos pos, Direction dir, Holder<PaintingVariant> variant) {
        super(EntityType.PAINTING, level, pos);
        this.variant = variant;
        this.m_6022_(dir);
    }

    @Override
    public net.minecraft.network.protocol.Packet<net.minecraft.network.protocol.game.ClientGamePacketListener> m_5654_() { return new net.minecraft.network.protocol.game.ClientboundAddEntityPacket(this); }

    @Override
    protected void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128344_("facing", (byte) this.f_31699_.m_122416_());
        if (variant != null) variant.m_203543_().ifPresent(k -> tag.m_128359_("variant", k.m_135782_().toString()));
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // The variant is not read back and setDirection is not reapplied here; Minecraft restores
        // both after loading.
        this.f_31699_ = Direction.m_122407_(tag.m_128445_("facing"));
    }
}
