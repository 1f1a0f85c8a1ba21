/*
 * Implements the four radial-menu abilities of the "submission" soul blade, along with the server
 * and client code they need. cast dispatches on the slot index. It checks ownership and, where
 * needed, a skill unlock and a soul cost through paySoul, then applies damage and healing, starts
 * a timed effect or adds a Scythe to the shared SCYTHES list. The server tick handler moves every
 * queued Scythe and applies its cuts, while onHurt and aegisVisual read the "soul_aegis" timer
 * that cast starts. SpinMessage and AegisMessage send an entity id and a tick count to watching
 * clients, where Client turns the rendered player and SoulAegisRender receives the aegis duration.
 */
package net.mcreator.spiderstitanfall.races;

import com.mojang.math.Axis;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Supplier;

import net.mcreator.spiderstitanfall.ModNet;
import net.mcreator.spiderstitanfall.SpidersTitanfallMod;
import net.mcreator.spiderstitanfall.races.client.SoulAegisRender;
import net.mcreator.spiderstitanfall.radial.RadialOption;
import net.mcreator.spiderstitanfall.radial.RadialWeapon;
import net.mcreator.spiderstitanfall.radial.RadialWeapons;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

import org.joml.Vector3f;

/**
 * Blade of Submission radial abilities:
 *
 *  0 SOUL CYCLONE (40)  - spins you like a top and lashes every hostile mob (boss
 *    cap 40) and every enemy/PvP player near you with 50% of their max health.
 *  1 SOUL REAPER  (15)  - a huge soul scythe you hurl forward; it flies through
 *    walls, cuts everything in its path, and each player it cuts loses 20 soul.
 *  2 SOUL AEGIS   (30)  - 30 seconds of blue soul armour: 70% damage reduction.
 *  3 SOUL SIPHON  (20)  - hostile mobs and players in range (never tamed/passive)
 *    are dragged to you, each hit for 6, and you heal 60% of what they lost.
 *
 * Ability visuals are shown to players near the wielder (SpinMessage for the
 * cyclone, AegisMessage for the aegis shell, server particles for the rest).
 */
@Mod.EventBusSubscriber
public class SubmissionWeapon implements RadialWeapon {

    /**
     * Costs are in soul points and radii in blocks. AEGIS_TICKS is 600 ticks, which at Minecraft's
     * 20 ticks per second is the 30 seconds named in the option text.
     */
    public static final int CYCLONE_COST = 40;
    public static final int REAPER_COST = 15;
    public static final int AEGIS_COST = 30;
    /**
     * cast grows the search box by this radius but then accepts targets up to CYCLONE_RADIUS + 1 =
     * 6.5 away.
     */
    public static final double CYCLONE_RADIUS = 5.5;
    public static final float CYCLONE_BOSS_CAP = 40F;
    public static final float REAPER_DAMAGE = 18F;
    public static final float REAPER_SOUL_DRAIN = 20F;
    public static final float AEGIS_REDUCTION = 0.70F;
    public static final int AEGIS_TICKS = 20 * 30;

    public static final int SIPHON_COST = 20;
    public static final double SIPHON_RADIUS = 9;
    public static final float SIPHON_DAMAGE = 6F;
    public static final float SIPHON_HEAL_FRACTION = 0.60F;

    /**
     * The list order must match the slot numbers cast switches on: 0 Cyclone, 1 Reaper, 2 Aegis, 3
     * Siphon.
     */
    private static final List<RadialOption> OPTIONS = List.of(
            new RadialOption("Soul Cyclone", "Spin in a full circle of soul steel: every hostile mob and player around you loses 50% of their health. Costs 40 soul.",
                    0xFF39E0E0, 120 * 50, "bos_cyclone"),
            new RadialOption("Soul Reaper", "Fling a scythe of soul flame that flies through walls. Players it cuts lose 20 soul power. Costs 15 soul.",
                    0xFF5FC8E0, 200, "bos_reaper"),
            new RadialOption("Soul Aegis", "Blue soul armour for 30s: negates 70% of all damage. Unlock it in the blade's soul tree. Costs 30 soul. 3 min cooldown.",
                    0xFF7FB4FF, 180 * 20, "bos_aegis"),
            new RadialOption("Soul Siphon", "Drag hostile mobs and players to you and drink their life to heal yourself (never tamed or passive creatures). Unlock it in the blade's soul tree. Costs 20 soul.",
                    0xFF4FE0B0, 45 * 20, "bos_siphon"));

    /**
     * Makes register act at most once, and only after SoulWeapons.ITEMS holds a "submission"
     * entry; a call made before that does nothing and can be repeated later.
     */
    private static boolean registered = false;

    public static void register() {
        if (!registered && SoulWeapons.ITEMS.containsKey("submission")) {
            registered = true;
            RadialWeapons.register(() -> SoulWeapons.ITEMS.get("submission"), new SubmissionWeapon());
        }
    }

    @Override
    public List<RadialOption> options() {
        return OPTIONS;
    }

    /**
     * Reads the "soul" float from the player's RaceData tag. When m_7500_ is true the ability is
     * free and nothing is deducted. Otherwise a short balance shows a message and leaves the tag
     * untouched. An exact balance passes: 40 soul with cost 40 leaves 0. With 55 soul, the same
     * cost leaves 15 and adds 40 to the SOUL_DRAINED counter.
     */
    private static boolean paySoul(ServerPlayer p, int cost) {
        CompoundTag t = RaceData.get(p);
        if (p.m_7500_())
            return true;
        if (t.m_128457_("soul") < cost) {
            p.m_5661_(Component.m_237113_("\u00a73Not enough soul power \u00a77(" + cost + " needed)"), true);
            return false;
        }
        t.m_128350_("soul", t.m_128457_("soul") - cost);
        RaceData.addCounter(p, "SOUL_DRAINED", cost);
        return true;
    }

    @Override
    public int cast(ServerPlayer p, ItemStack stack, int slot) {
        if (!SoulWeapons.ownedBy(stack, p)) {
            p.m_5661_(Component.m_237113_("\u00a73This blade answers only to its master."), true);
            return -1;
        }
        ServerLevel lvl = p.m_284548_();
        switch (slot) {
            case 0 -> {
                // The cyclone pays before searching for targets, so the soul is spent even when
                // nothing is in range.
                if (!paySoul(p, CYCLONE_COST))
                    return -1;
                // full spin for everyone watching
                SpidersTitanfallMod.PACKET_HANDLER.send(PacketDistributor.TRACKING_ENTITY_AND_SELF.with(() -> p),
                        new SpinMessage(p.m_19879_(), 10));
                // A target must be alive, other than the caster and within 6.5 blocks. It must
                // also either pass Abilities.isEnemy or be a Player for whom both m_7500_ and
                // m_5833_ are false.
                for (LivingEntity e : lvl.m_6443_(LivingEntity.class, p.m_20191_().m_82400_(CYCLONE_RADIUS),
                        e -> e != p && e.m_6084_() && e.m_20270_(p) <= CYCLONE_RADIUS + 1
                                && (Abilities.isEnemy(p, e) || (e instanceof Player pl && !pl.m_7500_() && !pl.m_5833_())))) {
                    // A boss here is a Wither, an Ender Dragon or anything whose m_21233_ is at
                    // least 150. Damage is half of m_21233_, capped at 40 only for bosses: 300
                    // gives 150, capped to 40. A value of 100 gives 50 with no cap, and 20 gives
                    // 10.
                    boolean boss = e instanceof WitherBoss || e instanceof EnderDragon || e.m_21233_() >= 150;
                    float dmg = e.m_21233_() * 0.5F;
                    if (boss)
                        dmg = Math.min(dmg, CYCLONE_BOSS_CAP);
                    e.f_19802_ = 0;
                    e.m_6469_(p.m_269291_().m_269075_(p), dmg);
                    // The direction arguments are caster minus target on x and z.
                    e.m_147240_(0.8, p.m_20185_() - e.m_20185_(), p.m_20189_() - e.m_20189_());
                }
                // blade sweep ring
                for (int i = 0; i < 48; i++) {
                    // 48 angles 7.5 degrees apart, each at radii 1.5, 2.8, 4.1 and 5.4 (6.7
                    // exceeds 5.5), give 192 sweep particles. The type alternates between even and
                    // odd angle indexes.
                    double a = i * Math.PI * 2 / 48;
                    for (double r = 1.5; r <= CYCLONE_RADIUS; r += 1.3)
                        lvl.m_8767_(i % 2 == 0 ? ParticleTypes.f_123745_ : ParticleTypes.f_235898_,
                                p.m_20185_() + Math.cos(a) * r, p.m_20186_() + 1, p.m_20189_() + Math.sin(a) * r,
                                1, 0, 0.05, 0, 0.01);
                }
                lvl.m_8767_(ParticleTypes.f_123766_, p.m_20185_(), p.m_20186_() + 1, p.m_20189_(), 12, 2.5, 0.2, 2.5, 0);
                lvl.m_5594_(null, p.m_20183_(), SoundEvents.f_12317_, SoundSource.PLAYERS, 2F, 0.5F);
                lvl.m_5594_(null, p.m_20183_(), SoundEvents.f_215771_, SoundSource.PLAYERS, 1F, 1.6F);
                return 0;
            }
            case 1 -> {
                if (!paySoul(p, REAPER_COST))
                    return -1;
                // cast only queues the scythe 0.3 below m_146892_, aimed along the normalized
                // m_20154_; tick does all movement and cutting.
                SCYTHES.add(new Scythe(lvl, p.m_20148_(),
                        p.m_146892_().m_82520_(0, -0.3, 0), p.m_20154_().m_82541_()));
                lvl.m_5594_(null, p.m_20183_(), SoundEvents.f_12317_, SoundSource.PLAYERS, 1.5F, 0.6F);
                lvl.m_5594_(null, p.m_20183_(), SoundEvents.f_12404_, SoundSource.PLAYERS, 2F, 1.2F);
                return 0;
            }
            case 2 -> {
                // The aegis stays locked unless Skills.special returns above zero, and this check
                // comes before paySoul so a locked attempt costs nothing.
                CompoundTag t = RaceData.get(p);
                if (Skills.special(t, "aegis") <= 0F) {
                    p.m_5661_(Component.m_237113_("\u00a77Soul Aegis is locked - unlock it in the Blade of Submission's soul tree."), true);
                    return -1;
                }
                if (!paySoul(p, AEGIS_COST))
                    return -1;
                // Abilities.until sets the timer that onHurt and aegisVisual test with
                // Abilities.active. The same duration goes to clients so the shell they draw lasts
                // as long as the reduction.
                Abilities.until(p, "soul_aegis", AEGIS_TICKS);
                SpidersTitanfallMod.PACKET_HANDLER.send(PacketDistributor.TRACKING_ENTITY_AND_SELF.with(() -> p),
                        new AegisMessage(p.m_19879_(), AEGIS_TICKS));
                lvl.m_5594_(null, p.m_20183_(), SoundEvents.f_11679_, SoundSource.PLAYERS, 1.5F, 0.7F);
                lvl.m_5594_(null, p.m_20183_(), SoundEvents.f_11739_, SoundSource.PLAYERS, 1.5F, 1.4F);
                return 0;
            }
            case 3 -> {
                if (Skills.special(RaceData.get(p), "siphon") <= 0F) {
                    p.m_5661_(Component.m_237113_("\u00a77Soul Siphon is locked - unlock it in the Blade of Submission's soul tree."), true);
                    return -1;
                }
                // Same target rule as the cyclone, but the distance limit is exactly SIPHON_RADIUS
                // with no extra block.
                List<LivingEntity> prey = lvl.m_6443_(LivingEntity.class,
                        p.m_20191_().m_82400_(SIPHON_RADIUS), e -> e != p && e.m_6084_()
                                && e.m_20270_(p) <= SIPHON_RADIUS
                                && (Abilities.isEnemy(p, e) || (e instanceof Player pl && !pl.m_7500_() && !pl.m_5833_())));
                // The empty check comes before paySoul, so a siphon with nothing in range refuses
                // without spending soul.
                if (prey.isEmpty()) {
                    p.m_5661_(Component.m_237113_("\u00a77Nothing to feed on."), true);
                    return -1;
                }
                if (!paySoul(p, SIPHON_COST))
                    return -1;
                float drunk = 0;
                for (LivingEntity v : prey) {
                    // The heal counts the health each target actually lost, floored at zero. With
                    // three targets, one at 4 health and two taking the full 6, drunk is 16 and
                    // the heal is 9.6.
                    float before = v.m_21223_();
                    v.f_19802_ = 0;
                    v.m_6469_(p.m_269291_().m_269104_(p, p), SIPHON_DAMAGE);
                    drunk += Math.max(0, before - v.m_21223_());
                    // yank toward the wielder
                    Vec3 pull = p.m_20182_().m_82546_(v.m_20182_()).m_82541_().m_82490_(0.9);
                    v.m_20256_(v.m_20184_().m_82520_(pull.f_82479_, 0.25, pull.f_82481_));
                    v.f_19864_ = true;
                    // soul tether visual
                    Abilities.line(p, ParticleTypes.f_235898_, v.m_146892_(), p.m_146892_());
                }
                p.m_5634_(drunk * SIPHON_HEAL_FRACTION);
                // Particle count is two per target, capped at 8.
                lvl.m_8767_(ParticleTypes.f_123750_, p.m_20185_(), p.m_20186_() + 2, p.m_20189_(), Math.min(8, prey.size() * 2), 0.4, 0.2, 0.4, 0);
                lvl.m_5594_(null, p.m_20183_(), SoundEvents.f_215762_, SoundSource.PLAYERS, 2F, 1.2F);
                lvl.m_5594_(null, p.m_20183_(), SoundEvents.f_12404_, SoundSource.PLAYERS, 2F, 0.5F);
                return 0;
            }
            default -> {
                return -1;
            }
        }
    }

    // ---------------- soul reaper scythes ----------------

    static class Scythe {

        /**
         * Holds one thrown scythe's state. hit keeps the ids of entities already cut, so each
         * entity takes at most one hit from a given scythe.
         */
        final ServerLevel level;
        final UUID owner;
        Vec3 pos, dir;
        double travelled = 0;
        int age = 0;
        final Set<Integer> hit = new HashSet<>();

        Scythe(ServerLevel level, UUID owner, Vec3 pos, Vec3 dir) {
            this.level = level;
            this.owner = owner;
            this.pos = pos;
            this.dir = dir;
        }
    }

    /**
     * Written by cast and emptied only by tick, which drops a scythe once its owner is not found
     * or its range is used up.
     */
    static final List<Scythe> SCYTHES = new ArrayList<>();
    /**
     * Blocks moved per tick. The range check runs before each move: after 30 moves travelled is
     * 39.0, after 31 it is 40.3, so the scythe is removed at the start of the 32nd tick.
     */
    public static final double SCYTHE_SPEED = 1.3;
    public static final double SCYTHE_RANGE = 40;

    @SubscribeEvent
    public static void tick(TickEvent.ServerTickEvent e) {
        // Work is done once per server tick, in the END phase, and skipped when no scythe is in
        // flight.
        if (e.phase != TickEvent.Phase.END || SCYTHES.isEmpty())
            return;
        Iterator<Scythe> it = SCYTHES.iterator();
        while (it.hasNext()) {
            Scythe s = it.next();
            // The owner is looked up by UUID in the scythe's own level every tick; a null result
            // removes the scythe, so an owner who is not found there ends the throw.
            Player owner = s.level.m_46003_(s.owner);
            if (owner == null || s.travelled > SCYTHE_RANGE) {
                it.remove();
                continue;
            }
            s.pos = s.pos.m_82549_(s.dir.m_82490_(SCYTHE_SPEED));
            s.travelled += SCYTHE_SPEED;
            s.age++;
            // the big scythe blade: a sweeping crescent of trails ahead of the flight
            Vec3 perp = s.dir.m_82537_(new Vec3(0, 1, 0)).m_82541_();
            if (perp.m_82556_() < 0.01)
                perp = new Vec3(1, 0, 0);
            Vec3 up = perp.m_82537_(s.dir).m_82541_();
            // The blade turns 0.9 radians per tick. Its 13 points (i from -6 to 6) are spaced 0.22
            // radians on a 1.3-block circle. bend pushes the middle 0.5 blocks ahead and the tips
            // not at all: at i = ±3 it is 0.375. Points with |i| below 4 use the first particle
            // type, and the four tip points use the second.
            double spin = s.age * 0.9;
            int blade = 6;
            for (int i = -blade; i <= blade; i++) {
                double a = i * 0.22 + spin;
                // crescent: curved blade shape
                double bend = (1 - (i / (double) blade) * (i / (double) blade)) * 0.5;
                Vec3 pt = s.pos.m_82549_(perp.m_82490_(Math.cos(a) * 1.3)).m_82549_(up.m_82490_(Math.sin(a) * 1.3)).m_82549_(s.dir.m_82490_(bend));
                s.level.m_8767_(Math.abs(i) < blade - 2 ? ParticleTypes.f_123745_ : ParticleTypes.f_235898_,
                        pt.f_82479_, pt.f_82480_, pt.f_82481_, 1, 0, 0, 0, 0);
            }
            // blade core
            s.level.m_8767_(new DustParticleOptions(new Vector3f(0.30F, 0.90F, 1.0F), 1.4F), s.pos.f_82479_, s.pos.f_82480_, s.pos.f_82481_, 3, 0.2, 0.2, 0.2, 0);
            // cut everything it passes through
            for (LivingEntity v : s.level.m_6443_(LivingEntity.class, new AABB(s.pos, s.pos).m_82400_(1.6),
                    v -> v != owner && v.m_6084_() && !s.hit.contains(v.m_19879_()))) {
                // Non-players must pass Abilities.isEnemy. Players are cut regardless of isEnemy
                // unless m_7500_ or m_5833_ is true for them.
                if (!(v instanceof Player) && !Abilities.isEnemy(owner, v))
                    continue;
                if (v instanceof Player pl && (pl.m_7500_() || pl.m_5833_()))
                    continue;
                // The id is recorded before damage so the same entity is never cut again by this
                // scythe on later ticks.
                s.hit.add(v.m_19879_());
                v.f_19802_ = 0;
                v.m_6469_(owner.m_269291_().m_269104_(owner, owner), REAPER_DAMAGE);
                // Only a ServerPlayer with a race loses soul. The drain is floored at zero, so 12
                // soul becomes 0, not -8, and the change is then synced to that player.
                if (v instanceof ServerPlayer target && RaceData.hasRace(target)) {
                    CompoundTag tt = RaceData.get(target);
                    tt.m_128350_("soul", Math.max(0, tt.m_128457_("soul") - REAPER_SOUL_DRAIN));
                    target.m_5661_(Component.m_237113_("\u00a73A soul reaper tears " + Math.round(REAPER_SOUL_DRAIN) + " soul power from you!"), true);
                    RaceData.sync(target, false);
                }
                s.level.m_8767_(ParticleTypes.f_235898_, v.m_20185_(), v.m_20186_() + 1, v.m_20189_(), 15, 0.3, 0.5, 0.3, 0.05);
                s.level.m_5594_(null, v.m_20183_(), SoundEvents.f_12404_, SoundSource.PLAYERS, 1.5F, 0.6F);
            }
            // The flight sound plays on every fourth tick of the scythe's age.
            if (s.age % 4 == 0)
                s.level.m_5594_(null, BlockPos.m_274446_(s.pos), SoundEvents.f_12230_, SoundSource.PLAYERS, 0.6F, 1.6F);
        }
    }

    // ---------------- soul aegis ----------------

    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onHurt(LivingHurtEvent e) {
        // LOWEST priority runs this after higher-priority handlers, so the 70% cut applies to
        // their final amount. A 20-damage hit becomes 6.
        if (e.getEntity() instanceof Player p && Abilities.active(p, "soul_aegis")) {
            e.setAmount(e.getAmount() * (1F - AEGIS_REDUCTION));
            if (p.m_9236_() instanceof ServerLevel lvl)
                lvl.m_8767_(ParticleTypes.f_123745_, p.m_20185_(), p.m_20186_() + 1, p.m_20189_(), 10, 0.4, 0.6, 0.4, 0.05);
        }
    }

    /** Blue soul aura drawn on the aegised player (everyone watching). */
    @SubscribeEvent
    public static void aegisVisual(TickEvent.PlayerTickEvent e) {
        // Runs only for server-side players, and below only on even tick counts while the aegis is
        // active.
        if (e.phase != TickEvent.Phase.END || !(e.player.m_9236_() instanceof ServerLevel lvl))
            return;
        if (!Abilities.active(e.player, "soul_aegis") || (e.player.f_19797_ % 2 != 0))
            return;
        Player p = e.player;
        // Ten dust points sit on a 0.55-block ring that turns 0.25 radians per tick. Heights
        // repeat through 0.1, 0.55, 1.0, 1.45 and 1.9, so each height holds two points on opposite
        // sides.
        double t = p.f_19797_ * 0.25;
        for (int i = 0; i < 10; i++) {
            double a = t + i * Math.PI * 2 / 10;
            double h = 0.1 + (i % 5) * 0.45;
            lvl.m_8767_(new DustParticleOptions(new Vector3f(0.25F, 0.60F, 1.0F), 1.1F),
                    p.m_20185_() + Math.cos(a) * 0.55, p.m_20186_() + h, p.m_20189_() + Math.sin(a) * 0.55, 1, 0, 0, 0, 0);
        }
        lvl.m_8767_(ParticleTypes.f_123745_, p.m_20185_(), p.m_20186_() + 1.0, p.m_20189_(), 1, 0.35, 0.6, 0.35, 0.005);
    }

    // ---------------- networking ----------------

    @Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
    public static class SpinMessage {

        /**
         * buffer writes id then ticks, and the reading constructor takes them in the same order;
         * the two must stay matched.
         */
        final int id;
        final int ticks;

        public SpinMessage(int id, int ticks) {
            this.id = id;
            this.ticks = ticks;
        }

        public SpinMessage(FriendlyByteBuf b) {
            this(b.m_130242_(), b.m_130242_());
        }

        public static void buffer(SpinMessage m, FriendlyByteBuf b) {
            b.m_130130_(m.id);
            b.m_130130_(m.ticks);
        }

        public static void handler(SpinMessage m, Supplier<NetworkEvent.Context> ctx) {
            // enqueueWork moves the handling to the main thread, and DistExecutor keeps the Client
            // call from running anywhere but the client.
            ctx.get().enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> Client.spin(m.id, m.ticks)));
            ctx.get().setPacketHandled(true);
        }

        @SubscribeEvent
        public static void reg(FMLCommonSetupEvent e) {
            // Registered on the mod bus during common setup, with writer, reader and handler
            // passed to ModNet.add.
            ModNet.add(SpinMessage.class, SpinMessage::buffer, SpinMessage::new, SpinMessage::handler);
        }
    }

    @Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
    public static class AegisMessage {

        /**
         * Same wire layout as SpinMessage, but the handler passes the duration to
         * SoulAegisRender.set.
         */
        final int id;
        final int ticks;

        public AegisMessage(int id, int ticks) {
            this.id = id;
            this.ticks = ticks;
        }

        public AegisMessage(FriendlyByteBuf b) {
            this(b.m_130242_(), b.m_130242_());
        }

        public static void buffer(AegisMessage m, FriendlyByteBuf b) {
            b.m_130130_(m.id);
            b.m_130130_(m.ticks);
        }

        public static void handler(AegisMessage m, Supplier<NetworkEvent.Context> ctx) {
            ctx.get().enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> SoulAegisRender.set(m.id, m.ticks)));
            ctx.get().setPacketHandled(true);
        }

        @SubscribeEvent
        public static void reg(FMLCommonSetupEvent e) {
            ModNet.add(AegisMessage.class, AegisMessage::buffer, AegisMessage::new, AegisMessage::handler);
        }
    }

    @Mod.EventBusSubscriber(Dist.CLIENT)
    public static class Client {

        // id -> {start game time, ticks}
        static final Map<Integer, long[]> SPINS = new HashMap<>();

        static void spin(int id, int ticks) {
            // When there is no client level the spin is dropped, since its start time could not be
            // recorded.
            if (Minecraft.m_91087_().f_91073_ != null)
                SPINS.put(id, new long[]{Minecraft.m_91087_().f_91073_.m_46467_(), ticks});
        }

        @SubscribeEvent
        public static void pre(RenderPlayerEvent.Pre e) {
            long[] s = SPINS.get(e.getEntity().m_19879_());
            // This call comes before any early return so that the m_85849_ in post always has a
            // matching call for every rendered player.
            e.getPoseStack().m_85836_();
            if (s == null)
                return;
            // t is the fraction of the spin elapsed, with the partial tick added for smoothness.
            // For a 10-tick spin at 5 ticks and partial 0, t = 0.5 and eased = 0.75, so the turn
            // is 270 degrees. The easing starts fast and slows toward 360.
            float t = ((Minecraft.m_91087_().f_91073_.m_46467_() - s[0]) + e.getPartialTick()) / (float) s[1];
            if (t >= 1F) {
                // A finished spin is removed and draws with no rotation.
                SPINS.remove(e.getEntity().m_19879_());
                return;
            }
            float eased = 1F - (1F - t) * (1F - t);
            e.getPoseStack().m_252781_(Axis.f_252436_.m_252977_(360F * eased * -1F));
        }

        @SubscribeEvent
        public static void post(RenderPlayerEvent.Post e) {
            e.getPoseStack().m_85849_();
        }
    }
}
