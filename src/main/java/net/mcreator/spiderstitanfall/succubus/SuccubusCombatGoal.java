/*
 * Runs a boss's combat loop: each m_8037_ call first advances lingering ring and fire-line hazards
 * and counts down per-action cooldowns, then either steps the running timed action or, when idle,
 * stalks the target, tries a fire cast, or picks a random ready action. Action ids 1–7 index DUR,
 * CD and cds, and run dispatches on the current id and the step counter t, firing effects at fixed
 * step numbers. The phase2 and enraged states scale cooldowns, pauses and damage. Summons carry
 * the succubus's m_20148_ value under SuccubusMinionOf, which minions(), hasLesserQueen and
 * tickEffects match through SuccubusBoss.minionOwner.
 */
package net.mcreator.spiderstitanfall.succubus;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

import net.mcreator.spiderstitanfall.entity.SuccubusEntity;
import net.mcreator.spiderstitanfall.init.SpidersTitanfallModEntities;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.projectile.SmallFireball;
import net.minecraft.world.phys.Vec3;

/**
 * Succubus boss AI with seven timed actions and two thresholds:
 * <ul>
 *   <li><b>Phase 2</b> (below 50 % HP; invulnerable ~1.5 s, summons a second retinue) →
 *       faster recovery, a second wave ring, <i>Infernal Rain</i> (fireball rain over the target)
 *       and <i>Drain</i>.</li>
 *   <li><b>Enrage</b> (&lt;25 % HP) → every cooldown trimmed 40 %, harder hits.</li>
 * </ul>
 */
public class SuccubusCombatGoal extends Goal {

    /**
     * Distance scale for most ranges; for example, the cleave reach 3.6*K is 11.52 and the rift
     * window 5*K to 12.5*K is 16 to 40.
     */
    static final double K = 3.2;

    /**
     * Id 0 means idle. Each id also indexes DUR, CD and cds, and is the animation id passed to
     * SuccubusAnimMessage.send.
     */
    public static final int CLEAVE = 1, RIFT = 2, SUMMON = 3, WAVE = 4, RAIN = 5, DRAIN = 6, PHASE = 7;
    /**
     * Number of steps each action runs before it ends; index 0 is a placeholder. For example,
     * CLEAVE runs t = 0..33.
     */
    static final int[] DUR = {0, 34, 28, 44, 36, 44, 60, 50};
    /**
     * Base cooldowns that start scales. PHASE has 0 because the health check starts it and it is
     * never in the random pick.
     */
    static final int[] CD  = {0, 50, 110, 420, 160, 220, 260, 0};

    private final SuccubusEntity succubus;
    /**
     * action is the running id (0 idle) and t its step. gap is the number of idle steps spent
     * stalking before the next choice, so the first choice waits 40 steps.
     */
    private int action; private int t; private int gap = 40;
    /**
     * Remaining cooldown for each action id, decremented every step down to 0. It has eight slots
     * so ids 1..7 index it directly.
     */
    private final int[] cds = new int[8];
    /**
     * phase2 is only ever set, never cleared. greeted makes the intro line play once.
     */
    private boolean phase2, phaseDone, greeted;
    private Vec3 riftTo;
    /**
     * A negative starting radius delays a ring: it grows 0.7 per step and is skipped until
     * positive, so -2.5 first shows after four steps.
     */
    private final List<double[]> rings = new ArrayList<>();     // Wave: {x,y,z,radius,age}
    private final List<double[]> fireLine = new ArrayList<>();  // Cleave: {x,y,z,ticks left}

    public SuccubusCombatGoal(SuccubusEntity succubus) {
        this.succubus = succubus;
        // Passes the MOVE and LOOK flags to m_7021_.
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    /**
     * True for steps 0..29 of the 50-step PHASE action.
     */
    public boolean invulnerable() { return this.action == PHASE && this.t < 30; }

    public boolean m_8036_() { return this.succubus.m_5448_() != null && this.succubus.m_5448_().m_6084_(); }
    /**
     * Keeps running while an action is mid-way even after the target is lost, so the action
     * reaches its DUR and resets itself.
     */
    public boolean m_8045_() { return this.action != 0 || this.m_8036_(); }
    public boolean m_183429_() { return true; }

    /**
     * Only an active action is cleared. Animation id 0 is the same id sent when an action finishes
     * normally.
     */
    public void m_8041_() {
        if (this.action != 0) { this.action = 0; SuccubusAnimMessage.send(this.succubus, 0); }
    }

    /**
     * The cast assumes server-side use, which the particle calls through lvl() rely on.
     */
    private ServerLevel lvl() { return (ServerLevel) this.succubus.m_9236_(); }
    private void sound(net.minecraft.sounds.SoundEvent e, float vol, float pitch) {
        this.succubus.m_9236_().m_6263_(null, this.succubus.m_20185_(), this.succubus.m_20186_(), this.succubus.m_20189_(),
                e, net.minecraft.sounds.SoundSource.HOSTILE, vol, pitch);
    }
    /**
     * Strictly below a quarter of m_21233_; for example, with 400 there it holds below 100.
     */
    private boolean enraged() { return this.succubus.m_21223_() < this.succubus.m_21233_() * 0.25f; }

    /**
     * Resets t and sets the cooldown, with enrage taking precedence over phase 2. For example,
     * CLEAVE's 50 becomes 30 when enraged, 40 in phase 2 and 50 otherwise.
     */
    private void start(int a) {
        this.action = a; this.t = 0;
        this.cds[a] = (int) (CD[a] * (enraged() ? 0.6 : (phase2 ? 0.8 : 1.0)));
        this.succubus.m_21573_().m_26573_();
        SuccubusAnimMessage.send(this.succubus, a);
        // Picks the voice line by action id; PHASE uses the loudest volume.
        switch (a) {
            case 1, 4 -> SuccubusVoice.say(this.succubus, SuccubusVoice.ATTACK, 3f);
            case 2 -> SuccubusVoice.say(this.succubus, SuccubusVoice.RIFT, 3f);
            case 3 -> SuccubusVoice.say(this.succubus, SuccubusVoice.SUMMON, 3.5f);
            case 5, 6 -> SuccubusVoice.say(this.succubus, SuccubusVoice.SPELL, 3f);
            case 7 -> SuccubusVoice.say(this.succubus, SuccubusVoice.PHASE, 4f);
        }
    }

    /** Angle of the i-th of three summons, 120° apart, offset per entity id. */
    public static double summonAngle(int entityId, int i) {
        // i*120° in radians plus entityId % 6 added as radians. For example, id 14 and i=1 give
        // 2.094+2 = 4.094. Java's % keeps the sign, so a negative id gives an offset down to -5.
        return (i * Math.PI * 2 / 3) + (entityId % 6);
    }

    @Override
    public void m_8037_() {
        // Effects and cooldowns advance every step, including during actions and stalking.
        LivingEntity tg = this.succubus.m_5448_();
        tickEffects();
        for (int i = 0; i < this.cds.length; i++) if (this.cds[i] > 0) this.cds[i]--;

        // Phase 2 only begins while idle, so an action already underway finishes first. PHASE then
        // runs through the action branch like any other id.
        if (!this.phase2 && this.succubus.m_21223_() < this.succubus.m_21233_() * 0.5f && this.action == 0) {
            this.phase2 = true;
            start(PHASE);
        }

        // RIFT is excluded from auto-facing because it moves the succubus and calls face itself.
        // run sees t before the increment, so t=0 is its first step.
        if (this.action != 0) {
            if (tg != null && this.action != RIFT) face(tg);
            run(tg);
            if (++this.t >= DUR[this.action]) {
                this.action = 0;
                // The pause before the next choice is 18–37 when enraged, 26–45 in phase 2 and
                // 34–53 otherwise, with the random term drawn from m_188503_(20).
                this.gap = (enraged() ? 18 : (phase2 ? 26 : 34)) + this.succubus.m_217043_().m_188503_(20);
                // A random roll over three values sometimes reverses the circling direction stalk
                // uses.
                if (this.succubus.m_217043_().m_188503_(3) == 0) this.circleDir = -this.circleDir;
                SuccubusAnimMessage.send(this.succubus, 0);
            }
            // Returning here stops a new action from being chosen in the same step one ended.
            return;
        }

        // A target that SuccubusBoss.prey rejects is cleared with m_6710_(null).
        if (tg != null && !SuccubusBoss.prey(tg)) { this.succubus.m_6710_(null); return; }
        if (tg == null) return;
        // The intro plays on the first idle step with a target. Later, a random roll over 320
        // values occasionally picks a taunt or laugh.
        if (!this.greeted) { this.greeted = true; SuccubusVoice.say(this.succubus, SuccubusVoice.INTRO, 4f); }
        else if (this.succubus.m_217043_().m_188503_(320) == 0)
            SuccubusVoice.say(this.succubus, this.succubus.m_217043_().m_188499_() ? SuccubusVoice.TAUNT : SuccubusVoice.LAUGH, 3f);
        this.succubus.m_21563_().m_24960_(tg, 30f, 30f);
        // d measures from her edge rather than her centre and is floored at 0; for example, a
        // distance of 10 with a width of 2 gives 9.
        double d = Math.max(0f, this.succubus.m_20270_(tg) - this.succubus.m_20205_() / 2.0f);

        // While gap counts down, she only circles, and fire casts and actions wait.
        if (this.gap > 0) { this.gap--; stalk(tg, d); return; }

        // sustained-pressure fire casts between combo actions
        if (this.fireCd > 0) this.fireCd--;
        // A fire cast needs fireCd spent, d under 34, m_142582_(tg) true and a one-in-three roll.
        if (this.fireCd <= 0 && d < 34 && this.succubus.m_142582_(tg) && this.succubus.m_217043_().m_188503_(3) == 0) {
            // Close range (d < 7) draws from 1, 3 and 4. Otherwise the repeated 0 weights that id
            // at 2/3 before phase 2 and 1/2 after.
            int[] pool = d < 7 ? new int[]{1, 3, 4} : (phase2 ? new int[]{0, 0, 2, 4} : new int[]{0, 0, 2});
            face(tg);
            // Only a successful cast sets fireCd and a short gap of 14–23. A failed cast falls
            // through to action selection in the same step.
            if (SuccubusFire.cast(this.succubus, tg, pool[this.succubus.m_217043_().m_188503_(pool.length)])) {
                this.succubus.m_6674_(net.minecraft.world.InteractionHand.MAIN_HAND);   // cast swing
                this.fireCd = enraged() ? 50 : (phase2 ? 70 : 100);
                this.gap = 14 + this.succubus.m_217043_().m_188503_(10);
                return;
            }
        }

        // Each ready action whose range test passes joins the pool, and one is picked uniformly.
        // For example, at d=20 RIFT (16–40) and WAVE (<28.8) qualify but CLEAVE (<11.52) does not.
        List<Integer> opts = new ArrayList<>();
        if (d < 3.6 * K && this.cds[CLEAVE] <= 0) opts.add(CLEAVE);
        if (d > 5 * K && d < 12.5 * K && this.cds[RIFT] <= 0) opts.add(RIFT);
        // SUMMON is offered only while fewer than 4 owned minions are near, or fewer than 7 in
        // phase 2.
        if (this.cds[SUMMON] <= 0 && minions() < (phase2 ? 7 : 4)) opts.add(SUMMON);
        if (d < 9 * K && this.cds[WAVE] <= 0) opts.add(WAVE);
        if (phase2 && d < 15 * K && this.cds[RAIN] <= 0) opts.add(RAIN);
        // DRAIN uses a fixed 30 rather than a multiple of K, and also needs m_142582_(tg).
        if (phase2 && d < 30 && this.cds[DRAIN] <= 0 && this.succubus.m_142582_(tg)) opts.add(DRAIN);

        // With nothing ready, she closes in beyond 2.6*K (8.32), faster when enraged, and
        // otherwise stops.
        if (!opts.isEmpty()) start(opts.get(this.succubus.m_217043_().m_188503_(opts.size())));
        else if (d > 2.6 * K) this.succubus.m_21573_().m_5624_(tg, enraged() ? 1.35 : 1.15);
        else this.succubus.m_21573_().m_26573_();
    }

    /**
     * Sign of the sideways input in stalk. It flips at the end of an action or at random when
     * f_19862_ is set.
     */
    private int circleDir = 1;
    /**
     * Counts down only on idle steps after gap has run out, so the first fire cast waits at least
     * 60 of those.
     */
    private int fireCd = 60;

    /** Circles the target between actions, backing off inside {@code 4.2*K} and closing in beyond {@code 7.5*K}. */
    private void stalk(LivingEntity tg, double d) {
        this.succubus.m_21573_().m_26573_();
        face(tg);
        // Backs off inside 13.44, advances beyond 24 and holds between. The sideways input is
        // always 0.55 in the circleDir direction.
        float fwd = d < 4.2 * K ? -0.55f : d > 7.5 * K ? 0.5f : 0f;
        if (this.succubus.f_19862_ && this.succubus.m_217043_().m_188503_(10) == 0) this.circleDir = -this.circleDir;
        this.succubus.m_21566_().m_24988_(fwd, 0.55f * this.circleDir);
    }

    private void face(LivingEntity tg) {
        double dx = tg.m_20185_() - this.succubus.m_20185_(), dz = tg.m_20189_() - this.succubus.m_20189_();
        // atan2(dz, dx) converted to degrees (×180/π) minus 90. A target straight along +z gives
        // 90-90 = 0, the yaw at which fwd() points to +z.
        float yaw = (float) (net.minecraft.util.Mth.m_14136_(dz, dx) * 57.295776f) - 90f;
        // All three rotation values are set to the same yaw so they agree.
        this.succubus.m_146922_(yaw); this.succubus.f_20883_ = yaw; this.succubus.f_20885_ = yaw;
    }

    private Vec3 fwd() {
        // Converts yaw from degrees to radians (×π/180). (-sin, 0, cos) is a horizontal unit
        // vector matching face, so yaw 0 gives (0,0,1).
        float r = this.succubus.m_146908_() * 0.017453292f;
        return new Vec3(-Math.sin(r), 0, Math.cos(r));
    }

    /**
     * Excludes herself, anything SuccubusBoss.minionOwner ties to her, and anything prey rejects.
     */
    private boolean foe(LivingEntity q) {
        return q != this.succubus && !this.succubus.m_20148_().equals(SuccubusBoss.minionOwner(q)) && SuccubusBoss.prey(q);
    }

    /**
     * Cone attack. Candidates in a box grown by range horizontally and 2 vertically are kept when
     * their horizontal distance minus half their width is within range and their bearing is within
     * half degrees of forward. For example, half 70 covers a 140° arc and 180 covers every
     * direction.
     */
    private int hit(double range, double half, float dmg, double kb) {
        Vec3 f = fwd(); int n = 0;
        for (LivingEntity v : this.succubus.m_9236_().m_6443_(LivingEntity.class,
                this.succubus.m_20191_().m_82377_(range, 2, range), this::foe)) {
            Vec3 to = new Vec3(v.m_20185_() - this.succubus.m_20185_(), 0, v.m_20189_() - this.succubus.m_20189_());
            if (to.m_82553_() - v.m_20205_() / 2.0 > range) continue;
            // Targets within 0.5 horizontally skip the angle test. The clamp keeps acos from
            // receiving a rounded dot product just outside [-1, 1].
            if (to.m_82556_() > 0.25 && Math.toDegrees(Math.acos(Mth.m_14008_(to.m_82541_().m_82526_(f), -1, 1))) > half) continue;
            // Damage is ×1.2 when enraged. Knockback and the count apply only when m_6469_ returns
            // true. The push direction falls back to forward when the victim is almost centred.
            if (v.m_6469_(this.succubus.m_269291_().m_269333_(this.succubus), dmg * (enraged() ? 1.2f : 1f))) {
                n++; Vec3 k = to.m_82556_() > 0.01 ? to.m_82541_() : f;
                v.m_147240_(kb, -k.f_82479_, -k.f_82481_); v.f_19864_ = true;
            }
        }
        return n;
    }

    /**
     * Purple dust at scale 1.6, shared by portalBurst and the drain tether.
     */
    private static final DustParticleOptions RIFT_DUST = new DustParticleOptions(new org.joml.Vector3f(0.6f, 0.15f, 0.9f), 1.6f);

    /**
     * Three particle sets 1 above p with integer-divided counts; for example, n=60 gives 60, 30
     * and 20.
     */
    private void portalBurst(Vec3 p, int n) {
        lvl().m_8767_(ParticleTypes.f_123760_, p.f_82479_, p.f_82480_ + 1.0, p.f_82481_, n, 0.4, 0.9, 0.4, 0.6);
        lvl().m_8767_(ParticleTypes.f_123789_, p.f_82479_, p.f_82480_ + 1.0, p.f_82481_, n / 2, 0.3, 0.8, 0.3, 0.05);
        lvl().m_8767_(RIFT_DUST, p.f_82479_, p.f_82480_ + 1.0, p.f_82481_, n / 3, 0.4, 0.9, 0.4, 0.0);
    }

    /**
     * Effects are keyed to exact t values, so each one fires once per action run.
     */
    private void run(LivingEntity tg) {
        Vec3 f = fwd();
        switch (this.action) {
            case CLEAVE -> {
                // Three lunges at t 6, 14 and 24, each adding 1.12×forward to velocity. Hits at t
                // 8 and 16 reach 10.88 within 70°.
                if (this.t == 6 || this.t == 14 || this.t == 24) this.succubus.m_20256_(this.succubus.m_20184_().m_82549_(f.m_82490_(1.1199999999999999)));
                if (this.t == 8 || this.t == 16) { hit(3.4 * K, 70, 13, 0.5); sound(SoundEvents.f_12317_, 1.2f, 0.7f); lvl().m_8767_(ParticleTypes.f_123766_, this.succubus.m_20185_() + f.f_82479_ * 1.5, this.succubus.m_20186_() + 1.1, this.succubus.m_20189_() + f.f_82481_ * 1.5, 1, 0, 0, 0, 0); }
                // The finisher reaches 11.52 within 45° for 19. It lays eight fire points 2.5
                // apart out to 20, lasting 42..56 steps (40+2i), so far points outlast near ones.
                if (this.t == 26) {
                    hit(3.6 * K, 45, 19, 1.0);
                    sound(SoundEvents.f_12288_, 0.5f, 1.8f);
                    for (int i = 1; i <= 8; i++) fireLine.add(new double[]{this.succubus.m_20185_() + f.f_82479_ * i * 2.5, this.succubus.m_20186_(), this.succubus.m_20189_() + f.f_82481_ * i * 2.5, 40 + i * 2});
                }
            }
            case RIFT -> {
                // The burst marks the departure spot at t=1. The jump comes at t=10 and the strike
                // at t=16.
                if (this.t == 1) { portalBurst(this.succubus.m_20182_(), 60); sound(SoundEvents.f_11852_, 1.2f, 0.6f); }
                if (this.t == 10 && tg != null) {
                    // Flattens the target's m_20154_ vector, normalizes it and scales it by
                    // -2.2*K, placing the spot 7.04 behind the target.
                    Vec3 behind = tg.m_20182_().m_82549_(tg.m_20154_().m_82542_(1, 0, 1).m_82541_().m_82490_(-2.2 * K));
                    net.minecraft.core.BlockPos bp = net.minecraft.core.BlockPos.m_274446_(behind);
                    // If the block there or the one above fails m_60795_, she uses the point 1.5
                    // along +x from the target instead.
                    if (!this.succubus.m_9236_().m_8055_(bp).m_60795_() || !this.succubus.m_9236_().m_8055_(bp.m_7494_()).m_60795_())
                        behind = tg.m_20182_().m_82520_(1.5, 0, 0);
                    portalBurst(behind, 60);
                    this.succubus.m_6021_(behind.f_82479_, behind.f_82480_, behind.f_82481_);
                    face(tg);
                    sound(SoundEvents.f_11852_, 1.2f, 0.8f);
                }
                // The strike after the jump reaches 11.52 within 60° for 17.
                if (this.t == 16) { if (tg != null) face(tg); hit(3.6 * K, 60, 17, 0.9); sound(SoundEvents.f_12316_, 1.2f, 0.6f); }
            }
            case SUMMON -> {
                // Particles 16 above her at t = 0, 3, ..., 21, eight bursts in all.
                if (this.t < 24 && this.t % 3 == 0)
                    lvl().m_8767_(ParticleTypes.f_123760_, this.succubus.m_20185_(), this.succubus.m_20186_() + 16, this.succubus.m_20189_(), 12, 0.2, 0.3, 0.2, 0.8);
                if (this.t == 10) sound(SoundEvents.f_12286_, 2f, 0.6f);
                if (this.t == 24) {
                    sound(SoundEvents.f_12563_, 0.6f, 1.6f);
                    lvl().m_8767_(ParticleTypes.f_123745_, this.succubus.m_20185_(), this.succubus.m_20186_() + 0.1, this.succubus.m_20189_(), 60, 1.5, 0.05, 1.5, 0.05);
                    SuccubusVoice.say(this.succubus, SuccubusVoice.LAUGH, 3.5f);
                    // At t=24 three summons are placed 3.5*K = 11.2 out at summonAngle positions,
                    // with slots 0..2. Only slot 0 can roll the Lesser Lava Queen in
                    // specialMinion.
                    for (int i = 0; i < 3; i++) {
                        double a = summonAngle(this.succubus.m_19879_(), i);
                        Vec3 p = this.succubus.m_20182_().m_82520_(Math.cos(a) * 3.5 * K, 0, Math.sin(a) * 3.5 * K);
                        summonAt(p, i);
                    }
                }
            }
            case WAVE -> {
                // A 0.55 upward push at t=6. At t=18 come the ring(s) and an immediate all-around
                // hit of 2.8*K = 8.96 for 16.
                if (this.t == 6) this.succubus.m_20256_(this.succubus.m_20184_().m_82520_(0, 0.55, 0));
                if (this.t == 18) {
                    sound(SoundEvents.f_11913_, 1.2f, 0.7f); sound(SoundEvents.f_11874_, 1.5f, 0.5f);
                    rings.add(new double[]{this.succubus.m_20185_(), this.succubus.m_20186_(), this.succubus.m_20189_(), 0.8, 0});
                    if (phase2) rings.add(new double[]{this.succubus.m_20185_(), this.succubus.m_20186_(), this.succubus.m_20189_(), -2.5, 0}); // second wave in phase 2
                    hit(8.959999999999999, 180, 16, 1.2);
                }
            }
            case RAIN -> {
                // The centre follows the target's current position each step. Warnings fall on
                // even t below 14, which gives seven bursts.
                if (tg == null) return;
                Vec3 c = tg.m_20182_();
                if (this.t < 14 && this.t % 2 == 0) lvl().m_8767_(ParticleTypes.f_123760_, c.f_82479_, c.f_82480_ + 14, c.f_82481_, 30, 2, 0.3, 2, 0.4);
                if (this.t == 6) sound(SoundEvents.f_11924_, 1.5f, 0.8f);
                // Fireballs fall at t = 15, 18, ..., 36, eight in all. Each is offset by
                // (roll-0.5)*7 on x and z, 14 above the target, and the sound plays at t = 18, 27
                // and 36.
                if (this.t >= 14 && this.t <= 38 && this.t % 3 == 0) {
                    double ox = (this.succubus.m_217043_().m_188500_() - 0.5) * 7, oz = (this.succubus.m_217043_().m_188500_() - 0.5) * 7;
                    SmallFireball fb = new SmallFireball(this.succubus.m_9236_(), this.succubus, 0, -1, 0);
                    fb.m_6034_(c.f_82479_ + ox, c.f_82480_ + 14, c.f_82481_ + oz);
                    // The downward speed is set explicitly after construction.
                    fb.m_20334_(0, -1.1, 0);
                    this.succubus.m_9236_().m_7967_(fb);
                    if (this.t % 9 == 0) sound(SoundEvents.f_11923_, 1.0f, 0.9f);
                }
            }
            case DRAIN -> {
                // Pulses come at t = 10, 15, ..., 55, ten at most within DUR 60.
                if (tg == null) return;
                if (this.t >= 10 && this.t % 5 == 0) {
                    // Losing sight or exceeding 32 sets t to DUR, so the increment after run ends
                    // the action in this step. The return also skips that step's beam.
                    if (!this.succubus.m_142582_(tg) || this.succubus.m_20270_(tg) > 32) { this.t = DUR[DRAIN]; return; }
                    // Each pulse deals 3 (4 when enraged), calls m_5634_(7) on her, and pulls the
                    // target 0.25 toward her with a 0.02 lift.
                    tg.m_6469_(this.succubus.m_269291_().m_269104_(this.succubus, this.succubus), enraged() ? 4 : 3);
                    this.succubus.m_5634_(7);
                    Vec3 pull = this.succubus.m_20182_().m_82546_(tg.m_20182_()).m_82541_().m_82490_(0.25);
                    tg.m_5997_(pull.f_82479_, 0.02, pull.f_82481_); tg.f_19864_ = true;
                    tg.m_7292_(new net.minecraft.world.effect.MobEffectInstance(net.minecraft.world.effect.MobEffects.f_19613_, 60, 0));
                    sound(SoundEvents.f_12404_, 1.5f, 0.6f);
                }
                if (this.t >= 8) { // drain beam (particle tether)
                    // Fifteen evenly spaced points run from 9 above her to 60 % of the target's
                    // height, alternating two particle types.
                    Vec3 a = this.succubus.m_20182_().m_82520_(0, 9, 0), b = tg.m_20182_().m_82520_(0, tg.m_20206_() * 0.6, 0);
                    for (int i = 0; i <= 14; i++) {
                        Vec3 p = a.m_82549_(b.m_82546_(a).m_82490_(i / 14.0));
                        lvl().m_8767_(i % 2 == 0 ? ParticleTypes.f_123746_ : RIFT_DUST, p.f_82479_, p.f_82480_, p.f_82481_, 1, 0.05, 0.05, 0.05, 0);
                    }
                }
            }
            case PHASE -> {
                // The burst comes at t=1. The blast at t=28 lands while invulnerable() still
                // holds, since it ends at t=30.
                if (this.t == 1) {
                    sound(SoundEvents.f_11894_, 1.2f, 1.5f);
                    portalBurst(this.succubus.m_20182_(), 120);
                }
                if (this.t == 28) {
                    sound(SoundEvents.f_11913_, 2f, 0.6f);
                    // Every foe in a box grown by 8*K = 25.6 takes 10 and is knocked 2.2 away from
                    // her, with no cone or distance check.
                    for (LivingEntity v : this.succubus.m_9236_().m_6443_(LivingEntity.class,
                            this.succubus.m_20191_().m_82400_(8 * K), this::foe)) {
                        Vec3 k = v.m_20182_().m_82546_(this.succubus.m_20182_()).m_82541_();
                        v.m_6469_(this.succubus.m_269291_().m_269333_(this.succubus), 10);
                        v.m_147240_(2.2, -k.f_82479_, -k.f_82481_); v.f_19864_ = true;
                    }
                    rings.add(new double[]{this.succubus.m_20185_(), this.succubus.m_20186_(), this.succubus.m_20189_(), 0.8, 0});
                    // Two effects lasting 12000 steps are applied once, when phase 2 is entered.
                    this.succubus.m_7292_(new net.minecraft.world.effect.MobEffectInstance(net.minecraft.world.effect.MobEffects.f_19596_, 12000, 0, false, false));
                    this.succubus.m_7292_(new net.minecraft.world.effect.MobEffectInstance(net.minecraft.world.effect.MobEffects.f_19600_, 12000, 0, false, false));
                    // Fixed angles of 0°, 120° and 240° at 4*K = 12.8. Slots 1..3 mean
                    // specialMinion never yields the queen here.
                    for (int i = 0; i < 3; i++) { // the second retinue
                        double a = i * Math.PI * 2 / 3;
                        summonAt(this.succubus.m_20182_().m_82520_(Math.cos(a) * 4 * K, 0, Math.sin(a) * 4 * K), i + 1);
                    }
                }
            }
        }
    }

    /**
     * Counts owned mobs in a box grown by 40, with no alive check, unlike hasLesserQueen.
     */
    private int minions() {
        return this.succubus.m_9236_().m_6443_(net.minecraft.world.entity.Mob.class, this.succubus.m_20191_().m_82400_(40.0),
                q -> this.succubus.m_20148_().equals(SuccubusBoss.minionOwner(q))).size();
    }

    /** Special summon in place of a vanilla minion — null when the roll picks none. */
    private net.minecraft.world.entity.Mob specialMinion(int slot) {
        // One roll from 0 to 99 decides every branch. In phase 2: slot 0 under 30 with no living
        // queen gives the queen; otherwise under 50 gives a dragonate, 50–69 a syndicate and the
        // rest null. Before phase 2, only under 25 gives a syndicate.
        int r = this.succubus.m_217043_().m_188503_(100);
        if (phase2 && slot == 0 && r < 30 && !hasLesserQueen()) {
            var q = SpidersTitanfallModEntities.LAVA_TITAN.get().m_20615_(this.succubus.m_9236_());
            // If creation returns null, the null return lets summonAt fall back to the random
            // table.
            if (q != null) {
                q.m_21051_(net.minecraft.world.entity.ai.attributes.Attributes.f_22276_).m_22100_(220);
                q.m_21051_(net.minecraft.world.entity.ai.attributes.Attributes.f_22281_).m_22100_(8);
                q.m_21153_(220);
                q.m_6593_(net.minecraft.network.chat.Component.m_237113_("Lesser Lava Queen"));
                q.getPersistentData().m_128379_("LesserQueen", true);
            }
            return q;
        }
        // A dragonate is returned even when it is not a SummonEntity, just without setup(4).
        if (phase2 && r < 50) { var d = (net.minecraft.world.entity.Mob) net.mcreator.spiderstitanfall.races.summon.Summons.TYPES.get(net.mcreator.spiderstitanfall.races.summon.SummonKind.DRAGONATE).m_20615_(this.succubus.m_9236_());
            if (d instanceof net.mcreator.spiderstitanfall.races.summon.SummonEntity se) se.setup(4); return d; }
        if (r < (phase2 ? 70 : 25)) {
            var sy = (net.minecraft.world.entity.Mob) net.mcreator.spiderstitanfall.races.summon.Summons.WILD_SYNDICATE.m_20615_(this.succubus.m_9236_());
            if (sy instanceof net.mcreator.spiderstitanfall.races.summon.SummonEntity se) se.setup(phase2 ? 5 : 3); return sy;
        }
        return null;
    }

    /**
     * Looks for any living LavaTitanEntity she owns within a box grown by 64.
     */
    private boolean hasLesserQueen() {
        return !this.succubus.m_9236_().m_6443_(net.mcreator.spiderstitanfall.entity.LavaTitanEntity.class, this.succubus.m_20191_().m_82400_(64),
                q -> q.m_6084_() && this.succubus.m_20148_().equals(SuccubusBoss.minionOwner(q))).isEmpty();
    }

    private void summonAt(Vec3 p, int i) {
        net.minecraft.core.BlockPos bp = net.minecraft.core.BlockPos.m_274446_(p);
        // Ground height at the point's x and z. If it differs from her y by more than 4, her own y
        // is used instead.
        int y = this.succubus.m_9236_().m_6924_(net.minecraft.world.level.levelgen.Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, bp.m_123341_(), bp.m_123343_());
        if (Math.abs(y - this.succubus.m_20186_()) > 4) y = (int) this.succubus.m_20186_();
        Vec3 at = new Vec3(p.f_82479_, y, p.f_82481_);

        net.minecraft.world.entity.Mob special = specialMinion(i);
        if (special != null) {
            // A flying SummonEntity spawns 2 higher and the queen gets a larger burst. Each
            // special gets the owner tag, her target and m_21530_ before m_7967_ adds it.
            special.m_7678_(at.f_82479_, at.f_82480_ + (special instanceof net.mcreator.spiderstitanfall.races.summon.SummonEntity se && se.kind.flying ? 2 : 0),
                    at.f_82481_, this.succubus.m_217043_().m_188501_() * 360f, 0);
            special.getPersistentData().m_128362_("SuccubusMinionOf", this.succubus.m_20148_());
            special.m_6710_(this.succubus.m_5448_());
            special.m_21530_();
            this.succubus.m_9236_().m_7967_(special);
            portalBurst(at, special instanceof net.mcreator.spiderstitanfall.entity.LavaTitanEntity ? 120 : 70);
            lvl().m_8767_(ParticleTypes.f_123756_, at.f_82479_, at.f_82480_ + 0.5, at.f_82481_, 20, 0.8, 0.3, 0.8, 0);
            this.succubus.m_9236_().m_6263_(null, at.f_82479_, at.f_82480_, at.f_82481_, SoundEvents.f_12287_, net.minecraft.sounds.SoundSource.HOSTILE, 0.4f, 0.9f);
            return;
        }

        // A roll from 0 to 9 weights the table: in phase 2 the shares are 3, 2, 2, 2 and 1 out of
        // 10, before it 4, 3 and 3.
        int r = this.succubus.m_217043_().m_188503_(10);
        net.minecraft.world.entity.EntityType<? extends net.minecraft.world.entity.Mob> type;
        if (phase2) type = r < 3 ? net.minecraft.world.entity.EntityType.f_20497_
                : r < 5 ? net.minecraft.world.entity.EntityType.f_20512_
                : r < 7 ? net.minecraft.world.entity.EntityType.f_20551_
                : r < 9 ? net.minecraft.world.entity.EntityType.f_20468_ : net.minecraft.world.entity.EntityType.f_20453_;
        else type = r < 4 ? net.minecraft.world.entity.EntityType.f_20497_
                : r < 7 ? net.minecraft.world.entity.EntityType.f_20551_ : net.minecraft.world.entity.EntityType.f_20468_;
        // f_20453_ is kept only where m_45527_ holds at the point, else f_20551_ is used. When
        // kept it spawns 6 higher.
        if (type == net.minecraft.world.entity.EntityType.f_20453_) {
            if (!this.succubus.m_9236_().m_45527_(bp)) type = net.minecraft.world.entity.EntityType.f_20551_; // only under open sky
        }
        var m = type.m_20615_(this.succubus.m_9236_());
        if (m == null) return;
        m.m_7678_(at.f_82479_, at.f_82480_ + (type == net.minecraft.world.entity.EntityType.f_20453_ ? 6 : 0), at.f_82481_,
                this.succubus.m_217043_().m_188501_() * 360f, 0);
        m.m_6518_(lvl(), this.succubus.m_9236_().m_6436_(bp), net.minecraft.world.entity.MobSpawnType.MOB_SUMMONED, null, null);
        // Magma cubes get size 3 in phase 2, otherwise 2. Piglins get m_34670_(true).
        if (m instanceof net.minecraft.world.entity.monster.MagmaCube mc) mc.m_7839_(phase2 ? 3 : 2, true);
        if (m instanceof net.minecraft.world.entity.monster.piglin.AbstractPiglin pg) pg.m_34670_(true);
        m.getPersistentData().m_128362_("SuccubusMinionOf", this.succubus.m_20148_());
        m.m_6710_(this.succubus.m_5448_());
        m.m_21530_();
        // Sets every EquipmentSlot value to 0 via m_21409_.
        for (net.minecraft.world.entity.EquipmentSlot es : net.minecraft.world.entity.EquipmentSlot.values()) m.m_21409_(es, 0f);
        this.succubus.m_9236_().m_7967_(m);
        portalBurst(at, 50);
        lvl().m_8767_(ParticleTypes.f_123744_, at.f_82479_, at.f_82480_ + 0.1, at.f_82481_, 25, 0.6, 0.05, 0.6, 0.02);
        this.succubus.m_9236_().m_6263_(null, at.f_82479_, at.f_82480_, at.f_82481_, SoundEvents.f_12287_, net.minecraft.sounds.SoundSource.HOSTILE, 0.25f, 1.6f);
    }

    private void tickEffects() {
        // Every 20th value of f_19797_, owned mobs within 40 whose target differs are given her
        // target. This only happens while m_8037_ is running.
        if (this.succubus.f_19797_ % 20 == 0) // minions who don't yet share her target get steered by her
            for (net.minecraft.world.entity.Mob m : this.succubus.m_9236_().m_6443_(net.minecraft.world.entity.Mob.class,
                    this.succubus.m_20191_().m_82400_(40.0), q -> this.succubus.m_20148_().equals(SuccubusBoss.minionOwner(q))))
                if (this.succubus.m_5448_() != null && m.m_5448_() != this.succubus.m_5448_()) m.m_6710_(this.succubus.m_5448_());
        // Iterates backwards so removing by index keeps the remaining indexes valid. A ring
        // starting at 0.8 passes radius 26 after about 37 steps and one at -2.5 after about 41,
        // both before the age limit of 50.
        for (int i = rings.size() - 1; i >= 0; i--) {
            double[] r = rings.get(i); r[3] += 0.7; r[4] += 1;
            if (r[3] > 26.0 || r[4] > 50) { rings.remove(i); continue; }
            if (r[3] <= 0) continue;
            // The point count scales with the radius; for example, radius 4 draws 20 points, every
            // third of the other type.
            int n = (int) (r[3] * 5);
            for (int k = 0; k < n; k++) {
                double a = k * Math.PI * 2 / n;
                lvl().m_8767_(k % 3 == 0 ? ParticleTypes.f_123745_ : ParticleTypes.f_123744_,
                        r[0] + Math.cos(a) * r[3], r[1] + 0.15, r[2] + Math.sin(a) * r[3], 1, 0, 0.05, 0, 0.01);
            }
            for (LivingEntity v : this.succubus.m_9236_().m_6443_(LivingEntity.class,
                    new net.minecraft.world.phys.AABB(r[0] - r[3] - 1, r[1] - 1, r[2] - r[3] - 1, r[0] + r[3] + 1, r[1] + 1.2, r[2] + r[3] + 1), this::foe)) {
                double dd = Math.sqrt((v.m_20185_() - r[0]) * (v.m_20185_() - r[0]) + (v.m_20189_() - r[2]) * (v.m_20189_() - r[2]));
                // airborne players jump the ring; a blast still freshly delivered is not re-proc'd
                boolean airborne = v.m_20186_() > r[1] + 0.7;
                // A hit needs the victim's horizontal distance within 0.7 of the radius. Since the
                // ring grows 0.7 per step, a standing victim is in the 1.4-wide band for about two
                // steps.
                if (Math.abs(dd - r[3]) < 0.7 && !airborne && v.f_19802_ <= 10) {
                    v.m_6469_(this.succubus.m_269291_().m_269333_(this.succubus), 12);
                    v.m_20254_(4);
                }
            }
        }
        for (int i = fireLine.size() - 1; i >= 0; i--) {
            double[] fl = fireLine.get(i);
            // The countdown runs before use, so an entry with 42 left is drawn and checked for 41
            // steps.
            if (--fl[3] <= 0) { fireLine.remove(i); continue; }
            // Particle and damage timing uses her f_19797_, not the entry's own age.
            if (this.succubus.f_19797_ % 2 == 0) lvl().m_8767_(this.succubus.f_19797_ % 4 == 0 ? ParticleTypes.f_123745_ : ParticleTypes.f_123744_, fl[0], fl[1] + 0.1, fl[2], 2, 0.3, 0.1, 0.3, 0.01);
            // Every 10th step, each foe in a 1.4×2×1.4 box around the point takes 4 and
            // m_20254_(3).
            if (this.succubus.f_19797_ % 10 == 0) for (LivingEntity v : this.succubus.m_9236_().m_6443_(LivingEntity.class,
                    new net.minecraft.world.phys.AABB(fl[0] - 0.7, fl[1] - 0.5, fl[2] - 0.7, fl[0] + 0.7, fl[1] + 1.5, fl[2] + 0.7), this::foe)) {
                v.m_6469_(this.succubus.m_269291_().m_269387_(), 4);
                v.m_20254_(3);
            }
        }
    }
}
