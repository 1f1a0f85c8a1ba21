/*
 * Builds and registers the client-side look of ShardbackBeetle: a mesh definition under LAYER, a
 * renderer that draws it with TEX at double size, and a second pass that draws the same model with
 * GLOW. The mesh has a thorax with a chained horn and a head with jaws, plus an abdomen, two
 * elytra, two wings and six two-segment legs. Model looks up parts by the names given in mesh, so
 * the two must agree. Each frame its animation switches between a flying pose and a walking gait
 * depending on e.isFlying().
 */
package net.mcreator.spiderstitanfall.mobs.shardback;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Subscribes on the mod bus only for the client distribution, so both handlers run during client
 * setup.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ShardbackClient {
  /**
   * Shared key linking the mesh registered in layers to the part tree Model receives in renderers.
   */
  static final ModelLayerLocation LAYER = new ModelLayerLocation(new ResourceLocation("spiders_titanfall", "shardback_beetle"), "main");
  static final ResourceLocation TEX = new ResourceLocation("spiders_titanfall", "textures/entities/shardback_beetle.png");
  static final ResourceLocation GLOW = new ResourceLocation("spiders_titanfall", "textures/entities/shardback_beetle_glow.png");

  @SubscribeEvent
  public static void layers(EntityRenderersEvent.RegisterLayerDefinitions event) {
    event.registerLayerDefinition(LAYER, ShardbackClient::mesh);
  }

  @SubscribeEvent
  public static void renderers(EntityRenderersEvent.RegisterRenderers event) {
    // The 1.8f passed to MobRenderer is the shadow radius.
    event.registerEntityRenderer(ShardbackBeetle.TYPE, ctx -> {
      MobRenderer<ShardbackBeetle, Model> r = new MobRenderer<ShardbackBeetle, Model>(ctx, new Model(ctx.m_174023_(LAYER)), 1.8f) {
        public ResourceLocation m_5478_(ShardbackBeetle e) {
          return TEX;
        }

        // Every model cube is doubled on each axis before drawing, so sizes in mesh are half the
        // on-screen size.
        protected void m_7546_(ShardbackBeetle e, PoseStack ps, float t) {
          ps.m_85841_(2.0f, 2.0f, 2.0f); // big boi
        }
      };
      // Adds a pass that redraws the already-posed model with the GLOW texture. It passes a fixed
      // light constant instead of the light argument, and white colour at full alpha (1,1,1,1).
      r.m_115326_(new RenderLayer<>(r) {
        @Override
        public void m_6494_(PoseStack ps, MultiBufferSource buf, int light, ShardbackBeetle e, float ls, float lsa, float pt, float ab, float yaw,
            float pitch) {
          ((Model) this.m_117386_()).m_7695_(ps, buf.m_6299_(RenderType.m_110488_(GLOW)), 15728880, OverlayTexture.f_118083_, 1f, 1f, 1f, 1f);
        }
      });
      return r;
    });
  }

  /**
   * Texture offsets set with m_171514_ must stay inside the 128 by 128 sheet declared at the end.
   */
  static LayerDefinition mesh() {
    MeshDefinition m = new MeshDefinition();
    PartDefinition root = m.m_171576_();
    // Thorax and head chain: the pivot sits 14 units down, and horns and head hang off the thorax,
    // so they follow it.
    PartDefinition th = root.m_171599_("thorax",
        CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-5.5F, -6, -9, 11, 9, 9, new CubeDeformation(0, 0, 0)),
        PartPose.m_171423_(0, 14, 0, 0, 0, 0));
    // Horn segments nest: horn2 is pivoted 10 units forward on horn1 and horn3 9 units forward on
    // horn2. The tilts -0.5, 0.4 and 0.45 stack into a curve, and the small animated wobble on
    // horn1 carries the whole chain.
    PartDefinition horn1 = th.m_171599_("horn1", CubeListBuilder.m_171558_()
        .m_171514_(40, 0).m_171488_(-2, -2, -11, 4, 4, 11, new CubeDeformation(0, 0, 0))
        .m_171514_(70, 0).m_171488_(-0.5F, 1.8F, -10, 1, 2, 1, new CubeDeformation(0, 0, 0))
        .m_171514_(74, 0).m_171488_(-0.5F, 1.8F, -7.5F, 1, 2, 1, new CubeDeformation(0, 0, 0))
        .m_171514_(78, 0).m_171488_(-0.5F, 1.8F, -5, 1, 2, 1, new CubeDeformation(0, 0, 0))
        .m_171514_(82, 0).m_171488_(-0.5F, 1.8F, -2.5F, 1, 2, 1, new CubeDeformation(0, -0.25F, 0)),
        PartPose.m_171423_(0, -5, -7, -0.5F, 0, 0));
    PartDefinition horn2 = horn1.m_171599_("horn2", CubeListBuilder.m_171558_()
        .m_171514_(86, 0).m_171488_(-1.5F, -1.5F, -9, 3, 3, 9, new CubeDeformation(0, 0, 0))
        .m_171514_(110, 0).m_171488_(-0.5F, 1.2F, -8, 1, 2, 1, new CubeDeformation(0, -0.25F, 0))
        .m_171514_(114, 0).m_171488_(-0.5F, 1.2F, -6, 1, 2, 1, new CubeDeformation(0, -0.25F, 0))
        .m_171514_(118, 0).m_171488_(-0.5F, 1.2F, -4, 1, 2, 1, new CubeDeformation(0, -0.25F, 0))
        .m_171514_(122, 0).m_171488_(-0.5F, 1.2F, -2, 1, 2, 1, new CubeDeformation(0, -0.25F, 0)),
        PartPose.m_171423_(0, 0, -10, 0.4F, 0, 0));
    horn2.m_171599_("horn3", CubeListBuilder.m_171558_()
        .m_171514_(0, 18).m_171488_(-1, -1, -6, 2, 2, 6, new CubeDeformation(0, 0, 0))
        .m_171514_(16, 18).m_171488_(-0.5F, 0.8F, -4, 1, 1, 1, new CubeDeformation(0, 0, 0)),
        PartPose.m_171423_(0, 0, -9, 0.45F, 0, 0));

    PartDefinition head = th.m_171599_("head",
        CubeListBuilder.m_171558_().m_171514_(20, 18).m_171488_(-2.5F, -2, -4, 5, 4, 4, new CubeDeformation(0, 0, 0)),
        PartPose.m_171423_(0, 2, -9, 0.1F, 0, 0));
    PartDefinition jaw1 = head.m_171599_("jaw1", CubeListBuilder.m_171558_()
        .m_171514_(38, 18).m_171488_(-1, -1, -9, 2, 2, 9, new CubeDeformation(0, 0, 0))
        .m_171514_(60, 18).m_171488_(-0.5F, -2, -5, 1, 1, 1, new CubeDeformation(0, 0, 0))
        .m_171514_(64, 18).m_171488_(-0.5F, -2, -7, 1, 1, 1, new CubeDeformation(0, 0, 0))
        .m_171514_(68, 18).m_171488_(-0.5F, -2, -9, 1, 1, 1, new CubeDeformation(0, 0, 0)),
        PartPose.m_171423_(0, 0, -4, -0.6F, 0, 0));
    jaw1.m_171599_("jaw2", CubeListBuilder.m_171558_()
        .m_171514_(72, 18).m_171488_(-0.5F, -0.5F, -4, 1, 1, 4, new CubeDeformation(0, 0, 0)),
        PartPose.m_171423_(0, 0, -9, -0.5F, 0, 0));

    // The abdomen, elytra and wings attach to root rather than the thorax, so nothing the thorax
    // or head does moves them.
    root.m_171599_("abdomen",
        CubeListBuilder.m_171558_().m_171514_(0, 29).m_171488_(-5.5F, -3, 0, 11, 7, 13, new CubeDeformation(0, 0, 0)),
        PartPose.m_171423_(0, 15, 0, 0, 0, 0));

    root.m_171599_("elytra_l", CubeListBuilder.m_171558_()
        .m_171514_(48, 29).m_171488_(0, -1, -0.5F, 7, 8, 15, new CubeDeformation(-0.25F, 0, 0))
        .m_171514_(92, 29).m_171488_(0, -1.8F, 1, 6, 1, 12, new CubeDeformation(-0.25F, 0, 0))
        .m_171514_(0, 52).m_171488_(6.5F, 1, 0, 1, 8, 14, new CubeDeformation(0, 0, 0))
        .m_171514_(30, 52).m_171488_(0, 0, 14.5F, 6, 7, 2, new CubeDeformation(0, 0, -0.25F))
        .m_171514_(46, 52).m_171488_(5.5F, 7, 0.5F, 2, 2, 13, new CubeDeformation(-0.25F, 0, 0)),
        PartPose.m_171423_(0, 10, 0, 0, 0, 0));
    root.m_171599_("elytra_r", CubeListBuilder.m_171558_()
        .m_171514_(76, 52).m_171488_(-6.5F, -1, -0.5F, 7, 8, 15, new CubeDeformation(-0.25F, 0, 0))
        .m_171514_(0, 75).m_171488_(-5.5F, -1.8F, 1, 6, 1, 12, new CubeDeformation(-0.25F, 0, 0))
        .m_171514_(36, 75).m_171488_(-7.5F, 1, 0, 1, 8, 14, new CubeDeformation(0, 0, 0))
        .m_171514_(66, 75).m_171488_(-6, 0, 14.5F, 6, 7, 2, new CubeDeformation(0, 0, -0.25F))
        .m_171514_(82, 75).m_171488_(-7, 7, 0.5F, 2, 2, 13, new CubeDeformation(-0.25F, 0, 0)),
        PartPose.m_171423_(0, 10, 0, 0, 0, 0));

    // Each wing is one flat 18 by 12 slab with its y shrunk by 0.5. The two are mirrored by pivot
    // x (1 and -1) and cube start (0 and -18).
    root.m_171599_("wing_l", CubeListBuilder.m_171558_()
        .m_171514_(0, 97).m_171488_(0, 0, 0, 18, 1, 12, new CubeDeformation(0, -0.5F, 0)),
        PartPose.m_171423_(1, 11, 1, 0, 0, 0));
    root.m_171599_("wing_r", CubeListBuilder.m_171558_()
        .m_171514_(60, 97).m_171488_(-18, 0, 0, 18, 1, 12, new CubeDeformation(0, -0.5F, 0)),
        PartPose.m_171423_(-1, 11, 1, 0, 0, 0));

    // Leg names end in a side letter and an index; Model rebuilds the same six names, so a rename
    // must happen in both places.
    String[] side = {"l0", "l1", "l2"}, side2 = {"r0", "r1", "r2"};
    // Front-to-back pivot z for legs 0, 1 and 2.
    int[] offs = {-5, 1, 7};
    // texture offsets per leg: thigh u, thigh v, shin u, shin v
    int[][] uvL = {{0, 110, 18, 110}, {34, 110, 52, 110}, {68, 110, 86, 110}};
    // The right-side table moves from row 110 to row 114 after its first thigh, since the next
    // strip would pass u 128.
    int[][] uvR = {{102, 110, 0, 114}, {16, 114, 34, 114}, {50, 114, 68, 114}};
    for (int i = 0; i < 3; i++) {
      // Left thigh yaw is -0.5 + 0.5*i, giving -0.5, 0 and 0.5, so the legs fan out. Roll 0.55
      // tilts them, and each shin is pivoted at the thigh's 7-unit tip with a further 0.9 bend.
      PartDefinition p = root.m_171599_("thigh_" + side[i], CubeListBuilder.m_171558_()
          .m_171514_(uvL[i][0], uvL[i][1]).m_171488_(0, -0.75F, -0.75F, 7, 2, 2, new CubeDeformation(0, -0.25F, -0.25F)),
          PartPose.m_171423_(5, 17, offs[i], 0, -0.5F + 0.5F * i, 0.55F));
      p.m_171599_("shin_" + side[i], CubeListBuilder.m_171558_()
          .m_171514_(uvL[i][2], uvL[i][3]).m_171488_(0, -0.5F, -0.5F, 7, 1, 1, new CubeDeformation(0, 0, 0)),
          PartPose.m_171423_(7, 0, 0, 0, 0, 0.9F));
    }
    for (int i = 0; i < 3; i++) {
      // The right side mirrors the left: boxes extend toward -x, pivot x is -5, yaw runs 0.5, 0
      // and -0.5, and both rolls are negated.
      PartDefinition p = root.m_171599_("thigh_" + side2[i], CubeListBuilder.m_171558_()
          .m_171514_(uvR[i][0], uvR[i][1]).m_171488_(-7, -0.75F, -0.75F, 7, 2, 2, new CubeDeformation(0, -0.25F, -0.25F)),
          PartPose.m_171423_(-5, 17, offs[i], 0, 0.5F - 0.5F * i, -0.55F));
      p.m_171599_("shin_" + side2[i], CubeListBuilder.m_171558_()
          .m_171514_(uvR[i][2], uvR[i][3]).m_171488_(-7, -0.5F, -0.5F, 7, 1, 1, new CubeDeformation(0, 0, 0)),
          PartPose.m_171423_(-7, 0, 0, 0, 0, -0.9F));
    }
    return LayerDefinition.m_171565_(m, 128, 128);
  }

  public static class Model extends HierarchicalModel<ShardbackBeetle> {
    /**
     * Parts the animation touches; everything else keeps the pose from mesh.
     */
    final ModelPart root, elytraL, elytraR, wingL, wingR, horn1, head;
    final ModelPart[] thighs = new ModelPart[6];

    public Model(ModelPart root) {
      this.root = root;
      ModelPart th = root.m_171324_("thorax");
      this.horn1 = th.m_171324_("horn1");
      this.head = th.m_171324_("head");
      this.elytraL = root.m_171324_("elytra_l");
      this.elytraR = root.m_171324_("elytra_r");
      this.wingL = root.m_171324_("wing_l");
      this.wingR = root.m_171324_("wing_r");
      // Order matters: indices 0 to 2 are left legs and 3 to 5 right, which the i < 3 tests in
      // m_6973_ rely on.
      String[] n = {"l0", "l1", "l2", "r0", "r1", "r2"};
      for (int i = 0; i < 6; i++)
        this.thighs[i] = root.m_171324_("thigh_" + n[i]);
    }

    public ModelPart m_142109_() {
      return root;
    }

    public void m_6973_(ShardbackBeetle e, float ls, float lsa, float t, float yaw, float pitch) {
      // Runs m_233569_ on every part first. The += changes to horn1 and thighs below build on
      // whatever pose this leaves, so it must stay ahead of them.
      m_142109_().m_171331_().forEach(ModelPart::m_233569_);
      boolean fly = e.isFlying();
      horn1.f_104203_ += Mth.m_14031_(t * 0.05F) * 0.03F;
      // Converts degrees to radians and keeps 30 percent, so a yaw of 30 turns the head about
      // 0.157.
      head.f_104204_ = yaw * 0.017453292F * 0.3F;
      // In flight the elytra spread ±0.75 and tip -0.3, and the wings show and flap mirrored
      // around ±0.15 with amplitude 0.55.
      if (fly) {
        elytraL.f_104205_ = -0.75F;
        elytraR.f_104205_ = 0.75F;
        elytraL.f_104203_ = elytraR.f_104203_ = -0.3F;
        float flap = Mth.m_14031_(t * 2.8F) * 0.55F;
        wingL.f_104207_ = wingR.f_104207_ = true; // show wings
        wingL.f_104205_ = -0.15F + flap;
        wingR.f_104205_ = 0.15F - flap;
        wingL.f_104204_ = 0.25F;
        wingR.f_104204_ = -0.25F;
        for (int i = 0; i < 6; i++)
          thighs[i].f_104205_ += i < 3 ? 0.55F : -0.55F; // legs tuck
      } else {
        // On the ground the wings are hidden and the legs follow the walk cycle, scaled by lsa so
        // a standing beetle gets zero swing.
        wingL.f_104207_ = wingR.f_104207_ = false;
        for (int i = 0; i < 6; i++) {
          // Phase per index i = 0..5 comes out as 0, π, 0 on the left and π, 0, π on the right.
          // Neighbours on a side alternate and each leg is opposite its partner, giving two
          // alternating tripods.
          float ph = (i % 3 % 2 == 0 ? 1 : 0) == (i < 3 ? 1 : 0) ? 0 : (float) Math.PI;
          thighs[i].f_104204_ += Mth.m_14089_(ls * 0.9F + ph) * 0.45F * lsa;
          // The max with 0 lifts a leg only during half its cycle, and the side sign makes left
          // and right lift in mirrored directions.
          thighs[i].f_104205_ += Math.max(0, Mth.m_14031_(ls * 0.9F + ph)) * 0.3F * lsa * (i < 3 ? -1 : 1);
        }
      }
    }
  }
}
