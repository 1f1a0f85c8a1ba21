// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.world.item.enchantment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.DiggerItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.TridentItem;
import net.minecraft.world.item.Vanishable;

/**
 * What kinds of item an enchantment applies to. Forge makes this enum extensible at run time
 * (create); the stand-in models it as a class with the same constants, name() and values().
 */
public class EnchantmentCategory {
    private static final List<EnchantmentCategory> VALUES = new ArrayList<>();

    public static final EnchantmentCategory ARMOR = new EnchantmentCategory("ARMOR", i -> i instanceof ArmorItem);
    public static final EnchantmentCategory ARMOR_FEET = new EnchantmentCategory("ARMOR_FEET", i -> i instanceof ArmorItem a && a.m_40402_() == EquipmentSlot.FEET);
    public static final EnchantmentCategory ARMOR_LEGS = new EnchantmentCategory("ARMOR_LEGS", i -> i instanceof ArmorItem a && a.m_40402_() == EquipmentSlot.LEGS);
    public static final EnchantmentCategory ARMOR_CHEST = new EnchantmentCategory("ARMOR_CHEST", i -> i instanceof ArmorItem a && a.m_40402_() == EquipmentSlot.CHEST);
    public static final EnchantmentCategory ARMOR_HEAD = new EnchantmentCategory("ARMOR_HEAD", i -> i instanceof ArmorItem a && a.m_40402_() == EquipmentSlot.HEAD);
    public static final EnchantmentCategory WEAPON = new EnchantmentCategory("WEAPON", i -> i instanceof SwordItem);
    public static final EnchantmentCategory DIGGER = new EnchantmentCategory("DIGGER", i -> i instanceof DiggerItem);
    /**
     * Always false here; in the game fishing rods qualify.
     */
    public static final EnchantmentCategory FISHING_ROD = new EnchantmentCategory("FISHING_ROD", i -> false);
    public static final EnchantmentCategory TRIDENT = new EnchantmentCategory("TRIDENT", i -> i instanceof TridentItem);
    public static final EnchantmentCategory BREAKABLE = new EnchantmentCategory("BREAKABLE", Item::m_41465_);
    public static final EnchantmentCategory BOW = new EnchantmentCategory("BOW", i -> i instanceof BowItem);
    /**
     * Only armor qualifies here; the game accepts any equipable item or item of an equipable
     * block, such as elytra and carved pumpkins.
     */
    public static final EnchantmentCategory WEARABLE = new EnchantmentCategory("WEARABLE", i -> i instanceof ArmorItem);
    /**
     * Always false here; in the game crossbows qualify.
     */
    public static final EnchantmentCategory CROSSBOW = new EnchantmentCategory("CROSSBOW", i -> false);
    /**
     * The game also accepts items whose block is vanishable.
     */
    public static final EnchantmentCategory VANISHABLE = new EnchantmentCategory("VANISHABLE", i -> i instanceof Vanishable || i.m_41465_());

    private final String name;
    private final int ordinal;
    private final Predicate<Item> delegate;

    private EnchantmentCategory(String name, Predicate<Item> delegate) {
        this.name = name;
        this.delegate = delegate;
        this.ordinal = VALUES.size();
        VALUES.add(this);
    }

    /** Forge: a new category with its own item test. */
    public static EnchantmentCategory create(String name, Predicate<Item> delegate) {
        for (EnchantmentCategory c : VALUES)
            if (c.name.equals(name))
                throw new IllegalArgumentException("Duplicate enchantment category " + name);
        return new EnchantmentCategory(name, delegate);
    }

    /** canEnchant */
    public boolean m_7454_(Item item) {
        return delegate.test(item);
    }

    public String name() {
        return name;
    }

    public int ordinal() {
        return ordinal;
    }

    public static EnchantmentCategory[] values() {
        return VALUES.toArray(new EnchantmentCategory[0]);
    }

    public static EnchantmentCategory valueOf(String name) {
        for (EnchantmentCategory c : VALUES)
            if (c.name.equals(name))
                return c;
        throw new IllegalArgumentException(name);
    }

    @Override
    public String toString() {
        return name;
    }
}
