// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;
import net.minecraft.world.item.ItemStack;

/** Sets one slot of an open container on the client. */
public class ClientboundContainerSetSlotPacket implements Packet<ClientGamePacketListener> {
    private final int containerId;
    private final int stateId;
    private final int slot;
    private final ItemStack itemStack;

    public ClientboundContainerSetSlotPacket(int containerId, int stateId, int slot, ItemStack stack) {
        this.containerId = containerId;
        this.stateId = stateId;
        this.slot = slot;
        this.itemStack = stack.m_41777_();
    }

    /** getContainerId */
    public int m_131982_() { return containerId; }

    /** getSlot */
    public int m_131983_() { return slot; }

    /** getItem */
    public ItemStack m_131984_() { return itemStack; }

    /** getStateId */
    public int m_182716_() { return stateId; }
}
