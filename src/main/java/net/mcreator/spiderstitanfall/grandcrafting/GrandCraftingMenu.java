package net.mcreator.spiderstitanfall.grandcrafting;

import java.util.Optional;

import net.minecraft.core.NonNullList;
import net.minecraft.network.protocol.game.ClientboundContainerSetSlotPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.inventory.ResultContainer;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.inventory.TransientCraftingContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingRecipe;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;

/**
 * Server-authoritative menu of the Grand Crafting Table: a 5x5 {@link TransientCraftingContainer}
 * plus a result slot.
 *
 * Grand recipes are matched against the whole grid. Otherwise, when the filled slots fit inside a
 * 3x3 area, that area is copied into a 3x3 window and matched against vanilla crafting recipes, so
 * a 3x3 recipe works at any position on the grid. Remainders of a vanilla recipe are mapped back
 * to the grid positions the window was taken from; grand recipes use the whole grid.
 */
public class GrandCraftingMenu extends AbstractContainerMenu {
	/**
	 * Grid side length. The slot layout, the screen and the recipe limits all assume 5.
	 */
	public static final int N = 5;

	final CraftingContainer grid = new TransientCraftingContainer(this, N, N);
	final ResultContainer result = new ResultContainer();
	private final ContainerLevelAccess access;
	private final Player player;

	/**
	 * The last update() sets at most one of grand and vanilla. consume() takes remainders from
	 * whichever is set.
	 */
	private GrandRecipe grand;
	private CraftingRecipe vanilla;
	/**
	 * Top-left grid cell of the last window(). consume() uses it to map window remainders back
	 * onto the grid.
	 */
	private int ox;
	private int oy;

	public GrandCraftingMenu(int id, Inventory inv) {
		this(id, inv, ContainerLevelAccess.f_39287_);
	}

	public GrandCraftingMenu(int id, Inventory inv, ContainerLevelAccess access) {
		super(GrandCrafting.MENU, id);
		this.access = access;
		this.player = inv.f_35978_;
		// Slot order is 0 result, 1-25 grid row by row, 26-52 main inventory, 53-61 hotbar. The
		// ranges in m_7648_ depend on it.
		m_38897_(new ResultSlot(144, 53));
		for (int r = 0; r < N; r++)
			for (int c = 0; c < N; c++)
				m_38897_(new Slot(grid, c + r * N, 14 + c * 18, 18 + r * 18));
		for (int r = 0; r < 3; r++)
			for (int c = 0; c < 9; c++)
				m_38897_(new Slot(inv, 9 + r * 9 + c, 8 + c * 18, 120 + r * 18));
		for (int c = 0; c < 9; c++)
			m_38897_(new Slot(inv, c, 8 + c * 18, 178));
	}

	/** A fresh throwaway 3x3, used as an extraction window. */
	private static TransientCraftingContainer dummy3x3() {
		// A host menu only; items are never moved through it.
		return new TransientCraftingContainer(new AbstractContainerMenu(null, -1) {
			@Override
			public ItemStack m_7648_(Player player, int index) {
				return ItemStack.f_41583_;
			}

			@Override
			public boolean m_6875_(Player player) {
				return true;
			}
		}, 3, 3);
	}

	/** The 3x3 window around the filled bounding box, or null when the grid is empty or the filled slots don't fit a 3x3 area. */
	private CraftingContainer window() {
		int x0 = N;
		int y0 = N;
		int x1 = -1;
		int y1 = -1;
		for (int i = 0; i < N * N; i++) {
			if (grid.m_8020_(i).m_41619_())
				continue;
			int x = i % N;
			int y = i / N;
			x0 = Math.min(x0, x);
			y0 = Math.min(y0, y);
			x1 = Math.max(x1, x);
			y1 = Math.max(y1, y);
		}
		// An empty grid leaves x1 at -1. A filled span wider or taller than 3 cells cannot match a
		// vanilla recipe.
		if (x1 < 0 || x1 - x0 > 2 || y1 - y0 > 2)
			return null;
		// Clamped so the window stays inside the grid. A single item at column 4 gives ox 2, so
		// the window covers columns 2-4.
		ox = Math.min(x0, N - 3);
		oy = Math.min(y0, N - 3);
		CraftingContainer window = dummy3x3();
		for (int x = 0; x < 3; x++)
			for (int y = 0; y < 3; y++)
				window.m_6836_(x + y * 3, grid.m_8020_(ox + x + (oy + y) * N).m_41777_());
		return window;
	}

	@Override
	public void m_6199_(Container container) {
		access.m_39292_((level, pos) -> update(level));
	}

	private void update(Level level) {
		// Matching runs only on the server. The client learns the result from the packet below.
		if (level.f_46443_ || !(player instanceof ServerPlayer serverPlayer))
			return;
		ItemStack out = ItemStack.f_41583_;
		grand = null;
		vanilla = null;
		Optional<GrandRecipe> grandHit = level.m_7465_().m_44015_(GrandCrafting.TYPE, grid, level);
		if (grandHit.isPresent()) {
			grand = grandHit.get();
			out = grand.m_5874_(grid, level.m_9598_());
		} else {
			CraftingContainer window = window();
			if (window != null) {
				Optional<CraftingRecipe> vanillaHit = level.m_7465_().m_44015_(RecipeType.f_44107_,
						window, level);
				if (vanillaHit.isPresent()) {
					vanilla = vanillaHit.get();
					out = vanilla.m_5874_(window, level.m_9598_());
				}
			}
		}
		result.m_6836_(0, out);
		// The result is recorded as already sent and pushed directly, so the client shows it
		// without waiting for the next sync.
		m_150404_(0, out);
		serverPlayer.f_8906_.m_9829_(new ClientboundContainerSetSlotPacket(f_38840_, m_182425_(), 0, out));
	}

	private void consume(Player player) {
		// Computed before any slot is decremented, because remainders depend on the matched items.
		NonNullList<ItemStack> remainders = NonNullList.m_122780_(N * N, ItemStack.f_41583_);
		if (vanilla != null) {
			CraftingContainer window = window();
			if (window != null) {
				NonNullList<ItemStack> w = vanilla.m_7457_(window);
				for (int x = 0; x < 3; x++)
					for (int y = 0; y < 3; y++)
						remainders.set(ox + x + (oy + y) * N, w.get(x + y * 3));
			}
		} else if (grand != null) {
			remainders = grand.m_7457_(grid);
		}
		for (int i = 0; i < N * N; i++) {
			ItemStack current = grid.m_8020_(i);
			ItemStack leftover = remainders.get(i);
			if (!current.m_41619_()) {
				// Each filled cell loses exactly one item per craft.
				grid.m_7407_(i, 1);
				current = grid.m_8020_(i);
			}
			if (!leftover.m_41619_()) {
				if (current.m_41619_()) {
					grid.m_6836_(i, leftover);
				} else if (ItemStack.m_150942_(current, leftover)) {
					leftover.m_41769_(current.m_41613_());
					grid.m_6836_(i, leftover);
				} else if (!player.m_150109_().m_36054_(leftover)) {
					// A leftover that fits neither the grid nor the inventory is dropped.
					player.m_36176_(leftover, false);
				}
			}
		}
	}

	/** Output slot; taking the result consumes one craft's worth of the grid. */
	class ResultSlot extends Slot {
		ResultSlot(int x, int y) {
			super(result, 0, x, y);
		}

		@Override
		public boolean m_5857_(ItemStack stack) {
			return false;
		}

		@Override
		public void m_142406_(Player player, ItemStack stack) {
			// Crafted-item handling runs for the whole taken stack. The grid is then consumed and
			// matched again.
			stack.m_41678_(player.m_9236_(), player, stack.m_41613_());
			consume(player);
			GrandCraftingMenu.this.m_6199_(grid);
		}
	}

	@Override
	public ItemStack m_7648_(Player player, int index) {
		Slot slot = f_38839_.get(index);
		if (!slot.m_6657_())
			return ItemStack.f_41583_;
		ItemStack stack = slot.m_7993_();
		ItemStack copy = stack.m_41777_();
		int gridStart = 1;
		int playerStart = 1 + N * N;
		int end = f_38839_.size();
		if (index == 0) {
			// The result goes to the player inventory, filling from its end first.
			access.m_39292_((level, pos) -> stack.m_41720_().m_7836_(stack, level, player));
			if (!m_38903_(stack, playerStart, end, true))
				return ItemStack.f_41583_;
			slot.m_40234_(stack, copy);
		} else if (index >= playerStart) {
			// Inventory items go into the grid. Grid items go back to the inventory.
			if (!m_38903_(stack, gridStart, playerStart, false))
				return ItemStack.f_41583_;
		} else if (!m_38903_(stack, playerStart, end, false)) {
			return ItemStack.f_41583_;
		}
		if (stack.m_41619_())
			slot.m_269060_(ItemStack.f_41583_);
		else
			slot.m_6654_();
		// Nothing moved. An empty return stops the caller from repeating the move.
		if (stack.m_41613_() == copy.m_41613_())
			return ItemStack.f_41583_;
		slot.m_142406_(player, index == 0 ? copy : stack);
		// The part of the result that did not fit is dropped, because onTake has already consumed
		// the grid.
		if (index == 0)
			player.m_36176_(stack, false);
		return copy;
	}

	@Override
	public boolean m_5882_(ItemStack stack, Slot slot) {
		// Double-click gathering never pulls from the result slot.
		return slot.f_40218_ != result && super.m_5882_(stack, slot);
	}

	@Override
	public void m_6877_(Player player) {
		super.m_6877_(player);
		// Grid contents go back to the player. With the client's empty access this does nothing.
		access.m_39292_((level, pos) -> m_150411_(player, grid));
	}

	@Override
	public boolean m_6875_(Player player) {
		// The menu closes once the player is out of range or the block is no longer a grand
		// crafting table.
		return m_38889_(access, player, GrandCrafting.BLOCK);
	}
}
