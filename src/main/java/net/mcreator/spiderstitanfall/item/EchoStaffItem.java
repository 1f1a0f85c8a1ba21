package net.mcreator.spiderstitanfall.item;

import net.mcreator.spiderstitanfall.procedures.EchoStaffBeamProcedureProcedure;
import net.mcreator.spiderstitanfall.procedures.EchoStaffLivingEntityIsHitWithToolProcedure;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.Level;

/**
 * Echo staff. Its radial abilities live in echo/EchoStaffWeapon; as an item it darkens what it hits, and a right click casts
 * EchoStaffBeamProcedureProcedure along the holder's look.
 */
public class EchoStaffItem extends Item {
	public EchoStaffItem() {
		super(new Item.Properties().m_41503_(1000).m_41497_(Rarity.EPIC));
	}

	/**
	 * Runs EchoStaffLivingEntityIsHitWithToolProcedure on the struck entity.
	 */
	@Override
	public boolean m_7579_(ItemStack itemstack, LivingEntity entity, LivingEntity sourceentity) {
		boolean retval = super.m_7579_(itemstack, entity, sourceentity);
		EchoStaffLivingEntityIsHitWithToolProcedure.execute(entity);
		return retval;
	}

	/**
	 * Right click (off hand: RadialWeapons takes main-hand clicks for the weapon wheel).
	 */
	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player entity, InteractionHand hand) {
		InteractionResultHolder<ItemStack> ar = super.m_7203_(world, entity, hand);
		EchoStaffBeamProcedureProcedure.execute(world, entity, 12, entity.m_20154_(), entity.m_146892_());
		return ar;
	}
}
