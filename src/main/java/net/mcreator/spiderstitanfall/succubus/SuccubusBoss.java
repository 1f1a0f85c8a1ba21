/*
 * Registers event handlers that run the Succubus boss. onJoin sets up each Succubus: it swaps her
 * goals for a SuccubusCombatGoal and new targeting, then stores that goal and a boss bar in two
 * weak maps keyed by the entity; onLeave removes both entries. onTick updates the bar for her
 * every tick and calls corrupt and boilWater, which throttle themselves by tick count and rewrite
 * blocks around her. onAttack, onHurt and onDeath read the persistent MINION tag through
 * minionOwner to spare her minions and to remove them when she dies, and onAttack asks the stored
 * combat goal about invulnerability.
 */
package net.mcreator.spiderstitanfall.succubus;

import java.util.ArrayList;
import java.util.Map;
import java.util.WeakHashMap;

import net.mcreator.spiderstitanfall.entity.SuccubusEntity;
import net.mcreator.spiderstitanfall.init.SpidersTitanfallModEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.BossEvent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.entity.EntityAttributeModificationEvent;
import net.minecraftforge.event.entity.EntityEvent;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.EntityLeaveLevelEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.living.MobSpawnEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/** Wires the Succubus boss: attributes, size, spawn rules, combat brain, boss bar,
 *  the corruption and water-boiling around her, and her minion bookkeeping. */
@Mod.EventBusSubscriber
public class SuccubusBoss {
    /** Default Succubus max health. */
    public static final double HEALTH = 750.0;

    /**
     * Weak keys let an entity that is dropped without a leave event still be collected. onJoin
     * treats presence here as "already set up", and onAttack looks up the goal here.
     */
    static final Map<SuccubusEntity, SuccubusCombatGoal> BRAINS = new WeakHashMap<>();
    /**
     * Only a Succubus with an entry here gets the bar handling in onTick; onLeave removes the
     * entry and passes the bar to m_7706_ before it is dropped.
     */
    static final Map<SuccubusEntity, ServerBossEvent> BARS = new WeakHashMap<>();

    /** PersistentData tag (UUID) marking an entity as summoned by a Succubus. */
    public static final String MINION = "SuccubusMinionOf";

    /**
     * Attribute modification is a mod-bus event, so this nested class subscribes to the MOD bus
     * while the outer class uses the default bus.
     */
    @Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
    public static class Attrs {
        @SubscribeEvent
        public static void attrs(EntityAttributeModificationEvent e) {
            // Values are set on the entity type, not on an instance, so every Succubus spawns with
            // them; HEALTH is the first value passed.
            e.add(SpidersTitanfallModEntities.SUCCUBUS.get(), Attributes.f_22276_, HEALTH);
            e.add(SpidersTitanfallModEntities.SUCCUBUS.get(), Attributes.f_22281_, 14);
            e.add(SpidersTitanfallModEntities.SUCCUBUS.get(), Attributes.f_22284_, 16);
            e.add(SpidersTitanfallModEntities.SUCCUBUS.get(), Attributes.f_22285_, 8);
            e.add(SpidersTitanfallModEntities.SUCCUBUS.get(), Attributes.f_22278_, 0.9);
            e.add(SpidersTitanfallModEntities.SUCCUBUS.get(), Attributes.f_22279_, 0.3);
            e.add(SpidersTitanfallModEntities.SUCCUBUS.get(), Attributes.f_22277_, 48);
        }
    }

    /** Giant size: 4.2 × 16 block hitbox. */
    @SubscribeEvent
    public static void onSize(EntityEvent.Size e) {
        // The true flag also recomputes her eye height for the new dimensions.
        if (e.getEntity() instanceof SuccubusEntity)
            e.setNewSize(EntityDimensions.m_20395_(4.2f, 16f), true);
    }

    /** Never spawn naturally or during worldgen. */
    @SubscribeEvent
    public static void onSpawn(MobSpawnEvent.FinalizeSpawn e) {
        // Any other spawn type, such as a spawn egg, a spawner or a command, is left alone.
        if (e.getEntity() instanceof SuccubusEntity
                && (e.getSpawnType() == MobSpawnType.NATURAL || e.getSpawnType() == MobSpawnType.CHUNK_GENERATION))
            e.setSpawnCancelled(true);
    }

    @SubscribeEvent
    public static void onJoin(EntityJoinLevelEvent e) {
        // Returns for other entities, when m_5776_ reports true for the level, and for a Succubus
        // already in BRAINS, so repeated join events for the same instance don't stack a second
        // combat goal or bar.
        if (e.getLevel().m_5776_() || !(e.getEntity() instanceof SuccubusEntity s)
                || BRAINS.containsKey(s))
            return;
        // BossInit is stored in persistent data and saved with her, so health is set to max only
        // on her first join; after a reload she keeps whatever damage she had taken.
        if (!s.getPersistentData().m_128471_("BossInit")) {
            s.getPersistentData().m_128379_("BossInit", true);
            s.m_21153_(s.m_21233_());
        }
        s.m_21530_();
        s.m_20225_(true);
        // brain: the combat goal replaces stock melee
        s.f_21345_.m_262460_(goal -> goal instanceof MeleeAttackGoal);
        // The same goal instance is kept in BRAINS so onAttack can query invulnerable() on it
        // later.
        SuccubusCombatGoal combat = new SuccubusCombatGoal(s);
        s.f_21345_.m_25352_(1, combat);
        // targeting: retaliate first, then hunt prey
        s.f_21346_.m_262460_(goal -> true);
        // Priority 0 runs ahead of the prey search, so whoever hits her is targeted before any
        // other prey is picked.
        s.f_21346_.m_25352_(0, new HurtByTargetGoal(s).m_26044_());
        // Candidates are LivingEntity instances filtered through prey, so only players, tamed
        // animals, followers and race-owned entities are hunted; 10 is passed as the interval
        // argument.
        s.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(s, LivingEntity.class, 10, true, false,
                SuccubusBoss::prey));
        BRAINS.put(s, combat);

        // The name is styled with a fixed colour, and NOTCHED_10 draws the bar in ten segments.
        ServerBossEvent bar = new ServerBossEvent(
                Component.m_237113_("Succubus, Queen of the Rift").m_130938_(st -> st.m_178520_(0xD0306A)),
                BossEvent.BossBarColor.PURPLE, BossEvent.BossBarOverlay.NOTCHED_10);
        bar.m_7003_(true);
        BARS.put(s, bar);
    }

    @SubscribeEvent
    public static void onLeave(EntityLeaveLevelEvent e) {
        // The m_5776_ guard mirrors onJoin's, so the maps are only touched on the same side that
        // filled them.
        if (!e.getLevel().m_5776_() && e.getEntity() instanceof SuccubusEntity s) {
            // A Succubus that joins again after leaving finds no entries, so onJoin builds a fresh
            // goal and bar.
            ServerBossEvent bar = BARS.remove(s);
            if (bar != null)
                bar.m_7706_();
            BRAINS.remove(s);
        }
    }

    /** Boss bar: refresh nearby players, drop them if the fight moved on. */
    @SubscribeEvent
    public static void onTick(LivingEvent.LivingTickEvent e) {
        if (!(e.getEntity() instanceof SuccubusEntity s) || s.m_9236_().f_46443_)
            return;
        // No bar means onJoin has not run for her, so the block edits below are skipped too.
        ServerBossEvent bar = BARS.get(s);
        if (bar == null)
            return;
        // Progress is the ratio of the two health values; for example, 375 of 750 gives 0.5.
        bar.m_142711_(s.m_21223_() / s.m_21233_());
        // Membership is refreshed only every 10 ticks, while progress updates every tick.
        if (s.f_19797_ % 10 == 0) {
            // Adds every server player inside her bounding box grown by 48 blocks.
            for (ServerPlayer p : s.m_9236_().m_45976_(ServerPlayer.class,
                    s.m_20191_().m_82400_(48)))
                bar.m_6543_(p);
            // Iterates over a copy, because removing players from the live collection during the
            // loop could break the iteration.
            for (ServerPlayer p : new ArrayList<>(bar.m_8324_()))
                if (p.m_20270_(s) > 64 || !p.m_6084_() || p.m_9236_() != s.m_9236_())
                    bar.m_6539_(p);
        }
        s.m_20095_();
        // Both calls run every tick, but corrupt acts only on even ticks and boilWater only every
        // fifth tick.
        corrupt(s);
        boilWater(s);
    }

    /** Boil away water around her every 5 ticks: waterlogged blocks dry out, water
     *  sources turn to lava, flowing water vanishes, other water blocks turn to lava. */
    static void boilWater(SuccubusEntity s) {
        // Needs a ServerLevel for the block writes and particles.
        if (!(s.m_9236_() instanceof ServerLevel sl) || s.f_19797_ % 5 != 0) return;
        RandomSource r = s.m_217043_();
        BlockPos c = s.m_20183_();
        // Ninety random samples per call. If m_188503_(n) yields 0 to n-1, offsets run from -12 to
        // +12 on x and z and from -6 to +10 on y. A position can be drawn twice; the second draw
        // finds no water and is skipped.
        for (int i = 0; i < 90; i++) {
            BlockPos p = c.m_7918_(r.m_188503_(25) - 12, r.m_188503_(17) - 6, r.m_188503_(25) - 12);
            BlockState st = sl.m_8055_(p);
            // Only positions whose fluid state carries the water tag go on; the three branches
            // below then decide the replacement.
            if (!st.m_60819_().m_205070_(FluidTags.f_13131_)) continue;
            if (st.m_61138_(net.minecraft.world.level.block.state.properties.BlockStateProperties.f_61362_))
                sl.m_7731_(p, st.m_61124_(net.minecraft.world.level.block.state.properties.BlockStateProperties.f_61362_, false), 3);
            else if (st.m_60713_(net.minecraft.world.level.block.Blocks.f_49990_))
                sl.m_7731_(p, st.m_60819_().m_76170_() ? net.minecraft.world.level.block.Blocks.f_49991_.m_49966_()
                        : net.minecraft.world.level.block.Blocks.f_50016_.m_49966_(), 3);
            else
                sl.m_7731_(p, net.minecraft.world.level.block.Blocks.f_49991_.m_49966_(), 3);
            // Effects fire for about one in three converted blocks, with pitch from 0.8 to 1.2.
            if (r.m_188503_(3) == 0) {
                sl.m_8767_(ParticleTypes.f_123755_, p.m_123341_() + 0.5, p.m_123342_() + 1, p.m_123343_() + 0.5,
                        2, 0.2, 0.2, 0.2, 0.01);
                sl.m_5594_(null, p, SoundEvents.f_12031_, SoundSource.BLOCKS,
                        0.4f, 0.8f + r.m_188501_() * 0.4f);
            }
        }
    }

    /** Spread corruption every other tick in a radius around her that grows by one
     *  block every 30 ticks (from 6 up to 48), converting the top blocks of random columns. */
    static void corrupt(SuccubusEntity s) {
        // Runs only on even ticks, and only on a ServerLevel.
        if ((s.f_19797_ % 2) != 0 || !(s.m_9236_() instanceof ServerLevel sl)) return;
        CompoundTag pd = s.getPersistentData();
        // CorruptR is absent on the first call and reads as 0, which Math.max lifts to 6. It grows
        // by one every 30 ticks, so going from 6 to 48 takes 42 steps, about 1260 ticks. It is
        // stored in persistent data, so the reached radius survives a reload.
        int radius = Math.max(6, pd.m_128451_("CorruptR"));
        if (s.f_19797_ % 30 == 0 && radius < 48)
            pd.m_128405_("CorruptR", radius + 1);
        RandomSource r = s.m_217043_();
        for (int i = 0; i < 10; i++) {
            // Scaling by the square root of a uniform value spreads points evenly over the disc's
            // area; a plain uniform distance would bunch them near her.
            double a = r.m_188500_() * Math.PI * 2, d = Math.sqrt(r.m_188500_()) * radius;
            int bx = (int) Math.floor(s.m_20185_() + d * Math.cos(a)), bz = (int) Math.floor(s.m_20189_() + d * Math.sin(a));
            // The surface heightmap gives the first free y, so subtracting one gives the topmost
            // block of the column.
            int top = sl.m_6924_(net.minecraft.world.level.levelgen.Heightmap.Types.WORLD_SURFACE, bx, bz) - 1;
            if (Math.abs(top - s.m_20186_()) > 20) continue; // skip columns far above or below her
            // convert the top three blocks of the column
            for (int depth = 0; depth < 3; depth++) {
                BlockPos pos = new BlockPos(bx, top - depth, bz);
                BlockState st = sl.m_8055_(pos);
                BlockState set = corrupted(st, depth == 0, r);
                if (set != null) {
                    sl.m_7731_(pos, set, 3);
                    // Particles appear only for converted top blocks, at about one in three.
                    if (depth == 0 && r.m_188503_(3) == 0)
                        sl.m_8767_(ParticleTypes.f_123784_, bx + 0.5, top + 1.2, bz + 0.5, 4, 0.3, 0.2, 0.3, 0.01);
                }
            }
        }
    }

    /**
     * Maps a block to its corrupted state, or null to leave it as is. Checks run in order, so a
     * block matching several rules takes the first match.
     */
    static BlockState corrupted(BlockState st, boolean surface, RandomSource r) {
        Block b = st.m_60734_();
        if (st.m_204336_(BlockTags.f_13035_))
            return net.minecraft.world.level.block.Blocks.f_50451_.m_49966_();
        if (st.m_204336_(BlockTags.f_13106_) && !st.m_204336_(BlockTags.f_13113_))
            return net.minecraft.world.level.block.Blocks.f_50695_.m_49966_();
        // A surface block here becomes the first result one time in three; deeper blocks always
        // take the second.
        if (b == net.minecraft.world.level.block.Blocks.f_50440_
                || b == net.minecraft.world.level.block.Blocks.f_50599_
                || b == net.minecraft.world.level.block.Blocks.f_50195_
                || b == net.minecraft.world.level.block.Blocks.f_152544_)
            return surface && r.m_188503_(3) == 0 ? net.minecraft.world.level.block.Blocks.f_50699_.m_49966_()
                    : net.minecraft.world.level.block.Blocks.f_50134_.m_49966_();
        // The two excluded blocks fall through to the later checks instead of being converted
        // here.
        if ((st.m_204336_(BlockTags.f_144274_)
                && b != net.minecraft.world.level.block.Blocks.f_50699_
                && b != net.minecraft.world.level.block.Blocks.f_50690_)
                || b == net.minecraft.world.level.block.Blocks.f_50093_
                || b == net.minecraft.world.level.block.Blocks.f_152481_)
            return net.minecraft.world.level.block.Blocks.f_50134_.m_49966_();
        if (st.m_204336_(BlockTags.f_13061_) || b == net.minecraft.world.level.block.Blocks.f_50652_)
            return net.minecraft.world.level.block.Blocks.f_50730_.m_49966_();
        if (st.m_204336_(BlockTags.f_13029_))
            return net.minecraft.world.level.block.Blocks.f_50135_.m_49966_();
        if (b == net.minecraft.world.level.block.Blocks.f_49994_
                || b == net.minecraft.world.level.block.Blocks.f_50129_)
            return net.minecraft.world.level.block.Blocks.f_50136_.m_49966_();
        if (b == net.minecraft.world.level.block.Blocks.f_50125_
                || b == net.minecraft.world.level.block.Blocks.f_152499_)
            return net.minecraft.world.level.block.Blocks.f_50016_.m_49966_();
        if (b == net.minecraft.world.level.block.Blocks.f_50126_
                || b == net.minecraft.world.level.block.Blocks.f_50127_)
            return net.minecraft.world.level.block.Blocks.f_50450_.m_49966_();
        // Applies only to a tagged block whose fluid state passes m_76178_ and that isn't air per
        // m_60795_; a random boolean picks one of two results.
        if (st.m_204336_(BlockTags.f_278411_) && st.m_60819_().m_76178_() && !st.m_60795_())
            return (r.m_188499_() ? net.minecraft.world.level.block.Blocks.f_50654_ : net.minecraft.world.level.block.Blocks.f_50694_).m_49966_();
        if (st.m_204336_(BlockTags.f_13041_) || st.m_204336_(BlockTags.f_13104_))
            return net.minecraft.world.level.block.Blocks.f_50700_.m_49966_();
        // Null tells corrupt to skip the write for this block.
        return null;
    }

    /** Valid prey: any living player that is neither creative nor spectator, plus
     *  tamed animals, followers and entities carrying a race owner. */
    public static boolean prey(Entity en) {
        if (!(en instanceof LivingEntity le) || !le.m_6084_()) return false;
        // A player is prey only outside creative and spectator mode.
        if (en instanceof Player pl) return !pl.m_7500_() && !pl.m_5833_();
        // A non-player counts only if it passes one of these three ownership checks, so wild mobs
        // are never prey.
        return (en instanceof net.minecraft.world.entity.TamableAnimal ta && ta.m_21824_())
                || net.mcreator.spiderstitanfall.races.Abilities.isFollower(en)
                || en.getPersistentData().m_128403_("race_owner");
    }

    /**
     * Returns null when the tag is absent. Callers compare with her UUID via equals, which is
     * false for null, so untagged entities never count as her minions.
     */
    static java.util.UUID minionOwner(Entity e) {
        return e.getPersistentData().m_128403_(MINION) ? e.getPersistentData().m_128342_(MINION) : null;
    }

    /** Immunities: certain damage types never reach her, her minions can't hurt her
     *  or be hurt by her, minions of the same owner spare each other, and the combat
     *  goal can make her temporarily invulnerable. */
    @SubscribeEvent
    public static void onAttack(LivingAttackEvent e) {
        LivingEntity victim = e.getEntity();
        Entity src = e.getSource().m_7639_();
        // Three cases, each able to cancel: damage aimed at her, her hitting her own minion, and
        // minions of one owner hitting each other.
        if (victim instanceof SuccubusEntity s) {
            // These damage types and tags are cancelled outright, before the minion and
            // invulnerability checks.
            if (e.getSource().m_269533_(net.minecraft.tags.DamageTypeTags.f_268745_)
                    || e.getSource().m_276093_(net.minecraft.world.damagesource.DamageTypes.f_268546_)
                    || e.getSource().m_269533_(net.minecraft.tags.DamageTypeTags.f_268549_)
                    || e.getSource().m_269533_(net.minecraft.tags.DamageTypeTags.f_268415_)
                    || e.getSource().m_276093_(net.minecraft.world.damagesource.DamageTypes.f_268612_)) {
                e.setCanceled(true);
                return;
            }
            // her own minions never hurt her; the combat goal may also shield her
            if (src != null && s.m_20148_().equals(minionOwner(src)))
                e.setCanceled(true);
            // This check runs even when the minion check has already cancelled; it can only add a
            // cancel, never undo one.
            SuccubusCombatGoal brain = BRAINS.get(s);
            if (brain != null && brain.invulnerable())
                e.setCanceled(true);
        } else if (src instanceof SuccubusEntity ss && ss.m_20148_().equals(minionOwner(victim))) {
            e.setCanceled(true);
        } else if (src != null && minionOwner(src) != null && minionOwner(src).equals(minionOwner(victim))) {
            e.setCanceled(true); // minions of the same owner don't hurt each other
        }
    }

    /** Damage cap: no single hit above 45 (except f_286979_ damage), plus a hurt
     *  voice line at most every 30 ticks. */
    @SubscribeEvent
    public static void onHurt(LivingHurtEvent e) {
        if (e.getEntity() instanceof SuccubusEntity s
                && !e.getSource().m_276093_(net.minecraft.world.damagesource.DamageTypes.f_286979_)) {
            // Caps each hit at 45; for example, a 60-point hit becomes 45 and a 30-point hit is
            // unchanged.
            e.setAmount(Math.min(e.getAmount(), 45.0f));
            // The voice fires after more than 30 ticks since the stored tick, or when the stored
            // tick is ahead of the counter (it restarts at zero after a reload).
            if (s.f_19797_ - s.getPersistentData().m_128451_("LastHurtVoice") > 30
                    || s.f_19797_ < s.getPersistentData().m_128451_("LastHurtVoice")) {
                // The stored tick is what throttles the voice to at most one line per 30 ticks.
                s.getPersistentData().m_128405_("LastHurtVoice", s.f_19797_);
                SuccubusVoice.say(s, SuccubusVoice.HURT, 3f);
            }
        }
    }

    /** Death line, then every minion of hers within 64 blocks vanishes in a burst of particles. */
    @SubscribeEvent
    public static void onDeath(LivingDeathEvent e) {
        // The f_46443_ check ends early on that side, so the ServerLevel cast below runs only on
        // the other side.
        if (!(e.getEntity() instanceof SuccubusEntity s) || s.m_9236_().f_46443_) return;
        net.mcreator.spiderstitanfall.succubus.SuccubusVoice.say(s,
                net.mcreator.spiderstitanfall.succubus.SuccubusVoice.DEATH, 5f);
        // Searches mobs within her bounding box grown by 64 blocks and keeps only those whose
        // MINION tag holds her UUID.
        for (net.minecraft.world.entity.Mob m : s.m_9236_().m_6443_(net.minecraft.world.entity.Mob.class,
                s.m_20191_().m_82400_(64), x -> s.m_20148_().equals(minionOwner(x)))) {
            ((ServerLevel) s.m_9236_()).m_8767_(ParticleTypes.f_123789_, m.m_20185_(), m.m_20186_() + 1, m.m_20189_(), 30,
                    0.4, 0.8, 0.4, 0.05);
            m.m_146870_();
        }
    }
}
