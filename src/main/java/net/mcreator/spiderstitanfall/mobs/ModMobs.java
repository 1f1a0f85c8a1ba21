/*
 * Registers the mod's five mob entity types, their items and spawn eggs, and hooks them into later
 * mod-bus events. The register handler fills the public static fields. The attribute,
 * spawn-placement and creative-tab handlers then read those fields, so they depend on the matching
 * registry callback having run first. Spawn eggs are made through egg(), which also appends each
 * one to EGGS. The tab handler later replays EGGS in that same order.
 */
package net.mcreator.spiderstitanfall.mobs;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.mcreator.spiderstitanfall.init.SpidersTitanfallModTabs;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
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

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModMobs {

	/**
	 * These fields stay null until the matching RegisterEvent callback below assigns them, and
	 * every other handler in this class dereferences them.
	 */
	public static EntityType<GloomstagEntity> GLOOMSTAG;
	public static EntityType<SoulRavenEntity> SOUL_RAVEN;
	public static EntityType<FogwraithEntity> FOGWRAITH;
	public static EntityType<HollowedEntity> HOLLOWED;
	public static EntityType<FireflyEntity> FIREFLY;
	public static Item RAVEN_FEATHER;
	public static GloomstagArmorItem STARLIGHT_STAG_ARMOR;
	public static GloomstagArmorItem TWILIGHT_STAG_ARMOR;

	/**
	 * All ids share the spiders_titanfall namespace, e.g. id("gloomstag") gives
	 * spiders_titanfall:gloomstag.
	 */
	private static ResourceLocation id(String path) {
		return new ResourceLocation("spiders_titanfall", path);
	}

	@SubscribeEvent
	public static void register(RegisterEvent event) {
		// Each consumer passed to event.register runs only when the event is for that registry
		// key. Inside it, every field must be assigned before the helper.register call that uses
		// it. The string given to m_20712_ repeats the same namespaced id.
		event.register(Registries.f_256939_, helper -> {
			GLOOMSTAG = EntityType.Builder.<GloomstagEntity>m_20704_(GloomstagEntity::new, MobCategory.CREATURE).m_20699_(1.3f, 3f).m_20702_(10)
					.m_20712_("spiders_titanfall:gloomstag");
			SOUL_RAVEN = EntityType.Builder.<SoulRavenEntity>m_20704_(SoulRavenEntity::new, MobCategory.CREATURE).m_20699_(0.5f, 0.55f).m_20702_(8)
					.m_20712_("spiders_titanfall:soul_raven");
			FOGWRAITH = EntityType.Builder.<FogwraithEntity>m_20704_(FogwraithEntity::new, MobCategory.MONSTER).m_20699_(0.8f, 2.4f).m_20702_(8)
					.m_20712_("spiders_titanfall:fogwraith");
			HOLLOWED = EntityType.Builder.<HollowedEntity>m_20704_(HollowedEntity::new, MobCategory.MONSTER).m_20699_(2.4f, 8f).m_20702_(10)
					.m_20712_("spiders_titanfall:hollowed");
			helper.register(id("gloomstag"), GLOOMSTAG);
			helper.register(id("soul_raven"), SOUL_RAVEN);
			helper.register(id("fogwraith"), FOGWRAITH);
			helper.register(id("hollowed"), HOLLOWED);
			FIREFLY = EntityType.Builder.<FireflyEntity>m_20704_(FireflyEntity::new, MobCategory.AMBIENT).m_20699_(0.25f, 0.25f).m_20702_(6)
					.m_20712_("spiders_titanfall:firefly");
			helper.register(id("firefly"), FIREFLY);
		});
		event.register(Registries.f_256913_, helper -> {
			// The anonymous subclass ignores the stack and always returns the fixed literal text.
			RAVEN_FEATHER = new Item(new Item.Properties()) {
				public Component m_7626_(ItemStack stack) {
					return Component.m_237113_("Raven Feather");
				}
			};
			helper.register(id("raven_feather"), RAVEN_FEATHER);
			STARLIGHT_STAG_ARMOR = new GloomstagArmorItem("starlight", "Starlight Gloomstag Armor", 15, 3.0f);
			TWILIGHT_STAG_ARMOR = new GloomstagArmorItem("twilight", "Twilight Gem Gloomstag Armor", 11, 0.0f);
			helper.register(id("starlight_gloomstag_armor"), STARLIGHT_STAG_ARMOR);
			helper.register(id("twilight_gloomstag_armor"), TWILIGHT_STAG_ARMOR);
			// Each supplier reads its static field only when called, not when the egg is built, so
			// the egg does not capture whatever the field holds at this moment. Each egg() call
			// also appends to EGGS, so these five lines fix the egg order in the creative tab.
			helper.register(id("gloomstag_spawn_egg"), egg(() -> GLOOMSTAG, 0x343A52, 0x8CC8FF, "Gloomstag"));
			helper.register(id("soul_raven_spawn_egg"), egg(() -> SOUL_RAVEN, 0x14141E, 0x28E1EB, "Soul Raven"));
			helper.register(id("fogwraith_spawn_egg"), egg(() -> FOGWRAITH, 0xCED3DE, 0xFF3C2D, "Fogwraith"));
			// The registry id says firefly, but the displayed name comes out as "Ghostfly Spawn
			// Egg".
			helper.register(id("firefly_spawn_egg"), egg(() -> FIREFLY, 0x1E1E24, 0x5AC8FF, "Ghostfly"));
			helper.register(id("hollowed_spawn_egg"), egg(() -> HOLLOWED, 0x3A343E, 0xE1CDEB, "Hollowed"));
		});
	}

	/**
	 * Filled only by egg() and read only by tab(); its order is creation order.
	 */
	private static final List<Item> EGGS = new ArrayList<>();

	/**
	 * The egg's name is the given text plus a suffix, e.g. "Hollowed" becomes "Hollowed Spawn
	 * Egg"; bg and hl are passed straight to ForgeSpawnEggItem.
	 */
	private static Item egg(Supplier<? extends EntityType<? extends Mob>> type, int bg, int hl, String name) {
		ForgeSpawnEggItem egg = new ForgeSpawnEggItem(type, bg, hl, new Item.Properties()) {
			public Component m_7626_(ItemStack stack) {
				return Component.m_237113_(name + " Spawn Egg");
			}
		};
		EGGS.add(egg);
		return egg;
	}

	@SubscribeEvent
	public static void attributes(EntityAttributeCreationEvent event) {
		// Pairs each type with the result of its entity class's createAttributes builder, so a
		// type needs both a registered EntityType and that static method.
		event.put(GLOOMSTAG, GloomstagEntity.createAttributes().m_22265_());
		event.put(SOUL_RAVEN, SoulRavenEntity.createAttributes().m_22265_());
		event.put(FOGWRAITH, FogwraithEntity.createAttributes().m_22265_());
		event.put(HOLLOWED, HollowedEntity.createAttributes().m_22265_());
		event.put(FIREFLY, FireflyEntity.createAttributes().m_22265_());
	}

	@SubscribeEvent
	public static void placements(SpawnPlacementRegisterEvent event) {
		// The gloomstag check tests the block state one position below the spawn point. REPLACE
		// overrides any placement already set for the type.
		event.register(GLOOMSTAG, SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (type, w, r, pos, rnd) -> w.m_8055_(pos.m_7495_()).m_60804_(w,
				pos.m_7495_()), SpawnPlacementRegisterEvent.Operation.REPLACE);
		// The soul raven and fogwraith predicates accept every position; only their placement type
		// and heightmap limit where they appear.
		event.register(SOUL_RAVEN, SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING, (type, w, r, pos, rnd) -> true, SpawnPlacementRegisterEvent.Operation.REPLACE);
		event.register(HOLLOWED, SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Monster::m_219013_, SpawnPlacementRegisterEvent.Operation.REPLACE);
		event.register(FIREFLY, SpawnPlacements.Type.NO_RESTRICTIONS, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, FireflyEntity::canSpawn, SpawnPlacementRegisterEvent.Operation.REPLACE);
		event.register(FOGWRAITH, SpawnPlacements.Type.NO_RESTRICTIONS, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (type, w, r, pos, rnd) -> true, SpawnPlacementRegisterEvent.Operation.REPLACE);
	}

	@SubscribeEvent
	public static void tab(BuildCreativeModeTabContentsEvent event) {
		// The two checks are independent. The main tab gets the feather, then the five eggs in
		// EGGS order; the weaponry tab gets both armors.
		if (event.getTabKey() == SpidersTitanfallModTabs.SPIDERS_TITANFALL.getKey()) {
			event.m_246326_(RAVEN_FEATHER);
			EGGS.forEach(event::m_246326_);
		}
		if (event.getTabKey() == SpidersTitanfallModTabs.SPIDERS_TITANFALL_WEAPONRY.getKey()) {
			event.m_246326_(STARLIGHT_STAG_ARMOR);
			event.m_246326_(TWILIGHT_STAG_ARMOR);
		}
	}

}
