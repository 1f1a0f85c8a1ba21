// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

/** The client's side of player actions; in this one-process game it hands them to the server player directly. */
public class MultiPlayerGameMode {
    private final Minecraft minecraft;

    public MultiPlayerGameMode(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    /** Sends a menu button press to the server's open menu (the menu's clickMenuButton). */
    public void handleInventoryButtonClick(int containerId, int buttonId) {
        LocalPlayer player = minecraft.f_91074_;
        if (player == null) return;
        ServerPlayer sp = player.hostServerPlayer();
        if (sp == null) return;
        AbstractContainerMenu menu = sp.f_36096_;
        if (menu != null && menu.f_38840_ == containerId && menu.m_6366_(sp, buttonId)) menu.m_38946_();
    }

    /**
     * useItem: the client's RightClickItem (a cancel answers its result), the item's use on the
     * client, then the server player's game mode carries out the same click, as the packet does.
     */
    public InteractionResult m_233721_(Player player, InteractionHand hand) {
        InteractionResult result = useItemOnClient(player, hand);
        ServerPlayer sp = minecraft.f_91074_ == null ? null : minecraft.f_91074_.hostServerPlayer();
        if (sp != null) sp.f_8941_.m_6261_(sp, sp.m_9236_(), sp.m_21120_(hand), hand);
        return result;
    }

    private static InteractionResult useItemOnClient(Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        if (player.m_36335_().m_41519_(stack.m_41720_())) return InteractionResult.PASS;
        PlayerInteractEvent.RightClickItem event = new PlayerInteractEvent.RightClickItem(player, hand);
        if (MinecraftForge.EVENT_BUS.post(event)) return event.getCancellationResult();
        if (stack.m_41619_()) return InteractionResult.PASS;
        InteractionResultHolder<ItemStack> holder = stack.m_41682_(player.m_9236_(), player, hand);
        if (holder.m_19095_() != stack) player.m_21008_(hand, holder.m_19095_());
        return holder.m_19089_();
    }

    /**
     * useItemOn: RightClickBlock on the client (a cancel answers its result), then the server
     * player's game mode carries out the click on the block, as the packet does.
     */
    public InteractionResult m_233732_(LocalPlayer player, InteractionHand hand, BlockHitResult hit) {
        PlayerInteractEvent.RightClickBlock event = new PlayerInteractEvent.RightClickBlock(player, hand, hit.m_82425_(), hit);
        InteractionResult client = MinecraftForge.EVENT_BUS.post(event) ? event.getCancellationResult() : null;
        InteractionResult server = InteractionResult.PASS;
        ServerPlayer sp = player.hostServerPlayer();
        if (sp != null)
            server = sp.f_8941_.m_7179_(sp, sp.m_9236_(), sp.m_21120_(hand), hand, hit);
        return client != null ? client : server;
    }

    /** Host: a slot click, applied to the client menu and to the server's menu (handleInventoryMouseClick). */
    public void hostHandleInventoryMouseClick(int containerId, int slotId, int button, ClickType type) {
        LocalPlayer player = minecraft.f_91074_;
        if (player == null) return;
        AbstractContainerMenu clientMenu = player.f_36096_;
        if (clientMenu != null && clientMenu.f_38840_ == containerId) clientMenu.m_150399_(slotId, button, type, player);
        ServerPlayer sp = player.hostServerPlayer();
        if (sp != null && sp.f_36096_ != null && sp.f_36096_.f_38840_ == containerId) {
            sp.f_36096_.m_150399_(slotId, button, type, sp);
            sp.f_36096_.m_38946_();
        }
    }
}
