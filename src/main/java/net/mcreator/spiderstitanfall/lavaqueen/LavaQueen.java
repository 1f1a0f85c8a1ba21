package net.mcreator.spiderstitanfall.lavaqueen;

import java.util.List;

import net.mcreator.spiderstitanfall.init.SpidersTitanfallModTabs;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.RegisterEvent;

// The Lava Queen's altar: the Infernal Altar block and its block entity, the arena
// structure it stands in, and the client renderer for the hovering star and dome.
// A Nether Star offered at the altar calls up the Lava Queen (InfernalAltarEntity).
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public final class LavaQueen {

	private LavaQueen() {
	}

	/**
	 * Every id of this part uses the spiders_titanfall namespace.
	 */
	static ResourceLocation id(String p) {
		return new ResourceLocation("spiders_titanfall", p);
	}

	public static Block ALTAR;
	public static Item ALTAR_ITEM;
	public static BlockEntityType<InfernalAltarEntity> ALTAR_BE;

	/** A wide base, a narrower column and a bowl on top. */
	static final VoxelShape ALTAR_SHAPE = Shapes.m_83124_(Block.m_49796_(1, 0, 1, 15, 4, 15), Block.m_49796_(4, 4, 4, 12, 12, 12),
			Block.m_49796_(2, 12, 2, 14, 16, 14));

	@SubscribeEvent
	public static void register(RegisterEvent e) {
		e.register(Registries.f_256747_, r -> {
			// Unbreakable like the arena around it (hardness −1, resistance 3600000), and glowing
			// at light 12.
			ALTAR = new AltarBlock(BlockBehaviour.Properties.m_284310_().m_60913_(-1, 3600000).m_60955_().m_60953_(s -> 12));
			r.register(id("infernal_altar"), ALTAR);
		});
		e.register(Registries.f_256913_, r -> {
			ALTAR_ITEM = new BlockItem(ALTAR, new Item.Properties().m_41497_(Rarity.EPIC).m_41486_()) {
				@Override
				public Component m_7626_(ItemStack s) {
					return Component.m_237113_("Infernal Altar");
				}

				@Override
				public void m_7373_(ItemStack s, Level lvl, List<Component> tip, TooltipFlag f) {
					tip.add(Component.m_237113_("§7Offer a §fNether Star §7to call up the Lava Queen."));
				}
			};
			r.register(id("infernal_altar"), ALTAR_ITEM);
		});
		e.register(Registries.f_256922_, r -> {
			// The block registry is filled before this, so ALTAR is set.
			ALTAR_BE = BlockEntityType.Builder.m_155273_(InfernalAltarEntity::new, ALTAR).m_58966_(null);
			r.register(id("infernal_altar"), ALTAR_BE);
		});
		e.register(Registries.f_256938_, r -> {
			LavaArenaStructure.TYPE = () -> LavaArenaStructure.CODEC;
			r.register(id("lava_queen_arena"), LavaArenaStructure.TYPE);
		});
		e.register(Registries.f_256786_, r -> {
			// Stored pieces are rebuilt from their saved tag alone.
			LavaArenaStructure.PIECE = (ctx, tag) -> new LavaArenaStructure.Piece(tag);
			r.register(id("lava_queen_arena_piece"), LavaArenaStructure.PIECE);
		});
	}

	@SubscribeEvent
	public static void tab(BuildCreativeModeTabContentsEvent e) {
		if (e.getTabKey() == SpidersTitanfallModTabs.SPIDERS_TITANFALL.getKey())
			e.m_246326_(ALTAR_ITEM);
	}

	/**
	 * The altar block: it holds an InfernalAltarEntity, ticks it on the server and hands every use
	 * to it.
	 */
	public static class AltarBlock extends Block implements EntityBlock {
		public AltarBlock(BlockBehaviour.Properties p) {
			super(p);
		}

		@Override
		public MutableComponent m_49954_() {
			return Component.m_237113_("Infernal Altar");
		}

		@Override
		public VoxelShape m_5940_(BlockState s, BlockGetter g, BlockPos p, CollisionContext c) {
			return ALTAR_SHAPE;
		}

		@Override
		public BlockEntity m_142194_(BlockPos pos, BlockState state) {
			return new InfernalAltarEntity(pos, state);
		}

		/**
		 * Only the server ticks the altar; the client draws from the synced Star and Ritual.
		 */
		@Override
		public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
			if (level.f_46443_ || type != ALTAR_BE)
				return null;
			return (lvl, pos, st, be) -> ((InfernalAltarEntity) be).serverTick();
		}

		@Override
		public InteractionResult m_6227_(BlockState s, Level lvl, BlockPos pos, Player p, InteractionHand h, BlockHitResult hit) {
			// The client only swings the hand; the server's block entity decides what happens.
			if (lvl.f_46443_)
				return InteractionResult.SUCCESS;
			if (lvl.m_7702_(pos) instanceof InfernalAltarEntity altar)
				return altar.use(p, p.m_21120_(h));
			return InteractionResult.PASS;
		}
	}

	/**
	 * The renderer is registered on the client only, so a dedicated server never loads it.
	 */
	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
	public static class Client {
		@SubscribeEvent
		public static void renderers(EntityRenderersEvent.RegisterRenderers e) {
			e.registerBlockEntityRenderer(ALTAR_BE, ctx -> new InfernalAltarRenderer());
		}
	}
}
