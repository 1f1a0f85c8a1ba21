/*
 * Registers the Ash Crawler entity type and its spawn egg on the mod event bus, then supplies its
 * attributes, its spawn placement and a creative-tab entry for the egg. The static TYPE and EGG
 * fields are filled inside the registry callbacks and read by the later handlers and by the client
 * renderer, so those handlers rely on registration having run first. A client-only nested
 * subscriber binds a mesh layer and a renderer that lowers the model while the entity reports it
 * is burrowed. The Model resolves named parts once by walking child paths, then offsets legs,
 * body, head and tail each frame from limb swing, speed, age and look angles.
 */
package net.mcreator.spiderstitanfall.mobs.ashcrawler;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;
import java.util.Map;

import net.mcreator.spiderstitanfall.init.SpidersTitanfallModTabs;
import net.mcreator.spiderstitanfall.races.summon.SummonMeshes;
import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.monster.Monster;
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
 * Ash Crawler — small burrowing mob: registration, spawn egg, spawn rules and client rendering.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public final class AshCrawler
{
	/**
	 * Stays null until the entity registry callback assigns it; the attribute, placement, egg and
	 * renderer code all dereference it.
	 */
	public static EntityType<AshCrawlerEntity> TYPE;
	public static Item EGG;

	private AshCrawler()
	{
	}

	@SubscribeEvent
	public static void register(RegisterEvent event)
	{
		event.register(Registries.f_256939_, helper -> {
			TYPE = EntityType.Builder.<AshCrawlerEntity>m_20704_(AshCrawlerEntity::new, MobCategory.MONSTER)
					.m_20699_(0.9f, 0.6f).m_20719_().m_20702_(8)
					.m_20712_("spiders_titanfall:ash_crawler");
			helper.register(new ResourceLocation("spiders_titanfall", "ash_crawler"), TYPE);
		});
		event.register(Registries.f_256913_, helper -> {
			// The egg receives TYPE through a supplier, so the field is read when the supplier is
			// called rather than when the egg is built.
			EGG = new ForgeSpawnEggItem(() -> TYPE, 0x46423F, 0xFF8C28, new Item.Properties())
			{
				@Override
				public Component m_7626_(ItemStack stack)
				{
					return Component.m_237113_("Ash Crawler Spawn Egg");
				}
			};
			helper.register(new ResourceLocation("spiders_titanfall", "ash_crawler_spawn_egg"), EGG);
		});
	}

	@SubscribeEvent
	public static void attributes(EntityAttributeCreationEvent event)
	{
		event.put(TYPE, AshCrawlerEntity.createAttributes().m_22265_());
	}

	@SubscribeEvent
	public static void placements(SpawnPlacementRegisterEvent event)
	{
		// REPLACE discards any placement already registered for TYPE instead of combining with it.
		event.register(TYPE, SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
				Monster::m_219019_, SpawnPlacementRegisterEvent.Operation.REPLACE);
	}

	@SubscribeEvent
	public static void tab(BuildCreativeModeTabContentsEvent event)
	{
		// The egg is added only while the mod's own tab is being built; every other tab is left
		// unchanged.
		if (event.getTabKey() == SpidersTitanfallModTabs.SPIDERS_TITANFALL.getKey())
			event.m_246326_(EGG);
	}

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
	public static class Client
	{
		static final ModelLayerLocation LAYER = new ModelLayerLocation(
				new ResourceLocation("spiders_titanfall", "ash_crawler"), "main");

		static final ResourceLocation TEX = new ResourceLocation("spiders_titanfall",
				"textures/entities/summons/ash_crawler.png");

		@SubscribeEvent
		public static void layers(EntityRenderersEvent.RegisterLayerDefinitions event)
		{
			event.registerLayerDefinition(LAYER, SummonMeshes::ash_crawler);
		}

		@SubscribeEvent(priority = EventPriority.LOWEST)
		public static void renderers(EntityRenderersEvent.RegisterRenderers event)
		{
			event.registerEntityRenderer(TYPE, ctx ->
						new MobRenderer<AshCrawlerEntity, Model>(ctx,
								new Model(ctx.m_174023_(LAYER)), 0.5f)
					{
						@Override
						public ResourceLocation m_5478_(AshCrawlerEntity entity)
						{
							return TEX;
						}

						// While burrowed, the pose is shifted down 0.42 before drawing; otherwise
						// the model stays at its normal height.
						@Override
						protected void m_7546_(AshCrawlerEntity e, PoseStack p, float pt)
						{
							// Sink the model into the ground while burrowed.
							if (e.burrowed())
							{
								p.m_85837_(0.0, -0.42, 0.0);
							}
						}
					});
		}
	}

	/**
	 * Model whose legs, body, head and tail are animated from the walk cycle.
	 */
	public static class Model extends HierarchicalModel<AshCrawlerEntity>
	{
		private final ModelPart root;
		private final Map<String, ModelPart> parts = new HashMap<>();

		/**
		 * Each entry maps a part name to a path of child names from root, for example {"body",
		 * "head"} walks root, then body, then head. If any step fails to resolve, the exception
		 * skips the put, so that name is missing from parts and the animation code later gets null
		 * and leaves it untouched.
		 */
		Model(ModelPart root)
		{
			this.root = root;
			for (Map.Entry<String, String[]> e : SummonMeshes.ASH_CRAWLER_PATHS.entrySet())
			{
				ModelPart p = root;
				try
				{
					for (String s : e.getValue())
						p = p.m_171324_(s);
					parts.put(e.getKey(), p);
				}
				catch (Exception ignored)
				{
				}
			}
		}

		@Override
		public ModelPart m_142109_()
		{
			return this.root;
		}

		@Override
		public void m_6973_(AshCrawlerEntity e, float limb, float speed, float age, float yaw, float pitch)
		{
			// Runs on every part reachable from root before the offsets below, which are all added
			// with += rather than assigned.
			this.root.m_171331_().forEach(ModelPart::m_233569_);
			for (int i = 0; i < 3; i++)
			{
				for (String side : new String[]{"r", "l"})
				{
					ModelPart leg = parts.get("leg_" + side + i);
					if (leg == null)
						continue;
					// Traced: i=0 r gives 0, i=0 l gives π, i=1 r gives π, i=1 l gives 0, so the
					// two legs of a row swing opposite each other and neighbouring rows alternate.
					float phase = (i % 2 == 0) == side.equals("r") ? 0f : (float) Math.PI;
					// Both offsets are scaled by speed, so a standing crawler (speed 0) keeps its
					// legs still.
					leg.f_104204_ += Mth.m_14089_(limb * 1.2f + phase) * 0.5f * speed;
					// Clamping at zero lifts the leg during only half of each cycle; the side sign
					// mirrors that lift between right and left.
					leg.f_104205_ += Math.max(0f, Mth.m_14031_(limb * 1.2f + phase)) * 0.35f * speed
							* (side.equals("r") ? 1 : -1);
				}
			}
			ModelPart body = parts.get("body");
			if (body != null)
				body.f_104204_ += Mth.m_14031_(limb * 0.6f) * 0.12f * speed;
			ModelPart head = parts.get("head");
			if (head != null)
			{
				// 0.017453292 converts degrees to radians; the head follows 60% of yaw and 40% of
				// pitch.
				head.f_104204_ += yaw * 0.017453292f * 0.6f;
				head.f_104203_ += pitch * 0.017453292f * 0.4f;
			}
			for (int i = 0; i < 3; i++)
			{
				ModelPart tail = parts.get("tail" + i);
				// Each segment lags 0.7 behind the one before, so the swing travels down the tail.
				// The age term keeps it moving when the crawler is still, with amplitude 0.15 at
				// speed 0 rising to 0.4 at speed 1.
				if (tail != null)
					tail.f_104204_ += Mth.m_14031_(limb * 0.6f + age * 0.08f - i * 0.7f) * (0.15f + 0.25f * speed);
			}
		}
	}
}
