package net.mcreator.spiderstitanfall.block;

import net.mcreator.spiderstitanfall.init.SpidersTitanfallModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

/**
 * Portal to the hellfire dimension (spiders_titanfall:hellfire); lit by its igniter item.
 */
public class HellfirePortalBlock extends ModPortalBlock {
	public HellfirePortalBlock() {
		super("hellfire");
	}

	/**
	 * Fills the frame around pos with this portal; false when there is no closed frame.
	 */
	public static boolean portalSpawn(Level world, BlockPos pos) {
		return ((ModPortalBlock) SpidersTitanfallModBlocks.HELLFIRE_PORTAL.get()).light(world, pos);
	}
}
