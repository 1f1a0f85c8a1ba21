/*
 * Carries a radial-menu request from client to server as an action code plus a slot. buffer writes
 * the two ints and the buffer constructor reads them in the same order. handler then runs SELECT
 * through RadialWeapons.select, or CAST through RadialWeapons.cast, on the server thread.
 * registerMessage registers all three with ModNet at common setup.
 */
package net.mcreator.spiderstitanfall.radial;

import java.util.function.Supplier;

import net.mcreator.spiderstitanfall.ModNet;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

/** Client -> server for the radial menu. */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class RadialMessage {
    /**
     * These are the only action codes; handler silently ignores any other value.
     */
    public static final int SELECT = 0;
    public static final int CAST = 1;

    private final int action;
    private final int slot;

    public RadialMessage(int action, int slot) {
        this.action = action;
        this.slot = slot;
    }

    public RadialMessage(FriendlyByteBuf buf) {
        this.action = buf.m_130242_();
        this.slot = buf.m_130242_();
    }

    public static void buffer(RadialMessage msg, FriendlyByteBuf buf) {
        buf.m_130130_(msg.action);
        buf.m_130130_(msg.slot);
    }

    public static void handler(RadialMessage msg, Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        context.enqueueWork(() -> {
            ServerPlayer player = context.getSender();
            // If there is no sending player, the message is dropped.
            if (player == null) return;
            // The slot is passed through unchecked because select itself rejects slots outside the
            // held weapon's option list.
            if (msg.action == SELECT)
                RadialWeapons.select(player, msg.slot);
            else if (msg.action == CAST) {
                // a slot below 1 casts unconditionally; otherwise it is the hotbar slot + 1
                // and must still be the selected one
                if (msg.slot < 1 || player.m_150109_().f_35977_ == msg.slot - 1)
                    RadialWeapons.cast(player);
            }
        });
        context.setPacketHandled(true);
    }

    @SubscribeEvent
    public static void registerMessage(FMLCommonSetupEvent event) {
        ModNet.add(RadialMessage.class, RadialMessage::buffer, RadialMessage::new, RadialMessage::handler);
    }
}
