/*
 * Holds the two box stacks inside the player's race tag from RaceData.get. Players can swap the
 * cursor stack with a box, or place a box stack into the selected hotbar slot for a while. A hold
 * writes holdBox and holdSlot into the SpiderRaceTmp compound of persistent data; release reads
 * those keys to swap back. Once their argument parses, clickBox and hold both call release first,
 * so at most one hold is open, and the death, logout and dimension listeners call it as well. Each
 * change ends with RaceData.sync.
 */
package net.mcreator.spiderstitanfall.races;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/** Ability-box bookkeeping: stores the items in boxes 1 and 2 and undoes a
 *  pending hold-swap on death, logout or dimension change. */
@Mod.EventBusSubscriber
public final class AbilityBar {
    private AbilityBar() {
    }

    /** Box 1 / 2 accessors. */
    public static ItemStack get(CompoundTag t, int box) {
        // Box n is stored under the key "item" plus n, so box 2 reads "item2". An empty compound
        // is what set writes for an empty stack.
        return ItemStack.m_41712_(t.m_128469_("item" + box));
    }

    static void set(CompoundTag t, int box, ItemStack s) {
        // An empty stack is stored as a bare compound instead of being saved, keeping the key
        // present for get.
        t.m_128365_("item" + box, s.m_41619_() ? new CompoundTag() : s.m_41739_(new CompoundTag()));
    }

    /**
     * Creates SpiderRaceTmp on first use, so holdBox and holdSlot written through the returned
     * compound persist between calls.
     */
    private static CompoundTag tmp(ServerPlayer p) {
        if (!p.getPersistentData().m_128441_("SpiderRaceTmp"))
            p.getPersistentData().m_128365_("SpiderRaceTmp", new CompoundTag());
        return p.getPersistentData().m_128469_("SpiderRaceTmp");
    }

    /** Cursor swap with an ability box. Refused while the carried item is the
     *  player's own Soul Weapon — those can't be stored in boxes. */
    static void clickBox(ServerPlayer p, String arg) {
        int box;
        try {
            box = Integer.parseInt(arg);
        } catch (NumberFormatException e) {
            return;
        }
        // Only boxes 1 and 2 exist, and players without a race are ignored. A non-numeric argument
        // has already returned above.
        if ((box != 1 && box != 2) || !RaceData.hasRace(p))
            return;
        // Undoing a pending hold first puts the held stack back into its box, so inBox below
        // reflects current contents.
        release(p);
        CompoundTag t = RaceData.get(p);
        ItemStack carried = p.f_36096_.m_142621_();
        ItemStack inBox = get(t, box);
        // An owned Soul Weapon on the cursor stops the swap, but any hold undone by release above
        // stays undone.
        if (SoulWeapons.ownedBy(carried, p))
            return;
        set(t, box, carried);
        // The old box contents move onto the cursor, completing the swap with the carried stack.
        p.f_36096_.m_142503_(inBox);
        p.f_36096_.m_38946_();
        RaceData.sync(p, false);
    }

    /** Swaps a box's item into the selected hotbar slot; release() swaps it back. */
    static void hold(ServerPlayer p, String arg) {
        int box;
        try {
            box = Integer.parseInt(arg);
        } catch (NumberFormatException e) {
            return;
        }
        // release runs before the box check, so even an out-of-range number like 3 closes an open
        // hold; only an unparsable argument leaves it open.
        release(p);
        if ((box != 1 && box != 2) || !RaceData.hasRace(p))
            return;
        CompoundTag t = RaceData.get(p);
        ItemStack inBox = get(t, box);
        // An empty box gives nothing to hold; any earlier hold has still been released.
        if (inBox.m_41619_())
            return;
        int slot = p.m_150109_().f_35977_;
        ItemStack hand = p.m_150109_().m_8020_(slot);
        // An owned Soul Weapon in hand goes to SoulWeapons.stow and the hand counts as empty, so
        // the box never receives it.
        if (SoulWeapons.ownedBy(hand, p)) {
            SoulWeapons.stow(p);
            hand = ItemStack.f_41583_;
        }
        p.m_150109_().m_6836_(slot, inBox);
        set(t, box, hand);
        // These two keys are all release needs to reverse the swap. For example, holding box 1
        // from slot 4 records holdBox 1 and holdSlot 4.
        tmp(p).m_128405_("holdBox", box);
        tmp(p).m_128405_("holdSlot", slot);
        p.m_9236_().m_5594_(null, p.m_20183_(), SoundEvents.f_11675_, SoundSource.PLAYERS, 0.6f, 1.3f);
        RaceData.sync(p, false);
    }

    /** Reverse any open hold-swap (death / logout / dimension change / box click / new hold). */
    public static void release(ServerPlayer p) {
        CompoundTag tmp = tmp(p);
        // Without holdBox there is no open hold, so repeated calls from several events are
        // harmless.
        if (!tmp.m_128441_("holdBox"))
            return;
        int box = tmp.m_128451_("holdBox"), slot = tmp.m_128451_("holdSlot");
        // Keys are removed before swapping, so a second call in the same chain finds nothing to
        // undo.
        tmp.m_128473_("holdBox");
        tmp.m_128473_("holdSlot");
        CompoundTag t = RaceData.get(p);
        // Whatever now sits in the recorded slot goes back into the box, even if the player moved
        // items. For example, a hold with a sword in slot 0 leaves the sword in box 1; release
        // returns the sword to slot 0 and the slot's current stack to box 1.
        ItemStack inHand = p.m_150109_().m_8020_(slot);
        ItemStack stored = get(t, box);
        p.m_150109_().m_6836_(slot, stored);
        set(t, box, inHand);
        RaceData.sync(p, false);
    }

    /**
     * HIGHEST priority reverses the swap before lower-priority death listeners see the player's
     * inventory.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onDeath(LivingDeathEvent e) {
        if (e.getEntity() instanceof ServerPlayer p)
            release(p);
    }

    /**
     * A logout must not leave a box stack sitting in the hotbar with the hold keys still set.
     */
    @SubscribeEvent
    public static void onLogout(PlayerEvent.PlayerLoggedOutEvent e) {
        if (e.getEntity() instanceof ServerPlayer p)
            release(p);
    }

    /**
     * Dimension change also closes an open hold.
     */
    @SubscribeEvent
    public static void onDimension(PlayerEvent.PlayerChangedDimensionEvent e) {
        if (e.getEntity() instanceof ServerPlayer p)
            release(p);
    }
}
