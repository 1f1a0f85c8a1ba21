/*
 * A FlowerBlock that gives its parent MobEffects.f_19611_ and 5, sets m_60953_ to a lambda
 * returning 7 for every state, and is offset on X and Z. It does not override m_6266_, so its
 * ground check is the parent's, unlike ThornBushBlock's.
 */
package net.mcreator.spiderstitanfall.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.FlowerBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;
import net.minecraftforge.common.PlantType;

/**
 * Pale night flower on ordinary ground; its item is what a Gloomstag eats.
 */
public class MoonFlowerBlock extends FlowerBlock {
	/**
	 * m_280170_ and m_60910_ appear here as in ThornBushBlock. That block's lambda is absent, so
	 * only this flower gets the constant 7.
	 */
	public MoonFlowerBlock() {
		// The 5 must match m_53522_.
		super(() -> MobEffects.f_19611_, 5,
				BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283915_).m_60918_(SoundType.f_56740_).m_60966_().m_60953_(s -> 7).m_60910_().m_280170_()
						.m_222979_(BlockBehaviour.OffsetType.XZ).m_278166_(PushReaction.DESTROY));
	}

	/**
	 * Returns 5 on every call, independent of any block state.
	 */
	@Override
	public int m_53522_() {
		return 5;
	}

	/**
	 * PLAINS is the Forge plant type for ordinary grassland plants, where ThornBushBlock returns
	 * NETHER.
	 */
	@Override
	public PlantType getPlantType(BlockGetter world, BlockPos pos) {
		return PlantType.PLAINS;
	}
}
