// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

/**
 * Vanilla BLOCK tags the mod asks about. Each field's id was worked out from where the mod uses it.
 */
public final class BlockTags {
    private BlockTags() {}

    /** logs */
    /** MINEABLE_WITH_AXE / HOE / PICKAXE / SHOVEL */
    public static final TagKey<Block> f_144280_ = create("mineable/axe");
    public static final TagKey<Block> f_144281_ = create("mineable/hoe");
    public static final TagKey<Block> f_144282_ = create("mineable/pickaxe");
    public static final TagKey<Block> f_144283_ = create("mineable/shovel");
    public static final TagKey<Block> f_13106_ = create("logs");
    /** leaves */
    public static final TagKey<Block> f_13035_ = create("leaves");
    /** non_flammable_wood */
    public static final TagKey<Block> f_13113_ = create("non_flammable_wood");
    /** base_stone_overworld */
    public static final TagKey<Block> f_144274_ = create("base_stone_overworld");
    /** sand */
    public static final TagKey<Block> f_13061_ = create("sand");
    /** ice */
    public static final TagKey<Block> f_13029_ = create("ice");
    /** replaceable */
    public static final TagKey<Block> f_278411_ = create("replaceable");
    /** flowers */
    public static final TagKey<Block> f_13041_ = create("flowers");
    /** small_flowers */
    public static final TagKey<Block> f_13104_ = create("small_flowers");
    /** dirt */
    public static final TagKey<Block> f_13078_ = create("dirt");

    /** create(ResourceLocation): the tag of that id */
    public static TagKey<Block> create(ResourceLocation id) { return TagKey.m_203882_(Registries.f_256747_, id); }

    private static TagKey<Block> create(String path) { return create(new ResourceLocation("minecraft", path)); }
}
