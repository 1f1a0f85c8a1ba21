// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.network.protocol.game;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.Packet;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraftforge.registries.ForgeRegistries;

/** Every recipe of the server, sent to a joining client: each written by its own serializer. */
public class ClientboundUpdateRecipesPacket implements Packet<ClientGamePacketListener> {
    private final List<Recipe<?>> recipes;

    public ClientboundUpdateRecipesPacket(Collection<Recipe<?>> recipes) {
        this.recipes = List.copyOf(recipes);
    }

    /** read: serializer id, recipe id, then the serializer's own network form, for each recipe */
    public ClientboundUpdateRecipesPacket(FriendlyByteBuf buf) {
        int n = buf.m_130242_();
        List<Recipe<?>> read = new ArrayList<>(n);
        for (int i = 0; i < n; i++) {
            ResourceLocation type = new ResourceLocation(buf.m_130277_());
            ResourceLocation id = new ResourceLocation(buf.m_130277_());
            RecipeSerializer<?> serializer = ForgeRegistries.RECIPE_SERIALIZERS.getValue(type);
            if (serializer == null)
                throw new IllegalArgumentException("Unknown recipe serializer " + type);
            read.add(serializer.m_8005_(id, buf));
        }
        this.recipes = read;
    }

    /** write */
    public void m_5779_(FriendlyByteBuf buf) {
        buf.m_130130_(recipes.size());
        for (Recipe<?> recipe : recipes)
            write(buf, recipe);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Recipe<?>> void write(FriendlyByteBuf buf, T recipe) {
        RecipeSerializer<T> serializer = (RecipeSerializer<T>) recipe.m_7707_();
        buf.m_130070_(String.valueOf(ForgeRegistries.RECIPE_SERIALIZERS.getKey(serializer)));
        buf.m_130070_(recipe.m_6423_().toString());
        serializer.m_6178_(buf, recipe);
    }

    /** getRecipes */
    public List<Recipe<?>> m_133644_() {
        return recipes;
    }
}
