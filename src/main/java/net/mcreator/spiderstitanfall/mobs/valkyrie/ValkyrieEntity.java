/*
 * Runs the AI, combat, idle behaviour and item handling of a companion mob bound to one owner
 * UUID, and all of it is decided on the server. Each server tick in m_8119_ checks the owner,
 * syncs gear, manages carried items, riding, unsticking, cooldowns and target choice. The tick
 * then hands control to exactly one of four things: a running attack, ValkyrieCaster, an idle
 * emote, or hovering beside the owner. State the client needs (attack id, mode, owner, emote,
 * guard stance, flight) travels through synced data keys, while counters such as at, gap, cds and
 * stuck exist only on the server. Incoming damage passes through a fixed chain in m_6469_: owner
 * immunity, type filters, caps, tryBlock, skill reductions and a rebirth on a cooldown. Owner,
 * mode and carried items persist through the save/load pair at the end.
 */
package net.mcreator.spiderstitanfall.mobs.valkyrie;

import java.util.Optional;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * The Valkyrie of Cinders: a flying companion bound to one owner. She follows and guards the
 * owner, fights with four melee attacks, blocks hits from the front and idles with small emotes.
 */
public class ValkyrieEntity extends PathfinderMob {
    /**
     * Current attack id: 0 means none, otherwise one of FLURRY..BACKSTEP. runAttack runs while it
     * is non-zero, and m_7350_ restarts animStart whenever the value changes.
     */
    public static final EntityDataAccessor<Integer> ATTACK = SynchedEntityData.m_135353_(ValkyrieEntity.class,
            EntityDataSerializers.f_135028_);
    /**
     * Holds AGGRESSIVE, NEUTRAL or PASSIVE. setMode(int) and the NBT loader store whatever int
     * they get, without a range check.
     */
    public static final EntityDataAccessor<Integer> MODE = SynchedEntityData.m_135353_(ValkyrieEntity.class,
            EntityDataSerializers.f_135028_);

    /** 0 = Aggressive, 1 = Neutral (fights threats), 2 = Passive (never fights). */
    public static final int AGGRESSIVE = 0, NEUTRAL = 1, PASSIVE = 2;
    /**
     * Entries follow the same order as the mode values 0-2, so a mode value can index this array
     * directly.
     */
    public static final String[] MODE_NAMES = { "\u00a7cAggressive", "\u00a7eNeutral", "\u00a7aPassive" };

    /**
     * A synced copy of the owner for clients. The server relies on the private owner field, and
     * setOwner writes both so the two stay equal.
     */
    public static final EntityDataAccessor<Optional<java.util.UUID>> OWNER = SynchedEntityData
            .m_135353_(ValkyrieEntity.class, EntityDataSerializers.f_135041_);
    /**
     * Set to the entity's tick count each time ATTACK changes, so it marks the tick on which the
     * current attack's animation began.
     */
    public int animStart;

    /**
     * Current idle emote: 0 for none, or one of SIT, PAT, RIDE, FLOOR. Any value other than 0 also
     * makes tryBlock refuse to guard.
     */
    public static final EntityDataAccessor<Integer> EMOTE = SynchedEntityData.m_135353_(ValkyrieEntity.class,
            EntityDataSerializers.f_135028_);
    public static final int SIT = 1, PAT = 2, RIDE = 3, FLOOR = 4;
    /**
     * Ticks left of the visible guard stance. tryBlock sets it to 10 and the server tick lowers it
     * by one until it reaches 0.
     */
    public static final EntityDataAccessor<Integer> BLOCK = SynchedEntityData.m_135353_(ValkyrieEntity.class,
            EntityDataSerializers.f_135028_);

    /** Synced flight flag, read by the renderer. */
    public static final EntityDataAccessor<Boolean> FLY = SynchedEntityData.m_135353_(ValkyrieEntity.class,
            EntityDataSerializers.f_135035_);
    /**
     * Reads the synced flag rather than the gravity state, so it gives the same answer on the
     * client, where it drives the flame trail.
     */
    public boolean flying() { return (Boolean) f_19804_.m_135370_(FLY); }

    // Attack ids
    public static final int FLURRY = 1, PLUNGE = 2, CRESCENT = 3, BACKSTEP = 4;
    /**
     * Duration in ticks, indexed by attack id (entry 0 is unused). runAttack ends an attack once
     * at reaches this value. For example, CRESCENT strikes at tick 22 and then has 12 ticks of
     * recovery before it ends at 34.
     */
    static final int[] DUR = { 0, 24, 32, 34, 24 };
    /**
     * Cooldown in ticks, indexed by attack id. start copies it into cds and multiplies it by 0.75
     * with the swift skill, so PLUNGE's 90 becomes (int) 67.5 = 67.
     */
    static final int[] CD = { 0, 30, 90, 140, 70 };

    /**
     * The authoritative owner UUID on the server. It is saved as "Owner" and compared against
     * entities in friend, m_7307_ and m_6469_.
     */
    private java.util.UUID owner;
    /**
     * Consecutive ticks in which the owner is missing or dead. Past 200 (10 s) she drops her
     * carried items and removes herself.
     */
    private int absent;
    /**
     * at counts ticks into the current attack, starting at 1 on its first runAttack call. gap is a
     * pause after an attack ends, or cleared by a block, during which no new attack is chosen.
     */
    private int at, gap;
    /**
     * Remaining cooldown for each attack id, with index 0 unused. Every non-riding server tick
     * decrements all five entries down to 0.
     */
    private final int[] cds = new int[5];
    /**
     * landed ensures PLUNGE deals its impact only once. hitDone stops BACKSTEP's thrust once it
     * has hit something. start resets both.
     */
    private boolean landed, hitDone;
    /**
     * emoteT counts ticks since the current emote began. still counts consecutive ticks in which
     * the owner has not moved, and it gates when idle emotes start.
     */
    private int emoteT;
    private int still;

    public ValkyrieEntity(EntityType<? extends PathfinderMob> t, Level l) {
        super(t, l);
        this.m_20242_(true);   // starts in flight
        // Called once at construction, before any AI tick runs.
        this.m_21530_();
        this.f_21364_ = 0;     // no experience drop
    }

    /**
     * Base health is 250, and applyGear adds the skill health bonus on top of this same attribute.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_().m_22268_(Attributes.f_22276_, 250).m_22268_(Attributes.f_22281_, 8)
                .m_22268_(Attributes.f_22279_, 0.34).m_22268_(Attributes.f_22277_, 32)
                .m_22268_(Attributes.f_22284_, 10)
                .m_22268_(Attributes.f_22278_, 0.6);
    }

    /**
     * Gives every synced key its default. This must happen before any get or set on these keys.
     * The defaults are no attack, flight on (matching the constructor), no guard, mode 0
     * (AGGRESSIVE), no emote and no owner.
     */
    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(ATTACK, 0);
        this.f_19804_.m_135372_(FLY, true);
        this.f_19804_.m_135372_(BLOCK, 0);
        this.f_19804_.m_135372_(MODE, 0);
        this.f_19804_.m_135372_(EMOTE, 0);
        this.f_19804_.m_135372_(OWNER, java.util.Optional.empty());
    }

    public int attack() { return this.f_19804_.m_135370_(ATTACK); }
    public int emote() { return (Integer) this.f_19804_.m_135370_(EMOTE); }
    /**
     * Ticks before a new idle emote may start. The initial 100 delays the first emote by about 5
     * seconds after she is created.
     */
    private int emoteCd = 100;
    /**
     * The owner's position on the previous emotes call. Comparing against it detects whether the
     * owner moved this tick.
     */
    private net.minecraft.world.phys.Vec3 lastOwnerPos = net.minecraft.world.phys.Vec3.f_82478_;
    /**
     * The seat block chosen for a SIT emote. It is null for floor sits and is cleared by
     * stopEmote.
     */
    private net.minecraft.core.BlockPos seat;

    /** Sneak + right-click (owner) to make her sit exactly where she stands -- no hunting a chair. */
    private boolean forcedSit;

    /**
     * Only the owner, using the main hand, is handled here. Sneaking toggles a forced floor sit; a
     * plain click hands over carried items if there are any, otherwise it opens the menu. Anyone
     * else falls through to the base behaviour. Both owner branches return a sided success, so the
     * click is consumed on both sides.
     */
    @Override
    protected net.minecraft.world.InteractionResult m_6071_(Player p,
            net.minecraft.world.InteractionHand hand) {
        if (p.m_20148_().equals(this.owner) && p.m_6144_() && hand == net.minecraft.world.InteractionHand.MAIN_HAND) {
            // State changes only on the server. The client only returns the matching result so the
            // hand swing stays consistent.
            if (!this.m_9236_().f_46443_) {
                // A second sneak-click while she is sitting ends the forced sit, with the same
                // effects as standUp.
                if (this.forcedSit) {
                    this.forcedSit = false;
                    stopEmote();
                } else {
                    // An emote that is already running is ended first, so its reset (flight back
                    // on, seat cleared) happens before FLOOR is set.
                    if (this.emote() != 0)
                        stopEmote();
                    // Dropping the target and cancelling the attack lets the sit take over at once
                    // instead of finishing a swing.
                    this.m_6710_(null);
                    this.f_19804_.m_135381_(ATTACK, 0);
                    this.forcedSit = true;
                    // A forced sit is always on the floor where she stands, so any remembered seat
                    // is discarded.
                    this.seat = null;
                    this.f_19804_.m_135381_(EMOTE, FLOOR);
                    // Restarts the emote timer. emotes ignores it for forced sits, but it stays
                    // consistent if the sit later falls into the normal FLOOR path.
                    this.emoteT = 0;
                    poof();
                }
            }
            return net.minecraft.world.InteractionResult.m_19078_(this.m_9236_().f_46443_);
        }
        if (p.m_20148_().equals(this.owner) && !p.m_6144_() && hand == net.minecraft.world.InteractionHand.MAIN_HAND) {
            // The pattern binding supplies the ServerPlayer that ValkyrieMenu.open requires.
            if (!this.m_9236_().f_46443_ && p instanceof net.minecraft.server.level.ServerPlayer sp) {
                if (carrying())
                    giveCarried(p);
                else
                    ValkyrieMenu.open(sp);
            }
            return net.minecraft.world.InteractionResult.m_19078_(this.m_9236_().f_46443_);
        }
        return super.m_6071_(p, hand);
    }

    /** Ends a forced sit. */
    public void standUp() {
        // Does nothing unless a forced sit is active. emotes also calls it when the owner goes
        // beyond 20 blocks.
        if (this.forcedSit) {
            this.forcedSit = false;
            stopEmote();
        }
    }

    /**
     * Draws its effects only in a server level, offset from her body using fwd(). At yaw 0, fwd is
     * (0,0,1), so hx = x - 0.35 and hz = z + 0.3: a third of a block to one side and 0.3 ahead.
     */
    private void poof() {
        if (this.m_9236_() instanceof ServerLevel sl) {
            net.minecraft.world.phys.Vec3 f = fwd();
            // Effects are offset to her side and slightly ahead, at hip height.
            double hx = this.m_20185_() - f.f_82481_ * 0.35 + f.f_82479_ * 0.3;
            double hz = this.m_20189_() + f.f_82479_ * 0.35 + f.f_82481_ * 0.3;
            sl.m_8767_(net.minecraft.core.particles.ParticleTypes.f_123759_, hx, this.m_20186_() + 1.0, hz, 6, 0.1, 0.3,
                    0.1, 0.02);
            sl.m_8767_(net.minecraft.core.particles.ParticleTypes.f_175834_, hx, this.m_20186_() + 1.0, hz, 6, 0.1, 0.3,
                    0.1, 0.01);
            this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(),
                    net.minecraft.sounds.SoundEvents.f_144242_,
                    net.minecraft.sounds.SoundSource.NEUTRAL, 0.5f, 1.6f);
        }
    }

    /**
     * A block counts as a seat if it is a bottom-half stair, or if its registry id contains one of
     * the listed words. String.valueOf turns a missing key into the text "null", which matches
     * none of them.
     */
    private static boolean seatLike(net.minecraft.world.level.block.state.BlockState st) {
        net.minecraft.world.level.block.Block b = st.m_60734_();
        if (b instanceof net.minecraft.world.level.block.StairBlock)
            return st.m_61143_(net.minecraft.world.level.block.StairBlock.f_56842_) == net.minecraft.world.level.block.state.properties.Half.BOTTOM;
        String id = String.valueOf(net.minecraftforge.registries.ForgeRegistries.BLOCKS.getKey(b)).toLowerCase();
        return id.contains("chair") || id.contains("stool") || id.contains("bench") || id.contains("seat")
                || id.contains("sofa") || id.contains("couch") || id.contains("throne");
    }

    /**
     * Scans every block in a 15x5x15 box centred on the owner's feet and keeps the nearest
     * qualifying one. It returns null when none qualify, and emotes then falls back to FLOOR.
     */
    private net.minecraft.core.BlockPos findSeat(Player o) {
        net.minecraft.core.BlockPos c = o.m_20183_();
        net.minecraft.core.BlockPos best = null;
        double bd = 1e9;
        // This iterator reuses a single mutable position, which is why the kept position is copied
        // with m_7949_ below.
        for (net.minecraft.core.BlockPos q : net.minecraft.core.BlockPos.m_121940_(c.m_7918_(-7, -2, -7),
                c.m_7918_(7, 2, 7))) {
            net.minecraft.world.level.block.state.BlockState st = this.m_9236_().m_8055_(q);
            // a seat needs two blocks of air above it and nobody already on it
            if (!seatLike(st) || !this.m_9236_().m_8055_(q.m_7494_()).m_60795_()
                    || !this.m_9236_().m_8055_(q.m_6630_(2)).m_60795_()
                    || !this.m_9236_().m_6249_(this, new net.minecraft.world.phys.AABB(q)
                            .m_82377_(0.1, 1.0, 0.1), e -> e instanceof net.minecraft.world.entity.LivingEntity)
                            .isEmpty())
                continue;
            // d is a squared distance. d > 1.5 therefore rejects the owner's own block and the
            // blocks straight beside it (squared 1), but accepts a diagonal neighbour (squared 2).
            double d = q.m_123331_(c);
            if (d < bd && d > 1.5) { // not right at the owner's feet
                bd = d;
                best = q.m_7949_();
            }
        }
        return best;
    }

    /** Yaw for sitting on a seat block: away from a stair's back, along a facing, else toward the player. */
    private float seatYaw(net.minecraft.core.BlockPos q, Player o) {
        // A stair faces away from its back, and a block with a facing property sits along that
        // facing. Otherwise the yaw points at the player, using the usual atan2 conversion: the
        // owner directly at +z gives atan2(1,0) = 90 degrees, minus 90 = yaw 0, which faces +z.
        net.minecraft.world.level.block.state.BlockState st = this.m_9236_().m_8055_(q);
        if (st.m_60734_() instanceof net.minecraft.world.level.block.StairBlock)
            return ((net.minecraft.core.Direction) st
                    .m_61143_(net.minecraft.world.level.block.StairBlock.f_56841_)).m_122424_().m_122435_();
        if (st.m_61138_(net.minecraft.world.level.block.state.properties.BlockStateProperties.f_61374_))
            return ((net.minecraft.core.Direction) st
                    .m_61143_(net.minecraft.world.level.block.state.properties.BlockStateProperties.f_61374_)).m_122435_();
        // plain seat blocks: face the player
        return (float) (net.minecraft.util.Mth.m_14136_(o.m_20189_() - this.m_20189_(),
                o.m_20185_() - this.m_20185_()) * 57.2957763671875) - 90;
    }

    /**
     * A no-op when no emote is running. Otherwise it restores flight, normal collision (rideBehind
     * turns collision off) and the FLY flag. It does not clear forcedSit, which callers manage
     * themselves.
     */
    private void stopEmote() {
        if (this.emote() != 0) {
            poof();
            this.seat = null;
            this.f_19794_ = false;
            this.f_19804_.m_135381_(EMOTE, 0);
            this.m_20242_(true);
            this.f_19804_.m_135381_(FLY, true);
        }
    }

    /** Returns true while an idle emote controls her; false = normal AI may run. */
    private boolean emotes(Player o) {
        // Treats the owner as moved if they travelled more than 0.1 block since the last call
        // (squared 0.01), are swinging, or are sneaking during a PAT. The position is always
        // refreshed so the next call compares against this tick.
        boolean moved = o.m_20182_().m_82557_(this.lastOwnerPos) > 0.01 || o.f_20911_
                || (o.m_6144_() && this.emote() == PAT);
        this.lastOwnerPos = o.m_20182_();
        this.still = moved ? 0 : this.still + 1;
        if (this.emoteCd > 0)
            this.emoteCd--;
        int e = this.emote();

        // A forced sit ignores the cooldown and the idle timers and lasts until the owner ends it,
        // walks 20 blocks away, or another emote replaces FLOOR.
        if (this.forcedSit) {
            if (this.m_20270_(o) > 20 || e != FLOOR) { // too far from the owner or the emote was replaced
                standUp();
                this.emoteCd = 200;
                return false;
            }
            // She sits on the ground: gravity is turned on, pathing stops, and horizontal speed is
            // multiplied by 0.3 every tick so she settles.
            this.m_20242_(false);
            this.f_19804_.m_135381_(FLY, false);
            this.m_21573_().m_26573_();
            this.m_20256_(this.m_20184_().m_82542_(0.3, 1.0, 0.3));
            this.m_21563_().m_24950_(o.m_20185_(), o.m_20188_(), o.m_20189_(), 20F, 20F);
            return true;
        }
        // Starting an emote requires the cooldown to be over and the owner standing on the ground.
        if (e == 0) {
            if (this.emoteCd > 0 || !o.m_20096_())
                return false;
            // 600 still ticks (30 s) always leads to a PAT. Between 61 and 599 still ticks, each
            // call has a 1-in-120 chance to sit.
            if (this.still >= 600) {
                this.f_19804_.m_135381_(EMOTE, PAT);
                this.emoteT = 0;
            } else if (this.still > 60 && this.f_19796_.m_188503_(120) == 0) {
                // sometimes sit in a nearby chair, otherwise sit on the floor
                this.f_19804_.m_135381_(EMOTE, SIT);
                this.emoteT = 0;
                // One time in three she skips the seat search. When the search runs and finds
                // nothing, the emote falls back to FLOOR as well.
                this.seat = this.f_19796_.m_188503_(3) == 0 ? null : findSeat(o);
                if (this.seat == null)
                    this.f_19804_.m_135381_(EMOTE, FLOOR);
                poof();
            } else
                return false;
            // Re-reads the emote that was just set. SIT and FLOOR already played poof above, so
            // only PAT adds it here.
            e = this.emote();
            if (e == PAT)
                poof();
        }
        this.emoteT++;

        // A seated emote ends on owner movement after a 10-tick grace period, after 400 ticks, or
        // when the seat block stops qualifying. Each of these sets a random cooldown of 200-399
        // ticks.
        if (e == SIT && this.seat != null) {
            if ((moved && this.emoteT > 10) || this.emoteT > 400 || !seatLike(this.m_9236_().m_8055_(this.seat))) {
                stopEmote();
                this.emoteCd = 200 + this.f_19796_.m_188503_(200);
                return false;
            }
            // Gravity stays off for the glide. FLY is false while she is seated and switched on
            // only while she is still travelling to the seat.
            this.m_20242_(true);
            this.f_19804_.m_135381_(FLY, false);
            // The seat point is the centre of the block, 0.32 above its base.
            net.minecraft.world.phys.Vec3 spot = new net.minecraft.world.phys.Vec3(
                    this.seat.m_123341_() + 0.5, this.seat.m_123342_() + 0.32, this.seat.m_123343_() + 0.5);
            net.minecraft.world.phys.Vec3 to = spot.m_82546_(this.m_20182_());
            if (to.m_82553_() > 0.15) {
                // Still on the way: glide to the seat.
                this.f_19804_.m_135381_(FLY, true);
                // Keeps 60% of the current velocity and adds a pull of min(0.25, 0.2*distance). At
                // 0.5 blocks away the pull is 0.1; from 1.25 blocks outward it is capped at 0.25.
                net.minecraft.world.phys.Vec3 v = this.m_20184_().m_82490_(0.6).m_82549_(
                        to.m_82541_().m_82490_(Math.min(0.25, to.m_82553_() * 0.2)));
                this.m_20256_(v);
                if (this.emoteT > 200)
                    this.m_6027_(spot.f_82479_, spot.f_82480_, spot.f_82481_); // taking too long: teleport onto it
                float yaw = (float) (net.minecraft.util.Mth.m_14136_(to.f_82481_, to.f_82479_) * 57.2957763671875) - 90;
                // Turns 20% of the way toward the travel direction each tick instead of snapping.
                this.m_146922_(net.minecraft.util.Mth.m_14189_(0.2f, this.m_146908_(), yaw));
            } else {
                // Within 0.15 blocks she is placed exactly on the spot with zero velocity, and
                // then turns toward the seat's yaw.
                this.m_6034_(spot.f_82479_, spot.f_82480_, spot.f_82481_);
                this.m_20256_(net.minecraft.world.phys.Vec3.f_82478_);
                this.m_146922_(net.minecraft.util.Mth.m_14189_(0.3f, this.m_146908_(), seatYaw(this.seat, o)));
            }
            // Body yaw is matched to yaw so that the body and the head don't point different ways
            // while seated.
            this.f_20883_ = this.m_146908_();
            this.m_21563_().m_24950_(o.m_20185_(), o.m_20188_(), o.m_20189_(), 20F, 20F);
            return true;
        }
        // A floor sit ends on owner movement after 10 ticks, or after 260 ticks, with the same
        // random cooldown as the seat emote.
        if (e == FLOOR) {
            if ((moved && this.emoteT > 10) || this.emoteT > 260) {
                stopEmote();
                this.emoteCd = 200 + this.f_19796_.m_188503_(200);
                return false;
            }
            this.m_20242_(false);
            this.f_19804_.m_135381_(FLY, false);
            this.m_21573_().m_26573_();
            this.m_20256_(this.m_20184_().m_82542_(0.3, 1.0, 0.3));
            double dx = o.m_20185_() - this.m_20185_(), dz = o.m_20189_() - this.m_20189_();
            float yaw = (float) (net.minecraft.util.Mth.m_14136_(dz, dx) * 57.2957763671875) - 90;
            // Turns 10% per tick toward a heading 70 degrees off the direct line to the owner, so
            // she sits angled rather than face-on.
            this.m_146922_(net.minecraft.util.Mth.m_14189_(0.1f, this.m_146908_(), yaw + 70));
            this.f_20883_ = this.m_146908_();
            this.m_21563_().m_24950_(o.m_20185_(), o.m_20188_(), o.m_20189_(), 30F, 30F);
            return true;
        }

        // PAT: stand beside the owner and pat them with a sparkle
        if ((moved && this.emoteT > 5) || this.emoteT > 120) {
            stopEmote();
            this.emoteCd = 1200; // 1-minute cooldown on being petted
            this.still = 0;
            return false;
        }
        // The vector (cos, sin) of the owner's body yaw is perpendicular to their forward (-sin,
        // cos). The target spot is therefore 0.75 block to the owner's side and 0.25 up.
        float yaw = o.f_20883_ * (float) (Math.PI / 180);
        net.minecraft.world.phys.Vec3 side = new net.minecraft.world.phys.Vec3(Math.cos(yaw), 0, Math.sin(yaw));
        net.minecraft.world.phys.Vec3 spot = o.m_20182_().m_82549_(side.m_82490_(0.75)).m_82520_(0, 0.25, 0);
        net.minecraft.world.phys.Vec3 to = spot.m_82546_(this.m_20182_());
        // Keeps 60% of the current velocity and adds 12% of the remaining offset each tick, easing
        // her in beside the owner.
        this.m_20256_(this.m_20184_().m_82490_(0.6).m_82549_(to.m_82490_(0.12)));
        double dx = o.m_20185_() - this.m_20185_(), dz = o.m_20189_() - this.m_20189_();
        float face = (float) (net.minecraft.util.Mth.m_14136_(dz, dx) * 57.2957763671875) - 90;
        this.m_146922_(net.minecraft.util.Mth.m_14189_(0.25f, this.m_146908_(), face));
        this.f_20883_ = this.m_146908_();
        this.m_21563_().m_24950_(o.m_20185_(), o.m_20188_(), o.m_20189_(), 30F, 30F);
        // Sparkles and sound play on ticks 24, 36 and so on up to 120, so at most nine times. The
        // cast holds because this code only runs on the server.
        if (this.emoteT > 20 && this.emoteT % 12 == 0) {
            ((ServerLevel) this.m_9236_()).m_8767_(
                    net.minecraft.core.particles.ParticleTypes.f_123750_, o.m_20185_(), o.m_20188_() + 0.7,
                    o.m_20189_(), 1, 0.2, 0.1, 0.2, 0);
            this.m_9236_().m_6263_(null, o.m_20185_(), o.m_20186_(), o.m_20189_(),
                    net.minecraft.sounds.SoundEvents.f_12591_,
                    net.minecraft.sounds.SoundSource.NEUTRAL, 0.5f, 1.4f);
        }
        return true;
    }

    public int mode() { return this.f_19804_.m_135370_(MODE); }
    /**
     * Stores the value without checking its range. Switching to PASSIVE also drops the current
     * target immediately.
     */
    public void setMode(int m) {
        this.f_19804_.m_135381_(MODE, m);
        if (m == PASSIVE)
            this.m_6710_(null);
    }

    /**
     * Runs whenever a synced value changes, including on clients when an update arrives, so
     * animStart restarts on every ATTACK change, including the change back to 0.
     */
    @Override
    public void m_7350_(net.minecraft.network.syncher.EntityDataAccessor<?> key) {
        super.m_7350_(key);
        if (ATTACK.equals(key))
            this.animStart = this.f_19797_;
    }

    /** Pull the owner's saved Valkyrie inventory onto her armor slots (0-3) and main hand (40). */
    public void applyGear(Player p) {
        // Copies armor from slots 0-3 and the weapon from slot 40 of the owner's saved container.
        // Copying keeps the container's stacks separate from hers. Drop chances are set to 0 for
        // these slots and the off hand, so none of them drop on death.
        net.minecraft.world.SimpleContainer c = ValkyrieMenu.load(p);
        for (int i = 0; i < 4; i++) {
            this.m_8061_(ValkyrieMenu.ARMOR[i], c.m_8020_(i).m_41777_());
            this.m_21409_(ValkyrieMenu.ARMOR[i], 0f);
        }
        this.m_8061_(net.minecraft.world.entity.EquipmentSlot.MAINHAND, c.m_8020_(40).m_41777_());
        this.m_21409_(net.minecraft.world.entity.EquipmentSlot.MAINHAND, 0f);
        this.m_21409_(net.minecraft.world.entity.EquipmentSlot.OFFHAND, 0f);
        // Skill-tree health bonus
        net.minecraft.world.entity.ai.attributes.AttributeInstance hp = this.m_21051_(Attributes.f_22276_);
        if (hp != null) {
            // The old skill modifier is removed before a fresh one is added, so calling applyGear
            // repeatedly never stacks the bonus.
            hp.m_22120_(SKILL_HP);
            double bonus = ValkyrieSkills.bonusHealth(p);
            if (bonus > 0)
                hp.m_22125_(new net.minecraft.world.entity.ai.attributes.AttributeModifier(SKILL_HP,
                        "valkyrie skills", bonus,
                        net.minecraft.world.entity.ai.attributes.AttributeModifier.Operation.ADDITION));
            // If the max health dropped because the bonus shrank, current health is clamped down
            // to it.
            if (this.m_21223_() > this.m_21233_())
                this.m_21153_(this.m_21233_());
        }
        String name = ValkyrieMenu.root(p).m_128461_("ValkyrieName");
        // An empty saved name leaves her current name unchanged.
        if (!name.isEmpty())
            this.m_6593_(net.minecraft.network.chat.Component.m_237113_(name).m_130938_(
                    s -> s.m_178520_(0xF2B84B))); // ember gold
        // Delays the equipment broadcast by 5 ticks. The tick counts it down and calls
        // broadcastGear when it reaches 0.
        this.gearSync = 5;
    }

    /**
     * A fixed modifier id, so applyGear can find and replace its own health modifier.
     */
    static final java.util.UUID SKILL_HP = java.util.UUID.fromString("6a1e7c40-3b1f-4d5a-9f0e-1a2b3c4d5e6f");

    private int gearSync;

    /** Sends her full equipment to tracking clients. */
    private void broadcastGear() {
        // Builds one pair for every equipment slot, each with a copied stack, and sends it to the
        // clients tracking her. Only a server level sends anything.
        if (this.m_9236_() instanceof ServerLevel sl) {
            java.util.List<com.mojang.datafixers.util.Pair<net.minecraft.world.entity.EquipmentSlot, net.minecraft.world.item.ItemStack>> l = new java.util.ArrayList<>();
            for (net.minecraft.world.entity.EquipmentSlot es : net.minecraft.world.entity.EquipmentSlot.values())
                l.add(com.mojang.datafixers.util.Pair.of(es, this.m_6844_(es).m_41777_()));

            sl.m_7726_().m_8445_(this,
                    new net.minecraft.network.protocol.game.ClientboundSetEquipmentPacket(this.m_19879_(), l));
            return;
        }
    }

    /** Items she carries for the owner: the first shows in her off hand; saved with her and stowed after a while. */
    private final java.util.List<net.minecraft.world.item.ItemStack> carried = new java.util.ArrayList<>();
    /**
     * Ticks since the last item was added. Past 600 the tick calls stowCarried.
     */
    private int carryT;
    /**
     * Accumulated out-of-sight time for the current target, counted in steps of 10 ticks and reset
     * when she sees it or picks a new target.
     */
    private int unseen;
    /**
     * The hover follow point. It is null until hover first computes it.
     */
    private net.minecraft.world.phys.Vec3 anchor;

    /** Adds a stack for her to carry. */
    public void carry(net.minecraft.world.item.ItemStack st) {
        // Empty stacks are ignored. Each new stack restarts the 30-second stow timer. The off hand
        // keeps showing a copy of the first stack, not the newest.
        if (st.m_41619_()) return;
        this.carried.add(st);
        this.carryT = 0;
        this.m_8061_(net.minecraft.world.entity.EquipmentSlot.OFFHAND, this.carried.get(0).m_41777_());
    }

    /** Owner right-click: hand the carried items over (dropped by the player if their inventory is full). */
    private void giveCarried(Player p) {
        // The inventory add can consume a stack only partly. Whatever remains in the stack is
        // dropped by the player, so nothing is lost before the list is cleared.
        for (net.minecraft.world.item.ItemStack st : this.carried)
            if (!p.m_150109_().m_36054_(st)) p.m_36176_(st, false);
        this.carried.clear();
        this.m_8061_(net.minecraft.world.entity.EquipmentSlot.OFFHAND,
                net.minecraft.world.item.ItemStack.f_41583_);
        this.m_9236_().m_6263_(null, p.m_20185_(), p.m_20186_(), p.m_20189_(),
                net.minecraft.sounds.SoundEvents.f_12019_,
                net.minecraft.sounds.SoundSource.PLAYERS, 0.7f, 1.2f);
    }

    /** Merge carried items into her stored inventory (slots 4-39); anything that doesn't fit drops at her feet. */
    private void stowCarried(Player p) {
        // Walks slots 4-39 in order for each carried stack. An empty slot takes the whole stack; a
        // matching stack below its max is topped up. For example, 40 arrows meeting a stack of 60
        // (max 64) move 4 and carry the other 36 on to later slots.
        net.minecraft.world.SimpleContainer c = ValkyrieMenu.load(p);
        for (net.minecraft.world.item.ItemStack st : this.carried) {
            for (int i = 4; i < 40 && !st.m_41619_(); i++) {
                net.minecraft.world.item.ItemStack in = c.m_8020_(i);
                if (in.m_41619_()) {
                    c.m_6836_(i, st.m_41777_());
                    st.m_41764_(0);
                } else if (net.minecraft.world.item.ItemStack.m_150942_(in, st)
                        && in.m_41613_() < in.m_41741_()) {
                    int n = Math.min(st.m_41613_(), in.m_41741_() - in.m_41613_());
                    in.m_41769_(n);
                    st.m_41774_(n);
                }
            }
            // Whatever did not fit is dropped at her position.
            if (!st.m_41619_()) this.m_19983_(st);
        }
        // The updated container is saved back before the carried list is cleared.
        ValkyrieMenu.save(p, c);
        this.carried.clear();
        this.m_8061_(net.minecraft.world.entity.EquipmentSlot.OFFHAND,
                net.minecraft.world.item.ItemStack.f_41583_);
        if (this.m_9236_() instanceof ServerLevel sl)
            sl.m_8767_(net.minecraft.core.particles.ParticleTypes.f_123810_, this.m_20185_(),
                    this.m_20186_() + 1.0, this.m_20189_(), 8, 0.2, 0.3, 0.2, 0.02);
    }

    public boolean carrying() { return !this.carried.isEmpty(); }

    /**
     * Writes both the server field and the synced copy. A null id stores an empty Optional.
     */
    public void setOwner(java.util.UUID id) {
        this.owner = id;
        this.f_19804_.m_135381_(OWNER, Optional.ofNullable(id));
    }

    /**
     * Clients read the synced copy; the server returns its own field.
     */
    public java.util.UUID ownerId() {
        return this.m_9236_().f_46443_ ? (java.util.UUID) ((java.util.Optional) this.f_19804_.m_135370_(OWNER))
                .orElse(null) : this.owner;
    }

    public Player owner() {
        // Looks the owner up in her current level. The result is null when no owner is set or that
        // player is not in this level.
        return this.owner == null ? null : this.m_9236_().m_46003_(this.owner);
    }

    /** Preserve a player-applied name; only unnamed Valkyries bear the default title. */
    @Override
    public net.minecraft.network.chat.Component m_7755_() {
        // The default title is used only when no custom name is set.
        return this.m_8077_() ? super.m_7755_()
                : net.minecraft.network.chat.Component.m_237113_("Valkyrie of Cinders");
    }

    @Override
    protected net.minecraft.network.chat.Component m_5677_() {
        return net.minecraft.network.chat.Component.m_237113_("Valkyrie of Cinders");
    }

    /**
     * Returns false without taking fall damage.
     */
    @Override
    public boolean m_142535_(float d, float m, net.minecraft.world.damagesource.DamageSource s) {
        return false;
    }

    /**
     * Returns false for every distance.
     */
    @Override
    public boolean m_6785_(double d) {
        return false;
    }

    /**
     * The owner and every other Valkyrie count as allies, in addition to whatever the base class
     * allows.
     */
    @Override
    public boolean m_7307_(net.minecraft.world.entity.Entity e) {
        return e.m_20148_().equals(this.owner) || e instanceof ValkyrieEntity || super.m_7307_(e);
    }

    // ---------- Never fight the owner's allies ----------

    /** Allies: the owner, other Valkyries, the owner's tamed animals and summons, and players she isn't targeting. */
    public boolean friend(net.minecraft.world.entity.LivingEntity q) {
        // The owner's tamed animals and summons are matched by comparing owner UUIDs, so a null
        // owner matches none of them. The final rule means a player is an enemy only while they
        // are her current target.
        if (q == this || q.m_20148_().equals(this.owner) || q instanceof ValkyrieEntity)
            return true;
        if (q instanceof net.minecraft.world.entity.TamableAnimal ta
                && (this.owner != null && this.owner.equals(ta.m_21805_())))
            return true;
        if (q instanceof net.mcreator.spiderstitanfall.races.summon.SummonEntity se
                && (this.owner != null && this.owner.equals(se.ownerId())))
            return true;
        // Other players count as friends unless she is targeting them.
        return q instanceof Player && m_5448_() != q;
    }

    // ---------- Durable body ----------

    @Override
    public boolean m_6469_(net.minecraft.world.damagesource.DamageSource s, float amt) {
        // The owner check comes first, so the owner can never hurt her, even with damage types
        // that pass every other filter.
        if (s.m_7639_() != null && s.m_7639_().m_20148_().equals(this.owner))
            return false; // the owner can't hurt her
        // This one damage type goes straight to the base handler, skipping the caps, blocking,
        // skill reduction and rebirth below.
        if (s.m_276093_(net.minecraft.world.damagesource.DamageTypes.f_286979_)) return super.m_6469_(s, amt);
        // These four damage types are ignored entirely.
        if (s.m_276093_(net.minecraft.world.damagesource.DamageTypes.f_268612_)
                || s.m_276093_(net.minecraft.world.damagesource.DamageTypes.f_268613_)
                || s.m_276093_(net.minecraft.world.damagesource.DamageTypes.f_268469_)
                || s.m_276093_(net.minecraft.world.damagesource.DamageTypes.f_268444_))
            return false;
        // This damage type is capped at 20 while she is no more than 32 blocks below the world's
        // minimum build height.
        if (s.m_276093_(net.minecraft.world.damagesource.DamageTypes.f_268724_) && this.m_20186_() > this.m_9236_().m_141937_() - 32)
            amt = Math.min(amt, 20f);
        amt = Math.min(amt, 60f); // cap any single hit
        // Order of reductions, traced for 100 frontal melee damage with aegis: capped to 60,
        // blocked to 25% = 15, then aegis x0.8 = 12.
        amt = tryBlock(s, amt);
        net.minecraft.world.entity.player.Player op = owner();
        if (op != null && ValkyrieSkills.has(op, "aegis"))
            amt *= 0.80f;
        // Rebirth is checked after every reduction, so it fires only for a blow that would still
        // kill. It needs 12000 ticks since its last use, and a stored time of 0 counts as never
        // used.
        if (op != null && amt >= this.m_21223_() && ValkyrieSkills.has(op, "phoenix")) {
            long now = this.m_9236_().m_46467_();
            long last = ValkyrieSkills.data(op).m_128454_("phoenixAt");
            if (now - last > 12000 || last == 0) { // 10-minute cooldown
                ValkyrieSkills.data(op).m_128356_("phoenixAt", now);
                // Sets her to half her max health, and the method returns false so the blow deals
                // no damage.
                this.m_21153_(this.m_21233_() * 0.5f);
                if (this.m_9236_() instanceof ServerLevel psl) {
                    psl.m_8767_(net.minecraft.core.particles.ParticleTypes.f_123744_, this.m_20185_(),
                            this.m_20186_() + 1, this.m_20189_(), 80, 0.5, 1, 0.5, 0.12);
                    psl.m_8767_(net.minecraft.core.particles.ParticleTypes.f_123767_, this.m_20185_(),
                            this.m_20186_() + 1, this.m_20189_(), 40, 0.5, 1, 0.5, 0.3);
                }
                this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(),
                        net.minecraft.sounds.SoundEvents.f_12513_, net.minecraft.sounds.SoundSource.NEUTRAL,
                        0.8f, 1.4f);
                op.m_5661_(net.minecraft.network.chat.Component.m_237113_(
                        "\u00a76Phoenix Rebirth! \u00a77The Valkyrie rises from her embers."), true);
                return false; // the killing blow is absorbed
            }
        }
        return super.m_6469_(s, amt);
    }

    /**
     * Ticks before she can block again: 14 after a titan hit, 22 after any other.
     */
    private int blockCd;

    public boolean blocking() {
        return this.f_19804_.m_135370_(BLOCK) > 0;
    }

    /** Guards hits from the front (titan hits from any side), letting only part of the damage through. */
    private float tryBlock(net.minecraft.world.damagesource.DamageSource s, float amt) {
        // Returns the damage unchanged when there is no source entity, on the client, during a
        // block cooldown, a forced sit or any emote, for hits under 1, and for the listed damage
        // types that cannot be guarded.
        Entity src = s.m_7639_();
        Entity direct = s.m_7640_();
        if (src == null || this.m_9236_().f_46443_ || this.blockCd > 0 || this.forcedSit
                || this.emote() != 0 || amt < 1)
            return amt;
        // Some damage types can't be guarded against
        if (s.m_276093_(net.minecraft.world.damagesource.DamageTypes.f_268468_)
                || s.m_276093_(net.minecraft.world.damagesource.DamageTypes.f_268631_)
                || s.m_276093_(net.minecraft.world.damagesource.DamageTypes.f_268515_)
                || s.m_276093_(net.minecraft.world.damagesource.DamageTypes.f_268493_)
                || s.m_276093_(net.minecraft.world.damagesource.DamageTypes.f_268441_)
                || s.m_276093_(net.minecraft.world.damagesource.DamageTypes.f_268546_))
            return amt;
        boolean titan = net.mcreator.spiderstitanfall.titans.TitanKnockback.isTitan(src);
        Entity from = direct != null ? direct : src;
        // The hit direction is measured from whichever entity actually reached her (the projectile
        // if there is one), flattened to the horizontal plane.
        net.minecraft.world.phys.Vec3 to = from.m_20182_().m_82546_(this.m_20182_())
                .m_82542_(1, 0, 1);
        net.minecraft.world.phys.Vec3 look = net.minecraft.world.phys.Vec3.m_82498_(0, this.f_20883_);
        // Only hits coming from roughly in front can be blocked.
        boolean front = to.m_82556_() < 0.01 || to.m_82541_().m_82526_(look) > -0.2;
        if (!front && !titan)
            return amt;
        if (titan)
            face(src); // turn to meet titan blows

        // share of the damage that still gets through
        float kept = titan ? 0.15f : (direct != src ? 0.1f : 0.25f);
        this.blockCd = titan ? 14 : 22;
        this.f_19804_.m_135381_(BLOCK, 10); // 0.5 s visible guard stance
        // Clearing gap lets her choose a counterattack on the very next tick.
        this.gap = 0;
        if (this.m_9236_() instanceof ServerLevel sl) {
            // The sparks appear 0.8 block in front of her, at 60% of her height.
            net.minecraft.world.phys.Vec3 at = this.m_20182_().m_82549_(look.m_82490_(0.8)).m_82520_(0,
                    this.m_20206_() * 0.6, 0);
            sl.m_8767_(net.minecraft.core.particles.ParticleTypes.f_123797_, at.f_82479_, at.f_82480_,
                    at.f_82481_, 14, 0.25, 0.25, 0.25, 0.25);
            sl.m_8767_(net.minecraft.core.particles.ParticleTypes.f_123744_, at.f_82479_, at.f_82480_,
                    at.f_82481_, 6, 0.15, 0.15, 0.15, 0.05);
        }
        this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(),
                net.minecraft.sounds.SoundEvents.f_12346_,
                net.minecraft.sounds.SoundSource.NEUTRAL, 1.0f, 0.8f + this.f_19796_.m_188501_() * 0.3f);
        this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(),
                net.minecraft.sounds.SoundEvents.f_11668_,
                net.minecraft.sounds.SoundSource.NEUTRAL, 0.25f, 1.8f);
        return amt * kept;
    }

    /**
     * Mob retargeting runs only for permanent removals, not chunk or player unloads. The call to
     * the base method comes afterwards, so the search runs while she is still in the level.
     */
    @Override
    public void m_142687_(net.minecraft.world.entity.Entity.RemovalReason reason) {
        // When she is removed for good (not just unloaded), mobs fighting her turn on the owner
        // if the owner is close and attackable, otherwise they drop their target.
        if (!this.m_9236_().f_46443_ && reason != net.minecraft.world.entity.Entity.RemovalReason.UNLOADED_TO_CHUNK
                && reason != net.minecraft.world.entity.Entity.RemovalReason.UNLOADED_WITH_PLAYER) {
            net.minecraft.world.entity.player.Player o = this.owner();
            // Finds mobs within 64 blocks that are targeting her or were last hurt by her.
            for (net.minecraft.world.entity.Mob m : this.m_9236_().m_6443_(net.minecraft.world.entity.Mob.class,
                    this.m_20191_().m_82400_(64), q -> q.m_5448_() == this || q.m_21188_() == this)) {
                m.m_6703_(null);
                // They switch to the owner only if the owner is alive, not in creative or
                // spectator mode, and within 48 blocks; otherwise their target is cleared.
                m.m_6710_(o != null && o.m_6084_() && !o.m_7500_() && !o.m_5833_() && m.m_20270_(o) < 48 ? o : null);
            }
        }
        super.m_142687_(reason);
    }

    @Override
    public void m_6667_(net.minecraft.world.damagesource.DamageSource s) {
        // The base death handling runs first. The owner then gets the sigil cooldown and the chat
        // message, which only happens on the server and only when the owner is in her level.
        super.m_6667_(s);
        net.minecraft.world.entity.player.Player p = this.owner();
        if (!this.m_9236_().f_46443_ && p != null) {
            Valkyrie.startCooldown(p);
            p.m_5661_(net.minecraft.network.chat.Component.m_237113_(
                    "\u00a76The Valkyrie of Cinders has fallen. \u00a77Her sigil rekindles in 2 minutes."), false);
        }
        if (this.m_9236_() instanceof ServerLevel sl)
            sl.m_8767_(net.minecraft.core.particles.ParticleTypes.f_123744_, this.m_20185_(), this.m_20186_() + 1,
                    this.m_20189_(), 60, 0.4, 0.8, 0.4, 0.05);
    }

    // Blocks that would slow her down have no effect.
    public void m_7601_(net.minecraft.world.level.block.state.BlockState st, net.minecraft.world.phys.Vec3 mult) {
    }

    @Override
    public boolean m_7301_(net.minecraft.world.effect.MobEffectInstance fx) {
        // Refuses every harmful effect. removeEffectsOf also clears, every 10 ticks, any harmful
        // effect that got through.
        return fx.m_19544_().m_19483_() != net.minecraft.world.effect.MobEffectCategory.HARMFUL
                && super.m_7301_(fx);
    }

    /**
     * Incoming knockback is ignored completely.
     */
    @Override
    public void m_147240_(double str, double x, double z) {
    }

    @Override
    public boolean m_142079_() {
        return false;
    }

    @Override
    public boolean m_6094_() {
        return false;
    }

    @Override
    public boolean m_6573_(Player p) {
        return false;
    }

    /**
     * Refuses every mount request. The tick also dismounts her if she ends up riding anything
     * anyway.
     */
    @Override
    public boolean m_7998_(net.minecraft.world.entity.Entity e, boolean force) {
        return false;
    }

    // ---------- Riding along with the owner ----------

    private void rideBehind(Player o, net.minecraft.world.entity.Entity mount) {
        // Called every tick while the owner is mounted. The emote is switched to RIDE only once,
        // and later ticks just reposition her. Collision is turned off so she can overlap the
        // mount.
        if (this.emote() != RIDE) {
            if (this.emote() != 0)
                stopEmote();
            this.f_19804_.m_135381_(EMOTE, RIDE);
            this.f_19804_.m_135381_(ATTACK, 0);
            poof();
        }
        this.m_6710_(null);
        this.m_21573_().m_26573_();
        this.f_19794_ = true;
        this.m_20242_(true);
        this.f_19804_.m_135381_(FLY, false);
        // Placement uses the mount's yaw: with forward (-sin, cos), the offset (sin, -cos) puts
        // her behind the rider. For example, a mount 1.0 wide gives back = 0.45 + 0.15 = 0.6
        // blocks.
        float yaw = mount.m_146908_();
        double r = yaw * (float) (Math.PI / 180);
        double back = 0.45 + mount.m_20205_() * 0.15; // seated right behind the rider: close contact
        this.m_6034_(o.m_20185_() + Math.sin(r) * back, o.m_20186_() - 0.05, o.m_20189_() - Math.cos(r) * back);
        this.m_20256_(net.minecraft.world.phys.Vec3.f_82478_);
        this.m_146922_(yaw);
        this.f_20883_ = yaw;
        // Her head turns 30% of the way toward the owner's head yaw each tick, so she looks where
        // they look.
        this.f_20885_ = net.minecraft.util.Mth.m_14189_(0.3f, this.f_20885_, o.m_6080_());
        this.f_19789_ = 0;
    }

    private int stuck;

    /** Teleports her behind the owner when she is inside a wall or blocked against one for a while. */
    private void unstick(Player o) {
        // She counts as wedged when she is inside a block, or when she is pressed against a wall
        // with almost no horizontal speed (squared below 0.002) and more than 3 blocks from the
        // owner. The counter resets on any tick she is free.
        boolean wedged = this.m_5830_()
                || this.f_19862_ && this.m_20184_().m_165925_() < 0.002 && this.m_20270_(o) > 3;
        this.stuck = wedged ? this.stuck + 1 : 0;
        // Inside a block she is moved after 5 ticks; against a wall, after 40. The destination is
        // 1.5 blocks behind the owner and 0.5 up.
        if (this.stuck > (this.m_5830_() ? 5 : 40)) {
            this.stuck = 0;
            net.minecraft.world.phys.Vec3 f = new net.minecraft.world.phys.Vec3(-Math.sin(o.m_146908_() * 0.017453292F), 0, Math.cos(o.m_146908_() * 0.017453292F));
            this.m_6021_(o.m_20185_() - f.f_82479_ * 1.5, o.m_20186_() + 0.5, o.m_20189_() - f.f_82481_ * 1.5);
            this.m_20256_(net.minecraft.world.phys.Vec3.f_82478_);
            if (this.m_9236_() instanceof ServerLevel sl)
                sl.m_8767_(net.minecraft.core.particles.ParticleTypes.f_123744_, this.m_20185_(),
                        this.m_20186_() + 1, this.m_20189_(), 20, 0.3, 0.6, 0.3, 0.03);
        }
    }

    // ---------- Flight switch: ground movement vs. flight ----------

    @Override
    public void m_7023_(net.minecraft.world.phys.Vec3 in) {
        // With gravity off she moves by her own velocity, so the hover and attack code steer her
        // by setting that velocity each tick.
        if (this.m_20068_()) { // airborne: move by her own velocity, no gravity, no ground navigation
            this.m_6478_(net.minecraft.world.entity.MoverType.SELF, this.m_20184_());
            this.m_267651_(false);
        } else
            super.m_7023_(in);
    }

    /**
     * Unlike setMode(int), this toggles flight, not the combat mode. It acts only on a change, and
     * taking off drops any ground path so the path does not fight velocity steering.
     */
    private void setMode(boolean fly) {
        if (this.m_20068_() != fly) {
            this.m_20242_(fly);
            this.f_19804_.m_135381_(FLY, fly); // synced so the renderer hovers her in the air
            if (fly)
                this.m_21573_().m_26573_();
        }
    }

    /** Clears harmful effects every half second. */
    private void removeEffectsOf() {
        // Runs on every tenth tick. It iterates over a copy because removing an effect changes the
        // live collection.
        if (this.f_19797_ % 10 == 0)
            for (net.minecraft.world.effect.MobEffectInstance fx : new java.util.ArrayList<>(this.m_21220_()))
                if (fx.m_19544_().m_19483_() == net.minecraft.world.effect.MobEffectCategory.HARMFUL)
                    this.m_21195_(fx.m_19544_());
    }

    /** Blocks of open air directly beneath the entity, capped at 8: > 2 means she should be airborne. */
    private int airGap(net.minecraft.world.entity.Entity e) {
        // Returns the index of the first non-air block below the entity's block. Standing on solid
        // ground gives 0; three air blocks over solid ground gives 3, which callers treat as
        // airborne.
        net.minecraft.core.BlockPos b = e.m_20183_();
        for (int i = 0; i < 8; i++)
            if (!this.m_9236_().m_8055_(b.m_6625_(i + 1)).m_60795_())
                return i;
        return 8;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // The client only draws the flame trail, on about 35% of ticks while she is flying.
        // Everything after this return runs only on the server.
        if (this.m_9236_().f_46443_) {
            // flame trail below the airborne Valkyrie
            if (flying() && this.f_19796_.m_188501_() < 0.35F)
                this.m_9236_().m_7106_(net.minecraft.core.particles.ParticleTypes.f_175834_,
                        this.m_20185_() + (this.f_19796_.m_188500_() - 0.5) * 0.4, this.m_20186_() - 0.05,
                        this.m_20189_() + (this.f_19796_.m_188500_() - 0.5) * 0.4, 0, -0.02, 0);
            return;
        }
        Player o = this.owner();
        // Without a live owner in this level she slows down each tick. After 200 such ticks she
        // drops what she carries and removes herself.
        if (o == null || !o.m_6084_()) {
            if (++this.absent > 200) {
                for (net.minecraft.world.item.ItemStack st : this.carried)
                    this.m_19983_(st);
                this.carried.clear();
                this.m_146870_();
            }
            this.m_20256_(this.m_20184_().m_82490_(0.8));
            return;
        }
        this.absent = 0;
        if (!this.getPersistentData().m_128403_("FollowerOwner"))
            Followers.mark(this, o);
        // Gear is broadcast when the delayed gearSync countdown reaches 0, and also every 200
        // ticks regardless.
        if ((this.gearSync > 0 && --this.gearSync == 0) || this.f_19797_ % 200 == 0)
            broadcastGear();
        // carryT advances only while she is carrying something, so 600 counts ticks since the last
        // addition.
        if (this.carrying() && ++this.carryT > 600)
            stowCarried(o); // after 30 seconds, stow everything into her inventory
        // Aura of Flame: nearby hostiles start burning.
        if (this.f_19797_ % 20 == 0 && ValkyrieSkills.has(o, "aura")) {
            for (net.minecraft.world.entity.LivingEntity q : this.m_9236_().m_6443_(
                    net.minecraft.world.entity.LivingEntity.class, this.m_20191_().m_82400_(3.5),
                    q -> q instanceof net.minecraft.world.entity.monster.Enemy && q.m_6084_() && !friend(q)))
                q.m_20254_(3);
        }

        if (this.m_20159_())
            this.m_8127_(); // she never rides anything herself
        removeEffectsOf();
        // Riding is a mode: while her owner is mounted she sits right behind them.
        if (o.m_20202_() != null) {
            rideBehind(o, o.m_20202_());
            return;
        }
        // When riding ends, the emote is cleared and she is lifted 0.5 block so she doesn't stay
        // sunk into the mount's position.
        if (this.emote() == RIDE) {
            stopEmote();
            this.m_6027_(this.m_20185_(), this.m_20186_() + 0.5, this.m_20189_());
        }
        // Trapped in a wall: teleport back to the owner.
        if (!this.forcedSit)
            unstick(o);
        for (int i = 0; i < 5; i++)
            if (this.cds[i] > 0)
                this.cds[i]--;
        if (this.blockCd > 0)
            this.blockCd--;
        if (this.f_19804_.m_135370_(BLOCK) > 0)
            this.f_19804_.m_135381_(BLOCK, this.f_19804_.m_135370_(BLOCK) - 1);
        if (this.gap > 0)
            this.gap--;

        // 1600 is 40 blocks squared. A forced sit keeps her in place even beyond that distance.
        if (this.m_20280_(o) > 1600 && !this.forcedSit) { // beyond 40 blocks: teleport to the owner
            this.m_6021_(o.m_20185_(), o.m_20186_() + 1, o.m_20189_());
            this.m_6710_(null);
        }
        // Regenerate out of combat, faster with Mend.
        if (this.f_19797_ % (ValkyrieSkills.has(owner(), "mend") ? 20 : 40) == 0 && this.m_21223_() < this.m_21233_()
                && this.m_5448_() == null) {
            this.m_5634_(2);
        }
        // Target validity: drop dead targets, targets over 28 blocks from the owner, and non-player friends.
        net.minecraft.world.entity.LivingEntity t = this.m_5448_();
        // 784 is 28 squared, measured from the target to the owner, not to her. Friendly players
        // are kept as targets here, because friend already treats a targeted player as hostile.
        if (t != null && (!t.m_6084_() || t.m_20280_(o) > 784
                || (friend(t) && !(t instanceof Player)))) {
            t = null;
            this.m_6710_(null);
        }
        if (this.mode() == PASSIVE || this.forcedSit) { // passive or sitting: no target at all
            t = null;
            this.m_6710_(null);
        }
        // Line of sight is checked every 10 ticks. unseen grows by 10 per failed check, so six
        // failures in a row (60) drop the target.
        if (t != null && this.f_19797_ % 10 == 0) {
            if (this.m_142582_(t))
                unseen = 0;
            else if ((unseen += 10) >= 60) {
                t = null; // hid 3 s: stand down
                this.m_6710_(null);
            }
            // switch to whatever just hit her, or to a closer threat
            if (t != null) {
                net.minecraft.world.entity.LivingEntity near = closestThreat(o, 4.5);
                net.minecraft.world.entity.LivingEntity hitMe = this.m_21188_();
                // A visible, live non-friend that hit her within the last 20 ticks takes priority.
                // Failing that, a threat within 4.5 blocks replaces a target more than 7 blocks
                // away or currently unseen.
                if (hitMe != null && hitMe != t && hitMe.m_6084_() && !friend(hitMe)
                        && this.f_19797_ - this.m_21213_() < 20 && this.m_142582_(hitMe))
                    this.m_6710_(t = hitMe);
                else if (near != null && near != t && (this.m_20270_(t) > 7 || this.unseen > 0))
                    this.m_6710_(t = near);
            }
        }
        // With no target, she looks for a new one every 10 ticks, unless she is passive or in a
        // forced sit.
        if (t == null && this.f_19797_ % 10 == 0 && this.mode() != PASSIVE && !this.forcedSit) {
            t = pickTarget(o);
            this.m_6710_(t);
            this.unseen = 0;
        }
        // Combat ends any emote
        if (t != null || this.attack() != 0)
            stopEmote();

        // A running attack owns the tick, even if the target was just lost; runAttack accepts a
        // null target.
        if (this.attack() != 0) {
            runAttack(t);
            return;
        }
        // ValkyrieCaster takes over the rest of the tick whenever it returns true.
        if (ValkyrieCaster.tick(this, o, t))
            return;
        if (t == null) {
            // With no target, an emote runs if one is active. Otherwise she switches to flight and
            // hovers near the owner.
            if (emotes(o))
                return;
            setMode(true);
            hover(o);
            return;
        }

        // She fights in the air only when the target is off the ground, not in water, and more
        // than two air blocks above what lies below it.
        boolean air = !t.m_20096_() && !t.m_20072_() && airGap(t) > 2;
        setMode(air);
        // For example, a target 0.6 wide whose centre is 5 blocks away gives dist = 4.7.
        double dist = this.m_20270_(t) - t.m_20205_() / 2; // distance to the target's edge
        this.m_21563_().m_24960_(t, 30F, 30F);
        face(t);

        // Moves are chosen only once gap has expired. At dist 3.6, for example, BACKSTEP and
        // PLUNGE qualify, and CRESCENT does too if any live non-friend is within 5 blocks, but
        // FLURRY (under 3) does not.
        if (this.gap <= 0) {
            // Pick at random among the moves that fit the range and are off cooldown.
            java.util.List<Integer> opts = new java.util.ArrayList<>();
            if (dist < 3 && this.cds[FLURRY] <= 0)
                opts.add(FLURRY);
            if (dist < 3.8 && this.cds[BACKSTEP] <= 0)
                opts.add(BACKSTEP);
            if (dist < 4.2 && this.cds[CRESCENT] <= 0 && enemiesNear(5) >= 1)
                opts.add(CRESCENT);
            if (dist > 3.5 && dist < 12 && this.cds[PLUNGE] <= 0)
                opts.add(PLUNGE);
            if (!opts.isEmpty()) {
                start(opts.get(this.f_19796_.m_188503_(opts.size())));
                return;
            }
        }

        // Airborne target: steer toward its body in flight. Grounded: path in until within reach.
        if (air) {
            // She aims at 30% of the target's height and stops pushing once within 2 blocks
            // (squared 4). Each tick keeps 80% of her velocity and adds 0.09 toward the aim point.
            net.minecraft.world.phys.Vec3 aim = t.m_20182_().m_82520_(0, t.m_20206_() * 0.3, 0);
            net.minecraft.world.phys.Vec3 to = aim.m_82546_(this.m_20182_());
            net.minecraft.world.phys.Vec3 want = to.m_82556_() > 4
                    ? to.m_82541_().m_82490_(0.45) : net.minecraft.world.phys.Vec3.f_82478_;
            this.m_20256_(this.m_20184_().m_82490_(0.8).m_82549_(want.m_82490_(0.2)));
        } else if (dist > 2.2) {
            this.m_21573_().m_5624_(t, 1.25);
        } else
            this.m_21573_().m_26573_();
    }

    /**
     * Counts every live non-friend whose box lies within r of hers, which normally includes the
     * current target.
     */
    private int enemiesNear(double r) {
        return this.m_9236_().m_6443_(net.minecraft.world.entity.LivingEntity.class,
                this.m_20191_().m_82400_(r),
                q -> q.m_6084_() && !friend(q)).size();
    }

    /**
     * Sets yaw, body yaw and head yaw at once, with no smoothing.
     */
    private void face(Entity t) {
        double dx = t.m_20185_() - this.m_20185_(), dz = t.m_20189_() - this.m_20189_();
        float yaw = (float) (net.minecraft.util.Mth.m_14136_(dz, dx) * 57.2957763671875) - 90;
        this.m_146922_(yaw);
        this.f_20883_ = yaw;
        this.f_20885_ = yaw;
    }

    /** Nearest visible mob within r that is hostile or targets her or the owner. */
    private net.minecraft.world.entity.LivingEntity closestThreat(Player o, double r) {
        // Starting bd at r squared rejects mobs whose centre is farther than r, even though the
        // box search reaches a little further. A mob must also be in her line of sight.
        net.minecraft.world.entity.LivingEntity best = null;
        double bd = r * r;
        for (net.minecraft.world.entity.Mob m : this.m_9236_().m_6443_(net.minecraft.world.entity.Mob.class,
                this.m_20191_().m_82400_(r),
                q -> q.m_6084_() && !friend(q) && (q instanceof net.minecraft.world.entity.monster.Enemy
                        || q.m_5448_() == this || q.m_5448_() == o))) {
            double d = m.m_20280_(this);
            if (d < bd && this.m_142582_(m)) {
                bd = d;
                best = m;
            }
        }
        return best;
    }

    /** Take the owner's fight: their last aggressor, their hit mob, else the nearest threat. */
    private net.minecraft.world.entity.LivingEntity pickTarget(Player o) {
        // The priority order is: the owner's attacker, the mob the owner last hit, her own
        // attacker (each within 200 ticks), then any threat within 4.5 blocks. Only AGGRESSIVE
        // mode goes on to seek out visible enemies within 14 blocks of the owner, choosing the one
        // nearest the owner.
        net.minecraft.world.entity.LivingEntity a = o.m_21188_();
        if (a != null && a.m_6084_() && a != this && !(a instanceof ValkyrieEntity) && o.f_19797_ - o.m_21213_() < 200)
            return a;
        net.minecraft.world.entity.LivingEntity b = o.m_21214_();
        if (b != null && b.m_6084_() && !friend(b) && o.f_19797_ - o.m_21215_() < 200)
            return b;
        // Whoever recently hit her.
        net.minecraft.world.entity.LivingEntity self = this.m_21188_();
        if (self != null && self.m_6084_() && !friend(self) && this.f_19797_ - this.m_21213_() < 200)
            return self;
        // A threat close by.
        net.minecraft.world.entity.LivingEntity near = closestThreat(o, 4.5);
        if (near != null)
            return near;
        if (this.mode() != AGGRESSIVE)
            return null;
        net.minecraft.world.entity.LivingEntity best = null;
        double bd = 1e9;
        for (net.minecraft.world.entity.Mob m : this.m_9236_().m_6443_(net.minecraft.world.entity.Mob.class,
                o.m_20191_().m_82400_(14),
                q -> q instanceof net.minecraft.world.entity.monster.Enemy && q.m_6084_()
                        && !friend(q) && this.m_142582_(q))) {
            double d = m.m_20280_(o);
            if (d < bd) {
                bd = d;
                best = m;
            }
        }
        return best;
    }

    /**
     * The owner's position when anchor was last computed.
     */
    private net.minecraft.world.phys.Vec3 anchorOwner = net.minecraft.world.phys.Vec3.f_82478_;
    /**
     * glanceT counts down to the next random look choice; glanceAtOwner and glanceYaw hold the
     * current choice.
     */
    private int glanceT;
    private boolean glanceAtOwner;
    private float glanceYaw;

    void hover(Player o) {
        // The follow point is recomputed only when the owner moves more than 3 blocks or is airborne,
        // so she doesn't jitter around a moving point.
        boolean ownerAir = !o.m_20096_() && airGap(o) > 2 || o.m_150110_().f_35935_ || o.m_21255_();
        // The anchor is recomputed every tick while the owner is airborne, flying or gliding, and
        // otherwise only after the owner moves more than 3 blocks (squared 9). It sits 1.6 blocks
        // to the owner's side and 1.2 behind them.
        if (this.anchor == null || o.m_20182_().m_82557_(this.anchorOwner) > 9 || ownerAir) {
            float yaw = o.f_20883_ * 0.017453292F;
            net.minecraft.world.phys.Vec3 side = new net.minecraft.world.phys.Vec3(Math.cos(yaw), 0, Math.sin(yaw));
            // Beside and slightly behind the owner.
            net.minecraft.world.phys.Vec3 back = new net.minecraft.world.phys.Vec3(Math.sin(yaw), 0,
                    -Math.cos(yaw));
            this.anchor = o.m_20182_().m_82549_(side.m_82490_(1.6)).m_82549_(back.m_82490_(1.2));
            this.anchorOwner = o.m_20182_();
        }
        // Hover a little above the owner's feet with a slow bob.
        double y = (ownerAir ? o.m_20186_() + 0.3 : o.m_20186_() + 0.9)
                + Math.sin(this.f_19797_ * 0.05) * 0.08;
        net.minecraft.world.phys.Vec3 to = new net.minecraft.world.phys.Vec3(this.anchor.f_82479_, y,
                this.anchor.f_82481_).m_82546_(this.m_20182_());
        double d = to.m_82553_();
        // She steers with momentum instead of snapping to the point.
        net.minecraft.world.phys.Vec3 v = this.m_20184_();
        // When far away, she keeps 75% of her velocity and adds a pull of min(0.08, 0.025*d): 0.05
        // at 2 blocks, and the full 0.08 from 3.2 blocks out.
        if (d < 0.6) // close: drift gently
            v = v.m_82490_(0.6).m_82549_(to.m_82490_(0.02));
        else
            v = v.m_82490_(0.75).m_82549_(to.m_82541_().m_82490_(Math.min(0.08, d * 0.025)));
        // Speed cap grows with distance; the Wings skill raises it.
        double max = (d > 10 ? 1.0 : (d > 3 ? 0.4 : 0.22))
                * (ValkyrieSkills.has(o, "wings") ? 1.6 : 1);
        if (v.m_82553_() > max)
            v = v.m_82541_().m_82490_(max);
        this.m_20256_(v);
        // Heading follows her motion; when settled she faces the owner if watched, else the owner's heading.
        net.minecraft.world.phys.Vec3 h = new net.minecraft.world.phys.Vec3(v.f_82479_, 0, v.f_82481_);
        net.minecraft.world.phys.Vec3 toMe = this.m_20182_().m_82520_(0, 1.4, 0).m_82546_(o.m_146892_());
        // She counts as watched when she is within 12 blocks of the owner's eyes and inside about
        // 23 degrees of their look direction (dot > 0.92).
        boolean watched = toMe.m_82553_() < 12
                && o.m_20252_(1).m_82526_(toMe.m_82541_()) > 0.92;
        double dx = o.m_20185_() - this.m_20185_(), dz = o.m_20189_() - this.m_20189_();
        float toOwner = (float) (net.minecraft.util.Mth.m_14136_(dz, dx) * 57.2957763671875) - 90;
        // Each choice lasts 60-159 ticks. It picks the owner one time in four, and otherwise a
        // look offset of up to ±45 degrees.
        if (--this.glanceT <= 0) { // new look target every 3-8 s, 25% the owner
            this.glanceT = 60 + this.f_19796_.m_188503_(100);
            this.glanceAtOwner = this.f_19796_.m_188503_(4) == 0;
            this.glanceYaw = (this.f_19796_.m_188501_() - 0.5f) * 90; // random look direction
        }
        float face;
        // Moving faster than 0.2 block per tick horizontally (squared 0.04), she faces her travel
        // direction. Settled, she faces the owner if watched, otherwise the owner's heading.
        if (h.m_82556_() > 0.04)
            face = (float) (net.minecraft.util.Mth.m_14136_(v.f_82481_, v.f_82479_) * 57.2957763671875) - 90;
        else if (watched)
            face = toOwner;
        else
            face = o.f_20883_;
        // Differences of 8 degrees or less are ignored; larger ones are closed by 8% per tick,
        // which avoids constant small twitching.
        if (Math.abs(net.minecraft.util.Mth.m_14177_(face - this.m_146908_())) > 8)
            this.m_146922_(net.minecraft.util.Mth.m_14189_(0.08f, this.m_146908_(), face));
        this.f_20883_ = this.m_146908_();
        // Her gaze: on the owner when watched or glancing at them, otherwise off in a random direction.
        if (watched || this.glanceAtOwner)
            this.m_21563_().m_24950_(o.m_20185_(), o.m_20188_(), o.m_20189_(), 20F, 20F);
        else {
            // Her gaze point is 6 blocks out along her yaw plus the glance offset, slightly below
            // eye level.
            float gy = (this.m_146908_() + this.glanceYaw) * 0.017453292F;
            this.m_21563_().m_24950_(this.m_20185_() - Math.sin(gy) * 6,
                    this.m_20188_() - 0.3, this.m_20189_() + Math.cos(gy) * 6, 10F, 10F);
        }
    }

    // ---------- Attacks ----------

    private void start(int a) {
        // Clears the per-attack counters. The cooldown starts now rather than when the attack
        // ends, so FLURRY's 30 ticks overlap its 24-tick run, leaving 6 ticks after it finishes,
        // and the 8-17 tick gap follows on top of that.
        this.f_19804_.m_135381_(ATTACK, a);
        this.at = 0;
        this.landed = false;
        this.hitDone = false;
        this.m_21573_().m_26573_();
        this.cds[a] = (int) (CD[a] * (ValkyrieSkills.has(owner(), "swift") ? 0.75f : 1f));
    }

    // Horizontal forward vector from her current body yaw.
    private net.minecraft.world.phys.Vec3 fwd() {
        // For example, yaw 90 gives (-1, 0, 0).
        float r = this.m_146908_() * (float) (Math.PI / 180);
        return new net.minecraft.world.phys.Vec3(-Math.sin(r), 0, Math.cos(r));
    }

    /**
     * at is incremented before anything else, so the first tick of an attack is at == 1. She turns
     * to the target on every tick except during CRESCENT (id 3), which circles in place.
     */
    private void runAttack(net.minecraft.world.entity.LivingEntity t) {
        int a = attack();
        this.at++;
        if (t != null && a != 3)
            face(t);
        net.minecraft.world.phys.Vec3 f = fwd();
        ServerLevel sl = (ServerLevel) this.m_9236_();
        switch (a) {
            // Lunges come at ticks 4, 11 and 18. Two cuts (3.0 range, ±75 degrees, 7 damage) land
            // at 6 and 13, and a wider finisher (3.2 range, ±50 degrees, 10 damage) lands at 20.
            case FLURRY -> {
                // Three quick cuts, each with a small forward lunge.
                if (at == 4 || at == 11 || at == 18)
                    this.m_20256_(this.m_20184_().m_82549_(f.m_82490_(0.28)));
                if (at == 6 || at == 13) {
                    hit(3.0, 75, 7f, 0.3);
                    sound(net.minecraft.sounds.SoundEvents.f_12317_, 1.1f);
                }
                if (at == 20) {
                    hit(3.2, 50, 10f, 0.6);
                    sound(net.minecraft.sounds.SoundEvents.f_12316_, 0.9f);
                }
            }
            case PLUNGE -> {
                // Airborne: dive at the target. Grounded: hop up and crash in.
                if (at == 5) {
                    // Without a target she leaps 4 blocks straight ahead. On the ground the
                    // horizontal speed is distance/9, capped at 1.2: 6 blocks gives 0.667, plus
                    // 0.85 upward.
                    net.minecraft.world.phys.Vec3 to = t != null
                            ? t.m_20182_().m_82546_(this.m_20182_())
                            : f.m_82490_(4);
                    net.minecraft.world.phys.Vec3 h = new net.minecraft.world.phys.Vec3(to.f_82479_, 0, to.f_82481_);
                    double sp = Math.min(1.2, h.m_82553_() / 9);
                    if (this.m_20068_())
                        this.m_20256_(to.m_82541_().m_82490_(0.9).m_82520_(0, 0.5, 0));
                    else
                        this.m_20256_(h.m_82541_().m_82490_(sp).m_82520_(0, 0.85, 0));
                    sound(net.minecraft.sounds.SoundEvents.f_12230_, 0.8f);
                }
                // While flying, keep bending the dive toward the target's current position.
                if (this.m_20068_() && at > 5 && at < 20 && t != null) {
                    net.minecraft.world.phys.Vec3 dir = t.m_20182_().m_82546_(this.m_20182_()).m_82541_();
                    this.m_20256_(this.m_20184_().m_82490_(0.85).m_82549_(dir.m_82490_(0.18)));
                }
                // The impact happens once, after tick 9, when she lands, reaches tick 22, or is
                // flying within 2.2 blocks of the target. A half-angle of 180 means it hits all
                // around her.
                if (!landed && at > 9 && (this.m_20096_() || at >= 22
                        || (this.m_20068_() && t != null && this.m_20270_(t) < 2.2))) {
                    landed = true;
                    hit(3.2, 180, ValkyrieSkills.has(owner(), "wrath") ? 19.5f : 13f, 0.9);
                    sound(net.minecraft.sounds.SoundEvents.f_11913_, 0.6f);
                    sl.m_8767_(net.minecraft.core.particles.ParticleTypes.f_123756_, this.m_20185_(),
                            this.m_20186_() + 0.1, this.m_20189_(), 18, 1.2, 0.1, 1.2, 0.1);
                    sl.m_8767_(net.minecraft.core.particles.ParticleTypes.f_123744_, this.m_20185_(),
                            this.m_20186_() + 0.1, this.m_20189_(), 50, 1.6, 0.1, 1.6, 0.06);
                    this.m_20256_(net.minecraft.world.phys.Vec3.f_82478_);
                }
            }
            case CRESCENT -> {
                // Wind up a swirl of flame, then strike everything around her.
                this.m_21573_().m_26573_();
                this.m_20256_(this.m_20184_().m_82542_(0.6, 1, 0.6));
                // The wind-up draws three flames 2.1 radians apart on even ticks 2-18, rising 0.05
                // per tick. The sound plays at 6, 12 and 18 with pitches 0.94, 1.18 and 1.42.
                if (at < 20 && at % 2 == 0) {
                    for (int k = 0; k < 3; k++) {
                        double ang = at * 0.6 + k * 2.1;
                        sl.m_8767_(net.minecraft.core.particles.ParticleTypes.f_175834_,
                                this.m_20185_() + Math.cos(ang) * 1.6, this.m_20186_() + 0.3 + at * 0.05,
                                this.m_20189_() + Math.sin(ang) * 1.6, 1, 0, 0, 0, 0.01);
                    }
                    if (at % 6 == 0)
                        sound(net.minecraft.sounds.SoundEvents.f_11702_, 0.7f + at * 0.04f);
                }
                // At tick 22 she strikes everything within 4.6 blocks (6.2 with wrath) in a full
                // circle, for 16 damage.
                if (at == 22) {
                    hit(ValkyrieSkills.has(owner(), "wrath") ? 6.2 : 4.6, 180, 16f, 1.3);
                    sound(net.minecraft.sounds.SoundEvents.f_12317_, 0.6f);
                    sound(net.minecraft.sounds.SoundEvents.f_11874_, 0.8f);
                    for (int i = 0; i < 40; i++) {
                        double ang = i * Math.PI * 2 / 40;
                        sl.m_8767_(net.minecraft.core.particles.ParticleTypes.f_123744_,
                                this.m_20185_() + Math.cos(ang) * 3.5, this.m_20186_() + 0.9,
                                this.m_20189_() + Math.sin(ang) * 3.5, 1, 0, 0, 0, 0.02);
                    }
                    sl.m_8767_(net.minecraft.core.particles.ParticleTypes.f_123766_, this.m_20185_(),
                            this.m_20186_() + 1.0, this.m_20189_(), 6, 1.5, 0.2, 1.5, 0);
                }
            }
            case BACKSTEP -> {
                // Hop back, then dash forward into a thrust.
                if (at == 1) {
                    // At tick 1 she hops back 0.75; at tick 10 she dashes forward 1.25. The thrust
                    // (3.6 range, ±35 degrees, 14 damage) is retried on ticks 12-15 until it hits
                    // something.
                    this.m_20256_(f.m_82490_(-0.75).m_82520_(0, this.m_20068_() ? 0.05 : 0.3, 0));
                    sound(net.minecraft.sounds.SoundEvents.f_12517_, 1.4f);
                }
                // Reverse direction before the strike lands.
                if (at == 10) {
                    this.m_20256_(f.m_82490_(1.25).m_82520_(0, this.m_20068_() ? 0.0 : 0.1, 0));
                    sound(net.minecraft.sounds.SoundEvents.f_12520_, 0.9f);
                }
                if (at >= 12 && at <= 15 && !hitDone) {
                    if (hit(3.6, 35, 14f, 0.8) > 0)
                        hitDone = true; // keep swinging each tick until something is hit
                    sl.m_8767_(net.minecraft.core.particles.ParticleTypes.f_123797_,
                            this.m_20185_() + f.f_82479_ * 2, this.m_20186_() + 1.2,
                            this.m_20189_() + f.f_82481_ * 2, 6, 0.2, 0.2, 0.2, 0.2);
                }
                if (at > 15) { // slow down after the dash
                    this.m_20256_(this.m_20184_().m_82542_(0.6, 1, 0.6));
                }
            }
        }
        // When the duration is reached the attack is cleared, and a random gap of 8-17 ticks
        // follows before the next move can be chosen.
        if (this.at >= DUR[a]) {
            this.f_19804_.m_135381_(ATTACK, 0);
            this.gap = 8 + this.f_19796_.m_188503_(10);
        }
    }

    private void sound(net.minecraft.sounds.SoundEvent s, float pitch) {
        // Plays at full volume from her position, with only the pitch varying.
        this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), s,
                net.minecraft.sounds.SoundSource.NEUTRAL, 1, pitch);
    }

    /** Bonus attack damage from whatever she currently holds. */
    private float weaponBonus() {
        // Adds up the additive attack-damage modifiers the held item gives in the main hand, plus
        // its enchantment damage bonus, and keeps 60%. For example, +6 from modifiers and 1.0 from
        // enchantment gives 4.2; negative totals become 0.
        net.minecraft.world.item.ItemStack w = this.m_21205_();
        if (w.m_41619_()) return 0;
        double d = 0;
        for (net.minecraft.world.entity.ai.attributes.AttributeModifier mod : w
                .m_41638_(net.minecraft.world.entity.EquipmentSlot.MAINHAND)
                .get(net.minecraft.world.entity.ai.attributes.Attributes.f_22281_))
            if (mod.m_22217_() == net.minecraft.world.entity.ai.attributes.AttributeModifier.Operation.ADDITION)
                d += mod.m_22218_();
        d += net.minecraft.world.item.enchantment.EnchantmentHelper.m_44833_(w,
                net.minecraft.world.entity.MobType.f_21640_);
        return (float) Math.max(0, d * 0.6); // 60% of the weapon's damage carries over
    }

    /** Damage everything in her reach arc. Returns hits landed. */
    private int hit(double range, double halfAngle, float dmg, double kb) {
        // Searches a box grown by range horizontally and 1.5 vertically, then applies exact
        // checks. The damage is (dmg + weaponBonus) times the owner's skill multiplier, and the
        // return value counts only the hits that hurt accepted.
        net.minecraft.world.phys.Vec3 f = fwd();
        int n = 0;
        for (net.minecraft.world.entity.LivingEntity v : this.m_9236_().m_6443_(
                net.minecraft.world.entity.LivingEntity.class,
                this.m_20191_().m_82377_(range, 1.5, range),
                q -> q.m_6084_() && !friend(q))) {
            net.minecraft.world.phys.Vec3 to = new net.minecraft.world.phys.Vec3(v.m_20185_() - this.m_20185_(), 0,
                    v.m_20189_() - this.m_20189_());
            // Range is measured to the target's edge.
            if (to.m_82553_() - v.m_20205_() / 2 > range)
                continue;
            // Anything within 0.5 block of her centre (squared 0.25) skips the angle check. The
            // dot product is clamped to [-1, 1] so rounding cannot make acos return NaN.
            if (to.m_82556_() > 0.25
                    && Math.toDegrees(Math.acos(
                            net.minecraft.util.Mth.m_14008_(to.m_82541_().m_82526_(f), -1, 1))) > halfAngle)
                continue;

            if (v.m_6469_(this.m_269291_().m_269333_(this),
                    (dmg + weaponBonus()) * ValkyrieSkills.damageMult(owner()))) {
                n++;
                // Knockback pushes along the line from her to the victim, or along her forward
                // when they overlap, with an upward part of 0.15 + 0.15*kb. Setting the hurt flag
                // makes the changed velocity sync to clients.
                net.minecraft.world.phys.Vec3 k = to.m_82556_() > 0.01 ? to.m_82541_() : f;
                if (!net.mcreator.spiderstitanfall.titans.TitanKnockback.isTitan(v)) // titans yield no ground
                    v.m_5997_(k.f_82479_ * kb, 0.15 + kb * 0.15, k.f_82481_ * kb);
                v.f_19864_ = true;
                // Strikes ignite; longer with Wrath of Ember.
                v.m_20254_(ValkyrieSkills.has(owner(), "wrath") ? 5 : 2);
            }
        }
        return n;
    }

    /**
     * Writes the owner only when one is set, and writes the mode and every carried stack, so an
     * ownerless Valkyrie loads without an owner.
     */
    @Override
    public void m_7380_(net.minecraft.nbt.CompoundTag t) {
        super.m_7380_(t);
        if (owner != null)
            t.m_128362_("Owner", owner);
        t.m_128405_("Mode", mode());
        net.minecraft.nbt.ListTag lt = new net.minecraft.nbt.ListTag();
        for (net.minecraft.world.item.ItemStack st : carried)
            lt.add(st.m_41739_(new net.minecraft.nbt.CompoundTag()));
        t.m_128365_("Carried", lt);
    }

    /**
     * setOwner fills both the field and the synced copy. A missing "Mode" reads as 0 (AGGRESSIVE),
     * and the carried list is cleared before the saved compound stacks are added back.
     */
    @Override
    public void m_7378_(net.minecraft.nbt.CompoundTag t) {
        super.m_7378_(t);
        if (t.m_128403_("Owner"))
            this.setOwner(t.m_128342_("Owner"));
        this.f_19804_.m_135381_(MODE, t.m_128451_("Mode"));
        this.carried.clear();
        for (net.minecraft.nbt.Tag x : t.m_128437_("Carried", 10))
            this.carried.add(net.minecraft.world.item.ItemStack.m_41712_((net.minecraft.nbt.CompoundTag) x));
    }
}
