package net.mcreator.spiderstitanfall.item;

import net.mcreator.spiderstitanfall.procedures.HeartOFFireTickProcedure;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.Level;

/**
 * Dropped by the lava titan; offered at the Worldroot. While carried, HeartOFFireTickProcedure keeps
 * its bearer fire resistant.
 */
public class HeartOfTheUnderwordItem extends Item {
	public HeartOfTheUnderwordItem() {
		super(new Item.Properties().m_41487_(1).m_41497_(Rarity.EPIC).m_41486_());
	}

	@Override
	public void m_6883_(ItemStack itemstack, Level world, Entity entity, int slot, boolean selected) {
		super.m_6883_(itemstack, world, entity, slot, selected);
		HeartOFFireTickProcedure.execute(entity);
	}
}
