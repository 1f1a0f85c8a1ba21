package net.mcreator.spiderstitanfall.worldgenx;

import net.mcreator.spiderstitanfall.init.SpidersTitanfallModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.LegacyRandomSource;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.minecraft.world.level.levelgen.synth.SimplexNoise;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.RegisterEvent;

/**
 * Floating island generator. Each 112-block "cell" (multiple of 16,
 * so chunk-aligned) hashes to at most one deterministic island site; island
 * footprint and heightfield are derived from position alone, so every chunk
 * an island touches rebuilds its own slice identically and the slices meet
 * at the seams. Blob shape = distance-to-center dome + 2D simplex
 * bumps (top) and hanging crags (underside), carved with seed-derived
 * SimplexNoise. Surface: midnight grass over mud over dark stone, with the
 * midnight/black forest tree features placed on the crown.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class FloatingIslandFeature extends Feature<NoneFeatureConfiguration> {
	/**
	 * Registry name; the feature is registered once on the mod bus under this id.
	 */
	public static final ResourceLocation ID = new ResourceLocation("spiders_titanfall", "floating_island");
	/**
	 * 112 is 7 chunks wide, so cell borders always fall on chunk borders.
	 */
	public static final int CELL = 112;
	public static final float ISLAND_CHANCE = 0.55F;
	public static final int NORMAL_MIN = 8;
	public static final int NORMAL_MAX = 14;
	public static final int LARGE_MIN = 18;
	public static final int LARGE_MAX = 28;
	public static final int HUGE_MIN = 32;
	public static final int HUGE_MAX = 44;
	public static final float LARGE_CHANCE = 0.25F;
	public static final float HUGE_CHANCE = 0.07F;
	public static final int MIN_Y = 150;
	public static final int MAX_Y = 205;

	@SubscribeEvent
	public static void register(RegisterEvent event) {
		event.register(Registries.f_256833_, helper -> helper.register(ID, new FloatingIslandFeature()));
	}

	public FloatingIslandFeature() {
		super(NoneFeatureConfiguration.f_67815_);
	}

	private record Island(int cx, int y, int cz, int radius, int depth, long seed) {
	}

	// Deterministic site for a cell: same on every chunk touched.
	private static Island islandFor(long worldSeed, int cellX, int cellZ) {
		// The site depends only on world seed and cell coordinates, so every chunk in range
		// recomputes the same island. The int cell indices are widened to long by the long
		// multipliers.
		long seed = worldSeed ^ (cellX * 341873128712L + cellZ * 132897987541L) ^ 0x5A17F1E5L;
		RandomSource r = RandomSource.m_216335_(seed);
		// This draw order fixes every island's layout for a given world seed. Adding, removing or
		// reordering draws moves all islands.
		if (r.m_188501_() > 0.55F) // ~45% of cells are open sky
			return null;
		int radius;
		float roll = r.m_188501_();
		// Size tiers: most shelves are small/normal, occasional big landmass,
		// rare huge island.
		if (roll < 0.07F) // huge (~7%)
			radius = 32 + r.m_188503_(13); // 32-44
		else if (roll < 0.32F) // large (~25%)
			radius = 18 + r.m_188503_(11); // 18-28
		else // normal (~68%)
			radius = 8 + r.m_188503_(7); // 8-14
		// A 4-block pad beyond the radius keeps the footprint inside its own cell. Radius 10 gives
		// margin 14, so the centre lands 14-97 blocks into the cell.
		int margin = radius + 4;
		// At the largest radius (44) the span is 112 - 96 = 16, so the bound stays positive.
		int cx = cellX * CELL + margin + r.m_188503_(Math.max(1, CELL - 2 * margin));
		int cz = cellZ * CELL + margin + r.m_188503_(Math.max(1, CELL - 2 * margin));
		// Big islands sit a touch lower (heavier) but still floating.
		int y = 150 + r.m_188503_(56) + (radius > 30 ? -10 : 0); // 150-205
		// Depth is 0.8x-1.3x the radius, truncated. Radius 20 gives 16-25.
		int depth = (int) (radius * (0.8 + r.m_188501_() * 0.5));
		// Only the huge tier exceeds radius 30, so huge islands sit at y 140-195 rather than
		// 150-205.
		return new Island(cx, y, cz, radius, depth, seed);
	}

	@Override
	public boolean m_142674_(net.minecraft.world.level.levelgen.feature.FeaturePlaceContext<NoneFeatureConfiguration> ctx) {
		WorldGenLevel level = ctx.m_159774_();
		long worldSeed = level.m_7328_();
		// Clearing the low 4 bits floors to the chunk origin, also for negative x (-5 becomes
		// -16).
		int minX = (ctx.m_159777_().m_123341_() >> 4) << 4;
		int minZ = (ctx.m_159777_().m_123343_() >> 4) << 4;
		int maxR = 44 + 8; // generous padding for the largest solid island
		// floorDiv keeps negative coordinates in the correct cell. Every cell within 52 blocks of
		// the chunk is checked.
		int cellX0 = Math.floorDiv(minX - maxR, CELL);
		int cellX1 = Math.floorDiv(minX + 15 + maxR, CELL);
		int cellZ0 = Math.floorDiv(minZ - maxR, CELL);
		int cellZ1 = Math.floorDiv(minZ + 15 + maxR, CELL);
		boolean any = false;
		for (int gx = cellX0; gx <= cellX1; gx++) {
			for (int gz = cellZ0; gz <= cellZ1; gz++) {
				Island is = islandFor(worldSeed, gx, gz);
				if (is == null)
					continue;
				// The +3 pad covers the noisy rim, which can reach a little past the radius.
				if (is.cx() + is.radius() + 3 < minX || is.cx() - is.radius() - 3 > minX + 15
						|| is.cz() + is.radius() + 3 < minZ || is.cz() - is.radius() - 3 > minZ + 15)
					continue; // no footprint touches this chunk
				// Non-short-circuit |= so build always runs, even after an earlier island has
				// placed blocks.
				any |= build(ctx, is, minX, minZ);
			}
		}
		return any;
	}

	private boolean build(net.minecraft.world.level.levelgen.feature.FeaturePlaceContext<NoneFeatureConfiguration> ctx, Island is, int minX, int minZ) {
		WorldGenLevel level = ctx.m_159774_();
		// Noise is seeded from the island and sampled at world x/z, so adjacent chunks get
		// matching heights at the seams.
		SimplexNoise noise = new SimplexNoise(new LegacyRandomSource(is.seed()));
		BlockState grass = ((Block) SpidersTitanfallModBlocks.MUDDY_MIDNIGHT_GRASS.get()).m_49966_();
		BlockState mud = Blocks.f_220864_.m_49966_();
		BlockState stone = ((Block) SpidersTitanfallModBlocks.DARK_STONE.get()).m_49966_();
		// Radius 8 gives 1.5 and radius 40 gives 0.3, so noise features stretch with island size.
		double scale = 12.0 / is.radius(); // roughly constant blob detail across sizes
		boolean placed = false;
		for (int x = minX; x < minX + 16; x++) {
			for (int z = minZ; z < minZ + 16; z++) {
				int dx = x - is.cx(), dz = z - is.cz();
				double edge = is.radius() * (0.85 + 0.18 * noise.m_75464_(x * 0.06 * scale, z * 0.06 * scale));
				double d = Math.sqrt(dx * dx + dz * dz);
				if (d > edge)
					continue;
				double u = d / edge; // 0 center .. 1 rim
				double dome = 1.0 - u * u; // parabolic crown
				double hillAmp = 2.2 + is.radius() * 0.08;
				// At the rim the dome is 0, so top equals the island's base y. Radius 20 gives
				// hill amplitude 3.8.
				int top = is.y() + (int) Math.round(hillAmp * noise.m_75464_(x * 0.07 * scale + 100, z * 0.07 * scale) * dome + 1.5 * dome);
				double hang = is.depth() * Math.pow(dome, 0.9)
						+ (1.5 + is.radius() * 0.05) * noise.m_75464_(x * 0.08 * scale, z * 0.08 * scale + 50) * dome;
				// The column is always at least 3 blocks tall. Hang is clamped so negative noise
				// cannot raise the bottom above the top.
				int bottom = top - 2 - (int) Math.round(Math.max(0, hang));
				for (int y = bottom; y <= top; y++) {
					// Top block is grass, the next 3 are mud, and the rest is stone. A 3-block rim
					// column is grass over two mud.
					BlockState s = y == top ? grass : (y >= top - 3 ? mud : stone);
					level.m_7731_(new BlockPos(x, y, z), s, 2);
					placed = true;
				}
			}
		}
		// Trees on the crown
		Registry<ConfiguredFeature<?, ?>> trees = level.m_9598_().m_175515_(Registries.f_256911_);
		// A separate generator from the island seed, so every chunk replays the same tree list.
		RandomSource tr = RandomSource.m_216335_(is.seed() * 31L + 7L);
		// Tree density scales with island area (bigger shelf = more forest).
		int count = 2 + (int) (is.radius() * is.radius() / 40.0);
		for (int i = 0; i < count; i++) {
			// The square root spreads points evenly over the disc. The 0.7 factor keeps trees off
			// the thin rim.
			double a = tr.m_188500_() * Math.PI * 2, r = Math.sqrt(tr.m_188500_()) * is.radius() * 0.7;
			int x = is.cx() + (int) Math.round(Math.cos(a) * r), z = is.cz() + (int) Math.round(Math.sin(a) * r);
			// Drawn before the ownership check so the sequence stays aligned in every chunk.
			// Moving it after the continue would shift later trees per chunk.
			long treeSeed = tr.m_188505_();
			if (x < minX || x >= minX + 16 || z < minZ || z >= minZ + 16)
				continue; // owned by the chunk it sits in
			// Find this column's grass surface so trees never plant mid-air.
			int surfaceY = Integer.MIN_VALUE;
			// Scans y+12 down to y-7 for grass with air above. This runs after the block loop, so
			// this chunk's columns already exist.
			for (int y = is.y() + 12; y > is.y() - 8; y--) {
				BlockPos p = new BlockPos(x, y, z);
				if (level.m_8055_(p).m_60713_(grass.m_60734_()) && level.m_46859_(p.m_7494_())) {
					surfaceY = y;
					break;
				}
			}
			if (surfaceY == Integer.MIN_VALUE)
				continue;
			BlockPos p = new BlockPos(x, surfaceY, z);
			// A biome whose key path contains "black" gets the black forest tree. No key falls
			// back to the midnight tree.
			String name = level.m_204166_(p).m_203543_().map(k -> k.m_135782_().m_135815_()).orElse("").contains("black") ? "black_forest_tree" : "midnight_forest_tree";
			ConfiguredFeature<?, ?> tree = trees.m_7745_(new ResourceLocation("spiders_titanfall", name));
			// An unregistered tree feature is skipped silently.
			if (tree != null)
				tree.m_224953_(level, ctx.m_159775_(), RandomSource.m_216335_(treeSeed), p.m_7494_());
		}
		return placed;
	}
}
