// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package host;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.EntityAttributeModificationEvent;
import net.minecraftforge.event.entity.SpawnPlacementRegisterEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.ParallelDispatchEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.network.simple.SimpleChannel;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

/**
 * The host's part: does what Forge and the game do to load the mod and no more. Reads
 * META-INF/mods.toml, constructs the @Mod class, registers its event subscribers, fires the
 * registration and setup events in Forge's order, then runs an integrated game: a server with a level
 * for each dimension, one player, and the client in the same process.
 */
public final class Launcher {
    /** Registries in the order the game fires their RegisterEvent; the rest follow in the order they were made. */
    private static final List<ResourceKey<? extends Registry<?>>> ORDER = List.of(Registries.SOUND_EVENT,
            net.minecraftforge.registries.ForgeRegistries.Keys.FLUID_TYPES, Registries.f_256747_, Registries.FLUID, Registries.f_256913_);
    /** Vanilla content holders, loaded so their entries are in the registries before the mod's. */
    private static final String[] VANILLA = {"net.minecraft.sounds.SoundEvents", "net.minecraft.world.level.block.Blocks",
            "net.minecraft.world.level.material.Fluids", "net.minecraft.world.item.Items", "net.minecraft.world.entity.EntityType",
            "net.minecraft.world.effect.MobEffects", "net.minecraft.world.item.enchantment.Enchantments", "net.minecraft.core.particles.ParticleTypes",
            "net.minecraft.world.entity.ai.attributes.Attributes", "net.minecraft.world.damagesource.DamageTypes",
            "net.minecraft.world.level.block.entity.BlockEntityType", "net.minecraft.world.inventory.MenuType",
            "net.minecraft.world.item.crafting.RecipeType", "net.minecraft.world.item.crafting.RecipeSerializer",
            "net.minecraft.world.level.levelgen.feature.Feature", "net.minecraft.world.entity.decoration.PaintingVariants", "net.minecraftforge.common.ForgeMod"};

    private static Game game;

    private Launcher() {
    }

    public static void main(String[] args) {
        int ticks = args.length > 0 ? Integer.parseInt(args[0]) : 100;
        Game g = boot();
        System.out.println("Loaded mod " + g.modId + " (" + g.mod.getClass().getName() + ")");
        System.out.println("Subscribers on the MOD bus (" + g.modSubscribers.size() + "):");
        g.modSubscribers.forEach(c -> System.out.println("  " + c.getName()));
        System.out.println("Subscribers on the FORGE bus (" + g.forgeSubscribers.size() + "):");
        g.forgeSubscribers.forEach(c -> System.out.println("  " + c.getName()));
        System.out.println("Registries holding the mod's entries:");
        for (ForgeRegistry<?> r : ForgeRegistry.all()) {
            long n = r.getKeys().stream().filter(k -> k.m_135827_().equals(g.modId)).count();
            if (n > 0)
                System.out.println("  " + r.getRegistryKey().m_135782_() + ": " + n);
        }
        for (java.lang.reflect.Field f : g.mod.getClass().getFields()) {
            try {
                if (f.get(null) instanceof SimpleChannel channel) {
                    System.out.println("Message types on " + f.getName() + ":");
                    channel.registeredTypes().forEach(t -> System.out.println("  " + channel.idOf(t) + " " + t.getName()));
                }
            } catch (IllegalAccessException | NullPointerException e) {
                // not a static channel
            }
        }
        System.out.println("Levels: " + g.server.m_129785_());
        g.tick(ticks);
        System.out.println("Ran " + ticks + " ticks; server tick count " + g.server.m_129921_() + "; player " + g.player.m_6302_()
                + " at " + g.player.m_20182_() + " with " + g.player.m_21223_() + " health");
        System.exit(0);
    }

    /** Boots the game once per process and returns it; later calls return the same game. */
    public static synchronized Game boot() {
        if (game == null)
            game = load();
        return game;
    }

    private static Game load() {
        try {
            // Always runs as the client dist, so a subscriber marked only for the dedicated server
            // is never registered here; Forge takes the dist from how the game was launched.
            FMLEnvironment.dist = net.minecraftforge.api.distmarker.Dist.CLIENT;
            ClassLoader loader = Launcher.class.getClassLoader();
            URL toml = loader.getResource("META-INF/mods.toml");
            if (toml == null)
                throw new IllegalStateException("No META-INF/mods.toml on the classpath");
            String text;
            try (InputStream in = toml.openStream()) {
                text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            // Only the first modId in mods.toml is loaded, while Forge loads every mod the file
            // lists.
            Matcher m = Pattern.compile("modId\\s*=\\s*\"([a-z0-9_]+)\"").matcher(text);
            if (!m.find())
                throw new IllegalStateException("mods.toml names no modId");
            String modId = m.group(1);
            Path root = rootOf(toml);
            List<Class<?>> classes = scan(root, loader);

            Class<?> modClass = classes.stream().filter(c -> c.isAnnotationPresent(Mod.class) && c.getAnnotation(Mod.class).value().equals(modId))
                    .findFirst().orElseThrow(() -> new IllegalStateException("No @Mod(\"" + modId + "\") class"));
            ModList.get().hostAdd(modId);
            RegisterEvent.activeNamespace = modId;
            IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
            Object mod = modClass.getConstructor().newInstance();

            List<Class<?>> onMod = new ArrayList<>();
            List<Class<?>> onForge = new ArrayList<>();
            for (Class<?> c : classes) {
                Mod.EventBusSubscriber sub = c.getAnnotation(Mod.EventBusSubscriber.class);
                if (sub == null || !List.of(sub.value()).contains(FMLEnvironment.dist))
                    continue;
                if (sub.bus() == Mod.EventBusSubscriber.Bus.MOD) {
                    modBus.register(c);
                    onMod.add(c);
                } else {
                    MinecraftForge.EVENT_BUS.register(c);
                    onForge.add(c);
                }
            }

            for (String v : VANILLA) {
                try {
                    Class.forName(v, true, loader);
                } catch (ClassNotFoundException absent) {
                    // that holder isn't part of the stand-in
                }
            }
            List<ResourceKey<? extends Registry<?>>> keys = new ArrayList<>(ORDER);
            for (ForgeRegistry<?> r : List.copyOf(ForgeRegistry.all()))
                if (!keys.contains(r.getRegistryKey()))
                    keys.add(r.getRegistryKey());
            for (ResourceKey<? extends Registry<?>> key : List.copyOf(keys))
                modBus.post(new RegisterEvent(key));
            for (ForgeRegistry<?> r : List.copyOf(ForgeRegistry.all()))
                if (!keys.contains(r.getRegistryKey()))
                    modBus.post(new RegisterEvent(r.getRegistryKey()));

            Map<EntityType<? extends LivingEntity>, AttributeSupplier> attributes = new HashMap<>();
            modBus.post(new EntityAttributeCreationEvent(attributes));
            DefaultAttributes.hostPut(attributes);
            modBus.post(new SpawnPlacementRegisterEvent());
            EntityAttributeModificationEvent modification = new EntityAttributeModificationEvent();
            modBus.post(modification);
            modification.hostChanges().forEach((type, changes) -> changes.forEach((attribute, value) -> DefaultAttributes.hostAdd(type, attribute, value)));
            runSetup(modBus, new FMLCommonSetupEvent());

            Minecraft client = Minecraft.m_91087_();
            client.hostRegisterClient(modBus, modId);
            runSetup(modBus, new FMLClientSetupEvent());
            client.hostBuildRenderers(modBus);

            Map<ResourceKey<CreativeModeTab>, List<net.minecraft.world.item.ItemStack>> tabs = new HashMap<>();
            ForgeRegistry<CreativeModeTab> tabRegistry = ForgeRegistry.of(Registries.f_279569_);
            List<ResourceKey<CreativeModeTab>> tabKeys = new ArrayList<>(net.minecraft.world.item.CreativeModeTabs.hostKeys());
            tabRegistry.getKeys().forEach(id -> tabKeys.add(ResourceKey.m_135785_(Registries.f_279569_, id)));
            for (ResourceKey<CreativeModeTab> key : tabKeys) {
                // As Forge builds a tab: the tab's own display items first, then what the event's listeners add.
                CreativeModeTab tab = tabRegistry.getValue(key.m_135782_());
                BuildCreativeModeTabContentsEvent e = new BuildCreativeModeTabContentsEvent(tab, key);
                if (tab != null) {
                    // Contents are built once at boot, with operator permissions passed as true.
                    // The game instead rebuilds them when the enabled features or the player's
                    // permissions change.
                    tab.m_269498_(new CreativeModeTab.ItemDisplayParameters(net.minecraft.world.flag.FeatureFlags.f_244377_, true));
                    e.m_246601_(tab.m_261235_());
                }
                modBus.post(e);
                tabs.put(e.getTabKey(), e.hostEntries());
            }

            MinecraftServer server = new MinecraftServer();
            for (ResourceKey<Level> dim : dimensions(root))
                server.addLevel(new ServerLevel(server, dim));
            ServerLevel overworld = server.m_129783_();
            // The stand-in generates no terrain: the player spawns on a plain stone platform.
            for (int x = -4; x <= 4; x++)
                for (int z = -4; z <= 4; z++)
                    overworld.m_46597_(new net.minecraft.core.BlockPos(x, 63, z), net.minecraft.world.level.block.Blocks.f_50069_.m_49966_());
            GameProfile profile = new GameProfile(UUID.nameUUIDFromBytes("Player".getBytes(StandardCharsets.UTF_8)), "Player");
            ServerPlayer player = new ServerPlayer(server, overworld, profile);
            player.m_6034_(0.5, 64, 0.5);
            overworld.m_7967_(player);
            SimpleChannel.connectedPlayer = player;

            ClientLevel clientLevel = new ClientLevel(overworld.m_46472_());
            LocalPlayer localPlayer = new LocalPlayer(clientLevel, profile);
            localPlayer.m_6034_(0.5, 64, 0.5);
            // the login packet gives the client its player's entity id; the client level holds its own player
            localPlayer.m_20234_(player.m_19879_());
            client.hostSetWorld(clientLevel, localPlayer);
            clientLevel.m_7967_(localPlayer);
            server.m_6846_().addPlayer(player);

            return new Game(modId, mod, modBus, Collections.unmodifiableList(onMod), Collections.unmodifiableList(onForge), server, overworld,
                    player, client, Collections.unmodifiableMap(tabs));
        } catch (ReflectiveOperationException | IOException e) {
            throw new IllegalStateException("Could not load the mod", e);
        }
    }

    private static void runSetup(IEventBus bus, ParallelDispatchEvent event) {
        bus.post(event);
        event.runWork();
    }

    /** The overworld, the nether and the end, then each dimension the mod's data names. */
    private static List<ResourceKey<Level>> dimensions(Path root) throws IOException {
        List<ResourceKey<Level>> dims = new ArrayList<>(List.of(Level.f_46428_, Level.f_46429_, Level.f_46430_));
        Path data = root.resolve("data");
        if (Files.isDirectory(data)) {
            try (Stream<Path> files = Files.walk(data)) {
                for (Path p : files.sorted().toList()) {
                    Path rel = data.relativize(p);
                    // Only files directly under data/<namespace>/dimension are taken, and only
                    // from the mod's own root. The game also reads nested paths there and
                    // dimensions from other data packs.
                    if (rel.getNameCount() == 3 && rel.getName(1).toString().equals("dimension") && rel.toString().endsWith(".json")) {
                        String name = rel.getName(2).toString();
                        dims.add(ResourceKey.m_135785_(Registries.f_256858_,
                                new ResourceLocation(rel.getName(0).toString(), name.substring(0, name.length() - 5))));
                    }
                }
            }
        }
        return dims;
    }

    private static Path rootOf(URL toml) throws IOException {
        try {
            URI uri = toml.toURI();
            if (uri.getScheme().equals("jar")) {
                FileSystem fs;
                try {
                    fs = FileSystems.newFileSystem(uri, Map.of());
                } catch (java.nio.file.FileSystemAlreadyExistsException e) {
                    fs = FileSystems.getFileSystem(uri);
                }
                return fs.getPath("/");
            }
            return Path.of(uri).getParent().getParent();
        } catch (java.net.URISyntaxException e) {
            throw new IOException(e);
        }
    }

    /** Every class beside mods.toml, loaded without running its initialiser, as Forge's scan finds them. */
    private static List<Class<?>> scan(Path root, ClassLoader loader) throws IOException {
        List<Class<?>> out = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path p : files.filter(f -> f.toString().endsWith(".class")).sorted().toList()) {
                String name = root.relativize(p).toString().replace('/', '.').replace('\\', '.');
                name = name.substring(0, name.length() - ".class".length());
                try {
                    // Each class is loaded so its annotations can be read, and one that fails to
                    // link stops the boot. Forge's scan reads annotations from the class bytes
                    // without loading the classes.
                    out.add(Class.forName(name, false, loader));
                } catch (ClassNotFoundException | LinkageError e) {
                    throw new IllegalStateException("Could not load " + name, e);
                }
            }
        }
        return out;
    }
}
