// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.world.item;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/** The keys of the vanilla creative tabs. */
public class CreativeModeTabs {
    /** BUILDING_BLOCKS */
    public static final ResourceKey<CreativeModeTab> f_256788_ = key("building_blocks");
    /** COLORED_BLOCKS */
    public static final ResourceKey<CreativeModeTab> f_256876_ = key("colored_blocks");
    /** NATURAL_BLOCKS */
    public static final ResourceKey<CreativeModeTab> f_256776_ = key("natural_blocks");
    /** FUNCTIONAL_BLOCKS */
    public static final ResourceKey<CreativeModeTab> f_256791_ = key("functional_blocks");
    /** REDSTONE_BLOCKS */
    public static final ResourceKey<CreativeModeTab> f_257028_ = key("redstone_blocks");
    /** TOOLS_AND_UTILITIES */
    public static final ResourceKey<CreativeModeTab> f_256869_ = key("tools_and_utilities");
    /** COMBAT */
    public static final ResourceKey<CreativeModeTab> f_256797_ = key("combat");
    /** FOOD_AND_DRINKS */
    public static final ResourceKey<CreativeModeTab> f_256839_ = key("food_and_drinks");
    /** INGREDIENTS */
    public static final ResourceKey<CreativeModeTab> f_256968_ = key("ingredients");
    /** SPAWN_EGGS */
    public static final ResourceKey<CreativeModeTab> f_256725_ = key("spawn_eggs");
    /** SEARCH */
    public static final ResourceKey<CreativeModeTab> f_256731_ = key("search");

    private static ResourceKey<CreativeModeTab> key(String name) {
        return ResourceKey.m_135785_(Registries.f_279569_, new ResourceLocation("minecraft", name));
    }

    /** Host: the vanilla tab keys, in display order. */
    public static java.util.List<ResourceKey<CreativeModeTab>> hostKeys() {
        return java.util.List.of(f_256788_, f_256876_, f_256776_, f_256791_, f_257028_, f_256869_, f_256797_, f_256839_, f_256968_, f_256725_);
    }
}
