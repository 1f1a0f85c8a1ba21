// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.network.protocol.game;

import java.util.UUID;

import net.minecraft.network.protocol.Packet;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.phys.Vec3;

/** Tells the client an entity appeared: id, uuid, type, position and motion at the time it was made. */
public class ClientboundAddEntityPacket implements Packet<ClientGamePacketListener> {
    private final int id;
    private final UUID uuid;
    private final EntityType<?> type;
    private final double x;
    private final double y;
    private final double z;
    private final Vec3 motion;

    public ClientboundAddEntityPacket(Entity e) {
        this.id = e.m_19879_();
        this.uuid = e.m_20148_();
        this.type = e.m_6095_();
        this.x = e.m_20185_();
        this.y = e.m_20186_();
        this.z = e.m_20189_();
        this.motion = e.m_20184_();
    }

    /** getId */
    public int m_131496_() { return id; }

    /** getUUID */
    public UUID m_131500_() { return uuid; }

    /** getType */
    public EntityType<?> m_131508_() { return type; }

    /** getX */
    public double m_131501_() { return x; }

    /** getY */
    public double m_131502_() { return y; }

    /** getZ */
    public double m_131503_() { return z; }

    public Vec3 hostMotion() { return motion; }
}
