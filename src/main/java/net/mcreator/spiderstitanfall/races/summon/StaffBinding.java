/*
 * Keeps each summoner staff tied to the player it was made for, and makes sure a player whose
 * subclass matches a staff's tree holds one. A server tick handler calls grant every ten ticks.
 * grant hands out a staff once per tree and records that in the player's race data. The death-drop
 * handler removes bound staffs from the drops and sets a return flag, which grant later uses to
 * make a new staff. Binding is a value that make stores under OWNER and that boundTo compares; the
 * drop and toss handlers both rely on boundTo.
 */
package net.mcreator.spiderstitanfall.races.summon;

import net.mcreator.spiderstitanfall.races.RaceData;
import net.mcreator.spiderstitanfall.races.Skills;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.item.ItemTossEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public final class StaffBinding {

    private StaffBinding() {
    }

    public static final String OWNER = "SummonerBound";

    /**
     * True only for a SummonStaffItem whose tag holds an OWNER entry equal to the value make
     * writes from the same player, so a staff made for one player never matches another.
     */
    public static boolean boundTo(ItemStack stack, Player player) {
        return stack.m_41720_() instanceof SummonStaffItem && stack.m_41782_() && stack.m_41783_().m_128403_(OWNER)
                && stack.m_41783_().m_128342_(OWNER).equals(player.m_20148_());
    }

    static ItemStack make(Player player, SummonStaffItem staff) {
        ItemStack stack = new ItemStack(staff);
        stack.m_41784_().m_128362_(OWNER, player.m_20148_());
        // The name is kept only for the tooltip; ownership checks read OWNER alone.
        stack.m_41784_().m_128359_("SummonerName", player.m_36316_().getName());
        return stack;
    }

    private static boolean has(Player player, SummonStaffItem staff) {
        for (ItemStack s : player.m_150109_().f_35974_) {
            if (s.m_41720_() == staff && boundTo(s, player)) {
                return true;
            }
        }
        // Besides the inventory list, the stack from m_21206_ is checked, so a staff held there
        // still counts.
        return boundTo(player.m_21206_(), player) && player.m_21206_().m_41720_() == staff;
    }

    @SubscribeEvent
    public static void tick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END || !(event.player instanceof ServerPlayer sp)) {
            return;
        }
        // Running only when f_19797_ is a multiple of ten thins out the inventory scans, and
        // players with no race are skipped.
        if (sp.f_19797_ % 10 != 0 || !RaceData.hasRace(sp)) {
            return;
        }
        grant(sp);
    }

    public static void grant(ServerPlayer player) {
        CompoundTag pd = RaceData.get(player);
        for (SummonStaffItem staff : Summons.STAFFS.values()) {
            // A staff belongs to the player when its tree equals either subclass; for tree
            // hellcaller the flags are staff_hellcaller and staff_hellcaller_return.
            boolean mine = staff.tree.equals(Skills.subclass(pd)) || staff.tree.equals(Skills.subclass2(pd));
            String flag = "staff_" + staff.tree;
            // The first flag makes the gift happen once: it is set whether a staff is found or
            // added, and left unset while the add fails, so the next pass retries.
            if (mine && !pd.m_128471_(flag)) {
                if (has(player, staff)) {
                    pd.m_128379_(flag, true);
                } else {
                    ItemStack stack = make(player, staff);
                    if (player.m_150109_().m_36054_(stack)) {
                        pd.m_128379_(flag, true);
                        player.m_9236_().m_5594_(null, player.m_20183_(), SoundEvents.EVOKER_PREPARE_SUMMON,
                                SoundSource.PLAYERS, 1.2F, 0.8F);
                        player.m_5661_(Component.m_237113_("§dYour summoner's staff takes shape: §f" + staff.title
                                + "§d. It is bound to you."), false);
                    } else if (player.f_19797_ % 100 == 0) {
                        player.m_5661_(Component.m_237113_("§dYour summoner's staff is waiting - make room in your inventory."), true);
                    }
                }
            }
            // The return flag comes from onDrops; it is cleared only after a fresh staff is added,
            // otherwise it stays set for the next pass.
            if (mine && pd.m_128471_(flag + "_return") && !has(player, staff)) {
                ItemStack stack = make(player, staff);
                if (player.m_150109_().m_36054_(stack)) {
                    pd.m_128473_(flag + "_return");
                } else {
                    pd.m_128379_(flag + "_return", true);
                }
            }
        }
    }

    @SubscribeEvent(priority = EventPriority.LOW)
    public static void onDrops(LivingDropsEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player) || !RaceData.hasRace(player)) {
            return;
        }
        // Bound staffs are taken out of the drop list, and their tree's return flag is set so
        // grant makes a replacement.
        event.getDrops().removeIf(drop -> {
            ItemStack stack = drop.m_32055_();
            if (stack.m_41720_() instanceof SummonStaffItem staff && boundTo(stack, player)) {
                RaceData.get(player).m_128379_("staff_" + staff.tree + "_return", true);
                return true;
            }
            return false;
        });
    }

    @SubscribeEvent
    public static void onClone(PlayerEvent.PlayerRespawnEvent event) {
        // Nothing to do: lost staffs are restored by grant().
    }

    @SubscribeEvent
    public static void onToss(ItemTossEvent event) {
        ItemStack stack = event.getEntity().m_32055_();
        if (stack.m_41720_() instanceof SummonStaffItem && boundTo(stack, event.getPlayer())) {
            // The toss is cancelled and a copy is added back; if that add fails, the cancel is
            // undone and the toss goes ahead.
            event.setCanceled(true);
            if (!event.getPlayer().m_150109_().m_36054_(stack.m_41777_())) {
                event.setCanceled(false);
            }
            event.getPlayer().m_5661_(Component.m_237113_("§7Your staff is bound to you."), true);
        }
    }

}
