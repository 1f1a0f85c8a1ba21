package net.mcreator.spiderstitanfall.block;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.levelgen.Heightmap;

/**
 * Shared body of the five dimension portals. Its igniter item fills an empty vertical frame with
 * it (light); a player standing in it is taken to the surface of its dimension, or back to the
 * overworld from there. The portal stands along the X or Z axis and collapses when its frame
 * opens.
 */
public abstract class ModPortalBlock extends Block {
	/** Largest interior an igniter may fill, in blocks (a 21 x 21 frame). */
	static final int MAX_AREA = 441;
	static final String COOLDOWN = "spiders_titanfall:portal_cooldown";
	private final ResourceKey<Level> destination;

	protected ModPortalBlock(String dimension) {
		super(BlockBehaviour.Properties.m_284310_().m_60910_().m_60955_().m_60978_(-1f).m_60953_(s -> 11).m_222994_());
		this.destination = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("spiders_titanfall", dimension));
		this.m_49959_(this.f_49792_.m_61090_().m_61124_(BlockStateProperties.f_61365_, Direction.Axis.X));
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		builder.m_61104_(BlockStateProperties.f_61365_);
	}

	/**
	 * Fills the air region around pos that a frame closes in the X plane, else in the Z plane.
	 * Returns false, placing nothing, when pos isn't air or no closed frame of at most MAX_AREA
	 * blocks holds it.
	 */
	public boolean light(Level world, BlockPos pos) {
		for (Direction.Axis axis : new Direction.Axis[] { Direction.Axis.X, Direction.Axis.Z }) {
			Set<BlockPos> inside = interior(world, pos, axis);
			if (inside != null) {
				BlockState state = this.m_49966_().m_61124_(BlockStateProperties.f_61365_, axis);
				for (BlockPos p : inside)
					world.m_7731_(p, state, 18);
				return true;
			}
		}
		return false;
	}

	private static Set<BlockPos> interior(Level world, BlockPos start, Direction.Axis axis) {
		if (!world.m_8055_(start).m_60795_())
			return null;
		Direction side = axis == Direction.Axis.X ? Direction.EAST : Direction.SOUTH;
		Direction[] steps = { Direction.UP, Direction.DOWN, side, side.m_122424_() };
		Set<BlockPos> seen = new HashSet<>();
		Deque<BlockPos> todo = new ArrayDeque<>();
		seen.add(start);
		todo.add(start);
		while (!todo.isEmpty()) {
			BlockPos p = todo.poll();
			for (Direction d : steps) {
				BlockPos n = p.m_121945_(d);
				if (!seen.contains(n) && world.m_8055_(n).m_60795_()) {
					// An opening lets the fill run away: give up once it is larger than any frame.
					if (seen.size() >= MAX_AREA)
						return null;
					seen.add(n);
					todo.add(n);
				}
			}
		}
		// The smallest frame holds 2 x 3 blocks.
		return seen.size() >= 6 ? seen : null;
	}

	/**
	 * Breaks when a neighbour in the portal's own plane turns to air (its frame or the portal next
	 * to it is gone).
	 */
	@Override
	public BlockState m_7417_(BlockState state, Direction facing, BlockState facingState, LevelAccessor world, BlockPos pos, BlockPos facingPos) {
		Direction.Axis axis = state.m_61143_(BlockStateProperties.f_61365_);
		boolean inPlane = facing.m_122434_() == Direction.Axis.Y || facing.m_122434_() == axis;
		if (inPlane && facingState.m_60795_())
			return Blocks.f_50016_.m_49966_();
		return super.m_7417_(state, facing, facingState, world, pos, facingPos);
	}

	/**
	 * Takes a server player to the surface of the destination at the same x and z, or to the
	 * overworld when already there. A 100-tick cooldown keeps the arrival from sending it back.
	 * Nothing happens when the server has no such level.
	 */
	@Override
	public void m_7892_(BlockState state, Level world, BlockPos pos, Entity entity) {
		if (world.m_5776_() || !(entity instanceof ServerPlayer player) || player.m_20159_() || player.m_20160_())
			return;
		MinecraftServer server = ((ServerLevel) world).m_7654_();
		CompoundTag data = player.getPersistentData();
		int now = server.m_129921_();
		int until = data.m_128451_(COOLDOWN);
		if (now < until && until - now <= 100)
			return;
		ServerLevel target = server.m_129880_(destination.equals(world.m_46472_()) ? Level.f_46428_ : destination);
		if (target == null)
			return;
		data.m_128405_(COOLDOWN, now + 100);
		int x = pos.m_123341_();
		int z = pos.m_123343_();
		int y = target.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, x, z);
		player.m_8999_(target, x + 0.5, y, z + 0.5, player.m_146908_(), player.m_146909_());
	}

	@Override
	public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
		return 0;
	}
}
