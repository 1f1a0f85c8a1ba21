/*
 * Registers six monster entity types, then wires their per-type setup and their attribute sets
 * through two mod-bus event handlers. Each static field builds its type through the private
 * register helper, which holds back the final builder call until Forge runs the registry. After
 * registration, common setup queues each entity's static init, and the attribute event pairs each
 * registered type with the attribute set its entity class returns. Both handlers call get() on the
 * holders, so they depend on REGISTRY having fired first.
 */
package net.mcreator.spiderstitanfall.init;

import net.mcreator.spiderstitanfall.entity.FleshEyesEntity;
import net.mcreator.spiderstitanfall.entity.FleshMouthEntity;
import net.mcreator.spiderstitanfall.entity.LavaTitanEntity;
import net.mcreator.spiderstitanfall.entity.LurkerEntity;
import net.mcreator.spiderstitanfall.entity.MagmaCreeperEntity;
import net.mcreator.spiderstitanfall.entity.SuccubusEntity;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Setup and attribute-creation events are posted on the MOD bus, so the subscriber is bound there
 * rather than to the default bus.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class SpidersTitanfallModEntities {
	public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "spiders_titanfall");
	/**
	 * All six builders share a tracking range of 64, an update interval of 3 and velocity updates.
	 * They differ in the size pair passed last (0.6 by 1.8 here, 0.6 by 1.7 for the magma creeper,
	 * 2 by 1.8 for the lava titan) and in whether m_20719_ is chained.
	 */
	public static final RegistryObject<EntityType<LurkerEntity>> LURKER = register("lurker",
			EntityType.Builder.<LurkerEntity>m_20704_(LurkerEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64)
					.setUpdateInterval(3).setCustomClientFactory(LurkerEntity::new).m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<MagmaCreeperEntity>> MAGMA_CREEPER = register("magma_creeper",
			EntityType.Builder.<MagmaCreeperEntity>m_20704_(MagmaCreeperEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64)
					.setUpdateInterval(3).setCustomClientFactory(MagmaCreeperEntity::new).m_20719_().m_20699_(0.6f, 1.7f));
	public static final RegistryObject<EntityType<FleshEyesEntity>> FLESH_EYES = register("flesh_eyes",
			EntityType.Builder.<FleshEyesEntity>m_20704_(FleshEyesEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64)
					.setUpdateInterval(3).setCustomClientFactory(FleshEyesEntity::new).m_20719_().m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<FleshMouthEntity>> FLESH_MOUTH = register("flesh_mouth",
			EntityType.Builder.<FleshMouthEntity>m_20704_(FleshMouthEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64)
					.setUpdateInterval(3).setCustomClientFactory(FleshMouthEntity::new).m_20719_().m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<LavaTitanEntity>> LAVA_TITAN = register("lava_titan",
			EntityType.Builder.<LavaTitanEntity>m_20704_(LavaTitanEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64)
					.setUpdateInterval(3).setCustomClientFactory(LavaTitanEntity::new).m_20719_().m_20699_(2f, 1.8f));
	public static final RegistryObject<EntityType<SuccubusEntity>> SUCCUBUS = register("succubus",
			EntityType.Builder.<SuccubusEntity>m_20704_(SuccubusEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64)
					.setUpdateInterval(3).setCustomClientFactory(SuccubusEntity::new).m_20699_(0.6f, 1.8f));

	/**
	 * Takes the builder eagerly but calls m_20712_ with the same registry name only inside the
	 * supplier, so the type is built during registration and not at class load.
	 */
	private static <T extends Entity> RegistryObject<EntityType<T>> register(String registryname, EntityType.Builder<T> entityTypeBuilder) {
		return REGISTRY.register(registryname, () -> entityTypeBuilder.m_20712_(registryname));
	}

	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		// enqueueWork moves the init calls off the parallel setup worker so that they run one
		// after another on the main thread.
		event.enqueueWork(() -> {
			LurkerEntity.init();
			MagmaCreeperEntity.init();
			FleshEyesEntity.init();
			FleshMouthEntity.init();
			LavaTitanEntity.init();
			SuccubusEntity.init();
		});
	}

	@SubscribeEvent
	public static void registerAttributes(EntityAttributeCreationEvent event) {
		// The first two entries take their attribute builders from m_32541_ and m_32318_, while
		// the other four call their own createAttributes. Each builder is finished with m_22265_
		// before it is stored against its type.
		event.put(LURKER.get(), LurkerEntity.m_32541_().m_22265_());
		event.put(MAGMA_CREEPER.get(), MagmaCreeperEntity.m_32318_().m_22265_());
		event.put(FLESH_EYES.get(), FleshEyesEntity.createAttributes().m_22265_());
		event.put(FLESH_MOUTH.get(), FleshMouthEntity.createAttributes().m_22265_());
		event.put(LAVA_TITAN.get(), LavaTitanEntity.createAttributes().m_22265_());
		event.put(SUCCUBUS.get(), SuccubusEntity.createAttributes().m_22265_());
	}
}
