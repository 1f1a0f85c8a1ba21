/*
 * Gathers network message registrations, each a message class with its encoder, decoder and
 * handler, into one shared list, then hands them to SpidersTitanfallMod.addNetworkMessage during
 * common setup. Any code may call add before the setup work runs. The first entry for a class is
 * kept, and later ones for that class are dropped. The setup work adds six built-in messages,
 * copies the list under its lock, sorts the copy by class name and registers each entry in that
 * order, so ids follow names rather than the order of add calls. Entries added after the copy is
 * taken are not registered here.
 */
package net.mcreator.spiderstitanfall;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

/**
 * Listening on the mod event bus is what delivers FMLCommonSetupEvent to setup. No instance is
 * needed because every member is static.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public final class ModNet {
    /**
     * The private constructor means no instance is ever made; the class only holds static state
     * and methods.
     */
    private ModNet() {
    }

    /**
     * One pending registration. The wildcard types let messages of different classes share one
     * list, and setup casts them back to Object-typed callbacks when registering.
     */
    private record Entry(
            Class<?> type,
            BiConsumer<?, FriendlyByteBuf> enc,
            Function<FriendlyByteBuf, ?> dec,
            BiConsumer<?, Supplier<NetworkEvent.Context>> handler
    ) {}

    /**
     * Written by add and read once by setup, possibly from different threads. The synchronizedList
     * alone does not cover the scan-then-insert in add or the copy in setup, so both also lock on
     * the list itself.
     */
    private static final List<Entry> QUEUE = Collections.synchronizedList(new ArrayList<>());

    /**
     * Queues a message class unless one with the same Class object is already queued. A duplicate
     * call returns without replacing anything, so the first caller's encoder, decoder and handler
     * win. The shared type parameter ties all three callbacks to the class.
     */
    public static <T> void add(
            Class<T> type,
            BiConsumer<T, FriendlyByteBuf> enc,
            Function<FriendlyByteBuf, T> dec,
            BiConsumer<T, Supplier<NetworkEvent.Context>> handler
    ) {
        synchronized (QUEUE) {
            for (Entry x : QUEUE) {
                // Identity comparison works here because a class loaded by one class loader has
                // exactly one Class object.
                if (x.type() == type) return;
            }
            QUEUE.add(new Entry(type, enc, dec, handler));
        }
    }

    /**
     * Queues the six messages this class knows about. Because it goes through add, a class someone
     * queued earlier keeps its callbacks, and running this again adds nothing new.
     */
    private static void explicit() {

        add(net.mcreator.spiderstitanfall.druid.GroveVisualMessage.class,
                net.mcreator.spiderstitanfall.druid.GroveVisualMessage::buffer,
                net.mcreator.spiderstitanfall.druid.GroveVisualMessage::new,
                net.mcreator.spiderstitanfall.druid.GroveVisualMessage::handler);

        add(net.mcreator.spiderstitanfall.races.RaceTags.Msg.class,
                net.mcreator.spiderstitanfall.races.RaceTags.Msg::buffer,
                net.mcreator.spiderstitanfall.races.RaceTags.Msg::new,
                net.mcreator.spiderstitanfall.races.RaceTags.Msg::handler);

        add(net.mcreator.spiderstitanfall.mobs.valkyrie.ValkyrieSkills.Unlock.class,
                net.mcreator.spiderstitanfall.mobs.valkyrie.ValkyrieSkills.Unlock::enc,
                net.mcreator.spiderstitanfall.mobs.valkyrie.ValkyrieSkills.Unlock::new,
                net.mcreator.spiderstitanfall.mobs.valkyrie.ValkyrieSkills.Unlock::handle);

        add(net.mcreator.spiderstitanfall.mobs.valkyrie.ValkyrieSkills.Sync.class,
                net.mcreator.spiderstitanfall.mobs.valkyrie.ValkyrieSkills.Sync::enc,
                net.mcreator.spiderstitanfall.mobs.valkyrie.ValkyrieSkills.Sync::new,
                net.mcreator.spiderstitanfall.mobs.valkyrie.ValkyrieSkills.Sync::handle);

        add(net.mcreator.spiderstitanfall.mobs.valkyrie.ValkyrieMenu.Rename.class,
                net.mcreator.spiderstitanfall.mobs.valkyrie.ValkyrieMenu.Rename::enc,
                net.mcreator.spiderstitanfall.mobs.valkyrie.ValkyrieMenu.Rename::new,
                net.mcreator.spiderstitanfall.mobs.valkyrie.ValkyrieMenu.Rename::handle);

        add(net.mcreator.spiderstitanfall.succubus.SuccubusAnimMessage.class,
                net.mcreator.spiderstitanfall.succubus.SuccubusAnimMessage::buffer,
                net.mcreator.spiderstitanfall.succubus.SuccubusAnimMessage::new,
                net.mcreator.spiderstitanfall.succubus.SuccubusAnimMessage::handler);
    }

    /**
     * The three callback casts below hold because add's signature ties each callback to the
     * entry's class. LOWEST priority runs this after higher-priority listeners of the same event.
     */
    @SuppressWarnings("unchecked")
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void setup(FMLCommonSetupEvent e) {
        // The body runs later through enqueueWork rather than directly in the listener. explicit
        // is called inside it so the built-in messages join the list just before the snapshot.
        e.enqueueWork(() -> {
            explicit();

            List<Entry> all;
            synchronized (QUEUE) {
                // Snapshot under the lock, so sorting and registering never iterate the shared
                // list while add could change it.
                all = new ArrayList<>(QUEUE);
            }
            // Register in a stable order so message ids match on client and server
            all.sort(Comparator.comparing(x -> x.type().getName()));

            // For the six built-in messages the order is: druid.GroveVisualMessage first, then
            // mobs.valkyrie.ValkyrieMenu$Rename, ValkyrieSkills$Sync, ValkyrieSkills$Unlock,
            // races.RaceTags$Msg, and last succubus.SuccubusAnimMessage. getName compares
            // character by character, and nested classes carry a dollar sign.
            for (Entry x : all) {
                SpidersTitanfallMod.addNetworkMessage(
                        x.type(),
                        (BiConsumer<Object, FriendlyByteBuf>) x.enc(),
                        (Function<FriendlyByteBuf, Object>) x.dec(),
                        (BiConsumer<Object, Supplier<NetworkEvent.Context>>) x.handler()
                );
            }
        });
    }
}
