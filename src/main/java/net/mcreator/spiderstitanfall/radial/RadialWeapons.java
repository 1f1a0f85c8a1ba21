/*
 * Maps items to RadialWeapon specs and runs the server side of the radial menu. Selecting an
 * option stores its index on the stack. Casting checks the shared item cooldown, the option's own
 * cooldown and mana before calling the weapon. Per-option ready-times are game-tick values kept in
 * the player's persisted data as one long array per item id. Every change is pushed to the client
 * with RadialCooldownSync so RadialClientState can mirror it. Right-click handlers cancel normal
 * main-hand use of registered weapons on the server.
 */
package net.mcreator.spiderstitanfall.radial;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.mcreator.spiderstitanfall.SpidersTitanfallMod;
import net.mcreator.spiderstitanfall.druid.DruidStaffWeapon;
import net.mcreator.spiderstitanfall.echo.EchoGreatswordWeapon;
import net.mcreator.spiderstitanfall.echo.EchoStaffWeapon;
import net.mcreator.spiderstitanfall.firestaff.FireStaffWeapon;
import net.mcreator.spiderstitanfall.init.SpidersTitanfallModItems;
import net.mcreator.spiderstitanfall.races.Mission;
import net.mcreator.spiderstitanfall.races.RaceData;
import net.mcreator.spiderstitanfall.races.Skills;
import net.mcreator.spiderstitanfall.races.SoulBowItem;
import net.mcreator.spiderstitanfall.races.SoulWeapons;
import net.mcreator.spiderstitanfall.titanrunes.TitanRunes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Weapon registry + per-player, per-option cooldowns for the radial menu.
 * Cooldowns are server-authoritative (persisted on the player, synced to the
 * client).
 */
@Mod.EventBusSubscriber
public class RadialWeapons {
    /**
     * This stack tag key holds the selected option index that select writes and getSlot reads.
     */
    public static final String TAG = "RadialAbility";
    public static final int GLOBAL_DELAY = 10; // 0.5s shared item cooldown
    /**
     * Under this compound, each key is an item id and each value is that item's array of ready
     * ticks, indexed by option slot.
     */
    private static final String CD_TAG = "SpidersRadialCooldowns";
    /**
     * Suppliers are keys so that items are only resolved at lookup time. Insertion order is kept,
     * so lookups and the login sync follow registration order.
     */
    private static final Map<Supplier<Item>, RadialWeapon> WEAPONS = new LinkedHashMap<>();

    public static void register(Supplier<Item> item, RadialWeapon weapon) {
        WEAPONS.put(item, weapon);
    }

    /**
     * This is a linear scan comparing the item by identity against each supplier's current value.
     * The first registered match wins, and null means the stack is not a radial weapon.
     */
    public static RadialWeapon get(ItemStack stack) {
        if (stack.m_41619_())
            return null;
        for (Map.Entry<Supplier<Item>, RadialWeapon> e : WEAPONS.entrySet())
            if (stack.m_41720_() == e.getKey().get())
                return e.getValue();
        return null;
    }

    /**
     * The registry name as text is the shared key for both the persisted cooldown tag and the sync
     * packet, so the server and client caches line up.
     */
    public static String itemId(Item item) {
        return String.valueOf(ForgeRegistries.ITEMS.getKey(item));
    }

    /**
     * A stored index outside 0..options().size()-1 falls back to defaultSlot(). For example, index
     * 5 on a weapon with 3 options gives defaultSlot().
     */
    public static int getSlot(ItemStack stack, RadialWeapon weapon) {
        int slot = stack.m_41782_() && stack.m_41783_().m_128441_(TAG)
                ? stack.m_41783_().m_128451_(TAG) : weapon.defaultSlot();
        return (slot >= 0 && slot < weapon.options().size()) ? slot : weapon.defaultSlot();
    }

    // per-option ready-times, persisted under Forge's PlayerPersisted so they
    // survive death and relog
    private static CompoundTag cooldownTag(Player player) {
        CompoundTag persisted = player.getPersistentData().m_128469_(Player.PERSISTED_NBT_TAG);
        CompoundTag cds = persisted.m_128469_(CD_TAG);
        // Putting each compound back into its parent keeps the returned tag attached to the
        // player's data. Writes made to it afterwards are stored even when the compound was only
        // just created.
        persisted.m_128365_(CD_TAG, cds);
        player.getPersistentData().m_128365_(Player.PERSISTED_NBT_TAG, persisted);
        return cds;
    }

    /**
     * Always returns exactly count entries. A longer stored array is truncated, and slots beyond
     * the stored length read 0. For example, 2 stored values with count 4 give [a, b, 0, 0].
     */
    private static long[] readyTimes(Player player, Item item, int count) {
        long[] stored = cooldownTag(player).m_128467_(itemId(item));
        long[] out = new long[count];
        System.arraycopy(stored, 0, out, 0, Math.min(stored.length, count));
        return out;
    }

    /**
     * The packet goes only to this player, since cooldowns are per player.
     */
    private static void sync(ServerPlayer player, Item item, long[] ready) {
        SpidersTitanfallMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> player),
                new RadialCooldownSync(itemId(item), ready));
    }

    /**
     * Sends every registered weapon's ready-times at login, so the client cache matches the
     * persisted state after a relog.
     */
    @SubscribeEvent
    public static void onLogin(PlayerEvent.PlayerLoggedInEvent event) {
        if (event.getEntity() instanceof ServerPlayer player)
            for (Map.Entry<Supplier<Item>, RadialWeapon> e : WEAPONS.entrySet())
                sync(player, e.getKey().get(),
                        readyTimes(player, e.getKey().get(), e.getValue().options().size()));
    }

    /** Main-hand right-clicks with a radial weapon are consumed server-side; soul bows pass unless sneaking. */
    @SubscribeEvent
    public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        if (event.getItemStack().m_41720_() instanceof SoulBowItem
                && !event.getEntity().m_6144_())
            return;
        if (!event.getLevel().m_5776_() && event.getHand() == InteractionHand.MAIN_HAND
                && get(event.getItemStack()) != null) {
            // Cancelling on the server stops the item's own use action from running. Casting goes
            // through RadialMessage instead.
            event.setCanceled(true);
            event.setCancellationResult(InteractionResult.SUCCESS);
        }
    }

    @SubscribeEvent
    public static void onRightClickItem(PlayerInteractEvent.RightClickItem event) {
        if (event.getItemStack().m_41720_() instanceof SoulBowItem
                && !event.getEntity().m_6144_())
            return;
        if (!event.getLevel().m_5776_() && event.getHand() == InteractionHand.MAIN_HAND
                && get(event.getItemStack()) != null) {
            event.setCanceled(true);
            event.setCancellationResult(InteractionResult.SUCCESS);
        }
    }

    /** Set an option's cooldown directly (ticks from now). */
    public static void setCooldown(ServerPlayer player, Item item, int slot, int ticks) {
        // Unlike get, this compares items directly, and if several entries match, the last one
        // wins. An unregistered item changes nothing.
        RadialWeapon weapon = null;
        for (Map.Entry<Supplier<Item>, RadialWeapon> e : WEAPONS.entrySet())
            if (e.getKey().get() == item) weapon = e.getValue();
        if (weapon == null)
            return;
        long[] ready = readyTimes(player, item, weapon.options().size());
        // The slot must be below the weapon's option count, otherwise the array index throws. The
        // result overwrites any remaining cooldown rather than extending it.
        ready[slot] = player.m_9236_().m_46467_() + ticks;
        cooldownTag(player).m_128388_(itemId(item), ready);
        sync(player, item, ready);
    }

    /** Select a menu option (does not fire it). */
    public static void select(ServerPlayer player, int slot) {
        ItemStack stack = player.m_21205_();
        RadialWeapon weapon = get(stack);
        // Out-of-range slots and non-radial items are ignored, so a stale client index cannot
        // store an invalid selection.
        if (weapon == null || slot < 0 || slot >= weapon.options().size())
            return;
        if (weapon.onSelect(player, stack, slot))
            return; // the weapon handled the selection itself
        // The index is written onto the held stack itself, so each copy of the weapon remembers
        // its own choice.
        stack.m_41784_().m_128405_(TAG, slot);
        RadialOption o = weapon.options().get(slot);
        player.m_5661_(Component.m_237113_("§a✿ " + o.name() + " §7- " + o.description()), true);
        player.m_9236_().m_5594_(null, player.m_20183_(), SoundEvents.f_144243_, SoundSource.PLAYERS, 0.8f, 1.4f);
    }

    /** Mana cost for an option: scales with its cooldown, clamped to 10..80. */
    public static float manaFor(RadialOption o) {
        // For example, a cooldown of 400 ticks gives 8 + 20 × 1.2 = 32. A cooldown of 0 gives 8,
        // which is raised to 10. The 80 cap is reached from 1200 ticks upward.
        return Math.max(10f, Math.min(80f, 8f + o.cooldown() / 20f * 1.2f));
    }

    /** Fire the selected option if it isn't on cooldown. */
    public static void cast(ServerPlayer player) {
        cast(player, false);
    }

    /** quiet: suppress the "recharging" message. Returns whether the option fired. */
    public static boolean cast(ServerPlayer player, boolean quiet) {
        ItemStack stack = player.m_21205_();
        RadialWeapon weapon = get(stack);
        // While the shared item cooldown runs, casts fail without any message.
        if (weapon == null || player.m_36335_().m_41519_(stack.m_41720_()))
            return false;
        Item item = stack.m_41720_();
        int slot = getSlot(stack, weapon);
        RadialOption option = weapon.options().get(slot);
        long now = player.m_9236_().m_46467_();
        long[] ready = readyTimes(player, item, weapon.options().size());
        if (now < ready[slot]) {
            // Rounds the remaining ticks up to whole seconds. For example, 21 ticks gives (21 +
            // 19) / 20 = 2, and 20 ticks gives 1.
            long secs = (ready[slot] - now + 19) / 20;
            if (!quiet)
                player.m_5661_(Component.m_237113_("§c" + option.name() + " §7is recharging: §f" + secs + "s"),
                        true);
            return false;
        }
        // players with a race pay mana unless it's a soul weapon; the weapon's own cost
        // overrides the cooldown-based default
        float manaCost = RaceData.hasRace(player) && !SoulWeapons.isSoulWeapon(stack)
                ? ((weapon.mana(slot) >= 0 ? weapon.mana(slot) : manaFor(option))
                        * Skills.manaMult(RaceData.get(player)))
                : 0;
        // Mana is only checked here. It is spent after the weapon confirms the cast, so a failed
        // cast costs nothing.
        if (manaCost > 0 && RaceData.mana(player) < manaCost) {
            player.m_5661_(Component.m_237113_("§9Not enough mana §7(" + Math.round(manaCost) + " needed)"),
                    true);
            return false;
        }
        // A negative result aborts before any mana, cooldown or durability is applied.
        int durability = weapon.cast(player, stack, slot);
        if (durability < 0)
            return false;
        // Casts costing no mana, such as those with soul weapons or by players without a race,
        // also do not advance the STAFF_CAST mission counter.
        if (manaCost > 0) {
            RaceData.useMana(player, manaCost);
            RaceData.addCounter(player, Mission.STAFF_CAST, 1.0);
            RaceData.sync(player, false);
        }
        double raceMult = RaceData.hasRace(player)
                ? Skills.staffCooldownMult(RaceData.get(player), itemId(item))
                : 1.0;
        // The rune and race multipliers scale the base cooldown, and the result is at least one
        // tick. For example, 100 ticks × 0.8 × 0.5 gives now + 40, while a cooldown of 0 still
        // gives now + 1.
        ready[slot] = now + Math.max(1, Math.round(option.cooldown() * TitanRunes.cooldownMult(stack) * raceMult));
        // The array is written back under the item id and then sent, so server and client agree
        // before the next cast.
        cooldownTag(player).m_128388_(itemId(item), ready);
        sync(player, item, ready);
        // soul bows skip the shared item cooldown
        if (!(item instanceof SoulBowItem))
            player.m_36335_().m_41524_(item, GLOBAL_DELAY);
        // Durability is only taken for positive results. The callback runs for the main hand
        // because cast always uses the main-hand stack.
        if (durability > 0)
            stack.m_41622_(durability, player, p -> p.m_21190_(InteractionHand.MAIN_HAND));
        return true;
    }

    static {
        // Each supplier defers reading the item holder until get, setCooldown or onLogin calls it.
        register(() -> SpidersTitanfallModItems.DRUID_STAFF.get(),
                new DruidStaffWeapon());
        register(() -> SpidersTitanfallModItems.ECHO_GREATSWORD.get(),
                new EchoGreatswordWeapon());
        register(() -> SpidersTitanfallModItems.ECHO_STAFF.get(),
                new EchoStaffWeapon());
        register(() -> SpidersTitanfallModItems.FIRE_STAFF.get(),
                new FireStaffWeapon());
    }
}
