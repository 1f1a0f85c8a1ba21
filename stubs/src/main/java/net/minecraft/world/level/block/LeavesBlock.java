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

/** Leaves: DISTANCE to the nearest log (1..7), PERSISTENT when placed by hand; far leaves decay. */
public class LeavesBlock extends Block {
    public static final IntegerProperty f_54418_ = BlockStateProperties.DISTANCE; // DISTANCE
    public static final BooleanProperty f_54419_ = BlockStateProperties.f_61447_; // PERSISTENT
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;

    public LeavesBlock(BlockBehaviour.Properties properties) {
        super(properties);
        this.m_49959_(this.m_49966_().m_61124_(f_54418_, 7).m_61124_(f_54419_, false).m_61124_(WATERLOGGED, false));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) { builder.m_61104_(f_54418_, f_54419_, WATERLOGGED); }

    @Override
    public boolean m_6724_(BlockState state) { return state.m_61143_(f_54418_) == 7 && !state.m_61143_(f_54419_); }

    @Override
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // Decaying leaves vanish without drops here, unlike Minecraft, which drops their resources
        // first.
        if (!state.m_61143_(f_54419_) && state.m_61143_(f_54418_) == 7) level.m_7471_(pos, false);
    }

    @Override
    public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        level.m_7731_(pos, hostUpdateDistance(state, level, pos), 3);
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction facing, BlockState facingState, LevelAccessor level, BlockPos pos, BlockPos facingPos) {
        int d = hostDistanceAt(facingState) + 1;
        if (d != 1 || state.m_61143_(f_54418_) != d) level.m_186460_(pos, this, 1);
        return state;
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext ctx) {
        // Placing leaves in water leaves WATERLOGGED false here, unlike Minecraft, which sets it
        // from the fluid at the spot.
        return hostUpdateDistance(this.m_49966_().m_61124_(f_54419_, true), ctx.m_43725_(), ctx.m_8083_());
    }

    @Override
    public int m_7753_(BlockState state, BlockGetter level, BlockPos pos) { return 1; }

    private static BlockState hostUpdateDistance(BlockState state, LevelAccessor level, BlockPos pos) {
        int d = 7;
        for (Direction dir : Direction.values()) {
            d = Math.min(d, hostDistanceAt(level.m_8055_(pos.m_121945_(dir))) + 1);
            if (d == 1) break;
        }
        return state.m_61124_(f_54418_, d);
    }

    private static int hostDistanceAt(BlockState s) {
        // Any pillar block counts as a log here, so basalt or a hay bale keeps leaves alive.
        // Minecraft counts only blocks in the logs tag.
        if (s.m_60734_() instanceof RotatedPillarBlock) return 0;
        if (s.m_61138_(f_54418_)) return s.m_61143_(f_54418_);
        return 7;
    }

    @Override
    public net.minecraft.world.level.material.FluidState m_5888_(BlockState state) {
        return state.m_61143_(WATERLOGGED) ? net.minecraft.world.level.material.Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
    }
}
