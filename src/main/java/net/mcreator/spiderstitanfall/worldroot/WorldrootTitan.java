package net.mcreator.spiderstitanfall.worldroot;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.BossEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * The Worldroot Titan. Offered a heart at the Verdant Worldroot Altar, it rises out of the arena
 * floor (attack 8), walls the arena in with Worldroot Barrier roots, and fights with the poses
 * its model knows:
 * 1 slam (both arms overhead, then down: a blow in front and a rolling line of root spikes),
 * 2 stomp (right leg up, then down: a quake all around and a ring of spikes),
 * 3 swipe (right arm swung down: a cone in front),
 * 4 boulder (crouch, arms up, then down: throws a Boulder),
 * 5 eruption (arms forward, forearms quivering, thrust: a RootSpike under every foe, timed to burst
 * with the thrust),
 * 6 charge (hunched, legs pumping: tramples what it runs into),
 * 7 call (arms spread, leaning back: summons Living Roots, which feed it while they live; the first
 * call below half health sheds its bark armour, dropping Ancient Bark, and starts phase 2).
 * On death it drops its heart, a Worldroot Core, which is in turn a key to the altar.
 */
public class WorldrootTitan extends Monster {

    /** Arena centre (the floor block under the altar); ZERO means no arena. */
    public static final EntityDataAccessor<BlockPos> CENTER =
            SynchedEntityData.m_135353_(WorldrootTitan.class, EntityDataSerializers.f_135038_);
    /** Phase 2: the bark armour is shed. */
    public static final EntityDataAccessor<Boolean> PHASE2 =
            SynchedEntityData.m_135353_(WorldrootTitan.class, EntityDataSerializers.f_135035_);
    /** The pose code 0..8 the model plays; 0 is none. */
    static final EntityDataAccessor<Integer> ATTACK =
            SynchedEntityData.m_135353_(WorldrootTitan.class, EntityDataSerializers.f_135028_);

    public static final int SLAM = 1, STOMP = 2, SWIPE = 3, BOULDER = 4, ERUPT = 5, CHARGE = 6, CALL = 7, RISE = 8;
    /** Length of each action in ticks, indexed by its code. */
    static final int[] DUR = {0, 34, 28, 22, 30, 50, 40, 50, 60};
    /** Cooldown of each action in ticks from its start, indexed by its code. */
    static final int[] CD = {0, 120, 100, 40, 90, 160, 140, 420, 0};
    /** Field radius of the arena (ArenaBuilder) and radius of the barrier ring just outside it. */
    static final double FIELD = 15.4, RING = 17.0;
    /** Living roots alive at once around one titan. */
    static final int MAX_NODES = 6;

    /**
     * Tick (f_19797_, on each side's own clock) at which the current pose started. The server sets
     * it in start(); the client sets it when it sees the synced pose change.
     */
    public int animStart;

    // ---- server-side fight state
    private int action, t, gap = 30;
    private final int[] cds = new int[9];
    /** Set while the call action is the phase-2 transition. */
    private boolean shedding;
    /** Ticks without a target; the titan goes back to sleep after IDLE_LIMIT. */
    private int idle;
    static final int IDLE_LIMIT = 600;
    /** Entities already hit by the running charge. */
    private final Set<Integer> trampled = new HashSet<>();
    /** Barrier blocks this titan placed, as packed positions, so they can be taken down again. */
    private final List<Long> barrier = new ArrayList<>();
    private final ServerBossEvent bossInfo = new ServerBossEvent(Component.m_237113_("The Worldroot Titan"),
            BossEvent.BossBarColor.GREEN, BossEvent.BossBarOverlay.NOTCHED_10);

    public WorldrootTitan(EntityType<? extends WorldrootTitan> type, Level level) {
        super(type, level);
        this.m_274367_(2.0F);
        this.f_21364_ = 250;
        this.m_21530_();
    }

    public static AttributeSupplier.Builder attrs() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 900.0)
                .m_22268_(Attributes.f_22284_, 14.0)
                .m_22268_(Attributes.f_22285_, 6.0)
                .m_22268_(Attributes.f_22281_, 20.0)
                .m_22268_(Attributes.f_22279_, 0.26)
                .m_22268_(Attributes.f_22278_, 1.0)
                .m_22268_(Attributes.f_22277_, 48.0);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(CENTER, BlockPos.f_121853_);
        this.f_19804_.m_135372_(PHASE2, false);
        this.f_19804_.m_135372_(ATTACK, 0);
    }

    @Override
    protected void m_8099_() {
        // Movement and attacks are driven by fight() each tick; the goals only pick targets.
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
        this.f_21345_.m_25352_(8, new RandomLookAroundGoal(this));
    }

    @Override
    public Component m_7755_() { return Component.m_237113_("Worldroot Titan"); }

    @Override
    protected Component m_5677_() { return Component.m_237113_("Worldroot Titan"); }

    // ------------------------------------------------------------------ synced state

    /** The pose code the model plays: 0 none, 1..7 attacks, 8 rising from the ground. */
    public int attack() { return this.f_19804_.m_135370_(ATTACK); }

    @Override
    public void m_7350_(EntityDataAccessor<?> key) {
        super.m_7350_(key);
        // A new pose restarts the model's clock, on both sides. The server always passes through
        // 0 between two actions, so a repeated code is still a new start.
        if (ATTACK.equals(key))
            this.animStart = this.f_19797_;
    }

    public boolean phase2() { return this.f_19804_.m_135370_(PHASE2); }

    public BlockPos center() { return this.f_19804_.m_135370_(CENTER); }

    public boolean hasArena() { return !center().equals(BlockPos.f_121853_); }

    /** Centre of the arena dome: the middle of the arena floor. */
    public Vec3 sphereCentre() { return Vec3.m_82539_(center()); }

    /**
     * Starts the altar fight: {@code centre} is the floor block under the altar. The titan rises
     * out of the ground and, once up, walls the arena in.
     */
    public void begin(BlockPos centre) {
        this.f_19804_.m_135381_(CENTER, centre.m_7949_());
        start(RISE);
        this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), SoundEvents.f_144206_, SoundSource.HOSTILE, 3.0F, 0.4F);
    }

    /** Invulnerable while rising out of the ground and while shedding its bark. */
    public boolean invulnerable() {
        return (this.action == RISE && this.t < 48) || (this.action == CALL && this.shedding && this.t < 30);
    }

    // ------------------------------------------------------------------ ticking

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (this.m_9236_().f_46443_)
            return;
        if (!(this.m_9236_() instanceof ServerLevel sl) || !this.m_6084_())
            return;
        this.bossInfo.m_142711_(this.m_21223_() / this.m_21233_());
        fight(sl);
    }

    private void fight(ServerLevel sl) {
        for (int i = 0; i < this.cds.length; i++)
            if (this.cds[i] > 0)
                this.cds[i]--;
        if (this.f_19797_ % 20 == 0)
            feed(sl);

        LivingEntity tg = this.m_5448_();
        if (tg != null && (!foe(tg) || (hasArena() && flat(tg.m_20182_(), sphereCentre()) > RING + 12))) {
            this.m_6710_(null);
            tg = null;
        }

        if (this.action != 0) {
            if (tg != null && this.action != CHARGE && this.action != RISE)
                face(tg);
            run(sl, tg);
            if (++this.t >= DUR[this.action]) {
                if (this.action == RISE)
                    raiseBarrier(sl);
                this.action = 0;
                this.shedding = false;
                this.f_19804_.m_135381_(ATTACK, 0);
                this.gap = (phase2() ? 14 : 24) + this.m_217043_().m_188503_(16);
            }
            return;
        }

        // Phase 2 begins only between actions, once, below half health.
        if (!phase2() && this.m_21223_() < this.m_21233_() * 0.5F) {
            this.shedding = true;
            start(CALL);
            return;
        }

        if (tg == null) {
            // Nobody left to fight: after IDLE_LIMIT ticks the titan sinks back into the earth.
            if (hasArena() && ++this.idle >= IDLE_LIMIT) {
                sleep(sl);
                return;
            }
            leash();
            return;
        }
        this.idle = 0;
        this.m_21563_().m_24960_(tg, 30F, 30F);
        double d = Math.max(0, this.m_20270_(tg) - this.m_20205_() / 2.0);
        if (this.gap > 0) {
            this.gap--;
            approach(tg, d);
            return;
        }
        List<Integer> opts = new ArrayList<>();
        if (d < 7 && this.cds[SWIPE] <= 0) opts.add(SWIPE);
        if (d < 9 && this.cds[SLAM] <= 0) opts.add(SLAM);
        if (d < 7 && this.cds[STOMP] <= 0 && foes(sl, 8).size() > 0) opts.add(STOMP);
        if (d > 8 && d < 40 && this.cds[BOULDER] <= 0 && this.m_142582_(tg)) opts.add(BOULDER);
        if (d < 30 && this.cds[ERUPT] <= 0) opts.add(ERUPT);
        if (d > 9 && d < 28 && this.cds[CHARGE] <= 0 && this.m_142582_(tg)) opts.add(CHARGE);
        if (this.cds[CALL] <= 0 && nodes(sl).size() < (phase2() ? MAX_NODES : 3)) opts.add(CALL);
        if (!opts.isEmpty())
            start(opts.get(this.m_217043_().m_188503_(opts.size())));
        else
            approach(tg, d);
    }

    private void start(int a) {
        this.action = a;
        this.t = 0;
        this.cds[a] = (int) (CD[a] * (phase2() ? 0.7 : 1.0));
        this.trampled.clear();
        this.m_21573_().m_26573_();
        this.f_19804_.m_135381_(ATTACK, a);
    }

    /** Walks at the target, stopping at arm's length; never leaves the arena. */
    private void approach(LivingEntity tg, double d) {
        if (hasArena() && flat(tg.m_20182_(), sphereCentre()) > FIELD + 1) {
            leash();
            return;
        }
        if (d > 4)
            this.m_21573_().m_5624_(tg, phase2() ? 1.25 : 1.0);
        else
            this.m_21573_().m_26573_();
    }

    /** Brings the titan back to its arena: walks home when it strays, is pulled back when far off. */
    private void leash() {
        if (!hasArena())
            return;
        Vec3 home = sphereCentre();
        double far = flat(this.m_20182_(), home);
        if (far > FIELD + 8 || this.m_20186_() < home.f_82480_ - 6) {
            this.m_6021_(home.f_82479_, home.f_82480_ + 6, home.f_82481_);
            this.m_20256_(Vec3.f_82478_);
        } else if (far > FIELD - 3) {
            this.m_21573_().m_26519_(home.f_82479_, home.f_82480_, home.f_82481_, 1.0);
        }
    }

    private void run(ServerLevel sl, LivingEntity tg) {
        Vec3 f = fwd();
        switch (this.action) {
            case SLAM -> {
                if (this.t == 21) {
                    Vec3 at = this.m_20182_().m_82549_(f.m_82490_(5));
                    quake(sl, at, 5.5, 22F, 0.8, 1.2);
                }
                // The shockwave rolls outward: one spike every other tick, 4 to 14 blocks ahead.
                if (this.t >= 21 && this.t <= 31 && (this.t - 21) % 2 == 0) {
                    Vec3 p = this.m_20182_().m_82549_(f.m_82490_(4 + (this.t - 21)));
                    spike(sl, p.f_82479_, p.f_82481_, 14F, 1.2F);
                }
            }
            case STOMP -> {
                if (this.t == 17) {
                    quake(sl, this.m_20182_(), 8, 16F, 0.9, 1.4);
                    for (int i = 0; i < 10; i++) {
                        double a = i * Math.PI * 2 / 10;
                        spike(sl, this.m_20185_() + Math.cos(a) * 7, this.m_20189_() + Math.sin(a) * 7, 12F, 1.0F);
                    }
                }
            }
            case SWIPE -> {
                if (this.t == 11) {
                    int n = cone(sl, 8, 60, 18F, 1.5);
                    sound(SoundEvents.f_11913_, 1.0F, n > 0 ? 0.6F : 0.9F);
                }
            }
            case BOULDER -> {
                if (this.t == 6)
                    sl.m_8767_(new BlockParticleOption(ParticleTypes.f_123794_, Blocks.f_50079_.m_49966_()),
                            this.m_20185_() + f.f_82479_ * 2, this.m_20186_() + 0.2, this.m_20189_() + f.f_82481_ * 2, 40, 1.0, 0.3, 1.0, 0.2);
                if (this.t == 19 && tg != null) {
                    throwBoulder(sl, tg, 0);
                    if (phase2()) {
                        throwBoulder(sl, tg, 3);
                        throwBoulder(sl, tg, -3);
                    }
                }
            }
            case ERUPT -> {
                // Spikes warn for RootSpike.WARN ticks, so spawning them at 26 makes them burst at
                // 40, the same tick the model thrusts its arms down.
                if (this.t > 12 && this.t < 40 && this.t % 4 == 0)
                    sl.m_8767_(ParticleTypes.f_123748_, this.m_20185_() + f.f_82479_ * 3, this.m_20186_() + 4, this.m_20189_() + f.f_82481_ * 3, 6, 1.0, 1.0, 1.0, 0.05);
                if (this.t == 40 - RootSpike.WARN) {
                    for (LivingEntity v : foes(sl, 30)) {
                        spike(sl, v.m_20185_(), v.m_20189_(), 14F, 1.3F);
                        if (phase2())
                            for (int i = 0; i < 2; i++) {
                                double a = this.m_217043_().m_188500_() * Math.PI * 2;
                                spike(sl, v.m_20185_() + Math.cos(a) * 2.5, v.m_20189_() + Math.sin(a) * 2.5, 10F, 1.0F);
                            }
                    }
                }
                if (this.t == 40)
                    sound(SoundEvents.f_144206_, 2.0F, 0.5F);
            }
            case CHARGE -> {
                if (this.t < 6 && tg != null)
                    face(tg);
                if (this.t >= 8 && this.t < 34) {
                    double sp = phase2() ? 0.75 : 0.6;
                    this.m_20334_(f.f_82479_ * sp, this.m_20184_().f_82480_, f.f_82481_ * sp);
                    this.f_19864_ = true;
                    for (LivingEntity v : sl.m_6443_(LivingEntity.class, this.m_20191_().m_82400_(1.0), this::foe)) {
                        if (!this.trampled.add(v.m_19879_()))
                            continue;
                        if (v.m_6469_(this.m_269291_().m_269333_(this), 20F)) {
                            v.m_147240_(2.0, -f.f_82479_, -f.f_82481_);
                            v.m_5997_(0, 0.5, 0);
                            v.f_19864_ = true;
                        }
                    }
                    if (this.t % 4 == 0)
                        sl.m_8767_(new BlockParticleOption(ParticleTypes.f_123794_, Blocks.f_220833_.m_49966_()),
                                this.m_20185_(), this.m_20186_() + 0.2, this.m_20189_(), 12, 1.2, 0.2, 1.2, 0.1);
                    // A wall or the arena's edge ends the charge early.
                    if (this.f_19862_ || (hasArena() && flat(this.m_20182_(), sphereCentre()) > FIELD - 1))
                        this.t = 34;
                }
            }
            case CALL -> {
                if (this.t == 30) {
                    if (this.shedding)
                        shedBark(sl);
                    int n = (phase2() ? 4 : 3);
                    for (int i = 0; i < n && nodes(sl).size() < MAX_NODES; i++)
                        summonNode(sl);
                    sound(SoundEvents.f_144206_, 2.5F, 0.6F);
                }
            }
            case RISE -> {
                if (this.t % 5 == 0)
                    sl.m_8767_(new BlockParticleOption(ParticleTypes.f_123794_, Blocks.f_220833_.m_49966_()),
                            this.m_20185_(), this.m_20186_() + 0.3, this.m_20189_(), 30, 2.0, 0.3, 2.0, 0.15);
                if (this.t == 48) {
                    sound(SoundEvents.f_11736_, 3.0F, 0.5F);
                    for (Player p : sl.m_6907_())
                        if (p.m_20280_(this) < 64 * 64)
                            p.m_5661_(Component.m_237113_("§2The Worldroot Titan awakens!"), false);
                }
            }
            default -> {
            }
        }
    }

    // ------------------------------------------------------------------ attacks

    /** Everything the titan fights: living, not itself or its roots, no creative or spectator. */
    boolean foe(LivingEntity e) {
        if (e == this || !e.m_6084_() || e instanceof WorldrootTitan || e instanceof RootNode)
            return false;
        return !(e instanceof Player p) || !(p.m_7500_() || p.m_5833_());
    }

    private List<LivingEntity> foes(ServerLevel sl, double r) {
        return sl.m_6443_(LivingEntity.class, this.m_20191_().m_82400_(r), x -> foe(x) && x.m_20270_(this) <= r + this.m_20205_() / 2);
    }

    private List<RootNode> nodes(ServerLevel sl) {
        return sl.m_6443_(RootNode.class, this.m_20191_().m_82400_(40), RootNode::m_6084_);
    }

    /** Damage and launch everything within {@code r} of {@code at}, with dust and a boom. */
    private void quake(ServerLevel sl, Vec3 at, double r, float dmg, double up, double kb) {
        for (LivingEntity v : sl.m_6443_(LivingEntity.class, new AABB(at, at).m_82377_(r, 3, r), this::foe)) {
            if (flat(v.m_20182_(), at) > r + v.m_20205_() / 2)
                continue;
            if (v.m_6469_(this.m_269291_().m_269333_(this), dmg)) {
                Vec3 k = new Vec3(v.m_20185_() - at.f_82479_, 0, v.m_20189_() - at.f_82481_);
                if (k.m_82556_() > 0.01) {
                    k = k.m_82541_();
                    v.m_147240_(kb, -k.f_82479_, -k.f_82481_);
                }
                v.m_5997_(0, up, 0);
                v.f_19864_ = true;
            }
        }
        sl.m_8767_(new BlockParticleOption(ParticleTypes.f_123794_, Blocks.f_50079_.m_49966_()),
                at.f_82479_, at.f_82480_ + 0.2, at.f_82481_, 80, r * 0.4, 0.3, r * 0.4, 0.25);
        sl.m_8767_(ParticleTypes.f_123813_, at.f_82479_, at.f_82480_ + 0.5, at.f_82481_, 2, 0.6, 0.2, 0.6, 0.0);
        sl.m_6263_(null, at.f_82479_, at.f_82480_, at.f_82481_, SoundEvents.f_11913_, SoundSource.HOSTILE, 2.0F, 0.5F);
    }

    /**
     * Hits foes within {@code range} whose direction lies within {@code half} degrees of the
     * facing; returns how many were hurt.
     */
    private int cone(ServerLevel sl, double range, double half, float dmg, double kb) {
        Vec3 f = fwd();
        int n = 0;
        for (LivingEntity v : sl.m_6443_(LivingEntity.class, this.m_20191_().m_82377_(range, 3, range), this::foe)) {
            Vec3 to = new Vec3(v.m_20185_() - this.m_20185_(), 0, v.m_20189_() - this.m_20189_());
            if (to.m_82553_() - v.m_20205_() / 2 - this.m_20205_() / 2 > range)
                continue;
            if (to.m_82556_() > 0.25 && Math.toDegrees(Math.acos(Mth.m_14008_(to.m_82541_().m_82526_(f), -1, 1))) > half)
                continue;
            if (v.m_6469_(this.m_269291_().m_269333_(this), dmg)) {
                n++;
                Vec3 k = to.m_82556_() > 0.01 ? to.m_82541_() : f;
                v.m_147240_(kb, -k.f_82479_, -k.f_82481_);
                v.f_19864_ = true;
            }
        }
        return n;
    }

    /** A root spike out of the ground at (x, z): its own code warns, bursts and vanishes. */
    private void spike(ServerLevel sl, double x, double z, float dmg, float size) {
        int y = sl.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) Math.floor(x), (int) Math.floor(z));
        // Never below the arena floor, nor far above the titan's feet (no spikes on the barrier).
        if (y > this.m_20186_() + 6)
            y = (int) Math.floor(this.m_20186_());
        RootSpike.at(sl, x, y, z, dmg * (phase2() ? 1.2F : 1F), size);
    }

    /**
     * Throws a Boulder from over the titan's head so that it lands on the target: flight time grows
     * with distance, and the upward speed makes up for the boulder's 0.05 gravity. {@code side}
     * shifts the aim sideways in blocks.
     */
    private void throwBoulder(ServerLevel sl, LivingEntity tg, double side) {
        Boulder b = new Boulder(Worldroot.BOULDER, sl);
        Vec3 f = fwd();
        Vec3 from = this.m_20182_().m_82520_(f.f_82479_ * 1.5, this.m_20206_() * 0.9, f.f_82481_ * 1.5);
        Vec3 to = tg.m_20182_().m_82520_(-f.f_82481_ * side, tg.m_20206_() * 0.5, f.f_82479_ * side);
        double dx = to.f_82479_ - from.f_82479_, dy = to.f_82480_ - from.f_82480_, dz = to.f_82481_ - from.f_82481_;
        double dist = Math.sqrt(dx * dx + dz * dz);
        double time = Math.max(10, dist / 1.1);
        b.m_6034_(from.f_82479_, from.f_82480_, from.f_82481_);
        b.m_5602_(this);
        b.damage = phase2() ? 20 : 16;
        b.m_20334_(dx / time, (dy + 0.5 * 0.05 * time * time) / time, dz / time);
        sl.m_7967_(b);
        sound(SoundEvents.f_11865_, 1.5F, 0.5F);
    }

    /** A Living Root grows out of the arena floor (or beside the titan without an arena). */
    private void summonNode(ServerLevel sl) {
        RootNode n = Worldroot.NODE.m_20615_(sl);
        if (n == null)
            return;
        Vec3 c = hasArena() ? sphereCentre() : this.m_20182_();
        double a = this.m_217043_().m_188500_() * Math.PI * 2;
        double r = hasArena() ? 7 + this.m_217043_().m_188500_() * 6 : 6 + this.m_217043_().m_188500_() * 4;
        double x = c.f_82479_ + Math.cos(a) * r, z = c.f_82481_ + Math.sin(a) * r;
        int y = sl.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) Math.floor(x), (int) Math.floor(z));
        n.m_7678_(x, y, z, this.m_217043_().m_188501_() * 360F, 0F);
        sl.m_7967_(n);
        sl.m_8767_(new BlockParticleOption(ParticleTypes.f_123794_, Blocks.f_220833_.m_49966_()), x, y + 0.5, z, 40, 0.6, 0.6, 0.6, 0.2);
    }

    /** Every 20 ticks each living root within 40 heals the titan by 2 and shows a green trail. */
    private void feed(ServerLevel sl) {
        List<RootNode> ns = nodes(sl);
        if (ns.isEmpty() || this.m_21223_() >= this.m_21233_())
            return;
        this.m_5634_(2F * ns.size());
        for (RootNode n : ns) {
            Vec3 a = n.m_20182_().m_82520_(0, 1.5, 0), b = this.m_20182_().m_82520_(0, this.m_20206_() * 0.5, 0);
            for (int i = 1; i < 6; i++) {
                Vec3 p = a.m_82549_(b.m_82546_(a).m_82490_(i / 6.0));
                sl.m_8767_(ParticleTypes.f_123748_, p.f_82479_, p.f_82480_, p.f_82481_, 1, 0.1, 0.1, 0.1, 0.0);
            }
        }
    }

    /** Phase 2: the bark armour falls away as Ancient Bark; the bare titan is softer but faster. */
    private void shedBark(ServerLevel sl) {
        this.f_19804_.m_135381_(PHASE2, true);
        AttributeInstance armor = this.m_21051_(Attributes.f_22284_);
        if (armor != null)
            armor.m_22100_(Math.max(0, armor.m_22115_() - 8));
        AttributeInstance speed = this.m_21051_(Attributes.f_22279_);
        if (speed != null)
            speed.m_22100_(speed.m_22115_() * 1.2);
        int n = 3 + this.m_217043_().m_188503_(3);
        for (int i = 0; i < n; i++) {
            ItemEntity it = this.m_19983_(new ItemStack(Worldroot.BARK));
            if (it != null) {
                double a = this.m_217043_().m_188500_() * Math.PI * 2;
                it.m_20334_(Math.cos(a) * 0.35, 0.45, Math.sin(a) * 0.35);
            }
        }
        sl.m_8767_(new BlockParticleOption(ParticleTypes.f_123794_, Blocks.f_50223_.m_49966_()),
                this.m_20185_(), this.m_20186_() + this.m_20206_() * 0.6, this.m_20189_(), 120, 1.5, 2.5, 1.5, 0.3);
        sound(SoundEvents.f_11913_, 2.5F, 0.4F);
        for (Player p : sl.m_6907_())
            if (p.m_20280_(this) < 64 * 64)
                p.m_5661_(Component.m_237113_("§6The titan's bark splits and falls away!"), true);
    }

    // ------------------------------------------------------------------ the barrier

    /** Walls the arena in: a ring of Worldroot Barrier 5 high at RING blocks, only over air or
     *  replaceable blocks. */
    private void raiseBarrier(ServerLevel sl) {
        if (!hasArena() || !this.barrier.isEmpty())
            return;
        BlockPos c = center();
        BlockState wall = Worldroot.BARRIER.m_49966_();
        int r = (int) Math.ceil(RING + 0.5);
        for (int dx = -r; dx <= r; dx++)
            for (int dz = -r; dz <= r; dz++) {
                double d = Math.sqrt(dx * dx + dz * dz);
                if (d < RING - 0.5 || d >= RING + 0.5)
                    continue;
                for (int dy = -1; dy <= 5; dy++) {
                    BlockPos p = c.m_7918_(dx, dy, dz);
                    BlockState s = sl.m_8055_(p);
                    if (s.m_60795_() || s.m_247087_()) {
                        sl.m_7731_(p, wall, 3);
                        this.barrier.add(p.m_121878_());
                    }
                }
            }
        sl.m_6263_(null, c.m_123341_() + 0.5, c.m_123342_(), c.m_123343_() + 0.5, SoundEvents.f_144206_, SoundSource.HOSTILE, 3.0F, 0.5F);
    }

    /** Takes down the barrier blocks this titan placed that are still barrier. */
    void lowerBarrier(ServerLevel sl) {
        for (long l : this.barrier) {
            BlockPos p = BlockPos.m_122022_(l);
            if (sl.m_8055_(p).m_60713_(Worldroot.BARRIER))
                sl.m_7731_(p, Blocks.f_50016_.m_49966_(), 3);
        }
        this.barrier.clear();
    }

    /** No one left to fight: the barrier falls and the titan sinks back into the earth. */
    private void sleep(ServerLevel sl) {
        lowerBarrier(sl);
        sl.m_8767_(new BlockParticleOption(ParticleTypes.f_123794_, Blocks.f_220833_.m_49966_()),
                this.m_20185_(), this.m_20186_() + 1, this.m_20189_(), 120, 2.0, 1.5, 2.0, 0.2);
        sound(SoundEvents.f_144206_, 2.0F, 0.4F);
        this.bossInfo.m_7706_();
        this.m_146870_();
    }

    // ------------------------------------------------------------------ damage, death and loot

    @Override
    public boolean m_6469_(DamageSource src, float amount) {
        if (invulnerable())
            return false;
        // Its own roots and boulders never hurt it, nor being wedged in blocks.
        if (src.m_276093_(DamageTypes.f_268612_) || src.m_276093_(DamageTypes.f_268671_)
                || src.m_7639_() instanceof WorldrootTitan || src.m_7640_() instanceof RootSpike)
            return false;
        return super.m_6469_(src, amount);
    }

    @Override
    public void m_6667_(DamageSource src) {
        super.m_6667_(src);
        if (this.m_9236_() instanceof ServerLevel sl) {
            lowerBarrier(sl);
            for (RootNode n : nodes(sl))
                n.m_6469_(this.m_269291_().m_269425_(), Float.MAX_VALUE);
            sl.m_8767_(ParticleTypes.f_123748_, this.m_20185_(), this.m_20186_() + 3, this.m_20189_(), 120, 2.0, 3.0, 2.0, 0.2);
            for (Player p : sl.m_6907_())
                if (p.m_20280_(this) < 64 * 64)
                    p.m_5661_(Component.m_237113_("§2The Worldroot Titan falls, and the roots fall silent."), false);
        }
    }

    @Override
    protected void m_7472_(DamageSource source, int looting, boolean recentlyHit) {
        super.m_7472_(source, looting, recentlyHit);
        // Its heart, and what bark it still wore.
        this.m_19983_(new ItemStack(Worldroot.CORE));
        this.m_19983_(new ItemStack(Worldroot.BARK, (phase2() ? 2 : 5) + this.m_217043_().m_188503_(3) + looting));
    }

    @Override
    protected SoundEvent m_7975_(DamageSource src) { return SoundEvents.f_12630_; }

    @Override
    protected SoundEvent m_5592_() { return SoundEvents.f_144206_; }

    @Override
    public boolean m_6785_(double dist) { return false; }

    @Override
    public boolean m_6094_() { return false; }

    @Override
    public void m_147240_(double strength, double x, double z) { }

    // ------------------------------------------------------------------ boss bar

    @Override
    public void m_6457_(ServerPlayer player) {
        super.m_6457_(player);
        this.bossInfo.m_6543_(player);
    }

    @Override
    public void m_6452_(ServerPlayer player) {
        super.m_6452_(player);
        this.bossInfo.m_6539_(player);
    }

    // ------------------------------------------------------------------ saving

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128356_("Center", center().m_121878_());
        tag.m_128379_("Phase2", phase2());
        long[] b = new long[this.barrier.size()];
        for (int i = 0; i < b.length; i++)
            b[i] = this.barrier.get(i);
        tag.m_128388_("Barrier", b);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        this.f_19804_.m_135381_(CENTER, BlockPos.m_122022_(tag.m_128454_("Center")));
        this.f_19804_.m_135381_(PHASE2, tag.m_128471_("Phase2"));
        this.barrier.clear();
        for (long l : tag.m_128467_("Barrier"))
            this.barrier.add(l);
    }

    // ------------------------------------------------------------------ helpers

    private void sound(SoundEvent e, float vol, float pitch) {
        this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), e, SoundSource.HOSTILE, vol, pitch);
    }

    private void face(LivingEntity tg) {
        double dx = tg.m_20185_() - this.m_20185_(), dz = tg.m_20189_() - this.m_20189_();
        float yaw = (float) (Mth.m_14136_(dz, dx) * 57.295776F) - 90F;
        this.m_146922_(yaw);
        this.f_20883_ = yaw;
        this.f_20885_ = yaw;
    }

    /** Unit vector along the titan's facing, level with the ground. */
    private Vec3 fwd() {
        float r = this.m_146908_() * 0.017453292F;
        return new Vec3(-Math.sin(r), 0, Math.cos(r));
    }

    private static double flat(Vec3 a, Vec3 b) {
        double dx = a.f_82479_ - b.f_82479_, dz = a.f_82481_ - b.f_82481_;
        return Math.sqrt(dx * dx + dz * dz);
    }
}
