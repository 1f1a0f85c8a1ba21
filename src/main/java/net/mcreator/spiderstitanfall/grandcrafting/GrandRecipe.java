/*
 * Defines a recipe for the Grand Crafting Table that is either shapeless, matching when the grid's
 * non-empty stacks pair one to one with the ingredient list, or shaped, matching a width by height
 * pattern at any offset that fits the container, as written or mirrored left to right. The nested
 * Serializer builds a recipe from JSON, where an "ingredients" array means shapeless and otherwise
 * "pattern" plus "key" are read. It also writes and reads the same fields over the network in a
 * fixed order.
 */
package net.mcreator.spiderstitanfall.grandcrafting;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.ShapedRecipe;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.util.RecipeMatcher;

/**
 * A "grand" recipe is checked before vanilla crafting recipes on the Grand Crafting Table and may
 * span the full 5x5: shaped (matched at any offset, also mirrored) or shapeless (1-25 ingredients).
 */
public class GrandRecipe implements Recipe<CraftingContainer> {
	final ResourceLocation id;
	final int width;
	final int height;
	final boolean shapeless;
	/**
	 * Row-major: a shaped cell (x, y) is at x + y * width; shapeless recipes keep width and height
	 * at 0 and use the list only as a multiset.
	 */
	final NonNullList<Ingredient> ings;
	final ItemStack result;

	public GrandRecipe(ResourceLocation id, int width, int height, boolean shapeless, NonNullList<Ingredient> ings, ItemStack result) {
		this.id = id;
		this.width = width;
		this.height = height;
		this.shapeless = shapeless;
		this.ings = ings;
		this.result = result;
	}

	@Override
	public boolean m_5818_(CraftingContainer container, Level level) {
		if (shapeless) {
			// The count check runs first, so three filled slots against four ingredients fail
			// without trying an assignment; RecipeMatcher returns null when no one-to-one
			// assignment exists.
			List<ItemStack> items = new ArrayList<>();
			for (int i = 0; i < container.m_6643_(); i++)
				if (!container.m_8020_(i).m_41619_())
					items.add(container.m_8020_(i));
			return items.size() == ings.size() && RecipeMatcher.findMatches(items, ings) != null;
		}
		// A 3-wide, 2-tall pattern on a 5x5 grid tries ox 0..2 and oy 0..3, twelve offsets each
		// checked straight and mirrored; a pattern larger than the container runs no iteration and
		// fails.
		for (int ox = 0; ox <= container.m_39347_() - width; ox++)
			for (int oy = 0; oy <= container.m_39346_() - height; oy++)
				if (at(container, ox, oy, false) || at(container, ox, oy, true))
					return true;
		return false;
	}

	/**
	 * Every container cell is tested, not only the pattern area, so an extra item anywhere outside
	 * the pattern makes the offset fail.
	 */
	private boolean at(CraftingContainer container, int ox, int oy, boolean mirror) {
		for (int x = 0; x < container.m_39347_(); x++) {
			for (int y = 0; y < container.m_39346_(); y++) {
				int rx = x - ox;
				int ry = y - oy;
				// Cells outside the pattern get the same default ingredient the serializer puts in
				// blank pattern cells, so they demand the same as a space would.
				Ingredient ingredient = Ingredient.f_43901_;
				if (rx >= 0 && ry >= 0 && rx < width && ry < height)
					ingredient = ings.get((mirror ? width - rx - 1 : rx) + ry * width);
				if (!ingredient.test(container.m_8020_(x + y * container.m_39347_())))
					return false;
			}
		}
		return true;
	}

	@Override
	public ItemStack m_5874_(CraftingContainer container, RegistryAccess registryAccess) {
		// Returns a copy so the caller can change its count without changing the stored result.
		return result.m_41777_();
	}

	@Override
	public boolean m_8004_(int width, int height) {
		// A shapeless recipe needs only enough cells, so 3x3 fits nine ingredients; a shaped one
		// needs both dimensions, so a 4-wide pattern never fits 3x3.
		return shapeless ? width * height >= ings.size() : width >= this.width && height >= this.height;
	}

	@Override
	public ItemStack m_8043_(RegistryAccess registryAccess) {
		return result;
	}

	@Override
	public NonNullList<Ingredient> m_7527_() {
		return ings;
	}

	@Override
	public ResourceLocation m_6423_() {
		return id;
	}

	@Override
	public RecipeSerializer<?> m_7707_() {
		return GrandCrafting.SERIALIZER;
	}

	@Override
	public RecipeType<?> m_6671_() {
		return GrandCrafting.TYPE;
	}

	public static class Serializer implements RecipeSerializer<GrandRecipe> {
		@Override
		public GrandRecipe m_6729_(ResourceLocation id, JsonObject json) {
			ItemStack result = ShapedRecipe.m_151274_(GsonHelper.m_13930_(json, "result"));
			// The presence of "ingredients" alone makes the recipe shapeless; a "pattern"
			// alongside it is not read.
			if (json.has("ingredients")) {
				NonNullList<Ingredient> ingredients = NonNullList.m_122779_();
				for (JsonElement element : GsonHelper.m_13933_(json, "ingredients"))
					ingredients.add(Ingredient.m_43917_(element));
				// The upper bound is N * N, so every valid list can fit on the grid.
				if (ingredients.isEmpty() || ingredients.size() > GrandCraftingMenu.N * GrandCraftingMenu.N)
					throw new JsonParseException("Grand shapeless recipe needs 1-25 ingredients");
				return new GrandRecipe(id, 0, 0, true, ingredients, result);
			}
			JsonArray pattern = GsonHelper.m_13933_(json, "pattern");
			Map<Character, Ingredient> key = new HashMap<>();
			for (Map.Entry<String, JsonElement> entry : GsonHelper.m_13930_(json, "key").entrySet()) {
				// Keys must be a single character; an entry for a space is accepted but never
				// used, because spaces in the pattern are skipped.
				if (entry.getKey().length() != 1)
					throw new JsonParseException("Invalid key '" + entry.getKey() + "'");
				key.put(entry.getKey().charAt(0), Ingredient.m_43917_(entry.getValue()));
			}
			int height = pattern.size();
			int width = 0;
			// Width is the longest row; shorter rows leave their trailing cells at the default, so
			// rows "AB" and "C" give width 2 with cell (1,1) left blank.
			for (JsonElement row : pattern)
				width = Math.max(width, row.getAsString().length());
			if (height < 1 || height > GrandCraftingMenu.N || width < 1 || width > GrandCraftingMenu.N)
				throw new JsonParseException("Grand recipe pattern must be at most 5x5");
			NonNullList<Ingredient> ingredients = NonNullList.m_122780_(width * height, Ingredient.f_43901_);
			for (int y = 0; y < height; y++) {
				String row = pattern.get(y).getAsString();
				for (int x = 0; x < row.length(); x++) {
					char symbol = row.charAt(x);
					if (symbol == ' ')
						continue;
					Ingredient ingredient = key.get(symbol);
					// Unused keys are allowed, but a pattern symbol missing from the key fails the
					// whole recipe.
					if (ingredient == null)
						throw new JsonParseException("Pattern uses undefined key '" + symbol + "'");
					ingredients.set(x + y * width, ingredient);
				}
			}
			return new GrandRecipe(id, width, height, false, ingredients, result);
		}

		@Override
		public GrandRecipe m_8005_(ResourceLocation id, FriendlyByteBuf buf) {
			// Fields are read in the order m_6178_ writes them: flag, width, height, count, each
			// ingredient, then the result, so both methods must change together.
			boolean shapeless = buf.readBoolean();
			int width = buf.m_130242_();
			int height = buf.m_130242_();
			int count = buf.m_130242_();
			NonNullList<Ingredient> ingredients = NonNullList.m_122780_(count, Ingredient.f_43901_);
			for (int i = 0; i < count; i++)
				ingredients.set(i, Ingredient.m_43940_(buf));
			return new GrandRecipe(id, width, height, shapeless, ingredients, buf.m_130267_());
		}

		@Override
		public void m_6178_(FriendlyByteBuf buf, GrandRecipe recipe) {
			buf.writeBoolean(recipe.shapeless);
			buf.m_130130_(recipe.width);
			buf.m_130130_(recipe.height);
			buf.m_130130_(recipe.ings.size());
			for (Ingredient ingredient : recipe.ings)
				ingredient.m_43923_(buf);
			buf.m_130055_(recipe.result);
		}
	}
}
