/*
 * Registers every item of the spiders_titanfall mod through one Forge DeferredRegister. Each item
 * is kept as a static RegistryObject handle that other code reads once registration has run.
 * Standalone items are registered by a written name with a constructor reference to their item
 * class. Items that place a block go through the block and doubleBlock helpers, which take the
 * name from the block's own registry id and wrap the resolved block in a BlockItem or
 * DoubleHighBlockItem. Spawn eggs are built inline as ForgeSpawnEggItem from an entity reference
 * and two colour integers. Nothing is constructed when the class loads: each supplier runs only
 * when Forge fires the item registry event, so the DeferredRegister must be attached to the mod
 * event bus before then for any handle here to resolve.
 */
package net.mcreator.spiderstitanfall.init;

import net.mcreator.spiderstitanfall.item.BloodRubyScytheItem;
import net.mcreator.spiderstitanfall.item.BloodyHeartItem;
import net.mcreator.spiderstitanfall.item.DarkForestItem;
import net.mcreator.spiderstitanfall.item.DarkwoodBranchItem;
import net.mcreator.spiderstitanfall.item.DeepDarkItem;
import net.mcreator.spiderstitanfall.item.DruidItem;
import net.mcreator.spiderstitanfall.item.DruidStaffItem;
import net.mcreator.spiderstitanfall.item.EchoGreatswordItem;
import net.mcreator.spiderstitanfall.item.EchoItem;
import net.mcreator.spiderstitanfall.item.EchoStaffItem;
import net.mcreator.spiderstitanfall.item.EverfrostCrystalItem;
import net.mcreator.spiderstitanfall.item.FireFigFruitItem;
import net.mcreator.spiderstitanfall.item.FireRubyArmorItem;
import net.mcreator.spiderstitanfall.item.FireRubyAxeItem;
import net.mcreator.spiderstitanfall.item.FireRubyHoeItem;
import net.mcreator.spiderstitanfall.item.FireRubyItem;
import net.mcreator.spiderstitanfall.item.FireRubyPickaxeItem;
import net.mcreator.spiderstitanfall.item.FireRubyShovelItem;
import net.mcreator.spiderstitanfall.item.FireRubySwordItem;
import net.mcreator.spiderstitanfall.item.FireStaffItem;
import net.mcreator.spiderstitanfall.item.FleshyEyeItem;
import net.mcreator.spiderstitanfall.item.GorrundiumArmorItem;
import net.mcreator.spiderstitanfall.item.GorrundiumAxeItem;
import net.mcreator.spiderstitanfall.item.GorrundiumHoeItem;
import net.mcreator.spiderstitanfall.item.GorrundiumIngotItem;
import net.mcreator.spiderstitanfall.item.GorrundiumPickaxeItem;
import net.mcreator.spiderstitanfall.item.GorrundiumShovelItem;
import net.mcreator.spiderstitanfall.item.GorrundiumSwordItem;
import net.mcreator.spiderstitanfall.item.HeartOfTheUnderwordItem;
import net.mcreator.spiderstitanfall.item.HellfireIronArmorItem;
import net.mcreator.spiderstitanfall.item.HellfireIronAxeItem;
import net.mcreator.spiderstitanfall.item.HellfireIronHoeItem;
import net.mcreator.spiderstitanfall.item.HellfireIronIngotItem;
import net.mcreator.spiderstitanfall.item.HellfireIronPickaxeItem;
import net.mcreator.spiderstitanfall.item.HellfireIronShovelItem;
import net.mcreator.spiderstitanfall.item.HellfireIronSwordItem;
import net.mcreator.spiderstitanfall.item.HellfireItem;
import net.mcreator.spiderstitanfall.item.HollowEverfrostItem;
import net.mcreator.spiderstitanfall.item.LiquidMagmaItem;
import net.mcreator.spiderstitanfall.item.MagmeriumArmorItem;
import net.mcreator.spiderstitanfall.item.MagmeriumIngotItem;
import net.mcreator.spiderstitanfall.item.MagnariteIngotItem;
import net.mcreator.spiderstitanfall.item.MagnariteItem;
import net.mcreator.spiderstitanfall.item.MagnariteMultitoolItem;
import net.mcreator.spiderstitanfall.item.MagnariteScrapItem;
import net.mcreator.spiderstitanfall.item.MagnariteSwordItem;
import net.mcreator.spiderstitanfall.item.MagnariteToolAxeItem;
import net.mcreator.spiderstitanfall.item.MagnariteToolHoeItem;
import net.mcreator.spiderstitanfall.item.MagnariteToolPickaxeItem;
import net.mcreator.spiderstitanfall.item.MagnariteToolShovelItem;
import net.mcreator.spiderstitanfall.item.MagnariteUpgradeTemplateItem;
import net.mcreator.spiderstitanfall.item.NephriteArmorItem;
import net.mcreator.spiderstitanfall.item.NephriteAxeItem;
import net.mcreator.spiderstitanfall.item.NephriteHoeItem;
import net.mcreator.spiderstitanfall.item.NephriteItem;
import net.mcreator.spiderstitanfall.item.NephritePickaxeItem;
import net.mcreator.spiderstitanfall.item.NephriteShovelItem;
import net.mcreator.spiderstitanfall.item.NephriteSwordItem;
import net.mcreator.spiderstitanfall.item.RawGorrundiumItem;
import net.mcreator.spiderstitanfall.item.SapphireArmorItem;
import net.mcreator.spiderstitanfall.item.SapphireAxeItem;
import net.mcreator.spiderstitanfall.item.SapphireHoeItem;
import net.mcreator.spiderstitanfall.item.SapphireItem;
import net.mcreator.spiderstitanfall.item.SapphirePickaxeItem;
import net.mcreator.spiderstitanfall.item.SapphireShovelItem;
import net.mcreator.spiderstitanfall.item.SapphireSwordItem;
import net.mcreator.spiderstitanfall.item.ScythesOfKomatoshItem;
import net.mcreator.spiderstitanfall.item.ShimmerLightItem;
import net.mcreator.spiderstitanfall.item.SpidersGauntletItem;
import net.mcreator.spiderstitanfall.item.StarlightArmorItem;
import net.mcreator.spiderstitanfall.item.StarlightAxeItem;
import net.mcreator.spiderstitanfall.item.StarlightHoeItem;
import net.mcreator.spiderstitanfall.item.StarlightIngotItem;
import net.mcreator.spiderstitanfall.item.StarlightPickaxeItem;
import net.mcreator.spiderstitanfall.item.StarlightShovelItem;
import net.mcreator.spiderstitanfall.item.StarlightSwordItem;
import net.mcreator.spiderstitanfall.item.TenzeniteArmorItem;
import net.mcreator.spiderstitanfall.item.TenzeniteAxeItem;
import net.mcreator.spiderstitanfall.item.TenzeniteHoeItem;
import net.mcreator.spiderstitanfall.item.TenzeniteIngotItem;
import net.mcreator.spiderstitanfall.item.TenzenitePickaxeItem;
import net.mcreator.spiderstitanfall.item.TenzeniteShovelItem;
import net.mcreator.spiderstitanfall.item.TenzeniteSwordItem;
import net.mcreator.spiderstitanfall.item.TerelliumIngotItem;
import net.mcreator.spiderstitanfall.item.TheAbyssItem;
import net.mcreator.spiderstitanfall.item.ThornItem;
import net.mcreator.spiderstitanfall.item.TitanCoinItem;
import net.mcreator.spiderstitanfall.item.TitaniumArmorItem;
import net.mcreator.spiderstitanfall.item.TitaniumAxeItem;
import net.mcreator.spiderstitanfall.item.TitaniumHoeItem;
import net.mcreator.spiderstitanfall.item.TitaniumIngotItem;
import net.mcreator.spiderstitanfall.item.TitaniumPickaxeItem;
import net.mcreator.spiderstitanfall.item.TitaniumShovelItem;
import net.mcreator.spiderstitanfall.item.TitaniumSwordItem;
import net.mcreator.spiderstitanfall.item.TopazItem;
import net.mcreator.spiderstitanfall.item.TourmalineCrystalArmorItem;
import net.mcreator.spiderstitanfall.item.TourmalineCrystalAxeItem;
import net.mcreator.spiderstitanfall.item.TourmalineCrystalHoeItem;
import net.mcreator.spiderstitanfall.item.TourmalineCrystalPickaxeItem;
import net.mcreator.spiderstitanfall.item.TourmalineCrystalShovelItem;
import net.mcreator.spiderstitanfall.item.TourmalineCrystalSwordItem;
import net.mcreator.spiderstitanfall.item.TourmalineItem;
import net.mcreator.spiderstitanfall.item.TwilightGemArmorItem;
import net.mcreator.spiderstitanfall.item.TwilightGemAxeItem;
import net.mcreator.spiderstitanfall.item.TwilightGemHoeItem;
import net.mcreator.spiderstitanfall.item.TwilightGemItem;
import net.mcreator.spiderstitanfall.item.TwilightGemPickaxeItem;
import net.mcreator.spiderstitanfall.item.TwilightGemShovelItem;
import net.mcreator.spiderstitanfall.item.TwilightGemSwordItem;
import net.mcreator.spiderstitanfall.item.VolendurItem;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.DoubleHighBlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Holds only static state and has no instance members. Loading the class queues every
 * registration, because each field initializer calls REGISTRY.register either directly or through
 * one of the private helpers at the bottom.
 */
public class SpidersTitanfallModItems {
	/**
	 * Must stay the first field. Static fields initialize in source order, and every later
	 * initializer dereferences REGISTRY, either directly or inside block and doubleBlock. Moving
	 * this below any of them would leave it null at that point, and class initialization would
	 * fail with a NullPointerException. Every name passed to register is placed in this namespace,
	 * so "echo_helmet" ends up as spiders_titanfall:echo_helmet.
	 */
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, "spiders_titanfall");
	/**
	 * Armor is registered one piece at a time, from the nested Helmet, Chestplate, Leggings and
	 * Boots classes of a single item class. The ::new reference is the Supplier that the register
	 * stores, so the piece is built only during the item registry event, never while this field is
	 * initialized.
	 */
	public static final RegistryObject<Item> ECHO_HELMET = REGISTRY.register("echo_helmet", EchoItem.Helmet::new);
	public static final RegistryObject<Item> ECHO_CHESTPLATE = REGISTRY.register("echo_chestplate", EchoItem.Chestplate::new);
	public static final RegistryObject<Item> ECHO_LEGGINGS = REGISTRY.register("echo_leggings", EchoItem.Leggings::new);
	public static final RegistryObject<Item> ECHO_BOOTS = REGISTRY.register("echo_boots", EchoItem.Boots::new);
	/**
	 * Same four-piece pattern as the echo set. Each piece needs its own name, because one
	 * DeferredRegister refuses a second entry under a name it already holds, and that failure
	 * surfaces while this class is initializing.
	 */
	public static final RegistryObject<Item> DRUID_HELMET = REGISTRY.register("druid_helmet", DruidItem.Helmet::new);
	public static final RegistryObject<Item> DRUID_CHESTPLATE = REGISTRY.register("druid_chestplate", DruidItem.Chestplate::new);
	public static final RegistryObject<Item> DRUID_LEGGINGS = REGISTRY.register("druid_leggings", DruidItem.Leggings::new);
	public static final RegistryObject<Item> DRUID_BOOTS = REGISTRY.register("druid_boots", DruidItem.Boots::new);
	/**
	 * The staff has no block and no armor siblings, so it is registered by name with a no-argument
	 * constructor reference like the other standalone items.
	 */
	public static final RegistryObject<Item> DRUID_STAFF = REGISTRY.register("druid_staff", DruidStaffItem::new);
	/**
	 * The first block item. It uses the two-argument block overload so that the Properties built
	 * here, with m_41486_ applied, reach the BlockItem. No name is written out: it is taken from
	 * the MAGNARITE_ORE block's id. Reading SpidersTitanfallModBlocks.MAGNARITE_ORE here
	 * initializes that class first if it has not been loaded yet.
	 */
	public static final RegistryObject<Item> MAGNARITE_ORE = block(SpidersTitanfallModBlocks.MAGNARITE_ORE, new Item.Properties().m_41486_());
	/**
	 * Names written out by hand and names derived from block ids share one namespace. An item name
	 * here must therefore differ from the id of every block passed to block or doubleBlock, or the
	 * second registration of that name fails.
	 */
	public static final RegistryObject<Item> MAGNARITE_INGOT = REGISTRY.register("magnarite_ingot", MagnariteIngotItem::new);
	public static final RegistryObject<Item> MAGNARITE_SCRAP = REGISTRY.register("magnarite_scrap", MagnariteScrapItem::new);
	/**
	 * The magnarite armor set follows the same Helmet, Chestplate, Leggings and Boots layout as
	 * the echo and druid sets. Its class is separate from MagnariteIngotItem, and the two are tied
	 * together only by their names.
	 */
	public static final RegistryObject<Item> MAGNARITE_HELMET = REGISTRY.register("magnarite_helmet", MagnariteItem.Helmet::new);
	public static final RegistryObject<Item> MAGNARITE_CHESTPLATE = REGISTRY.register("magnarite_chestplate", MagnariteItem.Chestplate::new);
	public static final RegistryObject<Item> MAGNARITE_LEGGINGS = REGISTRY.register("magnarite_leggings", MagnariteItem.Leggings::new);
	public static final RegistryObject<Item> MAGNARITE_BOOTS = REGISTRY.register("magnarite_boots", MagnariteItem.Boots::new);
	/**
	 * Weapons are registered the same way as materials. The constructor reference alone decides
	 * what kind of item is created; nothing in this class separates a sword from an ingot.
	 */
	public static final RegistryObject<Item> MAGNARITE_SWORD = REGISTRY.register("magnarite_sword", MagnariteSwordItem::new);
	public static final RegistryObject<Item> ECHO_GREATSWORD = REGISTRY.register("echo_greatsword", EchoGreatswordItem::new);
	public static final RegistryObject<Item> DARKWOOD_BRANCH = REGISTRY.register("darkwood_branch", DarkwoodBranchItem::new);
	/**
	 * The template is an ordinary named item here. Any role it has in an upgrade recipe is defined
	 * outside this class, which only gives it its registry name.
	 */
	public static final RegistryObject<Item> MAGNARITE_UPGRADE_TEMPLATE = REGISTRY.register("magnarite_upgrade_template", MagnariteUpgradeTemplateItem::new);
	/**
	 * The four magnarite tools and the multitool below each get their own entry and class. A
	 * registry name can map to only one item, so a combined tool cannot reuse the names of its
	 * parts.
	 */
	public static final RegistryObject<Item> MAGNARITE_TOOL_PICKAXE = REGISTRY.register("magnarite_tool_pickaxe", MagnariteToolPickaxeItem::new);
	public static final RegistryObject<Item> MAGNARITE_TOOL_AXE = REGISTRY.register("magnarite_tool_axe", MagnariteToolAxeItem::new);
	public static final RegistryObject<Item> MAGNARITE_TOOL_SHOVEL = REGISTRY.register("magnarite_tool_shovel", MagnariteToolShovelItem::new);
	public static final RegistryObject<Item> MAGNARITE_TOOL_HOE = REGISTRY.register("magnarite_tool_hoe", MagnariteToolHoeItem::new);
	public static final RegistryObject<Item> MAGNARITE_MULTITOOL = REGISTRY.register("magnarite_multitool", MagnariteMultitoolItem::new);
	/**
	 * The hellfire wood family starts here. Each entry goes through the one-argument block
	 * overload, so it gets a plain BlockItem with fresh default Properties and a name taken from
	 * the block's id.
	 */
	public static final RegistryObject<Item> HELLFIRE_LOG = block(SpidersTitanfallModBlocks.HELLFIRE_LOG);
	public static final RegistryObject<Item> HELLFIRE_WOOD = block(SpidersTitanfallModBlocks.HELLFIRE_WOOD);
	public static final RegistryObject<Item> STRIPPED_HELLFIRE_LOG = block(SpidersTitanfallModBlocks.STRIPPED_HELLFIRE_LOG);
	public static final RegistryObject<Item> STRIPPED_HELLFIRE_WOOD = block(SpidersTitanfallModBlocks.STRIPPED_HELLFIRE_WOOD);
	public static final RegistryObject<Item> HELLFIRE_PLANKS = block(SpidersTitanfallModBlocks.HELLFIRE_PLANKS);
	public static final RegistryObject<Item> HELLFIRE_LEAVES = block(SpidersTitanfallModBlocks.HELLFIRE_LEAVES);
	public static final RegistryObject<Item> HELLFIRE_STAIRS = block(SpidersTitanfallModBlocks.HELLFIRE_STAIRS);
	public static final RegistryObject<Item> HELLFIRE_SLAB = block(SpidersTitanfallModBlocks.HELLFIRE_SLAB);
	public static final RegistryObject<Item> HELLFIRE_FENCE = block(SpidersTitanfallModBlocks.HELLFIRE_FENCE);
	public static final RegistryObject<Item> HELLFIRE_FENCE_GATE = block(SpidersTitanfallModBlocks.HELLFIRE_FENCE_GATE);
	/**
	 * Doors use doubleBlock instead of block, so their item is a DoubleHighBlockItem, the vanilla
	 * item class for blocks that fill two stacked positions. Switching this entry to block would
	 * still register under the same name, but placement would go through plain BlockItem handling.
	 */
	public static final RegistryObject<Item> HELLFIRE_DOOR = doubleBlock(SpidersTitanfallModBlocks.HELLFIRE_DOOR);
	public static final RegistryObject<Item> HELLFIRE_TRAPDOOR = block(SpidersTitanfallModBlocks.HELLFIRE_TRAPDOOR);
	public static final RegistryObject<Item> HELLFIRE_PRESSURE_PLATE = block(SpidersTitanfallModBlocks.HELLFIRE_PRESSURE_PLATE);
	public static final RegistryObject<Item> HELLFIRE_BUTTON = block(SpidersTitanfallModBlocks.HELLFIRE_BUTTON);
	/**
	 * The netherrack variant is a plain block item with default Properties, just like the
	 * wood-family entries above.
	 */
	public static final RegistryObject<Item> HELLFIRE_NETHERRACK = block(SpidersTitanfallModBlocks.HELLFIRE_NETHERRACK);
	/**
	 * THORN is registered under the written name "thorn", while THORN_BUSH below takes its name
	 * from its block's id. The two only coexist because those names differ.
	 */
	public static final RegistryObject<Item> THORN = REGISTRY.register("thorn", ThornItem::new);
	public static final RegistryObject<Item> THORN_BUSH = block(SpidersTitanfallModBlocks.THORN_BUSH);
	/**
	 * The sapling and grass entries are single-block items, so they use block and not doubleBlock.
	 */
	public static final RegistryObject<Item> HELLFIRE_SAPLING = block(SpidersTitanfallModBlocks.HELLFIRE_SAPLING);
	public static final RegistryObject<Item> HELLFIRE_GRASS = block(SpidersTitanfallModBlocks.HELLFIRE_GRASS);
	/**
	 * A standalone named item placed among block items. Declaration order here matters only for
	 * REGISTRY being initialized first; nothing else depends on where an entry sits in the list.
	 */
	public static final RegistryObject<Item> DARK_FOREST = REGISTRY.register("dark_forest", DarkForestItem::new);
	/**
	 * The twilight wood family follows the same layout as the hellfire family: log, wood, two
	 * stripped forms, planks, leaves, stairs, slab, fence, gate, door, trapdoor, pressure plate
	 * and button.
	 */
	public static final RegistryObject<Item> TWILIGHT_LOG = block(SpidersTitanfallModBlocks.TWILIGHT_LOG);
	public static final RegistryObject<Item> TWILIGHT_WOOD = block(SpidersTitanfallModBlocks.TWILIGHT_WOOD);
	public static final RegistryObject<Item> STRIPPED_TWILIGHT_LOG = block(SpidersTitanfallModBlocks.STRIPPED_TWILIGHT_LOG);
	public static final RegistryObject<Item> STRIPPED_TWILIGHT_WOOD = block(SpidersTitanfallModBlocks.STRIPPED_TWILIGHT_WOOD);
	public static final RegistryObject<Item> TWILIGHT_PLANKS = block(SpidersTitanfallModBlocks.TWILIGHT_PLANKS);
	public static final RegistryObject<Item> TWILIGHT_LEAVES = block(SpidersTitanfallModBlocks.TWILIGHT_LEAVES);
	public static final RegistryObject<Item> TWILIGHT_STAIRS = block(SpidersTitanfallModBlocks.TWILIGHT_STAIRS);
	public static final RegistryObject<Item> TWILIGHT_SLAB = block(SpidersTitanfallModBlocks.TWILIGHT_SLAB);
	public static final RegistryObject<Item> TWILIGHT_FENCE = block(SpidersTitanfallModBlocks.TWILIGHT_FENCE);
	public static final RegistryObject<Item> TWILIGHT_FENCE_GATE = block(SpidersTitanfallModBlocks.TWILIGHT_FENCE_GATE);
	/**
	 * As with the hellfire door, the twilight door goes through doubleBlock. It is the only
	 * doubleBlock entry in this family.
	 */
	public static final RegistryObject<Item> TWILIGHT_DOOR = doubleBlock(SpidersTitanfallModBlocks.TWILIGHT_DOOR);
	public static final RegistryObject<Item> TWILIGHT_TRAPDOOR = block(SpidersTitanfallModBlocks.TWILIGHT_TRAPDOOR);
	public static final RegistryObject<Item> TWILIGHT_PRESSURE_PLATE = block(SpidersTitanfallModBlocks.TWILIGHT_PRESSURE_PLATE);
	public static final RegistryObject<Item> TWILIGHT_BUTTON = block(SpidersTitanfallModBlocks.TWILIGHT_BUTTON);
	/**
	 * The midnight wood family, with the same fourteen-entry layout as the twilight family above.
	 */
	public static final RegistryObject<Item> MIDNIGHT_LOG = block(SpidersTitanfallModBlocks.MIDNIGHT_LOG);
	public static final RegistryObject<Item> MIDNIGHT_WOOD = block(SpidersTitanfallModBlocks.MIDNIGHT_WOOD);
	public static final RegistryObject<Item> STRIPPED_MIDNIGHT_LOG = block(SpidersTitanfallModBlocks.STRIPPED_MIDNIGHT_LOG);
	public static final RegistryObject<Item> STRIPPED_MIDNIGHT_WOOD = block(SpidersTitanfallModBlocks.STRIPPED_MIDNIGHT_WOOD);
	public static final RegistryObject<Item> MIDNIGHT_PLANKS = block(SpidersTitanfallModBlocks.MIDNIGHT_PLANKS);
	public static final RegistryObject<Item> MIDNIGHT_LEAVES = block(SpidersTitanfallModBlocks.MIDNIGHT_LEAVES);
	public static final RegistryObject<Item> MIDNIGHT_STAIRS = block(SpidersTitanfallModBlocks.MIDNIGHT_STAIRS);
	public static final RegistryObject<Item> MIDNIGHT_SLAB = block(SpidersTitanfallModBlocks.MIDNIGHT_SLAB);
	public static final RegistryObject<Item> MIDNIGHT_FENCE = block(SpidersTitanfallModBlocks.MIDNIGHT_FENCE);
	public static final RegistryObject<Item> MIDNIGHT_FENCE_GATE = block(SpidersTitanfallModBlocks.MIDNIGHT_FENCE_GATE);
	/**
	 * This door also uses doubleBlock. Every door in this class uses it, so a new wood family
	 * added by copying these lines keeps that choice.
	 */
	public static final RegistryObject<Item> MIDNIGHT_DOOR = doubleBlock(SpidersTitanfallModBlocks.MIDNIGHT_DOOR);
	public static final RegistryObject<Item> MIDNIGHT_TRAPDOOR = block(SpidersTitanfallModBlocks.MIDNIGHT_TRAPDOOR);
	public static final RegistryObject<Item> MIDNIGHT_PRESSURE_PLATE = block(SpidersTitanfallModBlocks.MIDNIGHT_PRESSURE_PLATE);
	public static final RegistryObject<Item> MIDNIGHT_BUTTON = block(SpidersTitanfallModBlocks.MIDNIGHT_BUTTON);
	/**
	 * The topaz gem is a named item, while its ore and storage block below are block items whose
	 * names come from their blocks.
	 */
	public static final RegistryObject<Item> TOPAZ = REGISTRY.register("topaz", TopazItem::new);
	public static final RegistryObject<Item> TOPAZ_ORE = block(SpidersTitanfallModBlocks.TOPAZ_ORE);
	public static final RegistryObject<Item> TOPAZ_BLOCK = block(SpidersTitanfallModBlocks.TOPAZ_BLOCK);
	/**
	 * Two named frost items with no matching block entries in this class.
	 */
	public static final RegistryObject<Item> HOLLOW_EVERFROST = REGISTRY.register("hollow_everfrost", HollowEverfrostItem::new);
	public static final RegistryObject<Item> EVERFROST_CRYSTAL = REGISTRY.register("everfrost_crystal", EverfrostCrystalItem::new);
	/**
	 * Only entries that pass their own Properties carry extra settings. Here m_41497_ is called
	 * with Rarity.UNCOMMON. One Properties object is created when this field is initialized and
	 * captured by the supplier lambda inside block.
	 */
	public static final RegistryObject<Item> MOON_FLOWER = block(SpidersTitanfallModBlocks.MOON_FLOWER, new Item.Properties().m_41497_(Rarity.UNCOMMON));
	public static final RegistryObject<Item> MIDNIGHT_ROOTS = block(SpidersTitanfallModBlocks.MIDNIGHT_ROOTS);
	/**
	 * Only the tall twilight grass goes through doubleBlock; the short variant on the next line is
	 * a plain BlockItem. The helper chosen decides which item class places the block, so it has to
	 * match the block it wraps.
	 */
	public static final RegistryObject<Item> TWILIGHT_GRASS = doubleBlock(SpidersTitanfallModBlocks.TWILIGHT_GRASS);
	public static final RegistryObject<Item> TWILIGHT_GRASS_SHORT = block(SpidersTitanfallModBlocks.TWILIGHT_GRASS_SHORT);
	/**
	 * The nephrite material set: gem, ore, storage block, five tools and four armor pieces.
	 * Tenzenite, starlight, twilight gem, sapphire, fire ruby, titanium and gorrundium repeat this
	 * layout further down, with an ingot in place of the gem where the material has one.
	 */
	public static final RegistryObject<Item> NEPHRITE = REGISTRY.register("nephrite", NephriteItem::new);
	public static final RegistryObject<Item> NEPHRITE_ORE = block(SpidersTitanfallModBlocks.NEPHRITE_ORE);
	public static final RegistryObject<Item> NEPHRITE_BLOCK = block(SpidersTitanfallModBlocks.NEPHRITE_BLOCK);
	public static final RegistryObject<Item> NEPHRITE_PICKAXE = REGISTRY.register("nephrite_pickaxe", NephritePickaxeItem::new);
	public static final RegistryObject<Item> NEPHRITE_AXE = REGISTRY.register("nephrite_axe", NephriteAxeItem::new);
	public static final RegistryObject<Item> NEPHRITE_SWORD = REGISTRY.register("nephrite_sword", NephriteSwordItem::new);
	public static final RegistryObject<Item> NEPHRITE_SHOVEL = REGISTRY.register("nephrite_shovel", NephriteShovelItem::new);
	public static final RegistryObject<Item> NEPHRITE_HOE = REGISTRY.register("nephrite_hoe", NephriteHoeItem::new);
	/**
	 * Armor names in this set carry an "_armor_" infix, unlike the older echo, druid and magnarite
	 * sets. Names are written out by hand, so the registry does not enforce any pattern between
	 * sets.
	 */
	public static final RegistryObject<Item> NEPHRITE_ARMOR_HELMET = REGISTRY.register("nephrite_armor_helmet", NephriteArmorItem.Helmet::new);
	public static final RegistryObject<Item> NEPHRITE_ARMOR_CHESTPLATE = REGISTRY.register("nephrite_armor_chestplate", NephriteArmorItem.Chestplate::new);
	public static final RegistryObject<Item> NEPHRITE_ARMOR_LEGGINGS = REGISTRY.register("nephrite_armor_leggings", NephriteArmorItem.Leggings::new);
	public static final RegistryObject<Item> NEPHRITE_ARMOR_BOOTS = REGISTRY.register("nephrite_armor_boots", NephriteArmorItem.Boots::new);
	/**
	 * A single stone block item with default Properties.
	 */
	public static final RegistryObject<Item> DARK_STONE = block(SpidersTitanfallModBlocks.DARK_STONE);
	/**
	 * The tourmaline gem, ore and block are grouped here, but its tools and armor are registered
	 * much later under the tourmaline_crystal prefix. Being declared far apart has no effect on
	 * registration.
	 */
	public static final RegistryObject<Item> TOURMALINE = REGISTRY.register("tourmaline", TourmalineItem::new);
	public static final RegistryObject<Item> TOURMALINE_ORE = block(SpidersTitanfallModBlocks.TOURMALINE_ORE);
	public static final RegistryObject<Item> TOURMALINE_BLOCK = block(SpidersTitanfallModBlocks.TOURMALINE_BLOCK);
	/**
	 * The "hellfire" item name sits beside block-derived names such as those of the hellfire wood
	 * family. It only works as long as no block uses exactly that id.
	 */
	public static final RegistryObject<Item> HELLFIRE = REGISTRY.register("hellfire", HellfireItem::new);
	public static final RegistryObject<Item> EMERALD_NETHERRACK = block(SpidersTitanfallModBlocks.EMERALD_NETHERRACK);
	/**
	 * Magmerium ore and storage block both call m_41497_ with Rarity.RARE and then m_41486_. Each
	 * builds its own Properties, so changing one entry's settings leaves the other unchanged.
	 */
	public static final RegistryObject<Item> MAGMERIUM_INGOT = REGISTRY.register("magmerium_ingot", MagmeriumIngotItem::new);
	public static final RegistryObject<Item> MAGMERIUM_ORE = block(SpidersTitanfallModBlocks.MAGMERIUM_ORE, new Item.Properties().m_41497_(Rarity.RARE).m_41486_());
	public static final RegistryObject<Item> MAGMERIUM_BLOCK = block(SpidersTitanfallModBlocks.MAGMERIUM_BLOCK, new Item.Properties().m_41497_(Rarity.RARE).m_41486_());
	public static final RegistryObject<Item> CRIMSONFIRE_NETHERRACK = block(SpidersTitanfallModBlocks.CRIMSONFIRE_NETHERRACK);
	/**
	 * The bucket is a named item with its own class, while the fluid it belongs to is not
	 * registered in this class.
	 */
	public static final RegistryObject<Item> LIQUID_MAGMA_BUCKET = REGISTRY.register("liquid_magma_bucket", LiquidMagmaItem::new);
	/**
	 * The crimson flame wood family, with the same layout as the other wood families.
	 */
	public static final RegistryObject<Item> CRIMSON_FLAME_LOG = block(SpidersTitanfallModBlocks.CRIMSON_FLAME_LOG);
	public static final RegistryObject<Item> CRIMSON_FLAME_WOOD = block(SpidersTitanfallModBlocks.CRIMSON_FLAME_WOOD);
	public static final RegistryObject<Item> STRIPPED_CRIMSON_FLAME_LOG = block(SpidersTitanfallModBlocks.STRIPPED_CRIMSON_FLAME_LOG);
	public static final RegistryObject<Item> STRIPPED_CRIMSON_FLAME_WOOD = block(SpidersTitanfallModBlocks.STRIPPED_CRIMSON_FLAME_WOOD);
	public static final RegistryObject<Item> CRIMSON_FLAME_PLANKS = block(SpidersTitanfallModBlocks.CRIMSON_FLAME_PLANKS);
	public static final RegistryObject<Item> CRIMSON_FLAME_LEAVES = block(SpidersTitanfallModBlocks.CRIMSON_FLAME_LEAVES);
	public static final RegistryObject<Item> CRIMSON_FLAME_STAIRS = block(SpidersTitanfallModBlocks.CRIMSON_FLAME_STAIRS);
	public static final RegistryObject<Item> CRIMSON_FLAME_SLAB = block(SpidersTitanfallModBlocks.CRIMSON_FLAME_SLAB);
	public static final RegistryObject<Item> CRIMSON_FLAME_FENCE = block(SpidersTitanfallModBlocks.CRIMSON_FLAME_FENCE);
	public static final RegistryObject<Item> CRIMSON_FLAME_FENCE_GATE = block(SpidersTitanfallModBlocks.CRIMSON_FLAME_FENCE_GATE);
	/**
	 * The door again uses doubleBlock.
	 */
	public static final RegistryObject<Item> CRIMSON_FLAME_DOOR = doubleBlock(SpidersTitanfallModBlocks.CRIMSON_FLAME_DOOR);
	public static final RegistryObject<Item> CRIMSON_FLAME_TRAPDOOR = block(SpidersTitanfallModBlocks.CRIMSON_FLAME_TRAPDOOR);
	public static final RegistryObject<Item> CRIMSON_FLAME_PRESSURE_PLATE = block(SpidersTitanfallModBlocks.CRIMSON_FLAME_PRESSURE_PLATE);
	public static final RegistryObject<Item> CRIMSON_FLAME_BUTTON = block(SpidersTitanfallModBlocks.CRIMSON_FLAME_BUTTON);
	/**
	 * Plants and ground cover for the crimson area. Every entry uses block and default Properties.
	 */
	public static final RegistryObject<Item> FIRE_LILLY = block(SpidersTitanfallModBlocks.FIRE_LILLY);
	public static final RegistryObject<Item> CRIMSON_CANE = block(SpidersTitanfallModBlocks.CRIMSON_CANE);
	public static final RegistryObject<Item> CRIMSONFIRE_GRASS = block(SpidersTitanfallModBlocks.CRIMSONFIRE_GRASS);
	/**
	 * The long grass is the second plant, after the tall twilight grass, registered through
	 * doubleBlock.
	 */
	public static final RegistryObject<Item> EMERALD_LONGRASS = doubleBlock(SpidersTitanfallModBlocks.EMERALD_LONGRASS);
	public static final RegistryObject<Item> EMERALD_TORN_FLOWER = block(SpidersTitanfallModBlocks.EMERALD_TORN_FLOWER);
	/**
	 * Terellium has an ingot, ore and block, but no tools or armor in this class.
	 */
	public static final RegistryObject<Item> TERELLIUM_INGOT = REGISTRY.register("terellium_ingot", TerelliumIngotItem::new);
	public static final RegistryObject<Item> TERELLIUM_ORE = block(SpidersTitanfallModBlocks.TERELLIUM_ORE);
	public static final RegistryObject<Item> TERELLIUM_BLOCK = block(SpidersTitanfallModBlocks.TERELLIUM_BLOCK);
	public static final RegistryObject<Item> EMERALD_GRASS = block(SpidersTitanfallModBlocks.EMERALD_GRASS);
	/**
	 * The emerald torn wood family, with the same layout as the others plus a roots block at the
	 * end.
	 */
	public static final RegistryObject<Item> EMERALD_TORN_LOG = block(SpidersTitanfallModBlocks.EMERALD_TORN_LOG);
	public static final RegistryObject<Item> EMERALD_TORN_WOOD = block(SpidersTitanfallModBlocks.EMERALD_TORN_WOOD);
	public static final RegistryObject<Item> STRIPPED_EMERALD_TORN_LOG = block(SpidersTitanfallModBlocks.STRIPPED_EMERALD_TORN_LOG);
	public static final RegistryObject<Item> STRIPPED_EMERALD_TORN_WOOD = block(SpidersTitanfallModBlocks.STRIPPED_EMERALD_TORN_WOOD);
	public static final RegistryObject<Item> EMERALD_TORN_PLANKS = block(SpidersTitanfallModBlocks.EMERALD_TORN_PLANKS);
	public static final RegistryObject<Item> EMERALD_TORN_LEAVES = block(SpidersTitanfallModBlocks.EMERALD_TORN_LEAVES);
	public static final RegistryObject<Item> EMERALD_TORN_STAIRS = block(SpidersTitanfallModBlocks.EMERALD_TORN_STAIRS);
	public static final RegistryObject<Item> EMERALD_TORN_SLAB = block(SpidersTitanfallModBlocks.EMERALD_TORN_SLAB);
	public static final RegistryObject<Item> EMERALD_TORN_FENCE = block(SpidersTitanfallModBlocks.EMERALD_TORN_FENCE);
	public static final RegistryObject<Item> EMERALD_TORN_FENCE_GATE = block(SpidersTitanfallModBlocks.EMERALD_TORN_FENCE_GATE);
	/**
	 * The door uses doubleBlock, as in every other wood family here.
	 */
	public static final RegistryObject<Item> EMERALD_TORN_DOOR = doubleBlock(SpidersTitanfallModBlocks.EMERALD_TORN_DOOR);
	public static final RegistryObject<Item> EMERALD_TORN_TRAPDOOR = block(SpidersTitanfallModBlocks.EMERALD_TORN_TRAPDOOR);
	public static final RegistryObject<Item> EMERALD_TORN_PRESSURE_PLATE = block(SpidersTitanfallModBlocks.EMERALD_TORN_PRESSURE_PLATE);
	public static final RegistryObject<Item> EMERALD_TORN_BUTTON = block(SpidersTitanfallModBlocks.EMERALD_TORN_BUTTON);
	public static final RegistryObject<Item> EMERALD_TORN_ROOTS = block(SpidersTitanfallModBlocks.EMERALD_TORN_ROOTS);
	/**
	 * The hellfire iron set. Its armor comes before its tools, unlike nephrite, but declaration
	 * order does not affect any lookup through these handles.
	 */
	public static final RegistryObject<Item> HELLFIRE_IRON_INGOT = REGISTRY.register("hellfire_iron_ingot", HellfireIronIngotItem::new);
	public static final RegistryObject<Item> HELLFIRE_IRON_ORE = block(SpidersTitanfallModBlocks.HELLFIRE_IRON_ORE);
	public static final RegistryObject<Item> HELLFIRE_IRON_BLOCK = block(SpidersTitanfallModBlocks.HELLFIRE_IRON_BLOCK);
	public static final RegistryObject<Item> HELLFIRE_IRON_ARMOR_HELMET = REGISTRY.register("hellfire_iron_armor_helmet", HellfireIronArmorItem.Helmet::new);
	public static final RegistryObject<Item> HELLFIRE_IRON_ARMOR_CHESTPLATE = REGISTRY.register("hellfire_iron_armor_chestplate", HellfireIronArmorItem.Chestplate::new);
	public static final RegistryObject<Item> HELLFIRE_IRON_ARMOR_LEGGINGS = REGISTRY.register("hellfire_iron_armor_leggings", HellfireIronArmorItem.Leggings::new);
	public static final RegistryObject<Item> HELLFIRE_IRON_ARMOR_BOOTS = REGISTRY.register("hellfire_iron_armor_boots", HellfireIronArmorItem.Boots::new);
	public static final RegistryObject<Item> HELLFIRE_IRON_PICKAXE = REGISTRY.register("hellfire_iron_pickaxe", HellfireIronPickaxeItem::new);
	public static final RegistryObject<Item> HELLFIRE_IRON_AXE = REGISTRY.register("hellfire_iron_axe", HellfireIronAxeItem::new);
	public static final RegistryObject<Item> HELLFIRE_IRON_SWORD = REGISTRY.register("hellfire_iron_sword", HellfireIronSwordItem::new);
	public static final RegistryObject<Item> HELLFIRE_IRON_SHOVEL = REGISTRY.register("hellfire_iron_shovel", HellfireIronShovelItem::new);
	public static final RegistryObject<Item> HELLFIRE_IRON_HOE = REGISTRY.register("hellfire_iron_hoe", HellfireIronHoeItem::new);
	/**
	 * The fruit is named "fire_fig_fruit", while the FIRE_FIG block item takes its name from its
	 * block's id. Keeping the two names apart is what lets both be registered.
	 */
	public static final RegistryObject<Item> FIRE_FIG_FRUIT = REGISTRY.register("fire_fig_fruit", FireFigFruitItem::new);
	public static final RegistryObject<Item> FIRE_FIG = block(SpidersTitanfallModBlocks.FIRE_FIG);
	public static final RegistryObject<Item> TWILIGHT_BASALT = block(SpidersTitanfallModBlocks.TWILIGHT_BASALT);
	/**
	 * The tenzenite material set: ingot, ore, block, five tools and four armor pieces.
	 */
	public static final RegistryObject<Item> TENZENITE_INGOT = REGISTRY.register("tenzenite_ingot", TenzeniteIngotItem::new);
	public static final RegistryObject<Item> TENZENITE_ORE = block(SpidersTitanfallModBlocks.TENZENITE_ORE);
	public static final RegistryObject<Item> TENZENITE_BLOCK = block(SpidersTitanfallModBlocks.TENZENITE_BLOCK);
	public static final RegistryObject<Item> TENZENITE_PICKAXE = REGISTRY.register("tenzenite_pickaxe", TenzenitePickaxeItem::new);
	public static final RegistryObject<Item> TENZENITE_AXE = REGISTRY.register("tenzenite_axe", TenzeniteAxeItem::new);
	public static final RegistryObject<Item> TENZENITE_SWORD = REGISTRY.register("tenzenite_sword", TenzeniteSwordItem::new);
	public static final RegistryObject<Item> TENZENITE_SHOVEL = REGISTRY.register("tenzenite_shovel", TenzeniteShovelItem::new);
	public static final RegistryObject<Item> TENZENITE_HOE = REGISTRY.register("tenzenite_hoe", TenzeniteHoeItem::new);
	public static final RegistryObject<Item> TENZENITE_ARMOR_HELMET = REGISTRY.register("tenzenite_armor_helmet", TenzeniteArmorItem.Helmet::new);
	public static final RegistryObject<Item> TENZENITE_ARMOR_CHESTPLATE = REGISTRY.register("tenzenite_armor_chestplate", TenzeniteArmorItem.Chestplate::new);
	public static final RegistryObject<Item> TENZENITE_ARMOR_LEGGINGS = REGISTRY.register("tenzenite_armor_leggings", TenzeniteArmorItem.Leggings::new);
	public static final RegistryObject<Item> TENZENITE_ARMOR_BOOTS = REGISTRY.register("tenzenite_armor_boots", TenzeniteArmorItem.Boots::new);
	/**
	 * Starlight ore and block each build Properties with m_41497_ given Rarity.EPIC. The ingot,
	 * tools and armor take whatever their own classes set.
	 */
	public static final RegistryObject<Item> STARLIGHT_INGOT = REGISTRY.register("starlight_ingot", StarlightIngotItem::new);
	public static final RegistryObject<Item> STARLIGHT_ORE = block(SpidersTitanfallModBlocks.STARLIGHT_ORE, new Item.Properties().m_41497_(Rarity.EPIC));
	public static final RegistryObject<Item> STARLIGHT_BLOCK = block(SpidersTitanfallModBlocks.STARLIGHT_BLOCK, new Item.Properties().m_41497_(Rarity.EPIC));
	public static final RegistryObject<Item> STARLIGHT_PICKAXE = REGISTRY.register("starlight_pickaxe", StarlightPickaxeItem::new);
	public static final RegistryObject<Item> STARLIGHT_AXE = REGISTRY.register("starlight_axe", StarlightAxeItem::new);
	public static final RegistryObject<Item> STARLIGHT_SWORD = REGISTRY.register("starlight_sword", StarlightSwordItem::new);
	public static final RegistryObject<Item> STARLIGHT_SHOVEL = REGISTRY.register("starlight_shovel", StarlightShovelItem::new);
	public static final RegistryObject<Item> STARLIGHT_HOE = REGISTRY.register("starlight_hoe", StarlightHoeItem::new);
	public static final RegistryObject<Item> STARLIGHT_ARMOR_HELMET = REGISTRY.register("starlight_armor_helmet", StarlightArmorItem.Helmet::new);
	public static final RegistryObject<Item> STARLIGHT_ARMOR_CHESTPLATE = REGISTRY.register("starlight_armor_chestplate", StarlightArmorItem.Chestplate::new);
	public static final RegistryObject<Item> STARLIGHT_ARMOR_LEGGINGS = REGISTRY.register("starlight_armor_leggings", StarlightArmorItem.Leggings::new);
	public static final RegistryObject<Item> STARLIGHT_ARMOR_BOOTS = REGISTRY.register("starlight_armor_boots", StarlightArmorItem.Boots::new);
	/**
	 * Twilight gem ore and block each get their own Properties with Rarity.RARE passed to
	 * m_41497_.
	 */
	public static final RegistryObject<Item> TWILIGHT_GEM = REGISTRY.register("twilight_gem", TwilightGemItem::new);
	public static final RegistryObject<Item> TWILIGHT_GEM_ORE = block(SpidersTitanfallModBlocks.TWILIGHT_GEM_ORE, new Item.Properties().m_41497_(Rarity.RARE));
	public static final RegistryObject<Item> TWILIGHT_GEM_BLOCK = block(SpidersTitanfallModBlocks.TWILIGHT_GEM_BLOCK, new Item.Properties().m_41497_(Rarity.RARE));
	public static final RegistryObject<Item> TWILIGHT_GEM_PICKAXE = REGISTRY.register("twilight_gem_pickaxe", TwilightGemPickaxeItem::new);
	public static final RegistryObject<Item> TWILIGHT_GEM_AXE = REGISTRY.register("twilight_gem_axe", TwilightGemAxeItem::new);
	public static final RegistryObject<Item> TWILIGHT_GEM_SWORD = REGISTRY.register("twilight_gem_sword", TwilightGemSwordItem::new);
	public static final RegistryObject<Item> TWILIGHT_GEM_SHOVEL = REGISTRY.register("twilight_gem_shovel", TwilightGemShovelItem::new);
	public static final RegistryObject<Item> TWILIGHT_GEM_HOE = REGISTRY.register("twilight_gem_hoe", TwilightGemHoeItem::new);
	public static final RegistryObject<Item> TWILIGHT_GEM_ARMOR_HELMET = REGISTRY.register("twilight_gem_armor_helmet", TwilightGemArmorItem.Helmet::new);
	public static final RegistryObject<Item> TWILIGHT_GEM_ARMOR_CHESTPLATE = REGISTRY.register("twilight_gem_armor_chestplate", TwilightGemArmorItem.Chestplate::new);
	public static final RegistryObject<Item> TWILIGHT_GEM_ARMOR_LEGGINGS = REGISTRY.register("twilight_gem_armor_leggings", TwilightGemArmorItem.Leggings::new);
	public static final RegistryObject<Item> TWILIGHT_GEM_ARMOR_BOOTS = REGISTRY.register("twilight_gem_armor_boots", TwilightGemArmorItem.Boots::new);
	/**
	 * Tourmaline crystal tools and armor. The material item for them is TOURMALINE, registered
	 * earlier.
	 */
	public static final RegistryObject<Item> TOURMALINE_CRYSTAL_PICKAXE = REGISTRY.register("tourmaline_crystal_pickaxe", TourmalineCrystalPickaxeItem::new);
	public static final RegistryObject<Item> TOURMALINE_CRYSTAL_AXE = REGISTRY.register("tourmaline_crystal_axe", TourmalineCrystalAxeItem::new);
	public static final RegistryObject<Item> TOURMALINE_CRYSTAL_SWORD = REGISTRY.register("tourmaline_crystal_sword", TourmalineCrystalSwordItem::new);
	public static final RegistryObject<Item> TOURMALINE_CRYSTAL_SHOVEL = REGISTRY.register("tourmaline_crystal_shovel", TourmalineCrystalShovelItem::new);
	public static final RegistryObject<Item> TOURMALINE_CRYSTAL_HOE = REGISTRY.register("tourmaline_crystal_hoe", TourmalineCrystalHoeItem::new);
	public static final RegistryObject<Item> TOURMALINE_CRYSTAL_ARMOR_HELMET = REGISTRY.register("tourmaline_crystal_armor_helmet", TourmalineCrystalArmorItem.Helmet::new);
	public static final RegistryObject<Item> TOURMALINE_CRYSTAL_ARMOR_CHESTPLATE = REGISTRY.register("tourmaline_crystal_armor_chestplate", TourmalineCrystalArmorItem.Chestplate::new);
	public static final RegistryObject<Item> TOURMALINE_CRYSTAL_ARMOR_LEGGINGS = REGISTRY.register("tourmaline_crystal_armor_leggings", TourmalineCrystalArmorItem.Leggings::new);
	public static final RegistryObject<Item> TOURMALINE_CRYSTAL_ARMOR_BOOTS = REGISTRY.register("tourmaline_crystal_armor_boots", TourmalineCrystalArmorItem.Boots::new);
	/**
	 * Sapphire ore and block each use Rarity.RARE through m_41497_. The rest of the set follows
	 * the nephrite layout.
	 */
	public static final RegistryObject<Item> SAPPHIRE = REGISTRY.register("sapphire", SapphireItem::new);
	public static final RegistryObject<Item> SAPPHIRE_ORE = block(SpidersTitanfallModBlocks.SAPPHIRE_ORE, new Item.Properties().m_41497_(Rarity.RARE));
	public static final RegistryObject<Item> SAPPHIRE_BLOCK = block(SpidersTitanfallModBlocks.SAPPHIRE_BLOCK, new Item.Properties().m_41497_(Rarity.RARE));
	public static final RegistryObject<Item> SAPPHIRE_PICKAXE = REGISTRY.register("sapphire_pickaxe", SapphirePickaxeItem::new);
	public static final RegistryObject<Item> SAPPHIRE_AXE = REGISTRY.register("sapphire_axe", SapphireAxeItem::new);
	public static final RegistryObject<Item> SAPPHIRE_SWORD = REGISTRY.register("sapphire_sword", SapphireSwordItem::new);
	public static final RegistryObject<Item> SAPPHIRE_SHOVEL = REGISTRY.register("sapphire_shovel", SapphireShovelItem::new);
	public static final RegistryObject<Item> SAPPHIRE_HOE = REGISTRY.register("sapphire_hoe", SapphireHoeItem::new);
	public static final RegistryObject<Item> SAPPHIRE_ARMOR_HELMET = REGISTRY.register("sapphire_armor_helmet", SapphireArmorItem.Helmet::new);
	public static final RegistryObject<Item> SAPPHIRE_ARMOR_CHESTPLATE = REGISTRY.register("sapphire_armor_chestplate", SapphireArmorItem.Chestplate::new);
	public static final RegistryObject<Item> SAPPHIRE_ARMOR_LEGGINGS = REGISTRY.register("sapphire_armor_leggings", SapphireArmorItem.Leggings::new);
	public static final RegistryObject<Item> SAPPHIRE_ARMOR_BOOTS = REGISTRY.register("sapphire_armor_boots", SapphireArmorItem.Boots::new);
	/**
	 * The fire ruby ore and block use default Properties, unlike the sapphire pair just above.
	 */
	public static final RegistryObject<Item> FIRE_RUBY = REGISTRY.register("fire_ruby", FireRubyItem::new);
	public static final RegistryObject<Item> FIRE_RUBY_ORE = block(SpidersTitanfallModBlocks.FIRE_RUBY_ORE);
	public static final RegistryObject<Item> FIRE_RUBY_BLOCK = block(SpidersTitanfallModBlocks.FIRE_RUBY_BLOCK);
	public static final RegistryObject<Item> FIRE_RUBY_PICKAXE = REGISTRY.register("fire_ruby_pickaxe", FireRubyPickaxeItem::new);
	public static final RegistryObject<Item> FIRE_RUBY_AXE = REGISTRY.register("fire_ruby_axe", FireRubyAxeItem::new);
	public static final RegistryObject<Item> FIRE_RUBY_SWORD = REGISTRY.register("fire_ruby_sword", FireRubySwordItem::new);
	public static final RegistryObject<Item> FIRE_RUBY_SHOVEL = REGISTRY.register("fire_ruby_shovel", FireRubyShovelItem::new);
	public static final RegistryObject<Item> FIRE_RUBY_HOE = REGISTRY.register("fire_ruby_hoe", FireRubyHoeItem::new);
	public static final RegistryObject<Item> FIRE_RUBY_ARMOR_HELMET = REGISTRY.register("fire_ruby_armor_helmet", FireRubyArmorItem.Helmet::new);
	public static final RegistryObject<Item> FIRE_RUBY_ARMOR_CHESTPLATE = REGISTRY.register("fire_ruby_armor_chestplate", FireRubyArmorItem.Chestplate::new);
	public static final RegistryObject<Item> FIRE_RUBY_ARMOR_LEGGINGS = REGISTRY.register("fire_ruby_armor_leggings", FireRubyArmorItem.Leggings::new);
	public static final RegistryObject<Item> FIRE_RUBY_ARMOR_BOOTS = REGISTRY.register("fire_ruby_armor_boots", FireRubyArmorItem.Boots::new);
	/**
	 * A single stone block item between two material sets.
	 */
	public static final RegistryObject<Item> TWILIGHT_STONE = block(SpidersTitanfallModBlocks.TWILIGHT_STONE);
	/**
	 * The titanium material set. A deepslate ore variant is registered separately further down.
	 */
	public static final RegistryObject<Item> TITANIUM_INGOT = REGISTRY.register("titanium_ingot", TitaniumIngotItem::new);
	public static final RegistryObject<Item> TITANIUM_ORE = block(SpidersTitanfallModBlocks.TITANIUM_ORE);
	public static final RegistryObject<Item> TITANIUM_BLOCK = block(SpidersTitanfallModBlocks.TITANIUM_BLOCK);
	public static final RegistryObject<Item> TITANIUM_PICKAXE = REGISTRY.register("titanium_pickaxe", TitaniumPickaxeItem::new);
	public static final RegistryObject<Item> TITANIUM_AXE = REGISTRY.register("titanium_axe", TitaniumAxeItem::new);
	public static final RegistryObject<Item> TITANIUM_SWORD = REGISTRY.register("titanium_sword", TitaniumSwordItem::new);
	public static final RegistryObject<Item> TITANIUM_SHOVEL = REGISTRY.register("titanium_shovel", TitaniumShovelItem::new);
	public static final RegistryObject<Item> TITANIUM_HOE = REGISTRY.register("titanium_hoe", TitaniumHoeItem::new);
	public static final RegistryObject<Item> TITANIUM_ARMOR_HELMET = REGISTRY.register("titanium_armor_helmet", TitaniumArmorItem.Helmet::new);
	public static final RegistryObject<Item> TITANIUM_ARMOR_CHESTPLATE = REGISTRY.register("titanium_armor_chestplate", TitaniumArmorItem.Chestplate::new);
	public static final RegistryObject<Item> TITANIUM_ARMOR_LEGGINGS = REGISTRY.register("titanium_armor_leggings", TitaniumArmorItem.Leggings::new);
	public static final RegistryObject<Item> TITANIUM_ARMOR_BOOTS = REGISTRY.register("titanium_armor_boots", TitaniumArmorItem.Boots::new);
	/**
	 * Magmerium armor, declared well after the magmerium ingot and ore. Entries of one set do not
	 * need to be adjacent.
	 */
	public static final RegistryObject<Item> MAGMERIUM_ARMOR_HELMET = REGISTRY.register("magmerium_armor_helmet", MagmeriumArmorItem.Helmet::new);
	public static final RegistryObject<Item> MAGMERIUM_ARMOR_CHESTPLATE = REGISTRY.register("magmerium_armor_chestplate", MagmeriumArmorItem.Chestplate::new);
	public static final RegistryObject<Item> MAGMERIUM_ARMOR_LEGGINGS = REGISTRY.register("magmerium_armor_leggings", MagmeriumArmorItem.Leggings::new);
	public static final RegistryObject<Item> MAGMERIUM_ARMOR_BOOTS = REGISTRY.register("magmerium_armor_boots", MagmeriumArmorItem.Boots::new);
	/**
	 * A plain block item with default Properties.
	 */
	public static final RegistryObject<Item> MUDDY_MIDNIGHT_GRASS = block(SpidersTitanfallModBlocks.MUDDY_MIDNIGHT_GRASS);
	/**
	 * ForgeSpawnEggItem takes the entity as a Supplier, so the entity type is read when the egg
	 * needs it rather than while this field is initialized. The two ints are its two egg colours,
	 * passed as packed integers, and the egg gets a fresh default Properties.
	 */
	public static final RegistryObject<Item> LURKER_SPAWN_EGG = REGISTRY.register("lurker_spawn_egg",
			() -> new ForgeSpawnEggItem(SpidersTitanfallModEntities.LURKER, -16777216, -13434829, new Item.Properties()));
	/**
	 * A standalone named item between two spawn eggs.
	 */
	public static final RegistryObject<Item> SPIDERS_GAUNTLET = REGISTRY.register("spiders_gauntlet", SpidersGauntletItem::new);
	/**
	 * Same construction as the lurker egg, with a different entity reference and colour pair.
	 */
	public static final RegistryObject<Item> MAGMA_CREEPER_SPAWN_EGG = REGISTRY.register("magma_creeper_spawn_egg",
			() -> new ForgeSpawnEggItem(SpidersTitanfallModEntities.MAGMA_CREEPER, -10092544, -3355648, new Item.Properties()));
	/**
	 * A plain block item with default Properties.
	 */
	public static final RegistryObject<Item> CRIMSON_WART = block(SpidersTitanfallModBlocks.CRIMSON_WART);
	/**
	 * The flesh eyes egg reuses the first colour value of the magma creeper egg, with a different
	 * second colour.
	 */
	public static final RegistryObject<Item> FLESH_EYES_SPAWN_EGG = REGISTRY.register("flesh_eyes_spawn_egg",
			() -> new ForgeSpawnEggItem(SpidersTitanfallModEntities.FLESH_EYES, -10092544, -16777216, new Item.Properties()));
	/**
	 * Same construction, with its own entity reference and colour pair.
	 */
	public static final RegistryObject<Item> FLESH_MOUTH_SPAWN_EGG = REGISTRY.register("flesh_mouth_spawn_egg",
			() -> new ForgeSpawnEggItem(SpidersTitanfallModEntities.FLESH_MOUTH, -6750208, -13434880, new Item.Properties()));
	/**
	 * The block item with the most settings here: m_41497_ with Rarity.EPIC, then m_41486_, on a
	 * fresh Properties.
	 */
	public static final RegistryObject<Item> ABBYSAL_BLOCK = block(SpidersTitanfallModBlocks.ABBYSAL_BLOCK, new Item.Properties().m_41497_(Rarity.EPIC).m_41486_());
	/**
	 * Named items for a bucket and another standalone item.
	 */
	public static final RegistryObject<Item> THE_ABYSS = REGISTRY.register("the_abyss", TheAbyssItem::new);
	public static final RegistryObject<Item> SHIMMER_LIGHT_BUCKET = REGISTRY.register("shimmer_light_bucket", ShimmerLightItem::new);
	/**
	 * A second titanium ore block item. It has its own name because its block has its own id.
	 */
	public static final RegistryObject<Item> TITANIUM_ORE_DEEPSLATE = block(SpidersTitanfallModBlocks.TITANIUM_ORE_DEEPSLATE);
	/**
	 * The gorrundium set follows the nephrite layout, plus a raw material item registered at the
	 * end of the group.
	 */
	public static final RegistryObject<Item> GORRUNDIUM_INGOT = REGISTRY.register("gorrundium_ingot", GorrundiumIngotItem::new);
	public static final RegistryObject<Item> GORRUNDIUM_ORE = block(SpidersTitanfallModBlocks.GORRUNDIUM_ORE);
	public static final RegistryObject<Item> GORRUNDIUM_BLOCK = block(SpidersTitanfallModBlocks.GORRUNDIUM_BLOCK);
	public static final RegistryObject<Item> GORRUNDIUM_PICKAXE = REGISTRY.register("gorrundium_pickaxe", GorrundiumPickaxeItem::new);
	public static final RegistryObject<Item> GORRUNDIUM_AXE = REGISTRY.register("gorrundium_axe", GorrundiumAxeItem::new);
	public static final RegistryObject<Item> GORRUNDIUM_SWORD = REGISTRY.register("gorrundium_sword", GorrundiumSwordItem::new);
	public static final RegistryObject<Item> GORRUNDIUM_SHOVEL = REGISTRY.register("gorrundium_shovel", GorrundiumShovelItem::new);
	public static final RegistryObject<Item> GORRUNDIUM_HOE = REGISTRY.register("gorrundium_hoe", GorrundiumHoeItem::new);
	public static final RegistryObject<Item> GORRUNDIUM_ARMOR_HELMET = REGISTRY.register("gorrundium_armor_helmet", GorrundiumArmorItem.Helmet::new);
	public static final RegistryObject<Item> GORRUNDIUM_ARMOR_CHESTPLATE = REGISTRY.register("gorrundium_armor_chestplate", GorrundiumArmorItem.Chestplate::new);
	public static final RegistryObject<Item> GORRUNDIUM_ARMOR_LEGGINGS = REGISTRY.register("gorrundium_armor_leggings", GorrundiumArmorItem.Leggings::new);
	public static final RegistryObject<Item> GORRUNDIUM_ARMOR_BOOTS = REGISTRY.register("gorrundium_armor_boots", GorrundiumArmorItem.Boots::new);
	public static final RegistryObject<Item> RAW_GORRUNDIUM = REGISTRY.register("raw_gorrundium", RawGorrundiumItem::new);
	/**
	 * Same spawn egg construction as the earlier eggs, with its own entity reference and colours.
	 */
	public static final RegistryObject<Item> LAVA_TITAN_SPAWN_EGG = REGISTRY.register("lava_titan_spawn_egg",
			() -> new ForgeSpawnEggItem(SpidersTitanfallModEntities.LAVA_TITAN, -52429, -13312, new Item.Properties()));
	/**
	 * Standalone named items: a coin, two staffs and others, each built from its own class's
	 * no-argument constructor.
	 */
	public static final RegistryObject<Item> TITAN_COIN = REGISTRY.register("titan_coin", TitanCoinItem::new);
	public static final RegistryObject<Item> ECHO_STAFF = REGISTRY.register("echo_staff", EchoStaffItem::new);
	public static final RegistryObject<Item> HEART_OF_THE_UNDERWORD = REGISTRY.register("heart_of_the_underword", HeartOfTheUnderwordItem::new);
	public static final RegistryObject<Item> FIRE_STAFF = REGISTRY.register("fire_staff", FireStaffItem::new);
	public static final RegistryObject<Item> DEEP_DARK = REGISTRY.register("deep_dark", DeepDarkItem::new);
	/**
	 * Two plain block items with default Properties.
	 */
	public static final RegistryObject<Item> SCULKING_STONE = block(SpidersTitanfallModBlocks.SCULKING_STONE);
	public static final RegistryObject<Item> SCULKING_OVERGROWTH = block(SpidersTitanfallModBlocks.SCULKING_OVERGROWTH);
	/**
	 * More standalone named items. The scythes, eye and heart are built entirely by their own
	 * classes.
	 */
	public static final RegistryObject<Item> BLOOD_RUBY_SCYTHE = REGISTRY.register("blood_ruby_scythe", BloodRubyScytheItem::new);
	public static final RegistryObject<Item> FLESHY_EYE = REGISTRY.register("fleshy_eye", FleshyEyeItem::new);
	public static final RegistryObject<Item> BLOODY_HEART = REGISTRY.register("bloody_heart", BloodyHeartItem::new);
	public static final RegistryObject<Item> SCYTHES_OF_KOMATOSH = REGISTRY.register("scythes_of_komatosh", ScythesOfKomatoshItem::new);
	public static final RegistryObject<Item> VOLENDUR = REGISTRY.register("volendur", VolendurItem::new);
	/**
	 * Both colour arguments are -1, so the two egg colours are the same value.
	 */
	public static final RegistryObject<Item> SUCCUBUS_SPAWN_EGG = REGISTRY.register("succubus_spawn_egg",
			() -> new ForgeSpawnEggItem(SpidersTitanfallModEntities.SUCCUBUS, -1, -1, new Item.Properties()));

	/**
	 * Overload for block items with no special settings. It creates a new default Item.Properties
	 * on each call, so no two block items share one Properties instance.
	 */
	private static RegistryObject<Item> block(RegistryObject<Block> block) {
		return block(block, new Item.Properties());
	}

	/**
	 * Registers the item under a name taken from block.getId(), which a RegistryObject already
	 * knows before its block exists. block.get() is called only inside the supplier, which runs
	 * during the item registry event, after Forge has filled the block registry. Calling it
	 * outside the lambda would throw while this class initializes, because the block is not
	 * present yet.
	 */
	private static RegistryObject<Item> block(RegistryObject<Block> block, Item.Properties properties) {
		// The item name is whatever m_135815_ returns for the block's id, and REGISTRY then puts
		// it in its own namespace. A second entry built from the same block, or a named item using
		// that string, would collide with it.
		return REGISTRY.register(block.getId().m_135815_(), () -> new BlockItem(block.get(), properties));
	}

	/**
	 * Overload for two-block items with no special settings. It creates a new default
	 * Item.Properties on each call, just as the block overload does.
	 */
	private static RegistryObject<Item> doubleBlock(RegistryObject<Block> block) {
		return doubleBlock(block, new Item.Properties());
	}

	/**
	 * Mirrors the two-argument block helper, with the same lazy block.get() inside the supplier
	 * and the same name source. The only difference is the item class: DoubleHighBlockItem instead
	 * of BlockItem.
	 */
	private static RegistryObject<Item> doubleBlock(RegistryObject<Block> block, Item.Properties properties) {
		// Because this shares the naming rule with block, registering the same block through both
		// helpers would try to register one name twice.
		return REGISTRY.register(block.getId().m_135815_(), () -> new DoubleHighBlockItem(block.get(), properties));
	}
}
