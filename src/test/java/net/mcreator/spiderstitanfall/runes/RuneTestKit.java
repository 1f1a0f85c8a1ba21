/*
 * Gives the rune test classes one static reset, which they call in setup and teardown, to undo
 * screens, menus, gear, inventory, effects, sneaking, levels and health on both the server player
 * and the client player.
 */
package net.mcreator.spiderstitanfall.runes;

import host.Game;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;

/** Puts the shared player and client back as they were before a test. */
final class RuneTestKit {
    private RuneTestKit() {
    }

    static void reset(Game game) {
        game.client.m_91152_(null);
        game.client.f_91077_ = null;
        // Only a menu other than the inventory is closed on the server, while the client player's
        // open menu is simply pointed back at its inventory menu.
        if (game.player.f_36096_ != game.player.f_36095_)
            game.player.m_6915_();
        game.client.f_91074_.f_36096_ = game.client.f_91074_.f_36095_;
        for (Player p : new Player[]{game.player, game.client.f_91074_}) {
            p.m_150109_().f_35977_ = 0;
            for (EquipmentSlot slot : EquipmentSlot.values())
                p.m_8061_(slot, net.minecraft.world.item.ItemStack.f_41583_);
            p.m_150109_().m_6211_();
            p.m_21219_();
            p.m_20260_(false);
            // Levels go to 0, so cost checks in the infuser tests start from a known count.
            p.f_36078_ = 0;
            p.f_19802_ = 0;
            p.m_21153_(p.m_21233_());
        }
    }
}
