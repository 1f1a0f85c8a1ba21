// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.NavigableSet;
import java.util.TreeSet;
import java.util.UUID;
import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.entity.EntityTypeTest;
import net.minecraft.world.level.entity.LevelEntityGetter;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;

/**
 * A level: block states in a map (absent = air), block entities, entities, scheduled and random
 * ticks, time and weather, and the sounds and particles it was asked to play (recorded, not played).
 */
public abstract class Level implements LevelAccessor, AutoCloseable {
    public static final ResourceKey<Level> f_46428_ = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("minecraft", "overworld")); // OVERWORLD
    public static final ResourceKey<Level> f_46429_ = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("minecraft", "the_nether")); // NETHER
    public static final ResourceKey<Level> f_46430_ = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("minecraft", "the_end")); // END

    public final boolean f_46443_;      // isClientSide
    public final RandomSource f_46441_; // random

    /** host: every sound the level was asked to play */
    public final List<HostSound> hostSounds = new ArrayList<>();
    /** host: every particle the level was asked to show */
    public final List<HostParticle> hostParticles = new ArrayList<>();
    /** host: entity events broadcast with broadcastEntityEvent */
    public final List<String> hostEntityEvents = new ArrayList<>();
    /** host: game events */
    public final List<GameEvent> hostGameEvents = new ArrayList<>();

    public record HostSound(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) { }

    public record HostParticle(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz, int count, double speed) { }

    public enum ExplosionInteraction { NONE, BLOCK, MOB, TNT }

    private final ResourceKey<Level> dimension;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<Long, NavigableSet<Integer>> columns = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
    private final Map<Integer, Entity> entities = new LinkedHashMap<>();
    private final Map<UUID, Entity> entitiesByUuid = new HashMap<>();
    private final Map<Long, LevelChunk> chunks = new HashMap<>();
    private final List<ScheduledTick> scheduled = new ArrayList<>();
    private int minBuildHeight = -64;
    private int height = 384;
    private long gameTime;
    private long dayTime;
    private Difficulty difficulty = Difficulty.NORMAL;
    private ResourceKey<Biome> biomeKey = Biomes.PLAINS;
    private Biome biome = new Biome(0.8f, 0.4f);
    private DamageSources damageSources;
    private int updateDepth;
    /** host: while above 0, block writes skip neighbour updates (world generation, as the game's region does) */
    public int hostWorldgenDepth;

    private record ScheduledTick(BlockPos pos, Block block, Fluid fluid, long due) { }

    protected Level(ResourceKey<Level> dimension, boolean isClientSide) {
        this.dimension = dimension;
        this.f_46443_ = isClientSide;
        // Vanilla creates an unseeded random here; this one is seeded from the dimension id and
        // side, so each run repeats.
        this.f_46441_ = RandomSource.m_216335_(dimension.m_135782_().hashCode() * 31L + (isClientSide ? 1 : 0));
    }

    // ------------------------------------------------------------------ identity, time, weather

    /** dimension */
    public ResourceKey<Level> m_46472_() { return dimension; }

    @Override
    public boolean m_5776_() { return f_46443_; }

    @Override
    public RandomSource m_213780_() { return f_46441_; }

    @Override
    public MinecraftServer m_7654_() { return null; }

    @Override
    public RegistryAccess m_9598_() { return RegistryAccess.HOST; }

    /** getRecipeManager */
    public RecipeManager m_7465_() { return RecipeManager.hostShared(); }

    /** damageSources */
    public DamageSources m_269111_() {
        if (damageSources == null) damageSources = new DamageSources();
        return damageSources;
    }

    /** getGameTime */
    public long m_46467_() { return gameTime; }

    /** getDayTime */
    public long m_46468_() { return dayTime; }

    /** host: set the time of day */
    public void hostSetDayTime(long t) { this.dayTime = t; }

    /** host: set the game time */
    public void hostSetGameTime(long t) { this.gameTime = t; }

    /** isDay: the sun is up (time of day 0..12999 of each 24000) */
    public boolean m_46461_() { return Math.floorMod(dayTime, 24000L) < 13000L; }

    /** getTimeOfDay(partialTick): the sun's turn as a fraction 0..1, 0 at noon, 0.5 at midnight */
    public float m_46942_(float partialTick) {
        // Linear here: vanilla blends this fraction with a cosine curve, so 0 and 0.5 agree, but a
        // quarter turn gives 0.25 here against about 0.2155 in vanilla.
        double t = (Math.floorMod(dayTime, 24000L) + partialTick) / 24000.0 - 0.25;
        t -= Math.floor(t);
        return (float) t;
    }

    /** isNight */
    public boolean m_46462_() { return !m_46461_(); }

    @Override
    public Difficulty m_46791_() { return difficulty; }

    @Override
    public DifficultyInstance m_6436_(BlockPos pos) {
        // Vanilla uses the chunk's inhabited time and the moon phase's brightness; here inhabited
        // time is 0 and the last value is 0 by day, 1 by night.
        return new DifficultyInstance(m_46791_(), m_46468_(), 0L, m_46461_() ? 0.0f : 1.0f);
    }

    // ------------------------------------------------------------------ heights and biomes

    @Override
    public int m_141928_() { return height; }

    @Override
    public int m_141937_() { return minBuildHeight; }

    @Override
    public Holder<Biome> m_204166_(BlockPos pos) {
        Biome b = biome;
        return new Holder.Reference<>(biomeKey, () -> b);
    }

    @Override
    public int m_6924_(Heightmap.Types type, int x, int z) {
        NavigableSet<Integer> ys = columns.get(ChunkPos.m_45589_(x, z));
        if (ys != null) {
            for (Integer y : ys.descendingSet()) {
                if (type.hostTest(m_8055_(new BlockPos(x, y, z)))) return y + 1;
            }
        }
        return m_141937_();
    }

    /** getChunkAt */
    public LevelChunk m_46745_(BlockPos pos) {
        ChunkPos cp = new ChunkPos(pos);
        return chunks.computeIfAbsent(cp.m_45588_(), k -> new LevelChunk(this));
    }

    @Override
    public ChunkAccess m_46865_(BlockPos pos) { return m_46745_(pos); }

    // ------------------------------------------------------------------ blocks

    @Override
    public BlockState m_8055_(BlockPos pos) {
        BlockState s = blocks.get(pos);
        // Positions outside the build height also read as plain air, where vanilla gives void air.
        return s == null ? Blocks.f_50016_.m_49966_() : s;
    }

    @Override
    public FluidState m_6425_(BlockPos pos) { return m_8055_(pos).m_60819_(); }

    @Override
    public BlockEntity m_7702_(BlockPos pos) { return blockEntities.get(pos); }

    /** host: all block states set in this level */
    public Map<BlockPos, BlockState> hostBlocks() { return java.util.Collections.unmodifiableMap(blocks); }

    /** host: all block entities */
    public Collection<BlockEntity> hostBlockEntities() { return java.util.Collections.unmodifiableCollection(blockEntities.values()); }

    /** setBlockEntity */
    public void m_151523_(BlockEntity be) {
        BlockPos pos = be.m_58899_();
        be.m_142339_(this);
        // Any block entity already here is replaced without being marked removed, and nothing
        // checks that the block at the position has one, unlike vanilla's chunk.
        blockEntities.put(pos, be);
    }

    /** removeBlockEntity */
    public void m_46747_(BlockPos pos) {
        BlockEntity be = blockEntities.remove(pos);
        if (be != null) be.m_7651_();
    }

    /** setBlockAndUpdate */
    public boolean m_46597_(BlockPos pos, BlockState state) { return m_7731_(pos, state, 3); }

    @Override
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        if (m_151570_(pos)) return false;
        pos = pos.m_7949_();
        BlockState old = m_8055_(pos);
        if (old == state) return false;
        long col = ChunkPos.m_45589_(pos.m_123341_(), pos.m_123343_());
        if (state.m_60795_()) {
            blocks.remove(pos);
            NavigableSet<Integer> ys = columns.get(col);
            if (ys != null) ys.remove(pos.m_123342_());
        } else {
            blocks.put(pos, state);
            columns.computeIfAbsent(col, k -> new TreeSet<>()).add(pos.m_123342_());
        }
        boolean sameBlock = old.m_60734_() == state.m_60734_();
        // Vanilla calls onRemove on the server for every state change and lets the block decide;
        // here it runs only when the block itself changes.
        if (!sameBlock && !f_46443_) old.m_60734_().m_6810_(old, this, pos, state, false);
        if (!sameBlock && old.hostHasBlockEntity()) m_46747_(pos);
        if (state.m_60734_() instanceof EntityBlock eb) {
            BlockEntity be = blockEntities.get(pos);
            if (be == null) {
                be = eb.m_142194_(pos, state);
                if (be != null) m_151523_(be);
            } else {
                be.m_155250_(state);
            }
        }
        // Past 512 nested writes the state is stored but no block, client or neighbour hears of
        // it; vanilla queues chained neighbour updates instead of nesting them.
        if (hostWorldgenDepth > 0 || updateDepth > 512) return true;
        updateDepth++;
        try {
            if (!f_46443_) state.m_60734_().m_6807_(state, this, pos, old, false);
            // markAndNotifyBlock: with the update-clients flag the client hears of the change
            if ((flags & 2) != 0) m_7260_(pos, old, state, flags);
            // Runs on a client level too, unlike vanilla, and in Direction.values() order rather
            // than vanilla's west, east, down, up, north, south; comparator outputs are not
            // refreshed.
            if ((flags & 1) != 0) {
                for (Direction d : Direction.values()) {
                    BlockPos n = pos.m_121945_(d);
                    BlockState ns = m_8055_(n);
                    ns.m_60734_().m_6861_(ns, this, n, state.m_60734_(), pos, false);
                }
            }
            if ((flags & 16) == 0) {
                for (Direction d : Direction.values()) {
                    BlockPos n = pos.m_121945_(d);
                    BlockState ns = m_8055_(n);
                    if (ns.m_60795_()) continue;
                    BlockState updated = ns.m_60728_(d.m_122424_(), m_8055_(pos), this, n, pos);
                    if (updated != ns) {
                        // Unlike vanilla, this also destroys on a client level, keeps flag 32 in
                        // the neighbour's write, and skips the indirect neighbour shape updates.
                        if (updated.m_60795_()) m_7740_(n, true, null, 512);
                        else m_7731_(n, updated, flags & ~1);
                    }
                }
            }
        } finally {
            updateDepth--;
        }
        return true;
    }

    @Override
    public boolean m_7471_(BlockPos pos, boolean moving) {
        // The moving argument is ignored; vanilla adds flag 64 when it is true.
        return m_7731_(pos, m_6425_(pos).m_76188_(), 3);
    }

    @Override
    public boolean m_7740_(BlockPos pos, boolean drop, Entity breaker, int recursion) {
        BlockState st = m_8055_(pos);
        if (st.m_60795_()) return false;
        if (drop) Block.m_49881_(st, this, pos, m_7702_(pos), breaker, ItemStack.f_41583_);
        // No break particles, sound or block-destroy game event are produced and recursion is
        // ignored, unlike vanilla.
        return m_7471_(pos, false);
    }

    /** sendBlockUpdated: a client level sends nothing (ServerLevel sends to the client) */
    public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) { }

    @Override
    public void m_186460_(BlockPos pos, Block block, int delay) {
        // Each call adds a tick; vanilla ignores a second tick for the same position and block
        // while one is pending.
        scheduled.add(new ScheduledTick(pos, block, null, gameTime + Math.max(0, delay)));
    }

    @Override
    public void m_186469_(BlockPos pos, Fluid fluid, int delay) {
        scheduled.add(new ScheduledTick(pos, null, fluid, gameTime + Math.max(0, delay)));
    }

    // ------------------------------------------------------------------ entities

    @Override
    public boolean m_7967_(Entity entity) {
        // Also adds on a client level, where vanilla's default gives false; an entity with a UUID
        // already present replaces it in the UUID map instead of being refused.
        if (entity.m_9236_() != this) entity.hostSetLevel(this);
        if (MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this))) return false;
        entities.put(entity.m_19879_(), entity);
        entitiesByUuid.put(entity.m_20148_(), entity);
        return true;
    }

    /** host: take an entity out of this level (removed or changing dimension); Forge's EntityLeaveLevelEvent is posted */
    public void hostRemoveEntity(Entity entity) {
        if (!entities.remove(entity.m_19879_(), entity)) return;
        entitiesByUuid.remove(entity.m_20148_());
        MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.entity.EntityLeaveLevelEvent(entity, this));
    }

    /** getEntity(id) */
    public Entity m_6815_(int id) { return entities.get(id); }

    /** host: entity by UUID */
    public Entity hostEntity(UUID id) { return entitiesByUuid.get(id); }

    /** host: every entity in the level */
    public List<Entity> hostEntities() { return new ArrayList<>(entities.values()); }

    /** getEntities() */
    public LevelEntityGetter<Entity> m_142646_() {
        return new LevelEntityGetter<>() {
            @Override public Entity m_142597_(int id) { return entities.get(id); }
            @Override public Entity m_142694_(UUID id) { return entitiesByUuid.get(id); }
            @Override public Iterable<Entity> m_142273_() { return hostEntities(); }
            @Override public <U extends Entity> void m_142137_(EntityTypeTest<Entity, U> test, java.util.function.Consumer<U> consumer) {
                for (Entity e : hostEntities()) { U u = test.m_141992_(e); if (u != null) consumer.accept(u); }
            }
        };
    }

    @Override
    public List<Entity> m_6249_(Entity except, AABB box, Predicate<? super Entity> predicate) {
        List<Entity> out = new ArrayList<>();
        for (Entity e : entities.values())
            if (e != except && !e.m_213877_() && e.m_20191_().m_82381_(box) && (predicate == null || predicate.test(e))) out.add(e);
        return out;
    }

    @Override
    public <T extends Entity> List<T> m_6443_(Class<T> cls, AABB box, Predicate<? super T> predicate) {
        return m_142425_(EntityTypeTest.m_156916_(cls), box, predicate);
    }

    /** getEntities(typeTest, box, predicate) */
    public <T extends Entity> List<T> m_142425_(EntityTypeTest<Entity, T> test, AABB box, Predicate<? super T> predicate) {
        List<T> out = new ArrayList<>();
        for (Entity e : entities.values()) {
            T t = test.m_141992_(e);
            if (t != null && !e.m_213877_() && e.m_20191_().m_82381_(box) && (predicate == null || predicate.test(t))) out.add(t);
        }
        return out;
    }

    @Override
    public List<? extends Player> m_6907_() {
        List<Player> out = new ArrayList<>();
        for (Entity e : entities.values()) if (e instanceof Player p) out.add(p);
        return out;
    }

    /** broadcastEntityEvent: recorded; the entity handles it as the client would */
    public void m_7605_(Entity entity, byte event) {
        hostEntityEvents.add(entity.m_19879_() + ":" + event);
    }

    /** gameEvent (recorded) */
    public void hostGameEvent(GameEvent event, Vec3 at) { hostGameEvent(event, at, null); }

    /** gameEvent caused by an entity: Forge's VanillaGameEvent first, recorded unless canceled */
    public void hostGameEvent(GameEvent event, Vec3 at, @javax.annotation.Nullable Entity cause) {
        if (!MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.VanillaGameEvent(this, event, at, cause))) hostGameEvents.add(event);
    }

    // ------------------------------------------------------------------ sounds, particles, explosions

    @Override
    public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        m_6263_(player, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, sound, source, volume, pitch);
    }

    /** playSound(except player, x, y, z, sound, source, volume, pitch) */
    public void m_6263_(Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        hostSounds.add(new HostSound(player, x, y, z, sound, source, volume, pitch));
    }

    /** playLocalSound */
    public void m_7785_(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {
        hostSounds.add(new HostSound(null, x, y, z, sound, source, volume, pitch));
    }

    @Override
    public void m_7106_(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {
        hostParticles.add(new HostParticle(particle, x, y, z, dx, dy, dz, 1, 0));
    }

    /**
     * explode: blocks within the radius break (unless NONE), living entities within twice the
     * radius take damage falling off with distance and are pushed away.
     */
    public Explosion m_255391_(Entity source, double x, double y, double z, float radius, boolean fire, ExplosionInteraction interaction) {
        Explosion ex = new Explosion(this, source, x, y, z, radius, interaction);
        ex.hostExplode();
        return ex;
    }

    /** explode(source, damageSource, calculator, x, y, z, radius, fire, interaction) */
    public Explosion m_254877_(Entity source, net.minecraft.world.damagesource.DamageSource damage, ExplosionDamageCalculator calc,
            double x, double y, double z, float radius, boolean fire, ExplosionInteraction interaction) {
        Explosion ex = new Explosion(this, source, x, y, z, radius, interaction);
        ex.hostDamageSource = damage;
        ex.hostExplode();
        return ex;
    }

    // ------------------------------------------------------------------ ticking

    /** host: one tick of this level (see the host contract) */
    /** Host: which players see which entity (the server's tracking); nothing on the client. */
    protected void hostTrack() {
    }

    public void tickHost() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.START, this, () -> true));
        gameTime++;
        // Day time always advances; vanilla advances it only while the doDaylightCycle game rule
        // is on.
        dayTime++;
        if (!f_46443_) {
            runScheduledTicks();
            runRandomTicks();
        }
        tickBlockEntities();
        for (Entity e : hostEntities()) {
            if (e.m_213877_() || e.m_20159_() && !e.m_20202_().m_213877_()) continue; // passengers tick with their vehicle
            e.m_8119_();
            // Vanilla checks inside blocks during the entity's own movement, on either side; here
            // it happens only on a server-side level, after the tick.
            if (!e.m_213877_() && !f_46443_) hostEntityInside(e);
            e.hostTickPassengers();
        }
        hostTrack();
        MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.END, this, () -> true));
    }

    private void runScheduledTicks() {
        List<ScheduledTick> due = new ArrayList<>();
        for (Iterator<ScheduledTick> it = scheduled.iterator(); it.hasNext(); ) {
            ScheduledTick t = it.next();
            if (t.due() <= gameTime) {
                due.add(t);
                it.remove();
            }
        }
        for (ScheduledTick t : due) {
            BlockState st = m_8055_(t.pos());
            if (t.block() != null && st.m_60713_(t.block()) && this instanceof net.minecraft.server.level.ServerLevel sl)
                t.block().m_213897_(st, sl, t.pos(), f_46441_);
            else if (t.fluid() != null && m_6425_(t.pos()).m_192917_(t.fluid()))
                t.fluid().m_75995_(this, t.pos(), m_6425_(t.pos()));
        }
    }

    private void runRandomTicks() {
        if (!(this instanceof net.minecraft.server.level.ServerLevel sl)) return;
        List<Map.Entry<BlockPos, BlockState>> snapshot = new ArrayList<>(blocks.entrySet());
        for (Map.Entry<BlockPos, BlockState> e : snapshot) {
            BlockState st = e.getValue();
            // The randomTickSpeed game rule is not read and fluids get no random ticks.
            if (!st.m_60823_()) continue;
            // 3 random ticks per 16x16x16 section each game tick: 3/4096 per block
            if (f_46441_.m_188503_(4096) < 3 && m_8055_(e.getKey()) == st)
                st.m_60734_().m_213898_(st, sl, e.getKey(), f_46441_);
        }
    }

    /** host: run every random tick a block would get (the tests' shortcut for "wait long enough") */
    public void hostRandomTick(BlockPos pos) {
        BlockState st = m_8055_(pos);
        if (this instanceof net.minecraft.server.level.ServerLevel sl) st.m_60734_().m_213898_(st, sl, pos, f_46441_);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void tickBlockEntities() {
        for (BlockEntity be : new ArrayList<>(blockEntities.values())) {
            if (be.m_58901_()) continue;
            BlockState st = m_8055_(be.m_58899_());
            if (st.m_60734_() instanceof EntityBlock eb) {
                BlockEntityTicker ticker = eb.m_142354_(this, st, be.m_58903_());
                if (ticker != null) ticker.m_155252_(this, be.m_58899_(), st, be);
            }
        }
    }

    /** host: the blocks an entity stands in hear about it (entityInside) */
    protected void hostEntityInside(Entity e) {
        AABB box = e.m_20191_();
        int x0 = (int) Math.floor(box.f_82288_ + 1.0e-7), x1 = (int) Math.floor(box.f_82291_ - 1.0e-7);
        int y0 = (int) Math.floor(box.f_82289_ + 1.0e-7), y1 = (int) Math.floor(box.f_82292_ - 1.0e-7);
        int z0 = (int) Math.floor(box.f_82290_ + 1.0e-7), z1 = (int) Math.floor(box.f_82293_ - 1.0e-7);
        for (int x = x0; x <= x1; x++)
            for (int y = y0; y <= y1; y++)
                for (int z = z0; z <= z1; z++) {
                    BlockPos p = new BlockPos(x, y, z);
                    BlockState st = blocks.get(p);
                    if (st != null) st.m_60734_().m_7892_(st, this, p, e);
                    if (e.m_213877_()) return;
                }
    }

    @Override
    public void close() { }

    @Override
    public String toString() { return getClass().getSimpleName() + "[" + dimension.m_135782_() + "]"; }
}
