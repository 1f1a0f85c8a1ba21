package net.mcreator.spiderstitanfall.item;

import net.mcreator.spiderstitanfall.block.HellfirePortalBlock;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

/**
 * Igniter of the hellfire portal: used on a frame block, it fills the closed frame in front of the
 * clicked face with HellfirePortalBlock (server side) and loses one durability point.
 */
public class HellfireItem extends Item {
	public HellfireItem() {
		super(new Item.Properties().m_41497_(Rarity.UNCOMMON).m_41503_(64));
	}

	@Override
	public InteractionResult m_6225_(UseOnContext context) {
		Level world = context.m_43725_();
		Player entity = context.m_43723_();
		ItemStack itemstack = context.m_43722_();
		BlockPos pos = context.m_8083_().m_121945_(context.m_43719_());
		if (world.m_5776_())
			return InteractionResult.SUCCESS;
		if (!HellfirePortalBlock.portalSpawn(world, pos))
			return InteractionResult.FAIL;
		if (entity != null)
			itemstack.m_41622_(1, entity, p -> p.m_21190_(context.m_43724_()));
		return InteractionResult.SUCCESS;
	}
}
