// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.world.item.enchantment;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.MobType;
import net.minecraftforge.registries.ForgeRegistries;

/** Vanilla enchantments the host itself uses, registered under minecraft: ids. */
public class Enchantments {
    private static final EquipmentSlot[] ARMOR_SLOTS = {EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET};
    private static final EquipmentSlot[] MAIN = {EquipmentSlot.MAINHAND};

    /** ALL_DAMAGE_PROTECTION */
    public static final Enchantment f_44965_ = register("protection", new Plain(Enchantment.Rarity.COMMON, EnchantmentCategory.ARMOR, ARMOR_SLOTS, 4));
    /** FIRE_PROTECTION */
    public static final Enchantment f_44966_ = register("fire_protection", new Plain(Enchantment.Rarity.UNCOMMON, EnchantmentCategory.ARMOR, ARMOR_SLOTS, 4));
    /** THORNS */
    public static final Enchantment f_44972_ = register("thorns", new Plain(Enchantment.Rarity.VERY_RARE, EnchantmentCategory.ARMOR_CHEST, ARMOR_SLOTS, 3));
    /** SHARPNESS: +0.5 per level + 0.5 damage against anything */
    public static final Enchantment f_44977_ = register("sharpness", new Plain(Enchantment.Rarity.COMMON, EnchantmentCategory.WEAPON, MAIN, 5) {
        @Override
        public float m_7335_(int level, MobType type) {
            return 1.0F + Math.max(0, level - 1) * 0.5F;
        }
    });
    /** KNOCKBACK */
    public static final Enchantment f_44980_ = register("knockback", new Plain(Enchantment.Rarity.UNCOMMON, EnchantmentCategory.WEAPON, MAIN, 2));
    /** FIRE_ASPECT */
    public static final Enchantment f_44981_ = register("fire_aspect", new Plain(Enchantment.Rarity.RARE, EnchantmentCategory.WEAPON, MAIN, 2));
    /** MOB_LOOTING */
    public static final Enchantment f_44982_ = register("looting", new Plain(Enchantment.Rarity.RARE, EnchantmentCategory.WEAPON, MAIN, 3));
    /** BLOCK_EFFICIENCY */
    public static final Enchantment f_44984_ = register("efficiency", new Plain(Enchantment.Rarity.COMMON, EnchantmentCategory.DIGGER, MAIN, 5));
    /** SILK_TOUCH */
    public static final Enchantment f_44985_ = register("silk_touch", new Plain(Enchantment.Rarity.VERY_RARE, EnchantmentCategory.DIGGER, MAIN, 1));
    /** UNBREAKING */
    public static final Enchantment f_44986_ = register("unbreaking", new Plain(Enchantment.Rarity.UNCOMMON, EnchantmentCategory.BREAKABLE, MAIN, 3));
    /** BLOCK_FORTUNE */
    public static final Enchantment f_44987_ = register("fortune", new Plain(Enchantment.Rarity.RARE, EnchantmentCategory.DIGGER, MAIN, 3));
    /** POWER_ARROWS */
    public static final Enchantment f_44988_ = register("power", new Plain(Enchantment.Rarity.COMMON, EnchantmentCategory.BOW, MAIN, 5));
    /** INFINITY_ARROWS */
    public static final Enchantment f_44952_ = register("infinity", new Plain(Enchantment.Rarity.VERY_RARE, EnchantmentCategory.BOW, MAIN, 1));
    /** MENDING */
    public static final Enchantment f_44962_ = register("mending", new Plain(Enchantment.Rarity.RARE, EnchantmentCategory.BREAKABLE, EquipmentSlot.values(), 1));

    private static Enchantment register(String id, Enchantment e) {
        ForgeRegistries.ENCHANTMENTS.register(new ResourceLocation("minecraft", id), e);
        return e;
    }

    /** A vanilla enchantment with only a level range. */
    static class Plain extends Enchantment {
        /**
         * Plain overrides only the maximum level, unlike vanilla, whose subclasses for these
         * enchantments also override damage protection (the protection kinds), post-hurt damage
         * (thorns), enchanting costs and compatibility, such as silk touch against fortune or
         * infinity against mending.
         */
        private final int maxLevel;

        Plain(Enchantment.Rarity rarity, EnchantmentCategory category, EquipmentSlot[] slots, int maxLevel) {
            super(rarity, category, slots);
            this.maxLevel = maxLevel;
        }

        @Override
        public int m_6586_() {
            return maxLevel;
        }
    }
}
