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

public class SlabBlock extends Block {
    public static final EnumProperty<SlabType> f_56353_ = BlockStateProperties.SLAB_TYPE; // TYPE
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;

    public SlabBlock(BlockBehaviour.Properties properties) {
        super(properties);
        this.m_49959_(this.m_49966_().m_61124_(f_56353_, SlabType.BOTTOM).m_61124_(WATERLOGGED, false));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) { builder.m_61104_(f_56353_, WATERLOGGED); }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) {
        return switch (state.m_61143_(f_56353_)) {
            case DOUBLE -> Shapes.m_83144_();
            case TOP -> Block.m_49796_(0, 8, 0, 16, 16, 16);
            default -> Block.m_49796_(0, 0, 0, 16, 8, 16);
        };
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext ctx) {
        BlockState there = ctx.m_43725_().m_8055_(ctx.m_8083_());
        if (there.m_60713_(this)) return there.m_61124_(f_56353_, SlabType.DOUBLE).m_61124_(WATERLOGGED, false);
        Direction face = ctx.m_43719_();
        // The game also takes TOP when a side face is hit above the middle and waterlogs from
        // fluid at the spot; here only a DOWN face gives TOP and water is ignored.
        boolean top = face == Direction.DOWN || false;
        return this.m_49966_().m_61124_(f_56353_, top ? SlabType.TOP : SlabType.BOTTOM);
    }

    @Override
    public net.minecraft.world.level.material.FluidState m_5888_(BlockState state) {
        return state.m_61143_(WATERLOGGED) ? net.minecraft.world.level.material.Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
    }
}
