// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/** An orb of experience points. */
public class ExperienceOrb extends Entity {
    private int value;
    private int age;

    public ExperienceOrb(EntityType<? extends ExperienceOrb> type, Level level) { super(type, level); }

    public ExperienceOrb(Level level, double x, double y, double z, int value) {
        this(EntityType.EXPERIENCE_ORB, level);
        this.m_6034_(x, y, z);
        this.value = value;
    }

    /** award: drops orbs worth the given points */
    public static void m_147082_(net.minecraft.server.level.ServerLevel level, net.minecraft.world.phys.Vec3 pos, int amount) {
        // Drops one orb holding the whole amount, where Minecraft splits the points into several
        // orbs of fixed sizes and merges them into nearby orbs.
        if (amount > 0) level.m_7967_(new ExperienceOrb(level, pos.f_82479_, pos.f_82480_, pos.f_82481_, amount));
    }

    /** getValue */
    public int m_20801_() { return value; }

    @Override
    protected void m_8097_() {}

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (!this.m_20068_()) this.m_20256_(this.m_20184_().m_82520_(0.0, -0.03, 0.0));
        this.m_6478_(MoverType.SELF, this.m_20184_());
        if (++age >= 6000) this.m_146870_();
    }

    /** playerTouch */
    public void m_6123_(Player p) {
        if (!this.m_9236_().m_5776_()) {
            p.m_6756_(value);
            this.m_146870_();
        }
    }

    @Override
    public net.minecraft.network.protocol.Packet<net.minecraft.network.protocol.game.ClientGamePacketListener> m_5654_() { return new net.minecraft.network.protocol.game.ClientboundAddEntityPacket(this); }

    @Override
    protected void m_7380_(CompoundTag tag) { tag.m_128376_("Age", (short) age); tag.m_128376_("Value", (short) value); }

    @Override
    protected void m_7378_(CompoundTag tag) { this.age = tag.m_128448_("Age"); this.value = tag.m_128448_("Value"); }
}
