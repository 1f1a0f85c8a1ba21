/*
 * Draws the Grand Crafting Table's background from plain filled rectangles instead of a texture: a
 * dark border, a light gray panel, a gold strip, a 5x5 grid of slot frames, an arrow, a larger
 * result frame and the player inventory rows. The frame positions repeat the slot coordinates
 * GrandCraftingMenu uses (grid from 14,18 at an 18-pixel pitch, inventory rows from y 120, hotbar
 * at y 178), so the two must change together.
 */
package net.mcreator.spiderstitanfall.grandcrafting;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

/** Vanilla-style crafting screen widened to 5x5 (176 x 202). */
public class GrandCraftingScreen extends AbstractContainerScreen<GrandCraftingMenu> {
	public GrandCraftingScreen(GrandCraftingMenu menu, Inventory inventory, Component title) {
		super(menu, inventory, title);
		f_97726_ = 176;
		f_97727_ = 202;
		// 109 sits 11 pixels above the first inventory row at y 120.
		f_97731_ = 109;
	}

	private void slot(GuiGraphics graphics, int x, int y, int size) {
		// Each frame is a dark square shifted one pixel up and left, a white square, then a gray
		// square one pixel smaller, so white shows only along the bottom and right edges; at x 14,
		// y 18, size 18 the three span 13-31, 14-32 and 14-31.
		graphics.m_280509_(x - 1, y - 1, x + size - 1, y + size - 1, 0xFF373737);
		graphics.m_280509_(x, y, x + size, y + size, 0xFFFFFFFF);
		graphics.m_280509_(x, y, x + size - 1, y + size - 1, 0xFF8B8B8B);
	}

	@Override
	protected void m_7286_(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
		int x = f_97735_;
		int y = f_97736_;
		graphics.m_280509_(x, y, x + f_97726_, y + f_97727_, 0xFF2B1D12);
		graphics.m_280509_(x + 2, y + 2, x + f_97726_ - 2, y + f_97727_ - 2, 0xFFC6C6C6);
		graphics.m_280509_(x + 3, y + 3, x + f_97726_ - 3, y + 5, 0xFFD4A84A);
		for (int r = 0; r < GrandCraftingMenu.N; r++)
			for (int c = 0; c < GrandCraftingMenu.N; c++)
				slot(graphics, x + 14 + c * 18, y + 18 + r * 18, 18);
		// The shaft runs from 112 to 130, and the head narrows one pixel per side per column, from
		// rows 56-68 at column 130 to rows 61-63 at column 135.
		graphics.m_280509_(x + 112, y + 60, x + 130, y + 64, 0xFF8B8B8B);
		for (int i = 0; i < 6; i++)
			graphics.m_280509_(x + 130 + i, y + 56 + i, x + 131 + i, y + 68 - i, 0xFF8B8B8B);
		// The 26-pixel frame at 140,49 centers on the menu's result slot at 144,53, since (26 -
		// 18) / 2 = 4.
		slot(graphics, x + 140, y + 49, 26);
		for (int r = 0; r < 3; r++)
			for (int c = 0; c < 9; c++)
				slot(graphics, x + 8 + c * 18, y + 120 + r * 18, 18);
		for (int c = 0; c < 9; c++)
			slot(graphics, x + 8 + c * 18, y + 178, 18);
	}

	@Override
	public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
		m_280273_(graphics);
		super.m_88315_(graphics, mouseX, mouseY, partialTick);
		m_280072_(graphics, mouseX, mouseY);
	}
}
