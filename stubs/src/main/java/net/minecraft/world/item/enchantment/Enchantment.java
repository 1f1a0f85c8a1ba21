// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.world.item.enchantment;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

/** An enchantment type: which items it fits, its levels and costs, and its combat hooks. */
public abstract class Enchantment {
    /** slots */
    private final EquipmentSlot[] f_44671_;
    private final Enchantment.Rarity rarity;
    /** category */
    public final EnchantmentCategory f_44672_;
    protected String f_44673_;

    protected Enchantment(Enchantment.Rarity rarity, EnchantmentCategory category, EquipmentSlot[] slots) {
        this.rarity = rarity;
        this.f_44672_ = category;
        this.f_44671_ = slots;
    }

    /** byId */
    public static Enchantment m_44697_(int id) {
        int i = 0;
        for (Enchantment e : ForgeRegistries.ENCHANTMENTS.getValues())
            if (i++ == id)
                return e;
        return null;
    }

    /** getSlotItems: the entity's stacks in this enchantment's slots */
    public Map<EquipmentSlot, ItemStack> m_44684_(LivingEntity entity) {
        Map<EquipmentSlot, ItemStack> map = new HashMap<>();
        for (EquipmentSlot slot : f_44671_) {
            ItemStack s = entity.m_6844_(slot);
            if (!s.m_41619_())
                map.put(slot, s);
        }
        return map;
    }

    /** getRarity */
    public Enchantment.Rarity m_44699_() {
        return rarity;
    }

    /** getMinLevel */
    public int m_44702_() {
        return 1;
    }

    /** getMaxLevel */
    public int m_6586_() {
        return 1;
    }

    /** getMinCost */
    public int m_6183_(int level) {
        return 1 + level * 10;
    }

    /** getMaxCost */
    public int m_6175_(int level) {
        return m_6183_(level) + 5;
    }

    /** getDamageProtection */
    public int m_7205_(int level, net.minecraft.world.damagesource.DamageSource source) {
        return 0;
    }

    /** getDamageBonus */
    public float m_7335_(int level, MobType type) {
        return 0.0F;
    }

    /** isCompatibleWith */
    public final boolean m_44695_(Enchantment other) {
        return m_5975_(other) && other.m_5975_(this);
    }

    /** checkCompatibility */
    protected boolean m_5975_(Enchantment other) {
        return this != other;
    }

    /** getOrCreateDescriptionId */
    protected String m_44703_() {
        if (f_44673_ == null) {
            ResourceLocation id = ForgeRegistries.ENCHANTMENTS.getKey(this);
            f_44673_ = id == null ? "enchantment.unregistered" : "enchantment." + id.m_135827_() + "." + id.m_135815_();
        }
        return f_44673_;
    }

    /** getDescriptionId */
    public String m_44704_() {
        return m_44703_();
    }

    /** getFullname: name plus level in roman numerals (curses marked) */
    public Component m_44700_(int level) {
        String[] roman = {"", "I", "II", "III", "IV", "V", "VI", "VII", "VIII", "IX", "X"};
        String text = m_44704_();
        if (level != 1 || m_6586_() != 1)
            text += " " + (level > 0 && level < roman.length ? roman[level] : String.valueOf(level));
        return Component.m_237113_(text);
    }

    /** canEnchant */
    public boolean m_6081_(ItemStack stack) {
        return canApplyAtEnchantingTable(stack);
    }

    /** doPostAttack */
    public void m_7677_(LivingEntity attacker, Entity target, int level) {
    }

    /** doPostHurt */
    public void m_7675_(LivingEntity victim, Entity attacker, int level) {
    }

    /** isTreasureOnly */
    public boolean m_6591_() {
        return false;
    }

    /** isCurse */
    public boolean m_6589_() {
        return false;
    }

    /** isTradeable */
    public boolean m_6594_() {
        return true;
    }

    /** isDiscoverable */
    public boolean m_6592_() {
        return true;
    }

    /** Forge: can apply at the enchanting table. */
    public boolean canApplyAtEnchantingTable(ItemStack stack) {
        return stack.m_41720_().canApplyAtEnchantingTable(stack, this);
    }

    /** Forge: allowed on enchanted books. */
    public boolean isAllowedOnBooks() {
        return true;
    }

    public enum Rarity {
        COMMON(10),
        UNCOMMON(5),
        RARE(2),
        VERY_RARE(1);

        private final int weight;

        Rarity(int weight) {
            this.weight = weight;
        }

        /** getWeight */
        public int m_44716_() {
            return weight;
        }
    }
}
