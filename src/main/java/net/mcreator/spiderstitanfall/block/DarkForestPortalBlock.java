package net.mcreator.spiderstitanfall.block;

import net.mcreator.spiderstitanfall.init.SpidersTitanfallModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

/**
 * Portal to the dark forest dimension (spiders_titanfall:dark_forest); lit by its igniter item.
 */
public class DarkForestPortalBlock extends ModPortalBlock {
	public DarkForestPortalBlock() {
		super("dark_forest");
	}

	/**
	 * Fills the frame around pos with this portal; false when there is no closed frame.
	 */
	public static boolean portalSpawn(Level world, BlockPos pos) {
		return ((ModPortalBlock) SpidersTitanfallModBlocks.DARK_FOREST_PORTAL.get()).light(world, pos);
	}
}
