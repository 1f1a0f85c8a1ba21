package net.mcreator.spiderstitanfall.block;

import net.mcreator.spiderstitanfall.init.SpidersTitanfallModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

/**
 * Portal to the hollow everfrost dimension (spiders_titanfall:hollow_everfrost); lit by its igniter item.
 */
public class HollowEverfrostPortalBlock extends ModPortalBlock {
	public HollowEverfrostPortalBlock() {
		super("hollow_everfrost");
	}

	/**
	 * Fills the frame around pos with this portal; false when there is no closed frame.
	 */
	public static boolean portalSpawn(Level world, BlockPos pos) {
		return ((ModPortalBlock) SpidersTitanfallModBlocks.HOLLOW_EVERFROST_PORTAL.get()).light(world, pos);
	}
}
