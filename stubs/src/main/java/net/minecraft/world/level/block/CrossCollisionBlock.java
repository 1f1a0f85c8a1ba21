// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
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

/** Fences, bars and panes: a post with arms to the four sides. */
public class CrossCollisionBlock extends Block {
    public static final BooleanProperty NORTH = BlockStateProperties.f_61368_;
    public static final BooleanProperty EAST = BlockStateProperties.f_61369_;
    public static final BooleanProperty SOUTH = BlockStateProperties.f_61370_;
    public static final BooleanProperty WEST = BlockStateProperties.f_61371_;
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;
    private final double postHalf;

    protected CrossCollisionBlock(double postHalf, BlockBehaviour.Properties properties) {
        super(properties);
        this.postHalf = postHalf;
        this.m_49959_(this.m_49966_().m_61124_(NORTH, false).m_61124_(EAST, false).m_61124_(SOUTH, false)
                .m_61124_(WEST, false).m_61124_(WATERLOGGED, false));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) { builder.m_61104_(NORTH, EAST, WEST, SOUTH, WATERLOGGED); }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) {
        double a = 8 - postHalf, b = 8 + postHalf;
        VoxelShape s = Block.m_49796_(a, 0, a, b, 16, b);
        if (state.m_61143_(NORTH)) s = Shapes.m_83110_(s, Block.m_49796_(a, 0, 0, b, 16, a));
        if (state.m_61143_(SOUTH)) s = Shapes.m_83110_(s, Block.m_49796_(a, 0, b, b, 16, 16));
        if (state.m_61143_(WEST)) s = Shapes.m_83110_(s, Block.m_49796_(0, 0, a, a, 16, b));
        if (state.m_61143_(EAST)) s = Shapes.m_83110_(s, Block.m_49796_(b, 0, a, 16, 16, b));
        return s;
    }

    /** host: does this block connect to the neighbour state on that side */
    protected boolean hostConnects(BlockState neighbor, Direction side, BlockGetter level, BlockPos neighborPos) {
        // Joins any cross-collision block or sturdy face; the real fence and pane classes each use
        // their own connection rules instead.
        return neighbor.m_60734_() instanceof CrossCollisionBlock || neighbor.m_60783_(level, neighborPos, side.m_122424_());
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction facing, BlockState facingState, LevelAccessor level, BlockPos pos, BlockPos facingPos) {
        BooleanProperty p = switch (facing) {
            case NORTH -> NORTH; case SOUTH -> SOUTH; case WEST -> WEST; case EAST -> EAST; default -> null;
        };
        // The real fence and pane updates also schedule a water tick when WATERLOGGED is true;
        // this one only sets the side property.
        return p == null ? state : state.m_61124_(p, hostConnects(facingState, facing, level, facingPos));
    }
}
