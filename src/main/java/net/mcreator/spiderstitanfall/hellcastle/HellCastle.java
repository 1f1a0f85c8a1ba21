/*
 * Registers the Hellcastle's blocks, items, structure type and piece type on the mod bus, adds the
 * items to the mod's creative tab, and handles opening its gate. Every static field stays null
 * until register runs, and the item pass wraps the block fields, so the block pass must already
 * have filled them. Using a keyhole while holding a key calls openGate, which flood-fills and
 * removes nearby gate blocks. During world generation Castle picks a spot from sampled surface
 * heights and emits one Piece, which stores its center and hands the building work to
 * HellCastleBuilder.
 */
package net.mcreator.spiderstitanfall.hellcastle;

import com.mojang.serialization.Codec;

import java.util.ArrayDeque;
import java.util.HashSet;
import java.util.Optional;
import java.util.Set;

import net.mcreator.spiderstitanfall.init.SpidersTitanfallModTabs;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.StainedGlassBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructurePiece;
import net.minecraft.world.level.levelgen.structure.StructureType;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceSerializationContext;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceType;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.RegisterEvent;

/**
 * The Hellcastle: its unbreakable blocks and their items, the key-opened gate,
 * and the structure type and piece that generate it.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public final class HellCastle {
	/**
	 * Only static members are used, so instances are never created.
	 */
	private HellCastle() {
	}

	/**
	 * Every block, item, structure type and piece type shares the spiders_titanfall namespace.
	 */
	static ResourceLocation id(String n) {
		return new ResourceLocation("spiders_titanfall", n);
	}

	// ---- blocks & items ----
	public static Block GATE, KEYHOLE, BRICKS, GLASS, BLACK_BRICKS, CRACKED_BRICKS, FLESH_BRICKS;
	/**
	 * Each block item is registered under the same path as its block, so a block and its item pair
	 * up by name.
	 */
	public static Item KEY, GATE_ITEM, KEYHOLE_ITEM, BRICKS_ITEM, GLASS_ITEM,
			BLACK_BRICKS_ITEM, CRACKED_BRICKS_ITEM, FLESH_BRICKS_ITEM;

	// ---- structure bits ----
	public static StructureType<Castle> TYPE;
	public static StructurePieceType PIECE;

	/** One registration pass on the mod bus wires everything above. */
	@SubscribeEvent
	public static void register(RegisterEvent e) {
		// Hardness -1 makes each of these blocks unbreakable in survival, and the high second
		// value makes it resist explosions.
		e.register(Registries.f_256747_, h -> {
			GATE = new Block(Block.Properties.m_60926_(Blocks.f_50183_)
					.m_60913_(-1, 3600000).m_222994_().m_60918_(SoundType.f_56728_));
			// unbreakable keyhole: using it with a key clears the nearby gate
			KEYHOLE = new Block(Block.Properties.m_60926_(Blocks.f_50734_)
					.m_60913_(-1, 3600000).m_222994_().m_60953_(s -> 6)) {
				@Override
				public InteractionResult m_6227_(BlockState s, Level lvl, BlockPos pos, Player p,
						InteractionHand hand, BlockHitResult hit) {
					// Only the stack in the hand that was used counts, so a key held in the other
					// hand is ignored.
					ItemStack held = p.m_21120_(hand);
					// When the held item is not a key, the hint appears only on the server and
					// goes to the action bar. The result is SUCCESS on the client and CONSUME on
					// the server.
					if (!held.m_150930_(KEY)) {
						if (!lvl.f_46443_)
							p.m_5661_(Component.m_237113_("\u00a76The keyhole waits for a \u00a7cHellcastle Key\u00a76."),
									true);
						return InteractionResult.m_19078_(lvl.f_46443_);
					}
					// The client stops here, so the gate is opened and the key is spent only on
					// the server.
					if (lvl.f_46443_)
						return InteractionResult.SUCCESS;
					// If no gate is found, openGate returns false and the key is kept. Otherwise
					// one key is used unless the player is in creative mode.
					if (!openGate((ServerLevel) lvl, pos))
						p.m_5661_(Component.m_237113_("§7The gate is already open."), true);
					else if (!p.m_150110_().f_35937_)
						held.m_41774_(1);
					return InteractionResult.CONSUME;
				}
			};
			BRICKS = new Block(Block.Properties.m_60926_(Blocks.f_50197_)
					.m_60913_(-1, 3600000).m_222994_());
			h.register(id("hellcastle_bricks"), BRICKS);
			GLASS = new StainedGlassBlock(DyeColor.RED,
					Block.Properties.m_60926_(Blocks.f_50214_).m_60913_(-1, 3600000).m_222994_());
			h.register(id("hellcastle_glass"), GLASS);
			BLACK_BRICKS = new Block(Block.Properties.m_60926_(Blocks.f_50735_)
					.m_60913_(-1, 3600000).m_222994_());
			h.register(id("hellcastle_black_bricks"), BLACK_BRICKS);
			CRACKED_BRICKS = new Block(Block.Properties.m_60926_(Blocks.f_50713_)
					.m_60913_(-1, 3600000).m_222994_());
			h.register(id("hellcastle_cracked_bricks"), CRACKED_BRICKS);
			FLESH_BRICKS = new Block(Block.Properties.m_60926_(Blocks.f_50197_)
					.m_60913_(-1, 3600000).m_222994_());
			h.register(id("hellcastle_flesh_bricks"), FLESH_BRICKS);
			h.register(id("hellcastle_gate"), GATE);
			h.register(id("hellcastle_keyhole"), KEYHOLE);
		});

		e.register(Registries.f_256913_, h -> {
			// Keys stack to 16, have epic rarity and are fire resistant. The display name is fixed
			// rather than coming from a translation key.
			KEY = new Item(new Item.Properties()
					.m_41487_(16).m_41497_(Rarity.EPIC).m_41486_()) {
				@Override
				public Component m_7626_(ItemStack s) {
					return Component.m_237113_("Hellcastle Dungeon Key");
				}
			};
			GATE_ITEM = named(GATE, "Hellcastle Gate");
			KEYHOLE_ITEM = named(KEYHOLE, "Hellcastle Keyhole");
			BRICKS_ITEM = named(BRICKS, "Hellcastle Bricks");
			h.register(id("hellcastle_bricks"), BRICKS_ITEM);
			GLASS_ITEM = named(GLASS, "Hellcastle Glass");
			h.register(id("hellcastle_glass"), GLASS_ITEM);
			BLACK_BRICKS_ITEM = named(BLACK_BRICKS, "Hellcastle Black Bricks");
			h.register(id("hellcastle_black_bricks"), BLACK_BRICKS_ITEM);
			CRACKED_BRICKS_ITEM = named(CRACKED_BRICKS, "Cracked Hellcastle Bricks");
			h.register(id("hellcastle_cracked_bricks"), CRACKED_BRICKS_ITEM);
			FLESH_BRICKS_ITEM = named(FLESH_BRICKS, "Flesh-Grown Hellcastle Bricks");
			h.register(id("hellcastle_flesh_bricks"), FLESH_BRICKS_ITEM);
			h.register(id("hellcastle_key"), KEY);
			h.register(id("hellcastle_gate"), GATE_ITEM);
			h.register(id("hellcastle_keyhole"), KEYHOLE_ITEM);
		});

		e.register(Registries.f_256938_, h -> {
			// The structure type only supplies the codec that Castle uses for its settings.
			TYPE = () -> Castle.CODEC;
			h.register(id("hellcastle"), TYPE);
		});
		e.register(Registries.f_256786_, h -> {
			// Rebuilds a saved piece from its tag. The context argument is ignored.
			PIECE = (ctx, t) -> new Piece(t);
			h.register(id("hellcastle_piece"), PIECE);
		});
	}

	/** BlockItem with a fixed display name. */
	static Item named(Block b, final String name) {
		return new BlockItem(b, new Item.Properties()) {
			@Override
			public Component m_7626_(ItemStack s) {
				return Component.m_237113_(name);
			}
		};
	}

	/** Adds Hellcastle entries to the mod creative tab declared in SpidersTitanfallModTabs. */
	@SubscribeEvent
	public static void tab(BuildCreativeModeTabContentsEvent e) {
		// Other tabs are left alone. This tab receives the key and then the seven block items, in
		// this order.
		if (e.getTabKey() == SpidersTitanfallModTabs.SPIDERS_TITANFALL.getKey()) {
			e.m_246326_(KEY);
			e.m_246326_(GATE_ITEM);
			e.m_246326_(KEYHOLE_ITEM);
			e.m_246326_(BRICKS_ITEM);
			e.m_246326_(GLASS_ITEM);
			e.m_246326_(BLACK_BRICKS_ITEM);
			e.m_246326_(CRACKED_BRICKS_ITEM);
			e.m_246326_(FLESH_BRICKS_ITEM);
		}
	}

	/** Flood-fill connected gate blocks around the keyhole and clear them. */
	static boolean openGate(ServerLevel level, BlockPos kp) {
		Set<BlockPos> seen = new HashSet<>();
		ArrayDeque<BlockPos> queue = new ArrayDeque<>();
		// Checks the 7×7×7 cube around the keyhole, which is 343 positions. immutable() is needed
		// because betweenClosed reuses a single mutable position, so storing it directly would
		// fill the queue with one changing object.
		for (BlockPos np : BlockPos.m_121940_(kp.m_7918_(-3, -3, -3), kp.m_7918_(3, 3, 3)))
			if (level.m_8055_(np).m_60713_(GATE))
				queue.add(np.m_7949_());
		// The search stops once 400 blocks have been collected. This stops a very large gate
		// network from being walked without end, and at most 400 blocks are removed.
		while (!queue.isEmpty() && seen.size() < 400) {
			BlockPos p = queue.poll();
			// A position can be queued more than once before it is handled, and seen.add skips the
			// repeats.
			if (!seen.add(p))
				continue;
			for (Direction d : Direction.values())
				if (level.m_8055_(p.m_121945_(d)).m_60713_(GATE) && !seen.contains(p.m_121945_(d)))
					queue.add(p.m_121945_(d));
		}
		// An empty result means no gate block lay within 3 blocks of the keyhole, which the
		// keyhole reports as already open.
		if (seen.isEmpty())
			return false;
		for (BlockPos p : seen) {
			// Flag 3 updates neighbours and sends the change to clients.
			level.m_7731_(p, Blocks.f_50016_.m_49966_(), 3);
			level.m_8767_(ParticleTypes.f_123755_, p.m_123341_() + 0.5, p.m_123342_() + 0.5,
					p.m_123343_() + 0.5, 2, 0.3, 0.3, 0.3, 0.01);
		}
		level.m_5594_(null, kp, SoundEvents.f_12056_, SoundSource.BLOCKS, 3f, 0.4f);
		level.m_5594_(null, kp, SoundEvents.f_11794_, SoundSource.BLOCKS, 3f, 0.5f);
		level.m_5594_(null, kp, SoundEvents.f_12554_, SoundSource.BLOCKS, 1.5f, 0.5f);
		return true;
	}

	/**
	 * The Hellcastle structure: placed only where the sampled surface is flat enough
	 * and the underground part stays above the world's minimum height.
	 */
	public static class Castle extends Structure {
		public static final Codec<Castle> CODEC = m_226607_(Castle::new);

		public Castle(Structure.StructureSettings s) {
			super(s);
		}

		@Override
		protected Optional<Structure.GenerationStub> m_214086_(Structure.GenerationContext ctx) {
			// The chunk's block coordinates serve as the castle's anchor in x and z.
			ChunkPos cp = ctx.f_226628_();
			int x = cp.m_151390_(), z = cp.m_151393_();
			ChunkGenerator cg = ctx.f_226622_();
			cg.m_223235_(x, z, Heightmap.Types.WORLD_SURFACE_WG, ctx.f_226629_(), ctx.f_226624_());
			int lo = 999, hi = -999;
			// Samples a grid of 3 x positions (-12, 0, 12) by 5 z positions (-10, 5, 20, 35, 50),
			// giving 15 surface heights. The z range leans forward, matching the piece's box,
			// which reaches 130 blocks ahead but only 22 behind.
			for (int dx = -12; dx <= 12; dx += 12)
				for (int dz = -10; dz <= 50; dz += 15) {
					int y2 = cg.m_223235_(x + dx, z + dz, Heightmap.Types.WORLD_SURFACE_WG,
							ctx.f_226629_(), ctx.f_226624_());
					lo = Math.min(lo, y2);
					hi = Math.max(hi, y2);
				}
			int floor = lo - 120;
			// The site is rejected if the heights differ by more than 10, or if the underground
			// floor 120 blocks below the lowest sample would come within 4 of the world minimum.
			// For example, with a minimum of -64, lo = 60 gives a floor of -60, which passes,
			// while lo = 55 gives -65, which fails.
			if (hi - lo > 10 || floor < ctx.f_226629_().m_141937_() + 4)
				return Optional.empty();
			// The anchor sits at the lowest sampled height, so higher samples end up above the
			// castle's base.
			final BlockPos at = new BlockPos(x, lo, z);
			return Optional.of(new Structure.GenerationStub(at, b -> b.m_142679_(new Piece(at))));
		}

		@Override
		public StructureType<?> m_213658_() {
			return TYPE;
		}
	}

	/** The single piece holding the whole Hellcastle. */
	public static class Piece extends StructurePiece {
		final BlockPos center;

		Piece(BlockPos center) {
			// The box spans 157 blocks in x, reaches 120 below and 56 above the center, and runs
			// from 22 behind to 130 ahead in z. The box must hold the whole building, or the
			// chunks it touches won't call the build.
			super(PIECE, 0, new BoundingBox(center.m_123341_() - 78, center.m_123342_() - 120,
					center.m_123343_() - 22, center.m_123341_() + 78, center.m_123342_() + 56,
					center.m_123343_() + 130));
			this.center = center;
		}

		public Piece(CompoundTag t) {
			super(PIECE, t);
			// Restores the center from the cx/cy/cz ints written by the save method. The bounding
			// box itself comes back through the super constructor.
			this.center = new BlockPos(t.m_128451_("cx"), t.m_128451_("cy"), t.m_128451_("cz"));
		}

		@Override
		protected void m_183620_(StructurePieceSerializationContext c, CompoundTag t) {
			t.m_128405_("cx", center.m_123341_());
			t.m_128405_("cy", center.m_123342_());
			t.m_128405_("cz", center.m_123343_());
		}

		@Override
		public void m_213694_(WorldGenLevel level, StructureManager sm, ChunkGenerator cg,
				RandomSource r, BoundingBox ck, ChunkPos cp, BlockPos p) {
			// Runs once for each chunk the box overlaps. The chunk's box ck is passed to the
			// builder, and the random source and reference position are not used.
			new HellCastleBuilder(level, ck, center).build();
		}
	}
}
