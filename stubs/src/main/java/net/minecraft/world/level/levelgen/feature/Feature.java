// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.world.level.levelgen.feature;

import java.util.Optional;
import com.mojang.serialization.Codec;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;
import net.minecraftforge.registries.ForgeRegistries;

/** A world-generation step that places blocks around an origin. */
public abstract class Feature<FC extends FeatureConfiguration> {
    /** The plain tree the stand-in places for configured features of type minecraft:tree. */
    public static final Feature<TreeConfiguration> TREE = reg("tree", new TreeFeature());

    static {
        // The game's other world-generation registries exist from the start too, so RegisterEvent fires for each.
        net.minecraftforge.registries.ForgeRegistry.of(net.minecraft.core.registries.Registries.f_256938_);
        net.minecraftforge.registries.ForgeRegistry.of(net.minecraft.core.registries.Registries.f_256786_);
        net.minecraftforge.registries.ForgeRegistry.of(net.minecraft.core.registries.Registries.TREE_DECORATOR_TYPE);
    }

    private final Codec<FC> configCodec;

    public Feature(Codec<FC> configCodec) { this.configCodec = configCodec; }

    private static <C extends FeatureConfiguration, F extends Feature<C>> F reg(String id, F feature) {
        ForgeRegistries.FEATURES.register(new ResourceLocation("minecraft", id), feature);
        return feature;
    }

    /** host: the codec of this feature's configuration */
    public Codec<FC> hostConfigCodec() { return configCodec; }

    /** place(context) */
    public abstract boolean m_142674_(FeaturePlaceContext<FC> context);

    /** place(config, level, generator, random, origin): runs as world generation does, without neighbour updates */
    public boolean m_225028_(FC config, WorldGenLevel level, ChunkGenerator generator, RandomSource random, BlockPos origin) {
        net.minecraft.server.level.ServerLevel sl = level.m_6018_();
        sl.hostWorldgenDepth++;
        try {
            return m_142674_(new FeaturePlaceContext<>(Optional.empty(), level, generator, random, origin, config));
        } finally {
            sl.hostWorldgenDepth--;
        }
    }

    /** host: place this feature into a level at a position with a seeded random */
    @SuppressWarnings("unchecked")
    public boolean hostPlace(net.minecraft.server.level.ServerLevel level, BlockPos origin, long seed) {
        FC config = (FC) NoneFeatureConfiguration.INSTANCE;
        return m_225028_(config, level, ChunkGenerator.hostOf(level), RandomSource.m_216335_(seed), origin);
    }
}
