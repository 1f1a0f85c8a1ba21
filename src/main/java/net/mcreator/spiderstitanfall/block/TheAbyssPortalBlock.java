package net.mcreator.spiderstitanfall.block;

import net.mcreator.spiderstitanfall.init.SpidersTitanfallModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

/**
 * Portal to the abyss dimension (spiders_titanfall:the_abyss); lit by its igniter item.
 */
public class TheAbyssPortalBlock extends ModPortalBlock {
	public TheAbyssPortalBlock() {
		super("the_abyss");
	}

	/**
	 * Fills the frame around pos with this portal; false when there is no closed frame.
	 */
	public static boolean portalSpawn(Level world, BlockPos pos) {
		return ((ModPortalBlock) SpidersTitanfallModBlocks.THE_ABYSS_PORTAL.get()).light(world, pos);
	}
}
