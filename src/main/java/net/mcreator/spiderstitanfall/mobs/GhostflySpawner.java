/*
 * Spawns small groups of ghostflies over overworld water at night around each server player. Each
 * player's own tick runs the check every 80 ticks. It stops if there are already ten or more
 * fireflies nearby, then tries up to six random columns for a water surface. The first column that
 * qualifies gets one to three flies, and no further columns are tried.
 */
package net.mcreator.spiderstitanfall.mobs;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

// Small swarms of ghostflies appear over overworld water near players at night.
// Purely cosmetic wildlife.
@Mod.EventBusSubscriber
public class GhostflySpawner {
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		if (event.phase != TickEvent.Phase.END || !(event.player instanceof ServerPlayer player))
			return;
		// Counts the player's own ticks, so each player rolls on their own schedule.
		if (player.f_19797_ % 80 != 0)
			return;
		ServerLevel level = player.m_284548_();
		if (level.m_46472_() != Level.f_46428_ || ModMobs.FIREFLY == null)
			return;
		// Time is taken modulo the 24000-tick day: 36000 becomes 12000, which is before 12500 and
		// so counts as day.
		long day = level.m_46468_() % 24000;
		if (day < 12500 || day > 23300)
			return; // night only
		RandomSource random = level.f_46441_;
		// Counts fireflies in the player's box grown by 40 blocks.
		int nearby = level.m_142425_(ModMobs.FIREFLY,
				player.m_20191_().m_82400_(40), e -> true).size();
		if (nearby >= 10)
			return;
		// look for a water surface near the player
		for (int attempts = 0; attempts < 6; attempts++) {
			// Columns are drawn from -24..23 around the player.
			int x = player.m_146903_() + random.m_188503_(48) - 24;
			int z = player.m_146907_() + random.m_188503_(48) - 24;
			int y = level.m_6924_(Heightmap.Types.WORLD_SURFACE, x, z);
			// The block under the surface height is the one tested, so only water at the top of
			// the column qualifies.
			BlockPos surface = new BlockPos(x, y - 1, z);
			if (!level.m_6425_(surface).m_205070_(FluidTags.f_13131_))
				continue;
			// Columns within 8 blocks (squared distance 64) are skipped, keeping spawns out of the
			// player's immediate view.
			if (player.m_20275_(x, y, z) < 64.0)
				continue;
			int flies = 1 + random.m_188503_(3);
			for (int i = 0; i < flies; i++) {
				FireflyEntity firefly = (FireflyEntity) ModMobs.FIREFLY.m_20615_(level);
				// A failed creation ends the whole pass rather than only this group.
				if (firefly == null)
					return;
				firefly.m_7678_(x + random.m_188500_(), y + 1 + random.m_188500_() * 2, z + random.m_188500_(),
						random.m_188501_() * 360, 0);
				firefly.m_6518_(level, level.m_6436_(surface), MobSpawnType.NATURAL, null, null);
				level.m_7967_(firefly);
			}
			// Only one group per pass, even if other columns would qualify.
			return;
		}
	}
}
