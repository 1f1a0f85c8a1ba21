// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.world.item.enchantment;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

/** Reads and writes a stack's Enchantments list ({id, lvl} compounds). */
public class EnchantmentHelper {
    /** storeEnchantment */
    public static CompoundTag m_182443_(ResourceLocation id, int level) {
        CompoundTag c = new CompoundTag();
        c.m_128359_("id", String.valueOf(id));
        c.m_128405_("lvl", level);
        return c;
    }

    /** getEnchantmentLevel of a compound */
    public static int m_182438_(CompoundTag tag) {
        return Math.max(0, Math.min(255, tag.m_128451_("lvl")));
    }

    /** getEnchantmentId of a compound */
    public static ResourceLocation m_182446_(CompoundTag tag) {
        String id = tag.m_128461_("id");
        return id.isEmpty() ? null : new ResourceLocation(id);
    }

    /** getEnchantmentId */
    public static ResourceLocation m_182432_(Enchantment enchantment) {
        return ForgeRegistries.ENCHANTMENTS.getKey(enchantment);
    }

    /** getItemEnchantmentLevel */
    public static int m_44843_(Enchantment enchantment, ItemStack stack) {
        if (stack.m_41619_())
            return 0;
        ResourceLocation wanted = m_182432_(enchantment);
        for (Tag t : stack.m_41785_()) {
            CompoundTag c = (CompoundTag) t;
            ResourceLocation id = m_182446_(c);
            if (id != null && id.equals(wanted))
                return m_182438_(c);
        }
        return 0;
    }

    /** getEnchantments: enchantment to level */
    public static Map<Enchantment, Integer> m_44831_(ItemStack stack) {
        return m_44882_(stack.m_41785_());
    }

    /** deserializeEnchantments */
    public static Map<Enchantment, Integer> m_44882_(ListTag list) {
        Map<Enchantment, Integer> map = new LinkedHashMap<>();
        for (Tag t : list) {
            CompoundTag c = (CompoundTag) t;
            ResourceLocation id = m_182446_(c);
            Enchantment e = id == null ? null : ForgeRegistries.ENCHANTMENTS.getValue(id);
            if (e != null)
                map.put(e, m_182438_(c));
        }
        return map;
    }

    /** getDamageBonus: the stack's enchantments' extra damage against a mob type */
    public static float m_44833_(ItemStack stack, MobType type) {
        float bonus = 0;
        for (Map.Entry<Enchantment, Integer> e : m_44831_(stack).entrySet())
            bonus += e.getKey().m_7335_(e.getValue(), type);
        return bonus;
    }

    /** getEnchantmentLevel: the highest level on the entity's stacks in the enchantment's slots */
    public static int m_44836_(Enchantment enchantment, LivingEntity entity) {
        int best = 0;
        for (ItemStack s : enchantment.m_44684_(entity).values())
            best = Math.max(best, m_44843_(enchantment, s));
        return best;
    }

    /** getMobLooting */
    public static int m_44930_(LivingEntity entity) {
        return m_44836_(Enchantments.f_44982_, entity);
    }
}
