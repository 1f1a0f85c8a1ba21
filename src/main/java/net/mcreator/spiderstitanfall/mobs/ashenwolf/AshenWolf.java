/*
 * Registers the Ashen Wolf with Forge through static handlers on the mod bus. These cover the
 * entity type and its spawn egg, the attribute set, a spawn placement rule and the egg's
 * creative-tab entry, plus a client-only renderer. The register handler fills the static TYPE and
 * EGG fields, and the attribute, placement, tab and renderer handlers read them, so they depend on
 * registration having run first. The renderer reuses the vanilla wolf renderer with this mob's
 * texture and a uniform SCALE.
 */
package net.mcreator.spiderstitanfall.mobs.ashenwolf;

import com.mojang.blaze3d.vertex.PoseStack;

import net.mcreator.spiderstitanfall.init.SpidersTitanfallModTabs;
import net.minecraft.client.renderer.entity.WolfRenderer;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.SpawnPlacementRegisterEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.RegisterEvent;

/**
 * Ashen Wolf — a mountable titan wolf. Once tamed, its owner can ride it with horse-style
 * steering and a charged forward leap (see {@link AshenWolfEntity}); otherwise it behaves
 * like a wolf.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public final class AshenWolf {

	/** Render scale — the hitbox is sized from it too. */
	public static final float SCALE = 2.4f;

	private AshenWolf() {
	}

	/**
	 * Stays null until the entity-type registration lambda assigns it; the attribute, placement
	 * and renderer handlers all read it afterwards.
	 */
	public static EntityType<AshenWolfEntity> TYPE;
	public static Item EGG;

	@SubscribeEvent
	public static void register(RegisterEvent event) {
		// With SCALE at 2.4, the two builder dimensions below come to 1.44 and 2.04, so changing
		// SCALE resizes the hitbox as well as the model.
		event.register(Registries.f_256939_, helper -> {
			// Hitbox scales with the render size.
			TYPE = EntityType.Builder.<AshenWolfEntity>m_20704_(AshenWolfEntity::new, MobCategory.CREATURE).m_20699_(0.6f * SCALE, 0.85f * SCALE).m_20719_().m_20702_(10)
					.m_20712_("spiders_titanfall:ashen_wolf");
			helper.register(new ResourceLocation("spiders_titanfall", "ashen_wolf"), TYPE);
		});
		event.register(Registries.f_256913_, helper -> {
			// The egg receives a supplier rather than TYPE itself, so the field is read only when
			// the supplier is called, not while this lambda runs; the override gives every stack
			// the same literal name.
			EGG = new ForgeSpawnEggItem(() -> TYPE, 0x5C5856, 0xFF8C28, new Item.Properties()) {
				@Override
				public Component m_7626_(ItemStack stack) {
					return Component.m_237113_("Ashen Wolf Spawn Egg");
				}
			};
			helper.register(new ResourceLocation("spiders_titanfall", "ashen_wolf_spawn_egg"), EGG);
		});
	}

	@SubscribeEvent
	public static void attributes(EntityAttributeCreationEvent event) {
		event.put(TYPE, AshenWolfEntity.m_30425_().m_22265_());
	}

	@SubscribeEvent
	public static void placements(SpawnPlacementRegisterEvent event) {
		// REPLACE discards any placement already registered for this type instead of combining
		// with it; the lambda decides each spawn from a block state looked up relative to pos.
		event.register(TYPE, SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (type, level, reason, pos, random) -> level.m_8055_(pos.m_7495_()).m_280296_(), SpawnPlacementRegisterEvent.Operation.REPLACE);
	}

	@SubscribeEvent
	public static void tab(BuildCreativeModeTabContentsEvent event) {
		// The egg is added only while the mod's own tab is being built; other tabs are left
		// unchanged.
		if (event.getTabKey() == SpidersTitanfallModTabs.SPIDERS_TITANFALL.getKey())
			event.m_246326_(EGG);
	}

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
	public static class Client {

		static final ResourceLocation TEX = new ResourceLocation("spiders_titanfall", "textures/entities/ashen_wolf.png");

		/**
		 * LOWEST priority makes this handler run after any handlers of higher priority for the
		 * same event.
		 */
		@SubscribeEvent(priority = EventPriority.LOWEST)
		public static void renderers(EntityRenderersEvent.RegisterRenderers event) {
			event.registerEntityRenderer(TYPE, ctx -> new WolfRenderer(ctx) {
				@Override
				public ResourceLocation m_5478_(Wolf entity) {
					return TEX;
				}

				@Override
				protected void m_7546_(Wolf entity, PoseStack pose, float partialTick) {
					// This override does not call the parent, so the wolf renderer's own scaling
					// is replaced by a uniform SCALE, drawing the model 2.4 times its size.
					pose.m_85841_(SCALE, SCALE, SCALE);
				}
			});
		}
	}
}
