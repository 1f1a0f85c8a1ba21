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
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.AABB;
public class PressurePlateBlock extends BasePressurePlateBlock {
    public static final BooleanProperty POWERED = BlockStateProperties.POWERED;
    private final Sensitivity sensitivity;

    public enum Sensitivity { EVERYTHING, MOBS }

    public PressurePlateBlock(Sensitivity sensitivity, BlockBehaviour.Properties properties, BlockSetType type) {
        super(properties, type);
        this.sensitivity = sensitivity;
        this.m_49959_(this.m_49966_().m_61124_(POWERED, false));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) { builder.m_61104_(POWERED); }

    @Override
    protected int hostSignalStrength(Level level, BlockPos pos) {
        // This box is inset 0.125 on each side, unlike Minecraft, whose touch area runs from
        // 0.0625 to 0.9375.
        AABB box = new AABB(pos.m_123341_() + 0.125, pos.m_123342_(), pos.m_123343_() + 0.125,
                pos.m_123341_() + 0.875, pos.m_123342_() + 0.25, pos.m_123343_() + 0.875);
        Class<? extends Entity> cls = sensitivity == Sensitivity.EVERYTHING ? Entity.class : LivingEntity.class;
        // Every entity of the class counts here, unlike Minecraft, which skips spectators and
        // entities that ignore block triggers.
        return level.m_45976_(cls, box).isEmpty() ? 0 : 15;
    }

    @Override
    protected int hostSignal(BlockState state) { return state.m_61143_(POWERED) ? 15 : 0; }

    @Override
    protected BlockState hostWithSignal(BlockState state, int signal) { return state.m_61124_(POWERED, signal > 0); }
}
