// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.world.level.block.state;

import java.util.Map;
import java.util.function.ToIntFunction;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraft.server.level.ServerLevel;

/** The behaviour every block shares, driven by its Properties; Block overrides the hooks. */
public abstract class BlockBehaviour {
    protected final boolean f_60443_; // hasCollision
    protected final float f_60444_;   // explosionResistance
    protected final boolean f_60445_; // isRandomlyTicking
    protected final SoundType f_60446_; // soundType
    protected final float f_60447_;   // friction
    protected final float f_60448_;   // speedFactor
    protected final float f_60449_;   // jumpFactor
    protected final BlockBehaviour.Properties f_60439_; // properties

    protected BlockBehaviour(BlockBehaviour.Properties properties) {
        this.f_60439_ = properties;
        this.f_60443_ = properties.hasCollision;
        this.f_60444_ = properties.explosionResistance;
        this.f_60445_ = properties.isRandomlyTicking;
        this.f_60446_ = properties.soundType;
        this.f_60447_ = properties.friction;
        this.f_60448_ = properties.speedFactor;
        this.f_60449_ = properties.jumpFactor;
    }

    /** host: the properties this block was built with */
    public BlockBehaviour.Properties hostProperties() { return f_60439_; }

    // ---- hooks (Block and the mod's blocks override these) ----

    /** updateShape: the state this block takes after a neighbour on side {@code facing} changed */
    public BlockState m_7417_(BlockState state, Direction facing, BlockState facingState, LevelAccessor level, BlockPos pos, BlockPos facingPos) {
        return state;
    }

    /** canSurvive */
    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) { return true; }

    /** getShape (outline) */
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) { return Shapes.m_83144_(); }

    /** getCollisionShape */
    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) {
        return this.f_60443_ ? state.m_60651_(level, pos, ctx) : Shapes.m_83040_();
    }

    /** getLightBlock: how much light this block takes away (0..15) */
    public int m_7753_(BlockState state, BlockGetter level, BlockPos pos) {
        if (state.m_60804_(level, pos)) return 15;
        return 0;
    }

    /** isRandomlyTicking */
    public boolean m_6724_(BlockState state) { return this.f_60445_; }

    /** randomTick */
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) { }

    /** tick (scheduled) */
    public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) { }

    /** use: right-click on the block */
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        return InteractionResult.PASS;
    }

    /** neighborChanged */
    public void m_6861_(BlockState state, Level level, BlockPos pos, Block neighbor, BlockPos neighborPos, boolean moving) { }

    /** onPlace */
    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean moving) { }

    /** onRemove */
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean moving) {
        if (state.hostHasBlockEntity() && !state.m_60713_(newState.m_60734_())) level.m_46747_(pos);
    }

    /** entityInside */
    public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity) { }

    /** getFluidState */
    public FluidState m_5888_(BlockState state) { return Fluids.f_76191_.m_76145_(); }

    /** getPistonPushReaction */
    public PushReaction hostPushReaction(BlockState state) { return f_60439_.pushReaction; }

    /** canBeReplaced */
    public boolean m_6864_(BlockState state, net.minecraft.world.item.context.BlockPlaceContext ctx) {
        return f_60439_.replaceable || f_60439_.isAir;
    }

    /** propagatesSkylightDown */
    public boolean m_7420_(BlockState state, BlockGetter level, BlockPos pos) {
        return !Shapes.hostIsFullBlock(m_5940_(state, level, pos, CollisionContext.m_82749_())) && state.m_60819_().m_76178_();
    }

    /** getExplosionResistance */
    public float m_7325_() { return this.f_60444_; }

    /** rotate */
    public BlockState m_6843_(BlockState state, net.minecraft.world.level.block.Rotation rotation) { return state; }

    /** mirror */
    public BlockState m_6943_(BlockState state, net.minecraft.world.level.block.Mirror mirror) { return state; }

    /** getOffset type */
    public BlockBehaviour.OffsetType hostOffsetType() { return f_60439_.offsetType; }

    public enum OffsetType { NONE, XZ, XYZ }

    /** A test on a state at a position (redstone conductor, suffocating, view blocking...). */
    @FunctionalInterface
    public interface StatePredicate {
        boolean test(BlockState state, BlockGetter level, BlockPos pos);
    }

    /** A test on a state at a position for an entity type (valid spawn). */
    @FunctionalInterface
    public interface StateArgumentPredicate<A> {
        boolean test(BlockState state, BlockGetter level, BlockPos pos, A arg);
    }

    public static class Properties {
        public MapColor mapColor = MapColor.NONE;
        public boolean hasCollision = true;
        public SoundType soundType = SoundType.f_56742_; // stone by default
        public ToIntFunction<BlockState> lightEmission = s -> 0;
        public float explosionResistance;
        public float destroyTime;
        public boolean requiresCorrectToolForDrops;
        public boolean isRandomlyTicking;
        public float friction = 0.6f;
        public float speedFactor = 1.0f;
        public float jumpFactor = 1.0f;
        public boolean canOcclude = true;
        public boolean isAir;
        public boolean ignitedByLava;
        public boolean liquid;
        public boolean forceSolidOn;
        public boolean forceSolidOff;
        public PushReaction pushReaction = PushReaction.NORMAL;
        public boolean spawnParticlesOnBreak = true;
        public NoteBlockInstrument instrument = NoteBlockInstrument.HARP;
        public boolean replaceable;
        public boolean noLootTable;
        public boolean dynamicShape;
        public StatePredicate isRedstoneConductor = (s, l, p) -> s.hostIsFullCollision();
        public StatePredicate isSuffocating = (s, l, p) -> s.hostIsFullCollision();
        public StatePredicate isViewBlocking = (s, l, p) -> s.hostIsFullCollision();
        public StatePredicate hasPostProcess = (s, l, p) -> false;
        public StatePredicate emissiveRendering = (s, l, p) -> false;
        public StateArgumentPredicate<net.minecraft.world.entity.EntityType<?>> isValidSpawn = (s, l, p, t) -> s.hostIsFullCollision();
        public OffsetType offsetType = OffsetType.NONE;

        private Properties() { }

        /** of */
        public static Properties m_284310_() { return new Properties(); }

        /** copy(block) */
        public static Properties m_60926_(BlockBehaviour block) {
            Properties src = block.f_60439_;
            Properties p = new Properties();
            p.mapColor = src.mapColor;
            p.hasCollision = src.hasCollision;
            p.soundType = src.soundType;
            p.lightEmission = src.lightEmission;
            p.explosionResistance = src.explosionResistance;
            p.destroyTime = src.destroyTime;
            p.requiresCorrectToolForDrops = src.requiresCorrectToolForDrops;
            p.isRandomlyTicking = src.isRandomlyTicking;
            p.friction = src.friction;
            p.speedFactor = src.speedFactor;
            p.jumpFactor = src.jumpFactor;
            p.canOcclude = src.canOcclude;
            p.isAir = src.isAir;
            p.ignitedByLava = src.ignitedByLava;
            p.liquid = src.liquid;
            p.forceSolidOn = src.forceSolidOn;
            p.forceSolidOff = src.forceSolidOff;
            p.pushReaction = src.pushReaction;
            p.instrument = src.instrument;
            p.replaceable = src.replaceable;
            p.dynamicShape = src.dynamicShape;
            p.isRedstoneConductor = src.isRedstoneConductor;
            p.isSuffocating = src.isSuffocating;
            p.isViewBlocking = src.isViewBlocking;
            p.offsetType = src.offsetType;
            return p;
        }

        /** mapColor */
        public Properties m_284180_(MapColor color) { this.mapColor = color; return this; }

        /** sound */
        public Properties m_60918_(SoundType sound) { this.soundType = sound; return this; }

        /** strength(destroyTime, explosionResistance) */
        public Properties m_60913_(float destroyTime, float resistance) {
            this.destroyTime = destroyTime;
            this.explosionResistance = Math.max(0.0f, resistance);
            return this;
        }

        /** strength(both) */
        public Properties m_60978_(float strength) { return m_60913_(strength, strength); }

        /** instabreak */
        public Properties m_60966_() { return m_60913_(0.0f, 0.0f); }

        /** noOcclusion */
        public Properties m_60955_() { this.canOcclude = false; return this; }

        /** noCollission */
        public Properties m_60910_() { this.hasCollision = false; this.canOcclude = false; return this; }

        /** pushReaction */
        public Properties m_278166_(PushReaction reaction) { this.pushReaction = reaction; return this; }

        /** isRedstoneConductor */
        public Properties m_60924_(StatePredicate p) { this.isRedstoneConductor = p; return this; }

        /** isSuffocating */
        public Properties m_60960_(StatePredicate p) { this.isSuffocating = p; return this; }

        /** isViewBlocking */
        public Properties m_60971_(StatePredicate p) { this.isViewBlocking = p; return this; }

        /** hasPostProcess */
        public Properties m_60982_(StatePredicate p) { this.hasPostProcess = p; return this; }

        /** emissiveRendering */
        public Properties m_60991_(StatePredicate p) { this.emissiveRendering = p; return this; }

        /** instrument (note block sound) */
        public Properties m_280658_(NoteBlockInstrument i) { this.instrument = i; return this; }

        /** ignitedByLava */
        public Properties m_280606_() { this.ignitedByLava = true; return this; }

        /** forceSolidOn */
        public Properties m_278183_() { this.forceSolidOn = true; return this; }

        /** lightLevel */
        public Properties m_60953_(ToIntFunction<BlockState> f) { this.lightEmission = f; return this; }

        /** replaceable */
        public Properties m_280170_() { this.replaceable = true; return this; }

        /** offsetType */
        public Properties m_222979_(OffsetType t) { this.offsetType = t; return this; }

        /** requiresCorrectToolForDrops */
        public Properties m_60999_() { this.requiresCorrectToolForDrops = true; return this; }

        /** noLootTable */
        public Properties m_222994_() { this.noLootTable = true; return this; }

        /** randomTicks */
        public Properties m_60977_() { this.isRandomlyTicking = true; return this; }

        /** friction */
        public Properties m_60911_(float f) { this.friction = f; return this; }

        /** speedFactor */
        public Properties m_60956_(float f) { this.speedFactor = f; return this; }

        /** jumpFactor */
        public Properties m_60967_(float f) { this.jumpFactor = f; return this; }

        /** air */
        public Properties m_60996_() { this.isAir = true; return this; }

        /** liquid */
        public Properties m_278788_() { this.liquid = true; return this; }

        /** dynamicShape */
        public Properties m_60988_() { this.dynamicShape = true; return this; }

        /** isValidSpawn */
        public Properties m_60922_(StateArgumentPredicate<net.minecraft.world.entity.EntityType<?>> p) { this.isValidSpawn = p; return this; }
    }

    /** The per-state view; every query goes to the owning block. */
    public abstract static class BlockStateBase extends StateHolder<Block, BlockState> {
        protected BlockStateBase(Block owner, Map<Property<?>, Comparable<?>> values) {
            super(owner, values);
        }

        protected abstract BlockState asState();

        /** getBlock */
        public Block m_60734_() { return f_61112_; }

        /** is(block) */
        public boolean m_60713_(Block block) { return f_61112_ == block; }

        /** is(tag) */
        public boolean m_204336_(net.minecraft.tags.TagKey<Block> tag) { return Block.hostIsInTag(f_61112_, tag); }

        /** isAir */
        public boolean m_60795_() { return f_61112_.hostProperties().isAir; }

        /** canBeReplaced(context): may a placement here overwrite this state */
        public boolean m_60629_(net.minecraft.world.item.context.BlockPlaceContext ctx) { return f_61112_.m_6864_(asState(), ctx); }

        /** canBeReplaced(): air, replaceable plants and liquids */
        public boolean m_247087_() { return f_61112_.hostProperties().replaceable || m_60795_(); }

        /** host: full cube collision */
        public boolean hostIsFullCollision() {
            return f_61112_.hostProperties().hasCollision && !m_60795_()
                    && Shapes.hostIsFullBlock(f_61112_.m_5940_(asState(), null, BlockPos.f_121853_, CollisionContext.m_82749_()));
        }

        /** isSolidRender: occludes and is a full block */
        public boolean m_60804_(BlockGetter level, BlockPos pos) {
            return f_61112_.hostProperties().canOcclude && hostIsFullCollision();
        }

        /** isSolid */
        public boolean m_280296_() {
            Properties p = f_61112_.hostProperties();
            if (p.forceSolidOn) return true;
            if (p.forceSolidOff || m_60795_() || p.liquid) return false;
            return p.hasCollision && !m_60812_(null, BlockPos.f_121853_).m_83281_();
        }

        /** canOcclude */
        public boolean m_60815_() { return f_61112_.hostProperties().canOcclude; }

        /** isFaceSturdy: a full face on that side */
        public boolean m_60783_(BlockGetter level, BlockPos pos, Direction side) {
            VoxelShape s = m_60812_(level, pos);
            return Shapes.hostCoversFace(s, side);
        }

        /** getFluidState */
        public FluidState m_60819_() { return f_61112_.m_5888_(asState()); }

        /** getDestroySpeed */
        public float m_60800_(BlockGetter level, BlockPos pos) { return f_61112_.hostProperties().destroyTime; }

        /** requiresCorrectToolForDrops */
        public boolean m_60834_() { return f_61112_.hostProperties().requiresCorrectToolForDrops; }

        /** getShape */
        public VoxelShape m_60808_(BlockGetter level, BlockPos pos) { return f_61112_.m_5940_(asState(), level, pos, CollisionContext.m_82749_()); }

        /** getShape with context */
        public VoxelShape m_60651_(BlockGetter level, BlockPos pos, CollisionContext ctx) { return f_61112_.m_5940_(asState(), level, pos, ctx); }

        /** getCollisionShape */
        public VoxelShape m_60812_(BlockGetter level, BlockPos pos) { return f_61112_.m_5939_(asState(), level, pos, CollisionContext.m_82749_()); }

        /** getCollisionShape with context */
        public VoxelShape m_60742_(BlockGetter level, BlockPos pos, CollisionContext ctx) { return f_61112_.m_5939_(asState(), level, pos, ctx); }

        /** getOffset: the random XZ(Y) offset of plants, from the position */
        public Vec3 m_60824_(BlockGetter level, BlockPos pos) {
            OffsetType t = f_61112_.hostOffsetType();
            if (t == OffsetType.NONE || pos == null) return Vec3.f_82478_;
            long seed = (long) (pos.m_123341_() * 3129871) ^ (long) pos.m_123343_() * 116129781L;
            seed = seed * seed * 42317861L + seed * 11L;
            seed >>= 16;
            double x = (((seed & 15L) / 15.0f) - 0.5) * 0.5;
            double z = (((seed >> 8 & 15L) / 15.0f) - 0.5) * 0.5;
            double y = t == OffsetType.XYZ ? (((seed >> 4 & 15L) / 15.0f) - 1.0) * 0.2 : 0.0;
            return new Vec3(x, y, z);
        }

        /** canSurvive */
        public boolean m_60710_(LevelReader level, BlockPos pos) { return f_61112_.m_7898_(asState(), level, pos); }

        /** updateShape */
        public BlockState m_60728_(Direction dir, BlockState neighbor, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
            return f_61112_.m_7417_(asState(), dir, neighbor, level, pos, neighborPos);
        }

        /** getLightBlock */
        public int m_60739_(BlockGetter level, BlockPos pos) { return f_61112_.m_7753_(asState(), level, pos); }

        /** getLightEmission */
        public int m_60791_() { return f_61112_.hostProperties().lightEmission.applyAsInt(asState()); }

        /** isRandomlyTicking */
        public boolean m_60823_() { return f_61112_.m_6724_(asState()); }

        /** getSoundType */
        public SoundType m_60827_() { return f_61112_.m_49962_(asState()); }

        /** getMapColor */
        public MapColor m_284242_(BlockGetter level, BlockPos pos) { return f_61112_.hostProperties().mapColor; }

        /** getPistonPushReaction */
        public PushReaction m_60811_() { return f_61112_.hostPushReaction(asState()); }

        /** use */
        public InteractionResult m_60664_(Level level, Player player, InteractionHand hand, BlockHitResult hit) {
            return f_61112_.m_6227_(asState(), level, hit.m_82425_(), player, hand, hit);
        }

        /** rotate */
        public BlockState m_60717_(net.minecraft.world.level.block.Rotation rotation) { return f_61112_.m_6843_(asState(), rotation); }

        /** host: has a block entity */
        public boolean hostHasBlockEntity() { return f_61112_ instanceof net.minecraft.world.level.block.EntityBlock; }

        /** hasBlockEntity */
        public boolean m_155947_() { return hostHasBlockEntity(); }

        /** isRedstoneConductor */
        public boolean m_60796_(BlockGetter level, BlockPos pos) { return f_61112_.hostProperties().isRedstoneConductor.test(asState(), level, pos); }

        /** isSuffocating */
        public boolean m_60828_(BlockGetter level, BlockPos pos) { return f_61112_.hostProperties().isSuffocating.test(asState(), level, pos); }

        /** blocksMotion */
        public boolean m_280555_() { return !m_60795_() && f_61112_.hostProperties().hasCollision && !f_61112_.hostProperties().liquid; }

        /** isCollisionShapeFullBlock */
        public boolean m_60838_(BlockGetter level, BlockPos pos) { return Shapes.hostIsFullBlock(m_60812_(level, pos)); }

        /** liquid */
        public boolean m_278721_() { return f_61112_.hostProperties().liquid; }
    }
}
