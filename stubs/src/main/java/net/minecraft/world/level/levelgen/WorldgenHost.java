// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.world.level.levelgen;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;
import net.minecraft.world.level.levelgen.feature.treedecorators.TreeDecorator;
import net.minecraft.world.level.levelgen.feature.treedecorators.TreeDecoratorType;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureType;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;

/**
 * Host only: how the stand-in reads the few world-generation files it uses from the class path
 * (data/ns/worldgen/configured_feature/*.json and data/ns/worldgen/structure/*.json) when the
 * configured-feature or structure registry is asked for an id it does not hold. A configured
 * feature of type minecraft:tree becomes the stand-in's plain tree (trunk block, leaf block,
 * decorators); any other type is the registered feature with its configuration decoded.
 */
public final class WorldgenHost {
    private static boolean installed;

    private WorldgenHost() { }

    public static synchronized void install() {
        if (installed) return;
        installed = true;
        ForgeRegistry.of(Registries.f_256911_).hostLoader(WorldgenHost::configuredFeature);
        ForgeRegistry.of(Registries.f_256944_).hostLoader(WorldgenHost::structure);
    }

    public static JsonObject read(String path) {
        InputStream in = WorldgenHost.class.getClassLoader().getResourceAsStream(path);
        if (in == null) return null;
        try (InputStreamReader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalArgumentException("Bad data file " + path + ": " + e.getMessage(), e);
        }
    }

    /** A configured feature from its file, or null when there is none. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static ConfiguredFeature<?, ?> configuredFeature(ResourceLocation id) {
        JsonObject json = read("data/" + id.m_135827_() + "/worldgen/configured_feature/" + id.m_135815_() + ".json");
        if (json == null || !json.has("type")) return null;
        ResourceLocation type = new ResourceLocation(json.get("type").getAsString());
        JsonObject config = json.has("config") && json.get("config").isJsonObject() ? json.getAsJsonObject("config") : new JsonObject();
        if (type.toString().equals("minecraft:tree")) return new ConfiguredFeature<>(Feature.TREE, tree(config));
        Feature feature = ForgeRegistries.FEATURES.getValue(type);
        if (feature == null) return null;
        FeatureConfiguration fc = (FeatureConfiguration) feature.hostConfigCodec().hostDecode(config);
        return new ConfiguredFeature(feature, fc);
    }

    /** A structure from its file, or null when there is none. */
    public static Structure structure(ResourceLocation id) {
        JsonObject json = read("data/" + id.m_135827_() + "/worldgen/structure/" + id.m_135815_() + ".json");
        if (json == null || !json.has("type")) return null;
        StructureType<?> type = ForgeRegistry.of(Registries.f_256938_).getValue(new ResourceLocation(json.get("type").getAsString()));
        return type == null ? null : type.codec().hostDecode(json);
    }

    static TreeConfiguration tree(JsonObject c) {
        // The game's state providers can choose among weighted or noise-picked states for each
        // block; here only the first state object that firstState finds is used for every trunk or
        // leaf block.
        BlockState trunk = state(firstState(c.get("trunk_provider")));
        BlockState foliage = state(firstState(c.get("foliage_provider")));
        // The game's trunk placer adds a random extra height from height_rand_a and height_rand_b;
        // this stub reads only base_height, so every tree from one file has the same trunk length,
        // 5 when the key is missing.
        int height = 5;
        if (c.has("trunk_placer") && c.get("trunk_placer").isJsonObject()) {
            JsonObject tp = c.getAsJsonObject("trunk_placer");
            if (tp.has("base_height")) height = tp.get("base_height").getAsInt();
        }
        // The game draws the foliage radius from an int provider; this stub takes a fixed number,
        // the provider's value, or a uniform range's min_inclusive, so a range never widens the
        // leaves; a missing radius gives 2.
        int radius = 2;
        if (c.has("foliage_placer") && c.get("foliage_placer").isJsonObject()) {
            JsonElement r = c.getAsJsonObject("foliage_placer").get("radius");
            if (r != null && r.isJsonPrimitive()) radius = r.getAsInt();
            else if (r != null && r.isJsonObject() && r.getAsJsonObject().has("value")) {
                JsonElement v = r.getAsJsonObject().get("value");
                if (v.isJsonPrimitive()) radius = v.getAsInt();
                else if (v.isJsonObject() && v.getAsJsonObject().has("min_inclusive")) radius = v.getAsJsonObject().get("min_inclusive").getAsInt();
            }
        }
        List<TreeDecorator> decorators = new ArrayList<>();
        if (c.has("decorators") && c.get("decorators").isJsonArray()) {
            for (JsonElement d : c.getAsJsonArray("decorators")) {
                if (!d.isJsonObject() || !d.getAsJsonObject().has("type")) continue;
                TreeDecoratorType<?> t = decoratorType(new ResourceLocation(d.getAsJsonObject().get("type").getAsString()));
                if (t != null) decorators.add(t.hostCodec().hostDecode(d));
            }
        }
        if (trunk == null || foliage == null) throw new IllegalArgumentException("tree without trunk or foliage block: " + c);
        return new TreeConfiguration(trunk, foliage, Math.max(1, height), Math.max(0, radius), decorators);
    }

    static TreeDecoratorType<?> decoratorType(ResourceLocation id) {
        ForgeRegistry<TreeDecoratorType<?>> reg = ForgeRegistry.of(Registries.TREE_DECORATOR_TYPE);
        TreeDecoratorType<?> t = reg.getValue(id);
        if (t != null) return t;
        // The game finds decorator types by full id only; this stub falls back to the first
        // registered type whose path matches, whatever its namespace.
        for (ResourceLocation k : reg.getKeys()) if (k.m_135815_().equals(id.m_135815_())) return reg.getValue(k);
        return null;
    }

    /** The first {"Name": ..., "Properties": ...} object inside a state provider. */
    static JsonObject firstState(JsonElement e) {
        if (e == null) return null;
        if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("Name")) return o;
            for (Map.Entry<String, JsonElement> en : o.entrySet()) {
                JsonObject f = firstState(en.getValue());
                if (f != null) return f;
            }
        } else if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                JsonObject f = firstState(x);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** A block state from {"Name": id, "Properties": {...}}. */
    public static BlockState state(JsonObject o) {
        if (o == null) return null;
        Block block = ForgeRegistries.BLOCKS.getValue(new ResourceLocation(o.get("Name").getAsString()));
        if (block == null) throw new IllegalArgumentException("Unknown block " + o.get("Name"));
        BlockState s = block.m_49966_();
        if (o.has("Properties")) {
            for (Map.Entry<String, JsonElement> p : o.getAsJsonObject("Properties").entrySet()) {
                Property<?> prop = block.m_49965_().m_61081_(p.getKey());
                if (prop != null) s = with(s, prop, p.getValue().getAsString());
            }
        }
        return s;
    }

    private static <T extends Comparable<T>> BlockState with(BlockState s, Property<T> prop, String value) {
        return prop.m_6215_(value).map(v -> s.m_61124_(prop, v)).orElse(s);
    }
}
