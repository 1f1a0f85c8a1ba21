// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.world.level.block;

import java.util.Map;
import java.util.HashMap;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.PushReaction;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * The vanilla blocks the mod names, registered into ForgeRegistries.BLOCKS under minecraft: ids.
 * Each carries the properties its class has in the game (stairs have FACING/HALF, beds PART...),
 * with plain strengths; the id of each field was worked out from how the mod's code uses it.
 */
public class Blocks {
    private static final Map<String, Block> BY_ID = new HashMap<>();

    private static Block reg(String id, Block block) {
        BY_ID.put(id, block);
        ForgeRegistries.BLOCKS.register(new ResourceLocation("minecraft", id), block);
        return block;
    }


    public static final Block f_50016_ = reg("air", new AirBlock(BlockBehaviour.Properties.m_284310_().m_60910_().m_222994_().m_60996_().m_280170_()));
    public static final Block f_49990_ = reg("water", new LiquidBlock(() -> Fluids.f_76193_, BlockBehaviour.Properties.m_284310_().m_60910_().m_60978_(100f).m_222994_().m_278788_().m_280170_().m_278166_(PushReaction.DESTROY)));
    public static final Block f_49991_ = reg("lava", new LiquidBlock(() -> Fluids.f_76195_, BlockBehaviour.Properties.m_284310_().m_60910_().m_60977_().m_60978_(100f).m_60953_(s -> 15).m_222994_().m_278788_().m_280170_().m_278166_(PushReaction.DESTROY)));
    public static final Block f_50069_ = reg("stone", new Block(BlockBehaviour.Properties.m_284310_().m_60913_(1.5f, 6f)));
    public static final Block f_50440_ = reg("grass_block", new GrassBlock(BlockBehaviour.Properties.m_284310_().m_60977_().m_60978_(0.6f).m_60918_(SoundType.f_56740_)));
    /**
     * A plain Block here, with no SNOWY property, unlike the game's mycelium and podzol.
     */
    public static final Block f_50599_ = reg("mycelium", new Block(BlockBehaviour.Properties.m_284310_().m_60913_(1.5f, 6f)));
    public static final Block f_50195_ = reg("podzol", new Block(BlockBehaviour.Properties.m_284310_().m_60913_(1.5f, 6f)));
    public static final Block f_152544_ = reg("rooted_dirt", new Block(BlockBehaviour.Properties.m_284310_().m_60913_(1.5f, 6f)));
    public static final Block f_50699_ = reg("crimson_nylium", new Block(BlockBehaviour.Properties.m_284310_().m_60913_(1.5f, 6f)));
    public static final Block f_50690_ = reg("warped_nylium", new Block(BlockBehaviour.Properties.m_284310_().m_60913_(1.5f, 6f)));
    /**
     * A plain Block with no MOISTURE property, unlike the game's farmland.
     */
    public static final Block f_50093_ = reg("farmland", new Block(BlockBehaviour.Properties.m_284310_().m_60913_(1.5f, 6f)));
    public static final Block f_152481_ = reg("moss_block", new Block(BlockBehaviour.Properties.m_284310_().m_60913_(1.5f, 6f)));
    public static final Block f_50134_ = reg("netherrack", new Block(BlockBehaviour.Properties.m_284310_().m_60913_(1.5f, 6f)));
    public static final Block f_50652_ = reg("cobblestone", new Block(BlockBehaviour.Properties.m_284310_().m_60913_(1.5f, 6f)));
    public static final Block f_50730_ = reg("blackstone", new Block(BlockBehaviour.Properties.m_284310_().m_60913_(1.5f, 6f)));
    public static final Block f_50135_ = reg("soul_sand", new Block(BlockBehaviour.Properties.m_284310_().m_60913_(1.5f, 6f)));
    public static final Block f_50136_ = reg("magma_block", new Block(BlockBehaviour.Properties.m_284310_().m_60913_(1.5f, 6f)));
    public static final Block f_49994_ = reg("gravel", new Block(BlockBehaviour.Properties.m_284310_().m_60913_(1.5f, 6f)));
    public static final Block f_50129_ = reg("clay", new Block(BlockBehaviour.Properties.m_284310_().m_60913_(1.5f, 6f)));
    /**
     * A plain Block with no LAYERS property, unlike the game's snow layer.
     */
    public static final Block f_50125_ = reg("snow", new Block(BlockBehaviour.Properties.m_284310_().m_60913_(1.5f, 6f)));
    public static final Block f_152499_ = reg("powder_snow", new Block(BlockBehaviour.Properties.m_284310_().m_60913_(1.5f, 6f)));
    public static final Block f_50126_ = reg("ice", new Block(BlockBehaviour.Properties.m_284310_().m_60913_(1.5f, 6f)));
    public static final Block f_50127_ = reg("packed_ice", new Block(BlockBehaviour.Properties.m_284310_().m_60913_(1.5f, 6f)));
    public static final Block f_50450_ = reg("basalt", new RotatedPillarBlock(BlockBehaviour.Properties.m_284310_().m_60913_(2f, 2f)));
    public static final Block f_50654_ = reg("nether_wart_block", new Block(BlockBehaviour.Properties.m_284310_().m_60913_(1.5f, 6f)));
    public static final Block f_50694_ = reg("warped_wart_block", new Block(BlockBehaviour.Properties.m_284310_().m_60913_(1.5f, 6f)));
    public static final Block f_50700_ = reg("crimson_roots", new BushBlock(BlockBehaviour.Properties.m_284310_().m_60910_().m_60966_().m_280170_().m_60918_(SoundType.f_56740_).m_222979_(BlockBehaviour.OffsetType.XYZ)));
    public static final Block f_50451_ = reg("bone_block", new RotatedPillarBlock(BlockBehaviour.Properties.m_284310_().m_60913_(2f, 2f)));
    public static final Block f_50695_ = reg("crimson_stem", new RotatedPillarBlock(BlockBehaviour.Properties.m_284310_().m_60913_(2f, 2f)));
    /**
     * No light is set for any plain Block here, whereas in the game shroomlight, glowstone, beacon
     * and crying obsidian emit light, as does magma block more faintly.
     */
    public static final Block f_50701_ = reg("shroomlight", new Block(BlockBehaviour.Properties.m_284310_().m_60913_(1.5f, 6f)));
    public static final Block f_50735_ = reg("polished_blackstone_bricks", new Block(BlockBehaviour.Properties.m_284310_().m_60913_(1.5f, 6f)));
    public static final Block f_50737_ = reg("chiseled_polished_blackstone", new Block(BlockBehaviour.Properties.m_284310_().m_60913_(1.5f, 6f)));
    public static final Block f_50736_ = reg("polished_blackstone", new Block(BlockBehaviour.Properties.m_284310_().m_60913_(1.5f, 6f)));
    public static final Block f_50738_ = reg("polished_blackstone_slab", new SlabBlock(BlockBehaviour.Properties.m_284310_().m_60913_(2f, 6f)));
    /**
     * In this stub every stair uses stone's default state as its base, whereas in the game each
     * stair is built on its own material's block.
     */
    public static final Block f_50739_ = reg("polished_blackstone_brick_stairs", new StairBlock(() -> f_50069_.m_49966_(), BlockBehaviour.Properties.m_284310_().m_60913_(2f, 6f)));
    public static final Block f_50740_ = reg("polished_blackstone_brick_slab", new SlabBlock(BlockBehaviour.Properties.m_284310_().m_60913_(2f, 6f)));
    public static final Block f_50741_ = reg("polished_blackstone_brick_wall", new WallBlock(BlockBehaviour.Properties.m_284310_().m_60913_(2f, 6f)));
    public static final Block f_50734_ = reg("cracked_polished_blackstone_bricks", new Block(BlockBehaviour.Properties.m_284310_().m_60913_(1.5f, 6f)));
    public static final Block f_50745_ = reg("polished_blackstone_wall", new WallBlock(BlockBehaviour.Properties.m_284310_().m_60913_(2f, 6f)));
    public static final Block f_50706_ = reg("gilded_blackstone", new Block(BlockBehaviour.Properties.m_284310_().m_60913_(1.5f, 6f)));
    /**
     * This stub gives the soul lantern light 15, whereas the game gives it 10.
     */
    public static final Block f_50682_ = reg("soul_lantern", new LanternBlock(BlockBehaviour.Properties.m_284310_().m_60978_(3.5f).m_60953_(s -> 15).m_60955_()));
    public static final Block f_50681_ = reg("lantern", new LanternBlock(BlockBehaviour.Properties.m_284310_().m_60978_(3.5f).m_60953_(s -> 15).m_60955_()));
    public static final Block f_50683_ = reg("campfire", new CampfireBlock(BlockBehaviour.Properties.m_284310_().m_60978_(2f).m_60953_(s -> s.m_61143_(CampfireBlock.f_51227_) ? 15 : 0).m_60955_()));
    /**
     * This stub gives the lit soul campfire light 15, whereas the game gives it 10.
     */
    public static final Block f_50684_ = reg("soul_campfire", new CampfireBlock(BlockBehaviour.Properties.m_284310_().m_60978_(2f).m_60953_(s -> s.m_61143_(CampfireBlock.f_51227_) ? 15 : 0).m_60955_()));
    public static final Block f_50198_ = reg("nether_bricks", new Block(BlockBehaviour.Properties.m_284310_().m_60913_(1.5f, 6f)));
    public static final Block f_50197_ = reg("red_nether_bricks", new Block(BlockBehaviour.Properties.m_284310_().m_60913_(1.5f, 6f)));
    public static final Block f_50713_ = reg("cracked_nether_bricks", new Block(BlockBehaviour.Properties.m_284310_().m_60913_(1.5f, 6f)));
    public static final Block f_50214_ = reg("red_stained_glass", new HalfTransparentBlock(BlockBehaviour.Properties.m_284310_().m_60978_(0.3f).m_60955_()));
    public static final Block f_50183_ = reg("obsidian", new Block(BlockBehaviour.Properties.m_284310_().m_60913_(1.5f, 6f)));
    public static final Block f_50184_ = reg("chain", new ChainBlock(BlockBehaviour.Properties.m_284310_().m_60913_(5f, 6f).m_60955_()));
    public static final Block f_50185_ = reg("glass", new HalfTransparentBlock(BlockBehaviour.Properties.m_284310_().m_60978_(0.3f).m_60955_()));
    public static final Block f_50453_ = reg("polished_basalt", new RotatedPillarBlock(BlockBehaviour.Properties.m_284310_().m_60913_(2f, 2f)));
    public static final Block f_152597_ = reg("smooth_basalt", new Block(BlockBehaviour.Properties.m_284310_().m_60913_(1.5f, 6f)));
    public static final Block f_50452_ = reg("chiseled_nether_bricks", new Block(BlockBehaviour.Properties.m_284310_().m_60913_(1.5f, 6f)));
    public static final Block f_50655_ = reg("quartz_bricks", new Block(BlockBehaviour.Properties.m_284310_().m_60913_(1.5f, 6f)));
    public static final Block f_50137_ = reg("soul_soil", new Block(BlockBehaviour.Properties.m_284310_().m_60913_(1.5f, 6f)));
    public static final Block f_50697_ = reg("crying_obsidian", new Block(BlockBehaviour.Properties.m_284310_().m_60913_(1.5f, 6f)));
    public static final Block f_50692_ = reg("lodestone", new Block(BlockBehaviour.Properties.m_284310_().m_60913_(1.5f, 6f)));
    /**
     * A plain Block with no CHARGE property, whereas in the game the anchor's charge sets its
     * light.
     */
    public static final Block f_50688_ = reg("respawn_anchor", new Block(BlockBehaviour.Properties.m_284310_().m_60913_(1.5f, 6f)));
    public static final Block f_50712_ = reg("ancient_debris", new Block(BlockBehaviour.Properties.m_284310_().m_60913_(1.5f, 6f)));
    public static final Block f_50711_ = reg("nether_brick_fence", new FenceBlock(BlockBehaviour.Properties.m_284310_().m_60913_(2f, 3f)));
    public static final Block f_50708_ = reg("nether_brick_wall", new WallBlock(BlockBehaviour.Properties.m_284310_().m_60913_(2f, 6f)));
    public static final Block f_50723_ = reg("beacon", new Block(BlockBehaviour.Properties.m_284310_().m_60913_(1.5f, 6f)));
    public static final Block f_50148_ = reg("glowstone", new Block(BlockBehaviour.Properties.m_284310_().m_60913_(1.5f, 6f)));
    public static final Block f_50138_ = reg("netherite_block", new Block(BlockBehaviour.Properties.m_284310_().m_60913_(1.5f, 6f)));
    public static final Block f_50087_ = reg("chest", new ChestBlock(BlockBehaviour.Properties.m_284310_().m_60978_(2.5f)));
    public static final Block f_50085_ = reg("spawner", new SpawnerBlock(BlockBehaviour.Properties.m_284310_().m_60978_(5f).m_60955_()));
    public static final Block f_50084_ = reg("iron_bars", new IronBarsBlock(BlockBehaviour.Properties.m_284310_().m_60913_(5f, 6f).m_60955_()));
    /**
     * A plain Block with no AGE property or face properties, unlike the game's FireBlock, which
     * spreads and burns out.
     */
    public static final Block f_50083_ = reg("fire", new Block(BlockBehaviour.Properties.m_284310_().m_60913_(1.5f, 6f)));
    /**
     * A plain Block, so it does not slow entities that enter it, unlike the game's cobweb.
     */
    public static final Block f_50033_ = reg("cobweb", new Block(BlockBehaviour.Properties.m_284310_().m_60913_(1.5f, 6f)));
    public static final Block f_50078_ = reg("bookshelf", new Block(BlockBehaviour.Properties.m_284310_().m_60913_(1.5f, 6f)));
    public static final Block f_50004_ = reg("dark_oak_fence", new FenceBlock(BlockBehaviour.Properties.m_284310_().m_60913_(2f, 3f)));
    public static final Block f_50255_ = reg("cauldron", new Block(BlockBehaviour.Properties.m_284310_().m_60913_(1.5f, 6f)));
    /**
     * A plain Block without the game's three bottle-slot properties.
     */
    public static final Block f_50256_ = reg("brewing_stand", new Block(BlockBehaviour.Properties.m_284310_().m_60913_(1.5f, 6f)));
    /**
     * A plain Block without the game's FACING and OPEN properties.
     */
    public static final Block f_50618_ = reg("barrel", new Block(BlockBehaviour.Properties.m_284310_().m_60913_(1.5f, 6f)));
    public static final Block f_50624_ = reg("lectern", new LecternBlock(BlockBehaviour.Properties.m_284310_().m_60978_(2.5f)));
    public static final Block f_50625_ = reg("smithing_table", new Block(BlockBehaviour.Properties.m_284310_().m_60913_(1.5f, 6f)));
    public static final Block f_50621_ = reg("blast_furnace", new Block(BlockBehaviour.Properties.m_284310_().m_60913_(1.5f, 6f)));
    public static final Block f_50715_ = reg("fletching_table", new Block(BlockBehaviour.Properties.m_284310_().m_60913_(1.5f, 6f)));
    public static final Block f_50323_ = reg("anvil", new AnvilBlock(BlockBehaviour.Properties.m_284310_().m_60913_(5f, 1200f)));
    public static final Block f_50310_ = reg("skeleton_skull", new SkullBlock(BlockBehaviour.Properties.m_284310_().m_60978_(1f)));
    public static final Block f_50312_ = reg("wither_skeleton_skull", new SkullBlock(BlockBehaviour.Properties.m_284310_().m_60978_(1f)));
    public static final Block f_50392_ = reg("red_wall_banner", new WallBannerBlock(BlockBehaviour.Properties.m_284310_().m_60910_().m_60978_(1f)));
    public static final Block f_152477_ = reg("tinted_glass", new HalfTransparentBlock(BlockBehaviour.Properties.m_284310_().m_60978_(0.3f).m_60955_()));
    /**
     * A plain Block without the FACING and WATERLOGGED properties that the game's decorated pot
     * has.
     */
    public static final Block f_271197_ = reg("decorated_pot", new Block(BlockBehaviour.Properties.m_284310_().m_60913_(1.5f, 6f)));
    public static final Block f_50201_ = reg("enchanting_table", new Block(BlockBehaviour.Properties.m_284310_().m_60913_(1.5f, 6f)));
    public static final Block f_50350_ = reg("stone_brick_wall", new WallBlock(BlockBehaviour.Properties.m_284310_().m_60913_(2f, 6f)));
    public static final Block f_50351_ = reg("mossy_stone_brick_wall", new WallBlock(BlockBehaviour.Properties.m_284310_().m_60913_(2f, 6f)));
    public static final Block f_152482_ = reg("candle", new CandleBlock(BlockBehaviour.Properties.m_284310_().m_60978_(0.1f).m_60955_().m_60953_(s -> s.m_61143_(CandleBlock.f_152791_) ? 3 * s.m_61143_(CandleBlock.f_152790_) : 0)));
    public static final Block f_152523_ = reg("black_candle", new CandleBlock(BlockBehaviour.Properties.m_284310_().m_60978_(0.1f).m_60955_().m_60953_(s -> s.m_61143_(CandleBlock.f_152791_) ? 3 * s.m_61143_(CandleBlock.f_152790_) : 0)));
    public static final Block f_50288_ = reg("netherite_debris_bricks", new Block(BlockBehaviour.Properties.m_284310_().m_60913_(1.5f, 6f)));
    public static final Block f_50494_ = reg("cracked_stone_bricks", new Block(BlockBehaviour.Properties.m_284310_().m_60913_(1.5f, 6f)));
    public static final Block f_50505_ = reg("chiseled_stone_bricks", new Block(BlockBehaviour.Properties.m_284310_().m_60913_(1.5f, 6f)));
    public static final Block f_50543_ = reg("nether_gold_ore", new Block(BlockBehaviour.Properties.m_284310_().m_60913_(1.5f, 6f)));
    public static final Block f_50667_ = reg("blackstone_stairs", new StairBlock(() -> f_50069_.m_49966_(), BlockBehaviour.Properties.m_284310_().m_60913_(2f, 6f)));
    public static final Block f_50024_ = reg("red_bed", new BedBlock(BlockBehaviour.Properties.m_284310_().m_60978_(0.2f).m_60955_()));
    public static final Block f_50484_ = reg("spruce_door", new DoorBlock(BlockBehaviour.Properties.m_284310_().m_60978_(3f).m_60955_(), BlockSetType.f_271198_));
    public static final Block f_50399_ = reg("spruce_slab", new SlabBlock(BlockBehaviour.Properties.m_284310_().m_60913_(2f, 6f)));
    public static final Block f_50269_ = reg("spruce_stairs", new StairBlock(() -> f_50069_.m_49966_(), BlockBehaviour.Properties.m_284310_().m_60913_(2f, 6f)));
    public static final Block f_50000_ = reg("spruce_log", new RotatedPillarBlock(BlockBehaviour.Properties.m_284310_().m_60913_(2f, 2f)));
    public static final Block f_50045_ = reg("andesite", new Block(BlockBehaviour.Properties.m_284310_().m_60913_(1.5f, 6f)));
    public static final Block f_50043_ = reg("diorite", new Block(BlockBehaviour.Properties.m_284310_().m_60913_(1.5f, 6f)));
    public static final Block f_50334_ = reg("granite", new Block(BlockBehaviour.Properties.m_284310_().m_60913_(1.5f, 6f)));
    public static final Block f_50281_ = reg("polished_granite", new Block(BlockBehaviour.Properties.m_284310_().m_60913_(1.5f, 6f)));
    public static final Block f_50470_ = reg("polished_andesite", new Block(BlockBehaviour.Properties.m_284310_().m_60913_(1.5f, 6f)));
    public static final Block f_152497_ = reg("calcite", new Block(BlockBehaviour.Properties.m_284310_().m_60913_(1.5f, 6f)));
    public static final Block f_220844_ = reg("tuff_bricks", new Block(BlockBehaviour.Properties.m_284310_().m_60913_(1.5f, 6f)));
    public static final Block f_220843_ = reg("mud_bricks", new Block(BlockBehaviour.Properties.m_284310_().m_60913_(1.5f, 6f)));
    public static final Block f_50299_ = reg("dripstone_block", new Block(BlockBehaviour.Properties.m_284310_().m_60913_(1.5f, 6f)));
    /**
     * A plain Block here rather than the game's thin carpet block.
     */
    public static final Block f_50297_ = reg("moss_carpet", new Block(BlockBehaviour.Properties.m_284310_().m_60913_(1.5f, 6f)));
    public static final Block f_50289_ = reg("coarse_dirt", new Block(BlockBehaviour.Properties.m_284310_().m_60913_(1.5f, 6f)));
    public static final Block f_50500_ = reg("packed_mud", new Block(BlockBehaviour.Properties.m_284310_().m_60913_(1.5f, 6f)));
    public static final Block f_50291_ = reg("dirt", new Block(BlockBehaviour.Properties.m_284310_().m_60913_(1.5f, 6f)));
    public static final Block f_50074_ = reg("oak_leaves", new LeavesBlock(BlockBehaviour.Properties.m_284310_().m_60978_(0.2f).m_60977_().m_60955_().m_60918_(SoundType.f_56740_)));
    public static final Block f_50055_ = reg("dark_oak_leaves", new LeavesBlock(BlockBehaviour.Properties.m_284310_().m_60978_(0.2f).m_60977_().m_60955_().m_60918_(SoundType.f_56740_)));
    public static final Block f_50479_ = reg("oak_fence", new FenceBlock(BlockBehaviour.Properties.m_284310_().m_60913_(2f, 3f)));
    public static final Block f_50182_ = reg("hay_block", new RotatedPillarBlock(BlockBehaviour.Properties.m_284310_().m_60913_(2f, 2f)));
    /**
     * The effect supplier yields null, whereas in the game the dandelion's suspicious-stew effect
     * is saturation.
     */
    public static final Block f_50114_ = reg("dandelion", new FlowerBlock(() -> null, 8, BlockBehaviour.Properties.m_284310_().m_60910_().m_60966_().m_60918_(SoundType.f_56740_).m_222979_(BlockBehaviour.OffsetType.XZ)));
    public static final Block f_50356_ = reg("tall_grass", new DoublePlantBlock(BlockBehaviour.Properties.m_284310_().m_60910_().m_60966_().m_280170_().m_60918_(SoundType.f_56740_).m_222979_(BlockBehaviour.OffsetType.XZ)));
    public static final Block f_50035_ = reg("grass", new BushBlock(BlockBehaviour.Properties.m_284310_().m_60910_().m_60966_().m_280170_().m_60918_(SoundType.f_56740_).m_222979_(BlockBehaviour.OffsetType.XYZ)));
    public static final Block f_152543_ = reg("fern", new BushBlock(BlockBehaviour.Properties.m_284310_().m_60910_().m_60966_().m_280170_().m_60918_(SoundType.f_56740_).m_222979_(BlockBehaviour.OffsetType.XYZ)));
    /**
     * A plain Block without the game's FACING, ATTACHMENT and POWERED properties.
     */
    public static final Block f_50680_ = reg("bell", new Block(BlockBehaviour.Properties.m_284310_().m_60913_(1.5f, 6f)));
    public static final Block f_152549_ = reg("oxidized_copper", new Block(BlockBehaviour.Properties.m_284310_().m_60913_(1.5f, 6f)));
    public static final Block f_50191_ = reg("vine", new VineBlock(BlockBehaviour.Properties.m_284310_().m_60910_().m_60977_().m_60978_(0.2f).m_280170_()));
    public static final Block f_50222_ = reg("mossy_cobblestone", new Block(BlockBehaviour.Properties.m_284310_().m_60913_(1.5f, 6f)));
    public static final Block f_50223_ = reg("moss_stone_bricks", new Block(BlockBehaviour.Properties.m_284310_().m_60913_(1.5f, 6f)));
    public static final Block f_50224_ = reg("cracked_mossy_bricks", new Block(BlockBehaviour.Properties.m_284310_().m_60913_(1.5f, 6f)));
    public static final Block f_50645_ = reg("mossy_stone_brick_slab", new SlabBlock(BlockBehaviour.Properties.m_284310_().m_60913_(2f, 6f)));
    public static final Block f_50079_ = reg("stone_bricks", new Block(BlockBehaviour.Properties.m_284310_().m_60913_(1.5f, 6f)));
    public static final Block f_50275_ = reg("oak_log", new RotatedPillarBlock(BlockBehaviour.Properties.m_284310_().m_60913_(2f, 2f)));
    public static final Block f_220833_ = reg("mangrove_roots", new Block(BlockBehaviour.Properties.m_284310_().m_60913_(1.5f, 6f)));
    public static final Block f_152555_ = reg("chiseled_deepslate", new Block(BlockBehaviour.Properties.m_284310_().m_60913_(1.5f, 6f)));
    public static final Block f_152537_ = reg("deepslate", new RotatedPillarBlock(BlockBehaviour.Properties.m_284310_().m_60913_(2f, 2f)));
    public static final Block f_220855_ = reg("sculk", new Block(BlockBehaviour.Properties.m_284310_().m_60913_(1.5f, 6f)));
    public static final Block f_220861_ = reg("sculk_catalyst", new Block(BlockBehaviour.Properties.m_284310_().m_60913_(1.5f, 6f)));
    public static final Block f_220864_ = reg("mud", new Block(BlockBehaviour.Properties.m_284310_().m_60913_(1.5f, 6f)));
    public static final Block f_49999_ = reg("oak_wood", new RotatedPillarBlock(BlockBehaviour.Properties.m_284310_().m_60913_(2f, 2f)));
    public static final Block f_50091_ = reg("crafting_table", new Block(BlockBehaviour.Properties.m_284310_().m_60913_(1.5f, 6f)));

    static {
        // The game's own logs and leaves tags, for the vanilla blocks the stand-in has.
        net.minecraft.tags.TagKey.hostBind(net.minecraft.tags.BlockTags.f_13106_, f_50275_, f_50000_, f_49999_);
        // Only the blocks listed are bound, so other vanilla blocks that the game places in these
        // tags, such as crimson_stem, test false here.
        net.minecraft.tags.TagKey.hostBind(net.minecraft.tags.BlockTags.f_13035_, f_50074_, f_50055_);
    }

    /** host: a vanilla block of this class by its minecraft: path */
    public static Block hostById(String path) { return BY_ID.get(path); }
}
