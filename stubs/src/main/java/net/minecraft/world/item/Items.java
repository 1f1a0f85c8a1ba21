// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/** The vanilla items the mod names, plus common materials for recipe files, registered under minecraft: ids. */
public class Items {
    /** AIR */
    public static final Item f_41852_ = register("air", new AirItem());
    /** ARROW */
    public static final Item f_42412_ = register("arrow", new Item(new Item.Properties()));
    /** BUCKET */
    public static final Item f_42446_ = register("bucket", new BucketItem(() -> net.minecraft.world.level.material.Fluids.f_76191_, new Item.Properties().m_41487_(16)));
    /** GLASS_BOTTLE */
    public static final Item f_42590_ = register("glass_bottle", new Item(new Item.Properties()));
    /** STICK */
    public static final Item f_42398_ = register("stick", new Item(new Item.Properties()));
    /** DIAMOND */
    public static final Item f_42415_ = register("diamond", new Item(new Item.Properties()));
    /** IRON_INGOT */
    public static final Item f_42416_ = register("iron_ingot", new Item(new Item.Properties()));
    /** GOLD_INGOT */
    public static final Item f_42417_ = register("gold_ingot", new Item(new Item.Properties()));
    /** NETHERITE_INGOT */
    public static final Item f_42418_ = register("netherite_ingot", new Item(new Item.Properties().m_41486_()));
    /** OAK_PLANKS */
    public static final Item f_42647_ = register("oak_planks", new Item(new Item.Properties()));
    /** COBBLESTONE (id inferred from its use as a thrown boulder) */
    public static final Item f_41998_ = register("cobblestone", new Item(new Item.Properties()));
    /** BONE */
    public static final Item f_42500_ = register("bone", new Item(new Item.Properties()));
    /** SADDLE */
    public static final Item f_42450_ = register("saddle", new SaddleItem(new Item.Properties().m_41487_(1)));
    /** ROTTEN_FLESH */
    public static final Item f_42583_ = register("rotten_flesh", new Item(new Item.Properties()));
    /** BLAZE_ROD */
    public static final Item f_42585_ = register("blaze_rod", new Item(new Item.Properties()));
    /** GHAST_TEAR */
    public static final Item f_42586_ = register("ghast_tear", new Item(new Item.Properties()));
    /** NETHER_WART */
    public static final Item f_42588_ = register("nether_wart", new Item(new Item.Properties()));
    /** SPIDER_EYE */
    public static final Item f_42591_ = register("spider_eye", new Item(new Item.Properties()));
    /** FERMENTED_SPIDER_EYE */
    public static final Item f_42592_ = register("fermented_spider_eye", new Item(new Item.Properties()));
    /** BLAZE_POWDER */
    public static final Item f_42593_ = register("blaze_powder", new Item(new Item.Properties()));
    /** MAGMA_CREAM */
    public static final Item f_42542_ = register("magma_cream", new Item(new Item.Properties()));
    /** EMERALD */
    public static final Item f_42616_ = register("emerald", new Item(new Item.Properties()));
    /** NETHER_STAR */
    public static final Item f_42686_ = register("nether_star", new Item(new Item.Properties().m_41497_(Rarity.UNCOMMON)));
    /** POPPY (id inferred from a plant mob's drop) */
    public static final Item f_42029_ = register("poppy", new Item(new Item.Properties()));
    /** WITHER_ROSE (id inferred from a plant mob's rare drop) */
    public static final Item f_41954_ = register("wither_rose", new Item(new Item.Properties()));
    /** TORCH */
    public static final Item f_42000_ = register("torch", new Item(new Item.Properties()));
    /** GLOWSTONE (id inferred: a light source) */
    public static final Item f_42053_ = register("glowstone", new Item(new Item.Properties()));
    /** SOUL_TORCH (id inferred: a light source) */
    public static final Item f_42054_ = register("soul_torch", new Item(new Item.Properties()));
    /** JACK_O_LANTERN (id inferred: a light source) */
    public static final Item f_42055_ = register("jack_o_lantern", new Item(new Item.Properties()));
    /** LANTERN */
    public static final Item f_42778_ = register("lantern", new Item(new Item.Properties()));
    /** SOUL_LANTERN */
    public static final Item f_42779_ = register("soul_lantern", new Item(new Item.Properties()));
    /** SHROOMLIGHT (id inferred: a light source) */
    public static final Item f_42783_ = register("shroomlight", new Item(new Item.Properties()));
    /** SEA_LANTERN (id inferred: a light source) */
    public static final Item f_42251_ = register("sea_lantern", new Item(new Item.Properties()));
    /** GLOW_BERRIES (id inferred: a light source) */
    public static final Item f_151079_ = register("glow_berries", new Item(new Item.Properties()));
    /** END_ROD (id inferred: a light source) */
    public static final Item f_41978_ = register("end_rod", new Item(new Item.Properties()));

    /** Other vanilla materials recipe files may name (no field in the mod's use). */
    static final String[] OTHER_MATERIALS = {
            "string", "leather", "feather", "gunpowder", "flint", "coal",
            "charcoal", "redstone", "lapis_lazuli", "quartz", "iron_nugget", "gold_nugget",
            "ender_pearl", "ender_eye", "slime_ball", "paper", "book", "amethyst_shard",
            "copper_ingot", "netherite_scrap", "raw_iron", "raw_gold", "raw_copper", "obsidian",
            "crying_obsidian", "stone", "oak_log", "glass", "sand", "gravel",
            "dirt", "netherrack", "soul_sand", "wool", "white_wool", "red_dye",
            "bone_meal", "echo_shard", "prismarine_shard", "prismarine_crystals", "phantom_membrane", "shulker_shell",
            "dragon_breath", "experience_bottle", "iron_block", "gold_block", "diamond_block", "emerald_block",
            "netherite_block", "crafting_table", "furnace", "chest", "anvil", "tnt",
            "fire_charge", "flint_and_steel", "honeycomb", "ink_sac", "glow_ink_sac", "sugar",
            "wheat", "bread", "apple", "golden_apple", "enchanted_golden_apple", "carrot",
            "potato", "beef", "cooked_beef",
    };

    static {
        for (String id : OTHER_MATERIALS)
            register(id, new Item(new Item.Properties()));
        // The vanilla swords, members of minecraft:swords as in the game's own tag data.
        net.minecraft.tags.TagKey<Item> swords = net.minecraft.tags.ItemTags.create(new ResourceLocation("minecraft", "swords"));
        Object[][] swordTiers = {{"wooden_sword", Tiers.WOOD}, {"stone_sword", Tiers.STONE}, {"iron_sword", Tiers.IRON},
                {"golden_sword", Tiers.GOLD}, {"diamond_sword", Tiers.DIAMOND}, {"netherite_sword", Tiers.NETHERITE}};
        for (Object[] t : swordTiers) {
            Item.Properties props = new Item.Properties();
            if (t[1] == Tiers.NETHERITE)
                props.m_41486_();
            Item sword = register((String) t[0], new SwordItem((Tier) t[1], 3, -2.4F, props));
            net.minecraft.tags.TagKey.hostBind(swords, sword);
        }
    }

    private static Item register(String id, Item item) {
        ForgeRegistries.ITEMS.register(new ResourceLocation("minecraft", id), item);
        return item;
    }
}
