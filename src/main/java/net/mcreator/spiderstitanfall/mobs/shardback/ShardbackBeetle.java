/*
 * Defines a tamable, rideable beetle mob and registers it through Forge's mod event bus. The
 * static handlers create TYPE and EGG first. They then use TYPE for attributes, spawn placement
 * and the creative tab, so they depend on register having run. A player feeds the lily item from
 * HellFlora to tame or heal the beetle, and the owner can then sit it or mount it, with m_7023_
 * switching a ridden beetle between ground walking and look-steered flight. Server ticks derive
 * the synced FLYING flag from how long the beetle has been airborne, and clients read it to play a
 * wing sound.
 */
package net.mcreator.spiderstitanfall.mobs.shardback;

import net.mcreator.spiderstitanfall.init.SpidersTitanfallModTabs;
import net.mcreator.spiderstitanfall.world.HellFlora;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.FollowOwnerGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.SitWhenOrderedToGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.SpawnPlacementRegisterEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.RegisterEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class ShardbackBeetle extends TamableAnimal {

    /**
     * Set only inside register's entity callback and null until then; attributes, placement and
     * the egg's supplier all read it afterwards.
     */
    public static EntityType<ShardbackBeetle> TYPE;
    public static Item EGG;

    @SubscribeEvent
    public static void register(RegisterEvent e) {
        e.register(Registries.f_256939_, r -> {
            TYPE = EntityType.Builder.m_20704_(ShardbackBeetle::new, MobCategory.CREATURE)
                    .m_20699_(2.5f, 1.9f).m_20702_(10).m_20719_().m_20712_("shardback_beetle");
            r.register(new ResourceLocation("spiders_titanfall", "shardback_beetle"), TYPE);
        });
        e.register(Registries.f_256913_, r -> {
            // The supplier defers reading TYPE, so the egg can be built in a separate registry
            // callback as long as TYPE is assigned before the supplier is called.
            EGG = new ForgeSpawnEggItem(() -> TYPE, 0x2A2A18, 0x5FD16A, new Item.Properties()) {
                public Component m_7626_(ItemStack s) { return Component.m_237113_("Shardback Beetle Spawn Egg"); }
            };
            r.register(new ResourceLocation("spiders_titanfall", "shardback_beetle_spawn_egg"), EGG);
        });
    }

    /**
     * Builds the attribute set from attrs() for TYPE, which register must already have assigned.
     */
    @SubscribeEvent public static void attributes(EntityAttributeCreationEvent e) { e.put(TYPE, attrs().m_22265_()); }
    @SubscribeEvent public static void placement(SpawnPlacementRegisterEvent e) {
        // REPLACE overrides any placement already registered for TYPE; the predicate checks only
        // the block state at p.m_7495_() and passes when m_60795_ is false for it.
        e.register(TYPE, SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                (t, l, s, p, r) -> !l.m_8055_(p.m_7495_()).m_60795_(), SpawnPlacementRegisterEvent.Operation.REPLACE);
    }
    @SubscribeEvent public static void tab(BuildCreativeModeTabContentsEvent e) {
        // EGG is added only when the event's tab key is the mod's own tab.
        if (e.getTabKey() == SpidersTitanfallModTabs.SPIDERS_TITANFALL.getKey()) e.m_246326_(EGG);
    }
    public static AttributeSupplier.Builder attrs() {
        // Starts from the Mob defaults and overrides five attributes; m_7023_ later reads f_22279_
        // for ground speed and f_22280_ for flight speed from this set.
        return Mob.m_21552_().m_22268_(Attributes.f_22276_, 60).m_22268_(Attributes.f_22279_, 0.24)
                .m_22268_(Attributes.f_22284_, 8).m_22268_(Attributes.f_22280_, 0.6).m_22268_(Attributes.f_22277_, 24);
    }

    public ShardbackBeetle(EntityType<? extends ShardbackBeetle> t, Level l) {
        super(t, l);
        this.m_274367_(1.1f);
    }

    protected Component m_5677_() { return Component.m_237113_("Shardback Beetle"); }

    // Synced flag: toggled server-side based on airborne state.
    public static final EntityDataAccessor<Boolean> FLYING = SynchedEntityData.m_135353_(ShardbackBeetle.class, EntityDataSerializers.f_135035_);
    /**
     * Counts consecutive server ticks spent neither on the ground nor in m_20069_; any tick that
     * fails that test resets it to 0.
     */
    private int airTicks = 0;
    /**
     * Looks the block up by name on each call; if HellFlora.BLOCKS has no such entry, no stack
     * matches, so nothing can tame, heal or count as food through m_6898_.
     */
    static boolean isLily(ItemStack s) { Block b = HellFlora.BLOCKS.get("jade_flame_lily"); return b != null && s.m_150930_(b.m_5456_()); }

    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        // Goals with lower priority numbers take precedence, so sitting at 1 outranks following at
        // 4 and strolling at 6, which keeps a beetle ordered to sit in place.
        this.f_21345_.m_25352_(1, new SitWhenOrderedToGoal(this));
        // Follows the owner at speed 1.1 once farther than 8 blocks away and stops within 3.
        this.f_21345_.m_25352_(4, new FollowOwnerGoal(this, 1.1, 8, 3, false));
        this.f_21345_.m_25352_(6, new WaterAvoidingRandomStrollGoal(this, 0.8));
        this.f_21345_.m_25352_(7, new LookAtPlayerGoal(this, Player.class, 8));
        this.f_21345_.m_25352_(8, new RandomLookAroundGoal(this));
    }

    // Right-click: feeding a jade flame lily tries to tame, or heals once tamed.
    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        ItemStack s = player.m_21120_(hand);
        if (isLily(s)) {
            // On the client the click only reports success; the stack change, taming and particles
            // happen on the server pass, which is also what the ServerLevel cast below relies on.
            if (this.m_9236_().f_46443_) return InteractionResult.SUCCESS;
            // The lily is used up before the taming roll, so a failed attempt still costs one,
            // unless the player's m_150110_().f_35937_ flag is set.
            if (!player.m_150110_().f_35937_) s.m_41774_(1);
            if (!this.m_21824_()) {
                // Only a zero from m_188503_(3) tames; any other result sends entity event byte 6
                // instead of 7.
                if (this.f_19796_.m_188503_(3) == 0) {
                    // Assigns the owner and clears the sit order, so the new pet starts out
                    // following rather than sitting.
                    this.m_21828_(player); this.m_21839_(false);
                    this.m_9236_().m_7605_(this, (byte) 7);
                    player.m_5661_(Component.m_237113_("§aThe Shardback Beetle hums and lowers its horn to you."), true);
                } else this.m_9236_().m_7605_(this, (byte) 6);
            } else this.m_5634_(8);
            ((ServerLevel) this.m_9236_()).m_8767_(ParticleTypes.f_123748_,
                    this.m_20185_(), this.m_20186_() + 1.0, this.m_20189_(), 8, 0.6, 0.4, 0.6, 0);
            return InteractionResult.CONSUME;
        }

        // Owner controls: shift-right-click toggles sitting/following (sneak before mounting check).
        if (this.m_21824_() && this.m_21830_(player)) {
            // If the mount branch came first, an unridden beetle would always be mounted and the
            // owner could never toggle sitting.
            if (player.m_36341_()) {
                if (!this.m_9236_().f_46443_) {
                    this.m_21839_(!this.m_21827_());
                }
                return InteractionResult.m_19078_(this.m_9236_().f_46443_);
            }
            // Plain right-click: mount.
            if (!this.m_20160_()) {
                if (!this.m_9236_().f_46443_) {
                    // Clears the same flag the sneak branch toggles, so a beetle ordered to sit is
                    // not left marked as sitting while it carries the owner.
                    this.m_21839_(false);
                    player.m_20329_(this);
                }
                return InteractionResult.m_19078_(this.m_9236_().f_46443_);
            }
        }

        // Non-owners, untamed beetles without a lily, and owners clicking an already ridden beetle
        // fall through to the parent handling.
        return super.m_6071_(player, hand);
    }

    // ── Ridable ──────────────────────────────────────────────────────────────
    @Override
    public net.minecraft.world.entity.LivingEntity m_6688_() {
        // Only a Player as the first passenger counts as the driver; any other passenger yields
        // null, and m_7023_ then skips rider control.
        return this.m_146895_() instanceof Player p ? p : null;
    }

    @Override
    protected void m_19956_(Entity passenger, Entity.MoveFunction fn) {
        // Keep this 1.75 offset equal to the value from m_6048_ so the reported seat height and
        // the position actually set agree.
        fn.m_20372_(passenger, this.m_20185_(), this.m_20186_() + 1.75, this.m_20189_());
    }

    @Override
    public double m_6048_() {
        return 1.75;
    }

    @Override
    public void m_7023_(Vec3 input) {
        if (this.m_20160_() && m_6688_() instanceof Player driver) {
            // Strafe is damped to 0.6 in both modes, and flight scales it by 0.6 again, so side
            // motion there is 0.36 of the forward speed.
            float strafe = driver.f_20900_ * 0.6f;
            float fwd = driver.f_20902_;
            this.m_146922_(driver.m_146908_());
            this.f_19859_ = this.m_146908_();
            this.m_146926_(driver.m_146909_() * 0.5f);
            this.f_20883_ = this.m_146908_();
            this.f_20885_ = this.m_146908_();

            // Airborne when not on the ground, or when pressing forward while looking up.
            boolean flying = !this.m_20096_() || (fwd > 0 && driver.m_146909_() < -10);
            // Recomputed on every ridden tick from the same test, so landing without looking up
            // turns it back off.
            this.m_20242_(flying);

            if (flying) {
                // Flight: move along the driver's look vector.
                double spd = this.m_21133_(Attributes.f_22280_) * (this.m_20142_() || driver.m_20142_() ? 1.5 : 1.0);
                Vec3 look = driver.m_20154_();
                // A horizontal vector perpendicular to look: for look (0,0,1) it is (-1,0,0), and
                // the -strafe factor below makes positive strafe push the opposite way.
                Vec3 right = new Vec3(-look.f_82481_, 0, look.f_82479_).m_82541_();
                Vec3 desired = look.m_82490_(fwd * spd).m_82549_(right.m_82490_(-strafe * spd * 0.6));
                // An exact float zero check: with no input at all, the beetle sinks slowly instead
                // of hovering.
                if (fwd == 0 && strafe == 0) {
                    desired = new Vec3(0, -0.01, 0);  // soft glide/descend when no input
                }
                // Blends 85% of the current velocity with 15% of the desired one each tick, so for
                // a steady desired value d the velocity converges to d; from rest toward 0.6 it
                // goes 0.09, then about 0.17.
                Vec3 v = this.m_20184_().m_82490_(0.85).m_82549_(desired.m_82490_(0.15));
                this.m_20256_(v);
                this.m_6478_(MoverType.SELF, this.m_20184_());
                // Kept at 0 on every flight tick, so f_19789_ never builds up while a rider steers
                // the beetle through the air.
                this.f_19789_ = 0;
                this.m_267651_(true);
            } else {
                // Ground walk with the normal rideable handling.
                this.m_7910_((float) this.m_21133_(Attributes.f_22279_));
                super.m_7023_(new Vec3(strafe, input.f_82480_, fwd));
            }
        } else {
            // Without a driver the flag from m_20242_ is cleared, so an unridden beetle does not
            // stay in flight mode.
            this.m_20242_(false);
            super.m_7023_(input);
        }
    }

    @Override
    protected void m_20351_(Entity vehicle) {
        super.m_20351_(vehicle);
        // After the parent handling, clears the same m_20242_ setting that flight turns on.
        this.m_20242_(false);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // FLYING must be defined here with its default before isFlying or the tick can read or
        // write it.
        this.f_19804_.m_135372_(FLYING, false);
    }

    /**
     * Reads the synced value, so the client sees the decision made in the server part of m_8119_.
     */
    public boolean isFlying() { return this.f_19804_.m_135370_(FLYING); }

    /**
     * Always returns false, whatever the arguments.
     */
    @Override public boolean m_142535_(float d, float m, DamageSource s) { return false; }
    @Override public boolean m_6898_(ItemStack s) { return isLily(s); }
    /**
     * Returns null for every mate, so no offspring is produced.
     */
    public AgeableMob m_142606_(ServerLevel l, AgeableMob m) { return null; }
    protected SoundEvent m_7515_() { return SoundEvents.f_11698_; }
    @Override protected SoundEvent m_7975_(DamageSource s) { return SoundEvents.f_12414_; }
    protected SoundEvent m_5592_() { return SoundEvents.f_144050_; }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (!this.m_9236_().f_46443_) {
            // Airborne while gliding without gravity, or after a short grace in the air.
            boolean air = !this.m_20096_() && !this.m_20069_();
            // Nine consecutive airborne ticks make airTicks 9, which passes the > 8 test below; a
            // single tick on the ground or in m_20069_ resets it.
            airTicks = air ? airTicks + 1 : 0;
            boolean fly = (this.m_20068_() && !this.m_20096_()) || airTicks > 8;
            // Writes only on change, so the synced value is not set again every tick.
            if (fly != this.f_19804_.m_135370_(FLYING)) this.f_19804_.m_135381_(FLYING, fly);
        }
        // Client: wing buzz while flying.
        if (this.m_9236_().f_46443_ && isFlying() && (this.f_19797_ % 3 == 0)) {
            // Plays every third tick while flying, at volume 0.35 and a pitch of 0.5 plus a tenth
            // of f_19796_.m_188501_().
            this.m_9236_().m_7785_(this.m_20185_(), this.m_20186_(), this.m_20189_(), SoundEvents.f_11691_, this.m_5720_(), 0.35f, 0.5f + this.f_19796_.m_188501_() * 0.1f, false);
        }
    }

    @Override
    protected void m_7472_(DamageSource src, int looting, boolean recently) {
        super.m_7472_(src, looting, recently);
        Block shard = HellFlora.BLOCKS.get("emerald_shard_cluster");
        // Looting widens the random bound: at looting 0 the count is 1 plus m_188503_(2), and at
        // looting 2 it is 1 plus m_188503_(4). Nothing extra drops when the block is absent from
        // HellFlora.BLOCKS.
        if (shard != null) this.m_19983_(new ItemStack(shard.m_5456_(), 1 + this.f_19796_.m_188503_(2 + looting)));
    }
}
