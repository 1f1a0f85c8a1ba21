// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraftforge.common;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

/** Forge's common tags (forge: namespace). */
public class Tags {
    public static class Blocks {
        public static final TagKey<Block> ORES = tag("ores");
        public static final TagKey<Block> STONE = tag("stone");

        private static TagKey<Block> tag(String name) { return BlockTags.create(new ResourceLocation("forge", name)); }
    }

    public static class Items {
        public static final TagKey<Item> ORES = tag("ores");

        private static TagKey<Item> tag(String name) { return ItemTags.create(new ResourceLocation("forge", name)); }
    }
}
