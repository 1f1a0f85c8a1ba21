// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.*;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/** The grass block: bone meal spreads grass around it (kept to the target check here). */
public class GrassBlock extends Block implements BonemealableBlock {
    public static final BooleanProperty SNOWY = BlockStateProperties.SNOWY;

    public GrassBlock(BlockBehaviour.Properties properties) {
        super(properties);
        this.m_49959_(this.m_49966_().m_61124_(SNOWY, false));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) { builder.m_61104_(SNOWY); }

    @Override
    public boolean m_7370_(LevelReader level, BlockPos pos, BlockState state, boolean isClient) { return level.m_8055_(pos.m_7494_()).m_60795_(); }

    @Override
    public boolean m_214167_(Level level, RandomSource random, BlockPos pos, BlockState state) { return true; }

    @Override
    public void m_214148_(ServerLevel level, RandomSource random, BlockPos pos, BlockState state) {
        // Bone meal here plants only plain grass, at up to 16 random spots within three blocks.
        // Minecraft instead walks 128 random paths and also places flowers from the biome.
        BlockState grass = Blocks.hostById("grass").m_49966_();
        for (int i = 0; i < 16; i++) {
            BlockPos p = pos.m_7918_(random.m_188503_(7) - 3, 1, random.m_188503_(7) - 3);
            if (level.m_8055_(p).m_60795_() && level.m_8055_(p.m_7495_()).m_60713_(this)) level.m_7731_(p, grass, 3);
        }
    }
}
