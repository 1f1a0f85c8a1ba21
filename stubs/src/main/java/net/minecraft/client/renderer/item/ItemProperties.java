// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.client.renderer.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

/** Item model properties by item and id. */
public class ItemProperties {
    private static final Map<Item, Map<ResourceLocation, ItemPropertyFunction>> PROPERTIES = new HashMap<>();

    public static ItemPropertyFunction register(Item item, ResourceLocation id, ClampedItemPropertyFunction function) {
        synchronized (PROPERTIES) {
            PROPERTIES.computeIfAbsent(item, k -> new HashMap<>()).put(id, function);
        }
        return function;
    }

    /** getProperty: the function for an item, or null */
    public static ItemPropertyFunction getProperty(Item item, ResourceLocation id) {
        synchronized (PROPERTIES) {
            Map<ResourceLocation, ItemPropertyFunction> map = PROPERTIES.get(item);
            return map == null ? null : map.get(id);
        }
    }
}
