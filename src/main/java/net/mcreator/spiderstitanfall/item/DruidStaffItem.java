package net.mcreator.spiderstitanfall.item;

import net.mcreator.spiderstitanfall.procedures.DruidStaffBeamProcedure;
import net.mcreator.spiderstitanfall.procedures.DruidStaffLivingEntityIsHitWithToolProcedure;
import net.mcreator.spiderstitanfall.procedures.DruidStaffRightclickedOnBlockProcedure;
import net.mcreator.spiderstitanfall.procedures.DruidStaffRightclickedProcedure;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

/**
 * Druid staff. Its radial abilities live in druid/DruidStaffWeapon; as an item it poisons what it hits, and a right click
 * regenerates its holder and casts a short thorn beam; used on a block it calls DruidStaffRightclickedOnBlockProcedure.
 */
public class DruidStaffItem extends Item {
	public DruidStaffItem() {
		super(new Item.Properties().m_41503_(800).m_41497_(Rarity.RARE));
	}

	/**
	 * Runs DruidStaffLivingEntityIsHitWithToolProcedure on the struck entity.
	 */
	@Override
	public boolean m_7579_(ItemStack itemstack, LivingEntity entity, LivingEntity sourceentity) {
		boolean retval = super.m_7579_(itemstack, entity, sourceentity);
		DruidStaffLivingEntityIsHitWithToolProcedure.execute(entity);
		return retval;
	}

	/**
	 * Right click (off hand: RadialWeapons takes main-hand clicks for the weapon wheel).
	 */
	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player entity, InteractionHand hand) {
		InteractionResultHolder<ItemStack> ar = super.m_7203_(world, entity, hand);
		DruidStaffRightclickedProcedure.execute(entity);
		DruidStaffBeamProcedure.execute(world, entity, 8, entity.m_20154_(), entity.m_146892_());
		return ar;
	}

	@Override
	public InteractionResult m_6225_(UseOnContext context) {
		super.m_6225_(context);
		DruidStaffRightclickedOnBlockProcedure.execute(context.m_43725_(), context.m_8083_().m_123341_(), context.m_8083_().m_123342_(), context.m_8083_().m_123343_(), context.m_43723_(),
				context.m_43722_());
		return InteractionResult.SUCCESS;
	}
}
