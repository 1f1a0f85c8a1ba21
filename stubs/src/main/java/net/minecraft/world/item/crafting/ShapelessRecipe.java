// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.world.item.crafting;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.util.RecipeMatcher;

/** A crafting recipe of ingredients in any position: each filled cell takes exactly one ingredient. */
public class ShapelessRecipe implements CraftingRecipe {
    private final ResourceLocation id;
    final String group;
    final ItemStack result;
    final NonNullList<Ingredient> ingredients;

    public ShapelessRecipe(ResourceLocation id, String group, ItemStack result, NonNullList<Ingredient> ingredients) {
        this.id = id;
        this.group = group;
        this.result = result;
        this.ingredients = ingredients;
    }

    @Override
    public ResourceLocation m_6423_() {
        return id;
    }

    @Override
    public RecipeSerializer<?> m_7707_() {
        return RecipeSerializer.f_44077_;
    }

    @Override
    public ItemStack m_8043_(RegistryAccess registryAccess) {
        return result;
    }

    @Override
    public boolean m_5818_(CraftingContainer container, Level level) {
        List<ItemStack> inputs = new ArrayList<>();
        for (int i = 0; i < container.m_6643_(); i++) {
            ItemStack s = container.m_8020_(i);
            if (!s.m_41619_())
                inputs.add(s);
        }
        return inputs.size() == ingredients.size() && RecipeMatcher.findMatches(inputs, ingredients) != null;
    }

    @Override
    public ItemStack m_5874_(CraftingContainer container, RegistryAccess registryAccess) {
        return result.m_41777_();
    }

    @Override
    public boolean m_8004_(int width, int height) {
        return width * height >= ingredients.size();
    }

    public static class Serializer implements RecipeSerializer<ShapelessRecipe> {
        @Override
        public ShapelessRecipe m_6729_(ResourceLocation id, JsonObject json) {
            String group = json.has("group") ? json.get("group").getAsString() : "";
            NonNullList<Ingredient> list = NonNullList.m_122779_();
            for (JsonElement e : json.getAsJsonArray("ingredients")) {
                Ingredient i = Ingredient.m_43917_(e);
                if (!i.m_43947_())
                    list.add(i);
            }
            if (list.isEmpty())
                throw new JsonParseException("No ingredients for shapeless recipe");
            if (list.size() > 9)
                throw new JsonParseException("Too many ingredients for shapeless recipe. The maximum is 9");
            ItemStack result = ShapedRecipe.m_151274_(json.getAsJsonObject("result"));
            return new ShapelessRecipe(id, group, result, list);
        }

        @Override
        public ShapelessRecipe m_8005_(ResourceLocation id, FriendlyByteBuf buf) {
            String group = buf.m_130277_();
            int n = buf.m_130242_();
            NonNullList<Ingredient> list = NonNullList.m_122780_(n, Ingredient.f_43901_);
            for (int i = 0; i < n; i++)
                list.set(i, Ingredient.m_43940_(buf));
            return new ShapelessRecipe(id, group, buf.m_130267_(), list);
        }

        @Override
        public void m_6178_(FriendlyByteBuf buf, ShapelessRecipe recipe) {
            // The game also writes the recipe's crafting book category right after the group, and
            // reads it from the JSON; this stub omits it, so its byte layout differs.
            buf.m_130070_(recipe.group);
            buf.m_130130_(recipe.ingredients.size());
            for (Ingredient i : recipe.ingredients)
                i.m_43923_(buf);
            buf.m_130055_(recipe.result);
        }
    }
}
