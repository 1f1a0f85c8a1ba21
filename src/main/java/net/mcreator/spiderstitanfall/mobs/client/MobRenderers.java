/*
 * Registers, on the client mod bus, the model layers and entity renderers for five mobs. Every
 * location comes from layer() under the mod namespace with the "main" layer name. layers() pairs
 * each constant with a geometry supplier, and renderers() bakes parts from the same constants
 * through c.m_174023_, so the two lists must stay in step. Three mobs use Glowing, which adds a
 * "_glow" overlay and a uniform size factor. The gloomstag adds armor and saddle layers, and the
 * fogwraith fades with camera distance.
 */
package net.mcreator.spiderstitanfall.mobs.client;

import com.mojang.blaze3d.vertex.PoseStack;

import net.mcreator.spiderstitanfall.mobs.ModMobs;
import net.mcreator.spiderstitanfall.mobs.geo.FogwraithGeometry;
import net.mcreator.spiderstitanfall.mobs.geo.GloomstagArmorGeometry;
import net.mcreator.spiderstitanfall.mobs.geo.GloomstagGeometry;
import net.mcreator.spiderstitanfall.mobs.geo.HollowedGeometry;
import net.mcreator.spiderstitanfall.mobs.geo.SoulRavenGeometry;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.EyesLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/** Model layers and renderers for the mod's mobs. */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class MobRenderers {
    /**
     * Each of these seven locations is given exactly one geometry supplier in layers(). GLOOMSTAG,
     * RAVEN, WRAITH, SADDLE and STAG_ARMOR are also baked in renderers().
     */
    static final ModelLayerLocation GLOOMSTAG = layer("gloomstag");
    static final ModelLayerLocation RAVEN = layer("soul_raven");
    static final ModelLayerLocation WRAITH = layer("fogwraith");
    static final ModelLayerLocation HOLLOWED = layer("hollowed");
    static final ModelLayerLocation SADDLE = layer("gloomstag_saddle");
    static final ModelLayerLocation FIREFLY = layer("firefly");
    static final ModelLayerLocation STAG_ARMOR = layer("gloomstag_armor");

    static ModelLayerLocation layer(String n) {
        return new ModelLayerLocation(new ResourceLocation("spiders_titanfall", n), "main");
    }

    /**
     * Turns a bare name into a texture path, so "soul_raven" gives
     * textures/entities/mobs/soul_raven.png and Glowing's overlay gives soul_raven_glow.png.
     */
    static ResourceLocation tex(String n) {
        return new ResourceLocation("spiders_titanfall", "textures/entities/mobs/" + n + ".png");
    }
    /** Glowing eyes: a "_glow" texture overlay drawn fullbright. Also where the per-mob
     *  entity scale is applied. */
    static class Glowing<T extends net.minecraft.world.entity.Mob, M extends JointModel<T>> extends MobRenderer<T, M> {
        private final ResourceLocation texture;
        private final float scale;

        /**
         * shadow is the radius at size 1 and is multiplied by scale so it follows the drawn size.
         * For example, the raven's 0.25 × 0.5 gives 0.125.
         */
        Glowing(EntityRendererProvider.Context c, M model, float shadow, String name, float scale) {
            super(c, model, shadow * scale);
            this.texture = tex(name);
            this.scale = scale;
            // The overlay render type is built once per renderer from name + "_glow" and captured
            // by the anonymous EyesLayer, which hands back that same object on every call.
            var glow = RenderType.m_110488_(tex(name + "_glow"));
            m_115326_(new EyesLayer<T, M>(this) {
                @Override
                public RenderType m_5708_() {
                    return glow;
                }
            });
        }

        @Override
        protected void m_7546_(T e, PoseStack ps, float pt) {
            // At 1.0 the pose is left untouched. Any other value is applied equally on all three
            // axes, so proportions are kept.
            if (scale != 1.0F)
                ps.m_85841_(scale, scale, scale);
        }

        /**
         * Returns the base texture only; the glow texture is drawn separately by the eyes layer.
         */
        @Override
        public ResourceLocation m_5478_(T e) {
            return this.texture;
        }
    }


    @SubscribeEvent
    public static void layers(EntityRenderersEvent.RegisterLayerDefinitions e) {
        e.registerLayerDefinition(GLOOMSTAG, GloomstagGeometry::createBodyLayer);
        e.registerLayerDefinition(SADDLE, GloomstagSaddleLayer::createLayer);
        e.registerLayerDefinition(FIREFLY, FireflyRenderer::createLayer);
        e.registerLayerDefinition(STAG_ARMOR, GloomstagArmorGeometry::createBodyLayer);
        e.registerLayerDefinition(RAVEN, SoulRavenGeometry::createBodyLayer);
        e.registerLayerDefinition(WRAITH, FogwraithGeometry::createBodyLayer);
        e.registerLayerDefinition(HOLLOWED, HollowedGeometry::createBodyLayer);
    }
    /**
     * LOWEST priority runs these registrations after higher-priority handlers of the same event.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void renderers(EntityRenderersEvent.RegisterRenderers e) {
        e.registerEntityRenderer(ModMobs.GLOOMSTAG,
                c -> new Glowing<net.mcreator.spiderstitanfall.mobs.GloomstagEntity, GloomstagModel>(c,
                        new GloomstagModel(c.m_174023_(GLOOMSTAG)), 1.0F, "gloomstag", 1.0F) {
                    {
                        // This instance initializer runs after Glowing's constructor, so the armor
                        // and saddle layers come after the glow layer. The armor layer gets its
                        // own GloomstagModel baked from the STAG_ARMOR geometry instead of the
                        // body geometry.
                        m_115326_(new GloomstagArmorLayer(this, new GloomstagModel(c.m_174023_(STAG_ARMOR))));
                        m_115326_(new GloomstagSaddleLayer(this, c.m_174023_(SADDLE)));
                    }
                });
        // Drawn at half size, with shadow 0.25 × 0.5 = 0.125.
        e.registerEntityRenderer(ModMobs.SOUL_RAVEN, c -> new Glowing<>(c,
                new SoulRavenModel(c.m_174023_(RAVEN)), 0.25F, "soul_raven", 0.5F));
        // These two use their own renderer classes, without the glow overlay or scale factor.
        e.registerEntityRenderer(ModMobs.HOLLOWED, HollowedRenderer::new);
        e.registerEntityRenderer(ModMobs.FIREFLY, FireflyRenderer::new);
        // A shadow of 0.0 stays 0.0 after scaling, so the fogwraith casts none.
        e.registerEntityRenderer(ModMobs.FOGWRAITH,
                c -> new Glowing<net.mcreator.spiderstitanfall.mobs.FogwraithEntity, FogwraithModel>(c,
                        new FogwraithModel(c.m_174023_(WRAITH)), 0.0F, "fogwraith", 1.0F) {
            @Override
            public void m_7392_(net.mcreator.spiderstitanfall.mobs.FogwraithEntity ent, float yaw, float pt,
                    PoseStack ps, MultiBufferSource buf, int light) {
                // distance fade: the wraith becomes visible as the camera closes in, and is not
                // drawn at all while almost fully transparent
                var cam = net.minecraft.client.Minecraft.m_91087_().f_91063_.m_109153_().m_90583_();
                // d is the square root of m_20238_ against the camera position. Alpha is then (8 −
                // d) / 3 clamped to 0..1, times 0.85. For example, d = 5 gives 0.85, d = 6.5 gives
                // 0.425, and d ≥ 8 gives 0.
                float d = (float) Math.sqrt(ent.m_20238_(cam));
                ((FogwraithModel) this.f_115290_).alpha =
                        net.minecraft.util.Mth.m_14036_((8.0F - d) / 3.0F, 0.0F, 1.0F) * 0.85F;
                // The 0.02 cutoff is reached from d ≈ 7.93 onward, so the last faint sliver before
                // 8 blocks is skipped entirely rather than drawn.
                if (((FogwraithModel) this.f_115290_).alpha <= 0.02F)
                    return;
                // alpha was written into this renderer's model just above, so the draw below uses
                // this frame's value.
                super.m_7392_(ent, yaw, pt, ps, buf, light);
            }
        });
    }
}
