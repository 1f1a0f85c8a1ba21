/*
 * Builds the sigil's radial wheel and sends each picked option to the valkyrie code. onSelect
 * handles a pick first and returns false only for slot 0, and only after a successful claim. cast
 * then returns 0 when the action succeeds, and -1 when the claim or the action fails.
 */
package net.mcreator.spiderstitanfall.mobs.valkyrie;

import java.util.List;

import net.mcreator.spiderstitanfall.radial.RadialOption;
import net.mcreator.spiderstitanfall.radial.RadialWeapon;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

/**
 * The sigil's seven-option wheel: summon/call, three stances, return, her inventory and her skill tree.
 * Only a player who can claim the sigil through {@link Followers#claim} may use it.
 */
public class ValkyrieSigilWeapon implements RadialWeapon {
    /**
     * The list order fixes the slot numbers: 0 is summon, 1 to 3 are stances, 4 is return, 5 is
     * inventory and 6 is skills, so reordering it changes what onSelect and cast do.
     */
    private static final List<RadialOption> OPTIONS = List.of(
        new RadialOption("Summon / Call", "Summon the Valkyrie of Cinders, or call her to your side if she is already out.", 0xFFF2B84B, 40, "valk_summon"),
        new RadialOption("Aggressive", "She attacks hostile creatures near you, anything that hurts you and whatever you strike.", 0xFFEB463C, 10, "valk_aggressive"),
        new RadialOption("Neutral", "She only defends: fights what attacks you or her, and what you attack.", 0xFFF0C846, 10, "valk_neutral"),
        new RadialOption("Passive", "She never attacks and simply follows you.", 0xFF6EDC78, 10, "valk_passive"),
        new RadialOption("Return", "Send her back into the sigil.", 0xFFFF7828, 20, "valk_return"),
        new RadialOption("Inventory", "Open her inventory: four armour slots and room for 36 stacks. Kept even when she is resummoned.", 0xFFC9A06A, 10, "valk_inventory"),
        new RadialOption("Skill Tree", "Spend the skill points she earns from her kills to make her stronger.", 0xFFE98A2A, 10, "valk_skills"));
    @Override public List<RadialOption> options() { return OPTIONS; }
    /**
     * No option costs mana, whatever the slot.
     */
    @Override public float mana(int slot) { return 0; }

    /**
     * Every path returns true except slot 0 with a valid claim.
     */
    @Override public boolean onSelect(ServerPlayer p, ItemStack stack, int slot) {
        if (!Followers.claim(stack, p)) return true; // not claimable by this player: swallow the selection
        if (slot == 0) return false; // summon goes through cast
        if (slot == 5) { ValkyrieMenu.open(p); return true; }  // inventory
        if (slot == 6) { net.mcreator.spiderstitanfall.mobs.valkyrie.ValkyrieSkills.sync(p, true); return true; } // skill tree screen
        // Slots 1 to 4 become stance 0 to 3. For example, Neutral at slot 2 passes 1 and Return at
        // slot 4 passes 3. The boolean result of stance is dropped here.
        Valkyrie.stance(p.m_284548_(), p, slot - 1);       // stances + return
        return true;
    }

    @Override public int cast(ServerPlayer p, ItemStack stack, int slot) {
        if (!Followers.claim(stack, p)) return -1;
        if (slot == 5) { ValkyrieMenu.open(p); return 0; } // inventory
        if (slot == 6) { net.mcreator.spiderstitanfall.mobs.valkyrie.ValkyrieSkills.sync(p, true); return 0; } // skill tree screen
        // Uses the same slot minus one mapping as onSelect. A false result from summonOrCall or
        // stance becomes -1.
        boolean ok = slot == 0 ? Valkyrie.summonOrCall(p.m_284548_(), p) : Valkyrie.stance(p.m_284548_(), p, slot - 1);
        return ok ? 0 : -1;
    }
}
