// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.world.item.crafting;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Stream;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

/** What a recipe cell accepts: a list of items and item tags. An empty ingredient accepts only an empty cell. */
public class Ingredient implements Predicate<ItemStack> {
    /** EMPTY */
    public static final Ingredient f_43901_ = new Ingredient(Stream.empty());

    private final Ingredient.Value[] values;
    private ItemStack[] itemStacks;

    protected Ingredient(Stream<? extends Ingredient.Value> values) {
        this.values = values.toArray(Ingredient.Value[]::new);
    }

    /** getItems: every stack this ingredient accepts */
    public ItemStack[] m_43908_() {
        if (itemStacks == null) {
            List<ItemStack> all = new ArrayList<>();
            for (Ingredient.Value v : values)
                all.addAll(v.m_6223_());
            itemStacks = all.toArray(new ItemStack[0]);
        }
        return itemStacks;
    }

    @Override
    public boolean test(ItemStack stack) {
        if (stack == null)
            return false;
        if (m_43947_())
            return stack.m_41619_();
        for (Ingredient.Value v : values)
            if (v.matches(stack))
                return true;
        return false;
    }

    /** toNetwork: the accepted stacks */
    public final void m_43923_(FriendlyByteBuf buf) {
        ItemStack[] stacks = m_43908_();
        buf.m_130130_(stacks.length);
        for (ItemStack s : stacks)
            buf.m_130055_(s);
    }

    /** toJson */
    public JsonElement m_43942_() {
        if (values.length == 1)
            return values[0].m_6544_();
        JsonArray array = new JsonArray();
        for (Ingredient.Value v : values)
            array.add(v.m_6544_());
        return array;
    }

    /** isEmpty */
    public boolean m_43947_() {
        return values.length == 0;
    }

    /** fromValues */
    public static Ingredient m_43938_(Stream<? extends Ingredient.Value> values) {
        Ingredient i = new Ingredient(values);
        return i.m_43947_() ? f_43901_ : i;
    }

    /** of(ItemLike...) */
    public static Ingredient m_43929_(ItemLike... items) {
        return m_43921_(Arrays.stream(items).map(ItemStack::new));
    }

    /** of(Stream<ItemStack>) */
    public static Ingredient m_43921_(Stream<ItemStack> stacks) {
        return m_43938_(stacks.filter(s -> !s.m_41619_()).map(Ingredient.ItemValue::new));
    }

    /** of(TagKey) */
    public static Ingredient m_204132_(TagKey<Item> tag) {
        return m_43938_(Stream.of(new Ingredient.TagValue(tag)));
    }

    /** fromNetwork */
    public static Ingredient m_43940_(FriendlyByteBuf buf) {
        // A count of -1 gives an empty ingredient here, unlike Forge, which then reads a custom
        // ingredient from the buffer.
        int n = buf.m_130242_();
        List<Ingredient.Value> read = new ArrayList<>();
        for (int i = 0; i < n; i++)
            read.add(new Ingredient.ItemValue(buf.m_130267_()));
        return m_43938_(read.stream());
    }

    /** fromJson: {"item": id}, {"tag": id} or an array of those */
    public static Ingredient m_43917_(JsonElement json) {
        if (json == null || json.isJsonNull())
            throw new JsonSyntaxException("Item cannot be null");
        if (json.isJsonObject())
            return m_43938_(Stream.of(m_43919_(json.getAsJsonObject())));
        if (json.isJsonArray()) {
            JsonArray array = json.getAsJsonArray();
            if (array.isEmpty())
                throw new JsonSyntaxException("Item array cannot be empty, at least one item must be defined");
            List<Ingredient.Value> list = new ArrayList<>();
            for (JsonElement e : array) {
                if (!e.isJsonObject())
                    throw new JsonSyntaxException("Expected item to be object");
                list.add(m_43919_(e.getAsJsonObject()));
            }
            return m_43938_(list.stream());
        }
        throw new JsonSyntaxException("Expected item to be object or array of objects");
    }

    /** valueFromJson */
    public static Ingredient.Value m_43919_(JsonObject json) {
        if (json.has("item") && json.has("tag"))
            throw new JsonSyntaxException("An ingredient entry is either a tag or an item, not both");
        if (json.has("item")) {
            String id = json.get("item").getAsString();
            Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(id));
            // An entry that resolves to air passes here when its id ends in "air", unlike
            // Minecraft, which rejects air in an ingredient.
            if (item == null || (item.m_5456_() == net.minecraft.world.item.Items.f_41852_ && !id.endsWith("air")))
                throw new JsonSyntaxException("Unknown item '" + id + "'");
            return new Ingredient.ItemValue(new ItemStack(item));
        }
        if (json.has("tag"))
            return new Ingredient.TagValue(ItemTags.create(new ResourceLocation(json.get("tag").getAsString())));
        throw new JsonSyntaxException("An ingredient entry needs either a tag or an item");
    }

    @Override
    public String toString() {
        return m_43942_().toString();
    }

    /** One entry of an ingredient. */
    public interface Value {
        /** getItems */
        Collection<ItemStack> m_6223_();

        /** serialize */
        JsonObject m_6544_();

        /** Host: does a stack fit this entry. */
        default boolean matches(ItemStack stack) {
            for (ItemStack s : m_6223_())
                if (s.m_150930_(stack.m_41720_()))
                    return true;
            return false;
        }
    }

    public static class ItemValue implements Ingredient.Value {
        private final ItemStack item;

        public ItemValue(ItemStack item) {
            this.item = item;
        }

        @Override
        public Collection<ItemStack> m_6223_() {
            return List.of(item);
        }

        @Override
        public JsonObject m_6544_() {
            JsonObject o = new JsonObject();
            o.addProperty("item", String.valueOf(ForgeRegistries.ITEMS.getKey(item.m_41720_())));
            return o;
        }
    }

    public static class TagValue implements Ingredient.Value {
        private final TagKey<Item> tag;

        public TagValue(TagKey<Item> tag) {
            this.tag = tag;
        }

        @Override
        public Collection<ItemStack> m_6223_() {
            // An empty tag gives no stacks here, unlike Forge, which gives one placeholder barrier
            // stack naming the tag.
            Set<ItemStack> out = new LinkedHashSet<>();
            for (Item item : ForgeRegistries.ITEMS.getValues())
                if (tag.hostContains(item))
                    out.add(new ItemStack(item));
            return out;
        }

        @Override
        public boolean matches(ItemStack stack) {
            return !stack.m_41619_() && tag.hostContains(stack.m_41720_());
        }

        @Override
        public JsonObject m_6544_() {
            JsonObject o = new JsonObject();
            o.addProperty("tag", tag.toString());
            return o;
        }
    }
}
