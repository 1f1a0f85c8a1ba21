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

import net.minecraft.world.entity.Entity;
/** A plate pressed by entities standing on it; checked again on scheduled ticks. */
public abstract class BasePressurePlateBlock extends Block {
    protected final BlockSetType type;

    protected BasePressurePlateBlock(BlockBehaviour.Properties properties, BlockSetType type) {
        super(properties);
        this.type = type;
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) {
        return hostSignal(state) > 0 ? Block.m_49796_(1, 0, 1, 15, 0.5, 15) : Block.m_49796_(1, 0, 1, 15, 1, 15);
    }

    @Override
    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) { return Shapes.m_83040_(); }

    @Override
    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) {
        BlockPos below = pos.m_7495_();
        return level.m_8055_(below).m_60783_(level, below, Direction.UP);
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction facing, BlockState facingState, LevelAccessor level, BlockPos pos, BlockPos facingPos) {
        return facing == Direction.DOWN && !state.m_60710_(level, pos) ? Blocks.f_50016_.m_49966_() : state;
    }

    @Override
    public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity) {
        if (level.m_5776_()) return;
        if (hostSignal(state) == 0) hostCheckPressed(entity, level, pos, state);
    }

    @Override
    public void m_213897_(BlockState state, net.minecraft.server.level.ServerLevel level, BlockPos pos, RandomSource random) {
        if (hostSignal(state) > 0) hostCheckPressed(null, level, pos, state);
    }

    /**
     * Only stores the new signal; vanilla also updates neighbours, plays the press or release
     * sound, and reschedules after the plate's own pressed time (10 for weighted plates), not a
     * fixed 20.
     */
    protected void hostCheckPressed(Entity entity, Level level, BlockPos pos, BlockState state) {
        int now = hostSignalStrength(level, pos);
        if (now != hostSignal(state)) level.m_7731_(pos, hostWithSignal(state, now), 2);
        if (now > 0) level.m_186460_(pos, this, 20);
    }

    protected abstract int hostSignalStrength(Level level, BlockPos pos);
    protected abstract int hostSignal(BlockState state);
    protected abstract BlockState hostWithSignal(BlockState state, int signal);
}
