package net.mcreator.spiderstitanfall.mobfix;

import java.util.List;

import net.mcreator.spiderstitanfall.entity.MagmaCreeperEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraftforge.event.entity.living.MobSpawnEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

// Limits natural Magma Creeper spawns: caps the nearby count and rolls a low
// spawn chance.
@Mod.EventBusSubscriber
public class MagmaCreeperSpawnLimit {
	// Probability (0–1) that a natural/chunk spawn of a Magma Creeper is allowed.
	public static final float SPAWN_CHANCE = 0.06f;
	// If this many Magma Creepers are already within NEARBY_RADIUS, don't add more.
	public static final int NEARBY_CAP = 2;
	public static final double NEARBY_RADIUS = 48.0;

	@SubscribeEvent
	public static void onSpawn(MobSpawnEvent.FinalizeSpawn event) {
		if (!(event.getEntity() instanceof MagmaCreeperEntity mc))
			return;
		MobSpawnType reason = event.getSpawnType();
		// Spawners, eggs, commands and other spawn types are never limited.
		if (reason != MobSpawnType.NATURAL && reason != MobSpawnType.CHUNK_GENERATION)
			return;
		// The box grows 48 blocks on every side of the new creeper's bounding box.
		List<MagmaCreeperEntity> nearby = event.getLevel().m_45976_(MagmaCreeperEntity.class,
				mc.m_20191_().m_82400_(NEARBY_RADIUS));
		// Cancels once 2 or more are nearby; otherwise only about 6% of rolls pass.
		if (nearby.size() >= NEARBY_CAP || mc.m_217043_().m_188501_() > SPAWN_CHANCE) {
			event.setSpawnCancelled(true);
		}
	}
}
