// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.world.item;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

/** The item form of a block: using it on a block face places the block there. */
public class BlockItem extends Item {
    @Deprecated
    private final Block block;

    public BlockItem(Block block, Item.Properties properties) {
        super(properties);
        this.block = block;
        m_6192_(Item.f_41373_, this);
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        InteractionResult placed = m_40576_(new BlockPlaceContext(context));
        return !placed.m_19077_() && m_41472_()
                ? m_7203_(context.m_43725_(), context.m_43723_(), context.m_43724_()).m_19089_()
                : placed;
    }

    /** place: puts the block's placement state at the context's position and uses up one item */
    public InteractionResult m_40576_(BlockPlaceContext context) {
        if (!context.m_7059_())
            return InteractionResult.FAIL;
        BlockPlaceContext ctx = m_7732_(context);
        if (ctx == null)
            return InteractionResult.FAIL;
        BlockState state = m_5965_(ctx);
        if (state == null)
            return InteractionResult.FAIL;
        if (!m_7429_(ctx, state))
            return InteractionResult.FAIL;
        BlockPos pos = ctx.m_8083_();
        Level level = ctx.m_43725_();
        Player player = ctx.m_43723_();
        ItemStack stack = ctx.m_43722_();
        BlockState placed = level.m_8055_(pos);
        if (placed.m_60713_(state.m_60734_()))
            m_7274_(pos, level, player, stack, placed);
        if (player == null || !player.m_150110_().f_35937_)
            stack.m_41774_(1);
        return InteractionResult.m_19078_(level.m_5776_());
    }

    /** updatePlacementContext */
    public BlockPlaceContext m_7732_(BlockPlaceContext context) {
        return context;
    }

    /** updateCustomBlockEntityTag: hook after placement */
    protected boolean m_7274_(BlockPos pos, Level level, Player player, ItemStack stack, BlockState state) {
        return false;
    }

    /** getPlacementState: the block's state for the context, if it can go there */
    protected BlockState m_5965_(BlockPlaceContext context) {
        BlockState state = m_40614_().m_5573_(context);
        return state != null && m_40610_(context, state) ? state : null;
    }

    /** canPlace: the target cell is free and, where the item asks it, the block can stand there */
    protected boolean m_40610_(BlockPlaceContext context, BlockState state) {
        return context.m_7059_() && (!m_6652_() || state.m_60710_(context.m_43725_(), context.m_8083_()));
    }

    /** mustSurvive */
    protected boolean m_6652_() {
        return true;
    }

    /** placeBlock */
    protected boolean m_7429_(BlockPlaceContext context, BlockState state) {
        return context.m_43725_().m_7731_(context.m_8083_(), state, 11);
    }

    @Override
    public String m_5524_() {
        return m_41467_();
    }

    /** The block's own name, as the block gives it. */
    @Override
    public Component m_7626_(ItemStack stack) {
        return m_40614_().m_49954_();
    }

    /** getBlock */
    public Block m_40614_() {
        return block;
    }

    /** registerBlocks */
    public void m_6192_(Map<Block, Item> map, Item item) {
        map.put(m_40614_(), item);
    }

    /** Forge: removeFromBlockToItemMap */
    public void removeFromBlockToItemMap(Map<Block, Item> map, Item item) {
        map.remove(m_40614_());
    }
}
