package net.mcreator.spiderstitanfall.mobs;

import net.mcreator.spiderstitanfall.weather.CrimsonStorm;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

// Once the crimson storm is fierce it turns fogwraiths loose on players.
// Only in the storm's dimension, only at 70% intensity or above, 16 to 32 blocks
// out - and only a handful per player.
@Mod.EventBusSubscriber
public class FogwraithSpawner {
	/**
	 * Counted in a box extending 48 blocks around each player. A wraith near two players counts
	 * toward both caps.
	 */
	public static final int MAX_PER_PLAYER = 3;

	@SubscribeEvent
	public static void onTick(TickEvent.LevelTickEvent event) {
		if (event.phase != TickEvent.Phase.END || !(event.level instanceof ServerLevel level))
			return;
		if (level.m_46472_() != CrimsonStorm.DIMENSION)
			return;
		// Checks once every 100 game ticks, and only at intensity 0.7 or above.
		if (CrimsonStorm.intensity() < 0.7f || level.m_46467_() % 100 != 0)
			return;
		for (ServerPlayer player : level.m_6907_()) {
			// Each non-spectator player has a 1-in-3 chance per check.
			if (player.m_5833_() || level.f_46441_.m_188503_(3) != 0)
				continue;
			int existing = level.m_45976_(FogwraithEntity.class, player.m_20191_().m_82400_(48)).size();
			if (existing >= MAX_PER_PLAYER)
				continue;
			double angle = level.f_46441_.m_188500_() * Math.PI * 2;
			// Spawns 16 to 32 blocks out, in a random direction.
			double roam = 16 + level.f_46441_.m_188500_() * 16;
			int x = (int) (player.m_20185_() + Math.cos(angle) * roam);
			int z = (int) (player.m_20189_() + Math.sin(angle) * roam);
			BlockPos top = level.m_5452_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, new BlockPos(x, 0, z));
			// if the surface is far below the player, spawn at the player's height instead
			BlockPos spot = top.m_123342_() < player.m_146904_() - 8
					? new BlockPos(x, player.m_146904_(), z)
					: top.m_6630_(1 + level.f_46441_.m_188503_(3));
			// Needs two clear cells for the body. If they are not clear, this player gets nothing
			// this round.
			if (!level.m_8055_(spot).m_60795_() || !level.m_8055_(spot.m_7494_()).m_60795_())
				continue;
			FogwraithEntity wraith = (FogwraithEntity) ModMobs.FOGWRAITH.m_20615_(level);
			if (wraith == null)
				continue;
			wraith.m_7678_(spot.m_123341_() + 0.5, spot.m_123342_(), spot.m_123343_() + 0.5,
					level.f_46441_.m_188501_() * 360, 0);
			wraith.m_6518_(level, level.m_6436_(spot), MobSpawnType.EVENT, null, null);
			level.m_7967_(wraith);
		}
	}
}
