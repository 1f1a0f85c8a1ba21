// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.world.item.crafting;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import net.minecraft.core.NonNullList;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Every loaded recipe, by type and id. The host loads the recipe files found on the classpath at
 * data/NAMESPACE/recipes/PATH.json, each through the serializer its "type" names.
 */
public class RecipeManager {
    private static RecipeManager shared;

    private final Map<RecipeType<?>, Map<ResourceLocation, Recipe<?>>> recipes = new LinkedHashMap<>();
    private final Map<ResourceLocation, Recipe<?>> byName = new LinkedHashMap<>();

    public RecipeManager() {
    }

    /** Host: the server's one recipe manager, loaded from the classpath on first use. */
    public static synchronized RecipeManager hostShared() {
        if (shared == null) {
            shared = new RecipeManager();
            shared.hostLoadFromClasspath();
        }
        return shared;
    }

    /** Host: reads every data/*&#47;recipes/**.json on the classpath. */
    public void hostLoadFromClasspath() {
        // The vanilla types and serializers register themselves when first touched.
        RecipeType.f_44107_.toString();
        RecipeSerializer.f_44076_.toString();
        Map<ResourceLocation, JsonElement> files = new java.util.TreeMap<>(Comparator.comparing(ResourceLocation::toString));
        try {
            ClassLoader loader = Thread.currentThread().getContextClassLoader();
            if (loader == null)
                loader = RecipeManager.class.getClassLoader();
            Enumeration<URL> roots = loader.getResources("data");
            while (roots.hasMoreElements())
                collect(roots.nextElement(), files);
        } catch (IOException e) {
            // a class path that can't be scanned gives no recipes
        }
        m_5787_(files);
    }

    private void collect(URL root, Map<ResourceLocation, JsonElement> files) throws IOException {
        if ("file".equals(root.getProtocol())) {
            Path dataDir;
            try {
                dataDir = Paths.get(root.toURI());
            } catch (URISyntaxException e) {
                return;
            }
            try (Stream<Path> walk = Files.walk(dataDir)) {
                for (Path p : walk.filter(Files::isRegularFile).collect(Collectors.toList())) {
                    String rel = dataDir.relativize(p).toString().replace('\\', '/');
                    addFile(rel, () -> Files.newInputStream(p), files);
                }
            }
        } else if ("jar".equals(root.getProtocol())) {
            JarURLConnection conn = (JarURLConnection) root.openConnection();
            conn.setUseCaches(false);
            try (JarFile jar = conn.getJarFile()) {
                Enumeration<JarEntry> entries = jar.entries();
                while (entries.hasMoreElements()) {
                    JarEntry entry = entries.nextElement();
                    if (entry.isDirectory() || !entry.getName().startsWith("data/"))
                        continue;
                    addFile(entry.getName().substring("data/".length()), () -> jar.getInputStream(entry), files);
                }
            }
        }
    }

    private interface Opener {
        InputStream open() throws IOException;
    }

    private void addFile(String rel, Opener opener, Map<ResourceLocation, JsonElement> files) {
        // rel = NAMESPACE/recipes/PATH.json
        int slash = rel.indexOf('/');
        if (slash < 0 || !rel.startsWith("recipes/", slash + 1) || !rel.endsWith(".json"))
            return;
        String namespace = rel.substring(0, slash);
        String path = rel.substring(slash + 1 + "recipes/".length(), rel.length() - ".json".length());
        ResourceLocation id = new ResourceLocation(namespace, path);
        // When two classpath roots hold the same id, the first one scanned is kept, whereas the
        // game lets a higher data pack override a lower one.
        if (files.containsKey(id))
            return;
        try (InputStream in = opener.open(); Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            files.put(id, JsonParser.parseReader(reader));
        } catch (IOException | JsonParseException e) {
            // an unreadable file is skipped
        }
    }

    /** apply: builds the recipes of parsed JSON files, skipping the bad ones */
    protected void m_5787_(Map<ResourceLocation, JsonElement> files) {
        recipes.clear();
        byName.clear();
        for (Map.Entry<ResourceLocation, JsonElement> e : files.entrySet()) {
            ResourceLocation id = e.getKey();
            if (id.m_135815_().startsWith("_"))
                continue;
            try {
                JsonObject json = e.getValue().getAsJsonObject();
                if (!conditionsMet(json))
                    continue;
                hostAdd(m_44045_(id, json));
            } catch (RuntimeException ex) {
                // a bad recipe is skipped
            }
        }
    }

    /** Forge's "conditions": only forge:mod_loaded, forge:not, forge:true/false are understood. */
    private static boolean conditionsMet(JsonObject json) {
        if (!json.has("conditions"))
            return true;
        JsonArray conditions = json.getAsJsonArray("conditions");
        for (JsonElement c : conditions)
            if (!condition(c.getAsJsonObject()))
                return false;
        return true;
    }

    private static boolean condition(JsonObject c) {
        String type = c.has("type") ? c.get("type").getAsString() : "";
        switch (type) {
            case "forge:mod_loaded": {
                String mod = c.get("modid").getAsString();
                return mod.equals("minecraft") || mod.equals("forge") || ModList.get().isLoaded(mod);
            }
            case "forge:not":
                return !condition(c.getAsJsonObject("value"));
            case "forge:true":
                return true;
            case "forge:false":
                return false;
            // An unknown condition type passes here, and forge:and, forge:or, forge:item_exists
            // and forge:tag_empty are not understood; Forge reads those and throws on an unknown
            // type, so such a recipe is skipped in the game.
            default:
                return true;
        }
    }

    /** Host: adds (or replaces) one recipe, as a try's own recipe would be. */
    public void hostAdd(Recipe<?> recipe) {
        recipes.computeIfAbsent(recipe.m_6671_(), t -> new LinkedHashMap<>()).put(recipe.m_6423_(), recipe);
        byName.put(recipe.m_6423_(), recipe);
    }

    /** Host: adds a recipe given as JSON text. */
    public Recipe<?> hostAddJson(ResourceLocation id, String json) {
        Recipe<?> r = m_44045_(id, JsonParser.parseString(json).getAsJsonObject());
        hostAdd(r);
        return r;
    }

    /** getRecipeFor: the first recipe of the type that matches the container */
    @SuppressWarnings("unchecked")
    public <C extends Container, T extends Recipe<C>> Optional<T> m_44015_(RecipeType<T> type, C container, Level level) {
        for (Recipe<?> r : byType(type).values()) {
            T recipe = (T) r;
            if (recipe.m_5818_(container, level))
                return Optional.of(recipe);
        }
        return Optional.empty();
    }

    private Map<ResourceLocation, Recipe<?>> byType(RecipeType<?> type) {
        return recipes.getOrDefault(type, Map.of());
    }

    /** getRemainingItemsFor: the matching recipe's remainders, or the container's own stacks when none matches */
    public <C extends Container, T extends Recipe<C>> NonNullList<ItemStack> m_44069_(RecipeType<T> type, C container, Level level) {
        Optional<T> recipe = m_44015_(type, container, level);
        if (recipe.isPresent())
            return recipe.get().m_7457_(container);
        NonNullList<ItemStack> out = NonNullList.m_122780_(container.m_6643_(), ItemStack.f_41583_);
        for (int i = 0; i < out.size(); i++)
            out.set(i, container.m_8020_(i));
        return out;
    }

    /** byKey */
    public Optional<? extends Recipe<?>> m_44043_(ResourceLocation id) {
        return Optional.ofNullable(byName.get(id));
    }

    /** getRecipes */
    public Collection<Recipe<?>> m_44051_() {
        return new ArrayList<>(byName.values());
    }

    /** fromJson: the recipe of one file through its type's serializer */
    public static Recipe<?> m_44045_(ResourceLocation id, JsonObject json) {
        if (!json.has("type"))
            throw new JsonSyntaxException("Missing type, expected to find a string");
        String type = json.get("type").getAsString();
        RecipeSerializer<?> serializer = ForgeRegistries.RECIPE_SERIALIZERS.getValue(new ResourceLocation(type));
        if (serializer == null)
            throw new JsonSyntaxException("Invalid or unsupported recipe type '" + type + "'");
        return serializer.m_6729_(id, json);
    }

    /** replaceRecipes */
    public void m_44024_(Iterable<Recipe<?>> all) {
        recipes.clear();
        byName.clear();
        for (Recipe<?> r : all)
            hostAdd(r);
    }
}
