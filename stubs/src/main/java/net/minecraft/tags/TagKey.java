// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.tags;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * A named set of registry entries. The stand-in keeps tag members in a host map: code binds values
 * with hostBind, and a tag file data/ns/tags/dir/path.json on the class path adds members by id (with
 * "#ns:path" references to other tags) the first time the tag is asked about.
 */
public final class TagKey<T> {
    private static final Map<TagKey<?>, TagKey<?>> INTERNED = new ConcurrentHashMap<>();
    private static final Map<TagKey<?>, Set<Object>> MEMBERS = new ConcurrentHashMap<>();
    private static final Map<TagKey<?>, Set<ResourceLocation>> MEMBER_IDS = new ConcurrentHashMap<>();
    private static final Set<TagKey<?>> LOADED = ConcurrentHashMap.newKeySet();

    private final ResourceKey<? extends Registry<T>> registry;
    private final ResourceLocation location;

    private TagKey(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
        this.registry = registry;
        this.location = location;
    }

    /** create(registry, id): one shared instance per registry and id */
    @SuppressWarnings("unchecked")
    public static <T> TagKey<T> m_203882_(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
        return (TagKey<T>) INTERNED.computeIfAbsent(new TagKey<>(registry, location), k -> k);
    }

    public ResourceKey<? extends Registry<T>> registry() { return registry; }

    public ResourceLocation location() { return location; }

    /** Host: puts values into the tag. */
    @SafeVarargs
    public static <T> void hostBind(TagKey<T> tag, T... values) {
        Set<Object> s = MEMBERS.computeIfAbsent(tag, k -> ConcurrentHashMap.newKeySet());
        Collections.addAll(s, values);
    }

    /** Host: puts ids into the tag (resolved against the registry when asked). */
    public static void hostBindIds(TagKey<?> tag, ResourceLocation... ids) {
        Set<ResourceLocation> s = MEMBER_IDS.computeIfAbsent(tag, k -> ConcurrentHashMap.newKeySet());
        Collections.addAll(s, ids);
    }

    /** Host: whether the value is in the tag (bound directly, or by its registry id). */
    public boolean hostContains(Object value) {
        if (value == null) return false;
        load();
        Set<Object> s = MEMBERS.get(this);
        if (s != null && s.contains(value)) return true;
        Set<ResourceLocation> ids = MEMBER_IDS.get(this);
        if (ids == null || ids.isEmpty()) return false;
        ResourceLocation id = idOf(value);
        return id != null && ids.contains(id);
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    private ResourceLocation idOf(Object value) {
        String reg = registry.m_135782_().m_135815_();
        try {
            switch (reg) {
                case "block": return ((net.minecraftforge.registries.IForgeRegistry) ForgeRegistries.BLOCKS).getKey(value);
                case "item": return ((net.minecraftforge.registries.IForgeRegistry) ForgeRegistries.ITEMS).getKey(value);
                case "entity_type": return ((net.minecraftforge.registries.IForgeRegistry) ForgeRegistries.ENTITY_TYPES).getKey(value);
                case "fluid": return ((net.minecraftforge.registries.IForgeRegistry) ForgeRegistries.FLUIDS).getKey(value);
                // Tags of any other registry, such as biome or damage_type, get null here, so they
                // match only values put in with hostBind and never ids from a tag file.
                default: return null;
            }
        } catch (ClassCastException e) {
            return null;
        }
    }

    private static String dir(String registryPath) {
        switch (registryPath) {
            case "block": return "blocks";
            case "item": return "items";
            case "entity_type": return "entity_types";
            case "fluid": return "fluids";
            case "game_event": return "game_events";
            default: return registryPath;
        }
    }

    private void load() {
        if (!LOADED.add(this)) return;
        String path = "data/" + location.m_135827_() + "/tags/" + dir(registry.m_135782_().m_135815_()) + "/"
                + location.m_135815_() + ".json";
        // Only the first file on the class path with this name is read, whereas the game merges
        // the tag files of one id from every pack unless one sets replace. The replace flag and
        // each entry's required flag are not read here.
        try (InputStream in = TagKey.class.getClassLoader().getResourceAsStream(path)) {
            if (in == null) return;
            JsonObject json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            for (JsonElement e : json.getAsJsonArray("values")) {
                String v = e.isJsonObject() ? e.getAsJsonObject().get("id").getAsString() : e.getAsString();
                if (v.startsWith("#")) {
                    TagKey<T> inner = m_203882_(registry, new ResourceLocation(v.substring(1)));
                    inner.load();
                    Set<Object> vals = MEMBERS.get(inner);
                    if (vals != null) MEMBERS.computeIfAbsent(this, k -> ConcurrentHashMap.newKeySet()).addAll(vals);
                    Set<ResourceLocation> ids = MEMBER_IDS.get(inner);
                    if (ids != null) MEMBER_IDS.computeIfAbsent(this, k -> ConcurrentHashMap.newKeySet()).addAll(ids);
                } else {
                    hostBindIds(this, new ResourceLocation(v));
                }
            }
        } catch (java.io.IOException | RuntimeException e) {
            throw new IllegalStateException("Bad tag file " + path + ": " + e.getMessage(), e);
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof TagKey<?> t && t.registry.equals(registry) && t.location.equals(location);
    }

    @Override
    public int hashCode() { return registry.hashCode() * 31 + location.hashCode(); }

    @Override
    public String toString() { return "TagKey[" + registry.m_135782_() + " / " + location + "]"; }
}
