/*
 * Registers two flying monster entity types, their spawn eggs and a Bloody Tooth item, then gives
 * the types attributes, spawn rules, a creative-tab entry, client models and renderers, and adds
 * extra drops for two other mob types of the mod. The public static fields start null and are
 * filled inside the RegisterEvent callbacks; every later handler reads them, so those handlers
 * depend on registration having already run. The client half builds mesh layers, binds each
 * renderer to its layer, scale and pitch tilt, and the two model classes animate parts every frame
 * from age ticks and entity state.
 */
package net.mcreator.spiderstitanfall.mobs.fleshmoth;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import java.util.List;

import net.mcreator.spiderstitanfall.init.SpidersTitanfallModItems;
import net.mcreator.spiderstitanfall.init.SpidersTitanfallModTabs;
import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.SpawnPlacementRegisterEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

/**
 * Registration and client rendering for two flying mobs, the <b>Flesh Moth</b>
 * and the <b>Flying Flesh Mouth</b>, together with their spawn eggs, the
 * Bloody Tooth item and extra drops for the mod's fleshy mobs.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public final class FleshMoth {
	/**
	 * Each of these stays null until the matching register callback runs; the attribute,
	 * placement, tab and renderer handlers all read them afterwards.
	 */
	public static EntityType<FleshMothEntity> TYPE;
	public static Item EGG;
	public static Item TOOTH;
	public static Item MOUTH_EGG;
	public static EntityType<FleshMouthFlyer> MOUTH;

	private FleshMoth() {
	}

	@SubscribeEvent
	public static void register(RegisterEvent e) {
		// Both entity types are built and registered in the same callback, each under a
		// ResourceLocation whose path matches the id string passed to the builder.
		e.register(Registries.f_256939_, helper -> {
			TYPE = EntityType.Builder.m_20704_(FleshMothEntity::new, MobCategory.MONSTER)
					.m_20699_(0.9f, 0.6f).m_20719_().m_20702_(8).m_20712_("spiders_titanfall:flesh_moth");
			helper.register(new ResourceLocation("spiders_titanfall", "flesh_moth"), TYPE);

			MOUTH = EntityType.Builder.m_20704_(FleshMouthFlyer::new, MobCategory.MONSTER)
					.m_20699_(0.8f, 0.7f).m_20719_().m_20702_(8).m_20712_("spiders_titanfall:flying_flesh_mouth");
			helper.register(new ResourceLocation("spiders_titanfall", "flying_flesh_mouth"), MOUTH);
		});
		e.register(Registries.f_256913_, helper -> {
			// The supplier reads TYPE when it is called rather than when the egg is built, so the
			// egg picks up the entity type assigned in the entity-type callback.
			EGG = new ForgeSpawnEggItem(() -> TYPE, 0x96282D, 0xCD5F64, new Item.Properties()) {
				@Override
				public Component m_7626_(ItemStack stack) {
					return Component.m_237113_("Flesh Moth Spawn Egg");
				}
			};
			helper.register(new ResourceLocation("spiders_titanfall", "flesh_moth_spawn_egg"), EGG);

			MOUTH_EGG = new ForgeSpawnEggItem(() -> MOUTH, 0xA52D32, 0xEBE1CD, new Item.Properties()) {
				@Override
				public Component m_7626_(ItemStack stack) {
					return Component.m_237113_("Flesh Mouth Spawn Egg");
				}
			};
			helper.register(new ResourceLocation("spiders_titanfall", "flying_flesh_mouth_spawn_egg"), MOUTH_EGG);

			// The tooth is an anonymous Item whose name and one-line tooltip are fixed literals
			// with their own colours, so no language file is consulted.
			TOOTH = new Item(new Item.Properties()) {
				@Override
				public Component m_7626_(ItemStack stack) {
					return Component.m_237113_("Bloody Tooth").m_130938_(s -> s.m_178520_(0xC8323A));
				}

				@Override
				public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {
					tooltip.add(Component.m_237113_("Torn from a Flesh Mouth.").m_130938_(s -> s.m_178520_(0x8A6A6A).m_131155_(true)));
				}
			};
			helper.register(new ResourceLocation("spiders_titanfall", "bloody_tooth"), TOOTH);
		});
	}

	@SubscribeEvent
	public static void attributes(EntityAttributeCreationEvent e) {
		// Each builder is finished here, so the attribute set is fixed at this point; a null TYPE
		// or MOUTH would mean registration has not run yet.
		e.put(TYPE, FleshMothEntity.createAttributes().m_22265_());
		e.put(MOUTH, FleshMouthFlyer.createAttributes().m_22265_());
	}

	@SubscribeEvent
	public static void placements(SpawnPlacementRegisterEvent e) {
		// Spawning is refused on Peaceful difficulty and wherever the spawn block is not empty;
		// REPLACE discards any placement already set for these types.
		e.register(TYPE, SpawnPlacements.Type.NO_RESTRICTIONS,
				Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
				(entityType, level, spawnType, pos, random) -> level.m_46791_() != Difficulty.PEACEFUL && level.m_8055_(pos).m_60795_(),
				SpawnPlacementRegisterEvent.Operation.REPLACE);
		e.register(MOUTH, SpawnPlacements.Type.NO_RESTRICTIONS,
				Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
				(entityType, level, spawnType, pos, random) -> level.m_46791_() != Difficulty.PEACEFUL && level.m_8055_(pos).m_60795_(),
				SpawnPlacementRegisterEvent.Operation.REPLACE);
	}

	@SubscribeEvent
	public static void tab(BuildCreativeModeTabContentsEvent e) {
		// Tab keys are compared by reference, and all three items go only into the mod's own tab.
		if (e.getTabKey() == SpidersTitanfallModTabs.SPIDERS_TITANFALL.getKey()) {
			e.m_246326_(EGG);
			e.m_246326_(MOUTH_EGG);
			e.m_246326_(TOOTH);
		}
	}

	/**
	 * Extra drops for the mod's fleshy mobs: Flesh Eyes drop fleshy eyes and
	 * Flesh Mouths drop bloody teeth, with the count scaled by Looting.
	 */
	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.FORGE)
	public static class Drops {
		@SubscribeEvent
		public static void drops(LivingDropsEvent e) {
			LivingEntity en = e.getEntity();
			// Drops are added only on the server side; the client-side event returns here without
			// changes.
			if (en.m_9236_().f_46443_)
				return;
			ResourceLocation id = ForgeRegistries.ENTITY_TYPES.getKey(en.m_6095_());
			// Only types registered under this mod's namespace get through; a type with no
			// registry key is skipped as well.
			if (id == null || !id.m_135827_().equals("spiders_titanfall"))
				return;

			Item item;
			// The registry path picks the drop: "flesh_eyes" gives a fleshy eye and "flesh_mouth"
			// gives a tooth. Any other path, including both types registered above, falls to the
			// default branch and adds nothing.
			switch (id.m_135815_()) {
				case "flesh_eyes":
					item = SpidersTitanfallModItems.FLESHY_EYE.get();
					break;
				case "flesh_mouth":
					item = TOOTH;
					break;
				default:
					item = null;
					break;
			}
			if (item == null)
				return;
			// nextInt(1 + looting) returns 0 to looting, so with no Looting the count is always 1,
			// and with Looting III it is 1 to 4.
			int units = 1 + en.m_217043_().m_188503_(1 + e.getLootingLevel());
			// The stack spawns half a block above the entity's feet and is appended to the event's
			// drop list.
			e.getDrops().add(new ItemEntity(en.m_9236_(),
					en.m_20185_(), en.m_20186_() + 0.5, en.m_20189_(), new ItemStack(item, units)));
		}
	}

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
	public static class Client {
		static final ModelLayerLocation LAYER = new ModelLayerLocation(
				new ResourceLocation("spiders_titanfall", "flesh_moth"), "main");
		static final ResourceLocation TEX = new ResourceLocation("spiders_titanfall", "textures/entities/flesh_moth.png");

		static LayerDefinition mesh() {
			MeshDefinition mesh = new MeshDefinition();
			PartDefinition root = mesh.m_171576_();
			// The body sits at pivot height 18, and the head hangs from its front face at z -4, so
			// the head follows the body's bob.
			PartDefinition body = root.m_171599_("body",
					CubeListBuilder.m_171558_()
							.m_171514_(0, 0).m_171481_(-2.0f, -2.0f, -4.0f, 4.0f, 4.0f, 8.0f),
					PartPose.m_171419_(0.0f, 18.0f, 0.0f));
			PartDefinition head = body.m_171599_("head",
					CubeListBuilder.m_171558_()
							.m_171514_(0, 14).m_171481_(-2.0f, -2.0f, -3.0f, 4.0f, 4.0f, 3.0f),
					PartPose.m_171419_(0.0f, -0.5f, -4.0f));
			head.m_171599_("ant_l",
					CubeListBuilder.m_171558_()
							.m_171514_(40, 0).m_171481_(-0.5f, -5.0f, 0.0f, 1.0f, 5.0f, 1.0f),
					PartPose.m_171423_(1.0f, -2.0f, -2.0f, -0.6f, 0.0f, 0.3f));
			head.m_171599_("ant_r",
					CubeListBuilder.m_171558_()
							.m_171514_(44, 0).m_171481_(-0.5f, -5.0f, 0.0f, 1.0f, 5.0f, 1.0f),
					PartPose.m_171423_(-1.0f, -2.0f, -2.0f, -0.6f, 0.0f, -0.3f));
			// Each wing is a flat plane 14 wide and 10 deep. The right wing is mirrored and spans
			// negative x, so both wings reach outward from the body's sides.
			body.m_171599_("wing_l",
					CubeListBuilder.m_171558_()
							.m_171514_(0, 24).m_171488_(0.0f, 0.0f, -5.0f, 14.0f, 0.0f, 10.0f, CubeDeformation.f_171458_),
					PartPose.m_171419_(2.0f, -2.0f, 0.0f));
			body.m_171599_("wing_r",
					CubeListBuilder.m_171558_()
							.m_171514_(0, 36).m_171480_().m_171488_(-14.0f, 0.0f, -5.0f, 14.0f, 0.0f, 10.0f, CubeDeformation.f_171458_),
					PartPose.m_171419_(-2.0f, -2.0f, 0.0f));
			// The UV offsets used above all assume a 64 by 64 texture.
			return LayerDefinition.m_171565_(mesh, 64, 64);
		}

		static final ModelLayerLocation MOUTH_LAYER = new ModelLayerLocation(
				new ResourceLocation("spiders_titanfall", "flying_flesh_mouth"), "main");
		static final ResourceLocation MOUTH_TEX = new ResourceLocation("spiders_titanfall", "textures/entities/flesh_mouth_flyer.png");

		static LayerDefinition mouthMesh() {
			MeshDefinition mesh = new MeshDefinition();
			PartDefinition root = mesh.m_171576_();
			// The head part holds no cubes and acts only as a shared pivot for the two jaws.
			PartDefinition head = root.m_171599_("head",
					CubeListBuilder.m_171558_(),
					PartPose.m_171419_(0.0f, 18.0f, 0.0f));
			PartDefinition up = head.m_171599_("upper",
					CubeListBuilder.m_171558_()
							.m_171514_(0, 0).m_171481_(-4.0f, -4.0f, -4.0f, 8.0f, 4.0f, 8.0f)
							.m_171514_(32, 0).m_171481_(-3.5f, 0.0f, -4.0f, 7.0f, 1.0f, 1.0f)
							.m_171514_(32, 2).m_171481_(-3.5f, 0.0f, -3.0f, 1.0f, 1.0f, 6.0f)
							.m_171514_(32, 2).m_171481_(2.5f, 0.0f, -3.0f, 1.0f, 1.0f, 6.0f),
					PartPose.m_171419_(0.0f, 0.0f, 0.0f));
			// The lower jaw's pivot is moved to z 4 while its cubes run from z -8 to 0, so it
			// covers the same span as the upper jaw and rotates about its back edge.
			head.m_171599_("lower",
					CubeListBuilder.m_171558_()
							.m_171514_(0, 12).m_171481_(-4.0f, 0.0f, -8.0f, 8.0f, 3.0f, 8.0f)
							.m_171514_(32, 4).m_171481_(-3.5f, -1.0f, -8.0f, 7.0f, 1.0f, 1.0f)
							.m_171514_(32, 2).m_171481_(-3.5f, -1.0f, -7.0f, 1.0f, 1.0f, 6.0f)
							.m_171514_(32, 2).m_171481_(2.5f, -1.0f, -7.0f, 1.0f, 1.0f, 6.0f),
					PartPose.m_171419_(0.0f, 0.0f, 4.0f));
			// Three tendrils sit on the upper jaw. For k = 0, 1, 2 the x offsets are -2.5, 0 and
			// 2.5 and the yaws are -0.4, 0 and 0.4, so they fan out; each child segment attaches
			// at z 4, the far end of its 4-long parent.
			for (int k = 0; k < 3; k++) {
				PartDefinition part = up.m_171599_("t" + k,
						CubeListBuilder.m_171558_()
								.m_171514_(0, 30).m_171481_(-1.0f, -1.0f, 0.0f, 2.0f, 2.0f, 4.0f),
						PartPose.m_171423_((k - 1) * 2.5f, -2.0f, 4.0f, 0.2f, (k - 1) * 0.4f, 0.0f));
				part.m_171599_("t" + k + "b",
						CubeListBuilder.m_171558_()
								.m_171514_(0, 30).m_171481_(-0.5f, -0.5f, 0.0f, 1.0f, 1.0f, 4.0f),
						PartPose.m_171419_(0.0f, 0.0f, 4.0f));
			}
			return LayerDefinition.m_171565_(mesh, 64, 64);
		}

		@SubscribeEvent
		public static void layers(EntityRenderersEvent.RegisterLayerDefinitions e) {
			// Each layer is registered with a supplier, so the mesh is built only when the layer
			// is baked.
			e.registerLayerDefinition(LAYER, Client::mesh);
			e.registerLayerDefinition(MOUTH_LAYER, Client::mouthMesh);
		}

		// Runs at LOWEST priority so these renderers are registered after those of
		// other handlers of this event.
		@SubscribeEvent(priority = EventPriority.LOWEST)
		public static void renderers(EntityRenderersEvent.RegisterRenderers e) {
			// The 0.4 passed here is the renderer's shadow radius.
			e.registerEntityRenderer(MOUTH, ctx -> new MobRenderer<FleshMouthFlyer, MouthModel>(
					ctx, new MouthModel(ctx.m_174023_(MOUTH_LAYER)), 0.4f) {
				@Override
				public ResourceLocation m_5478_(FleshMouthFlyer en) {
					return MOUTH_TEX;
				}

				@Override
				protected void m_7546_(FleshMouthFlyer en, PoseStack poseStack, float partialTick) {
					// Scales the flyer model to 1.3 times its mesh size.
					poseStack.m_85841_(1.3f, 1.3f, 1.3f);
				}

				@Override
				protected void m_7523_(FleshMouthFlyer en, PoseStack poseStack,
						float bob, float yaw, float partialTick) {
					super.m_7523_(en, poseStack, bob, yaw, partialTick);
					// Tilt the body by the view pitch around a raised pivot.
					poseStack.m_85837_(0, 0.4, 0);
					poseStack.m_252781_(Axis.f_252529_.m_252977_(en.m_5686_(partialTick)));
					// Moving back down after the rotation keeps the model in place, so the pitch
					// turns it about a point 0.4 above its origin instead of lifting it.
					poseStack.m_85837_(0, -0.4, 0);
				}
			});
			e.registerEntityRenderer(TYPE, ctx -> new MobRenderer<FleshMothEntity, Model>(
					ctx, new Model(ctx.m_174023_(LAYER)), 0.4f) {
				@Override
				public ResourceLocation m_5478_(FleshMothEntity en) {
					return TEX;
				}

				@Override
				protected void m_7546_(FleshMothEntity en, PoseStack poseStack, float partialTick) {
					poseStack.m_85841_(1.4f, 1.4f, 1.4f);
				}

				@Override
				protected void m_7523_(FleshMothEntity en, PoseStack poseStack,
						float bob, float yaw, float partialTick) {
					super.m_7523_(en, poseStack, bob, yaw, partialTick);
					// Tilt the body by part of the view pitch around a raised pivot.
					poseStack.m_85837_(0, 0.3, 0);
					// Only 60 percent of the pitch is applied, so a pitch of 30 degrees tilts the
					// moth by 18.
					poseStack.m_252781_(Axis.f_252529_.m_252977_(en.m_5686_(partialTick) * 0.6f));
					poseStack.m_85837_(0, -0.3, 0);
				}
			});
		}
	}

	/** Moth model: a body with a head, two antennae and two flapping wings. */
	public static class Model extends HierarchicalModel<FleshMothEntity> {
		private final ModelPart root;

		Model(ModelPart root) {
			this.root = root;
		}

		@Override
		public ModelPart m_142109_() {
			return root;
		}

		@Override
		public void m_6973_(FleshMothEntity e, float limbSwing, float limbSwingAmount, float ageInTicks,
				float netHeadYaw, float headPitch) {
			// Every part goes back to its baked pose first, because the lines below add to
			// rotations and positions with +=; without the reset those offsets would pile up from
			// frame to frame.
			root.m_171331_().forEach(ModelPart::m_233569_);
			ModelPart body = root.m_171324_("body");
			// The flap swings between -0.9 and 0.9 radians, and the wings take opposite signs so
			// they mirror each other. The body bob uses the same rate with a phase shift of 1.0,
			// so it runs slightly out of step with the wings.
			float flap = Mth.m_14031_(ageInTicks * 1.6f) * 0.9f;
			body.m_171324_("wing_l").f_104205_ = flap;
			body.m_171324_("wing_r").f_104205_ = -flap;
			body.f_104201_ += Mth.m_14031_(ageInTicks * 1.6f + 1.0f) * 0.6f;
			ModelPart head = body.m_171324_("head");
			// One antenna uses sine and the other cosine, so they sway a quarter cycle apart.
			head.m_171324_("ant_l").f_104203_ += Mth.m_14031_(ageInTicks * 0.3f) * 0.15f;
			head.m_171324_("ant_r").f_104203_ += Mth.m_14089_(ageInTicks * 0.3f) * 0.15f;
		}
	}

	/**
	 * Flying Flesh Mouth model: an upper and a lower jaw that open and close, plus
	 * three two-segment tendrils on the upper jaw. The mouth opens wider while it
	 * has a target and snaps open and shut during a bite.
	 */
	public static class MouthModel extends HierarchicalModel<FleshMouthFlyer> {
		private final ModelPart root;

		MouthModel(ModelPart root) {
			this.root = root;
		}

		@Override
		public ModelPart m_142109_() {
			return root;
		}

		@Override
		public void m_6973_(FleshMouthFlyer e, float limbSwing, float limbSwingAmount, float ageInTicks,
				float netHeadYaw, float headPitch) {
			root.m_171331_().forEach(ModelPart::m_233569_);
			ModelPart head = root.m_171324_("head");
			// The idle opening cycles between 0.15 and 0.39. A target adds 0.25, giving 0.40 to
			// 0.64. During a bite the value is replaced outright: 0.9 while biteTicks is above 4,
			// then 0 for ticks 4 down to 1.
			float open = 0.15f + (Mth.m_14031_(ageInTicks * 0.25f) + 1.0f) * 0.12f;
			if (e.m_5448_() != null)
				open += 0.25f;
			if (e.biteTicks > 0)
				open = e.biteTicks > 4 ? 0.9f : 0.0f;
			head.m_171324_("lower").f_104203_ = open;
			// The upper jaw turns the other way by 0.4 of the opening, so an opening of 0.9 lifts
			// it by -0.36.
			head.m_171324_("upper").f_104203_ = -open * 0.4f;
			ModelPart up = head.m_171324_("upper");
			for (int k = 0; k < 3; ++k) {
				ModelPart tusk = up.m_171324_("t" + k);
				// The phase offsets k * 2 and k give each tendril and its tip its own timing, so
				// the three never move in unison.
				tusk.f_104204_ += Mth.m_14031_(ageInTicks * 0.35f + k * 2) * 0.3f;
				tusk.m_171324_("t" + k + "b").f_104203_ += Mth.m_14089_(ageInTicks * 0.3f + k) * 0.3f;
			}
		}
	}
}
