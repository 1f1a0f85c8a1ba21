/*
 * Charges mana when a server player with a race right-clicks a staff item, running after other
 * handlers so uses they cancelled cost nothing. cost gives each staff's base price and onUse
 * scales it by Skills.manaMult. If mana is short, onUse cancels the use with FAIL and a message;
 * otherwise it deducts mana, counts a STAFF_CAST mission step and syncs.
 */
package net.mcreator.spiderstitanfall.races;

import net.mcreator.spiderstitanfall.init.SpidersTitanfallModItems;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Staff magic: the Fire Staff, Druid Staff and Echo Staff cost mana per use, scaled by
 * the player's mana multiplier. Other items are untouched.
 */
@Mod.EventBusSubscriber
public final class StaffMana {

    private StaffMana() {}

    /**
     * Base price per staff; the 0 for any other item makes onUse ignore it.
     */
    static float cost(ItemStack s) {
        if (s.m_150930_(SpidersTitanfallModItems.FIRE_STAFF.get())) return 12f;
        if (s.m_150930_(SpidersTitanfallModItems.DRUID_STAFF.get())) return 12f;
        if (s.m_150930_(SpidersTitanfallModItems.ECHO_STAFF.get())) return 20f;
        return 0f;
    }

    // runs late so uses already cancelled by other handlers are skipped
    @SubscribeEvent(priority = EventPriority.LOW)
    public static void onUse(PlayerInteractEvent.RightClickItem e) {
        if (e.isCanceled() || !(e.getEntity() instanceof ServerPlayer p) || !RaceData.hasRace(p)) return;
        ItemStack s = e.getItemStack();
        float c = cost(s) * Skills.manaMult(RaceData.get(p));
        // Nothing is charged while p.m_36335_().m_41519_ is true for this item.
        if (c <= 0 || p.m_36335_().m_41519_(s.m_41720_())) return;
        if (p.m_7500_()) return;
        // An Echo Staff at multiplier 0.5 needs 10 mana; the message rounds the fractional cost.
        if (RaceData.mana(p) < c) {
            p.m_5661_(Component.m_237113_("§9Not enough mana §7(" + Math.round(c) + " needed)"), true);
            e.setCanceled(true);
            e.setCancellationResult(InteractionResult.FAIL);
            return;
        }
        RaceData.useMana(p, c);
        RaceData.addCounter(p, Mission.STAFF_CAST, 1.0);
        RaceData.sync(p, false);
    }
}
