package net.mcreator.spiderstitanfall.entity;

import net.mcreator.spiderstitanfall.init.SpidersTitanfallModEntities;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;

/**
 * A creeper of the nether's magma: Creeper's own goals (swell, flee cats, melee) run unchanged,
 * and its type is built fire-immune (m_20719_ in SpidersTitanfallModEntities), so fire and lava
 * don't hurt it. Natural spawns are thinned by mobfix/MagmaCreeperSpawnLimit.
 */
public class MagmaCreeperEntity extends Creeper {
	public MagmaCreeperEntity(PlayMessages.SpawnEntity packet, Level world) {
		this(SpidersTitanfallModEntities.MAGMA_CREEPER.get(), world);
	}

	public MagmaCreeperEntity(EntityType<MagmaCreeperEntity> type, Level world) {
		super(type, world);
		m_274367_(0.6F);
		f_21364_ = 5;
		m_21557_(false);
	}

	@Override
	public Packet<ClientGamePacketListener> m_5654_() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	public static void init() {
		// Spawning requires a non-peaceful difficulty and both the Monster and Mob checks to pass.
		SpawnPlacements.m_21754_(SpidersTitanfallModEntities.MAGMA_CREEPER.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
				(entityType, world, reason, pos, random) -> (world.m_46791_() != Difficulty.PEACEFUL && Monster.m_219009_(world, pos, random)
						&& Mob.m_217057_(entityType, world, reason, pos, random)));
	}

	public static AttributeSupplier.Builder m_32318_() {
		// Starts from Mob defaults, not from the Creeper set.
		AttributeSupplier.Builder builder = Mob.m_21552_();
		builder = builder.m_22268_(Attributes.f_22279_, 0.25);
		builder = builder.m_22268_(Attributes.f_22276_, 24);
		builder = builder.m_22268_(Attributes.f_22284_, 2);
		builder = builder.m_22268_(Attributes.f_22281_, 3);
		builder = builder.m_22268_(Attributes.f_22277_, 16);
		return builder;
	}
}
