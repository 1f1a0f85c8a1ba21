/*
 * Item for a summoner's staff, naming one skill tree and the creature kinds it offers. Its display
 * name takes the first kind's colour. Its tooltip lists every kind plus the owner's name that
 * StaffBinding.make stores on the stack.
 */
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
        super(new Item.Properties().m_41487_(1).m_41497_(Rarity.EPIC).m_41486_());
        this.id = id;
        this.title = title;
        this.tree = tree;
        this.kinds = kinds;
    }

    @Override
    public Component m_7626_(ItemStack stack) {
        // kinds must be non-empty, since get(0) supplies the colour of the name.
        return Component.m_237113_(title).m_130938_(style -> style.m_178520_(kinds.get(0).color));
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        // Only the first letter is raised, so hellcaller shows as Hellcaller; an empty tree would
        // throw here.
        String cls = Character.toUpperCase(tree.charAt(0)) + tree.substring(1);
        tooltip.add(Component.m_237113_("§7Summoning staff of the §f" + cls + "§7 (Summoner)."));
        for (SummonKind kind : kinds) {
            tooltip.add(Component.m_237113_(" §8• ")
                    .m_7220_(Component.m_237113_(kind.title).m_130938_(style -> style.m_178520_(kind.color)))
                    .m_7220_(Component.m_237113_(" §7- " + kind.desc)));
        }
        tooltip.add(Component.m_237113_("§7Your creatures grow stronger with every " + cls + " node you unlock."));
        // Stacks without a tag or without SummonerName get no bound line; make always writes that
        // entry.
        if (stack.m_41782_() && stack.m_41783_().m_128441_("SummonerName")) {
            tooltip.add(Component.m_237113_("§5Bound to " + stack.m_41783_().m_128461_("SummonerName")));
        }
    }
}
