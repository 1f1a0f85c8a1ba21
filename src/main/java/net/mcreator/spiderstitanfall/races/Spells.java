/*
 * Registers spells for server players and casts them. A static block puts each spell into an
 * insertion-ordered map, pairing its numbers (mana, cooldown, charge, color) with a Cast lambda
 * that spawns effects and hurts a target. known and learn read and append the "spells" list in the
 * player's race tag. cast lets a spell through only if it is known, the player has a race, neither
 * the global nor the per-spell cooldown is running and there is enough mana; it then runs the
 * lambda and charges costs only when that returns true. Ice spike and lightning bolt both aim
 * through endPoint and Abilities.target.
 */
package net.mcreator.spiderstitanfall.races;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.server.level.ServerPlayer;

/** Spell registry: free starter spells plus spells learned later. */
public final class Spells {

    /** cast: runs the effect, consumes nothing itself; return false to abort (no cost, no cooldown, no shot). */
    @FunctionalInterface
    interface Cast { boolean run(ServerPlayer p, float power); }

    /**
     * Immutable spell definition; cast turns mana into a cost via Skills.manaMult, scales cooldown
     * by Skills.cooldownMult, and runs the lambda with Skills.abilityPower as power.
     */
    public record Spell(String id, String name, String desc, int mana, int cooldown, int charge,
                        boolean power, int color, Cast cast) {}

    /**
     * Filled only by add in the static block, so iteration follows registration order; keys are
     * the ids that cast, learn and known look up.
     */
    public static final Map<String, Spell> ALL = new LinkedHashMap<>();
    /**
     * Known without learning because known seeds its result with these, so learn rejects them as
     * already known.
     */
    public static final List<String> STARTERS = List.of("fireball", "ice_spike", "lightning_bolt", "healing");
    /**
     * Added to the world time after each successful cast and stored as "spellGcd", blocking every
     * spell for these 8 ticks whatever its own cooldown.
     */
    private static final int GCD = 8; // global spell lockout

    static {
        add("fireball", "Fireball", "Hold to charge (1s), release to hurl a blazing fireball that sets what it hits ablaze.", 20, 30, 20, true, 0xFFFF7A1E, (p, pw) -> {
            var look = p.m_20154_();
            var f = new net.minecraft.world.entity.projectile.SmallFireball(p.m_9236_(), p, look.f_82479_, look.f_82480_, look.f_82481_);
            // Spawns 1.2 blocks ahead of the eye along the look vector and 0.2 lower; the three
            // fields on the next line get 0.15 of each look component.
            f.m_6034_(p.m_20185_() + look.f_82479_ * 1.2, p.m_20188_() - 0.2 + look.f_82480_ * 1.2, p.m_20189_() + look.f_82481_ * 1.2);
            f.f_36813_ = look.f_82479_ * 0.15; f.f_36814_ = look.f_82480_ * 0.15; f.f_36815_ = look.f_82481_ * 0.15;
            p.m_9236_().m_7967_(f);
            p.m_9236_().m_5594_(null, p.m_20183_(), net.minecraft.sounds.SoundEvents.f_11705_, net.minecraft.sounds.SoundSource.PLAYERS, 1f, 1f);
            return true;
        });
        add("ice_spike", "Ice Spike", "Fire a shard of ice: 6 damage and a heavy slow on the first foe it pierces.", 15, 20, 0, true, 0xFF8FE3FF, (p, pw) -> {
            var l = p.m_284548_();
            var eye = p.m_146892_(); var look = p.m_20154_(); double range = 24;
            // endPoint stops at the first block within 24, and the target search only reaches that
            // far, so a wall between caster and foe hides the foe.
            var end = endPoint(p, range);
            var t = Abilities.target(p, eye.m_82554_(end));
            // With a target, the impact point moves to its middle height; otherwise it stays on
            // the block hit or at full range.
            if (t != null) end = t.m_20182_().m_82520_(0, t.m_20206_() / 2f, 0);
            double len = eye.m_82554_(end);
            // Trail particles every 0.4 blocks along the look direction from 1 block out; for len
            // 10 that is 23 particles.
            for (double d = 1; d < len; d += 0.4) {
                var q = eye.m_82549_(look.m_82490_(d));
                l.m_8767_(net.minecraft.core.particles.ParticleTypes.f_175821_, q.f_82479_, q.f_82480_ - 0.1, q.f_82481_, 1, 0.02, 0.02, 0.02, 0);
            }
            l.m_8767_(new net.minecraft.core.particles.BlockParticleOption(net.minecraft.core.particles.ParticleTypes.f_123794_,
                            net.minecraft.world.level.block.Blocks.f_50126_.m_49966_()),
                    end.f_82479_, end.f_82480_, end.f_82481_, 20, 0.2, 0.2, 0.2, 0.1);
            l.m_5594_(null, net.minecraft.core.BlockPos.m_274446_(end), net.minecraft.sounds.SoundEvents.f_11983_, net.minecraft.sounds.SoundSource.PLAYERS, 1f, 1.4f);
            l.m_5594_(null, p.m_20183_(), net.minecraft.sounds.SoundEvents.f_144205_, net.minecraft.sounds.SoundSource.PLAYERS, 1f, 1.2f);
            if (t != null) {
                // Damage scales with the power passed from cast, so power 1.5 gives 9.
                Abilities.hurtMagic(p, t, 6.0f * pw);
                t.m_7292_(new net.minecraft.world.effect.MobEffectInstance(net.minecraft.world.effect.MobEffects.f_19597_, 80, 2));
                // Keeps the larger of the target's current m_146888_ value and 160, so it never
                // lowers it.
                t.m_146917_(Math.max(t.m_146888_(), 160));
            }
            return true;
        });
        add("lightning_bolt", "Lightning Bolt", "Hold to charge (1.5s), release to loose a crackling bolt of lightning from your hand (24 blocks): 8 damage and a brief stun.", 40, 80, 30, true, 0xFFFFF27A, (p, pw) -> {
            var l = p.m_284548_();
            // emitted visually from the character's hand, not the raw camera eye that fireballs/ice use
            var look = p.m_20154_();
            var hand = p.m_146892_();
            // Crossing look with world up gives a horizontal right-hand vector; the hand point
            // sits 0.6 ahead, 0.35 right and 0.3 below the eye.
            var right = look.m_82537_(new net.minecraft.world.phys.Vec3(0, 1, 0)).m_82541_();
            hand = hand.m_82549_(look.m_82490_(0.6)).m_82549_(right.m_82490_(0.35)).m_82520_(0, -0.3, 0);

            var end = endPoint(p, 24);
            // Reach is measured from the eye, not the hand, matching the endPoint ray.
            var t = Abilities.target(p, p.m_146892_().m_82554_(end));
            if (t != null) end = t.m_20182_().m_82520_(0, t.m_20206_() * 0.6, 0);

            // jagged bolt: segmented hand-to-target path with random jitter on the inner points
            var prev = hand;
            var dir = end.m_82546_(hand);
            // About one segment per 1.5 blocks with at least 4: a 24-block bolt gets 16 segments,
            // a 3-block bolt 4.
            int segs = Math.max(4, (int) (dir.m_82553_() / 1.5));
            var r = p.m_217043_();
            for (int k = 1; k <= segs; k++) {
                var next = hand.m_82549_(dir.m_82490_(k / (double) segs));
                // Only inner points get up to 0.35 of jitter per axis; the last point stays
                // exactly on end so the bolt meets the target.
                if (k < segs) next = next.m_82520_((r.m_188500_() - 0.5) * 0.7, (r.m_188500_() - 0.5) * 0.7, (r.m_188500_() - 0.5) * 0.7);
                var seg = next.m_82546_(prev);
                double sl = seg.m_82553_();
                // Each segment gets a particle every 0.15 blocks, plus a one-in-three chance of a
                // second particle at each step.
                for (double d = 0; d < sl; d += 0.15) {
                    var q = prev.m_82549_(seg.m_82490_(d / sl));
                    l.m_8767_(net.minecraft.core.particles.ParticleTypes.f_175830_, q.f_82479_, q.f_82480_, q.f_82481_, 1, 0, 0, 0, 0);
                    if (r.m_188503_(3) == 0) l.m_8767_(net.minecraft.core.particles.ParticleTypes.f_123810_, q.f_82479_, q.f_82480_, q.f_82481_, 1, 0, 0, 0, 0);
                }
                prev = next;
            }
            l.m_8767_(net.minecraft.core.particles.ParticleTypes.f_175830_, end.f_82479_, end.f_82480_, end.f_82481_, 30, 0.3, 0.3, 0.3, 0.4);
            l.m_5594_(null, p.m_20183_(), net.minecraft.sounds.SoundEvents.f_12089_, net.minecraft.sounds.SoundSource.PLAYERS, 0.9f, 1.6f);
            l.m_5594_(null, net.minecraft.core.BlockPos.m_274446_(end), net.minecraft.sounds.SoundEvents.f_12090_, net.minecraft.sounds.SoundSource.PLAYERS, 0.35f, 2.0f);
            if (t != null) {
                // 8 damage times power, then two short effects form the stun.
                Abilities.hurtMagic(p, t, 8.0f * pw);
                t.m_7292_(new net.minecraft.world.effect.MobEffectInstance(net.minecraft.world.effect.MobEffects.f_19597_, 30, 4));
                t.m_7292_(new net.minecraft.world.effect.MobEffectInstance(net.minecraft.world.effect.MobEffects.f_19619_, 20, 0));
            }
            return true;
        });
        add("healing", "Healing", "Mend your wounds: heal 6 health and gain a short regeneration.", 30, 120, 0, false, 0xFF7CFF8A, (p, pw) -> {
            // Returning false at full health makes cast skip mana use, the global lockout and the
            // cooldown.
            if (p.m_21223_() >= p.m_21233_()) { p.m_5661_(net.minecraft.network.chat.Component.m_237113_("§7You are already at full health."), true); return false; }
            // Heal scales with power: 6 at power 1, 9 at 1.5.
            p.m_5634_(6.0f * pw);
            p.m_7292_(new net.minecraft.world.effect.MobEffectInstance(net.minecraft.world.effect.MobEffects.f_19605_, 60, 0));
            p.m_284548_().m_8767_(net.minecraft.core.particles.ParticleTypes.f_123750_, p.m_20185_(), p.m_20186_() + 1.2, p.m_20189_(), 6, 0.4, 0.4, 0.4, 0);
            p.m_284548_().m_8767_(net.minecraft.core.particles.ParticleTypes.f_123748_, p.m_20185_(), p.m_20186_() + 1.0, p.m_20189_(), 15, 0.4, 0.6, 0.4, 0);
            p.m_9236_().m_5594_(null, p.m_20183_(), net.minecraft.sounds.SoundEvents.f_276532_, net.minecraft.sounds.SoundSource.PLAYERS, 1f, 1.6f);
            return true;
        });
    }

    private Spells() {}

    /**
     * Adding the same id again would replace the earlier entry in ALL.
     */
    private static void add(String id, String name, String desc, int mana, int cd, int charge, boolean power, int color, Cast c) {
        ALL.put(id, new Spell(id, name, desc, mana, cd, charge, power, color, c));
    }

    /**
     * Casts a ray from the eye along look for range blocks against block colliders, ignoring
     * fluids, and returns the hit point, or the full-range point on a miss.
     */
    private static net.minecraft.world.phys.Vec3 endPoint(ServerPlayer p, double range) {
        var eye = p.m_146892_();
        var end = eye.m_82549_(p.m_20154_().m_82490_(range));
        var h = p.m_9236_().m_45547_(new net.minecraft.world.level.ClipContext(eye, end,
                net.minecraft.world.level.ClipContext.Block.COLLIDER, net.minecraft.world.level.ClipContext.Fluid.NONE, p));
        return h.m_6662_() == net.minecraft.world.phys.HitResult.Type.MISS ? end : h.m_82450_();
    }

    // state: starters + learned
    public static List<String> known(CompoundTag t) {
        // Starters come first, then stored ids in order, skipping any id not in ALL and any
        // duplicate, so stale or repeated entries never appear.
        List<String> out = new java.util.ArrayList<>(STARTERS);
        ListTag l = t.m_128437_("spells", 8);
        for (int i = 0; i < l.size(); i++) if (ALL.containsKey(l.m_128778_(i)) && !out.contains(l.m_128778_(i))) out.add(l.m_128778_(i));
        return out;
    }

    public static boolean learn(ServerPlayer p, String id) {
        CompoundTag t = RaceData.get(p);
        // Rejects unknown ids and ones already known, starters included, so this method never
        // stores a duplicate.
        if (!ALL.containsKey(id) || known(t).contains(id)) return false;
        ListTag l = t.m_128437_("spells", 8); l.add(net.minecraft.nbt.StringTag.m_129297_(id));
        // Writes the list back under "spells" and syncs it to the client.
        t.m_128365_("spells", l); RaceData.sync(p, false); return true;
    }

    public static void cast(ServerPlayer p, String id) {
        CompoundTag t = RaceData.get(p);
        Spell s = ALL.get(id);
        // Each of these checks returns without any message.
        if (s == null || !known(t).contains(id) || !RaceData.hasRace(p)) return;
        long now = p.m_9236_().m_46467_();
        CompoundTag cd = t.m_128469_("cd");
        // Both cooldowns are absolute world times, and only the per-spell one sends a message, so
        // the global lockout is silent; remaining ticks over 20 show as seconds, so 30 ticks reads
        // "1.5s".
        if (now < t.m_128454_("spellGcd") || now < cd.m_128454_("spell_" + id)) {
            if (now < cd.m_128454_("spell_" + id)) p.m_5661_(net.minecraft.network.chat.Component.m_237113_("§c" + s.name() + " §7is recharging: §f"
                    + String.format("%.1f", (cd.m_128454_("spell_" + id) - now) / 20f) + "s"), true);
            return;
        }
        // Cost is fractional: 20 mana with multiplier 0.75 costs 15, and the message rounds it.
        float cost = s.mana() * Skills.manaMult(t);
        // When p.m_7500_() is true the mana check is skipped, but useMana is still called after
        // the cast.
        if (!p.m_7500_() && RaceData.mana(p) < cost) { p.m_5661_(net.minecraft.network.chat.Component.m_237113_("§9Not enough mana §7(" + Math.round(cost) + " needed)"), true); return; }
        // Runs after the cooldown and mana checks; a false return leaves mana and both cooldowns
        // untouched.
        if (!s.cast().run(p, Skills.abilityPower(t))) return;
        RaceData.useMana(p, cost);
        t.m_128356_("spellGcd", now + GCD);
        // Cooldown is scaled, rounded and never below 1: 30 with multiplier 0.5 becomes 15, and 1
        // with multiplier 0.2 becomes 1 instead of 0.
        cd.m_128356_("spell_" + id, now + Math.max(1, Math.round(s.cooldown() * Skills.cooldownMult(t))));
        // Stores the updated "cd" compound back before syncing.
        t.m_128365_("cd", cd);
        RaceData.sync(p, false);
    }
}
