// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.world.item.crafting;

import java.util.HashMap;
import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

/** A crafting recipe with a pattern: it matches at any offset in the grid, plain or mirrored. */
public class ShapedRecipe implements CraftingRecipe {
    final int width;
    final int height;
    final NonNullList<Ingredient> recipeItems;
    final ItemStack result;
    private final ResourceLocation id;
    final String group;

    public ShapedRecipe(ResourceLocation id, String group, int width, int height, NonNullList<Ingredient> recipeItems, ItemStack result) {
        this.id = id;
        this.group = group;
        this.width = width;
        this.height = height;
        this.recipeItems = recipeItems;
        this.result = result;
    }

    @Override
    public ResourceLocation m_6423_() {
        return id;
    }

    @Override
    public RecipeSerializer<?> m_7707_() {
        return RecipeSerializer.f_44076_;
    }

    @Override
    public ItemStack m_8043_(RegistryAccess registryAccess) {
        return result;
    }

    @Override
    public boolean m_8004_(int w, int h) {
        return w >= width && h >= height;
    }

    @Override
    public boolean m_5818_(CraftingContainer container, Level level) {
        for (int x = 0; x <= container.m_39347_() - width; x++)
            for (int y = 0; y <= container.m_39346_() - height; y++)
                if (matches(container, x, y, true) || matches(container, x, y, false))
                    return true;
        return false;
    }

    private boolean matches(CraftingContainer container, int ox, int oy, boolean mirrored) {
        for (int x = 0; x < container.m_39347_(); x++) {
            for (int y = 0; y < container.m_39346_(); y++) {
                int rx = x - ox;
                int ry = y - oy;
                Ingredient ingredient = Ingredient.f_43901_;
                if (rx >= 0 && ry >= 0 && rx < width && ry < height)
                    ingredient = recipeItems.get((mirrored ? width - rx - 1 : rx) + ry * width);
                if (!ingredient.test(container.m_8020_(x + y * container.m_39347_())))
                    return false;
            }
        }
        return true;
    }

    @Override
    public ItemStack m_5874_(CraftingContainer container, RegistryAccess registryAccess) {
        return m_8043_(registryAccess).m_41777_();
    }

    /** itemStackFromJson: {"item": id, "count": n, "nbt": {...}} */
    public static ItemStack m_151274_(JsonObject json) {
        Item item = m_151278_(json);
        int count = json.has("count") ? json.get("count").getAsInt() : 1;
        if (count < 1)
            throw new JsonSyntaxException("Invalid output count: " + count);
        ItemStack stack = new ItemStack(item, count);
        if (json.has("nbt") && json.get("nbt").isJsonObject())
            hostApplyNbt(stack.m_41784_(), json.getAsJsonObject("nbt"));
        return stack;
    }

    /** Copies plain JSON values (strings, ints, booleans, nested objects) into a tag. */
    private static void hostApplyNbt(net.minecraft.nbt.CompoundTag tag, JsonObject json) {
        for (Map.Entry<String, JsonElement> e : json.entrySet()) {
            JsonElement v = e.getValue();
            if (v.isJsonObject()) {
                net.minecraft.nbt.CompoundTag c = new net.minecraft.nbt.CompoundTag();
                hostApplyNbt(c, v.getAsJsonObject());
                tag.m_128365_(e.getKey(), c);
            } else if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isBoolean()) {
                tag.m_128379_(e.getKey(), v.getAsBoolean());
            } else if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isNumber()) {
                tag.m_128405_(e.getKey(), v.getAsInt());
            } else if (v.isJsonPrimitive()) {
                tag.m_128359_(e.getKey(), v.getAsString());
            }
        }
    }

    /** itemFromJson */
    public static Item m_151278_(JsonObject json) {
        if (!json.has("item"))
            throw new JsonSyntaxException("Missing item, expected to find a string");
        String id = json.get("item").getAsString();
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(id));
        if (item == null || item == Items.f_41852_)
            throw new JsonSyntaxException("Unknown item '" + id + "'");
        return item;
    }

    public static class Serializer implements RecipeSerializer<ShapedRecipe> {
        @Override
        public ShapedRecipe m_6729_(ResourceLocation id, JsonObject json) {
            String group = json.has("group") ? json.get("group").getAsString() : "";
            Map<String, Ingredient> key = new HashMap<>();
            for (Map.Entry<String, JsonElement> e : json.getAsJsonObject("key").entrySet()) {
                if (e.getKey().length() != 1)
                    throw new JsonSyntaxException("Invalid key entry: '" + e.getKey() + "' is an invalid symbol (must be 1 character only).");
                if (" ".equals(e.getKey()))
                    throw new JsonSyntaxException("Invalid key entry: ' ' is a reserved symbol.");
                key.put(e.getKey(), Ingredient.m_43917_(e.getValue()));
            }
            key.put(" ", Ingredient.f_43901_);
            // Unlike the game, this reader neither limits the pattern to three rows and three
            // columns (Forge's default size) nor rejects key symbols that the pattern never uses.
            String[] pattern = shrink(patternFromJson(json.getAsJsonArray("pattern")));
            int width = pattern[0].length();
            int height = pattern.length;
            NonNullList<Ingredient> items = NonNullList.m_122780_(width * height, Ingredient.f_43901_);
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    String symbol = pattern[y].substring(x, x + 1);
                    Ingredient ingredient = key.get(symbol);
                    if (ingredient == null)
                        throw new JsonSyntaxException("Pattern references symbol '" + symbol + "' but it's not defined in the key");
                    items.set(x + width * y, ingredient);
                }
            }
            ItemStack result = m_151274_(json.getAsJsonObject("result"));
            return new ShapedRecipe(id, group, width, height, items, result);
        }

        private static String[] patternFromJson(JsonArray array) {
            String[] rows = new String[array.size()];
            if (rows.length == 0)
                throw new JsonSyntaxException("Invalid pattern: empty pattern not allowed");
            for (int i = 0; i < rows.length; i++) {
                rows[i] = array.get(i).getAsString();
                if (i > 0 && rows[0].length() != rows[i].length())
                    throw new JsonSyntaxException("Invalid pattern: each row must be the same width");
            }
            return rows;
        }

        /** Cuts empty rows and columns off the pattern's edges. */
        private static String[] shrink(String[] rows) {
            int left = Integer.MAX_VALUE, right = -1, top = -1, bottom = -1;
            for (int y = 0; y < rows.length; y++) {
                String r = rows[y];
                int first = -1, last = -1;
                for (int x = 0; x < r.length(); x++) {
                    if (r.charAt(x) != ' ') {
                        if (first < 0)
                            first = x;
                        last = x;
                    }
                }
                if (first >= 0) {
                    if (top < 0)
                        top = y;
                    bottom = y;
                    left = Math.min(left, first);
                    right = Math.max(right, last);
                }
            }
            if (top < 0)
                return new String[0];
            String[] out = new String[bottom - top + 1];
            for (int y = top; y <= bottom; y++)
                out[y - top] = rows[y].substring(left, right + 1);
            return out;
        }

        @Override
        public ShapedRecipe m_8005_(ResourceLocation id, FriendlyByteBuf buf) {
            int width = buf.m_130242_();
            int height = buf.m_130242_();
            String group = buf.m_130277_();
            NonNullList<Ingredient> items = NonNullList.m_122780_(width * height, Ingredient.f_43901_);
            for (int i = 0; i < items.size(); i++)
                items.set(i, Ingredient.m_43940_(buf));
            ItemStack result = buf.m_130267_();
            return new ShapedRecipe(id, group, width, height, items, result);
        }

        @Override
        public void m_6178_(FriendlyByteBuf buf, ShapedRecipe recipe) {
            // The game also reads the JSON's category and show_notification fields and writes the
            // crafting book category after the group and a notification flag after the result;
            // this stub has neither, so its bytes differ from the game's.
            buf.m_130130_(recipe.width);
            buf.m_130130_(recipe.height);
            buf.m_130070_(recipe.group);
            for (Ingredient i : recipe.recipeItems)
                i.m_43923_(buf);
            buf.m_130055_(recipe.result);
        }
    }
}
