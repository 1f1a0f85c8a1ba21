package net.mcreator.spiderstitanfall.radial;

import java.util.List;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/**
 * Spec for a weapon that opens the radial ability menu. The menu adapts to
 * the held weapon's options.
 */
public interface RadialWeapon {
    /**
     * The base list is what getSlot and cast index into, not the per-stack list.
     */
    List<RadialOption> options();

    /** Options for this specific stack. */
    default List<RadialOption> options(ItemStack stack) {
        return options();
    }

    /** Whether an option is available to this player. */
    default boolean available(Player player, int slot) {
        return true;
    }

    /** Mana cost for an option; negative means derive it from the option's cooldown. */
    default float mana(int slot) {
        // The default of -1 makes cast fall back to RadialWeapons.manaFor.
        return -1;
    }

    /** Page an option belongs to. */
    default int page(int slot) {
        return 0;
    }

    default String[] pageNames() {
        return null;
    }

    /** Option used when none (or an invalid one) is stored on the stack. */
    default int defaultSlot() {
        // Must be a valid index into options(), because getSlot returns it as the fallback without
        // checking it.
        return 0;
    }

    /**
     * Called when an option is chosen. Return true to handle the choice
     * yourself instead of selecting the option.
     */
    default boolean onSelect(ServerPlayer player, ItemStack stack, int slot) {
        return false;
    }

    /**
     * Fire the option's effect. Returns the durability to consume, or a
     * negative value if nothing was cast.
     */
    int cast(ServerPlayer player, ItemStack stack, int slot);
}
