// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

/** A display entity: shows something, keeps its display data as saved. */
public abstract class Display extends Entity {
    private CompoundTag displayData = new CompoundTag();

    protected Display(EntityType<?> type, Level level) {
        super(type, level);
        this.f_19794_ = true;
    }

    @Override
    protected void m_8097_() {}

    @Override
    protected void m_7378_(CompoundTag tag) {
        CompoundTag d = new CompoundTag();
        for (String k : tag.m_128431_()) {
            if (k.equals("Pos") || k.equals("Motion") || k.equals("Rotation") || k.equals("UUID") || k.equals("ForgeData") || k.equals("Tags")) continue;
            // Keeps every other key as raw NBT, where Minecraft parses each display field into
            // synced data.
            d.m_128365_(k, tag.m_128423_(k).m_6426_());
        }
        this.displayData.m_128391_(d);
    }

    @Override
    public net.minecraft.network.protocol.Packet<net.minecraft.network.protocol.game.ClientGamePacketListener> m_5654_() { return new net.minecraft.network.protocol.game.ClientboundAddEntityPacket(this); }

    @Override
    protected void m_7380_(CompoundTag tag) {
        for (String k : displayData.m_128431_()) if (!tag.m_128441_(k)) tag.m_128365_(k, displayData.m_128423_(k).m_6426_());
    }

    /** Shows a block state. */
    public static class BlockDisplay extends Display {
        private BlockState blockState = Blocks.f_50016_.m_49966_();

        public BlockDisplay(EntityType<?> type, Level level) { super(type, level); }

        @Override
        protected void m_7378_(CompoundTag tag) {
            super.m_7378_(tag);
            if (tag.m_128441_("block_state")) {
                var b = net.minecraftforge.registries.ForgeRegistries.BLOCKS.getValue(new net.minecraft.resources.ResourceLocation(tag.m_128469_("block_state").m_128461_("Name")));
                // Only the block name is read and its default state used; Minecraft also restores
                // the saved block properties.
                if (b != null) this.blockState = b.m_49966_();
            }
        }

        @Override
        protected void m_7380_(CompoundTag tag) {
            super.m_7380_(tag);
            tag.m_128365_("block_state", NbtUtils.m_129202_(blockState));
        }
    }
}
