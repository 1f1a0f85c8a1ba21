// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;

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
