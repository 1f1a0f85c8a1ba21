/*
 * Defines an uncommon main-hand enchantment limited to the minecraft:swords tag, with level-based
 * costs, a fixed value of 5 from m_6586_ and m_6594_ returning false.
 */
package net.mcreator.spiderstitanfall.enchantment;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class LifeStealEnchantment extends Enchantment {
	/**
	 * The category test builds a fresh ItemStack per item and checks it against the swords tag
	 * Ingredient.
	 */
	private static final EnchantmentCategory ENCHANTMENT_CATEGORY = EnchantmentCategory.create("spiders_titanfall_life_steal",
			item -> Ingredient.m_204132_(ItemTags.create(new ResourceLocation("minecraft:swords"))).test(new ItemStack(item)));

	public LifeStealEnchantment() {
		super(Enchantment.Rarity.UNCOMMON, ENCHANTMENT_CATEGORY, new EquipmentSlot[] {EquipmentSlot.MAINHAND});
	}

	@Override
	public int m_6183_(int level) {
		return 1 + level * 10;
	}

	@Override
	public int m_6175_(int level) {
		// Level 3 gives 36 here and 31 from m_6183_, a fixed gap of 5.
		return 6 + level * 10;
	}

	@Override
	public int m_6586_() {
		return 5;
	}

	@Override
	public boolean m_6594_() {
		return false;
	}
}
