/*
 * Registers a floating monster on the mod bus and sets up its client rendering. register() builds
 * the entity type and a spawn egg and stores them in the static TYPE and EGG. attributes(),
 * placements(), tab() and the client renderer all read those fields, so they rely on that
 * registration having run first. Client registers the SummonMeshes mesh under one layer location,
 * plus a renderer that pitches the eye about a raised pivot. Model makes three nerve chains, each
 * of three segments, writhe from the entity's age.
 */
package net.mcreator.spiderstitanfall.mobs.demoneye;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.mcreator.spiderstitanfall.init.SpidersTitanfallModTabs;
import net.mcreator.spiderstitanfall.races.summon.SummonMeshes;
import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.SpawnPlacements;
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
 * Demon Eye: a floating monster mob. Registers its entity type, spawn egg, attributes,
 * spawn placement and creative tab entry, plus its client-side model and renderer.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public final class DemonEye {
    private DemonEye() {}

    /**
     * Stays null until the entity-type registration lambda below runs.
     */
    @SuppressWarnings("null")
    public static EntityType<DemonEyeEntity> TYPE;
    @SuppressWarnings("null")
    public static Item EGG;

    @SubscribeEvent
    public static void register(RegisterEvent event) {
        // RegisterEvent fires once per registry. Each lambda here runs only for its matching
        // registry key, and TYPE is assigned inside that callback.
        event.register(Registries.f_256939_,
                h -> h.register(new ResourceLocation("spiders_titanfall", "demon_eye"),
                        TYPE = EntityType.Builder.<DemonEyeEntity>m_20704_(DemonEyeEntity::new, MobCategory.MONSTER)
                                .m_20699_(0.8F, 0.8F).m_20719_().m_20702_(8)
                                .m_20712_("spiders_titanfall:demon_eye")));
        // The egg reads TYPE through a supplier, so it resolves the type when asked rather than
        // when the item is built.
        event.register(Registries.f_256913_, h -> h.register(new ResourceLocation("spiders_titanfall", "demon_eye_spawn_egg"),
                EGG = new ForgeSpawnEggItem(() -> TYPE, 0xE8DED8, 0xC81E28, new Item.Properties()) {
                    @Override
                    public Component m_7626_(ItemStack stack) {
                        // Returns a fixed literal, so the name ignores translations.
                        return Component.m_237113_("Demon Eye Spawn Egg");
                    }
                }));
    }

    @SubscribeEvent
    public static void attributes(EntityAttributeCreationEvent event) {
        // Turns the builder from createAttributes() into the final attribute set for TYPE.
        event.put(TYPE, DemonEyeEntity.createAttributes().m_22265_());
    }

    @SubscribeEvent
    public static void placements(SpawnPlacementRegisterEvent event) {
        // REPLACE overrides any earlier placement for this type. The predicate rejects Peaceful
        // difficulty and any position whose block state fails m_60795_.
        event.register(TYPE, SpawnPlacements.Type.NO_RESTRICTIONS,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                (entityType, level, spawnType, pos, random) ->
                        level.m_46791_() != Difficulty.PEACEFUL && level.m_8055_(pos).m_60795_(),
                SpawnPlacementRegisterEvent.Operation.REPLACE);
    }

    @SubscribeEvent
    public static void tab(BuildCreativeModeTabContentsEvent event) {
        // The egg is added to the mod's own tab only; events for other tabs fall through.
        if (event.getTabKey() == SpidersTitanfallModTabs.SPIDERS_TITANFALL.getKey())
            event.m_246326_(EGG);
    }

    /** Client: the eye geometry + renderer, tilted to its pitch. */
    @Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class Client {
        static final ModelLayerLocation LAYER =
                new ModelLayerLocation(new ResourceLocation("spiders_titanfall", "demon_eye"), "main");
        /**
         * This texture sits under the summons folder, not the mobs folder used by MobRenderers.
         */
        static final ResourceLocation TEX =
                new ResourceLocation("spiders_titanfall", "textures/entities/summons/demon_eye.png");

        @SubscribeEvent
        public static void layers(EntityRenderersEvent.RegisterLayerDefinitions event) {
            event.registerLayerDefinition(LAYER, SummonMeshes::demon_eye);
        }

        @SubscribeEvent(priority = EventPriority.LOWEST)
        public static void renderers(EntityRenderersEvent.RegisterRenderers event) {
            event.registerEntityRenderer(TYPE, ctx -> new MobRenderer<DemonEyeEntity, Model>(ctx, new Model(ctx.m_174023_(LAYER)), 0.4F) {
                @Override
                public ResourceLocation m_5478_(DemonEyeEntity entity) {
                    return TEX;
                }

                /* Pitch the eye around its center so it faces where it looks. */
                @Override
                protected void m_7523_(DemonEyeEntity entity, PoseStack poseStack, float ageInTicks, float rotationY, float partialTick) {
                    // The default body rotation is applied first, and the pitch is added on top of
                    // it.
                    super.m_7523_(entity, poseStack, ageInTicks, rotationY, partialTick);
                    // Moving up 0.5 and back around the rotation puts the pivot at that height
                    // instead of at the model's base. Without the pair, the eye would swing around
                    // its feet.
                    poseStack.m_85837_(0, 0.5, 0);
                    // The angle comes from entity.m_5686_ at the partial tick, so the pitch
                    // interpolates smoothly between ticks.
                    poseStack.m_252781_(Axis.f_252529_.m_252977_(entity.m_5686_(partialTick)));
                    poseStack.m_85837_(0, -0.5, 0);
                }
            });
        }
    }

    /** The eye's rig: each nerve eases out a sine bend every frame. */
    public static class Model extends HierarchicalModel<DemonEyeEntity> {
        private final ModelPart root;

        Model(ModelPart root) {
            this.root = root;
        }

        @Override
        public ModelPart m_142109_() {
            return this.root;
        }

        @Override
        @SuppressWarnings("null")
        public void m_6973_(DemonEyeEntity entity, float limbSwing, float limbSwingAmount, float age, float headYaw, float headPitch) {
            // All parts return to their base pose each frame before the += offsets below, which
            // would otherwise grow every frame.
            this.root.m_171331_().forEach(ModelPart::m_233569_);
            // each nerve is a chain of three segments with their own sine, so it writhes
            for (int k = 0; k < 3; k++) {
                String[] seg = {"nerve" + k, "nerve" + k + "b", "nerve" + k + "c"};
                // Each chain starts again from "eye" and descends nerveK → nerveKb → nerveKc. The
                // baked mesh must contain exactly that nesting, or the child lookups fail.
                ModelPart p = this.root.m_171324_("eye");
                for (int s = 0; s < 3; s++) {
                    p = p.m_171324_(seg[s]);
                    // The phase shifts by 2 rad per nerve and 0.8 rad per segment, so the chains
                    // move out of step. For example, k = 1, s = 2 at age 0 gives sin(3.6) × 0.25 ≈
                    // −0.11 rad of yaw.
                    p.f_104204_ += net.minecraft.util.Mth.m_14031_(age * 0.35F + k * 2 + s * 0.8F) * 0.25F;
                    // The second bend uses cosine at a slower rate (0.3) with phase k + s. For
                    // example, k = 1, s = 2 at age 0 gives cos(3) × 0.15 ≈ −0.15 rad.
                    p.f_104203_ += net.minecraft.util.Mth.m_14089_(age * 0.3F + k + s) * 0.15F;
                }
            }
        }
    }


}
