/*
 * Generates a castle structure into a WorldGenLevel, with coordinates local to origin and almost
 * every block written through put. build fixes the order of work: gatehouse and front, hall,
 * exterior, then the labyrinth floors from the top down, the arena, the spiral stairs that cut
 * through rooms already placed, the arena tunnel and finally the doorway. Each floor's layout is
 * grown from rnd, which is reseeded from seed, floor and origin, and block variety comes from
 * hash, so the room and corridor plan depends only on origin. State shared between steps is the
 * rng stream, the pits list that lets deeper floors route around shafts dug above them, and the
 * arena centre that arenaTunnel reads.
 */
package net.mcreator.spiderstitanfall.hellcastle;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.decoration.Painting;
import net.minecraft.world.entity.decoration.PaintingVariant;
import net.minecraft.world.entity.decoration.PaintingVariants;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.AnvilBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CampfireBlock;
import net.minecraft.world.level.block.CandleBlock;
import net.minecraft.world.level.block.ChainBlock;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.FenceBlock;
import net.minecraft.world.level.block.IronBarsBlock;
import net.minecraft.world.level.block.LanternBlock;
import net.minecraft.world.level.block.LecternBlock;
import net.minecraft.world.level.block.SkullBlock;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.WallBannerBlock;
import net.minecraft.world.level.block.WallBlock;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraft.world.level.block.entity.SpawnerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Half;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Builds the Hell Castle around an anchor: gatehouse, great hall and exterior
 * at the top, six labyrinth floors below joined by spiral stairs, and a domed
 * arena at the bottom. Blocks are only placed inside the given bounding box.
 */
final class HellCastleBuilder {

	/**
	 * Number of labyrinth floors build grows; spiral also scans floors 1..FLOORS to find which
	 * floor a landing height belongs to, and mobRoom's pool table has one entry per floor.
	 */
	static final int FLOORS = 6;
	static final int DEPTH = 120;

	final WorldGenLevel level;
	final BoundingBox box;
	final BlockPos origin; // anchor = centre of the gatehouse doorway
	/**
	 * Mixed into hash, theme and every labyrinth rng seed; it is only assigned in the constructor.
	 */
	long seed;

	/**
	 * These equal the great hall's extents as hall passes them to room: half width 11, length
	 * 0..48 and height 0..15.
	 */
	static final int HW = 11;
	static final int HL = 48;
	static final int HH = 15;
	/**
	 * These match the literal limits that fits and arena clamp against: x in -74..74 and z in
	 * -6..126, local to origin.
	 */
	static final int MINX = -74;
	static final int MAXX = 74;
	static final int MINZ = -6;
	static final int MAXZ = 126;
	/**
	 * Same codes as Node.type: connector, room and passage.
	 */
	static final int CONN = 0;
	static final int ROOM = 1;
	static final int PASS = 2;

	HellCastleBuilder(WorldGenLevel level, BoundingBox box, BlockPos origin) {
		this.level = level;
		this.box = box;
		this.origin = origin;
		// The mask keeps the seed in 0..4095 even for negative coordinates. For example, x = -1, z
		// = 0 gives -31 & 4095 = 4065, and x = 10, z = 3 gives 361. Each builder keeps its own
		// seed for hash() and theme().
		seed = (origin.m_123341_() * 31L + origin.m_123343_() * 17L) & 4095;
	}

	/**
	 * Consecutive floors step by 3 modulo 5, and since 3 and 5 share no factor, floors 1 to 5
	 * always get five different themes while floor 6 repeats floor 1. With seed 361: floor 1 gives
	 * 364 mod 5 = 4, then floors 2 to 5 give 2, 0, 3 and 1, and floor 6 gives 4 again.
	 */
	int theme(int floor) {
		return (int) Math.floorMod(floor * 3 + seed, 5);
	}

	// ---------- palette + primitives ----------

	BlockState tile(int floor, int x, int z) {
		// Floor block for a cell, picked by the floor's theme and the cell's local x, z. Cases 0
		// and 2 use Java's signed %, which is fine because they only compare with zero; case 3
		// compares with 1 and so needs floorMod. Case 0 puts its second block on every fourth row
		// and column, forming a grid, and case 3 puts an accent at the centre of each 3 by 3 cell.
		boolean even = ((x + z) & 1) == 0;
		return switch (theme(floor)) {
		case 0 -> (x % 4 != 0 && z % 4 != 0) ? Blocks.f_152597_.m_49966_() : Blocks.f_50453_.m_49966_();
		case 1 -> even ? Blocks.f_50452_.m_49966_() : Blocks.f_50655_.m_49966_();
		case 2 -> ((x * 7 + z * 3) % 5 == 0) ? Blocks.f_50136_.m_49966_() : Blocks.f_50735_.m_49966_();
		case 3 -> (Math.floorMod(x, 3) == 1 && Math.floorMod(z, 3) == 1) ? Blocks.f_50706_.m_49966_()
				: Blocks.f_50734_.m_49966_();
		default -> (hash(x, floor, z) % 6 == 0) ? Blocks.f_50450_.m_49966_()
				: (even ? Blocks.f_50730_.m_49966_() : Blocks.f_50736_.m_49966_());
		};
	}

	/**
	 * Picks a wall block by the row t = y - y0 counted from the floor, giving each theme its own
	 * band: theme 3 accents t 0 and 4, theme 1 every third row.
	 */
	BlockState facing(int floor, int y, int y0) {
		int t = y - y0;
		return switch (theme(floor)) {
		case 0 -> t == 0 ? Blocks.f_50453_.m_49966_() : Blocks.f_50137_.m_49966_();
		case 1 -> (t % 3 == 0) ? Blocks.f_50697_.m_49966_() : Blocks.f_50452_.m_49966_();
		case 2 -> t == 2 ? Blocks.f_50692_.m_49966_() : Blocks.f_50735_.m_49966_();
		case 3 -> (t == 0 || t == 4) ? Blocks.f_50706_.m_49966_() : Blocks.f_50737_.m_49966_();
		default -> t == 1 ? Blocks.f_50450_.m_49966_() : Blocks.f_50730_.m_49966_();
		};
	}

	/**
	 * Deterministic 16-bit mix: long products simply wrap on overflow, and the final shift and
	 * mask leave 0..65535, so every caller's hash % n lies in 0..n-1. Adding seed to x ties the
	 * pattern to the origin's seed.
	 */
	long hash(int x, int y, int z) {
		long v = (x + seed) * 3129871L ^ (z) * 116129781L ^ (y) * 2654435769L;
		v = v * v * 42317861L + v * 11L;
		return (v >> 16) & 0xFFFF;
	}

	/**
	 * Coordinates are local to origin; chest, mobRoom and painting write to the level themselves
	 * after their own box check instead of coming through here.
	 */
	void put(int x, int y, int z, BlockState s) {
		var p = origin.m_7918_(x, y, z);
		if (!box.m_71051_(p))
			return;
		level.m_7731_(p, s, 2);
		// States of these five block classes get an extra call on the chunk holding p after
		// placement, and a state whose fluid part is not empty gets a further level call with its
		// fluid type and 0.
		Block bl = s.m_60734_();
		if (bl instanceof WallBlock || bl instanceof FenceBlock || bl instanceof IronBarsBlock || bl instanceof StairBlock
				|| bl instanceof ChainBlock)
			level.m_46865_(p).m_8113_(p);
		if (!s.m_60819_().m_76178_())
			level.m_186469_(p, s.m_60819_().m_76152_(), 0);
	}

	/**
	 * Bounds are sorted per axis, so corners may be given in either order; hall relies on this
	 * when it fills a chain from y 14 down to y 11. Each cell still goes through put and its box
	 * check.
	 */
	void fill(int x0, int y0, int z0, int x1, int y1, int z1, BlockState s) {
		for (int x = Math.min(x0, x1); x <= Math.max(x0, x1); x++)
			for (int y = Math.min(y0, y1); y <= Math.max(y0, y1); y++)
				for (int z = Math.min(z0, z1); z <= Math.max(z0, z1); z++)
					put(x, y, z, s);
	}

	/**
	 * r in 0..99 gives cracked bricks below 14. The next band widens with depth (6 at y 0 and
	 * above, 10 down to y -40, 16 below) and gives flesh bricks only where a coarse hash over x/3,
	 * y/3, z/3 is a multiple of 3, so flesh comes in clumps. Integer division truncates toward
	 * zero, so the clump cell around 0 spans -2..2. Example: at y -50, r = 20 is below 14 + 16 =
	 * 30, so the clump test decides.
	 */
	BlockState wall(int x, int y, int z) {
		long r = hash(x * 5 + 1, y * 3, z * 7) % 100;
		int flesh = y < -40 ? 16 : (y < 0 ? 10 : 6);
		if (r < 14)
			return HellCastle.CRACKED_BRICKS.m_49966_();
		if (r < 14 + flesh && hash(x / 3, y / 3, z / 3) % 3 == 0)
			return HellCastle.FLESH_BRICKS.m_49966_();
		return HellCastle.BRICKS.m_49966_();
	}

	/**
	 * Hollows the inclusive box and wraps it in a one-block shell of wall blocks on all six sides,
	 * then adds a second layer under the floor at y0 - 2. Callers overwrite the floor shell at y0
	 * - 1 with tiles, and hallway later cuts doorways through the side shell.
	 */
	void room(int x0, int y0, int z0, int x1, int y1, int z1) {
		for (int x = x0 - 1; x <= x1 + 1; x++)
			for (int y = y0 - 1; y <= y1 + 1; y++)
				for (int z = z0 - 1; z <= z1 + 1; z++) {
					boolean in = x >= x0 && x <= x1 && y >= y0 && y <= y1 && z >= z0 && z <= z1;
					put(x, y, z, in ? Blocks.f_50016_.m_49966_() : wall(x, y, z));
				}
		for (int x = x0 - 1; x <= x1 + 1; x++)
			for (int z = z0 - 1; z <= z1 + 1; z++)
				put(x, y0 - 2, z, wall(x, y0 - 2, z));
	}

	// chest whose loot table and seed are set on its block entity
	void chest(int x, int y, int z, Direction face, String table) {
		// The block entity is read right after the write; if it is a randomizable container it
		// gets the table spiders_titanfall:chests/<table> and a seed mixing the position hash with
		// a value from origin, so the same offset in two castles rolls different loot.
		var p = origin.m_7918_(x, y, z);
		if (!box.m_71051_(p))
			return;
		level.m_7731_(p, Blocks.f_50087_.m_49966_().m_61124_(ChestBlock.f_51478_, face), 2);
		if (level.m_7702_(p) instanceof RandomizableContainerBlockEntity be)
			be.m_59626_(new ResourceLocation("spiders_titanfall", "chests/" + table),
					hash(x, y, z) * 31 + origin.m_121878_());
	}

	BlockState stair(Direction facing) {
		return Blocks.f_50739_.m_49966_().m_61124_(StairBlock.f_56841_, facing);
	}

	/**
	 * soul chooses between two blocks; either gets the LanternBlock property set to true.
	 */
	BlockState hanging(boolean soul) {
		return (soul ? Blocks.f_50682_ : Blocks.f_50681_).m_49966_().m_61124_(LanternBlock.f_153459_, true);
	}

	// ---------- 1. Ruined gatehouse approach ----------

	void gatehouse() {
		// The courtyard x -14..14, z -14..-4 gets a checkered floor at y -1, seven layers of
		// masonry below it, and is cleared up to y 9, which removes whatever terrain stood there.
		for (int x = -14; x <= 14; x++) {
			for (int z = -14; z <= -4; z++) {
				put(x, -1, z, ((x + z) & 1) == 0 ? Blocks.f_50734_.m_49966_() : Blocks.f_50197_.m_49966_());
				for (int y = -2; y >= -8; y--)
					put(x, y, z, wall(x, y, z));
				fill(x, 0, z, x, 9, z, Blocks.f_50016_.m_49966_());
			}
		}
		// Two short posts at x ±9 in the courtyard, each topped with a block.
		for (int sx : new int[]{-9, 9}) {
			fill(sx, 0, -9, sx, 1, -9, Blocks.f_50735_.m_49966_());
			put(sx, 2, -9, Blocks.f_50684_.m_49966_());
		}
		// Front wall three blocks thick at z -3..-1, spanning x -16..16 and y -1..19.
		for (int x = -16; x <= 16; x++)
			for (int y = -1; y <= 19; y++)
				for (int z = -3; z <= -1; z++)
					put(x, y, z, wall(x, y, z));
		// Round towers centred on x ±15, z -3: cells with dx² + dz² ≤ 10 make the disc, the core
		// within 3 is hollow between y 2 and 22, and on the top layer y 25 only even dx + dz cells
		// are kept, giving teeth.
		for (int sx : new int[]{-15, 15}) {
			for (int y = -1; y <= 25; y++)
				for (int dx = -3; dx <= 3; dx++)
					for (int dz = -3; dz <= 3; dz++) {
						if (dx * dx + dz * dz > 10)
							continue;
						// In dx + dz & 1 the addition binds first, so this tests the parity of the
						// sum.
						if (y >= 25 && (dx + dz & 1) != 0)
							continue;
						put(sx + dx, y, -3 + dz, (y > 1 && y < 23 && dx * dx + dz * dz <= 3)
								? Blocks.f_50016_.m_49966_() : wall(sx + dx, y, -3 + dz));
					}
		}
		for (int x = -16; x <= 16; x += 2)
			put(x, 20, -3, Blocks.f_50735_.m_49966_());
		fill(-5, 11, -3, 5, 11, -3, Blocks.f_50706_.m_49966_());
		put(0, 12, -3, Blocks.f_50737_.m_49966_());
		put(6, 2, -3, HellCastle.KEYHOLE.m_49966_());
		put(6, 3, -4, Blocks.f_50682_.m_49966_());
		put(6, 3, -3, Blocks.f_50735_.m_49966_());
		for (int sx : new int[]{-6, 6})
			put(sx, 8, -4, Blocks.f_50392_.m_49966_().m_61124_(WallBannerBlock.f_57916_, Direction.NORTH));
		// grandFront runs after the front wall, so its blocks win where the two overlap.
		grandFront();
	}

	// ---------- 1b. Exterior: hall shell, buttresses, roof and towers ----------

	void exterior() {
		// trim, ridge and the window frames all use the same block; roof is a separate block for
		// the slopes and tower cones.
		BlockState trim = HellCastle.BLACK_BRICKS.m_49966_();
		BlockState roof = Blocks.f_50730_.m_49966_();
		BlockState ridge = HellCastle.BLACK_BRICKS.m_49966_();
		BlockState glass = HellCastle.GLASS.m_49966_();
		// ox is the hall's outer half width: the interior reaches 11 and its shell 12, and
		// everything below is laid out relative to it.
		int ox = 12;
		// Foundation outside the hall only: columns beyond |x| 12 or past z 48 are filled from y
		// -2 down to -10, leaving the hall's own footprint alone.
		for (int x = -ox - 3; x <= ox + 3; x++) {
			for (int z = -1; z <= 52; z++)
				for (int y = -2; y >= -10; y--)
					if (Math.abs(x) > ox || z > 48)
						put(x, y, z, wall(x, y, z));
		}
		// Plinth along both long walls at x ±13: a block at y -1 and a stair at y 0, facing east
		// on the west side and west on the east side.
		for (int z = 0; z <= 49; z++)
			for (int sx : new int[]{-1, 1}) {
				put(sx * (ox + 1), -1, z, trim);
				put(sx * (ox + 1), 0, z,
						Blocks.f_50739_.m_49966_().m_61124_(StairBlock.f_56841_, sx < 0 ? Direction.EAST : Direction.WEST));
			}
		// Buttresses at z 4, 10, ..., 46 step back with height: 3 deep below y 5, 2 below y 10,
		// then 1, with the outermost block on every fifth row using ridge.
		for (int z = 4; z <= 46; z += 6) {
			for (int sx : new int[]{-1, 1}) {
				for (int y = -1; y <= 15; y++) {
					int out = y < 5 ? 3 : (y < 10 ? 2 : 1);
					for (int e = 1; e <= out; e++)
						put(sx * (ox + e), y, z, e == out && y % 5 == 0 ? ridge : trim);
				}
				put(sx * (ox + 1), 16, z, Blocks.f_50684_.m_49966_());
				// Each window sits 3 past its buttress; the one at z 46 would land on 49, past the
				// limit of 47, so it gets none. Windows are 3 wide from y 3 to 9 and 1 wide at y
				// 10 and 11, with a centre block at y 3, 7 and 11.
				int wz = z + 3;
				if (wz < 47)
					for (int y = 3; y <= 11; y++)
						for (int dz = -1; dz <= 1; dz++) {
							if (y >= 10 && dz != 0)
								continue;
							put(sx * ox, y, wz + dz, dz == 0 && y % 4 == 3 ? HellCastle.BLACK_BRICKS.m_49966_() : glass);
						}
			}
		}
		// Eaves at y 16 on x ±13, with a block above at y 17 on every even z.
		for (int z = -1; z <= 49; z++)
			for (int sx : new int[]{-1, 1}) {
				put(sx * (ox + 1), 16, z, trim);
				if ((z & 1) == 0)
					put(sx * (ox + 1), 17, z, trim);
			}
		// top is the roof surface: 16 + 13·4/3 = 33 at x 0 and 16 at |x| 13. below is the same
		// curve one column inward, so only cells from below to top, plus the row at y 16, are
		// solid, and the space under the slope is air. The end rows z -1 and 49 are filled solid
		// as gables.
		for (int z = -1; z <= 49; z++) {
			for (int x = -ox - 1; x <= ox + 1; x++) {
				int top = 16 + (ox + 1 - Math.abs(x)) * 4 / 3;
				int below = 16 + (ox - Math.abs(x)) * 4 / 3;
				boolean gable = z == -1 || z == 49;
				for (int y = 16; y <= top; y++) {
					if (gable)
						put(x, y, z, wall(x, y, z));
					else if (y < below && y != 16)
						put(x, y, z, Blocks.f_50016_.m_49966_());
					else
						put(x, y, z, x == 0 && y == top ? ridge : (y == 16 ? wall(x, y, z) : roof));
				}
			}
		}
		// Spires on the ridge at z 6, 18, 30, 42; ry = 33 is the ridge top at x 0, so each rises
		// from 34 to 37 with a block at 38.
		for (int z = 6; z <= 44; z += 12) {
			int ry = 16 + (ox + 1) * 4 / 3;
			fill(0, ry + 1, z, 0, ry + 4, z, Blocks.f_50198_.m_49966_());
			put(0, ry + 5, z, Blocks.f_50682_.m_49966_());
		}
		// Each entry is {centre x, centre z, radius, height}: two towers of radius 4 at z 24 and
		// two of radius 5 at z 50, both at x ±14.
		int[][] towers = {{-ox - 2, 24, 4, 30}, {ox + 2, 24, 4, 30}, {-ox - 2, 50, 5, 36}, {ox + 2, 50, 5, 36}};
		for (int[] t : towers) {
			int tx = t[0], tz = t[1], r = t[2], th = t[3];
			for (int y = -1; y <= th; y++)
				for (int dx = -r; dx <= r; dx++)
					for (int dz = -r; dz <= r; dz++) {
						int d = dx * dx + dz * dz;
						if (d > r * r + 1)
							continue;
						// shell is the ring where d exceeds (r - 1)², so for r = 4 it covers d
						// 10..17. Slits are cut on the four axis cells at every y with y % 8 == 4;
						// inside, everything is air except the floor at y -1 and the top layer th.
						boolean shell = d > (r - 1) * (r - 1);
						boolean slit = shell && y % 8 == 4 && (dx == 0 || dz == 0);
						put(tx + dx, y, tz + dz, slit ? Blocks.f_50016_.m_49966_()
								: ((!shell && y != th && y != -1) ? Blocks.f_50016_.m_49966_() : wall(tx + dx, y, tz + dz)));
					}
			// A ring just outside the wall, d from r² to (r + 1)² + 1, gets a full band at th - 1
			// and alternating teeth at th + 1.
			for (int dx = -r - 1; dx <= r + 1; dx++)
				for (int dz = -r - 1; dz <= r + 1; dz++) {
					int d = dx * dx + dz * dz;
					if (d > (r + 1) * (r + 1) + 1 || d <= r * r - 1)
						continue;
					put(tx + dx, th - 1, tz + dz, trim);
					if (((dx + dz) & 1) == 0)
						put(tx + dx, th + 1, tz + dz, trim);
				}
			// The cone shrinks its radius by one every three layers: for r = 4 and th = 30 it
			// spans y 32..44, reaching radius 0 at 44, and the finial goes on y 45.
			for (int y = th + 2; y <= th + 2 + r * 3; y++) {
				int rr = r - (y - th - 2) / 3;
				for (int dx = -rr; dx <= rr; dx++)
					for (int dz = -rr; dz <= rr; dz++)
						if (dx * dx + dz * dz <= rr * rr + 1)
							put(tx + dx, y, tz + dz, roof);
			}
			put(tx, th + 3 + r * 3, tz, Blocks.f_50684_.m_49966_());
		}
		// Round window in the rear gable z 49, centred at y 9: cells within 4.2 are used, the rim
		// beyond 3.4 and the cross at x 0 and y 9 take black bricks and the rest glass.
		for (int x = -4; x <= 4; x++)
			for (int y = 5; y <= 13; y++) {
				double d = Math.hypot(x, y - 9);
				if (d <= 4.2)
					put(x, y, 49, d > 3.4 || x == 0 || y == 9 ? HellCastle.BLACK_BRICKS.m_49966_() : glass);
			}
	}

	/**
	 * trim and gold hold the same state, so every frame and band below uses one block.
	 */
	void grandFront() {
		BlockState trim = HellCastle.BLACK_BRICKS.m_49966_();
		BlockState gold = HellCastle.BLACK_BRICKS.m_49966_();
		// A hollow block x -9..9, y 18..34, z -5..6 over the gate wall; y 18 is part of the shell
		// as its floor, while the roof loop below closes the top.
		for (int y = 18; y <= 34; y++)
			for (int x = -9; x <= 9; x++)
				for (int z = -5; z <= 6; z++) {
					boolean shell = Math.abs(x) == 9 || z == -5 || z == 6 || y == 18;
					put(x, y, z, shell ? wall(x, y, z) : Blocks.f_50016_.m_49966_());
				}
		// r = 9 - (y - 35)·9/12 gives 9 at y 35, 6 at y 39 and 0 from y 47, narrowing the roof to
		// a ridge; the end faces z -5 and 6 are walled.
		for (int y = 35; y <= 48; y++) {
			int r = Math.max(0, 9 - (y - 35) * 9 / 12);
			for (int x = -r; x <= r; x++)
				for (int z = -5; z <= 6; z++)
					put(x, y, z, Math.abs(x) == r ? Blocks.f_50730_.m_49966_()
							: (z == -5 || z == 6 ? wall(x, y, z) : Blocks.f_50016_.m_49966_()));
		}
		fill(0, 49, 0, 0, 52, 0, Blocks.f_50198_.m_49966_());
		put(0, 53, 0, Blocks.f_50682_.m_49966_());
		// Full half-width 5 up to y 25, then half = 5 - (y - 26) narrows to 0 at y 31 and turns
		// negative at 32, where every x is skipped. The outer edge and the sill row at y 13 form
		// the frame, and the column x 0 and row y 20 split the glass.
		for (int y = 13; y <= 32; y++)
			for (int x = -5; x <= 5; x++) {
				int half = y < 26 ? 5 : 5 - (y - 26);
				if (Math.abs(x) > half)
					continue;
				boolean edge = Math.abs(x) == half || y == 13;
				BlockState b = edge ? gold : (x == 0 || y == 20 ? trim : HellCastle.GLASS.m_49966_());
				put(x, y, -5, b);
				put(x, y, -4, b == gold ? trim : b);
			}
		put(0, 22, -4, Blocks.f_50701_.m_49966_());
		// Pilasters at x ±7 in front of the wall from y 0 to 34, with a block set one further out
		// at each y where y % 6 == 3.
		for (int sx : new int[]{-7, 7}) {
			for (int y = 0; y <= 34; y++) {
				put(sx, y, -6, y % 6 == 0 ? HellCastle.BLACK_BRICKS.m_49966_() : trim);
				if (y % 6 == 3)
					put(sx, y, -7, Blocks.f_50682_.m_49966_());
			}
		}
		for (int sx : new int[]{-15, 15}) {
			// upper stage of the round flanking towers
			for (int y = 26; y <= 38; y++)
				for (int dx = -3; dx <= 3; dx++)
					for (int dz = -3; dz <= 3; dz++) {
						// Same disc as the lower tower stage, hollow in the core up to y 36.
						int d = dx * dx + dz * dz;
						if (d > 10)
							continue;
						put(sx + dx, y, -3 + dz,
								(d <= 3 && y < 37) ? Blocks.f_50016_.m_49966_() : wall(sx + dx, y, -3 + dz));
					}
			// r = 4 - (y - 39)/3 drops every three layers, down to 1 for y 48..50, and the finial
			// sits at 51.
			for (int y = 39; y <= 50; y++) {
				int r = Math.max(0, 4 - (y - 39) / 3);
				for (int dx = -r; dx <= r; dx++)
					for (int dz = -r; dz <= r; dz++)
						if (dx * dx + dz * dz <= r * r + 1)
							put(sx + dx, y, -3 + dz, Blocks.f_50730_.m_49966_());
			}
			put(sx, 51, -3, Blocks.f_50684_.m_49966_());
			// an opening in the tower front with a lantern inside
			for (int y = 30; y <= 33; y++) {
				put(sx, y, -7, Blocks.f_50016_.m_49966_());
			}
			put(sx, 30, -6, Blocks.f_50682_.m_49966_());
			// curved bridge from the tower toward the centre
			int dir = sx < 0 ? 1 : -1;
			// y = 30 + round(2·sin(tπ/6)) rises from 30 to 32 at t 3 and back to 30 at t 6, with a
			// block under each deck block and a post on both sides one above the deck.
			for (int t = 0; t <= 6; t++) {
				int x = sx + dir * (3 + t);
				int y = 30 + (int) Math.round(Math.sin(t / 6.0 * Math.PI) * 2.0);
				put(x, y, -3, trim);
				put(x, y - 1, -3, Blocks.f_50740_.m_49966_());
				put(x, y + 1, -4, Blocks.f_50198_.m_49966_());
				put(x, y + 1, -2, Blocks.f_50198_.m_49966_());
			}
			// buttresses in front of the tower, tapering with height
			for (int y = -1; y <= 20; y++)
				for (int e = 0; e <= (20 - y) / 7; e++)
					put(sx + (sx < 0 ? 2 : -2), y, -7 - e, wall(sx, y, -7 - e));
		}
		for (int x = -8; x <= 8; x++)
			put(x, 15, -4, (x & 1) == 0 ? gold : HellCastle.BLACK_BRICKS.m_49966_());
	}

	// ---------- 2. Great hall ----------

	void hall() {
		// room also gives the hall a front shell at z -1, overlapping the gate wall; doorway cuts
		// the entrance through both.
		room(-11, 0, 0, 11, 15, 48);
		for (int x = -11; x <= 11; x++)
			for (int z = 0; z <= 48; z++)
				put(x, -1, z, Math.abs(x) <= 5
						? (((x + z) & 1) == 0 ? Blocks.f_50734_.m_49966_() : Blocks.f_50452_.m_49966_())
						: Blocks.f_50197_.m_49966_());
		// For |x| ≥ 5 one block per column lowers the ceiling edge: y 15 for |x| 5..6, 14 for 7..9
		// and 13 for 10..11.
		for (int x = -11; x <= 11; x++)
			for (int z = 0; z <= 48; z++)
				if (Math.abs(x) >= 5)
					put(x, 15 - (Math.abs(x) - 4) / 3, z, wall(x, 15, z));
		// colonnades along both sides, with a gallery at y 7
		for (int sx : new int[]{-6, 6}) {
			for (int z = 2; z <= 40; z++) {
				// Pillars stand at z 2, 8, ..., 38; those at z 2, 14, 26 and 38 also get a light
				// block at y 4.
				boolean pillar = (z - 2) % 6 == 0;
				if (pillar) {
					fill(sx, 0, z, sx, 7, z, Blocks.f_50735_.m_49966_());
					put(sx, 0, z, Blocks.f_50737_.m_49966_());
					put(sx, 7, z, Blocks.f_50737_.m_49966_());
					if ((z - 2) % 12 == 0)
						put(sx, 4, z, Blocks.f_50701_.m_49966_());
					put(sx, 3, z + (sx < 0 ? 0 : 0), Blocks.f_50735_.m_49966_());
					put(sx + (sx < 0 ? 1 : -1), 4, z, Blocks.f_50198_.m_49966_());
					put(sx + (sx < 0 ? 1 : -1), 5, z, Blocks.f_50681_.m_49966_());
				}
				// beam over the colonnade, thickened next to each pillar
				int off = (z - 2) % 6;
				// d is the distance along z to the nearest pillar, so the beam gains a second row
				// at y 6 over each pillar and one block either side of it.
				int d = Math.min(off, 6 - off);
				put(sx, 7, z, Blocks.f_50735_.m_49966_());
				if (d <= 1)
					put(sx, 6, z, Blocks.f_50735_.m_49966_());
				// gallery floor from the colonnade out to the side wall
				for (int x = Math.min(sx, sx * 2); x <= Math.max(sx, sx * 2); x++) {
					// x runs from the colonnade to twice its offset (6..12 on either side), and
					// the filter keeps |x| 6..11 so the gallery stops at the side wall's inner
					// face.
					if (Math.abs(x) < 6 || Math.abs(x) > 11)
						continue;
					put(x, 7, z, Blocks.f_50735_.m_49966_());
				}
				put(sx, 8, z, Blocks.f_50198_.m_49966_());
			}

			// Eight stairs climb one block per step along the side wall, from y 0 at z 2 to y 7 at
			// z 9, meeting the gallery.
			for (int i = 0; i < 8; i++)
				put(sx < 0 ? -10 : 10, i, 2 + i, stair(Direction.SOUTH));
			// banners along the long wall face
			for (int z = 5; z <= 38; z += 6)
				put(sx < 0 ? -11 : 11, 12, z, Blocks.f_50392_.m_49966_()
						.m_61124_(WallBannerBlock.f_57916_, sx < 0 ? Direction.EAST : Direction.WEST));
			// Fireplaces at z 12 and 30 on each side wall: a 3 wide, 4 high frame in the wall
			// plane, a block at its base with air above, and two blocks stacked in the outer shell
			// behind.
			for (int fz : new int[]{12, 30}) {
				int wx = sx < 0 ? -11 : 11;
				fill(wx, 0, fz - 1, wx, 3, fz + 1, Blocks.f_50735_.m_49966_());
				put(wx, 0, fz, Blocks.f_50683_.m_49966_());
				put(wx, 1, fz, Blocks.f_50016_.m_49966_());
				put(wx + (sx < 0 ? -1 : 1), 0, fz, Blocks.f_50134_.m_49966_());
				put(wx + (sx < 0 ? -1 : 1), 1, fz, Blocks.f_50083_.m_49966_());
			}
		}
		// Chandeliers at z 6, 16, 26, 36: a chain from y 14 to 11, a hub at y 10, two-block arms
		// in each horizontal direction and a lantern under each arm's end.
		for (int z = 6; z <= 40; z += 10) {
			fill(0, 14, z, 0, 11, z, Blocks.f_50184_.m_49966_());
			put(0, 10, z, Blocks.f_50706_.m_49966_());
			for (Direction d : Direction.Plane.HORIZONTAL) {
				put(d.m_122429_(), 10, z + d.m_122431_(), Blocks.f_50198_.m_49966_());
				put(d.m_122429_() * 2, 10, z + d.m_122431_() * 2, Blocks.f_50198_.m_49966_());
				put(d.m_122429_() * 2, 9, z + d.m_122431_() * 2, hanging(false));
			}
		}
	}

	/**
	 * Order matters: labyrinth rooms must exist before spiral cuts its wells through them, arena
	 * must run before arenaTunnel because it sets arenaX and arenaZ, and doorway goes last so its
	 * opening cuts through the gate wall and the hall's front shell.
	 */
	void build() {
		gatehouse();
		hall();
		exterior();
		// The first stair drops from the hall floor at x 0, z 41; each later floor grows around
		// the down connector of the floor above, so its start cell lies under that stair.
		int ax = 0;
		int az = 41;
		int[] last = null;
		// stair records: x, z, size, upper y, lower y, upper is the hall
		List<int[]> stairs = new ArrayList<>();
		// Top-down order lets a pit room on an upper floor enter its shaft in pits before the
		// floors below are laid out.
		for (int floor = 1; floor <= FLOORS; floor++) {
			int[] down = labyrinth(floor, ax, az);
			// Stair size is the upper floor's room size, since the hole sits in that floor's
			// connector; floor 1 uses its own size as the hall has none. With (11 - 1)/2 = 5 the
			// landing is 11 by 11.
			stairs.add(new int[]{ax, az, floor == 1 ? roomSize(1) : roomSize(floor - 1), floorY(floor - 1),
					floorY(floor), floor == 1 ? 1 : 0});
			ax = down[0];
			az = down[1];
		}
		// The arena floor lies 36 below the last floor: floorY(6) is -78, so ya is -114.
		int ya = floorY(FLOORS) - 36;
		stairs.add(new int[]{ax, az, roomSize(FLOORS), floorY(FLOORS), ya, 0});
		arena(ax, az, ya);
		for (int[] st : stairs)
			spiral(st[0], st[1], st[2], st[3], st[4], st[5] == 1, st[4] == ya);
		// The tunnel's clear square matches the last stair's landing radius, (15 - 1)/2 = 7.
		arenaTunnel(ax, az, ya, (roomSize(FLOORS) - 1) / 2);
		doorway();
	}

	// ---------- 5. The labyrinth ----------

	// ceiling height grows with depth
	static int floorHeight(int floor) {
		return 6 + (floor - 1) / 2;
	} // 6,6,7,7,8,8

	static int roomSize(int floor) {
		// Always odd, so every room has a centre cell and (size - 1)/2 is an exact radius.
		return 11 + 2 * ((floor - 1) / 2);
	} // 11,11,13,13,15,15 odd

	static int hallWidth(int floor) {
		// Always odd, which gives hallway a centre line for its trim row.
		return 5 + 2 * ((floor - 1) / 3);
	} // 5,5,5,7,7,7

	static int cellPitch(int floor) {
		// Spacing between node centres in blocks: 33 on floors 1 and 2, 35 on 3 and 4, 37 on 5 and
		// 6.
		return roomSize(floor) + 22;
	}

	/**
	 * Each floor lies floorHeight + 6 below the previous: -12, -24, -37, -50, -64, -78 for floors
	 * 1..6, and 0 for floor 0, the hall.
	 */
	static int floorY(int floor) {
		int y = 0;
		for (int i = 1; i <= floor; i++)
			y -= floorHeight(i) + 6;
		return y;
	}

	/**
	 * One grid cell of a layout at indices i, j, which labyrinth multiplies by cellPitch to place
	 * it. Doors are flagged in pairs across each shared edge, except dead ends, whose flag has no
	 * node behind it.
	 */
	static final class Node {
		final int i, j, type; // 0 connector, 1 room, 2 passage
		int size;
		int style; // room ambience
		final boolean[] door = new boolean[4]; // toward neighbours (east, west, south, north)
		/**
		 * Steps from the start along the path that created the node; it limits passage growth and
		 * picks the down connector.
		 */
		int dist;
		/**
		 * Door index back toward the parent, so in ^ 1 is the direction the passage was heading.
		 */
		int in = -1; // direction the passage was entered from

		Node(int i, int j, int type, int size) {
			this.i = i;
			this.j = j;
			this.type = type;
			this.size = size;
		}
	}

	/**
	 * Indexed by door direction; d ^ 1 flips 0 with 1 and 2 with 3, giving the opposite direction,
	 * which labyrinth uses to flag the neighbour's matching door.
	 */
	static final int[] STEP_X = {1, -1, 0, 0};
	static final int[] STEP_Z = {0, 0, 1, -1};

	/**
	 * labyrinth reseeds this at each attempt, and styleRoom draws from the same stream, so adding
	 * or removing a call shifts every later roll.
	 */
	long rng;

	/**
	 * One 64-bit linear congruential step; the top 53 bits become a double in [0, 1).
	 */
	double rnd() {
		rng = rng * 6364136223846793005L + 1442695040888963407L;
		return (rng >>> 11 & 0x1FFFFFFFFFFFFFL) / (double) (1L << 53);
	}

	/**
	 * The cell's square of half size half plus a two-block margin must lie within -74..74 by
	 * -6..126 and clear every shaft that reaches this floor.
	 */
	boolean fits(int floor, int ax, int az, int i, int j, int half) {
		int x = ax + i * cellPitch(floor), z = az + j * cellPitch(floor);
		return x - half - 2 >= -74 && x + half + 2 <= 74 && z - half - 2 >= -6 && z + half + 2 <= 126
				&& clearOf(floor, x - half - 1, z - half - 1, x + half + 1, z + half + 1);
	}

	// pit room shafts: {x, z, radius, bottom y}
	final List<int[]> pits = new ArrayList<>();
	/**
	 * Set by arena and read by arenaTunnel, so the tunnel must be built after the arena.
	 */
	int arenaX, arenaZ; // centre of the arena, used by the tunnel

	/**
	 * A shaft blocks a rectangle when the rectangle's nearest point to the shaft centre is within
	 * radius + 2, 9 blocks for pit rooms. A shaft from floor 1 bottoms at -37; for floor 3 the
	 * limit is -37 + 7 + 5 = -25 and it still counts, while floor 4 gives -38 and skips it.
	 */
	boolean clearOf(int floor, int x0, int z0, int x1, int z1) {
		for (int[] p : pits) {
			// only shafts reaching down to this floor matter
			if (p[3] > floorY(floor) + floorHeight(floor) + 5)
				continue;
			int nx = Math.max(x0, Math.min(p[0], x1)), nz = Math.max(z0, Math.min(p[1], z1));
			if ((nx - p[0]) * (nx - p[0]) + (nz - p[1]) * (nz - p[1]) <= (p[2] + 2) * (p[2] + 2))
				return false;
		}
		return true;
	}

	/**
	 * The rectangle spans both cell centres, widened by hallWidth/2 + 3: 5 on floors 1..3 and 6
	 * below.
	 */
	boolean edgeClear(int floor, int ax, int az, int i, int j, int d) {
		// the whole connection corridor (cells to the midpoint + its shell)
		// must be free of shafts so no doorway ever opens onto the void
		int x = ax + i * cellPitch(floor), z = az + j * cellPitch(floor);
		int x2 = x + STEP_X[d] * cellPitch(floor), z2 = z + STEP_Z[d] * cellPitch(floor);
		int w = hallWidth(floor) / 2 + 3;
		return clearOf(floor, Math.min(x, x2) - w, Math.min(z, z2) - w,
				Math.max(x, x2) + w, Math.max(z, z2) + w);
	}

	// roll a room's style: plain, mage room or pit room
	void styleRoom(int floor, Node r) {
		// 22% of rooms become mage rooms and a further 16% pit rooms, but only on floors 1..4; on
		// floors 5 and 6 that band stays plain. A pit room is set to size 13 after fits was
		// checked with its original size.
		double t = rnd();
		if (t < 0.22)
			r.style = 1; // mage room
		else if (t < 0.38 && floor <= 4) {
			r.style = 2; // pit room
			r.size = 13;
		}
	}

	/**
	 * Returns the local x, z of the down connector, where the next floor starts. Each attempt
	 * grows a layout breadth-first from a connector at cell 0, 0; only connectors and passages are
	 * queued, and loop edges join only connectors, so every room keeps the single door to the cell
	 * that made it. The kept layout is drawn cell by cell, then corridors and dead-end stubs.
	 */
	int[] labyrinth(int floor, int ax, int az) {
		Map<Long, Node> best = null;
		List<int[]> bestDead = null;
		int bestScore = -1;
		// node kinds: 0 connector cell, 1 room, 2 passage. Up to 24 layouts
		// are grown and the best-scoring one is kept.
		for (int attempt = 0; attempt < 24; attempt++) {
			// Reseeding per attempt makes every attempt repeatable for a given origin and floor.
			rng = seed * 7919L + floor * 104729L + attempt * 31L + origin.m_121878_();
			Map<Long, Node> nodes = new HashMap<>();
			List<int[]> dead = new ArrayList<>();
			ArrayDeque<Node> q = new ArrayDeque<>();
			Node start = new Node(0, 0, 0, roomSize(floor));
			nodes.put(0L, start);
			q.add(start);
			while (!q.isEmpty()) {
				Node n = q.poll();
				int[] dirs = {0, 1, 2, 3};
				if (n.type == 2) {
					// passages mostly run straight on, sometimes turn
					int ahead = n.in ^ 1;
					double t = rnd();
					// A roll below 0.6 keeps ahead; up to 0.8 turns south, or east when heading
					// south or north; above that north, or west. Example: a passage whose parent
					// lies west has in 1 and ahead 0, east, and t = 0.7 gives direction 2, south.
					dirs = new int[]{t < 0.6 ? ahead : t < 0.8 ? (ahead < 2 ? 2 : 0) : (ahead < 2 ? 3 : 1)};
				}
				for (int d : dirs)
					if (n.door[d])
						continue;
					else {
						int ni = n.i + STEP_X[d], nj = n.j + STEP_Z[d];
						// Packs both signed indices into one long, i in the high half and j's bits
						// in the low half; the mask stops j's sign from spreading, and the start
						// cell is key 0.
						long key = ((long) ni << 32) ^ (nj & 0xFFFFFFFFL);
						Node o = nodes.get(key);
						// the start branches most, passages always continue
						double spawn = n == start ? 0.85 : (n.type == 2 ? 1.0 : 0.5);
						// An edge whose corridor would cross a shaft is dropped before any roll,
						// so no door is flagged for it.
						if (!edgeClear(floor, ax, az, n.i, n.j, d))
							continue;
						if (o != null) {
							// a loop edge, only into an existing connector
							if (o.type == 0 && (n.type == 2 || rnd() < 0.5)) {
								n.door[d] = true;
								o.door[d ^ 1] = true;
							}
						} else if (rnd() >= spawn) {
							// nothing grows this way
						} else if (n.type == 0 && rnd() < 0.35) {
							// A connector grows a room 4 larger than the floor's room size, or 10
							// larger on a 0.3 roll: 15 or 21 on floor 1. If it does not fit
							// nothing grows that way.
							int sz = roomSize(floor) + (rnd() < 0.3 ? 10 : 4);
							if (fits(floor, ax, az, ni, nj, sz / 2 + 1)) {
								Node r = new Node(ni, nj, 1, sz);
								styleRoom(floor, r);
								r.dist = n.dist + 1;
								nodes.put(key, r);
								n.door[d] = true;
								r.door[d ^ 1] = true;
							}
						} else {
							// end picks what grows: below 0.25 a passage, only within 14 steps of
							// the start, below 0.6 a connector, below 0.82 a room 4 larger, else a
							// dead end. A band whose check fails falls to the next, so a passage
							// that cannot grow may still become a connector.
							double end = rnd();
						if (end < 0.25 && n.dist < 14
								&& fits(floor, ax, az, ni, nj, roomSize(floor) / 2 + 1)) {
							// A passage cell is hallWidth + 2 wide, the same as hallway's inner
							// width.
							Node pn = new Node(ni, nj, 2, hallWidth(floor) + 2);
							pn.dist = n.dist + 1;
							pn.in = d ^ 1;
							nodes.put(key, pn);
							n.door[d] = true;
							pn.door[d ^ 1] = true;
							q.add(pn);
						} else if (end < 0.6 && fits(floor, ax, az, ni, nj, roomSize(floor) / 2 + 1)) {
								Node cn = new Node(ni, nj, 0, roomSize(floor));
								cn.dist = n.dist + 1;
								nodes.put(key, cn);
								n.door[d] = true;
								cn.door[d ^ 1] = true;
								q.add(cn);
						} else if (end < 0.82
								&& fits(floor, ax, az, ni, nj, (roomSize(floor) + 4) / 2 + 1)) {
								Node r = new Node(ni, nj, 1, roomSize(floor) + 4);
								styleRoom(floor, r);
								r.dist = n.dist + 1;
								nodes.put(key, r);
								n.door[d] = true;
								r.door[d ^ 1] = true;
							} else if (fits(floor, ax, az, n.i, n.j,
									roomSize(floor) / 2 + 1 + cellPitch(floor) / 2)) {
								// Only n's door is flagged; the fits check above widened n's own
								// square by half a pitch to cover the stub that hallway draws.
								dead.add(new int[]{n.i, n.j, d, n.size});
								n.door[d] = true;
							}
						}
					}
			}
			int conns = 0, rooms = 0;
			for (Node n : nodes.values()) {
				if (n.type == 0) {
					conns++;
				} else if (n.type == 1) {
					rooms++;
				}
			}
			// connectors weigh three times as much as rooms
			int score = Math.min(conns, 9) * 3 + Math.min(rooms, 6);
			// a layout needs at least two connectors to be kept, unless none has been kept yet
			if ((conns >= 2 || best == null) && score > bestScore) {
				// A layout with fewer than two connectors is stored with score -1, so any later
				// one with two or more replaces it; the start counts, so conns is at least 1.
				// Example: 4 connectors and 2 rooms score 4·3 + 2 = 14.
				bestScore = conns >= 2 ? score : -1;
				best = nodes;
				bestDead = dead;
			}
			if (conns >= 6 && rooms >= 3)
				break; // good enough -- stop rolling early
		}
		// The down connector is the non-start connector with the largest dist; on a tie the first
		// in HashMap order stays. With none, the start is used, so the next stair opens under the
		// current one.
		Node down = null;
		{
			for (Node n : best.values())
				if (n.type == 0 && !(n.i == 0 && n.j == 0) && (down == null || n.dist > down.dist))
					down = n;
		}
		int y0 = floorY(floor), p = cellPitch(floor);
		for (Node n : best.values()) {
			int x = ax + n.i * p, z = az + n.j * p;
			if (n.type == 2) { // passage cell
				// Passage cells are floorHeight - 1 high, one lower than connectors and equal to
				// the corridor interior, with one light at the top of the middle column.
				int radius = (n.size - 1) / 2;
				room(x - radius, y0, z - radius, x + radius, y0 + floorHeight(floor) - 2, z + radius);
				for (int a = -radius; a <= radius; a++)
					for (int b = -radius; b <= radius; b++)
						put(x + a, y0 - 1, z + b, tile(floor, x + a, z + b));
				put(x, y0 + floorHeight(floor) - 2, z, hanging(theme(floor) == 2 || theme(floor) == 0));
			} else if (n.type == 0) {
				connector(floor, n, x, y0, z, n == down || (n.i == 0 && n.j == 0));
			} else if (n.style == 2) {
				pitRoom(floor, n, x, y0, z);
			} else if (n.style == 1) {
				mageRoom(floor, n, x, y0, z);
			} else {
				bigRoom(floor, n, x, y0, z);
			}
		}
		for (Node n : best.values())
			for (int d = 0; d < 4; d++) {
				// Only east (0) and south (2) doors draw a corridor; the neighbour's matching west
				// or north flag is skipped, so each edge is built once.
				if (!n.door[d] || d == 1 || d == 3)
					continue;
				Node o = best.get(((long) (n.i + STEP_X[d]) << 32) ^ ((n.j + STEP_Z[d]) & 0xFFFFFFFFL));
				if (o != null)
					hallway(floor, ax + n.i * p, az + n.j * p, n.size, o.size, d, p, false);
			}
		// Dead ends hold {i, j, direction, size} and draw a stub half a pitch long with no room at
		// its far end.
		for (int[] de : bestDead)
			hallway(floor, ax + de[0] * p, az + de[1] * p, de[3], 0, de[2], p, true);
		if (down == null)
			down = best.get(0L);
		return new int[]{ax + down.i * p, az + down.j * p};
	}

	void connector(int floor, Node n, int x, int y0, int z, boolean stairs) {
		int radius = (n.size - 1) / 2;
		int height = floorHeight(floor);
		room(x - radius, y0, z - radius, x + radius, y0 + height - 1, z + radius);
		for (int a = -radius; a <= radius; a++)
			for (int b = -radius; b <= radius; b++)
				put(x + a, y0 - 1, z + b, tile(floor, x + a, z + b));
		// Stepping by 2·radius visits just the four corners; this needs radius above 0, which
		// holds as sizes start at 11.
		for (int a = -radius; a <= radius; a += 2 * radius)
			for (int b = -radius; b <= radius; b += 2 * radius)
				put(x + a, y0 + height - 1, z + b, hanging(theme(floor) == 2 || theme(floor) == 0));
		if (stairs)
			return; // stair cells stay bare for the spiral
		// light clutter along the walls
		dressRoom(floor, x, y0, z, radius, false);
		// About a third of connectors, by hash, get a 5 by 5 feature: a ring at floor level at
		// distance 2, a ring swapped into the floor at distance 1, and a centre column from the
		// floor to y0 + 1; the rest get a ceiling light.
		if (hash(x, floor, z) % 3 == 0) {
			for (int a = -2; a <= 2; a++)
				for (int b = -2; b <= 2; b++) {
					int r = Math.max(Math.abs(a), Math.abs(b));
					if (r == 2) {
						put(x + a, y0, z + b, Blocks.f_50740_.m_49966_());
					} else if (r == 1) {
						put(x + a, y0 - 1, z + b, Blocks.f_49991_.m_49966_());
					}
				}
			put(x, y0 - 1, z, Blocks.f_50450_.m_49966_());
			put(x, y0, z, Blocks.f_50737_.m_49966_());
			put(x, y0 + 1, z, Blocks.f_49991_.m_49966_());
		} else {
			put(x, y0 + height - 1, z, hanging(theme(floor) != 1));
		}
	}

	// first direction with a door, north if there is none
	int doorDir(Node n) {
		// Door order is east, west, south, north, so a node with several doors reports the first
		// in that order; a room has only one.
		for (int d = 0; d < 4; d++)
			if (n.door[d])
				return d;
		return 3;
	}

	// hang a painting if the spot is free air; the variant depends on position
	void painting(int x, int y, int z, Direction face) {
		var p = origin.m_7918_(x, y, z);
		if (!box.m_71051_(p) || !level.m_8055_(p).m_60795_())
			return;
		ResourceKey[] keys = {PaintingVariants.f_218914_, PaintingVariants.f_218915_, PaintingVariants.f_218916_,
				PaintingVariants.f_218917_, PaintingVariants.f_218918_, PaintingVariants.f_218919_,
				PaintingVariants.f_218920_};
		// hash % 7 picks one of the seven listed keys; if the registry has no entry for it, the
		// painting is skipped.
		ResourceKey<PaintingVariant> key = keys[(int) (hash(x, y, z) % keys.length)];
		Optional<Holder.Reference<PaintingVariant>> holder = BuiltInRegistries.f_257051_.m_203636_(key);
		if (holder.isEmpty())
			return;
		Painting e = new Painting(level.m_6018_(), p, face, holder.get());
		level.m_7967_(e);
	}

	// ---------- 3. Creepy ambient rooms ----------

	// mage room: lined walls with lights and paintings, lecterns around a
	// floor sigil, and a rich chest in a corner
	void mageRoom(int floor, Node n, int x, int y0, int z) {
		int radius = (n.size - 1) / 2;
		// Mage rooms are two blocks taller than connectors on the same floor.
		int height = floorHeight(floor) + 2;
		// Half width kept clear on the door wall: 3 on floors 1..3 and 4 below.
		int door = hallWidth(floor) / 2 + 1;
		int dd = doorDir(n); // the door wall stays clear for the approach
		room(x - radius, y0, z - radius, x + radius, y0 + height - 1, z + radius);
		// patterned floor
		for (int a = -radius; a <= radius; a++)
			for (int b = -radius; b <= radius; b++)
				put(x + a, y0 - 1, z + b, (Math.abs(a) + Math.abs(b)) % 4 == 0
						? Blocks.f_50737_.m_49966_() : Blocks.f_50745_.m_49966_());
		for (Direction d : Direction.Plane.HORIZONTAL) {
			boolean doorWall = d.m_122429_() == STEP_X[dd] && d.m_122431_() == STEP_Z[dd];
			for (int t = -radius; t <= radius; t++) {
				if (doorWall && Math.abs(t) <= door)
					continue;
				int px = x + d.m_122429_() * radius + (d.m_122434_() == Direction.Axis.Z ? t : 0);
				int pz = z + d.m_122431_() * radius + (d.m_122434_() == Direction.Axis.X ? t : 0);
				// Every fourth position along the wall is a post topped at y0 + 3; two past each
				// post a painting hangs at that height, and other spots get a candle block on a
				// one-in-three hash.
				boolean post = Math.floorMod(t, 4) == 0;
				for (int y = y0; y <= y0 + 2; y++)
					put(px, y, pz, post ? Blocks.f_50004_.m_49966_() : Blocks.f_50078_.m_49966_());
				if (post)
					put(px, y0 + 3, pz, Blocks.f_50682_.m_49966_());
				else if (Math.floorMod(t, 4) == 2)
					painting(px, y0 + 3, pz, d.m_122424_());
				else if (hash(px, floor, pz) % 3 == 0)
					put(px, y0 + 3, pz, Blocks.f_152482_.m_49966_()
							.m_61124_(CandleBlock.f_152790_, 3).m_61124_(CandleBlock.f_152791_, true));
			}
		}
		// sigil at the heart: a ring around an inner square
		for (int a = -2; a <= 2; a++)
			for (int b = -2; b <= 2; b++)
				put(x + a, y0, z + b, Math.max(Math.abs(a), Math.abs(b)) == 2
						? Blocks.f_50351_.m_49966_() : Blocks.f_50350_.m_49966_());
		put(x, y0, z, Blocks.f_50201_.m_49966_());
		for (Direction d : Direction.Plane.HORIZONTAL) {
			put(x + d.m_122429_() * 3, y0, z + d.m_122431_() * 3,
					Blocks.f_50624_.m_49966_().m_61124_(LecternBlock.f_54465_, d.m_122424_()));
			// a block set off to the side behind each lectern
			put(x + d.m_122429_() * 4 + d.m_122427_().m_122429_() * 2, y0,
					z + d.m_122431_() * 4 + d.m_122427_().m_122431_() * 2, Blocks.f_50255_.m_49966_());
		}
		put(x, y0 + height - 1, z, Blocks.f_50184_.m_49966_());
		put(x, y0 + height - 2, z, Blocks.f_50682_.m_49966_().m_61124_(LanternBlock.f_153459_, true));
		// The chest sits in the corner cell at radius - 1 on both axes.
		chest(x + radius - 1, y0, z + radius - 1, Direction.WEST, "hellcastle_rich");
	}

	// pit room: a round shaft down to a lava pool, with a ramp spiralling down
	// its wall to a landing and a chest opposite the door
	void pitRoom(int floor, Node n, int x, int y0, int z) {
		// The pool surface is 22 below the floor. pits records radius 7 and bottom yb - 3, the
		// lowest layer written here, so clearOf keeps later floors 9 blocks from the axis.
		int depth = 22;
		int yb = y0 - depth, height = floorHeight(floor) + 1;
		double R = 5.5;
		pits.add(new int[]{x, z, 7, yb - 3});
		int dd = doorDir(n);
		double a0 = Math.atan2(STEP_Z[dd], STEP_X[dd]); // the door angle
		// shaft: lava at the bottom, air above, walled all round
		for (int a = -7; a <= 7; a++)
			for (int b = -7; b <= 7; b++) {
				double r = Math.sqrt(a * a + b * b);
				if (r > R + 1.5)
					continue;
				for (int y = yb - 3; y <= y0 + height; y++) {
					// Within radius 5.5 the shaft is open from yb - 1 to just below the ceiling at
					// y0 + height; layers yb - 1 and yb form the pool, and everything out to 7 and
					// below it is wall.
					BlockState s = r <= R && y > yb - 2 && y != y0 + height
							? (y <= yb ? Blocks.f_49991_.m_49966_() : Blocks.f_50016_.m_49966_())
							: wall(x + a, y, z + b);
					put(x + a, y, z + b, s);
				}
			}
		// approach from the door to the shaft
		int half = (hallWidth(floor) + 2) / 2;
		// vx, vz is the unit step across the door direction.
		int vx = STEP_Z[dd] != 0 ? 1 : 0, vz = STEP_X[dd] != 0 ? 1 : 0;
		for (int s = 4; s <= 7; s++)
			for (int o = -half; o <= half; o++) {
				int px = x + STEP_X[dd] * s + vx * o, pz = z + STEP_Z[dd] * s + vz * o;
				if (Math.hypot(px - x, pz - z) <= 3.4)
					continue;
				put(px, y0 - 1, pz, Blocks.f_50735_.m_49966_());
				for (int y = y0; y < y0 + floorHeight(floor) - 1; y++)
					put(px, y, pz, Blocks.f_50016_.m_49966_());
			}
		// floor ledge inside the shaft in front of the door
		for (int a = -6; a <= 6; a++)
			for (int b = -6; b <= 6; b++) {
				double r = Math.sqrt(a * a + b * b);
				if (r <= 3.4 || r > R)
					continue;
				double ang = Math.atan2(b, a);
				// IEEEremainder wraps the angle difference into -π..π, so only ring cells within
				// 0.55 rad of the door angle become the ledge.
				if (Math.abs(Math.IEEEremainder(ang - a0, Math.PI * 2)) >= 0.55)
					continue;
				put(x + a, y0 - 1, z + b, Blocks.f_50735_.m_49966_());
			}
		// spiral ramp down from the ledge
		for (int a = -6; a <= 6; a++)
			for (int b = -6; b <= 6; b++) {
				double r = Math.sqrt(a * a + b * b);
				if (r <= 3.4 || r > R)
					continue;
				double ang = Math.atan2(b, a);
				// frac is how far round from the door angle a cell lies, as a fraction of a turn
				// in steps of 1/3600. Each cell gets a step on three turns, t = 0..2, dropping 14
				// blocks per turn; steps at or below yb + 1 are skipped. Example: frac 0.3 gives
				// drops of 3, 17 and 31 below y0 - 1, and the third falls below yb + 1 = y0 - 21
				// and is skipped.
				double frac = Math.floorMod((int) Math.round((a0 - ang) / (Math.PI * 2) * 3600), 3600)
						/ 3600.0;
				if (frac < 0.08)
					continue; // the ledge band stays flat
				Direction up = Direction.m_122366_(-Math.sin(ang), 0, Math.cos(ang));
				for (int t = 0; t < 3; t++) {
					int y = y0 - 1 - (int) Math.round((frac - 0.08 + t) * 14);
					if (y <= yb + 1)
						continue;
					put(x + a, y, z + b, Blocks.f_50739_.m_49966_().m_61124_(StairBlock.f_56841_, up));
					put(x + a, y - 1, z + b, Blocks.f_50735_.m_49966_());
				}
			}
		// landing at the bottom opposite the door, with a chest
		int lx = x + (int) Math.round(Math.cos(a0 + Math.PI) * 4), lz = z + (int) Math.round(Math.sin(a0 + Math.PI) * 4);
		for (int a = -1; a <= 1; a++)
			for (int b = -1; b <= 1; b++) {
				if (Math.hypot(lx + a - x, lz + b - z) > R)
					continue; // only inside the shaft
				put(lx + a, yb + 1, lz + b, Blocks.f_50735_.m_49966_());
			}
		chest(lx, yb + 2, lz, Direction.m_122378_(Integer.signum(x - lx), 0,
				Integer.signum(z - lz)) == null ? Direction.NORTH
						: Direction.m_122372_(x - lx, 0, z - lz),
				"hellcastle_deep");
		// lights climbing the shaft wall
		for (int y = yb + 4; y < y0; y += 5)
			for (int t = 0; t < 4; t++) {
				// Angles 0.4 + k·π/2 at radius 5.6 round to offsets (5, 2), (-2, 5), (-5, -2) and
				// (2, -5), all within the 5.5 open radius, repeated every 5 blocks up from yb + 4.
				double ang = t * Math.PI / 2 + 0.4;
				put(x + (int) Math.round(Math.cos(ang) * 5.6), y,
						z + (int) Math.round(Math.sin(ang) * 5.6), Blocks.f_50701_.m_49966_());
			}
	}

	// big room: themed floor, pilasters and arches in large rooms, a loot
	// and/or spawner setup in the middle, and clutter along the walls
	void bigRoom(int floor, Node n, int x, int y0, int z) {
		// Big rooms are two blocks taller than connectors.
		int radius = (n.size - 1) / 2;
		int height = floorHeight(floor) + 2;
		room(x - radius, y0, z - radius, x + radius, y0 + height - 1, z + radius);
		for (int a = -radius; a <= radius; a++)
			for (int b = -radius; b <= radius; b++)
				put(x + a, y0 - 1, z + b, tile(floor, x + a, z + b));
		// pilasters along the walls of large rooms
		if (n.size >= 19) {
			BlockState accent = switch (theme(floor)) {
				case 0 -> Blocks.f_50453_.m_49966_();
				case 1 -> Blocks.f_50452_.m_49966_();
				case 2 -> Blocks.f_50692_.m_49966_();
				case 3 -> Blocks.f_50706_.m_49966_();
				default -> Blocks.f_50450_.m_49966_();
			};
			// Pilasters every 4 from -radius + 3, skipping |t| ≤ hallWidth/2 + 1 on every wall.
			// For size 21, radius 10, on floor 1: t = -7, -3, 1, 5, of which -3 and 1 are skipped.
			for (int t = -radius + 3; t <= radius - 3; t += 4)
				for (Direction d : Direction.Plane.HORIZONTAL) {
					int wx = x + d.m_122429_() * radius + (d.m_122434_() == Direction.Axis.Z ? t : 0);
					int wz = z + d.m_122431_() * radius + (d.m_122434_() == Direction.Axis.X ? t : 0);
					if (Math.abs(t) <= hallWidth(floor) / 2 + 1)
						continue; // the door passes stay clear
					for (int y = y0; y < y0 + height; y++) {
						// capped pilaster with an accent band at mid height
						put(wx, y, wz, (y == y0 || y == y0 + height - 1) ? Blocks.f_50737_.m_49966_()
								: ((y == y0 + height / 2) ? accent : Blocks.f_50735_.m_49966_()));
					}
					Direction along = d.m_122434_() == Direction.Axis.X ? Direction.SOUTH : Direction.EAST;
					// arch brackets on both sides of the pilaster top
					for (int sg : new int[]{-1, 1}) {
						Direction face = sg > 0 ? along.m_122424_() : along;
						put(wx + along.m_122429_() * sg, y0 + height - 1, wz + along.m_122431_() * sg, arch(face));
					}
				}
			// ceiling light in the centre
			put(x, y0 + height - 1, z, Blocks.f_50701_.m_49966_());
		} else {
			put(x, y0 + height - 1, z, hanging(theme(floor) == 2));
		}
		// kind 0 gives the loot setup only, 1 the spawner only, 2 both. The 9 by 9 setup is
		// anchored at x - 4, z - 4, so its centre cell is the room centre, and with both the
		// spawner's base overwrites the loot room's centre block.
		int kind = (int) (hash(x, floor, z) % 3);
		if (kind != 1)
			lootRoom(floor, x - 4, y0, z - 4);
		if (kind != 0)
			mobRoom(floor, x - 4, y0, z - 4 + (kind == 2 ? 0 : 0));
		dressRoom(floor, x, y0, z, radius, true);
		// blocks in some of the ceiling corners
		for (int t = 0; t < 4; t++)
			if (hash(t, x, z) % 2 == 0)
				put(x + (t % 2 == 0 ? -radius : radius), y0 + height - 1, z + (t < 2 ? -radius : radius),
						Blocks.f_50033_.m_49966_());
	}

	// corridor from a node toward its neighbour in direction d, or a dead end
	void hallway(int floor, int nx, int nz, int sizeA, int sizeB, int d, int p, boolean deadEnd) {
		// nx, nz is the centre of the starting node and p the pitch. s runs from s0, on room A's
		// shell plane, to s1, on room B's shell plane, or half a pitch plus one for a dead end.
		// Example, floor 1 with two size 11 cells and p 33: s0 = 6 and s1 = 27. The section is iw
		// = w + 2 inner cells with walls at |o| = half + 1.
		int w = hallWidth(floor), iw = w + 2, ih = floorHeight(floor) - 1;
		int y0 = floorY(floor);
		int ea = (sizeA - 1) / 2, eb = (sizeB - 1) / 2;
		int s0 = ea + 1, s1 = deadEnd ? ea + 1 + p / 2 : p - eb - 1;
		int ux = STEP_X[d], uz = STEP_Z[d], vx = uz != 0 ? 1 : 0, vz = ux != 0 ? 1 : 0;
		int half = iw / 2;
		BlockState trim = Blocks.f_50735_.m_49966_();
		for (int s = s0; s <= s1 + (deadEnd ? 1 : 0); s++)
			for (int o = -half - 1; o <= half + 1; o++)
				for (int y = y0 - 2; y <= y0 + ih + 1; y++) {
					int x = nx + ux * s + vx * o, z = nz + uz * s + vz * o;
					boolean side = Math.abs(o) == half + 1;
					boolean end = deadEnd && s == s1 + 1;
					BlockState b;
					// y0 - 2 and y0 + ih + 1 are outer shell, y0 - 1 is the floor with a trim
					// centre line, y0 + ih is the ceiling, and the cells between are air; a dead
					// end's extra slice s1 + 1 is solid.
					if (y <= y0 - 2 || y >= y0 + ih + 1 || side || end) {
						b = wall(x, y, z);
					} else if (y == y0 - 1) {
						b = (o == 0) ? trim : tile(floor, x, z);
					} else if (y == y0 + ih) {
						b = wall(x, y, z);
					} else {
						b = Blocks.f_50016_.m_49966_();
					}
					// the slices at the doors keep the rooms' own walls
					boolean doorSlice = (s == s0) || (s == s1 && !deadEnd);
					// Door slices lie on the rooms' shell planes, so writing only their floor and
					// air cells cuts the opening.
					if (doorSlice && (side || y < y0 - 1 || y > y0 + ih - 1))
						continue;
					put(x, y, z, b);
				}
		int len = s1 - s0;
		// arcades every 4 blocks: pilasters on both sides with arch brackets,
		// and a lantern on some of them
		for (int s = s0 + 2; s <= s1 - 2; s += 4) {
			for (int sg : new int[]{-1, 1}) {
				int o = sg * half;
				Direction toWall = Direction.m_122378_(vx * sg, 0, vz * sg);
				for (int y = y0; y < y0 + ih; y++)
					put(nx + ux * s + vx * o, y, nz + uz * s + vz * o,
							(y == y0 || y == y0 + ih - 1) ? Blocks.f_50737_.m_49966_() : trim);
				put(nx + ux * s + vx * (o - sg), y0 + ih - 1, nz + uz * s + vz * (o - sg),
						arch(toWall));
				put(nx + ux * s + vx * (o - sg), y0 + ih - 2, nz + uz * s + vz * (o - sg),
						arch(toWall));
				put(nx + ux * s + vx * (o - sg * 2), y0 + ih - 1, nz + uz * s + vz * (o - sg * 2),
						arch(toWall));
				put(nx + ux * s + vx * (o - sg), y0 + ih - 1, nz + uz * s + vz * (o - sg), trim);
			}
			if (len > 6 && (s - s0) % 8 == 2)
				put(nx + ux * s, y0 + ih - 1, nz + uz * s, hanging(theme(floor) == 2 || theme(floor) == 0));
		}
		// props along the sides between the arcades
		for (int s = s0 + 1; s <= s1 - 1; s++) {
			// Skips the arcade slices, so props land between pilasters on the inner side cells |o|
			// = half, each on a one-in-five hash.
			if ((s - s0 - 2) % 4 == 0)
				continue;
			for (int sg : new int[]{-1, 1}) {
				int px = nx + ux * s + vx * sg * half, pz = nz + uz * s + vz * sg * half;
				if (hash(px, floor, pz) % 5 == 0)
					prop(floor, px, y0, pz, Direction.m_122378_(-vx * sg, 0, -vz * sg), false);
			}
			// chains hanging from the ceiling
			if (hash(s, floor, nx + nz) % 7 == 0) {
				// On a one-in-seven hash per slice, up to two chain blocks hang from the ceiling
				// on the centre line, each only where the cell is still air.
				int px = nx + ux * s, pz = nz + uz * s;
				for (int y = y0 + ih - 1; y >= y0 + ih - 2; y--)
					if (airAt(px, y, pz)) {
						put(px, y, pz, Blocks.f_50184_.m_49966_());
					}
			}
		}
		// dead ends sometimes end in a chest
		if (deadEnd && hash(nx, floor, nz + d) % 2 == 0)
			chest(nx + ux * s1, y0, nz + uz * s1, Direction.m_122378_(-ux, 0, -uz), table(floor));
	}

	// ---------- ruin dressing ----------

	// an upside-down stair facing the given direction
	BlockState arch(Direction toWall) {
		return Blocks.f_50739_.m_49966_().m_61124_(StairBlock.f_56841_, toWall)
				.m_61124_(StairBlock.f_56842_, Half.TOP);
	}

	/**
	 * Reads the level, so the result depends on earlier steps: props only land on cells nothing
	 * has filled yet.
	 */
	boolean airAt(int x, int y, int z) {
		var p = origin.m_7918_(x, y, z);
		return box.m_71051_(p) && level.m_8055_(p).m_60795_();
	}

	/**
	 * One position in four gets the first of two skull blocks; the SkullBlock property takes 0..15
	 * from a second hash with x and z swapped.
	 */
	BlockState skull(int x, int z) {
		Block b = hash(x, 77, z) % 4 == 0 ? Blocks.f_50310_ : Blocks.f_50312_;
		return b.m_49966_().m_61124_(SkullBlock.f_56314_, (int) (hash(z, 5, x) % 16));
	}

	// one small prop, placed only into air
	void prop(int floor, int x, int y, int z, Direction in, boolean roomy) {
		if (!airAt(x, y, z))
			return;
		// Corridors roll 0..8 and reach only the first nine cases; rooms roll 0..15, with 15 going
		// to the default. Mixing floor into x makes the same spot on two floors differ.
		long r = hash(x * 7 + floor, y, z * 13) % (roomy ? 16 : 9);
		Direction back = in.m_122424_();
		switch ((int) r) {
			case 0 -> put(x, y, z, skull(x, z));
			case 1 -> {
				put(x, y, z, Blocks.f_50618_.m_49966_());
				if (airAt(x, y + 1, z) && hash(x, y, z) % 2 == 0)
					put(x, y + 1, z, Blocks.f_50618_.m_49966_());
			}
			case 2 -> put(x, y, z, Blocks.f_271197_.m_49966_());
			case 3 -> {
				put(x, y, z, Blocks.f_50708_.m_49966_());
				if (airAt(x, y + 1, z))
					put(x, y + 1, z, Blocks.f_152523_.m_49966_()
							.m_61124_(CandleBlock.f_152790_, 1 + (int) (hash(x, y, z) % 4))
							.m_61124_(CandleBlock.f_152791_, true));
			}
			case 4 -> {
				put(x, y, z, Blocks.f_50453_.m_49966_());
				if (airAt(x, y + 1, z))
					put(x, y + 1, z, skull(x, z));
			}
			case 5 -> put(x, y, z, Blocks.f_50033_.m_49966_());
			case 6 -> {
				put(x, y, z, Blocks.f_50711_.m_49966_());
				if (airAt(x, y + 1, z))
					put(x, y + 1, z, Blocks.f_50711_.m_49966_());
				if (airAt(x, y + 2, z))
					put(x, y + 2, z, skull(x, z));
			}
			case 7 -> put(x, y, z, Blocks.f_50256_.m_49966_());
			case 8 -> put(x, y, z, Blocks.f_50682_.m_49966_());
			case 9 -> {
				// a small ledge with a lantern or skull on it and a stair beside
				put(x, y, z, Blocks.f_50198_.m_49966_());
				if (airAt(x, y + 1, z))
					put(x, y + 1, z, hash(x, z, y) % 2 == 0 ? Blocks.f_50681_.m_49966_() : skull(x, z));
				// tx, tz is one cell beside x, z derived from back; the stair there takes back as
				// its facing and the TOP half.
				int tx = x + back.m_122427_().m_122429_(), tz = z + back.m_122427_().m_122431_();
				if (airAt(tx, y, tz))
					put(tx, y, tz, Blocks.f_50667_.m_49966_().m_61124_(StairBlock.f_56841_, back)
							.m_61124_(StairBlock.f_56842_, Half.TOP));
			}
			case 10 -> put(x, y, z, Blocks.f_50078_.m_49966_());
			case 11 -> put(x, y, z, Blocks.f_50624_.m_49966_().m_61124_(LecternBlock.f_54465_, in));
			case 12 -> put(x, y, z, Blocks.f_50323_.m_49966_()
					.m_61124_(AnvilBlock.f_48764_, in.m_122427_()));
			case 13 -> put(x, y, z, Blocks.f_50255_.m_49966_());
			case 14 -> put(x, y, z, Blocks.f_50625_.m_49966_());
			default -> put(x, y, z, Blocks.f_152477_.m_49966_());
		}
	}

	// sparse clutter along a room's inner wall row, clear of the doorways
	void dressRoom(int floor, int x, int y0, int z, int radius, boolean roomy) {
		// door is one wider than mageRoom's, and the gap is kept on all four walls whether they
		// have a door or not. About a third of the remaining edge cells, by hash, are offered a
		// prop.
		int door = hallWidth(floor) / 2 + 2;
		for (Direction d : Direction.Plane.HORIZONTAL)
			for (int t = -radius; t <= radius; t++) {
				if (Math.abs(t) <= door)
					continue; // doorway passes stay clear
				if (hash(t * 5 + floor, x + d.ordinal(), z) % 3 != 0)
					continue;
				int px = x + d.m_122429_() * radius + (d.m_122434_() == Direction.Axis.Z ? t : 0);
				int pz = z + d.m_122431_() * radius + (d.m_122434_() == Direction.Axis.X ? t : 0);
				prop(floor, px, y0, pz, d.m_122424_(), roomy);
			}
	}

	/**
	 * Cuts a square well of radius (size - 1)/2 from the upper floor yU down to yL. The landing is
	 * cleared from yL up to topClear, through the upper floor's room, then the well wall, a 3 by 3
	 * centre post, the steps and the rim follow.
	 */
	void spiral(int x, int z, int size, int yU, int yL, boolean upperIsHall, boolean toArena) {
		int radius = (size - 1) / 2;
		int drop = yU - yL;
		// one turn per 12 blocks of drop
		int turns = Math.max(1, (int) Math.ceil(drop / 12.0));
		int per = 28; // steps per turn
		int total = per * turns;
		int topClear = upperIsHall ? (yU + 4) : (yU + 5);
		// For the arena no floor matches and lk stays 1, where it only feeds branches that toArena
		// skips.
		int lk = 1;
		for (int q = 1; q <= FLOORS; q++)
			if (floorY(q) == yL)
				lk = q;
		// flat landing at the bottom
		for (int a = -radius; a <= radius; a++)
			for (int b = -radius; b <= radius; b++) {
				for (int y = yL; y <= topClear; y++)
					put(x + a, y, z + b, Blocks.f_50016_.m_49966_());
				put(x + a, yL - 1, z + b, toArena ? mosaic(x + a, z + b, false) : tile(lk, x + a, z + b));
				put(x + a, yL - 2, z + b, wall(x + a, yL - 2, z + b));
			}
		// wall around the shaft between the floors
		int gapTop = yU - 2;
		// Between floors the well is walled from above the lower room's ceiling shell up to yU -
		// 2; for the arena it is walled from yL - 1, since no room surrounds it there.
		int gapBottom = toArena ? yL - 1 : yL + 1;
		for (int a = -radius - 1; a <= radius + 1; a++)
			for (int b = -radius - 1; b <= radius + 1; b++) {
				if (Math.max(Math.abs(a), Math.abs(b)) != radius + 1)
					continue;
				for (int y = gapBottom; y <= gapTop; y++) {
					if (toArena || y > yL + floorHeight(lk))
						put(x + a, y, z + b, wall(x + a, y, z + b));
				}
			}
		// central pillar
		for (int y = yL; y <= topClear; y++)
			for (int a = -1; a <= 1; a++)
				for (int b = -1; b <= 1; b++)
					put(x + a, y, z + b, (a == 0 && b == 0 && (y & 3) == 0)
							? Blocks.f_50701_.m_49966_() : Blocks.f_50735_.m_49966_());
		// one-block stairs spiralling down
		for (int a = -3; a <= 3; a++)
			for (int b = -3; b <= 3; b++) {
				// Steps fill the rings at Chebyshev distance 2 and 3. u places each cell around
				// the loop: 0 at the north face's west end, then east, south and west faces up to
				// 4, and idx = round(7u) gives 0..27, one of 28 steps per turn; corners belong to
				// the north or south face. Example: a = -3, b = -3 gives u 0 and step 0, at yU -
				// 1.
				int r = Math.max(Math.abs(a), Math.abs(b));
				if (r < 2)
					continue;
				double u;
				Direction up;
				if (Math.abs(b) >= Math.abs(a)) {
					if (b < 0) {
						u = (a + 3) / 7.0;
						up = Direction.WEST;
					} // north face
					else {
						u = 2 + (3 - a) / 7.0;
						up = Direction.EAST;
					} // south face
				} else {
					if (a > 0) {
						u = 1 + (b + 3) / 7.0;
						up = Direction.NORTH;
					} // east face
					else {
						u = 3 + (3 - b) / 7.0;
						up = Direction.SOUTH;
					} // west face
				}
				int idx = (int) Math.round(u * 7);
				for (int t = 0; t < turns; t++) {
					int it = t * per + idx;
					if (it >= total)
						continue;
					// Step 0 sits at yU - 1 and step total - 1 at yU - drop = yL. For one turn and
					// drop 12, step 14 sits at yU - 1 - round(14·11/27) = yU - 7.
					int y = yU - 1 - (int) Math.round((double) it * (drop - 1) / (total - 1));
					put(x + a, y, z + b, Blocks.f_50739_.m_49966_().m_61124_(StairBlock.f_56841_, up));
					// The bottom step gets no support block, so the landing's floor tile stays.
					if (y - 1 >= yL)
						put(x + a, y - 1, z + b, Blocks.f_50735_.m_49966_());
				}
			}
		// rail ring on the shaft rim
		for (int a = -radius; a <= radius; a++)
			for (int b = -radius; b <= radius; b++) {
				// Cells at distance 4 and beyond are refloored at yU - 1, shrinking the hole in
				// the upper floor to the 7 by 7 the steps use. The rail at yU leaves out the north
				// face's west half (b < 0, |b| ≥ |a|, a ≤ 0), where the top steps 0 to 3 arrive.
				int r = Math.max(Math.abs(a), Math.abs(b));
				if (r < 4)
					continue;
				put(x + a, yU - 1, z + b, Blocks.f_50735_.m_49966_());
				if (r == 4 && (b >= 0 || Math.abs(b) < Math.abs(a) || a > 0))
					put(x + a, yU, z + b, Blocks.f_50198_.m_49966_());
			}
		// lanterns in the corners of the landing
		for (int a = -radius; a <= radius; a += 2 * radius)
			for (int b = -radius; b <= radius; b += 2 * radius)
				put(x + a, yL + 3, z + b, Blocks.f_50682_.m_49966_());
	}

	/**
	 * sx, sz is the last stair's centre and fy the arena floor level.
	 */
	void arena(int sx, int sz, int fy) {
		int R = 25, HT = 30;
		// place the dome next to the stair, in the direction that needs the
		// least clamping to stay inside the bounds
		int cx = sx, cz = sz, bestD = Integer.MAX_VALUE;
		for (int d = 0; d < 4; d++) {
			// Tries a centre 38 blocks (R + 13) from the stair in each direction, clamped to x
			// -47..47 and z 21..99 so the dome plus 2 fits the bounds, and keeps the direction
			// clamping moves least; ties keep the earlier one, east first.
			int px = Math.max(-74 + R + 2, Math.min(74 - R - 2, sx + STEP_X[d] * (R + 13)));
			int pz = Math.max(-6 + R + 2, Math.min(126 - R - 2, sz + STEP_Z[d] * (R + 13)));
			int dd = Math.abs(px - sx - STEP_X[d] * (R + 13)) + Math.abs(pz - sz - STEP_Z[d] * (R + 13));
			if (dd < bestD) {
				bestD = dd;
				cx = px;
				cz = pz;
			}
		}
		for (int x = -R - 2; x <= R + 2; x++)
			for (int z = -R - 2; z <= R + 2; z++) {
				double rr = Math.sqrt(x * x + z * z);
				if (rr > R + 2)
					continue;
				for (int y = -2; y <= HT + 2; y++) {
					// q ≤ 1 is inside the inner ellipsoid, radius 25 and height 30, and is
					// cleared; q2 ≤ 1 with 2 more on each axis is the shell, where every sixth
					// layer gets light blocks in alternating sectors 1/8 rad wide. Cells outside
					// both are left alone.
					double q = (rr * rr) / (R * R) + (double) (y * y) / (HT * HT);
					double q2 = (rr * rr) / ((R + 2.0) * (R + 2.0)) + (double) (y * y) / ((HT + 2.0) * (HT + 2.0));
					BlockState b;
					if (y < -1) {
						b = wall(cx + x, fy + y, cz + z);
					} else if (y == -1) {
						// mosaic gets the dome-local x, z, so its pattern centres on the dome,
						// with the lava swap beyond radius 4.
						b = rr <= R ? mosaic(x, z, rr > 4) : wall(cx + x, fy + y, cz + z);
					} else if (q <= 1.0) {
						b = Blocks.f_50016_.m_49966_();
					} else if (q2 <= 1.0) {
						b = (y % 6 == 0 && ((int) (Math.atan2(z, x) * 8) & 1) == 0)
								? Blocks.f_50701_.m_49966_() : wall(cx + x, fy + y, cz + z);
					} else
						continue;
					put(cx + x, fy + y, cz + z, b);
				}
			}
		// 12 pillars in a ring up to the dome
		for (int t = 0; t < 12; t++) {
			double a = t * Math.PI / 6;
			int px = cx + (int) Math.round(Math.cos(a) * 17.0);
			int pz = cz + (int) Math.round(Math.sin(a) * 17.0);
			// Height follows the dome at radius 18, one past the ring radius 17: 30·sqrt(1 -
			// 324/625) ≈ 20.8, truncated to 20, so pillars run from fy to fy + 20.
			int top = fy + (int) (HT * Math.sqrt(Math.max(0.0, 1.0 - 324.0 / (R * R))));
			for (int y = fy; y <= top; y++) {
				// The core takes a light block every 4 layers from the third; the four side blocks
				// use a base block for two layers, then alternate by height and direction.
				put(px, y, pz, ((y - fy) % 4 == 2) ? Blocks.f_50701_.m_49966_() : Blocks.f_50148_.m_49966_());
				for (Direction d : Direction.Plane.HORIZONTAL)
					put(px + d.m_122429_(), y, pz + d.m_122431_(),
							(y - fy < 2) ? Blocks.f_50706_.m_49966_()
									: (((y + d.ordinal()) % 2 == 0) ? Blocks.f_50452_.m_49966_() : Blocks.f_50735_.m_49966_()));
			}
		}
		// central dais, corner posts with lanterns, vault chests
		arenaX = cx;
		arenaZ = cz;
		// A 9 by 9 dais: a solid layer under it, a border at distance 4 with distinct corners, and
		// a raised 5 by 5 step whose middle 3 by 3 differs from its edge, topped at the centre by
		// two stacked blocks.
		for (int a = -4; a <= 4; a++)
			for (int c = -4; c <= 4; c++) {
				int r = Math.max(Math.abs(a), Math.abs(c));
				put(cx + a, fy - 1, cz + c, Blocks.f_50735_.m_49966_());
				if (r == 4) {
					put(cx + a, fy, cz + c, Math.abs(a) == Math.abs(c) ? Blocks.f_50737_.m_49966_() : Blocks.f_50738_.m_49966_());
				} else {
					put(cx + a, fy, cz + c, Blocks.f_50735_.m_49966_());
				}
				if (r <= 2)
					put(cx + a, fy + 1, cz + c, r == 2 ? Blocks.f_50738_.m_49966_() : Blocks.f_50706_.m_49966_());
			}
		put(cx, fy + 1, cz, Blocks.f_50723_.m_49966_());
		put(cx, fy + 2, cz, Blocks.f_50684_.m_49966_());
		// Posts at the four dais corners, two blocks high.
		for (int a = -4; a <= 4; a += 8)
			for (int c = -4; c <= 4; c += 8) {
				put(cx + a, fy + 1, cz + c, Blocks.f_50711_.m_49966_());
				put(cx + a, fy + 2, cz + c, Blocks.f_50682_.m_49966_());
			}
		// The vault goes 22 blocks (R - 3) past the centre on each axis where the arena moved away
		// from the stair, so it lies on the far side; an axis with no offset keeps the centre
		// value. Example: cx - sx = 38 and cz = sz give fx = cx + 22, fz = cz.
		int fx = cx + ((cx - sx) == 0 ? 0 : Integer.signum(cx - sx) * (R - 3));
		int fz = cz + ((cz - sz) == 0 ? 0 : Integer.signum(cz - sz) * (R - 3));
		chest(fx - 1, fy, fz, Direction.NORTH, "hellcastle_vault");
		chest(fx + 1, fy, fz, Direction.NORTH, "hellcastle_vault");
		put(fx, fy, fz, Blocks.f_50706_.m_49966_());
		// chain from the dome top down to a light
		fill(cx, fy + HT - 1, cz, cx, fy + 18, cz, Blocks.f_50184_.m_49966_());
		put(cx, fy + 17, cz, Blocks.f_50701_.m_49966_());
	}

	// tunnel from the bottom of the last stair to the arena centre
	void arenaTunnel(int sx, int sz, int fy, int radius) {
		// Walks a 5 wide, 7 high section from the stair centre to the arena centre, along x until
		// x matches, then along z; o runs across the current walking axis. Cells nearer than 19 (R
		// - 6) to the centre and cells in the stair landing's square are skipped.
		int cx = arenaX, cz = arenaZ, R = 25;
		int x = sx, z = sz;
		while (x != cx || z != cz) {
			for (int o = -2; o <= 2; o++)
				for (int y = -1; y <= 5; y++) {
					boolean alongX = x != cx;
					int px = alongX ? x : x + o, pz = alongX ? z + o : z;
					double rr = Math.hypot(px - cx, pz - cz);
					// stop short of the arena floor and keep out of the stair landing
					if (rr < R - 6 || Math.max(Math.abs(px - sx), Math.abs(pz - sz)) <= radius)
						continue;
					// inside the dome only the tunnel interior is cleared
					boolean inDome = y >= 0 && rr * rr / (R * R) + (double) (y * y) / 900.0 <= 1.0;
					// inDome uses the same ellipsoid as arena's inner space, so dome shell cells
					// take the else branch, whose middle three columns are air; that opens the
					// passage through the shell.
					if (inDome) {
						if (Math.abs(o) < 2)
							put(px, fy + y, pz, Blocks.f_50016_.m_49966_());
					} else {
						put(px, fy + y, pz, y == -1 ? Blocks.f_50735_.m_49966_()
								: (y == 5 || Math.abs(o) == 2 ? wall(px, fy + y, pz)
										: Blocks.f_50016_.m_49966_()));
					}
				}
			// Moving x first means the tunnel turns at most once, at x = cx.
			if (x != cx)
				x += Integer.signum(cx - x);
			else
				z += Integer.signum(cz - z);
		}
	}

	// a themed pillar from y0 up to top, its style picked by position
	void pillar(int x, int y0, int z, int top) {
		// Mixing in y0/12 lets pillars at the same x, z on different levels differ; floorMod keeps
		// the style in 0..3.
		int style = (int) Math.floorMod(hash(x, y0, z) + y0 / 12, 4);
		BlockState core, band, flare, cap;
		switch (style) {
			case 0 -> {
				core = Blocks.f_50451_.m_49966_();
				band = Blocks.f_50452_.m_49966_();
				flare = Blocks.f_50697_.m_49966_();
				cap = Blocks.f_50712_.m_49966_();
			}
			case 1 -> {
				core = Blocks.f_50688_.m_49966_();
				band = Blocks.f_50692_.m_49966_();
				flare = Blocks.f_50735_.m_49966_();
				cap = Blocks.f_50737_.m_49966_();
			}
			case 2 -> {
				core = Blocks.f_50736_.m_49966_();
				band = Blocks.f_50713_.m_49966_();
				flare = Blocks.f_50730_.m_49966_();
				cap = Blocks.f_50735_.m_49966_();
			}
			default -> {
				core = Blocks.f_50138_.m_49966_();
				band = Blocks.f_50735_.m_49966_();
				flare = Blocks.f_50734_.m_49966_();
				cap = Blocks.f_50737_.m_49966_();
			}
		}
		int hgt = top - y0;
		for (int y = y0; y < top; y++) {
			int t = y - y0;
			// foot is the first two layers and head the last two; between them every third layer
			// is a band. Foot and head get four side flares, capped on the very first and last
			// layers, and the first layer also fills the four diagonal corners.
			boolean foot = t < 2;
			boolean head = t >= hgt - 2;
			boolean ring = t % 3 == 0;
			put(x, y, z, ring && !foot && !head ? band : core);
			if (foot || head) {
				for (Direction d : Direction.Plane.HORIZONTAL) {
					int fx = x + d.m_122429_(), fz = z + d.m_122431_();
					// style 2 leaves random gaps in its flare
					if (style == 2 && hash(fx, y, fz) % 3 == 0)
						continue;
					put(fx, y, fz, (t == 0 || t == hgt - 1) ? cap : flare);
				}
			}
			if (foot && t == 0)
				for (int dx = -1; dx <= 1; dx += 2)
					for (int dz = -1; dz <= 1; dz += 2)
						put(x + dx, y, z + dz, flare);
		}
		// Styles 0 to 2 set a block inside the core halfway up; style 3 sets one at y0 + 1
		// instead.
		int mid = y0 + hgt / 2;
		// style-specific details
		switch (style) {
			case 0 -> put(x, mid, z, Blocks.f_50701_.m_49966_());
			case 1 -> {
				// hanging lanterns near the top
				for (Direction d : Direction.Plane.HORIZONTAL) {
					if (hash(x, d.ordinal(), z) % 2 == 0)
						put(x + d.m_122429_(), top - 3, z + d.m_122431_(),
								Blocks.f_50682_.m_49966_().m_61124_(LanternBlock.f_153459_, true));
				}
				put(x, mid, z, Blocks.f_50692_.m_49966_());
			}
			case 2 -> {
				for (Direction d : Direction.Plane.HORIZONTAL)
					if (hash(x, d.ordinal(), z) % 3 == 0)
						put(x + d.m_122429_(), y0 + 2, z + d.m_122431_(), Blocks.f_50654_.m_49966_());
				put(x, mid, z, Blocks.f_50712_.m_49966_());
			}
			default -> {
				// lit campfires around the base
				put(x, y0 + 1, z, Blocks.f_50450_.m_49966_());
				for (Direction d : Direction.Plane.HORIZONTAL)
					put(x + d.m_122429_(), y0, z + d.m_122431_(),
							Blocks.f_50683_.m_49966_().m_61124_(CampfireBlock.f_51227_, true));
			}
		}
	}

	// deeper floors loot deeper
	String table(int floor) {
		// Floors 1..2 get common, 3..4 rich and 5..6 deep; mage rooms and pit landings name their
		// tables directly.
		return floor <= 2 ? "hellcastle_common" : (floor <= 4 ? "hellcastle_rich" : "hellcastle_deep");
	}

	// one chest, sometimes a second, a centre block and a ceiling corner block
	void lootRoom(int floor, int x0, int y0, int z0) {
		// x0, z0 is the corner of a 9 by 9 area: the chests sit at x0 + 1 and x0 + 7 on the middle
		// row z0 + 4, three blocks either side of the centre.
		chest(x0 + 1, y0, z0 + 4, Direction.EAST, table(floor));
		if ((hash(x0, floor, z0) & 1) == 0)
			chest(x0 + 7, y0, z0 + 4, Direction.WEST, table(floor));
		put(x0 + 4, y0, z0 + 4, Blocks.f_50706_.m_49966_());
		put(x0 + 1, y0 + 3, z0 + 1, Blocks.f_50033_.m_49966_());
	}

	// spawner whose mob pool gets harder with depth, with corner posts
	void mobRoom(int floor, int x0, int y0, int z0) {
		String[][] pools = {
				{"minecraft:magma_cube", "minecraft:blaze"},
				{"minecraft:blaze", "minecraft:magma_cube", "minecraft:wither_skeleton"},
				{"minecraft:wither_skeleton", "minecraft:blaze"},
				{"minecraft:wither_skeleton", "minecraft:piglin_brute"},
				{"minecraft:piglin_brute", "spiders_titanfall:syndicate", "minecraft:wither_skeleton"},
				{"spiders_titanfall:syndicate", "spiders_titanfall:summon_dragonate"}};
		// The pool index is clamped to the last entry; the entity id is looked up in the Forge
		// registry, and an id it does not know leaves the spawner without a type set.
		String[] pool = pools[Math.min(floor - 1, pools.length - 1)];
		String id = pool[(int) (hash(x0, y0, z0) % pool.length)];
		// Base block under the spawner at the centre cell x0 + 4, z0 + 4.
		put(x0 + 4, y0, z0 + 4, Blocks.f_50735_.m_49966_());
		var sp = origin.m_7918_(x0 + 4, y0 + 1, z0 + 4);
		if (box.m_71051_(sp)) {
			level.m_7731_(sp, Blocks.f_50085_.m_49966_(), 2);
			EntityType<?> type = ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation(id));
			if (type != null && level.m_7702_(sp) instanceof SpawnerBlockEntity be)
				be.m_252803_(type, level.m_213780_());
		}
		// corner posts, with different blocks set beneath them
		for (int s = 0; s < 4; s++)
			put(x0 + (s % 2 == 0 ? 1 : 7), y0, z0 + (s < 2 ? 1 : 7), Blocks.f_50084_.m_49966_());
		// The posts stand at (1, 1), (7, 1), (1, 7) and (7, 7) of the area, and the floor under
		// each is replaced.
		for (int s = 0; s < 4; s++)
			put(x0 + (s % 2 == 0 ? 1 : 7), y0 - 1, z0 + (s < 2 ? 1 : 7), Blocks.f_50136_.m_49966_());
	}

	// ---------- 6. Gatehouse doorway ----------

	void doorway() {
		// The opening is 9 wide and full up to y 7, then narrows to |x| ≤ 3, 2, 1 on y 8, 9, 10.
		// It is cleared on z -3, -1 and 0, through the front wall and the hall's front shell, with
		// the gate block at z -2.
		for (int x = -4; x <= 4; x++)
			for (int y = 0; y <= 10; y++) {
				boolean arch = y < 8 || Math.abs(x) <= 3 - (y - 8);
				if (!arch)
					continue;
				put(x, y, -3, Blocks.f_50016_.m_49966_());
				put(x, y, -2, HellCastle.GATE.m_49966_());
				put(x, y, -1, Blocks.f_50016_.m_49966_());
				put(x, y, 0, Blocks.f_50016_.m_49966_());
			}
		// Jambs at x ±5, a lintel at y 11 and a sill at y -2 frame the opening across z -4..0.
		for (int sx : new int[]{-5, 5}) {
			for (int y = -1; y <= 11; y++)
				for (int z = -4; z <= 0; z++)
					put(sx, y, z, wall(sx, y, z));
		}
		for (int x = -5; x <= 5; x++)
			for (int z = -4; z <= 0; z++) {
				put(x, 11, z, wall(x, 11, z));
				put(x, -2, z, wall(x, -2, z));
			}
	}

	// ---------- 7. Arena floor mosaic ----------

	// mosaic tile; with lava set, the base block is swapped for lava
	BlockState mosaic(int x, int z, boolean lava) {
		BlockState m = mosaicBase(x, z);
		// Only the base block is swapped, so diamond lines, dashed axes and the m 4 and 5 bands
		// change while the accents stay.
		return (lava && m.m_60713_(Blocks.f_50543_)) ? Blocks.f_49991_.m_49966_() : m;
	}

	BlockState mosaicBase(int x, int z) {
		// dx, dz (0..3) are distances from the centre of a repeating 6-block cell, shifted 3 in x;
		// m = 6 - dx - dz is 6 at a cell centre and 0 at its corners. Example: x 0, z 3 gives dx =
		// |floorMod(-3, 6) - 3| = 0 and dz 0, a centre cell.
		int dx = Math.abs(Math.floorMod(x - 3, 6) - 3), dz = Math.abs(Math.floorMod(z, 6) - 3);
		int m = 6 - dx - dz;
		// D is the Manhattan distance from the pattern origin, so D % 12 == 0 traces concentric
		// diamonds 12 apart, including the origin itself.
		int D = Math.abs(x) + Math.abs(z);
		// diamond lines every 12 blocks and dashed lines along the axes use
		// the base block
		if (D % 12 == 0 || x == 0 && Math.abs(z) % 2 == 0 || z == 0 && Math.abs(x) % 2 == 0)
			return Blocks.f_50543_.m_49966_();
		if (dx == 0 && dz == 0)
			return Blocks.f_50701_.m_49966_();
		if (dx == 3 && dz == 3)
			return Blocks.f_50450_.m_49966_();
		return switch (m) {
			case 1 -> (x + z & 1) == 0 ? Blocks.f_50706_.m_49966_() : Blocks.f_50505_.m_49966_();
			case 2 -> Blocks.f_50452_.m_49966_();
			case 3 -> (x + z & 1) == 0 ? Blocks.f_50505_.m_49966_() : Blocks.f_50494_.m_49966_();
			case 4, 5 -> Blocks.f_50543_.m_49966_();
			default -> Blocks.f_50288_.m_49966_();
		};
	}
}
