/*
 * Declares a two-block-tall plant that may stand only on EMERALD_NETHERRACK and drops a small
 * random amount of experience. Its lower half uses m_6266_ to check the ground. Its upper half
 * checks only that the state at pos.m_7495_() is this block's LOWER half.
 */
package net.mcreator.spiderstitanfall.block;

import net.mcreator.spiderstitanfall.init.SpidersTitanfallModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.DoublePlantBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;
import net.minecraftforge.common.PlantType;

public class EmeraldLongrassBlock extends DoublePlantBlock {
	public EmeraldLongrassBlock() {
		// m_60953_ receives a function giving 1 for every state, and PushReaction.DESTROY breaks
		// the plant when a piston pushes it.
		super(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283915_).m_60918_(SoundType.f_56740_).m_60966_().m_60953_(s -> 1).m_60910_().m_280170_()
				.m_222979_(BlockBehaviour.OffsetType.XZ).m_278166_(PushReaction.DESTROY));
	}

	@Override
	public int getExpDrop(BlockState state, LevelReader level, RandomSource randomSource, BlockPos pos, int fortuneLevel, int silkTouchLevel) {
		// The result comes from Mth.m_216287_ with bounds 0 and 1. Fortune and silk touch levels
		// are ignored.
		return Mth.m_216287_(randomSource, 0, 1);
	}

	@Override
	public boolean m_6266_(BlockState groundState, BlockGetter worldIn, BlockPos pos) {
		// True only for EMERALD_NETHERRACK.
		return (groundState.m_60713_(SpidersTitanfallModBlocks.EMERALD_NETHERRACK.get()));
	}

	@Override
	public boolean m_7898_(BlockState blockstate, LevelReader worldIn, BlockPos pos) {
		BlockPos blockpos = pos.m_7495_();
		BlockState groundState = worldIn.m_8055_(blockpos);
		// For example, an UPPER half over this block's LOWER half passes, but over
		// EMERALD_NETHERRACK itself it fails, because an UPPER half never consults m_6266_.
		if (blockstate.m_61143_(f_52858_) == DoubleBlockHalf.UPPER) {
			return (groundState.m_60713_(this) && groundState.m_61143_(f_52858_) == DoubleBlockHalf.LOWER);
		} else {
			// The LOWER half is judged by the ground rule alone.
			return this.m_6266_(groundState, worldIn, blockpos);
		}
	}

	@Override
	public PlantType getPlantType(BlockGetter world, BlockPos pos) {
		// Reports the PLAINS plant type to Forge's plant handling.
		return PlantType.PLAINS;
	}
}
