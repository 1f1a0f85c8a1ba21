/*
 * Registers the lava titan renderer on the client mod bus and poses its model each frame by
 * blending keyframe clips. Idle, walk and strafe are weighted by how the entity actually moved. An
 * action clip is chosen from TitanClientAnims, and a spring-simulated chest offset is layered on
 * last. Per-entity gait and spring state lives in a static map keyed by entity id. Every pose
 * update first resets all parts, then adds each layer in order, so the layers sum.
 */
package net.mcreator.spiderstitanfall.lavatitan.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import net.mcreator.spiderstitanfall.client.model.Modellavaqueen;
import net.mcreator.spiderstitanfall.client.model.animations.LavaQueenAnimation;
import net.mcreator.spiderstitanfall.entity.LavaTitanEntity;
import net.mcreator.spiderstitanfall.init.SpidersTitanfallModEntities;
import net.mcreator.spiderstitanfall.lavatitan.TitanAction;
import net.minecraft.client.Minecraft;
import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.animation.KeyframeAnimations;
import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.joml.Vector3f;

/**
 * Because of this annotation, the static register method is called on the mod event bus, on the
 * client only.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class LavaTitanSoulsRenderer extends MobRenderer<LavaTitanEntity, Modellavaqueen<LavaTitanEntity>> {

    private static final ResourceLocation TEXTURE = new ResourceLocation("spiders_titanfall:textures/entities/lavatitantest.png");

    public LavaTitanSoulsRenderer(EntityRendererProvider.Context ctx) {
        super(ctx,
                new SoulsModel(ctx.m_174023_(Modellavaqueen.LAYER_LOCATION)),
                1.0F);
        this.m_115326_(new EnragedGlintLayer(this));
    }

    /**
     * LOWEST priority runs this listener after default-priority ones for the same event, so its
     * provider is registered last for LAVA_TITAN.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void register(EntityRenderersEvent.RegisterRenderers event) {
        event.registerEntityRenderer(SpidersTitanfallModEntities.LAVA_TITAN.get(), LavaTitanSoulsRenderer::new);
    }

    @Override
    public ResourceLocation m_5478_(LavaTitanEntity entity) {
        return TEXTURE;
    }

    @Override
    protected void m_7523_(LavaTitanEntity entity, PoseStack pose, float ageInTicks, float rotationYaw, float partialTicks) {
        // While f_20919_ is positive, only the yaw turn is applied and the base rotations are
        // skipped. The model's death clip, timed from the same counter, then moves the body on its
        // own.
        if (entity.f_20919_ > 0) {
            pose.m_252781_(Axis.f_252436_.m_252977_(180.0F - rotationYaw));
            return;
        }
        super.m_7523_(entity, pose, ageInTicks, rotationYaw, partialTicks);
    }

    private static final class SoulsModel extends Modellavaqueen<LavaTitanEntity> {
        /**
         * A shared scratch vector that is handed to every keyframe call.
         */
        private static final Vector3f CACHE = new Vector3f();
        /**
         * Blocks travelled per full clip cycle. For example, 2.6 blocks of forward travel plays
         * WALK once, and 1.6 blocks sideways plays STRAFE once.
         */
        private static final double WALK_STRIDE = 2.6;
        private static final double STRAFE_STRIDE = 1.6;
        private final ModelPart root;
        private final HierarchicalModel<LavaTitanEntity> animator;

        /**
         * Per-entity state that persists between frames. The lastAge of -1 and the NaN lastY mean
         * "not yet stepped" and "physics not yet seeded".
         */
        private static final class Gait {
            float lastAge = -1F;
            double forwardDist, sideDist;
            float walkW = 0F, sideW = 0F;

            double lastY = Double.NaN;
            double lastVy = 0D;
            float bounce = 0F;
            float bounceVel = 0F;
            float sway = 0F;
            float swayVel = 0F;
            double lastYaw = Double.NaN;
            WeakReference<LavaTitanEntity> owner;
        }
        /**
         * Entries are pruned only when a new Gait is created, and only those whose owner has been
         * collected.
         */
        private static final Map<Integer, Gait> GAITS = new HashMap<>();

        /**
         * Vertical velocity comes from the height change over dt. Its change gives an acceleration
         * that kicks the bounce the opposite way, and the body-yaw delta kicks the sway. A sine
         * bob with a 1.3-block period of forward travel, scaled by walkW, is added too.
         */
        private void chestPhysics(LavaTitanEntity entity, Gait g, float dt) {
            double y = entity.m_20186_();
            if (Double.isNaN(g.lastY)) {
                g.lastY = y;
                g.lastYaw = entity.f_20883_;
            }
            // Dividing by at least 0.05 caps the velocity spike on tiny frame steps. For example,
            // a 0.001 rise at dt 0.01 gives 0.02, not 0.1.
            double vy = (y - g.lastY) / Math.max(dt, 0.05F);
            double accel = vy - g.lastVy;
            g.lastY = y;
            g.lastVy = vy;
            double yaw = entity.f_20883_;
            double dYaw = Mth.m_14175_(yaw - g.lastYaw);
            g.lastYaw = yaw;

            // dYaw is in degrees, so a 10-degree turn at dt 1 adds -0.5 to swayVel.
            g.bounceVel += (float) (-accel * BOUNCE_GAIN) * dt;
            g.swayVel += (float) (-dYaw * SWAY_GAIN) * dt;
            g.bounceVel += (float) Math.sin(g.forwardDist * Math.PI * 2.0 / 1.3) * 0.02F * g.walkW * dt;

            // damped spring, integrated in substeps
            int sub = 2;
            for (int i = 0; i < sub; i++) {
                float h = dt / sub;
                // Spring acceleration is -0.22·x - 0.18·v, times 4, over two half-steps. At dt 1
                // with bounce 1 and velocity 0, the first substep sets bounceVel to -0.44.
                g.bounceVel += (-BOUNCE_STIFF * g.bounce - BOUNCE_DAMP * g.bounceVel) * h * 4F;
                g.bounce    += g.bounceVel * h;
                g.swayVel   += (-BOUNCE_STIFF * g.sway - BOUNCE_DAMP * g.swayVel) * h * 4F;
                g.sway      += g.swayVel * h;
            }
            // The clamps bound the offsets even after large kicks, such as a fall.
            g.bounce = Mth.m_14036_(g.bounce, -MAX_BOUNCE, MAX_BOUNCE);
            g.sway   = Mth.m_14036_(g.sway, -0.6F, 0.6F);
        }

        /**
         * Sway reuses the bounce stiffness and damping, so both springs ring alike.
         */
        private static final float BOUNCE_STIFF = 0.22F;
        private static final float BOUNCE_DAMP  = 0.18F;
        private static final float BOUNCE_GAIN  = 2.6F;
        private static final float SWAY_GAIN    = 0.05F;
        private static final float MAX_BOUNCE   = 1.1F;

        /**
         * Runs after every clip, so these offsets add on top of the animated pose rather than
         * being overwritten.
         */
        private void applyChest(Gait g) {
            ModelPart waist = root.m_171324_("Waist");
            ModelPart[] boobs = { waist.m_171324_("rightboob"), waist.m_171324_("leftboob") };
            for (int i = 0; i < boobs.length; i++) {
                ModelPart p = boobs[i];
                float lag = (i == 0) ? 1F : 0.85F;
                // The second part gets 0.85 of the bounce and opposite sway. At the maximum bounce
                // of 1.1, the first part gains 0.605 on f_104203_ and 2.42 on f_104201_.
                p.f_104203_ += g.bounce * 0.55F * lag;
                p.f_104201_ += g.bounce * 2.2F * lag;
                p.f_104205_ += g.sway * (i == 0 ? 1 : -1) * 0.4F;
            }
        }

        /**
         * The anonymous animator returns this model's own root, so keyframe application writes
         * straight into these parts. Its own pose method is empty because posing happens here.
         */
        SoulsModel(ModelPart root) {
            super(root);
            this.root = root;
            this.animator = new HierarchicalModel<LavaTitanEntity>() {
                @Override public ModelPart m_142109_() { return root; }
                @Override public void m_6973_(LavaTitanEntity e, float a, float b, float c, float d, float f) {}
            };
        }

        /**
         * One-shot clips fade in over 0.2 s and out over their last 0.25 s. For a 1 s clip, the
         * weight is 0.5 at 0.1 s and 0.4 at 0.9 s.
         */
        private void play(AnimationDefinition def, float seconds, boolean loop) {
            float w = 1F;
            if (!loop) {
                float fadeIn = 0.2F;
                float fadeOut = 0.25F;
                w = Mth.m_14036_(seconds / fadeIn, 0F, 1F)
                        * Mth.m_14036_((def.f_232255_() - seconds) / fadeOut, 0F, 1F);
            }
            play(def, seconds, loop, w);
        }

        private void play(AnimationDefinition def, float seconds, boolean loop, float weight) {
            // Looping clips wrap, while one-shot clips hold just before their end so the last
            // frame stays. Time is passed in milliseconds.
            float t = loop ? (seconds % def.f_232255_()) : Math.min(seconds, def.f_232255_() - 0.001F);
            if (weight > 0.001F) {
                KeyframeAnimations.m_232319_(animator, def, (long) (t * 1000F), weight, CACHE);
            }
        }


        @Override
        public void m_6973_(LavaTitanEntity entity, float ls, float lsa, float ageInTicks, float yaw, float pitch) {
            root.m_171331_().forEach(ModelPart::m_233569_);
            // The partial tick is added to tick counts below for sub-tick timing.
            float pt = Minecraft.m_91087_().m_91296_();
            // Death plays at full weight and returns early, so gait, actions, chest and head look
            // are all skipped.
            if (!entity.m_6084_() || entity.f_20919_ > 0) {
                play(LavaQueenAnimation.death, (entity.f_20919_ + pt) / 20f, false, 1f);
                return;
            }

            var cur = TitanClientAnims.get(entity.m_19879_());
            // These actions zero the ground gait weights below.
            boolean aerial = cur != null && (cur.action() == TitanAction.FLY || cur.action() == TitanAction.DIVE || cur.action() == TitanAction.TAKEOFF || cur.action() == TitanAction.GROUNDED);
            double dx = entity.m_20185_() - entity.f_19854_;
            double dz = entity.m_20189_() - entity.f_19856_;
            double speed = Math.hypot(dx, dz);
            float yr = entity.f_20883_ * Mth.f_14289_;
            // Projects the horizontal delta onto body facing. At yaw 0, fwd equals dz and side
            // equals dx.
            double fwd  = dx * -Mth.m_14031_(yr) + dz * Mth.m_14089_(yr);
            double side = dx *  Mth.m_14089_(yr) + dz * Mth.m_14031_(yr);

            Gait g = GAITS.get(entity.m_19879_());
            // A missing entry, or one whose owner is a different entity under a reused id, gets
            // fresh state.
            if (g == null || g.owner.get() != entity) {
                GAITS.values().removeIf(old -> old.owner.get() == null);
                g = new Gait();
                g.owner = new WeakReference<>(entity);
                GAITS.put(entity.m_19879_(), g);
            }
            // Stepping only when ageInTicks changes keeps repeated pose calls in one frame from
            // advancing physics twice. dt is clamped to 0..1, so a reset or backward age adds
            // nothing to distance.
            if (g.lastAge != ageInTicks) {
                float dt = Math.max(0f, Math.min(1f, ageInTicks - g.lastAge));
                chestPhysics(entity, g, Math.max(dt, 0.01F));
                g.lastAge = ageInTicks;
                g.forwardDist += fwd * dt;
                g.sideDist    += side * dt;

                // Sideways wins only when lateral motion exceeds 1.2 times forward. For example,
                // side 0.1 against fwd 0.05 counts as strafing. Below 0.008 per tick, the entity
                // counts as still.
                boolean sideways = speed > 0.008 && Math.abs(side) > Math.abs(fwd) * 1.2;
                boolean walking  = speed > 0.008 && !sideways;
                // The weights ease 15% toward their target per tick, so from 0 they reach 0.15
                // after one tick.
                g.walkW += (((walking) ? 1F : 0F) - g.walkW) * 0.15F * dt;
                g.sideW += (((sideways) ? 1F : 0F) - g.sideW) * 0.15F * dt;
            }

            if (aerial) {
                g.walkW = 0F;
                g.sideW = 0F;
            }
            // Idle takes the leftover weight. With walkW 0.6 and sideW 0.1, it gets 0.3.
            float idleW = aerial ? 0F : Math.max(0F, 1F - g.walkW - g.sideW);
            if (idleW > 0.01F) {
                KeyframeAnimations.m_232319_(animator, LavaQueenAnimation.Idle, (long)(((ageInTicks / 20f) % LavaQueenAnimation.Idle.f_232255_()) * 1000), idleW, CACHE);
            }
            if (g.walkW > 0.01F) {
                float wl = TitanAnimations.WALK.f_232255_();
                float t = (float)(g.forwardDist / WALK_STRIDE) * wl;
                // This maps a negative phase from backward travel into 0..wl. With wl 1.0, -0.3
                // becomes 0.7.
                t = ((t % wl) + wl) % wl;
                KeyframeAnimations.m_232319_(animator, TitanAnimations.WALK, (long)(t * 1000), g.walkW, CACHE);
            }
            if (g.sideW > 0.01F) {
                float sl = TitanAnimations.STRAFE.f_232255_();
                float t = (float)(g.sideDist / STRAFE_STRIDE) * sl;
                t = ((t % sl) + sl) % sl;
                KeyframeAnimations.m_232319_(animator, TitanAnimations.STRAFE, (long)(t * 1000), g.sideW, CACHE);
            }

            var s = TitanClientAnims.get(entity.m_19879_());
            if (s != null && entity.m_9236_() != null) {
                // Seconds since the action started, read from the level's tick count plus the
                // partial tick.
                float sec = (entity.m_9236_().m_46467_() - s.startTick() + pt) / 20f;

                switch (s.action()) {
                    case SWIPE -> {
                        if (sec < LavaQueenAnimation.Attack.f_232255_())
                            play(LavaQueenAnimation.Attack, sec, false);
                    }
                    case SLAM        -> play(TitanAnimations.SLAM,        sec, false);
                    // Guard has no fade-out. It fades in over 0.2 s and holds at 2.9 s for as long
                    // as the action remains.
                    case GUARD       -> play(TitanAnimations.GUARD,       Math.min(sec, 2.9F), false, Mth.m_14036_(sec / 0.2F, 0F, 1F));
                    case DODGE       -> play(TitanAnimations.DODGE,       sec, false);
                    case STAGGER     -> play(TitanAnimations.STAGGER,     sec, false);
                    case LEAP        -> play(TitanAnimations.LEAP,        sec, false);
                    case REPULSE     -> play(TitanAnimations.REPULSE,     sec, false);
                    case CHAIN       -> play(TitanAnimations.CHAIN,       sec, false);
                    case ANNIHILATE  -> play(TitanAnimations.ANNIHILATE,  sec, false);
                    // Takeoff replays LEAP from 0.55 s at half speed, while the FLY loop fades in
                    // over the first second.
                    case TAKEOFF     -> { play(TitanAnimations.LEAP, 0.55F + sec * 0.5F, false, 1F); play(TitanAnimations.FLY, sec, true, Mth.m_14036_(sec, 0F, 1F)); }
                    case FLY         -> play(TitanAnimations.FLY,         sec, true);
                    case DIVE        -> play(TitanAnimations.DIVE,        sec, false, 1F);
                    case GROUNDED    -> play(TitanAnimations.GROUNDED,    sec, false, 1F);
                    default -> {}
                }

                // Actions other than GUARD clear once elapsed ticks exceed the action's length
                // plus 10 ticks.
                if (s.action() != TitanAction.GUARD
                        && sec * 20f > s.action().length + 10) {
                    TitanClientAnims.set(entity.m_19879_(), TitanAction.NONE);
                }
            }

            applyChest(g);

            ModelPart head = root.m_171324_("Waist").m_171324_("Head");
            // Look angles are clamped to ±45° yaw and ±30° pitch, then converted to radians.
            head.f_104204_ += Mth.m_14036_(yaw, -45F, 45F) * Mth.f_14289_;
            head.f_104203_ += Mth.m_14036_(pitch, -30F, 30F) * Mth.f_14289_;
        }
    }
}
