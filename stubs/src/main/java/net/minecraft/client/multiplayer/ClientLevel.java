// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.client.multiplayer;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

/** The client's copy of a level. */
public class ClientLevel extends Level {
    public ClientLevel(ResourceKey<Level> dimension) {
        super(dimension, true);
    }

    /** The client's own recipes: what the server sent (ClientboundUpdateRecipesPacket). */
    private final net.minecraft.world.item.crafting.RecipeManager recipes = new net.minecraft.world.item.crafting.RecipeManager();

    /** getRecipeManager */
    @Override
    public net.minecraft.world.item.crafting.RecipeManager m_7465_() {
        return recipes;
    }

    /** entitiesForRendering: every entity in the level */
    public Iterable<Entity> m_104735_() {
        return m_6249_((Entity) null, new AABB(-3.0E7, -4096, -3.0E7, 3.0E7, 4096, 3.0E7), e -> true);
    }
}
