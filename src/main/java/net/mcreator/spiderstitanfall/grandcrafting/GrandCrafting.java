/*
 * Registers the Grand Crafting Table's block, block item, menu type, recipe type and recipe
 * serializer as each registry's callback fires, and keeps them in public static fields that the
 * menu, screen and recipe classes read. Clicking the block on the server opens a GrandCraftingMenu
 * tied to the clicked position, while the client builds its copy of the menu through the buffer
 * factory with no position. ITEM wraps BLOCK, so the block callback must have run before the item
 * one. The item is then added to the mod's creative tab, and the client subscriber binds MENU to
 * GrandCraftingScreen.
 */
package net.mcreator.spiderstitanfall.grandcrafting;

import net.mcreator.spiderstitanfall.init.SpidersTitanfallModTabs;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.registries.RegisterEvent;

/**
 * The Grand Crafting Table — a 5x5 workbench. Vanilla crafting recipes whose items fit in a 3x3 area
 * are matched anywhere on the grid; grand recipes can occupy the full 5x5.
 *
 * Block, item, menu, recipe type and serializer are registered here on the MOD bus; the screen is
 * registered during client setup.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public final class GrandCrafting {
	/**
	 * Holds only static registrations and event handlers, so it is never instantiated.
	 */
	private GrandCrafting() {
	}

	/**
	 * BLOCK, ITEM and MENU stay null until the matching callbacks in register run; the menu reads
	 * MENU in its constructor and BLOCK in its reach check.
	 */
	public static Block BLOCK;
	public static Item ITEM;
	public static MenuType<GrandCraftingMenu> MENU;
	/**
	 * This instance is what the menu passes to the recipe lookup, so only recipes reporting this
	 * exact object as their type are tried as grand recipes.
	 */
	public static final RecipeType<GrandRecipe> TYPE = new RecipeType<>() {
		@Override
		public String toString() {
			return "spiders_titanfall:grand_crafting";
		}
	};
	/**
	 * Created eagerly because every GrandRecipe returns this same instance as its serializer.
	 */
	public static final RecipeSerializer<GrandRecipe> SERIALIZER = new GrandRecipe.Serializer();

	static final Component TITLE = Component.m_237113_("Grand Crafting");

	@SubscribeEvent
	public static void register(RegisterEvent event) {
		// Block and item share this id, so the item carries the same registry name as the block.
		ResourceLocation id = new ResourceLocation("spiders_titanfall", "grand_crafting_table");
		event.register(Registries.f_256747_, helper -> {
			BLOCK = new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50091_).m_60978_(3.5f)) {
				@Override
				public MutableComponent m_49954_() {
					return Component.m_237113_("Grand Crafting Table");
				}

				@Override
				public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player,
						InteractionHand hand, BlockHitResult hit) {
					// The menu opens only when the level flag is false and the player is a
					// ServerPlayer; the level access built from level and pos is what the menu
					// later uses for its reach check and to return grid items on close.
					if (!level.f_46443_ && player instanceof ServerPlayer serverPlayer) {
						NetworkHooks.openScreen(serverPlayer, new SimpleMenuProvider(
								(windowId, inventory, menuPlayer) -> new GrandCraftingMenu(windowId, inventory,
										ContainerLevelAccess.m_39289_(level, pos)),
								TITLE), pos);
					}
					// The result passed back depends on the same level flag as the branch above.
					return InteractionResult.m_19078_(level.f_46443_);
				}
			};
			helper.register(id, BLOCK);
		});
		event.register(Registries.f_256913_, helper -> {
			ITEM = new BlockItem(BLOCK, new Item.Properties()) {
				@Override
				public Component m_7626_(ItemStack stack) {
					return Component.m_237113_("Grand Crafting Table");
				}
			};
			helper.register(id, ITEM);
		});
		event.register(Registries.f_256798_, helper -> {
			// The buffer is ignored, so the client menu uses the constructor with the
			// position-less access, and the position sent by openScreen is never read.
			MENU = IForgeMenuType.create((windowId, inventory, buf) -> new GrandCraftingMenu(windowId, inventory));
			helper.register(new ResourceLocation("spiders_titanfall", "grand_crafting"), MENU);
		});
		// Recipe files whose type is spiders_titanfall:grand_crafting are parsed by SERIALIZER,
		// which is registered under the same path below.
		event.register(Registries.f_256954_, helper -> {
			helper.register(new ResourceLocation("spiders_titanfall", "grand_crafting"), TYPE);
		});
		event.register(Registries.f_256764_, helper -> {
			helper.register(new ResourceLocation("spiders_titanfall", "grand_crafting"), SERIALIZER);
		});
	}

	@SubscribeEvent
	public static void tab(BuildCreativeModeTabContentsEvent event) {
		// Adds ITEM only while the mod's own creative tab is being filled.
		if (event.getTabKey() == SpidersTitanfallModTabs.SPIDERS_TITANFALL.getKey())
			event.m_246326_(ITEM);
	}

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
	public static class Client {
		@SubscribeEvent
		public static void setup(FMLClientSetupEvent event) {
			// Deferred with enqueueWork so the screen binding runs on the main thread rather than
			// inside the setup event.
			event.enqueueWork(() -> MenuScreens.m_96206_(MENU, GrandCraftingScreen::new));
		}
	}
}
