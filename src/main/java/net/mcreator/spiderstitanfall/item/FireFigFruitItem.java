/*
 * A food item whose base class handles eating. When eating finishes, the override runs
 * FireFigFruitPlayerFinishesUsingItemProcedure on the eater.
 */
package net.mcreator.spiderstitanfall.item;

import net.mcreator.spiderstitanfall.procedures.FireFigFruitPlayerFinishesUsingItemProcedure;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Fruit of the fire fig; eating it runs FireFigFruitPlayerFinishesUsingItemProcedure on the eater.
 */
public class FireFigFruitItem extends Item {
	public FireFigFruitItem() {
		super(new Item.Properties().m_41489_(new FoodProperties.Builder().m_38760_(4).m_38758_(0.4f).m_38767_()));
	}

	@Override
	public ItemStack m_5922_(ItemStack itemstack, Level world, LivingEntity entity) {
		// The super call does the normal finish-use work first, and its returned stack is passed
		// back unchanged, so the procedure only adds an effect on top.
		ItemStack retval = super.m_5922_(itemstack, world, entity);
		FireFigFruitPlayerFinishesUsingItemProcedure.execute(entity);
		return retval;
	}
}
