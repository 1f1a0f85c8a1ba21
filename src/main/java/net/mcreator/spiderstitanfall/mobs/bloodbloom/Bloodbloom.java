/*
 * Registers the Bloodbloom monster through static mod-bus handlers: the entity type in the MONSTER
 * category, a spawn egg, the attribute set from BloodbloomEntity.createAttributes, a ground spawn
 * placement and the egg's tab entry. The register handler fills TYPE and EGG, which the other
 * handlers read, so they assume registration has already run.
 */
package net.mcreator.spiderstitanfall.mobs.bloodbloom;

import net.mcreator.spiderstitanfall.init.SpidersTitanfallModTabs;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.SpawnPlacementRegisterEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.RegisterEvent;

/**
 * Bloodbloom — a giant carnivorous plant monster: entity type, spawn egg, attributes and
 * spawn placement.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public final class Bloodbloom {

	private Bloodbloom() {
	}

	public static EntityType<BloodbloomEntity> TYPE;
	public static Item EGG;

	@SubscribeEvent
	public static void register(RegisterEvent event) {
		event.register(Registries.f_256939_, helper -> {
			// Stays null until this lambda runs; the attribute and placement handlers pass it on
			// as it stands.
			TYPE = EntityType.Builder.<BloodbloomEntity>m_20704_(BloodbloomEntity::new, MobCategory.MONSTER).m_20699_(3.6f, 10.4f).m_20719_().m_20702_(8)
					.m_20712_("spiders_titanfall:bloodbloom");
			helper.register(new ResourceLocation("spiders_titanfall", "bloodbloom"), TYPE);
		});
		event.register(Registries.f_256913_, helper -> {
			// The supplier defers reading TYPE until the egg needs it; the override gives every
			// stack the same literal name.
			EGG = new ForgeSpawnEggItem(() -> TYPE, 0x5A1018, 0xE0303C, new Item.Properties()) {
				@Override
				public Component m_7626_(ItemStack stack) {
					return Component.m_237113_("Bloodbloom Spawn Egg");
				}
			};
			helper.register(new ResourceLocation("spiders_titanfall", "bloodbloom_spawn_egg"), EGG);
		});
	}

	@SubscribeEvent
	public static void attributes(EntityAttributeCreationEvent event) {
		event.put(TYPE, BloodbloomEntity.createAttributes().m_22265_());
	}

	@SubscribeEvent
	public static void placements(SpawnPlacementRegisterEvent event) {
		// Spawns are checked with the Monster class's standard rule, and REPLACE drops any
		// placement already registered for this type.
		event.register(TYPE, SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Monster::m_219019_, SpawnPlacementRegisterEvent.Operation.REPLACE);
	}

	@SubscribeEvent
	public static void tab(BuildCreativeModeTabContentsEvent event) {
		// The egg is added only while the mod's own tab is being built; other tabs are left
		// unchanged.
		if (event.getTabKey() == SpidersTitanfallModTabs.SPIDERS_TITANFALL.getKey())
			event.m_246326_(EGG);
	}
}
