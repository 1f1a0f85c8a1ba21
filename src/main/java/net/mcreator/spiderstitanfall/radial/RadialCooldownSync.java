/*
 * Carries one weapon's per-option cooldown ready-times from server to client. buffer writes the
 * item id and the array, the buffer constructor reads them back in the same order, and handler
 * passes them to RadialClientState. registerMessage adds the packet to ModNet during common setup.
 */
package net.mcreator.spiderstitanfall.radial;

import java.util.function.Supplier;

import net.mcreator.spiderstitanfall.ModNet;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

/** Server -> client: the per-option cooldown ready-times of one weapon. */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class RadialCooldownSync {
    private final String itemId;
    private final long[] ready;

    public RadialCooldownSync(String itemId, long[] ready) {
        this.itemId = itemId;
        this.ready = ready;
    }

    public RadialCooldownSync(FriendlyByteBuf buf) {
        this.itemId = buf.m_130277_();
        this.ready = buf.m_178381_();
    }

    public static void buffer(RadialCooldownSync msg, FriendlyByteBuf buf) {
        buf.m_130070_(msg.itemId);
        buf.m_130091_(msg.ready);
    }

    public static void handler(RadialCooldownSync msg, Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        // The array is stored on the game thread, not the network thread, and it replaces any
        // earlier array for the same item id rather than merging with it.
        context.enqueueWork(() -> RadialClientState.set(msg.itemId, msg.ready));
        context.setPacketHandled(true);
    }

    @SubscribeEvent
    public static void registerMessage(FMLCommonSetupEvent event) {
        ModNet.add(RadialCooldownSync.class, RadialCooldownSync::buffer, RadialCooldownSync::new,
                RadialCooldownSync::handler);
    }
}
