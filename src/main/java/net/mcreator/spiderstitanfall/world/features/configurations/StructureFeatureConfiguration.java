/*
 * Immutable settings for a feature that places a saved structure, with CODEC converting them to
 * and from data files. The fields select the template, allow random rotation and mirroring, list
 * blocks to leave out, and shift the placement.
 */
package net.mcreator.spiderstitanfall.world.features.configurations;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.HolderSet;
import net.minecraft.core.RegistryCodecs;
import net.minecraft.core.Vec3i;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;

public record StructureFeatureConfiguration(
        ResourceLocation structure,
        boolean randomRotation,
        boolean randomMirror,
        HolderSet<Block> ignoredBlocks,
        Vec3i offset) implements FeatureConfiguration {

    /**
     * structure and ignored_blocks are required. random_rotation and random_mirror fall back to
     * false when missing, and offset falls back to zero, with each axis held within 48 either way.
     * ignored_blocks accepts a block list or a tag. For example,
     * {"structure":"a:b","ignored_blocks":[]} decodes with no rotation, no mirror and offset
     * (0,0,0).
     */
    public static final Codec<StructureFeatureConfiguration> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            ResourceLocation.f_135803_.fieldOf("structure").forGetter(config -> config.structure),
            Codec.BOOL.fieldOf("random_rotation").orElse(false).forGetter(config -> config.randomRotation),
            Codec.BOOL.fieldOf("random_mirror").orElse(false).forGetter(config -> config.randomMirror),
            RegistryCodecs.m_206277_(Registries.f_256747_).fieldOf("ignored_blocks").forGetter(config -> config.ignoredBlocks),
            Vec3i.m_194650_(48).optionalFieldOf("offset", Vec3i.f_123288_).forGetter(config -> config.offset))
            .apply(instance, StructureFeatureConfiguration::new));
}
