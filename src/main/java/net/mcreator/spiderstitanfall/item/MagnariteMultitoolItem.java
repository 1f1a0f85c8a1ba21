package net.mcreator.spiderstitanfall.item;

import net.mcreator.spiderstitanfall.init.SpidersTitanfallModItems;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Magnarite multitool (mines every block at full speed, as pickaxe, axe, shovel and hoe at once): tier level 5, 2800 uses, speed 10, repaired with magnarite_ingot.
 */
public class MagnariteMultitoolItem extends PickaxeItem {
	public MagnariteMultitoolItem() {
		super(new Tier() {
			public int m_6609_() {
				return 2800;
			}

			public float m_6624_() {
				return 10f;
			}

			public float m_6631_() {
				return 5f;
			}

			public int m_6604_() {
				return 5;
			}

			public int m_6601_() {
				return 15;
			}

			public Ingredient m_6282_() {
				return Ingredient.m_43929_(SpidersTitanfallModItems.MAGNARITE_INGOT.get());
			}
		}, 1, -2.8f, new Item.Properties().m_41486_());
	}

	/**
	 * Full tier speed on every block, not only on pickaxe blocks.
	 */
	@Override
	public float m_8102_(ItemStack itemstack, BlockState blockstate) {
		return 10f;
	}

	/**
	 * Drops every block a tier-5 tool may break.
	 */
	@Override
	public boolean m_8096_(BlockState blockstate) {
		return true;
	}
}
