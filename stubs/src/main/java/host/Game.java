// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package host;

import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.IEventBus;

/** The running integrated game that Launcher.boot() gives to tests and tries. */
public final class Game {
    public final String modId;
    public final Object mod;
    public final IEventBus modBus;
    public final List<Class<?>> modSubscribers;
    public final List<Class<?>> forgeSubscribers;
    public final MinecraftServer server;
    public final ServerLevel overworld;
    public final ServerPlayer player;
    public final Minecraft client;
    /** What each creative tab got from BuildCreativeModeTabContentsEvent. */
    public final Map<ResourceKey<CreativeModeTab>, List<ItemStack>> tabContents;

    Game(String modId, Object mod, IEventBus modBus, List<Class<?>> modSubscribers, List<Class<?>> forgeSubscribers, MinecraftServer server,
            ServerLevel overworld, ServerPlayer player, Minecraft client, Map<ResourceKey<CreativeModeTab>, List<ItemStack>> tabContents) {
        this.modId = modId;
        this.mod = mod;
        this.modBus = modBus;
        this.modSubscribers = modSubscribers;
        this.forgeSubscribers = forgeSubscribers;
        this.server = server;
        this.overworld = overworld;
        this.player = player;
        this.client = client;
        this.tabContents = tabContents;
    }

    public ServerLevel level(ResourceKey<Level> dimension) {
        return server.m_129880_(dimension);
    }

    /** Runs n game ticks: the server's, then the client's. */
    public void tick(int n) {
        for (int i = 0; i < n; i++) {
            server.tickHost();
            client.tickHost();
        }
    }
}
