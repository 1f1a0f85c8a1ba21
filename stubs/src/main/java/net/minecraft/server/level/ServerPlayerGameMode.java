// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.Event;

/**
 * How the server carries out a player's right clicks, as the game does on the packets a client
 * sends: Forge's interact event first, then the block, then the item.
 */
public class ServerPlayerGameMode {
    /** player */
    protected final ServerPlayer f_9245_;

    public ServerPlayerGameMode(ServerPlayer player) {
        this.f_9245_ = player;
    }

    /** useItem: a right click with the stack in hand, not on a block */
    public InteractionResult m_6261_(ServerPlayer player, Level level, ItemStack stack, InteractionHand hand) {
        if (player.m_5833_() || player.m_36335_().m_41519_(stack.m_41720_()))
            return InteractionResult.PASS;
        PlayerInteractEvent.RightClickItem event = new PlayerInteractEvent.RightClickItem(player, hand);
        if (MinecraftForge.EVENT_BUS.post(event))
            return event.getCancellationResult();
        int count = stack.m_41613_();
        int damage = stack.m_41773_();
        InteractionResultHolder<ItemStack> result = stack.m_41682_(level, player, hand);
        ItemStack out = result.m_19095_();
        if (out == stack && out.m_41613_() == count && out.m_41779_() <= 0 && out.m_41773_() == damage)
            return result.m_19089_();
        if (result.m_19089_() == InteractionResult.FAIL && out.m_41779_() > 0 && !player.m_6117_())
            return result.m_19089_();
        if (stack != out)
            player.m_21008_(hand, out);
        if (player.m_7500_() && out != ItemStack.f_41583_)
            out.m_41764_(count);
        if (out.m_41619_())
            player.m_21008_(hand, ItemStack.f_41583_);
        return result.m_19089_();
    }

    /** useItemOn: a right click on a block face with the stack in hand */
    public InteractionResult m_7179_(ServerPlayer player, Level level, ItemStack stack, InteractionHand hand, BlockHitResult hit) {
        BlockPos pos = hit.m_82425_();
        BlockState state = level.m_8055_(pos);
        PlayerInteractEvent.RightClickBlock event = new PlayerInteractEvent.RightClickBlock(player, hand, pos, hit);
        if (MinecraftForge.EVENT_BUS.post(event))
            return event.getCancellationResult();
        if (player.m_5833_())
            return InteractionResult.PASS;
        boolean holding = !player.m_21205_().m_41619_() || !player.m_21206_().m_41619_();
        boolean sneakBypass = player.m_36341_() && holding;
        if (event.getUseBlock() == Event.Result.ALLOW || (event.getUseBlock() != Event.Result.DENY && !sneakBypass)) {
            InteractionResult r = state.m_60664_(level, player, hand, hit);
            if (r.m_19077_())
                return r;
        }
        if (event.getUseItem() == Event.Result.ALLOW || (!stack.m_41619_() && event.getUseItem() != Event.Result.DENY)) {
            if (player.m_36335_().m_41519_(stack.m_41720_()))
                return InteractionResult.PASS;
            UseOnContext context = new UseOnContext(player, hand, hit);
            if (player.m_7500_()) {
                int count = stack.m_41613_();
                InteractionResult r = stack.m_41661_(context);
                stack.m_41764_(count);
                return r;
            }
            return stack.m_41661_(context);
        }
        return InteractionResult.PASS;
    }

    /**
     * destroyBlock: the player breaks the block at pos. Forge's break event carries the block's
     * experience (none without the right tool); the block hears playerWillDestroy, the cell turns to
     * its fluid or air, and a survival player's break rolls the block's loot (none without the right
     * tool) and drops the experience as an orb. A creative player's break drops nothing.
     */
    public boolean m_9280_(BlockPos pos) {
        ServerLevel level = f_9245_.m_284548_();
        BlockState state = level.m_8055_(pos);
        if (state.m_60795_())
            return false;
        ItemStack tool = f_9245_.m_21205_();
        boolean canHarvest = !state.m_60834_() || tool.m_41735_(state);
        BlockEvent.BreakEvent event = new BlockEvent.BreakEvent(level, pos, state, f_9245_);
        if (canHarvest)
            event.setExpToDrop(state.m_60734_().getExpDrop(state, level, level.m_213780_(), pos,
                    net.minecraft.world.item.enchantment.EnchantmentHelper.m_44843_(net.minecraft.world.item.enchantment.Enchantments.f_44987_, tool),
                    net.minecraft.world.item.enchantment.EnchantmentHelper.m_44843_(net.minecraft.world.item.enchantment.Enchantments.f_44985_, tool)));
        if (MinecraftForge.EVENT_BUS.post(event))
            return false;
        BlockEntity blockEntity = level.m_7702_(pos);
        state.m_60734_().m_5707_(level, pos, state, f_9245_);
        boolean removed = level.m_7731_(pos, level.m_6425_(pos).m_76188_(), 3);
        if (removed && canHarvest && !f_9245_.m_7500_())
            Block.m_49881_(state, level, pos, blockEntity, f_9245_, tool);
        if (removed && !f_9245_.m_7500_() && event.getExpToDrop() > 0)
            net.minecraft.world.entity.ExperienceOrb.m_147082_(level, net.minecraft.world.phys.Vec3.m_82512_(pos), event.getExpToDrop());
        return removed;
    }
}
