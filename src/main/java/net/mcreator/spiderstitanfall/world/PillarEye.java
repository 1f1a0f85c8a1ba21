/*
 * Defines a motionless, gravity-free mob whose body stays at a fixed yaw while its head turns
 * toward nearby players, together with its client model and renderer. Mod-bus handlers first
 * register the entity type into TYPE and then attach its attributes; the client handlers also read
 * TYPE, so they depend on registration running first. The facing lives in the synced FACE value:
 * attach sets it, every tick puts it back on the body, and saving and loading carry it through the
 * "Face" tag. Movement, pushing and knockback are all disabled, so only the head moves, and
 * EyeModel turns the eye part from the head angles the renderer passes in.
 */
package net.mcreator.spiderstitanfall.world;

import net.mcreator.spiderstitanfall.init.SpidersTitanfallModItems;
import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.RegisterEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class PillarEye extends PathfinderMob {

    /**
     * Null until the entity-type registry event runs the lambda in register; the attribute and
     * renderer handlers both read it, so both need that event to have fired first.
     */
    public static EntityType<PillarEye> TYPE;
    /**
     * Synced float holding the yaw in degrees that the body is pinned to; attach writes it and
     * tick reads it, so server and clients agree on the facing.
     */
    public static final EntityDataAccessor<Float> FACE = SynchedEntityData.m_135353_(PillarEye.class, EntityDataSerializers.f_135029_);

    public PillarEye(EntityType<? extends PillarEye> pType, Level pLevel) {
        super(pType, pLevel);
        // No gravity keeps the eye hanging where it was placed; persistence, together with
        // removeWhenFarAway returning false, keeps it from despawning.
        this.m_20242_(true);
        this.m_21530_();
    }

    @SubscribeEvent
    public static void register(RegisterEvent event) {
        // The event fires once per registry, but this lambda runs only for the entity-type
        // registry.
        event.register(Registries.f_256939_, helper -> {
            // 0.9 by 0.9 block hitbox, tracked by clients within 8 chunks.
            TYPE = EntityType.Builder.m_20704_(PillarEye::new, MobCategory.MISC).m_20699_(0.9f, 0.9f).m_20702_(8).m_20712_("pillar_eye");
            helper.register(new ResourceLocation("spiders_titanfall", "pillar_eye"), TYPE);
        });
    }

    @SubscribeEvent
    public static void attributes(EntityAttributeCreationEvent event) {
        event.put(TYPE, attrs().m_22265_());
    }

    public static AttributeSupplier.Builder attrs() {
        // 12 health, zero movement speed, full knockback resistance of 1, and a 24-block follow
        // range that matches the look goal's distance.
        return Mob.m_21552_().m_22268_(Attributes.f_22276_, 12).m_22268_(Attributes.f_22279_, 0).m_22268_(Attributes.f_22278_, 1).m_22268_(Attributes.f_22277_, 24);
    }

    @Override
    protected Component m_5677_() {
        return Component.m_237113_("Watcher");
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // FACE starts at 0, so a newly spawned eye faces yaw 0 until attach is called.
        this.f_19804_.m_135372_(FACE, 0f);
    }

    /**
     * Stores the facing in FACE for syncing and saving, then sets yaw, body and head to it at
     * once, so the eye already faces that way before the next tick.
     */
    public void attach(float x) {
        this.f_19804_.m_135381_(FACE, x);
        this.m_146922_(x);
        this.f_20883_ = x;
        this.f_20885_ = x;
    }

    @Override
    protected void m_8099_() {
        // The only goal: with probability 1 the eye looks at any player within 24 blocks. It has
        // no movement goals.
        this.f_21345_.m_25352_(1, new LookAtPlayerGoal(this, Player.class, 24f, 1f));
    }

    /**
     * Head pitch limit in degrees, letting the eye look far up or down.
     */
    @Override
    public int m_8085_() {
        return 80;
    }

    /**
     * Head yaw limit in degrees relative to the body. Because tick pins the body, the eye turns at
     * most 70° either side of FACE; for example, FACE 90 allows yaws from 20 to 160.
     */
    @Override
    public int m_8132_() {
        return 70;
    }

    // Keeps the eye fixed to its stored facing and motionless
    @Override
    public void m_8119_() {
        // Reapplying the facing after super.tick overrides any body turn made this tick. The head
        // yaw is left alone, so the look goal can still turn the eye. Setting the previous body
        // rotation as well stops the body from interpolating between angles, and zeroing velocity
        // cancels any motion applied this tick.
        super.m_8119_();
        float facing = this.f_19804_.m_135370_(FACE);
        this.m_146922_(facing);
        this.f_20883_ = facing;
        this.f_20884_ = facing;
        this.m_20256_(Vec3.f_82478_);
    }

    /**
     * An empty travel means movement input is never applied.
     */
    @Override
    public void m_7023_(Vec3 pTravelVector) {}

    /**
     * Other entities cannot push the eye.
     */
    @Override
    public boolean m_6094_() {
        return false;
    }

    /**
     * The eye never pushes entities it touches.
     */
    @Override
    protected void m_7324_(Entity pEntity) {}

    /**
     * Knockback from hits is ignored, on top of the full knockback resistance.
     */
    @Override
    public void m_147240_(double pStrength, double pX, double pZ) {}

    /**
     * The eye never despawns because players are far away.
     */
    @Override
    public boolean m_6785_(double pDistanceToClosestPlayer) {
        return false;
    }

    @Override
    protected SoundEvent m_7975_(DamageSource pDamageSource) {
        return SoundEvents.f_12386_;
    }

    @Override
    protected SoundEvent m_5592_() {
        return SoundEvents.f_12385_;
    }

    @Override
    protected void m_7472_(DamageSource pSource, int pLooting, boolean pRecentlyHit) {
        super.m_7472_(pSource, pLooting, pRecentlyHit);
        // A float in [0,1) is compared with 0.60 plus 0.15 per looting level: a 60% drop chance
        // with no looting, 75% at level 1, 90% at level 2, and a certain drop from level 3, where
        // the threshold reaches 1.05.
        if (this.f_19796_.m_188501_() < 0.60f + pLooting * 0.15f)
            m_19983_(new ItemStack(SpidersTitanfallModItems.FLESHY_EYE.get()));
    }

    @Override
    public void m_7380_(CompoundTag pCompound) {
        super.m_7380_(pCompound);
        // The facing is saved with the entity so it survives chunk unloads; loading reads it back
        // under the same key.
        pCompound.m_128350_("Face", this.f_19804_.m_135370_(FACE));
    }

    @Override
    public void m_7378_(CompoundTag pCompound) {
        super.m_7378_(pCompound);
        // Going through attach also turns the body and head at once. A tag without "Face" reads as
        // 0.
        attach(pCompound.m_128457_("Face"));
    }

    /**
     * Dist.CLIENT limits these handlers to the client, so the model and renderer are set up only
     * there.
     */
    @Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class Client {

        /**
         * Links the mesh registered in layers to the one baked in renderers.
         */
        static final ModelLayerLocation LAYER = new ModelLayerLocation(new ResourceLocation("spiders_titanfall", "pillar_eye"), "main");
        static final ResourceLocation TEX = new ResourceLocation("spiders_titanfall", "textures/entities/pillar_eye.png");

        @SubscribeEvent
        public static void layers(EntityRenderersEvent.RegisterLayerDefinitions event) {
            event.registerLayerDefinition(LAYER, Client::mesh);
        }

        @SubscribeEvent
        public static void renderers(EntityRenderersEvent.RegisterRenderers event) {
            // Shadow radius is 0, and every eye uses the same texture whatever its state.
            event.registerEntityRenderer(PillarEye.TYPE, ctx -> new MobRenderer<PillarEye, EyeModel>(ctx, new EyeModel(ctx.m_174023_(LAYER)), 0) {
                @Override
                public ResourceLocation m_5478_(PillarEye entity) {
                    return TEX;
                }
            });
        }

        static LayerDefinition mesh() {
            MeshDefinition mesh = new MeshDefinition();
            PartDefinition root = mesh.m_171576_();
            // The socket is a 12×12×3 plate from z 3.5 to 6.5 behind the eye, with its pivot 16
            // units down. Its UVs start at row 18, just below the eye's 36×18 UV block.
            root.m_171599_("socket", CubeListBuilder.m_171558_().m_171514_(0, 18).m_171481_(-6, -6, 3.5f, 12, 12, 3), PartPose.m_171419_(0, 16, 0));
            // The eye is a 9-unit cube centred on its pivot at z -0.5, so it spans z -5 to 4 and
            // sinks half a unit into the socket's front face. It therefore rotates about its own
            // centre.
            root.m_171599_("eye", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-4.5f, -4.5f, -4.5f, 9, 9, 9), PartPose.m_171419_(0, 16, -0.5f));
            // Texture size is 64×64, large enough for both UV blocks.
            return LayerDefinition.m_171565_(mesh, 64, 64);
        }
    }

    public static class EyeModel extends HierarchicalModel<PillarEye> {

        /**
         * eye is looked up once by name, so the name must match the "eye" child in mesh.
         */
        final ModelPart root, eye;

        public EyeModel(ModelPart root) {
            this.root = root;
            this.eye = root.m_171324_("eye");
        }

        @Override
        public ModelPart m_142109_() {
            return this.root;
        }

        @Override
        public void m_6973_(PillarEye pEntity, float pLimbSwing, float pLimbSwingAmount, float pAgeInTicks, float pNetHeadYaw, float pHeadPitch) {
            // Converts degrees to radians (π/180): a net head yaw of 45 becomes about 0.785. Only
            // this part turns, so the socket stays still.
            eye.f_104204_ = pNetHeadYaw * 0.017453292f;
            eye.f_104203_ = pHeadPitch * 0.017453292f;
            // A slow roll wobble, sin(age·0.05)·0.03, swings ±0.03 radians with a period of about
            // 126 ticks.
            eye.f_104205_ = Mth.m_14031_(pAgeInTicks * 0.05f) * 0.03f;
        }
    }
}
