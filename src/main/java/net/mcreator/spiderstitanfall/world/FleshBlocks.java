/*
 * Registers two blocks and their items on the mod event bus, then lists both items in the mod's
 * creative tab. In register, the block lambda fills FLESH and HANGING and the item lambda reads
 * those fields, so the block pass must run before the item pass. HangingFlesh keeps its TIP flag
 * in step with the block below: placement sets it, shape updates refresh it or drop the link to
 * air, and the display tick spawns particles only while it is true.
 */
package net.mcreator.spiderstitanfall.world;

import net.mcreator.spiderstitanfall.init.SpidersTitanfallModTabs;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.RegisterEvent;

import org.joml.Vector3f;

// ---------------------------------------------------------------------------------------------
// Two flesh blocks:
//
//   FLESH         — a plain solid flesh block.
//   HANGING       — a thin, climbable strand of flesh that hangs from the block above it. The
//                   lowest link of a strand is the tip and drips red particles. It breaks when
//                   nothing holds it up any more.
// ---------------------------------------------------------------------------------------------

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public final class FleshBlocks {
	private FleshBlocks() {
	}

	/**
	 * Builds a key in the spiders_titanfall namespace; block and item pass the same name, so each
	 * item shares its block's key.
	 */
	static ResourceLocation id(String name) {
		return new ResourceLocation("spiders_titanfall", name);
	}

	/**
	 * Null until the block lambda in register runs; the item lambda and FleshPillarFeature read
	 * these fields afterwards.
	 */
	public static Block FLESH;
	public static Block HANGING;

	public static Item FLESH_ITEM;
	public static Item HANGING_ITEM;

	/**
	 * Shared by both blocks; the two floats are the volume and pitch passed to the SoundType
	 * constructor.
	 */
	static final SoundType SQUISH = new SoundType(1f, 0.8f,
			SoundEvents.f_12389_, SoundEvents.f_215712_,
			SoundEvents.f_12392_, SoundEvents.f_12391_, SoundEvents.f_215709_);

	@SubscribeEvent
	public static void register(RegisterEvent event) {
		event.register(Registries.f_256747_, helper -> {
			FLESH = new Block(BlockBehaviour.Properties.m_284310_()
					.m_284180_(MapColor.f_283913_)
					.m_60978_(0.8f)
					.m_60918_(SQUISH));
			HANGING = new HangingFlesh(BlockBehaviour.Properties.m_284310_()
					.m_284180_(MapColor.f_283913_)
					.m_60910_()
					.m_60966_()
					.m_60918_(SQUISH)
					.m_60955_()
					.m_60977_());

			helper.register(id("flesh_block"), FLESH);
			helper.register(id("hanging_flesh"), HANGING);
		});
		// Runs after the block pass, so FLESH and HANGING are already set when they are wrapped
		// into items here.
		event.register(Registries.f_256913_, helper -> {
			FLESH_ITEM = named(FLESH, "Flesh Block");
			HANGING_ITEM = named(HANGING, "Hanging Flesh");
			helper.register(id("flesh_block"), FLESH_ITEM);
			helper.register(id("hanging_flesh"), HANGING_ITEM);
		});
	}

	/**
	 * Anonymous BlockItem whose name is the given literal text for every stack.
	 */
	static Item named(Block block, String name) {
		return new BlockItem(block, new Item.Properties()) {
			@Override
			public Component m_7626_(ItemStack stack) {
				return Component.m_237113_(name);
			}
		};
	}

	@SubscribeEvent
	public static void tab(BuildCreativeModeTabContentsEvent event) {
		// Adds nothing unless the event's tab key is the same object as the mod tab's key; flesh
		// is listed before hanging flesh.
		if (event.getTabKey() == SpidersTitanfallModTabs.SPIDERS_TITANFALL.getKey()) {
			event.m_246326_(FLESH_ITEM);
			event.m_246326_(HANGING_ITEM);
		}
	}

	// -----------------------------------------------------------------------------------------
	// Hanging flesh. TIP is true on the lowest link of a strand and is kept up to date as the
	// block below changes. The shape is a narrow column, and the block works as a ladder.
	// -----------------------------------------------------------------------------------------
	public static class HangingFlesh extends Block {
		public static final BooleanProperty TIP = BooleanProperty.m_61465_("tip");
		/**
		 * Spans pixels 3 to 13 in x and z over the full height, giving a 10-pixel-wide column
		 * centred in the block.
		 */
		static final VoxelShape SHAPE = m_49796_(3, 0, 3, 13, 16, 13);

		public HangingFlesh(BlockBehaviour.Properties props) {
			super(props);
			// With no placement context a new state counts as a tip, which matches a single link
			// with nothing below it.
			m_49959_(f_49792_.m_61090_().m_61124_(TIP, true));
		}

		@Override
		protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
			builder.m_61104_(TIP);
		}

		@Override
		public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) {
			return SHAPE;
		}

		@Override
		public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) {
			// A link is held up either by another link directly above, so strands can chain, or by
			// a block whose downward-facing side passes the face check.
			BlockState above = level.m_8055_(pos.m_7494_());
			return above.m_60713_(this) || above.m_60783_(level, pos.m_7494_(), Direction.DOWN);
		}

		@Override
		public BlockState m_5573_(BlockPlaceContext ctx) {
			// Tip is the negation of "block below is hanging flesh": placing under an existing
			// link gives TIP=true, placing above one gives TIP=false.
			return m_49966_().m_61124_(TIP, !ctx.m_43725_().m_8055_(ctx.m_8083_().m_7495_()).m_60713_(this));
		}

		@Override
		public BlockState m_7417_(BlockState state, Direction facing, BlockState facingState,
				LevelAccessor level, BlockPos pos, BlockPos facingPos) {
			// Each link's support depends on the link above it, so removing an upper link turns
			// the next link to air on its update, and that repeats down the whole strand.
			if (!m_7898_(state, level, pos))
				return Blocks.f_50016_.m_49966_();
			// Recomputed on every shape update, so adding or removing a link below flips this
			// link's TIP.
			return state.m_61124_(TIP, !level.m_8055_(pos.m_7495_()).m_60713_(this));
		}

		@Override
		public boolean isLadder(BlockState state, LevelReader level, BlockPos pos, LivingEntity entity) {
			return true;
		}

		@Override
		public void m_214162_(BlockState state, Level level, BlockPos pos, RandomSource random) {
			// Only tips drip, and only on one tick in six (nextInt(6) == 0). The particle starts
			// 0.05 above the block's bottom at its centre and moves downward at 0.05.
			if (!state.m_61143_(TIP) || random.m_188503_(6) != 0)
				return;
			level.m_7106_(new DustParticleOptions(new Vector3f(0.55f, 0.02f, 0.04f), 0.8f),
					pos.m_123341_() + 0.5, pos.m_123342_() + 0.05, pos.m_123343_() + 0.5, 0.0, -0.05, 0.0);
		}
	}
}
