// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/** Vines: a thin layer on any of its sides marked true. */
public class VineBlock extends Block {
    public static final BooleanProperty UP = BlockStateProperties.UP;
    public static final BooleanProperty NORTH = BlockStateProperties.f_61368_;
    public static final BooleanProperty EAST = BlockStateProperties.f_61369_;
    public static final BooleanProperty SOUTH = BlockStateProperties.f_61370_;
    public static final BooleanProperty WEST = BlockStateProperties.f_61371_;

    /**
     * The game sets sides on placement, drops unsupported sides and spreads vines on random ticks;
     * this stub defines none of that, only the state and shape.
     */
    public VineBlock(BlockBehaviour.Properties properties) {
        super(properties);
        this.m_49959_(this.m_49966_().m_61124_(UP, false).m_61124_(NORTH, false).m_61124_(EAST, false).m_61124_(SOUTH, false).m_61124_(WEST, false));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) { builder.m_61104_(UP, NORTH, EAST, SOUTH, WEST); }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) {
        VoxelShape s = Shapes.m_83040_();
        if (state.m_61143_(UP)) s = Shapes.m_83110_(s, Block.m_49796_(0, 15, 0, 16, 16, 16));
        if (state.m_61143_(NORTH)) s = Shapes.m_83110_(s, Block.m_49796_(0, 0, 0, 16, 16, 1));
        if (state.m_61143_(SOUTH)) s = Shapes.m_83110_(s, Block.m_49796_(0, 0, 15, 16, 16, 16));
        if (state.m_61143_(WEST)) s = Shapes.m_83110_(s, Block.m_49796_(0, 0, 0, 1, 16, 16));
        if (state.m_61143_(EAST)) s = Shapes.m_83110_(s, Block.m_49796_(15, 0, 0, 16, 16, 16));
        return s.m_83281_() ? Shapes.m_83144_() : s;
    }
}
