package net.mcreator.spiderstitanfall.worldroot;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.mcreator.spiderstitanfall.races.Abilities;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.joml.Vector3f;

/**
 * A short-lived, server-driven beam. The server channels it from the Worldroot Core
 * in the firer's hand to where they're looking and rakes any foe standing in the path.
 * The renderer draws the line from this entity's position to the synced end point.
 */
@Mod.EventBusSubscriber
public class CoreBeam extends Entity {

    /**
     * Synced so clients can draw the beam: the entity's own position is the start, and these carry
     * the end point, width and remaining life.
     */
    public static final EntityDataAccessor<Vector3f> END = SynchedEntityData.m_135353_(CoreBeam.class, EntityDataSerializers.f_268676_);
    public static final EntityDataAccessor<Float> WIDTH = SynchedEntityData.m_135353_(CoreBeam.class, EntityDataSerializers.f_135029_);
    public static final EntityDataAccessor<Integer> LIFE = SynchedEntityData.m_135353_(CoreBeam.class, EntityDataSerializers.f_135028_);

    public CoreBeam(EntityType<? extends CoreBeam> type, Level level) {
        super(type, level);
        // The beam ignores collision and gravity; it only moves when aim() repositions it.
        this.f_19794_ = true;
        this.m_20242_(true);
    }

    @Override
    protected void m_8097_() {
        // Defaults are an end at the world origin, width 1 and 20 ticks of life. The channel
        // overrides width and life before adding the beam to the level.
        this.f_19804_.m_135372_(END, new Vector3f());
        this.f_19804_.m_135372_(WIDTH, 1f);
        this.f_19804_.m_135372_(LIFE, 20);
    }

    /** Point the beam from {@code from} to {@code to}. */
    public void aim(Vec3 from, Vec3 to) {
        // The start rides on the entity position and the end on synced data, so both reach the
        // renderer.
        this.m_6034_(from.f_82479_, from.f_82480_, from.f_82481_);
        // Narrowed to float because the synced type is a Vector3f.
        this.f_19804_.m_135381_(END, new Vector3f((float) to.f_82479_, (float) to.f_82480_, (float) to.f_82481_));
    }

    public Vec3 end() {
        Vector3f v = this.f_19804_.m_135370_(END);
        return new Vec3(v.x, v.y, v.z);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (!this.m_9236_().f_46443_) {
            // Only the server counts life down and removes the beam. Clients just read LIFE to
            // fade it out.
            int life = this.f_19804_.m_135370_(LIFE) - 1;
            this.f_19804_.m_135381_(LIFE, life);
            if (life <= 0) this.m_146870_();
        }
    }

    @Override
    public boolean m_6783_(double dist) {
        // Drawn out to 160 blocks. The distance arrives squared, so it is compared with 160
        // squared.
        return dist < 160.0 * 160.0;
    }

    /**
     * Nothing is saved. The channel driving a beam lives only in the static CHANNELS list.
     */
    @Override
    protected void m_7378_(CompoundTag c) {
    }

    @Override
    protected void m_7380_(CompoundTag c) {
    }

    @Override
    public boolean m_6087_() { return false; }

    @Override
    public boolean m_142391_() { return false; }

    // ---------------------------------------------------------------------
    // Server-side: trace the line, rake foes, charge the core.

    /** Ray-trace from {@code from} along {@code dir} for up to {@code dist}, stopping at blocks. */
    public static Vec3 trace(Level level, Entity shooter, Vec3 from, Vec3 dir, double dist) {
        // dir is normalized first, so only its direction matters and the end lies at most dist
        // from from.
        Vec3 to = from.m_82549_(dir.m_82541_().m_82490_(dist));
        BlockHitResult hit = level.m_45547_(new ClipContext(from, to, ClipContext.Block.COLLIDER,
                ClipContext.Fluid.NONE, shooter));
        // A miss returns the full-length point, so there is always an end.
        return hit.m_6662_() == HitResult.Type.MISS ? to : hit.m_82450_();
    }

    /** Rake hostiles along the segment from {@code from} to {@code to} and puff particles at the tip. */
    public static void zap(ServerLevel level, Entity shooter, Vec3 from, Vec3 to,
                           double radius, float damage, Predicate<LivingEntity> who) {
        Vec3 seg = to.m_82546_(from);
        // The floor keeps the projection below from dividing by zero when from and to coincide.
        double segLen2 = Math.max(1.0E-4D, seg.m_82556_());
        // Padded by radius plus 2 so bodies reaching the line from outside the bare segment box
        // are still gathered. The exact distance test follows.
        AABB box = new AABB(from, to).m_82400_(radius + 2.0D);
        for (LivingEntity e : level.m_6443_(LivingEntity.class, box,
                x -> x != shooter && x.m_6084_() && who.test(x))) {
            // Measured from the body's mid-height rather than its feet.
            Vec3 c = e.m_20182_().m_82520_(0.0D, e.m_20206_() * 0.5D, 0.0D);
            // t is the projection onto the segment, clamped to 0..1. On a 10-block beam, a point
            // projecting 12 along gets t = 1 and is measured to the tip.
            double t = Math.max(0.0D, Math.min(1.0D, c.m_82546_(from).m_82526_(seg) / segLen2));
            // Hits when within radius plus half the target's width. With radius 0.7 and a 0.6-wide
            // body, that is up to 1.0 block from the line.
            if (c.m_82554_(from.m_82549_(seg.m_82490_(t))) <= radius + e.m_20205_() * 0.5D) {
                e.f_19802_ = 0; // reset the invulnerability cooldown so repeated hits land
                // Attributed to the shooter when it is a living entity; otherwise a generic source
                // is used.
                e.m_6469_(shooter instanceof LivingEntity le
                        ? level.m_269111_().m_269104_(shooter, le)
                        : level.m_269111_().m_269425_(), damage);
                // Every hit reapplies a 30-tick effect at amplifier 1.
                e.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 30, 1));
            }
        }
        level.m_8767_(ParticleTypes.f_123748_, to.f_82479_, to.f_82480_, to.f_82481_, 6, 0.4, 0.4, 0.4, 0.0);
    }

    // ---------------------------------------------------------------------
    // Server-driven core channeling — the beam moves with the firer's eye.

    /** Tracked core beams: {player, beam, int[]{ticksRemaining}}. */
    static final List<Object[]> CHANNELS = new ArrayList<>();

    public static final int CORE_CHARGE = 50;  // 2.5s windup before it fires
    public static final int CORE_FIRE = 100;   // 5s of channeled beam

    /** Server entry: play the core's charge sounds and start channeling the beam. */
    public static void fireFromCore(Player player) {
        // Calls on the client return here, so CHANNELS is only ever filled on the server.
        if (!(player.m_9236_() instanceof ServerLevel level)) return;
        // One channel at a time per player — mashing the fire button does nothing meanwhile.
        if (CHANNELS.stream().anyMatch(c -> c[0] == player)) return;
        // CHARGE ONLY - no beam yet. The beam is fired in the server tick.
        CHANNELS.add(new Object[]{player, null, new int[]{CORE_CHARGE + CORE_FIRE}});
        // The counter starts at 150. serverTick decrements before reading it, so 149..100 are
        // charge ticks and 99..0 are fire ticks.
        level.m_5594_(null, player.m_20183_(), net.minecraft.sounds.SoundEvents.f_11739_,
                net.minecraft.sounds.SoundSource.PLAYERS, 1.2F, 0.7F);
        level.m_5594_(null, player.m_20183_(), net.minecraft.sounds.SoundEvents.f_11767_,
                net.minecraft.sounds.SoundSource.PLAYERS, 1.0F, 1.2F);
    }

    /** The Core's position in the player's hand, out along the view direction. */
    static Vec3 hand(Player player) {
        // When looking straight up or down the cross product is zero and normalizes to zero, so
        // the sideways offset drops out.
        Vec3 look = player.m_20154_();
        Vec3 right = look.m_82537_(new Vec3(0, 1, 0)).m_82541_();
        // From the eye: 0.38 to the right, 0.45 down, 0.35 forward.
        return player.m_146892_().m_82549_(right.m_82490_(0.38)).m_82520_(0, -0.45, 0)
                .m_82549_(look.m_82490_(0.35));
    }

    @SubscribeEvent
    public static void serverTick(TickEvent.ServerTickEvent event) {
        // Runs once per tick, in the END phase, and does nothing when no channel is active.
        if (event.phase != TickEvent.Phase.END || CHANNELS.isEmpty()) return;
        // Walks backwards so remove(i) does not skip the next entry.
        for (int i = CHANNELS.size() - 1; i >= 0; i--) {
            Object[] entry = CHANNELS.get(i);
            Player player = (Player) entry[0];
            int[] ticks = (int[]) entry[2];
            CoreBeam beam = (CoreBeam) entry[1];
            // The channel ends as soon as the Core is in neither hand.
            boolean stillHere = player.m_21205_().m_150930_(Worldroot.CORE) || player.m_21206_().m_150930_(Worldroot.CORE);
            // Decrementing first means an entry is dropped when its counter would reach -1. Every
            // ending also discards the beam.
            if (--ticks[0] < 0 || !player.m_6084_() || !stillHere
                    || !(player.m_9236_() instanceof ServerLevel level)) {
                if (beam != null) beam.m_146870_();
                CHANNELS.remove(i);
                continue;
            }
            Vec3 from = hand(player);

            // The entry is still charging while ticks is at least CORE_FIRE.
            if (ticks[0] >= CORE_FIRE) {
                // ---- CHARGE: energy gathering at the core, no beam yet ----
                for (int n = 0; n < 3; n++) {
                    // Three motes start 1.4 blocks out in a random direction. With a count of 0,
                    // the offsets act as a velocity, here pointing back at the hand.
                    Vec3 out = new Vec3(level.f_46441_.m_188583_(), level.f_46441_.m_188583_(), level.f_46441_.m_188583_())
                            .m_82541_().m_82490_(1.4);
                    Vec3 sp = from.m_82549_(out);
                    level.m_8767_(ParticleTypes.f_123748_, sp.f_82479_, sp.f_82480_, sp.f_82481_, 0, -out.f_82479_, -out.f_82480_, -out.f_82481_, 0.1);
                }
                // The pitch rises as charge builds: 0.77 at tick 140 and 1.43 at tick 100.
                if (ticks[0] % 10 == 0)
                    level.m_5594_(null, player.m_20183_(), net.minecraft.sounds.SoundEvents.f_144243_,
                            net.minecraft.sounds.SoundSource.PLAYERS, 0.8F, 0.6F + (CORE_CHARGE + CORE_FIRE - ticks[0]) / 60.0F);
                continue;
            }

            // ---- FIRE: steady beam that follows the player's aim ----
            Vec3 end = trace(level, player, from, player.m_20154_(), 32.0);
            if (beam == null) {
                // Creation can return null. The next tick retries, and the beam stays null until
                // then.
                beam = (CoreBeam) Worldroot.CORE_BEAM.m_20615_(level);
                if (beam == null) continue;
                // CORE_FIRE + 2 outlives the 100 fire ticks, so the channel normally discards the
                // beam first.
                beam.f_19804_.m_135381_(LIFE, CORE_FIRE + 2);
                beam.f_19804_.m_135381_(WIDTH, 0.55f);
                // Aimed before it is added, so the first sync already carries both ends.
                beam.aim(from, end);
                level.m_7967_(beam);
                entry[1] = beam;
                level.m_5594_(null, player.m_20183_(), net.minecraft.sounds.SoundEvents.f_11736_,
                        net.minecraft.sounds.SoundSource.PLAYERS, 1.2F, 1.8F);
            }
            beam.aim(from, end);
            // A hit lands every 4th fire tick: 25 hits of 6, up to 150 damage across the channel.
            if (ticks[0] % 4 == 0)
                zap(level, player, from, end, 0.7, 6.0f,
                        x -> !(x instanceof Player p && (p == player || p.m_7500_()))
                                && !Abilities.isFollower(x)
                                && !(x instanceof TamableAnimal t && t.m_21830_(player)));
            if (ticks[0] % 20 == 0) // one ping per second
                level.m_5594_(null, player.m_20183_(), net.minecraft.sounds.SoundEvents.f_11737_,
                        net.minecraft.sounds.SoundSource.PLAYERS, 1.0F, 1.7F);
        }
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        return new ClientboundAddEntityPacket(this);
    }
}
