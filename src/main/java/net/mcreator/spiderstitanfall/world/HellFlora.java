/*
 * Registers an ash block, seven plant blocks built from the PLANTS table, a block item for each
 * block and a separate claw item, then lists them in the mod tab and sets the plants' render layer
 * on the client. The block pass fills BLOCKS in insertion order; the item pass, tab listing and
 * client setup all iterate that map, so they depend on the block pass having run. Names are
 * literal text: blocks return fixed titles, while block items derive theirs from the registry id
 * through pretty.
 */
package net.mcreator.spiderstitanfall.world;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.mcreator.spiderstitanfall.init.SpidersTitanfallModTabs;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.FallingBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.registries.RegisterEvent;

// ---------------------------------------------------------------------------------------------
// Hell flora — seven plant species, an Ash Block and the Syndicate Claw item.
//
// The plants are non-colliding, randomly offset bushes that stand on any block with a sturdy top
// face; most give off some light. The shard cluster uses the crystal sound, the rest the plant
// sound:
//   Cinder Bush — light 5.
//   Ember Tuft — light 3.
//   Bloodroot Fern — light 0.
//   Crimson Bulb — light 9.
//   Jade Flame Lily — light 8.
//   Emerald Shard Cluster — light 6.
//   Ashen Snag — light 0.
// The Ash Block is a falling block.
// ---------------------------------------------------------------------------------------------
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public final class HellFlora {
	private HellFlora() {
	}

	// id, display name, light level, shape height in pixels
	static final Object[][] PLANTS = {
			{"cinder_bush", "Cinder Bush", 5, 13},
			{"ember_tuft", "Ember Tuft", 3, 10},
			{"bloodroot_fern", "Bloodroot Fern", 0, 13},
			{"crimson_bulb", "Crimson Bulb", 9, 14},
			{"jade_flame_lily", "Jade Flame Lily", 8, 13},
			{"emerald_shard_cluster", "Emerald Shard Cluster", 6, 12},
			{"ashen_snag", "Ashen Snag", 0, 14}
	};

	/**
	 * Keyed by registry path; the linked map keeps the ash block first, then plants in table
	 * order.
	 */
	public static final Map<String, Block> BLOCKS = new LinkedHashMap<>();
	public static Item SYNDICATE_CLAW;

	public static class HellPlant extends BushBlock {
		private final String title;
		private final VoxelShape shape;

		/**
		 * The light lambda ignores the state, so every state of a plant has the same light level;
		 * crystal picks the first sound over the second.
		 */
		HellPlant(String title, int light, int height, boolean crystal) {
			super(BlockBehaviour.Properties.m_284310_()
					.m_284180_(MapColor.f_283820_)
					.m_60910_()
					.m_60966_()
					.m_60953_(s -> light)
					.m_60918_(crystal ? SoundType.f_154655_ : SoundType.f_56722_)
					.m_222979_(BlockBehaviour.OffsetType.XZ)
					.m_280170_());
			this.title = title;
			// 12 pixels wide, centred, with the table's height.
			this.shape = m_49796_(2, 0, 2, 14, height, 14);
		}

		@Override
		protected boolean m_6266_(BlockState state, BlockGetter level, BlockPos pos) {
			// Support is decided by the face test alone, with no tag or block-type filter.
			return state.m_60783_(level, pos, Direction.UP);
		}

		@Override
		public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) {
			// Shifts the outline by the state's per-position x and z offset, keeping y at 0, so it
			// follows the XZ offset set in the constructor.
			return shape.m_83216_(state.m_60824_(level, pos).f_82479_, 0, state.m_60824_(level, pos).f_82481_);
		}

		@Override
		public MutableComponent m_49954_() {
			return Component.m_237113_(title);
		}
	}

	public static class AshBlock extends FallingBlock {
		AshBlock() {
			super(BlockBehaviour.Properties.m_284310_()
					.m_284180_(MapColor.f_283779_)
					.m_60978_(0.5f)
					.m_60918_(SoundType.f_56746_));
		}

		@Override
		public MutableComponent m_49954_() {
			return Component.m_237113_("Ash");
		}

		@Override
		public int m_6248_(BlockState state, BlockGetter level, BlockPos pos) {
			// The same colour value for every state and position.
			return 0x7A7672;
		}
	}

	@SubscribeEvent
	public static void register(RegisterEvent event) {
		event.register(Registries.f_256747_, helper -> {
			// Ash is added first, so it heads BLOCKS. Only ids containing "shard", here
			// emerald_shard_cluster, get the crystal sound.
			add(helper, "ash_block", new AshBlock());
			for (Object[] spec : PLANTS)
				add(helper, (String) spec[0], new HellPlant((String) spec[1], (int) spec[2], (int) spec[3],
						((String) spec[0]).contains("shard")));
		});
		event.register(Registries.f_256913_, helper -> {
			for (Map.Entry<String, Block> entry : BLOCKS.entrySet())
				helper.register(new ResourceLocation("spiders_titanfall", entry.getKey()),
						new BlockItem(entry.getValue(), new Item.Properties()) {
							// Computed once per item; ash_block becomes "Ash Block", while the
							// block itself reports "Ash".
							final String nm = pretty(entry.getKey());

							@Override
							public Component m_7626_(ItemStack stack) {
								return Component.m_237113_(nm);
							}
						});
			// The name uses an RGB colour style; the tooltip lines embed legacy § formatting codes
			// in the text, and the first is also italic.
			SYNDICATE_CLAW = new Item(new Item.Properties().m_41486_()) {
				@Override
				public Component m_7626_(ItemStack stack) {
					return Component.m_237113_("Syndicate Claw").m_130938_(s -> s.m_178520_(0xFF7A1E));
				}

				@Override
				public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {
					tooltip.add(Component.m_237113_("§7Torn from a Syndicate. Still warm.").m_130938_(s -> s.m_131155_(true)));
					tooltip.add(Component.m_237113_("§8Used in infernal crafting."));
				}
			};
			helper.register(new ResourceLocation("spiders_titanfall", "syndicate_claw"), SYNDICATE_CLAW);
		});
	}

	/**
	 * Puts the block in BLOCKS before registering it, so the map lists exactly the blocks
	 * registered through here.
	 */
	private static void add(RegisterEvent.RegisterHelper<Block> helper, String name, Block block) {
		BLOCKS.put(name, block);
		helper.register(new ResourceLocation("spiders_titanfall", name), block);
	}

	@SubscribeEvent
	public static void tabs(BuildCreativeModeTabContentsEvent event) {
		if (event.getTabKey() == SpidersTitanfallModTabs.SPIDERS_TITANFALL.getKey()) {
			// Blocks are passed directly and listed in map order, with the claw last.
			for (Block b : BLOCKS.values())
				event.m_246326_(b);
			event.m_246326_(SYNDICATE_CLAW);
		}
	}

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
	public static class Client {
		@SubscribeEvent
		public static void setup(FMLClientSetupEvent event) {
			// Queued work runs after registration has filled BLOCKS; ash is matched by its key, so
			// renaming it would give it the cutout layer too.
			event.enqueueWork(() -> {
				// every plant renders as cutout; the ash block keeps its default layer
				for (Map.Entry<String, Block> entry : BLOCKS.entrySet())
					if (!entry.getKey().equals("ash_block"))
						ItemBlockRenderTypes.setRenderLayer(entry.getValue(), RenderType.m_110463_());
			});
		}
	}

	/**
	 * Splits on underscores, skips empty pieces and capitalises each word's first letter:
	 * "emerald__shard" becomes "Emerald Shard", and an empty id gives "".
	 */
	static String pretty(String id) {
		StringBuilder out = new StringBuilder();
		for (String word : id.split("_")) {
			if (word.isEmpty())
				continue;
			if (out.length() > 0)
				out.append(' ');
			out.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
		}
		return out.toString();
	}
}
