package net.mcreator.spiderstitanfall.item;

import net.mcreator.spiderstitanfall.procedures.FireStaffEntityHitProcedure;
import net.mcreator.spiderstitanfall.procedures.FirebeamProcedureStaffUnderworldProcedure;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.Level;

/**
 * Fire staff. Its radial abilities live in firestaff/FireStaffWeapon; as an item it burns what it hits
 * (FireStaffEntityHitProcedure), and a right click casts FirebeamProcedureStaffUnderworldProcedure.
 */
public class FireStaffItem extends Item {
	public FireStaffItem() {
		super(new Item.Properties().m_41503_(900).m_41497_(Rarity.EPIC).m_41486_());
	}

	/**
	 * Runs FireStaffEntityHitProcedure on the struck entity.
	 */
	@Override
	public boolean m_7579_(ItemStack itemstack, LivingEntity entity, LivingEntity sourceentity) {
		boolean retval = super.m_7579_(itemstack, entity, sourceentity);
		FireStaffEntityHitProcedure.execute(entity.m_9236_(), entity);
		return retval;
	}

	/**
	 * Right click (off hand: RadialWeapons takes main-hand clicks for the weapon wheel).
	 */
	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player entity, InteractionHand hand) {
		InteractionResultHolder<ItemStack> ar = super.m_7203_(world, entity, hand);
		FirebeamProcedureStaffUnderworldProcedure.execute(world, entity, 16, entity.m_20154_(), entity.m_146892_());
		return ar;
	}
}
