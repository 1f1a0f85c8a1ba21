package net.mcreator.spiderstitanfall.item;

import net.mcreator.spiderstitanfall.procedures.EchoGreatswordEchoingProcedure;
import net.mcreator.spiderstitanfall.procedures.EchoGreatswordLivingEntityIsHitWithToolProcedure;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;

/**
 * Echo greatsword. Its radial abilities live in echo/EchoGreatswordWeapon and EchoChargeDash; it darkens what it hits,
 * and a right click sends EchoGreatswordEchoingProcedure along the holder's look.
 */
public class EchoGreatswordItem extends SwordItem {
	public EchoGreatswordItem() {
		super(new Tier() {
			public int m_6609_() {
				return 2400;
			}

			public float m_6624_() {
				return 9f;
			}

			public float m_6631_() {
				return 5f;
			}

			public int m_6604_() {
				return 4;
			}

			public int m_6601_() {
				return 15;
			}

			public Ingredient m_6282_() {
				return Ingredient.f_43901_;
			}
		}, 7, -3.2f, new Item.Properties().m_41497_(Rarity.EPIC));
	}

	/**
	 * Runs EchoGreatswordLivingEntityIsHitWithToolProcedure on the struck entity.
	 */
	@Override
	public boolean m_7579_(ItemStack itemstack, LivingEntity entity, LivingEntity sourceentity) {
		boolean retval = super.m_7579_(itemstack, entity, sourceentity);
		EchoGreatswordLivingEntityIsHitWithToolProcedure.execute(entity);
		return retval;
	}

	/**
	 * Right click (off hand: RadialWeapons takes main-hand clicks for the weapon wheel).
	 */
	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player entity, InteractionHand hand) {
		InteractionResultHolder<ItemStack> ar = super.m_7203_(world, entity, hand);
		EchoGreatswordEchoingProcedure.execute(world, entity, 6, entity.m_20154_(), entity.m_146892_());
		return ar;
	}
}
