/*
 * Declares a flower-style plant that survives only on CRIMSONFIRE_NETHERRACK and is tinted per
 * biome on the client. Placement checks go through m_6266_, which m_7898_ reuses for the position
 * from pos.m_7495_(). blockColorLoad registers the colour lambda for CRIMSONFIRE_GRASS when given
 * the colour event.
 */
package net.mcreator.spiderstitanfall.block;

import net.mcreator.spiderstitanfall.init.SpidersTitanfallModBlocks;
import net.minecraft.client.renderer.BiomeColors;
import net.minecraft.core.BlockPos;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.FoliageColor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.FlowerBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.RegisterColorHandlersEvent;
import net.minecraftforge.common.PlantType;

public class CrimsonfireGrassBlock extends FlowerBlock {
	public CrimsonfireGrassBlock() {
		// FlowerBlock takes its effect lazily from MobEffects.f_19607_ with a duration of 10.
		// m_60953_ receives a function giving 10 for every state.
		super(() -> MobEffects.f_19607_, 10,
				BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283832_).m_60918_(SoundType.f_56740_).m_60966_().m_60953_(s -> 10).m_60910_().m_280170_()
						.m_222979_(BlockBehaviour.OffsetType.XZ).m_278166_(PushReaction.DESTROY));
	}

	@Override
	public int m_53522_() {
		// Returns the same 10 that the constructor passes as the effect duration. Changing one
		// without the other leaves them out of step.
		return 10;
	}

	@Override
	public boolean m_6266_(BlockState groundState, BlockGetter worldIn, BlockPos pos) {
		// True only when the ground state is CRIMSONFIRE_NETHERRACK. get() is called on each
		// check, so the registry entry must already be filled by then.
		return (groundState.m_60713_(SpidersTitanfallModBlocks.CRIMSONFIRE_NETHERRACK.get()));
	}

	@Override
	public boolean m_7898_(BlockState blockstate, LevelReader worldIn, BlockPos pos) {
		// Reads the state at the neighbouring position and applies the same ground rule while
		// ignoring the plant's own state, so placement and survival agree.
		BlockPos blockpos = pos.m_7495_();
		BlockState groundState = worldIn.m_8055_(blockpos);
		return this.m_6266_(groundState, worldIn, blockpos);
	}

	@Override
	public PlantType getPlantType(BlockGetter world, BlockPos pos) {
		// Reports the NETHER plant type to Forge's plant handling.
		return PlantType.NETHER;
	}

	@OnlyIn(Dist.CLIENT)
	public static void blockColorLoad(RegisterColorHandlersEvent.Block event) {
		// Gives a colour per position. With both level and position present it asks
		// BiomeColors.m_108804_. If either is null it falls back to FoliageColor.m_46113_(), so no
		// biome lookup runs without a location. Dist.CLIENT keeps the method off dedicated
		// servers, which lack the client renderer classes it uses.
		event.getBlockColors().m_92589_((bs, world, pos, index) -> world != null && pos != null ? BiomeColors.m_108804_(world, pos) : FoliageColor.m_46113_(),
				SpidersTitanfallModBlocks.CRIMSONFIRE_GRASS.get());
	}
}
