/*
 * Carries a titan's entity id and action ordinal from server to client. send builds the message
 * and targets players tracking the titan. buffer and the buf constructor write and read the two
 * ints in the same order. handler maps the ordinal back through TitanAction.values() on the
 * client, so both sides must share the enum order.
 */
package net.mcreator.spiderstitanfall.lavatitan;

import java.util.function.Supplier;

import net.mcreator.spiderstitanfall.ModNet;
import net.mcreator.spiderstitanfall.SpidersTitanfallMod;
import net.mcreator.spiderstitanfall.lavatitan.client.TitanClientAnims;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

/** Broadcasts the server-side brain's chosen action animation to clients tracking the titan. */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class TitanAnimMessage {
    final int entityId;
    final int action;

    public TitanAnimMessage(int entityId, int action) {
        this.entityId = entityId;
        this.action = action;
    }

    public TitanAnimMessage(FriendlyByteBuf buf) {
        // Reads in the order buffer writes: entityId first, then action.
        this(buf.m_130242_(), buf.m_130242_());
    }

    public static void buffer(TitanAnimMessage msg, FriendlyByteBuf buf) {
        buf.m_130130_(msg.entityId);
        buf.m_130130_(msg.action);
    }

    public static void handler(TitanAnimMessage msg, Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context c = ctx.get();
        // Runs on the main thread, and only on the client dist, so the client animation class is
        // never touched on a server. For example, SLAM sent as ordinal 2 becomes values()[2].
        c.enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT,
                () -> () -> TitanClientAnims.set(msg.entityId, TitanAction.values()[msg.action])));
        c.setPacketHandled(true);
    }

    public static void send(Entity titan, TitanAction action) {
        SpidersTitanfallMod.PACKET_HANDLER.send(PacketDistributor.TRACKING_ENTITY.with(() -> titan),
                new TitanAnimMessage(titan.m_19879_(), action.ordinal()));
    }

    @SubscribeEvent
    public static void registerMessage(FMLCommonSetupEvent event) {
        ModNet.add(TitanAnimMessage.class, TitanAnimMessage::buffer, TitanAnimMessage::new, TitanAnimMessage::handler);
    }
}
