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
    protected final BlockBehaviour.Properties f_60439_; // properties

    protected BlockBehaviour(BlockBehaviour.Properties properties) {
        this.f_60439_ = properties;
        this.f_60443_ = properties.hasCollision;
        this.f_60444_ = properties.explosionResistance;
        this.f_60445_ = properties.isRandomlyTicking;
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
        // Returns 0 for every block that is not solid-render; the game returns 0 only when the
        // block lets skylight down (m_7420_) and 1 otherwise, so light passing through non-full
        // opaque blocks is dimmed less here.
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
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean moving) { }

    /** entityInside */
    public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity) { }

    /** getFluidState */
    public FluidState m_5888_(BlockState state) { return Fluids.f_76191_.m_76145_(); }

    /** propagatesSkylightDown */
    public boolean m_7420_(BlockState state, BlockGetter level, BlockPos pos) {
        return !Shapes.hostIsFullBlock(m_5940_(state, level, pos, CollisionContext.m_82749_())) && state.m_60819_().m_76178_();
    }

    /** getExplosionResistance */
    public float m_7325_() { return this.f_60444_; }

    /** rotate */
    public BlockState m_6843_(BlockState state, net.minecraft.world.level.block.Rotation rotation) { return state; }

    /** getOffset type */
    public BlockBehaviour.OffsetType hostOffsetType() { return f_60439_.offsetType; }

    public enum OffsetType { NONE, XZ, XYZ }

    /** A test on a state at a position (redstone conductor, suffocating, view blocking...). */
    @FunctionalInterface
    public interface StatePredicate {
        boolean test(BlockState state, BlockGetter level, BlockPos pos);
    }

    public static class Properties {
        public boolean hasCollision = true;
        public ToIntFunction<BlockState> lightEmission = s -> 0;
        public float explosionResistance;
        public float destroyTime;
        public boolean requiresCorrectToolForDrops;
        public boolean isRandomlyTicking;
        public boolean canOcclude = true;
        public boolean isAir;
        public boolean liquid;
        public boolean forceSolidOn;
        public boolean replaceable;
        /**
         * Both defaults call hostIsFullCollision and ignore the level and position; in the game
         * the conductor default asks whether the collision shape at that position is a full block,
         * and the suffocating default also requires the state to block motion.
         */
        public StatePredicate isRedstoneConductor = (s, l, p) -> s.hostIsFullCollision();
        public StatePredicate isSuffocating = (s, l, p) -> s.hostIsFullCollision();
        public OffsetType offsetType = OffsetType.NONE;

        private Properties() { }

        /** of */
        public static Properties m_284310_() { return new Properties(); }

        /** copy(block) */
        public static Properties m_60926_(BlockBehaviour block) {
            Properties src = block.f_60439_;
            Properties p = new Properties();
            p.hasCollision = src.hasCollision;
            p.lightEmission = src.lightEmission;
            p.explosionResistance = src.explosionResistance;
            p.destroyTime = src.destroyTime;
            p.requiresCorrectToolForDrops = src.requiresCorrectToolForDrops;
            p.isRandomlyTicking = src.isRandomlyTicking;
            p.canOcclude = src.canOcclude;
            p.isAir = src.isAir;
            p.liquid = src.liquid;
            p.forceSolidOn = src.forceSolidOn;
            p.replaceable = src.replaceable;
            p.isRedstoneConductor = src.isRedstoneConductor;
            p.isSuffocating = src.isSuffocating;
            p.offsetType = src.offsetType;
            return p;
        }

        /** mapColor */
        public Properties m_284180_(MapColor color) { return this; }

        /** sound */
        public Properties m_60918_(SoundType sound) { return this; }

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
        public Properties m_278166_(PushReaction reaction) { return this; }

        /** isRedstoneConductor */
        public Properties m_60924_(StatePredicate p) { this.isRedstoneConductor = p; return this; }

        /** isSuffocating */
        public Properties m_60960_(StatePredicate p) { this.isSuffocating = p; return this; }

        /** isViewBlocking */
        public Properties m_60971_(StatePredicate p) { return this; }

        /** hasPostProcess */
        public Properties m_60982_(StatePredicate p) { return this; }

        /** emissiveRendering */
        public Properties m_60991_(StatePredicate p) { return this; }

        /** instrument (note block sound) */
        public Properties m_280658_(NoteBlockInstrument i) { return this; }

        /** ignitedByLava */
        public Properties m_280606_() { return this; }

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
        public Properties m_222994_() { return this; }

        /** randomTicks */
        public Properties m_60977_() { this.isRandomlyTicking = true; return this; }

        /** air */
        public Properties m_60996_() { this.isAir = true; return this; }

        /** liquid */
        public Properties m_278788_() { this.liquid = true; return this; }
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

        /** canBeReplaced(): air, replaceable plants and liquids */
        public boolean m_247087_() { return f_61112_.hostProperties().replaceable || m_60795_(); }

        /** host: full cube collision */
        public boolean hostIsFullCollision() {
            // Uses the outline shape (m_5940_) with a null level at the origin, whereas the game's
            // full-block collision test uses the collision shape at the state's real position, so
            // blocks whose shapes depend on level or position can answer differently here.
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
            if (m_60795_() || p.liquid) return false;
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
            // Neither x nor z is clamped to the block's maximum horizontal offset, and y uses a
            // fixed scale of 0.2 instead of the block's maximum vertical offset; the game asks the
            // block for both limits, so blocks that change them are offset differently here.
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

        /** use */
        public InteractionResult m_60664_(Level level, Player player, InteractionHand hand, BlockHitResult hit) {
            return f_61112_.m_6227_(asState(), level, hit.m_82425_(), player, hand, hit);
        }

        /** host: has a block entity */
        public boolean hostHasBlockEntity() { return f_61112_ instanceof net.minecraft.world.level.block.EntityBlock; }

        /** blocksMotion */
        public boolean m_280555_() { return !m_60795_() && f_61112_.hostProperties().hasCollision && !f_61112_.hostProperties().liquid; }
    }
}
