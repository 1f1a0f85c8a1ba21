/*
 * A rune item fixed at construction to one RuneType and one tier from 1 to 3. Its tier sets the
 * rarity, name prefix and colour, and the glint. Its tooltip combines RuneType.describe for that
 * tier, the fitsText line and a pointer to the infuser.
 */
package net.mcreator.spiderstitanfall.titanrunes;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

/** A rune: one type at one tier. Held by the player, slotted into an Infuser. */
public class TitanRuneItem extends Item {
    /**
     * Indexed directly by tier, so entry 0 is unused padding for tiers 1 to 3.
     */
    public static final String[] TIER_NAMES = {"", "Lesser", "Greater", "Primal"};
    public final RuneType type;
    public final int tier; // 1..3

    public TitanRuneItem(RuneType type, int tier) {
        super(new Item.Properties()
            .m_41487_(16)
            .m_41497_(tier == 3 ? Rarity.EPIC : tier == 2 ? Rarity.RARE : Rarity.UNCOMMON));
        this.type = type;
        this.tier = tier;
    }

    /** Registry name segment: "titan_rune_vitality_2". */
    public String registryName() {
        // FIRE at tier 2 gives titan_rune_fire_2.
        return "titan_rune_" + type.id + "_" + tier;
    }

    @Override
    public Component m_7626_(ItemStack stack) {
        // VITALITY at tier 2 shows as "Greater Titan Rune of Vitality" in aqua, and tier 3 names
        // are gold.
        return Component.m_237113_(TIER_NAMES[tier] + " Titan Rune of " + type.displayName)
            .m_130940_(tier == 3 ? ChatFormatting.GOLD
                : tier == 2 ? ChatFormatting.AQUA : ChatFormatting.WHITE);
    }

    @Override
    public boolean m_5812_(ItemStack stack) {
        // Only tier 3 runes return true here.
        return tier == 3;
    }

    @Override
    public void m_7373_(ItemStack stack, Level level, List<Component> list, TooltipFlag flag) {
        list.add(Component.m_237113_(type.describe(tier)).m_130938_(s -> s.m_178520_(type.color)));
        list.add(Component.m_237113_("Fits: " + type.fitsText()).m_130940_(ChatFormatting.GRAY));
        list.add(Component.m_237113_("Infuse at a Titan Rune Infuser")
            .m_130944_(ChatFormatting.DARK_GRAY, ChatFormatting.ITALIC));
    }
}
