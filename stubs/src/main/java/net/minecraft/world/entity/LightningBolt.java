// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.world.entity;

import java.util.List;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

/** A lightning strike: lives a few ticks and hurts what it touches unless visual only. */
public class LightningBolt extends Entity {
    private int life = 2;
    private boolean visualOnly;

    public LightningBolt(EntityType<? extends LightningBolt> type, Level level) { super(type, level); }

    /** setVisualOnly (called by this name in the mod) */
    public void setVisualOnly(boolean v) { this.visualOnly = v; }
    /** host: whether this bolt only shows */
    public boolean hostVisualOnly() { return visualOnly; }

    @Override
    protected void m_8097_() {}

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (life == 2 && !this.m_9236_().m_5776_() && !visualOnly && this.m_9236_() instanceof ServerLevel sl) {
            List<Entity> hit = sl.m_6249_(this, this.m_20191_().m_82377_(3.0, 3.0, 3.0), Entity::m_6084_);
            for (Entity e : hit) e.m_8038_(sl, this);
        }
        if (--life < 0) this.m_146870_();
    }

    @Override
    public net.minecraft.network.protocol.Packet<net.minecraft.network.protocol.game.ClientGamePacketListener> m_5654_() { return new net.minecraft.network.protocol.game.ClientboundAddEntityPacket(this); }

    @Override
    protected void m_7380_(CompoundTag tag) {}

    @Override
    protected void m_7378_(CompoundTag tag) {}
}
