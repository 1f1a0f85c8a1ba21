package net.mcreator.spiderstitanfall.world.inventory;

import net.mcreator.spiderstitanfall.init.SpidersTitanfallModMenus;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;

/**
 * The "dadasdsa" GUI: a menu without slots, opened by nothing in the mod so far. It remembers the
 * opening player and, when the opener sent one, the position in the extra data (BlockPos as a long).
 */
public class DadasdsaMenu extends AbstractContainerMenu {
	public final Player entity;
	public int x, y, z;

	public DadasdsaMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(SpidersTitanfallModMenus.DADASDSA.get(), id);
		this.entity = inv.f_35978_;
		if (extraData != null && extraData.readableBytes() >= 8) {
			BlockPos pos = BlockPos.m_122022_(extraData.readLong());
			this.x = pos.m_123341_();
			this.y = pos.m_123342_();
			this.z = pos.m_123343_();
		}
	}

	@Override
	public boolean m_6875_(Player player) {
		return true;
	}

	/**
	 * No slots, so shift-click moves nothing.
	 */
	@Override
	public ItemStack m_7648_(Player player, int index) {
		return ItemStack.f_41583_;
	}
}
