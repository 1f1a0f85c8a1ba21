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

/** A button: pressing powers it for a number of ticks, then it pops out on a scheduled tick. */
public class ButtonBlock extends FaceAttachedHorizontalDirectionalBlock {
    public static final BooleanProperty POWERED = BlockStateProperties.POWERED;
    private final BlockSetType type;
    private final int ticksToStayPressed;
    private final boolean arrowsCanPress;

    public ButtonBlock(BlockBehaviour.Properties properties, BlockSetType type, int ticksToStayPressed, boolean arrowsCanPress) {
        super(properties);
        this.type = type;
        this.ticksToStayPressed = ticksToStayPressed;
        this.arrowsCanPress = arrowsCanPress;
        this.m_49959_(this.m_49966_().m_61124_(f_54117_, Direction.NORTH).m_61124_(POWERED, false).m_61124_(FACE, AttachFace.WALL));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) { builder.m_61104_(f_54117_, POWERED, FACE); }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) {
        double d = state.m_61143_(POWERED) ? 1 : 2;
        return switch (state.m_61143_(FACE)) {
            case FLOOR -> Block.m_49796_(5, 0, 6, 11, d, 10);
            case CEILING -> Block.m_49796_(5, 16 - d, 6, 11, 16, 10);
            default -> switch (state.m_61143_(f_54117_)) {
                case NORTH -> Block.m_49796_(5, 6, 16 - d, 11, 10, 16);
                case SOUTH -> Block.m_49796_(5, 6, 0, 11, 10, d);
                case WEST -> Block.m_49796_(16 - d, 6, 5, 16, 10, 11);
                default -> Block.m_49796_(0, 6, 5, d, 10, 11);
            };
        };
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        if (state.m_61143_(POWERED)) return InteractionResult.CONSUME;
        // No click sound or game event here, unlike the real button.
        m_51116_(state, level, pos);
        return InteractionResult.m_19078_(level.m_5776_());
    }

    /** press */
    public void m_51116_(BlockState state, Level level, BlockPos pos) {
        level.m_7731_(pos, state.m_61124_(POWERED, true), 3);
        // The real press also updates neighbours and the supporting block; here only the state
        // changes and the release tick is scheduled.
        level.m_186460_(pos, this, ticksToStayPressed);
    }

    @Override
    public void m_213897_(BlockState state, net.minecraft.server.level.ServerLevel level, BlockPos pos, RandomSource random) {
        // Always releases and ignores arrowsCanPress; the real button stays pressed while an arrow
        // touches it, and it also updates neighbours and plays a sound.
        if (state.m_61143_(POWERED)) level.m_7731_(pos, state.m_61124_(POWERED, false), 3);
    }

    public BlockSetType hostType() { return type; }
}
