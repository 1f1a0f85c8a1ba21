// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;

/** A small world event for the client (rain and thunder levels, game mode...). */
public class ClientboundGameEventPacket implements Packet<ClientGamePacketListener> {
    public static final Type RAIN_LEVEL_CHANGE = new Type(7);
    public static final Type THUNDER_LEVEL_CHANGE = new Type(8);

    private final Type event;
    private final float param;

    public ClientboundGameEventPacket(Type event, float param) {
        this.event = event;
        this.param = param;
    }

    /** getEvent */
    public Type m_132178_() { return event; }

    /** getParam */
    public float m_132181_() { return param; }

    public static class Type {
        private final int id;

        public Type(int id) { this.id = id; }

        @Override
        public String toString() { return "GameEvent#" + id; }
    }
}
