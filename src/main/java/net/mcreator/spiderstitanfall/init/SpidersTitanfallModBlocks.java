/*
 * Sets up the mod's block registry: one Forge DeferredRegister for blocks under the
 * spiders_titanfall namespace, plus one static RegistryObject handle per block, each tying a
 * registry name to a no-argument constructor reference. The field initializers only queue
 * suppliers. The Block instances are built later, once the deferred register is attached to the
 * mod event bus and Forge fires block registration; after that, each handle's get() returns its
 * block. A nested subscriber that runs only on the client catches the color-handler registration
 * event. It passes that event on to six block classes in a fixed order.
 */
package net.mcreator.spiderstitanfall.init;

import net.mcreator.spiderstitanfall.block.AbbysalBlockBlock;
import net.mcreator.spiderstitanfall.block.CrimsonCaneBlock;
import net.mcreator.spiderstitanfall.block.CrimsonFlameButtonBlock;
import net.mcreator.spiderstitanfall.block.CrimsonFlameDoorBlock;
import net.mcreator.spiderstitanfall.block.CrimsonFlameFenceBlock;
import net.mcreator.spiderstitanfall.block.CrimsonFlameFenceGateBlock;
import net.mcreator.spiderstitanfall.block.CrimsonFlameLeavesBlock;
import net.mcreator.spiderstitanfall.block.CrimsonFlameLogBlock;
import net.mcreator.spiderstitanfall.block.CrimsonFlamePlanksBlock;
import net.mcreator.spiderstitanfall.block.CrimsonFlamePressurePlateBlock;
import net.mcreator.spiderstitanfall.block.CrimsonFlameSlabBlock;
import net.mcreator.spiderstitanfall.block.CrimsonFlameStairsBlock;
import net.mcreator.spiderstitanfall.block.CrimsonFlameTrapdoorBlock;
import net.mcreator.spiderstitanfall.block.CrimsonFlameWoodBlock;
import net.mcreator.spiderstitanfall.block.CrimsonWartBlock;
import net.mcreator.spiderstitanfall.block.CrimsonfireGrassBlock;
import net.mcreator.spiderstitanfall.block.CrimsonfireNetherrackBlock;
import net.mcreator.spiderstitanfall.block.DarkForestPortalBlock;
import net.mcreator.spiderstitanfall.block.DarkStoneBlock;
import net.mcreator.spiderstitanfall.block.DeepDarkPortalBlock;
import net.mcreator.spiderstitanfall.block.EmeraldGrassBlock;
import net.mcreator.spiderstitanfall.block.EmeraldLongrassBlock;
import net.mcreator.spiderstitanfall.block.EmeraldNetherrackBlock;
import net.mcreator.spiderstitanfall.block.EmeraldTornButtonBlock;
import net.mcreator.spiderstitanfall.block.EmeraldTornDoorBlock;
import net.mcreator.spiderstitanfall.block.EmeraldTornFenceBlock;
import net.mcreator.spiderstitanfall.block.EmeraldTornFenceGateBlock;
import net.mcreator.spiderstitanfall.block.EmeraldTornFlowerBlock;
import net.mcreator.spiderstitanfall.block.EmeraldTornLeavesBlock;
import net.mcreator.spiderstitanfall.block.EmeraldTornLogBlock;
import net.mcreator.spiderstitanfall.block.EmeraldTornPlanksBlock;
import net.mcreator.spiderstitanfall.block.EmeraldTornPressurePlateBlock;
import net.mcreator.spiderstitanfall.block.EmeraldTornRootsBlock;
import net.mcreator.spiderstitanfall.block.EmeraldTornSlabBlock;
import net.mcreator.spiderstitanfall.block.EmeraldTornStairsBlock;
import net.mcreator.spiderstitanfall.block.EmeraldTornTrapdoorBlock;
import net.mcreator.spiderstitanfall.block.EmeraldTornWoodBlock;
import net.mcreator.spiderstitanfall.block.FireFigBlock;
import net.mcreator.spiderstitanfall.block.FireLillyBlock;
import net.mcreator.spiderstitanfall.block.FireRubyBlockBlock;
import net.mcreator.spiderstitanfall.block.FireRubyOreBlock;
import net.mcreator.spiderstitanfall.block.GorrundiumBlockBlock;
import net.mcreator.spiderstitanfall.block.GorrundiumOreBlock;
import net.mcreator.spiderstitanfall.block.HellfireButtonBlock;
import net.mcreator.spiderstitanfall.block.HellfireDoorBlock;
import net.mcreator.spiderstitanfall.block.HellfireFenceBlock;
import net.mcreator.spiderstitanfall.block.HellfireFenceGateBlock;
import net.mcreator.spiderstitanfall.block.HellfireGrassBlock;
import net.mcreator.spiderstitanfall.block.HellfireIronBlockBlock;
import net.mcreator.spiderstitanfall.block.HellfireIronOreBlock;
import net.mcreator.spiderstitanfall.block.HellfireLeavesBlock;
import net.mcreator.spiderstitanfall.block.HellfireLogBlock;
import net.mcreator.spiderstitanfall.block.HellfireNetherrackBlock;
import net.mcreator.spiderstitanfall.block.HellfirePlanksBlock;
import net.mcreator.spiderstitanfall.block.HellfirePortalBlock;
import net.mcreator.spiderstitanfall.block.HellfirePressurePlateBlock;
import net.mcreator.spiderstitanfall.block.HellfireSaplingBlock;
import net.mcreator.spiderstitanfall.block.HellfireSlabBlock;
import net.mcreator.spiderstitanfall.block.HellfireStairsBlock;
import net.mcreator.spiderstitanfall.block.HellfireTrapdoorBlock;
import net.mcreator.spiderstitanfall.block.HellfireWoodBlock;
import net.mcreator.spiderstitanfall.block.HollowEverfrostPortalBlock;
import net.mcreator.spiderstitanfall.block.LiquidMagmaBlock;
import net.mcreator.spiderstitanfall.block.MagmeriumBlockBlock;
import net.mcreator.spiderstitanfall.block.MagmeriumOreBlock;
import net.mcreator.spiderstitanfall.block.MagnariteOreBlock;
import net.mcreator.spiderstitanfall.block.MidnightButtonBlock;
import net.mcreator.spiderstitanfall.block.MidnightDoorBlock;
import net.mcreator.spiderstitanfall.block.MidnightFenceBlock;
import net.mcreator.spiderstitanfall.block.MidnightFenceGateBlock;
import net.mcreator.spiderstitanfall.block.MidnightLeavesBlock;
import net.mcreator.spiderstitanfall.block.MidnightLogBlock;
import net.mcreator.spiderstitanfall.block.MidnightPlanksBlock;
import net.mcreator.spiderstitanfall.block.MidnightPressurePlateBlock;
import net.mcreator.spiderstitanfall.block.MidnightRootsBlock;
import net.mcreator.spiderstitanfall.block.MidnightSlabBlock;
import net.mcreator.spiderstitanfall.block.MidnightStairsBlock;
import net.mcreator.spiderstitanfall.block.MidnightTrapdoorBlock;
import net.mcreator.spiderstitanfall.block.MidnightWoodBlock;
import net.mcreator.spiderstitanfall.block.MoonFlowerBlock;
import net.mcreator.spiderstitanfall.block.MuddyMidnightGrassBlock;
import net.mcreator.spiderstitanfall.block.NephriteBlockBlock;
import net.mcreator.spiderstitanfall.block.NephriteOreBlock;
import net.mcreator.spiderstitanfall.block.SapphireBlockBlock;
import net.mcreator.spiderstitanfall.block.SapphireOreBlock;
import net.mcreator.spiderstitanfall.block.SculkingOvergrowthBlock;
import net.mcreator.spiderstitanfall.block.SculkingStoneBlock;
import net.mcreator.spiderstitanfall.block.ShimmerLightBlock;
import net.mcreator.spiderstitanfall.block.StarlightBlockBlock;
import net.mcreator.spiderstitanfall.block.StarlightOreBlock;
import net.mcreator.spiderstitanfall.block.StrippedCrimsonFlameLogBlock;
import net.mcreator.spiderstitanfall.block.StrippedCrimsonFlameWoodBlock;
import net.mcreator.spiderstitanfall.block.StrippedEmeraldTornLogBlock;
import net.mcreator.spiderstitanfall.block.StrippedEmeraldTornWoodBlock;
import net.mcreator.spiderstitanfall.block.StrippedHellfireLogBlock;
import net.mcreator.spiderstitanfall.block.StrippedHellfireWoodBlock;
import net.mcreator.spiderstitanfall.block.StrippedMidnightLogBlock;
import net.mcreator.spiderstitanfall.block.StrippedMidnightWoodBlock;
import net.mcreator.spiderstitanfall.block.StrippedTwilightLogBlock;
import net.mcreator.spiderstitanfall.block.StrippedTwilightWoodBlock;
import net.mcreator.spiderstitanfall.block.TenzeniteBlockBlock;
import net.mcreator.spiderstitanfall.block.TenzeniteOreBlock;
import net.mcreator.spiderstitanfall.block.TerelliumBlockBlock;
import net.mcreator.spiderstitanfall.block.TerelliumOreBlock;
import net.mcreator.spiderstitanfall.block.TheAbyssPortalBlock;
import net.mcreator.spiderstitanfall.block.ThornBushBlock;
import net.mcreator.spiderstitanfall.block.TitaniumBlockBlock;
import net.mcreator.spiderstitanfall.block.TitaniumOreBlock;
import net.mcreator.spiderstitanfall.block.TitaniumOreDeepslateBlock;
import net.mcreator.spiderstitanfall.block.TopazBlockBlock;
import net.mcreator.spiderstitanfall.block.TopazOreBlock;
import net.mcreator.spiderstitanfall.block.TourmalineBlockBlock;
import net.mcreator.spiderstitanfall.block.TourmalineOreBlock;
import net.mcreator.spiderstitanfall.block.TwilightBasaltBlock;
import net.mcreator.spiderstitanfall.block.TwilightButtonBlock;
import net.mcreator.spiderstitanfall.block.TwilightDoorBlock;
import net.mcreator.spiderstitanfall.block.TwilightFenceBlock;
import net.mcreator.spiderstitanfall.block.TwilightFenceGateBlock;
import net.mcreator.spiderstitanfall.block.TwilightGemBlockBlock;
import net.mcreator.spiderstitanfall.block.TwilightGemOreBlock;
import net.mcreator.spiderstitanfall.block.TwilightGrassBlock;
import net.mcreator.spiderstitanfall.block.TwilightGrassShortBlock;
import net.mcreator.spiderstitanfall.block.TwilightLeavesBlock;
import net.mcreator.spiderstitanfall.block.TwilightLogBlock;
import net.mcreator.spiderstitanfall.block.TwilightPlanksBlock;
import net.mcreator.spiderstitanfall.block.TwilightPressurePlateBlock;
import net.mcreator.spiderstitanfall.block.TwilightSlabBlock;
import net.mcreator.spiderstitanfall.block.TwilightStairsBlock;
import net.mcreator.spiderstitanfall.block.TwilightStoneBlock;
import net.mcreator.spiderstitanfall.block.TwilightTrapdoorBlock;
import net.mcreator.spiderstitanfall.block.TwilightWoodBlock;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterColorHandlersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * All members are static, so loading this class runs every field initializer below in the order
 * written. That is also the order in which entries are queued in REGISTRY.
 */
public class SpidersTitanfallModBlocks {
	/**
	 * Declared first because every later initializer calls REGISTRY.register. Java runs static
	 * initializers top to bottom, and the compiler rejects a forward reference by simple name, so
	 * this line cannot move below any handle that uses it. The string is the namespace for every
	 * entry: the name on the next line becomes spiders_titanfall:magnarite_ore.
	 */
	public static final DeferredRegister<Block> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCKS, "spiders_titanfall");
	/**
	 * register stores the name and supplier and returns a handle at once. MagnariteOreBlock::new
	 * is not called here but later, when Forge builds the block registry, so a constructor that
	 * throws fails then rather than at class load. Calling get() on a handle before that point
	 * throws, because no value is present yet. A name passed to register twice is rejected by
	 * DeferredRegister with an IllegalArgumentException.
	 */
	public static final RegistryObject<Block> MAGNARITE_ORE = REGISTRY.register("magnarite_ore", MagnariteOreBlock::new);
	/**
	 * Each name must be a valid resource-location path: lowercase letters, digits, underscores,
	 * hyphens, dots and slashes. An uppercase letter or a space makes the location creation throw.
	 * The string, not the Java field name, is the identity saved in worlds and used to find the
	 * blockstate file. Renaming the string leaves already-placed blocks under the old name
	 * unmatched, while renaming the field only affects Java references.
	 */
	public static final RegistryObject<Block> HELLFIRE_LOG = REGISTRY.register("hellfire_log", HellfireLogBlock::new);
	public static final RegistryObject<Block> HELLFIRE_WOOD = REGISTRY.register("hellfire_wood", HellfireWoodBlock::new);
	/**
	 * Stripped log and stripped wood are separate entries with their own classes. Nothing in these
	 * registrations links a log to its stripped form, because register records only a name and a
	 * supplier.
	 */
	public static final RegistryObject<Block> STRIPPED_HELLFIRE_LOG = REGISTRY.register("stripped_hellfire_log", StrippedHellfireLogBlock::new);
	public static final RegistryObject<Block> STRIPPED_HELLFIRE_WOOD = REGISTRY.register("stripped_hellfire_wood", StrippedHellfireWoodBlock::new);
	/**
	 * Every handle has the static type RegistryObject<Block>, not the concrete class. Code that
	 * needs members specific to HellfirePlanksBlock must cast the result of get(), even though the
	 * supplier creates that concrete type.
	 */
	public static final RegistryObject<Block> HELLFIRE_PLANKS = REGISTRY.register("hellfire_planks", HellfirePlanksBlock::new);
	public static final RegistryObject<Block> HELLFIRE_LEAVES = REGISTRY.register("hellfire_leaves", HellfireLeavesBlock::new);
	/**
	 * Each wood set follows one sequence: log, wood, stripped log, stripped wood, planks, leaves,
	 * stairs, slab, fence, fence gate, door, trapdoor, pressure plate, button. The hellfire,
	 * twilight, midnight, crimson flame and emerald torn groups all use this shape. Keeping a new
	 * set in the same shape makes a missing piece easy to spot.
	 */
	public static final RegistryObject<Block> HELLFIRE_STAIRS = REGISTRY.register("hellfire_stairs", HellfireStairsBlock::new);
	public static final RegistryObject<Block> HELLFIRE_SLAB = REGISTRY.register("hellfire_slab", HellfireSlabBlock::new);
	public static final RegistryObject<Block> HELLFIRE_FENCE = REGISTRY.register("hellfire_fence", HellfireFenceBlock::new);
	public static final RegistryObject<Block> HELLFIRE_FENCE_GATE = REGISTRY.register("hellfire_fence_gate", HellfireFenceGateBlock::new);
	/**
	 * Every line here follows the same pattern: a public static final handle, a snake_case string
	 * matching the upper-case field name, and a constructor reference. The match between field and
	 * string is only a convention; the registry uses the string alone.
	 */
	public static final RegistryObject<Block> HELLFIRE_DOOR = REGISTRY.register("hellfire_door", HellfireDoorBlock::new);
	public static final RegistryObject<Block> HELLFIRE_TRAPDOOR = REGISTRY.register("hellfire_trapdoor", HellfireTrapdoorBlock::new);
	public static final RegistryObject<Block> HELLFIRE_PRESSURE_PLATE = REGISTRY.register("hellfire_pressure_plate", HellfirePressurePlateBlock::new);
	public static final RegistryObject<Block> HELLFIRE_BUTTON = REGISTRY.register("hellfire_button", HellfireButtonBlock::new);
	/**
	 * Terrain entries such as this netherrack sit between wood sets rather than in one group.
	 * Position has no effect beyond the order of queuing, so a new entry may go anywhere after
	 * REGISTRY.
	 */
	public static final RegistryObject<Block> HELLFIRE_NETHERRACK = REGISTRY.register("hellfire_netherrack", HellfireNetherrackBlock::new);
	public static final RegistryObject<Block> THORN_BUSH = REGISTRY.register("thorn_bush", ThornBushBlock::new);
	/**
	 * HellfireSaplingBlock::new takes no arguments because register expects a Supplier. Any setup
	 * the sapling needs therefore has to happen inside its own class, since nothing is passed to
	 * it here.
	 */
	public static final RegistryObject<Block> HELLFIRE_SAPLING = REGISTRY.register("hellfire_sapling", HellfireSaplingBlock::new);
	public static final RegistryObject<Block> HELLFIRE_GRASS = REGISTRY.register("hellfire_grass", HellfireGrassBlock::new);
	/**
	 * One of five portal-named entries, with hollow everfrost, hellfire, the abyss and deep dark
	 * further down. In this file each is a plain block registered exactly like the others.
	 */
	public static final RegistryObject<Block> DARK_FOREST_PORTAL = REGISTRY.register("dark_forest_portal", DarkForestPortalBlock::new);
	/**
	 * Twilight also prefixes the grass, stone, basalt and gem entries further down. They share
	 * only the prefix; each is an independent registration with its own class and name.
	 */
	public static final RegistryObject<Block> TWILIGHT_LOG = REGISTRY.register("twilight_log", TwilightLogBlock::new);
	public static final RegistryObject<Block> TWILIGHT_WOOD = REGISTRY.register("twilight_wood", TwilightWoodBlock::new);
	public static final RegistryObject<Block> STRIPPED_TWILIGHT_LOG = REGISTRY.register("stripped_twilight_log", StrippedTwilightLogBlock::new);
	public static final RegistryObject<Block> STRIPPED_TWILIGHT_WOOD = REGISTRY.register("stripped_twilight_wood", StrippedTwilightWoodBlock::new);
	public static final RegistryObject<Block> TWILIGHT_PLANKS = REGISTRY.register("twilight_planks", TwilightPlanksBlock::new);
	public static final RegistryObject<Block> TWILIGHT_LEAVES = REGISTRY.register("twilight_leaves", TwilightLeavesBlock::new);
	public static final RegistryObject<Block> TWILIGHT_STAIRS = REGISTRY.register("twilight_stairs", TwilightStairsBlock::new);
	public static final RegistryObject<Block> TWILIGHT_SLAB = REGISTRY.register("twilight_slab", TwilightSlabBlock::new);
	public static final RegistryObject<Block> TWILIGHT_FENCE = REGISTRY.register("twilight_fence", TwilightFenceBlock::new);
	public static final RegistryObject<Block> TWILIGHT_FENCE_GATE = REGISTRY.register("twilight_fence_gate", TwilightFenceGateBlock::new);
	public static final RegistryObject<Block> TWILIGHT_DOOR = REGISTRY.register("twilight_door", TwilightDoorBlock::new);
	public static final RegistryObject<Block> TWILIGHT_TRAPDOOR = REGISTRY.register("twilight_trapdoor", TwilightTrapdoorBlock::new);
	public static final RegistryObject<Block> TWILIGHT_PRESSURE_PLATE = REGISTRY.register("twilight_pressure_plate", TwilightPressurePlateBlock::new);
	public static final RegistryObject<Block> TWILIGHT_BUTTON = REGISTRY.register("twilight_button", TwilightButtonBlock::new);
	/**
	 * The midnight set repeats the fourteen-entry wood sequence. MIDNIGHT_ROOTS and
	 * MUDDY_MIDNIGHT_GRASS are registered separately, further down, and are not part of this block
	 * of lines.
	 */
	public static final RegistryObject<Block> MIDNIGHT_LOG = REGISTRY.register("midnight_log", MidnightLogBlock::new);
	public static final RegistryObject<Block> MIDNIGHT_WOOD = REGISTRY.register("midnight_wood", MidnightWoodBlock::new);
	public static final RegistryObject<Block> STRIPPED_MIDNIGHT_LOG = REGISTRY.register("stripped_midnight_log", StrippedMidnightLogBlock::new);
	public static final RegistryObject<Block> STRIPPED_MIDNIGHT_WOOD = REGISTRY.register("stripped_midnight_wood", StrippedMidnightWoodBlock::new);
	public static final RegistryObject<Block> MIDNIGHT_PLANKS = REGISTRY.register("midnight_planks", MidnightPlanksBlock::new);
	public static final RegistryObject<Block> MIDNIGHT_LEAVES = REGISTRY.register("midnight_leaves", MidnightLeavesBlock::new);
	public static final RegistryObject<Block> MIDNIGHT_STAIRS = REGISTRY.register("midnight_stairs", MidnightStairsBlock::new);
	public static final RegistryObject<Block> MIDNIGHT_SLAB = REGISTRY.register("midnight_slab", MidnightSlabBlock::new);
	public static final RegistryObject<Block> MIDNIGHT_FENCE = REGISTRY.register("midnight_fence", MidnightFenceBlock::new);
	public static final RegistryObject<Block> MIDNIGHT_FENCE_GATE = REGISTRY.register("midnight_fence_gate", MidnightFenceGateBlock::new);
	public static final RegistryObject<Block> MIDNIGHT_DOOR = REGISTRY.register("midnight_door", MidnightDoorBlock::new);
	public static final RegistryObject<Block> MIDNIGHT_TRAPDOOR = REGISTRY.register("midnight_trapdoor", MidnightTrapdoorBlock::new);
	public static final RegistryObject<Block> MIDNIGHT_PRESSURE_PLATE = REGISTRY.register("midnight_pressure_plate", MidnightPressurePlateBlock::new);
	public static final RegistryObject<Block> MIDNIGHT_BUTTON = REGISTRY.register("midnight_button", MidnightButtonBlock::new);
	/**
	 * Ores and their storage blocks come in adjacent pairs named x_ore and x_block, each with its
	 * own class. This covers topaz, nephrite, tourmaline, magmerium, terellium, hellfire iron,
	 * tenzenite, starlight, twilight gem, sapphire, fire ruby, titanium and gorrundium. Keeping a
	 * pair adjacent makes a lone half easy to notice.
	 */
	public static final RegistryObject<Block> TOPAZ_ORE = REGISTRY.register("topaz_ore", TopazOreBlock::new);
	public static final RegistryObject<Block> TOPAZ_BLOCK = REGISTRY.register("topaz_block", TopazBlockBlock::new);
	public static final RegistryObject<Block> HOLLOW_EVERFROST_PORTAL = REGISTRY.register("hollow_everfrost_portal", HollowEverfrostPortalBlock::new);
	public static final RegistryObject<Block> MOON_FLOWER = REGISTRY.register("moon_flower", MoonFlowerBlock::new);
	public static final RegistryObject<Block> MIDNIGHT_ROOTS = REGISTRY.register("midnight_roots", MidnightRootsBlock::new);
	/**
	 * TWILIGHT_GRASS and TWILIGHT_GRASS_SHORT are among the six blocks whose classes receive the
	 * color event in the client handler below. A block that needs the same treatment must be
	 * registered here and also get its own call there. Neither step does the other.
	 */
	public static final RegistryObject<Block> TWILIGHT_GRASS = REGISTRY.register("twilight_grass", TwilightGrassBlock::new);
	public static final RegistryObject<Block> TWILIGHT_GRASS_SHORT = REGISTRY.register("twilight_grass_short", TwilightGrassShortBlock::new);
	public static final RegistryObject<Block> NEPHRITE_ORE = REGISTRY.register("nephrite_ore", NephriteOreBlock::new);
	public static final RegistryObject<Block> NEPHRITE_BLOCK = REGISTRY.register("nephrite_block", NephriteBlockBlock::new);
	public static final RegistryObject<Block> DARK_STONE = REGISTRY.register("dark_stone", DarkStoneBlock::new);
	public static final RegistryObject<Block> TOURMALINE_ORE = REGISTRY.register("tourmaline_ore", TourmalineOreBlock::new);
	public static final RegistryObject<Block> TOURMALINE_BLOCK = REGISTRY.register("tourmaline_block", TourmalineBlockBlock::new);
	/**
	 * Registered like every other entry, so it is a plain Block handle. Any link between this
	 * block and other registrations is not expressed in this list.
	 */
	public static final RegistryObject<Block> HELLFIRE_PORTAL = REGISTRY.register("hellfire_portal", HellfirePortalBlock::new);
	public static final RegistryObject<Block> EMERALD_NETHERRACK = REGISTRY.register("emerald_netherrack", EmeraldNetherrackBlock::new);
	public static final RegistryObject<Block> MAGMERIUM_ORE = REGISTRY.register("magmerium_ore", MagmeriumOreBlock::new);
	public static final RegistryObject<Block> MAGMERIUM_BLOCK = REGISTRY.register("magmerium_block", MagmeriumBlockBlock::new);
	public static final RegistryObject<Block> CRIMSONFIRE_NETHERRACK = REGISTRY.register("crimsonfire_netherrack", CrimsonfireNetherrackBlock::new);
	/**
	 * LIQUID_MAGMA goes through the same supplier and returns the same RegistryObject<Block> type
	 * as solid blocks. The handle type says nothing about its behaviour, which comes only from
	 * LiquidMagmaBlock.
	 */
	public static final RegistryObject<Block> LIQUID_MAGMA = REGISTRY.register("liquid_magma", LiquidMagmaBlock::new);
	/**
	 * The crimson flame set follows the same fourteen-entry wood sequence. Its names use
	 * crimson_flame with an underscore, while the crimsonfire entries on either side use no
	 * separator. Each string is matched exactly, so neither spelling can be normalised without
	 * changing the saved identity.
	 */
	public static final RegistryObject<Block> CRIMSON_FLAME_LOG = REGISTRY.register("crimson_flame_log", CrimsonFlameLogBlock::new);
	public static final RegistryObject<Block> CRIMSON_FLAME_WOOD = REGISTRY.register("crimson_flame_wood", CrimsonFlameWoodBlock::new);
	public static final RegistryObject<Block> STRIPPED_CRIMSON_FLAME_LOG = REGISTRY.register("stripped_crimson_flame_log", StrippedCrimsonFlameLogBlock::new);
	public static final RegistryObject<Block> STRIPPED_CRIMSON_FLAME_WOOD = REGISTRY.register("stripped_crimson_flame_wood", StrippedCrimsonFlameWoodBlock::new);
	public static final RegistryObject<Block> CRIMSON_FLAME_PLANKS = REGISTRY.register("crimson_flame_planks", CrimsonFlamePlanksBlock::new);
	public static final RegistryObject<Block> CRIMSON_FLAME_LEAVES = REGISTRY.register("crimson_flame_leaves", CrimsonFlameLeavesBlock::new);
	public static final RegistryObject<Block> CRIMSON_FLAME_STAIRS = REGISTRY.register("crimson_flame_stairs", CrimsonFlameStairsBlock::new);
	public static final RegistryObject<Block> CRIMSON_FLAME_SLAB = REGISTRY.register("crimson_flame_slab", CrimsonFlameSlabBlock::new);
	public static final RegistryObject<Block> CRIMSON_FLAME_FENCE = REGISTRY.register("crimson_flame_fence", CrimsonFlameFenceBlock::new);
	public static final RegistryObject<Block> CRIMSON_FLAME_FENCE_GATE = REGISTRY.register("crimson_flame_fence_gate", CrimsonFlameFenceGateBlock::new);
	public static final RegistryObject<Block> CRIMSON_FLAME_DOOR = REGISTRY.register("crimson_flame_door", CrimsonFlameDoorBlock::new);
	public static final RegistryObject<Block> CRIMSON_FLAME_TRAPDOOR = REGISTRY.register("crimson_flame_trapdoor", CrimsonFlameTrapdoorBlock::new);
	public static final RegistryObject<Block> CRIMSON_FLAME_PRESSURE_PLATE = REGISTRY.register("crimson_flame_pressure_plate", CrimsonFlamePressurePlateBlock::new);
	public static final RegistryObject<Block> CRIMSON_FLAME_BUTTON = REGISTRY.register("crimson_flame_button", CrimsonFlameButtonBlock::new);
	/**
	 * FIRE_LILLY and CRIMSON_CANE, with CRIMSONFIRE_GRASS two lines down, are three of the six
	 * classes the client handler calls. The spelling fire_lilly is the saved identity and must
	 * stay as written for existing resource files and worlds to match.
	 */
	public static final RegistryObject<Block> FIRE_LILLY = REGISTRY.register("fire_lilly", FireLillyBlock::new);
	public static final RegistryObject<Block> CRIMSON_CANE = REGISTRY.register("crimson_cane", CrimsonCaneBlock::new);
	public static final RegistryObject<Block> CRIMSONFIRE_GRASS = REGISTRY.register("crimsonfire_grass", CrimsonfireGrassBlock::new);
	public static final RegistryObject<Block> EMERALD_LONGRASS = REGISTRY.register("emerald_longrass", EmeraldLongrassBlock::new);
	public static final RegistryObject<Block> EMERALD_TORN_FLOWER = REGISTRY.register("emerald_torn_flower", EmeraldTornFlowerBlock::new);
	/**
	 * The terellium ore and block pair is split from the emerald terrain entries around it only by
	 * position. Order here has no meaning beyond the order of queuing.
	 */
	public static final RegistryObject<Block> TERELLIUM_ORE = REGISTRY.register("terellium_ore", TerelliumOreBlock::new);
	public static final RegistryObject<Block> TERELLIUM_BLOCK = REGISTRY.register("terellium_block", TerelliumBlockBlock::new);
	public static final RegistryObject<Block> EMERALD_GRASS = REGISTRY.register("emerald_grass", EmeraldGrassBlock::new);
	/**
	 * The emerald torn set follows the same wood sequence. It ends with EMERALD_TORN_ROOTS, one of
	 * two roots entries alongside MIDNIGHT_ROOTS.
	 */
	public static final RegistryObject<Block> EMERALD_TORN_LOG = REGISTRY.register("emerald_torn_log", EmeraldTornLogBlock::new);
	public static final RegistryObject<Block> EMERALD_TORN_WOOD = REGISTRY.register("emerald_torn_wood", EmeraldTornWoodBlock::new);
	public static final RegistryObject<Block> STRIPPED_EMERALD_TORN_LOG = REGISTRY.register("stripped_emerald_torn_log", StrippedEmeraldTornLogBlock::new);
	public static final RegistryObject<Block> STRIPPED_EMERALD_TORN_WOOD = REGISTRY.register("stripped_emerald_torn_wood", StrippedEmeraldTornWoodBlock::new);
	public static final RegistryObject<Block> EMERALD_TORN_PLANKS = REGISTRY.register("emerald_torn_planks", EmeraldTornPlanksBlock::new);
	public static final RegistryObject<Block> EMERALD_TORN_LEAVES = REGISTRY.register("emerald_torn_leaves", EmeraldTornLeavesBlock::new);
	public static final RegistryObject<Block> EMERALD_TORN_STAIRS = REGISTRY.register("emerald_torn_stairs", EmeraldTornStairsBlock::new);
	public static final RegistryObject<Block> EMERALD_TORN_SLAB = REGISTRY.register("emerald_torn_slab", EmeraldTornSlabBlock::new);
	public static final RegistryObject<Block> EMERALD_TORN_FENCE = REGISTRY.register("emerald_torn_fence", EmeraldTornFenceBlock::new);
	public static final RegistryObject<Block> EMERALD_TORN_FENCE_GATE = REGISTRY.register("emerald_torn_fence_gate", EmeraldTornFenceGateBlock::new);
	public static final RegistryObject<Block> EMERALD_TORN_DOOR = REGISTRY.register("emerald_torn_door", EmeraldTornDoorBlock::new);
	public static final RegistryObject<Block> EMERALD_TORN_TRAPDOOR = REGISTRY.register("emerald_torn_trapdoor", EmeraldTornTrapdoorBlock::new);
	public static final RegistryObject<Block> EMERALD_TORN_PRESSURE_PLATE = REGISTRY.register("emerald_torn_pressure_plate", EmeraldTornPressurePlateBlock::new);
	public static final RegistryObject<Block> EMERALD_TORN_BUTTON = REGISTRY.register("emerald_torn_button", EmeraldTornButtonBlock::new);
	public static final RegistryObject<Block> EMERALD_TORN_ROOTS = REGISTRY.register("emerald_torn_roots", EmeraldTornRootsBlock::new);
	/**
	 * hellfire_iron_ore and hellfire_iron_block follow the x_ore and x_block pair pattern with a
	 * two-word material. The shared hellfire prefix creates no link to the hellfire wood set.
	 */
	public static final RegistryObject<Block> HELLFIRE_IRON_ORE = REGISTRY.register("hellfire_iron_ore", HellfireIronOreBlock::new);
	public static final RegistryObject<Block> HELLFIRE_IRON_BLOCK = REGISTRY.register("hellfire_iron_block", HellfireIronBlockBlock::new);
	public static final RegistryObject<Block> FIRE_FIG = REGISTRY.register("fire_fig", FireFigBlock::new);
	public static final RegistryObject<Block> TWILIGHT_BASALT = REGISTRY.register("twilight_basalt", TwilightBasaltBlock::new);
	public static final RegistryObject<Block> TENZENITE_ORE = REGISTRY.register("tenzenite_ore", TenzeniteOreBlock::new);
	public static final RegistryObject<Block> TENZENITE_BLOCK = REGISTRY.register("tenzenite_block", TenzeniteBlockBlock::new);
	public static final RegistryObject<Block> STARLIGHT_ORE = REGISTRY.register("starlight_ore", StarlightOreBlock::new);
	public static final RegistryObject<Block> STARLIGHT_BLOCK = REGISTRY.register("starlight_block", StarlightBlockBlock::new);
	public static final RegistryObject<Block> TWILIGHT_GEM_ORE = REGISTRY.register("twilight_gem_ore", TwilightGemOreBlock::new);
	public static final RegistryObject<Block> TWILIGHT_GEM_BLOCK = REGISTRY.register("twilight_gem_block", TwilightGemBlockBlock::new);
	public static final RegistryObject<Block> SAPPHIRE_ORE = REGISTRY.register("sapphire_ore", SapphireOreBlock::new);
	public static final RegistryObject<Block> SAPPHIRE_BLOCK = REGISTRY.register("sapphire_block", SapphireBlockBlock::new);
	public static final RegistryObject<Block> FIRE_RUBY_ORE = REGISTRY.register("fire_ruby_ore", FireRubyOreBlock::new);
	public static final RegistryObject<Block> FIRE_RUBY_BLOCK = REGISTRY.register("fire_ruby_block", FireRubyBlockBlock::new);
	public static final RegistryObject<Block> TWILIGHT_STONE = REGISTRY.register("twilight_stone", TwilightStoneBlock::new);
	/**
	 * The titanium ore and block pair is declared here. Its deepslate ore variant comes several
	 * entries later as an independent registration.
	 */
	public static final RegistryObject<Block> TITANIUM_ORE = REGISTRY.register("titanium_ore", TitaniumOreBlock::new);
	public static final RegistryObject<Block> TITANIUM_BLOCK = REGISTRY.register("titanium_block", TitaniumBlockBlock::new);
	public static final RegistryObject<Block> MUDDY_MIDNIGHT_GRASS = REGISTRY.register("muddy_midnight_grass", MuddyMidnightGrassBlock::new);
	public static final RegistryObject<Block> CRIMSON_WART = REGISTRY.register("crimson_wart", CrimsonWartBlock::new);
	/**
	 * The abbysal_block spelling must be matched exactly by resource files and saved worlds. The
	 * field name uses the same spelling only by convention.
	 */
	public static final RegistryObject<Block> ABBYSAL_BLOCK = REGISTRY.register("abbysal_block", AbbysalBlockBlock::new);
	public static final RegistryObject<Block> THE_ABYSS_PORTAL = REGISTRY.register("the_abyss_portal", TheAbyssPortalBlock::new);
	public static final RegistryObject<Block> SHIMMER_LIGHT = REGISTRY.register("shimmer_light", ShimmerLightBlock::new);
	/**
	 * TITANIUM_ORE_DEEPSLATE has its own class and its own registry name, separate from
	 * TITANIUM_ORE. Each therefore has a separate blockstate file found by its name. The variant
	 * word comes after ore in the name, so lookups must use titanium_ore_deepslate exactly.
	 */
	public static final RegistryObject<Block> TITANIUM_ORE_DEEPSLATE = REGISTRY.register("titanium_ore_deepslate", TitaniumOreDeepslateBlock::new);
	public static final RegistryObject<Block> GORRUNDIUM_ORE = REGISTRY.register("gorrundium_ore", GorrundiumOreBlock::new);
	public static final RegistryObject<Block> GORRUNDIUM_BLOCK = REGISTRY.register("gorrundium_block", GorrundiumBlockBlock::new);
	/**
	 * The last of the five portal-named entries, registered with the same supplier pattern as the
	 * rest.
	 */
	public static final RegistryObject<Block> DEEP_DARK_PORTAL = REGISTRY.register("deep_dark_portal", DeepDarkPortalBlock::new);
	public static final RegistryObject<Block> SCULKING_STONE = REGISTRY.register("sculking_stone", SculkingStoneBlock::new);
	/**
	 * Final entry. Adding new blocks after it keeps every earlier name and the existing order of
	 * queuing unchanged.
	 */
	public static final RegistryObject<Block> SCULKING_OVERGROWTH = REGISTRY.register("sculking_overgrowth", SculkingOvergrowthBlock::new);

	/**
	 * value = Dist.CLIENT makes Forge subscribe this class only on the physical client, so a
	 * dedicated server never loads it or its client-only event class. bus = MOD is required
	 * because the color-handler event is fired on the mod event bus. Subscribed to the Forge bus
	 * instead, the method would never run.
	 */
	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
	public static class BlocksClientSideHandler {
		/**
		 * The method must be static because the annotation registers the class itself, not an
		 * instance. Forge calls it once when it fires the block color event, which happens after
		 * block registration. Handles read in the calls below are therefore already filled.
		 */
		@SubscribeEvent
		public static void blockColorLoad(RegisterColorHandlersEvent.Block event) {
			// Passes the same event object to each class's static blockColorLoad in turn. Only
			// these six classes are called. Another block class with a method of this name gets
			// nothing unless a line is added here.
			HellfireGrassBlock.blockColorLoad(event);
			TwilightGrassBlock.blockColorLoad(event);
			TwilightGrassShortBlock.blockColorLoad(event);
			FireLillyBlock.blockColorLoad(event);
			CrimsonCaneBlock.blockColorLoad(event);
			// Last of the six forwarding calls; the method returns once all six have run on the
			// one event.
			CrimsonfireGrassBlock.blockColorLoad(event);
		}
	}
}
