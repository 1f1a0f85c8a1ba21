/*
 * Implements a one-shot ground spike that runs entirely on the server tick. For its first WARN
 * ticks it only sprays crack particles. At exactly tick WARN it plays sounds, bursts, and damages
 * and lifts every living entity in a column, except the titan and root nodes. After LIFE ticks it
 * removes itself. The synced SIZE scales both the particle spread and the hit column.
 */
package net.mcreator.spiderstitanfall.worldroot;

import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;

/**
 * A sudden root impaling upward out of the ground — the ambush attack. It telegraphs
 * with crack particles before erupting, damaging and launching anything standing on it.
 * Lightweight: hurts once, then vanishes.
 */
public class RootSpike extends Entity {

    /**
     * Ticks of warning before the single strike.
     */
    public static final int WARN = 14;   // ~0.7s telegraph before it bursts
    /**
     * The spike is removed on the first tick past this value, which is tick 41.
     */
    public static final int LIFE = 40;
    /**
     * Synced so clients know the size; damage, by contrast, lives only on the server.
     */
    static final EntityDataAccessor<Float> SIZE =
            SynchedEntityData.m_135353_(RootSpike.class, EntityDataSerializers.f_135029_);
    /**
     * Not saved; spikes are discarded on load anyway.
     */
    float damage = 12f;

    public RootSpike(EntityType<?> type, Level level) {
        super(type, level);
        this.f_19794_ = true;
    }

    /** Spawn a spike at the given position with the given damage and size. */
    public static RootSpike at(Level level, double x, double y, double z, float damage, float size) {
        RootSpike s = new RootSpike(Worldroot.SPIKE, level);
        // Random yaw from 0 to 360, with pitch 0.
        s.m_7678_(x, y, z, level.f_46441_.m_188501_() * 360.0F, 0.0F);
        s.damage = damage;
        s.f_19804_.m_135381_(SIZE, size);
        level.m_7967_(s);
        return s;
    }

    /** This spike's size multiplier. */
    public float size() { return this.f_19804_.m_135370_(SIZE); }

    @Override
    protected void m_8097_() { this.f_19804_.m_135372_(SIZE, 1f); }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (!(this.m_9236_() instanceof ServerLevel lvl)) return;
        // Crack particles fall on ticks 0, 3, 6, 9 and 12, giving five puffs before the burst.
        if (this.f_19797_ < WARN) {
            if (this.f_19797_ % 3 == 0) // dense, chunky fracture - it SHOWS where it's about to burst
                lvl.m_8767_(new BlockParticleOption(ParticleTypes.f_123794_, Blocks.f_152549_.m_49966_()), this.m_20185_(), this.m_20186_() + 0.1D, this.m_20189_(), 6, 0.4D * size(), 0.05D, 0.4D * size(), 0.05D);
            return;
        }
        // The equality check makes the strike happen once, even though the spike lives on until
        // LIFE.
        if (this.f_19797_ == WARN) {
            lvl.m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), SoundEvents.f_144206_, SoundSource.HOSTILE, 1.4F, 0.6F);
            lvl.m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), SoundEvents.f_11865_, SoundSource.HOSTILE, 0.7F, 0.6F);
            // Block particles burst up.
            lvl.m_8767_(new BlockParticleOption(ParticleTypes.f_123794_, Blocks.f_220833_.m_49966_()),
                    this.m_20185_(), this.m_20186_() + 1.0D, this.m_20189_(), 30, 0.4D * size(), 0.8D, 0.4D * size(), 0.2D);
            // At size 1 the column is 1.8 blocks square, from 0.5 below the spike to 3 above.
            double r = 0.9D * size();
            for (LivingEntity e : lvl.m_6443_(LivingEntity.class,
                    new AABB(this.m_20185_() - r, this.m_20186_() - 0.5D, this.m_20189_() - r,
                            this.m_20185_() + r, this.m_20186_() + 3.0F * size(), this.m_20189_() + r),
                    x -> !(x instanceof WorldrootTitan) && !(x instanceof RootNode) && x.m_6084_())) {
                // The damage source carries no attacker entity, so kills are not credited to
                // anyone.
                e.m_6469_(this.m_269291_().m_269425_(), damage);
                e.m_5997_(0.0D, 0.7D, 0.0D);
                // Flags the entity so the upward velocity is sent to clients.
                e.f_19864_ = true;
            }
        }
        if (this.f_19797_ > LIFE) this.m_146870_();
    }

    @Override public boolean m_6087_() { return false; }
    /**
     * Reading saved data discards the spike, so spikes never outlast a reload.
     */
    @Override protected void m_7378_(CompoundTag tag) { this.m_146870_(); }
    @Override protected void m_7380_(CompoundTag tag) { }
    @Override public Packet<ClientGamePacketListener> m_5654_() { return new ClientboundAddEntityPacket(this); }
}
