// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.*;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/** A horizontal-facing block fixed to a floor, wall or ceiling. */
public abstract class FaceAttachedHorizontalDirectionalBlock extends HorizontalDirectionalBlock {
    public static final EnumProperty<AttachFace> FACE = BlockStateProperties.ATTACH_FACE;

    protected FaceAttachedHorizontalDirectionalBlock(BlockBehaviour.Properties properties) { super(properties); }

    /** the side of the supporting block this one hangs on */
    protected static Direction hostConnectedDirection(BlockState state) {
        return switch (state.m_61143_(FACE)) {
            case CEILING -> Direction.DOWN;
            case FLOOR -> Direction.UP;
            default -> state.m_61143_(f_54117_);
        };
    }

    @Override
    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) {
        Direction d = hostConnectedDirection(state).m_122424_();
        BlockPos support = pos.m_121945_(d);
        return level.m_8055_(support).m_60783_(level, support, d.m_122424_());
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext ctx) {
        // Uses only the clicked face and never checks that the result can survive; the real block
        // tries each nearest looking direction in turn, keeps the first placement that can
        // survive, and gives null if none can.
        Direction face = ctx.m_43719_();
        if (face == Direction.UP) return this.m_49966_().m_61124_(FACE, AttachFace.FLOOR).m_61124_(f_54117_, ctx.m_8125_());
        if (face == Direction.DOWN) return this.m_49966_().m_61124_(FACE, AttachFace.CEILING).m_61124_(f_54117_, ctx.m_8125_());
        return this.m_49966_().m_61124_(FACE, AttachFace.WALL).m_61124_(f_54117_, face);
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction facing, BlockState facingState, LevelAccessor level, BlockPos pos, BlockPos facingPos) {
        return hostConnectedDirection(state).m_122424_() == facing && !state.m_60710_(level, pos) ? Blocks.f_50016_.m_49966_() : state;
    }
}
