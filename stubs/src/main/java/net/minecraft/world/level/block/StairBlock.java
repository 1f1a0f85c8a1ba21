// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.world.level.block;

import java.util.function.Supplier;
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

public class StairBlock extends Block {
    public static final DirectionProperty f_56841_ = HorizontalDirectionalBlock.f_54117_; // FACING
    public static final EnumProperty<Half> f_56842_ = BlockStateProperties.HALF; // HALF
    public static final EnumProperty<StairsShape> SHAPE = BlockStateProperties.STAIRS_SHAPE;
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;
    private final Supplier<BlockState> base;

    /** Forge constructor: the base block's state is looked up late */
    public StairBlock(Supplier<BlockState> base, BlockBehaviour.Properties properties) {
        super(properties);
        this.base = base;
        this.m_49959_(this.m_49966_().m_61124_(f_56841_, Direction.NORTH).m_61124_(f_56842_, Half.BOTTOM)
                .m_61124_(SHAPE, StairsShape.STRAIGHT).m_61124_(WATERLOGGED, false));
    }

    public StairBlock(BlockState base, BlockBehaviour.Properties properties) { this(() -> base, properties); }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(f_56841_, f_56842_, SHAPE, WATERLOGGED);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) {
        // The game also picks inner and outer corner shapes by SHAPE; this stub ignores SHAPE and
        // always builds a straight stair.
        boolean top = state.m_61143_(f_56842_) == Half.TOP;
        VoxelShape slab = top ? Block.m_49796_(0, 8, 0, 16, 16, 16) : Block.m_49796_(0, 0, 0, 16, 8, 16);
        Direction f = state.m_61143_(f_56841_);
        double y1 = top ? 0 : 8, y2 = top ? 8 : 16;
        VoxelShape step = switch (f) {
            case NORTH -> Block.m_49796_(0, y1, 0, 16, y2, 8);
            case SOUTH -> Block.m_49796_(0, y1, 8, 16, y2, 16);
            case WEST -> Block.m_49796_(0, y1, 0, 8, y2, 16);
            default -> Block.m_49796_(8, y1, 0, 16, y2, 16);
        };
        return Shapes.m_83110_(slab, step);
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext ctx) {
        Direction face = ctx.m_43719_();
        // The game takes TOP for a side face hit above the middle and sets SHAPE and WATERLOGGED
        // from the surroundings; here the always-true test makes every side face BOTTOM.
        Half half = face != Direction.DOWN && (face == Direction.UP || true) ? Half.BOTTOM : Half.TOP;
        return this.m_49966_().m_61124_(f_56841_, ctx.m_8125_()).m_61124_(f_56842_, half);
    }

    @Override
    public BlockState m_6843_(BlockState state, Rotation rotation) {
        return state.m_61124_(f_56841_, rotation.m_55954_(state.m_61143_(f_56841_)));
    }

    @Override
    public net.minecraft.world.level.material.FluidState m_5888_(BlockState state) {
        return state.m_61143_(WATERLOGGED) ? net.minecraft.world.level.material.Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
    }
}
