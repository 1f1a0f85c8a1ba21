package net.mcreator.spiderstitanfall.races.summon;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class SummonStaffItem extends Item {

    public final String id;
    public final String title;
    public final String tree;
    public final List<SummonKind> kinds;

    public SummonStaffItem(String id, String title, String tree, List<SummonKind> kinds) {
        // Each stack holds one staff, so every copy carries its own owner tag.
        super(new Item.Properties().stacksTo(1).rarity(Rarity.EPIC).fireResistant());
        this.id = id;
        this.title = title;
        this.tree = tree;
        this.kinds = kinds;
    }

    @Override
    public Component getName(ItemStack stack) {
        // The name takes the color of the first kind, so kinds must not be empty.
        return Component.literal(title).withStyle(style -> style.withColor(kinds.get(0).color));
    }

    @Override
    public void appendHoverText(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        // The tree must be non-empty. For example, "hellcaller" becomes "Hellcaller".
        String cls = Character.toUpperCase(tree.charAt(0)) + tree.substring(1);
        tooltip.add(Component.literal("§7Summoning staff of the §f" + cls + "§7 (Summoner)."));
        for (SummonKind kind : kinds) {
            tooltip.add(Component.literal(" §8• ")
                    .append(Component.literal(kind.title).withStyle(style -> style.withColor(kind.color)))
                    .append(Component.literal(" §7- " + kind.desc)));
        }
        tooltip.add(Component.literal("§7Your creatures grow stronger with every " + cls + " node you unlock."));
        // SummonerName is shown for display only; binding checks the owner UUID.
        if (stack.hasTag() && stack.getTag().contains("SummonerName")) {
            tooltip.add(Component.literal("§5Bound to " + stack.getTag().getString("SummonerName")));
        }
    }
}
