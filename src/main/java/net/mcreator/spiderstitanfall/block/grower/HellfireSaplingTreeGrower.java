/*
 * Supplies the sapling's tree growth with one configured-feature key,
 * spiders_titanfall:hellfire_tree, through the m_213888_ override.
 */
package net.mcreator.spiderstitanfall.block.grower;

import net.minecraft.data.worldgen.features.FeatureUtils;
import net.minecraft.resources.ResourceKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.grower.AbstractTreeGrower;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;

public class HellfireSaplingTreeGrower extends AbstractTreeGrower {

    protected ResourceKey<ConfiguredFeature<?, ?>> m_213888_(RandomSource randomSource, boolean flowersNearby) {
        // Both branches build the key from the same string, so the result does not depend on
        // flowersNearby.
        return flowersNearby ? FeatureUtils.m_255087_("spiders_titanfall:hellfire_tree") : FeatureUtils.m_255087_("spiders_titanfall:hellfire_tree");
    }
}
