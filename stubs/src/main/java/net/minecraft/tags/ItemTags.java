// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

/**
 * Vanilla ITEM tags the mod asks about. Each field's id was worked out from where the mod uses it.
 */
public final class ItemTags {
    private ItemTags() {}



    /** create(ResourceLocation): the tag of that id */
    public static TagKey<Item> create(ResourceLocation id) { return TagKey.m_203882_(Registries.f_256913_, id); }
}
