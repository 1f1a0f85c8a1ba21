/*
 * Implements a fire staff's five radial attacks, splitting work between instant effects in cast
 * and delayed effects driven by a server tick handler. Fire Bolt and Flame Wave resolve
 * immediately inside cast, while Meteor, Inferno Ring and Hellfire Eruption push records into
 * shared static lists that tick advances at the end of every server tick. Damage for every attack
 * is scaled by the caster's ability power, which falls back to 1 for players without race data.
 * Target filtering goes through hostileOrPlayer, so creative and spectator players are spared.
 */
package net.mcreator.spiderstitanfall.firestaff;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import net.mcreator.spiderstitanfall.SpidersTitanfallMod;
import net.mcreator.spiderstitanfall.druid.GroveVisualMessage;
import net.mcreator.spiderstitanfall.races.Abilities;
import net.mcreator.spiderstitanfall.races.RaceData;
import net.mcreator.spiderstitanfall.races.Skills;
import net.mcreator.spiderstitanfall.races.client.RaceClient;
import net.mcreator.spiderstitanfall.radial.RadialOption;
import net.mcreator.spiderstitanfall.radial.RadialWeapon;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.PacketDistributor;

/**
 * Fire Staff radial attacks.
 *  0 Fire Bolt   — a 24-block fire line that sets the target burning.
 *  1 Flame Wave  — a short fire cone that hurls everything ahead.
 *  2 Meteor      — calls a meteor down where the crosshair points (burning blast, no block damage).
 *  3 Inferno Ring — burning ring around the caster for 8s + fire resistance.
 *  4 Hellfire Eruption — only for Eclipsar mages with the Sunfall passive (or creative):
 *    pillars of hellfire erupt one after another along the horizontal facing direction.
 */
@Mod.EventBusSubscriber
public class FireStaffWeapon implements RadialWeapon {
    public static final float BOLT_DAMAGE = 9f;
    public static final float WAVE_DAMAGE = 7f;
    public static final float METEOR_DAMAGE = 16f;
    public static final float RING_DAMAGE = 3f;
    public static final float ERUPTION_DAMAGE = 12f;
    public static final String ERUPTION_PASSIVE = "firestaff_eruption";

    private static final List<RadialOption> OPTIONS = List.of(
        new RadialOption("Fire Bolt", "A searing bolt of fire (24 blocks) that sets its target ablaze.", 0xFFFF7A30, 40, "fire_bolt"),
        new RadialOption("Flame Wave", "A cone of fire burns and hurls back everything in front of you.", 0xFFFFA040, 200, "fire_wave"),
        new RadialOption("Meteor", "Call a burning meteor down where you look - a fiery blast that doesn't break blocks.", 0xFFFF5020, 600, "fire_meteor"),
        new RadialOption("Inferno Ring", "A ring of fire surrounds you for 8s, burning anything inside. You gain fire resistance.", 0xFFFFC040, 900, "fire_ring"),
        new RadialOption("Hellfire Eruption", "Eclipsar only: pillars of hellfire erupt in a line before you, launching and burning foes. Unlocked by Sunfall in the Eclipsar (Mage) tree.", 0xFFD02020, 900, "fire_eruption"));

    @Override public List<RadialOption> options() { return OPTIONS; }

    /** The eruption slot only exists for one Eclipsar passive. */
    @Override public boolean available(Player p, int slot) {
        if (slot != 4 || p.m_150110_().f_35937_) return true;
        CompoundTag t = p.m_9236_().f_46443_ ? RaceClient.data
                : (p instanceof ServerPlayer sp && RaceData.hasRace(sp) ? RaceData.get(sp) : null);
        return t != null && Skills.hasPassive(t, ERUPTION_PASSIVE);
    }

    @Override public int cast(ServerPlayer p, ItemStack stack, int slot) {
        ServerLevel lvl = p.m_284548_();
        // Multiplier applied to every damage constant below, e.g. a 1.5 power turns the 9 bolt
        // damage into 13.5.
        float pw = RaceData.hasRace(p)
                ? Skills.abilityPower(RaceData.get(p)) : 1f;
        switch (slot) {
            case 0 -> {
                Vec3 eye = p.m_146892_();
                Vec3 end = eye.m_82549_(p.m_20154_().m_82490_(24));
                // The ray is clipped against block collision first so the bolt cannot reach
                // entities behind a wall; on a miss the full 24-block end point is kept.
                HitResult b = lvl.m_45547_(new ClipContext(eye, end, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, p));
                if (b.m_6662_() != HitResult.Type.MISS) end = b.m_82450_();
                LivingEntity hit = null; Vec3 rangeStart = eye, rangeEnd = end;
                // Candidates come from the segment's bounding box grown by 1, then each entity's
                // own box, grown by 0.4, must actually intersect the segment; of those, the one
                // nearest the caster by squared distance wins.
                for (LivingEntity e : lvl.m_6443_(LivingEntity.class, new AABB(rangeStart, rangeEnd).m_82400_(1.0),
                        q -> q != p && q.m_6084_() && q.m_20191_().m_82400_(0.4).m_82371_(rangeStart, rangeEnd).isPresent())) {
                    if (hit == null || e.m_20280_(p) < hit.m_20280_(p)) hit = e;
                }
                Vec3 stop = hit != null ? hit.m_20191_().m_82399_() : end;
                line(lvl, eye, stop);
                if (hit != null) { hit.m_6469_(p.m_269291_().m_269104_(p, p), BOLT_DAMAGE * pw); hit.m_20254_(5); }
                lvl.m_8767_(ParticleTypes.f_123756_, stop.f_82479_, stop.f_82480_, stop.f_82481_, 6, 0.2, 0.2, 0.2, 0.0);
                lvl.m_5594_(null, p.m_20183_(), SoundEvents.f_11705_, SoundSource.PLAYERS, 1f, 1.3f);
                return 1;
            }
            case 1 -> {
                Vec3 look = p.m_20154_();
                for (LivingEntity e : lvl.m_6443_(LivingEntity.class, p.m_20191_().m_82400_(7), q -> q != p && q.m_6084_() && hostileOrPlayer(p, q))) {
                    Vec3 to = e.m_20182_().m_82546_(p.m_20182_());
                    // Requires the target to be within 7.5 blocks and inside a cone where the
                    // normalized direction's dot product with the look vector exceeds 0.55,
                    // roughly 57 degrees either side of the crosshair.
                    if (to.m_82553_() <= 7.5 && to.m_82541_().m_82526_(look) > 0.55) {
                        e.m_6469_(p.m_269291_().m_269104_(p, p), WAVE_DAMAGE * pw);
                        e.m_20254_(6);
                        // Knockback takes the negated look components, pushing targets away from
                        // the caster along the facing direction.
                        e.m_147240_(1.2, -look.f_82479_, -look.f_82481_);
                    }
                }
                for (int i = 0; i < 90; i++) {
                    // Particle distance is random up to 7 and the sideways spread scales with it,
                    // so the cloud widens further out like a cone.
                    double d = lvl.f_46441_.m_188500_() * 7;
                    Vec3 v = p.m_146892_().m_82549_(look.m_82490_(d)).m_82520_((lvl.f_46441_.m_188500_() - .5) * d * 0.8, (lvl.f_46441_.m_188500_() - .5) * d * 0.5, (lvl.f_46441_.m_188500_() - .5) * d * 0.8);
                    lvl.m_8767_(i % 3 == 0 ? ParticleTypes.f_123756_ : ParticleTypes.f_123744_, v.f_82479_, v.f_82480_, v.f_82481_, 1, 0, 0, 0, 0.02);
                }
                lvl.m_5594_(null, p.m_20183_(), SoundEvents.f_11874_, SoundSource.PLAYERS, 1.3f, 0.6f);
                return 2;
            }
            case 2 -> {
                // If nothing is hit within 40 blocks, the returned location is the far end of the
                // ray, so the meteor still lands in mid-air at that point.
                HitResult hr = p.m_19907_(40, 1, false);
                // Impact is scheduled 30 game ticks ahead in the caster's level; tick handles the
                // fall and the blast.
                METEORS.add(new Meteor(lvl, p.m_20148_(), hr.m_82450_(), lvl.m_46467_() + 30, pw));
                lvl.m_5594_(null, BlockPos.m_274446_(hr.m_82450_()), SoundEvents.f_11936_, SoundSource.PLAYERS, 3f, 0.5f);
                return 3;
            }
            case 3 -> {
                p.m_7292_(new MobEffectInstance(MobEffects.f_19607_, 200, 0));
                RINGS.add(new Ring(lvl, p.m_20148_(), lvl.m_46467_() + 160, pw)); // 8s
                SpidersTitanfallMod.PACKET_HANDLER.send(PacketDistributor.TRACKING_ENTITY_AND_SELF.with(() -> p),
                        new GroveVisualMessage(p.m_20185_(), p.m_20186_(), p.m_20189_(), 6.3f, 160, (3 + (p.m_19879_() + 1) * 16)));
                lvl.m_5594_(null, p.m_20183_(), SoundEvents.f_11701_, SoundSource.PLAYERS, 1.5f, 0.6f);
                return 3;
            }
            case 4 -> {
                // Availability is rechecked on the server, so a client that shows the slot cannot
                // bypass the passive requirement; refusal returns -1 like an unknown slot.
                if (!available(p, 4)) {
                    p.m_5661_(Component.m_237113_(
                            "§cHellfire Eruption answers only to Eclipsar mages who have learned Sunfall."), true);
                    return -1;
                }
                // Vertical look is zeroed before normalizing, so looking up or down still marches
                // pillars along the ground.
                Vec3 dir = p.m_20154_().m_82542_(1, 0, 1).m_82541_(); // horizontal only
                ERUPTIONS.add(new Eruption(lvl, p.m_20148_(), p.m_20182_(), dir, lvl.m_46467_(), pw));
                lvl.m_5594_(null, p.m_20183_(), SoundEvents.f_12558_, SoundSource.PLAYERS, 1.2f, 0.5f);
                return 4;
            }
            default -> { return -1; }
        }
    }

    /**
     * Players in creative or spectator mode are excluded, while any other player counts as a
     * target even when not an enemy.
     */
    static boolean hostileOrPlayer(Player p, LivingEntity q) {
        return Abilities.isEnemy(p, q)
                || (q instanceof Player pl && !pl.m_7500_() && !pl.m_5833_());
    }

    static void line(ServerLevel l, Vec3 a, Vec3 b) {
        // Roughly three particles per block with a floor of 4 segments: a 10-block bolt gives n =
        // 30 (31 points), a 1-block bolt gives n = 4 (5 points).
        int n = (int) Math.max(4, a.m_82554_(b) * 3);
        for (int i = 0; i <= n; i++) {
            Vec3 v = a.m_165921_(b, i / (double) n);
            l.m_8767_(i % 4 == 0 ? ParticleTypes.f_123756_ : ParticleTypes.f_123744_, v.f_82479_, v.f_82480_, v.f_82481_, 1, 0.02, 0.02, 0.02, 0);
        }
    }

    record Eruption(ServerLevel level, UUID owner, Vec3 from, Vec3 dir, long start, float pw) {}
    record Meteor(ServerLevel level, UUID owner, Vec3 at, long impact, float pw) {}
    record Ring(ServerLevel level, UUID owner, long end, float pw) {}
    /**
     * Pending effects from all levels share these lists; each record carries its own level so tick
     * reads the right game time and world.
     */
    static final List<Meteor> METEORS = new ArrayList<>();
    static final List<Ring> RINGS = new ArrayList<>();
    static final List<Eruption> ERUPTIONS = new ArrayList<>();

    @SubscribeEvent
    public static void tick(TickEvent.ServerTickEvent e) {
        // Running only on the END phase keeps each record advancing once per server tick.
        if (e.phase != TickEvent.Phase.END) return;
        Iterator<Meteor> it = METEORS.iterator();
        while (it.hasNext()) {
            Meteor m = it.next();
            long now = m.level().m_46467_();
            long left = m.impact() - now;
            // The meteor is drawn above its target by 0.9 blocks per remaining tick, e.g. 27
            // blocks up with 30 ticks left, reaching ground level at impact.
            double y = m.at().f_82480_ + left * 0.9;
            m.level().m_8767_(ParticleTypes.f_123744_, m.at().f_82479_, y, m.at().f_82481_, 8, 0.4, 0.4, 0.4, 0.02);
            m.level().m_8767_(ParticleTypes.f_123755_, m.at().f_82479_, y + 1, m.at().f_82481_, 3, 0.3, 0.3, 0.3, 0.01);
            // Until impact only the falling trail is drawn; removal happens before the blast so
            // the entry cannot fire twice.
            if (left > 0) continue;
            it.remove();
            Player owner = m.level().m_46003_(m.owner());
            // The explosion uses interaction NONE, so it deals its visual and knockback effect
            // without breaking blocks.
            m.level().m_255391_(owner, m.at().f_82479_, m.at().f_82480_, m.at().f_82481_, 2.5f, false, Level.ExplosionInteraction.NONE);
            for (LivingEntity v : m.level().m_6443_(LivingEntity.class, new AABB(m.at(), m.at()).m_82400_(4.5), q -> q.m_6084_() && q != owner)) {
                // With the owner offline or unloaded, every living entity in range is hit with
                // generic damage; otherwise animals are added to the usual hostile-or-player
                // targets.
                if (owner == null || hostileOrPlayer(owner, v) || v instanceof Animal) {
                    v.m_6469_(owner != null ? owner.m_269291_().m_269104_(owner, owner) : v.m_269291_().m_269387_(), METEOR_DAMAGE * m.pw());
                    v.m_20254_(8);
                }
            }
            m.level().m_8767_(ParticleTypes.f_123756_, m.at().f_82479_, m.at().f_82480_ + 0.5, m.at().f_82481_, 40, 2, 0.5, 2, 0.3);
            m.level().m_8767_(ParticleTypes.f_123744_, m.at().f_82479_, m.at().f_82480_ + 0.5, m.at().f_82481_, 80, 2.5, 0.8, 2.5, 0.08);
        }
        Iterator<Ring> it2 = RINGS.iterator();
        while (it2.hasNext()) {
            Ring r = it2.next();
            Player owner = r.level().m_46003_(r.owner());
            long now = r.level().m_46467_();
            // A ring ends once its owner is gone or after 160 ticks, and it follows the owner's
            // current position rather than the cast point.
            if (owner == null || now > r.end()) { it2.remove(); continue; }
            for (int k = 0; k < 24; k++) {
                // 24 particles spaced 15 degrees apart on a radius of 6, with the whole ring
                // rotating 0.05 radians per tick.
                double a = k * Math.PI * 2 / 24 + now * 0.05;
                r.level().m_8767_(ParticleTypes.f_123744_, owner.m_20185_() + Math.cos(a) * 6, owner.m_20186_() + 0.2, owner.m_20189_() + Math.sin(a) * 6, 1, 0, 0.15, 0, 0.01);
            }
            // Pulses on game-time multiples of 10, giving about 16 damage pulses across the
            // 8-second ring.
            if (now % 10 == 0) {
                for (LivingEntity v : r.level().m_6443_(LivingEntity.class, owner.m_20191_().m_82400_(6.2),
                        q -> q != owner && q.m_6084_() && hostileOrPlayer(owner, q))) {
                    // Zeroing this entity field before each hit keeps repeated ring pulses from
                    // being swallowed by the target's post-hit immunity window.
                    v.f_19802_ = 0;
                    v.m_6469_(owner.m_269291_().m_269104_(owner, owner), RING_DAMAGE * r.pw());
                    v.m_20254_(3);
                }
            }
        }
        Iterator<Eruption> it3 = ERUPTIONS.iterator();
        while (it3.hasNext()) {
            Eruption er = it3.next();
            Player owner = er.level().m_46003_(er.owner());
            long t = er.level().m_46467_() - er.start();
            // Ticks 0 through 24 run, and only multiples of 3 fire, giving 9 pillars from 2 blocks
            // out at t = 0 to 14.8 blocks out at t = 24.
            if (owner == null || t > 24) { it3.remove(); continue; }
            // one pillar every 3 ticks, marching ~1.6 blocks apart out to ~15 blocks
            if (t % 3 != 0) continue;
            Vec3 at = er.from().m_82549_(er.dir().m_82490_(2.0 + (t / 3.0) * 1.6));
            BlockPos ground = er.level().m_5452_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                    BlockPos.m_274446_(at));
            // The surface height is used only when it lies within 6 blocks of the cast height;
            // over a cliff or under a high roof the pillar stays at the caster's level instead.
            double gy = Math.abs(ground.m_123342_() - at.f_82480_) < 6 ? ground.m_123342_() : at.f_82480_;
            for (int h = 0; h < 12; h++) {
                er.level().m_8767_(h % 3 == 0 ? ParticleTypes.f_123756_ : ParticleTypes.f_123744_,
                        at.f_82479_, gy + h * 0.35, at.f_82481_, 4, 0.3, 0.1, 0.3, 0.03);
            }
            // Pitch climbs with elapsed time, from 0.6 on the first pillar to 1.08 on the last.
            er.level().m_5594_(null, BlockPos.m_274446_(at), SoundEvents.f_11874_, SoundSource.PLAYERS, 1.0f, 0.6f + t * 0.02f);
            for (LivingEntity v : er.level().m_6443_(LivingEntity.class,
                    new AABB(at.f_82479_ - 1.6, gy - 1, at.f_82481_ - 1.6, at.f_82479_ + 1.6, gy + 4, at.f_82481_ + 1.6),
                    q -> q != owner && q.m_6084_() && hostileOrPlayer(owner, q))) {
                v.f_19802_ = 0;
                v.m_6469_(owner.m_269291_().m_269104_(owner, owner), ERUPTION_DAMAGE * er.pw());
                v.m_20254_(8);
                // Adds 0.9 upward velocity, and the flag set next marks the entity so the changed
                // motion is sent to clients.
                v.m_20256_(v.m_20184_().m_82520_(0, 0.9, 0));
                v.f_19864_ = true;
            }
        }
    }
}
