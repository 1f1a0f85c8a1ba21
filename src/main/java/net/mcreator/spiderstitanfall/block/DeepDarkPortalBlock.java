package net.mcreator.spiderstitanfall.block;

import net.mcreator.spiderstitanfall.init.SpidersTitanfallModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

/**
 * Portal to the deep dark dimension (spiders_titanfall:deep_dark); lit by its igniter item.
 */
public class DeepDarkPortalBlock extends ModPortalBlock {
	public DeepDarkPortalBlock() {
		super("deep_dark");
	}

	/**
	 * Fills the frame around pos with this portal; false when there is no closed frame.
	 */
	public static boolean portalSpawn(Level world, BlockPos pos) {
		return ((ModPortalBlock) SpidersTitanfallModBlocks.DEEP_DARK_PORTAL.get()).light(world, pos);
	}
}
